/*
 * Shared static screen width, height and density, all zero until assigned.
 */
package com.garmedex.common.global;

/**
 * 屏幕全局信息
 */
public class ScreenInfo {

    public static int WIDTH;
    public static int HEIGHT;
    public static float DENSITY;
}
