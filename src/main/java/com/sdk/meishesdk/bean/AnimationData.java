package com.sdk.meishesdk.bean;


public class AnimationData implements java.io.Serializable {
    private String UUID;
    private String effectName;
    private String packageFxPath;
    private int assetsType;
    private long inPoint;
    private long outPoint;

    /**
     * A clip animation to apply: package UUID and effect file, kind (assetsType: in, out or
     * combined) and span within the clip.
     */
    public AnimationData() {
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public String getPackageFxPath() {
        return packageFxPath;
    }

    public void setPackageFxPath(String packageFxPath) {
        this.packageFxPath = packageFxPath;
    }

    public int getAssetsType() {
        return assetsType;
    }

    public void setAssetsType(int assetsType) {
        this.assetsType = assetsType;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }
}
