/*
 * Serializable mask settings that convert to and from an LNvMaskModel by plain field copies in
 * both directions. parseToLocalData builds a new local object, while recoverFromLocalData
 * overwrites this one in place. On both sides the nested transform is copied value by value, so
 * each side keeps its own MaskTransform instance.
 */
package com.sdk.meishesdk.bean;

import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LNvMaskModel;

import java.io.Serializable;

public class NvMaskModel implements Serializable, TimelineDataParserAdapter<LNvMaskModel> {
    public int maskType;
	public MeicamMaskRegionInfo regionInfo;
    public boolean inverseRegion = false;
	public float rectRate = 2;
	public float cornerRadiusRate = 0f;
	public float circleRate = 0.7f;

	public float horizontalScale = 1.0f;
	public float verticalScale = 1.0f;

	public float feather = 0f;

	public float heightRateOfWidth = 0.17999999f;
	public int maxNumberWords = 10;
	public String text = "VIDEO";
	public MaskTransform transform = new MaskTransform();

    @Override
    public LNvMaskModel parseToLocalData() {
        // The result gets every field except regionInfo and maxNumberWords, which are not carried
        // over.
        LNvMaskModel lNvMaskModel = new LNvMaskModel();
        lNvMaskModel.maskType = this.maskType;
		lNvMaskModel.inverseRegion = this.inverseRegion;
		lNvMaskModel.rectRate = this.rectRate;
		lNvMaskModel.cornerRadiusRate = this.cornerRadiusRate;
		lNvMaskModel.circleRate = this.circleRate;
		lNvMaskModel.horizontalScale = this.horizontalScale;
		lNvMaskModel.verticalScale = this.verticalScale;
		lNvMaskModel.feather = this.feather;
		lNvMaskModel.heightRateOfWidth = this.heightRateOfWidth;
		lNvMaskModel.text = this.text;

		// Writes into the transform that the new LNvMaskModel already holds, so that object must
		// create its own transform. Only the scale, the normalized offset and the rotation are
		// copied.
		lNvMaskModel.transform.scaleX = this.transform.scaleX;
		lNvMaskModel.transform.scaleY = this.transform.scaleY;
		lNvMaskModel.transform.transformNormalizeX = this.transform.transformNormalizeX;
		lNvMaskModel.transform.transformNormalizeY = this.transform.transformNormalizeY;
		lNvMaskModel.transform.rotation = this.transform.rotation;
        return lNvMaskModel;
    }

    @Override
    public void recoverFromLocalData(LNvMaskModel lNvMaskModel) {
        // The local form's regionInfo and maxNumberWords are never read, so this object keeps its
        // current values for those two.
        this.maskType = lNvMaskModel.maskType;
		this.inverseRegion = lNvMaskModel.inverseRegion;
		this.rectRate = lNvMaskModel.rectRate;
		this.cornerRadiusRate = lNvMaskModel.cornerRadiusRate;
		this.circleRate = lNvMaskModel.circleRate;
		this.horizontalScale = lNvMaskModel.horizontalScale;
		this.verticalScale = lNvMaskModel.verticalScale;
		this.feather = lNvMaskModel.feather;
		this.heightRateOfWidth = lNvMaskModel.heightRateOfWidth;
		this.text = lNvMaskModel.text;

		// Updates this.transform in place rather than replacing it, so anything holding that
		// MaskTransform sees the new values. lNvMaskModel.transform must be non-null.
		this.transform.scaleX = lNvMaskModel.transform.scaleX;
		this.transform.scaleY = lNvMaskModel.transform.scaleY;
		this.transform.transformNormalizeX = lNvMaskModel.transform.transformNormalizeX;
		this.transform.transformNormalizeY = lNvMaskModel.transform.transformNormalizeY;
		this.transform.rotation = lNvMaskModel.transform.rotation;
    }
}
