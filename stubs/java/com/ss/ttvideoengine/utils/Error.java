// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine.utils;

public class Error {
    public String domain;
    public int code;

    @Override
    public String toString() {
        return "Error{domain='" + domain + "', code=" + code + '}';
    }
}
