// Stand-in for the ByteRTC SDK's native cellular bridge (RealX; not served by any registry): there is no native side, so the events go nowhere.
package com.bytedance.realx;

class NativeCellularFunctions {
    static void nativeOnNetworkAvailable(String ifName, long callback) {
    }

    static void nativeOnNetworkUnavailable(long callback) {
    }

    static void nativeOnNetworkLost(String ifName, long callback) {
    }

    static void nativeOnBlockedStatusChanged(String ifName, boolean blocked, long callback) {
    }
}
