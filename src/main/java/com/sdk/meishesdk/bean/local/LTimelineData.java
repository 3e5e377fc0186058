package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.meishesdk.adapter.LGsonContext;
import java.util.ArrayList;
import java.util.List;

public class LTimelineData implements com.sdk.aftvideosdk.proxy.IFromData, Cloneable, java.io.Serializable {
    @SerializedName("resources")
    private List<LMeicamResource> meicamResourceList = new ArrayList<>();
    @SerializedName("videoTracks")
    private List<LMeicamVideoTrack> meicamVideoTrackList = new ArrayList<>();
    @SerializedName("audioTracks")
    private List<LMeicamAudioTrack> meicamAudioTrackList = new ArrayList<>();
    @SerializedName("stickerCaptionTracks")
    private List<LMeicamStickerCaptionTrack> meicamStickerCaptionTrackList = new ArrayList<>();
    @SerializedName("timelineVideoFxTracks")
    private List<LMeicamTimelineVideoFxTrack> meicamTimelineVideoFxTrackList = new ArrayList<>();
    @SerializedName("timelineVideoFxClips")
    private List<LMeicamTimelineVideoFxClip> meicamTimelineVideoFxClipList = new ArrayList<>();
    @SerializedName("waterMark")
    private LMeicamWaterMark meicamWaterMark;
    @SerializedName("theme")
    private LMeicamTheme meicamTheme;
    @SerializedName("adjustData")
    private LMeicamAdjustData meicamAdjustData;
    @SerializedName("filterFx")
    private LMeicamTimelineVideoFx filterFx;
    private LNetBean coverNetBean;
    private NvsVideoResolution videoResolution;
    @SerializedName("rational")
    private NvsRational nvsRational;
    private String originProjectId;
    private String projectId;
    private String projectName;
    private String lastModifiedTime;
    private String lastBackupTime;
    private String projectDuring;
    private String coverImagePath;
    private String coverAdditionImgPath;
    private boolean failUpload;
    private boolean hasTrailer;
    private boolean addTitleTheme;
    private long titleThemeDuration;
    private long duration;
    private int makeRatio;
    private String exportSettings;
    private int currentIndex;
    private int versionCode = 100001;
    private boolean convertToNewDraftSuccess;
    private boolean uploadSuccess;

