// Stand-in for the Aliyun NUI speech SDK (not served by any registry): keeps what the app sets; reaches no speech server, so every transcription task ends with a server-unreachable error.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent {
        EVENT_FILE_TRANS_UPLOAD_PROGRESS,
        EVENT_FILE_TRANS_RESULT,
        EVENT_ASR_ERROR
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
