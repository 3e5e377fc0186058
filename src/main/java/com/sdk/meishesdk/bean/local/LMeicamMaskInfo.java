/*
 * Describes a mask by its feather width, an invert flag and a region object that holds its shapes.
 * The values start as 0, false and null. The region is attached through setLocalMaskRegionInfo and
 * is never created here.
 */
package com.sdk.meishesdk.bean.local;

import java.io.Serializable;

/**
 * 蒙版信息类，用于存储蒙版信息
 */
public class LMeicamMaskInfo implements Cloneable, Serializable {
    private float mFeatherWidth; //羽化的宽度
    private boolean mRevert;     //是否反转蒙版
    /**
     * Stays null until a region is set, so getLocalMaskRegionInfo can return null.
     */
    private LMeicamMaskRegionInfo nvsMaskRegionInfo; //区域信息

    public LMeicamMaskInfo() {
    }

    /**
     * 获取羽化的宽度
     */
    public float getFeatherWidth() {
        return mFeatherWidth;
    }

    /**
     * 是否反转蒙版
     */
    public boolean ismRevert() {
        return mRevert;
    }

    /**
     * 设置是否反转蒙版
     */
    public void setRevert(boolean mRevert) {
        this.mRevert = mRevert;
    }


    /**
     * 设置羽化宽度，NaN 会被忽略
     */
    public void setFeatherWidth(float mFeatherWidth) {
        if (Float.isNaN(mFeatherWidth)) {
            return ;
        }
        this.mFeatherWidth = mFeatherWidth;
    }


    /**
     * 设置区域
     */
    public void setLocalMaskRegionInfo(LMeicamMaskRegionInfo nvsMaskRegionInfo) {
        this.nvsMaskRegionInfo = nvsMaskRegionInfo;
    }

    /**
     * 获取区域
     */
    public LMeicamMaskRegionInfo getLocalMaskRegionInfo() {
        return nvsMaskRegionInfo;
    }

}
