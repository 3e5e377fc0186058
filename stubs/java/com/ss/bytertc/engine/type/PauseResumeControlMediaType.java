// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine.type;

public enum PauseResumeControlMediaType {
    RTC_PAUSE_RESUME_CONTROL_AUDIO
}
