/*
 * A serializable mask transform whose scale starts at 1 and whose translation and rotation start
 * at 0.
 */
package com.sdk.meishesdk.bean;

import java.io.Serializable;

public class MaskTransform implements Serializable {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float transformNormalizeX=0f;
    public float transformNormalizeY=0f;
    public float rotation=0f;
}
