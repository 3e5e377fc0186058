package com.sdk.meishesdk.bean.local;


public class LTrackInfo extends LNvsObject implements Cloneable, java.io.Serializable {
    private String type;
    private int index;
    private float volume = 1.0f;
    private boolean show = true;
    private boolean isMute;

    public LTrackInfo() {
    }
    public LTrackInfo(String type, int index) {
        this.type = type;
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }
}
