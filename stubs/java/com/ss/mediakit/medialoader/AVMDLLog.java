// Stand-in for the TTSDK media loader log switch (not served by any registry): keeps the switch; logs nothing of its own.
package com.ss.mediakit.medialoader;

public class AVMDLLog {
    private static volatile boolean sOn;
    private static volatile int sLevel;

    public static void turnOn(int on, int level) {
        sOn = on != 0;
        sLevel = level;
    }
}
