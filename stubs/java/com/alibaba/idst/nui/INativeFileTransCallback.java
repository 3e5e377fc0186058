// Stand-in for the Aliyun NUI speech SDK (not served by any registry): keeps what the app sets; reaches no speech server, so every transcription task ends with a server-unreachable error.
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, boolean finish, AsrResult asrResult,
                                  String taskId);
}
