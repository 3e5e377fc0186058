/*
 * Plain holder for red, green and blue float components on top of BaseInfo.
 */
package com.pelnedex.business.bean.function;

import com.sdk.meishesdk.bean.BaseInfo;

public class ColorInfo extends BaseInfo {
    public float r;
    public float g;
    public float b;
}
