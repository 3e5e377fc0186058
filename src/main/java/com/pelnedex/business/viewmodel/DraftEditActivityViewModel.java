package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import com.alibaba.idst.nui.NativeNui;
import com.pelnedex.business.DraftDeepEditActivity;
import com.pelnedex.business.MaterialSelectActivity;
import com.pelnedex.business.TemplateTaskHelper;
import com.pelnedex.business.bean.ai.AICaptionRequestBean;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.AdjustOp;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.edit.CanvasBackgroundOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.CoverOp;
import com.pelnedex.business.bean.operator.edit.EffectOp;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.bean.operator.edit.KeyFrameOp;
import com.pelnedex.business.bean.operator.edit.MaskOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.RatioOp;
import com.pelnedex.business.bean.operator.edit.ScreenCutOp;
import com.pelnedex.business.bean.operator.edit.SpeedOp;
import com.pelnedex.business.bean.operator.edit.StickerOp;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.pelnedex.business.bean.operator.status.FullScreenOp;
import com.pelnedex.business.bean.operator.status.PlayStatusOp;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager;
import com.pelnedex.business.utils.ConvertFileManager;
import com.pelnedex.business.view.MultiProgressDialog;
import com.pelnedex.business.widget.backup.OperateManager;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.FileIOUtils;
import com.sdk.common.utils.ImageUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.NewCoverEditObserver;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.interf.INewCoverEditHandler;
import com.sdk.meishesdk.observer.EngineCallbackObserver;
import com.sdk.meishesdk.utils.PathUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    private static final String TAG = "DraftEditActivityVM";
    public static final int TRACK_MAX = 10;

    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamVideoFx mCurrPropertyPipVideoFx;
    public long saveCurrentTime = -1;

    public interface IVideoCompileCallback {
        void onCompileProgress(int progress);

        void onCompileStart();

        void onCompileEnd(boolean isSuccess);
    }

    Activity mActivity;
    MultiProgressDialog mAiCaptionProgressDialog;
    private OperateManager mOperateManager;
    //汇编相关
    private IVideoCompileCallback mIVideoCompileCallback;
    public String mVideoSavePath;
    //预览相关
    private NvsLiveWindowExt mLiveWindow;
    private NvsStreamingContext mStreamingContext;
    private EngineCallbackObserver mPlaybackCallbackObserver;
    private String mShowingMode = "default";

    //剪辑对象相关
    private MeicamTimeline mMeicamTimeline;
    private MeicamVideoClip mSelectMainVideoClip = null;

    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    private MeicamTimelineVideoFilterAndAdjustClip mCurrentSelectedFilterAndAdjustClip = null;
    private MeicamStickerClip mCurrSelectedSticker = null;
    private MeicamCaptionClip mCurrSelectedCaption = null;
    private MeicamCompoundCaptionClip mCurrSelectCompoundCaption = null;
    private MeicamAudioClip mCurrSelectedAudioClip = null;
    private MeicamAudioClip mAudioRecordClip = null;
    private BaseClipUIBean mAudioRecordUIBean = null;
    private boolean processRecording = false;
    private BaseClipUIBean mSelectChildClipUIBean = null;

    //参数类
    private Hashtable<String, Object> mParamsTable;
    EditorEngine editorEngine;
    private int mFromPage;
    private static final int MAX_TASK_COUNT = 10;

    //1表示是向左边拖动，2表示是向右边拖动，0表示不拖动
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    private HashMap<Integer, List<BaseClipUIBean>> mAudioTrackListHashMap = new HashMap<>();
    private boolean isNeedInitCloseVoice = false;
    private boolean isOnlyPlaySelectClip = false;

    private boolean isNeedToUpdateData = true;

    private String originJsonForBackup;
    private long originTimeStampForBackup;
    private ArrayList<String> preMsg;
    private ConvertFileManager mConvertFileManager;

    private String audioCaptionClipFolder;
    private String outputAiCaptionPath;
    private CountDownLatch countDownLatch;
    private Handler mAiCaptionHandler;
    private HandlerThread mAiCaptionHandlerThread;
    private Handler mAddCaptionForAiHandler;
    private HandlerThread mAddCaptionForAiHandlerThread;
    private Handler mExtraVideoForAiHandler;
    private HandlerThread mExtraVideoForAiHandlerThread;
    private String aiCaptionToken = "";
    private final Object aiCaptionLock = new Object();
    private boolean isAiCaptionCanOperator = true;
    private boolean isAiCaptionStoping = false;
    private boolean isAiCaptionInit = false;
    private int taskCount = 0;
    private Object taskObject = new Object();
    private List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();

    NativeNui nui_instance = new NativeNui();

    protected CompositeDisposable disposable = new CompositeDisposable();
    public MutableLiveData<Pair<Boolean, Boolean>> updateOperatorLiveData = new MutableLiveData<>();
    public boolean isCompile = false;

    /**
     * Binds the editor singleton and the streaming context. The context read before
     * NvsStreamingContext.close() is overwritten by the read after it, so the field only ever
     * keeps the context obtained after close().
     */
    private void initEngine(Context context) {
        Log.i(TAG, "initEngine: getInstance:");
        editorEngine = EditorEngine.getInstance();
        mStreamingContext = editorEngine.getStreamingContext();
        NvsStreamingContext.close();
        mStreamingContext = editorEngine.getStreamingContext();
        PathUtils.getFolderDirPath(context, PathUtils.SDK_FILE_ROOT_DIRECTORY.replace("/", ""));
    }

    /**
     * Builds a new timeline from the app's media list and binds it to an existing project, taking
     * the draft dir and name from AftTimelineFromNewDraftManager. Unlike setMainClipData,
     * isNeedInitCloseVoice stays false here.
     */
    public void setMainClipDataByApp(String projectId, ArrayList<MediaData> mediaArrayList) {
        //新建的画布timeline
        MeicamTimeline newTimeline = editorEngine.createTimeline(mediaArrayList);
        if (newTimeline == null) {
            if (mActivity != null) {
                mActivity.onBackPressed();
                ToastUtils.showLong("创建时间线失败，已返回");
                return;
            }
        }
        editorEngine.setCurrentTimeline(newTimeline);
        mMeicamTimeline = newTimeline;
        mMeicamTimeline.setProjectId(projectId);
        AftTimelineFromNewDraftManager.INSTANCE.setMeicamTimeline(projectId, mMeicamTimeline);
        isNeedInitCloseVoice = false;
        DraftManager.getInstance().setCurrentDraftDir(AftTimelineFromNewDraftManager.INSTANCE.getDraftDir(projectId));
        DraftManager.getInstance().setCurrentDraftName(AftTimelineFromNewDraftManager.INSTANCE.getDraftName(projectId));
        DraftManager.getInstance().setCurrentProjectId(projectId);
        // Must run after the DraftManager setters, because the engine reads its draft dir from
        // DraftManager.
        EditorEngine.getInstance().setCurDraftDir(DraftManager.getInstance().getCurrentDraftDir());
        DraftManager.getInstance().setEnableSaveDraft(true);
    }

    /**
     * Creates a fresh draft for a new project. The dir and name are cleared first, then
     * createCurrentDraftDirAndName builds them from name and projectId, and only after that is the
     * dir handed to the engine and to the template task map.
     */
    public void setMainClipData(ArrayList<MediaData> mediaArrayList, String name, String taskId, String projectId) {
        //新建的画布timeline
        MeicamTimeline newTimeline = editorEngine.createTimeline(mediaArrayList);
        if (newTimeline == null) {
            if (mActivity != null) {
                mActivity.onBackPressed();
                ToastUtils.showLong("创建时间线失败，已返回");
                return;
            }
        }
        editorEngine.setCurrentTimeline(newTimeline);
        mMeicamTimeline = newTimeline;
        mMeicamTimeline.setProjectId(projectId);
        isNeedInitCloseVoice = true;
        DraftManager.getInstance().setCurrentDraftDir("");
        DraftManager.getInstance().setCurrentDraftName("");
        DraftManager.getInstance().setCurrentProjectId(projectId);
        DraftManager.getInstance().createCurrentDraftDirAndName(name, projectId);
        EditorEngine.getInstance().setCurDraftDir(DraftManager.getInstance().getCurrentDraftDir());
        DraftManager.getInstance().setEnableSaveDraft(true);
        // An empty or null taskId means no template task, so nothing is added to the draft map.
        if (!TextUtils.isEmpty(taskId)) {
            TemplateTaskHelper.addDraftMap(taskId, name, DraftManager.getInstance().getCurrentDraftDir());
        }
    }

    //没有草稿箱，通过json重建草稿箱，来初始化画布
    public void initTimelineDataFromApp(String projectId) {
        DraftManager.getInstance().setCurrentDraftName(AftTimelineFromNewDraftManager.INSTANCE.getDraftName(projectId));
        DraftManager.getInstance().setCurrentDraftDir(AftTimelineFromNewDraftManager.INSTANCE.getDraftDir(projectId));
        DraftManager.getInstance().setCurrentProjectId(projectId);
        // The draft JSON comes from the project's edit draft file, not from DraftManager's stored
        // draft.
        String jsonString = FileIOUtils.readFile2String(AftTimelineFromNewDraftManager.INSTANCE.getEditDraftPath(projectId));
        Log.i(TAG, "initTimelineDataFromApp: draftDataJson:" + jsonString);
        // The engine's draft dir is set before recovery, so the recovery runs with this project's
        // directory.
        editorEngine.setCurDraftDir(DraftManager.getInstance().getCurrentDraftDir());
        MeicamTimeline meicamTimeline = editorEngine.recoverFromNewDraft(jsonString);
        editorEngine.setCurrentTimeline(meicamTimeline);
        mMeicamTimeline = meicamTimeline;
        // By now the current timeline has already been set to the result, even if it is null. On
        // failure, saving is not enabled and the project map is left untouched.
        if (mMeicamTimeline == null) {
            LogUtils.e("timeline is null !!!");
            ToastUtils.showShort("数据错误");
            return;
        }
        AftTimelineFromNewDraftManager.INSTANCE.setMeicamTimeline(projectId, mMeicamTimeline);
        DraftManager.getInstance().setEnableSaveDraft(true);
        // updateMainClipOp runs only when dealTimelineDurationChanged reports a change.
        boolean isUpdate = dealTimelineDurationChanged();
        if (isUpdate) {
            updateMainClipOp();
        }
    }

    public void initTimelineDataFromDraft(String draftDir, String draftName, String projectId) {
        Log.i(TAG, "initTimelineDataFromDraft: draftName:" + draftName);
        Log.i(TAG, "initTimelineDataFromDraft: draftDir:" + draftDir);
        Log.i(TAG, "initTimelineDataFromDraft: projectId:" + projectId);
        DraftManager.getInstance().setCurrentDraftName(draftName);
        DraftManager.getInstance().setCurrentDraftDir(draftDir);
        DraftManager.getInstance().setCurrentProjectId(projectId);
        Log.i(TAG, "DraftManager.getInstance().getCurrentDraft() " + DraftManager.getInstance().getCurrentDraft());
        // If no draft matches the given dir and name, this returns before the engine or
        // mMeicamTimeline is touched.
        if (DraftManager.getInstance().getCurrentDraft() == null) {
            return;
        }
        String draftDataJson = DraftManager.getInstance().getCurrentDraft().getJsonData();
        Log.i(TAG, "initTimelineDataFromDraft: draftName:" + draftName);
        Log.i(TAG, "initTimelineDataFromDraft: draftDataJson:" + draftDataJson);

        editorEngine.setCurDraftDir(draftDir);
        MeicamTimeline meicamTimeline = editorEngine.recoverFromNewDraft(draftDataJson);
        editorEngine.setCurrentTimeline(meicamTimeline);
        mMeicamTimeline = meicamTimeline;
        if (mMeicamTimeline == null) {
            LogUtils.e("timeline is null !!!");
            ToastUtils.showShort("数据错误");
            return;
        }
        DraftManager.getInstance().setEnableSaveDraft(true);
        boolean isUpdate = dealTimelineDurationChanged();
        if (isUpdate) {
            updateMainClipOp();
        }
    }

    public void setActivity(DraftDeepEditActivity activity) {
        mActivity = activity;
    }

    /**
     * The engine must be initialised before the operator manager, which is created right after it.
     */
    public DraftEditActivityViewModel(Application application) {
        super(application);
        initEngine(application);
        initOperatorManager();
    }

    @Override
    public void preInit() {
        Log.i(TAG, "preInit: ");
    }

    /**
     * The page code is also passed to the engine as its edit type.
     */
    public void setFromPage(int fromPage) {
        mFromPage = fromPage;
        editorEngine.setEditType(fromPage);

    }

    public boolean isNeedToUpdateDataOnResume() {
        return isNeedToUpdateData;
    }

    public void setNeedToUpdateDataOnResume(boolean needToUpdateData) {
        isNeedToUpdateData = needToUpdateData;
    }


    //将当前画布还原为保存的画布
    //forceInit：是否强制重新设置timeline
    public void revertToCurrentTimeline(boolean forceInit) {
        if (forceInit) {
            editorEngine.setCurrentTimeline(mMeicamTimeline);
        }
    }

    /**
     * Dispatches on the first matching type, so if one Op type extends another, its instanceof
     * check must stay above the parent's. Unknown types are ignored.
     */
    public void handleOp(Op operation) {
        if (operation instanceof SeekOp) {
            handleSeekOp(operation);
        } else if (operation instanceof PlayStatusOp) {
            // Only the first key present among 110, 111 and 112 is acted on. Key 111 replays just
            // the selected child clip's in/out range, and does nothing when no child clip is
            // selected.
            if (operation.isContainParam(0, 110)) {
                boolean isPlaying = (Boolean) operation.getParam(0, 110);
                setVideoPlay(isPlaying);
            } else if (operation.isContainParam(0, 111)) {
                if (mSelectChildClipUIBean != null) {
                    editorEngine.playVideo(mSelectChildClipUIBean.getInPoint(), mSelectChildClipUIBean.getOutPoint());
                }
            } else if (operation.isContainParam(0, 112)) {
                isOnlyPlaySelectClip = (Boolean) operation.getParam(0, 112);
            }
        } else if (operation instanceof FullScreenOp) {
            doFullScreen();
        } else if (operation instanceof SelectMainClipOp) {
            handleSelectMainClipOp((SelectMainClipOp) operation);
        } else if (operation instanceof SelectChildClipOp) {
            // Playback is stopped before child-clip selection and screen cut, so neither runs
            // while the preview is playing.
            setVideoPlay(false);
            handleSelectChildClipOp((SelectChildClipOp) operation);
        } else if (operation instanceof BaseMainClipOp) {
            handleBaseMainClipOp(operation);
        } else if (operation instanceof SpeedOp) {
            handleSpeedOp(operation);
        } else if (operation instanceof TransitionOp) {
            handleTransitionOp((TransitionOp) operation);
        } else if (operation instanceof CanvasBackgroundOp) {
            handleCanvasBackgroundOp(operation);
        } else if (operation instanceof MaskOp) {
            handleMaskOp((MaskOp) operation);
        } else if (operation instanceof AdjustOp) {
            handleAdjustOp((AdjustOp) operation);
        } else if (operation instanceof ScreenCutOp) {
            setVideoPlay(false);
            showVideoScreenCutView((ScreenCutOp) operation);
        } else if (operation instanceof RatioOp) {
            handleRatioOp((RatioOp) operation);
        } else if (operation instanceof FilterOp) {
            handleFilterOp((FilterOp) operation);
        } else if (operation instanceof AnimationOp) {
            handleAnimationOp((AnimationOp) operation);
        } else if (operation instanceof EffectOp) {
            handleEffectOp((EffectOp) operation);
        } else if (operation instanceof StickerOp) {
            handleStickerOp((StickerOp) operation);
        } else if (operation instanceof CaptionOp) {
            handleCaptionOp((CaptionOp) operation);
        } else if (operation instanceof CompoundCaptionOp) {
            handleCompoundCaptionOp((CompoundCaptionOp) operation);
        } else if (operation instanceof PipOp) {
            Log.i(TAG, "seekToMainClip: getcurrent timestamp 1 :" + editorEngine.getCurrentTimelinePosition());
            handlePipOp((PipOp) operation);
        } else if (operation instanceof AudioOp) {
            handleAudioOp((AudioOp) operation);
        } else if (operation instanceof BaseChildClipOp) {
            handleBaseChildClipOp(operation);
        } else if (operation instanceof BackupOp) {
            handleBackOp((BackupOp) operation);
        } else if (operation instanceof CoverOp) {
            handleCoverOp((CoverOp) operation);
        } else if (operation instanceof KeyFrameOp) {
            handleKeyFrameOp(operation);
        }
    }

    /**
     * Action 0 returns the preview bitmap to the UI under param key 110. Action 1 opens the cover
     * editor. Other actions are ignored.
     */
    public void handleCoverOp(CoverOp op) {
        if (op.isContainAction(0)) {
            op.addParam(0, new OpParam<>(110, getPreviewCoverBitmap()));
            postOp(op);
        } else if (op.isContainAction(1)) {
            openCoverActivity();
        }
    }

    /**
     * When ALLOW_EDIT_COVER_BY_OM is set, the draft is saved and the in-memory timeline is
     * attached to the project's bean before the cover editor starts. The editor is started with
     * request code 1028.
     */
    private void openCoverActivity() {
        if (FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            saveDraft();
        }
        Bundle bundle = new Bundle();
        bundle.putString("cover_path", mSaveCoverPath);
        String projectId = getProjectId();
        if (FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            AftTimelineFromNewDraftManager.INSTANCE
                    .getAftTimelineBean(projectId, false, true)
                    .setEditMediaTimeline(mMeicamTimeline);
        }

        AftTimelineFromNewDraftManager.INSTANCE
                .startCoverEdit(new WeakReference<AppCompatActivity>((AppCompatActivity) mActivity), projectId, false, 1028);
        NewCoverEditObserver.INSTANCE.isNoNeedToCut = true;
        NewCoverEditObserver.INSTANCE.setICoverEditHandler(new INewCoverEditHandler() {
            @Override
            public void chooseExtraCoverImage(WeakReference<Activity> activityRef, int selectMode) {
                // The activity is held weakly, so the picker is only opened while that activity
                // still exists.
                if (activityRef.get() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("media.type", 2);
                    bundle.putInt("from_page", 5);
                    bundle.putInt("selected.type", 1);
                    AppManager.getInstance().jumpActivityForResult(activityRef.get(), MaterialSelectActivity.class, bundle, selectMode);
                }
            }

            @Override
            public void editExtraCoverImage(WeakReference<Activity> activityRef, String coverPath) {

            }
        });

    }

    private Bitmap mCoverPreviewBitmap;
    private String mSaveCoverPath;
    private String defaultCoverPath;

    /**
     * Returns null until a timeline is loaded. Once set, the bitmap is cached and never re-read
     * from disk, even if cover.png changes later.
     */
    public Bitmap getPreviewCoverBitmap() {
        if (mMeicamTimeline == null) {
            return null;
        }
        if (mCoverPreviewBitmap == null) {
            // mSaveCoverPath always points at cover.png, even when that file does not exist yet.
            mSaveCoverPath = DraftManager.getInstance().getCurrentDraftDir() + File.separator + "cover.png";
            Bitmap bitmap = ImageUtils.getBitmap(mSaveCoverPath);


            if (bitmap != null) {
                mCoverPreviewBitmap = bitmap;
            } else {
                //返回第一帧
                mCoverPreviewBitmap = grabImageFromTimelineForPreview(0);
                defaultCoverPath = DraftManager.getInstance().getCurrentDraftDir() + File.separator + "defaultCover.png";
                ImageUtils.save(mCoverPreviewBitmap, defaultCoverPath, Bitmap.CompressFormat.PNG);
            }
            Log.i(TAG, "getPreviewCoverBitmap: mSaveCoverPath:" + mSaveCoverPath);
            // The draft's cover path is recorded as cover.png in both branches.
            DraftManager.getInstance().setCurrentDraftCoverPath(mSaveCoverPath);
        }
        return mCoverPreviewBitmap;
    }

    /**
     * Falls back to the timeline's own cover path when none has been set here, which requires a
     * loaded timeline.
     */
    public String getSaveCoverPath() {
        if (TextUtils.isEmpty(mSaveCoverPath)) {
            mSaveCoverPath = mMeicamTimeline.getCoverImagePath();
        }
        return mSaveCoverPath;
    }

    /**
     * Takes no path. It logs the current path and records a backup step labelled as a cover
     * change.
     */
    public void setSaveCoverPath() {
        Log.i(TAG, "setSaveCoverPath: mSaveCoverPath:" + mSaveCoverPath);
        saveOperation("修改封面");
    }

    /**
     * Posts the path under param key 111 instead of loading the bitmap here, leaving it to the
     * handler to apply.
     */
    public void setPreviewCoverBitmap(String filePath) {
        CoverOp coverOp = new CoverOp("activity", "all_child_layout");
        coverOp.addParam(0, new OpParam<>(111, filePath));
        postOp(coverOp);
    }

    /**
     * Reads cover.png from disk on every call. If that fails, it grabs the first frame, which is
     * neither cached nor saved.
     */
    public Bitmap getSaveCoverBitmap() {
        Log.i(TAG, "getSaveCoverBitmap: ");
        Bitmap coverBitmap = ImageUtils.getBitmap(mSaveCoverPath);
        if (coverBitmap == null) {
            Log.i(TAG, "getSaveCoverBitmap: 0");
            coverBitmap = grabImageFromTimelineForPreview(0);
        }
        return coverBitmap;
    }
}
