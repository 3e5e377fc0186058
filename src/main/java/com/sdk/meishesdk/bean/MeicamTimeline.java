/*
 * Keeps an editable model of a video project next to the engine NvsTimeline it wraps; the editing
 * methods change the engine object and mirror each change in the model's lists of video, audio,
 * sticker/caption, effect and filter-and-adjust tracks, plus the watermark, theme and adjust
 * effects. Saving goes through parseToLocalData or parseToCoverData: both rebuild resourceList
 * with parseResources, link cached network beans by md5, and copy tracks and project fields into
 * LTimelineData, which toDraftJson and toCoverJson then serialize. Loading goes through
 * TimelineBuilder, which can replay a saved draft onto a new engine timeline with
 * recoverFromLocalData, read an existing engine timeline back into models by Z value, or replay
 * another MeicamTimeline into an edit timeline after clear(). Track wrappers carry their own
 * index, and the remove paths renumber later tracks so indices keep matching list positions. Most
 * engine-facing methods return null, false or 0 when no NvsTimeline is attached.
 */
package com.sdk.meishesdk.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVolume;
import com.sdk.aftvideosdk.AftRational;
import com.sdk.aftvideosdk.AftTimeLine;
import com.sdk.aftvideosdk.AftVideoResolution;
import com.sdk.aftvideosdk.adapter.AftGsonContext;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.StringUtil;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.EngineCallbackManager;
import com.sdk.meishesdk.adapter.LGsonContext;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamAudioTrack;
import com.sdk.meishesdk.bean.local.LMeicamResource;
import com.sdk.meishesdk.bean.local.LMeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFx;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxTrack;
import com.sdk.meishesdk.bean.local.LMeicamTransition;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack;
import com.sdk.meishesdk.bean.local.LMeicamWaterMark;
import com.sdk.meishesdk.bean.local.LNetBean;
import com.sdk.meishesdk.bean.local.LPathInfo;
import com.sdk.meishesdk.bean.local.LTimelineData;
import com.sdk.meishesdk.constant.NvsConstants;
import com.sdk.meishesdk.utils.TimelineUtil;
import com.sdk.meishesdk.utils.gson.GsonContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据结构：Timeline
 */
public class MeicamTimeline extends NvsObject<NvsTimeline> implements TimelineDataParserAdapter<AftTimeLine> {
    private final static String TAG = "MeicamTimeline";
    /**
     * Resources used by clips, transitions, stickers and the watermark. Each resource's position
     * in this list is the id that getPlaceId hands out, and parseResources empties and refills the
     * list on every save.
     */
    @SerializedName("resources")
    private List<MeicamResource> resourceList = new ArrayList<>();
    /**
     * Video track wrappers in engine order; getVideoResolution falls back to the first clip of
     * entry 0 when no other resolution is known.
     */
    @SerializedName("videoTracks")
    private List<MeicamVideoTrack> videoTrackList = new ArrayList<>();
    @SerializedName("audioTracks")
    private List<MeicamAudioTrack> audioTrackList = new ArrayList<>();
    /**
     * Sticker and caption tracks, addressed by position; when an engine timeline is read back,
     * each item goes to the position equal to its Z value.
     */
    @SerializedName("stickerCaptionTracks")
    private List<MeicamStickerCaptionTrack> stickerCaptionTrackList = new ArrayList<>();

    /**
     * Effect tracks from addTimelineFxTrack, where each new track takes the list size as its
     * index. They are saved in one list together with filterAndAdjustTimelineTracks and are told
     * apart again on load by their type string.
     */
    private List<MeicamTimelineVideoFxTrack> timelineVideoFxTracks = new ArrayList<>();
    /**
     * Free-standing timeline effects that belong to no track, handled by the ClipList methods;
     * each entry's index is the list size at the time it was added.
     */
    private List<MeicamTimelineVideoFxClip> timelineVideoFxClips = new ArrayList<>();

    /**
     * Tracks of type timelineFilterAdjust; during recovery a legacy timeline filter from a draft
     * is moved onto entry 0 of this list.
     */
    private List<MeicamTimelineVideoFxTrack> filterAndAdjustTimelineTracks = new ArrayList<>();
    /**
     * Starts as an empty watermark so getters and parseResources always have an object;
     * deleteWatermark(true) resets it to the same empty state.
     */
    @SerializedName("waterMark")
    private MeicamWaterMark waterMark = new MeicamWaterMark(null, null);
    /**
     * Set only after a theme applies successfully and cleared by removeTheme; the theme volume
     * methods act only while it holds a non-empty package id.
     */
    @SerializedName("theme")
    private MeicamTheme theme;

    @SerializedName("coverNetBean")
    private LNetBean coverNetBean;

    @SerializedName("projectId")
    private String mProjectId;

    @SerializedName("projectName")
    private String mProjectName;

    @SerializedName("lastModifiedTime")
    private String mLastModifiedTime;

    @SerializedName("lastBackupTime")
    private String mLastBackupTime;

    @SerializedName("projectDuring")
    private String mProjectDuring;

    @SerializedName("coverImagePath")
    private String mCoverImagePath;

    @SerializedName("isFailUpload")
    private boolean isFailUpload = false;

    /**
     * Frame rate given at creation or read from the engine by loadDataByObject; copied into drafts
     * unchanged.
     */
    @SerializedName("rational")
    private NvsRational nvsRational;

    /**
     * Cached resolution: getVideoResolution fills it lazily, and changeVideoSize and
     * setVideoResolution overwrite it.
     */
    @SerializedName("videoResolution")
    private NvsVideoResolution nvsVideoResolution;

    /**
     * Aspect ratio mode chosen by hand; it only passes through drafts and recoverTimeline and does
     * not resize anything itself.
     */
    @SerializedName("aspectRatioMode")
    private int mMakeRatio = 0; //手动选择的比例模板

    /**
     * Legacy whole-timeline filter made by buildTimelineFilter, which applies one filter to every
     * clip of a video track. When the track can be created, recovery turns it into a
     * filter-and-adjust clip and sets this field to null.
     */
    @SerializedName("filterFx")
    private MeicamTimelineVideoFx filterFx;

    /**
     * Transient, so Gson leaves it out of toJson; toDraftJson switches to the directory-aware
     * serializer when this is non-empty.
     */
    private transient String mDraftDir;

    /**
     * Used by getDuration only while no engine timeline is attached; this stored value, not the
     * engine's, is the one written into drafts.
     */
    private long duration;

    /**
     * When true, compileTimeline may rebalance the volumes on video track 0 so the last clip stays
     * audible; see muteTimelineCompat.
     */
    private boolean hasTrailer = false;

    /**
     * Adjust effects keyed by builtin fx id and created lazily by getAdjustVideoFx; when saving,
     * parseToLocalData reads each adjust parameter from here.
     */
    private Map<String, MeicamTimelineVideoFxClip> adjustData = new HashMap<>();

    //保存视频的配置
    private String exportSettings;

    private int currentIndex;

    /**
     * Network beans taken from the resources in recoverFromLocalData; on the next save
     * parseResources links them to existing local paths by md5.
     */
    private List<LNetBean> mResourceNetBeans = new ArrayList<>();

    private String originProjectId;

    @SerializedName("coverAdditionImgPath")
    private String mCoverAdditionImgPath;

    @SerializedName("isAddTitleTheme")
    private boolean isAddTitleTheme;

    @SerializedName("titleThemeDuration")
    private long titleThemeDuration = 0;

    /**
     * Written into drafts and copied by recoverTimeline; the initial value stays for timelines
     * that never had one recovered.
     */
    private int versionCode = 100001;

    /**
     * Chooses what parseToLocalData does when collecting resources throws: false makes it return
     * null, true shows the message and saves the rest.
     */
    boolean isNewDraft = false;

    /**
     * Used only by TimelineBuilder, which attaches the engine timeline with setObject after
     * construction.
     */
    private MeicamTimeline() {
    }

    /**
     * Wraps an existing engine timeline; the model lists stay empty until loadTimelineFromObject
     * or a recovery fills them.
     */
    public MeicamTimeline(NvsTimeline timeline) {
        setObject(timeline);
    }

    public NvsTimeline getNvsTimeline() {
        return getObject();
    }


    /**
     * Serializes the model with the shared Gson context; mDraftDir is left out because it is
     * transient.
     */
    public String toJson() {
        return GsonContext.getInstance().toJson(this);
    }

    public String getOriginProjectId() {
        return originProjectId;
    }

    public void setOriginProjectId(String originProjectId) {
        this.originProjectId = originProjectId;
    }

    /**
     * Returns a new MeicamTimeline parsed from json; this instance is not changed.
     */
    public Object fromJson(String json) {
        return GsonContext.getInstance().fromJson(json, MeicamTimeline.class);
    }

    /**
     * Builds the draft model through parseToLocalData and returns null if that fails. When
     * isUseAftWay is true or a draft dir is set, AftTimeLine.parseToJson serializes it with the
     * streaming context and that dir; otherwise the plain Aft Gson context is used and no
     * directory is involved.
     */
    public String toDraftJson(boolean isUseAftWay) {
        AftTimeLine lTimeline = parseToLocalData();
        if (null == lTimeline) {
            return null;
        }
        String draftJson = null;
        Log.i(TAG, "toDraftJson: getDraftDir():" + getDraftDir());
        if (isUseAftWay || !TextUtils.isEmpty(getDraftDir())) {
            Log.i(TAG, "toDraftJson: draft dir not null");

            draftJson = lTimeline.parseToJson(NvsStreamingContext.getInstance(), getDraftDir());
        } else {
            Log.i(TAG, "toDraftJson: draft dir is null");
            draftJson = AftGsonContext.getInstance().toJson(lTimeline);
        }
        Log.i(TAG, "toDraftJson: the draft is " + draftJson);
        return draftJson;
    }

    /**
     * Serializes the lighter cover data from parseToCoverData: video tracks, resources and project
     * fields, with no audio, stickers, effects or watermark.
     */
    public String toCoverJson() {
        LTimelineData lTimeline = parseToCoverData();
        return LGsonContext.getInstance().toJson(lTimeline);
    }

    public boolean isFailUpload() {
        return isFailUpload;
    }

    public void setFailUpload(boolean failUpload) {
        isFailUpload = failUpload;
    }

    public boolean isHasTrailer() {
        return hasTrailer;
    }

