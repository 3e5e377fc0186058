/*
 * Describes a mask by its region, whether it is inverted and its feather width, and converts it to
 * and from a local form. When converting to local form, the region is handed to its own
 * parseToLocalData only if one is set. On recovery, a new region object is built from the local
 * region data when that data is present.
 */
package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamMaskInfo;

import java.io.Serializable;

public class MeicamMaskInfo implements Cloneable, Serializable, TimelineDataParserAdapter<LMeicamMaskInfo> {
    /**
     * mask 的区域信息
     * The region information of the mask
     */
    private MeicamMaskRegionInfo maskRegionInfo;

    /**
     * 蒙版是否反转
     * Whether the mask is inverted
     */
    private boolean revert;

    /**
     * 羽化宽度
     * Feather width
     */
    private float featherWidth;

    public boolean isRevert() {
        return revert;
    }

    public void setRevert(boolean revert) {
        this.revert = revert;
    }

    public void setMaskRegionInfo(MeicamMaskRegionInfo maskRegionInfo) {
        this.maskRegionInfo = maskRegionInfo;
    }

    public MeicamMaskRegionInfo getMaskRegionInfo() {
        return maskRegionInfo;
    }

    public float getFeatherWidth() {
        return featherWidth;
    }

    public void setFeatherWidth(float featherWidth) {
        // A NaN width is ignored and the previous value is kept, which is 0 for a new object.
        if (Float.isNaN(featherWidth)) return;
        this.featherWidth = featherWidth;
    }

    @Override
    public LMeicamMaskInfo parseToLocalData() {
        LMeicamMaskInfo lMeicamMaskInfo = new LMeicamMaskInfo();
        lMeicamMaskInfo.setFeatherWidth(getFeatherWidth());
        lMeicamMaskInfo.setRevert(isRevert());
        // With no region set, the local object is left without region info.
        if (maskRegionInfo != null) {
            lMeicamMaskInfo.setLocalMaskRegionInfo(maskRegionInfo.parseToLocalData());
        }
        return lMeicamMaskInfo;
    }

    @Override
    public void recoverFromLocalData(LMeicamMaskInfo lMaskInfo) {
        // Goes through the setter, so a NaN width in local data keeps the current width.
        setFeatherWidth(lMaskInfo.getFeatherWidth());
        setRevert(lMaskInfo.ismRevert());
        // A null local region does not clear the current one, so a reused object keeps its old
        // region.
        if (lMaskInfo.getLocalMaskRegionInfo() != null) {
            MeicamMaskRegionInfo meicamMaskRegionInfo = new MeicamMaskRegionInfo();
            meicamMaskRegionInfo.recoverFromLocalData(lMaskInfo.getLocalMaskRegionInfo());
            setMaskRegionInfo(meicamMaskRegionInfo);
        }
    }
}
