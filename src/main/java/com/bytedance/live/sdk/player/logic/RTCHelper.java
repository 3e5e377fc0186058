/*
 * Reports whether the RTC engine class can be loaded, returning false for any Throwable during
 * lookup, such as a missing class.
 */
package com.bytedance.live.sdk.player.logic;

public class RTCHelper {

    public static boolean isRTCExist(){
        try {
            Class<?> object = Class.forName("com.ss.bytertc.engine.RTCEngine");
            return object != null;
        } catch (Throwable t){
            return false;
        }
    }
}
