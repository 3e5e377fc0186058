// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer.log;

import java.util.Map;

public class LiveError {
    public int code;
    public String msg;
    public Map<String, Object> info;

    public LiveError(int code, String msg, Map<String, Object> info) {
        this.code = code;
        this.msg = msg;
        this.info = info;
    }

    @Override
    public String toString() {
        return "LiveError{code=" + code + ", msg='" + msg + "', info=" + info + '}';
    }
}