    public void setHasTrailer(boolean hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    /**
     * The live engine duration wins whenever a timeline is attached; the stored field only answers
     * before that, for example for a model read back from JSON.
     */
    public long getDuration() {
        if (null != getObject()) {
            return getObject().getDuration();
        }
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    List<MeicamResource> getResourceList() {
        return resourceList;
    }

    void setResourceList(List<MeicamResource> resourceList) {
        this.resourceList = resourceList;
    }

    public List<MeicamVideoTrack> getVideoTrackList() {
        return videoTrackList;
    }

    void setVideoTrackList(List<MeicamVideoTrack> videoTrackList) {
        this.videoTrackList = videoTrackList;
    }

    public List<MeicamAudioTrack> getAudioTrackList() {
        return audioTrackList;
    }

    void setAudioTrackList(List<MeicamAudioTrack> audioTrackList) {
        this.audioTrackList = audioTrackList;
    }

    public List<MeicamStickerCaptionTrack> getStickerCaptionTrackList() {
        return stickerCaptionTrackList;
    }

    List<MeicamTimelineVideoFxClip> getTimelineVideoFxClips() {
        return timelineVideoFxClips;
    }

    void setTimelineVideoFxClips(List<MeicamTimelineVideoFxClip> timelineVideoFxClips) {
        this.timelineVideoFxClips = timelineVideoFxClips;
    }

    Map<String, MeicamTimelineVideoFxClip> getAdjustData() {
        return adjustData;
    }

    void setAdjustData(Map<String, MeicamTimelineVideoFxClip> adjustData) {
        this.adjustData = adjustData;
    }

    public int getStickerCaptionTrackCount() {
        return stickerCaptionTrackList.size();
    }

    List<MeicamTimelineVideoFxTrack> getTimelineVideoFxTrackList() {
        return timelineVideoFxTracks;
    }

    /**
     * Never returns null: a missing watermark is replaced by an empty one here, so the null check
     * on it in recoverTimeline always passes.
     */
    public MeicamWaterMark getMeicamWaterMark() {
        if (waterMark == null) {
            waterMark = new MeicamWaterMark(null, null);
        }
        return waterMark;
    }

    public List<MeicamTimelineVideoFxTrack> getFilterAndAdjustTimelineTracks() {
        return filterAndAdjustTimelineTracks;
    }

    public MeicamTheme getMeicamTheme() {
        return theme;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectDuring() {
        return mProjectDuring;
    }

    public void setProjectDuring(String mProjectDuring) {
        this.mProjectDuring = mProjectDuring;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    public String getLastModifiedTime() {
        return mLastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        mLastModifiedTime = lastModifiedTime;
    }

    public int getMakeRatio() {
        return mMakeRatio;
    }

    public void setMakeRatio(int mMakeRatio) {
        this.mMakeRatio = mMakeRatio;
    }

    public String getCoverImagePath() {
        return mCoverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        mCoverImagePath = coverImagePath;
    }

    /**
     * Resolves the resolution in three steps and caches the first hit: the engine timeline's own
     * resolution, then the one TimelineUtil derives from the file of clip 0 on video track 0, then
     * a fixed 720x1080. Once cached, later calls return the same object even if the engine size
     * changes, until changeVideoSize or setVideoResolution replace it.
     */
    public NvsVideoResolution getVideoResolution() {
        if (null == nvsVideoResolution) {
            NvsTimeline nvsTimeline = getObject();
            if (null != nvsTimeline) {
                if (nvsTimeline.getVideoRes() != null) {
                    nvsVideoResolution = nvsTimeline.getVideoRes();
                }
            }
        }

        if (null == nvsVideoResolution) {
            MeicamVideoTrack meicamVideoTrack = getVideoTrack(0);
            if (meicamVideoTrack != null) {
                MeicamVideoClip videoClip = meicamVideoTrack.getVideoClip(0);
                if (videoClip != null) {
                    nvsVideoResolution = TimelineUtil.getVideoEditResolutionByClip(videoClip.getFilePath());
                }
            }
        }

        // Last fallback with square pixels, so callers such as compileTimeline always get a
        // non-null resolution.
        if (null == nvsVideoResolution) {
            nvsVideoResolution = new NvsVideoResolution();
            //PAR 像素宽高比
            nvsVideoResolution.imagePAR = new NvsRational(1, 1);
            nvsVideoResolution.imageWidth = 720;
            nvsVideoResolution.imageHeight = 1080;
        }

        return nvsVideoResolution;
    }

    /**
     * Reads the rate from the engine; unlike getNvsRational it returns null when no timeline is
     * attached.
     */
    public NvsRational getVideoFps() {
        NvsTimeline timeline = getObject();
        if (timeline != null) {
            return timeline.getVideoFps();
        }
        return null;
    }

    /**
     * Aligns the passed object in place through TimelineUtil, resizes the engine timeline, then
     * caches the passed object itself. The assignment comes after changeVideoSize, so it replaces
     * the copy that method stores. It also runs without an engine timeline, which is how
     * TimelineBuilder.createTimeline records the size before setObject.
     */
    public void setVideoResolution(NvsVideoResolution videoResolution) {
        if (null == videoResolution) {
            LogUtils.e("videoResolution is null");
            return;
        }
        TimelineUtil.alignedResolution(videoResolution);
        changeVideoSize(videoResolution.imageWidth, videoResolution.imageHeight);
        nvsVideoResolution = videoResolution;
    }

    /**
     * Without an engine timeline nothing happens, not even to the cache; otherwise the engine is
     * resized and a new 1:1 PAR resolution of the given size is cached.
     */
    public void changeVideoSize(int width, int height) {
        NvsTimeline timeline = getObject();
        if (null != timeline) {
            timeline.changeVideoSize(width, height);
            NvsVideoResolution videoResolution = new NvsVideoResolution();
            videoResolution.imageWidth = width;
            videoResolution.imageHeight = height;
            videoResolution.imagePAR = new NvsRational(1, 1);
            nvsVideoResolution = videoResolution;
        }
    }

    public void setFilterFx(MeicamTimelineVideoFx filterFx) {
        this.filterFx = filterFx;
    }

    public MeicamTimelineVideoFx getFilterFx() {
        return filterFx;
    }

    public String getDraftDir() {
        return mDraftDir;
    }

    public void setDraftDir(String draftDir) {
        mDraftDir = draftDir;
    }

    public NvsRational getNvsRational() {
        return nvsRational;
    }

    public void setNvsRational(NvsRational nvsRational) {
        this.nvsRational = nvsRational;
    }

    public String getExportSettings() {
        return exportSettings;
    }

    public void setExportSettings(String exportSettings) {
        this.exportSettings = exportSettings;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Unlike parseToLocalData, a failure in parseResources is only logged and the cover data is
     * still returned, and resources are collected after the video tracks are converted. Trailer
     * flag and origin project id are not part of the cover data.
     */
    public LTimelineData parseToCoverData() {
        LTimelineData lTimeline = new LTimelineData();
        for (MeicamVideoTrack meicamVideoTrack : videoTrackList) {
            lTimeline.getMeicamVideoTrackList().add(meicamVideoTrack.parseToLocalData());
        }

        lTimeline.setVideoResolution(nvsVideoResolution);
        lTimeline.setNvsRational(nvsRational);
        lTimeline.setProjectId(mProjectId);
        lTimeline.setProjectName(mProjectName);
        lTimeline.setLastModifiedTime(mLastModifiedTime);
        lTimeline.setLastBackupTime(mLastBackupTime);
        lTimeline.setProjectDuring(mProjectDuring);
        lTimeline.setCoverImagePath(mCoverImagePath);
        lTimeline.setFailUpload(isFailUpload);
        lTimeline.setCoverAdditionImgPath(mCoverAdditionImgPath);
        lTimeline.setDuration(duration);
        lTimeline.setAddTitleTheme(isAddTitleTheme);
        lTimeline.setTitleThemeDuration(titleThemeDuration);
        lTimeline.setMakeRatio(mMakeRatio);

        //保存视频的配置
        lTimeline.setExportSettings(exportSettings);
        lTimeline.setCurrentIndex(currentIndex);

        lTimeline.setVersionCode(versionCode);
        try {
            parseResources(lTimeline);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return lTimeline;
    }

    /**
     * Collects resources first. If that throws, an existing draft (isNewDraft false) gives null,
     * while a new draft shows the error text and saves everything else. Tracks are then converted
     * in list order, followed by the watermark, theme, adjust values, legacy filter and project
     * fields, and the result is wrapped in an AftTimeLine.
     */
    @Override
    public AftTimeLine parseToLocalData() {
        LTimelineData lTimeline = new LTimelineData();

        try {
            parseResources(lTimeline);

        } catch (Exception e) {
            if (!isNewDraft){
                return null;
            }
            ToastUtils.showLong(e.getMessage());
        }

        for (MeicamVideoTrack meicamVideoTrack : videoTrackList) {
            lTimeline.getMeicamVideoTrackList().add(meicamVideoTrack.parseToLocalData());
        }

        if (null != coverNetBean) {
            lTimeline.setCoverNetBean(coverNetBean);
        }

        for (MeicamAudioTrack audioTrack : audioTrackList) {
            lTimeline.getMeicamAudioTrackList().add(audioTrack.parseToLocalData());
        }
        for (MeicamStickerCaptionTrack stickerCaptionTrack : stickerCaptionTrackList) {
            lTimeline.getMeicamStickerCaptionTrackList().add(stickerCaptionTrack.parseToLocalData());
        }
        for (MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack : timelineVideoFxTracks) {
            lTimeline.getMeicamTimelineVideoFxTrackList().add(meicamTimelineVideoFxTrack.parseToLocalData());
        }
        // Filter-and-adjust tracks are appended after the effect tracks in the same output list;
        // recoverFromLocalData splits them again by each track's type.
        for (MeicamTimelineVideoFxTrack meicamTimelineFilterTrack : filterAndAdjustTimelineTracks) {
            lTimeline.getMeicamTimelineVideoFxTrackList().add(meicamTimelineFilterTrack.parseToLocalData());
        }
        for (MeicamTimelineVideoFxClip meicamTimelineVideoFxClip : timelineVideoFxClips) {
            lTimeline.getMeicamTimelineVideoFxClipList().add(meicamTimelineVideoFxClip.parseToLocalData());
        }
        if (null != waterMark) {
            lTimeline.setMeicamWaterMark(waterMark.parseToLocalData());
        }

        if (null != theme) {
            lTimeline.setMeicamTheme(theme.parseToLocalData());
        }

        // Adjust values are saved as one record covering every key in NvsConstants' key-to-fx map,
        // not only the effects that exist. For each entry the key names the parameter and the
        // value names the fx id in adjustData. A missing effect or an invalid value is replaced by
        // that key's default, so the record always has the full key set.
        if (null != adjustData && !adjustData.isEmpty()) {
            MeicamAdjustData meicamAdjustData = new MeicamAdjustData();
            Map<String, String> keyToAdjustFxMap = NvsConstants.getKeyToAdjustFxMap();
            Set<Map.Entry<String, String>> entries = keyToAdjustFxMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                MeicamTimelineVideoFxClip fx = adjustData.get(entry.getValue());
                Float value;
                if (fx != null) {
                    value = fx.getFloatVal(entry.getKey());
                    value = NvsConstants.getAdjustDefaultValueIfNotValid(entry.getKey(), value);
                    meicamAdjustData.setValue(entry.getKey(), value);
                } else {
                    // 没有找到属性的值时，也要将其属性存储到草稿中
                    value = NvsConstants.getAdjustDefaultValueIfNotValid(entry.getKey(), null);
                    meicamAdjustData.setValue(entry.getKey(), value);
                }
            }
            lTimeline.setMeicamAdjustData(meicamAdjustData.parseToLocalData());

        }
        if (filterFx != null) {
            lTimeline.setFilterFx(filterFx.parseToLocalData());
        }

        lTimeline.setOriginProjectId(originProjectId);
        lTimeline.setVideoResolution(nvsVideoResolution);
        lTimeline.setNvsRational(nvsRational);
        lTimeline.setProjectId(mProjectId);
        lTimeline.setProjectName(mProjectName);
        lTimeline.setLastModifiedTime(mLastModifiedTime);
        Log.i(TAG, "parseToLocalData: mLastBackupTime:" + mLastBackupTime);
        lTimeline.setLastBackupTime(mLastBackupTime);
        lTimeline.setProjectDuring(mProjectDuring);
        lTimeline.setCoverImagePath(mCoverImagePath);
        lTimeline.setFailUpload(isFailUpload);
        lTimeline.setCoverAdditionImgPath(mCoverAdditionImgPath);
        lTimeline.setDuration(duration);
        lTimeline.setHasTrailer(hasTrailer);
        lTimeline.setAddTitleTheme(isAddTitleTheme);
        lTimeline.setTitleThemeDuration(titleThemeDuration);
        lTimeline.setMakeRatio(mMakeRatio);

        //保存视频的配置
        lTimeline.setExportSettings(exportSettings);
        lTimeline.setCurrentIndex(currentIndex);

        lTimeline.setVersionCode(versionCode);
        return new AftTimeLine(lTimeline);
    }

    /**
     * Rebuilds resourceList from scratch. Each video clip, each non-null transition, each animated
     * sticker and the watermark get parseToResourceId(this) in that order, so whatever those calls
     * add follows this traversal. Every resource is then converted, and its paths that exist on
     * disk are linked to a cached network bean with a matching md5.
     */
    private void parseResources(LTimelineData lTimeline) {
        resourceList.clear();
        for (MeicamVideoTrack meicamVideoTrack : videoTrackList) {
            int clipCount = meicamVideoTrack.getClipCount();
            if (clipCount > 0) {
                for (int i = 0; i < clipCount; i++) {
                    MeicamVideoClip meicamVideoClip = meicamVideoTrack.getVideoClip(i);
                    meicamVideoClip.parseToResourceId(this);
                }
            }
            clipCount = meicamVideoTrack.getTransitionCount();

            if (clipCount > 0) {
                for (int i = 0; i < clipCount; i++) {
                    // Transitions are looked up by clip index, and null results are skipped.
                    MeicamTransition transition = meicamVideoTrack.getTransitionByVideoClipIndex(i);
                    if (transition != null) {
                        transition.parseToResourceId(this);
                    }
                }
            }
        }
        if (!audioTrackList.isEmpty()) {
            for (MeicamAudioTrack audioTrack : audioTrackList) {

                int clipCount = audioTrack.getClipCount();
                if (clipCount > 0) {
                    for (int i = 0; i < clipCount; i++) {
                        MeicamAudioClip meicamAudioClip = audioTrack.getAudioClip(i);
                        meicamAudioClip.parseToResourceId(this);
                    }
                }
            }
        }

        if (!stickerCaptionTrackList.isEmpty()) {
            for (MeicamStickerCaptionTrack stickerCaptionTrack : stickerCaptionTrackList) {
                int clipCount = stickerCaptionTrack.getClipCount();
                if (clipCount > 0) {
                    for (int i = 0; i < clipCount; i++) {
                        ClipInfo<?> clipInfo = stickerCaptionTrack.getCaptionStickerClip(i);

                        // Only animated stickers go through resource collection here; captions and
                        // compound captions are skipped.
                        if (clipInfo instanceof MeicamStickerClip) {
                            MeicamStickerClip meicamStickerClip = (MeicamStickerClip) clipInfo;
                            meicamStickerClip.parseToResourceId(this);
                        }

                    }
                }


            }
        }

        if (waterMark != null) {
            waterMark.parseToResourceId(this);
        }
        if (!CommonUtils.isEmpty(resourceList)) {
            for (MeicamResource meicamResource : resourceList) {
                LMeicamResource lMeicamResource = meicamResource.parseToLocalData();

                // Paths whose file is missing are skipped and get no network bean. The md5 is the
                // StringUtil value for the path. When several beans match, the last one wins
                // because the inner loop does not stop.
                if (null != meicamResource.getPathList()) {
                    for (LPathInfo pathInfo : lMeicamResource.getPathList()) {

                        boolean fileExists = FileUtils.isFileExists(pathInfo.getPath());
                        if (!fileExists) {
                            continue;
                        }
                        String fileMd5 = StringUtil.md5(pathInfo.getPath());
                        for (LNetBean netBean : mResourceNetBeans) {

                            if (!TextUtils.isEmpty(fileMd5) && fileMd5.equals(netBean.getFileMd5())) {
                                LNetBean tempNetBean = netBean;
                                pathInfo.setNetBean(tempNetBean);
                            }

                        }
                    }
                }
                lTimeline.getMeicamResourceList().add(lMeicamResource);
            }
        }
    }

    /**
     * Replays a saved draft onto the attached engine timeline. Engine tracks and effects are
     * created through the same add methods used while editing, then each wrapper restores itself
     * from its saved data. Resources and their network beans are loaded first so the next save can
     * reuse them. If the draft has no video tracks the method returns right after the resources
     * and cover bean, leaving audio, stickers, effects, watermark and all project fields,
     * including resolution, untouched.
     */
    @Override
    public void recoverFromLocalData(AftTimeLine localData) {


        LTimelineData lTimeline = new LTimelineData(localData);

        List<LMeicamResource> lMeicamResources = lTimeline.getMeicamResourceList();
        if (!CommonUtils.isEmpty(lMeicamResources)) {
            // A new list replaces the old one, and mResourceNetBeans is refilled from the beans of
            // every saved resource.
            resourceList = new ArrayList<>();
            mResourceNetBeans.clear();
            for (LMeicamResource lMeicamResource : lMeicamResources) {
                MeicamResource meicamResource = new MeicamResource();
                meicamResource.recoverFromLocalData(lMeicamResource);
                resourceList.add(meicamResource);
                mResourceNetBeans.addAll(meicamResource.getResourceNetBeans(lMeicamResource));
            }
        }

        if (null != lTimeline.getCoverNetBean()) {
            coverNetBean = lTimeline.getCoverNetBean();

        }

        List<LMeicamVideoTrack> meicamVideoTrackList = lTimeline.getMeicamVideoTrackList();
        if (CommonUtils.isEmpty(meicamVideoTrackList)) {
            return;
        }
        for (LMeicamVideoTrack lMeicamVideoTrack : meicamVideoTrackList) {
            MeicamVideoTrack videoTrack = appendVideoTrack();
            if (videoTrack != null) {
                videoTrack.recoverFromLocalData(lMeicamVideoTrack);
            }

        }

        // The legacy filter is built only after the video tracks exist, because
        // buildTimelineFilter applies it to the clips of video track 0 and returns null when that
        // track is missing.
        LMeicamVideoFx lFilterFx = lTimeline.getFilterFx();
        if (lFilterFx != null) {
            MeicamTimelineVideoFx filterFx = buildTimelineFilter(lFilterFx.getType(), lFilterFx.getDesc(), 0);
            // Intensity is applied through TimelineUtil on this timeline before the model filter
            // is restored and stored.
            TimelineUtil.changeTimelineFilterIntensity(this, lFilterFx.getIntensity());

            if (filterFx != null) {
                filterFx.recoverFromLocalData(lFilterFx);
            }
            setFilterFx(filterFx);
        }

        List<LMeicamAudioTrack> meicamAudioTrackList = lTimeline.getMeicamAudioTrackList();
        if (!CommonUtils.isEmpty(meicamAudioTrackList)) {
            for (LMeicamAudioTrack lMeicamVideoTrack : meicamAudioTrackList) {
                MeicamAudioTrack videoTrack = appendAudioTrack();
                if (videoTrack != null) {
                    videoTrack.recoverFromLocalData(lMeicamVideoTrack);
                }


            }
        }

        // count advances only when a track was obtained, so each request asks for the next free
        // position; addStickCaptionTrack accepts an index equal to the current size and creates
        // the track there.
        List<LMeicamStickerCaptionTrack> lMeicamStickerCaptionTrackList = lTimeline.getMeicamStickerCaptionTrackList();
        if (!CommonUtils.isEmpty(lMeicamStickerCaptionTrackList)) {
            int count = 0;
            for (int i = 0; i < lMeicamStickerCaptionTrackList.size(); i++) {
                MeicamStickerCaptionTrack stickerCaptionTrack = addStickCaptionTrack(count);
                if (stickerCaptionTrack != null) {
                    stickerCaptionTrack.recoverFromLocalData(lMeicamStickerCaptionTrackList.get(i));
                    count++;
                }
            }
        }

        List<LMeicamTimelineVideoFxTrack> lMeicamTimelineVideoFxTrackList = lTimeline.getMeicamTimelineVideoFxTrackList();
        if (!CommonUtils.isEmpty(lMeicamTimelineVideoFxTrackList)) {
            for (LMeicamTimelineVideoFxTrack lMeicamTimelineVideoFxTrack : lMeicamTimelineVideoFxTrackList) {
                // Tracks saved with type timelineVideoFxTrack come back as appended effect tracks;
                // any other type goes to the filter-and-adjust list at its saved index.
                if ("timelineVideoFxTrack".equals(lMeicamTimelineVideoFxTrack.getType())) {
                    Log.i(TAG, "recoverFromLocalData: the current track item tpe is timelineVideoFxTrack");

                    MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack = addTimelineFxTrack();
                    if (meicamTimelineVideoFxTrack != null) {
                        meicamTimelineVideoFxTrack.recoverFromLocalData(lMeicamTimelineVideoFxTrack);
                    }
                } else {
                    Log.i(TAG, "recoverFromLocalData: the current track item tpe is timelineFilterAdjust");
                    MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack = addFilterAndAdjustTrack(lMeicamTimelineVideoFxTrack.getIndex());
                    if (meicamTimelineVideoFxTrack != null) {
                        meicamTimelineVideoFxTrack.recoverFromLocalData(lMeicamTimelineVideoFxTrack);
                    }
                }

            }
        }

        List<LMeicamTimelineVideoFxClip> lMeicamTimelineVideoFxClipList = lTimeline.getMeicamTimelineVideoFxClipList();
        if (!CommonUtils.isEmpty(lMeicamTimelineVideoFxClipList)) {
            for (LMeicamTimelineVideoFxClip lMeicamTimelineVideoFxClip : lMeicamTimelineVideoFxClipList) {
                // Each engine effect is recreated from clip type, in point and a duration of out
                // minus in: in 2,000,000 and out 5,000,000 give an effect 3,000,000 long that
                // starts at 2,000,000.
                MeicamTimelineVideoFxClip fxClip = addTimelineVideoFxInClipList(lMeicamTimelineVideoFxClip.getClipType(),
                        lMeicamTimelineVideoFxClip.getInPoint(), lMeicamTimelineVideoFxClip.getOutPoint() - lMeicamTimelineVideoFxClip.getInPoint(),
                        lMeicamTimelineVideoFxClip.getDesc());
                if (fxClip != null) {
                    fxClip.recoverFromLocalData(lMeicamTimelineVideoFxClip);
                }
            }
        }

        LMeicamWaterMark lMeicamWaterMark = lTimeline.getMeicamWaterMark();
        if (null != lMeicamWaterMark) {
            // addWatermark replaces any engine watermark and updates the model object in place;
            // the saved fields are then laid over it.
            MeicamWaterMark waterMark = addWatermark(lMeicamWaterMark.getWatermarkPath(), lMeicamWaterMark.getWatermarkW(),
                    lMeicamWaterMark.getWatermarkH(), lMeicamWaterMark.getWatermarkX(), lMeicamWaterMark.getWatermarkY());
            if (waterMark != null) {
                waterMark.recoverFromLocalData(lMeicamWaterMark);
            }
        }
        setAddTitleTheme(false);

        // The same saved filter is also placed on filter-and-adjust track 0 as a timelineFilter
        // clip spanning its saved in and out points. Once that track exists, filterFx is cleared,
        // so the model keeps the filter as a clip rather than as a standalone filter.
        LMeicamTimelineVideoFx lFilterOtherFx = lTimeline.getFilterFx();
        if (lFilterOtherFx != null) {
            MeicamTimelineVideoFxTrack fxTrack = addFilterAndAdjustTrack(0);
            if (fxTrack != null) {
                MeicamTimelineVideoFilterAndAdjustClip fxClip = fxTrack.addFilterAndAdjustClip("timelineFilter", lFilterOtherFx.getInPoint(), lFilterOtherFx.getOutPoint() - lFilterOtherFx.getInPoint());
                fxClip.addAdjustTimelineFx(lFilterOtherFx.getType(), "timelineFilter", lFilterOtherFx.getDesc());
                setFilterFx(null);
            }
        }

        // setVideoResolution aligns the saved size through TimelineUtil and resizes the engine
        // timeline to it.
        setVideoResolution(lTimeline.getVideoResolution());
        setNvsRational(lTimeline.getNvsRational());
        setProjectId(lTimeline.getProjectId());
        setProjectName(lTimeline.getProjectName());
        setLastModifiedTime(lTimeline.getLastModifiedTime());
        setProjectDuring(lTimeline.getProjectDuring());
        setCoverImagePath(lTimeline.getCoverImagePath());
        setCoverAdditionImgPath(lTimeline.getCoverAdditionImgPath());
        Log.i(TAG, "recoverFromLocalData: getLastBackupTime:" + lTimeline.getLastBackupTime());
        setmLastBackupTime(lTimeline.getLastBackupTime());
        Log.i(TAG, "recoverFromLocalData: " + lTimeline.isFailUpload());
        setFailUpload(lTimeline.isFailUpload());
        setHasTrailer(lTimeline.isHasTrailer());
        setOriginProjectId(lTimeline.getOriginProjectId());
        setDuration(lTimeline.getDuration());

        setAddTitleTheme(lTimeline.isAddTitleTheme());

        setTitleThemeDuration(lTimeline.getTitleThemeDuration());

        setMakeRatio(lTimeline.getMakeRatio());

        //保存视频的配置
        setExportSettings(lTimeline.getExportSettings());
        setCurrentIndex(lTimeline.getCurrentIndex());

        setVersionCode(lTimeline.getVersionCode());

    }

    public boolean isAddTitleTheme() {
        return isAddTitleTheme;
    }

    public void setAddTitleTheme(boolean addTitleTheme) {
        isAddTitleTheme = addTitleTheme;
    }

    public long getTitleThemeDuration() {
        return titleThemeDuration;
    }

    public void setTitleThemeDuration(long titleThemeLength) {
        this.titleThemeDuration = titleThemeLength;
    }

    /**
     * Returns the resource's position in resourceList as a string, appending it first if absent.
     * With three entries, a new resource gets id "3" and lands at position 3; a resource already
     * at position 1 returns "1" without its id being touched. contains and indexOf rely on the
     * resource's equals. Null gives an empty string.
     */
    public String getPlaceId(MeicamResource resource) {
        if (resource == null) {
            return "";
        }

        if (resourceList.contains(resource)) {
            return String.valueOf(resourceList.indexOf(resource));
        } else {
            resource.setId(String.valueOf(resourceList.size()));
            resourceList.add(resource);
            return resource.getId();
        }
    }

    /**
     * Accepts 0..size. An index equal to size creates a new track bound to the engine timeline and
     * appends it, a smaller index returns the existing track, and anything above size or below 0
     * returns null. With two tracks, index 2 creates track 2, index 1 returns track 1, and index 3
     * fails.
     */
    public MeicamStickerCaptionTrack addStickCaptionTrack(int trackIndex) {
        if (trackIndex < 0) {
            return null;
        }
        NvsTimeline nvsTimeline = getObject();
        if (null == nvsTimeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        int size = stickerCaptionTrackList.size();
        if (trackIndex > size) {
            LogUtils.e("addStickCaptionTrack: trackIndex is bigger than trackSize。 trackIndex = " + trackIndex + "  trackSize = " + size);
            return null;
        }
        MeicamStickerCaptionTrack meicamStickerCaptionTrack;
        if (size == trackIndex) {
            meicamStickerCaptionTrack = new MeicamStickerCaptionTrack(nvsTimeline, trackIndex);
            stickerCaptionTrackList.add(meicamStickerCaptionTrack);

        } else {
            meicamStickerCaptionTrack = stickerCaptionTrackList.get(trackIndex);
        }
        return meicamStickerCaptionTrack;
    }

    public MeicamStickerCaptionTrack findStickCaptionTrack(int trackIndex) {

        if (!CommonUtils.isIndexAvailable(trackIndex, stickerCaptionTrackList)) {
            return null;
        }

        return stickerCaptionTrackList.get(trackIndex);
    }

    /**
     * A track is dropped only when it holds no clips. Before dropping, each later track's index is
     * lowered by one so indices keep matching positions: removing empty track 1 of tracks 0..3
     * renumbers tracks 2 and 3 to 1 and 2. The result is true for any valid index, whether or not
     * the track was removed.
     */
    public boolean removeStickCaptionTrack(int trackIndex) {

        if (!CommonUtils.isIndexAvailable(trackIndex, stickerCaptionTrackList)) {
            return false;
        }

        MeicamStickerCaptionTrack stickerCaptionTrack = stickerCaptionTrackList.get(trackIndex);

        if (stickerCaptionTrack.getClipCount() == 0) {
            for (int i = trackIndex + 1; i < stickerCaptionTrackList.size(); i++) {
                MeicamStickerCaptionTrack videoTrack = stickerCaptionTrackList.get(i);
                videoTrack.setIndex(videoTrack.getIndex() - 1);
            }
            stickerCaptionTrackList.remove(trackIndex);
        }
        return true;
    }

    /**
     * Deletes the engine watermark before adding, so only the new one remains. It then updates the
     * model watermark in place, or creates one, and returns it. Without an engine timeline nothing
     * changes and null is returned.
     */
    public MeicamWaterMark addWatermark(String filePath, int width, int height, int marginX, int marginY) {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        timeline.deleteWatermark();
        timeline.addWatermark(filePath, width, height, 1f, 1, marginX, marginY);
        if (null != waterMark) {
            waterMark.setDisplayWidth(width);
            waterMark.setDisplayHeight(height);
            waterMark.setWatermarkFilePath(filePath);
            waterMark.setMarginX(marginX);
            waterMark.setMarginY(marginY);
        } else {
            waterMark = new MeicamWaterMark(filePath, width, height, marginX, marginY);
        }

        return waterMark;
    }

    /**
     * The engine watermark is removed whenever a timeline exists, but the model is reset only when
     * isClear is true; with false, the model keeps its settings so addWatermark can restore them
     * later.
     */
    public void deleteWatermark(boolean isClear) {
        NvsTimeline timeline = getObject();
        if (null != timeline) {
            timeline.deleteWatermark();
        }
        if (isClear) {
            waterMark = new MeicamWaterMark(null, null);
        }
    }


    /**
     * The engine's current theme is removed before the new one is applied. On failure false is
     * returned and the theme field keeps its previous value. On success the theme model is
     * replaced and theme music gain is set to 1 on both channels.
     */
    public boolean applyTheme(String themeId) {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return false;
        }
        timeline.removeCurrentTheme();
        boolean result = timeline.applyTheme(themeId);
        if (!result) {
            return false;
        }
        theme = new MeicamTheme(themeId);
        timeline.setThemeMusicVolumeGain(1, 1);
        return true;
    }


    /**
     * Clears each track's clips from the last track to the first, then empties the list.
     */
    private void clearTimelineFxTrack() {
        int trackCount = getTimelineFxTrackCount();
        if (trackCount > 0) {
            for (int i = trackCount - 1; i >= 0; i--) {
                MeicamTimelineVideoFxTrack fxTrack = getTimelineEffectTrack(i);
                fxTrack.clearClip();
            }
        }
        timelineVideoFxTracks.clear();
    }

    /**
     * Removes entries from the end so the remaining indices stay valid during the loop, and each
     * removal also takes the effect out of the engine. The final clear empties the list even when
     * no engine timeline is attached and the per-index removals returned false.
     */
    public void clearTimelineFxClipList() {
        int fxClipCount = getTimelineFxClipCount();
        if (fxClipCount > 0) {
            for (int i = fxClipCount - 1; i >= 0; i--) {
                removeTimelineFxFromClipList(i);
            }
        }
        timelineVideoFxClips.clear();
    }


    /**
     * theme is cleared only when an engine timeline exists.
     */
    public void removeTheme() {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return;
        }
        timeline.removeCurrentTheme();
        theme = null;
    }

    /**
     * 设置主题风格的背景音乐音量为0，不影响工程中其他音频轨道的声音
     */
    public void setThemeQuiet() {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
        } else {
            if (theme != null) {
                String themePackageId = theme.getThemePackageId();
                if (!TextUtils.isEmpty(themePackageId)) {
                    timeline.setThemeMusicVolumeGain(0f, 0f);
                }
            }
        }
    }

    /**
     * 还原主题风格的背景音乐的音量为1
     */
    public void restoreThemeVolume() {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
        } else {
            if (theme != null) {
                String themePackageId = theme.getThemePackageId();
                if (!TextUtils.isEmpty(themePackageId)) {
                    timeline.setThemeMusicVolumeGain(1f, 1f);
                }
            }
        }
    }

    public MeicamTimelineVideoFxClip getTimelineFxFromClipList(int index) {
        if (CommonUtils.isIndexAvailable(index, timelineVideoFxClips)) {
            return timelineVideoFxClips.get(index);
        }
        return null;
    }

    public int getTimelineVideoFxClipCount() {
        return timelineVideoFxClips.size();
    }

    /**
     * The clip is taken out of the engine first, then removed from the list at its current
     * position there.
     */
    public boolean removeTimelineFxFromClipList(MeicamTimelineVideoFxClip fxClip) {
        NvsTimeline timeline = getObject();
        if (null == timeline || null == fxClip) {
            return false;
        }
        // The engine removal is attempted even when fxClip is not in the list; the result only
        // tells whether the list held it.
        timeline.removeTimelineVideoFx(fxClip.getObject());
        int index = timelineVideoFxClips.indexOf(fxClip);

        if (CommonUtils.isIndexAvailable(index, timelineVideoFxClips)) {
            timelineVideoFxClips.remove(index);
            return true;
        }
        return false;
    }

    /**
     * With an invalid index the error is logged and nothing is removed from the engine or the
     * list.
     */
    public boolean removeTimelineFxFromClipList(int index) {

        NvsTimeline timeline = getObject();
        if (null == timeline) {
            return false;
        }

        if (CommonUtils.isIndexAvailable(index, timelineVideoFxClips)) {
            MeicamTimelineVideoFxClip meicamTimelineVideoFxClip = timelineVideoFxClips.get(index);

            timeline.removeTimelineVideoFx(meicamTimelineVideoFxClip.getObject());
            timelineVideoFxClips.remove(index);
            return true;
        } else {
            LogUtils.e("index is invalid");
            return false;
        }
    }

    /**
     * clipType "builtin" adds a builtin effect named by fxId; any other non-empty type treats fxId
     * as a package id. The wrapper starts at intensity 1 and takes the list size as its index, so
     * with two entries the new one gets index 2. Returns null without an engine timeline, with an
     * empty clipType, or when the engine adds no effect; the log text mentions only the timeline.
     */
    public MeicamTimelineVideoFxClip addTimelineVideoFxInClipList(String clipType, long inPoint, long duration, String fxId) {

        NvsTimeline timeline = getObject();
        if (null == timeline || TextUtils.isEmpty(clipType)) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        NvsTimelineVideoFx videoFx;

        if ("builtin".equals(clipType)) {
            videoFx = timeline.addBuiltinTimelineVideoFx(inPoint, duration, fxId);
        } else {
            videoFx = timeline.addPackagedTimelineVideoFx(inPoint, duration, fxId);
        }

        if (null == videoFx) {
            return null;
        }
        if (timelineVideoFxClips == null) {
            timelineVideoFxClips = new ArrayList<>();
        }
        MeicamTimelineVideoFxClip meicamTimelineVideoFx = new MeicamTimelineVideoFxClip(videoFx, clipType, inPoint, duration, fxId);
        meicamTimelineVideoFx.setIntensity(1);
        meicamTimelineVideoFx.setIndex(timelineVideoFxClips.size());
        timelineVideoFxClips.add(meicamTimelineVideoFx);

        return meicamTimelineVideoFx;
    }

    /**
     * Creates the effect from the template clip's type, then copies the template's data onto it
     * with copyData; null when creation fails.
     */
    public MeicamTimelineVideoFxClip addTimelineVideoFxInClipList(MeicamTimelineVideoFxClip clip, long inPoint, long duration, String fxId) {
        MeicamTimelineVideoFxClip meicamTimelineVideoFxClip = addTimelineVideoFxInClipList(clip.getClipType(), inPoint, duration, fxId);
        if (null != meicamTimelineVideoFxClip) {
            meicamTimelineVideoFxClip.copyData(clip);
        }
        return meicamTimelineVideoFxClip;
    }


    /**
     * Always appends; the new track's index is the list size before the add.
     */
    public MeicamTimelineVideoFxTrack addTimelineFxTrack() {
        NvsTimeline nvsTimeline = getObject();
        if (null == nvsTimeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        if (timelineVideoFxTracks == null) {
            timelineVideoFxTracks = new ArrayList<>();
        }
        MeicamTimelineVideoFxTrack track = new MeicamTimelineVideoFxTrack(nvsTimeline, timelineVideoFxTracks.size());
        timelineVideoFxTracks.add(track);
        return track;
    }

    public MeicamTimelineVideoFxTrack getTimelineEffectTrack(int index) {
        if (CommonUtils.isIndexAvailable(index, timelineVideoFxTracks)) {
            return timelineVideoFxTracks.get(index);
        }
        return null;
    }

    /**
     * Reads filterAndAdjustTimelineTracks, the same list that getFilterAndAdjustTimelineTrack
     * uses.
     */
    public MeicamTimelineVideoFxTrack getTimelineFilterTrack(int index) {
        if (CommonUtils.isIndexAvailable(index, filterAndAdjustTimelineTracks)) {
            return filterAndAdjustTimelineTracks.get(index);
        }
        return null;
    }

    public int getTimelineFxTrackCount() {
        return null == timelineVideoFxTracks ? 0 : timelineVideoFxTracks.size();
    }

    public List<MeicamTimelineVideoFxTrack> getTimelineVideoFxTracks() {
        return timelineVideoFxTracks;
    }

    public int getTimelineFxClipCount() {
        return null == timelineVideoFxClips ? 0 : timelineVideoFxClips.size();
    }

    /**
     * Appends at the end by using the list size as the index.
     */
    public MeicamVideoTrack appendVideoTrack() {
        return appendVideoTrack(videoTrackList.size());
    }

    /**
     * Accepts 0..size. A track is created only when no existing wrapper reports that index: the
     * engine inserts a video track at that position, and the wrapper, indexed by the engine
     * track's own index, goes to the same list position. Returns null without an engine timeline,
     * for an out-of-range or taken index, or when the engine insert fails.
     */
    public MeicamVideoTrack appendVideoTrack(int trackIndex) {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        if (trackIndex < 0 || trackIndex > videoTrackList.size()) {
            return null;
        }
        if (canAddVideoTrack(trackIndex)) {
            NvsVideoTrack nvsVideoTrack = timeline.insertVideoTrack(trackIndex);
            if (null == nvsVideoTrack) {
                return null;
            }
            MeicamVideoTrack videoTrack = new MeicamVideoTrack(nvsVideoTrack, nvsVideoTrack.getIndex());
            videoTrackList.add(trackIndex, videoTrack);
            return videoTrack;
        }
        return null;
    }

    /**
     * Compares the index each wrapper reports, not list positions.
     */
    private boolean canAddVideoTrack(int trackIndex) {
        for (MeicamVideoTrack track : videoTrackList) {
            if (track.getIndex() == trackIndex) {
                return false;
            }
        }
        return true;
    }

    public MeicamVideoTrack getVideoTrack(int index) {
        if (!CommonUtils.isIndexAvailable(index, videoTrackList)) {
            return null;
        }

        return videoTrackList.get(index);
    }

    public MeicamStickerCaptionTrack getStickerCaptionTrack(int index) {
        if (!CommonUtils.isIndexAvailable(index, stickerCaptionTrackList)) {
            return null;
        }

        return stickerCaptionTrackList.get(index);
    }


    public int videoTrackCount() {
        return null == videoTrackList ? 0 : videoTrackList.size();
    }

    /**
     * The engine removal must succeed before the model changes. Then each later wrapper's index
     * drops by one and the wrapper at index is removed and returned: for tracks 0, 1 and 2,
     * removing 1 leaves the former track 2 with index 1.
     */
    public MeicamVideoTrack removeVideoTrack(int index) {

        NvsTimeline timeline = getObject();

        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        if (index < 0 || index > videoTrackList.size()) {
            return null;
        }

        if (timeline.removeVideoTrack(index)) {
            for (int i = index + 1; i < videoTrackList.size(); i++) {
                MeicamVideoTrack videoTrack = videoTrackList.get(i);
                videoTrack.setIndex(videoTrack.getIndex() - 1);
            }
            return videoTrackList.remove(index);
        }
        return null;
    }

    /**
     * Removes engine tracks from the highest index down so each remaining index stays valid, then
     * empties the model list.
     */
    public void clearVideoTrack() {

        NvsTimeline timeline = getObject();

        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return;
        }

        for (int i = timeline.videoTrackCount() - 1; i >= 0; i--) {
            timeline.removeVideoTrack(i);
        }

        videoTrackList.clear();
    }

    /**
     * Same reverse removal as clearVideoTrack, applied to the audio tracks.
     */
    public void clearAudioTrack() {

        NvsTimeline timeline = getObject();

        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return;
        }

        for (int i = timeline.audioTrackCount() - 1; i >= 0; i--) {
            timeline.removeAudioTrack(i);
        }

        audioTrackList.clear();
    }

    /**
     * Applies the filter to every clip of the video track at index through appendFilter, then
     * returns a model-only effect with no engine object, type timelineFilter, and out point equal
     * to the current timeline duration. The result is not stored here; callers pass it to
     * setFilterFx. Null without an engine timeline or when no track has that index.
     */
    public MeicamTimelineVideoFx buildTimelineFilter(String type, String desc, int index) {

        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        if (!CommonUtils.isIndexAvailable(index, videoTrackList)) {
            return null;
        }
        MeicamVideoTrack videoTrack = videoTrackList.get(index);
        int clipCount = videoTrack.getClipCount();

        for (int i = 0; i < clipCount; i++) {

            MeicamVideoClip videoClip = videoTrack.getVideoClip(i);
            videoClip.appendFilter(type, desc, true);
        }
        MeicamTimelineVideoFx meicamTimelineVideoFx = new MeicamTimelineVideoFx(null, type, "timelineFilter", desc);
        meicamTimelineVideoFx.setOutPoint(timeline.getDuration());
        return meicamTimelineVideoFx;
    }

    /**
     * Returns the cached adjust effect for id. On first use it adds a builtin effect over the
     * whole current duration, copies its filter intensity into the wrapper, sets its Video Mode
     * flag and caches it. A second call with the same id returns the same wrapper without touching
     * the engine, and the effect keeps the length it had when created.
     */
    public MeicamTimelineVideoFxClip getAdjustVideoFx(String id) {


        NvsTimeline timeline = getObject();

        if (TextUtils.isEmpty(id) || timeline == null) {
            LogUtils.e("param error: fxId or timeline is null");
            return null;
        }

        MeicamTimelineVideoFxClip fxVideoFx = adjustData.get(id);
        if (fxVideoFx != null) {
            return fxVideoFx;
        }

        NvsTimelineVideoFx fx = timeline.addBuiltinTimelineVideoFx(0, getDuration(), id);
        if (fx != null) {

            MeicamTimelineVideoFxClip temp = new MeicamTimelineVideoFxClip(fx, "builtin", 0, getDuration(), id);
            temp.setIntensity(fx.getFilterIntensity());
            fx.setBooleanVal("Video Mode", true);

            adjustData.put(id, temp);
            return temp;
        }

        return null;
    }

    /**
     * Unlike getAdjustVideoFx this only looks in adjustData, so it returns null until that id has
     * been created.
     */
    public Float getAdjustItemValue(String id, String fxName) {

        MeicamTimelineVideoFxClip fxVideoFx = findAdjustVideoFx(id);
        if (fxVideoFx == null) {
            return null;
        }
        return fxVideoFx.getFloatVal(fxName);
    }

    private MeicamTimelineVideoFxClip findAdjustVideoFx(String id) {
        NvsTimeline timeline = getObject();
        if (TextUtils.isEmpty(id) || timeline == null) {
            LogUtils.e("param error: fxId or timeline is null");
            return null;
        }
        return adjustData.get(id);
    }

    /**
     * Does nothing for an id that getAdjustVideoFx has not created yet.
     */
    public void setAdjustItemValue(String id, String fxName, float value) {

        MeicamTimelineVideoFxClip adjustVideoFx = findAdjustVideoFx(id);
        if (adjustVideoFx == null) {
            return;
        }
        adjustVideoFx.setFloatVal(fxName, value);

    }

    public MeicamAudioTrack appendAudioTrack() {
        return appendAudioTrack(audioTrackList.size());
    }

    /**
     * Same flow as appendVideoTrack, except that the only check before the engine insert is that
     * no existing wrapper reports the same index.
     */
    public MeicamAudioTrack appendAudioTrack(int trackIndex) {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        if (canAddAudioTrack(trackIndex)) {
            NvsAudioTrack nvsVideoTrack = timeline.insertAudioTrack(trackIndex);
            if (null == nvsVideoTrack) {
                return null;
            }
            MeicamAudioTrack audioTrack = new MeicamAudioTrack(nvsVideoTrack, nvsVideoTrack.getIndex());
            audioTrackList.add(trackIndex, audioTrack);
            return audioTrack;
        }
        return null;
    }

    private boolean canAddAudioTrack(int trackIndex) {
        for (MeicamAudioTrack track : audioTrackList) {
            if (track.getIndex() == trackIndex) {
                return false;
            }
        }
        return true;
    }


    public MeicamAudioTrack getAudioTrack(int index) {
        if (!CommonUtils.isIndexAvailable(index, audioTrackList)) {
            return null;
        }
        return audioTrackList.get(index);
    }

    public int getAudioTrackCount() {
        return audioTrackList.size();
    }

    /**
     * Mirrors removeVideoTrack: engine removal first, then later wrappers are renumbered down by
     * one and the wrapper at index is removed and returned.
     */
    public MeicamAudioTrack removeAudioTrack(int index) {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }

        if (index < 0 || index > audioTrackList.size()) {
            return null;
        }

        if (timeline.removeAudioTrack(index)) {
            for (int i = index + 1; i < audioTrackList.size(); i++) {
                MeicamAudioTrack videoTrack = audioTrackList.get(i);
                videoTrack.setIndex(videoTrack.getIndex() - 1);
            }
            return audioTrackList.remove(index);
        }

        return null;
    }

