/*
 * Drives a video draft editor on top of the shared editing engine and its single timeline. The
 * main track is built from picked media, and the presenter then reads and edits the timeline:
 * thumbnails, finding the clip at the playhead, placing audio on tracks, picture-in-picture clips,
 * sizing the trailing holder clip, and shifting captions and stickers. Export adds a temporary
 * cover-image track and compiles the whole timeline to a file. The compile callbacks registered in
 * the constructor read mVideoSavePath and mCoverTrack, which compileVideo sets, and the isCompile
 * flag links export to the pause, resume and destroy lifecycle. mTimeline is assigned only in
 * initEngine, so that call has to come before any method that uses the timeline.
 */
package com.galrarel.meishe.myvideo.activity.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galrarel.meishe.base.bean.MediaData;
import com.galrarel.meishe.base.model.Presenter;
import com.galrarel.meishe.base.utils.CommonUtils;
import com.galrarel.meishe.base.utils.LogUtils;
import com.galrarel.meishe.base.utils.MediaScannerUtil;
import com.galrarel.meishe.base.utils.StringUtils;
import com.galrarel.meishe.base.utils.ToastUtils;
import com.galrarel.meishe.base.utils.Utils;
import com.galrarel.meishe.effect.EditorApiService;
import com.galrarel.meishe.effect.EditorNetworkApi;
import com.galrarel.meishe.effect.EffectManager;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.utils.TimelineUtil;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.galrarel.meishe.engine.bean.TimelineData;
import com.sdk.meishesdk.bean.TimelineDataUtil;
import com.galrarel.meishe.engine.view.MultiThumbnailSequenceView;
import com.galrarel.meishe.logic.utils.PathUtils;
import com.galrarel.meishe.myvideo.activity.iview.DraftEditView;
import com.galrarel.meishe.myvideo.bean.EffectCatBean;
import com.galrarel.network.bean.BaseResponse;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * @Description: 草稿编辑Presenter
 */
public class DraftEditPresenter extends Presenter<DraftEditView> {
    /**
     * Thumbnail image that getThumbnailSequence shows for clips whose file is the timeline
     * placeholder image.
     */
    private static final String EMPTY_THUMBNAIL_IMAGE = "assets:/black.png";
    /**
     * File path given to holder clips on the main track; getThumbnailSequence and
     * getInsertVideoClipIndex detect placeholders by comparing clip paths against it.
     */
    public static final String EMPTY_TIMELINE_IMAGE = "assets:/black_timeline.png";

    /**
     * Compile configuration handed to the engine; compileVideo puts "lossless audio" = true before
     * every export.
     */
    private final Hashtable<String, Object> mParamsTable = new Hashtable<>(2);
    /**
     * Base resolution passed to getCustomHeight when no make ratio is set.
     */
    private final int mCompileResolutionNum = 1080;

    /**
     * Holds every network subscription made here so onDestroy can dispose them together.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    private final NvsStreamingContext mStreamingContext;
    /**
     * Output file of the latest export, set by compileVideo before compiling starts and read by
     * onCompileFinished.
     */
    private String mVideoSavePath;
    /**
     * Assigned only by initEngine; most methods dereference it directly.
     */
    private NvsTimeline mTimeline;
    private final TimelineData mTimelineData;
    private String mUUID;
    private final EditorEngine mEditorEngine;
    private String coverPath;
    /**
     * Stays null until getCompoundCaptionCat gets a response whose code is 200.
     */
    public List<EffectCatBean> mCompoundCaptionCatList = null;
    /**
     * True from a successful compileTimeline start until onCompileCompleted; onPause, onStop,
     * onResume and onDestroy branch on it.
     */
    private boolean isCompile = false;
    /**
     * Extra track holding the cover image during an export; cleared on completion or when the
     * compile fails to start.
     */
    private NvsVideoTrack mCoverTrack;

    public DraftEditPresenter() {
        mTimelineData = TimelineData.getInstance();
        mEditorEngine = EditorEngine.getInstance();
        mStreamingContext = mEditorEngine.getStreamingContext();
        // These callbacks go on the engine's shared streaming context, and onDestroy sets both
        // back to null.
        mStreamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline timeline, int i) {
                // The view can be detached while an export runs, so every view callback is
                // null-checked.
                if (getView() != null) {
                    getView().onCompileProgress(i);
                }
            }

            @Override
            public void onCompileFinished(NvsTimeline timeline) {
                // Adds the export to the media scanner as video/mp4, but only when the output file
                // actually exists.
                File file = new File(mVideoSavePath);
                if (file.exists()) {
                    MediaScannerUtil.scanFile(mVideoSavePath, "video/mp4");
                }
            }

