package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.PointF;
import android.util.Log;
import android.util.Pair;
import com.alibaba.idst.nui.AsrResult;
import com.pelnedex.business.bean.ai.AICaptionRequestBean;
import com.pelnedex.business.bean.ai.AICaptionResultBean;
import com.pelnedex.business.bean.ai.Sentence;
import com.pelnedex.business.bean.common.ProgressBean;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.StickerOp;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.MultiProgressDialog;
import com.pelnedex.business.widget.draft.DraftManager;
import com.google.gson.Gson;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.IdentifyUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;
import com.sdk.meishesdk.interf.IBaseInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for the draft editor. It handles sticker edits, restores pending stickers and
 * compound captions from a draft, and collects speech-recognition caption results whose task ids
 * match the queued requests.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    private String audioCaptionClipFolder;

    EditorEngine editorEngine;
    Activity mActivity;
    MultiProgressDialog mAiCaptionProgressDialog;
    private NvsLiveWindowExt mLiveWindow;
    private MeicamTimeline mMeicamTimeline;
    private CountDownLatch countDownLatch;
    private String outputAiCaptionPath;
    private MeicamStickerClip mCurrSelectedSticker = null;
    private BaseClipUIBean mSelectChildClipUIBean = null;
    private String aiCaptionToken = "";
    private boolean isAiCaptionCanOperator = true;
    private int taskCount = 0;
    private Object taskObject = new Object();
    private List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();

    private void getErrorAICaptionResult(AsrResult result) {
        AICaptionResultBean aiCaptionResultBean = new Gson().fromJson(result.asrResult, AICaptionResultBean.class);
        // Only "Silent speech" is handled as a finished task. Any other message shows an error
        // dialog and closes progress, without touching taskCount or the latch.
        if (!aiCaptionResultBean.getMessage().equals("Silent speech")) {
            mActivity.runOnUiThread(() -> {
                showAiCaptionTipsDialog("错误提示", aiCaptionResultBean.getMessage());
                if (mAiCaptionProgressDialog != null) {
                    mAiCaptionProgressDialog.dismiss();
                }
            });
            return;
        }
        //当全篇没有检测到人声的回调
        mActivity.runOnUiThread(() -> {
            // There is no break here, so every request sharing this task id is marked done. The
            // latch still counts down only once per callback.
            for (AICaptionRequestBean aiCaptionRequestBean : aiCaptionRequestBeans) {
                if (aiCaptionRequestBean.getTaskid().equals(aiCaptionResultBean.getTask_id())) {
                    aiCaptionRequestBean.setAiCaptionResultBean(aiCaptionResultBean);
                    synchronized (taskObject) {
                        Log.i("DraftEditActivityVM", "run: taskCount :" + taskCount);
                        taskCount--;
                        // Waiters on taskObject are woken only once fewer than 10 tasks are
                        // outstanding. A silent result still frees a slot.
                        if (taskCount < 10) {
                            taskObject.notifyAll();
                        }
                    }
                    if (mAiCaptionProgressDialog != null) {
                        ProgressBean progressBean = aiCaptionRequestBean.getProgressBean();
                        progressBean.setProgress("100%");
                        mAiCaptionProgressDialog.updateBean(progressBean);
                    }
                }
            }
            // The latch may be null. When it is set, each finished result releases one count,
            // whether or not any request matched.
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        });
    }

    private void getCorrectAICaptionResult(AsrResult asrResult) {
        AICaptionResultBean aiCaptionResultBean = new Gson().fromJson(asrResult.asrResult, AICaptionResultBean.class);
        for (final AICaptionRequestBean aiCaptionRequestBean : aiCaptionRequestBeans) {
            if (aiCaptionRequestBean.getTaskid().equals(aiCaptionResultBean.getTask_id())) {
                if (aiCaptionResultBean.getFlash_result() != null) {
                    List<Sentence> sentences = aiCaptionResultBean.getFlash_result().getSentences();
                    if (sentences != null) {
                        for (int i = 0; i < sentences.size(); i++) {
                            Sentence sentence = sentences.get(i);
                            // Each sentence's times are scaled by 1000 and shifted by the
                            // request's in-point, so times relative to the clip become absolute
                            // timeline times. For example, begin 1500 with in-point 2,000,000
                            // becomes 3,500,000.
                            sentence.setBegin_time(sentence.getBegin_time() * 1000L + aiCaptionRequestBean.getInPoint());
                            sentence.setEnd_time(sentence.getEnd_time() * 1000L + aiCaptionRequestBean.getInPoint());
                        }
                    }
                }
                aiCaptionRequestBean.setAiCaptionResultBean(aiCaptionResultBean);
                // Parsing and the time shift run on the calling thread. Progress, the task count
                // and the latch are updated on the UI thread.
                mActivity.runOnUiThread(() -> {
                    if (mAiCaptionProgressDialog != null) {
                        ProgressBean progressBean = aiCaptionRequestBean.getProgressBean();
                        progressBean.setProgress("100%");
                        mAiCaptionProgressDialog.updateBean(progressBean);
                    }
                    synchronized (taskObject) {
                        Log.i("DraftEditActivityVM", "getCorrectAICaptionResult: taskCount :" + taskCount);
                        taskCount--;
                        if (taskCount < 10) {
                            taskObject.notifyAll();
                        }
                    }
                    if (aiCaptionRequestBean.getAiCaptionResultBean() != null && countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                });
                // Only the first request with this task id gets the result.
                break;
            }
        }
    }

    private String genParams() {
        // Produces {"nls_config":{}}. If building the JSON throws, an empty string is returned
        // instead.
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            JSONObject tmp = new JSONObject();
            tmp.put("nls_config", nls_config);
            params = tmp.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 引擎初始化参数
     *
     * @param workPath  识别引擎工作路径
     * @param debugPath 调试信息保存路径
     * @return 初始化参数的 JSON 字符串
     */
    private String genInitParams(String workPath, String debugPath) {
        // Returns an empty string if the JSON cannot be built.
        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", "YOUR_APP_KEY");
            object.put("token", aiCaptionToken);
            object.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
            object.put("device_id", IdentifyUtils.getDeviceId());
            object.put("workspace", workPath);
            object.put("debug_path", debugPath);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Deletes the temporary audio clips and output file and drops all pending requests before the
     * UI is torn down. The next caption run then starts empty.
     */
    private void completeAICaption(boolean isNeedToTips) {
        Log.i("DraftEditActivityVM", "completeAICaption: ");
        FileUtils.delete(audioCaptionClipFolder);
        FileUtils.delete(outputAiCaptionPath);
        aiCaptionRequestBeans.clear();
        isAiCaptionCanOperator = true;
        mActivity.runOnUiThread(() -> {

            if (mAiCaptionProgressDialog != null) {
                mAiCaptionProgressDialog.dismiss();
            }
            if (isNeedToTips) {
                ToastUtils.showLong("识别字幕完成");
            }
            setClipEditMode("caption", false);

        });
        // Resetting taskCount to 0 and notifying releases any thread still waiting for a slot, so
        // a finished or cancelled run leaves no waiter blocked.
        synchronized (taskObject) {
            taskCount = 0;
            taskObject.notifyAll();
        }
    }

    final void showAiCaptionTipsDialog(String title, String content) {
        new AlertDialog.Builder(mActivity).setTitle(title).setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> {
                }).show();
    }

    public void preUpdateStickerList() {
        if (mMeicamTimeline != null) {
            List<Pair<LMeicamStickerClip, IDownloadBaseInfoCallback>> stickerHandleList = new ArrayList<>();
            for (MeicamStickerCaptionTrack stickerCaptionTrack : mMeicamTimeline.getStickerCaptionTrackList()) {
                List<LMeicamStickerClip> preStickerClips = stickerCaptionTrack.getPreStickerClips();
                for (LMeicamStickerClip preStickerClip : preStickerClips) {
                    // The callbacks are used for each pending local sticker. They turn it into a
                    // real sticker once its resource is available.
                    stickerHandleList.add(new Pair<>(preStickerClip, new IDownloadBaseInfoCallback() {

                        @Override
                        public void onSuccess(IBaseInfo baseInfo) {
                            MeicamStickerClip stickerClip = stickerCaptionTrack.addSticker(preStickerClip.getInPoint(),
                                                    preStickerClip.getOutPoint(), preStickerClip.getPackageId(),
                                                    preStickerClip.isCustomSticker(),
                                                    preStickerClip.getCustomanimatedStickerImagePath());

                            Log.i("DraftEditActivityVM", " preUpdateStickerList onSuccess: " + preStickerClip.getDisplayName() + " inPoint:" + preStickerClip.getInPoint());
                            if (stickerClip != null) {
                                stickerClip.recoverFromLocalData(preStickerClip);
                            }
                            setClipEditMode("default", false);
                            // This clears the whole pending list of the track after each
                            // successful restore.
                            stickerCaptionTrack.removePreStickerClips();
                        }

                        @Override
                        public void onProgress(int i) {
                            // Progress or failure disables draft saving, so a draft is not saved
                            // while stickers are still pending.
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo baseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq sticker:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo baseInfo) {

                        }
                    }));
                }
            }

            Log.i("DraftEditActivityVM", " preUpdateStickerList: stickerHandleList size:" + stickerHandleList.size());
            StickerOp op = new StickerOp("activity", "op_media_function_layout");
            // The list travels in action 7, param 120, to whoever handles the posted op.
            op.addParam(7, new OpParam(120, stickerHandleList));
            postOp(op);
        }
    }

    private void handleStickerOp(StickerOp op) {
        String tag = "";
        if (op.isContainAction(2)) {
            horizontalFlipSticker(op);
            // Action 2 records its own operation and then continues, so the final saveOperation
            // below also runs.
            saveOperation("贴纸水平翻转");
        }

        if (op.isContainAction(1)) {
            if (op.isContainParam(1, 119)) {
                PointF transtionPointF = (PointF) op.getParam(1, 119);
                setStickerTranslation(transtionPointF);
            }
            // Action 1 returns here without calling saveOperation, so no operation is recorded for
            // a translation.
            return;
        }

        if (op.isContainAction(3)) {
            if (op.isContainParam(3, 116) && op.isContainParam(3,
                    117)
            ) {
                setStickerRotationScale(op);
            }
            // Action 3 returns early like action 1. It needs both params 116 and 117, and param
            // 118 is then read unchecked.
            return;
        }
        if (op.isContainAction(5)) {
            addSticker(op);
            tag = "添加贴纸";
        }
        if (op.isContainAction(4)) {
            setStickerIsAudio(op);
        }
        if (op.isContainAction(6)) {
            setStickerChangeVolume();
            tag = "设置贴纸是否有声音";
        }
        if (op.isContainAction(8)) {
            float opacity = (float) op.getParam(8, 122);
            mCurrSelectedSticker.setOpacity(opacity);
            updateTimeLine();
        }

        // When only actions 4 or 8 are present, the tag is still empty at this point.
        saveOperation(tag);
    }

    private void setStickerChangeVolume() {
        if (mCurrSelectedSticker != null) {
            // This toggles the left volume: any positive volume becomes 0, and 0 becomes 1.
            if (mCurrSelectedSticker.getLeftVolume() > 0) {
                mCurrSelectedSticker.setLeftVolume(0);
            } else {
                mCurrSelectedSticker.setLeftVolume(1);
            }
        }
    }

    private void setStickerIsAudio(StickerOp op) {
        boolean hasAudio = (boolean) op.getParam(4, 111);
        editorEngine.setStickerHasAudio(hasAudio);
    }

    private void addSticker(StickerOp op) {
        IBaseInfo baseInfo = (IBaseInfo) op.getParam(5, 114);
        boolean isFull = (boolean) op.getParam(5, 121);
        PointF liveWindowSize = editorEngine.getLiveWindrowSize(mLiveWindow);
        int viewWidth = (int) liveWindowSize.x;
        int viewHeight = (int) liveWindowSize.y;
        EffectBean effectInfo = (EffectBean) baseInfo.getTag();
        String coverPath = "";
        String uuid = "";
        // Without effect cache info, the uuid and cover path stay empty.
        if (effectInfo != null && effectInfo.getEffectCacheInfo() != null) {
            coverPath = effectInfo.getEffectCacheInfo().getCoverPath();
            uuid = effectInfo.getEffect_uuid();
        }
        MeicamStickerClip stickerClip = editorEngine.addAnimatorSticker(uuid, coverPath, viewWidth, viewHeight, !isFull);
        if (stickerClip == null) {
            return;
        }
        mCurrSelectedSticker = stickerClip;
        PointF center = new PointF();
        center.x = 0;
        center.y = 0;
        List<PointF> pointFList = mCurrSelectedSticker.getBoundingRectangleVertices();
        List<PointF> pointFList2 = transformCoordinates(pointFList, mLiveWindow);
        // Width is taken from vertices 0 and 2 and height from vertices 0 and 1, after mapping
        // them to view coordinates.
        float width = Math.abs(pointFList2.get(2).x - pointFList2.get(0).x);
        float height = Math.abs(pointFList2.get(1).y - pointFList2.get(0).y);
        int size = 1;
        if (isFull) {
            size = 1;
        } else {
            size = 2;
        }
        // A zero extent skips scaling, which avoids dividing by zero.
        if (width != 0 && height != 0) {
            float scale;
            if (width > height) {
                // The longer side is fitted to the view: fully for a full sticker, half otherwise.
                // For example, view width 1080, not full, sticker width 270 gives 1080 / 2 / 270 =
                // 2.0.
                scale = (float) viewWidth / size / width;
            } else {
                scale = (float) viewHeight / size / height;
            }
            mCurrSelectedSticker.scaleAnimatedSticker(scale, center);
        }
        BaseClipUIBean baseClipUIBean = tranChildClipToUIBean(mCurrSelectedSticker);
        // The op is posted back carrying the new clip's UI bean in param 115.
        op.addParam(5, new OpParam(115, baseClipUIBean));
        postOp(op);
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // The selected bean must be set before handleSelectChildClipOp reads it.
        mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectedSticker);
        handleSelectChildClipOp();
    }

    public List<PointF> transformCoordinates(List<PointF> originalPointList, NvsLiveWindowExt liveWindow) {
        // The mapped points keep the input order, which the vertex indexing in addSticker relies
        // on.
        List<PointF> newList = new ArrayList<>(originalPointList.size());
        for (int i = 0; i < originalPointList.size(); i++) {
            PointF pointF = liveWindow.mapCanonicalToView(originalPointList.get(i));
            newList.add(pointF);
        }
        return newList;
    }

    private void setStickerRotationScale(Op op) {
        float scale = (float) op.getParam(3, 116);
        float angle = (float) op.getParam(3, 117);
        PointF assetAnchor = (PointF) op.getParam(3, 118);
        Log.i("DraftEditActivityVM", "setStickerRotationScale: scale:" + scale);
        Log.i("DraftEditActivityVM", "setStickerRotationScale: angle:" + angle);
        if (mCurrSelectedSticker != null) {
            mCurrSelectedSticker.setRotation(angle);
            mCurrSelectedSticker.scaleAnimatedSticker(scale, assetAnchor);

            // Keyframes are only touched when the sticker already has some. The time used is
            // relative to the sticker's in-point.
            if (mCurrSelectedSticker.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedSticker.getSelectKeyFrame();
                long meicam;
                if (null != keyFrame) {
                    meicam = keyFrame.getAtTime();
                } else {
                    // For example, playhead 5,000,000 and in-point 2,000,000 give a keyframe at
                    // 3,000,000.
                    meicam = editorEngine.getCurrentTimelinePosition() - mCurrSelectedSticker.getInPoint();
                    keyFrame = mCurrSelectedSticker.addKeyFrame(meicam);
                    mCurrSelectedSticker.setSelectKeyFrame(keyFrame);
                }

                if (keyFrame != null) {
                    // The keyframe is updated first, and then its brothers and control points are
                    // refreshed from it.
                    keyFrame.update(false);
                    mCurrSelectedSticker.updateBrothers(keyFrame);
                    mCurrSelectedSticker.updateKeyFrameControlPoints();
                }
            }
        }
    }

    private void setStickerTranslation(PointF transtionPointF) {
        if (mCurrSelectedSticker != null) {
            mCurrSelectedSticker.translateAnimatedSticker(transtionPointF);
            // Same keyframe handling as in setStickerRotationScale.
            if (mCurrSelectedSticker.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedSticker.getSelectKeyFrame();
                long meicam;
                if (null != keyFrame) {
                    meicam = keyFrame.getAtTime();
                } else {
                    meicam = editorEngine.getCurrentTimelinePosition() - mCurrSelectedSticker.getInPoint();
                    keyFrame = mCurrSelectedSticker.addKeyFrame(meicam);
                    mCurrSelectedSticker.setSelectKeyFrame(keyFrame);
                }

                if (keyFrame != null) {
                    keyFrame.update(false);
                    mCurrSelectedSticker.updateBrothers(keyFrame);
                    mCurrSelectedSticker.updateKeyFrameControlPoints();
                }
            }
        }
    }

    protected boolean horizontalFlipSticker(StickerOp op) {
        if (op.isContainAction(2)) {
            if (op.isContainParam(2)) {
                // With param 2 present, the flip state is applied only when the op comes from
                // "op_media_frame_layout".
                if (op.fromViewTag.equals("op_media_frame_layout")) {
                    boolean isHorizonalFlip = (boolean) op.getParam(2, 110);
                    if (mCurrSelectedSticker != null) {
                        mCurrSelectedSticker.setHorizontalFlip(isHorizonalFlip);
                    }
                }
            } else {
                if (mCurrSelectedSticker == null) {
                    // Returns true only here, when nothing is selected. The timeline position is
                    // then not refreshed.
                    return true;
                }
                // This toggles the flip and posts the resulting state in param 110 so the sender
                // can stay in sync.
                mCurrSelectedSticker.setHorizontalFlip(!mCurrSelectedSticker.isHorizontalFlip());
                op.addParam(2, new OpParam(110, mCurrSelectedSticker.isHorizontalFlip()));
                postOp(op);
            }

            updateCurrentTimelinePosition();
            return false;
        }
        return false;
    }

    public void preUpdateCompoundCaptionList() {
        if (mMeicamTimeline != null) {
            List<Pair<LMeicamCompoundCaptionClip, IDownloadBaseInfoCallback>> compoundCaptionHandleList = new ArrayList<>();
            for (MeicamStickerCaptionTrack stickerCaptionTrack : mMeicamTimeline.getStickerCaptionTrackList()) {
                List<LMeicamCompoundCaptionClip> preCompoundCaptionClips = stickerCaptionTrack.getPreCompoundCaptionClips();
                for (LMeicamCompoundCaptionClip preCompoundCaptionClip : preCompoundCaptionClips) {
                    compoundCaptionHandleList.add(new Pair<>(preCompoundCaptionClip, new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo baseInfo) {
                            // A null pending clip is skipped before the track is touched.
                            if (preCompoundCaptionClip == null) {
                                return;
                            }
                            MeicamCompoundCaptionClip meicamCompoundCaptionClip = stickerCaptionTrack.addCompoundCaption(preCompoundCaptionClip.getInPoint(),
                                                    preCompoundCaptionClip.getOutPoint(), preCompoundCaptionClip.getUuid());
                            if (meicamCompoundCaptionClip != null) {
                                meicamCompoundCaptionClip.recoverFromLocalData(preCompoundCaptionClip);
                            }
                            setClipEditMode("default", false);
                            // As with stickers, the whole pending compound caption list of the
                            // track is cleared after each success.
                            stickerCaptionTrack.removePreCompoundCaptionClips();
                        }

                        @Override
                        public void onProgress(int i) {
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo baseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq compoundCaption:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo baseInfo) {

                        }
                    }));
                }
            }

            Log.i("DraftEditActivityVM", " preUpdateCompoundCaptionList: compoundCaptionHandleList size:" + compoundCaptionHandleList.size());
            CompoundCaptionOp op = new CompoundCaptionOp("activity", "op_media_function_layout");
            // Compound captions use action 8, param 121.
            op.addParam(8, new OpParam(121, compoundCaptionHandleList));
            postOp(op);
        }
    }
}
