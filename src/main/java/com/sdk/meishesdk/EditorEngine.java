package com.sdk.meishesdk;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.aftvideosdk.AftTimeLine;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.bean.ClipInfo;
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
     * What an editing page hears of the timeline it shows.
     */
    public interface OnTimelineChangeListener {
        void onTimelineChanged(com.meicam.sdk.NvsTimeline timeline, boolean needSave);

        void onNeedTrackSelectChanged(int trackIndex, long inPoint);

        void refreshEditorTimelineView(int type);

        void onSaveOperation();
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
     * Sets a caption's text; returns the caption (null without one).
     */
    public MeicamCaptionClip changeCaptionText(MeicamCaptionClip caption, String text) {
        if (caption == null) {
            return null;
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
     * Sets adjustment adjustName of a clip.
     */
    public void setClipAdjustData(MeicamVideoClip clip, float value, String adjustName) {
        if (clip != null) {
            clip.setAdjustValue(adjustName, value);
        }
    }

    /**
     * Sets adjustment adjustName on the timeline adjustment effect given.
     */
    public void setTimelineAdjustData(MeicamTimelineVideoFxClip adjustFx, float value, String adjustName) {
        if (adjustFx != null) {
            adjustFx.setFloatVal(adjustName, value);
        }
    }

    /**
     * Sets adjustment adjustName on the whole timeline.
     */
    public void setTimelineAdjustData(float value, String adjustName) {
        if (currentTimeline == null) {
            return;
        }
        MeicamTimelineVideoFxClip fx = currentTimeline.getAdjustVideoFx(getFxNameByAdjustName(adjustName));
        if (fx != null) {
            fx.setFloatVal(adjustName, value);
        }
    }

    /**
     * Removes a clip from video track trackIndex (keepSpace leaves a gap); 1 when removed, else 0.
     */
    public int deleteClip(MeicamVideoClip clip, int trackIndex, boolean keepSpace, boolean handleTransition) {
        MeicamVideoTrack track = getVideoTrack(trackIndex);
        if (track == null || clip == null) {
            return 0;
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
     * Sets the text of a caption of the engine's timeline directly; returns it (null without one).
     */
    public com.meicam.sdk.NvsTimelineCaption changeCaptionText(com.meicam.sdk.NvsTimelineCaption caption, String text) {
        if (caption == null) {
            return null;
        }
        caption.setText(text);
        seekTimeline(getCurrentTimelinePosition(), SEEK_FLAG);
        return caption;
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

    /**
     * Background corner radius.
     */
    public void handleCaptionColorConner(MeicamCaptionClip caption, int radius) {
        if (caption != null) {
            caption.setBackgroundAngle(radius);
        }
    }

    public void handleCaptionPosition(MeicamCaptionClip caption, int position, long time) {
        handleCaptionPosition(caption, position);
    }

    /**
     * Moves the caption to an edge or the middle of the picture: 0 left, 1 horizontal middle,
     * 2 right, 3 top, 4 vertical middle, 5 bottom (canonical coordinates, y up).
     */
    public void handleCaptionPosition(MeicamCaptionClip caption, int position) {
        if (caption == null || caption.getObject() == null || currentTimeline == null) {
            return;
        }
        NvsVideoResolution res = currentTimeline.getVideoResolution();
        List<PointF> vertices = caption.getObject().getBoundingRectangleVertices();
        if (res == null || vertices == null || vertices.isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : vertices) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        float halfW = res.imageWidth / 2f;
        float halfH = res.imageHeight / 2f;
        float dx = 0f, dy = 0f;
        switch (position) {
            case 0: dx = -halfW - minX; break;
            case 1: dx = -(minX + maxX) / 2f; break;
            case 2: dx = halfW - maxX; break;
            case 3: dy = halfH - maxY; break;
            case 4: dy = -(minY + maxY) / 2f; break;
            case 5: dy = -halfH - minY; break;
            default: return;
        }
        caption.setLocal(position);
        caption.setTranslationX(caption.getTranslationX() + dx);
        caption.setTranslationY(caption.getTranslationY() + dy);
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
     * Adds a caption with the text over the whole current timeline (the cover editors' captions).
     */
    public MeicamCaptionClip addCaption(String text) {
        if (currentTimeline == null) {
            return null;
        }
        return EditorEngineExtension.INSTANCE.addCaptionForAllTimeline(currentTimeline, text);
    }

    /**
     * Puts the compound caption of the style uuid over the whole current timeline, in place of
     * clipInfo when that is a compound caption already on it.
     */
    public MeicamCompoundCaptionClip addCompoundCaption(ClipInfo<?> clipInfo, String uuid) {
        if (currentTimeline == null) {
            return null;
        }
        return EditorEngineExtension.INSTANCE.addCompoundCaptionForAllTimeline(currentTimeline, clipInfo, uuid, null);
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
}