    public LTimelineData() {
    }
    /**
     * From a draft: tracks, timeline effects, filters, adjustments, stickers and captions, cover and
     * project settings (the reverse of AftTimeLine(LTimelineData)).
     */
    public LTimelineData(com.sdk.aftvideosdk.AftTimeLine aft) {
        // As AftTimeLine(LTimelineData) does: ids are checked for clashes within this draft only,
        // so each load keeps the draft's own ids.
        com.sdk.aftvideosdk.utils.IdGenerator.INSTANCE.init(aft.getCurrentIndex());
        for (com.sdk.aftvideosdk.AftVideoTrack track : aft.getVideoTracks()) {
            meicamVideoTrackList.add(new LMeicamVideoTrack(track));
        }
        for (com.sdk.aftvideosdk.AftAudioTrack track : aft.getAudioTracks()) {
            meicamAudioTrackList.add(new LMeicamAudioTrack(track));
        }
        for (com.sdk.aftvideosdk.AftTimelineSticker sticker : aft.getTimelineStickers()) {
            stickerCaptionTrack(sticker.getTrackIndex()).getClipInfoList().add(new LMeicamStickerClip(sticker));
        }
        for (com.sdk.aftvideosdk.AftTimelineCaption caption : aft.getTimelineCaptions()) {
            stickerCaptionTrack(caption.getTrackIndex()).getClipInfoList().add(new LMeicamCaptionClip(caption));
        }
        for (com.sdk.aftvideosdk.AftTimelineCompoundCaption caption : aft.getTimelineCompoundCaptions()) {
            stickerCaptionTrack(caption.getTrackIndex()).getClipInfoList().add(new LMeicamCompoundCaptionClip(caption));
        }
        for (LMeicamStickerCaptionTrack track : meicamStickerCaptionTrackList) {
            java.util.Collections.sort(track.getClipInfoList());
            for (int i = 0; i < track.getClipInfoList().size(); i++) {
                track.getClipInfoList().get(i).setIndex(i);
            }
        }
        for (com.sdk.aftvideosdk.AftTimelineEffect effect : aft.getTimelineEffects()) {
            LMeicamTimelineVideoFxTrack track = fxTrack("timelineVideoFxTrack", effect.getTrackIndex());
            LMeicamTimelineVideoFxClip clip = new LMeicamTimelineVideoFxClip(
                    effect.getPackageId() != null && effect.getPackageId().contains("-") ? "package" : "builtin", effect.getPackageId());
            clip.setFxId(effect.getOrCreateId());
            clip.setDisplayName(effect.getName());
            clip.setInPoint(effect.getInPoint());
            clip.setOutPoint(effect.getOutPoint());
            clip.setIndex(track.getEffectClips().size());
            track.getEffectClips().add(clip);
        }
        for (com.sdk.aftvideosdk.AftTimelineFilter filter : aft.getTimelineFilters()) {
            LMeicamTimelineVideoFxTrack track = fxTrack("timelineFilterAdjust", filter.getTrackIndex());
            LMeicamTimelineVideoFilterAndAdjustClip clip = new LMeicamTimelineVideoFilterAndAdjustClip("timelineFilter", filter.getName());
            clip.setId(filter.getOrCreateId());
            clip.setInPoint(filter.getInPoint());
            clip.setOutPoint(filter.getOutPoint());
            LMeicamTimelineVideoFxClip fx = new LMeicamTimelineVideoFxClip(
                    filter.getPackageId() != null && filter.getPackageId().contains("-") ? "package" : "builtin", filter.getPackageId());
            fx.setIntensity(filter.getIntensity());
            fx.setInPoint(filter.getInPoint());
            fx.setOutPoint(filter.getOutPoint());
            clip.getFilterAndAdjustClipInfos().put("timelineFilter", fx);
            clip.setIndex(track.getFilterAndAdjustClips().size());
            track.getFilterAndAdjustClips().add(clip);
        }
        for (com.sdk.aftvideosdk.AftTimelineAdjustData adjust : aft.getTimelineAdjustDatas()) {
            LMeicamTimelineVideoFxTrack track = fxTrack("timelineFilterAdjust", adjust.getTrackIndex());
            LMeicamTimelineVideoFilterAndAdjustClip clip = new LMeicamTimelineVideoFilterAndAdjustClip("timelineAdjust", adjust.getName());
            clip.setId(adjust.getOrCreateId());
            clip.setInPoint(adjust.getInPoint());
            clip.setOutPoint(adjust.getOutPoint());
            LMeicamTimelineVideoFxClip fx = new LMeicamTimelineVideoFxClip("builtin", "BasicImageAdjust");
            fx.setInPoint(adjust.getInPoint());
            fx.setOutPoint(adjust.getOutPoint());
            float[] values = {adjust.getBrightness(), adjust.getContrast(), adjust.getSaturation(), adjust.getHighlight(),
                    adjust.getShadow(), adjust.getBlackPoint(), adjust.getDegree(), adjust.getAmount(),
                    adjust.getTemperature(), adjust.getTint()};
            String[] keys = {"Brightness", "Contrast", "Saturation", "Highlight", "Shadow", "Blackpoint", "Degree", "Amount", "Temperature", "Tint"};
            for (int i = 0; i < keys.length; i++) {
                fx.getMeicamFxParamList().add(new LMeicamFxParam<>("float", keys[i], values[i]));
            }
            clip.getFilterAndAdjustClipInfos().put("timelineAdjust", fx);
            clip.setIndex(track.getFilterAndAdjustClips().size());
            track.getFilterAndAdjustClips().add(clip);
        }
        versionCode = aft.getVersionCode();
        duration = aft.getDuration();
        originProjectId = aft.getOriginProjectId();
        hasTrailer = aft.getHasTrailer();
        projectId = aft.getProjectId();
        projectName = aft.getProjectName();
        lastModifiedTime = aft.getLastModifiedTime();
        lastBackupTime = aft.getLastBackupTime();
        makeRatio = aft.getAspectRatioMode();
        coverImagePath = aft.getCoverSourceFileInfo().getPath();
        exportSettings = aft.getExportSettings();
        currentIndex = aft.getCurrentIndex();
        if (aft.getNetCoverSource() != null) {
            coverNetBean = new LNetBean();
            coverNetBean.setUrl(aft.getNetCoverSource().getUrl());
            coverNetBean.setFileName(aft.getNetCoverSource().getFileName());
            coverNetBean.setFileMd5(aft.getNetCoverSource().getFileMd5());
            coverNetBean.setFileType(aft.getNetCoverSource().getFileType());
        }
        if (aft.getVideoResolution() != null) {
            videoResolution = new NvsVideoResolution();
            videoResolution.imageWidth = aft.getVideoResolution().getImageWidth();
            videoResolution.imageHeight = aft.getVideoResolution().getImageHeight();
            videoResolution.imagePAR = new NvsRational(aft.getVideoResolution().getImagePAR().getNum(), aft.getVideoResolution().getImagePAR().getDen());
            videoResolution.bitDepth = aft.getVideoResolution().getBitDepth();
        }
        if (aft.getVideoFps() != null) {
            nvsRational = new NvsRational(aft.getVideoFps().getNum(), aft.getVideoFps().getDen());
        }
    }
    private LMeicamStickerCaptionTrack stickerCaptionTrack(int index) {
        for (LMeicamStickerCaptionTrack track : meicamStickerCaptionTrackList) {
            if (track.getIndex() == index) {
                return track;
            }
        }
        LMeicamStickerCaptionTrack track = new LMeicamStickerCaptionTrack(index);
        int at = 0;
        while (at < meicamStickerCaptionTrackList.size() && meicamStickerCaptionTrackList.get(at).getIndex() < index) {
            at++;
        }
        meicamStickerCaptionTrackList.add(at, track);
        return track;
    }
    private LMeicamTimelineVideoFxTrack fxTrack(String type, int index) {
        for (LMeicamTimelineVideoFxTrack track : meicamTimelineVideoFxTrackList) {
            if (type.equals(track.getType()) && track.getIndex() == index) {
                return track;
            }
        }
        LMeicamTimelineVideoFxTrack track = new LMeicamTimelineVideoFxTrack(index);
        track.setType(type);
        meicamTimelineVideoFxTrackList.add(track);
        return track;
    }
    public static LTimelineData fromJson(String json) {
        return LGsonContext.getInstance().fromJson(json, LTimelineData.class);
    }
    public String toJson() {
        return LGsonContext.getInstance().toJson(this);
    }