            @Override
            public void onCompileFailed(NvsTimeline timeline) {
                ToastUtils.showShort(R.string.compile_out_failed);
            }
        });
        mStreamingContext.setCompileCallback2(new NvsStreamingContext.CompileCallback2() {
            @Override
            public void onCompileCompleted(NvsTimeline timeline, boolean isCanceled) {
                if (isCanceled) {
                    ToastUtils.showShort(R.string.compile_cancel);
                }
                if (getView() != null) {
                    // The view gets true for a finished export and false for a canceled one.
                    getView().onCompileEnd(!isCanceled);
                }
                // Clearing the flag stops the lifecycle methods from pausing or resuming
                // compiling; removing the cover track returns the editing timeline to its
                // pre-export track layout.
                isCompile = false;
                if (mCoverTrack != null) {
                    mTimeline.removeVideoTrack(mCoverTrack.getIndex());
                    mCoverTrack = null;
                }
            }
        });
    }

    public void initTimelineDataFromDraft(String filePath) {
        // Only records the draft directory on the shared TimelineData; nothing is loaded from it
        // here.
        TimelineData.getInstance().setDraftDir(filePath);
    }

    /**
     * 取得剪辑路径列表，初始化主轨
     */
    public void initTimelineData(List<MediaData> selectData) {
        // A null or empty selection returns at once and leaves TimelineData untouched.
        if (selectData == null || selectData.size() <= 0) {
            return;
        }
        // Builds one clip per media item, in selection order, so main-track order follows the pick
        // order.
        ArrayList<MeicamVideoClip> clipList = new ArrayList<>();
        for (MediaData data : selectData) {
            MeicamVideoClip videoClip = createVideoClip(data);
            clipList.add(videoClip);
        }

        // 取第一个素材的宽高比例作为工程的宽高比例
        TimelineData.getInstance().setVideoResolution(TimelineUtil.getVideoEditResolutionByClip(clipList.get(0).getFilePath()));
        TimelineDataUtil.setMainTrackData(clipList);
        // A make ratio of 0 is what compileVideo treats as unset, so it falls back to the template
        // ratio at export.
        TimelineData.getInstance().setMakeRatio(0);
    }

    public MeicamVideoClip createVideoClip(MediaData data) {
        // Type 1 is handled as video and every other type as image. A video takes its length from
        // the engine's file info, and the MediaData duration times 1000 is used only if that
        // lookup returns null. An image always gets 4000000, so a 9000 duration on an image still
        // yields 4000000.
        MeicamVideoClip videoClip;
        String type = "image";
        long length = data.getDuration() * 1000L;
        if (data.getType() == 1) {
            type = "video";
            NvsAVFileInfo fileInfo = mStreamingContext.getAVFileInfo(data.getPath());
            if (fileInfo != null) {
                length = fileInfo.getDuration();
            }
        } else {
            length = 4000000L;
        }
        videoClip = new MeicamVideoClip(data.getPath(), type, length);
        return videoClip;
    }

    public void initEngine(int fromPage) {
        // Passes the page code to the engine and replaces mTimeline with a newly created timeline.
        mEditorEngine.setEidtType(fromPage);
        mTimeline = mEditorEngine.createTimeline();
    }

    public NvsStreamingContext getStreamingContext() {
        return mStreamingContext;
    }

    public EditorEngine getEngine() {
        return mEditorEngine;
    }

    public NvsTimeline getTimeline() {
        return mTimeline;
    }

    /**
     * 检测timeline是否有主题字幕
     */
    public boolean checkThemeCaption() {
        // Only the first caption is checked. If its theme role is 1, its text is refreshed from
        // the theme title when a theme is set, and true is returned.
        NvsTimelineCaption caption = mTimeline.getFirstCaption();
        if (caption != null && caption.getRoleInTheme() == 1) {
            if (mTimelineData.getMeicamTheme() != null) {
                caption.setText(mTimelineData.getMeicamTheme().getThemeTitleText());
            }
            return true;
        }
        return false;
    }

    public long getThemeTitleDuration() {
        return mTimelineData.getTitleThemeDuration();
    }

    public long getTimelineCurrentPosition() {
        return mEditorEngine.getCurrentTimelinePosition();
    }

    public int getStreamingEngineState() {
        return mStreamingContext.getStreamingEngineState();
    }

    public Bitmap grabImageFromTimeline(long currentPos) {
        // Grabs the frame at currentPos from mTimeline, passing a 1/1 rational as the scale
        // argument.
        return mStreamingContext.grabImageFromTimeline(mTimeline, currentPos, new NvsRational(1, 1));
    }

    public ArrayList<MultiThumbnailSequenceView.ThumbnailSequenceDesc> getThumbnailSequence() {
        // Returns null when track 0 is absent; otherwise it returns a list, empty if the track has
        // no clips.
        ArrayList<MultiThumbnailSequenceView.ThumbnailSequenceDesc> thumbnailSequenceDescArray = null;
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        if (videoTrack != null) {
            // Side effect on every call: the main track's volume gain is set to 0 on both
            // channels.
            videoTrack.setVolumeGain(0, 0);

            int videoCount = videoTrack.getClipCount();
            thumbnailSequenceDescArray = new ArrayList<>();
            for (int k = 0; k < videoCount; ++k) {
                NvsVideoClip clip = videoTrack.getClipByIndex(k);
                if (clip == null) {
                    continue;
                }
                MultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new MultiThumbnailSequenceView.ThumbnailSequenceDesc();
                // Holder clips are swapped to the thumbnail image, so the strip shows that image
                // instead of the placeholder file.
                if (EMPTY_TIMELINE_IMAGE.equals(clip.getFilePath())) {
                    desc.mediaFilePath = EMPTY_THUMBNAIL_IMAGE;
                } else {
                    desc.mediaFilePath = clip.getFilePath();
                }
                desc.trimIn = clip.getTrimIn();
                desc.trimOut = clip.getTrimOut();
                desc.inPoint = clip.getInPoint();
                desc.outPoint = clip.getOutPoint();
                // Every descriptor decodes all frames rather than only key frames and carries no
                // still-image hint.
                desc.stillImageHint = false;
                desc.onlyDecodeKeyFrame = false;
                thumbnailSequenceDescArray.add(desc);
            }
        }
        return thumbnailSequenceDescArray;
    }

    public MeicamVideoClip getMainTrackVideoClip() {
        long currentPoint = getTimelineCurrentPosition();
        // The lookup is pushed past an added title theme: with the playhead at 1000000 and a title
        // of 3000000, the clip at 3000000 is used.
        if (mTimelineData.isAddTitleTheme() && currentPoint < getThemeTitleDuration()) {
            currentPoint = getThemeTitleDuration();
        }
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        videoTrack.setVolumeGain(0, 0);
        NvsVideoClip videoClipAtCurrentPosition = videoTrack.getClipByTimelinePosition(currentPoint);
        if (videoClipAtCurrentPosition == null) {
            return null;
        }
        // Maps the engine clip to the data model by index, which relies on the main-track ClipInfo
        // list being in the same order as the engine track's clips.
        int currentIndex = videoClipAtCurrentPosition.getIndex();
        List<ClipInfo<?>> clipInfoList = TimelineDataUtil.getMainTrack().getClipInfoList();
        if (clipInfoList != null && clipInfoList.size() > currentIndex) {
            MeicamVideoClip videoClip = (MeicamVideoClip) clipInfoList.get(currentIndex);
            // Besides returning the clip, this also records it as the selected clip in
            // TimelineData.
            TimelineData.getInstance().setSelectedMeicamClipInfo(videoClip);
            return videoClip;
        }
        return null;
    }

    public MeicamVideoClip getVideoClip(int trackIndex, long currentPoint) {
        List<MeicamVideoTrack> meicamVideoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        if (CommonUtils.isEmpty(meicamVideoTrackList)) {
            return null;
        }
        // An index past the end of the track list returns null.
        if (trackIndex >= meicamVideoTrackList.size()) {
            return null;
        }
        MeicamVideoTrack videoTrack = meicamVideoTrackList.get(trackIndex);
        List<ClipInfo<?>> clipInfoList = videoTrack.getClipInfoList();
        if (CommonUtils.isEmpty(clipInfoList)) {
            return null;
        }
        for (ClipInfo<?> clipInfo : clipInfoList) {
            // Clips are treated as half-open spans: a clip spanning 0 to 2000000 does not match
            // 2000000, but a following clip starting at 2000000 does.
            if (clipInfo.getInPoint() <= currentPoint && clipInfo.getOutPoint() > currentPoint) {
                return (MeicamVideoClip) clipInfo;
            }
        }
        return null;
    }

    /**
     * 复制音乐片段，并移动到指定的入点
     */
    public MeicamAudioClip createAudioClip(long currentPoint, MeicamAudioClip audioClip) {
        if (audioClip == null) {
            LogUtils.e("找不到当前的音乐片段");
            return null;
        }
        // Copies the clip, loads the copy from the original's engine object, then moves it so it
        // keeps its length. Example: an original at 2000000 to 7000000 with currentPoint 10000000
        // becomes 10000000 to 15000000.
        MeicamAudioClip audioClipInfo = (MeicamAudioClip) audioClip.clone();
        audioClipInfo.loadData(audioClip.getObject());
        audioClipInfo.setInPoint(currentPoint);
        audioClipInfo.setOutPoint(currentPoint + (audioClip.getOutPoint() - audioClip.getInPoint()));
        return audioClipInfo;
    }

    /**
     * 添加音乐到音频轨上,如果这条轨道没有和别的片段重叠,则加到这个道上
     * 否则,就需要新建道
     */
    public boolean addAudioClipToTrack(MeicamAudioClip audioClipInfo) {
        // With null input or no timeline, returns false and changes nothing.
        if (audioClipInfo == null) {
            return false;
        }
        if (mTimeline == null) {
            return false;
        }
        int trackCount = mTimeline.audioTrackCount();
        boolean appendTrack = false;
        NvsAudioTrack audioTrack = null;
        // First fit: tracks are scanned in index order, and the first one is chosen whose last
        // clip lookup returns null or ends at or before the new clip's in point. Example: track 0
        // ending at 8000000 and track 1 ending at 3000000, with a new in point of 5000000, places
        // the clip on track 1.
        for (int i = 0; i < trackCount; i++) {
            audioTrack = mTimeline.getAudioTrackByIndex(i);
            int clipCount = audioTrack.getClipCount();
            NvsAudioClip audioClip = audioTrack.getClipByIndex(clipCount - 1);
            if (audioClip == null) {
                appendTrack = true;
                audioClipInfo.setIndex(i);
                break;
            } else if (audioClipInfo.getInPoint() >= audioClip.getOutPoint()) {
                appendTrack = true;
                audioClipInfo.setIndex(i);
                break;
            }
        }
        if (!appendTrack) {
            // When no existing track fits and 16 tracks already exist, the user is told the cap
            // and nothing is added.
            if (mTimeline.audioTrackCount() >= 16) {
                ToastUtils.showShort(String.format(StringUtils.getString(R.string.audio_max_track), 16));
                return false;
            }
            // A track appended at the end always gets index trackCount, so the clip's recorded
            // index matches the new track.
            audioClipInfo.setIndex(trackCount);
            audioTrack = mTimeline.appendAudioTrack();
        }
        // The data model and the theme audio are updated only after the engine accepts the clip,
        // so a failed bind leaves TimelineData unchanged.
        if (audioClipInfo.bindToTimeline(audioTrack) != null) {
            TimelineDataUtil.addAudioClipInfoByTrackIndex(audioTrack, audioClipInfo);
            TimelineDataUtil.setThemeQuiet(mTimeline);
            return true;
        }
        return false;
    }

    /**
     * Builds a clip spanning the whole source file starting at the playhead. Example: a 30000000
     * file with trimIn 2000000 at playhead 5000000 gives timeline 5000000 to 35000000 and trim
     * 2000000 to 32000000. The built clip is returned whatever the placement result; only an
     * unreadable file returns null.
     */
    public MeicamAudioClip addAudioClipToTrack(String totalPath, String mDrawText, long trimIn, int type) {
        MeicamAudioClip audioClipInfo = new MeicamAudioClip();
        NvsAVFileInfo nvsAVFileInfo = mStreamingContext.getAVFileInfo(totalPath);
        if (nvsAVFileInfo == null) {
            return null;
        }
        long originDuration = nvsAVFileInfo.getDuration();
        long inPoint = getTimelineCurrentPosition();
        long themeTrim = mTimelineData.getTitleThemeDuration();
        // The in point is moved to the end of the title theme only when one exists and the
        // playhead is inside it.
        if (themeTrim > 0 && inPoint < themeTrim) {
            inPoint = themeTrim;
        }
        long outPoint = inPoint + originDuration;
        long trimOut = trimIn + originDuration;
        audioClipInfo.setOriginalDuring(originDuration);
        audioClipInfo.setInPoint(inPoint);
        audioClipInfo.setOutPoint(outPoint);
        audioClipInfo.setTrimIn(trimIn);
        audioClipInfo.setTrimOut(trimOut);
        audioClipInfo.setFilePath(totalPath);
        audioClipInfo.setAudioType(type);
        audioClipInfo.setDrawText(mDrawText);
        addAudioClipToTrack(audioClipInfo);
        return audioClipInfo;
    }

    /**
     * 获得一个设置好参数的画中画视频片段
     */
    public MeicamVideoClip createPipVideoClip(MediaData mediaData) {
        MeicamVideoClip videoClip = createVideoClip(mediaData);
        // When the created clip has an empty path, it is returned with no effect or timing set.
        if (!TextUtils.isEmpty(videoClip.getFilePath())) {
            long inPoint = mEditorEngine.getCurrentTimelinePosition();
            //添加画中画的2D变换特效
            MeicamVideoFx meicamVideoFx = new MeicamVideoFx();
            meicamVideoFx.setDesc("Transform 2D");//特效名称
            // The picture-in-picture clip starts shrunk to 0.8 on both axes, with no rotation or
            // offset.
            meicamVideoFx.setFloatVal("Scale X", 0.8f);
            meicamVideoFx.setFloatVal("Scale Y", 0.8f);
            meicamVideoFx.setFloatVal("Rotation", 0);
            meicamVideoFx.setFloatVal("Trans X", 0);
            meicamVideoFx.setFloatVal("Trans Y", 0);
            meicamVideoFx.setType("builtin");
            meicamVideoFx.setSubType("Transform 2D");
            videoClip.getVideoFxs().add(meicamVideoFx);
            videoClip.setInPoint(inPoint);
            videoClip.setTrimIn(0);
            long duration = videoClip.getOrgDuration();
            // Images get a fixed 4000000 window whose trim starts at 3600000000. The out point is
            // the in point plus the trim length, so an image inserted at 2000000 ends at 6000000,
            // and a video with original duration 10000000 ends at 12000000.
            if (videoClip.getVideoType().equals("image")) {
                duration = 4000000L;
                videoClip.setTrimIn(3600000000L);
                videoClip.setTrimOut(videoClip.getTrimIn() + duration);
            } else {
                videoClip.setTrimOut(duration);
            }
            videoClip.setOutPoint(videoClip.getTrimOut() + inPoint - videoClip.getTrimIn());
        }
        return videoClip;
    }

    /**
     * Returns the main-track index at which a new clip should be inserted for the current
     * playhead.
     */
    public int getInsertVideoClipIndex() {
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            // A missing main track, or no clip under the playhead, gives index 0.
            return 0;
        }
        videoTrack.setVolumeGain(0, 0);
        long currentPos = mEditorEngine.getCurrentTimelinePosition();
        int index = 0;
        int count = videoTrack.getClipCount();
        NvsVideoClip currVideoClip = videoTrack.getClipByTimelinePosition(currentPos);
        if (currVideoClip == null) {
            LogUtils.e("currVideoClip is null! currentPosition: " + currentPos);
            return index;
        }
        index = currVideoClip.getIndex();
        // 如果是占位符，插入到占位符的前面。
        if (EMPTY_TIMELINE_IMAGE.equals(currVideoClip.getFilePath())) {
            // Count minus one is the placeholder's own slot, so the new clip goes just before the
            // trailing holder.
            index = count - 1;
        } else {
            long duration = currVideoClip.getOutPoint() - currVideoClip.getInPoint();
            // 过了片段中点则插入到片段之后
            if (currentPos > currVideoClip.getInPoint() + duration / 2) {
                index += 1;
            }
        }
        return index;
    }

    /**
     * 视频轨道长度变化时，修正占位符到填满时间线
     *
     * @return 是否变化过
     */
    public boolean dealTimelineDurationChanged() {
        // Keeps the main track ending where the longest other track ends by resizing or adding a
        // trailing holder clip. It returns true whenever something was handled, and false when the
        // main track is not shorter and its last clip is not a holder, or when the engine track is
        // missing.
        boolean result = false;
        long maxDuration = TimelineDataUtil.getOtherTrackMaxDuration();
        MeicamVideoTrack meicamVideoTrack = TimelineDataUtil.getMainTrack();
        long videoTrackDuration = TimelineDataUtil.getMainTrackDuration();
        LogUtils.d("主轨长度: " + videoTrackDuration + "  " + maxDuration);
        //目标长度比工程长
        if (maxDuration > videoTrackDuration) {
            // Extends an existing holder by the gap, in both data and engine, or appends a new
            // holder. Example: main track 10000000 and others 14000000 with a normal last clip
            // gives a holder trimmed from 3600000000 to 3604000000 that ends at 14000000.
            long add = maxDuration - videoTrackDuration;
            MeicamVideoClip clipInfo = TimelineDataUtil.getMainTrackLastClip();
            if (clipInfo.getVideoType().equals("holder")) {
                clipInfo.setOutPoint(clipInfo.getOutPoint() + add);
                clipInfo.setTrimOut(clipInfo.getTrimOut() + add);
                NvsVideoClip nvsVideoClip = clipInfo.getObject();
                if (nvsVideoClip != null) {
                    nvsVideoClip.changeTrimOutPoint(clipInfo.getTrimOut(), false);
                }
                LogUtils.d("长度修改: " + clipInfo.getTrimIn() + " " + clipInfo.getTrimOut() + " " + clipInfo.getInPoint() + "  " + clipInfo.getOutPoint());
            } else {
                // The new holder's source length is 7200000000 and its trim window starts at
                // 3600000000, leaving room to grow later without passing the source end.
                MeicamVideoClip videoClip = new MeicamVideoClip(EMPTY_TIMELINE_IMAGE, "holder", 7200000000L);
                videoClip.setTrimIn(3600000000L);
                videoClip.setTrimOut(3600000000L + add);

                NvsVideoClip clip = videoClip.appendToTimeline(meicamVideoTrack.getObject());
                if (clip != null) {
                    // The in point comes from where the engine actually appended the clip; the out
                    // point is set straight to the target length.
                    videoClip.setInPoint(clip.getInPoint());
                }
                videoClip.setOutPoint(maxDuration);
                meicamVideoTrack.getClipInfoList().add(videoClip);
                LogUtils.d("过长添加: " + videoClip.getTrimIn() + " " + videoClip.getTrimOut() + " " + videoClip.getInPoint() + "  " + videoClip.getOutPoint());
            }
            result = true;
        } else {
            MeicamVideoClip clipInfo = TimelineDataUtil.getMainTrackLastClip();
            if (clipInfo.getVideoType().equals("holder")) {
                long outPoint = clipInfo.getOutPoint();
                // Example: main 14000000, others 10000000, holder from 10000000 to 14000000. The
                // excess of 4000000 covers the holder's 4000000, so the holder is removed. With a
                // holder from 8000000 to 14000000 it is instead shrunk by 4000000 to end at
                // 10000000.
                if (videoTrackDuration - maxDuration >= outPoint - clipInfo.getInPoint()) {
                    //target长度比工程长出的超过占位符时长，删除占位符
                    MeicamVideoTrack videoTrack = TimelineDataUtil.getMainTrack();
                    NvsVideoTrack nvsVideoTrack = videoTrack.getObject();
                    if (nvsVideoTrack == null) {
                        LogUtils.e("onTimelineDurationChange: nvsVideoTrack is null");
                        return false;
                    }
                    nvsVideoTrack.setVolumeGain(0, 0);
                    // Removes the last clip from the engine track and from the ClipInfo list
                    // together, keeping the two in step.
                    nvsVideoTrack.removeClip(nvsVideoTrack.getClipCount() - 1, false);
                    videoTrack.getClipInfoList().remove(videoTrack.getClipInfoList().size() - 1);
                    LogUtils.d("过段删除: " + clipInfo.getTrimIn() + " " + clipInfo.getTrimOut() + " " + clipInfo.getInPoint() + "  " + clipInfo.getOutPoint());
                } else {
                    long sub = videoTrackDuration - maxDuration;
                    clipInfo.setOutPoint(clipInfo.getOutPoint() - sub);
                    clipInfo.setTrimOut(clipInfo.getTrimOut() - sub);
                    NvsVideoClip nvsVideoClip = clipInfo.getObject();
                    if (nvsVideoClip != null) {
                        nvsVideoClip.changeTrimOutPoint(clipInfo.getTrimOut(), false);
                        LogUtils.d("短度修改: " + clipInfo.getTrimIn() + " " + clipInfo.getTrimOut() + " " + clipInfo.getInPoint() + "  " + clipInfo.getOutPoint());
                    } else {
                        LogUtils.e("未获取到视频片段底层对象");
                    }
                }
                // Also reached when the lengths are equal and the last clip is a holder; the
                // shrink is then 0 but true is still returned.
                result = true;
            }
        }
        return result;
    }

    /**
     * 时间移动，例如插入视频元素，移动普通轨道元素
     */
    public void moveCaptionOrSticker(long duration) {
        // Shifts every clip on every sticker and caption track by duration, which may be negative.
        // Clip data is changed first and then pushed to the engine objects. Clips of other
        // ClipInfo types are shifted only in data.
        List<MeicamStickerCaptionTrack> stickerCaptionTrackList = TimelineData.getInstance().getMeicamStickerCaptionTrackList();
        for (MeicamStickerCaptionTrack track : stickerCaptionTrackList) {
            List<ClipInfo<?>> captionList = track.getClipInfoList();
            for (ClipInfo<?> clipInfo : captionList) {
                clipInfo.setInPoint(clipInfo.getInPoint() + duration);
                clipInfo.setOutPoint(clipInfo.getOutPoint() + duration);
                if (clipInfo instanceof MeicamStickerClip) {
                    MeicamStickerClip stickerClip = (MeicamStickerClip) clipInfo;
                    NvsTimelineAnimatedSticker object = stickerClip.getObject();
                    // 当duration大于0时，是添加元素 还是插入元素，例如片尾添加元素时，应该先改变outPoint后面出现元素，而插入元素时应该先改变inPoint，在inPoint大于outPoint前会崩溃
                    if (duration > 0) {
                        object.changeOutPoint(stickerClip.getOutPoint());
                        object.changeInPoint(stickerClip.getInPoint());
                    } else {
                        // For a negative shift the in point moves first, so 6000000 to 9000000
                        // shifted by -4000000 goes through 2000000 to 9000000 before ending at
                        // 2000000 to 5000000.
                        object.changeInPoint(stickerClip.getInPoint());
                        object.changeOutPoint(stickerClip.getOutPoint());
                    }
                } else if (clipInfo instanceof MeicamCaptionClip) {
                    MeicamCaptionClip captionClip = (MeicamCaptionClip) clipInfo;
                    NvsTimelineCaption object = captionClip.getObject();
                    // 当duration大于0时，是添加元素 还是插入元素，例如片尾添加元素时，应该先改变outPoint后面出现元素，而插入元素时应该先改变inPoint，在inPoint大于outPoint前会崩溃
                    if (duration > 0) {
                        object.changeOutPoint(captionClip.getOutPoint());
                        object.changeInPoint(captionClip.getInPoint());
                    } else {
                        object.changeInPoint(captionClip.getInPoint());
                        object.changeOutPoint(captionClip.getOutPoint());
                    }
                } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                    MeicamCompoundCaptionClip captionClip = (MeicamCompoundCaptionClip) clipInfo;
                    NvsTimelineCompoundCaption object = captionClip.getObject();
                    // 当duration大于0时，是添加元素 还是插入元素，例如片尾添加元素时，应该先改变outPoint后面出现元素，而插入元素时应该先改变inPoint，在inPoint大于outPoint前会崩溃
                    if (duration > 0) {
                        object.changeOutPoint(captionClip.getOutPoint());
                        object.changeInPoint(captionClip.getInPoint());
                    } else {
                        object.changeInPoint(captionClip.getInPoint());
                        object.changeOutPoint(captionClip.getOutPoint());
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only an export that onStop paused.
        if (isCompile) {
            mStreamingContext.resumeCompiling();
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped on pause, but an active export is left running here; onStop pauses
        // it instead.
        if (mStreamingContext != null && !isCompile) {
            mStreamingContext.stop();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isCompile) {
            mStreamingContext.pauseCompiling();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An export still running at destroy time is stopped before the callbacks are unregistered
        // and the network subscriptions disposed.
        if (isCompile) {
            stopCompileVideo();
        }
        mStreamingContext.setCompileCallback(null);
        mStreamingContext.setCompileCallback2(null);
        disposable.dispose();
    }

    /**
     * 停止合成视频
     */
    public void stopCompileVideo() {
        // 5: 引擎正在合成
        if (mStreamingContext.getStreamingEngineState() == 5) {
            // In any other engine state this does nothing.
            mStreamingContext.stop();
        }
    }

    /**
     * 合成特效视频
     */
    public void compileVideo(Bitmap bitmap) {
        // Proceeds only from engine states 0 or 4, or from 3 after stopping playback; in any other
        // state the call does nothing.
        int engineState = mStreamingContext.getStreamingEngineState();
        // 3: 正在播放，先停止
        if (engineState == 3) {
            mEditorEngine.stop();
            engineState = 0;
        }
        if (engineState == 0 || engineState == 4) {
            // The output name is built from mUUID, which initUUID sets.
            mVideoSavePath = PathUtils.getVideoCachePath(PathUtils.getVideoSaveName(mUUID));
            mParamsTable.put("lossless audio", true);
            mStreamingContext.setCompileConfigurations(mParamsTable);
            int aspectRatio = TimelineData.getInstance().getMakeRatio();

            // 未设置比例时，按模板比例设置自定义合成高度
            if (aspectRatio == 0) {
                aspectRatio = TimelineDataUtil.getTemplateAspectRatio();
                mStreamingContext.setCustomCompileVideoHeight(TimelineDataUtil.getCustomHeight(mCompileResolutionNum, aspectRatio));
            }
            String videoCoverDir = PathUtils.getAiVideoCoverDir();
            // The cover bitmap is saved under the cover directory, named by the UUID; its path is
            // also read back by getCoverPath.
            coverPath = Utils.saveCover(bitmap, videoCoverDir, getUUID());

            // 给封面占位符添加图片
            NvsVideoTrack coverTrack = mTimeline.appendVideoTrack();
            mCoverTrack = coverTrack;
            long imageInPoint = 0;
            long imageOutPoint = 300 * 1000;
            NvsVideoClip videoClip = coverTrack.insertClip(coverPath, imageInPoint, imageOutPoint, 0);
            // 关闭片段的镜头运镜
            videoClip.setImageMotionAnimationEnabled(false);
            // Compiles the full timeline, from 0 to its duration, into mVideoSavePath.
            boolean isSuccess = mStreamingContext.compileTimeline(mTimeline, 0, mTimeline.getDuration(), mVideoSavePath,
                    256,
                    2,
                    32);
            // isCompile and onCompileStart are set only when the engine accepts the job; otherwise
            // the cover track is removed at once, so the timeline keeps its layout.
            if (isSuccess) {
                if (getView() != null) {
                    getView().onCompileStart();
                }
                isCompile = true;
            } else {
                mTimeline.removeVideoTrack(coverTrack.getIndex());
                mCoverTrack = null;
            }
        }
    }

    public void initUUID() {
        // Must run before compileVideo, since both the output name and the cover name come from
        // this value.
        mUUID = PathUtils.getUUID();
    }

    public String getUUID() {
        return mUUID;
    }

    public String getVideoSavePath() {
        return mVideoSavePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * 通过网络获取特效列表
     */
    public void getFilterData(String categoryId) {
        // Requests page 1 with up to 500 effects for the category; the subscription is added to
        // disposable so onDestroy drops it.
        Observable<BaseResponse<List<EffectBean>>> observable = EditorNetworkApi.Companion.getRetrofit(EditorApiService.class).getEffectList(categoryId, null, null, 1, 500);
        disposable.add(observable
                .compose(EditorNetworkApi.Companion.getINSTANCE().transformerThread())
                .subscribe(baseResponse -> {
                    if (baseResponse == null) return;

                }, throwable -> {

                }));

    }

    /**
     * 通过网络获取动画列表
     */
    public void getAnimatorData(String effectCategory) {
        // Uses the fixed category "10", with effectCategory passed as the second filter.
        Observable<BaseResponse<List<EffectBean>>> observable = EditorNetworkApi.Companion.getRetrofit(EditorApiService.class).getEffectList("10", effectCategory, null, 1, 500);
        disposable.add(observable
                .compose(EditorNetworkApi.Companion.getINSTANCE().transformerThread())
                .subscribe(baseResponse -> {
                    if (baseResponse == null) return;

                }, throwable -> {

                }));
    }

    /**
     * 获取字幕模板分类
     */
    public void getCompoundCaptionCat() {
        // Uses category "8"; a response with any code other than 200 leaves
        // mCompoundCaptionCatList as it was, and errors are ignored.
        Observable<BaseResponse<List<EffectCatBean>>> observable = EditorNetworkApi.Companion.getRetrofit(EditorApiService.class).getEffectCategory("8");
        disposable.add(observable
                .compose(EditorNetworkApi.Companion.getINSTANCE().transformerThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() != 200) return;
                    mCompoundCaptionCatList = baseResponse.getData();

                }, throwable -> {

                }));
    }

    /**
     * 将数据中包含的本地特效包补充完整
     */
    private void convertEffectData(List<EffectBean> data, String path) {
        // Looks in a subfolder of the app cache directory, creating it if missing; mkdir creates
        // only this one level.
        File cacheDir = Utils.getApp().getCacheDir();
        File parentFile = new File(cacheDir, path);
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        File[] files = parentFile.listFiles();
        // Indexes the cached entries by file name so each bean can be matched by its effect uuid.
        HashMap<String, File> cacheMap = new HashMap<>();
        if (files != null && files.length != 0) {
            for (File file : files) {
                cacheMap.put(file.getName(), file);
            }
        }
        for (EffectBean effectBean : data) {
            // A bean counts as downloaded when a cache entry named by its effect uuid exists; its
            // cache info is built from that entry's files. Beans without a match are left
            // unchanged.
            if (cacheMap.containsKey(effectBean.getEffect_uuid())) {
                effectBean.setHadDownload(true);
                File effectBeanFile = cacheMap.get(effectBean.getEffect_uuid());
                if (effectBeanFile != null) {
                    File[] effectFiles = effectBeanFile.listFiles();
                    EffectCacheInfo cacheInfo = EffectManager.getInstance().convertEffectCacheFile(effectFiles);
                    effectBean.setEffectCacheInfo(cacheInfo);
                }
            }
        }
        // The same list, now updated in place, is handed to the view together with the folder
        // name.
        if (getView() != null) {
            getView().onEffectDataConvert(data, path);
        }
    }
}
