package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.sdk.common.utils.CommonUtils;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

/**
 * A track of timeline effects ("timelineVideoFxTrack") or of filter and adjustment spans
 * ("timelineFilterAdjust"), each list ordered by in point.
 */
public class MeicamTimelineVideoFxTrack extends TrackInfo<NvsTimeline> implements Cloneable, Serializable, TimelineDataParserAdapter<LMeicamTimelineVideoFxTrack> {
    private List<MeicamTimelineVideoFxClip> effectClips = new ArrayList<>();
    private List<MeicamTimelineVideoFilterAndAdjustClip> filterAndAdjustClips = new ArrayList<>();
    /**
     * Effects (desc, inPoint, duration) of a recovered draft waiting for their package to be
     * downloaded before they are put back.
     */
    private transient List<Triple<String, Long, Long>> preEffectClips = new ArrayList<>();
    /**
     * Filters (desc, (trackIndex, clipIndex, intensity)) waiting for their package to be
     * downloaded before they are put back.
     */
    private transient List<android.util.Pair<String, Triple<Integer, Integer, Float>>> preFilterClips = new ArrayList<>();

    MeicamTimelineVideoFxTrack(NvsTimeline timeline, int index) {
        this(timeline, index, "timelineVideoFxTrack");
    }

    MeicamTimelineVideoFxTrack(NvsTimeline timeline, int index, String type) {
        super(timeline, type, index);
    }

    @Override
    void setIndex(int index) {
        super.setIndex(index);
        for (MeicamTimelineVideoFxClip clip : effectClips) {
            clip.setTrackIndex(index);
            clip.setZValue(index);
        }
        for (MeicamTimelineVideoFilterAndAdjustClip clip : filterAndAdjustClips) {
            clip.setTrackIndex(index);
        }
    }

    public List<MeicamTimelineVideoFxClip> getEffectClips() {
        return effectClips;
    }

    public List<MeicamTimelineVideoFilterAndAdjustClip> getFilterAndAdjustClips() {
        return filterAndAdjustClips;
    }

    public List<Triple<String, Long, Long>> getPreEffectClips() {
        if (preEffectClips == null) {
            preEffectClips = new ArrayList<>();
        }
        return preEffectClips;
    }

    /**
     * Forgets the waiting effects of desc (once put back).
     */
    public void removePreEffectClips(String desc) {
        Iterator<Triple<String, Long, Long>> it = getPreEffectClips().iterator();
        while (it.hasNext()) {
            if (java.util.Objects.equals(it.next().getFirst(), desc)) {
                it.remove();
            }
        }
    }

    public List<android.util.Pair<String, Triple<Integer, Integer, Float>>> getPreFilterClips() {
        if (preFilterClips == null) {
            preFilterClips = new ArrayList<>();
        }
        return preFilterClips;
    }

    public void removePreFilterClips(String desc) {
        Iterator<android.util.Pair<String, Triple<Integer, Integer, Float>>> it = getPreFilterClips().iterator();
        while (it.hasNext()) {
            if (java.util.Objects.equals(it.next().first, desc)) {
                it.remove();
            }
        }
    }

    @Override
    public int getClipCount() {
        return effectClips.size();
    }

    public MeicamTimelineVideoFxClip getClip(int index) {
        return CommonUtils.isIndexAvailable(index, effectClips) ? effectClips.get(index) : null;
    }

    public int getFilterAndAdjustCount() {
        return filterAndAdjustClips.size();
    }

    public MeicamTimelineVideoFilterAndAdjustClip getFilterAndAdjustClip(int index) {
        return CommonUtils.isIndexAvailable(index, filterAndAdjustClips) ? filterAndAdjustClips.get(index) : null;
    }

    /**
     * Adds a timeline effect the engine timeline already holds (from a template).
     */
    public MeicamTimelineVideoFxClip addClip(NvsTimelineVideoFx fx) {
        if (fx == null) {
            return null;
        }
        String packageId = fx.getTimelineVideoFxPackageId();
        boolean isPackage = packageId != null && !packageId.isEmpty();
        MeicamTimelineVideoFxClip clip = new MeicamTimelineVideoFxClip(fx, isPackage ? "package" : "builtin",
                fx.getInPoint(), fx.getOutPoint() - fx.getInPoint(), isPackage ? packageId : fx.getBuiltinTimelineVideoFxName());
        insert(clip);
        return clip;
    }

    /**
     * Adds effect desc of clipType (builtin or package) over [inPoint, inPoint + duration).
     */
    public MeicamTimelineVideoFxClip addClip(String clipType, long inPoint, long duration, String desc) {
        NvsTimeline timeline = getObject();
        NvsTimelineVideoFx fx = null;
        if (timeline != null) {
            fx = "package".equals(clipType) ? timeline.addPackagedTimelineVideoFx(inPoint, duration, desc)
                    : timeline.addBuiltinTimelineVideoFx(inPoint, duration, desc);
            if (fx == null) {
                return null;
            }
        }
        MeicamTimelineVideoFxClip clip = new MeicamTimelineVideoFxClip(fx, clipType, inPoint, duration, desc);
        insert(clip);
        return clip;
    }

