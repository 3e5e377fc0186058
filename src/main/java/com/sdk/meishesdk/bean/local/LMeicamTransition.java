package com.sdk.meishesdk.bean.local;


public class LMeicamTransition extends LNvsObject implements Cloneable, java.io.Serializable {
    private int index;
    private String type;
    private String desc;
    private long duration;
    private String displayName;
    private String displayNamezhCN;
    private String iconPath;
    private int iconResourceId;
    private String resourceId;

    public LMeicamTransition() {
    }
    public LMeicamTransition(int index, String type, String desc) {
        this.index = index;
        this.type = type;
        this.desc = desc;
    }
    /**
     * From a draft transition that follows the clip at index.
     */
    public LMeicamTransition(int index, com.sdk.aftvideosdk.AftTransition transition) {
        this.index = index;
        this.type = transition.getType();
        this.desc = transition.getTransitionDesc();
        this.duration = transition.getDuration();
        this.displayName = transition.getDisplayName();
        this.displayNamezhCN = transition.getDisplayNameCN();
        this.iconPath = transition.getIconPath();
        this.iconResourceId = transition.getIconResId();
        this.resourceId = transition.getResId();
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

    public void setDuration(long duration) {
        this.duration = duration;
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
