package com.sdk.meishesdk;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.aftvideosdk.AftTimeLine;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.Transform;
import com.sdk.meishesdk.bean.NvMaskModel;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamAudioTrack;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxTrack;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.TemplateData;
import com.sdk.meishesdk.constant.NvsConstants;
import com.sdk.meishesdk.interf.ICompileVideoHandler;
import com.sdk.meishesdk.interf.IInstallTemplateCallback;
import com.sdk.meishesdk.utils.TimelineUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The editor's single entry to the video engine: the shared NvsStreamingContext and the timeline
 * being edited.
 */
public class EditorEngine {
    private static volatile EditorEngine sInstance;
    /**
     * Flag of seekTimeline: show the frame as it is composed.
     */
    public static final int SEEK_FLAG = 2 | 4;
    /**
     * The engine's asset package type of a template, and its install results "no error" and
     * "already installed".
     */
    private static final int ASSET_PACKAGE_TYPE_TEMPLATE = 14;
    private static final int INSTALL_NO_ERROR = 0;
    private static final int INSTALL_ALREADY_INSTALLED = 2;
    /**
     * The caption fonts the server offers (filled by the editor's font list).
     */
    public static List<FontBean> mFontBeanList = new ArrayList<>();
    private boolean useFaceShape;
    private MeicamTimeline currentTimeline;
    private String curDraftDir;
    private int editType;
    private TemplateData templateData;
    private ICompileVideoHandler compileVideoHandler;
    private View liveWindow;
    private OnTimelineChangeListener mOnTimelineChangeListener;
    /**
     * The start playVideoRollBack shows again once its span reaches the end; -1 for none.
     */
    private long rollBackStart = -1;

    /**
     * What an editing page hears of the timeline it shows.
     */
    public interface OnTimelineChangeListener {
        void onTimelineChanged(com.meicam.sdk.NvsTimeline timeline, boolean needSave);

        void onNeedTrackSelectChanged(int trackIndex, long inPoint);

        void refreshEditorTimelineView(int type);

        void onSaveOperation();

        /**
         * A sticker, caption or picture effect (obj) of the kind type was added to the timeline.
         */
        void onAddStickerCaptionPicFx(Object obj, int type);
    }

    private EditorEngine() {
    }

    public static EditorEngine getInstance() {
        if (sInstance == null) {
            synchronized (EditorEngine.class) {
                if (sInstance == null) {
                    sInstance = new EditorEngine();
                }
            }
        }
        return sInstance;
    }

    public NvsStreamingContext getStreamingContext() {
        return NvsStreamingContext.getInstance();
    }


    /**
     * Makes the shared streaming context with the app and routes its callbacks through
     * EngineCallbackManager.
     */
    public NvsStreamingContext initStreamContext() {
        NvsStreamingContext context = NvsStreamingContext.init(AppUtils.getApp(), null, 0);
        EngineCallbackManager.get().setStreamContext();
        return context;
    }

    public MeicamTimeline getCurrentTimeline() {
        return currentTimeline;
    }

    public void setCurrentTimeline(MeicamTimeline timeline) {
        this.currentTimeline = timeline;
    }

    /**
     * The timeline being edited (its data and engine timeline).
     */
    public MeicamTimeline getCurrentTimelineData() {
        return currentTimeline;
    }

    public String getCurDraftDir() {
        return curDraftDir;
    }

    public void setCurDraftDir(String curDraftDir) {
        this.curDraftDir = curDraftDir;
        if (currentTimeline != null) {
            currentTimeline.setDraftDir(curDraftDir);
        }
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public ICompileVideoHandler getCompileVideoHandler() {
        return compileVideoHandler;
    }

    public void setCompileVideoHandler(ICompileVideoHandler compileVideoHandler) {
        this.compileVideoHandler = compileVideoHandler;
    }

    /**
     * A new timeline of the media, one after another on the main track, sized by the first one;
     * it becomes the current timeline. Null when nothing could be added.
     */
    public MeicamTimeline createTimeline(List<MediaData> mediaList) {
        if (mediaList == null || mediaList.isEmpty()) {
            return null;
        }
        NvsVideoResolution resolution = TimelineUtil.getVideoEditResolutionByClip(mediaList.get(0).getPath());
        MeicamTimeline timeline = new MeicamTimeline.TimelineBuilder(getStreamingContext(), MeicamTimeline.TimelineBuilder.BUILD_NORMAL)
                .setVideoResolution(resolution).setNvsRational(new NvsRational(30, 1)).build();
        if (timeline == null) {
            return null;
        }
        MeicamVideoTrack track = timeline.appendVideoTrack();
        for (MediaData media : mediaList) {
            MeicamVideoClip clip = media.getTrimOut() > media.getTrimIn()
                    ? track.appendVideoClip(media.getPath(), media.getTrimIn(), media.getTrimOut())
                    : track.appendVideoClip(media.getPath());
            if (clip != null && media.getType() == 2) {
                clip.setVideoType("image");
            }
        }
        if (track.getClipCount() == 0) {
            return null;
        }
        currentTimeline = timeline;
        return timeline;
    }

    /**
     * A timeline rebuilt from a saved draft (in the current draft folder); it becomes the current
     * timeline.
     */
    public MeicamTimeline recoverFromAftTimeline(AftTimeLine aftTimeLine) {
        MeicamTimeline timeline = new MeicamTimeline.TimelineBuilder(getStreamingContext(), MeicamTimeline.TimelineBuilder.BUILD_FORM_DRAFT)
                .setNewDraftData(aftTimeLine).setDraftDir(curDraftDir).build();
        if (timeline != null) {
            currentTimeline = timeline;
        }
        return timeline;
    }

    /**
     * A separate timeline with the same content (saved and rebuilt); the current timeline stays.
     */
    public MeicamTimeline copyTimeline(MeicamTimeline timeline) {
        if (timeline == null) {
            return null;
        }
        AftTimeLine saved = timeline.parseToLocalData();
        if (saved == null) {
            return null;
        }
        MeicamTimeline copy = new MeicamTimeline.TimelineBuilder(getStreamingContext(), MeicamTimeline.TimelineBuilder.BUILD_FORM_DRAFT)
                .setNewDraftData(saved).setDraftDir(timeline.getDraftDir()).build();
        if (copy != null) {
            copy.setProjectId(timeline.getProjectId());
        }
        return copy;
    }

    public MeicamTimeline cloneCurrentTimeline() {
        return copyTimeline(currentTimeline);
    }

    public NvsVideoResolution getVideoResolution() {
        return currentTimeline == null ? null : currentTimeline.getVideoResolution();
    }

    public NvsRational getVideoRational() {
        NvsRational fps = currentTimeline == null ? null : currentTimeline.getVideoFps();
        return fps == null ? new NvsRational(30, 1) : fps;
    }

    public long getCurrentTimelinePosition() {
        return currentTimeline == null ? 0 : currentTimeline.getCurrentPosition();
    }

    public boolean seekTimeline(long position) {
        return seekTimeline(position, SEEK_FLAG);
    }

    public boolean seekTimeline(long position, int flags) {
        return currentTimeline != null && currentTimeline.seekTimeline(getStreamingContext(), position, flags);
    }

    /**
     * Plays [start, end) of the current timeline.
     */
    public boolean playVideo(long start, long end) {
        rollBackStart = -1;
        return currentTimeline != null && currentTimeline.playBack(getStreamingContext(), start, end);
    }

    public boolean isPlaying() {
        return getStreamingContext().getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK;
    }

    public void stop() {
        getStreamingContext().stop();
    }

    /**
     * Stops the engine and forgets the current timeline.
     */
    public void release() {
        stop();
        if (currentTimeline != null && currentTimeline.getObject() != null) {
            getStreamingContext().removeTimeline(currentTimeline.getObject());
        }
        currentTimeline = null;
        curDraftDir = null;
    }

    /**
     * Moves every clip and effect after originalOutPoint (a main clip's old end) by offset, as a
     * trim of that clip changed the main track's length.
     */
    public void timelineAddOrSubtract(long originalOutPoint, long offset) {
        if (currentTimeline == null || offset == 0) {
            return;
        }
        for (MeicamStickerCaptionTrack track : currentTimeline.getStickerCaptionTrackList()) {
            for (ClipInfo<?> clip : track.getClipInfoList()) {
                shift(clip, originalOutPoint, offset);
            }
        }
        for (MeicamTimelineVideoFxTrack track : currentTimeline.getTimelineVideoFxTracks()) {
            for (MeicamTimelineVideoFxClip clip : track.getEffectClips()) {
                shift(clip, originalOutPoint, offset);
            }
        }
        for (MeicamTimelineVideoFxTrack track : currentTimeline.getFilterAndAdjustTimelineTracks()) {
            for (MeicamTimelineVideoFilterAndAdjustClip clip : track.getFilterAndAdjustClips()) {
                shift(clip, originalOutPoint, offset);
            }
        }
    }

    /**
     * A clip that starts at or after from moves by offset (not before 0).
     */
    private static void shift(ClipInfo<?> clip, long from, long offset) {
        if (clip.getInPoint() < from) {
            return;
        }
        long length = clip.getOutPoint() - clip.getInPoint();
        long inPoint = Math.max(0, clip.getInPoint() + offset);
        if (offset > 0) {
            clip.setOutPoint(inPoint + length);
            clip.setInPoint(inPoint);
        } else {
            clip.setInPoint(inPoint);
            clip.setOutPoint(inPoint + length);
        }
    }

    /**
     * The live window's size in px (x: width, y: height).
     */
    public PointF getLiveWindrowSize(View liveWindow) {
        return liveWindow == null ? new PointF() : new PointF(liveWindow.getWidth(), liveWindow.getHeight());
    }

    /**
     * Installs a template package with its licence file; callback hears the template id or the
     * engine's error (a licence the engine refuses fails the install).
     */
    public void installTemplate(String templatePath, String licPath, IInstallTemplateCallback callback) {
        StringBuilder id = new StringBuilder();
        int result = getStreamingContext().getAssetPackageManager().installAssetPackage(templatePath, licPath,
                ASSET_PACKAGE_TYPE_TEMPLATE, true, id);
        if (callback == null) {
            return;
        }
        if (result == INSTALL_NO_ERROR || result == INSTALL_ALREADY_INSTALLED) {
            callback.onInstallSuccess(id.toString());
        } else {
            callback.onInstallFail(result);
        }
    }

    /**
     * The built-in effect that holds an adjustment parameter (Brightness -> BasicImageAdjust, ...).
     */
    public static String getFxNameByAdjustName(String adjustName) {
        return NvsConstants.getKeyToAdjustFxMap().get(adjustName);
    }


    public MeicamVideoTrack getVideoTrack(int trackIndex) {
        return currentTimeline == null ? null : currentTimeline.getVideoTrack(trackIndex);
    }

    public MeicamVideoTrack appendVideoTrack() {
        return currentTimeline == null ? null : currentTimeline.appendVideoTrack();
    }

    /**
     * The clip of video track trackIndex that starts at inPoint.
     */
    public MeicamVideoClip getVideoClip(int trackIndex, long inPoint) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        return track == null ? null : track.getVideoClip(inPoint);
    }

