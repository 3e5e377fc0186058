/*
 * Holds one set of colour-adjust values and an id: brightness, contrast, saturation, highlight,
 * shadow, black point, degree, amount, temperature and tint. The no-argument constructor zeroes
 * every value through reset. The AftAdjustData constructor copies values and turns zero into 1 for
 * five of them. All setters except setTint ignore NaN, while setAdjustData copies a whole set, id
 * included. getKeyToValueMap exposes the values under the same names Gson uses for the fields.
 */
package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import com.sdk.aftvideosdk.AftAdjustData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 调节参数数据
 */
public class LMeicamAdjustData implements Cloneable, Serializable {

    //对象id
    private String id;
    //亮度
    @SerializedName("Brightness")
    private float mBrightness;
    //对比度
    @SerializedName("Contrast")
    private float mContrast;
    //饱和度
    @SerializedName("Saturation")
    private float mSaturation;
    //高光
    @SerializedName("Highlight")
    private float mHighlight;
    //阴影
    @SerializedName("Shadow")
    private float mShadow;
    //暗部
    @SerializedName("Blackpoint")
    private float mBlackPoint;
    @SerializedName("Degree")
    private float mDegree;
    @SerializedName("Amount")
    private float mAmount;
    //色温
    @SerializedName("Temperature")
    private float mTemperature;
    //色调
    @SerializedName("Tint")
    private float mTint;

    public LMeicamAdjustData() {
        // Every value starts at 0 and the id stays null.
        reset();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getBrightness() {
        return mBrightness;
    }

    public void setBrightness(float brightness) {
        // A NaN argument is ignored and the previous value kept; the other NaN-checked setters
        // below behave the same way.
        if (Float.isNaN(brightness))
            return;
        this.mBrightness = brightness;
    }

    public float getContrast() {
        return mContrast;
    }

    public void setContrast(float contrast) {
        if (Float.isNaN(contrast))
            return;
        this.mContrast = contrast;
    }

    public float getSaturation() {
        return mSaturation;
    }

    public void setSaturation(float saturation) {
        if (Float.isNaN(saturation))
            return;
        this.mSaturation = saturation;
    }

    public float getHighlight() {
        return mHighlight;
    }

    public void setHighlight(float highlight) {
        if (Float.isNaN(highlight))
            return;
        this.mHighlight = highlight;
    }

    public float getShadow() {
        return mShadow;
    }

    public void setShadow(float shadow) {
        if (Float.isNaN(shadow))
            return;
        this.mShadow = shadow;
    }

    public float getBlackPoint() {
        return mBlackPoint;
    }

    public void setBlackPoint(float blackPoint) {
        if (Float.isNaN(blackPoint))
            return;
        this.mBlackPoint = blackPoint;
    }

    public float getDegree() {
        return mDegree;
    }

    public void setDegree(float degree) {
        if (Float.isNaN(degree))
            return;
        this.mDegree = degree;
    }

    public float getAmount() {
        return mAmount;
    }

    public void setAmount(float amount) {
        if (Float.isNaN(amount))
            return;
        this.mAmount = amount;
    }

    public float getTemperature() {
        return mTemperature;
    }

    public void setTemperature(float temperature) {
        if (Float.isNaN(temperature))
            return;
        this.mTemperature = temperature;
    }

    public float getTint() {
        return mTint;
    }

    public void setTint(float tint) {
        // No NaN check here, so any float is stored as given.
        this.mTint = tint;
    }

    /**
     * 将所有参数重置为0
     */
    public void reset() {
        // The id is left as it is; only the ten values return to 0.
        mBrightness = 0;
        mContrast = 0;
        mSaturation = 0;
        mHighlight = 0;
        mShadow = 0;
        mBlackPoint = 0;
        mDegree = 0;
        mAmount = 0;
        mTemperature = 0;
        mTint = 0;
    }

    /**
     * 从另一个调节数据复制所有参数
     * @param meicamAdjustData
     */
    public void setAdjustData(LMeicamAdjustData meicamAdjustData) {
        // A null source is ignored and nothing changes. Otherwise every field, id included, is
        // overwritten directly, so the setters' NaN checks do not apply.
        if (meicamAdjustData == null)
            return;
        id = meicamAdjustData.getId();
        mBrightness = meicamAdjustData.getBrightness();
        mContrast = meicamAdjustData.getContrast();
        mSaturation = meicamAdjustData.getSaturation();
        mHighlight = meicamAdjustData.getHighlight();
        mShadow = meicamAdjustData.getShadow();
        mBlackPoint = meicamAdjustData.getBlackPoint();
        mDegree = meicamAdjustData.getDegree();
        mAmount = meicamAdjustData.getAmount();
        mTemperature = meicamAdjustData.getTemperature();
        mTint = meicamAdjustData.getTint();
    }

    /**
     * 返回每个元素的key, value的模型
     *
     * @return 参数名到参数值的映射
     */
    public Map<String, Float> getKeyToValueMap() {

        // A new map is built on each call with ten entries. Its keys match the SerializedName
        // names, e.g. mBlackPoint appears under "Blackpoint" with a lower-case p.
        Map<String, Float> meicamData = new HashMap<>();
        meicamData.put("Amount", getAmount());
        meicamData.put("Degree", getDegree());
        meicamData.put("Blackpoint", getBlackPoint());
        meicamData.put("Tint", getTint());
        meicamData.put("Temperature", getTemperature());
        meicamData.put("Shadow", getShadow());
        meicamData.put("Highlight", getHighlight());
        meicamData.put("Saturation", getSaturation());
        meicamData.put("Contrast", getContrast());
        meicamData.put("Brightness", getBrightness());
        return meicamData;
    }

    /**
     * aftAdjustData must not be null, since its fields are read directly; NaN values pass through
     * unfiltered.
     */
    public LMeicamAdjustData(AftAdjustData aftAdjustData) {
        this.id = aftAdjustData.id;
        // For brightness, contrast, saturation, highlight and shadow, a zero becomes 1 and any
        // other value is kept, e.g. contrast 0 gives 1 and 0.5 stays 0.5. Black point, degree,
        // amount, temperature and tint copy through unchanged, zero included.
        this.mBrightness = aftAdjustData.brightness == 0 ? 1 : aftAdjustData.brightness;
        this.mContrast = aftAdjustData.contrast == 0 ? 1 : aftAdjustData.contrast;
        this.mSaturation = aftAdjustData.saturation == 0 ? 1 : aftAdjustData.saturation;
        this.mHighlight = aftAdjustData.highlight == 0 ? 1 : aftAdjustData.highlight;
        this.mShadow = aftAdjustData.shadow == 0 ? 1 : aftAdjustData.shadow;
        this.mBlackPoint = aftAdjustData.blackPoint;
        this.mDegree = aftAdjustData.degree;
        this.mAmount = aftAdjustData.amount;
        this.mTemperature = aftAdjustData.temperature;
        this.mTint = aftAdjustData.tint;
    }
}
