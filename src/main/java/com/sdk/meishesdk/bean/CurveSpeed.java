/*
 * Holds a speed and its original value, both as strings, and can be changed through setters and
 * stored with Java serialization. The constructor sets both fields, and nothing here parses or
 * checks them.
 */
package com.sdk.meishesdk.bean;

import java.io.Serializable;

public class CurveSpeed implements Serializable
{
    private String speed;// 速度 单位倍
    private String speedOriginal;// 速度字面量 单位s ->二倍速量

    public CurveSpeed(String speed, String speedOriginal)
    {
        this.speed = speed;
        this.speedOriginal = speedOriginal;
    }

    public String getSpeed()
    {
        return speed;
    }

    public void setSpeed(String speed)
    {
        this.speed = speed;
    }

    public String getSpeedOriginal()
    {
        return speedOriginal;
    }

    public void setSpeedOriginal(String speedOriginal)
    {
        this.speedOriginal = speedOriginal;
    }
}
