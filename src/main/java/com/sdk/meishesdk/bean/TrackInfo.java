package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsTrack;
import com.sdk.meishesdk.bean.local.LTrackInfo;

import java.io.Serializable;

/**
 * A track of the timeline model over its engine track: type, index, volume and visibility.
 */
public abstract class TrackInfo<T> extends NvsObject<T> implements Cloneable, Serializable {
    private String type;
    private int index;
    private float volume = 1.0f;
    private boolean show = true;

    TrackInfo(T object, String type, int index) {
        super(object);
        this.type = type;
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    public abstract int getClipCount();

    public float getVolume() {
        return volume;
    }

    /**
     * Sets both channels of the engine track when there is one.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        T object = getObject();
        if (object instanceof NvsTrack) {
            ((NvsTrack<?>) object).setVolumeGain(volume, volume);
        }
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    protected void setCommondData(LTrackInfo local) {
        local.setType(type);
        local.setIndex(index);
        local.setVolume(volume);
        local.setShow(show);
    }
}
