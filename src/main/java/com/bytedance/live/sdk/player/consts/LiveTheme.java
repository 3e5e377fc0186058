/*
 * Holds the string identifiers for the three player themes: classic, light and dark.
 */
package com.bytedance.live.sdk.player.consts;

public class LiveTheme {

    /**
     * 经典
     */
    public static String CLASSIC = "cold";
    /**
     * 白天
     */
    public static String LIGHT = "light";
    /**
     * 黑夜
     */
    public static String DARK = "dark";

}
