/*
 * Serializable scale, offset and rotation values, defaulting to unit scale and zero otherwise.
 */
package com.sdk.meishesdk.bean;

import java.io.Serializable;

public class Transform implements Serializable {
	public float scaleX = 1.0f;
	public float scaleY = 1.0f;
	public float transformX = 0f;
	public float transformY = 0f;
	public float rotation = 0f;
}
