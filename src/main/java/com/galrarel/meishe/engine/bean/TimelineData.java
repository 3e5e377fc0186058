package com.galrarel.meishe.engine.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.MeicamWaterMark;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft being edited, shared by the editor screens: its video resolution and ratio, tracks,
 * watermark, cover, draft folder, and the clip the user has selected. fromDraftJson loads a
 * saved draft into it.
 */
public class TimelineData {

    private static TimelineData sInstance = new TimelineData();

    private NvsVideoResolution videoResolution;
    private int makeRatio;
    private String coverImagePath;
    private transient String draftDir;
    private List<MeicamVideoTrack> meicamVideoTrackList = new ArrayList<>();
    private List<MeicamStickerCaptionTrack> meicamStickerCaptionTrackList = new ArrayList<>();
    private MeicamWaterMark meicamWaterMark;
    private transient MeicamVideoClip selectedMeicamClipInfo;

    public static TimelineData getInstance() {
        return sInstance;
    }

    /** Replaces the draft with the one saved as JSON; bad or empty JSON leaves it unchanged. */
    public void fromDraftJson(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            TimelineData data = new Gson().fromJson(json, TimelineData.class);
            if (data != null) {
                data.draftDir = draftDir;
                if (data.meicamVideoTrackList == null) data.meicamVideoTrackList = new ArrayList<>();
                if (data.meicamStickerCaptionTrackList == null) data.meicamStickerCaptionTrackList = new ArrayList<>();
                sInstance = data;
            }
        } catch (JsonSyntaxException ignored) {
        }
    }

    public NvsVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(NvsVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getDraftDir() {
        return draftDir;
    }

    public void setDraftDir(String draftDir) {
        this.draftDir = draftDir;
    }

    public List<MeicamVideoTrack> getMeicamVideoTrackList() {
        return meicamVideoTrackList;
    }

    public List<MeicamStickerCaptionTrack> getMeicamStickerCaptionTrackList() {
        return meicamStickerCaptionTrackList;
    }

    public MeicamWaterMark getMeicamWaterMark() {
        return meicamWaterMark;
    }

    public void setMeicamWaterMark(MeicamWaterMark meicamWaterMark) {
        this.meicamWaterMark = meicamWaterMark;
    }

    public MeicamVideoClip getSelectedMeicamClipInfo() {
        return selectedMeicamClipInfo;
    }

    public void setSelectedMeicamClipInfo(MeicamVideoClip selectedMeicamClipInfo) {
        this.selectedMeicamClipInfo = selectedMeicamClipInfo;
    }
}