    /**
     * Adds a copy of another track's effect at the given span, keeping its settings.
     */
    public MeicamTimelineVideoFxClip addClip(int trackIndex, MeicamTimelineVideoFxClip from, long inPoint, long duration, String desc) {
        MeicamTimelineVideoFxClip clip = addClip(from.getClipType(), inPoint, duration, desc);
        if (clip != null) {
            clip.copyData(from);
        }
        return clip;
    }

    private void insert(MeicamTimelineVideoFxClip clip) {
        clip.setTrackIndex(getIndex());
        clip.setZValue(getIndex());
        effectClips.add(clip);
        Collections.sort(effectClips);
        for (int i = 0; i < effectClips.size(); i++) {
            effectClips.get(i).setIndex(i);
        }
    }

    public boolean removeClip(MeicamTimelineVideoFxClip clip) {
        if (clip == null || !effectClips.remove(clip)) {
            return false;
        }
        if (getObject() != null && clip.getObject() != null) {
            getObject().removeTimelineVideoFx(clip.getObject());
        }
        for (int i = 0; i < effectClips.size(); i++) {
            effectClips.get(i).setIndex(i);
        }
        return true;
    }

    /**
     * A filter or adjustment span of type over [inPoint, inPoint + duration); its effects are
     * added to it afterwards.
     */
    public MeicamTimelineVideoFilterAndAdjustClip addFilterAndAdjustClip(String type, long inPoint, long duration) {
        MeicamTimelineVideoFilterAndAdjustClip clip = new MeicamTimelineVideoFilterAndAdjustClip(getObject(), type, inPoint, duration);
        insert(clip);
        return clip;
    }

    /**
     * Adds a copy of another track's span with its effects.
     */
    public MeicamTimelineVideoFilterAndAdjustClip addFilterAndAdjustClip(MeicamTimelineVideoFilterAndAdjustClip from) {
        if (from == null) {
            return null;
        }
        MeicamTimelineVideoFilterAndAdjustClip clip = addFilterAndAdjustClip(from.getType(), from.getInPoint(), from.getOutPoint() - from.getInPoint());
        clip.recoverFromLocalData(from.parseToLocalData());
        return clip;
    }

    private void insert(MeicamTimelineVideoFilterAndAdjustClip clip) {
        clip.setTrackIndex(getIndex());
        filterAndAdjustClips.add(clip);
        Collections.sort(filterAndAdjustClips);
        for (int i = 0; i < filterAndAdjustClips.size(); i++) {
            filterAndAdjustClips.get(i).setIndex(i);
        }
    }

    public boolean removeFilterAndAdjustClip(MeicamTimelineVideoFilterAndAdjustClip clip) {
        if (clip == null || !filterAndAdjustClips.remove(clip)) {
            return false;
        }
        clip.removeAll();
        for (int i = 0; i < filterAndAdjustClips.size(); i++) {
            filterAndAdjustClips.get(i).setIndex(i);
        }
        return true;
    }

    /**
     * Removes every effect and span of the track from the timeline.
     */
    public void clearClip() {
        for (MeicamTimelineVideoFxClip clip : new ArrayList<>(effectClips)) {
            removeClip(clip);
        }
        for (MeicamTimelineVideoFilterAndAdjustClip clip : new ArrayList<>(filterAndAdjustClips)) {
            removeFilterAndAdjustClip(clip);
        }
    }

    @Override
    public LMeicamTimelineVideoFxTrack parseToLocalData() {
        LMeicamTimelineVideoFxTrack local = new LMeicamTimelineVideoFxTrack(getIndex());
        setCommondData(local);
        for (MeicamTimelineVideoFxClip clip : effectClips) {
            local.getEffectClips().add(clip.parseToLocalData());
        }
        for (MeicamTimelineVideoFilterAndAdjustClip clip : filterAndAdjustClips) {
            local.getFilterAndAdjustClips().add(clip.parseToLocalData());
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamTimelineVideoFxTrack local) {
        setShow(local.isShow());
        if (local.getEffectClips() != null) {
            for (LMeicamTimelineVideoFxClip lClip : local.getEffectClips()) {
                MeicamTimelineVideoFxClip clip = addClip(lClip.getClipType(), lClip.getInPoint(),
                        lClip.getOutPoint() - lClip.getInPoint(), lClip.getDesc());
                if (clip != null) {
                    clip.recoverFromLocalData(lClip);
                } else {
                    getPreEffectClips().add(new Triple<>(lClip.getDesc(), lClip.getInPoint(), lClip.getOutPoint() - lClip.getInPoint()));
                }
            }
        }
        if (local.getFilterAndAdjustClips() != null) {
            for (LMeicamTimelineVideoFilterAndAdjustClip lClip : local.getFilterAndAdjustClips()) {
                MeicamTimelineVideoFilterAndAdjustClip clip = addFilterAndAdjustClip(lClip.getType(), lClip.getInPoint(),
                        lClip.getOutPoint() - lClip.getInPoint());
                clip.recoverFromLocalData(lClip);
            }
        }
    }
}