    public MeicamVideoClip getLastVideoClip(int trackIndex) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        return track == null || track.getClipCount() == 0 ? null : track.getVideoClip(track.getClipCount() - 1);
    }

    public MeicamAudioClip getAudioClip(int trackIndex, int clipIndex) {
        MeicamAudioTrack track = currentTimeline == null ? null : currentTimeline.getAudioTrack(trackIndex);
        return track == null ? null : track.getAudioClip(clipIndex);
    }

    public MeicamTimelineVideoFilterAndAdjustClip getTimelineVideoFilterAndAdjustClip(int trackIndex, int clipIndex) {
        MeicamTimelineVideoFxTrack track = currentTimeline == null ? null : currentTimeline.getFilterAndAdjustTimelineTrack(trackIndex);
        return track == null ? null : track.getFilterAndAdjustClip(clipIndex);
    }

    /**
     * The timeline effect of effect track trackIndex that starts at inPoint.
     */
    public MeicamTimelineVideoFxClip getTimelineVideoFxClip(int trackIndex, long inPoint) {
        MeicamTimelineVideoFxTrack track = currentTimeline == null ? null : currentTimeline.getTimelineEffectTrack(trackIndex);
        if (track != null) {
            for (MeicamTimelineVideoFxClip clip : track.getEffectClips()) {
                if (clip.getInPoint() == inPoint) {
                    return clip;
                }
            }
        }
        return null;
    }

    /**
     * The caption, compound caption or sticker of track trackIndex that starts at inPoint.
     */
    public ClipInfo<?> getCaptionStickerData(int trackIndex, long inPoint) {
        MeicamStickerCaptionTrack track = currentTimeline == null ? null : currentTimeline.findStickCaptionTrack(trackIndex);
        return track == null ? null : track.getCaptionStickerClip(inPoint);
    }

    private List<ClipInfo<?>> allOf(Class<?> type) {
        List<ClipInfo<?>> list = new ArrayList<>();
        if (currentTimeline != null) {
            for (MeicamStickerCaptionTrack track : currentTimeline.getStickerCaptionTrackList()) {
                for (ClipInfo<?> clip : track.getClipInfoList()) {
                    if (type.isInstance(clip)) {
                        list.add(clip);
                    }
                }
            }
        }
        return list;
    }

    public List<ClipInfo<?>> getAllCaption() {
        return allOf(MeicamCaptionClip.class);
    }

    public List<ClipInfo<?>> getAllStickers() {
        return allOf(MeicamStickerClip.class);
    }

    public List<ClipInfo<?>> getAllCompoundCaptions() {
        return allOf(MeicamCompoundCaptionClip.class);
    }

    /**
     * Removes a caption, compound caption or sticker from its track (an emptied track goes too).
     */
    public boolean removeCaptionStickClip(ClipInfo<?> clip) {
        if (currentTimeline == null || clip == null) {
            return false;
        }
        MeicamStickerCaptionTrack track = currentTimeline.findStickCaptionTrack(clip.getTrackIndex());
        boolean removed = track != null && track.removeStickerCaptionClip(clip);
        if (removed) {
            currentTimeline.removeStickCaptionTrack(clip.getTrackIndex());
        }
        return removed;
    }

    public boolean removeCaption(MeicamCaptionClip caption) {
        return removeCaptionStickClip(caption);
    }

    public void removeAllCaption() {
        for (ClipInfo<?> clip : getAllCaption()) {
            removeCaptionStickClip(clip);
        }
    }

    /**
     * Sets a caption's text; without a caption, a new one of the text at the playhead (3 s).
     */
    public MeicamCaptionClip changeCaptionText(MeicamCaptionClip caption, String text) {
        if (caption == null) {
            long inPoint = getCurrentTimelinePosition();
            long outPoint = currentTimeline == null ? inPoint : Math.min(inPoint + DEFAULT_MATERIAL_DURATION, currentTimeline.getDuration());
            return addCaption(text, inPoint, outPoint, false, 0);
        }
        caption.setText(text);
        return caption;
    }

    /**
     * True when every clip of the main track is silent (muted or at volume 0).
     */
    public boolean allClipMute() {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null) {
            return false;
        }
        for (MeicamVideoClip clip : track.getVideoClipList()) {
            if (!clip.isMute() && clip.getVolume() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sound of the main track's clips on (isOpen) or off.
     */
    public void turnClipVoice(boolean isOpen) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track != null) {
            track.setIsMuteByVideoClip(!isOpen);
        }
    }

    public int getMakeRatio() {
        return currentTimeline == null ? 0 : currentTimeline.getMakeRatio();
    }

    /**
     * Length of the main track without its trailing holder clip.
     */
    public long getMainTrackDurationWithoutHolder() {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null || track.getClipCount() == 0) {
            return 0;
        }
        MeicamVideoClip last = track.getVideoClip(track.getClipCount() - 1);
        if ("holder".equals(last.getVideoType()) || "holder".equals(last.getType())) {
            return last.getInPoint();
        }
        return last.getOutPoint();
    }

    /**
     * The latest end of any clip off the main track (picture-in-picture, audio, captions,
     * stickers, effects).
     */
    public long getOtherTrackMaxDuration() {
        long max = 0;
        if (currentTimeline == null) {
            return 0;
        }
        for (MeicamVideoTrack track : currentTimeline.getVideoTrackList()) {
            if (track.getIndex() != 0) {
                for (MeicamVideoClip clip : track.getVideoClipList()) {
                    max = Math.max(max, clip.getOutPoint());
                }
            }
        }
        for (MeicamAudioTrack track : currentTimeline.getAudioTrackList()) {
            for (MeicamAudioClip clip : track.getAudioClipList()) {
                max = Math.max(max, clip.getOutPoint());
            }
        }
        for (MeicamStickerCaptionTrack track : currentTimeline.getStickerCaptionTrackList()) {
            for (ClipInfo<?> clip : track.getClipInfoList()) {
                max = Math.max(max, clip.getOutPoint());
            }
        }
        for (MeicamTimelineVideoFxTrack track : currentTimeline.getTimelineVideoFxTracks()) {
            for (MeicamTimelineVideoFxClip clip : track.getEffectClips()) {
                max = Math.max(max, clip.getOutPoint());
            }
        }
        return max;
    }

    /**
     * Length of the file behind main-track clip index.
     */
    public long getAvFileDuration(int index) {
        MeicamVideoTrack track = getVideoTrack(0);
        MeicamVideoClip clip = track == null ? null : track.getVideoClip(index);
        if (clip == null) {
            return 0;
        }
        com.meicam.sdk.NvsAVFileInfo info = getStreamingContext().getAVFileInfo(clip.getFilePath());
        return info == null ? clip.getOrgDuration() : info.getDuration();
    }

    /**
     * Removes a timeline effect from its track.
     */
    public boolean deleteEffect(MeicamTimelineVideoFxClip effect) {
        if (currentTimeline == null || effect == null) {
            return false;
        }
        MeicamTimelineVideoFxTrack track = currentTimeline.getTimelineEffectTrack(effect.getTrackIndex());
        return track != null && track.removeClip(effect);
    }

    /**
     * Shows the timeline in the live window.
     */
    public boolean connectTimeline(MeicamTimeline timeline, com.meicam.sdk.NvsLiveWindowExt liveWindow) {
        return timeline != null && timeline.connectToLiveWindow(getStreamingContext(), liveWindow);
    }


    /**
     * Sets a clip's opacity (its property effect's "Opacity").
     */
    public void changeOpacity(MeicamVideoClip clip, float opacity) {
        if (clip == null) {
            return;
        }
        clip.setOpacity(opacity);
        MeicamVideoFx property = clip.findPropertyVideoFx();
        if (property == null) {
            property = clip.appendVideoFx("builtin", MeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
        }
        property.setFloatVal("Opacity", opacity);
    }

    /**
     * Mirrors a clip left to right (flips the sign of its Scale X).
     */
    public void changeMirror(MeicamVideoClip clip) {
        if (clip == null) {
            return;
        }
        MeicamVideoFx property = clip.findPropertyVideoFx();
        if (property == null) {
            property = clip.appendVideoFx("builtin", MeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
        }
        property.setFloatVal("Scale X", -property.getFloatVal("Scale X"));
    }

    public void changeClipFilter(MeicamVideoClip clip, float intensity) {
        MeicamVideoFx filter = clip == null ? null : clip.getVideoFxByType(MeicamVideoFx.SUB_TYPE_CLIP_FILTER);
        if (filter != null) {
            filter.setIntensity(intensity);
        }
    }

    public void removeClipFilter(MeicamVideoClip clip) {
        if (clip != null) {
            clip.appendFilter(null, null, false);
        }
    }

    /**
     * The value of adjustment adjustName for the adjust panel's slider progress (0..100): Amount,
     * Degree and Blackpoint are progress / 100, Brightness, Contrast and Saturation progress / 50,
     * the others -1..1 over the slider.
     */
    private static float adjustValueOf(String adjustName, float progress) {
        if (NvsConstants.ADJUST_AMOUNT.equals(adjustName) || NvsConstants.ADJUST_DEGREE.equals(adjustName)
                || NvsConstants.ADJUST_BLACKPOINT.equals(adjustName)) {
            return progress / 100f;
        } else if (NvsConstants.ADJUST_BRIGHTNESS.equals(adjustName) || NvsConstants.ADJUST_CONTRAST.equals(adjustName)
                || NvsConstants.ADJUST_SATURATION.equals(adjustName)) {
            return progress / 50f;
        }
        return progress / 50f - 1f;
    }

    /**
     * Sets adjustment adjustName of a clip from the slider progress.
     */
    public void setClipAdjustData(MeicamVideoClip clip, float progress, String adjustName) {
        if (clip != null) {
            clip.setAdjustValue(adjustName, adjustValueOf(adjustName, progress));
        }
    }

    /**
     * Sets adjustment adjustName on the timeline adjustment effect given, from the slider progress.
     */
    public void setTimelineAdjustData(MeicamTimelineVideoFxClip adjustFx, float progress, String adjustName) {
        if (adjustFx != null) {
            adjustFx.setFloatVal(adjustName, adjustValueOf(adjustName, progress));
        }
    }

    /**
     * Sets adjustment adjustName on the whole timeline, from the slider progress.
     */
    public void setTimelineAdjustData(float progress, String adjustName) {
        if (currentTimeline == null) {
            return;
        }
        MeicamTimelineVideoFxClip fx = currentTimeline.getAdjustVideoFx(getFxNameByAdjustName(adjustName));
        if (fx != null) {
            fx.setFloatVal(adjustName, adjustValueOf(adjustName, progress));
        }
    }

    /**
     * Removes a clip from video track trackIndex (keepSpace leaves a gap); 1 when removed, 4 when it
     * is the main track's last clip (which stays), else 0.
     */
    public int deleteClip(MeicamVideoClip clip, int trackIndex, boolean keepSpace, boolean handleTransition) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || clip == null) {
            return 0;
        }
        if (trackIndex == 0 && track.getClipCount() <= 1) {
            return 4;
        }
        return track.removeVideoClip(clip.getIndex(), keepSpace, handleTransition) != null ? 1 : 0;
    }

    /**
     * A copy of a clip put right after it on video track trackIndex.
     */
    public MeicamVideoClip copyVideoClip(MeicamVideoClip clip, int trackIndex) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || clip == null) {
            return null;
        }
        MeicamVideoClip copy = (MeicamVideoClip) clip.clone();
        if (copy == null) {
            return null;
        }
        if (trackIndex == 0) {
            return track.insertVideoClip(copy, clip.getIndex() + 1, clip.getTrimIn(), clip.getTrimOut());
        }
        return track.addVideoClip(copy, clip.getOutPoint(), clip.getTrimIn(), clip.getTrimOut());
    }

    /**
     * Removes a filter or adjustment span and its effects from its track.
     */
    public boolean removeFilterAndAdjustTimelineFx(MeicamTimelineVideoFilterAndAdjustClip clip) {
        if (currentTimeline == null || clip == null) {
            return false;
        }
        MeicamTimelineVideoFxTrack track = currentTimeline.getFilterAndAdjustTimelineTrack(clip.getTrackIndex());
        return track != null && track.removeFilterAndAdjustClip(clip);
    }


    /**
     * Caption text colour from "#AARRGGBB" / "#RRGGBB".
     */
    public void setCaptionTextColor(MeicamCaptionClip caption, String color) {
        if (caption != null) {
            caption.setTextColor(com.sdk.meishesdk.utils.ColorUtil.stringColorToColor(color));
        }
    }

    /**
     * Outline on in the colour given.
     */
    public void setCaptionOutLineColor(MeicamCaptionClip caption, String color) {
        if (caption != null) {
            caption.setOutline(true);
            caption.setOutlineColor(com.sdk.meishesdk.utils.ColorUtil.stringColorToColor(color));
        }
    }

    public void removeCaptionOutlineColor(MeicamCaptionClip caption) {
        if (caption != null) {
            caption.setOutline(false);
        }
    }

    public void setCaptionBackgroundColor(MeicamCaptionClip caption, String color) {
        if (caption != null) {
            caption.setBackgroundColor(com.sdk.meishesdk.utils.ColorUtil.stringColorToColor(color));
        }
    }

    /**
     * No background: its colour fully transparent.
     */
    public void removeCaptionBackgroundColor(MeicamCaptionClip caption) {
        if (caption != null) {
            float[] color = caption.getBackgroundColor();
            caption.setBackgroundColor(new float[]{color[0], color[1], color[2], 0f});
        }
    }

    public void setCaptionLetterSpace(MeicamCaptionClip caption, float letterSpace) {
        if (caption != null) {
            caption.setLetterSpacing(letterSpace);
        }
    }

    public void setCaptionLineSpace(MeicamCaptionClip caption, float lineSpace) {
        if (caption != null) {
            caption.setLineSpacing(lineSpace);
        }
    }

    public void handleCaptionBold(MeicamCaptionClip caption, boolean bold) {
        if (caption != null) {
            caption.setBold(bold);
        }
    }

    public void handleCaptionItalics(MeicamCaptionClip caption, boolean italic) {
        if (caption != null) {
            caption.setItalic(italic);
        }
    }

    public void handleCaptionShadow(MeicamCaptionClip caption, boolean shadow) {
        if (caption != null) {
            caption.setShadow(shadow);
        }
    }

    /**
     * Caption text opacity (0..1).
     */
    public void handleCaptionTextColor(MeicamCaptionClip caption, float opacity) {
        if (caption != null) {
            float[] color = caption.getTextColor();
            caption.setTextColor(new float[]{color[0], color[1], color[2], opacity});
        }
    }

    public void handleCaptionOutlineWidth(MeicamCaptionClip caption, float width) {
        if (caption != null) {
            caption.setOutlineWidth(width);
        }
    }

    public OnTimelineChangeListener getmOnTimelineChangeListener() {
        return mOnTimelineChangeListener;
    }

    public void setOnTimelineChangeListener(OnTimelineChangeListener listener) {
        this.mOnTimelineChangeListener = listener;
    }

    /**
     * Gives sub-caption index of the compound caption the font at fontPath; returns its family name.
     */
    public String setCompoundCaptionFont(com.meicam.sdk.NvsTimelineCompoundCaption caption, int index, String fontPath) {
        if (caption == null) {
            return null;
        }
        String family = TextUtils.isEmpty(fontPath) ? "" : getStreamingContext().registerFontByFilePath(fontPath);
        caption.setFontFamily(index, family);
        return family;
    }

    public boolean removeCompoundCaption(MeicamCompoundCaptionClip caption) {
        return removeCaptionStickClip(caption);
    }

    /**
     * Keeps the translation that the preview's drag gave the caption's engine object.
     */
    public void updateCaptionTranslation(MeicamCaptionClip caption) {
        if (caption != null && caption.getObject() != null) {
            PointF translation = caption.getObject().getCaptionTranslation();
            caption.setTranslationX(translation.x);
            caption.setTranslationY(translation.y);
        }
    }

    public void updateCompoundCaptionTranslation(MeicamCompoundCaptionClip caption) {
        if (caption != null && caption.getObject() != null) {
            PointF translation = caption.getObject().getCaptionTranslation();
            caption.setTranslationX(translation.x);
            caption.setTranslationY(translation.y);
        }
    }

    /**
     * Keeps the scale and rotation that the preview's pinch gave the caption's engine object.
     */
    public void updateCaptionScale(MeicamCaptionClip caption) {
        if (caption != null && caption.getObject() != null) {
            caption.setScaleX(caption.getObject().getScaleX());
            caption.setScaleY(caption.getObject().getScaleY());
            caption.setRotation(caption.getObject().getRotationZ());
            updateCaptionTranslation(caption);
        }
    }

    public void updateCompoundCaptionScale(MeicamCompoundCaptionClip caption) {
        if (caption != null && caption.getObject() != null) {
            caption.setScaleX(caption.getObject().getScaleX());
            caption.setScaleY(caption.getObject().getScaleY());
            caption.setRotation(caption.getObject().getRotationZ());
            updateCompoundCaptionTranslation(caption);
        }
    }

    /**
     * Caption text opacity from a 0..100 progress.
     */
    public void handleCaptionTextColor(MeicamCaptionClip caption, int progress) {
        handleCaptionTextColor(caption, progress / 100f);
    }

    public void handleCaptionOutlineWidth(MeicamCaptionClip caption, int progress) {
        handleCaptionOutlineWidth(caption, (float) progress);
    }

    /**
     * Outline opacity from a 0..100 progress.
     */
    public void handleCaptionOutLineColor(MeicamCaptionClip caption, int progress) {
        if (caption != null) {
            float[] color = caption.getOutlineColor();
            caption.setOutlineColor(new float[]{color[0], color[1], color[2], progress / 100f});
        }
    }

    /**
     * Background opacity from a 0..100 progress.
     */
    public void handleCaptionBackgroundColor(MeicamCaptionClip caption, int progress) {
        if (caption != null) {
            float[] color = caption.getBackgroundColor();
            caption.setBackgroundColor(new float[]{color[0], color[1], color[2], progress / 100f});
        }
    }

    public void handleCaptionPosition(MeicamCaptionClip caption, int position) {
        handleCaptionPosition(caption, position, 0L);
    }

    /**
     * The live window the current timeline is shown in (its size is read from the view).
     */
    public void setLiveWindrowSize(View liveWindow) {
        this.liveWindow = liveWindow;
    }

    /**
     * Whether the face-shape (AR scene) effect is on, which changes the grab and compile flags.
     */
    public boolean isUseFaceShape() {
        return useFaceShape;
    }

    public void setUseFaceShape(boolean useFaceShape) {
        this.useFaceShape = useFaceShape;
    }

    /**
     * The package id of the clip animation a property effect holds ("Package Id", else "Post
     * Package Id"); "" when there is none.
     */
    public String getAnimationId(MeicamVideoFx propertyFx) {
        if (propertyFx == null) {
            return "";
        }
        String id = propertyFx.getStringVal("Package Id");
        if (TextUtils.isEmpty(id)) {
            id = propertyFx.getStringVal("Post Package Id");
        }
        return id == null ? "" : id;
    }

    /**
     * Orders points by x, then by y.
     */
    public static class PointXComparator implements Comparator<PointF> {
        @Override
        public int compare(PointF a, PointF b) {
            int byX = Float.compare(a.x, b.x);
            return byX != 0 ? byX : Float.compare(a.y, b.y);
        }
    }

    /**
     * Height to compile at so that the shorter side of the output is {@code shortSide}: the
     * timeline's own resolution decides portrait or landscape; without one, its aspect-ratio mode.
     */
    public int getCustomHeight(int shortSide, NvsVideoResolution resolution, int makeRatio) {
        if (resolution == null || resolution.imageWidth <= 0 || resolution.imageHeight <= 0) {
            return com.sdk.meishesdk.bean.TimelineDataUtil.getCustomHeight(shortSide, makeRatio);
        }
        if (resolution.imageHeight <= resolution.imageWidth) {
            return shortSide;
        }
        return (int) ((long) shortSide * resolution.imageHeight / resolution.imageWidth) / 2 * 2;
    }

    /**
     * Adds a caption with the text over the whole current timeline (the cover editors' captions)
     * and hands it to the listener as type 1, which selects it.
     */
    public MeicamCaptionClip addCaption(String text) {
        if (currentTimeline == null) {
            return null;
        }
        MeicamCaptionClip caption = EditorEngineExtension.INSTANCE.addCaptionForAllTimeline(currentTimeline, text);
        if (mOnTimelineChangeListener != null) {
            mOnTimelineChangeListener.onAddStickerCaptionPicFx(caption, 1);
        }
        return caption;
    }

    /**
     * Puts the compound caption of the style uuid over the whole current timeline, in place of
     * clipInfo when that is a compound caption already on it; the listener gets it as type 2.
     */
    public MeicamCompoundCaptionClip addCompoundCaption(ClipInfo<?> clipInfo, String uuid) {
        if (currentTimeline == null) {
            return null;
        }
        MeicamCompoundCaptionClip caption = EditorEngineExtension.INSTANCE.addCompoundCaptionForAllTimeline(currentTimeline, clipInfo, uuid, null);
        if (mOnTimelineChangeListener != null) {
            mOnTimelineChangeListener.onAddStickerCaptionPicFx(caption, 2);
        }
        return caption;
    }

    /**
     * Uninstalls the template package at packagePath (its id is the file name up to the first dot).
     */
    public void uninstallAssetPackage(String packagePath) {
        if (TextUtils.isEmpty(packagePath)) {
            return;
        }
        String name = new java.io.File(packagePath).getName();
        int dot = name.indexOf('.');
        getStreamingContext().getAssetPackageManager()
                .uninstallAssetPackage(dot < 0 ? name : name.substring(0, dot), ASSET_PACKAGE_TYPE_TEMPLATE);
    }

    // ---- The deep editor's operations (DraftEditActivityViewModel) ----

    /**
     * An AI caption: one the speech recognition added (operation type 1).
     */
    private static final int OPERATION_TYPE_AI_CAPTION = 1;
    private static final long DEFAULT_MATERIAL_DURATION = 3_000_000L;

    public boolean seekTimeline() {
        return seekTimeline(getCurrentTimelinePosition());
    }

    /**
     * Plays [start, end) and then shows start again (a key-frame curve is seen once).
     */
    public void playVideoRollBack(long start, long end) {
        playVideo(start, end);
        rollBackStart = start;
    }

    /**
     * The playback of timeline reached its end: shows the start of playVideoRollBack's span again.
     */
    public void onPlaybackEOF(com.meicam.sdk.NvsTimeline timeline) {
        if (rollBackStart >= 0 && currentTimeline != null && timeline == currentTimeline.getObject()) {
            seekTimeline(rollBackStart);
        }
        rollBackStart = -1;
    }

    /**
     * The timeline of the draft JSON (an AftTimeLine) in the current draft folder, its paths
     * (saved relative to that folder) made absolute again; null when the JSON holds none.
     */
    public MeicamTimeline recoverFromNewDraft(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AftTimeLine aftTimeLine = com.sdk.aftvideosdk.adapter.AftGsonContext.getInstance().fromJson(json, AftTimeLine.class);
        if (aftTimeLine != null && !TextUtils.isEmpty(curDraftDir)) {
            aftTimeLine.toAbsolute(curDraftDir, false);
        }
        return aftTimeLine == null ? null : recoverFromAftTimeline(aftTimeLine);
    }

    /**
     * A timeline of the template's clips (templateData), in their order.
     */
    public MeicamTimeline createTimelineByTemplate() {
        if (templateData == null || templateData.getClips() == null) {
            return null;
        }
        List<MediaData> mediaList = new ArrayList<>();
        for (com.sdk.meishesdk.bean.TemplateClip clip : templateData.getClips()) {
            mediaList.add(new MediaData().setPath(clip.getClipPath()));
        }
        return createTimeline(mediaList);
    }

    /**
     * Puts timeline back in the state the draft JSON (of an undo step) holds.
     */
    public void restoreTimeline(String json, MeicamTimeline timeline) {
        if (TextUtils.isEmpty(json) || timeline == null) {
            return;
        }
        AftTimeLine saved = com.sdk.aftvideosdk.adapter.AftGsonContext.getInstance().fromJson(json, AftTimeLine.class);
        if (saved == null) {
            return;
        }
        timeline.clearVideoTrack();
        timeline.clearAudioTrack();
        for (int i = timeline.getStickerCaptionTrackCount() - 1; i >= 0; i--) {
            MeicamStickerCaptionTrack track = timeline.findStickCaptionTrack(i);
            if (track != null) {
                for (ClipInfo<?> clip : new ArrayList<>(track.getClipInfoList())) {
                    track.removeStickerCaptionClip(clip);
                }
                timeline.removeStickCaptionTrack(i);
            }
        }
        for (MeicamTimelineVideoFxTrack track : timeline.getTimelineVideoFxTracks()) {
            track.clearClip();
        }
        timeline.getTimelineVideoFxTracks().clear();
        for (MeicamTimelineVideoFxTrack track : timeline.getFilterAndAdjustTimelineTracks()) {
            track.clearClip();
        }
        timeline.recoverFromLocalData(saved);
    }

    public void onBackPressHandler(android.app.Activity activity) {
        if (compileVideoHandler != null) {
            compileVideoHandler.onBackPressHandler(new java.lang.ref.WeakReference<>(activity));
        }
    }

    public void onCompileVideoAfterHandle(android.app.Activity activity, String coverPath, String videoPath) {
        if (compileVideoHandler != null) {
            compileVideoHandler.onAfterHandle(new java.lang.ref.WeakReference<>(activity), coverPath, videoPath);
        }
    }

    /**
     * Sets the picture's aspect ratio (the engine's AspectRatio flag), keeping the shorter side.
     */
    public void changeRatio(int ratio) {
        if (currentTimeline == null) {
            return;
        }
        NvsVideoResolution resolution = currentTimeline.getVideoResolution();
        int shortSide = resolution == null ? 720 : Math.min(resolution.imageWidth, resolution.imageHeight);
        int[] wh;
        switch (ratio) {
            case 1: wh = new int[]{16, 9}; break;
            case 2: wh = new int[]{1, 1}; break;
            case 4: wh = new int[]{9, 16}; break;
            case 8: wh = new int[]{4, 3}; break;
            case 16: wh = new int[]{3, 4}; break;
            case 32: wh = new int[]{18, 9}; break;
            case 64: wh = new int[]{9, 18}; break;
            case 512: wh = new int[]{21, 9}; break;
            case 1024: wh = new int[]{9, 21}; break;
            default: return;
        }
        int min = Math.min(wh[0], wh[1]);
        currentTimeline.setMakeRatio(ratio);
        currentTimeline.changeVideoSize(shortSide * wh[0] / min / 4 * 4, shortSide * wh[1] / min / 4 * 4);
    }

    // -- finding clips --

    /**
     * The video clips under position, the topmost track first.
     */
    public List<ClipInfo<?>> findAllVideoClipByTimelinePosition(long position) {
        List<ClipInfo<?>> list = new ArrayList<>();
        if (currentTimeline == null) {
            return list;
        }
        List<MeicamVideoTrack> tracks = currentTimeline.getVideoTrackList();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            for (MeicamVideoClip clip : tracks.get(i).getVideoClipList()) {
                if (clip.getInPoint() <= position && position < clip.getOutPoint()) {
                    list.add(clip);
                }
            }
        }
        return list;
    }

    /**
     * The captions, compound captions and stickers under position, the topmost track first.
     */
    public List<ClipInfo<?>> findAllCaptionStickByTimelinePosition(long position) {
        List<ClipInfo<?>> list = new ArrayList<>();
        if (currentTimeline == null) {
            return list;
        }
        List<MeicamStickerCaptionTrack> tracks = currentTimeline.getStickerCaptionTrackList();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            for (ClipInfo<?> clip : tracks.get(i).getClipInfoList()) {
                if (clip.getInPoint() <= position && position < clip.getOutPoint()) {
                    list.add(clip);
                }
            }
        }
        return list;
    }

    private static boolean overlaps(List<? extends ClipInfo<?>> clips, long inPoint, long outPoint, ClipInfo<?> except) {
        for (ClipInfo<?> clip : clips) {
            if (clip != except && clip.getInPoint() < outPoint && inPoint < clip.getOutPoint()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first caption/sticker track with room for [inPoint, outPoint) (a new one when none has).
     */
    private MeicamStickerCaptionTrack freeStickerCaptionTrack(long inPoint, long outPoint) {
        for (MeicamStickerCaptionTrack track : currentTimeline.getStickerCaptionTrackList()) {
            if (!overlaps(track.getClipInfoList(), inPoint, outPoint, null)) {
                return track;
            }
        }
        return currentTimeline.addStickCaptionTrack(currentTimeline.getStickerCaptionTrackCount());
    }

    private MeicamStickerCaptionTrack stickerCaptionTrack(int trackIndex) {
        MeicamStickerCaptionTrack track = currentTimeline.findStickCaptionTrack(trackIndex);
        return track != null ? track : currentTimeline.addStickCaptionTrack(trackIndex);
    }

    /**
     * The lowest picture-in-picture track (index 1 and up) with room for [inPoint, outPoint); the
     * track count when a new track is needed.
     */
    public int getVideoTrackIndexForPip(long inPoint, long outPoint) {
        if (currentTimeline == null) {
            return 1;
        }
        List<MeicamVideoTrack> tracks = currentTimeline.getVideoTrackList();
        for (int i = 1; i < tracks.size(); i++) {
            if (!overlaps(tracks.get(i).getVideoClipList(), inPoint, outPoint, null)) {
                return i;
            }
        }
        return Math.max(1, tracks.size());
    }

    // -- video clips --

    private long trimOutOf(MediaData media) {
        if (media.getTrimOut() > media.getTrimIn()) {
            return media.getTrimOut();
        }
        NvsAVFileInfo info = media.getType() == 2 ? null : getStreamingContext().getAVFileInfo(media.getPath());
        return info != null ? info.getDuration() : DEFAULT_MATERIAL_DURATION;
    }

    private static void markImage(MeicamVideoClip clip, MediaData media) {
        if (clip != null && media.getType() == 2) {
            clip.setVideoType("image");
        }
    }

    /**
     * Inserts the media at clip index (one after another) into video track trackIndex.
     */
    public List<MeicamVideoClip> addVideoClip(int trackIndex, int index, ArrayList<MediaData> mediaList) {
        List<MeicamVideoClip> added = new ArrayList<>();
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || mediaList == null) {
            return added;
        }
        for (MediaData media : mediaList) {
            MeicamVideoClip clip = track.addVideoClip(media.getPath(), index + added.size(), media.getTrimIn(), trimOutOf(media));
            if (clip != null) {
                markImage(clip, media);
                added.add(clip);
            }
        }
        return added;
    }

    /**
     * Puts the media on track at inPoint (picture in picture).
     */
    public MeicamVideoClip addVideoClip(MeicamVideoTrack track, long inPoint, MediaData media) {
        if (track == null || media == null) {
            return null;
        }
        MeicamVideoClip clip = track.addVideoClip(media.getPath(), inPoint, media.getTrimIn(), trimOutOf(media));
        markImage(clip, media);
        return clip;
    }

    /**
     * The media in place of oldClip: at its index on the main track, at its in point on a
     * picture-in-picture track.
     */
    public MeicamVideoClip replaceVideoClip(MeicamVideoClip oldClip, MediaData media, int trackIndex, boolean isPip) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || oldClip == null || media == null) {
            return null;
        }
        int index = oldClip.getIndex();
        long inPoint = oldClip.getInPoint();
        track.removeVideoClip(index, isPip, false);
        MeicamVideoClip clip = isPip ? track.addVideoClip(media.getPath(), inPoint, media.getTrimIn(), trimOutOf(media))
                : track.addVideoClip(media.getPath(), index, media.getTrimIn(), trimOutOf(media));
        markImage(clip, media);
        return clip;
    }

    /**
     * Splits clip (of video track trackIndex) at the playhead: 0 when split, 4 when the playhead
     * is not inside it.
     */
    public int divideClip(MeicamVideoClip clip, int trackIndex) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        long position = getCurrentTimelinePosition();
        if (track == null || clip == null || position <= clip.getInPoint() || position >= clip.getOutPoint()) {
            return 4;
        }
        return track.splitVideoClip(clip.getIndex(), position) == null ? 4 : 0;
    }

    /**
     * Saves the frame at timeStamp as a picture in saveDir and puts it (3 s) into the main track
     * after the part of clip before timeStamp (the clip is split there when isNeedSplit).
     */
    public MeicamVideoClip freezeFrameClip(String saveDir, long timeStamp, MeicamVideoClip clip, int trackIndex, boolean isNeedSplit) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || clip == null || currentTimeline == null) {
            return null;
        }
        android.graphics.Bitmap frame = currentTimeline.grabImageFromTimeline(getStreamingContext(), timeStamp, new NvsRational(1, 1));
        if (frame == null) {
            return null;
        }
        java.io.File dir = new java.io.File(saveDir);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "freeze_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            frame.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return null;
        }
        int index = clip.getIndex() + 1;
        if (isNeedSplit && timeStamp > clip.getInPoint() && timeStamp < clip.getOutPoint()) {
            track.splitVideoClip(clip.getIndex(), timeStamp);
        }
        MeicamVideoClip freeze = track.addVideoClip(file.getAbsolutePath(), index, 0, DEFAULT_MATERIAL_DURATION);
        if (freeze != null) {
            freeze.setVideoType("image");
        }
        return freeze;
    }

    /**
     * Plays the clip's reversed file instead of its own, or back (once the reversed file exists).
     */
    public void setVideoConvert(MeicamVideoClip clip) {
        if (clip == null) {
            return;
        }
        boolean reverse = !clip.getVideoReverse();
        clip.setVideoReverse(reverse);
        if (clip.getObject() != null) {
            clip.getObject().changeFilePath(reverse ? clip.getReverseFilePath() : clip.getFilePath());
        }
        clip.reverseKeyFrame();
    }

    /**
     * Turns the clip a quarter turn (at the key frame of keyFrameTime when there is one; -1: none).
     */
    public void changeRotation(MeicamVideoClip clip, long keyFrameTime) {
        if (clip == null) {
            return;
        }
        MeicamKeyFrame keyFrame = keyFrameTime < 0 ? null : clip.getKeyFrame(keyFrameTime);
        if (keyFrame != null) {
            keyFrame.setFloatVal("Rotation", (keyFrame.getFloatVal("Rotation") - 90) % 360);
            return;
        }
        MeicamVideoFx property = propertyOf(clip);
        property.setFloatVal("Rotation", (property.getFloatVal("Rotation") - 90) % 360);
    }

    private static MeicamVideoFx propertyOf(MeicamVideoClip clip) {
        MeicamVideoFx property = clip.findPropertyVideoFx();
        return property != null ? property : clip.appendVideoFx("builtin", MeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
    }

    /**
     * The clip's scale, translation and rotation (its property effect).
     */
    public Transform getNvsTransform(MeicamVideoClip clip) {
        Transform transform = new Transform();
        MeicamVideoFx property = clip == null ? null : clip.findPropertyVideoFx();
        if (property != null) {
            transform.scaleX = property.getFloatVal("Scale X");
            transform.scaleY = property.getFloatVal("Scale Y");
            transform.transformX = property.getFloatVal("Trans X");
            transform.transformY = property.getFloatVal("Trans Y");
            transform.rotation = property.getFloatVal("Rotation");
        }
        return transform;
    }

    public void setBlendingMode(MeicamVideoClip clip, int mode) {
        if (clip != null) {
            clip.setBlendingMode(mode);
        }
    }

    public MeicamVideoFx getMaskTargetFx(MeicamVideoClip clip) {
        return clip == null ? null : clip.getVideoFxByType(MeicamVideoFx.SUB_TYPE_MASK);
    }

    public void removeMask(MeicamVideoClip clip) {
        MeicamVideoFx mask = getMaskTargetFx(clip);
        if (mask != null) {
            clip.removeVideoFx(mask);
        }
        if (clip != null) {
            clip.setMaskModel(new NvMaskModel());
        }
    }

    /**
     * Main-track clip index gets trim (its trim in when changeTrimIn, else its trim out); the
     * clips after it follow.
     */
    public MeicamVideoClip changeMainVideoClipTrim(int index, long trim, boolean changeTrimIn) {
        MeicamVideoTrack track = getVideoTrack(0);
        MeicamVideoClip clip = track == null ? null : track.getVideoClip(index);
        if (clip == null) {
            return null;
        }
        if (changeTrimIn) {
            clip.setTrimIn(trim);
        } else {
            clip.setTrimOut(trim);
        }
        clip.updateInAndOutPoint();
        track.fixVideoClipInPoint();
        return clip;
    }

    /**
     * After a trim by offset: key frames move with a trim from the left, and those now outside
     * the clip go.
     */
    public void checkKeyFrame(ClipInfo<?> clip, long offset, boolean fromLeft) {
        if (clip == null) {
            return;
        }
        if (fromLeft) {
            clip.moveAllKeyFrame(offset);
        }
        long length = clip.getOutPoint() - clip.getInPoint();
        for (Long atTime : new ArrayList<>(clip.getKeyFrameMap().keySet())) {
            if (atTime < 0 || atTime > length) {
                clip.removeKeyFrame(atTime);
            }
        }
    }

    /**
     * A key frame on the clip at timeline position timelinePos (kept relative to the clip's start).
     */
    public MeicamKeyFrame addClipKeyFrame(ClipInfo<?> clip, long timelinePos) {
        return clip == null ? null : clip.addKeyFrame(timelinePos - clip.getInPoint());
    }

    public boolean addKeyFrameCurve(ClipInfo<?> clip, android.util.Pair<MeicamKeyFrame, MeicamKeyFrame> framePair,
                                    PointF forward, PointF backward, int mapId) {
        return clip != null && clip.addKeyFrameCurve(framePair, forward, backward, mapId);
    }

    /**
     * A constant speed (the curve speed goes); the clips after it follow on the main track.
     */
    public void changeNormalSpeed(int trackIndex, MeicamVideoClip clip, float speed, boolean keepAudioPitch) {
        if (clip == null || speed <= 0) {
            return;
        }
        clip.setCurveSpeed("");
        clip.setCurveSpeedName("");
        clip.setSpeed(speed);
        clip.setKeepAudioPitch(keepAudioPitch);
        clip.updateInAndOutPoint();
        fixTrack(trackIndex);
    }

    /**
     * A speed curve (its engine string) named curveName.
     */
    public void changeCurveSpeed(int trackIndex, MeicamVideoClip clip, String curveSpeed, String curveName) {
        if (clip == null) {
            return;
        }
        clip.setCurveSpeed(curveSpeed);
        clip.setCurveSpeedName(curveName);
        clip.updateInAndOutPoint();
        fixTrack(trackIndex);
    }

    private void fixTrack(int trackIndex) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track != null && trackIndex == 0) {
            track.fixVideoClipInPoint();
        }
    }

    // -- backgrounds (type 0: colour, 1: picture, 2: blur) --

    public void updateBlurAndColorBackground(MeicamVideoClip clip, String value, int type) {
        if (clip == null) {
            return;
        }
        MeicamVideoFx property = propertyOf(clip);
        switch (type) {
            case 1:
                property.setStringVal("Background Mode", "Image File");
                property.setStringVal("Background Image", value);
                break;
            case 2:
                property.setStringVal("Background Mode", "Blur");
                property.setFloatVal("Background Blur Radius", Float.parseFloat(value));
                break;
            default:
                property.setStringVal("Background Mode", "Color Solid");
                property.setStringVal("Background Color", value);
                break;
        }
    }

    private void applyAllBackground(String value, int type) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track != null) {
            for (MeicamVideoClip clip : track.getVideoClipList()) {
                updateBlurAndColorBackground(clip, value, type);
            }
        }
    }

    public void applyAllImageBackground(String path, int type) {
        applyAllBackground(path, type);
    }

    public void applyAllBlurBackground(String value, int type) {
        applyAllBackground(value, type);
    }

    /**
     * Back to the black background (on every main-track clip when applyAll).
     */
    public void deleteBackground(MeicamVideoClip clip, boolean applyAll) {
        if (applyAll) {
            applyAllBackground("#FF000000", 0);
        } else {
            updateBlurAndColorBackground(clip, "#FF000000", 0);
        }
    }

    // -- clip animations, effects and filters --

    /**
     * Installs the animation's package; its id becomes the animation's UUID.
     */
    public void registAnimation(android.app.Activity activity, AnimationData data) {
        if (data == null || TextUtils.isEmpty(data.getPackageFxPath())) {
            return;
        }
        StringBuilder id = new StringBuilder();
        int result = getStreamingContext().getAssetPackageManager().installAssetPackage(data.getPackageFxPath(), null, 0, true, id);
        if ((result == INSTALL_NO_ERROR || result == INSTALL_ALREADY_INSTALLED) && id.length() > 0) {
            data.setUUID(id.toString());
        }
    }

    /**
     * Puts animation data (over its in and out point) on the clip's property effect; play shows it.
     */
    public void addAnimation(AnimationData data, MeicamVideoClip clip, int assetsType, boolean play) {
        if (data == null || clip == null) {
            return;
        }
        MeicamVideoFx property = propertyOf(clip);
        property.setStringVal("Package Id", data.getUUID());
        property.setIntVal("Animation Type", assetsType);
        property.setFloatVal("Package Effect In", data.getInPoint());
        property.setFloatVal("Package Effect Out", data.getOutPoint());
        if (play) {
            playVideo(clip.getInPoint() + data.getInPoint(), clip.getInPoint() + data.getOutPoint());
        }
    }

    public void removeAnimation(MeicamVideoClip clip) {
        MeicamVideoFx property = clip == null ? null : clip.findPropertyVideoFx();
        if (property != null) {
            property.setStringVal("Package Id", "");
            property.setStringVal("Post Package Id", "");
            property.setFloatVal("Package Effect In", 0);
            property.setFloatVal("Package Effect Out", 0);
        }
    }

    public void removeClipFx(MeicamVideoClip clip) {
        MeicamVideoFx fx = clip == null ? null : clip.getVideoFxByType(MeicamVideoFx.SUB_TYPE_CLIP_FX);
        if (fx != null) {
            clip.removeVideoFx(fx);
        }
    }

    private static String typeOf(com.sdk.meishesdk.interf.IBaseInfo info) {
        return info.getEffectMode() == com.sdk.meishesdk.bean.BaseInfo.EFFECT_MODE_BUILTIN ? "builtin" : "package";
    }

    private static String descOf(com.sdk.meishesdk.interf.IBaseInfo info) {
        if (info.getEffectMode() == com.sdk.meishesdk.bean.BaseInfo.EFFECT_MODE_BUILTIN) {
            return info.getEffectId();
        }
        // a material's package is installed under its effect uuid (its AssetInfo's package id is the list id)
        return info.getTag() instanceof EffectBean ? ((EffectBean) info.getTag()).getEffect_uuid() : info.getPackageId();
    }

    /**
     * The effect of info in place of selected (over its span), or new at the playhead (3 s, on
     * the first effect track with room).
     */
    public MeicamTimelineVideoFxClip applyEffect(com.sdk.meishesdk.interf.IBaseInfo info, MeicamTimelineVideoFxClip selected) {
        if (currentTimeline == null || info == null) {
            return null;
        }
        long inPoint;
        long duration;
        MeicamTimelineVideoFxTrack track;
        if (selected != null) {
            inPoint = selected.getInPoint();
            duration = selected.getOutPoint() - selected.getInPoint();
            track = currentTimeline.getTimelineEffectTrack(selected.getTrackIndex());
            deleteEffect(selected);
        } else {
            inPoint = getCurrentTimelinePosition();
            duration = Math.min(DEFAULT_MATERIAL_DURATION, currentTimeline.getDuration() - inPoint);
            if (duration <= 0) {
                return null;
            }
            track = freeEffectTrack(inPoint, inPoint + duration);
        }
        return applyEffect(info, track, descOf(info), inPoint, duration);
    }

    public MeicamTimelineVideoFxClip applyEffect(com.sdk.meishesdk.interf.IBaseInfo info, MeicamTimelineVideoFxTrack track, String desc, long inPoint, long duration) {
        if (track == null || info == null) {
            return null;
        }
        MeicamTimelineVideoFxClip clip = track.addClip(typeOf(info), inPoint, duration, desc);
        if (clip != null) {
            clip.setDisplayName(info.getName());
        }
        return clip;
    }

    private MeicamTimelineVideoFxTrack freeEffectTrack(long inPoint, long outPoint) {
        for (MeicamTimelineVideoFxTrack track : currentTimeline.getTimelineVideoFxTracks()) {
            if (!overlaps(track.getEffectClips(), inPoint, outPoint, null)) {
                return track;
            }
        }
        return currentTimeline.addTimelineFxTrack();
    }

    /**
     * A copy of the effect right after it (on a track with room): 0 when copied, 4 when there is
     * no room before the timeline's end.
     */
    public int copyEffect(MeicamTimelineVideoFxClip effect) {
        if (currentTimeline == null || effect == null) {
            return 4;
        }
        long duration = effect.getOutPoint() - effect.getInPoint();
        long inPoint = effect.getOutPoint();
        if (inPoint + duration > currentTimeline.getDuration()) {
            return 4;
        }
        MeicamTimelineVideoFxTrack track = freeEffectTrack(inPoint, inPoint + duration);
        return copyEffect(track.getIndex(), effect, inPoint, inPoint + duration, duration, false) == null ? 4 : 0;
    }

    /**
     * A copy of effect on effect track trackIndex over [inPoint, inPoint + duration).
     */
    public MeicamTimelineVideoFxClip copyEffect(int trackIndex, MeicamTimelineVideoFxClip effect, long inPoint, long outPoint, long duration, boolean select) {
        if (currentTimeline == null || effect == null) {
            return null;
        }
        MeicamTimelineVideoFxTrack track = currentTimeline.getTimelineEffectTrack(trackIndex);
        while (track == null && currentTimeline.getTimelineFxTrackCount() <= trackIndex) {
            track = currentTimeline.addTimelineFxTrack();
            if (track != null && track.getIndex() != trackIndex) {
                track = null;
            }
        }
        return track == null ? null : track.addClip(trackIndex, effect, inPoint, duration, effect.getDesc());
    }

    /**
     * The filter of info on the clip (keeping its strength).
     */
    public MeicamVideoFx applyClipFilter(com.sdk.meishesdk.interf.IBaseInfo info, MeicamVideoClip clip) {
        if (info == null || clip == null) {
            return null;
        }
        return clip.appendFilter(typeOf(info), descOf(info), true);
    }

    /**
     * The clip's filter (and strength) on every main-track clip.
     */
    public void applyAllFilter(MeicamVideoClip clip) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null || clip == null) {
            return;
        }
        MeicamVideoFx filter = clip.getVideoFxByType(MeicamVideoFx.SUB_TYPE_CLIP_FILTER);
        for (MeicamVideoClip other : track.getVideoClipList()) {
            if (other == clip) {
                continue;
            }
            if (filter == null) {
                other.appendFilter(null, null, false);
            } else {
                MeicamVideoFx copy = other.appendFilter(filter.getType(), filter.getDesc(), false);
                if (copy != null) {
                    copy.setIntensity(filter.getIntensity());
                }
            }
        }
    }

    /**
     * The clip's adjustments on every other main-track clip; false when there is no other.
     */
    public boolean applyClipAdjustToAll(MeicamVideoClip clip) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null || clip == null || track.getClipCount() < 2) {
            return false;
        }
        for (MeicamVideoClip other : track.getVideoClipList()) {
            if (other == clip) {
                continue;
            }
            for (String key : NvsConstants.getKeyToAdjustFxMap().keySet()) {
                Float value = clip.getAdjustValue(key);
                if (value != null) {
                    other.setAdjustValue(key, value);
                }
            }
        }
        return true;
    }

    /**
     * A filter ("timelineFilter") or adjustment ("timelineAdjust") span of desc at the playhead
     * (3 s, on the first filter track with room).
     */
    public MeicamTimelineVideoFilterAndAdjustClip addFilterAndAdjustTimelineFx(String type, String key, String desc) {
        if (currentTimeline == null) {
            return null;
        }
        long inPoint = getCurrentTimelinePosition();
        long duration = Math.min(DEFAULT_MATERIAL_DURATION, currentTimeline.getDuration() - inPoint);
        if (duration <= 0) {
            return null;
        }
        MeicamTimelineVideoFxTrack track = null;
        for (MeicamTimelineVideoFxTrack t : currentTimeline.getFilterAndAdjustTimelineTracks()) {
            if (!overlaps(t.getFilterAndAdjustClips(), inPoint, inPoint + duration, null)) {
                track = t;
                break;
            }
        }
        if (track == null) {
            track = currentTimeline.addFilterAndAdjustTrack(currentTimeline.getFilterAndAdjustTimelineTracksCount());
        }
        MeicamTimelineVideoFilterAndAdjustClip clip = track == null ? null
                : track.addFilterAndAdjustClip(key, inPoint, duration);
        if (clip != null) {
            putSpanFx(clip, type, key, desc);
        }
        return clip;
    }

    public MeicamTimelineVideoFilterAndAdjustClip replaceFilterAndAdjustTimelineFx(MeicamTimelineVideoFilterAndAdjustClip clip, String type, String key, String desc) {
        if (clip == null) {
            return null;
        }
        if (!"timelineAdjust".equals(key)) {
            clip.removeAdjustTimelineFx(key);
        }
        putSpanFx(clip, type, key, desc);
        return clip;
    }

    /**
     * A filter span holds its filter under "timelineFilter"; an adjustment span (desc the
     * adjustment, Brightness, ...) holds the built-in effect of each adjustment used under that
     * effect's name (BasicImageAdjust, ...), where the values are set.
     */
    private static void putSpanFx(MeicamTimelineVideoFilterAndAdjustClip clip, String type, String key, String desc) {
        if (!"timelineAdjust".equals(key)) {
            clip.addAdjustTimelineFx(type, key, desc);
            return;
        }
        String fxName = getFxNameByAdjustName(desc);
        if (fxName != null && clip.getAdjustTimelineFx(fxName) == null) {
            clip.addAdjustTimelineFx(type, fxName, fxName);
        }
    }

    public MeicamTimelineVideoFilterAndAdjustClip appendNewTimelineFilter(com.sdk.meishesdk.interf.IBaseInfo info) {
        if (info == null) {
            return null;
        }
        MeicamTimelineVideoFilterAndAdjustClip clip = addFilterAndAdjustTimelineFx(typeOf(info), "timelineFilter", descOf(info));
        if (clip != null) {
            clip.setText(info.getName());
        }
        return clip;
    }

    /**
     * Moves the span to filter track trackIndex.
     */
    public void removeAndAddFilterAndAdjustClip(MeicamTimelineVideoFilterAndAdjustClip clip, int trackIndex) {
        if (currentTimeline == null || clip == null) {
            return;
        }
        MeicamTimelineVideoFxTrack target = currentTimeline.getFilterAndAdjustTimelineTrack(trackIndex);
        if (target == null) {
            target = currentTimeline.addFilterAndAdjustTrack(trackIndex);
        }
        if (target != null && target.addFilterAndAdjustClip(clip) != null) {
            removeFilterAndAdjustTimelineFx(clip);
        }
    }

    /**
     * The filter over the whole timeline goes.
     */
    public void removeTimelineClipFilter() {
        if (currentTimeline != null) {
            currentTimeline.setFilterFx(null);
        }
    }

    // -- transitions --

    /**
     * The transition of effectBean after main-track clip index - 1 (none for a null bean); play
     * shows it.
     */
    public MeicamTransition applyTransition(EffectBean effectBean, int index, boolean play) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null) {
            return null;
        }
        int transitionIndex = index - 1;
        if (effectBean == null) {
            track.removeTransition(transitionIndex);
            return null;
        }
        MeicamTransition transition = track.buildTransition(transitionIndex, "package", effectBean.getEffect_uuid());
        if (transition != null && play) {
            playTransition(0, transitionIndex);
        }
        return transition;
    }

    /**
     * Plays a second around the transition after clip transitionIndex of video track trackIndex.
     */
    public void playTransition(int trackIndex, int transitionIndex) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        MeicamVideoClip clip = track == null ? null : track.getVideoClip(transitionIndex);
        if (clip != null) {
            playVideo(Math.max(0, clip.getOutPoint() - 1_000_000L), clip.getOutPoint() + 1_000_000L);
        }
    }

    // -- captions, compound captions, stickers --

    /**
     * A caption of text over [inPoint, outPoint) on a track with room; operationType 1 marks an
     * AI caption; seek shows it.
     */
    public MeicamCaptionClip addCaption(String text, long inPoint, long outPoint, boolean seek, int operationType) {
        if (currentTimeline == null || outPoint <= inPoint) {
            return null;
        }
        MeicamCaptionClip caption = freeStickerCaptionTrack(inPoint, outPoint).addModularCaption(text, inPoint, outPoint);
        if (caption != null) {
            caption.setOperationType(operationType);
            if (seek) {
                seekTimeline(inPoint);
            }
        }
        return caption;
    }

    /**
     * Installs the compound caption package at path, then puts its style (uuid) in place.
     */
    public MeicamCompoundCaptionClip addCompoundCaption(ClipInfo<?> clipInfo, String uuid, String path) {
        if (!TextUtils.isEmpty(path)) {
            getStreamingContext().getAssetPackageManager().installAssetPackage(path, null, 16, true, new StringBuilder());
        }
        return addCompoundCaption(clipInfo, uuid);
    }

    public String setCompoundCaptionFont(MeicamCompoundCaptionClip caption, int index, String fontFamily) {
        if (caption != null) {
            caption.setFontFamily(index, fontFamily);
        }
        return fontFamily;
    }

    /**
     * A sticker of the package uuid at the playhead (3 s) on a track with room.
     */
    public MeicamStickerClip addAnimatorSticker(String uuid, String coverPath, int viewWidth, int viewHeight, boolean isCustom) {
        if (currentTimeline == null || TextUtils.isEmpty(uuid)) {
            return null;
        }
        long inPoint = getCurrentTimelinePosition();
        long outPoint = Math.min(inPoint + DEFAULT_MATERIAL_DURATION, currentTimeline.getDuration());
        if (outPoint <= inPoint) {
            return null;
        }
        MeicamStickerClip sticker = freeStickerCaptionTrack(inPoint, outPoint).addSticker(inPoint, outPoint, uuid, false, "");
        if (sticker != null) {
            sticker.setCoverImagePath(coverPath);
        }
        return sticker;
    }

    /**
     * A copy of the caption, compound caption or sticker right after it, on a track with room.
     */
    public ClipInfo<?> copyCaptionStick(ClipInfo<?> clip) {
        if (currentTimeline == null || clip == null) {
            return null;
        }
        long inPoint = clip.getOutPoint();
        long outPoint = inPoint + clip.getOutPoint() - clip.getInPoint();
        return copyCaptionStickTo(freeStickerCaptionTrack(inPoint, outPoint), clip, inPoint, outPoint);
    }

    public ClipInfo<?> copyCaptionStick(int trackIndex, ClipInfo<?> clip, long inPoint, long outPoint) {
        if (currentTimeline == null || clip == null) {
            return null;
        }
        return copyCaptionStickTo(stickerCaptionTrack(trackIndex), clip, inPoint, outPoint);
    }

    private static ClipInfo<?> copyCaptionStickTo(MeicamStickerCaptionTrack track, ClipInfo<?> clip, long inPoint, long outPoint) {
        if (track == null) {
            return null;
        }
        if (clip instanceof MeicamCaptionClip) {
            MeicamCaptionClip caption = (MeicamCaptionClip) clip;
            MeicamCaptionClip copy = track.addModularCaption(caption.getText(), inPoint, outPoint);
            if (copy != null) {
                copyCaptionStyle(caption, copy, false);
                copyCaptionStyle(caption, copy, true);
                copy.setOperationType(caption.getOperationType());
            }
            return copy;
        } else if (clip instanceof MeicamStickerClip) {
            return track.addSticker((MeicamStickerClip) ((MeicamStickerClip) clip).clone(), inPoint, outPoint);
        } else if (clip instanceof MeicamCompoundCaptionClip) {
            return track.addCompoundCaption((MeicamCompoundCaptionClip) clip, inPoint, outPoint);
        }
        return null;
    }

    /**
     * The caption's span shared evenly by the texts, one caption each (the caption keeps the
     * first).
     */
    public void divideCaption(MeicamCaptionClip caption, ArrayList<String> texts) {
        if (caption == null || texts == null || texts.isEmpty()) {
            return;
        }
        MeicamStickerCaptionTrack track = currentTimeline == null ? null : currentTimeline.findStickCaptionTrack(caption.getTrackIndex());
        long start = caption.getInPoint();
        long part = (caption.getOutPoint() - start) / texts.size();
        caption.setText(texts.get(0));
        caption.setOutPoint(start + part);
        for (int i = 1; i < texts.size() && track != null; i++) {
            MeicamCaptionClip next = track.addModularCaption(texts.get(i), start + part * i, i == texts.size() - 1 ? start + part * texts.size() : start + part * (i + 1));
            if (next != null) {
                copyCaptionStyle(caption, next, false);
                next.setOperationType(caption.getOperationType());
            }
        }
    }

    private static void copyCaptionStyle(MeicamCaptionClip from, MeicamCaptionClip to, boolean position) {
        if (position) {
            to.setScaleX(from.getScaleX());
            to.setScaleY(from.getScaleY());
            to.setRotation(from.getRotation());
            to.setTranslationX(from.getTranslationX());
            to.setTranslationY(from.getTranslationY());
            return;
        }
        to.setFont(from.getFont());
        to.setFontSize(from.getFontSize());
        to.setTextColor(from.getTextColor().clone());
        to.setOutline(from.isOutline());
        to.setOutlineColor(from.getOutlineColor().clone());
        to.setOutlineWidth(from.getOutlineWidth());
        to.setBackgroundColor(from.getBackgroundColor().clone());
        to.setBackgroundAngle(from.getBackgroundAngle());
        to.setLetterSpacing(from.getLetterSpacing());
        to.setLineSpacing(from.getLineSpacing());
        to.setBold(from.isBold());
        to.setItalic(from.isItalic());
        to.setShadow(from.isShadow());
        to.setTextAlign(from.getTextAlign());
    }

    private void applyCaptionToAll(MeicamCaptionClip caption, boolean aiOnly, boolean position) {
        if (caption == null) {
            return;
        }
        for (ClipInfo<?> clip : getAllCaption()) {
            MeicamCaptionClip other = (MeicamCaptionClip) clip;
            if (other != caption && (!aiOnly || other.getOperationType() == OPERATION_TYPE_AI_CAPTION)) {
                copyCaptionStyle(caption, other, position);
            }
        }
    }

    public void applyToAllCaption(MeicamCaptionClip caption) {
        applyCaptionToAll(caption, false, false);
    }

    public void applyToAllAiCaption(MeicamCaptionClip caption) {
        applyCaptionToAll(caption, true, false);
    }

    public void applyPositionToAllCaption(MeicamCaptionClip caption) {
        applyCaptionToAll(caption, false, true);
    }

    public void handleCaptionPosition(MeicamCaptionClip caption, int local, long position) {
        if (caption != null && getVideoResolution() != null) {
            EditorEngineExtension.INSTANCE.setCaptionLocal(caption, getVideoResolution(), local);
        }
    }

    /**
     * Background corner radius.
     */
    public void handleCaptionColorConner(MeicamCaptionClip caption, int radius) {
        if (caption != null) {
            caption.setBackgroundAngle(radius);
        }
    }

    /**
     * Background opacity in percent.
     */
    public void handleCaptionBackgroundOpacity(MeicamCaptionClip caption, int opacity) {
        if (caption != null) {
            EditorEngineExtension.INSTANCE.setBackgroundColorOpacity(caption, opacity / 100f);
        }
    }

    /**
     * Outline opacity in percent (turns the outline on).
     */
    public void handleCaptionOutLineOpacity(MeicamCaptionClip caption, int opacity) {
        if (caption != null) {
            EditorEngineExtension.INSTANCE.setOutLineOpacity(caption, opacity / 100f);
        }
    }

    public void handleCaptionFont(MeicamCaptionClip caption, String font) {
        if (caption != null) {
            caption.setFont(font);
        }
    }

    // -- AI captions (they follow the main-track clips they were recognised from) --

    private List<MeicamCaptionClip> aiCaptions() {
        List<MeicamCaptionClip> list = new ArrayList<>();
        for (ClipInfo<?> clip : getAllCaption()) {
            if (((MeicamCaptionClip) clip).getOperationType() == OPERATION_TYPE_AI_CAPTION) {
                list.add((MeicamCaptionClip) clip);
            }
        }
        return list;
    }

    public boolean isExistedAICaptions(long inPoint, long outPoint) {
        for (MeicamCaptionClip caption : aiCaptions()) {
            if (caption.getInPoint() < outPoint && inPoint < caption.getOutPoint()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The AI captions of [inPoint, outPoint) go; with a preDuration (not -1) those after
     * outPoint move back by the span's length.
     */
    public void deleteAICaptions(long inPoint, long outPoint, long preDuration) {
        for (MeicamCaptionClip caption : aiCaptions()) {
            if (caption.getInPoint() < outPoint && inPoint < caption.getOutPoint()) {
                removeCaptionStickClip(caption);
            }
        }
        if (preDuration >= 0) {
            moveAICaptions(outPoint, preDuration, inPoint - outPoint);
        }
    }

    /**
     * The AI captions from start (up to the old main-track length preDuration) move by offset.
     */
    public void moveAICaptions(long start, long preDuration, long offset) {
        if (offset == 0) {
            return;
        }
        for (MeicamCaptionClip caption : aiCaptions()) {
            if (caption.getInPoint() >= start && caption.getInPoint() <= preDuration) {
                shift(caption, start, offset);
            }
        }
    }

    /**
     * A copy of each AI caption of [inPoint, outPoint), offset later.
     */
    public void copyAICaptions(long inPoint, long outPoint, long offset) {
        for (MeicamCaptionClip caption : aiCaptions()) {
            if (caption.getInPoint() >= inPoint && caption.getOutPoint() <= outPoint) {
                addCaption(caption.getText(), caption.getInPoint() + offset, caption.getOutPoint() + offset, false, OPERATION_TYPE_AI_CAPTION);
            }
        }
    }

    /**
     * After main-track clip from moved to index to: each clip's AI captions move with it.
     */
    public void moveAICaptions(int from, int to) {
        MeicamVideoTrack track = getVideoTrack(0);
        if (track == null || from == to) {
            return;
        }
        List<MeicamVideoClip> before = new ArrayList<>(track.getVideoClipList());
        before.add(from, before.remove(to));
        long oldIn = 0;
        List<long[]> moves = new ArrayList<>();
        for (MeicamVideoClip clip : before) {
            long length = clip.getOutPoint() - clip.getInPoint();
            moves.add(new long[]{oldIn, oldIn + length, clip.getInPoint() - oldIn});
            oldIn += length;
        }
        for (MeicamCaptionClip caption : aiCaptions()) {
            for (long[] move : moves) {
                if (caption.getInPoint() >= move[0] && caption.getInPoint() < move[1]) {
                    long length = caption.getOutPoint() - caption.getInPoint();
                    caption.setInPoint(caption.getInPoint() + move[2]);
                    caption.setOutPoint(caption.getInPoint() + length);
                    break;
                }
            }
        }
    }

    public void removeAllAICaption() {
        for (MeicamCaptionClip caption : aiCaptions()) {
            removeCaptionStickClip(caption);
        }
    }

    // -- audio clips --

    private MeicamAudioTrack audioTrackOf(MeicamAudioClip clip) {
        return currentTimeline == null || clip == null ? null : currentTimeline.getAudioTrack(clip.getTrackIndex());
    }

    /**
     * A copy of the audio clip right after it, on the first audio track with room.
     */
    public MeicamAudioClip audioEditCopyClip(android.app.Activity activity, MeicamAudioClip clip) {
        if (currentTimeline == null || clip == null) {
            return null;
        }
        long inPoint = clip.getOutPoint();
        long outPoint = inPoint + clip.getOutPoint() - clip.getInPoint();
        MeicamAudioTrack target = null;
        for (MeicamAudioTrack track : currentTimeline.getAudioTrackList()) {
            if (!overlaps(track.getAudioClipList(), inPoint, outPoint, null)) {
                target = track;
                break;
            }
        }
        if (target == null) {
            target = currentTimeline.appendAudioTrack();
        }
        MeicamAudioClip copy = (MeicamAudioClip) clip.clone();
        return target == null || copy == null ? null : target.addAudioClip(copy, inPoint, clip.getTrimIn(), clip.getTrimOut());
    }

    public void audioEditDeleteClip(MeicamAudioClip clip) {
        MeicamAudioTrack track = audioTrackOf(clip);
        if (track != null) {
            track.removeAudioClip(clip.getIndex(), true);
        }
    }

    /**
     * Splits the audio clip at the playhead.
     */
    public void audioEditCutClip(android.app.Activity activity, MeicamAudioClip clip) {
        MeicamAudioTrack track = audioTrackOf(clip);
        long position = getCurrentTimelinePosition();
        if (track == null || position <= clip.getInPoint() || position >= clip.getOutPoint()) {
            return;
        }
        long splitTrim = clip.getTrimIn() + (long) ((position - clip.getInPoint()) * clip.getSpeed());
        long trimOut = clip.getTrimOut();
        MeicamAudioClip rest = (MeicamAudioClip) clip.clone();
        clip.setTrimOut(splitTrim);
        clip.updateInAndOutPoint();
        if (rest != null) {
            track.addAudioClip(rest, position, splitTrim, trimOut);
        }
    }

    public void audioEditChangeClipSpeed(MeicamAudioClip clip, float speed, boolean keepAudioPitch) {
        if (clip == null || speed <= 0) {
            return;
        }
        clip.setSpeed(speed);
        clip.setKeepAudioPitch(keepAudioPitch);
        clip.updateInAndOutPoint();
    }

    /**
     * The voice changer voiceId on the clip (none for an empty id).
     */
    public void audioEditChangeVoice(MeicamAudioClip clip, String voiceId) {
        if (clip == null) {
            return;
        }
        clip.getAudioFxList().clear();
        clip.bindToTimeline();
        clip.appendAudioFx(voiceId);
    }

    public void audioEditChangeVolume(MeicamAudioClip clip, float volume) {
        if (clip != null) {
            clip.setVolume(volume);
        }
    }
}
