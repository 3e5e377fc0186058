package com.sdk.meishesdk.bean;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamAudioClip;
import com.sdk.meishesdk.bean.local.LMeicamAudioTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An audio track of the timeline over its engine track: its clips, ordered by in point.
 */
public class MeicamAudioTrack extends TrackInfo<NvsAudioTrack> implements Cloneable, Serializable, TimelineDataParserAdapter<LMeicamAudioTrack> {
    private List<MeicamAudioClip> audioClipList = new ArrayList<>();

    MeicamAudioTrack(NvsAudioTrack audioTrack, int index) {
        super(audioTrack, "audioTrack", index);
    }

    @Override
    void setIndex(int index) {
        super.setIndex(index);
        for (MeicamAudioClip clip : audioClipList) {
            clip.setTrackIndex(index);
        }
    }

    public List<MeicamAudioClip> getAudioClipList() {
        return audioClipList;
    }

    @Override
    public int getClipCount() {
        return audioClipList.size();
    }

    public MeicamAudioClip getAudioClip(int index) {
        return CommonUtils.isIndexAvailable(index, audioClipList) ? audioClipList.get(index) : null;
    }

    /**
     * Adds the file's range [trimIn, trimOut) at inPoint of the timeline.
     */
    public MeicamAudioClip addAudioClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAudioTrack track = getObject();
        if (track == null) {
            return null;
        }
        NvsAudioClip nvsClip = track.addClip(filePath, inPoint, trimIn, trimOut);
        if (nvsClip == null) {
            LogUtils.e("addAudioClip failed: " + filePath);
            return null;
        }
        return addAudioClip(nvsClip);
    }

    /**
     * Adds a clip the engine track already holds.
     */
    public MeicamAudioClip addAudioClip(NvsAudioClip nvsClip) {
        if (nvsClip == null) {
            return null;
        }
        MeicamAudioClip clip = new MeicamAudioClip(nvsClip);
        insert(clip);
        return clip;
    }

    /**
     * Puts a clip (moved or copied from elsewhere) at the same span on this track.
     */
    public MeicamAudioClip addAudioClip(MeicamAudioClip audioClip) {
        if (audioClip == null) {
            return null;
        }
        return addAudioClip(audioClip, audioClip.getInPoint(), audioClip.getTrimIn(), audioClip.getTrimOut());
    }

    /**
     * Puts a clip at inPoint with the range [trimIn, trimOut) of its file, keeping its settings.
     */
    public MeicamAudioClip addAudioClip(MeicamAudioClip audioClip, long inPoint, long trimIn, long trimOut) {
        NvsAudioTrack track = getObject();
        if (track == null || audioClip == null) {
            return null;
        }
        NvsAudioClip nvsClip = track.addClip(audioClip.getFilePath(), inPoint, trimIn, trimOut);
        if (nvsClip == null) {
            return null;
        }
        audioClip.setObject(nvsClip);
        audioClip.bindToTimeline();
        insert(audioClip);
        return audioClip;
    }

    private void insert(MeicamAudioClip clip) {
        clip.setTrackIndex(getIndex());
        audioClipList.add(clip);
        Collections.sort(audioClipList);
        reindex();
    }

    private void reindex() {
        for (int i = 0; i < audioClipList.size(); i++) {
            MeicamAudioClip clip = audioClipList.get(i);
            clip.setIndex(clip.getObject() != null ? clip.getObject().getIndex() : i);
        }
    }

    public MeicamAudioClip removeAudioClip(int index, boolean keepSpace) {
        NvsAudioTrack track = getObject();
        MeicamAudioClip clip = getAudioClip(index);
        if (track == null || clip == null) {
            return null;
        }
        int engineIndex = clip.getObject() != null ? clip.getObject().getIndex() : index;
        if (!track.removeClip(engineIndex, keepSpace)) {
            return null;
        }
        audioClipList.remove(index);
        for (MeicamAudioClip other : audioClipList) {
            other.updateInAndOutPoint();
        }
        reindex();
        return clip;
    }

    public long getDuration() {
        NvsAudioTrack track = getObject();
        return track == null ? 0 : track.getDuration();
    }

    @Override
    public LMeicamAudioTrack parseToLocalData() {
        LMeicamAudioTrack local = new LMeicamAudioTrack(getIndex());
        setCommondData(local);
        for (MeicamAudioClip clip : audioClipList) {
            local.getAudioClipList().add(clip.parseToLocalData());
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamAudioTrack local) {
        setVolume(local.getVolume());
        setShow(local.isShow());
        if (local.getAudioClipList() == null) {
            return;
        }
        for (LMeicamAudioClip lClip : local.getAudioClipList()) {
            MeicamAudioClip clip = addAudioClip(lClip.getFilePath(), lClip.getInPoint(), lClip.getTrimIn(), lClip.getTrimOut());
            if (clip != null) {
                clip.recoverFromLocalData(lClip);
            }
        }
    }
}
