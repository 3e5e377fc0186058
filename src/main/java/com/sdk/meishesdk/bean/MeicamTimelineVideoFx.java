package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsTimelineVideoFx;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFx;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;

public class MeicamTimelineVideoFx extends NvsObject<NvsTimelineVideoFx> implements TimelineDataParserAdapter<LMeicamVideoFx>, java.io.Serializable {
    private int index;
    private String type;
    private String subType;
    private String desc;
    private float intensity = 1.0f;
    private long inPoint;
    private long outPoint;

    public MeicamTimelineVideoFx(NvsTimelineVideoFx fx, String type, String subType, String desc) {
        super(fx);
        this.type = type;
        this.subType = subType;
        this.desc = desc;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        if (getObject() != null) {
            getObject().setFilterIntensity(intensity);
        }
    }

    @Override
    public LMeicamTimelineVideoFx parseToLocalData() {
        LMeicamTimelineVideoFx local = new LMeicamTimelineVideoFx();
        local.setIndex(index);
        local.setType(type);
        local.setSubType(subType);
        local.setDesc(desc);
        local.setIntensity(intensity);
        local.setInPoint(inPoint);
        local.setOutPoint(outPoint);
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamVideoFx local) {
        index = local.getIndex();
        setIntensity(local.getIntensity());
        if (local instanceof LMeicamTimelineVideoFx) {
            inPoint = ((LMeicamTimelineVideoFx) local).getInPoint();
            if (((LMeicamTimelineVideoFx) local).getOutPoint() > 0) {
                outPoint = ((LMeicamTimelineVideoFx) local).getOutPoint();
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getIntensity() {
        return intensity;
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
