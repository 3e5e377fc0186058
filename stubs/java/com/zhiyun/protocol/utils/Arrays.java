// Stand-in for the Zhiyun gimbal protocol library (not served by any registry): byte array helpers.
package com.zhiyun.protocol.utils;

public final class Arrays {
    private Arrays() {
    }

    public static byte[] sub(byte[] data, int from) {
        return java.util.Arrays.copyOfRange(data, from, data.length);
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, at, part.length);
            at += part.length;
        }
        return result;
    }
}
