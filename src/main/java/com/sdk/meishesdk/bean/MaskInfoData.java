package com.sdk.meishesdk.bean;


public class MaskInfoData extends BaseInfo implements java.io.Serializable {
    private int maskType;

    /**
     * A mask shape in the mask menu: its icon, name and MaskType ordinal.
     */
    public MaskInfoData() {
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }
}
