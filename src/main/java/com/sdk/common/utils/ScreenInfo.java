package com.sdk.common.utils;

/**
 * Screen size and density, filled in at start-up.
 */
public class ScreenInfo {
    public static int WIDTH;
    public static int HEIGHT;
    public static float DENSITY;
}
