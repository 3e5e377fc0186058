package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import com.sdk.common.utils.DeepCopyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Video effect track information class which stores video effect track information.
 *
 */
public class LMeicamTimelineVideoFxTrack extends LTrackInfo implements Cloneable, Serializable {

    /**
     * Effect clips and filter/adjust clips are kept in separate lists, serialized under
     * "clipInfos" and "filterAndAdjustClips".
     */
    @SerializedName("clipInfos")
    private List<LMeicamTimelineVideoFxClip> mEffectClips = new ArrayList<>();

    @SerializedName("filterAndAdjustClips")
    protected List<LMeicamTimelineVideoFilterAndAdjustClip> filterAndAdjustClips = new ArrayList<>();


    /**
     * Constructor method
     *
     * @param index Video effect track index.
     */
    public LMeicamTimelineVideoFxTrack(int index) {
        super("timelineVideoFxTrack", index);
    }

    /**
     * The return type is narrowed, so callers skip the cast.
     */
    @Override
    public LMeicamTimelineVideoFxTrack clone() {
        return (LMeicamTimelineVideoFxTrack) DeepCopyUtil.deepClone(this);
    }


    /**
     * Gets the list of video effect clips in the video effect track. <br>
     */
    public List<LMeicamTimelineVideoFxClip> getEffectClips() {
        // Returns the live list. There is no setter, so changes go through this list.
        return mEffectClips;
    }

    public List<LMeicamTimelineVideoFilterAndAdjustClip> getFilterAndAdjustClips() {
        return filterAndAdjustClips;
    }
    /**
     * Replaces the reference without copying the list.
     */
    public void setFilterAndAdjustClips(List<LMeicamTimelineVideoFilterAndAdjustClip> filterAndAdjustClips){
        this.filterAndAdjustClips = filterAndAdjustClips;
    }

}
