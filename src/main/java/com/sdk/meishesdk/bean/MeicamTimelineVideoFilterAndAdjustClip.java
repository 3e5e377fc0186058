package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A timeline filter ("timelineFilter") or adjustment ("timelineAdjust") span: the timeline effects
 * it is made of, keyed by role ("timelineFilter", or the adjust effect name), all over the span.
 */
public class MeicamTimelineVideoFilterAndAdjustClip extends ClipInfo<NvsTimeline> implements TimelineDataParserAdapter<LMeicamTimelineVideoFilterAndAdjustClip>, Cloneable, Serializable {
    private String id;
    private String text;
    private Map<String, MeicamTimelineVideoFxClip> filterAndAdjustClipInfos = new LinkedHashMap<>();

    public MeicamTimelineVideoFilterAndAdjustClip(NvsTimeline timeline, String type, long inPoint, long duration) {
        super(timeline, type);
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, MeicamTimelineVideoFxClip> getFilterAndAdjustClipInfos() {
        return filterAndAdjustClipInfos;
    }

    /**
     * Adds a timeline effect desc (of type builtin or package) over this span under key, replacing
     * the one before.
     */
    public MeicamTimelineVideoFxClip addAdjustTimelineFx(String type, String key, String desc) {
        removeAdjustTimelineFx(key);
        NvsTimeline timeline = getObject();
        NvsTimelineVideoFx fx = null;
        long duration = outPoint - inPoint;
        if (timeline != null) {
            fx = "package".equals(type) ? timeline.addPackagedTimelineVideoFx(inPoint, duration, desc)
                    : timeline.addBuiltinTimelineVideoFx(inPoint, duration, desc);
        }
        MeicamTimelineVideoFxClip clip = new MeicamTimelineVideoFxClip(fx, type, inPoint, duration, desc);
        clip.setTrackIndex(getTrackIndex());
        clip.setZValue(getTrackIndex());
        filterAndAdjustClipInfos.put(key, clip);
        return clip;
    }

    public MeicamTimelineVideoFxClip getAdjustTimelineFx(String key) {
        return filterAndAdjustClipInfos.get(key);
    }

    public boolean removeAdjustTimelineFx(String key) {
        MeicamTimelineVideoFxClip old = filterAndAdjustClipInfos.remove(key);
        if (old == null) {
            return false;
        }
        if (getObject() != null && old.getObject() != null) {
            getObject().removeTimelineVideoFx(old.getObject());
        }
        return true;
    }

    /**
     * Removes every effect of the span from the timeline.
     */
    public void removeAll() {
        for (String key : new java.util.ArrayList<>(filterAndAdjustClipInfos.keySet())) {
            removeAdjustTimelineFx(key);
        }
    }

    @Override
    public void setInPoint(long inPoint) {
        super.setInPoint(inPoint);
        for (MeicamTimelineVideoFxClip clip : filterAndAdjustClipInfos.values()) {
            clip.setInPoint(inPoint);
        }
    }

    @Override
    public void setOutPoint(long outPoint) {
        super.setOutPoint(outPoint);
        for (MeicamTimelineVideoFxClip clip : filterAndAdjustClipInfos.values()) {
            clip.setOutPoint(outPoint);
        }
    }

    @Override
    public void setTrackIndex(int trackIndex) {
        super.setTrackIndex(trackIndex);
        for (MeicamTimelineVideoFxClip clip : filterAndAdjustClipInfos.values()) {
            clip.setTrackIndex(trackIndex);
            clip.setZValue(trackIndex);
        }
    }

    @Override
    public Object clone() {
        MeicamTimelineVideoFilterAndAdjustClip copy = (MeicamTimelineVideoFilterAndAdjustClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamTimelineVideoFilterAndAdjustClip parseToLocalData() {
        LMeicamTimelineVideoFilterAndAdjustClip local = new LMeicamTimelineVideoFilterAndAdjustClip(getType(), text);
        setCommonData(local);
        local.setId(id);
        for (Map.Entry<String, MeicamTimelineVideoFxClip> entry : filterAndAdjustClipInfos.entrySet()) {
            local.getFilterAndAdjustClipInfos().put(entry.getKey(), entry.getValue().parseToLocalData());
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamTimelineVideoFilterAndAdjustClip local) {
        id = local.getId();
        text = local.getText();
        if (local.getFilterAndAdjustClipInfos() == null) {
            return;
        }
        for (Map.Entry<String, LMeicamTimelineVideoFxClip> entry : local.getFilterAndAdjustClipInfos().entrySet()) {
            LMeicamTimelineVideoFxClip lClip = entry.getValue();
            if (lClip == null) {
                continue;
            }
            MeicamTimelineVideoFxClip clip = addAdjustTimelineFx(lClip.getClipType(), entry.getKey(), lClip.getDesc());
            clip.recoverFromLocalData(lClip);
        }
    }
}