    /**
     * Reads the playhead position for this timeline from the shared streaming context. It returns
     * 0 when either the context or the engine timeline is missing, so callers cannot tell that
     * case from the start position.
     */
    public long getCurrentPosition() {

        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (null == context) {
            LogUtils.e("NvsStreamingContext is null!");
            return 0;
        }
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return 0;
        }

        return context.getTimelineCurrentPosition(timeline);
    }

    /**
     * Sets detection mode 8 on all clips, hands the compile configurations to the context and, for
     * resolution grade 256, sets the custom height. muteTimelineCompat runs just before the
     * compile call, so its trailer volume changes are in place when export starts. Returns false
     * without a context or engine timeline.
     */
    public boolean compileTimeline(NvsStreamingContext streamingContext, long startTime, long endTime, String videoPath,
                                   int videoResolutionGrade, int customHeight, int bitRateGrade, int flags, Hashtable<String, Object> configHashtable) {

        if (null == streamingContext) {
            return false;
        }

        if (null == getObject()) {
            return false;
        }

        changeARSenseMode(8);

        streamingContext.setCompileConfigurations(configHashtable);
        if (videoResolutionGrade == 256) {
            // The timeline resolution is only logged next to the custom height; only customHeight
            // reaches the context.
            NvsVideoResolution resolution = getVideoResolution();
            int timelineWidth = resolution.imageWidth;
            int timelineHeight = resolution.imageHeight;
            LogUtils.d(" timeline Width=" + timelineWidth + ", height = " + timelineHeight + ", customHeight = " + customHeight);
            streamingContext.setCustomCompileVideoHeight(customHeight);
        }
        muteTimelineCompat();
        return streamingContext.compileTimeline(getObject(), startTime, endTime, videoPath, videoResolutionGrade, bitRateGrade, flags);
    }

    /**
     * Acts only when hasTrailer is set and video track 0 is fully muted. It unmutes the track,
     * then mutes every clip except the last one, which gets gain 1: with four clips, clips 0 to 2
     * end at 0 and clip 3 at 1. These gains stay on the engine track after export.
     */
    private void muteTimelineCompat() {
        if (hasTrailer) {
            if (null != getObject()) {
                Log.i(TAG, " timeline contains tail clip");
                NvsVideoTrack videoTrack = getObject().getVideoTrackByIndex(0);
                if (null == videoTrack) {
                    return;
                }
                if (videoTrack.getVolumeGain().leftVolume == 0 && videoTrack.getVolumeGain().rightVolume == 0) {
                    //如果主轨道被静音，则需要打开尾片段的声音
                    videoTrack.setVolumeGain(1, 1);
                    Log.i(TAG, " main track is mute, set tail's voice open");
                    for (int i = 0; i < videoTrack.getClipCount(); i++) {
                        if (i == videoTrack.getClipCount() - 1) {
                            Log.i(TAG, "compileTimeline: find tail index " + i + " and set voice open ");
                            videoTrack.getClipByIndex(i).setVolumeGain(1, 1);
                        } else {
                            videoTrack.getClipByIndex(i).setVolumeGain(0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Because of the short-circuit &&, changeARSenseMode is called only when face shaping is on,
     * and 0x20 is added only if some clip actually switched mode. Bits 8 and 0x4000 are always
     * added to the caller's flags.
     */
    public boolean playBack(NvsStreamingContext streamingContext, long startTime, long endTime, int flags) {

        if (null == getObject()) {
            return false;
        }

        if (null == streamingContext) {
            return false;
        }
        if (EditorEngine.getInstance().isUseFaceShape() && changeARSenseMode(8)) {
            flags |= 0x20;
        }

        flags |= 8;
        flags |= 0x4000;
        return streamingContext.playbackTimeline(getObject(), startTime, endTime, 1, false, flags);
    }

    public boolean playBack(NvsStreamingContext streamingContext, long startTime, long endTime) {
        return playBack(streamingContext, startTime, endTime, 0);
    }

    /**
     * Calls setDetectionMode on every clip of every video track and returns true if at least one
     * call returned true; false when there are no video tracks.
     */
    public boolean changeARSenseMode(int mode) {
        boolean result = false;
        int count = videoTrackCount();
        if (count <= 0) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            MeicamVideoTrack videoTrack = getVideoTrack(i);
            int clipCount = videoTrack.getClipCount();
            if (clipCount > 0) {
                for (int index = 0; index < clipCount; index++) {
                    MeicamVideoClip videoClip = videoTrack.getVideoClip(index);
                    if (videoClip.setDetectionMode(mode)) {
                        result = true;
                    }
                }
            }
        }
        return result;

    }

    /**
     * Passes uuid and ratio to the context for this timeline; false when the context or the engine
     * timeline is missing.
     */
    public boolean exportTemplateInfo(NvsStreamingContext streamingContext, String uuid, int ratio) {

        if (null == streamingContext) {
            LogUtils.e("streamingContext is null");
            return false;
        }
        if (null == getObject()) {
            LogUtils.e("timeline is null");
            return false;
        }
        return streamingContext.exportTemplateInfo(uuid, getObject(), ratio);
    }


    /**
     * Two overloads cover the two live window types; each needs context, timeline and window to be
     * non-null.
     */
    public boolean connectToLiveWindow(NvsStreamingContext streamingContext, NvsLiveWindowExt liveWindow) {
        if (streamingContext != null && getObject() != null && liveWindow != null) {
            return streamingContext.connectTimelineWithLiveWindowExt(getObject(), liveWindow);
        }
        return false;
    }

    public boolean connectToLiveWindow(NvsStreamingContext streamingContext, NvsLiveWindow liveWindow) {
        if (streamingContext != null && getObject() != null && liveWindow != null) {
            return streamingContext.connectTimelineWithLiveWindow(getObject(), liveWindow);
        }
        return false;
    }

    /**
     * Default flags are 6, plus 0x10 when face shaping is on and some clip switches to detection
     * mode 16. A positive seekShowMode is ORed in, while zero or a negative value replaces the
     * whole set and drops those defaults: seekShowMode 1 gives 7, seekShowMode 0 gives 0.
     */
    public boolean seekTimeline(NvsStreamingContext streamingContext, long frame, int seekShowMode) {
        if (null == getObject()) {
            return false;
        }

        if (null == streamingContext) {
            return false;
        }

        int flag = 6;
        if (EditorEngine.getInstance().isUseFaceShape() && changeARSenseMode(16)) {
            flag |= 0x10;
        }

        if (seekShowMode > 0) {
            flag |= seekShowMode;
        } else {
            flag = seekShowMode;
        }
        return streamingContext.seekTimeline(getObject(), frame, 1, flag);
    }

    /**
     * Delegates with flag 0.
     */
    public Bitmap grabImageFromTimeline(NvsStreamingContext streamingContext, long frame, NvsRational videoRatio) {

        return grabImageFromTimeline(streamingContext, frame, videoRatio, 0);
    }

    public Bitmap grabImageFromTimeline(NvsStreamingContext streamingContext, long frame, NvsRational videoRatio, int flag) {
        if (null == streamingContext) {
            LogUtils.e("streamingContext is null");
            return null;
        }

        if (null == getObject()) {
            LogUtils.e("NvsTimeline is null");
            return null;
        }
        return streamingContext.grabImageFromTimeline(getObject(), frame, videoRatio, flag);
    }

    /**
     * 相对于grabImageFromTimeline方法，grabImageFromTimelineAsync方法调用时只需要设置回调即可，结果在回调中返回
     */
    public boolean grabImageFromTimelineAsync(NvsStreamingContext streamingContext, long frame, NvsRational videoRatio, int grabImageFlags) {
        if (null == streamingContext) {
            LogUtils.e("streamingContext is null");
            return false;
        }

        if (null == getObject()) {
            LogUtils.e("NvsTimeline is null");
            return false;
        }
        // The grabber callback is registered before the request so that the result can be
        // delivered to it.
        EngineCallbackManager.get().setImageGrabberCallback();
        return streamingContext.grabImageFromTimelineAsync(getObject(), frame, videoRatio, grabImageFlags);
    }

    /**
     * Removes this model's engine timeline from the given context; the model keeps its reference
     * to it.
     */
    public boolean removeTimeline(NvsStreamingContext streamingContext) {
        return streamingContext.removeTimeline(getObject());
    }

    /**
     * Scans tracks in order and the clips of each track in order, returning the first compound
     * caption; getFirstAnimatedSticker and getFirstCaption use the same scan for their types.
     */
    public MeicamCompoundCaptionClip getFirstCompoundCaption() {
        int count = getStickerCaptionTrackCount();
        for (int i = 0; i < count; i++) {
            MeicamStickerCaptionTrack stickerCaptionTrack = findStickCaptionTrack(i);
            if (stickerCaptionTrack != null) {
                int countChild = stickerCaptionTrack.getClipCount();
                for (int child = 0; child < countChild; child++) {
                    ClipInfo<?> clipInfo = stickerCaptionTrack.getCaptionStickerClip(child);
                    if (clipInfo instanceof MeicamCompoundCaptionClip) {
                        return (MeicamCompoundCaptionClip) clipInfo;
                    }
                }
            }
        }
        return null;
    }

    public MeicamStickerClip getFirstAnimatedSticker() {
        int count = getStickerCaptionTrackCount();
        for (int i = 0; i < count; i++) {
            MeicamStickerCaptionTrack stickerCaptionTrack = findStickCaptionTrack(i);
            if (stickerCaptionTrack != null) {
                int countChild = stickerCaptionTrack.getClipCount();
                for (int child = 0; child < countChild; child++) {
                    ClipInfo<?> clipInfo = stickerCaptionTrack.getCaptionStickerClip(child);
                    if (clipInfo instanceof MeicamStickerClip) {
                        return (MeicamStickerClip) clipInfo;
                    }
                }
            }
        }
        return null;
    }

    public MeicamCaptionClip getFirstCaption() {
        int count = getStickerCaptionTrackCount();
        for (int i = 0; i < count; i++) {
            MeicamStickerCaptionTrack stickerCaptionTrack = findStickCaptionTrack(i);
            if (stickerCaptionTrack != null) {
                int countChild = stickerCaptionTrack.getClipCount();
                for (int child = 0; child < countChild; child++) {
                    ClipInfo<?> clipInfo = stickerCaptionTrack.getCaptionStickerClip(child);
                    if (clipInfo instanceof MeicamCaptionClip) {
                        return (MeicamCaptionClip) clipInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds the given caption by identity and returns the next caption after it on the same track,
     * skipping stickers in between. canGet resets for each track and is set only when the match is
     * not the track's last clip, so a caption at the end of its track gives null rather than one
     * on the next track. For a track of caption A, sticker, caption B, the next caption after A is
     * B.
     */
    public MeicamCaptionClip getNextCaption(MeicamCaptionClip meicamCaptionClip) {
        int count = getStickerCaptionTrackCount();
        for (int i = 0; i < count; i++) {
            MeicamStickerCaptionTrack stickerCaptionTrack = findStickCaptionTrack(i);
            if (stickerCaptionTrack != null) {
                int countChild = stickerCaptionTrack.getClipCount();
                boolean canGet = false;
                for (int child = 0; child < countChild; child++) {
                    ClipInfo<?> clipInfo = stickerCaptionTrack.getCaptionStickerClip(child);
                    if (clipInfo instanceof MeicamCaptionClip) {
                        if (clipInfo == meicamCaptionClip && child != countChild - 1) {
                            canGet = true;
                        } else if (canGet) {
                            return (MeicamCaptionClip) clipInfo;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes the engine timeline from the singleton streaming context; the model still holds the
     * object afterwards.
     */
    public void release() {
        NvsTimeline timeline = getObject();
        if (timeline == null) {
            LogUtils.e("timeline is null");
            return;
        }

        NvsStreamingContext.getInstance().removeTimeline(timeline);
    }

    /**
     * Attachments live on the engine timeline, so without one setAttachment does nothing and
     * getAttachment returns null.
     */
    public void setAttachment(String key, Object ext) {
        if (null != getObject()) {
            getObject().setAttachment(key, ext);
        }
    }

    public Object getAttachment(String key) {
        if (null != getObject()) {
            return getObject().getAttachment(key);
        }
        return null;
    }


    public String getCoverAdditionImgPath() {
        return mCoverAdditionImgPath;
    }

    public void setCoverAdditionImgPath(String mCoverAdditionImgPath) {
        this.mCoverAdditionImgPath = mCoverAdditionImgPath;
    }

    public void setmLastBackupTime(String lastBackupTime) {
        mLastBackupTime = lastBackupTime;
    }

    public void setNewDraft(boolean newDraft) {
        isNewDraft = newDraft;
    }

    /**
     * 插入封面
     */
    public void appendCover(String coveredImgPath) {
        NvsTimeline originNvsTimeline = getObject();
        NvsVideoResolution videoEditRes = originNvsTimeline.getVideoRes();
        NvsRational videoFps = originNvsTimeline.getVideoFps();
        NvsAudioResolution audioEditRes = originNvsTimeline.getAudioRes();
        // The new outer timeline copies the original's video resolution, frame rate and audio
        // resolution.
        NvsTimeline nvsTimelineInstance = NvsStreamingContext.getInstance().createTimeline(videoEditRes, videoFps, audioEditRes);
        NvsVideoTrack nvsVideoTrack = nvsTimelineInstance.appendVideoTrack();
        // The cover image runs from 0 for 100000 timeline units with image motion turned off.
        long show_time = 100000L;
        NvsVideoClip clipCover = nvsVideoTrack.appendClip(coveredImgPath, 0, show_time);
        if (null != clipCover) {
            clipCover.setImageMotionAnimationEnabled(false);
        }
        // The original timeline is appended after the cover as a nested timeline clip, and
        // transition 0 is set to null so the cover cuts straight into it.
        nvsVideoTrack.appendTimelineClip(originNvsTimeline);
        nvsVideoTrack.setBuiltinTransition(0, null);
        // Only the engine object is swapped; the model's track lists still wrap tracks of the
        // original timeline, which now sits inside the nested clip.
        this.setObject(nvsTimelineInstance);
    }

    /**
     * 设置背景音乐音量
     */
    public void setBGM(float volume) {
        // With no audio tracks the volume goes to the theme music gain on both channels. Otherwise
        // every clip of the first audio track that has clips gets the volume and the method
        // returns, so later tracks keep their own volumes.
        if (getAudioTrackList() == null || getAudioTrackList().isEmpty()) {
            NvsVolume nvsTimelineVolume = getObject().getThemeMusicVolumeGain();
            if (null != nvsTimelineVolume) {
                nvsTimelineVolume.rightVolume = volume;
                nvsTimelineVolume.leftVolume = volume;
                getObject().setThemeMusicVolumeGain(volume, volume);
            }
        } else {
            if (getAudioTrackList() != null) {
                for (MeicamAudioTrack meicamAudioTrack : getAudioTrackList()) {
                    if (meicamAudioTrack.getClipCount() <= 0) {
                        continue;
                    } else {
                        for (MeicamAudioClip meicamAudioClip : meicamAudioTrack.getAudioClipList()) {
                            meicamAudioClip.setVolume(volume);
                        }

                        return;
                    }
                }
            }
        }
    }

    /**
     * Reads back what setBGM writes: the volume of the first clip on the first non-empty audio
     * track, else the left theme music gain, else 0.
     */
    public float getBGM() {
        MeicamAudioTrack setAudioTrack = null;

        if (getAudioTrackList() != null && getAudioTrackList().size() > 0) {
            for (MeicamAudioTrack meicamAudioTrack : getAudioTrackList()) {
                if (meicamAudioTrack.getClipCount() <= 0) {
                    continue;
                } else {
                    setAudioTrack = meicamAudioTrack;
                    break;
                }
            }
        }
        if (setAudioTrack != null) {
            return setAudioTrack.getAudioClipList().get(0).getVolume();
        } else {
            NvsVolume nvsTimelineVolume = getObject().getThemeMusicVolumeGain();
            if (null != nvsTimelineVolume) {
                return nvsTimelineVolume.leftVolume;
            }
        }
        return 0;
    }

    /**
     * Refreshes the cached resolution and frame rate from the engine; needs an attached timeline.
     */
    private void loadDataByObject() {
        nvsVideoResolution = getObject().getVideoRes();
        nvsRational = getObject().getVideoFps();
    }

    /**
     * Empties the engine timeline and the matching model lists in one pass: video and audio
     * tracks, captions and stickers, effect tracks, free effects, filter-and-adjust tracks and the
     * theme. recoverTimeline calls it before replaying another model. adjustData, the watermark
     * and the legacy filter are left as they are.
     */
    private void clear() {
        clearVideoTrack();
        clearAudioTrack();
        clearCaptionSticker();
        clearTimelineFxTrack();
        clearTimelineFxClipList();
        clearTimelineFilterAndAdjustTrack();
        removeTheme();
    }

    /**
     * Each remove call returns the next item, and that return value drives these loops.
     */
    private void clearCaptionSticker() {
        NvsTimeline timeline = getObject();
        if (null == timeline) {
            LogUtils.e("nvsTimeline is null");
            return;
        }
        for (NvsTimelineAnimatedSticker sticker = timeline.getFirstAnimatedSticker(); sticker != null; ) {
            sticker = timeline.removeAnimatedSticker(sticker);
        }
        for (NvsTimelineCompoundCaption caption = timeline.getFirstCompoundCaption(); caption != null; ) {
            caption = timeline.removeCompoundCaption(caption);
        }
        for (NvsTimelineCaption caption = timeline.getFirstCaption(); caption != null; ) {
            int capCategory = caption.getCategory();
            LogUtils.e("capCategory = " + capCategory);
            int roleTheme = caption.getRoleInTheme();
            // Captions with category 2 and a non-zero theme role are stepped over with
            // getNextCaption and stay in the engine; all other captions are removed.
            if (capCategory != 2 || roleTheme == 0) {
                caption = timeline.removeCaption(caption);
            } else {
                caption = timeline.getNextCaption(caption);
            }
        }
        if (null != stickerCaptionTrackList) {
            stickerCaptionTrackList.clear();
        }
    }

    //滤镜调节轨道
    public MeicamTimelineVideoFxTrack addFilterAndAdjustTrack(int trackIndex) {
        if (trackIndex < 0) {
            return null;
        }
        NvsTimeline nvsTimeline = getObject();
        if (null == nvsTimeline) {
            LogUtils.e("nvsTimeline is null");
            return null;
        }
        int size = filterAndAdjustTimelineTracks.size();
        if (trackIndex > size) {
            LogUtils.e("addTimelineFxTrack: trackIndex is bigger than trackSize。 trackIndex = " + trackIndex + "  trackSize = " + size);
            return null;
        }
        MeicamTimelineVideoFxTrack meicamStickerCaptionTrack;
        if (size == trackIndex) {
            meicamStickerCaptionTrack = new MeicamTimelineVideoFxTrack(nvsTimeline, filterAndAdjustTimelineTracks.size(), "timelineFilterAdjust");
            filterAndAdjustTimelineTracks.add(meicamStickerCaptionTrack);
        } else {
            meicamStickerCaptionTrack = filterAndAdjustTimelineTracks.get(trackIndex);
        }
        return meicamStickerCaptionTrack;
    }

    /**
     * Clears each track's clips from last to first, then empties the list.
     */
    private void clearTimelineFilterAndAdjustTrack() {
        int trackCount = getFilterAndAdjustTimelineTracksCount();
        if (trackCount > 0) {
            for (int i = trackCount - 1; i >= 0; i--) {
                MeicamTimelineVideoFxTrack fxTrack = getFilterAndAdjustTimelineTrack(i);
                fxTrack.clearClip();
            }
        }
        filterAndAdjustTimelineTracks.clear();
    }

    public MeicamTimelineVideoFxTrack getFilterAndAdjustTimelineTrack(int index) {
        if (CommonUtils.isIndexAvailable(index, filterAndAdjustTimelineTracks)) {
            return filterAndAdjustTimelineTracks.get(index);
        }
        return null;
    }

    public int getFilterAndAdjustTimelineTracksCount() {
        return null == filterAndAdjustTimelineTracks ? 0 : filterAndAdjustTimelineTracks.size();
    }


    /**
     * Creates a MeicamTimeline in one of five ways chosen by buildType: a blank timeline, a saved
     * draft, a replay of another model into editTimeline, an engine template, or an existing
     * engine timeline read into models. Setters return the builder for chaining, and each mode
     * reads only the fields it needs. build returns null for any other type.
     */
    public static class TimelineBuilder {

        @Retention(RetentionPolicy.SOURCE)
        public @interface BuildType {
        }

        public static final int BUILD_NORMAL = 0; //普通
        public static final int BUILD_FORM_DRAFT = 1;  // 从草稿创建
        public static final int BUILD_FORM_TIMELINE = 2; // 从工程创建
        public static final int BUILD_FORM_TEMPLATE = 4; // 从模板创建
        public static final int BUILD_FROM_NVS_TIMELINE = 5;

        private NvsRational nvsRational;
        private NvsVideoResolution videoResolution;
        private String mDraftDir = "";
        private NvsStreamingContext streamingContext;
        private int buildType;
        private LTimelineData lTimelineData;
        private MeicamTimeline timelineData;

        private MeicamTimeline editTimeline;

        private AftTimeLine mAftTimeline;

        private String templateId;

        private List<NvsStreamingContext.templateFootageInfo> templateFootAgeInfoList;

        public TimelineBuilder(NvsStreamingContext streamingContext, @BuildType int buildType) {
            this.streamingContext = streamingContext;
            this.buildType = buildType;
        }

        public TimelineBuilder setVideoResolution(NvsVideoResolution videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public TimelineBuilder setNvsRational(NvsRational nvsRational) {
            this.nvsRational = nvsRational;
            return this;
        }

        /**
         * 旧版草稿单独设置
         */
        public TimelineBuilder setDraftData(LTimelineData lTimeline) {
            this.lTimelineData = lTimeline;
            return this;
        }

        public TimelineBuilder setNewDraftData(AftTimeLine lTimeline) {
            this.mAftTimeline = lTimeline;
            return this;
        }

        public TimelineBuilder setDraftDir(String draftDir) {
            this.mDraftDir = draftDir;
            return this;
        }

        /**
         * 如果有之前的工程的配置需要加载的话 可设置timelineData
         */
        public TimelineBuilder setTimelineData(MeicamTimeline timelineData) {
            this.timelineData = timelineData;
            return this;
        }

        /**
         * 现有的编辑timeline 可不设置
         */
        public TimelineBuilder setEditTimeline(MeicamTimeline editTimeline) {
            this.editTimeline = editTimeline;
            return this;
        }

        public TimelineBuilder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public TimelineBuilder setTemplateFootageInfo(List<NvsStreamingContext.templateFootageInfo> templateFootAgeInfoList) {
            this.templateFootAgeInfoList = templateFootAgeInfoList;
            return this;
        }

        /**
         * Template builds also take the template id as their project id.
         */
        public MeicamTimeline build() {
            MeicamTimeline timeline = null;
            switch (buildType) {
                case BUILD_NORMAL:
                    timeline = buildNormal();
                    break;
                case BUILD_FORM_DRAFT:
                    timeline = buildFromDraft();
                    break;
                case BUILD_FORM_TIMELINE:
                    timeline = buildFromTimeline();
                    break;
                case BUILD_FORM_TEMPLATE:
                    timeline = buildFromTemplate();
                    if (timeline != null) {
                        timeline.setProjectId(templateId);
                    }
                    break;
                case BUILD_FROM_NVS_TIMELINE:
                    timeline = buildFromNvsTimeline();
                    break;
            }
            return timeline;
        }

        /**
         * Without a rational the timeline gets 30/1.
         */
        private MeicamTimeline buildNormal() {
            if (null == nvsRational) {
                return createTimeline(videoResolution, streamingContext);
            } else {
                return createTimeline(videoResolution, nvsRational, streamingContext);
            }
        }


        /**
         * Uses the draft from setNewDraftData and the directory from setDraftDir, which starts as
         * an empty string.
         */
        private MeicamTimeline buildFromDraft() {

            return recoverTimeline(mAftTimeline, streamingContext, mDraftDir);
        }

        /**
         * Replays timelineData into editTimeline; if either is missing, editTimeline is returned
         * as it is, possibly null.
         */
        private MeicamTimeline buildFromTimeline() {
            return recoverTimeline(timelineData);
        }

        /**
         * The engine creates the timeline from templateId and the footage info, and
         * loadTimelineFromObject builds the model lists from it. A null context or failed creation
         * gives null, which loadTimelineFromObject ignores.
         */
        private MeicamTimeline buildFromTemplate() {
            MeicamTimeline timeline = createTimeline(streamingContext, templateId, templateFootAgeInfoList);
            loadTimelineFromObject(timeline);
            return timeline;
        }

        /**
         * Expects timelineData to already wrap an engine timeline. Its lists are appended to in
         * place, so they should start empty, and the same object is returned.
         */
        public MeicamTimeline buildFromNvsTimeline() {
            loadTimelineFromObject(timelineData);
            return timelineData;
        }

        /**
         * Reads the engine timeline into model objects: resolution and frame rate, video tracks
         * with clips, audio tracks with clips, then captions, compound captions and stickers
         * placed on sticker/caption tracks by Z value, and last the adjust effects. The three
         * caption and sticker passes share one track list, so tracks created by an earlier pass
         * are reused by later ones.
         */
        public void loadTimelineFromObject(MeicamTimeline meicamTimeline) {

            if (null == meicamTimeline) return;

            meicamTimeline.loadDataByObject();
            addMeicamTimelineVideoClipByTemplate(meicamTimeline);
            addMeicamTimelineAudioClipByTemplate(meicamTimeline);
            addMeicamTimelineCaptionByTemplate(meicamTimeline);
            addMeicamTimelineCompoundCaptionByTemplate(meicamTimeline);
            addMeicamTimelineStickerByTemplate(meicamTimeline);
            setMeicamTimelineAdjustByTemplate(meicamTimeline);
        }

        /**
         * For each adjust key, getAdjustVideoFx creates the builtin effect if it is not cached
         * yet, so every effect in the map the engine can add exists afterwards. Its parameter is
         * then rewritten with its own value, or with the key's default when that value is invalid.
         */
        private void setMeicamTimelineAdjustByTemplate(MeicamTimeline meicamTimeline) {
            Map<String, String> keyToAdjustFxMap = NvsConstants.getKeyToAdjustFxMap();
            Set<Map.Entry<String, String>> entries = keyToAdjustFxMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                MeicamTimelineVideoFxClip fx = meicamTimeline.getAdjustVideoFx(entry.getValue());
                Float value;
                if (fx != null) {
                    value = fx.getFloatVal(entry.getKey());
                    value = NvsConstants.getAdjustDefaultValueIfNotValid(entry.getKey(), value);
                } else {
                    value = NvsConstants.getAdjustDefaultValueIfNotValid(entry.getKey(), null);
                }
                if (fx != null) {
                    fx.setFloatVal(entry.getKey(), value);
                }
            }
        }

        /**
         * Wraps each engine video track and each of its clips. A clip whose file path is one of
         * two fixed asset paths is typed holder; otherwise engine video type 1 gives image and
         * anything else video. Each clip stores its engine index and the track position i as its
         * track index, then loads the rest of its state from the engine object.
         */
        private void addMeicamTimelineVideoClipByTemplate(MeicamTimeline meicamTimeline) {

            NvsTimeline timeline = meicamTimeline.getObject();
            int videoTrackCount = timeline.videoTrackCount();
            for (int i = 0; i < videoTrackCount; i++) {
                NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(i);
                if (videoTrack != null) {
                    MeicamVideoTrack meicamVideoTrack = new MeicamVideoTrack(videoTrack, videoTrack.getIndex());
                    meicamVideoTrack.setObject(videoTrack);
                    meicamTimeline.getVideoTrackList().add(meicamVideoTrack);
                    for (int j = 0; j < videoTrack.getClipCount(); j++) {
                        NvsVideoClip nvsVideoClip = videoTrack.getClipByIndex(j);
                        String videoType = nvsVideoClip.getFilePath();

                        if ("assets:/black.png".equals(videoType) || "assets:/9d388abb-ab09-4b9f-953e-daba77e9037a.png".equals(videoType)) {
                            videoType = "holder";
                        } else {
                            if (nvsVideoClip.getVideoType() == 1) {
                                videoType = "image";
                            } else {
                                videoType = "video";
                            }
                        }
                        MeicamVideoClip meicamVideoClip = new MeicamVideoClip(nvsVideoClip, videoType);
                        meicamVideoClip.outPoint = nvsVideoClip.getOutPoint();
                        meicamVideoClip.setObject(nvsVideoClip);
                        meicamVideoClip.setIndex(nvsVideoClip.getIndex());
                        Log.i(TAG, "addMeicamTimelineVideoClipByTemplate: setTrackIndex:" + j);
                        meicamVideoClip.setTrackIndex(i);
                        meicamVideoClip.loadDataFromObject();
                        meicamVideoTrack.getVideoClipList().add(meicamVideoClip);
                    }

                }
            }
        }

        /**
         * Wraps each engine audio track and hands its clips to addAudioClip in engine order.
         */
        private void addMeicamTimelineAudioClipByTemplate(MeicamTimeline meicamTimeline) {
            NvsTimeline timeline = meicamTimeline.getObject();
            int audioTrackCount = timeline.audioTrackCount();
            for (int i = 0; i < audioTrackCount; i++) {
                NvsAudioTrack audioTrack = timeline.getAudioTrackByIndex(i);
                if (audioTrack != null) {
                    MeicamAudioTrack meicamAudioTrack = new MeicamAudioTrack(audioTrack, audioTrack.getIndex());
                    meicamAudioTrack.setObject(audioTrack);
                    meicamTimeline.getAudioTrackList().add(meicamAudioTrack);
                    for (int j = 0; j < audioTrack.getClipCount(); j++) {
                        NvsAudioClip nvsAudioClip = audioTrack.getClipByIndex(j);
                        meicamAudioTrack.addAudioClip(nvsAudioClip);
                    }
                }
            }
        }

        private void addMeicamTimelineVideoFxByTemplate(MeicamTimeline meicamTimeline) {

            NvsTimeline timeline = meicamTimeline.getObject();
            NvsTimelineVideoFx videoFx1 = timeline.getFirstTimelineVideoFx();
            while (videoFx1 != null) {
                while (meicamTimeline.getTimelineFxTrackCount() < videoFx1.getZValue() + 1) {
                    int needTrackIndex = meicamTimeline.getTimelineFxTrackCount();
                    Log.i(TAG, "addMeicamTimelineVideoFxByTemplate : add trackIndex:" + needTrackIndex);
                    meicamTimeline.addTimelineFxTrack();
                }

                int needTrackIndex = (int) videoFx1.getZValue();
                String timelineVideoFxPackageId = videoFx1.getTimelineVideoFxPackageId();
                if (!TextUtils.isEmpty(timelineVideoFxPackageId)) {
                    MeicamTimelineVideoFxTrack timelineVideoFxTrack = meicamTimeline.getTimelineFilterTrack(needTrackIndex);
                    timelineVideoFxTrack.addClip(videoFx1);

                }
                videoFx1 = timeline.getNextTimelineVideoFx(videoFx1);
            }
        }

        /**
         * For each animated sticker, tracks are added until one exists at its Z value, then the
         * wrapped sticker is appended straight to that track's clip list rather than through the
         * track's add methods. A sticker at Z value 2 on a timeline with no tracks creates tracks
         * 0, 1 and 2 and lands on track 2.
         */
        private void addMeicamTimelineStickerByTemplate(MeicamTimeline meicamTimeline) {

            NvsTimeline timeline = meicamTimeline.getObject();
            NvsTimelineAnimatedSticker animatedSticker = timeline.getFirstAnimatedSticker();

            while (animatedSticker != null) {
                while (meicamTimeline.getStickerCaptionTrackCount() < animatedSticker.getZValue() + 1) {
                    int trackIndex = meicamTimeline.getStickerCaptionTrackCount();
                    Log.i(TAG, "loadTimelineFromTemplate: trackIndex:" + trackIndex);
                    meicamTimeline.addStickCaptionTrack(trackIndex);

                }
                int needTrackIndex = (int) animatedSticker.getZValue();
                Log.i(TAG, "addMeicamTimelineCompoundCaptionByTemplate: create needTrackIndex:" + needTrackIndex);
                MeicamStickerCaptionTrack stickerCaptionTrack = meicamTimeline.getStickerCaptionTrack(needTrackIndex);
                List<ClipInfo<?>> clipInfoList = stickerCaptionTrack.getClipInfoList();
                clipInfoList.add(createStickerClip(animatedSticker));
                animatedSticker = timeline.getNextAnimatedSticker(animatedSticker);

            }
            Log.i(TAG, "loadTimelineFromTemplate: timeline track count :" + meicamTimeline.getStickerCaptionTrackCount());


        }

        /**
         * Places compound captions by Z value, the same way as the sticker pass.
         */
        private void addMeicamTimelineCompoundCaptionByTemplate(MeicamTimeline meicamTimeline) {

            NvsTimeline timeline = meicamTimeline.getObject();
            NvsTimelineCompoundCaption timelineCompoundCaption = timeline.getFirstCompoundCaption();

            while (timelineCompoundCaption != null) {
                Log.i(TAG, "loadTimelineFromTemplate: timelineCompoundCaption:" + timelineCompoundCaption.getInPoint() + " " + timelineCompoundCaption.getOutPoint() + " " + timelineCompoundCaption.getZValue());

                while (meicamTimeline.getStickerCaptionTrackCount() < timelineCompoundCaption.getZValue() + 1) {
                    int trackIndex = meicamTimeline.getStickerCaptionTrackCount();
                    Log.i(TAG, "loadTimelineFromTemplate: trackIndex:" + trackIndex);
                    meicamTimeline.addStickCaptionTrack(trackIndex);

                }
                int needTrackIndex = (int) timelineCompoundCaption.getZValue();
                Log.i(TAG, "addMeicamTimelineCompoundCaptionByTemplate: create needTrackIndex:" + needTrackIndex);
                MeicamStickerCaptionTrack stickerCaptionTrack = meicamTimeline.getStickerCaptionTrack(needTrackIndex);
                List<ClipInfo<?>> clipInfoList = stickerCaptionTrack.getClipInfoList();
                clipInfoList.add(createCompoundCaptionClip(timelineCompoundCaption));
                timelineCompoundCaption = timeline.getNextCaption(timelineCompoundCaption);

            }


        }

        /**
         * Places plain captions by Z value, the same way; the early return on no captions only
         * skips the loop.
         */
        private void addMeicamTimelineCaptionByTemplate(MeicamTimeline meicamTimeline) {

            NvsTimeline timeline = meicamTimeline.getObject();
            NvsTimelineCaption timelineCaption = timeline.getFirstCaption();
            if (timelineCaption == null) {
                return;
            }
            while (timelineCaption != null) {
                Log.i(TAG, "loadTimelineFromTemplate: timelineCaption:" + timelineCaption.getInPoint() + " " + timelineCaption.getOutPoint() + " " + timelineCaption.getZValue());

                while (meicamTimeline.getStickerCaptionTrackCount() < timelineCaption.getZValue() + 1) {
                    int trackIndex = meicamTimeline.getStickerCaptionTrackCount();
                    Log.i(TAG, "loadTimelineFromTemplate: trackIndex:" + trackIndex);
                    meicamTimeline.addStickCaptionTrack(trackIndex);
                }
                int needTrackIndex = (int) timelineCaption.getZValue();
                MeicamStickerCaptionTrack stickerCaptionTrack = meicamTimeline.getStickerCaptionTrack(needTrackIndex);
                List<ClipInfo<?>> clipInfoList = stickerCaptionTrack.getClipInfoList();
                clipInfoList.add(createCaptionClip(timelineCaption));
                timelineCaption = timeline.getNextCaption(timelineCaption);

            }
        }

        /**
         * The Z value is kept and also used as the track index, matching where the caller puts the
         * clip; the remaining state is then loaded from the engine caption.
         */
        private MeicamCaptionClip createCaptionClip(NvsTimelineCaption timelineCaption) {
            MeicamCaptionClip clip = new MeicamCaptionClip(timelineCaption, timelineCaption.getText(),
                    timelineCaption.getInPoint(), timelineCaption.getOutPoint());
            clip.setZValue(timelineCaption.getZValue());
            clip.setTrackIndex((int) timelineCaption.getZValue());
            clip.loadDataFromObject();
            return clip;
        }


        private MeicamCompoundCaptionClip createCompoundCaptionClip(NvsTimelineCompoundCaption timelineCompoundCaption) {

            MeicamCompoundCaptionClip clip = new MeicamCompoundCaptionClip(timelineCompoundCaption,
                    timelineCompoundCaption.getInPoint(), timelineCompoundCaption.getOutPoint(),
                    timelineCompoundCaption.getCaptionStylePackageId()
            );

            clip.setZValue(timelineCompoundCaption.getZValue());
            clip.setTrackIndex((int) timelineCompoundCaption.getZValue());
            clip.loadDataFromObject();
            return clip;
        }

        private MeicamStickerClip createStickerClip(NvsTimelineAnimatedSticker animatedSticker) {
            MeicamStickerClip clip = new MeicamStickerClip(animatedSticker, animatedSticker.getInPoint(),
                    animatedSticker.getOutPoint(), animatedSticker.getAnimatedStickerPackageId(), false, "");
            clip.setZValue(animatedSticker.getZValue());
            clip.setTrackIndex((int) animatedSticker.getZValue());
            clip.loadDataFromObject();
            return clip;
        }

        /**
         * Default frame rate of 30/1 when none was given.
         */
        private MeicamTimeline createTimeline(NvsVideoResolution videoResolution, NvsStreamingContext streamingContext) {
            NvsRational rational = new NvsRational(30, 1);
            return createTimeline(videoResolution, rational, streamingContext);
        }

        /**
         * No resolution or rate is stored on the model here; loadTimelineFromObject reads them
         * from the engine afterwards.
         */
        private MeicamTimeline createTimeline(NvsStreamingContext streamingContext, String templateId,
                                              List<NvsStreamingContext.templateFootageInfo> templateFootAgeInfoList) {

            if (streamingContext == null) {
                return null;
            }
            NvsTimeline nvsTimeline = streamingContext.createTimeline(templateId, templateFootAgeInfoList);
            if (nvsTimeline == null) {
                return null;
            }
            MeicamTimeline timeline = new MeicamTimeline();
            timeline.setObject(nvsTimeline);

            return timeline;
        }

        /**
         * Audio is fixed at 44100 Hz stereo. checkVideoResolution trims the caller's resolution
         * object in place before the engine sees it. setVideoResolution runs before setObject, so
         * it only aligns and caches the size without resizing anything. rational may be null when
         * a draft had no frame rate and is passed on as it is.
         */
        private MeicamTimeline createTimeline(NvsVideoResolution videoResolution, NvsRational rational, NvsStreamingContext streamingContext) {
            if (videoResolution == null || streamingContext == null) {
                LogUtils.e("videoResolution or rational is null,createTimeline timeline failed!!!");
                return null;
            }
            NvsAudioResolution audioResolution = new NvsAudioResolution();
            audioResolution.sampleRate = 44100;
            audioResolution.channelCount = 2;
            checkVideoResolution(videoResolution);

            NvsTimeline nvsTimeline = streamingContext.createTimeline(videoResolution, rational, audioResolution);
            if (null == nvsTimeline) {
                LogUtils.e("createTimeline timeline failed!!!");
                return null;
            }

            MeicamTimeline timeline = new MeicamTimeline();
            timeline.setNvsRational(rational);
            timeline.setVideoResolution(videoResolution);
            timeline.setObject(nvsTimeline);
            return timeline;
        }

        /**
         * 判断分辨率是否是偶数，不是就调整成偶数的分辨率
         */
        private void checkVideoResolution(NvsVideoResolution videoResolution) {
            if (videoResolution == null) {
                return;
            }

            // Width is trimmed down to a multiple of 4 and height to a multiple of 2: 1082x1921
            // becomes 1080x1920.
            videoResolution.imageWidth = alignedData(videoResolution.imageWidth, 4);
            videoResolution.imageHeight = alignedData(videoResolution.imageHeight, 2);

            LogUtils.d("width = " + videoResolution.imageWidth + ", height = " + videoResolution.imageHeight);
        }

        /**
         * Converts the draft's resolution and frame rate to engine types, creates a timeline with
         * them, sets the draft directory and then replays the draft through recoverFromLocalData.
         * Without a saved resolution, the new NvsVideoResolution keeps its default field values.
         * Returns null for a null draft or when the timeline cannot be created.
         */
        private MeicamTimeline recoverTimeline(AftTimeLine lTimeline, NvsStreamingContext streamingContext, String dir) {
            if (null == lTimeline) {
                return null;
            }
            AftVideoResolution aftVideoResolution = lTimeline.getVideoResolution();
            AftRational aftRational = lTimeline.getVideoFps();
            NvsVideoResolution videoResolution = new NvsVideoResolution();
            if (null != aftVideoResolution) {
                videoResolution.bitDepth = aftVideoResolution.getBitDepth();
                videoResolution.imageHeight = aftVideoResolution.getImageHeight();
                videoResolution.imageWidth = aftVideoResolution.getImageWidth();
                videoResolution.imagePAR = new NvsRational(aftVideoResolution.getImagePAR().getNum(), aftVideoResolution.getImagePAR().getDen());
            }

            NvsRational rational = null;
            if (null != aftRational) {
                rational = new NvsRational(aftRational.getNum(), aftRational.getDen());
            }
            MeicamTimeline timeline = createTimeline(videoResolution, rational, streamingContext);
            if (null != timeline) {
                timeline.setDraftDir(dir);
                timeline.recoverFromLocalData(lTimeline);
            }
            return timeline;
        }

        /**
         * 获取对齐数据
         */
        private int alignedData(int videoWidth, int alignedSize) {
            // Subtracting the remainder rounds non-negative values down: 1081 aligned to 2 gives
            // 1080, and 722 aligned to 4 gives 720.
            return videoWidth - videoWidth % alignedSize;
        }


        /**
         * Rebuilds editTimeline from another model. It clears editTimeline, resizes it to the
         * source resolution and copies settings, then re-adds video tracks, theme, watermark,
         * audio tracks, legacy filter, effect tracks, free effects, filter-and-adjust tracks and
         * sticker/caption tracks through editTimeline's own add methods. If either timeline is
         * missing, editTimeline is returned unchanged.
         */
        private MeicamTimeline recoverTimeline(MeicamTimeline timeline) {
            if (null == timeline) {
                return editTimeline;
            }
            if (null == editTimeline) {
                return editTimeline;
            }

            editTimeline.clear();
            NvsVideoResolution videoResolution = timeline.getVideoResolution();
            if (null != videoResolution) {
                editTimeline.changeVideoSize(videoResolution.imageWidth, videoResolution.imageHeight);
            }

            editTimeline.setMakeRatio(timeline.mMakeRatio);

            //保存视频的配置
            editTimeline.setExportSettings(timeline.exportSettings);
            editTimeline.setCurrentIndex(timeline.getCurrentIndex());

            editTimeline.setVersionCode(timeline.getVersionCode());

            List<MeicamVideoTrack> videoTrackList = timeline.getVideoTrackList();

            if (null != videoTrackList) {
                for (MeicamVideoTrack videoTrack : videoTrackList) {
                    // Tracks go back at their source indices. Only track 0 keeps the source volume
                    // and mute state; every other track gets volume 0 and is muted.
                    MeicamVideoTrack meicamVideoTrack = editTimeline.appendVideoTrack(videoTrack.getIndex());
                    if (null != meicamVideoTrack) {
                        meicamVideoTrack.setShow(videoTrack.isShow());
                        if (meicamVideoTrack.getIndex() == 0) {
                            meicamVideoTrack.setVolume(videoTrack.getVolume());
                            meicamVideoTrack.setIsMute(videoTrack.isMute());
                        }   else {
                            meicamVideoTrack.setVolume(0);
                            meicamVideoTrack.setIsMute(true);
                        }
                        List<MeicamVideoClip> videoClipList = videoTrack.getVideoClipList();
                        if (null != videoClipList) {
                            for (MeicamVideoClip videoClip : videoClipList) {
                                // Clips are re-added with their source in point and trim range,
                                // and their pre-animation fields are then copied onto the new
                                // clip.
                                MeicamVideoClip meicamVideoClip = meicamVideoTrack.addVideoClip(videoClip, videoClip.getInPoint(),
                                        videoClip.getTrimIn(), videoClip.getTrimOut());
                                if (null != meicamVideoClip) {
                                    meicamVideoClip.preAnimationIn = videoClip.getPreAnimationInPoint();
                                    meicamVideoClip.preAnimationOut = videoClip.getPreAnimationOutPoint();
                                    meicamVideoClip.preAnimationUUid = videoClip.getPreAnimationUUid();
                                }
                            }
                        }
                        List<MeicamTransition> transitionList = videoTrack.getTransitionInfoList();
                        if (null != transitionList) {
                            for (MeicamTransition meicamTransition : transitionList) {
                                // Transitions are rebuilt at their saved indices only after all
                                // clips of the track have been added.
                                meicamVideoTrack.buildTransition(meicamTransition, meicamTransition.getIndex());
                            }
                        }

                        List<LMeicamTransition> preLMeicamTransitions = videoTrack.getPreLMeicamTransitions();

                        if (preLMeicamTransitions != null) {
                            meicamVideoTrack.getPreLMeicamTransitions().addAll(preLMeicamTransitions);
                        }
                    }

                }
            }

            // When the source theme applies, the source's own audio track list is cleared, so the
            // audio loop below finds nothing to copy; this empties the source model's list itself.
            MeicamTheme theme = timeline.getMeicamTheme();
            if (null != theme && !TextUtils.isEmpty(theme.getThemePackageId())) {
                boolean result = editTimeline.applyTheme(theme.getThemePackageId());
                if (result) {
                    List<MeicamAudioTrack> audioTrackList = timeline.getAudioTrackList();
                    if (null != audioTrackList) {
                        audioTrackList.clear();
                    }
                }
            }

            // getMeicamWaterMark never returns null, so addWatermark always runs here, with the
            // empty watermark's values when the source had none.
            MeicamWaterMark waterMark = timeline.getMeicamWaterMark();
            if (null != waterMark) {
                editTimeline.addWatermark(waterMark.getWatermarkFilePath(), waterMark.getDisplayWidth(), waterMark.getDisplayHeight(), waterMark.getMarginX(), waterMark.getMarginY());
            }

            List<MeicamAudioTrack> audioTrackList = timeline.getAudioTrackList();
            if (null != audioTrackList) {
                for (MeicamAudioTrack audioTrack : audioTrackList) {
                    MeicamAudioTrack meicamAudioTrack = editTimeline.appendAudioTrack(audioTrack.getIndex());
                    if (null != meicamAudioTrack) {
                        List<MeicamAudioClip> audioClipList = audioTrack.getAudioClipList();
                        for (MeicamAudioClip audioClip : audioClipList) {
                            meicamAudioTrack.addAudioClip(audioClip);
                        }
                    }
                }
            }

            MeicamTimelineVideoFx filterFx = timeline.getFilterFx();
            if (filterFx != null) {
                // The filter is rebuilt on the video track at the source filter's index, and
                // editTimeline's filter is cleared when the source has none.
                MeicamTimelineVideoFx meicamTimelineVideoFx = editTimeline.buildTimelineFilter(filterFx.getType(), filterFx.getDesc(), filterFx.getIndex());
                editTimeline.setFilterFx(meicamTimelineVideoFx);
            } else {
                editTimeline.setFilterFx(null);
            }

            List<MeicamTimelineVideoFxTrack> meicamTimelineVideoFxTrackList = timeline.getTimelineVideoFxTrackList();
            if (null != meicamTimelineVideoFxTrackList) {
                for (MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack : meicamTimelineVideoFxTrackList) {
                    // Effect tracks are appended in source order; saved pre-effect clips are
                    // carried over, then each clip is re-added with its in point and a duration of
                    // out minus in.
                    MeicamTimelineVideoFxTrack fxTrack = editTimeline.addTimelineFxTrack();
                    if (fxTrack != null && meicamTimelineVideoFxTrack.getPreEffectClips() != null) {
                        fxTrack.getPreEffectClips().addAll(meicamTimelineVideoFxTrack.getPreEffectClips());
                    }
                    int clipCount = meicamTimelineVideoFxTrack.getClipCount();
                    if (fxTrack != null && clipCount > 0) {
                        for (int i = 0; i < clipCount; i++) {
                            MeicamTimelineVideoFxClip meicamTimelineVideoFxClip = meicamTimelineVideoFxTrack.getClip(i);
                            fxTrack.addClip(meicamTimelineVideoFxTrack.getIndex(),
                                    meicamTimelineVideoFxClip,
                                    meicamTimelineVideoFxClip.getInPoint(),
                                    meicamTimelineVideoFxClip.getOutPoint() - meicamTimelineVideoFxClip.getInPoint(),
                                    meicamTimelineVideoFxClip.getDesc());
                        }
                    }
                }
            }

            List<MeicamTimelineVideoFxClip> meicamTimelineVideoFxClipList = timeline.getTimelineVideoFxClips();

            if (null != meicamTimelineVideoFxClipList) {
                for (MeicamTimelineVideoFxClip meicamTimelineVideoFxClip : meicamTimelineVideoFxClipList) {
                    editTimeline.addTimelineVideoFxInClipList(meicamTimelineVideoFxClip,
                            meicamTimelineVideoFxClip.getInPoint(),
                            meicamTimelineVideoFxClip.getOutPoint() - meicamTimelineVideoFxClip.getInPoint(),
                            meicamTimelineVideoFxClip.getDesc());
                }
            }

            List<MeicamTimelineVideoFxTrack> filterAndAdjustTimelineTracks = timeline.getFilterAndAdjustTimelineTracks();

            if (null != filterAndAdjustTimelineTracks) {
                for (MeicamTimelineVideoFxTrack meicamTimelineVideoFxTrack : filterAndAdjustTimelineTracks) {
                    // Tracks are requested at their source index, so for each request to fall
                    // within 0..size the source list must be in index order.
                    MeicamTimelineVideoFxTrack fxTrack = editTimeline.addFilterAndAdjustTrack(meicamTimelineVideoFxTrack.getIndex());
                    if (fxTrack != null && meicamTimelineVideoFxTrack.getPreEffectClips() != null) {
                        fxTrack.getPreEffectClips().addAll(meicamTimelineVideoFxTrack.getPreEffectClips());
                    }
                    int clipCount = meicamTimelineVideoFxTrack.getFilterAndAdjustCount();
                    for (int i = 0; i < clipCount; i++) {
                        MeicamTimelineVideoFilterAndAdjustClip meicamTimelineVideoFxClip = meicamTimelineVideoFxTrack.getFilterAndAdjustClip(i);
                        fxTrack.addFilterAndAdjustClip(meicamTimelineVideoFxClip);
                    }
                }
            }

            List<MeicamStickerCaptionTrack> stickerCaptionTrackList = timeline.getStickerCaptionTrackList();
            if (stickerCaptionTrackList != null) {
                for (MeicamStickerCaptionTrack meicamStickerCaptionTrack : stickerCaptionTrackList) {
                    // Tracks are requested at their source index; the pre-sticker and
                    // pre-compound-caption lists are carried over before the clips.
                    MeicamStickerCaptionTrack stickerCaptionTrack = editTimeline.addStickCaptionTrack(meicamStickerCaptionTrack.getIndex());
                    if (null != stickerCaptionTrack) {
                        if (stickerCaptionTrack != null && meicamStickerCaptionTrack.getPreStickerClips() != null) {
                            stickerCaptionTrack.getPreStickerClips().addAll(meicamStickerCaptionTrack.getPreStickerClips());
                        }
                        if (stickerCaptionTrack != null && meicamStickerCaptionTrack.getPreCompoundCaptionClips() != null) {
                            stickerCaptionTrack.getPreCompoundCaptionClips().addAll(meicamStickerCaptionTrack.getPreCompoundCaptionClips());
                        }

                        List<ClipInfo<?>> clipInfoList = meicamStickerCaptionTrack.getClipInfoList();

                        int i = 0;
                        for (ClipInfo<?> cpStickerCaptionClip : clipInfoList) {

                            // Each clip is re-added with the flag set to true; for captions, the
                            // pre-rich-word and pre-animation fields are then copied from the
                            // source caption.
                            ClipInfo<?> clipInfo = stickerCaptionTrack.addCaptionSticker(cpStickerCaptionClip, true);
                            if (cpStickerCaptionClip instanceof MeicamCaptionClip && clipInfo != null) {
                                MeicamCaptionClip meicamCaptionClip = (MeicamCaptionClip) clipInfo;
                                MeicamCaptionClip oldMeicamCaptionClip = (MeicamCaptionClip) cpStickerCaptionClip;
                                meicamCaptionClip.preRichWordUuid = oldMeicamCaptionClip.getPreRichWordUuid();
                                meicamCaptionClip.preAnimationType = oldMeicamCaptionClip.getPreAnimationType();
                                meicamCaptionClip.preAnimationCombineUUid = oldMeicamCaptionClip.getPreAnimationCombineUUid();
                                meicamCaptionClip.preAnimationCombineDuration = oldMeicamCaptionClip.getPreAnimationCombineDuration();
                                meicamCaptionClip.preAnimationInUUid = oldMeicamCaptionClip.getPreAnimationInUUid();
                                meicamCaptionClip.preAnimationInDuration = oldMeicamCaptionClip.getPreAnimationInDuration();
                                meicamCaptionClip.preAnimationOutUUid = oldMeicamCaptionClip.getPreAnimationOutUUid();
                                meicamCaptionClip.preAnimationOutDuration = oldMeicamCaptionClip.getPreAnimationOutDuration();
                            }

                            // i counts only clips that were added, so indices stay contiguous when
                            // some fail: if the second of three fails, the others get 0 and 1.
                            if (clipInfo != null) {
                                clipInfo.setIndex(i);
                                i++;
                            } else {
                                Log.i(TAG, "recoverTimeline: add sticker caption failed, clip is null,original clip " + cpStickerCaptionClip.type + " inPoint " + cpStickerCaptionClip.inPoint + " outPoint " + cpStickerCaptionClip.getOutPoint());
                            }
                        }
                    }
                }
            }

            // The source's resource list object itself is assigned to editTimeline, so both models
            // share it from here on.
            List<MeicamResource> resourceList = timeline.getResourceList();
            if (null != resourceList) {
                editTimeline.setResourceList(resourceList);
            }

            return editTimeline;
        }
    }
}