    public List<LMeicamResource> getMeicamResourceList() {
        return meicamResourceList;
    }

    public List<LMeicamVideoTrack> getMeicamVideoTrackList() {
        return meicamVideoTrackList;
    }

    public List<LMeicamAudioTrack> getMeicamAudioTrackList() {
        return meicamAudioTrackList;
    }

    public List<LMeicamStickerCaptionTrack> getMeicamStickerCaptionTrackList() {
        return meicamStickerCaptionTrackList;
    }

    public List<LMeicamTimelineVideoFxTrack> getMeicamTimelineVideoFxTrackList() {
        return meicamTimelineVideoFxTrackList;
    }

    public List<LMeicamTimelineVideoFxClip> getMeicamTimelineVideoFxClipList() {
        return meicamTimelineVideoFxClipList;
    }

    public LMeicamWaterMark getMeicamWaterMark() {
        return meicamWaterMark;
    }

    public void setMeicamWaterMark(LMeicamWaterMark meicamWaterMark) {
        this.meicamWaterMark = meicamWaterMark;
    }

    public LMeicamTheme getMeicamTheme() {
        return meicamTheme;
    }

    public void setMeicamTheme(LMeicamTheme meicamTheme) {
        this.meicamTheme = meicamTheme;
    }

    public LMeicamAdjustData getMeicamAdjustData() {
        return meicamAdjustData;
    }

    public void setMeicamAdjustData(LMeicamAdjustData meicamAdjustData) {
        this.meicamAdjustData = meicamAdjustData;
    }

    public LMeicamTimelineVideoFx getFilterFx() {
        return filterFx;
    }

    public void setFilterFx(LMeicamTimelineVideoFx filterFx) {
        this.filterFx = filterFx;
    }

    public LNetBean getCoverNetBean() {
        return coverNetBean;
    }

    public void setCoverNetBean(LNetBean coverNetBean) {
        this.coverNetBean = coverNetBean;
    }

    public NvsVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(NvsVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public NvsRational getNvsRational() {
        return nvsRational;
    }

    public void setNvsRational(NvsRational nvsRational) {
        this.nvsRational = nvsRational;
    }

    public String getOriginProjectId() {
        return originProjectId;
    }

    public void setOriginProjectId(String originProjectId) {
        this.originProjectId = originProjectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getLastBackupTime() {
        return lastBackupTime;
    }

    public void setLastBackupTime(String lastBackupTime) {
        this.lastBackupTime = lastBackupTime;
    }

    public String getProjectDuring() {
        return projectDuring;
    }

    public void setProjectDuring(String projectDuring) {
        this.projectDuring = projectDuring;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getCoverAdditionImgPath() {
        return coverAdditionImgPath;
    }

    public void setCoverAdditionImgPath(String coverAdditionImgPath) {
        this.coverAdditionImgPath = coverAdditionImgPath;
    }

    public boolean isFailUpload() {
        return failUpload;
    }

    public void setFailUpload(boolean failUpload) {
        this.failUpload = failUpload;
    }

    public boolean isHasTrailer() {
        return hasTrailer;
    }

    public void setHasTrailer(boolean hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    public boolean isAddTitleTheme() {
        return addTitleTheme;
    }

    public void setAddTitleTheme(boolean addTitleTheme) {
        this.addTitleTheme = addTitleTheme;
    }

    public long getTitleThemeDuration() {
        return titleThemeDuration;
    }

    public void setTitleThemeDuration(long titleThemeDuration) {
        this.titleThemeDuration = titleThemeDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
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

    public boolean isConvertToNewDraftSuccess() {
        return convertToNewDraftSuccess;
    }

    public void setConvertToNewDraftSuccess(boolean convertToNewDraftSuccess) {
        this.convertToNewDraftSuccess = convertToNewDraftSuccess;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
