package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsVideoTransition;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamTransition;

public class MeicamTransition extends NvsObject<NvsVideoTransition> implements TimelineDataParserAdapter<LMeicamTransition>, Cloneable, java.io.Serializable {
    private int index;
    private String type;
    private String desc;
    private long duration = 1000000;
    private String displayName;
    private String displayNamezhCN;
    private String iconPath;
    private int iconResourceId;
    private String resourceId;

    public MeicamTransition(NvsVideoTransition transition, int index, String type, String desc) {
        super(transition);
        this.index = index;
        this.type = type;
        this.desc = desc;
        if (transition != null && transition.getVideoTransitionDuration() > 0) {
            duration = transition.getVideoTransitionDuration();
        }
    }

    /**
     * The duration the transition lasts (kept for the engine transition it is bound to).
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (getObject() != null) {
            getObject().setVideoTransitionDuration(duration, NvsVideoTransition.DURATION_MATCH_MODE_STRETCH);
            getObject().setAttachment("duration", duration);
        }
    }

    public void bindToTimeline() {
        setDuration(duration);
    }

    void parseToResourceId(MeicamTimeline timeline) {
    }

    @Override
    public Object clone() {
        MeicamTransition copy = (MeicamTransition) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamTransition parseToLocalData() {
        LMeicamTransition local = new LMeicamTransition(index, type, desc);
        local.setDuration(duration);
        local.setDisplayName(displayName);
        local.setDisplayNamezhCN(displayNamezhCN);
        local.setIconPath(iconPath);
        local.setIconResourceId(iconResourceId);
        local.setResourceId(resourceId);
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamTransition local) {
        displayName = local.getDisplayName();
        displayNamezhCN = local.getDisplayNamezhCN();
        iconPath = local.getIconPath();
        iconResourceId = local.getIconResourceId();
        resourceId = local.getResourceId();
        if (local.getDuration() > 0) {
            setDuration(local.getDuration());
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getDuration() {
        return duration;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayNamezhCN() {
        return displayNamezhCN;
    }

    public void setDisplayNamezhCN(String displayNamezhCN) {
        this.displayNamezhCN = displayNamezhCN;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
