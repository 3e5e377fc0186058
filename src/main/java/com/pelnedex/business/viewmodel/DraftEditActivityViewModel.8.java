package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.galrarel.network.NetworkApi;
import com.galrarel.network.constants.BaseUrlProvider;
import com.alibaba.idst.nui.NativeNui;
import com.pelnedex.business.bean.ai.AICaptionRequestBean;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.network.EditorApiService;
import com.pelnedex.business.view.MultiProgressDialog;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsFontInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.Global;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.interf.IBaseInfo;

import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    Activity mActivity;
    private NvsStreamingContext mStreamingContext;
    private MeicamTimeline mMeicamTimeline;
    private MeicamCaptionClip mCurrSelectedCaption = null;

    private String aiCaptionToken = "";
    private String audioCaptionClipFolder;

    private boolean isAiCaptionCanOperator = true;
    private boolean isAiCaptionStoping = false;
    private boolean isAiCaptionInit = false;

    MultiProgressDialog mAiCaptionProgressDialog;

    NativeNui nui_instance = new NativeNui();
    EditorEngine editorEngine;
    protected CompositeDisposable disposable = new CompositeDisposable();


    private void setCaptionBold(CaptionOp op) {
        // The param must be present and a Boolean, since the cast unboxes it.
        boolean beApply = (boolean) op.getParam(16, 127);
        editorEngine.handleCaptionBold(mCurrSelectedCaption, beApply);
    }

    private void setCaptionItalic(CaptionOp op) {
        boolean beApply = (boolean) op.getParam(17, 128);
        editorEngine.handleCaptionItalics(mCurrSelectedCaption, beApply);
    }

    private void setCaptionFont(CaptionOp op) {
        String fontPath = (String) op.getParam(8, 118);
        editorEngine.handleCaptionFont(mCurrSelectedCaption, fontPath);
        updateCurrentTimelinePosition();
    }


    public void registCaptionFont(CaptionOp op) {
        // Path and FontBean are both read from param 28; fontBean must not be null.
        String fontPath = (String) op.getParam(28, 118);
        FontBean fontBean = (FontBean) op.getParam(28, 140);
        String fontName = mStreamingContext.registerFontByFilePath(fontPath);
        Log.i("DraftEditActivityVM", "registCaptionFont: origin font name :" + fontBean.getFont_name());
        Log.i("DraftEditActivityVM", "registCaptionFont: fontAssetPath:" + fontPath);
        Log.i("DraftEditActivityVM", "registCaptionFont: fontName:" + fontName);
        // Font infos are only logged.
        List<NvsFontInfo> fontInfos = mStreamingContext.getFontInfoByFilePath(fontPath);
        if (fontInfos != null) {
            for (NvsFontInfo fontInfo : fontInfos) {
                Log.i("DraftEditActivityVM", "registCaptionFont: fontInfo:" + fontInfo.famlily);
                Log.i("DraftEditActivityVM", "registCaptionFont: postScriptName:" + fontInfo.postScriptName);
            }
        }

        // The bean keeps the registered name, and the global map links that name to the font's
        // file name.
        fontBean.setRegistedName(fontName);
        fontBean.setStatus(FontStatus.REGISTED.getValue());
        Global.sFontBeanMap.put(fontName, FileUtils.getFileName(fontPath));
        updateCurrentTimelinePosition();
    }

    private void setCaptionText(CaptionOp op) {
        String text = (String) op.getParam(0, 110);
        MeicamCaptionClip clip;
        boolean isCreated = false;
        if (mCurrSelectedCaption != null) {
            //编辑状态
            clip = editorEngine.changeCaptionText(mCurrSelectedCaption, text);
        } else {
            //新建状态
            isCreated = true;
            // A null caption asks the engine to create a new caption clip.
            clip = editorEngine.changeCaptionText(null, text);
        }

        // The returned clip becomes the selection; a null result clears it.
        if (clip != null) {
            mCurrSelectedCaption = clip;
        } else {
            mCurrSelectedCaption = null;
        }

        // Only a newly created caption can lengthen the timeline, and only then is the main clip
        // op refreshed.
        if (isCreated && dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
    }


    /**
     * Collects a (uuid, callback) pair for every caption asset still pending from a draft and
     * posts them in one op, even when the list is empty; with no timeline nothing is posted.
     */
    public void preUpdateCaptionStyleList() {
        if (mMeicamTimeline != null) {
            List<Pair<String, IDownloadBaseInfoCallback>> captionStyleHandleList = new ArrayList<>();
            for (MeicamStickerCaptionTrack stickerCaptionTrack : mMeicamTimeline.getStickerCaptionTrackList()) {
                for (ClipInfo<?> clipInfo : stickerCaptionTrack.getClipInfoList()) {
                    if (clipInfo instanceof MeicamCaptionClip) {
                        //花字的处理
                        String preRichWordUuid = ((MeicamCaptionClip) clipInfo).getPreRichWordUuid();
                        if (!TextUtils.isEmpty(preRichWordUuid)) {
                            captionStyleHandleList.add(
                                    new Pair<>(preRichWordUuid, new IDownloadBaseInfoCallback() {
                                        @Override
                                        public void onSuccess(IBaseInfo baseInfo) {
                                            MeicamCaptionClip captionClip = (MeicamCaptionClip) clipInfo;
                                            // The pending uuid is applied first and then removed,
                                            // so the clip is not handled again on a later pass.
                                            captionClip.setRichWordUuid(preRichWordUuid);
                                            setClipEditMode("default", false);
                                            captionClip.removePreRichWordUuid();
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                            // Any progress report or failure turns draft saving
                                            // off.
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                        }

                                        @Override
                                        public void onFail(IBaseInfo baseInfo) {
                                            Log.i("DraftEditActivityVM", "onFail: qqqq captionFlower:");
                                            // A failed download keeps the pending uuid on the
                                            // clip.
                                            DraftManager.getInstance().setEnableSaveDraft(false);
                                        }

                                        @Override
                                        public void onReDownload(IBaseInfo baseInfo) {
                                        }
                                    }));
                        }

                        // 动画的处理
                        int preAnimationType = ((MeicamCaptionClip) clipInfo).getPreAnimationType();
                        String finalPreAnimationUuid;
                        int preAnimationDuration = -1;
                        String preAnimationUuid = "";
                        // 32 is march-in, 33 march-out, 34 combination; any other type leaves the
                        // uuid empty, so no callback is added.
                        if (preAnimationType > 0) {
                            switch (preAnimationType) {
                                case 32:
                                    preAnimationUuid = ((MeicamCaptionClip) clipInfo).getPreAnimationInUUid();
                                    preAnimationDuration = ((MeicamCaptionClip) clipInfo).getPreAnimationInDuration();
                                    break;
                                case 33:
                                    preAnimationUuid = ((MeicamCaptionClip) clipInfo).getPreAnimationOutUUid();
                                    preAnimationDuration = ((MeicamCaptionClip) clipInfo).getPreAnimationOutDuration();
                                    break;
                                case 34:
                                    preAnimationUuid = ((MeicamCaptionClip) clipInfo).getPreAnimationCombineUUid();
                                    preAnimationDuration = ((MeicamCaptionClip) clipInfo).getPreAnimationCombineDuration();
                                    break;
                            }
                        }
                        // Copies into locals that are never reassigned, because the anonymous
                        // callback can only capture effectively final variables.
                        finalPreAnimationUuid = preAnimationUuid;
                        int finalPreAnimationDuration = preAnimationDuration;
                        if (!TextUtils.isEmpty(finalPreAnimationUuid)) {
                            IDownloadBaseInfoCallback animationCallback = new IDownloadBaseInfoCallback() {
                                @Override
                                public void onSuccess(IBaseInfo baseInfo) {
                                    MeicamCaptionClip captionClip = (MeicamCaptionClip) clipInfo;
                                    switch (preAnimationType) {
                                        case 32:
                                            captionClip.setMarchInAnimationUuid(finalPreAnimationUuid);
                                            captionClip.setMarchInAnimationDuration(finalPreAnimationDuration);
                                            break;
                                        case 33:
                                            captionClip.setMarchOutAnimationUuid(finalPreAnimationUuid);
                                            captionClip.setMarchOutAnimationDuration(finalPreAnimationDuration);
                                            break;
                                        case 34:
                                            captionClip.setCombinationAnimationUuid(finalPreAnimationUuid);
                                            captionClip.setCombinationAnimationDuration(finalPreAnimationDuration);
                                            break;
                                    }
                                    Log.i("DraftEditActivityVM", " preUpdateCaptionAnimatorList onSuccess: " + preAnimationType +
                                            " inPoint:" + captionClip.getInPoint() +
                                            " finalPreAnimationUuid:" + finalPreAnimationUuid);
                                    setClipEditMode("default", false);
                                    captionClip.removePreAnimation();
                                }

                                @Override
                                public void onProgress(int progress) {
                                    DraftManager.getInstance().setEnableSaveDraft(false);
                                }

                                @Override
                                public void onFail(IBaseInfo baseInfo) {
                                    Log.i("DraftEditActivityVM", "onFail: qqqq captionAnimation:");
                                    DraftManager.getInstance().setEnableSaveDraft(false);
                                }

                                @Override
                                public void onReDownload(IBaseInfo baseInfo) {
                                }
                            };
                            captionStyleHandleList.add(new Pair(preAnimationUuid, animationCallback));
                        }
                    }
                }
            }
            Log.i("DraftEditActivityVM", " preUpdateCaptionStyleList: captionStyleHandleList size:" + captionStyleHandleList.size());
            CaptionOp op = new CaptionOp("activity", "op_media_function_layout");
            op.addParam(29, new OpParam(138, captionStyleHandleList));
            postOp(op);
        }
    }

    /**
     * aiCaptionLock pairs the stop check with a task start; taskObject guards taskCount and is the
     * monitor of the throttle wait.
     */
    private final Object aiCaptionLock = new Object();

    private int taskCount = 0;
    private Object taskObject = new Object();

    private Handler mAddCaptionForAiHandler;
    private HandlerThread mAddCaptionForAiHandlerThread;

    private Handler mAiCaptionHandler;
    private HandlerThread mAiCaptionHandlerThread;

    private Handler mExtraVideoForAiHandler;
    private HandlerThread mExtraVideoForAiHandlerThread;

    private void initAiCaption() {
        Log.i("DraftEditActivityVM", "initAiCaption: ai_caption");
        // Each worker thread is created once and reused while both it and its handler exist.
        if (mAiCaptionHandlerThread == null || mAiCaptionHandler == null) {
            mAiCaptionHandlerThread = new HandlerThread("ai_caption");
            mAiCaptionHandlerThread.start();
            mAiCaptionHandler = new Handler(mAiCaptionHandlerThread.getLooper());
        }

        Log.i("DraftEditActivityVM", "initAiCaption: add_caption_for_ai");
        if (mAddCaptionForAiHandlerThread == null || mAddCaptionForAiHandler == null) {
            mAddCaptionForAiHandlerThread = new HandlerThread("add_caption_for_ai");
            mAddCaptionForAiHandlerThread.start();
            mAddCaptionForAiHandler = new Handler(mAddCaptionForAiHandlerThread.getLooper());
        }

        if (mExtraVideoForAiHandlerThread == null || mExtraVideoForAiHandler == null) {
            mExtraVideoForAiHandlerThread = new HandlerThread("extra_video_for_ai");
            mExtraVideoForAiHandlerThread.start();
            mExtraVideoForAiHandler = new Handler(mExtraVideoForAiHandlerThread.getLooper());
        }

        audioCaptionClipFolder = mActivity.getExternalCacheDir().getAbsolutePath() + "/ai_audio_clip";

        // Threads and the audio folder are set up on every call; the token is requested again
        // until one request has succeeded.
        if (isAiCaptionInit) {
            return;
        }
        disposable.add(
                NetworkApi.Companion.getRetrofit(EditorApiService.class)
                        .getIdentifyCaptionToken()
                        .compose(NetworkApi.Companion.getInstance().transformerThread())
                        .subscribe(result -> {
                            Log.i("DraftEditActivityVM", "initAiCaption: aiCaptionToken:" + aiCaptionToken);
                            this.aiCaptionToken = result.getData();
                            // initIdentify runs before isAiCaptionInit is set, so it sees the new
                            // token.
                            initIdentify();
                            isAiCaptionInit = true;
                        }, error -> {
                            // On failure the token is cleared and isAiCaptionInit stays false, so
                            // the next call retries.
                            this.aiCaptionToken = "";
                            if (BaseUrlProvider.INSTANCE.isDebugMode()) {
                                ToastUtils.showLong("语音识别token请求不成功," + error.getMessage());
                            } else {
                                ToastUtils.showLong("语音识别token请求不成功");
                            }
                            Log.i("DraftEditActivityVM", " error:" + error.getMessage());
                        })
        );
    }

    private void startAiCaption() {
        mAiCaptionProgressDialog = new MultiProgressDialog(mActivity);
        mAiCaptionProgressDialog.setListener(new MultiProgressDialog.ProgressDialogListener() {
            @Override
            public void onShow() {
                // onShow starts a run only while isAiCaptionCanOperator is true and clears it at
                // once, so showing the dialog again does not start a second run.
                if (isAiCaptionCanOperator) {
                    isAiCaptionCanOperator = false;
                    isAiCaptionStoping = false;
                    // taskCount is reset under taskObject before any task of the new run can raise
                    // it.
                    synchronized (taskObject) {
                        taskCount = 0;
                    }
                    // Extraction, dialog setup, transcriber start and caption adding run in this
                    // order on the extra_video_for_ai thread. The transcriber loop itself is
                    // posted to ai_caption, so addNewCaptionOperations runs while tasks may still
                    // be starting.
                    mExtraVideoForAiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            aiCaptionRequestBeans = extractMainClipAudio();
                            createAiCaptionProgressDialog();
                            startAiCaptionTranscriber();
                            addNewCaptionOperations();
                        }
                    });
                }
            }

            @Override
            public void retry(String filePath) {
            }

            @Override
            public void cancel() {
                Log.i("DraftEditActivityVM", "cancel: ");
                // cancel only sets the stop flag and dismisses; the loops read isAiCaptionStoping
                // before their next step.
                isAiCaptionStoping = true;
                mAiCaptionProgressDialog.dismiss();
            }
        });
        mAiCaptionProgressDialog.show();
        mAiCaptionProgressDialog.setTitle("开始抽取原视频音频");
    }

    /**
     * Replaced on the extra_video_for_ai thread, then read on the ai_caption thread.
     */
    private List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();

    private void startAiCaptionTranscriber() {
        Log.i("DraftEditActivityVM", "startAiCaptionTranscriber:  mAiCaptionHandler:" + mAiCaptionHandler);
        // A stop before posting means no transcriber loop is queued at all.
        if (isAiCaptionStoping) return;
        if (mAiCaptionHandler != null) {
            mAiCaptionHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < aiCaptionRequestBeans.size(); ++i) {
                        // 同时进行的识别任务过多时，等待其他任务完成
                        synchronized (taskObject) {
                            // Throttle: at 10 started-but-unfinished tasks, this thread waits on
                            // taskObject, so the other side must notify taskObject after
                            // decrementing for a freed slot to end the wait early.
                            if (taskCount >= 10) {
                                try {
                                    // One wait of at most one minute (1 × 60000 ms), not a loop:
                                    // once it returns, by notify or timeout, the next task starts
                                    // whatever taskCount is then.
                                    taskObject.wait(1 * 60000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Holding aiCaptionLock keeps the stop check and the task start together;
                        // after a stop is seen, no further task is started and the remaining beans
                        // are skipped.
                        synchronized (aiCaptionLock) {
                            if (isAiCaptionStoping) {
                                // A stop seen here ends the run through completeAICaption(false);
                                // tasks already started are not cancelled in this loop.
                                completeAICaption(false);
                                return;
                            }

                            AICaptionRequestBean bean = aiCaptionRequestBeans.get(i);
                            // The transcriber writes its task id into this 32-byte buffer; all 32
                            // bytes become the string, so any unused trailing bytes stay in it.
                            byte[] task_id = new byte[32];
                            // With no nui_instance, nothing starts and taskCount stays unchanged
                            // for this bean.
                            if (nui_instance != null) {
                                // ret is only logged, and taskCount is raised even when ret
                                // reports an error.
                                int ret = nui_instance.startFileTranscriber(genDialogParams(bean.getOutAudioPath()), task_id);
                                String taskid = new String(task_id);
                                bean.setTaskid(taskid);
                                Log.i("DraftEditActivityVM", " start task id " + taskid + " done with " + ret);
                                synchronized (taskObject) {
                                    ++taskCount;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    // 组成文件识别参数的json string
    private String genDialogParams(String audioPath) {
        // Returned as "" when building the JSON fails. A path p gives
        // {"file_path":p,"nls_config":{"format":"aac"}}.
        String params = "";

        try {
            JSONObject dialog_param = new JSONObject();
            dialog_param.put("file_path", audioPath);
            JSONObject nls_config = new JSONObject();
            // The format is fixed to aac for every file, whatever the path's extension.
            nls_config.put("format", "aac");
            dialog_param.put("nls_config", nls_config);

            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("DraftEditActivityVM", "dialog params: " + params);
        return params;
    }

}
