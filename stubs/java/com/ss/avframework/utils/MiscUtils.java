// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import java.util.UUID;

public class MiscUtils {
    public static String getUUID(String prefix) {
        return (prefix == null ? "" : prefix + "-") + UUID.randomUUID().toString();
    }
}
