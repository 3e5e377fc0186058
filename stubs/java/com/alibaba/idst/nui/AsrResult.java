// Stand-in for the Aliyun NUI speech SDK (not served by any registry): keeps what the app sets; reaches no speech server, so every transcription task ends with a server-unreachable error.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
    public String uploadPercent;

    public AsrResult(String asrResult, String uploadPercent) {
        this.asrResult = asrResult;
        this.uploadPercent = uploadPercent;
    }
}
