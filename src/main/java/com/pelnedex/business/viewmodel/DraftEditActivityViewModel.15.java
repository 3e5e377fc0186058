package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.bean.require.AdjustRq;
import com.pelnedex.business.bean.require.AnimatorRq;
import com.pelnedex.business.bean.require.AudioRq;
import com.pelnedex.business.bean.require.BaseChildTrackRq;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.CanvasBackgroundRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.require.CompoundCaptionRq;
import com.pelnedex.business.bean.require.EffectRq;
import com.pelnedex.business.bean.require.FilterRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.MaskRq;
import com.pelnedex.business.bean.require.PipRq;
import com.pelnedex.business.bean.require.PlayStatusRq;
import com.pelnedex.business.bean.require.RatioRq;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.require.StickerRq;
import com.pelnedex.business.bean.require.TransitionRq;
import com.pelnedex.business.bean.showview.EffectSv;
import com.pelnedex.business.bean.showview.OperatorProgressSv;
import com.pelnedex.business.bean.showview.SpeedRq;
import com.pelnedex.business.bean.showview.SvParam;
import com.pelnedex.business.widget.backup.OperateManager;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.MediaScannerUtil;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.sdk.meishesdk.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    EditorEngine editorEngine;
    Activity mActivity;
    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamTimeline mMeicamTimeline;
    /**
     *当前选中的画中画
     */
    private MeicamVideoClip mCurrSelectPipClip;
    private NvsLiveWindowExt mLiveWindow;

    private ArrayList<String> preMsg;
    private OperateManager mOperateManager;
    private NvsStreamingContext mStreamingContext;
    private Hashtable<String, Object> mParamsTable;
    public String mVideoSavePath;
    /**
     * True only between an accepted compileTimeline call and onCompileCompleted. It gates
     * pauseCompiling and resumeCompiling.
     */
    public boolean isCompile = false;
    private IVideoCompileCallback mIVideoCompileCallback;

    public interface IVideoCompileCallback {
        void onCompileStart();

        void onCompileProgress(int progress);

        void onCompileEnd(boolean isSuccess);
    }

    /**
     * Exports the whole timeline to a new file under a fresh save path. It returns without doing
     * anything unless the engine is stopped (0) or seeking (4). When coverPath is non-empty it is
     * added as a cover before the compile starts.
     */
    public void compileVideo(String coverPath) {
        int streamEngineState = mStreamingContext.getStreamingEngineState();
        //只有在停止(0)或拖动(4)状态下才能开始导出
        if (streamEngineState != 0 && streamEngineState != 4) {
            return;
        }
        mVideoSavePath = PathUtils.getVideoSavePath(PathUtils.getVideoSaveName());
        mParamsTable = new Hashtable<>();
        mParamsTable.put("video encoder name", "hevc");

        NvsVideoResolution videoRes = mMeicamTimeline.getVideoResolution();
        int width = videoRes.imageWidth;
        int height = videoRes.imageHeight;
        // The shorter side is passed on, so 1080x1920 portrait and 1920x1080 landscape both give
        // 1080.
        int videoHeight = Math.min(width, height);
        int customHeight = editorEngine.getCustomHeight(videoHeight, mMeicamTimeline.getVideoResolution(), mMeicamTimeline.getMakeRatio());
        Log.i("DraftEditActivityVM", "compileVideo: customHeight:" + customHeight);
        // Both callbacks are registered before compileTimeline is called, so they are in place
        // when the export starts.
        mStreamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline timeline, int progress) {
                if (mIVideoCompileCallback != null) {
                    mIVideoCompileCallback.onCompileProgress(progress);
                }
            }

            @Override
            public void onCompileFinished(NvsTimeline timeline) {
                if (mStreamingContext != null) {
                    Log.i("DraftEditActivityVM", "onCompileFinished: STREAMING_ENGINE_STATE_STOPPED:" + mStreamingContext.getStreamingEngineState());
                }
                // The media scan runs only if the output file is actually on disk.
                File videoFile = new File(mVideoSavePath);
                if (videoFile.exists()) {
                    MediaScannerUtil.scanFile(mVideoSavePath, "video/mp4");
                }
                EditorEngine.getInstance().onCompileVideoAfterHandle(mActivity, coverPath, mVideoSavePath);
            }

            @Override
            public void onCompileFailed(NvsTimeline timeline) {
                ToastUtils.showShort(R.string.compile_out_failed);
            }
        });
        // Runs after both success and failure, so isCompile is cleared and the listener is told
        // here rather than in the first callback. Compile configurations are reset only on
        // success.
        mStreamingContext.setCompileCallback2(new NvsStreamingContext.CompileCallback2() {
            @Override
            public void onCompileCompleted(NvsTimeline timeline, boolean failed) {
                Log.i("DraftEditActivityVM", "onCompileFinished2: ");
                if (!failed) {
                    mStreamingContext.setCompileConfigurations(null);
                }
                if (mIVideoCompileCallback != null) {
                    mIVideoCompileCallback.onCompileEnd(!failed);
                }
                isCompile = false;
            }
        });

        if (!TextUtils.isEmpty(coverPath)) {
            mMeicamTimeline.appendCover(coverPath);
        }
        boolean compileSucResult = mMeicamTimeline.compileTimeline(mStreamingContext, 0,
                mMeicamTimeline.getDuration(), mVideoSavePath,
                256,
                customHeight,
                2,
                2336, mParamsTable);
        // onCompileStart and isCompile happen only when the engine accepted the job. If it
        // refused, the listener gets no callback at all.
        if (compileSucResult) {
            if (mIVideoCompileCallback != null) {
                mIVideoCompileCallback.onCompileStart();
            }
            isCompile = true;
        }
    }

    /**
     * Acts only while the engine is exporting (5). The partial output file is deleted before the
     * engine is stopped.
     */
    public void stopCompileVideo() {
        //5: 正在导出
        if (mStreamingContext.getStreamingEngineState() == 5) {
            FileUtils.delete(mVideoSavePath);
            mStreamingContext.stop();
            mStreamingContext.setCompileConfigurations(null);
        }
    }

    /**
     * Skipped unless an export started by this model is in progress.
     */
    public void resumeCompiling() {
        if (isCompile) {
            mStreamingContext.resumeCompiling();
        }
    }

    /**
     * Skipped unless an export started by this model is in progress.
     */
    public void pauseCompiling() {
        if (isCompile) {
            mStreamingContext.pauseCompiling();
        }
    }

    public void setVideoCompileCallback(IVideoCompileCallback iVideoCompileCallback) {
        mIVideoCompileCallback = iVideoCompileCallback;
    }

    public void updateTimeLine() {
        Log.i("DraftEditActivityVM", "updateTimeLine: ");
        editorEngine.seekTimeline();
    }

    /**
     * The argument is unboxed, so it must not be null. Passing true wipes this project's stored
     * operations and records the current state as the first entry. Passing false reloads the
     * history from the database and refreshes the display.
     */
    public void updateOperatorManager(Boolean isNeedToSaveInitOperation){
        mOperateManager.initData(mActivity, mMeicamTimeline.getProjectId());
        if(isNeedToSaveInitOperation){
            //需要保存初始操作时，先删除该草稿之前的操作数据
            mOperateManager.deleteAllDataByProjectId(mActivity, mMeicamTimeline.getProjectId());
            saveOperation("简易编辑修改后的数据");
        }else {
            if(mMeicamTimeline!=null) {
                //将数据库中的数据拿出来
                mOperateManager.getDataFromDB(mActivity, mMeicamTimeline.getProjectId());
            }
            //更新操作记录的显示
            updateDraftOperator(4,mOperateManager.getNowOperator());
        }
    }

    /**
     * The engine's current timeline is replaced even when the template gives null. In that case
     * the draft name, draft dir and preMsg are left untouched.
     */
    public void initTimelineDataFromTemplate(String draftDir, String draftName, ArrayList<String> preMsg) {
        MeicamTimeline meicamTimeline = editorEngine.createTimelineByTemplate();
        editorEngine.setCurrentTimeline(meicamTimeline);
        mMeicamTimeline = meicamTimeline;
        if (mMeicamTimeline == null) {
            LogUtils.e("timeline is null !!!");
            ToastUtils.showShort("数据错误");
            return;
        }
        //设置当前的草稿信息
        DraftManager.getInstance().setCurrentDraftName(draftName);
        DraftManager.getInstance().setCurrentDraftDir(draftDir);
        DraftManager.getInstance().setEnableSaveDraft(true);
        this.preMsg = preMsg;
    }

    /**
     * Requires a timeline to have been set.
     */
    public String getProjectId(){
        return mMeicamTimeline.getProjectId();
    }


    /**
     * 显示部分特效的入口
     */
    public void showEffectViewRequest() {
        final EffectSv effectSv = new EffectSv("sv_media_function_layout");
        effectSv.addParam(0, new SvParam<>(110, true));
        postSv(effectSv);
    }

    private void showOperatorProgressView(final String content){
        final OperatorProgressSv operatorProgressSv = new OperatorProgressSv("sv_operator_progress_layout");
        operatorProgressSv.addParam(0, new SvParam<>(110,content));
        postSv(operatorProgressSv);
    }

    public void hideOperatorProgressView(){
        final OperatorProgressSv operatorProgressSv = new OperatorProgressSv("sv_operator_progress_layout");
        operatorProgressSv.addParam(1);
        postSv(operatorProgressSv);
    }

    public void setCenterViewProgress(int progress){
        final OperatorProgressSv operatorProgressSv = new OperatorProgressSv("sv_operator_progress_layout");
        operatorProgressSv.addParam(2, new SvParam<>(111,progress));
        postSv(operatorProgressSv);
    }

    /**
     * Dispatches on the runtime type of rq, and the first matching instanceof wins. If one request
     * class ever extends another, the order of these branches decides which handler runs.
     */
    public <T> T getRq(Rq rq) {
        if (rq instanceof PlayStatusRq) {
            getPlayStatus(rq);
        } else if (rq instanceof BaseMainTrackRq) {
            getMainTrackInfo(rq);
        } else if (rq instanceof BaseChildTrackRq) {
            getChildTrackInfo(rq);
        } else if (rq instanceof CaptionRq) {
            getCaptionInfo(rq);
        } else if (rq instanceof CompoundCaptionRq) {
            getCompoundCaptionInfo(rq);
        } else if (rq instanceof StickerRq) {
            getStickerInfo(rq);
        } else if (rq instanceof PipRq) {
            getPipInfo(rq);
        } else if (rq instanceof AudioRq) {
            getAudioInfo(rq);
        } else if (rq instanceof AdjustRq) {
            getAdjustInfo(rq);
        } else if (rq instanceof AnimatorRq) {
            getAnimatorInfo(rq);
        } else if (rq instanceof CanvasBackgroundRq) {
            getCanvasBackgroundInfo(rq);
        } else if (rq instanceof EffectRq) {
            getEffectInfo(rq);
        } else if (rq instanceof FilterRq) {
            getFilterInfo(rq);
        } else if (rq instanceof RatioRq) {
            getRatioInfo(rq);
        } else if (rq instanceof TransitionRq) {
            getTransitionInfo(rq);
        } else if (rq instanceof MaskRq) {
            getMaskInfo(rq);
        } else if (rq instanceof SpeedRq) {
            getSpeedInfo(rq);
        } else if (rq instanceof KeyFrameRq) {
            getKeyFrameInfo(rq);
        }
        // The cast is unchecked. If the handler set a different type than the caller's T, the
        // ClassCastException happens at the caller's assignment, not here. A request that no
        // branch handles returns whatever result rq already held.
        return (T) rq.getResult();
    }
    /**
     * Only engine state 3 counts as playing.
     */
    private void getPlayStatus(Rq rq) {
        switch (rq.getActionType()) {
            case 0://是否正在播放
                boolean isPlaying = NvsStreamingContext.getInstance().getStreamingEngineState() == 3;
                rq.setResult(isPlaying);
                break;
            case 1://获取当前播放位置
                long timestamp = editorEngine.getCurrentTimelinePosition();
                rq.setResult(timestamp);
                break;
        }
    }

    /**
     * The main track is always video track 0. Cases 11 and 12 return null and an empty string when
     * nothing is selected. Case 10 returns an empty list.
     */
    private void getMainTrackInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0://获取整条主轨的时长
                // Yields a boxed Integer 0 here but a long duration otherwise, so callers see two
                // different result types.
                if(mMeicamTimeline==null){
                    rq.setResult(0);
                }else {
                    rq.setResult(mMeicamTimeline.getDuration());
                }
                break;
            case 12://获取最新选中的资产id
                String clipId="";
                if(mSelectMainVideoClip!=null){
                    clipId = mSelectMainVideoClip.getClipId();
                }
                rq.setResult(clipId);
                break;
            case 3://获取选中的资产的时长
                getSelectMainClipDuration(rq);
                break;
            case 2://获取所有资产的时长
                getAllMainClipDurations(rq);
                break;
            case 1://获取所有资产的出入点
                getAllMainClipStartAndEndPoints(rq);
                break;
            case 4:
                getMainTrackVolume(rq);
                break;
            case 6:
                NvsVideoResolution videoResolution = editorEngine.getVideoResolution();
                rq.setResult(videoResolution);
                break;
            case 7:
                List<BaseVideoClipUIBean> uiBeans = getMainClipUIBeans();
                rq.setResult(uiBeans);
                break;
            case 8:
                List<Pair<String,String>> speedPairList = getMainSpeedCurveList();
                rq.setResult(speedPairList);
                break;
            case 9://获取画布大小
                PointF canvasSize = EditorEngine.getInstance().getLiveWindrowSize(mLiveWindow);
                rq.setResult(canvasSize);
                break;
            case 10://获取当前选中的资产在画面上的位置信息
                List<PointF> pointList = new ArrayList<>();
                if(mSelectMainVideoClip==null){
                    rq.setResult(pointList);
                    return;
                }
                Log.i("DraftEditActivityVM", "getMainTrackInfo: getBoundingRectangleVertices ");
                pointList =  mSelectMainVideoClip.getBoundingRectangleVertices(mLiveWindow);
                rq.setResult(pointList);
                break;
            case 11://获取当前选中的资产的出入点
                Pair<Long, Long> highLightInOutPointPair = null;
                if(mSelectMainVideoClip!=null){
                    highLightInOutPointPair = new Pair<>(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint());
                }
                rq.setResult(highLightInOutPointPair);
                break;
        }
    }

    /**
     * 获取所有主轨资产的曲线变速名称与曲线变速值列表
     */
    private List<Pair<String,String>> getMainSpeedCurveList(){
        MeicamVideoTrack mainTrack = editorEngine.getVideoTrack(0);
        List<Pair<String,String>> mainClipSpeedList = new ArrayList<>();
        if(mainTrack==null){
            return mainClipSpeedList;
        }
        int mainTrackCount = mainTrack.getClipCount();
        for (int i = 0; i < mainTrackCount; i++) {
            MeicamVideoClip clip = mainTrack.getVideoClip(i);
            if (clip == null) {
                LogUtils.e("onChangeTrimTimelineObject: clip or clip.getObject is null!");
                continue;
            }
            Pair<String,String> pair = new Pair<>(clip.getCurveSpeedName(),clip.getCurveSpeed());
            mainClipSpeedList.add(pair);
        }
        return mainClipSpeedList;
    }

    /**
     * 获取主轨是否静音
     * @param rq
     */
    private void getMainTrackVolume(Rq rq){
        if(mMeicamTimeline==null){
            rq.setResult(false);
            return;
        }
        boolean redMute = false;
        MeicamVideoTrack trackByIndex = mMeicamTimeline.getVideoTrack(0);
        if(trackByIndex!=null){
            redMute = trackByIndex.isMute();
        }
        Log.i("DraftEditActivityVM", "getMainTrackVolume: isMute:"+redMute);
        rq.setResult(redMute);
    }

    /**
     * 获取选中资产的时长
     * @param rq
     */
    private void getSelectMainClipDuration(Rq rq) {
        // Gives a Float 0f with no timeline. When nothing is selected no result is set, and rq
        // keeps its previous result.
        if(mMeicamTimeline ==null){
            rq.setResult(0f);
            return;
        }
        if(mSelectMainVideoClip!=null){
            long duration = mSelectMainVideoClip.getOutPoint() - mSelectMainVideoClip.getInPoint();
            rq.setResult(duration);
        }
    }

    /**
     * 获取所有主轨资产的时长list
     * @param rq
     */
    private void getAllMainClipDurations(Rq rq) {
        if(mMeicamTimeline ==null){
            rq.setResult(new ArrayList<Long>());
            return;
        }
        Log.i("DraftEditActivityVM", "getAllMainClipDurations: 1");
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        // With no main track no result is set, unlike the null-timeline case above, which gives an
        // empty list.
        if (videoTrack == null) {
            return;
        }
        Log.i("DraftEditActivityVM", "getAllMainClipDurations: 2");
        int count = videoTrack.getClipCount();
        ArrayList<Long> timeRanges = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each entry comes from the engine by clip index, not from the clip's out minus in as
            // in getSelectMainClipDuration.
            long duration = editorEngine.getAvFileDuration(i);
            timeRanges.add(duration);
        }
        rq.setResult(timeRanges);
    }

    /**
     * 获取所有主轨道的所有剪辑的开始点与结束点的列表
     */
    private void getAllMainClipStartAndEndPoints(Rq rq) {
        if(mMeicamTimeline ==null){
            rq.setResult(new ArrayList<Pair<Long, Long>>());
            return;
        }
        List<Pair<Long, Long>> clipTimePositionList = new ArrayList<>();
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        // With no main track no result is set.
        if (videoTrack == null) {
            return;
        }
        int mainTrackCount = videoTrack.getClipCount();
        //从0开始
        long startTimePositionTemp = 0;
        for (int i = 0; i < mainTrackCount; i++) {
            MeicamVideoClip videoClip = videoTrack.getVideoClip(i);
            long endTimePosition = 0;
            //空的剪辑按时长0计算
            long timeRange = 0;
            // A null clip still adds a zero-length pair such as (5s, 5s), so the list index
            // matches the clip index.
            if (videoClip != null) {
                long inPoint = videoClip.getInPoint();
                long outPoint = videoClip.getOutPoint();
                timeRange = outPoint - inPoint;
            }
            //每个资产的结束-就等于下一个资产的开端
            endTimePosition = startTimePositionTemp + timeRange;
            clipTimePositionList.add(new Pair<>(startTimePositionTemp, endTimePosition));
            startTimePositionTemp = endTimePosition;
        }
        rq.setResult(clipTimePositionList);
    }

    /**
     * 根据时间戳获取主轨的资产
     */
    private MeicamVideoClip getMainClipByTimeStamp(long timeStamp) {
        Log.i("DraftEditActivityVM", "getEngineNvsVideoClipByTimeStamp: timePosition:"+timeStamp);
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            LogUtils.e("onInterceptTouchEvent: videoTrack is null!");
            return null;
        }
        MeicamVideoClip videoClip = videoTrack.getClipByTimelinePosition(timeStamp);
        if (videoClip == null) {
            Log.d("DraftEditActivityVM", "getEngineNvsVideoClipByTimeStamp: videoClip == null");
            return null;
        }
        int clipIndex = videoClip.getIndex();
        Log.i("DraftEditActivityVM", "getEngineNvsVideoClipByTimeStamp: clipIndex:"+clipIndex);
        return videoClip;
    }

    /**
     * 根据索引获取主轨的资产，-1时取当前播放位置的资产
     */
    private MeicamVideoClip getMainClipByClipIndex(int clipIndex) {
        if(clipIndex==-1){
            return getMainVideoClipByTimeStamp();
        }
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            LogUtils.e("onInterceptTouchEvent: videoTrack is null!");
            return null;
        }
        MeicamVideoClip videoClip = videoTrack.getVideoClip(clipIndex);
        if (videoClip == null) {
            Log.d("DraftEditActivityVM", "getEngineNvsVIdeoClipByCLipIndex: videoClip == null");
            return null;
        }
        return videoClip;
    }

    private MeicamVideoClip getMainVideoClipByTimeStamp(){
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        MeicamVideoClip meicamVideoClip = getMainClipByTimeStamp(timeStamp);
        return meicamVideoClip;
    }

    /**
     * Falls back to the engine's current timeline when none is set. Returns null when there is no
     * main track, but an empty list when the track has no usable clips. Null clips are skipped, so
     * entries may not line up with clip indexes.
     */
    public ArrayList<ThumbnailSequenceDescBean> getThumbnailSequence() {
        if(mMeicamTimeline==null){
            mMeicamTimeline = editorEngine.getCurrentTimeline();
        }
        MeicamVideoTrack videoTrackByIndex = mMeicamTimeline.getVideoTrack(0);
        if(videoTrackByIndex!=null){
            int count = videoTrackByIndex.getClipCount();
            ArrayList<ThumbnailSequenceDescBean> thumbnailSequenceDescArray = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                MeicamVideoClip videoClip = videoTrackByIndex.getVideoClip(i);
                if(videoClip!=null){
                    ThumbnailSequenceDescBean thumbnailSequenceDesc =  new ThumbnailSequenceDescBean();
                    // A reversed clip shows thumbnails from its reverse file only when that path
                    // is non-empty. Otherwise the original file is used.
                    if(videoClip.getVideoReverse()&& !TextUtils.isEmpty(videoClip.getReverseFilePath())){
                        thumbnailSequenceDesc.mediaFilePath = videoClip.getReverseFilePath();
                    }else {
                        thumbnailSequenceDesc.mediaFilePath = videoClip.getFilePath();
                    }
                    // Trim and timeline points are copied unchanged from the clip.
                    thumbnailSequenceDesc.trimIn = videoClip.getTrimIn();
                    thumbnailSequenceDesc.trimOut = videoClip.getTrimOut();
                    thumbnailSequenceDesc.inPoint = videoClip.getInPoint();
                    thumbnailSequenceDesc.outPoint = videoClip.getOutPoint();
                    thumbnailSequenceDesc.stillImageHint = false;
                    thumbnailSequenceDesc.onlyDecodeKeyFrame = false;
                    thumbnailSequenceDescArray.add(thumbnailSequenceDesc);
                }
            }
            return thumbnailSequenceDescArray;
        }
        return null;
    }

    private void getChildTrackInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0:
                // Params 110 and 111 are unboxed into primitives, so a missing value throws here.
                String trackType = (String) rq.getParam(112);
                int clipIndex = (Integer) rq.getParam(110);
                long timelinePosition = (Long) rq.getParam(111);
                ClipInfo clipInfo = null;
                if (trackType.equals("video")) {

                } else if (trackType.equals("image")) {

                }
                rq.setResult(clipInfo);
                break;
            case 2://获取当前选中的画中画的时长
                // Same contract as getSelectMainClipDuration: Float 0f with no timeline, and no
                // result set when no picture-in-picture clip is selected.
                if(mMeicamTimeline ==null){
                    rq.setResult(0f);
                    return;
                }
                if(mCurrSelectPipClip!=null){
                    long duration = mCurrSelectPipClip.getOutPoint() - mCurrSelectPipClip.getInPoint();
                    rq.setResult(duration);
                }
                break;
        }
    }

}
