// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

public class TimeUtils {
    public static long nanoTime() {
        return System.nanoTime();
    }
}
