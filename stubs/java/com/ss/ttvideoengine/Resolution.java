// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine;

public enum Resolution {
}
