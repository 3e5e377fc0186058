package com.sdk.meishesdk;

import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamAudioTrack;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxTrack;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.AudioClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.CaptionStickerUIBean;
import com.sdk.meishesdk.bean.UIBean.PipClipUIBean;
import com.sdk.meishesdk.bean.UIBean.TimelineAdjustProxy;
import com.sdk.meishesdk.bean.UIBean.TimelineFilterProxy;
import com.sdk.meishesdk.bean.UIBean.VideoFxClipUIBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The clips of the current timeline as the track views show them, by track index, for one edit
 * mode: audio (and sound_effect), caption / compound_caption / sticker, pip, timelineVideoFx,
 * filter / adjust.
 */
public class TrackViewDataHelper {
    private static final TrackViewDataHelper INSTANCE = new TrackViewDataHelper();

    private TrackViewDataHelper() {
    }

    public static TrackViewDataHelper getInstance() {
        return INSTANCE;
    }

    public HashMap<Integer, List<BaseClipUIBean>> getTrackData(String type) {
        HashMap<Integer, List<BaseClipUIBean>> map = new HashMap<>();
        MeicamTimeline timeline = EditorEngine.getInstance().getCurrentTimeline();
        if (timeline == null || type == null) {
            return map;
        }
        switch (type) {
            case "audio":
            case "sound_effect":
                for (MeicamAudioTrack track : timeline.getAudioTrackList()) {
                    for (MeicamAudioClip clip : track.getAudioClipList()) {
                        add(map, track.getIndex(), new AudioClipUIBean(clip, track.getIndex()));
                    }
                }
                break;
            case "caption":
            case "compound_caption":
            case "sticker":
                for (MeicamStickerCaptionTrack track : timeline.getStickerCaptionTrackList()) {
                    for (ClipInfo<?> clip : track.getClipInfoList()) {
                        add(map, track.getIndex(), new CaptionStickerUIBean(clip, track.getIndex()));
                    }
                }
                break;
            case "video":
                for (MeicamVideoTrack track : timeline.getVideoTrackList()) {
                    if (track.getIndex() == 0) {
                        continue;
                    }
                    for (MeicamVideoClip clip : track.getVideoClipList()) {
                        add(map, track.getIndex() - 1, new PipClipUIBean(clip, track.getIndex() - 1));
                    }
                }
                break;
            case "timelineVideoFx":
                for (MeicamTimelineVideoFxTrack track : timeline.getTimelineVideoFxTracks()) {
                    for (MeicamTimelineVideoFxClip clip : track.getEffectClips()) {
                        add(map, track.getIndex(), new VideoFxClipUIBean(clip, track.getIndex()));
                    }
                }
                break;
            case "filter":
            case "adjust":
            case "timelineFilter":
            case "timelineAdjust":
                for (MeicamTimelineVideoFxTrack track : timeline.getFilterAndAdjustTimelineTracks()) {
                    for (MeicamTimelineVideoFilterAndAdjustClip clip : track.getFilterAndAdjustClips()) {
                        BaseClipUIBean bean = "timelineAdjust".equals(clip.getType())
                                ? new TimelineAdjustProxy(clip, track.getIndex()) : new TimelineFilterProxy(clip, track.getIndex());
                        add(map, track.getIndex(), bean);
                    }
                }
                break;
            default:
                break;
        }
        return map;
    }

    private static void add(HashMap<Integer, List<BaseClipUIBean>> map, int trackIndex, BaseClipUIBean bean) {
        List<BaseClipUIBean> list = map.get(trackIndex);
        if (list == null) {
            list = new ArrayList<>();
            map.put(trackIndex, list);
        }
        list.add(bean);
    }

    /**
     * The number for a new audio clip's name: one more than the audio clips shown.
     */
    public int getDrawText(HashMap<Integer, List<BaseClipUIBean>> map) {
        int count = 0;
        if (map != null) {
            for (List<BaseClipUIBean> list : map.values()) {
                count += list == null ? 0 : list.size();
            }
        }
        return count + 1;
    }

    /**
     * The number for a new adjustment's name: one more than the adjustments on the timeline.
     */
    public int getAdjustDrawText() {
        int count = 0;
        MeicamTimeline timeline = EditorEngine.getInstance().getCurrentTimeline();
        if (timeline != null) {
            for (MeicamTimelineVideoFxTrack track : timeline.getFilterAndAdjustTimelineTracks()) {
                for (MeicamTimelineVideoFilterAndAdjustClip clip : track.getFilterAndAdjustClips()) {
                    if ("timelineAdjust".equals(clip.getType())) {
                        count++;
                    }
                }
            }
        }
        return count + 1;
    }

    /**
     * Adds a clip bean (e.g. a recording in progress) to its track's row.
     */
    public HashMap<Integer, List<BaseClipUIBean>> addAudioBaseUIClip(HashMap<Integer, List<BaseClipUIBean>> map,
                                                                    BaseClipUIBean bean, MeicamTimeline timeline) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (bean != null) {
            add(map, bean.getTrackIndex(), bean);
        }
        return map;
    }

    public HashMap<Integer, List<BaseClipUIBean>> removeAudioBaseUIClip(HashMap<Integer, List<BaseClipUIBean>> map,
                                                                       BaseClipUIBean bean) {
        if (map != null && bean != null) {
            List<BaseClipUIBean> list = map.get(bean.getTrackIndex());
            if (list != null) {
                list.remove(bean);
            }
        }
        return map;
    }

    /**
     * The clip bean of track trackIndex that starts at inPoint; null when there is none.
     */
    public BaseClipUIBean getBaseUIClip(HashMap<Integer, List<BaseClipUIBean>> map, int trackIndex, long inPoint) {
        List<BaseClipUIBean> list = map == null ? null : map.get(trackIndex);
        if (list != null) {
            for (BaseClipUIBean bean : list) {
                if (bean.getInPoint() == inPoint) {
                    return bean;
                }
            }
        }
        return null;
    }
}
