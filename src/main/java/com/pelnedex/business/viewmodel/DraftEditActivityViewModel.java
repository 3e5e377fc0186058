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
import android.graphics.PointF;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.EngineCallbackManager;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.business.R;
import com.sdk.meishesdk.TrackViewDataHelper;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.pelnedex.business.view.CaptionContentEditDialog;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.meishesdk.bean.CommonData;
import com.sdk.meishesdk.bean.MeicamAudioTrack;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.pelnedex.business.PreviewVideoActivity;
import com.sdk.common.ui.widget.CommonConfirmDialog;
import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.sdk.common.ResourceUtils;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.interf.IBaseInfo;
import kotlin.Triple;
import com.galrarel.network.NetworkApi;
import com.galrarel.network.constants.BaseUrlProvider;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.network.EditorApiService;
import com.meicam.sdk.NvsFontInfo;
import com.sdk.common.utils.FileUtils;
import com.sdk.meishesdk.Global;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack;
import org.json.JSONException;
import org.json.JSONObject;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.pelnedex.business.bean.ai.AICaptionResultBean;
import com.pelnedex.business.bean.ai.AliErrorMessage;
import com.pelnedex.business.bean.ai.Sentence;
import com.pelnedex.business.bean.common.ProgressBean;
import com.sdk.common.utils.IdentifyUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import android.app.AlertDialog;
import com.alibaba.idst.nui.AsrResult;
import com.google.gson.Gson;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;
import com.meicam.sdk.NvsColor;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionItem;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxTrack;
import com.sdk.meishesdk.utils.ColorUtil;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.PipMixedModeInfo;
import com.sdk.meishesdk.bean.local.LMeicamTransition;
import com.pelnedex.business.MaterialSingleSelectActivity;
import com.pelnedex.business.SelectMusicActivity;
import com.pelnedex.business.VideoScreenCuttingActivity;
import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.bean.UIBean.AudioClipUIBean;
import android.content.DialogInterface;
import com.pelnedex.business.bean.backup.OperateData;
import com.sdk.meishesdk.bean.ExtraMaterialMediaData;
import com.sdk.meishesdk.bean.UIBean.PipClipUIBean;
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
import com.sdk.common.utils.MediaScannerUtil;
import com.sdk.meishesdk.bean.MaskParam;
import com.sdk.meishesdk.bean.MeicamAudioFx;
import com.sdk.meishesdk.bean.MeicamFxParam;
import com.sdk.meishesdk.bean.NvMaskModel;
import com.sdk.meishesdk.bean.Transform;
import com.sdk.meishesdk.constant.NvsConstants;
import java.util.Map;
import com.pelnedex.business.view.LineView;
import com.pelnedex.business.bean.showview.AudioSv;
import com.pelnedex.business.bean.showview.Sv;
import com.hwangjr.rxbus.RxBus;
import com.sdk.meishesdk.bean.UIBean.BaseFunctionClipUIBean;
import com.sdk.meishesdk.bean.UIBean.CaptionStickerUIBean;
import com.sdk.meishesdk.bean.UIBean.TimelineAdjustProxy;
import com.sdk.meishesdk.bean.UIBean.TimelineFilterProxy;
import com.sdk.meishesdk.bean.UIBean.VideoFxClipUIBean;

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

    /**
     * 预览截图
     */
    public Bitmap grabImageFromTimelineForPreview(long stamp) {
        // Preview frames are grabbed with a 1/3 rational. The save variant passes null instead.
        return mMeicamTimeline.grabImageFromTimeline(mStreamingContext, stamp, new NvsRational(1, 3));
    }

    /**
     * 保存用截图
     */
    public Bitmap grabImageFromTimelineForSave(long stamp) {
        return mMeicamTimeline.grabImageFromTimeline(mStreamingContext, stamp, null);
    }

    public void initPlayCallback() {
        // Drops any previously registered observer first, so calling this again does not leave two
        // observers receiving the same callbacks.
        EngineCallbackManager.get().unregisterCallbackObserver(mPlaybackCallbackObserver);
        mPlaybackCallbackObserver = new EngineCallbackObserver() {

            @Override
            public boolean isActive() {
                // Reports the observer as active only while the activity is in the foreground.
                boolean isActive = AppUtils.isForeground(mActivity);
                Log.i("DraftEditActivityVM", "initPlayCallback isActive: " + isActive);
                return isActive;
            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                super.onPlaybackStopped(timeline);
                Log.i("DraftEditActivityVM", "initPlayCallback onPlaybackStopped: ");

            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
                super.onPlaybackEOF(timeline);
                // Reaching the end is broadcast as stopped, so child views reset their play
                // controls.
                setPlayStatusOperatorToChildView(false);
                Log.i("DraftEditActivityVM", "initPlayCallback onPlaybackEOF: ");
            }

            @Override
            public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
                super.onPlaybackTimelinePosition(timeline, stamp);
                normalPlayProgress(stamp);
                // During playback, the main-clip selection is dropped once the playhead leaves the
                // clip.
                cancelMainVideoCLipByTimeStamp(stamp);
            }

            @Override
            public void onStreamingEngineStateChanged(int state) {
                super.onStreamingEngineStateChanged(state);
                Log.i("DraftEditActivityVM", "initPlayCallback onStreamingEngineStateChanged: " + state);
                // Any engine state other than playback is broadcast as not playing.
                setPlayStatusOperatorToChildView(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK == state);
            }

            @Override
            public void onSeekingTimelinePosition(NvsTimeline timeline, long stamp) {
                super.onSeekingTimelinePosition(timeline, stamp);
                Log.i("DraftEditActivityVM", "initPlayCallback onSeekingTimelinePosition: " + stamp);
                cancelMainVideoCLipByTimeStamp(stamp);
            }

        };
        Log.i("DraftEditActivityVM", "initPlayCallback: ");
        EngineCallbackManager.get().setStreamContext();
        EngineCallbackManager.get().registerCallbackObserver(mPlaybackCallbackObserver);
    }

    public void setVideoPlay(boolean isPlaying) {
        if (isPlaying) {
            if (!editorEngine.isPlaying()) {
                Log.i("DraftEditActivityVM", "setVideoPlay: mSelectMainVideoClip:" + mSelectMainVideoClip);
                Log.i("DraftEditActivityVM", "setVideoPlay: isOnlyPlaySelectClip:" + isOnlyPlaySelectClip);
                long startPoint;
                long endPoint;
                if (mSelectMainVideoClip != null) {
                    // Only-selected mode plays just the selected clip's range. Otherwise playback
                    // runs from the playhead to the timeline end.
                    if (isOnlyPlaySelectClip) {
                        startPoint = mSelectMainVideoClip.getInPoint();
                        endPoint = mSelectMainVideoClip.getOutPoint();
                    } else {
                        startPoint = editorEngine.getCurrentTimelinePosition();
                        // Within 100000 µs (0.1 s) of the end, playback restarts from 0 instead of
                        // starting a run that would hit EOF at once. For example, with a duration
                        // of 5,000,000 any position from 4,900,000 to 5,000,000 starts at 0.
                        if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                            startPoint = 0;
                        }
                        endPoint = mMeicamTimeline.getDuration();
                    }
                } else if (mSelectChildClipUIBean != null) {
                    if (isOnlyPlaySelectClip) {
                        startPoint = mSelectChildClipUIBean.getInPoint();
                        endPoint = mSelectChildClipUIBean.getOutPoint();
                    } else {
                        startPoint = editorEngine.getCurrentTimelinePosition();
                        if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                            startPoint = 0;
                        }
                        endPoint = mMeicamTimeline.getDuration();
                    }
                } else {
                    startPoint = editorEngine.getCurrentTimelinePosition();
                    Log.i("DraftEditActivityVM", "setVideoPlay: inPoint before:" + startPoint);
                    if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                        startPoint = 0;
                    }
                    endPoint = mMeicamTimeline.getDuration();
                    Log.i("DraftEditActivityVM", "setVideoPlay: inPoint:" + startPoint);
                    Log.i("DraftEditActivityVM", "setVideoPlay: outPoint:" + endPoint);
                }
                editorEngine.playVideo(startPoint, endPoint);
            }
        } else {
            // stop() is called only when the engine is actually playing.
            if (editorEngine.isPlaying()) {
                mStreamingContext.stop();
            }
            // When the activity is not in the foreground, the stopped status is posted here
            // directly.
            if (!mPlaybackCallbackObserver.isActive()) {
                setPlayStatusOperatorToChildView(false);
            }
        }
    }

    private void setPlayStatusOperatorToChildView(boolean isPlaying) {
        PlayStatusOp playStatusOp = new PlayStatusOp("activity", "all_child_layout");
        playStatusOp.addParam(0, new OpParam(110, isPlaying));
        postOp(playStatusOp);
    }

    /**
     * 播放进度刷新，通知子界面时钟线
     */
    public void normalPlayProgress(long stamp) {
        SeekOp op = new SeekOp("activity", "all_child_layout");
        op.addParam(1, new OpParam(110, stamp));
        if (mSelectMainVideoClip != null) {
            // This is the position inside the main clip. The source position is mapped through any
            // speed curve, then the trim is removed. A source position of 3,500,000 with trimIn
            // 1,000,000 gives 2,500,000. Negative results mean the stamp lies before the clip, so
            // no clip-local parameter is added.
            long oneVideStamp = mSelectMainVideoClip.getClipPosByTimelinePosCurvesVariableSpeed(stamp) - mSelectMainVideoClip.getTrimIn();
            if (oneVideStamp >= 0) {
                op.addParam(1, new OpParam(111, oneVideStamp));
            }
        }
        updateKeyFrameObject(stamp);
        postOp(op);
    }

    //监测当前点，然后检测主帧时间戳，然后判定当前时间点是否超过了主帧范围，超过了，则取消主帧选中状态
    private void cancelMainVideoCLipByTimeStamp(long stamp) {
        Log.i("DraftEditActivityVM", "normalPlayProgress cancelMainVideoCLipByTimeStamp: mSelectMainVideoClip:" + mSelectMainVideoClip);
        // The 10-unit margin on both sides lets stamps that land at the clip's exact edges keep
        // the selection.
        if (mSelectMainVideoClip != null && (stamp < mSelectMainVideoClip.getInPoint() - 10 || stamp > mSelectMainVideoClip.getOutPoint() + 10)) {
            setClipEditMode(mShowingMode, true);
        }
    }

    private void handleSeekOp(Op op) {
        Log.i("DraftEditActivityVM", "handleSeekOp: ");
        long timeStamp = -1;
        // Action 2 carries no stamp. It re-reads the engine's current position and broadcasts
        // that.
        if (op.isContainAction(2)) {
            updateCurrentTimelinePosition();
            normalPlayProgress(editorEngine.getCurrentTimelinePosition());
        } else if (op.isContainAction(0)) {
            if (op.isContainParam(0, 110)) {
                timeStamp = (long) op.getParam(0, 110);
                Log.i("DraftEditActivityVM", "handleSeekOp: totalTimeStamp:" + timeStamp);
                if (timeStamp > mMeicamTimeline.getDuration()) {
                    // Only stamps beyond the duration are pulled back, and they land 10000 before
                    // the end. With a duration of 5,000,000, a stamp of 5,200,000 becomes
                    // 4,990,000. A stamp equal to the duration is passed through.
                    timeStamp = mMeicamTimeline.getDuration() - 1000 * 10;
                    Log.i("DraftEditActivityVM", "handleSeekOp: totalTimeStamp after1:" + timeStamp);
                }
                seekTimeline(timeStamp);
                if (mSelectMainVideoClip != null) {
                    long oneVideStamp = mSelectMainVideoClip.getClipPosByTimelinePosCurvesVariableSpeed(timeStamp) - mSelectMainVideoClip.getTrimIn();
                    if (oneVideStamp >= 0) {
                        op.addParam(0, new OpParam(111, oneVideStamp));
                    }
                }
            } else if (op.isContainParam(0, 111)) {
                long mPosPix = (long) op.getParam(0, 111);
                // Returns without posting the op when no main clip is selected.
                if (mSelectMainVideoClip == null) return;
                if (TextUtils.isEmpty(mSelectMainVideoClip.getCurveSpeed())) {
                    // With no speed curve, the offset is added straight to the clip's timeline
                    // inPoint.
                    timeStamp = mPosPix + mSelectMainVideoClip.getInPoint();
                } else {
                    // With a speed curve, the offset is taken in source time from trimIn and
                    // mapped back to a timeline position.
                    timeStamp = mSelectMainVideoClip.getTimelinePosByClipPosCurvesVariableSpeed(mSelectMainVideoClip.getTrimIn() + mPosPix);
                }
                if (timeStamp >= mSelectMainVideoClip.getOutPoint()) {
                    // Keeps the seek strictly inside the clip. With the ±10 tolerance in
                    // cancelMainVideoCLipByTimeStamp, this stops a seek to the clip's end from
                    // deselecting the clip.
                    timeStamp = mSelectMainVideoClip.getOutPoint() - 1;
                }
                seekTimeline(timeStamp);
                op.addParam(0, new OpParam(110, timeStamp));
            }
            // timeStamp stays -1 when action 0 carries neither parameter. The keyframe update is
            // then skipped, but the op is still posted.
            if (timeStamp >= 0) {
                updateKeyFrameObject(timeStamp);
            }
            postOp(op);
        }
    }

    private void seekToSelectClip(long inPoint, long outPoint, boolean startPlay, boolean needToOneVideoStartPosition) {
        seekToSelectClip(inPoint, outPoint, startPlay, needToOneVideoStartPosition, 0);
    }

    /**
     * 点击选中片段后，选中显示片段
     */
    private void seekToSelectClip(long inPoint, long outPoint, boolean startPlay, boolean needToOneVideoStartPosition, int direction) {
        Log.i("DraftEditActivityVM", "seekToSelectClip: inPoint " + inPoint + " outPoint " + outPoint);
        long currentTimeStamp = 0;
        if (direction == 1) {
            currentTimeStamp = inPoint;
        } else if (direction == 2) {
            currentTimeStamp = outPoint;
        } else {
            currentTimeStamp = caculateSelectClipTimeStamp(inPoint, outPoint, needToOneVideoStartPosition);
        }
        seekTimeline(currentTimeStamp);
        if (currentTimeStamp >= 0) {
            SeekOp seekOp = new SeekOp("activity", "all_child_layout");
            seekOp.addParam(0, new OpParam(110, currentTimeStamp));
            postOp(seekOp);
            setVideoPlay(startPlay);
        }
        Log.i("DraftEditActivityVM", "seekToMainClip: getcurrent timestamp:" + currentTimeStamp);
    }

    /**
     * Returns -1 when the current position is already inside [inPoint, outPoint). The caller then
     * posts no seek op and leaves playback unchanged. A position at or past outPoint maps to
     * outPoint - 1, so it stays inside the clip.
     */
    private long caculateSelectClipTimeStamp(long inPoint, long outPoint, boolean needToOneVideoStartPosition) {
        long currentTimeStamp = -1;
        long nowTime = editorEngine.getCurrentTimelinePosition();
        if (nowTime >= outPoint) {
            currentTimeStamp = outPoint - 1;
        } else if (nowTime < inPoint) {
            currentTimeStamp = inPoint;
        }
        // This overrides the range checks above, so the clip's start is always used.
        if (needToOneVideoStartPosition) currentTimeStamp = inPoint;
        return currentTimeStamp;
    }

    public void seekTimeline(long currentTimeStamp, int seekShowMode) {
        int seekMode = 0;
        if (EditorEngine.getInstance().isUseFaceShape()) {
            seekMode |= 16;
        }
        if (seekShowMode > 0) {
            seekMode |= seekShowMode;//sdk 当seek模式为直接定位到最终图像，而不是给出分步seek的预览图像
        }
        editorEngine.seekTimeline(currentTimeStamp, 0);
    }

    public void seekTimeline(long currentTimeStamp) {
        seekTimeline(currentTimeStamp, 6);
    }

    protected void updateCurrentTimelinePosition() {
        Log.i("DraftEditActivityVM", "updateCurrentTimeline: ");
        if (mStreamingContext.getStreamingEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {//播放时不重复seek
            seekTimeline(editorEngine.getCurrentTimelinePosition(), 4);
        }
    }

    protected void handleSelectChildClipOp() {
        SelectChildClipOp operator = new SelectChildClipOp("activity", "all_child_layout");
        operator.addParam(0, new OpParam(110, true));
        handleSelectChildClipOp(operator);
    }

    protected void handleSelectChildClipOp(boolean needGoToCameraOperator) {
        SelectChildClipOp operator = new SelectChildClipOp("activity", "all_child_layout");
        operator.addParam(0, new OpParam(110, true));
        operator.addParam(0, new OpParam(115, needGoToCameraOperator));
        handleSelectChildClipOp(operator);
    }

    protected void handleSelectChildClipOp(SelectChildClipOp operator) {
        boolean isSelected = (boolean) operator.getParam(0, 110);
        int direction = 0;
        if (operator.isContainParam(0, 115)) {
            // If 115 is true, the seek goes to the clip's inPoint (1). If it is false, the seek
            // goes to the outPoint (2). If 115 is absent, direction stays 0 and the position is
            // computed from the current playhead.
            direction = (boolean) operator.getParam(0, 115) ? 1 : 2;//根据不同的方向，定位到不同的位置
        }
        Log.i("DraftEditActivityVM", "handleSelectChildClipOp: direction params " + direction);
        if (isSelected) {
            if (operator.isContainParam(0, 111)) {
                selectChildClipByBean(operator);
            } else if (operator.isContainParam(0, 113) && operator.isContainParam(0, 112)) {
                // true means nothing was hit or there is no timeline. The op is then dropped
                // unposted and nothing is selected.
                if (selectClipByClickScreen(operator)) {
                    return;
                }
            } else {
                // With no selection source given, the op is re-posted with the existing child
                // selection so listeners refresh their parameters.
                if (mSelectChildClipUIBean != null) {//刷新参数
                    setClipEditMode(mSelectChildClipUIBean.getType(), false);
                    operator.addParam(0, new OpParam(111, mSelectChildClipUIBean));
                }
            }
            // A child-clip selection replaces any main-clip selection. Progress and seek handling
            // then stop reporting clip-local positions.
            mSelectMainVideoClip = null;
            if (mSelectChildClipUIBean != null) {
                seekToSelectClip(mSelectChildClipUIBean.getInPoint(), mSelectChildClipUIBean.getOutPoint(), false, false, direction);
            }
        } else {
            if (mSelectChildClipUIBean != null) {
                setClipEditMode(mSelectChildClipUIBean.getType(), true);
            }
        }
        postOp(operator);
    }

    private boolean selectClipByClickScreen(SelectChildClipOp operator) {//点击preview界面，根据点击的播放界面位置，来进行对应的操作
        if (mMeicamTimeline == null) return true;
        Pair<PointF, MediaFrameLayoutViewModel.IGetViewData> pair = (Pair<PointF, MediaFrameLayoutViewModel.IGetViewData>) operator.getParam(0, 113);
        String showingMode = (String) operator.getParam(0, 112);
        PointF initSelectScreenPosition = pair.first;
        MediaFrameLayoutViewModel.IGetViewData iGetViewData = pair.second;
        BaseClipUIBean mSelectData = null;
        float zIndex = -1;
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        if (showingMode.equals("video") || showingMode.equals("image")) {
            List<ClipInfo<?>> list = editorEngine.findAllVideoClipByTimelinePosition(timeStamp);
            for (ClipInfo<?> clipInfo : list) {
                List<PointF> data = null;
                float zIndex1 = -1;
                if (clipInfo instanceof MeicamVideoClip) {
                    data = ((MeicamVideoClip) clipInfo).getBoundingRectangleVertices(mLiveWindow);
                    zIndex1 = ((MeicamVideoClip) clipInfo).getTrackIndex();
                }
                boolean isChoiceClip = false;
                if (iGetViewData != null) {
                    isChoiceClip = iGetViewData.insideOperationBox(data, (int) initSelectScreenPosition.x, (int) initSelectScreenPosition.y);
                }
                // Among the hit clips, the highest z wins. Video uses the track index and the
                // other types use their z value. The strict > means that on equal z, the first
                // clip in the list is kept.
                if (isChoiceClip && zIndex1 > zIndex) {
                    zIndex = zIndex1;
                    Log.i("DraftEditActivityVM", "selectClipByClickScreen: zvalue:" + zIndex1);
                    mSelectData = tranChildClipToUIBean(clipInfo);
                    if (clipInfo instanceof MeicamVideoClip) {
                        // Track 0 is the main track. Only clips on other tracks are recorded as
                        // the picture-in-picture selection.
                        if (clipInfo.getTrackIndex() != 0) {
                            mCurrSelectPipClip = (MeicamVideoClip) clipInfo;
                        }
                    }
                }
            }
        } else {
            // Both coordinates are shifted by 50 before the hit test.
            int touchSpace = 50;//扩大点击范围，方便选中
            List<ClipInfo<?>> list = editorEngine.findAllCaptionStickByTimelinePosition(timeStamp);
            for (ClipInfo<?> clipInfo : list) {
                List<PointF> data = null;
                float zIndex1 = -1;
                if (clipInfo instanceof MeicamStickerClip) {
                    data = ((MeicamStickerClip) clipInfo).getBoundingRectangleVertices();
                    zIndex1 = ((MeicamStickerClip) clipInfo).getZValue();
                } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                    data = ((MeicamCompoundCaptionClip) clipInfo).getCompoundBoundingVertices(2);
                    zIndex1 = ((MeicamCompoundCaptionClip) clipInfo).getZValue();
                } else if (clipInfo instanceof MeicamCaptionClip) {
                    data = ((MeicamCaptionClip) clipInfo).getBoundingRectangleVertices();
                    zIndex1 = ((MeicamCaptionClip) clipInfo).getZValue();
                }
                boolean isChoiceClip = false;
                if (iGetViewData != null) {
                    isChoiceClip = iGetViewData.insideOperationBox(data, (int) initSelectScreenPosition.x + touchSpace, (int) initSelectScreenPosition.y + touchSpace);
                }
                if (isChoiceClip && zIndex1 > zIndex) {
                    zIndex = zIndex1;
                    mSelectData = tranChildClipToUIBean(clipInfo);
                    if (clipInfo instanceof MeicamStickerClip) {
                        mCurrSelectedSticker = (MeicamStickerClip) clipInfo;
                    } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                        mCurrSelectCompoundCaption = (MeicamCompoundCaptionClip) clipInfo;
                    } else if (clipInfo instanceof MeicamCaptionClip) {
                        mCurrSelectedCaption = (MeicamCaptionClip) clipInfo;
                    } else if (clipInfo instanceof MeicamAudioClip) {
                        mCurrSelectedAudioClip = (MeicamAudioClip) clipInfo;
                    }
                }
            }
        }
        // The selection fields are changed only when something was hit. A miss leaves the previous
        // selection in place.
        if (mSelectData == null) return true;
        mSelectChildClipUIBean = mSelectData;
        operator.addParam(0, new OpParam(111, mSelectData));
        return false;
    }

    private void selectChildClipByBean(SelectChildClipOp op) {
        // Reads the tapped child bean from param 111 of action 0. It stays the selected child bean
        // until a delete or a clear resets it.
        BaseClipUIBean selectChild = (BaseClipUIBean) op.getParam(0, 111);
        mSelectChildClipUIBean = selectChild;
        Log.i("DraftEditActivityVM", "selectChildClipByBean: trackIndex " + selectChild.getTrackIndex() + " type " + selectChild.getType());
        switch (selectChild.getType()) {
            case "video":
            case "image":
                // A child UI track index N maps to engine video track N + 1. deleteChildClip uses
                // the same offset, so change both together.
                mCurrSelectPipClip = editorEngine.getVideoClip(selectChild.getTrackIndex() + 1, selectChild.getInPoint());
                //直接选择画中画片段，在节目预览界面跳转到画中画片段的头部
                seekToSelectClip(mCurrSelectPipClip.getInPoint(), mCurrSelectPipClip.getOutPoint(), false, false);
                break;
            case "timelineVideoFx":
                mCurrSelectedEffect = editorEngine.getTimelineVideoFxClip(selectChild.getTrackIndex(), selectChild.getInPoint());
                break;
            case "sticker":
                ClipInfo info1 = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info1 instanceof MeicamStickerClip) {
                    mCurrSelectedSticker = (MeicamStickerClip) info1;
                }
                break;
            case "filter":
            case "adjust":
                mCurrentSelectedFilterAndAdjustClip = editorEngine.getTimelineVideoFilterAndAdjustClip(selectChild.getTrackIndex(), selectChild.getClipIndexInTrack());
                break;
            case "caption":
                ClipInfo info = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info instanceof MeicamCaptionClip) {
                    mCurrSelectedCaption = (MeicamCaptionClip) info;
                }
                break;
            case "compound_caption":
                ClipInfo info2 = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info2 instanceof MeicamCompoundCaptionClip) {
                    mCurrSelectCompoundCaption = (MeicamCompoundCaptionClip) info2;
                }
                break;
            case "audio":
            case "sound_effect":
                mCurrSelectedAudioClip = editorEngine.getAudioClip(selectChild.getTrackIndex(), selectChild.getClipIndexInTrack());
                break;
            default:
        }
    }


    protected void handleSelectMainClipOp(SelectMainClipOp op) {
        MeicamVideoClip videoClip = null;
        boolean isSelect = (boolean) op.getParam(0, 110);
        Log.i("DraftEditActivityVM", "handleSelectMainClipOp: isSelect:" + isSelect);

        // Stays 0 when the op comes from neither known view tag, so the clip at the timeline start
        // is looked up.
        long timeStamp = 0;

        if (isSelect) {
            if (op.isContainParam(0, 112)) {
                int clipIndex = (int) op.getParam(0, 112);
                videoClip = getMainClipByClipIndex(clipIndex);
            } else {
                if (op.fromViewTag.equals("op_media_timeline_track_layout")) {
                    if (op.isContainParam(0, 111)) {
                        timeStamp = (long) op.getParam(0, 111);
                    } else {
                        timeStamp = editorEngine.getCurrentTimelinePosition();
                    }
                } else if (op.fromViewTag.equals("op_media_function_layout")) {
                    timeStamp = editorEngine.getCurrentTimelinePosition();
                }

                //获取当前正在被选中的clip
                videoClip = getMainClipByTimeStamp(timeStamp);

            }
            // If no clip is found, nothing is posted and playback and position are left untouched.
            if (videoClip == null) {
                return;
            }
            // For a holder clip, the op is re-posted as an unselect (110 = false). The stored main
            // selection is left unchanged and no seek happens.
            if (videoClip.getVideoType().equals("holder")) {
                // 占位片段不能被选中
                op.addParam(0, new OpParam(110, false));
                postOp(op);
                return;
            }

            // This must be computed before mSelectMainVideoClip is overwritten below. It tells
            // receivers whether the same clip index was already selected.
            op.addParam(0, new OpParam(114, mSelectMainVideoClip != null && mSelectMainVideoClip.getIndex() == videoClip.getIndex()));

            mSelectMainVideoClip = videoClip;

            op.addParam(0, new OpParam(115, transMainCLipToUIBean(videoClip)));
        } else {
            // Passing true clears every child selection and also the main selection, while keeping
            // the current display mode.
            setClipEditMode(mShowingMode, true);
        }

        // The op is posted before pausing and seeking. When isSelect is true, videoClip is
        // non-null here because the null and holder cases returned above.
        postOp(op);

        setVideoPlay(false);
        int changeDirection = 0;

        if (op.isContainParam(0, 116)) {
            changeDirection = (int) op.getParam(0, 116);
        }

        if (isSelect) {
            seekToSelectClip(videoClip.getInPoint(), videoClip.getOutPoint(), false, false, changeDirection);
        } else {
            updateCurrentTimelinePosition();
        }
    }


    /**
     * Selects the clip and seeks to it.
     */
    private void updateMainVideoCLipAndSelect(MeicamVideoClip videoClip, boolean refreshWhole) {
        updateMainVideoCLipAndSelect(videoClip, refreshWhole, true, true);
    }

    /**
     * Returns with nothing posted when videoClip is null. With isSelect false, the clip is held as
     * selected only while the op is built and posted, and the main selection is null afterwards.
     */
    private void updateMainVideoCLipAndSelect(MeicamVideoClip videoClip, boolean refreshWhole, boolean isSelect, boolean isNeedToSeek) {
        if (videoClip == null) {
            return;
        }
        BaseMainClipOp timelineTrackOp = new BaseMainClipOp("activity", "all_child_layout");

        setThumbnailSequenceDescsOperator(timelineTrackOp);
        mSelectMainVideoClip = videoClip;
        SelectMainClipOp selectMainClipOp = new SelectMainClipOp("activity", "all_child_layout");

        selectMainClipOp.addParam(0, new OpParam(110, isSelect),
                new OpParam(113, refreshWhole),
                new OpParam(114, mSelectMainVideoClip != null && mSelectMainVideoClip.getIndex() == videoClip.getIndex()),
                new OpParam(115, transMainCLipToUIBean(videoClip))
        );

        selectMainClipOp.setToViewTag("all_child_layout");
        postOp(selectMainClipOp);
        if (isNeedToSeek) {
            seekToSelectClip(videoClip.getInPoint(), videoClip.getOutPoint(), false, false);
        }
        requestTransitionTrackView();
        if (!isSelect) {
            mSelectMainVideoClip = null;
        }
    }

    private void handleBaseChildClipOp(Op op) {
        // The first matching action wins, so an op carrying several actions runs only the earliest
        // one in this order.
        if (op.isContainAction(0)) {
            // The op must carry param 117 under action 0, because setClipEditMode unboxes it
            // without a check.
            setClipEditMode((BaseChildClipOp) op, null);
        } else if (op.isContainAction(1)) {
            copyChildClip();
        } else if (op.isContainAction(2)) {
            deleteChildClip((BaseChildClipOp) op);
        } else if (op.isContainAction(4)) {
            updateSelectChildTrack((BaseChildClipOp) op);
        } else if (op.isContainAction(5)) {
            divideChildClip();
        } else if (op.isContainAction(6)) {
            mirrorChildClip();
        } else if (op.isContainAction(3)) {
            boolean isReplaceSuccess = replaceChildClip();
            if (isReplaceSuccess) {
                return;
            }
        } else if (op.isContainAction(7)) {
            setVideoPlay(false);
            moveChildClip((BaseChildClipOp) op);

            updateCurrentTimelinePosition();
            // The position is refreshed before the snapshot is saved, so the saved state includes
            // the move.
            saveOperation("子轨道移动片段");
        } else if (op.isContainAction(9)) {
            setVideoPlay(false);
            exchangeChildClip((BaseChildClipOp) op);
            updateCurrentTimelinePosition();
            saveOperation("子轨道交换片段");
        } else if (op.isContainAction(8)) {
            rotateChildClip();
            saveOperation("子轨道片段旋转画面");
        } else if (op.isContainAction(10)) {
            batchUpdateChildClips((BaseChildClipOp) op);
        }
    }


    protected void copyChildClip() {
        // Stays "default" when the selected type matches no branch, or when no picture-in-picture
        // clip is selected.
        String showType = "default";
        setVideoPlay(false);
        if (mSelectChildClipUIBean.getType().equals("timelineVideoFx")) {
            int res = editorEngine.copyEffect(mCurrSelectedEffect);
            // The engine returns 4 when the effect copy fails for lack of space. The user is told,
            // but the mode and selection steps below still run.
            if (res == 4) {
                ToastUtils.showShort(R.string.unusable_space);
            }
            showType = "timelineVideoFx";
        } else if (mSelectChildClipUIBean.getType().equals("sticker")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectedSticker);
            updateSelectBean(clipInfo);
            showType = "sticker";
        } else if (mSelectChildClipUIBean.getType().equals("caption")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectedCaption);
            updateSelectBean(clipInfo);
            showType = "caption";
        } else if (mSelectChildClipUIBean.getType().equals("compound_caption")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectCompoundCaption);
            updateSelectBean(clipInfo);
            showType = "compound_caption";
        } else if (mSelectChildClipUIBean.getType().equals("video") || mSelectChildClipUIBean.getType().equals("image")) {
            if (mCurrSelectPipClip != null) {
                // 用户选择中的子轨道片段为画中画才进行复制
                MeicamVideoClip clip = editorEngine.copyVideoClip(mCurrSelectPipClip, mCurrSelectPipClip.getTrackIndex());
                if (clip != null) {
                    // The copy carries over the source clip's material tag bean.
                    clip.setExtraMaterialTagBean(mCurrSelectPipClip.getExtraMaterialTagBean());
                }
                showType = "video";
            }
        } else if (mSelectChildClipUIBean.getType().equals("audio")) {
            editorEngine.audioEditCopyClip(mActivity, mCurrSelectedAudioClip);
            showType = "audio";
        }

        // Copying can lengthen the timeline. The main track is rebuilt only when the duration
        // actually changed.
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // false keeps the selection, so handleSelectChildClipOp selects the copy that
        // updateSelectBean pointed the bean at.
        setClipEditMode(showType, false);
        handleSelectChildClipOp();
        saveOperation("复制子轨道片段");
    }

    /**
     * Repoints the selected UI bean at the copied clip's track, in point, out point and object.
     */
    private void updateSelectBean(ClipInfo<?> clipInfo) {
        mSelectChildClipUIBean.setTrackIndex(clipInfo.getTrackIndex());
        mSelectChildClipUIBean.setInPoint(clipInfo.getInPoint());
        mSelectChildClipUIBean.setOutPoint(clipInfo.getOutPoint());
        mSelectChildClipUIBean.setObject(clipInfo);
    }

    protected void deleteChildClip(BaseChildClipOp op) {
        // Used as the display mode when the bean's type matches no branch.
        String showType = "caption";

        if (mSelectChildClipUIBean != null) {
            // The type is added before the bean may be nulled below, so receivers of action 2
            // still learn what was deleted.
            op.addParam(2, new OpParam(110, mSelectChildClipUIBean.getType()));
            if ("timelineVideoFx".equals(mSelectChildClipUIBean.getType())) {
                editorEngine.deleteEffect(mCurrSelectedEffect);
                mCurrSelectedEffect = null;
                mSelectChildClipUIBean = null;
                showType = "timelineVideoFx";
            } else if ("sticker".equals(mSelectChildClipUIBean.getType())) {
                // The clip's track index is set from the UI bean before the engine removes it.
                mCurrSelectedSticker.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaptionStickClip(mCurrSelectedSticker);
                mCurrSelectedSticker = null;
                mSelectChildClipUIBean = null;
                showType = "sticker";
            } else if ("caption".equals(mSelectChildClipUIBean.getType())) {
                mCurrSelectedCaption.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaption(mCurrSelectedCaption);
                mCurrSelectedCaption = null;
                mSelectChildClipUIBean = null;
                showType = "caption";
            } else if ("compound_caption".equals(mSelectChildClipUIBean.getType())) {
                mCurrSelectCompoundCaption.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaptionStickClip(mCurrSelectCompoundCaption);
                mCurrSelectCompoundCaption = null;
                mSelectChildClipUIBean = null;
                showType = "compound_caption";
            } else if ("video".equals(mSelectChildClipUIBean.getType()) || "image".equals(mSelectChildClipUIBean.getType())) {
                // Same +1 offset from UI track to engine video track as in selectChildClipByBean.
                int trackIndex = mSelectChildClipUIBean.getTrackIndex() + 1;
                editorEngine.deleteClip(mCurrSelectPipClip, trackIndex, true, true);
                showType = "video";
            } else if ("audio".equals(mSelectChildClipUIBean.getType())) {
                editorEngine.audioEditDeleteClip(mCurrSelectedAudioClip);
                showType = "audio";
            } else if ("filter".equals(mSelectChildClipUIBean.getType())) {
                deleteFilter();
                showType = "filter";
            } else if ("adjust".equals(mSelectChildClipUIBean.getType())) {
                deleteFilter();
                showType = "adjust";
            }

            postOp(op);

            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode(showType, true);
            updateCurrentTimelinePosition();
        }
        // The snapshot is saved even when no child was selected.
        saveOperation("删除子轨道片段");
    }


    protected void rotateChildClip() {
        if (mCurrSelectPipClip != null) {
            editorEngine.changeRotation(mCurrSelectPipClip, -1L);
        }
        setClipEditMode(mShowingMode, false);
    }


    //================state choose==========
    private void setClipEditMode(String clipType, boolean needCrearSelectData) {
        setClipEditMode(clipType, null, needCrearSelectData);
    }

    /**
     * Always sets param 117, which the private overload requires.
     */
    public void setClipEditMode(String clipType, HashMap<Integer, List<BaseClipUIBean>> list, boolean needCrearSelectData) {
        Log.i("DraftEditActivityVM", "setClipEditMode: cancelSelect:" + needCrearSelectData);
        BaseChildClipOp op = new BaseChildClipOp("activity", "all_child_layout");
        op.addParam(0, new OpParam(110, clipType));
        op.addParam(0, new OpParam(117, needCrearSelectData));
        setClipEditMode(op, list);
    }

    private void clearAllSelectChildClipParam() {
        mSelectChildClipUIBean = null;
        mCurrSelectedEffect = null;
        mCurrSelectPipClip = null;
        mCurrSelectCompoundCaption = null;
        mCurrSelectedCaption = null;
        mCurrSelectedSticker = null;
        mCurrSelectedAudioClip = null;
        mCurrPropertyPipVideoFx = null;
        mAudioRecordUIBean = null;
        mCurrentSelectedFilterAndAdjustClip = null;
    }

    private void setClipEditMode(BaseChildClipOp op, HashMap<Integer, List<BaseClipUIBean>> list) {
        String clipType = "default";
        if (op.isContainParam(0, 110)) {
            clipType = (String) op.getParam(0, 110);
            mShowingMode = clipType;
        }

        // An unchecked unboxing, so every op reaching here must carry param 117.
        boolean needCleanSelect = (boolean) op.getParam(0, 117);


        if (needCleanSelect) {
            Log.i("DraftEditActivityVM", "setClipEditMode: isCleanSelect");
            clearAllSelectChildClipParam();
            mSelectMainVideoClip = null;
        }

        // When 110 was also present, mShowingMode was already updated to it above. So 118 only
        // changes the result when 110 is absent.
        if (op.isContainParam(0, 118)) {
            // 沿用当前的显示模式
            clipType = mShowingMode;
            op.addParam(0, new OpParam(110, clipType));
        }

        // With mode "default" and no list given, a null list is posted.
        if (list == null) {
            if (!clipType.equals("default")) {
                list = TrackViewDataHelper.getInstance().getTrackData(clipType);
            }
        }

        if (clipType.equals("audio") ||
                clipType.equals("sound_effect")) {
            // The audio track data is cached for audio modes, even when it is null.
            mAudioTrackListHashMap = list;
        }

        long duration = mMeicamTimeline.getDuration();

        // The timeline duration is sent with the track data so receivers can lay out against the
        // full length.
        op.addParam(0, new OpParam(115, new Pair(list, duration)));

        postOp(op);
    }


    //=============编辑子轨道片段===========

    protected void updateSelectChildTrack(BaseChildClipOp op) {
        // Param 119 is unboxed before the null check on newBean, so it must be present.
        BaseClipUIBean newBean = (BaseClipUIBean) op.getParam(4, 112);

        boolean leftLayout = (boolean) op.getParam(4, 119);
        if (newBean == null) {
            return;
        }

        // Despite its name, this holds the bean's track index and is passed on as the track.
        int type = newBean.getTrackIndex();
        Log.i("DraftEditActivityVM", "updateSelectChildTrack: trackIndex:" + type);

        String uiType = newBean.getType();
        long rawTrimIn = newBean.getTrimIn();
        long rawTrimOut = newBean.getTrimOut();

        long newInPoint = newBean.getInPoint();
        long newOutPoint = newBean.getOutPoint();


        if (leftLayout) {
            newInPoint = newBean.getInPoint();
        } else {
            // When the right edge is dragged, out = in + (trimOut - trimIn) / speed, truncated by
            // the cast. For example, in 1,000,000 with trim 0 to 4,000,000 at speed 2 gives out
            // 3,000,000.
            newOutPoint = (long) (newBean.getInPoint() + (newBean.getTrimOut() - newBean.getTrimIn()) / newBean.getSpeed());
            newBean.setOutPoint(newOutPoint);
        }

        if (newBean.getObject() == null) {
            return;
        }

        // The old points are read from the clip object before updateChildClip changes it.
        long oldInPoint = newBean.getObject().getInPoint();
        long oldOutPoint = newBean.getObject().getOutPoint();

        updateChildClip(newBean.getObject(), type, uiType, oldInPoint, oldOutPoint, newInPoint, newOutPoint, rawTrimIn, rawTrimOut);

        // This is the change in clip length. Old 1,000 to 3,000 and new 1,000 to 4,000 gives
        // 1,000. The key frames are adjusted by it, with the side chosen by leftLayout.
        long moveDelTa = newOutPoint - newInPoint - (oldOutPoint - oldInPoint);

        editorEngine.checkKeyFrame(newBean.getObject(), moveDelTa, leftLayout);
        mSelectChildClipUIBean = newBean;

        // Resizing can change the timeline length. The main track is rebuilt only when it did.
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        Log.i("DraftEditActivityVM", "updateSelectChildTrack: newInPoint " + newInPoint + " newOutPoint " + newOutPoint);
        setClipEditMode(uiType, false);
        handleSelectChildClipOp(leftLayout);
        saveOperation("修改子轨道片段长度");
    }

    /**
     * Applies a left- or right-edge trim to each child clip in the op. Group 10 carries the bean
     * list (key 122) and the edge flag (key 119).
     */
    protected void batchUpdateChildClips(BaseChildClipOp baseChildClipOp) {
        List<BaseClipUIBean> baseClipUIBeans = (List<BaseClipUIBean>) baseChildClipOp.getParam(10, 122);
        boolean isFromLeft = (Boolean) baseChildClipOp.getParam(10, 119);
        for (BaseClipUIBean baseClipUIBean : baseClipUIBeans) {
            int newTrackIndex = baseClipUIBean.getTrackIndex();
            Log.i("DraftEditActivityVM", "updateSelectChildTrack: trackIndex:" + newTrackIndex);
            String type = baseClipUIBean.getType();
            long trimIn = baseClipUIBean.getTrimIn();
            long trimOut = baseClipUIBean.getTrimOut();
            long newInPoint = baseClipUIBean.getInPoint();
            long newOutPoint = baseClipUIBean.getOutPoint();
            if (isFromLeft) {
                // A left trim takes both in and out points as given by the bean.
                newInPoint = baseClipUIBean.getInPoint();
            } else {
                // Right-edge trims re-derive the out point from the trimmed source length scaled
                // by speed. For example, in 1,000,000, trim 0..4,000,000 at speed 2.0 gives out
                // 3,000,000.
                newOutPoint = (long) (baseClipUIBean.getInPoint() + (baseClipUIBean.getTrimOut() - baseClipUIBean.getTrimIn()) / baseClipUIBean.getSpeed());
            }
            // A bean with no underlying clip returns from the whole method, so beans after it in
            // the list are not updated.
            if (baseClipUIBean.getObject() == null) return;
            // Old points are read from the clip object before updateChildClip moves it, because
            // the key frame offset below needs the pre-edit length.
            long oldInPoint = baseClipUIBean.getObject().getInPoint();
            long oldOutPoint = baseClipUIBean.getObject().getOutPoint();
            updateChildClip(baseClipUIBean.getObject(), newTrackIndex, type, oldInPoint, oldOutPoint, newInPoint, newOutPoint, trimIn, trimOut);
            //刷新关键帧
            long offset_change = (newOutPoint-newInPoint)-(oldOutPoint-oldInPoint);
            // The key frames are shifted by the length change, on the side that was trimmed.
            editorEngine.checkKeyFrame(baseClipUIBean.getObject(), offset_change, isFromLeft);
            // A child edit can lengthen the timeline, in which case the main clip view is
            // refreshed.
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode(type, false);
        }
    }

    protected boolean replaceChildClip() {
        if (mSelectChildClipUIBean == null) {
            // Returns true only when nothing is selected. Any selected child clip returns false,
            // even for types with no replace action.
            return true;
        }
        if ("timelineVideoFx".equals(mSelectChildClipUIBean.getType())) {
            setVideoPlay(false);
            showEffectViewRequest();
        } else if ("image".equals(mSelectChildClipUIBean.getType()) || "video".equals(mSelectChildClipUIBean.getType())) {
            replaceClipByRouteToActivity(true);
        }
        return false;
    }

    protected void divideChildClip() {
        if (mSelectChildClipUIBean == null) {
            return;
        }
        if ("image".equals(mSelectChildClipUIBean.getType()) || "video".equals(mSelectChildClipUIBean.getType())) {
            if (mCurrSelectPipClip == null) {
                return;
            }
            // Video track index is the UI index plus one, matching updateChildClip.
            int trackIndex = mSelectChildClipUIBean.getTrackIndex() + 1;
            editorEngine.divideClip(mCurrSelectPipClip, trackIndex);
            updateViewByPipClip(mCurrSelectPipClip);
        } else if ("audio".equals(mSelectChildClipUIBean.getType())) {
            if (mCurrSelectedAudioClip == null) {
                return;
            }
            setVideoPlay(false);
            editorEngine.audioEditCutClip(mActivity, mCurrSelectedAudioClip);
            setClipEditMode("audio", false);
            int trackIndex = mSelectChildClipUIBean.getTrackIndex();
            // After the cut, the selection is rebuilt from the current audio clip's in point on
            // the same track.
            mSelectChildClipUIBean =
                    tranChildClipToUIBean(trackIndex, mCurrSelectedAudioClip.getInPoint(), mCurrSelectedAudioClip.getType());
            handleSelectChildClipOp();
        } else if ("caption".equals(mSelectChildClipUIBean.getType())) {
            // The dialog is created and shown on the UI thread, because this method may be called
            // from elsewhere.
            mActivity.runOnUiThread(() -> {
                CaptionContentEditDialog captionContentEditDialog = new CaptionContentEditDialog(mActivity);
                captionContentEditDialog.setContent(mSelectChildClipUIBean.getText());
                captionContentEditDialog.show();
                captionContentEditDialog.setListener(new CaptionContentEditDialog.ProgressDialogListener() {
                    @Override
                    public void onConfirm(String captionContent) {
                        // Both the full-width and the ASCII period act as split marks. Empty
                        // pieces are dropped, so "a。b.." yields ["a", "b"].
                        captionContent = captionContent.replace("。", ".");
                        String[] newCaptionContents = captionContent.split("\\.");
                        Log.i("DraftEditActivityVM", "onConfirm: newCaptionContents:" + newCaptionContents.length);
                        ArrayList<String> newCaptionContentList = new ArrayList<>();
                        for (int i = 0; i < newCaptionContents.length; i++) {
                            if (!TextUtils.isEmpty(newCaptionContents[i])) {
                                newCaptionContentList.add(newCaptionContents[i]);
                            }
                        }
                        captionContentEditDialog.dismiss();
                        // If every piece was empty, the caption is left unsplit and only a toast
                        // is shown.
                        if (newCaptionContentList.size() > 0) {
                            editorEngine.divideCaption(mCurrSelectedCaption, newCaptionContentList);
                            setClipEditMode("caption", false);
                            handleSelectChildClipOp();
                        } else {
                            ToastUtils.showLong("分割字符为空");
                        }
                    }

                    @Override
                    public void onCancel() {
                        captionContentEditDialog.dismiss();
                    }
                });
            });
        }
        // This runs as soon as the caption dialog is posted, before the user confirms or cancels.
        saveOperation("子轨道分割片段");
    }

    protected void mirrorChildClip() {
        if (mSelectChildClipUIBean == null) {
            return;
        }
        if ("video".equals(mSelectChildClipUIBean.getType()) || "image".equals(mSelectChildClipUIBean.getType())) {
            editorEngine.changeMirror(mCurrSelectPipClip);
        }
        saveOperation("子轨道片段镜像画面");
    }


    private void moveChildClip(BaseChildClipOp baseChildClipOp) {
        BaseClipUIBean baseClipUIBean = (BaseClipUIBean) baseChildClipOp.getParam(7, 112);
        int newTrackIndex = (Integer) baseChildClipOp.getParam(7, 113);
        long newInPoint = (Long) baseChildClipOp.getParam(7, 114);
        String type = baseClipUIBean.getType();
        // A move keeps the clip length. Only the in point and the track change.
        long newOutPoint = newInPoint + (baseClipUIBean.getOutPoint() - baseClipUIBean.getInPoint());
        updateChildClip(baseClipUIBean.getObject(), newTrackIndex, type, baseClipUIBean.getInPoint(), baseClipUIBean.getOutPoint(), newInPoint, newOutPoint
                , baseClipUIBean.getTrimIn(), baseClipUIBean.getTrimOut());
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // Move and exchange pass true here, while trim passes false.
        setClipEditMode(type, true);
    }

    private void exchangeChildClip(BaseChildClipOp baseChildClipOp) {
        BaseClipUIBean draggedClipBean = (BaseClipUIBean) baseChildClipOp.getParam(9, 120);
        BaseClipUIBean exchangeClipBean = (BaseClipUIBean) baseChildClipOp.getParam(9, 121);
        long newDraggedInPoint = (Long) baseChildClipOp.getParam(9, 114);
        long newExchangeInPoint = (Long) baseChildClipOp.getParam(9, 122);
        String type = draggedClipBean.getType();
        long newExchangeOutPoint = newExchangeInPoint + (exchangeClipBean.getOutPoint() - exchangeClipBean.getInPoint());
        long newDraggedOutPoint = newDraggedInPoint + (draggedClipBean.getOutPoint() - draggedClipBean.getInPoint());
        // The two clips trade tracks. Each takes the other's track index, while their new in
        // points come from the op.
        int newExchangedTrackIndex = draggedClipBean.getTrackIndex();
        int newDraggedTrackIndex = exchangeClipBean.getTrackIndex();
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangeInPoint:" + newExchangeInPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangeOutPoint:" + newExchangeOutPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedInPoint:" + newDraggedInPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedOutPoint:" + newDraggedOutPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangedTrackIndex:" + newExchangedTrackIndex);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedTrackIndex:" + newDraggedTrackIndex);
        if (type.equals("image") || type.equals("video")) {
            newDraggedTrackIndex += 1;
            newExchangedTrackIndex += 1;
            // Both clips are removed before either is re-added, so neither insert lands on a slot
            // the other still occupies.
            MeicamVideoClip draggedVideoClip = removeVideoClip(draggedClipBean.getObject(), draggedClipBean.getInPoint());
            MeicamVideoClip exchangedVideoClip = removeVideoClip(exchangeClipBean.getObject(), exchangeClipBean.getInPoint());
            addVideoClip(newDraggedTrackIndex, newDraggedInPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut(), draggedVideoClip);
            addVideoClip(newExchangedTrackIndex, newExchangeInPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut(), exchangedVideoClip);
        } else if (type.equals("audio")) {
            MeicamAudioClip draggedAudioClip = removeAudioClip(draggedClipBean.getObject(),
                    draggedClipBean.getInPoint());
            MeicamAudioClip exchangedAudioClip =  removeAudioClip(exchangeClipBean.getObject(),
                    exchangeClipBean.getInPoint());
            addAudioClip(newDraggedTrackIndex, newDraggedInPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut(), draggedAudioClip);
            addAudioClip(newExchangedTrackIndex, newExchangeInPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut(), exchangedAudioClip);
        } else {
            updateChildClip(draggedClipBean.getObject(), newDraggedTrackIndex, type, draggedClipBean.getInPoint(),
                    draggedClipBean.getOutPoint(), newDraggedInPoint, newDraggedOutPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut());
            updateChildClip(exchangeClipBean.getObject(), newExchangedTrackIndex, type, exchangeClipBean.getInPoint(),
                    exchangeClipBean.getOutPoint(), newExchangeInPoint, newExchangeOutPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut());
        }
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        setClipEditMode(type, true);
        // Playback previews only the dragged clip's new range.
        editorEngine.playVideo(newDraggedInPoint, newDraggedOutPoint);
    }

    /**
     * Moves or retimes one child clip according to its type. Video, image and audio are removed
     * and re-added, while the other types are set in place or copied across tracks.
     */
    private void updateChildClip(ClipInfo oldClip, int newTrackIndex, String type, long oldInPoint, long oldOutPoint, long newInPoint, long newOutPoint
            , long trimIn, long trimOut) {
        if (oldClip == null) return;
        switch (type) {
            case "image":
            case "video":
                // For image and video, the UI child track index is one below the engine video
                // track index. Exchange and divide apply the same +1, but audio and the other
                // types do not.
                int  removeVideoClipTrackIndex =newTrackIndex+1;
                // Remove before add, so the clip object is detached from its old track before it
                // is inserted at the new position.
                MeicamVideoClip videoClip = removeVideoClip(oldClip, oldInPoint);
                addVideoClip(removeVideoClipTrackIndex, newInPoint, trimIn, trimOut, videoClip);
                break;
            case "audio":
                // Audio needs the timeline for track lookup, so nothing is moved without it.
                if (mMeicamTimeline == null) {
                    LogUtils.e("timeline is null");
                    return;
                }
                Log.i("DraftEditActivityVM", "updateChildClip: newTrackIndex:" + newTrackIndex);
                MeicamAudioClip newAudioInfo = removeAudioClip(oldClip, oldInPoint);
                if (newAudioInfo != null) {
                    addAudioClip(newTrackIndex, newInPoint, trimIn, trimOut,
                            newAudioInfo);
                }
                break;
            case "sticker":
            case "caption":
            case "compound_caption":
                // On the same track the clip is retimed in place. On another track it is copied
                // first and then the original is removed, so the source still exists while it is
                // copied.
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamCaptionClip) {
                        ((MeicamCaptionClip) oldClip).setInPoint(newInPoint);
                        ((MeicamCaptionClip) oldClip).setOutPoint(newOutPoint);
                    } else if (oldClip instanceof MeicamStickerClip) {
                        ((MeicamStickerClip) oldClip).setInPoint(newInPoint);
                        ((MeicamStickerClip) oldClip).setOutPoint(newOutPoint);
                    } else if (oldClip instanceof MeicamCompoundCaptionClip) {
                        ((MeicamCompoundCaptionClip) oldClip).setInPoint(newInPoint);
                        ((MeicamCompoundCaptionClip) oldClip).setOutPoint(newOutPoint);
                    }
                } else {
                    editorEngine.copyCaptionStick(newTrackIndex, oldClip, newInPoint, newOutPoint);
                    editorEngine.removeCaptionStickClip(oldClip);
                }
                break;
            case "timelineVideoFx":
                Log.i("DraftEditActivityVM", "updateChildClip: newTrackIndex:" + newTrackIndex);
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamTimelineVideoFxClip) {
                        ((MeicamTimelineVideoFxClip) oldClip).setInPoint(newInPoint);
                        ((MeicamTimelineVideoFxClip) oldClip).setOutPoint(newOutPoint);
                        ((MeicamTimelineVideoFxClip) oldClip).setTrackIndex(newTrackIndex);
                    }
                } else {
                    // Copy before delete, for the same reason as captions and stickers. The copy
                    // keeps the new length newOutPoint - newInPoint.
                    editorEngine.copyEffect(newTrackIndex, (MeicamTimelineVideoFxClip) oldClip, newInPoint, newOutPoint, newOutPoint - newInPoint, false);
                    editorEngine.deleteEffect((MeicamTimelineVideoFxClip) oldClip);
                }
                break;
            case "adjust":
            case "filter":
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamTimelineVideoFilterAndAdjustClip) {
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setInPoint(newInPoint);
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setOutPoint(newOutPoint);
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setTrackIndex(newTrackIndex);
                    }
                } else {
                    // A cross-track move of a filter or adjust clip is left entirely to the
                    // engine.
                    editorEngine.removeAndAddFilterAndAdjustClip((MeicamTimelineVideoFilterAndAdjustClip) oldClip, newTrackIndex);
                }
                break;
            default:
                break;
        }

    }
    //指定音频轨道和入点添加音频
    private void addAudioClip(int newTrackIndex, long newInPoint, long trimIn, long trimOut,
                              MeicamAudioClip newAudioClip) {
        // If the requested audio track does not exist, a new one is appended. Its index can then
        // differ from newTrackIndex.
        MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(newTrackIndex);
        if (audioTrack == null) {
            audioTrack = mMeicamTimeline.appendAudioTrack();
        }
        if (audioTrack == null) {
            LogUtils.e("updateChildClip video -> newAudioClip is null!" + " trackindex = " + newTrackIndex
                    + "  trackCount= " + mMeicamTimeline.videoTrackCount());
            return;
        }
        Log.i("DraftEditActivityVM", "updateChildClip: newAudioInfo:" + newAudioClip);
        if (newAudioClip != null) {
            audioTrack.addAudioClip(newAudioClip, newInPoint, trimIn, trimOut);
        }
    }
    //删除音频
    private MeicamAudioClip removeAudioClip(ClipInfo oldClip, long oldInPoint) {
        MeicamAudioClip newAudioInfo = null;
        MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(oldClip.getTrackIndex());
        // With no track, or an empty track, nothing is removed and null is returned, so callers
        // add nothing.
        if (audioTrack == null) return null;
        int clipCount = audioTrack.getClipCount();
        if (clipCount > 0) {
            // Clips are matched by in point only. Only the first match from the end is removed,
            // and the loop stops there.
            for (int index = clipCount - 1; index >= 0; index--) {
                MeicamAudioClip audioClip = audioTrack.getAudioClip(index);
                if (audioClip.getInPoint() == oldInPoint) {
                    newAudioInfo = audioClip;
                    audioTrack.removeAudioClip(index, true);
                    break;
                }
            }
        } else {
            return null;
        }
        return newAudioInfo;
    }

    private void addVideoClip(int newTrackIndex, long newInPoint, long trimIn, long trimOut,
                              MeicamVideoClip newVideoInfo) {
        if (newVideoInfo != null) {
            MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(newTrackIndex);
            Log.i("DraftEditActivityVM", "updateChildClip: videoTrack:" + videoTrack);
            if (videoTrack == null) {
                // A missing target track is replaced by an appended one, as with audio.
                videoTrack = editorEngine.appendVideoTrack();
            }
            videoTrack.addVideoClip(newVideoInfo, newInPoint, trimIn, trimOut);
        }
    }

    private MeicamVideoClip removeVideoClip(ClipInfo oldClip, long oldInPoint) {
        MeicamVideoClip newVideoInfo = null;
        MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(oldClip.getTrackIndex());
        MeicamVideoClip videoClip =
                editorEngine.getVideoClip(oldClip.getTrackIndex(), oldInPoint);
        Log.i("DraftEditActivityVM", "updateChildClip: videoClip:" + videoClip);
        // Nothing is removed when no clip starts exactly at oldInPoint. The caller then gets null
        // and addVideoClip skips the insert.
        if (videoClip != null) {
            newVideoInfo =  videoTrack.removeVideoClip(videoClip.getIndex(), true);
        }
        return newVideoInfo;
    }


    private void updateKeyFrameObject(long timeLinePosition) {
        ClipInfo clipForKeyFrame = getClipForKeyFrame();
        if (clipForKeyFrame == null) return;
        // Hit window is the key frame icon width turned into a duration, centred on each key
        // frame. For example, with offset 200,000, in point 1,000,000 and key 500,000, positions
        // 1,400,000..1,600,000 select it.
        long timeOffset = PixelPerMicrosecondUtil.lengthToDuration(CommonData.KEY_FRAME_ICON_WIDTH);
        // Cleared first so that a position outside every icon leaves no stale selection.
        clipForKeyFrame.setSelectKeyFrame(null);
        // Select the first key frame whose icon covers the given position
        for (Object key : clipForKeyFrame.getKeyFrameMap().keySet()) {
            // Key frame map keys are offsets from the clip in point, not timeline positions.
            long keyFrameTimeStamp = clipForKeyFrame.getInPoint() + (Long) key;
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: timeStamp:" + timeLinePosition);
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: keyFrameTime:" + keyFrameTimeStamp);
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: timeOffset:" + timeOffset);
            if (keyFrameTimeStamp - timeOffset / 2L <= timeLinePosition && keyFrameTimeStamp + timeOffset / 2L >= timeLinePosition) {
                clipForKeyFrame.setSelectKeyFrame((MeicamKeyFrame) clipForKeyFrame.getKeyFrameMap().get(key));
                Log.i("DraftEditActivityVM", "updateKeyFrameObject: ok:" + keyFrameTimeStamp);
                break;
            }
        }
    }

    private void setThumbnailSequenceDescsOperator(BaseMainClipOp baseMainClipOp) {
        ArrayList<ThumbnailSequenceDescBean> thumbnailSequenceDescBeans = getThumbnailSequence();
        ArrayList<BaseVideoClipUIBean> broadClipUIBeans = getMainClipUIBeans();
        // Both offsets are half the screen width, and the duration is taken from the current
        // timeline at posting time.
        baseMainClipOp.addParam(12, new OpParam(117,
                        thumbnailSequenceDescBeans),
                new OpParam(118, broadClipUIBeans),
                new OpParam(121, ScreenUtils.getScreenWidth() / 2),
                new OpParam(122, ScreenUtils.getScreenWidth() / 2),
                new OpParam(119, editorEngine.getCurrentTimeline().getDuration()));
        postOp(baseMainClipOp);
    }
    /**
     * 根据当前timeline获取主轨道的剪辑UI数据。
     *
     * @return 主轨道的剪辑UI数据集合。
     */
    private ArrayList<BaseVideoClipUIBean> getMainClipUIBeans() {
        // Track 0 is the main track. A missing track gives an empty list. Null clips are skipped,
        // so list positions can differ from clip indices.
        MeicamVideoTrack meicamVideoTrack = editorEngine.getVideoTrack(0);
        if (meicamVideoTrack == null) {
            return new ArrayList<>();
        }
        int clipCount = meicamVideoTrack.getClipCount();
        ArrayList<BaseVideoClipUIBean> baseVideoClipBeans = new ArrayList<>();
        for (int i = 0; i < clipCount; i++) {
            MeicamVideoClip clip = meicamVideoTrack.getVideoClip(i);
            if (clip == null) {
                LogUtils.e("onChangeTrimTimelineObject: clip or clip.getObject is null!");
                continue;
            }
            BaseVideoClipUIBean clipUIBean = transMainCLipToUIBean(clip);
            baseVideoClipBeans.add(clipUIBean);
        }
        return baseVideoClipBeans;
    }
    private void handleBaseMainClipOp(Op op) {

        if (op.isContainAction(0)) {
            // Playback is paused before every edit so the engine is not changing the timeline
            // while it plays.
            setVideoPlay(false);
            addClipByRouteToActivity();

        } else if (op.isContainAction(1)) {
            setVideoPlay(false);

            if (mSelectMainVideoClip == null) {
                return;
            }
            long inPoint = mSelectMainVideoClip.getInPoint();
            long outPoint = mSelectMainVideoClip.getOutPoint();
            // 如果  区间中存在智能字幕
            if (editorEngine.isExistedAICaptions(inPoint, outPoint)) {
                // The dialog is built on the UI thread. Both buttons delete the clip, and the flag
                // decides whether the AI captions in its range go too. The history entry is saved
                // only after the user answers.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonConfirmDialog dialog = new CommonConfirmDialog(mActivity, R.style.dialog);
                        dialog.setOnConfirmClickListener(new CommonConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onButtonConfirmClick() {

                                deleteMainClip(true);
                                saveOperation("主轨道删除片段");
                            }

                            @Override
                            public void onButtonUnComfirmClick() {
                                deleteMainClip(false);
                                saveOperation("主轨道删除片段");
                            }
                        });

                        dialog.setText("是否删除相应的AI字幕");
                        dialog.show();

                    }
                });

            } else {
                deleteMainClip(false);
                saveOperation("主轨道删除片段");
            }

        } else if (op.isContainAction(2)) {

            setVideoPlay(false);
            copyMainClip();
            saveOperation("主轨道复制片段");

        } else if (op.isContainAction(6)) {
            setVideoPlay(false);
            divideMainClip();
            saveOperation("主轨道分割片段");

        } else if (op.isContainAction(11)) {
            setVideoPlay(false);
            freezeMainClip();
            saveOperation("主轨道定格片段");

        } else if (op.isContainAction(9)) {
            setVideoPlay(false);
            replaceClipByRouteToActivity(false);

        } else if (op.isContainAction(8)) {
            // Mirror the selected main clip picture
            setVideoPlay(false);
            mirrorMainClip();
            saveOperation("主轨道片段镜像画面");

        } else if (op.isContainAction(7)) {
            setVideoPlay(false);
            rotateMainClip();
            saveOperation("主轨道片段旋转画面");

        } else if (op.isContainAction(10)) {
            setVideoPlay(false);
            revertMainClip();
            saveOperation("主轨道倒置片段");

        } else if (op.isContainAction(5)) {

            // Move, drag and live window actions save no history entry here. The voice action
            // saves its own.
            moveMainClip((BaseMainClipOp) op);

        } else if (op.isContainAction(4)) {

            showMainClipDragView((BaseMainClipOp) op);

        } else if (op.isContainAction(3)) {

            updateMainClipTrim((BaseMainClipOp) op);
            saveOperation("修改主轨道片段长度");

        } else if (op.isContainAction(12)) {
            // 更新主轨道数据
            updateMainClips((BaseMainClipOp) op);
            // After a main-track refresh the mode goes back to default, with no clip selected.
            mShowingMode = "default";
            setClipEditMode("default", true);

        } else if (op.isContainAction(13)) {
            setLiveWindow((BaseMainClipOp) op);
        } else if (op.isContainAction(14)) {
            setMainClipVoiceIsOpen((BaseMainClipOp) op);
        } else if (op.isContainAction(15)) {

            float scale = (float) op.getParam(15, 127);

            float angle = (float) op.getParam(15, 128);

            changeMainTransformFxScaleAndRotate(scale, angle);
        } else if (op.isContainAction(16)) {
            PointF lastPointF = (PointF) op.getParam(16, 129);
            PointF newPointF = (PointF) op.getParam(16, 130);
            changeMainTransformFxPosition(lastPointF, newPointF);
        }

    }
    private void setLiveWindow(BaseMainClipOp op) {
        NvsLiveWindowExt liveWindow = (NvsLiveWindowExt) op.getParam(13, 123);
        mLiveWindow = liveWindow;
        // 将timeline与livewindow绑定
        editorEngine.connectTimeline(mMeicamTimeline, liveWindow);
        updateCurrentTimelinePosition();

        // Deferred to the view's queue so the size is read after the window has been laid out.
        mLiveWindow.post(new Runnable() {
            @Override
            public void run() {
                editorEngine.setLiveWindrowSize(mLiveWindow);
            }
        });
    }
    /**
     * 根据点击的时间找到主轨道片段，记下其索引后发送操作。
     *
     * @param op 相关结果数据的操作信息。
     */
    protected void showMainClipDragView(BaseMainClipOp op) {
        long clickTimeStamp = (long) op.getParam(4, 110);
        MeicamVideoClip clipAtClick = getMainClipByTimeStamp(clickTimeStamp);
        if (clipAtClick != null) {
            // Clips with theme role 1 or 2 are ignored, and no drag op is posted for them.
            if (clipAtClick.getRoleInTheme() == 1 || clipAtClick.getRoleInTheme() == 2) {
                return;
            }
            // 记下被点击片段的索引
            op.addParam(4, new OpParam<Integer>(111, clipAtClick.getIndex()));
            postOp(op);
        }
    }
    /**
     * 更新主轨道数据。
     */
    protected void updateMainCLips() {
        BaseMainClipOp op = new BaseMainClipOp("activity", "all_child_layout");
        op.addParam(12, new OpParam(116, false));
        updateMainClips(op);
    }

    /**
     * 根据操作信息更新主轨道剪辑数据。
     *
     * @param op 主轨道剪辑的操作信息
     */
    protected void updateMainClips(BaseMainClipOp op) {
        // A forced update selects the clip under the playhead again, since the old selection may
        // no longer exist.
        if (op.isContainParam(12, 116) && (boolean) op.getParam(12, 116)) { // 强制更新
            // 强制更新片段数据情况下，需要重新确认当前的片段
            MeicamVideoTrack track = mMeicamTimeline.getVideoTrack(0);
            if (track == null) {
                return;
            }
            // 找出当前时间戳下面的主轨道片段
            MeicamVideoClip clipByIndex = track.getClipByTimelinePosition(editorEngine.getCurrentTimelinePosition());
            updateMainVideoCLipAndSelect(clipByIndex, true, false, true);
        } else {
            setThumbnailSequenceDescsOperator(op);
        }
        requestTransitionTrackView();

        // When the op carries a reorder, the from and to indices are passed on so the AI captions
        // follow the moved clip.
        if (op.isContainParam(12, 125) || op.isContainParam(12, 126)) {
            int from = (int) op.getParam(12, 125);
            int to = (int) op.getParam(12, 126);
            Log.i("DraftEditActivityVM", "updateMainClips: from:" + from);
            Log.i("DraftEditActivityVM", "updateMainClips: to:" + to);
            editorEngine.moveAICaptions(from, to);
        }
    }

    /**
     * 重新设置缩略图序列，并请求更新转场轨道的视图。
     */
    private void updateMainClipOp() {
        BaseMainClipOp setTimelineTrackOp = new BaseMainClipOp("activity", "all_child_layout");
        setThumbnailSequenceDescsOperator(setTimelineTrackOp);
        requestTransitionTrackView();
    }
    private void moveMainClip(int from, int to) {

        LogUtils.d("交换视频片段===from===" + from + "===to===" + to);
        MeicamVideoTrack meicamVideoTrack = editorEngine.getVideoTrack(0);
        boolean isMoveSucess = meicamVideoTrack.moveClip(from, to);
        Log.i("DraftEditActivityVM", "moveMainClip: isMoveSucess:" + isMoveSucess);
    }
    /**
     * 更新主轨道剪辑的剪辑入、出点。
     *
     * @param op 更新主轨道剪辑的操作信息
     */
    protected void updateMainClipTrim(BaseMainClipOp op) {
        // When changeTrimIn is true, the trim value applies to the in side of the clip, otherwise
        // to the out side.
        boolean changeTrimIn = (boolean) op.getParam(3, 114);
        long trim = (long) op.getParam(3, 115);
        int selectClipIndex = (int) op.getParam(3, 111);
        Log.i("DraftEditActivityVM", "updateMainClipTrim: selectClipIndex:" + selectClipIndex);
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        MeicamVideoClip videoClip = videoTrack.getVideoClip(selectClipIndex);

        long preInPoint = videoClip.getInPoint();
        long preOutPoint = videoClip.getOutPoint();
        long preDuration = videoTrack.getDuration();

        // 区间中存在智能字幕时，提示需要重新识别
        if (editorEngine.isExistedAICaptions(preInPoint, preOutPoint)) {
            ToastUtils.showLong("改变主轨道时长时，需要重新识别该片段字幕");
        }
        // Captions in the old clip range are always deleted, whether or not the toast was shown.
        editorEngine.deleteAICaptions(preInPoint, preOutPoint, -1);
		Log.i("DraftEditActivityVM", "updateMainClipTrim: trim:" + trim);
        MeicamVideoClip newVideoClip = editorEngine.changeMainVideoClipTrim(selectClipIndex, trim, changeTrimIn);

        if (newVideoClip != null) {
            long newOutPoint = newVideoClip.getOutPoint();
            // 出点的偏移量
            long offset = newOutPoint - preOutPoint;

            editorEngine.checkKeyFrame(newVideoClip, offset, changeTrimIn);
            editorEngine.moveAICaptions(preOutPoint, preDuration, offset);

        }


        setClipEditMode(mShowingMode, false);

        // A changed timeline duration triggers a full track rebuild. Otherwise only the thumbnails
        // are refreshed, with the 120 flag set.
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        } else {
            BaseMainClipOp setTimelineTrackOp = new BaseMainClipOp("activity", "all_child_layout");
            setTimelineTrackOp.addParam(12, new OpParam(120, true));
            setThumbnailSequenceDescsOperator(setTimelineTrackOp);
        }
        requestTransitionTrackView();

        setClipEditMode(mShowingMode, false);

    }
    /**
     * 设置主轨中被选中主轨片段数据声音的是否开启
     *
     * @param op 设置主轨中被选中主轨片段数据声音是否开启的操作
     */
    protected void setMainClipVoiceIsOpen(BaseMainClipOp op) {
        boolean isOpen = (boolean) op.getParam(14, 124);

        String operatorTag;
        // The history tag follows the new state, and the op is posted again so the UI shows the
        // same state.
        if (!isOpen) {
            operatorTag = "关闭声音";
        } else {
            operatorTag = "打开声音";
        }
		Log.i("DraftEditActivityVM", "setMainClipVoiceIsOpen: isOpen:" + isOpen);
        editorEngine.turnClipVoice(isOpen);
        saveOperation(operatorTag);
        postOp(op);
    }
    public void changeMainTransformFxScaleAndRotate(float scale, float angle) {
        // Float.MAX_VALUE as the angle is treated as "no rotation" and is replaced by 0 before it
        // is added to the old angle.
        if (angle == Float.MAX_VALUE) {
            angle = 0;
        }
        if (mSelectMainVideoClip == null) {
            return;
        }
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        videoTrack.getTransitionByVideoClipIndex(mSelectMainVideoClip.getIndex() - 1);
        // 判断是否有关键帧
        if (mSelectMainVideoClip.getKeyFrameCount() > 0) {
            float oldScale;
            float oldAngle;

            MeicamKeyFrame keyFrame = mSelectMainVideoClip.getSelectKeyFrame();
            long atTime;
            if (keyFrame != null) {
                atTime = keyFrame.getAtTime();

            } else {
                // Key frame times are relative to the clip's in point. With the playhead at
                // 5,000,000 and the in point at 3,000,000, the new key frame sits at 2,000,000. It
                // is also made the selected key frame, so the next gesture edits the same frame.
                atTime = editorEngine.getCurrentTimelinePosition() - mSelectMainVideoClip.getInPoint();
                keyFrame = mSelectMainVideoClip.addKeyFrame(atTime);
                mSelectMainVideoClip.setSelectKeyFrame(keyFrame);
            }
            // 有关键帧
            oldScale = (float) keyFrame.getFloatValue("Scale X", atTime);
            oldAngle = (float) keyFrame.getFloatValue("Rotation", atTime);

            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldScale :" + oldScale);
            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldAngle:" + oldAngle);
            float newScale = calculateFinalScale(scale, oldScale);
            float newAngle = calculateFinalAngle(oldAngle, angle);
            keyFrame.setFloatValAtTime("Scale X", newScale, atTime);
            // Scale Y always gets the absolute value of the new scale.
            keyFrame.setFloatValAtTime("Scale Y", Math.abs(newScale), atTime);
            keyFrame.setFloatValAtTime("Rotation", newAngle, atTime);

        } else {
            // 根据当前缩放值调整scale
            MeicamVideoFx meicamVideoFx = mSelectMainVideoClip.findPropertyVideoFx();
            float oldScale = meicamVideoFx.getFloatVal("Scale X");
            float oldAngle = meicamVideoFx.getFloatVal("Rotation");
            Log.i("DraftEditActivityVM", "changeMainTransformFxScaleAndRotate: scale:" + scale);
            Log.i("DraftEditActivityVM", "changeMainTransformFxScaleAndRotate: oldScale:" + oldScale);
            float newScale = calculateFinalScale(scale, oldScale);
            float newAngle = calculateFinalAngle(oldAngle, angle);
            Log.i("DraftEditActivityVM", "changeMainTransformFxScaleAndRotate: newScale:" + newScale);
            meicamVideoFx.setFloatVal("Scale X", newScale);
            meicamVideoFx.setFloatVal("Scale Y", newScale);
            meicamVideoFx.setFloatVal("Rotation", newAngle);

        }

        updateCurrentTimelinePosition();

    }

    /**
     * Multiplies the gesture scale onto the current scale and clamps the result to [0.1, 10]. For
     * example, 4 × 3 = 12 becomes 10, and 0.2 × 0.25 = 0.05 becomes 0.1. Any product below 0.1,
     * including a negative one, comes back as 0.1.
     */
    private float calculateFinalScale(float scale, float oldScale) {
        float newScale = oldScale * scale;
        if (newScale > 10.0f) {
            newScale = 10.0f;
        }
        if (newScale < 0.1f) {
            newScale = 0.1f;
        }
        return newScale;
    }
    /**
     * 更新主轨道剪辑的位置信息
     */
    public void changeMainTransformFxPosition(PointF lastPointF, PointF newPointF) {
        if (mSelectMainVideoClip == null) {
            LogUtils.e("没有选中主轨道片段");
            return;
        }
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        videoTrack.getTransitionByVideoClipIndex(mSelectMainVideoClip.getIndex() - 1);

        float offsetWindowX;
        float offsetWindowY;

        float translationX;
        float translationY;

        offsetWindowX = newPointF.x - lastPointF.x;
        offsetWindowY = newPointF.y - lastPointF.y;
        // A zero move returns here, before a key frame could be created at the playhead.
        if(offsetWindowX == 0.0f && offsetWindowY == 0.0f)
            return;
        // 把窗口上的偏移换算成视频分辨率上的偏移
        float livewindrowHeight = editorEngine.getLiveWindrowSize(mLiveWindow).y;
        int imageHeight = editorEngine.getVideoResolution().imageHeight;
        // Converts the drag distance from live window pixels to video pixels. Both axes use the
        // height ratio. For example, a 960 px tall window over a 1920 px tall image gives a factor
        // of 2, so a 10 px drag moves the picture 20 px. The window height is truncated to int
        // before dividing.
        translationX = offsetWindowX * (1.0f * imageHeight / (int) livewindrowHeight);
        translationY = offsetWindowY * (1.0f * imageHeight / (int) livewindrowHeight);

        // 判断是否有关键帧
        if (mSelectMainVideoClip.getKeyFrameCount() > 0) {
            float oldTranslationX;
            float oldTranslationY;

            MeicamKeyFrame keyFrame = mSelectMainVideoClip.getSelectKeyFrame();
            long atTime;
            if (keyFrame != null) {
                atTime = keyFrame.getAtTime();

            } else {
                Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: addKeyFrame:");
                atTime = editorEngine.getCurrentTimelinePosition() - mSelectMainVideoClip.getInPoint();
                keyFrame = mSelectMainVideoClip.addKeyFrame(atTime);
                mSelectMainVideoClip.setSelectKeyFrame(keyFrame);
            }
            oldTranslationX = (float) keyFrame.getFloatValue("Trans X", atTime);
            oldTranslationY = (float) keyFrame.getFloatValue("Trans Y", atTime);
            float[] finalPosition = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            keyFrame.setFloatValAtTime("Trans X", finalPosition[0], atTime);
            keyFrame.setFloatValAtTime("Trans Y", finalPosition[1], atTime);

        } else {

            float oldTranslationX;
            float oldTranslationY;

            // 根据当前位置以及移动的坐标值调整位置
            MeicamVideoFx meicamVideoFx = mSelectMainVideoClip.findPropertyVideoFx();

            oldTranslationX = meicamVideoFx.getFloatVal("Trans X");
            oldTranslationY = meicamVideoFx.getFloatVal("Trans Y");
            float[] finalPosition = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            meicamVideoFx.setFloatVal("Trans X", finalPosition[0]);
            meicamVideoFx.setFloatVal("Trans Y", finalPosition[1]);

        }

        updateCurrentTimelinePosition();
    }
    /**
     * 跳转至全屏预览界面
     */
    private void doFullScreen() {
        Bundle bundle = new Bundle();
        bundle.putLong("current.time", editorEngine.getCurrentTimelinePosition());
        bundle.putBoolean("full.screen", true);
        // Marks the data for reload when this screen resumes after the preview.
        setNeedToUpdateDataOnResume(true);
        AppManager.getInstance().jumpActivityForResult(mActivity, PreviewVideoActivity.class, bundle, 13);
    }
    /**
     * 跳转到素材选择界面，添加主轨道片段
     */
    private void addClipByRouteToActivity() {

        int requestCode = 1300;

        // Without a handler nothing opens, but the playhead time is still recorded.
        if (AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler() != null) {
            AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler().jumpMaterialSelect(new WeakReference<>(mActivity), requestCode, new HashMap<>());
        }

        // Stays -1 until the material screen has been opened from here.
        saveCurrentTime = editorEngine.getCurrentTimelinePosition();
    }
    /**
     * 添加一个片段到主轨道上
     *
     * @param mediaList 添加的媒体数据
     */
    public void addMainClipOnResult(ArrayList<MediaData> mediaList) {
        if (mediaList == null) {
            return;
        }

        int mInsertVideoClipIndex = getInsertVideoClipIndex();

        long preDuration = mMeicamTimeline.getDuration();
        // 插入主轨道片段
        List<MeicamVideoClip> videoClipList = editorEngine.addVideoClip(0, mInsertVideoClipIndex, mediaList);

        if (videoClipList != null && videoClipList.size() > 0) {

            // 判断区间中是否具有智能字幕，有的话提示需要重新识别智能字幕
            if (editorEngine.isExistedAICaptions(0, preDuration)) {
                ToastUtils.showLong(R.string.need_identify_ai_caption);
            }

            // 改变智能字幕  片段移动
            long newInPoint = videoClipList.get(0).getInPoint();
            long newOutPoint = videoClipList.get(videoClipList.size() - 1).getOutPoint();
            // The offset is the total span of the inserted clips. Two clips of 2 s and 3 s
            // inserted at 4 s give in 4 s, out 9 s and offset 5 s. Captions from 4 s up to the old
            // end move 5 s later.
            long offset = newOutPoint - newInPoint;
            editorEngine.moveAICaptions(newInPoint, preDuration, offset);

            setClipEditMode(mShowingMode, false);

            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            if (videoClipList.size() > 0) {
                updateMainVideoCLipAndSelect(videoClipList.get(0), true);
            }
            updateCurrentTimelinePosition();
            saveOperation("主轨道添加片段");
        }
    }

    public int getInsertVideoClipIndex() {

        int index = 0;
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            return index;
        }
        long currentPosition = editorEngine.getCurrentTimelinePosition();
        int clipCount = videoTrack.getClipCount();
        MeicamVideoClip currVideoClip = videoTrack.getClipByTimelinePosition(currentPosition);

        // With no clip under the playhead, clips are inserted at index 0.
        if (currVideoClip == null) {
            LogUtils.e("currVideoClip is null! currentPosition: " + currentPosition);
            return index;
        }
        index = currVideoClip.getIndex();

        // 如果插入在黑色末尾片段的中间，则index=clipCount-1
        if ("assets:/black.png".equals(currVideoClip.getFilePath())) {
            index = clipCount - 1;

        } else {
            // 判断插入的位置，在中间的左边则插在前面，中间的右边则插在后面
            long during = currVideoClip.getOutPoint() - currVideoClip.getInPoint();
            if (currentPosition > currVideoClip.getInPoint() + during / 2) {
                index += 1;
            }
        }
        return index;
    }

    private void deleteMainClip(boolean isDeleteAICaption) {
        if (mSelectMainVideoClip == null) {
            return;
        }
        // In and out points and the timeline duration are read before deleteClip, because the
        // delete shifts later clips and shortens the timeline. The caption cleanup needs the old
        // values.
        long inPoint = mSelectMainVideoClip.getInPoint();
        long outPoint = mSelectMainVideoClip.getOutPoint();
        long preDuration = mMeicamTimeline.getDuration();
        int deleteResult = editorEngine.deleteClip(mSelectMainVideoClip, 0, false, false);
        // A result of 1 is treated as a successful delete. A result of 4 means the main track
        // would be left with no clip.
        if (deleteResult == 1) {
            if (isDeleteAICaption) {
                //删除当当前位置的字幕信息，后面的位置前移
                editorEngine.deleteAICaptions(inPoint, outPoint, preDuration);
            }
            int videoClipCount = mMeicamTimeline.getVideoTrack(0).getClipCount();
            int index = mSelectMainVideoClip.getIndex();
            // After the delete, the index can equal the clip count only when the last clip was
            // removed, so selection falls back one place. For example, with three clips and index
            // 2 deleted, the count becomes 2 and clip 1 is selected.
            int newIndex = index == videoClipCount ? index - 1 : index;
            MeicamVideoClip newVideoClip = getMainClipByClipIndex(newIndex);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            // A holder clip is selected with its highlight kept.
            if (newIndex >= 0 && getMainClipByClipIndex(newIndex).getVideoType().equals("holder")) {//占位图，进行高亮不deselect SpanView
                updateMainVideoCLipAndSelect(newVideoClip, true, false, true);
            } else {
                updateMainVideoCLipAndSelect(newVideoClip, true);
            }
            setClipEditMode(mShowingMode, false);
        } else if (deleteResult == 4) {
            ToastUtils.showShort("删除失败，主轨道至少保留一个片段");
        }
    }

    private void copyMainClip() {
        long preDuration = mMeicamTimeline.getDuration();
        MeicamVideoClip curClip = getMainVideoClipByTimeStamp();
        //只复制该图片、视频。
        MeicamVideoClip meicamVideoClip = editorEngine.copyVideoClip(curClip, 0);
        if (meicamVideoClip != null && curClip != null) {
            meicamVideoClip.setExtraMaterialTagBean(curClip.getExtraMaterialTagBean());
        }
        long newInPoint = meicamVideoClip.getInPoint();
        long newOutPoint = meicamVideoClip.getOutPoint();
        //移动时间轴上的字幕
        editorEngine.moveAICaptions(newInPoint, preDuration, newOutPoint - newInPoint);
        //复制片段的同时，复制字幕
        editorEngine.copyAICaptions(curClip.getInPoint(), curClip.getOutPoint(), (curClip.getOutPoint()-curClip.getInPoint()));
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // The original clip stays selected, not the new copy.
        updateMainVideoCLipAndSelect(curClip, false);
        setClipEditMode(mShowingMode, false);
    }

    private void divideMainClip() {
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        MeicamVideoClip curMeicamVideoClip = getMainClipByTimeStamp(timeStamp);
        if (curMeicamVideoClip == null) {
            ToastUtils.showShort(R.string.current_position_not_allow_cut);
            return;
        }
        int divideClip = editorEngine.divideClip(curMeicamVideoClip, 0);
        // A result of 4 means the clip cannot be cut at the current position.
        if (divideClip == 4) {
            ToastUtils.showShort(R.string.current_position_not_allow_cut);
        } else {
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            //定位到第二段
            updateMainVideoCLipAndSelect(getMainClipByClipIndex(curMeicamVideoClip.getIndex() + 1), true);
        }
    }

    protected void moveMainClip(BaseMainClipOp op) {
        // Action 5 carries the source index under 112 and the target index under 113.
        int from = (int) op.getParam(5, 112);
        int to = (int) op.getParam(5, 113);
        moveMainClip(from, to);
        updateCurrentTimelinePosition();
    }


    private void freezeMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        boolean isNeedSplit = true;
        long preDuration = mMeicamTimeline.getDuration();
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        // 靠近片段首尾时不分割
        if (timeStamp <= meicamVideoClip.getInPoint() + 100000 || timeStamp >= meicamVideoClip.getOutPoint() - 100000) {
            isNeedSplit = false;
        }
        String currentDraftDir = DraftManager.getInstance().getCurrentDraftDir();
        // If the draft directory has no "/draft/" segment, replace leaves it unchanged and the
        // frame is saved in the draft directory itself.
        String saveFreezePath = currentDraftDir.replace("/draft/", "/VideoFreeze/");
        MeicamVideoClip addVideoClip = editorEngine.freezeFrameClip(saveFreezePath, timeStamp, meicamVideoClip, 0, isNeedSplit);
        if (addVideoClip == null) {
            ToastUtils.showShort(R.string.current_position_not_allow_freeze);
        } else {
            long newInPoint = addVideoClip.getInPoint();
            long newOutPoint = addVideoClip.getOutPoint();
            //移动时间轴上的字幕
            editorEngine.moveAICaptions(newInPoint, preDuration, newOutPoint - newInPoint);

            // The new still frame starts with no key frames, even if the source clip had some.
            addVideoClip.removeAllKeyFrame();
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            updateMainVideoCLipAndSelect(addVideoClip, true);
        }
    }

    private void mirrorMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        editorEngine.changeMirror(meicamVideoClip);
    }

    private void rotateMainClip() {
        // -1 is passed when no key frame is selected.
        long keyFrameTimeStamp = -1;
        if (mSelectMainVideoClip != null) {
            MeicamKeyFrame keyFrame = mSelectMainVideoClip.getSelectKeyFrame();
            if (keyFrame != null) {
                keyFrameTimeStamp = keyFrame.getAtTime();
            }
        }
        editorEngine.changeRotation(mSelectMainVideoClip, keyFrameTimeStamp);
        updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
    }

    private void revertMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        // A clip that is already converted is toggled directly. Otherwise a file conversion is
        // started behind a progress view.
        if (meicamVideoClip.isConvertSuccess()) {
            editorEngine.setVideoConvert(meicamVideoClip);
            updateMainVideoCLipAndSelect(meicamVideoClip, false);
        } else {
            showOperatorProgressView(mActivity.getResources().getString(R.string.reverting));
            converFile(meicamVideoClip);
        }
    }

    private void handleKeyFrameOp(Op op) {
        if (op.isContainAction(0)) {
            long timestamp = editorEngine.getCurrentTimelinePosition();
            ClipInfo chooseClipInfo = getClipForKeyFrame();

            Log.i("DraftEditActivityVM", "handleKeyFrameOp : ");
            // Param 110 is true for adding a key frame and false for removing the selected one.
            // Audio clips cannot take key frames.
            if (op.isContainParam(0, 110)) {
                boolean isAdd = (boolean) op.getParam(0, 110);
                if (isAdd) {
                    if (mCurrSelectedAudioClip != null) {
                        ToastUtils.showShort("音频不支持设置关键帧");
                        return;
                    }

                    MeicamKeyFrame meicamKeyFrame = editorEngine.addClipKeyFrame(chooseClipInfo, timestamp);
                    if (meicamKeyFrame == null) { //关键帧添加失败
                        ToastUtils.showLong("添加关键帧失败");
                        return;
                    }
                    saveOperation("添加关键帧");
                } else {

                    // Removal only happens when a key frame is selected, but the operation is
                    // saved either way.
                    if (chooseClipInfo != null && chooseClipInfo.getSelectKeyFrame() != null) {
                        chooseClipInfo.removeKeyFrame(chooseClipInfo.getSelectKeyFrame().getAtTime());
                    }
                    saveOperation("删除关键帧");
                }
            }
            // When the key frame belongs to the main clip, the main selection is refreshed.
            // Otherwise the child clip view is rebuilt.
            if (chooseClipInfo == mSelectMainVideoClip) {
                updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
            } else {
                setClipEditMode(mShowingMode, false);
                handleSelectChildClipOp();
            }

            updateTimeLine();
            postOp(op);
            normalPlayProgress(timestamp);
        } else if (op.isContainAction(1) && op.isContainParam(1, 111)) {
            ClipInfo chooseClip = getClipForKeyFrame();
            // Param 111 carries the key frame pair, the curve material and the track index. The
            // material is only used when it is a KeyFrameCurveBaseInfo.
            Triple<Pair<MeicamKeyFrame, MeicamKeyFrame>, IBaseInfo, Integer> preCurve = (Triple<Pair<MeicamKeyFrame, MeicamKeyFrame>, IBaseInfo, Integer>) op.getParam(1, 111);
            Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = preCurve.getFirst();
            IBaseInfo baseInfo = preCurve.getSecond();
            int trackIndex = preCurve.getThird();
            if (baseInfo != null) {
                KeyFrameCurveBaseInfo keyFrameCurveBaseInfo = (KeyFrameCurveBaseInfo) baseInfo;
                KeyFrameCurveInfo keyFrameCurveInfo = keyFrameCurveBaseInfo.getKeyFrameCurveInfo();
                editorEngine.addKeyFrameCurve(chooseClip, framePair, keyFrameCurveInfo.getFrontControlPointF(), keyFrameCurveInfo.getBackControlPointF(), trackIndex);
                //重新移动一次时间线，使曲线生效
                long keyFrameStartTime = chooseClip.getInPoint() + framePair.first.getAtTime();
                long keyFrameEndTime = chooseClip.getInPoint() + framePair.second.getAtTime();
                editorEngine.playVideoRollBack(keyFrameStartTime, keyFrameEndTime);
            }
        }
    }

    private void handleSpeedOp(Op op) {
        // Both actions can be present, and normal speed is then applied before curve speed.
        if (op.isContainAction(3)) {
            setCLipNormalSpeed((SpeedOp) op);
        }
        if (op.isContainAction(4)) {
            setClipCurveSpeed((SpeedOp) op);
        }
    }

    private void setCLipNormalSpeed(SpeedOp op) {
        boolean isNeedSaveOperation = false;
        String saveOperationContent = "";
        float newSpeed = (float) op.getParam(3, 110);
        boolean isChangeVoice = (boolean) op.getParam(3, 111);
        MeicamVideoClip changeSpeedVideoCLip = null;
        // The main track clip takes precedence over the picture-in-picture clip. The audio clip is
        // used only when no video clip is selected.
        if (mSelectMainVideoClip != null) {
            changeSpeedVideoCLip = mSelectMainVideoClip;
        } else {
            changeSpeedVideoCLip = mCurrSelectPipClip;
        }
        long preInPoint = 0;
        long preOutPoint = 0;
        long preDuration = 0;
        if (changeSpeedVideoCLip != null) {
            // An operation is recorded only when the keep-pitch setting actually changes.
            if (changeSpeedVideoCLip.isKeepAudioPitch() != isChangeVoice) {
                isNeedSaveOperation = true;
                saveOperationContent = "设置变速变调";
            }
            // Only main track clips have captions removed and shifted. Picture-in-picture clips do
            // not affect caption timing.
            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                preInPoint = changeSpeedVideoCLip.getInPoint();
                preOutPoint = changeSpeedVideoCLip.getOutPoint();
                preDuration = mMeicamTimeline.getVideoTrack(0).getDuration();
                if (editorEngine.isExistedAICaptions(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint())) {
                    ToastUtils.showLong("改变速度时，需要重新识别该片段字幕");
                }
                //删除当当前位置的字幕信息，后面的位置前移
                editorEngine.deleteAICaptions(preInPoint, preOutPoint, -1);
            }
            editorEngine.changeNormalSpeed(changeSpeedVideoCLip.getTrackIndex(), changeSpeedVideoCLip, newSpeed, isChangeVoice);
            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                //移动时间轴上的字幕
                long newOutPoint = changeSpeedVideoCLip.getOutPoint();
                // Captions after the old out point move by the change in length. For example, a
                // 0–4s clip at 2x ends at 2s, so later captions move back by 2s.
                editorEngine.moveAICaptions(preOutPoint, preDuration, newOutPoint - preOutPoint);
            }
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }

            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                updateMainVideoCLipAndSelect(changeSpeedVideoCLip, true);
            }
            if (isNeedSaveOperation) {
                saveOperation("设置正常变速");
            }
        } else if (mCurrSelectedAudioClip != null) {
            if (mCurrSelectedAudioClip.isKeepAudioPitch() != isChangeVoice) {
                isNeedSaveOperation = true;
                saveOperationContent = "设置变速变调";
            }
            editorEngine.audioEditChangeClipSpeed(mCurrSelectedAudioClip, newSpeed, isChangeVoice);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode("audio", false);
        }
        if (isNeedSaveOperation) {
            saveOperation(saveOperationContent);
        }
    }

    public void setClipCurveSpeed(SpeedOp op) {
        SpeedCurveEditInfo speedCurveEditInfo = (SpeedCurveEditInfo) op.getParam(4, 113);
        if (speedCurveEditInfo == null) {
            return;
        }
        MeicamVideoClip curveSpeedClip = null;
        if (mSelectMainVideoClip != null) {
            curveSpeedClip = mSelectMainVideoClip;
        } else {
            curveSpeedClip = mCurrSelectPipClip;
        }
        if (curveSpeedClip == null) {
            return;
        }
        // This is the clip's trimmed source length before speed is applied. It is recorded before
        // the curve changes so the picture-in-picture check below has a fixed reference.
        curveSpeedClip.setOrgDuration(curveSpeedClip.getTrimOut() - curveSpeedClip.getTrimIn());
        String translateName = "";
        List<CurveSpeed> curveSpeeds = curveSpeedClip.getCurveSpeedList();
        String originalName = speedCurveEditInfo.getSpeedOriginal();
        // For the "original" preset, translateName stays empty. For any other preset, the clip's
        // curve list first gains an entry for the preset, then the translated name is looked up.
        if (!mActivity.getString(R.string.original).equals(speedCurveEditInfo.getName())) {
            CurveSpeed curveSpeed = getCurveSpeedInfo(originalName);
            if (curveSpeed == null) {
                curveSpeeds.add(new CurveSpeed(originalName, originalName));
            }

            for (CurveSpeed speed : curveSpeeds) {
                if (speed.getSpeedOriginal().equals(originalName)) {
                    translateName = speed.getSpeed();
                    break;
                }
            }
        }

        long preInPoint = 0;
        long preOutPoint = 0;
        long preDuration = 0;
        if (curveSpeedClip == mSelectMainVideoClip) {
            preInPoint = curveSpeedClip.getInPoint();
            preOutPoint = curveSpeedClip.getOutPoint();
            preDuration = mMeicamTimeline.getVideoTrack(0).getDuration();
            if (editorEngine.isExistedAICaptions(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint())) {
                ToastUtils.showLong("改变速度时，需要重新识别该片段字幕");
            }
            //删除当当前位置的字幕信息，后面的位置前移
            editorEngine.deleteAICaptions(preInPoint, preOutPoint, -1);
        }
        // The current curve is kept so it can be restored if the new one makes the clip too long.
        String preCurveSpeed = curveSpeedClip.getCurveSpeed();
        editorEngine.changeCurveSpeed(curveSpeedClip.getTrackIndex(), curveSpeedClip, translateName, speedCurveEditInfo.getName());
        if (curveSpeedClip == mSelectMainVideoClip) {
            //移动时间轴上的字幕
            long newOutPoint = curveSpeedClip.getOutPoint();
            editorEngine.moveAICaptions(preOutPoint, preDuration, newOutPoint - preOutPoint);
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }

            //设置预览区画面
            updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
        } else {
            updateViewByPipClip(curveSpeedClip);
        }
        // The seek adds 5 so that the position lands inside the clip, not on its boundary.
        seekToSelectClip(curveSpeedClip.getInPoint() + 5, curveSpeedClip.getOutPoint(), true, true);
        if (curveSpeedClip == mCurrSelectPipClip) {
            long curDuration = curveSpeedClip.getOutPoint() - curveSpeedClip.getInPoint();
            Log.i("DraftEditActivityVM", "setClipCurveSpeed: duration:" + curDuration);
            Log.i("DraftEditActivityVM", "setClipCurveSpeed: selectVideoClip.getOrgDuration():" + curveSpeedClip.getOrgDuration());
            //根据时长来判断是否允许续接
            if (curDuration > curveSpeedClip.getOrgDuration()) {
                //时长超出原始时长，不允许续接，恢复之前的曲线变速
                editorEngine.changeCurveSpeed(curveSpeedClip.getTrackIndex(), curveSpeedClip, preCurveSpeed, speedCurveEditInfo.getName());
                op.addParam(4, new OpParam(116, preCurveSpeed));
                postOp(op);
                updateViewByPipClip(curveSpeedClip);
            } else {
                //允许续接
                op.addParam(4, new OpParam(115, curDuration));
                postOp(op);
            }

        }
    }

    /**
     * The lookup uses the same clip choice as the speed setters. It returns null when no clip is
     * selected or no entry matches.
     */
    private CurveSpeed getCurveSpeedInfo(String originalName) {
        MeicamVideoClip curveSpeedClip = null;
        if (mSelectMainVideoClip != null) {
            curveSpeedClip = mSelectMainVideoClip;
        } else {
            curveSpeedClip = mCurrSelectPipClip;
        }
        if (curveSpeedClip == null) {
            return null;
        }
        List<CurveSpeed> curveSpeeds = curveSpeedClip.getCurveSpeedList();
        for (CurveSpeed speed : curveSpeeds) {
            if (speed.getSpeedOriginal().equals(originalName)) {
                return speed;
            }
        }
        return null;
    }

    private void handleCanvasBackgroundOp(Op op) {
        // Only the first matching action is applied, in the order style, blur, color.
        if (op.isContainAction(5)) {
            setBackgroundStyle((CanvasBackgroundOp) op);
            saveOperation("设置背景样式");
        } else if (op.isContainAction(4)) {
            setBackgroundBlur((CanvasBackgroundOp) op);
            saveOperation("设置背景模糊");
        } else if (op.isContainAction(3)) {
            setBackgroundColor((CanvasBackgroundOp) op);
            saveOperation("设置背景颜色");
        }
    }

    protected void setBackgroundBlur(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(4, 113);
        float value = (float) op.getParam(4, 111);
        setCanvasBackgroundBlur(value, isApplyAll);
    }

    protected void setBackgroundStyle(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(5, 113);
        String packagePath = (String) op.getParam(5, 114);
        String coverPath = (String) op.getParam(5, 115);
        setCanvasBackgroundStyle(packagePath, coverPath, isApplyAll);
    }

    protected void setBackgroundColor(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(3, 113);
        String color = (String) op.getParam(3, 110);
        setCanvasBackgroundColor(color, isApplyAll);
    }

    public void setCanvasBackgroundStyle(String packagePath, String coverPath, boolean isApplyAll) {
        if (isApplyAll) {
            editorEngine.applyAllImageBackground(packagePath, 1);
            ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip videoClip = getMainVideoClipByTimeStamp();
            // An empty package together with the add-resource cover opens the material picker with
            // request code 7. An empty package with any other cover removes the background, so
            // coverPath must not be null here.
            if (TextUtils.isEmpty(packagePath)) {
                if (coverPath.equals(ResourceUtils.getMipmapToUri(R.mipmap.ic_canvas_add_resource))) {
                    Bundle b = new Bundle();
                    b.putInt("media.type", 2);
                    b.putInt("from_page", 2);
                    b.putInt("selected.type", 1);
                    AppManager.getInstance().jumpActivityForResult(mActivity, MaterialSelectActivity.class, b, 7);
                } else {
                    editorEngine.deleteBackground(videoClip, true);
                }
            } else {
                // Type 1 marks a style background here, as in the apply-all call. The blur setter
                // passes type 2.
                editorEngine.updateBlurAndColorBackground(videoClip, packagePath, 1);
            }
        }
    }

    private void setCanvasBackgroundBlur(float value, boolean isApplyAll) {
        if (isApplyAll) {
            // The blur strength is passed as text, so 0.5f becomes "0.5".
            editorEngine.applyAllBlurBackground(String.valueOf(value), 2);
            ToastUtils.showShort(mActivity.getResources().getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip videoClip = getMainVideoClipByTimeStamp();
            editorEngine.updateBlurAndColorBackground(videoClip, String.valueOf(value), 2);
        }
    }


    private void setCanvasBackgroundColor(String color, boolean applyAll) {
        // With applyAll, the color goes to every clip and a toast confirms it. Otherwise only the
        // main clip under the playhead changes.
        if (applyAll) {
            editorEngine.applyAllBlurBackground(color, 0);
            ToastUtils.showShort(mActivity.getResources().getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip mMainVideoClip = getMainVideoClipByTimeStamp();
            editorEngine.updateBlurAndColorBackground(mMainVideoClip, color, 0);
        }
    }



    protected void handleAdjustOp(AdjustOp op) {
        // Each action is checked independently, so one op can update progress, apply to all and
        // set the adjust, in that order.
        if (op.isContainAction(2)) {
            Log.i("DraftEditActivityVM", "handleAdjustOp: adjust type ADJUST_PROGRESS");
            setAdjustProgress(op);
        }
        if (op.isContainAction(3)) {
            Log.i("DraftEditActivityVM", "handleAdjustOp: adjust type APPLY_ALL");
            setAdjustApplyAll();
        }
        if (op.isContainAction(4)) {
            setAdjust(op);
        }
    }

    private void setAdjust(AdjustOp op) {
        boolean mbPip = (boolean) op.getParam(4, 113);
        boolean isEdit = (boolean) op.getParam(4, 114);
        String name = (String) op.getParam(4, 111);
        boolean isClipAdjust = (boolean) op.getParam(4, 115);
        // Only timeline-level adjusts are handled here. Picture-in-picture and per-clip adjusts
        // leave everything unchanged.
        if (!mbPip && !isClipAdjust) {
            // A new timeline adjust is added when not editing and the current selection is not
            // already a timeline adjust. Otherwise the selected adjust is replaced in place.
            if (!isEdit && (mCurrentSelectedFilterAndAdjustClip == null || !"timelineAdjust".equals(mCurrentSelectedFilterAndAdjustClip.getType()))) {
                mCurrentSelectedFilterAndAdjustClip = null;

                mCurrentSelectedFilterAndAdjustClip = editorEngine.addFilterAndAdjustTimelineFx("builtin", "timelineAdjust", name);
                // Name number
                String disPlayName = AppUtils.getApp().getResources().getString(R.string.adjust_num) + TrackViewDataHelper.getInstance().getAdjustDrawText();
                mCurrentSelectedFilterAndAdjustClip.setText(disPlayName);
            } else {
                if (mCurrentSelectedFilterAndAdjustClip != null) {
                    mCurrentSelectedFilterAndAdjustClip = editorEngine.replaceFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip, "builtin", "timelineAdjust", name);
                }
            }
            if (mCurrentSelectedFilterAndAdjustClip != null) {
                // The selected effect is re-pointed at the fx inside the new or replaced adjust
                // clip, so later progress changes reach it.
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx(EditorEngine.getFxNameByAdjustName(name));
                mSelectChildClipUIBean = tranChildClipToUIBean(mCurrentSelectedFilterAndAdjustClip);
                handleSelectChildClipOp();
                saveOperation("设置调节值");
            }
        }
    }

    private void setAdjustApplyAll() {
        MeicamVideoClip mTemp = null;
        // The selected PiP clip takes precedence as the source; without one, the main clip under
        // the playhead is used.
        if (mCurrSelectPipClip != null) {
            mTemp = mCurrSelectPipClip;
        } else {
            mTemp = getMainVideoClipByTimeStamp();
        }
        boolean mSuccess = editorEngine.applyClipAdjustToAll(mTemp);
        // The toast appears only on success, but the timeline position is refreshed either way.
        if (mSuccess) {
            ToastUtils.showShort(R.string.has_been_apply_to_all);
        }
        updateCurrentTimelinePosition();
    }

    private void setAdjustProgress(AdjustOp op) {
        boolean mbPip = (boolean) op.getParam(2, 113);
        String mAdjustName = (String) op.getParam(2, 111);
        int mIntensity = (int) op.getParam(2, 112);

        // On the main track, a selected main clip takes the value at the clip under the playhead.
        // Otherwise the value goes to the selected timeline adjust when there is one, or through
        // the overload without an effect.
        if (!mbPip) {//主视频轨道
            if (mSelectMainVideoClip != null) {
                MeicamVideoClip mTemp = getMainVideoClipByTimeStamp();
                editorEngine.setClipAdjustData(mTemp, mIntensity, mAdjustName);
            } else {
                if (mCurrentSelectedFilterAndAdjustClip != null && mCurrentSelectedFilterAndAdjustClip.getType().equals("timelineAdjust")) {
                    editorEngine.setTimelineAdjustData(mCurrSelectedEffect, mIntensity, mAdjustName);
                } else {
                    editorEngine.setTimelineAdjustData(mIntensity, mAdjustName);
                }
            }
        } else {
            // For picture-in-picture, the value goes to the selected PiP clip.
            editorEngine.setClipAdjustData(mCurrSelectPipClip, mIntensity, mAdjustName);
        }
    }

    protected void handleCaptionOp(CaptionOp op) {
        boolean isNeedToSaveOperation = false;
        String operatorTag = "";
        // Font registration is handled before all other caption actions in the same op.
        if (op.isContainAction(28)) {
            registCaptionFont(op);
        }
        if (op.isContainAction(0)) {
            setCaptionText(op);
        }
        if (op.isContainAction(25)) {
            initAiCaption();
        }
        if (op.isContainAction(26)) {
            // Without a token, the whole handler returns, so every later action in the same op is
            // skipped too.
            if (TextUtils.isEmpty(aiCaptionToken)) {
                ToastUtils.showLong("token未请求成功");
                return;
            }
            if (op.isContainParam(26, 132)) {
                // True removes every caption; false removes only AI-generated ones.
                boolean needCleanAll = (boolean) op.getParam(26, 132);
                if (needCleanAll) {
                    editorEngine.removeAllCaption();
                } else {
                    editorEngine.removeAllAICaption();
                }
                // Removing captions can shorten the timeline, and the main clip state is refreshed
                // only when the duration actually changed.
                if (dealTimelineDurationChanged()) {
                    updateMainClipOp();
                }
                updateCurrentTimelinePosition();
                setClipEditMode("caption", true);
                isNeedToSaveOperation = true;
                operatorTag = "删除所有字幕";
            }
            // Recognition starts whether or not a removal param was supplied.
            startAiCaption();
        }
        if (op.isContainAction(22)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyToAllCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步样式所有字幕";
        }
        if (op.isContainAction(23)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyToAllAiCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步样式所有AI字幕";
        }
        if (op.isContainAction(24)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyPositionToAllCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步位置所有AI字幕";
        }
        // Actions from here on need a selected caption. Without one, only the "apply to all" and
        // AI caption results above are saved.
        if (mCurrSelectedCaption == null) {
            if (isNeedToSaveOperation) {
                saveOperation(operatorTag);
            }
            return;
        }
        if (op.isContainAction(8)) {
            setCaptionFont(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕字体";
        }
        if (op.isContainAction(17)) {
            setCaptionItalic(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕斜体";
        }
        if (op.isContainAction(16)) {
            setCaptionBold(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕粗体";
        }
        if (op.isContainAction(15)) {
            setCaptionShadow(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕阴影";
        }

        if (op.isContainAction(7)) {
            setCaptionColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕颜色";
        }

        // Opacity changes (18, 13, 9), outline width (14), corner radius (10) and animation
        // duration (27) do not set the save flag. They are recorded only when combined with an
        // action that does.
        if (op.isContainAction(18)) {
            setCaptionOpacity(op);
        }
        if (op.isContainAction(12)) {
            setOutlineColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕描边颜色";
        }
        if (op.isContainAction(13)) {
            setOutlineOpacity(op);
        }
        if (op.isContainAction(14)) {
            setOutlineWidth(op);
        }
        if (op.isContainAction(11)) {
            setBackgroundColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕背景";
        }
        if (op.isContainAction(9)) {
            setBackgroundOpacity(op);
        }
        if (op.isContainAction(10)) {
            setBackgroundCornor(op);
        }
        if (op.isContainAction(4)) {
            setCaptionWordSpace(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字边距";
        }
        if (op.isContainAction(5)) {
            setCaptionLineSpace(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字行距";

        }
        if (op.isContainAction(6)) {
            setCaptionLocal(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字位置";
        }
        if (op.isContainAction(19)) {
            setCaptionAligin(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字对齐方式";
        }
        // Rotate/scale (21) and move (20) return at once. They skip the UI refresh and
        // saveOperation, and they exclude action 3 in the same op.
        if (op.isContainAction(21)) {
            float rotation = (float) op.getParam(21, 135);
            float scaleX = (float) op.getParam(21, 134);
            PointF center = (PointF) op.getParam(21, 136);
            setCaptionRotationScale(rotation, scaleX, center);
            return;
        } else if (op.isContainAction(20)) {
            PointF pointF = (PointF) op.getParam(20, 133);
            setCaptionTransition(pointF);
            return;
        } else if (op.isContainAction(3)) {
            setCaptionEffect(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕特效";
            postOp(op);
        }
        if (op.isContainAction(27)) {
            setCaptionAnimationDuration(op);
        }
        mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectedCaption);
        handleSelectChildClipOp();
        // After a new effect is applied, the caption's own time range plays so the result is
        // visible.
        if (op.isContainAction(3)) {
            editorEngine.playVideo(mCurrSelectedCaption.getInPoint(), mCurrSelectedCaption.getOutPoint());
        }
        // Only one history entry is saved per op. When several actions match, its tag is the last
        // one assigned above.
        if (isNeedToSaveOperation) {
            saveOperation(operatorTag);
        }
    }

    protected void setCaptionEffect(CaptionOp op) {
        if (mCurrSelectedCaption == null) {
            return;
        }
        Pair<String, Integer> paramAnimation = (Pair<String, Integer>) op.getParam(3, 113);
        String animationUUID = paramAnimation.first;
        int style = paramAnimation.second;
        long animationDuration = -1;
        boolean isSuccess = false;
        Log.i("DraftEditActivityVM", "setCaptionEffect: uuid:" + animationUUID + " assetType:" + style);
        // Intro (32) and outro (33) animations clear the combination animation, and a combination
        // (34) clears both intro and outro UUIDs. A caption therefore never carries both kinds at
        // once. An empty UUID removes the animation and sets its duration to 0; any other UUID
        // gets a 500 ms default.
        switch (style) {
            case 32://入场动画
                mCurrSelectedCaption.setMarchInAnimationUuid(animationUUID);
                isSuccess = true;
                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setMarchInAnimationDuration(0);
                } else {
                    mCurrSelectedCaption.setMarchInAnimationDuration(500);
                    mCurrSelectedCaption.setCombinationAnimationUuid("");
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                    animationDuration = 500;
                }
                break;
            case 33://出场动画

                mCurrSelectedCaption.setMarchOutAnimationUuid(animationUUID);
                isSuccess = true;
                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setMarchOutAnimationDuration(0);
                } else {

                    mCurrSelectedCaption.setMarchOutAnimationDuration(500);
                    mCurrSelectedCaption.setCombinationAnimationUuid("");
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                    animationDuration = 500;
                }
                break;
            case 30://花字
                if (mCurrSelectedCaption != null) {
                    mCurrSelectedCaption.setRichWordUuid(animationUUID);
                }
                break;
            case 34://组合动画
                mCurrSelectedCaption.setCombinationAnimationUuid(animationUUID);
                isSuccess = true;

                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                } else {
                    mCurrSelectedCaption.setCombinationAnimationDuration(500);
                    mCurrSelectedCaption.setMarchOutAnimationUuid("");
                    mCurrSelectedCaption.setMarchInAnimationUuid("");
                    animationDuration = 500;
                }
                break;
        }
        Log.i("DraftEditActivityVM", "setCaptionAnimationStyle: isSuccess:" + isSuccess + " duration:" + animationDuration);
        // The (style, duration) result is written back onto the op as param 137. The duration is
        // -1 when the animation was removed or the style is 30 or unrecognised.
        Pair<Integer, Long> pair = new Pair<>(style, animationDuration);
        op.addParam(3, new OpParam(137, pair));
    }

    private void setCaptionAnimationDuration(CaptionOp op) {
        if (mCurrSelectedCaption == null) {
            return;
        }
        Pair<Integer, Long> animationDuration = (Pair<Integer, Long>) op.getParam(27, 137);
        int urrSelectedStyle = animationDuration.first;
        long duration = animationDuration.second;
        // A duration only lands on an animation slot whose UUID is set, so changing the duration
        // of an animation that was never applied does nothing. The long duration is narrowed to
        // int.
        if (urrSelectedStyle == 34 && !TextUtils.isEmpty(mCurrSelectedCaption.getCombinationAnimationUuid())) {
            mCurrSelectedCaption.setCombinationAnimationDuration((int) duration);
        }
        if (urrSelectedStyle == 32 && !TextUtils.isEmpty(mCurrSelectedCaption.getMarchInAnimationUuid())) {
            mCurrSelectedCaption.setMarchInAnimationDuration((int) duration);
        }
        if (urrSelectedStyle == 33 && !TextUtils.isEmpty(mCurrSelectedCaption.getMarchOutAnimationUuid())) {
            mCurrSelectedCaption.setMarchOutAnimationDuration((int) duration);
        }

    }

    private void setCaptionTransition(PointF pointF) {
        if (mCurrSelectedCaption != null) {
            mCurrSelectedCaption.translateCaption(pointF);
            // Keyframe bookkeeping only runs when the caption already has keyframes. If none is
            // selected, one is created at the playhead in caption-relative time. For example,
            // playhead 3,000,000 with caption in-point 1,000,000 gives 2,000,000.
            if (mCurrSelectedCaption.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedCaption.getSelectKeyFrame();
                long timelineInPoint = 0;
                if (keyFrame != null) {
                    timelineInPoint = keyFrame.getAtTime();
                } else {
                    long timeline = editorEngine.getCurrentTimelinePosition();
                    timelineInPoint = timeline - mCurrSelectedCaption.getInPoint();
                    keyFrame = mCurrSelectedCaption.addKeyFrame(timelineInPoint);
                    mCurrSelectedCaption.setSelectKeyFrame(keyFrame);
                }
                if (keyFrame != null) {
                    keyFrame.update(false);
                    mCurrSelectedCaption.updateBrothers(keyFrame);
                    mCurrSelectedCaption.updateKeyFrameControlPoints();
                }
            }
        }
    }

    private void setCaptionRotationScale(float rotation, float x, PointF center) {
        if (mCurrSelectedCaption != null) {
            mCurrSelectedCaption.setRotation(rotation);
            mCurrSelectedCaption.scaleCaption(x, center);
            // Same keyframe rule as for translation. The rotation and scale are written to the
            // selected keyframe, or to a new one created at the playhead relative to the caption
            // in-point.
            if (mCurrSelectedCaption.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedCaption.getSelectKeyFrame();
                long timelineInPoint = 0;
                if (keyFrame != null) {
                    timelineInPoint = keyFrame.getAtTime();
                } else {
                    long timeline = editorEngine.getCurrentTimelinePosition();
                    timelineInPoint = timeline - mCurrSelectedCaption.getInPoint();
                    keyFrame = mCurrSelectedCaption.addKeyFrame(timelineInPoint);
                    mCurrSelectedCaption.setSelectKeyFrame(keyFrame);
                }
                if (keyFrame != null) {
                    keyFrame.update(false);
                    mCurrSelectedCaption.updateBrothers(keyFrame);
                    mCurrSelectedCaption.updateKeyFrameControlPoints();
                }
            }
        }
    }

    private void setCaptionStyle(CaptionOp op) {
    }

    private void setCaptionAligin(CaptionOp op) {

        int type = mCurrSelectedCaption.getTextAlign();
        // Each call cycles the alignment 0 → 1 → 2 → 0. Any other value is left unchanged.
        if (type == 0) {
            mCurrSelectedCaption.setTextAlign(1);
        } else if (type == 1) {
            mCurrSelectedCaption.setTextAlign(2);

        } else if (type == 2) {
            mCurrSelectedCaption.setTextAlign(0);

        }
        updateCurrentTimelinePosition();

    }

    private void setCaptionLocal(CaptionOp op) {
        int localPoint = (int) op.getParam(6, 116);
        editorEngine.handleCaptionPosition(mCurrSelectedCaption, localPoint, 0L);
    }

    private void setCaptionLineSpace(CaptionOp op) {
        float lineSpace = (float) op.getParam(5, 115);
        editorEngine.setCaptionLineSpace(mCurrSelectedCaption, lineSpace);

    }

    private void setCaptionWordSpace(CaptionOp op) {
        float wordSpace = (float) op.getParam(4, 114);
        editorEngine.setCaptionLetterSpace(mCurrSelectedCaption, wordSpace);

    }

    private void setBackgroundCornor(CaptionOp op) {
        int cornerRadius = (int) op.getParam(10, 120);
        editorEngine.handleCaptionColorConner(mCurrSelectedCaption, cornerRadius);
    }

    private void setBackgroundOpacity(CaptionOp op) {
        int backgroundOpacity = (int) op.getParam(9, 119);
        editorEngine.handleCaptionBackgroundOpacity(mCurrSelectedCaption, backgroundOpacity);

    }

    private void setBackgroundColor(CaptionOp op) {
        String color = (String) op.getParam(11, 121);
        // An empty color removes the caption background instead of setting one.
        if (TextUtils.isEmpty(color)) {
            editorEngine.removeCaptionBackgroundColor(mCurrSelectedCaption);
        } else {
            editorEngine.setCaptionBackgroundColor(mCurrSelectedCaption, color);
        }

    }

    private void setOutlineWidth(CaptionOp op) {
        int outlineWidth = (int) op.getParam(14, 125);
        editorEngine.handleCaptionOutlineWidth(mCurrSelectedCaption, outlineWidth);
    }

    private void setOutlineOpacity(CaptionOp op) {
        int outlineOpacity = (int) op.getParam(13, 124);
        editorEngine.handleCaptionOutLineOpacity(mCurrSelectedCaption, outlineOpacity);

    }

    private void setOutlineColor(CaptionOp op) {
        String outlineColor = (String) op.getParam(12, 123);
        // An empty color removes the outline instead of setting one.
        if (TextUtils.isEmpty(outlineColor)) {
            editorEngine.removeCaptionOutlineColor(mCurrSelectedCaption);
        } else {
            editorEngine.setCaptionOutLineColor(mCurrSelectedCaption, outlineColor);
        }

    }

    private void setCaptionOpacity(CaptionOp op) {
        int opacity = (int) op.getParam(18, 129);
        editorEngine.handleCaptionTextColor(mCurrSelectedCaption, opacity);


    }

    private void setCaptionColor(CaptionOp op) {

        String colorInfo = (String) op.getParam(7, 117);
        editorEngine.setCaptionTextColor(mCurrSelectedCaption, colorInfo);
    }

    private void setCaptionShadow(CaptionOp op) {
        boolean isShadow = (boolean) op.getParam(15, 126);
        editorEngine.handleCaptionShadow(mCurrSelectedCaption, isShadow);

    }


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
            clip = editorEngine.changeCaptionText((MeicamCaptionClip) null, text);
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
                                    preAnimationDuration = (int) ((MeicamCaptionClip) clipInfo).getPreAnimationInDuration();
                                    break;
                                case 33:
                                    preAnimationUuid = ((MeicamCaptionClip) clipInfo).getPreAnimationOutUUid();
                                    preAnimationDuration = (int) ((MeicamCaptionClip) clipInfo).getPreAnimationOutDuration();
                                    break;
                                case 34:
                                    preAnimationUuid = ((MeicamCaptionClip) clipInfo).getPreAnimationCombineUUid();
                                    preAnimationDuration = (int) ((MeicamCaptionClip) clipInfo).getPreAnimationCombineDuration();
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

    /**
     * Waits for all transcription results on mAddCaptionForAiHandler, then adds captions on the UI
     * thread and saves the operation. isAiCaptionStoping is checked between steps, so a stop
     * aborts at the next check.
     */
    private void addNewCaptionOperations() {
        // A stop finishes the run as failed right away. It also cancels, on the recognizer handler
        // thread, every request that already has a task id.
        if (isAiCaptionStoping) {
            completeAICaption(false);
            mAiCaptionHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                        if (!TextUtils.isEmpty(aiCaptionRequestBeans.get(i).getTaskid())) {
                            Log.i("DraftEditActivityVM", "run: addNewCaptionOperations: cancel");
                            if (nui_instance != null) {
                                nui_instance.cancelFileTranscriber(aiCaptionRequestBeans.get(i).getTaskid());
                            }
                        }
                    }
                }
            });
            return;
        }
        mAddCaptionForAiHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean hasFail = false;
                if (aiCaptionRequestBeans.size() > 0) {
                    try {
                        Log.i("DraftEditActivityVM", " run: aiCaptionRequestBeans:" + aiCaptionRequestBeans.size());
                        // The latch holds one count per request. The wait gives up after 100
                        // seconds, and processing then continues with whatever results have
                        // arrived.
                        countDownLatch = new CountDownLatch(aiCaptionRequestBeans.size());
                        countDownLatch.await(100L, TimeUnit.SECONDS);

                        if (isAiCaptionStoping) {
                            completeAICaption(false);
                            return;
                        }

                        //去重
                        HashMap<String, Pair<Long, Long>> captionItems = new HashMap<>();
                        for (AICaptionRequestBean aicpationRequest : aiCaptionRequestBeans) {
                            AICaptionResultBean captionResultBean = aicpationRequest.getAiCaptionResultBean();
                            // A missing result marks the run failed and stops reading later
                            // requests. Captions already posted for earlier requests stay queued.
                            if (captionResultBean == null) {
                                LogUtils.d("DraftEditActivityVM", " run: addNewCaptionOperations fail");
                                hasFail = true;
                                break;
                            }
                            if (isAiCaptionStoping) {
                                completeAICaption(false);
                                return;
                            }
                            Log.i("DraftEditActivityVM", " run: captionResultBean:" + captionResultBean.getTask_id());
                            if (captionResultBean.getMessage().equals("Silent speech")) {
                                continue;
                            }
                            if (captionResultBean.getFlash_result() == null) {
                                continue;
                            }
                            List<Sentence> sentences = captionResultBean.getFlash_result().getSentences();
                            if (sentences == null) {
                                continue;
                            }
                            for (int i = 0; i < sentences.size(); i++) {
                                Sentence sentence = sentences.get(i);
                                if (isExistedSentenceValue(sentence, captionItems)) {
                                    continue;
                                }
                                //开始时间与上一句的结束时间相同时后移一位
                                if (i > 0 && sentences.get(i - 1).getEnd_time() == sentence.getBegin_time()) {
                                    sentence.setBegin_time(sentence.getBegin_time() + 1);
                                }

                                // Captions are added on the UI thread. captionItems is only
                                // touched on this worker thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //过滤标点符号，替换为空格
                                        if (isAiCaptionStoping) {
                                            return;
                                        }
                                        // Both ASCII and full-width punctuation are replaced with
                                        // spaces.
                                        String regEx = "[`\\\\~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%…&*（）——+|{}【】‘；：”“’。，、？]";
                                        String newSentence = sentence.getText().replaceAll(regEx, " ");
                                        editorEngine.addCaption(newSentence, sentence.getBegin_time(), sentence.getEnd_time(), false, 1);
                                    }
                                });
                                // The map keeps one pair per text, so a later sentence with the
                                // same text replaces the earlier pair.
                                captionItems.put(sentence.getText(), new Pair<>(sentence.getBegin_time() / 100000, sentence.getEnd_time() / 100000));
                            }
                        }
                        // This is posted after every caption runnable from this thread, so the
                        // duration check and the saved operation see all captions added.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAiCaptionStoping) {
                                    return;
                                }
                                if (dealTimelineDurationChanged()) {
                                    // 更新主视频区域的Clip对象的信息
                                    updateMainClipOp();
                                }
                                setClipEditMode("caption", true);
                                saveOperation("获取识别字幕");
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    hasFail = true;
                    ToastUtils.showLong("没有需要识别字幕的片段");
                }
                completeAICaption(!hasFail);
            }
        });
    }

    private boolean isExistedSentenceValue(Sentence sentence, HashMap<String, Pair<Long, Long>> captionItems) {
        long beginTime = sentence.getBegin_time() / 100000;
        long endTime = sentence.getEnd_time() / 100000;
        boolean isExist = false;
        if (captionItems.containsKey(sentence.getText())) {
            // Two sentences count as the same only when the text matches and both begin and end,
            // after dividing by 100000, differ by less than 10. For example, begin 2,350,000 gives
            // 23; against a stored 15 the gap is 8, so it is a duplicate.
            if (Math.abs(captionItems.get(sentence.getText()).first - beginTime) < 10 && Math.abs(captionItems.get(sentence.getText()).second - endTime) < 10) {
                isExist = true;
            }
        }
        return isExist;
    }

    private void createAiCaptionProgressDialog() {
        if (isAiCaptionStoping) {
            return;
        }
        if (aiCaptionRequestBeans.size() > 0) {
            List<ProgressBean> progressBeanList = new ArrayList<>();
            for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                AICaptionRequestBean aiCaptionRequestBean = aiCaptionRequestBeans.get(i);
                ProgressBean progressBean = new ProgressBean();
                // The index equals the position in the list. Each request keeps its ProgressBean
                // so upload callbacks can update the matching dialog row.
                progressBean.setIndex(progressBeanList.size());
                progressBean.setName(aiCaptionRequestBean.getName());
                progressBean.setRetry(false);
                aiCaptionRequestBean.setProgressBean(progressBean);
                progressBeanList.add(progressBean);
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAiCaptionProgressDialog.show();
                    mAiCaptionProgressDialog.setTitle("正在识别语音中");
                    mAiCaptionProgressDialog.setAdapter(progressBeanList);
                }
            });
        }
    }

    private List<AICaptionRequestBean> extractMainClipAudio() {
        if (mMeicamTimeline == null) {
            return new ArrayList<>();
        }
        // Only the main track at index 0 is transcribed. Clips without an audio track are dropped,
        // so the result can be shorter than the clip count, and names use the clip index, not the
        // list position.
        MeicamVideoTrack mainTrack = mMeicamTimeline.getVideoTrack(0);
        List<AICaptionRequestBean> aiCaptionRequestBeans = new ArrayList<>();
        for (int i = 0; i < mainTrack.getClipCount(); i++) {
            MeicamVideoClip meicamVideoClip = mainTrack.getVideoClip(i);
            // A stop returns the requests built so far.
            if (isAiCaptionStoping) {
                Log.i("DraftEditActivityVM", "extractMainClipAudio: cancel");
                return aiCaptionRequestBeans;
            }
            if (meicamVideoClip == null) {
                Log.i("DraftEditActivityVM", "extractMainClipAudio: onChangeTrimTimelineObject : clip or clip.getObject is null!");
                continue;
            }
            String filePath = meicamVideoClip.getFilePath();
            // A mirrored-reverse clip reads its reversed file when one exists, otherwise the
            // original path.
            if (meicamVideoClip.isMirorReverse()) {
                if (!TextUtils.isEmpty(meicamVideoClip.getReverseFilePath())) {
                    filePath = meicamVideoClip.getReverseFilePath();
                }
            }

            long inTrim = meicamVideoClip.getTrimIn();
            long outTrim = meicamVideoClip.getTrimOut();
            // The name is the current milliseconds followed directly by the clip index.
            String outAudioFilePath = audioCaptionClipFolder + "/" + System.currentTimeMillis() + meicamVideoClip.getIndex() + ".aac";

            boolean hasAudio = generateOutAudioFile(filePath, inTrim, outTrim, outAudioFilePath);

            Log.i("DraftEditActivityVM", "extractMainClipAudio:  isHasAudio:" + hasAudio);
            if (hasAudio) {
                AICaptionRequestBean aiCaptionRequestBean = new AICaptionRequestBean();
                aiCaptionRequestBean.setName("片段" + meicamVideoClip.getIndex());
                aiCaptionRequestBean.setOriginFilePath(filePath);
                aiCaptionRequestBean.setOutAudioPath(outAudioFilePath);
                aiCaptionRequestBean.setInPoint(meicamVideoClip.getInPoint());
                aiCaptionRequestBean.setOutPoint(meicamVideoClip.getOutPoint());
                aiCaptionRequestBean.setInTrim(meicamVideoClip.getTrimIn());
                aiCaptionRequestBean.setOutTrim(meicamVideoClip.getTrimOut());
                aiCaptionRequestBeans.add(aiCaptionRequestBean);
            }
        }
        Log.i("DraftEditActivityVM", "extractMainClipAudio: size:" + aiCaptionRequestBeans.size());
        return aiCaptionRequestBeans;
    }

    /**
     * Extracts the samples in [inTrim, outTrim] from each audio track and appends them as ADTS
     * frames to outAudioFilePath. Returns whether an audio track was found.
     */
    private boolean generateOutAudioFile(String meicamVideoClip, long inTrim, long outTrim, String outAudioFilePath) {
        boolean hasAudio = false;
        File outAudioFile = new File(outAudioFilePath);
        Log.i("DraftEditActivityVM", "extractMainClipAudio: outAudioPath :" + outAudioFilePath);
        try {
            // The file is emptied first because it is later opened for append. A leftover file at
            // the same path would otherwise keep its old frames in front of the new ones.
            if (outAudioFile.exists()) {
                outAudioFile.delete();
            }
            if (!outAudioFile.getParentFile().exists()) {
                outAudioFile.getParentFile().mkdirs();
            }
            outAudioFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaExtractor mediaExtractor;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(meicamVideoClip);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                if (isAiCaptionStoping) {
                    Log.i("DraftEditActivityVM", "generateOutAudioFile: completeAICaption");
                    hasAudio = false;
                    break;
                }
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                // hasAudio turns true as soon as an audio track exists, even if no sample lies
                // inside the trim range. An empty file can therefore still be reported as having
                // audio.
                if (mime.startsWith("audio")) {
                    hasAudio = true;
                    mediaExtractor.selectTrack(i);
                    Log.i("DraftEditActivityVM", " duration: " + mediaFormat.getLong(MediaFormat.KEY_DURATION));
                    Log.i("DraftEditActivityVM", ": index:" + mediaExtractor.getSampleTrackIndex());
                    Log.i("DraftEditActivityVM", ": sampleRate:" + mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                    Log.i("DraftEditActivityVM", ": channelCount:" + mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                    Log.i("DraftEditActivityVM", " generateOutAudioFile: trim:" + inTrim + " " + outTrim);
                    Log.i("DraftEditActivityVM", " generateOutAudioFile: mediaExtractor.getSampleTime() " + mediaExtractor.getSampleTime());
                    try {
                        int meicamVideoClipSize = 100 * 1024;
                        ByteBuffer byteBuffer = ByteBuffer.allocate(meicamVideoClipSize);
                        FileOutputStream fileOutputStream = new FileOutputStream(outAudioFile, true);
                        while (true) {
                            // getSampleTime is in microseconds, so trimIn and trimOut are compared
                            // as microseconds. Both bounds are inclusive.
                            if (mediaExtractor.getSampleTime() >= inTrim && mediaExtractor.getSampleTime() <= outTrim) {
                                int readSampleCount = mediaExtractor.readSampleData(byteBuffer, 0);
                                if (readSampleCount >= 0) {
                                    if (isAiCaptionStoping) {
                                        hasAudio = false;
                                        break;
                                    }
                                    Log.i("DraftEditActivityVM", " getSampleTime:" + mediaExtractor.getSampleTime());
                                    byte[] buffers = new byte[readSampleCount];
                                    byteBuffer.get(buffers);
                                    // prepend a 7-byte ADTS header to each sample
                                    byte[] outBuffers = new byte[readSampleCount + 7];
                                    addADTStoPacket(outBuffers, readSampleCount + 7);
                                    System.arraycopy(buffers, 0, outBuffers, 7, readSampleCount);
                                    fileOutputStream.write(outBuffers);
                                    // clear byteBuffers
                                    byteBuffer.clear();
                                    // advance to next sample
                                    mediaExtractor.advance();
                                    continue;
                                }
                                Log.i("DraftEditActivityVM", "generateOutAudioFile: readSampleCount:" + readSampleCount);
                            } else {
                                // skip samples before the trim range
                                if (mediaExtractor.getSampleTime() < outTrim && mediaExtractor.getSampleTime() != -1) {
                                    mediaExtractor.advance();
                                    continue;
                                }
                                LogUtils.d("DraftEditActivityVM", "generateOutAudioFile: break:");
                            }
                            break;
                        }

                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            mediaExtractor.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasAudio;
    }

    /**
     * Writes a fixed 7-byte ADTS header into packet[0..6]. The caller must reserve those bytes and
     * pass the full length including them. Profile, rate and channels are constants, so the header
     * always declares AAC LC, 44.1 kHz, two channels, whatever the source track reports.
     */
    private static void addADTStoPacket(byte[] packet, int packetLen) {
        int profile = 2; // AAC LC
        int freqIdx = 4; // 44.1KHz
        int chanCfg = 2; // CPE
        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        // 0xFF and the top nibble of 0xF9 form the 12-bit syncword. The low bits select MPEG-2,
        // layer 0 and no CRC, which is why the header is 7 bytes and not 9.
        packet[1] = (byte) 0xF9;
        // Byte 2 packs profile minus one into the top two bits, then the sample-rate index, then
        // the high bit of the channel config. With profile 2, index 4 and config 2 it is 0x40 +
        // 0x10 + 0 = 0x50.
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // Frame length is a 13-bit field spread over bytes 3 to 5, and it counts the 7 header
        // bytes. It is only correct while packetLen stays below 8192. For packetLen 400, byte 3 is
        // 0x80, byte 4 is 50 and byte 5 is 0x1F.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7ff) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1f);
        // The low five bits of byte 5 and the top six bits of byte 6 give buffer fullness 0x7FF.
        // The last two bits mean one raw data block per frame.
        packet[6] = (byte) 0xFC;
    }

    /**
     * The recognizer asset data is copied first; if the copy fails, initialize is not attempted.
     */
    private void initIdentify() {
        if (CommonUtils.copyAssetsData(mActivity)) {
            Log.i("DraftEditActivityVM", "copy assets data done");
            String assets_path = CommonUtils.getModelPath(mActivity);
            Log.i("DraftEditActivityVM", "use workspace " + assets_path);

            // The timestamp gives each initialization its own output directory.
            outputAiCaptionPath = mActivity.getExternalCacheDir().getAbsolutePath() + "/aicaption_" + System.currentTimeMillis();
            IdentifyUtils.createDir(outputAiCaptionPath);
            // The error map is built before initialize so callbacks can look up result codes.
            AliErrorMessage.generateHashMap();
            int ret = nui_instance.initialize((event, resultCode, finish, asrResult, taskId) -> {
                if (isAiCaptionStoping) {
                    // On stop the latch is drained to zero, so the worker waiting in
                    // addNewCaptionOperations wakes at once instead of waiting out the 100
                    // seconds.
                    while (countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                    mAiCaptionHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (nui_instance != null) {
                                nui_instance.cancelFileTranscriber(taskId);
                            }
                        }
                    });
                    completeAICaption(false);
                    return;
                }

                Log.i("DraftEditActivityVM", " onFileTransEventCallback: event=" + event + " task_id " + taskId + " resultCode:" + resultCode + " finish:" + finish);
                Log.i("DraftEditActivityVM", " onFileTransEventCallback: asrResult:" + asrResult.asrResult);
                if (event == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOAD_PROGRESS && resultCode == 0) {//上传进度
                    for (int i = 0; i < aiCaptionRequestBeans.size(); i++) {
                        AICaptionRequestBean aiCaptionRequestBean = aiCaptionRequestBeans.get(i);
                        // Progress is matched by task id, so each request needs its task id set
                        // before uploads report.
                        if (aiCaptionRequestBean.getTaskid().equals(taskId)) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAiCaptionStoping) {
                                        return;
                                    }
                                    aiCaptionRequestBean.getProgressBean().setProgress(asrResult.uploadPercent);
                                    mAiCaptionProgressDialog.updateBean(aiCaptionRequestBean.getProgressBean());
                                }
                            });
                        }
                    }
                } else {
                    // A failure with no text releases the whole latch, not a single count, so one
                    // failed task ends the wait for all. Requests still without a result then make
                    // the run fail.
                    if (TextUtils.isEmpty(asrResult.asrResult) && resultCode != 0) {//识别失败
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAiCaptionStoping) {
                                    return;
                                }
                                if (AliErrorMessage.getMessage(resultCode) != null) {
                                    String errorChinaMessage = AliErrorMessage.getMessage(resultCode);
                                    if (!TextUtils.isEmpty(errorChinaMessage)) {
                                        ToastUtils.showShort(errorChinaMessage);
                                    }
                                }
                            }
                        });
                        Log.i("DraftEditActivityVM", "initIdentify: countDownLatch:" + countDownLatch.getCount());
                        while (countDownLatch.getCount() > 0) {
                            countDownLatch.countDown();
                        }
                    } else if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {//识别结果
                        // Result and error handling share aiCaptionLock, so callbacks for
                        // different tasks are processed one at a time.
                        synchronized (aiCaptionLock) {
                            getCorrectAICaptionResult(asrResult);
                        }
                    } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                        synchronized (aiCaptionLock) {
                            synchronized (aiCaptionLock) {
                                getErrorAICaptionResult(asrResult);
                            }
                        }
                    }
                }
            }, genInitParams(assets_path, outputAiCaptionPath), Constants.LogLevel.LOG_LEVEL_VERBOSE);
            if (ret == 0) {
                Log.i("DraftEditActivityVM", "initIdentify: SUCCESS ");
            }
            //设置识别参数
            if (nui_instance != null) {
                nui_instance.setParams(genParams());
            }
        } else {
            Log.i("DraftEditActivityVM", "copy assets failed");
        }
    }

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

                            Log.i("DraftEditActivityVM", " preUpdateStickerList onSuccess: " + preStickerClip.getPackageId() + " inPoint:" + preStickerClip.getInPoint());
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
        mCurrSelectedSticker.setHasAudio(hasAudio);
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
    /**
     * 复合字幕空间编辑触摸后会回调这里
     * @param compoundCaptionOp
     */
    protected void handleCompoundCaptionOp(CompoundCaptionOp compoundCaptionOp) {
        String msg="";
        // Style runs before the null check because setCompoundCaptionStyle may create the caption
        // and make it the current selection. Every later action needs a selected caption.
        if (compoundCaptionOp.isContainAction(4)) {
            //设置复合字幕样式
            setCompoundCaptionStyle(compoundCaptionOp);
            msg="设置复合字幕样式";
        }
        // Reaching this as null means nothing is selected or the style add failed. The op then
        // ends without a child clip refresh or a saved step.
        if (mCurrSelectCompoundCaption == null) {
            return;
        }

        if (compoundCaptionOp.isContainAction(3)) {
            setCompoundCaptionColor(compoundCaptionOp);
            msg="设置复合字幕颜色";
        }

        if (compoundCaptionOp.isContainAction(2)) {
            setCompoundCaptionText(compoundCaptionOp);
            msg="设置复合字幕文本";
        }
        if (compoundCaptionOp.isContainAction(1)) {
            setCompoundCaptionFont(compoundCaptionOp);
            msg="设置复合字幕字体";
        }
        // Move and rotate/scale return early. They never refresh the child clip or save a step,
        // and any revert (action 0) in the same op is skipped.
        if (compoundCaptionOp.isContainAction(6)) {
            setCompoundCaptionTranslation(compoundCaptionOp);
            return;
        }
        if (compoundCaptionOp.isContainAction(7)) {
            setCompoundCaptionRotationAndScale(compoundCaptionOp);
            return;
        }
        if (compoundCaptionOp.isContainAction(0)) {
            setCompoundCaptionRevertEdit(compoundCaptionOp);
            msg="还原复合字幕默认设置";
        }
        handleSelectChildClipOp();
        // msg holds the label of the last matching action among 3, 2, 1 and 0. It stays empty if
        // none of them matched.
        saveOperation(msg);

    }
    /**
     * 设置复合字幕的缩放旋转样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionRotationAndScale(CompoundCaptionOp compoundCaptionOp) {
        // These casts unbox Float params, so a missing param fails here with a
        // NullPointerException.
        float scale = (float) compoundCaptionOp.getParam(7, 117);
        float rotation = (float) compoundCaptionOp.getParam(7, 118);
        PointF anchorPoint = (PointF) compoundCaptionOp.getParam(7, 119);
        // Scale is applied before rotation, and both use the same anchor point.
        if (mCurrSelectCompoundCaption != null) {
            mCurrSelectCompoundCaption.scaleCaption(scale, anchorPoint);
            // The rotation param is an absolute angle, so the caption turns by the difference. For
            // example, a target of 30 with a current rotation of 10 turns it by 20.
            rotation = rotation - mCurrSelectCompoundCaption.getRotation();
            mCurrSelectCompoundCaption.rotateCaption(rotation, anchorPoint);
        }
    }
    /**
     * 设置复合字幕的移动样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionTranslation(CompoundCaptionOp compoundCaptionOp) {
        PointF offset = (PointF) compoundCaptionOp.getParam(6, 120);
        PointF anchorPoint = (PointF) compoundCaptionOp.getParam(6, 119);
        if (mCurrSelectCompoundCaption != null) {
            mCurrSelectCompoundCaption.translateCaption(offset);
        }
    }
    /**
     * 设置复合字幕的还原样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionRevertEdit(CompoundCaptionOp compoundCaptionOp) {
        // There is no null check here; the caller returns earlier when nothing is selected.
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        int captionIndex = (int) compoundCaptionOp.getParam(0, 110);
        String textStr = (String) compoundCaptionOp.getParam(0, 111);
        NvsColor color = (NvsColor) compoundCaptionOp.getParam(0, 112);
        String fontFamily = (String) compoundCaptionOp.getParam(0, 113);
        compoundCaption.setText(captionIndex, textStr);
        compoundCaption.setTextColor(captionIndex, color);
        compoundCaption.setFontFamily(captionIndex, fontFamily);

        EditorEngine.getInstance().seekTimeline(0);
    }
    /**
     * 设置复合字幕的字体
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionFont(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(1, 110);

        String fontFamily = (String) compoundCaptionOp.getParam(1, 113);
        // get throws IndexOutOfBoundsException when captionIndex is outside the item list.
        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        String font = editorEngine.setCompoundCaptionFont(compoundCaption, captionIndex, fontFamily);
        // The item stores the font the engine returns, not the requested family.
        compoundCaptionItem.setFont(font);

        editorEngine.seekTimeline(0);
    }
    /**
     * 设置复合字幕的文字
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionText(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(2, 110);
        String textStr = (String) compoundCaptionOp.getParam(2, 111);

        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        // Both the clip and its item get the text, keeping the item list in step with the clip.
        compoundCaption.setText(captionIndex, textStr);
        compoundCaptionItem.setText(textStr);

        editorEngine.seekTimeline(0);

    }

    /**
     * 设置复合字幕的颜色
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionColor(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(3, 110);
        NvsColor color = (NvsColor) compoundCaptionOp.getParam(3, 112);
        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        compoundCaption.setTextColor(captionIndex, color);
        // The item keeps the color as an array converted by ColorUtil. The preview refreshes at
        // the current position rather than seeking to 0.
        compoundCaptionItem.setTextColor(ColorUtil.getColorArray(color));
        updateCurrentTimelinePosition();
    }

    /**
     * 设置复合字幕的样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionStyle(CompoundCaptionOp compoundCaptionOp) {
        String id = (String) compoundCaptionOp.getParam(4, 114);
        String path = (String) compoundCaptionOp.getParam(4, 116);

        //添加复合字幕
        MeicamCompoundCaptionClip compoundCaptionClip = editorEngine.addCompoundCaption(mCurrSelectCompoundCaption, id, path);
        // A null result still overwrites the selection. A failed add therefore leaves no caption
        // selected, and handleCompoundCaptionOp stops at its null check.
        mCurrSelectCompoundCaption = compoundCaptionClip;

        if (compoundCaptionClip != null) {
            OpParam opParam = new OpParam(115, mCurrSelectCompoundCaption);
            // The new clip is attached as param 115 of action 5, and the op is posted back so
            // listeners receive the created clip.
            compoundCaptionOp.addParam(5, opParam);
            postOp(compoundCaptionOp);

            // The UI bean is built while the mode is "caption". The mode ends as
            // "compound_caption".
            setClipEditMode("caption", false);
            mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectCompoundCaption);
            setClipEditMode("compound_caption", false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
        }

    }


    /**
     * Collects one download callback per clip with a pending animation UUID and posts them as
     * param 118 of action 4. The op is posted even when the list is empty. Nothing happens while
     * no timeline is loaded.
     */
    public void preUpdateAnimatorList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> animatorHandleList = new ArrayList<>();
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                       videoTrack.getVideoClipList() ) {
                    String preAnimationUuid = clip.getPreAnimationUUid();
                    // The in and out points are captured now. On success they are cast to long,
                    // dropping any fraction.
                    double preAnimationInPoint = clip.getPreAnimationInPoint();
                    double preAnimationOutPoint = clip.getPreAnimationOutPoint();
                    if (!TextUtils.isEmpty(preAnimationUuid)) {
                        IDownloadBaseInfoCallback callback = new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                AnimationData animationData = new AnimationData();
                                animationData.setAssetsType(iBaseInfo.getType());
                                animationData.setUUID(preAnimationUuid);
                                animationData.setInPoint((long) preAnimationInPoint);
                                animationData.setOutPoint((long) (preAnimationOutPoint));
                                Log.i("DraftEditActivityVM", " preUpdateAnimatorList onSuccess: "+preAnimationUuid + " inPoint:" + preAnimationInPoint
                                        + " finalPreAnimationUuid:" + preAnimationOutPoint);
                                editorEngine.addAnimation(animationData, clip, iBaseInfo.getType(),false);
                                setClipEditMode("default", false);
                                // Clearing the pending animation after adding it keeps a later
                                // pass from adding it again.
                                clip.removePreAnimation();

                            }

                            @Override
                            public void onProgress(int progress) {
                                // Progress or failure turns draft saving off. No callback here
                                // turns it back on.
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {
                                Log.i("DraftEditActivityVM", "onFail: qqqq animator:");
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        };
                        animatorHandleList.add(new Pair<>(preAnimationUuid, callback));

                    }
                }
            }
            Log.i("DraftEditActivityVM", " preUpdateAnimatorList: animatorHandleList size:" + animatorHandleList.size());
            AnimationOp animationOp = new AnimationOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(118, animatorHandleList);
            animationOp.addParam(4, opParam);
            postOp(animationOp);

        }

    }
    /**
     * 动画按钮点击后回调这里
     * @param animationOp
     */
    protected void handleAnimationOp(AnimationOp animationOp) {
        if (animationOp.isContainAction(2)) {
            // The main-track clip wins over the picture-in-picture clip when both are set.
            MeicamVideoClip selectedClip = mSelectMainVideoClip != null ? mSelectMainVideoClip :  mCurrSelectPipClip;
            if (selectedClip == null) {
                return;
            }
            AnimationData data = (AnimationData) animationOp.getParam(2, 116);
            String uuid = "";
            if (data != null) {
                uuid = data.getUUID();
            }
            // A null data or an empty UUID means no animation, so the clip's animation is removed
            // instead.
            if (!TextUtils.isEmpty(uuid)) {
                editorEngine.addAnimation(data, selectedClip, data.getAssetsType(),true);
            } else {
                editorEngine.removeAnimation(selectedClip);
                editorEngine.seekTimeline();
            }

            postOp(animationOp);
        } else if (animationOp.isContainAction(3)) {
            AnimationData data = (AnimationData) animationOp.getParam(3, 116);
            if (data == null) {
                return;
            }
            // Registers the animation with the engine without touching any clip.
            editorEngine.registAnimation(mActivity, data);

        }

    }
    /**
     * 特效按钮点击后回调这里
     * @param effectOp
     */
    protected void handleEffectOp(EffectOp effectOp) {
        if (effectOp.isContainAction(1)) {
            MeicamTimelineVideoFxClip selectedEffect = mCurrSelectedEffect;
            IBaseInfo effectInfo = (IBaseInfo) effectOp.getParam(1, 111);
            // The cast unboxes a Boolean, so param 113 must be present whenever action 1 is.
            boolean edittedInChild = (boolean) effectOp.getParam(1, 113);
            // A null effect means cancel. It removes the main clip's fx when edited in the child
            // view, otherwise it deletes the current timeline effect.
            if (effectInfo == null) {
                if (edittedInChild && mSelectMainVideoClip != null) {
                    Log.i("DraftEditActivityVM", "handleEffectOp: cancel clip fx");
                    editorEngine.removeClipFx(mSelectMainVideoClip);
                } else {
                    Log.i("DraftEditActivityVM", "handleEffectOp: cancel timeline fx");
                    editorEngine.deleteEffect(mCurrSelectedEffect);
                    setClipEditMode("timelineVideoFx", true);

                }
            } else {
                if (edittedInChild) {
                    if (mSelectMainVideoClip != null) {
                        addEffectForClip(mSelectMainVideoClip, effectInfo);
                        editorEngine.playVideo(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint());
                    }
                } else {
                    // Passing the current effect lets the engine apply onto it. A null result ends
                    // here without saving a step.
                    MeicamTimelineVideoFxClip appliedEffect = editorEngine.applyEffect(effectInfo, selectedEffect);
                    if (appliedEffect == null) {
                        return;
                    }
                    editorEngine.playVideo(appliedEffect.getInPoint(), appliedEffect.getOutPoint());
                    setClipEditMode("timelineVideoFx", false);
                    // A changed timeline length needs new thumbnails.
                    if (dealTimelineDurationChanged()) {
                        getThumbnailSequence();
                    }
                    // The applied effect becomes the selection, and the child clip UI is rebuilt
                    // from it.
                    mCurrSelectedEffect = appliedEffect;
                    mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectedEffect);
                    handleSelectChildClipOp();
                }
            }
        }
        // This runs for every effect op that reaches here, whichever actions it carries.
        String msg = "设置特效";
        saveOperation(msg);
    }
    /**
     * 视频按钮点击的特效，加到视频的fx上
     * @param clip
     * @param effectInfo
     */
    private void addEffectForClip(MeicamVideoClip clip, IBaseInfo effectInfo) {
        // The tag must be an EffectBean. The effect mode picks "builtin" or "package" as the fx
        // type.
        EffectBean effectBean = ((EffectBean) effectInfo.getTag());
        String filterType = effectInfo.getEffectMode()==BaseInfo.EFFECT_MODE_BUILTIN? "builtin" : "package";
        clip.appendClipFx(filterType,"clipFix",effectBean.getEffect_uuid());
    }

    /**
     * Gathers pending timeline effects per fx track, then pending per-clip effects, into one list
     * keyed by effect description. The list is posted as param 112 of action 2.
     */
    public void preUpdateEffectList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> effectHandleList = new ArrayList<>();
            for (MeicamTimelineVideoFxTrack videoFxTrack :
                    mMeicamTimeline.getTimelineVideoFxTracks()) {
                // Each Triple holds the description, the in point and the duration.
                for (Triple<String, Long, Long> preEffectClips : videoFxTrack.getPreEffectClips()) {
                    Log.i("DraftEditActivityVM", "preUpdateEffectList: preEffectClips.getFirst():"+preEffectClips.getFirst());
                    effectHandleList.add(new Pair<>(preEffectClips.getFirst(), new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo iBaseInfo) {
                            String effectDesc = preEffectClips.getFirst();
                            long effectInPoint = preEffectClips.getSecond();
                            long duration = preEffectClips.getThird();
                            Log.i("DraftEditActivityVM", "preUpdateEffectList applyEffect onSuccess: "+effectDesc + " inPoint:" + effectInPoint
                                    + " duration:" + duration);
                            editorEngine.applyEffect(iBaseInfo, videoFxTrack, effectDesc, effectInPoint, duration);
                            setClipEditMode("default", false);
                            // The entry is removed by description after applying, so it is not
                            // replayed.
                            videoFxTrack.removePreEffectClips(effectDesc);

                        }

                        @Override
                        public void onProgress(int progress) {
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo iBaseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq effect:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo iBaseInfo) {

                        }
                    }));
                }
            }
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                        videoTrack.getVideoClipList() ) {
                    String preEffectDesc = clip.getPreEffectDesc();
                    if (!TextUtils.isEmpty(preEffectDesc)) {
                        effectHandleList.add(new Pair<>(preEffectDesc, new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                boolean isBuildIn = iBaseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                                Log.i("DraftEditActivityVM", " applyClipFilter onSuccess: " + iBaseInfo.getName());
                                addEffectForClip(clip, iBaseInfo);
                                clip.removePreEffectDesc();
                            }

                            @Override
                            public void onProgress(int progress) {
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        }));
                    }
                }
            }
            Log.i("DraftEditActivityVM", " preUpdateEffectList: effectHandleList size:" + effectHandleList.size());
            EffectOp effectOp = new EffectOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(112, effectHandleList);
            effectOp.addParam(2, opParam);
            postOp(effectOp);

        }

    }

    /**
     * Gathers track filters keyed by description with (track index, clip index, intensity), then
     * per-clip filters. The list is posted as param 116 of action 4.
     */
    public void preUpdateFilterList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> filterHandleList = new ArrayList<>();
            for (MeicamTimelineVideoFxTrack videoFxTrack :
                    mMeicamTimeline.getFilterAndAdjustTimelineTracks()) {
                for (Pair<String,Triple<Integer,Integer,Float>> preEffectClips : videoFxTrack.getPreFilterClips()) {
                    Log.i("DraftEditActivityVM", "preUpdateEffectList: preEffectClips:");
                    filterHandleList.add(new Pair<>(preEffectClips.first, new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo iBaseInfo) {
                            String effectDesc = preEffectClips.first;
                            // Without indices, the entry stays pending and the timeline is not
                            // refreshed.
                            if (preEffectClips.second == null) {
                                return;
                            }
                            int trackIndex = preEffectClips.second.getFirst();
                            int clipIndex = preEffectClips.second.getSecond();
                            float intensity = preEffectClips.second.getThird();
                            boolean isBuildIn = iBaseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                            String filterType = isBuildIn ? "builtin" : "package";
                            // The indices are resolved when the download finishes, so they address
                            // whatever clip sits at that position then. A missing clip skips the
                            // replace but still clears the pending entry.
                            MeicamTimelineVideoFilterAndAdjustClip oldClip = editorEngine.getTimelineVideoFilterAndAdjustClip(trackIndex, clipIndex);
                            if (oldClip != null) {
                                MeicamTimelineVideoFilterAndAdjustClip newClip = editorEngine.replaceFilterAndAdjustTimelineFx(oldClip, filterType,
                                        "timelineFilter", effectDesc);
                                newClip.setText(iBaseInfo.getName());
                                MeicamTimelineVideoFxClip timelineFxClip = newClip.getAdjustTimelineFx("timelineFilter");
                                if (timelineFxClip != null) {
                                    // Intensity is restored only on the "timelineFilter" fx of the
                                    // replaced clip.
                                    timelineFxClip.setIntensity(intensity);
                                }
                            }

                            setClipEditMode("default", false);
                            videoFxTrack.removePreFilterClips(effectDesc);
                            updateTimeLine();

                        }

                        @Override
                        public void onProgress(int progress) {
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo iBaseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq effect:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo iBaseInfo) {

                        }
                    }));
                }
            }
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                        videoTrack.getVideoClipList() ) {
                    String preEffectDesc = clip.getPreFilterDesc();
                    Log.i("DraftEditActivityVM", "preUpdateFilterList: now："+preEffectDesc);
                    if (!TextUtils.isEmpty(preEffectDesc)) {
                        filterHandleList.add(new Pair<>(preEffectDesc, new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                editorEngine.applyClipFilter(iBaseInfo, clip);
                                clip.removePreFilterDesc();
                            }

                            // Per-clip filter callbacks leave draft saving as it is, unlike the
                            // other pending callbacks.
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {

                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        }));
                    }
                }
            }


            FilterOp filterOp = new FilterOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(116, filterHandleList);
            filterOp.addParam(4, opParam);
            postOp(filterOp);

        }

    }
    /**
     * 滤镜按钮点击后回调这里
     * @param filterOp
     */
    protected void handleFilterOp(FilterOp filterOp) {
        // The actions are independent, so one op may set the item, set the intensity and apply to
        // all in turn. Only apply-all saves a step here.
        if (filterOp.isContainAction(1)) {
            setFilterItem(filterOp);
        }
        if (filterOp.isContainAction(2)) {
            setFilterIntensity(filterOp);
        }
        if (filterOp.isContainAction(3)) {
            setFilterApplyAll();
            saveOperation("滤镜应用到全部");
        }
    }
    /**
     * 滤镜应用到全部，将这个滤镜给每个视频应用一下
     */
    private void setFilterApplyAll() {
        // Without a selected main clip, the clip at the current time is used. If there is none,
        // nothing is applied and no toast shows.
        MeicamVideoClip clip = mSelectMainVideoClip==null?getMainVideoClipByTimeStamp():mSelectMainVideoClip;
        if(clip!=null){
            editorEngine.applyAllFilter(clip);
            ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));

        }
    }
    

    /**
     * Sets filter intensity (action 2, key 113). The target is the picture-in-picture clip when
     * key 110 is true, then the selected main clip, then the selected timeline filter. Key 110
     * must be present, because unboxing a null Boolean throws.
     */
    private void setFilterIntensity(FilterOp op) {
        float intensity = (float) op.getParam(2, 113);
        Boolean isPip = (Boolean) op.getParam(2, 110);
        if (isPip) {
            editorEngine.changeClipFilter(mCurrSelectPipClip, intensity);
        } else if (mSelectMainVideoClip != null) {
            editorEngine.changeClipFilter(mSelectMainVideoClip, intensity);
        } else {
            if (mCurrentSelectedFilterAndAdjustClip != null) {
                mCurrSelectedEffect.setIntensity(intensity);
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
            }
            updateTimeLine();
        }
    }

    /**
     * Applies the chosen filter (action 1). A null item, or one named like the "none" menu entry,
     * removes a filter instead. Only type 2 items are applied.
     */
    private void setFilterItem(FilterOp op) {
        IBaseInfo baseInfo = (IBaseInfo) op.getParam(1, 111);
        Boolean isPip = (boolean) op.getParam(1, 110);
        boolean isReplaceEdit = (boolean) op.getParam(1, 117);
        if (baseInfo != null && !baseInfo.getName().equals(mActivity.getString(R.string.top_menu_no))
        ) {
            if (baseInfo.getType() == 2){
                MeicamVideoClip videoClip = null;
                if (isPip) {
                    videoClip = mCurrSelectPipClip;
                } else if (mSelectMainVideoClip != null) {
                    videoClip = mSelectMainVideoClip;
                }

                MeicamVideoFx videoClipFxInfo = null;
                if (videoClip != null) {
                    videoClipFxInfo = editorEngine.applyClipFilter(baseInfo, videoClip);
                } else {
                    // Replaces the selected timeline filter when editing in place or when the
                    // selection is a timeline filter. Otherwise a new timeline filter is appended.
                    // The replace only happens if a selection exists.
                    if (isReplaceEdit || mCurrentSelectedFilterAndAdjustClip != null && mCurrentSelectedFilterAndAdjustClip.getType().equals("timelineFilter")){
                        EffectBean effectBean = (EffectBean) baseInfo.getTag();
                        boolean isBuildIn = baseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                        String type;
                        if (isBuildIn) {
                            type = "builtin";
                        } else {
                            type = "package";
                        }
                        String desc = effectBean.getEffect_uuid();
                        if (mCurrentSelectedFilterAndAdjustClip != null) {
                            // The effect is taken from the selected clip before that clip is
                            // replaced.
                            mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                            mCurrentSelectedFilterAndAdjustClip = editorEngine.replaceFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip, type, "timelineFilter", desc);
                        }
                    } else {
                        mCurrentSelectedFilterAndAdjustClip = null;
                        mCurrentSelectedFilterAndAdjustClip= editorEngine.appendNewTimelineFilter(baseInfo);
                        if (mCurrentSelectedFilterAndAdjustClip != null) {
                            mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                        }
                    }
                }
                updateTimeLine();

                // Selection UI is refreshed only when both the timeline clip and its effect are
                // set.
                if (mCurrSelectedEffect != null && mCurrentSelectedFilterAndAdjustClip != null) {
                    mCurrentSelectedFilterAndAdjustClip.setText(baseInfo.getName());
                    mSelectChildClipUIBean = tranChildClipToUIBean(mCurrentSelectedFilterAndAdjustClip);

                    setClipEditMode("filter", false);
                    handleSelectChildClipOp();
                }

                saveOperation("\u8bbe\u7f6e\u6ee4\u955c");
                Log.i("DraftEditActivityVM", "setFilterItem: videoClipFxInfo:" + videoClipFxInfo);
                // The intensity reported back is the clip filter's, or else the timeline effect's,
                // or else 0. It is added under key 113 before the op is reposted.
                float intensity = 0.0f;
                if (videoClipFxInfo == null) {
                    if (mCurrSelectedEffect != null) {
                        intensity = mCurrSelectedEffect.getIntensity();
                    }
                } else {
                    intensity = videoClipFxInfo.getIntensity();
                }
                op.addParam(1, new OpParam(113, intensity));
                postOp(op);
            }

        } else {
            // Removal tries the selected main clip before the picture-in-picture flag, the reverse
            // of the apply order above.
            if (mSelectMainVideoClip != null) {
                editorEngine.removeClipFilter(mSelectMainVideoClip);
            } else {
                if (isPip) {
                    editorEngine.removeClipFilter(mCurrSelectPipClip);
                } else {
                    // A selected timeline filter is deleted and edit mode refreshed. Without a
                    // selection, the engine's timeline filter removal runs instead.
                    if (mCurrentSelectedFilterAndAdjustClip != null) {
                        deleteFilter();
                        updateTimeLine();
                        setClipEditMode("filter", true);
                    } else {
                        editorEngine.removeTimelineClipFilter();
                    }
                }
            }
        }
    }

    /**
     * The selection is cleared only when the engine reports the removal succeeded. After a failed
     * removal the same clip stays selected.
     */
    public void deleteFilter() {
        if (mCurrentSelectedFilterAndAdjustClip == null) {
            Log.w("DraftEditActivityVM", "deleteFilter: current clip is null");
            return;
        }

        boolean success = editorEngine.removeFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip);
        if (success) {
            mCurrentSelectedFilterAndAdjustClip = null;
            mCurrSelectedEffect = null;
        }
    }

    /**
     * Pairs each pending transition on track 0 with a download callback. The list goes to the
     * function layout under action 6, key 117, and each transition is applied once its asset
     * arrives.
     */
    public void preUpdateTransitionList() {
        if (mMeicamTimeline == null) {
            return;
        }
        List<Pair<LMeicamTransition, IDownloadBaseInfoCallback>> transitionHandleList = new ArrayList<>();
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            return;
        }
        ArrayList<LMeicamTransition> meicamTransitions = videoTrack.getPreLMeicamTransitions();
        for (LMeicamTransition meicamTransition : meicamTransitions) {
            transitionHandleList.add(new Pair<LMeicamTransition, IDownloadBaseInfoCallback>
                    (meicamTransition, new IDownloadBaseInfoCallback() {
                @Override
                public void onSuccess(IBaseInfo baseInfo) {
                    // Targets are one higher than the transition index; the handlers subtract 1 to
                    // get the clip index. A pending transition at index 0 gives target 1 and acts
                    // on clip 0.
                    int targetTransitionIndex = meicamTransition.getIndex() + 1;
                    EffectBean effectBean = null;
                    if (baseInfo != null) {
                        effectBean = (EffectBean) baseInfo.getTag();
                    }
                    editorEngine.applyTransition(effectBean, targetTransitionIndex, false);
                    TransitionOp op2 = new TransitionOp("activity", "op_media_timeline_track_layout");
                    op2.addParam(1,
                            new OpParam(110, targetTransitionIndex),
                            new OpParam(112, baseInfo)
                    );
                    postOp(op2);
                }

                @Override
                public void onProgress(int progress) {
                    // Draft saving is turned off on the first progress report or failure. These
                    // callbacks never turn it back on.
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }

                @Override
                public void onFail(IBaseInfo baseInfo) {
                    Log.i("DraftEditActivityVM", "onFail: qqqq transition:");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }

                @Override
                public void onReDownload(IBaseInfo baseInfo) {

                }
            })
            );

        }
        TransitionOp op2 = new TransitionOp("activity", "op_media_function_layout");
        op2.addParam(6,
                new OpParam(117, transitionHandleList)
        );
        postOp(op2);
    }

    /**
     * Actions 1, 2, 3 and 5 are tested separately, so one op can carry several of them, and they
     * run in that order.
     */
    protected void handleTransitionOp(TransitionOp op) {
        if (op.isContainAction(1)) {
            int targetTransitionIndex = (int) op.getParam(1, 110);
            IBaseInfo assetInfo = (IBaseInfo) op.getParam(1, 112);

            EffectBean effectBean = null;
            if (assetInfo != null) {
                effectBean = (EffectBean) assetInfo.getTag();
            }
            MeicamTransition transition = editorEngine.applyTransition(effectBean, targetTransitionIndex, true);
            // A null transition with a non-null effect means the apply failed, so flag 118 is
            // posted. A null effect removes the transition, and duration 0 is posted.
            if (transition == null && effectBean != null) {
                op.addParam(1,
                        new OpParam(118, true)
                );
            } else {
                long duration = transition == null ? 0 : transition.getDuration();
                op.addParam(1,
                        new OpParam(113, duration)
                );
            }
            postOp(op);
        }

        if (op.isContainAction(2)) {
            int targetTransitionIndex = (int) op.getParam(2, 110);
            long transitionDuration = (long) op.getParam(2, 113);

            MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
            if (videoTrack == null) {
                return;
            }
            // The target is 1-based: target 3 reads the transition stored on clip 2.
            MeicamTransition mMeicamTransition = videoTrack.getTransitionByVideoClipIndex(targetTransitionIndex - 1);
            if (mMeicamTransition != null) {
                Log.i("DraftEditActivityVM", "handleTransitionOp: duration:" + transitionDuration);
            }
            mMeicamTransition.setDuration(transitionDuration);
            editorEngine.playTransition(0, targetTransitionIndex - 1);
        }
        if (op.isContainAction(3)) {
            int targetTransitionIndex = (int) op.getParam(3, 110);
            MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
            MeicamTransition mMeicamTransition = videoTrack.getTransitionByVideoClipIndex(targetTransitionIndex - 1);
            boolean applySuccess = false;
            // Apply-to-all with no transition on that clip removes every transition on the track,
            // and this counts as success.
            if (mMeicamTransition == null) {
                videoTrack.removeAllTransition();
                applySuccess = true;
            } else {
                applySuccess = videoTrack.applyTransitionToAll(mMeicamTransition);
            }
            if (applySuccess) {
                ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));
            } else {
                Log.w("DraftEditActivityVM", "handleTransitionOp: apply transition failed");
            }
            postOp(op);
        }
        if (op.isContainAction(5)) {
            showTransitionTrackView(op);
        }

    }
    /**
     * Posts an empty action 5 op. The reply carrying the transition items comes back through
     * handleTransitionOp.
     */
    public void requestTransitionTrackView() {
        TransitionOp op2 = new TransitionOp("activity", "all_child_layout");
        op2.addParam(5);
        postOp(op2);
    }

    public void updateTransitionTrackDataPosition() {//刷新转场检查模式下时间轴的集合数据位置
        MeicamVideoTrack meicamVideoTrack = mMeicamTimeline.getVideoTrack(0);
        int videoClipCount = meicamVideoTrack.getTransitionCount();
        int transitionIndex = -1;
        MeicamVideoClip clipInfo = meicamVideoTrack.getVideoClip(videoClipCount - 1);
        if (clipInfo instanceof MeicamVideoClip && clipInfo.getVideoType().equals("holder") ){
            transitionIndex = videoClipCount - 2;
        }
    }
    private void showTransitionTrackView(TransitionOp op) {
        // Only ops sent from the function layout are answered; any other sender is ignored.
        if (!op.fromViewTag.equals("op_media_function_layout")) {
            return;
        }
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            return;
        }
        int clipCount = videoTrack.getClipCount();
        List<MeicamTransition> videoTransitions = new ArrayList<>();
        // Exactly one entry per clip, null where a clip has no transition, so list position equals
        // clip index.
        for (int i = 0; i < clipCount; i++) {
            MeicamTransition videoTransition = videoTrack.getTransitionByVideoClipIndex(i);
            videoTransitions.add(videoTransition);
        }

        ArrayList<Pair<MeicamTransition, BaseInfo>> transitionBaseInfo = new ArrayList<>();
        BaseInfo temp;
        List<IBaseInfo> transitionItems = (List<IBaseInfo>) op.getParam(5, 115);
        for (MeicamTransition videoTransition : videoTransitions) {
            temp = null;
            if (videoTransition != null) {
                String desc = videoTransition.getDesc();
                // A transition is matched to an item by comparing its desc with the effect uuid.
                // When nothing matches, it is paired with null.
                for (IBaseInfo baseInfo : transitionItems) {
                    if (desc.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid())) {
                        temp = (BaseInfo) baseInfo;
                        break;
                    }
                }
            }
            transitionBaseInfo.add(new Pair<MeicamTransition, BaseInfo>(videoTransition, temp));
        }
        op.addParam(5, new OpParam(116, transitionBaseInfo));
        postOp(op);
    }

    /**
     * Action 0 is checked on its own. Actions 1, 2, 3, 4 and 11 form an else-if chain, so only the
     * first one present in the op runs.
     */
    private void handlePipOp(PipOp op) {
        if (op.isContainAction(0)) {
            addPipClipByRouteToActivity();
        }
        if (op.isContainAction(1)) {
            float scale = (float) op.getParam(1, 110);
            float rotate = (float) op.getParam(1, 111);
            changePipTransformFxScaleAndRotate(scale, rotate);
        } else if (op.isContainAction(2)) {
            PointF lastPointF = (PointF) op.getParam(2, 112);
            PointF newPointF = (PointF) op.getParam(2, 113);
            changePipTransformFxPosition(lastPointF, newPointF);
        } else if (op.isContainAction(3)) {
            PipMixedModeInfo info = (PipMixedModeInfo) op.getParam(3, 114);
            Log.i("DraftEditActivityVM", "handlePipOp: info:" + info.getMixedMode());
            editorEngine.setBlendingMode(mCurrSelectPipClip, info.getMixedMode());
            saveOperation("\u8bbe\u7f6e\u6df7\u5408\u6a21\u5f0f");
        } else if (op.isContainAction(4)) {
            float opacity = (float) op.getParam(4, 115);
            editorEngine.changeOpacity(mCurrSelectPipClip, opacity);
        } else if (op.isContainAction(11)) {//操作后的数据变化
            Log.i("DraftEditActivityVM", "handlePipOp: change opacity");
            setPipOpacity(op);
        }
    }
    public void addPipClipByRouteToActivity() {
        int pipRequestCode = 1302;
        // If no material handler is registered, nothing opens and nothing is reported.
        if (AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler() != null) {
            AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler().jumpMaterialSelect(new WeakReference<>(mActivity), pipRequestCode, new HashMap<>());
        }
    }

    //画中画缩放与旋转
    public void changePipTransformFxScaleAndRotate(float scale, float rotate) {
        // Float.MAX_VALUE in the rotate value means no rotation, so it is treated as 0.
        if (rotate == Float.MAX_VALUE) {
            rotate = 0.0F;
        }
        if (mCurrSelectPipClip == null) {
            return;
        }
        // With keyframes, the edit goes to the selected keyframe. If none is selected, one is
        // added at the playhead relative to the clip in point and selected. A playhead at
        // 5,000,000 with in point 2,000,000 keys at 3,000,000.
        if (mCurrSelectPipClip.getKeyFrameCount() > 0) {
            MeicamKeyFrame keyFrame = mCurrSelectPipClip.getSelectKeyFrame();
            long timelinePosition;
            if (keyFrame != null) {
                timelinePosition = keyFrame.getAtTime();
            } else {
                timelinePosition = editorEngine.getCurrentTimelinePosition() - mCurrSelectPipClip.getInPoint();
                keyFrame = mCurrSelectPipClip.addKeyFrame(timelinePosition);
                mCurrSelectPipClip.setSelectKeyFrame(keyFrame);
            }
            float oldScale = (float) keyFrame.getFloatValue("Scale X", timelinePosition);
            float oldRotation = (float) keyFrame.getFloatValue("Rotation", timelinePosition);
            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldScale :" + oldScale);
            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldAngle:" + oldRotation);
            float finalScale = calculateFinalScale(scale, oldScale);
            float finalRotate = calculateFinalAngle(oldRotation, rotate);
            keyFrame.setFloatValAtTime("Scale X", finalScale, timelinePosition);
            // Scale X keeps its sign, and Scale Y always gets the absolute value. A negative X
            // scale therefore flips only horizontally.
            keyFrame.setFloatValAtTime("Scale Y", Math.abs(finalScale), timelinePosition);
            keyFrame.setFloatValAtTime("Rotation", finalRotate, timelinePosition);
        } else {
            mCurrPropertyPipVideoFx = mCurrSelectPipClip.findPropertyVideoFx();
            float oldScale = mCurrPropertyPipVideoFx.getFloatVal("Scale X");
            float oldRotation = mCurrPropertyPipVideoFx.getFloatVal("Rotation");
            // Without keyframes the gesture factor multiplies the current scale, clamped to
            // 0.1..10. A scale of 4 pinched by 3 gives 12, which is stored as 10.
            float finalScale = oldScale * scale;
            if (finalScale > 10.0F) {
                finalScale = 10F;
            }
            if (finalScale < 0.1F) {
                finalScale = 0.1F;
            }
            float finalRotate = calculateFinalAngle(oldRotation, rotate);
            mCurrPropertyPipVideoFx.setFloatVal("Scale X", finalScale);
            mCurrPropertyPipVideoFx.setFloatVal("Scale Y", finalScale);
            mCurrPropertyPipVideoFx.setFloatVal("Rotation", finalRotate);
        }
        updateCurrentTimelinePosition();
    }

    //画中画位移
    public void changePipTransformFxPosition(PointF lastPointF, PointF newPointF) {
        if (mCurrSelectPipClip == null) {
            LogUtils.e("没有选中画中画片段");
            return;
        }
        // The drag delta is in live window pixels. It is scaled by video height over window
        // height, so a 10 px drag on a 960 px high window over 1920 px video moves 20 units.
        float translationX = newPointF.x - lastPointF.x;
        float translationY = newPointF.y - lastPointF.y;
        // A zero move returns before a keyframe can be created at the playhead.
        if (translationX == 0 && translationY == 0) {
            return;
        }
        Log.i("DraftEditActivityVM", "changePipTransformFxPosition: translationX:" + translationX);
        Log.i("DraftEditActivityVM", "changePipTransformFxPosition: translationY:" + translationY);
        int screenHeight = (int) editorEngine.getLiveWindrowSize(mLiveWindow).y;
        float ratio = editorEngine.getVideoResolution().imageHeight * 1.0F / screenHeight;
        translationX = translationX * ratio;
        translationY = translationY * ratio;
        if (mCurrSelectPipClip.getKeyFrameCount() > 0) {
            MeicamKeyFrame keyFrame = mCurrSelectPipClip.getSelectKeyFrame();
            long timelinePosition;
            if (keyFrame != null) {
                timelinePosition = keyFrame.getAtTime();
            } else {
                timelinePosition = editorEngine.getCurrentTimelinePosition() - mCurrSelectPipClip.getInPoint();
                keyFrame = mCurrSelectPipClip.addKeyFrame(timelinePosition);
                mCurrSelectPipClip.setSelectKeyFrame(keyFrame);
            }
            float oldTranslationX = (float) keyFrame.getFloatValue("Trans X", timelinePosition);
            float oldTranslationY = (float) keyFrame.getFloatValue("Trans Y", timelinePosition);
            float[] finalTranslation = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            keyFrame.setFloatValAtTime("Trans X", finalTranslation[0], timelinePosition);
            keyFrame.setFloatValAtTime("Trans Y", finalTranslation[1], timelinePosition);
        } else {
            mCurrPropertyPipVideoFx = mCurrSelectPipClip.findPropertyVideoFx();
            float oldTranslationX = mCurrPropertyPipVideoFx.getFloatVal("Trans X");
            float oldTranslationY = mCurrPropertyPipVideoFx.getFloatVal("Trans Y");
            float[] finalTranslation = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            mCurrPropertyPipVideoFx.setFloatVal("Trans X", finalTranslation[0]);
            mCurrPropertyPipVideoFx.setFloatVal("Trans Y", finalTranslation[1]);
        }
        updateCurrentTimelinePosition();
    }

    private float calculateFinalAngle(float oldRotation, float rotate) {
        // Rotation builds up across gestures and wraps at 1080 degrees, three full turns. Java %
        // keeps the sign of the dividend: 1000 + 100 gives 20, and -1000 - 100 gives -20.
        float finalRotate = (oldRotation + rotate) % 1080F;
        return finalRotate;
    }


	//X 方向相加，Y 方向相减
	private float[] calculateFinalPosition(float oldTranslationX, float oldTranslationY, float newTranslationX,
										   float newTranslationY) {
		// For example, old (10, 20) with new (5, 5) gives (15, 15).
		float[] finalTranslation = {oldTranslationX + newTranslationX, oldTranslationY - newTranslationY};
		return finalTranslation;
	}

	public void addPipClipOnResult(MediaData value) {
		if (value == null) {
			return;
		}

		if (TextUtils.isEmpty(value.getPath())) {
			return;
		}
		long currentTime = editorEngine.getCurrentTimelinePosition();
		// The track is chosen to fit the span from the playhead to playhead plus the media
		// duration.
		int videoTrackIndexForPip = editorEngine.getVideoTrackIndexForPip(currentTime,
				getRealDuration(value) + currentTime);
		int videoTrackCount = mMeicamTimeline.getVideoTrackList().size();
		Log.i("DraftEditActivityVM", "addPipClipOnResult: trackSize:" + videoTrackCount);
		// Ten tracks in total is the cap. The message reports 9, one less than the count checked.
		if (videoTrackCount >= 10) {
			ToastUtils.showShort(String.format(
					StringUtils.getString(R.string.max_track_pip),
					9));
			return;
		}

		MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(videoTrackIndexForPip);
		if (videoTrack == null) {
			videoTrack = editorEngine.appendVideoTrack();
		}
		MeicamVideoClip addPipClip = editorEngine.addVideoClip(videoTrack, currentTime, value);
		if (addPipClip != null) {
			MeicamVideoFx property = addPipClip.getVideoFxById("property");
			if (property != null) {
				property.setFloatVal("Scale X", 0.8f);
				property.setFloatVal("Scale Y", 0.8f);
			}
			// Only clips placed above track 0 are muted. A clip landing on track 0 keeps its
			// sound.
			if (addPipClip.getTrackIndex() > 0) {
				addPipClip.setVolume(0.0f);
			}
			mCurrSelectPipClip = addPipClip;

			updateViewByPipClip(addPipClip);
			addPipClip.initAdjustValue();
		}
		// The operation is saved even when no clip could be added.
		saveOperation("添加画中画");
		//update seekBar
		updateCurrentTimelinePosition();
	}

	//返回微秒时长：视频取文件时长，其它类型默认4秒
	public long getRealDuration(MediaData value) {
		if (TextUtils.isEmpty(value.getPath())) {
			return 0;
		}
		// Milliseconds to microseconds, e.g. 2500 gives 2,500,000. This value survives only for
		// type 1 when file info cannot be read.
		long duration = value.getDuration() * 1000L;
		NvsAVFileInfo avFileInfoFrame = mStreamingContext.getAVFileInfo(value.getPath());
		if (value.getType() == 1) {
			if (avFileInfoFrame != null) {
				duration = avFileInfoFrame.getDuration();
			}
		} else {
			duration = 4000000L;
		}
		return duration;
	}

	protected void updateViewByPipClip(MeicamVideoClip clip) {
		if (dealTimelineDurationChanged()) {
			//时长变化时刷新主轨道
			updateMainClipOp();
		}
		Log.i("DraftEditActivityVM", "updateViewByPipClip: ");
		mSelectChildClipUIBean = tranChildClipToUIBean(clip);
		setVideoPlay(false);
		handleSelectChildClipOp();

	}


	protected void handleAudioOp(AudioOp op) {
		boolean isNeedToSaveOperation = false;
		String operatorTag = "";
		// Actions 0, 1 and 2 return at once and never save an operation.
		if (op.isContainAction(0)) {
			addMusic();
			return;
		}
		if (op.isContainAction(1)) {
			postOp(op);
			return;
		}
		if (op.isContainAction(2)) {
			addAnalysis();
			return;
		}
		if (op.isContainAction(3)) {
			startRecord(op);
		} else if (op.isContainAction(4)) {
			processRecord(op);
		} else if (op.isContainAction(5)) {
			setClipEditMode("audio", false);
		} else if (op.isContainAction(6)) {
			stopRecord(op);
			isNeedToSaveOperation = true;
			operatorTag = "添加录音";
		} else if (op.isContainAction(8)) {
			if (setAudioTransition(op)) return;
		} else if (op.isContainAction(7)) {
			// No selected audio clip means return without saving.
			if (setChangeTone(op)) return;
			isNeedToSaveOperation = true;
			operatorTag = "设置音频变调";
		} else if (op.isContainAction(10)) {
			// Only this toast marks a missing selection. A selected main video clip takes priority
			// over the audio clip.
			if (setVoiceVolume(op)) {
				ToastUtils.showShort("当前无选中片段");
			}
		} else if (op.isContainAction(30)) {
			AudioMusicInfo audioMusicInfo = (AudioMusicInfo) op.getParam(30, 119);
			if (audioMusicInfo == null) {
				Log.w("DraftEditActivityVM", "handleAudioOp: music info is null");
				return;
			}
			addAudioClipOnResult(audioMusicInfo.getFilePath(), audioMusicInfo.getTitle(),
					audioMusicInfo.getTrimIn(), audioMusicInfo.getTrimOut(), 5, "设置音效");
		}
		if (isNeedToSaveOperation) {
			saveOperation(operatorTag);
		}

	}


	protected void processRecord(AudioOp op) {
		if (!processRecording) {
			return;
		}
		float[] arrayFs = (float[]) op.getParam(4, 112);
		int length = (int) op.getParam(4, 113);
		String audioPath = (String) op.getParam(4, 111);
		if (length == 0) {
			return;
		}
		if (mAudioRecordUIBean == null) {
			return;
		}

		// Recorded length times 1000 gives the timeline offset from the record start, e.g. inPoint
		// 2,000,000 plus length 3000 gives position 5,000,000.
		long newDuration = length * 1000;
		long timelineCurrentPosition = mAudioRecordUIBean.getInPoint() + newDuration;

		// Once recording would run past the timeline end, a stop op (action 6) is posted instead
		// of extending the placeholder, so a recording never outgrows the timeline.
		if (timelineCurrentPosition > mMeicamTimeline.getDuration()) {
			AudioOp audioOp = new AudioOp("activity", "all_child_layout");
			audioOp.addParam(6);
			postOp(audioOp);
			return;
		}
		mAudioRecordUIBean.setRecordLength(length);
		mAudioRecordUIBean.setRecordArray(arrayFs);
		// TrimOut follows the current playhead, not the recorded length, so the drawn clip matches
		// what has played so far.
		mAudioRecordUIBean.setTrimOut(editorEngine.getCurrentTimelinePosition() - mAudioRecordUIBean.getInPoint());
		op.addParam(4, new OpParam(115, timelineCurrentPosition),
				new OpParam(116, mAudioRecordUIBean));
		postOp(op);
	}

	/**
	 * Needs mAudioRecordUIBean from startRecord. Without the record permission it returns early
	 * and processRecording stays true.
	 */
	private void stopRecord(AudioOp op) {
		if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
			return;
		}
		setVideoPlay(false);

		long currentTime = editorEngine.getCurrentTimelinePosition();
		String name = mActivity.getResources().getString(R.string.audio_num) +
				TrackViewDataHelper.getInstance().getDrawText(mAudioTrackListHashMap);
		long duration = currentTime - mAudioRecordUIBean.getInPoint();
		MeicamAudioClip newAudioClip = addAudioClipToTrack(mAudioRecordUIBean.getFilePath(),
				name,mAudioRecordUIBean.getInPoint(), 0, duration, 1, mAudioRecordUIBean.getTrackIndex());
		if (newAudioClip != null) {
			mAudioRecordUIBean.setObject(newAudioClip);
			newAudioClip.setOutPoint(currentTime);
			//设置Type种类
			newAudioClip.setAudioType(1);
			// This overrides the file duration set in addAudioClipToTrack with the trimmed span,
			// e.g. trimIn 0 and trimOut 3,000,000 give 3,000,000.
			newAudioClip.setOriginalDuration(newAudioClip.getTrimOut() - newAudioClip.getTrimIn());
			// The placeholder bean from startRecord is dropped from the track map now that a real
			// clip backs the recording.
			mAudioTrackListHashMap = TrackViewDataHelper.getInstance().removeAudioBaseUIClip(mAudioTrackListHashMap, mAudioRecordUIBean);
			//添加完成之后，重置状态
			setClipEditMode("audio", false);
			mSelectChildClipUIBean = mAudioRecordUIBean;
			mCurrSelectedAudioClip = newAudioClip;
			setVideoPlay(false);
			handleSelectChildClipOp();
			postOp(op);
		}
		//录音保存之后将录音的状态更改为false
		processRecording = false;
	}


	protected void startRecord(AudioOp op) {
		long duration = (long) op.getParam(3, 110);
		String filePath = (String) op.getParam(3, 111);
		long currProgress = editorEngine.getCurrentTimelinePosition();
		//根据inPoint找到对应的轨道
		int trackIndex = getNextAudioClipTrackIndex(currProgress);
		// Recording stops at 16 audio tracks, the same cap addAudioClipToTrack enforces.
		if (trackIndex >= 16) {
			ToastUtils.showShort(String.format(StringUtils.getString(R.string.audio_max_track),
					16));
			return;
		}
		// This placeholder has no clip yet. It exists so the track view can draw the recording
		// while it grows.
		mAudioRecordUIBean = new AudioClipUIBean(null, trackIndex);
		mAudioRecordUIBean.setFilePath(filePath);
		mAudioRecordUIBean.setTrimIn(0);
		mAudioRecordUIBean.setInPoint(currProgress);
		Log.i("DraftEditActivityVM", "startRecord: mSelectChildClipUIBean:" + mSelectChildClipUIBean);
		//设置成进入音频编辑模式
		setClipEditMode("audio", mAudioTrackListHashMap, false);
		mAudioTrackListHashMap = TrackViewDataHelper.getInstance().addAudioBaseUIClip(mAudioTrackListHashMap, mAudioRecordUIBean,mMeicamTimeline);
		mSelectChildClipUIBean = mAudioRecordUIBean;
		// Only this flag lets processRecord update the placeholder. It is cleared in stopRecord.
		processRecording = true;
	}

	private boolean setChangeTone(AudioOp op) {
		String mSelectVoiceId = (String) op.getParam(7, 115);
		if (mCurrSelectedAudioClip == null) {
			return true;
		} else {
			editorEngine.audioEditChangeVoice(mCurrSelectedAudioClip, mSelectVoiceId);
		}
		return false;
	}


	private boolean setAudioTransition(AudioOp op) {
		int fadeInSeek = (int) op.getParam(8, 116);
		int fadeOutSeek = (int) op.getParam(8, 117);
		if (mCurrSelectedAudioClip == null) {
			return true;
		} else {
			// Seconds to microseconds, e.g. 2 gives 2,000,000.
			mCurrSelectedAudioClip.setFadeInDuration(fadeInSeek * 1000000L);
			mCurrSelectedAudioClip.setFadeOutDuration(fadeOutSeek * 1000000L);
			setClipEditMode("audio", false);
			handleSelectChildClipOp();
			setVideoPlay(false);
		}
		return false;
	}

	private void addAnalysis() {
		Bundle bundle = new Bundle();
		bundle.putInt("media.type", 1);
		AppManager.getInstance().jumpActivityForResult(mActivity, MaterialSingleSelectActivity.class,
				bundle, 2);
	}


	private void addMusic() {
		AppManager.getInstance().jumpActivityForResult(mActivity, SelectMusicActivity.class, null,
				1033);
		mActivity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

	}

	public void addAudioClipOnResult(String audioPath, String drawText, long trimIn, long trimOut,
									 int type, String opTag) {
		long currentTime = editorEngine.getCurrentTimelinePosition();
		MeicamAudioClip newAudioClip = addAudioClipToTrack(audioPath,drawText, currentTime, trimIn, trimOut, type, -1);
		if (newAudioClip == null) {
			ToastUtils.showLong("添加音效效果失败");
			return;
		}
		if (dealTimelineDurationChanged()) {
			//时长变化时刷新主轨道
			updateMainClipOp();
		}
		String clipType = "audio";
		// Only this exact tag switches the edit mode to sound effects.
		if (opTag.equals("设置音效")){
			clipType = "sound_effect";
		}
		setClipEditMode(clipType, false);
		//找到对应的片段
		mSelectChildClipUIBean = TrackViewDataHelper.getInstance().getBaseUIClip
				(mAudioTrackListHashMap, newAudioClip.getTrackIndex(), newAudioClip.getInPoint());
		mCurrSelectedAudioClip = editorEngine.getAudioClip(mSelectChildClipUIBean.getTrackIndex(),
				mSelectChildClipUIBean.getClipIndexInTrack());
		setVideoPlay(false);
		handleSelectChildClipOp();
		saveOperation(opTag);
	}

	/**
	 * Picks the first track that is empty or whose last clip ends at or before the given point. If
	 * none fits, it returns the track count capped at 16, e.g. 3 busy tracks give 3, meaning a new
	 * track. Callers treat 16 as full.
	 */
	public int getNextAudioClipTrackIndex(long clickTrackingIn) {
		int currTrackCount = mMeicamTimeline.getAudioTrackCount();
		boolean isFound = false;
		int newTrackIndex = 0;
		for (int i = 0; i < currTrackCount; i++) {
			MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(i);
			int count = audioTrack.getClipCount();
			MeicamAudioClip audioClip = audioTrack.getAudioClip(count - 1);
			if (audioClip == null) {
				isFound = true;
				newTrackIndex = i;
				break;
			} else if (clickTrackingIn >= audioClip.getOutPoint()) {
				isFound = true;
				newTrackIndex = i;
				break;
			}
		}
		if (!isFound) {
			newTrackIndex = Math.min(currTrackCount, 16);
		}
		return newTrackIndex;
	}

	public MeicamAudioClip addAudioClipToTrack(String filePath, String DrawText,long clickTrackingIn, long trimIn,
											   long trimOut, int type, int trackIndex) {
		// -1 asks for the track to be picked from the insert point.
		if (trackIndex == -1) {
			trackIndex = getNextAudioClipTrackIndex(clickTrackingIn);
		}
		int currTrackCount = mMeicamTimeline.getAudioTrackCount();
		MeicamAudioTrack audioTrack;
		// Any index at or past the count appends one track at the end, whatever the index value.
		// The clip still records the requested index.
		if (trackIndex >= currTrackCount) {
			if (currTrackCount >= 16) {
				ToastUtils.showShort(String.format(StringUtils.getString(R.string.audio_max_track),
						16));
				return null;
			}
			audioTrack = mMeicamTimeline.appendAudioTrack();
		} else {
			audioTrack = mMeicamTimeline.getAudioTrack(trackIndex);
		}
		if (audioTrack != null) {
			NvsAVFileInfo avFileInfo = mStreamingContext.getAVFileInfo(filePath);
			// A trimOut of 0 means use the whole file, but only when its file info can be read.
			if (avFileInfo != null && trimOut == 0) {
				trimOut = avFileInfo.getDuration();
			}
			Log.i("DraftEditActivityVM", "addAudioClipToTrack: trimOut:" + trimOut);
			MeicamAudioClip newAudioClip = audioTrack.addAudioClip(filePath, clickTrackingIn,
					trimIn, trimOut);
			if (newAudioClip != null) {
				if (avFileInfo != null) {
					newAudioClip.setOriginalDuration(avFileInfo.getDuration());
				}
				newAudioClip.setDrawText(DrawText);
				//设置Type种类
				newAudioClip.setAudioType(type);
				newAudioClip.setTrackIndex(trackIndex);
			}
			return newAudioClip;
		}
		return null;
	}

	protected boolean setVoiceVolume(AudioOp op) {
		float param = (float) op.getParam(10, 118);
		if (mSelectMainVideoClip != null) {
			mSelectMainVideoClip.setVolume(param);
		} else if (mCurrSelectedAudioClip != null) {
			editorEngine.audioEditChangeVolume(mCurrSelectedAudioClip, param);
		}
		return false;
	}


	protected void setPipOpacity(PipOp pipOp) {
		float o = (float) pipOp.getParam(11, 119);

		editorEngine.changeOpacity(mCurrSelectPipClip, o);
	}

	protected void updateMaskInfo(MaskOp op) {
		int trackIndex = (int) op.getParam(2, 116);
		int clipIndex = (int) op.getParam(2, 117);
		// Negative indices mean no target clip, so nothing changes and no seek happens.
		if (trackIndex < 0 || clipIndex < 0) {
			return;
		}
		Log.i("DraftEditActivityVM", "updateMaskInfo: trackIndex:" + trackIndex);
		Log.i("DraftEditActivityVM", "updateMaskInfo: clipIndex:" + clipIndex);
		MeicamVideoClip clip = mMeicamTimeline.getVideoTrack(trackIndex).getVideoClip(clipIndex);
		if (clip != null) {
			MeicamVideoFx videoFx = editorEngine.getMaskTargetFx(clip);
			// An existing mask effect is reused, so repeated updates never stack masks.
			if (videoFx == null) {
				videoFx = clip.appendVideoFx("rawBuiltin", "mask", "Mask Generator");
			}
			videoFx.setBooleanVal("Keep RGB", true);
			videoFx.setObjectVal("Region Info", clip.getMaskModel().regionInfo);
			videoFx.setBooleanVal("Inverse Region", clip.getMaskModel().inverseRegion);
			videoFx.setFloatVal("Feather Width", clip.getMaskModel().feather);
		}
		// Seeking redraws the preview with the new mask values.
		editorEngine.seekTimeline();
	}

	//处理遮罩的编辑响应
	protected void handleMaskOp(MaskOp op) {
		// These are separate checks, not else-if, so one op can show, invert and update in this
		// order.
		if (op.isContainAction(1)) {
			showMaskEditView(op);
		}
		if (op.isContainAction(3)) {
			setMaskReverse(op);
		}
		if (op.isContainAction(2)) {
			updateMaskInfo(op);
		}
	}

	private void setMaskReverse(MaskOp op) {
		MeicamVideoClip clip = null;
		// Mask edits prefer the picture-in-picture clip over the main clip. Screen cutting after
		// edit does the reverse.
		if (mCurrSelectPipClip != null) {
			clip = mCurrSelectPipClip;
		} else if (mSelectMainVideoClip != null) {
			clip = mSelectMainVideoClip;
		}
		if (clip != null) {
			clip.getMaskModel().inverseRegion = !clip.getMaskModel().inverseRegion;
		}
		postOp(op);
		editorEngine.seekTimeline();
	}


	private void showMaskEditView(MaskOp op) {
		if (op.isContainParam(1, 111)) {
			MaskInfoData data = (MaskInfoData) op.getParam(1, 111);
			MeicamVideoClip clip = null;
			if (mCurrSelectPipClip != null) {
				clip = mCurrSelectPipClip;
			} else if (mSelectMainVideoClip != null) {
				clip = mSelectMainVideoClip;
			}
			if (clip == null) {
				return;
			}
			Log.i("DraftEditActivityVM", "showMaskEditView: getMaskType:" + data.getMaskType());
			clip.getMaskModel().maskType = data.getMaskType();
			// Mask type 0 removes the mask from the clip.
			if (data.getMaskType() == 0) {
				editorEngine.removeMask(clip);
			}
		}
		editorEngine.seekTimeline();
		postOp(op);

	}


	public void showVideoScreenCutView(ScreenCutOp op) {
		boolean isPip = (boolean) op.getParam(0, 110);
		Bundle bundle = new Bundle();
		if (mMeicamTimeline != null) {
			NvsVideoResolution videoRes = mMeicamTimeline.getVideoResolution();
			bundle.putInt("timeline_height", videoRes.imageHeight);
			bundle.putInt("timeline_width", videoRes.imageWidth);
		} else {
			LogUtils.e("timeline is null");
		}
		MeicamVideoClip clip = null;
		// For picture-in-picture only the pip clip is used, even when it is null and a main clip
		// is selected.
		if (isPip) {
			clip = mCurrSelectPipClip;
		} else if (mSelectMainVideoClip != null) {
			clip = mSelectMainVideoClip;
		}
		if (clip == null) {
			return;
		}
		bundle.putInt("track_index", clip.getTrackIndex());
		bundle.putInt("clip_index", clip.getIndex());
		bundle.putLong("current.time", editorEngine.getCurrentTimelinePosition());
		AppManager.getInstance().jumpActivityForResult(mActivity, VideoScreenCuttingActivity.class,
				bundle, 8);
	}

	public void screenCutAfterEdit() {
		// The main clip is refreshed first, which is the reverse of the mask order.
		if (mSelectMainVideoClip != null) {
			updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
		} else if (mCurrSelectPipClip != null) {
			updateViewByPipClip(mCurrSelectPipClip);
		}
		updateCurrentTimelinePosition();
		saveOperation("裁剪画面");
	}


    public void saveDefaultCover() {
        // The cover is the timeline frame at position 0. The file path is fixed on the first call
        // and reused afterwards.
        Bitmap mCoverPreviewBitmap = grabImageFromTimelineForPreview(0);
        if (TextUtils.isEmpty(defaultCoverPath)) {
            defaultCoverPath = DraftManager.getInstance().getCurrentDraftDir() + File.separator + "defaultCover.png";
        }
        ImageUtils.save(mCoverPreviewBitmap, defaultCoverPath, Bitmap.CompressFormat.PNG);
    }

    public void saveDraft() {
        if (!DraftManager.getInstance().enableSaveDraft()) {
            ToastUtils.showLong("不允许保存草稿，下次进去等待所有资源下载完成");
            return;
        }
        if (mMeicamTimeline == null || TextUtils.isEmpty(mMeicamTimeline.getProjectId()))
            return;
        //更新当前草稿的操作列表
        OperateManager.getInstance().addNewOperatorToDB();
        // Pages 0 and 102 update the existing draft; any other page adds a new one.
        if (mFromPage == 0 || mFromPage == 102) {
            AftTimelineFromNewDraftManager.INSTANCE.fixClipLockAndGroupMembers(mMeicamTimeline);
            // The flag tells updateDraft whether any operation has been recorded since the draft
            // opened.
            if (mOperateManager.haveOperate()) {
                LogUtils.d("DraftEditActivityVM", "saveDraft:  updateDraft ");
                DraftManager.getInstance().updateDraft(mMeicamTimeline, mMeicamTimeline.getDuration(), getSaveCoverBitmap(), mSaveCoverPath, true);
            } else {
                LogUtils.d("DraftEditActivityVM", "saveDraft:  updateDraft no operator");
                DraftManager.getInstance().updateDraft(mMeicamTimeline, mMeicamTimeline.getDuration(), getSaveCoverBitmap(), mSaveCoverPath, false);
            }
        } else {
            LogUtils.d("DraftEditActivityVM", "saveDraft:  addDraft  ");
            DraftManager.getInstance().addDraft(mMeicamTimeline, mMeicamTimeline.getDuration(), getSaveCoverBitmap());
            // After the first add, the page is reset to 0 and the cover path is taken from the
            // timeline, so later saves update this draft instead of adding another.
            mFromPage = 0;
            mSaveCoverPath = mMeicamTimeline.getCoverImagePath();
        }
        editorEngine.setEditType(-1);
    }


    private void handleRatioOp(RatioOp op) {
        if (op.isContainAction(1)) {
            int ratio = (Integer) op.getParam(1, 110);
            editorEngine.changeRatio(ratio);
            editorEngine.setLiveWindrowSize(mLiveWindow);
            setVideoPlay(true);
        }
        // Runs even without action 1; the duplicate check then keeps the stacks unchanged.
        saveOperation("设置画面比例");
    }


    private void initOperatorManager() {
        mOperateManager = OperateManager.getInstance();
        mOperateManager.setOnOperateStateListener(new OperateManager.OnOperateStateListener() {
            @Override
            public void onOperatorDataListener(boolean isCancelStackEmpty, boolean isRecoverStackEmpty) {
                // The first value is whether the undo stack is empty, the second whether the redo
                // stack is empty. setValue must run on the main thread.
                updateOperatorLiveData.setValue(new Pair<Boolean, Boolean>(isCancelStackEmpty, isRecoverStackEmpty));
            }
        });
    }

    private void handleBackOp(BackupOp op) {
        // Actions are tested in the order 1, 2, 0, 3, and only the first one present is handled.
        if (op.isContainAction(1)) {
            //撤销操作
            cancelOperation();
        } else if (op.isContainAction(2)) { //重做操作
            recoverOperation();
        } else if (op.isContainAction(0)) {
            if (op.isContainParam(0, 111)) {
                String tag = (String) op.getParam(0, 111);
                saveOperation(tag);
            }
        } else if (op.isContainAction(3)) {
            postOp(op);
        }
    }

    private void recoverOperation() {
        OperateData nowOperateData = mOperateManager.recoverOperate();
        if (nowOperateData == null) {
            ToastUtils.showShort("没有可重做的步骤");
            return;
        }
        nowOperateData.save();
        //更新当前草稿和操作
        boolean isSuccess = updateDraftOperator(2, nowOperateData);
        if (isSuccess) {
            ToastUtils.showShort("重做：" + nowOperateData.getTag());
        }
    }

    private void cancelOperation() {
        OperateData nowOperateData = mOperateManager.getNowOperator();
        if (nowOperateData == null) {
            ToastUtils.showShort("没有可撤销的步骤");
            return;
        }
        //更新当前草稿和操作
        boolean isSuccess = updateDraftOperator(1,
                mOperateManager.cancelOperate());
        if (isSuccess) {
            ToastUtils.showShort("撤销：" + nowOperateData.getTag());
        }
    }

    /**
     * 更新草稿
     *
     * @param isRedo  1：撤销，2：重做
     * @param operate 需要回退的操作
     * @return ture：更新成功 false：更新失败
     */
    protected boolean updateDraftOperator(int isRedo, OperateData operate) {
        if (operate != null) {
            //已经没有草稿了，不需要再执行
            if (mMeicamTimeline == null) {
                return false;
            }
            editorEngine.restoreTimeline(operate.getOperateData(), mMeicamTimeline);
            if (isOperationVerify()) {
                Log.i("DraftEditActivityVM", "updateDraftOperator: isOperationVerify()");
                //当合规
                //重新获取当前的时间戳
                long timelinePosition = editorEngine.getCurrentTimelinePosition();
                updateMainCLips();
                updateCurrentTimelinePosition();
                setClipEditMode(mShowingMode, true);
                seekTimeline(timelinePosition, 4);
                Log.i("DraftEditActivityVM", "updateDraftOperator: ");
                return true;
            } else {
                Log.i("DraftEditActivityVM", "updateDraftOperator: continue update");
                // On undo, a restored state that fails the gap check is skipped by undoing one
                // more step. This repeats until a state passes, or until cancelOperate returns
                // null and the method returns false. Redo gets no retry.
                if (isRedo == 1) {
                    return updateDraftOperator(1, mOperateManager.cancelOperate());
                }
            }
        }
        return false;
    }

    /**
     * 验证当前操作是否合规。
     *
     * @return true 合规 false:不合规
     */
    private boolean isOperationVerify() {
        // Passes only when the main-track clips are gapless from zero: each clip's in point must
        // equal the previous clip's out point. For example, [0, 2000000) then [2000000, 5000000)
        // passes, but a second clip starting at 2100000 fails. A null clip is skipped and does not
        // advance the expected in point.
        long preOutPoint2 = 0;
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        for (int i = 0; i < videoTrack.getClipCount(); i++) {
            MeicamVideoClip clip = videoTrack.getVideoClip(i);
            if (null == clip) {
                LogUtils.e("onChangeTrimTimelineObject: clip or clip.getObject is null!");
                continue;
            }
            if (clip.getInPoint() != preOutPoint2) {
                LogUtils.d("DraftEditActivityVM", "isOperationVerify: index:" + clip.getIndex());
                LogUtils.d("DraftEditActivityVM", "isOperationVerify: preOutPoint2:" + preOutPoint2);
                LogUtils.d("DraftEditActivityVM", "isOperationVerify: clip.getInPoint():" + clip.getInPoint());
                return false;
            }
            preOutPoint2 = clip.getOutPoint();
        }
        return true;
    }

    private void saveOperation(String tag) {
        if (TextUtils.isEmpty(tag)) {
            Log.i("DraftEditActivityVM", "saveOperation: tag 为空");
            return;
        }
        // In points are fixed before the snapshot, so the stored timeline data carries the
        // corrected positions.
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack != null)
            videoTrack.fixVideoClipInPoint();
        Log.i("DraftEditActivityVM", "saveOperation: tag:" + tag);
        // The id is the project id plus the current millisecond time, so two saves in the same
        // millisecond share an id.
        String id = mMeicamTimeline.getProjectId() + "_" + System.currentTimeMillis();
        OperateData operate = OperateManager.getInstance().createOperatorData(id, tag,
                EditorEngine.getInstance().getCurrentTimelineData());
        // Identical data to the current top operation is not stored again. Repeated saves with no
        // edit, such as a ratio op without action 1, leave the stacks unchanged.
        if (mOperateManager.getNowOperator() != null && mOperateManager.getNowOperator().getOperateData().equals(operate.getOperateData())) {
            //重复数据，不保存
            Log.i("DraftEditActivityVM", "saveOperation: repeat");
            return;
        }
        //判断是否存在黑帧
        if (!isOperationVerify()) {
            Log.i("DraftEditActivityVM", "saveOperation: veritify fail");
            showOperatorTipsDialog("错误提示", "抱歉，由于程序一些问题，导致存在黑帧情况，点击确认后可重新进行该操作");
            return;
        } else {
            Log.i("DraftEditActivityVM", "saveOperation: save success");
            mOperateManager.addOperate(operate);
        }
    }

    private void showOperatorTipsDialog(String title, String content) {
        new AlertDialog.Builder(mActivity).setTitle(title).setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming restores the current top operation through the undo path. If
                        // that also fails the check, earlier steps are undone as well.
                        updateDraftOperator(1, mOperateManager.getNowOperator());
                    }
                }).show();
    }

    private void replaceClipByRouteToActivity(boolean isPip) {
        Bundle bundle = new Bundle();
        MeicamVideoClip clip;
        if (isPip) {
            clip = mCurrSelectPipClip;
        } else {
            clip = mSelectMainVideoClip;
        }
        if (clip == null) {
            LogUtils.e("跳转出错");
            return;
        }
        // The trim length is divided by 1000 and truncated, then 1 is always added. For example,
        // trim 0..2500000 gives 2501, and 0..2000000 gives 2001.
        long duration = (clip.getTrimOut() - clip.getTrimIn()) / 1000L + 1;
        int requestCode = 1301;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("duration", duration + "");
        if (AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler() != null) {
            AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler().jumpMaterialSelect(new WeakReference<>(mActivity), requestCode, hashMap);
        }
    }

    public void setVoiceIsCloseOrNot() {
        // The voice is turned off at most once; the flag is reset after use.
        if (isNeedInitCloseVoice) {
            editorEngine.turnClipVoice(false);
            isNeedInitCloseVoice = false;
        }
    }

    //用选择页面返回的素材替换当前选中的片段
    public void replaceClipOnResult(MediaData mediaData, long trimIn, long trimOut) {
        if (mediaData == null) {
            return;
        }
        MeicamVideoClip oldVideoClip;
        boolean isPip = false;
        int trackIndex = 0;
        // A selected main clip wins over a selected picture-in-picture clip. With neither
        // selected, the main clip under the current timestamp is used.
        if (mSelectMainVideoClip != null) {//主轨道
            oldVideoClip = mSelectMainVideoClip;
        } else if (mCurrSelectPipClip != null) {
            oldVideoClip = mCurrSelectPipClip;
            isPip = true;
            // The track index is one above the UI bean's index only for a PipClipUIBean; otherwise
            // it is 0.
            trackIndex = mSelectChildClipUIBean instanceof PipClipUIBean ? mSelectChildClipUIBean.getTrackIndex() + 1 : 0;
        } else {
            oldVideoClip = null;
        }
        if (oldVideoClip == null) {
            oldVideoClip = getMainVideoClipByTimeStamp();
        }

        long duration = mediaData.getDuration() * 1000L;
        NvsAVFileInfo nvsAVFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(mediaData.getPath());

        // Type 1 uses the file's own duration when its info can be read, otherwise the media
        // duration times 1000. Every other type gets a fixed 4000000.
        if (mediaData.getType() == 1) {
            if (null != nvsAVFileInfo) {
                duration = nvsAVFileInfo.getDuration();
            }
        } else {
            duration = 4000000;
        }

        // A trimOut of -1 means use the whole duration computed above.
        if (trimOut == -1) {
            trimOut = duration;
        }

        if (oldVideoClip == null) return;

        mediaData.setTrimIn(trimIn);
        mediaData.setTrimOut(trimOut);
        MeicamVideoClip meicamVideoClip = editorEngine.replaceVideoClip(oldVideoClip, mediaData, trackIndex, isPip);
        if (meicamVideoClip == null) {
            return;
        }
        // The tag is cleared first so a plain replacement never keeps the previous clip's
        // extra-material tag.
        meicamVideoClip.setExtraMaterialTagBean(null);

        if (mediaData instanceof ExtraMaterialMediaData) {
            meicamVideoClip.setExtraMaterialTagBean(((ExtraMaterialMediaData) mediaData).getTagBean());
        }

        if (!isPip) {
            // AI captions are dropped over the new clip's in..out range, whether or not the toast
            // was shown.
            long hasAiItem = meicamVideoClip.getInPoint();
            long newDuration = meicamVideoClip.getOutPoint();
            //判断替换的片段内有ai字幕
            if (editorEngine.isExistedAICaptions(hasAiItem, newDuration)) {
                ToastUtils.showLong("替换主轨道片段时，需要重新识别该片段字幕");
            }
            editorEngine.deleteAICaptions(hasAiItem, newDuration, -1);

            updateMainVideoCLipAndSelect(meicamVideoClip, false);

            saveOperation("主轨道替换片段");
            setClipEditMode(mShowingMode, true);

        } else {//画中画
            if (mSelectChildClipUIBean == null) return;
            mCurrSelectPipClip = meicamVideoClip;
            updateViewByPipClip(meicamVideoClip);
            saveOperation("子轨道替换片段");
        }
    }

    public boolean dealTimelineDurationChanged() {
        boolean changedMainTrack = false;
        long otherTrackMaxDuration = editorEngine.getOtherTrackMaxDuration();
        long mainTrackDurationWithoutHolder = editorEngine.getMainTrackDurationWithoutHolder();
        LogUtils.d("主轨长度: " + mainTrackDurationWithoutHolder + "  " + otherTrackMaxDuration);
        // The main track is padded with a transparent holder clip so it is at least as long as the
        // longest other track. For example, others at 10000000 and main at 7000000 get a 3000000
        // holder. Any old trailing holder is removed first, so at most one holder stays at the
        // end.
        if (otherTrackMaxDuration > mainTrackDurationWithoutHolder) {
            long needDuration = otherTrackMaxDuration - mainTrackDurationWithoutHolder;
            MeicamVideoClip lastVideoClip = editorEngine.getLastVideoClip(0);
            if (lastVideoClip == null) return false;

            //主轨最后是holder
            if (lastVideoClip.getVideoType().equals("holder")) {
                MeicamVideoTrack meicamVideoTrack = editorEngine.getVideoTrack(0);
                //删除holder
                meicamVideoTrack.removeVideoClip(meicamVideoTrack.getClipCount() - 1, false);
            }
            MeicamVideoTrack meicamVideoTrack = editorEngine.getVideoTrack(0);
            MeicamVideoClip meicamVideoClip = meicamVideoTrack.addVideoClip("assets:/black.png", lastVideoClip.getIndex() + 1,
                    0, needDuration);

            if (meicamVideoClip == null) {
                LogUtils.e("补黑视频片段添加失败");
                return false;
            }
            meicamVideoClip.setVideoType("holder");
            // Opacity 0 hides the black image, and an unlimited original duration lets the holder
            // be stretched to any length.
            meicamVideoClip.setOrgDuration(Long.MAX_VALUE);
            meicamVideoClip.setOpacity(0);
            LogUtils.d("add," + "inPoint=" + meicamVideoClip.getInPoint() + ",outPoint=" + meicamVideoClip.getOutPoint());

            LogUtils.d("长度修改: " + lastVideoClip.getTrimIn() + " " + lastVideoClip.getTrimOut() + " " + lastVideoClip.getInPoint() + "  " + lastVideoClip.getOutPoint());

            Log.i("DraftEditActivityVM", "dealTimelineDurationChanged: size :" + meicamVideoTrack.getClipCount());
            changedMainTrack = true;
        } else {
            // When no padding is needed, a leftover trailing holder is removed. The return value
            // is true only when the main track was changed.
            MeicamVideoClip lastVideoClip = editorEngine.getLastVideoClip(0);
            if (lastVideoClip == null) return false;
            if (lastVideoClip.getVideoType().equals("holder")) {
                MeicamVideoTrack meicamVideoTrack = editorEngine.getVideoTrack(0);
                //删除holder
                meicamVideoTrack.removeVideoClip(meicamVideoTrack.getClipCount() - 1, false);
                changedMainTrack = true;
                Log.i("DraftEditActivityVM", "dealTimelineDurationChanged: size :" + meicamVideoTrack.getClipCount());

            }
        }
        return changedMainTrack;
    }

    public void initConvertFileManager() {
        mConvertFileManager = ConvertFileManager.getInstance();
        mConvertFileManager.setOnConvertListener(new ConvertFileManager.OnConvertListener() {
            @Override
            public void onConvertProgress(float progress) {
                setCenterViewProgress((int) progress);
            }

            @Override
            public void onConvertFinish(String outPath, boolean isSuccess) {
                // The result is applied to whichever main clip is selected when conversion
                // finishes. On failure, its reverse path is cleared.
                MeicamVideoClip meicamVideoClip = mSelectMainVideoClip;
                if (meicamVideoClip == null) {
                    return;
                }
                if (isSuccess) {
                    meicamVideoClip.setReverseFilePath(outPath);
                    editorEngine.setVideoConvert(meicamVideoClip);
                    ToastUtils.showShort(meicamVideoClip.getVideoReverse() ? R.string.revert_finish : R.string.cancel_revert);
                } else {
                    meicamVideoClip.setReverseFilePath("");
                }
                meicamVideoClip.setConvertSuccess(isSuccess);
                updateMainVideoCLipAndSelect(meicamVideoClip, false);
                hideOperatorProgressView();
            }

            @Override
            public void onConvertCancel() {
                //结束时隐藏progress
                hideOperatorProgressView();
            }
        });
    }

    public void cancelReverseConvert() {
        mConvertFileManager.cancelConvert();
    }

    /**
     * 转换片段的视频文件，输出到 VideoConvert 目录
     */
    private void converFile(MeicamVideoClip currentVideoClip) {
        // The draft directory is mapped to its VideoConvert sibling by swapping the path segment.
        // A path containing neither segment is used unchanged.
        String savDir = DraftManager.getInstance().getCurrentDraftDir().replace("/draft/", "/VideoConvert/");
        savDir = savDir.replace("/cloudDraft/", "/VideoConvert/");
        Log.i("DraftEditActivityVM", "converFile: originName after:" + savDir);
        mConvertFileManager.convertFile(mActivity, currentVideoClip.getFilePath(), savDir);
    }

    /**
     * 编译视频预处理
     */
    public void onCompileVideoPreHandle(Activity compileActivity, int requestCode) {
        String coverPath = "";
        Boolean isUseToPublish = false;
        if (FileUtils.isFileExists(defaultCoverPath)) {
            coverPath = defaultCoverPath;
        }
        // A saved cover overrides the default one, and only then is the cover marked for
        // publishing. With neither file present, the path stays empty.
        if (FileUtils.isFileExists(mSaveCoverPath)) {
            coverPath = mSaveCoverPath;
            isUseToPublish = true;
        }

        Log.i("DraftEditActivityVM", "onCompileVideoPreHandle: compileCoverPath:" + coverPath);
        AftTimelineFromNewDraftManager.INSTANCE.onCompileVideoPreHandle(new WeakReference<>(compileActivity),
                mMeicamTimeline.getProjectId(), coverPath, isUseToPublish, requestCode);
    }

    public void onBackpressHandle(Activity activity) {
        AftTimelineFromNewDraftManager.INSTANCE.onBackPressHandle(new WeakReference<>(activity), mMeicamTimeline.getProjectId());
    }


    public void compileVideoByAddCover(String coverPath) {
        if (TextUtils.isEmpty(coverPath)) {
            ToastUtils.showLong("请选择上传的封面");
            return;
        }
        mSaveCoverPath = coverPath;
        Log.i("DraftEditActivityVM", "compileVideoByAddCover: coverPath:" + coverPath);
        compileVideo(coverPath);
    }

    public void onBackPress() {
        EditorEngine.getInstance().onBackPressHandler(mActivity);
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
     * history from the database and refreshes the display; with no stored history the current
     * state is recorded as the first entry.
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
            //没有该草稿的操作数据时，打开时的草稿即是初始操作
            if (mOperateManager.getNowOperator() == null) {
                saveOperation("打开草稿");
            }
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

    /**
     * Answers action type 0 only. The source order is the PiP clip (only when param 110 is true),
     * then the main clip, then the timeline filter/adjust clip. The result is (description,
     * show-apply, intensity), and it falls back to ("", false, 0) when nothing is selected.
     */
    private void getFilterInfo(Rq rq) {
        if (rq.getActionType() == 0) {
            boolean isShowApply = false;
            boolean is_pip = (boolean) rq.getParam(110);
            String desc = "";
            float intensityValue = 0;
            if (is_pip && mCurrSelectPipClip != null) {
                MeicamVideoFx filter_fx = mCurrSelectPipClip.getVideoFxByType("clipFilter");
                if (filter_fx != null) {
                    desc = filter_fx.getDesc();
                    intensityValue = filter_fx.getIntensity();
                }
                // Show-apply is true for clip filters even when the clip has no "clipFilter" fx.
                // The timeline branch leaves it false.
                isShowApply = true;
            } else if (mSelectMainVideoClip != null) {
                MeicamVideoFx filter_fx = mSelectMainVideoClip.getVideoFxByType("clipFilter");
                if (filter_fx != null) {
                    desc = filter_fx.getDesc();
                    intensityValue = filter_fx.getIntensity();
                }
                isShowApply = true;
            } else if (mCurrentSelectedFilterAndAdjustClip != null) {
                // This overwrites mCurrSelectedEffect as a side effect, and getEffectInfo later
                // reads that field.
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                if (mCurrSelectedEffect != null) {
                    desc = mCurrSelectedEffect.getDesc();
                    intensityValue = mCurrSelectedEffect.getIntensity();
                }
            }

            Triple<String, Boolean, Float> result = new Triple<>(desc, isShowApply, intensityValue);
            rq.setResult(result);
        }

    }

    public float getFilterIntensity(MeicamVideoClip selectedClip) {
        return 0;
    }

    /**
     * With a main clip selected but no "clipFix" fx, no result is set at all. Without a main clip,
     * the result comes from mCurrSelectedEffect, which getFilterInfo or getAdjustInfo may have
     * replaced.
     */
    private void getEffectInfo(Rq rq) {
        if (rq.getActionType() == 0) {
            if (mSelectMainVideoClip != null) {
                MeicamVideoFx videoFx = mSelectMainVideoClip.getVideoFxByType("clipFix");
                if (videoFx != null) {
                    rq.setResult(videoFx.getDesc());
                }
            } else {
                if (mCurrSelectedEffect != null) {
                    rq.setResult(mCurrSelectedEffect.getDesc());
                } else {
                    rq.setResult("");
                }
            }
        }
    }

    /**
     * Action types: 5 asks whether any key frame exists, 1 asks for the frame pair around the
     * playhead, 2 asks whether such a pair exists, 0 is true when no key frame is selected, and 4
     * asks for the selected key frame.
     */
    private void getKeyFrameInfo(Rq rq) {
        ClipInfo clipInfo = this.getClipForKeyFrame();
        long currentPosition = editorEngine.getCurrentTimelinePosition();
        switch (rq.getActionType()) {

            case 5:
                if (clipInfo == null) {
                    rq.setResult(false);
                } else {
                    rq.setResult(clipInfo.getKeyFrameCount() > 0);
                }

                break;
            case 1:
                if (clipInfo != null) {
                    // Key frames are looked up by time relative to the clip start. For example,
                    // playhead 5000000 with in point 2000000 gives 3000000.
                    long relativeTime = currentPosition - clipInfo.getInPoint();
                    Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = clipInfo.getFramePair(relativeTime);
                    if (framePair != null) {
                        rq.setResult(framePair);
                    } else {
                        rq.setResult(null);
                    }
                } else {
                    rq.setResult(null);
                }
                break;

            case 2: {
                if (clipInfo != null) {
                    long relativeTime = currentPosition - clipInfo.getInPoint();
                    Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = clipInfo.getFramePair(relativeTime);
                    if (framePair != null) {
                        rq.setResult(true);
                    } else {
                        rq.setResult(false);
                    }
                } else {
                    rq.setResult(false);
                }
            }
            break;
            // True also when no clip is selected, so "no selection" and "no selected key frame"
            // look the same to the caller.
            case 0: {
                if (clipInfo != null) {
                    MeicamKeyFrame selectKeyFrame = clipInfo.getSelectKeyFrame();
                    if (selectKeyFrame == null) {
                        rq.setResult(true);
                    } else {
                        rq.setResult(false);
                    }
                } else {
                    rq.setResult(true);
                }

            }
            break;

            case 4:
                // No result is set when nothing is selected.
                if (clipInfo != null) {
                    rq.setResult(clipInfo.getSelectKeyFrame());
                }
                break;
        }
    }

    /**
     * The order is main clip, PiP clip, sticker, then caption. This returns null when none of them
     * is selected.
     */
    public ClipInfo getClipForKeyFrame(){
        if(mSelectMainVideoClip != null){
            Log.i("DraftEditActivityVM", "getClipForKeyFrame: mSelectMainVideoClip");
            return mSelectMainVideoClip;
        } else if(mCurrSelectPipClip != null){
            Log.i("DraftEditActivityVM", "getClipForKeyFrame: mCurrSelectPipClip");
            return mCurrSelectPipClip;
        } else if(mCurrSelectedSticker != null){
            return mCurrSelectedSticker;
        } else {
            return mCurrSelectedCaption;
        }
    }

    /**
     * Action types: 0 is normal speed, 1 is the curve speed name, and 2 is the UI bean for curve
     * editing.
     */
    private void getSpeedInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0:
                getNormalSpeedValue(rq);
                break;
            case 1:
                getCurveSpeedValue(rq);
                break;
            case 2:{
                getCurveSpeedEditClip(rq);
            }
            break;
        }
    }

    private void getCurveSpeedEditClip(Rq rq) {
        MeicamVideoClip clipToEdit = mSelectMainVideoClip != null ? mSelectMainVideoClip : mCurrSelectPipClip;
        if(clipToEdit == null){
            rq.setResult(null);
        }

        BaseClipUIBean clipUIBean = null;

        // The identity check against mSelectMainVideoClip decides which UI bean converter is used.
        if(clipToEdit == mSelectMainVideoClip){
            clipUIBean = transMainCLipToUIBean(clipToEdit);
        } else{
            clipUIBean = tranChildClipToUIBean(clipToEdit);
        }

            rq.setResult(clipUIBean);
    }

    private void getCurveSpeedValue(Rq rq) {
        // The main clip wins over the PiP clip. An empty string stands for "no curve speed", and
        // nothing is set when no clip is selected.
        MeicamVideoClip clipToEdit = mSelectMainVideoClip != null ? mSelectMainVideoClip : mCurrSelectPipClip;
        if(clipToEdit != null){
            String originCurveSpeedName = "";
            if(!TextUtils.isEmpty(clipToEdit.getCurveSpeedName())){
                originCurveSpeedName = clipToEdit.getCurveSpeedName();
            }
            rq.setResult(originCurveSpeedName);
        }
    }

    /**
     * The defaults are speed 1 and no pitch keeping. Unlike the other lookups here, the audio clip
     * is checked before the PiP clip. canNotSlow is true only for a PiP clip.
     */
    private void getNormalSpeedValue(Rq rq) {
        double speed = 1;
        boolean keepAudioPitch = false;
        boolean canNotSlow = false;
        if (mSelectMainVideoClip != null) {
            speed = mSelectMainVideoClip.getSpeed();
            keepAudioPitch = mSelectMainVideoClip.isKeepAudioPitch();
        } else if (mCurrSelectedAudioClip != null) {
            speed = mCurrSelectedAudioClip.getSpeed();
            keepAudioPitch = mCurrSelectedAudioClip.isKeepAudioPitch();
        } else if (mCurrSelectPipClip != null) {
            speed = mCurrSelectPipClip.getSpeed();
            keepAudioPitch = mCurrSelectPipClip.isKeepAudioPitch();
            canNotSlow = true;
        }
        Triple<Double, Boolean, Boolean> result = new Triple<>(speed, keepAudioPitch, canNotSlow);
        rq.setResult(result);
    }

    /**
     * The clip under the current timestamp decides the canvas. Action types: 0 is color, 1 is blur
     * radius, and 2 is image path.
     */
    private void getCanvasBackgroundInfo(Rq rq) {
        MeicamVideoClip clip = getMainVideoClipByTimeStamp();

        switch (rq.getActionType()) {
            case 0:
                String colorValue = getCanvasColor(clip);
                rq.setResult(colorValue);
                break;
            case 1: {
                float blurValue = getCanvasBlur(clip);
                rq.setResult(blurValue);
            }
            break;

            case 2: {
                String imagePath = getCanvasStyle(clip);
                rq.setResult(imagePath);
            }
            break;
        }
    }

    /**
     * Returns "" unless the background mode is "Color Solid". The stored color value is cast to
     * String.
     */
    public String getCanvasColor(MeicamVideoClip clip) {
        String color = "";
        MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
        if (propertyVideoFx != null) {
            Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
            if (paramsMap != null) {
                MeicamFxParam fxParam = paramsMap.get("Background Mode");
                if (fxParam != null) {
                    Object curFilterMode = fxParam.getValue();
                    //获取当前填充模式
                    if ("Color Solid".equals(curFilterMode)) {
                        fxParam = paramsMap.get("Background Color");
                        if (fxParam != null) {
                            color = (String) fxParam.getValue();
                        }
                    }
                }
            }
        }
        return color;
    }

    /**
     * Returns null at any missing step, and whenever the mode is not "Image File".
     */
    public String getCanvasStyle(MeicamVideoClip clip) {
        if (clip == null) {
            return null;
        }
        MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
        if (propertyVideoFx == null) {
            return null;
        }

        Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
        if (paramsMap == null) {
            return null;
        }
        MeicamFxParam fxParam = paramsMap.get("Background Mode");
        if (fxParam == null) {
            return null;
        }

        Object curFilterMode = fxParam.getValue();
        //获取当前填充模式
        if ("Image File".equals(curFilterMode)) {
            fxParam = paramsMap.get("Background Image");
            if (fxParam != null) {
                return (String) fxParam.getValue();
            }
        }
        return null;
    }

    public float getCanvasBlur(MeicamVideoClip clip) {
        // -1 means "not in Blur mode or no radius stored".
        float blurRadius = -1.0f;

        if (clip != null) {
            MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
            if (propertyVideoFx != null) {
                //获取当前特效的参数map
                Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
                if (paramsMap != null) {
                    MeicamFxParam fxParam = paramsMap.get("Background Mode");
                    if (fxParam != null) {
                        Object curFilterMode = fxParam.getValue();
                        //获取当前填充模式
                        if ("Blur".equals(curFilterMode)) {
                            fxParam = paramsMap.get("Background Blur Radius");
                            if (fxParam != null) {
                                Object value = fxParam.getValue();
                                // The radius may be stored as a Float or as another type. Other
                                // types go through toString, so "12.5" becomes 12.5f. Non-numeric
                                // text makes Float.parseFloat throw NumberFormatException.
                                if (value instanceof Float) {
                                    blurRadius = (float) value;
                                } else {
                                    blurRadius = Float.parseFloat(value.toString());
                                }

                            }
                        }
                    }
                }
            }
        }
        return blurRadius;
    }

    private void getAudioInfo(Rq rq) {

        switch (rq.getActionType()) {
            // This refreshes the cached audio track map and answers with its number of tracks.
            case 1:
                if(mMeicamTimeline == null){
                    rq.setResult(0);
                } else {
                    HashMap<Integer, List<BaseClipUIBean>> trackData = TrackViewDataHelper.getInstance().getTrackData("audio");
                    mAudioTrackListHashMap = trackData;
                    if(trackData != null && trackData.size() > 0){
                        Log.i("DraftEditActivityVM", "getAudioInfo: size:" + mAudioTrackListHashMap.size());
                        rq.setResult(mAudioTrackListHashMap.size());
                    } else{
                        rq.setResult(0);
                    }
                }
                break;
            // This flattens the map cached by action 1, so it reflects the tracks as of the last
            // action 1 call. Track order follows HashMap iteration, which is not guaranteed to be
            // by track index.
            case 0: {
                if(mMeicamTimeline == null){
                    rq.setResult(new ArrayList<BaseClipUIBean>());
                } else {
                    ArrayList<BaseClipUIBean> clipUIBeans = new ArrayList<>();
                    for(Integer key : mAudioTrackListHashMap.keySet()){
                        clipUIBeans.addAll(mAudioTrackListHashMap.get(key));
                    }

                    rq.setResult(clipUIBeans);
                }
            }
            break;
            case 2:
                // The main clip wins over the audio clip. A muted main clip reports volume 0, and
                // nothing selected also gives 0.
                float volume = 0;
                if (mSelectMainVideoClip != null) {
                    if (mSelectMainVideoClip == null) {
                        ToastUtils.showShort("当前无选中片段");
                        return;
                    }
                    if (!mSelectMainVideoClip.isMute()) {
                        volume = mSelectMainVideoClip.getVolume();
                    }
                } else if (mCurrSelectedAudioClip != null) {
                    MeicamAudioClip selectCLip = mCurrSelectedAudioClip;
                    volume = selectCLip.getVolume();
                }
                rq.setResult(volume);
                break;

            case 4: {

                // Answers (fade-in, fade-out) durations. No result is set without a selected audio
                // clip.
                if (mCurrSelectedAudioClip != null) {
                    long fadeInValue = mCurrSelectedAudioClip.getFadeInDuration();
                    long fadeOutValue = mCurrSelectedAudioClip.getFadeOutDuration();
                    rq.setResult(new Pair<>(fadeInValue, fadeOutValue));
                }
            }
            break;


            case 3: {
                if (mCurrSelectedAudioClip != null) {
                    String desc = "";
                    // Only the first audio fx is described. An empty or missing list gives "".
                    List<MeicamAudioFx> audioFxList = mCurrSelectedAudioClip.getAudioFxList();
                    if (audioFxList != null && audioFxList.size() != 0) {
                        MeicamAudioFx audioFx = audioFxList.get(0);
                        if (audioFx != null) {
                            desc = audioFx.getDesc();
                        }
                    }

                    rq.setResult(desc);
                }
            }
            break;
        }

    }

    /**
     * The main clip wins over the PiP clip here, the reverse of getMaskInfo. Without any selected
     * clip, no result is set.
     */
    private void getAnimatorInfo(Rq rq) {
        MeicamVideoClip videoClip = null;
        if (mSelectMainVideoClip == null) {
            if (mCurrSelectPipClip != null) {
                videoClip = mCurrSelectPipClip;
            }
        } else {
            videoClip = mSelectMainVideoClip;
        }

        if (videoClip == null) {
            return;
        }

        MeicamVideoFx propertyVideoFx = videoClip.findPropertyVideoFx();
        // In and out points stay 0 unless the property fx carries an animation package id.
        long animationInPoint = 0;
        long animationOutPoint = 0;
        if (propertyVideoFx != null) {
            String animatorPackageId = EditorEngine.getInstance().getAnimationId(propertyVideoFx);
            if (!TextUtils.isEmpty(animatorPackageId)) {
                animationInPoint = videoClip.getAnimationInPoint();
                animationOutPoint = videoClip.getAnimationOutPoint();
            }
        }

        switch (rq.getActionType()) {
            case 1: {
                rq.setResult(new Pair<>(animationInPoint, animationOutPoint));
            }
            break;
            case 0: {

                // The UI bean spans the whole clip, from its in point to its out point.
                BaseClipUIBean clipUIBean = tranChildClipToUIBean(propertyVideoFx, videoClip.getInPoint(), videoClip.getOutPoint());
                rq.setResult(clipUIBean);
            }
            break;
        }
    }

    private void getMaskInfo(Rq rq) {
        // The PiP clip wins over the main clip here, the reverse of getAnimatorInfo.
        MeicamVideoClip videoClip = null;

        if (mCurrSelectPipClip != null) {
            videoClip = mCurrSelectPipClip;
        } else if (mSelectMainVideoClip != null) {
            videoClip = mSelectMainVideoClip;
        }

        if (videoClip == null) {
            return;
        }

        NvMaskModel maskModel = videoClip.getMaskModel();
        Transform nvsTransform = editorEngine.getNvsTransform(videoClip);

        int trackIndex = videoClip.getTrackIndex();
        int clipIndex = videoClip.getIndex();
        int videoWidth = (int) videoClip.getOriginalWidth();
        int videoHeight = (int) videoClip.getOriginalHeight();

        switch (rq.getActionType()) {
            case 0: {
                int type = maskModel.maskType;
                rq.setResult(type);
            }
            break;
            case 1: {
                // This bundles the mask with the clip's track index, clip index, transform and
                // original size.
                MaskParam param = new MaskParam();
                param.setMaskModel(maskModel);
                param.setTrackIndex(trackIndex);
                param.setClipIndex(clipIndex);
                param.setTransform(nvsTransform);
                param.setVideoWidth(videoWidth);
                param.setVideoHeight(videoHeight);
                rq.setResult(param);
            }
            break;
        }
    }

    private void getTransitionInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0: {
                // Param 110 is a clip index on the main track. A negative index answers 0L.
                int index = (int) rq.getParam(110);
                if (index < 0) {
                    rq.setResult(0L);
                    return;
                }
                // Only video track 0 is searched. If it is absent, no result is set.
                MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
                if (videoTrack == null) {
                    return;
                }
                // The transition is looked up at index - 1. For example, index 3 reads the
                // transition stored under clip index 2. A missing transition gives duration 0.
                MeicamTransition transition = videoTrack.getTransitionByVideoClipIndex(index - 1);
                long result = 0;
                if (transition != null) {
                    result = transition.getDuration();
                }
                rq.setResult(result);
            }
        }
    }

    private void getAdjustInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0: {
                // Param 110 selects the PiP clip and param 111 names the adjust parameter.
                boolean is_pip = (boolean) rq.getParam(110);
                String curPosFxName = (String) rq.getParam(111);

                Float curValue = null;
                if (is_pip) {
                    MeicamVideoFx adjustVideoFx = mCurrSelectPipClip.getAdjustVideoFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    // -2.0F is the fallback when the parameter is absent. The call below replaces
                    // values it considers invalid with that parameter's default.
                    curValue = adjustVideoFx.getFloatVal(curPosFxName, -2.0F);
                } else if (mSelectMainVideoClip != null) {
                    MeicamVideoFx adjustVideoFx = mSelectMainVideoClip.getAdjustVideoFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    curValue = adjustVideoFx.getFloatVal(curPosFxName, -2.0F);
                } else if (mCurrentSelectedFilterAndAdjustClip != null) {
                    // This overwrites mCurrSelectedEffect as a side effect, and getEffectInfo
                    // later reads that field.
                    mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    if (mCurrSelectedEffect != null) {
                        curValue = mCurrSelectedEffect.getFloatVal(curPosFxName);
                    }
                }
                // Also covers the case where no branch ran and curValue is still null.
                curValue = NvsConstants.getAdjustDefaultValueIfNotValid(curPosFxName, curValue);
                rq.setResult(curValue);
            }
            break;
            case 1: {
                boolean is_pip = (boolean) rq.getParam(110);
                String curPosFxName = (String) rq.getParam(111);

                // The flag chooses where the original value comes from: the built-in default, or
                // the value saved when the template was applied.
                if (!FunctionControlConstants.ALLOW_REVERT_ADJUST_VALUE_FROM_TEMPLATE_ORIGIN) {
                    //使用默认值
                    getOrginAdjustValueByDefault(rq, curPosFxName);
                } else {
                    //使用模板应用后保存下来的调整值
                    getOriginAdjustValueBySave(rq, is_pip, curPosFxName);
                }
            }
            break;
        }
    }

    /**
     * Fills rq with the saved original value of one adjust parameter. The source is the selected
     * picture-in-picture clip when isPip is set. Otherwise it is the selected main-track clip, and
     * failing that, the timeline-wide adjust effect. The effect is found by the name EditorEngine
     * maps from effctId, and the parameter inside it is read by effctId itself.
     */
    private void getOriginAdjustValueBySave(Rq rq, boolean isPip, String effctId) {
        Float valueFromFx = null;
        if (isPip) {
            // With isPip set but no picture-in-picture clip selected, the result is null and the
            // NvsConstants default step is skipped.
            if (mCurrSelectPipClip == null) {
                rq.setResult(null);
                return;
            }
            MeicamVideoFx adjustVideoFx = mCurrSelectPipClip.getOriginAdjustVideoFx(EditorEngine.getFxNameByAdjustName(effctId));
            valueFromFx = adjustVideoFx.getFloatVal(effctId, -2f);
        } else {
            if (mSelectMainVideoClip != null) {
                MeicamVideoFx adjustVideoFx = mSelectMainVideoClip.getOriginAdjustVideoFx(EditorEngine.getFxNameByAdjustName(effctId));
                // A main-track clip that lacks this adjust effect takes the fixed defaults below
                // instead of the NvsConstants lookup.
                if (adjustVideoFx == null) {
                    getOrginAdjustValueByDefault(rq, effctId);
                    return;
                }
                valueFromFx = adjustVideoFx.getFloatVal(effctId, -2f);
            } else if (mMeicamTimeline != null) {
                MeicamTimelineVideoFxClip adjustVideoFx = mMeicamTimeline.getAdjustVideoFx(EditorEngine.getFxNameByAdjustName(effctId));
                valueFromFx = adjustVideoFx.getFloatVal(effctId);
            }
        }
        // Every value read above passes through this call before it is stored. It can arrive still
        // null when there is neither a main-track clip nor a timeline. It can also be the -2f
        // fallback that getFloatVal was given.
        valueFromFx = NvsConstants.getAdjustDefaultValueIfNotValid(effctId, valueFromFx);
        rq.setResult(valueFromFx);
    }

    /**
     * Brightness, Contrast and Saturation yield 1f, and every other id yields 0f. Calling equals
     * on the literal means a null effctId also gets 0f.
     */
    private void getOrginAdjustValueByDefault(Rq rq, String effctId) {
        if ("Brightness".equals(effctId) || "Contrast".equals(effctId) || "Saturation".equals(effctId)) {
            rq.setResult(1f);
        } else {
            rq.setResult(0.0f);
        }
    }


    /**
     * Only action type 0 is answered, and any other type leaves rq without a result.
     */
    private void getRatioInfo(Rq rq) {
        if (rq.getActionType() == 0) {
            rq.setResult(editorEngine.getMakeRatio());
        }
    }

    /**
     * Dispatches on the picture-in-picture action type. Types outside 0 to 6 leave rq untouched.
     */
    private void getPipInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0:
                getPipInfoForLine(rq);
                break;
            case 1: // 获取画中画旋转角度
                getPipRotateDegree(rq);
                break;
            case 2: // 判断画中画是否选中
                // 看当前是否有选中的画中画
                isSelectPip(rq);
                break;
            case 3:// 获取画面的四个点
                // With no picture-in-picture clip selected the result is an empty list rather than
                // null.
                List<PointF> boundingRectangleVertices = new ArrayList<>();
                if (mCurrSelectPipClip == null) {
                    rq.setResult(boundingRectangleVertices);
                    break;
                }
                // The vertices are computed against mLiveWindow, so they are in that window's
                // coordinates.
                boundingRectangleVertices = mCurrSelectPipClip.getBoundingRectangleVertices(mLiveWindow);
                rq.setResult(boundingRectangleVertices);
                break;
            case 4:
                // Stays null when no picture-in-picture clip is selected.
                Pair<Long, Long> pipInOutPoint = null;
                if (mCurrSelectPipClip != null) {
                    pipInOutPoint = new Pair<>(mCurrSelectPipClip.getInPoint(), mCurrSelectPipClip.getOutPoint());
                }
                rq.setResult(pipInOutPoint);
                break;
            case 5:
                if (mCurrSelectPipClip == null) {
                    rq.setResult(null);
                    return;
                }
                // The result pairs the blending mode with the opacity, and it is null when no
                // picture-in-picture clip is selected.
                int type = mCurrSelectPipClip.getBlendingMode();
                float ins = mCurrSelectPipClip.getOpacity();
                Pair<Integer, Float> blendModeIns = new Pair<>(type, ins);
                rq.setResult(blendModeIns);
                break;
            case 6:
                // With no selection the opacity falls back to 0f and a toast is shown. The result
                // is set either way.
                float opacity = 0f;
                if (mCurrSelectPipClip != null) {
                    opacity = mCurrSelectPipClip.getOpacity();
                } else {
                    ToastUtils.showShort("当前无选中片段");
                }
                rq.setResult(opacity);
                break;
        }
    }

    private void isSelectPip(Rq rq) {
        if (mCurrSelectPipClip != null) {
            rq.setResult(true);
        } else {
            rq.setResult(false);
        }
    }

    /**
     * Returns 0f when there is no timeline or no selected picture-in-picture clip. Otherwise it
     * returns whatever getPipTransformFx gives.
     */
    private void getPipRotateDegree(Rq rq) {
        if (mMeicamTimeline == null) {
            rq.setResult(0f);
            return;
        }
        if (mCurrSelectPipClip == null) {
            rq.setResult(0f);
            return;
        }
        rq.setResult(getPipTransformFx(mCurrSelectPipClip));
    }


    /**
     * Builds one bar per clip on every video track from index 1 up, and a track with no clips adds
     * nothing. With no timeline the result is an empty list, never null.
     */
    private void getPipInfoForLine(Rq rq) {
        if (mMeicamTimeline == null) {
            rq.setResult(new ArrayList<LineView.LineClipInfo>());
            return;
        }
        List<LineView.LineClipInfo> lineClipInfos = new ArrayList<>();
        // 轨道 0 为主轨道，画中画从轨道 1 开始
        for (int i = 1; i < mMeicamTimeline.videoTrackCount(); i++) {
            MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(i);
            for (int j = 0; j < videoTrack.getClipCount(); j++) {
                MeicamVideoClip meicamVideoClip = videoTrack.getVideoClip(j);
                LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                // The index passed is i - 1, so picture-in-picture tracks are numbered from 0.
                // Track 1 becomes 0 and track 3 becomes 2.
                lineClipInfo.setObject(tranChildClipToUIBean(i - 1, meicamVideoClip.getInPoint(), meicamVideoClip.getVideoType()));
                lineClipInfo.setInPoint(meicamVideoClip.getInPoint());
                lineClipInfo.setOutPoint(meicamVideoClip.getOutPoint());
                lineClipInfo.setInTrim(meicamVideoClip.getTrimIn());
                lineClipInfo.setPath(meicamVideoClip.getFilePath());
                lineClipInfos.add(lineClipInfo);
            }
        }
        rq.setResult(lineClipInfos);
    }

    /**
     * 画中画变换旋转角度
     */
    public float getPipTransformFx(MeicamVideoClip clip) {
        float zRotationAngle = 0f;
        return zRotationAngle;
    }


    /**
     * Dispatches on the caption action type. Most types return a fixed fallback when there is no
     * timeline or no selected caption. Types not listed leave rq untouched.
     */
    private void getCaptionInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 1:
                //字幕包围框的顶点
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }

                if (mCurrSelectedCaption != null) {
                    rq.setResult(mCurrSelectedCaption.getBoundingRectangleVertices());
                }
                break;
            case 3:
                if (mMeicamTimeline == null) {
                    rq.setResult(new ArrayList<LineView.LineClipInfo>());
                } else {
                    // The caption list comes from editorEngine even though the guard tests only
                    // mMeicamTimeline. Each bar gets only its in and out points, with no object or
                    // path.
                    List<ClipInfo<?>> allCaption = editorEngine.getAllCaption();
                    List<LineView.LineClipInfo> captionLineViewList = new ArrayList<>();
                    for (ClipInfo<?> clipInfo : allCaption) {
                        LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                        lineClipInfo.setInPoint(clipInfo.getInPoint());
                        lineClipInfo.setOutPoint(clipInfo.getOutPoint());
                        captionLineViewList.add(lineClipInfo);
                    }
                    rq.setResult(captionLineViewList);
                }
                break;

            case 25:
                //字幕片段入出点
                if (mMeicamTimeline == null) {
                    return;
                }
                if (mCurrSelectedCaption != null) {
                    Pair<Long, Long> captionInOutPoint = new Pair<>(mCurrSelectedCaption.getInPoint(), mCurrSelectedCaption.getOutPoint());
                    rq.setResult(captionInOutPoint);
                }
                break;
            case 9:
                //获取文字
                String text = "";
                if (mCurrSelectedCaption != null) {
                    text = mCurrSelectedCaption.getText();
                }
                rq.setResult(text);
                break;
            case 26:
                //获取对其方式
                int alignment = 0;
                if (mCurrSelectedCaption != null) {
                    alignment = mCurrSelectedCaption.getTextAlign();
                }
                rq.setResult(alignment);
                break;
            case 24:
                //无选中字幕时返回 0
                if (mMeicamTimeline == null) {
                    rq.setResult(0);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(0);
                }
                break;
            case 22:
                // 字体
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getFont());
                break;
            case 10:
                //字体颜色
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                // The hex string leaves out opacity, and the text alpha is read separately by type
                // 19. Background color in type 13 goes through colorFloatToHexString instead.
                String colorValue = ColorUtil.colorFloatToHexStringWithoutOpacity(mCurrSelectedCaption.getTextColor());
                rq.setResult(colorValue);
                break;

            case 19:
                //字体颜色透明度
                if (mMeicamTimeline == null) {
                    rq.setResult(1.0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(1.0f);
                    return;
                }
                if (mCurrSelectedCaption != null) {
                    // The alpha is taken from the converted NvsColor. It falls back to 1.0f when
                    // the conversion yields null.
                    NvsColor nvsColor = ColorUtil.colorFloatToNvsColor(mCurrSelectedCaption.getTextColor());
                    if (nvsColor != null) {
                        rq.setResult(nvsColor.a);
                    } else {
                        rq.setResult(1.0f);
                    }
                }
                break;
            case 23:
                //黑体
                if (mMeicamTimeline == null) {
                    rq.setResult(false);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(false);
                    return;
                }
                rq.setResult(mCurrSelectedCaption.isBold());
                break;
            case 21:
                //斜体
                if (mMeicamTimeline == null) {
                    rq.setResult(false);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(false);
                    return;
                }
                rq.setResult(mCurrSelectedCaption.isItalic());
                break;
            case 20:
                //阴影效果
                if (mMeicamTimeline == null) {
                    rq.setResult(false);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(false);
                    return;
                }
                rq.setResult(mCurrSelectedCaption.isShadow());
                break;

            case 13:
                //字幕背景颜色
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(ColorUtil.colorFloatToHexString(mCurrSelectedCaption.getBackgroundColor()));
                break;
            case 15:
                //字幕背景颜色透明度
                if (mMeicamTimeline == null) {
                    rq.setResult(1.0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(1.0f);
                    return;
                }
                // Same rule as the text alpha: the background alpha is 1.0f when there is no
                // caption or the conversion yields null.
                NvsColor captionBackgroundColor = ColorUtil.colorFloatToNvsColor(mCurrSelectedCaption.getBackgroundColor());
                if (captionBackgroundColor != null) {
                    rq.setResult(captionBackgroundColor.a);
                } else {
                    rq.setResult(1.0f);
                }
                break;
            case 14:
                // 字幕背景的 圆角
                if (mMeicamTimeline == null) {
                    // With no caption the radius falls back to 1.0f, not 0.
                    rq.setResult(1.0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(1.0f);
                    return;
                }

                rq.setResult(mCurrSelectedCaption.getBackgroundAngle());
                break;


            case 18:
                //边框颜色
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(ColorUtil.colorFloatToHexStringWithoutOpacity(mCurrSelectedCaption.getOutlineColor()));
                break;
            case 16:
                //边框宽度
                if (mMeicamTimeline == null) {
                    // With no caption the outline width falls back to 5.0f.
                    rq.setResult(5.0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(5.0f);
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getOutlineWidth());
                break;
            case 17:
                //边框透明度
                if (mMeicamTimeline == null) {
                    rq.setResult(1.0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(1.0f);
                    return;
                }
                // The outline alpha is kept apart from the outline hex in type 18, which leaves
                // out opacity.
                NvsColor nvsColor = ColorUtil.colorFloatToNvsColor(mCurrSelectedCaption.getOutlineColor());
                if (nvsColor != null) {
                    rq.setResult(nvsColor.a);
                } else {
                    rq.setResult(1.0f);
                }
                break;

            case 11://行间距
                if (mMeicamTimeline == null) {
                    // With no caption, line spacing falls back to 0f while letter spacing in type
                    // 12 falls back to 100f.
                    rq.setResult(0f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(0f);
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getLineSpacing());
                break;
            case 12: //获取字符间距
                if (mMeicamTimeline == null) {
                    rq.setResult(100f);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(100f);
                    return;
                }

                if (mCurrSelectedCaption != null) {
                    rq.setResult(mCurrSelectedCaption.getLetterSpacing());
                } else {
                    rq.setResult(100f);
                }
                break;

            case 36: //获取必要的入出场所有属性
                //图文入场出场时长及动画片段入出场时长
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult(null);
                    return;
                }
                // The result is Pair(Triple(marchIn, marchOut, combination), duration), where
                // duration = out point - in point. Each animation length stays -1 when its uuid is
                // null or empty. For example, a caption from 1000000 to 4000000 with only a 500000
                // march-in animation gives ((500000, -1, -1), 3000000).
                long duration = mCurrSelectedCaption.getOutPoint() - mCurrSelectedCaption.getInPoint();
                long marchInTotalTime = -1;
                long marchOutTotalTime = -1;
                long CombinationDuration = -1;
                // TextUtils.isEmpty treats a null uuid as empty, so a missing animation keeps its
                // -1.
                if (!TextUtils.isEmpty(mCurrSelectedCaption.getMarchInAnimationUuid())) {
                    marchInTotalTime = mCurrSelectedCaption.getMarchInAnimationDuration();
                }
                if (!TextUtils.isEmpty(mCurrSelectedCaption.getMarchOutAnimationUuid())) {
                    marchOutTotalTime = mCurrSelectedCaption.getMarchOutAnimationDuration();
                }

                if (!TextUtils.isEmpty(mCurrSelectedCaption.getCombinationAnimationUuid())) {
                    CombinationDuration = mCurrSelectedCaption.getCombinationAnimationDuration();
                }
                Log.i("DraftEditActivityVM", "getCaptionInfo:tfff:" + marchInTotalTime + " " + marchOutTotalTime + " " + CombinationDuration);
                rq.setResult(new Pair<Triple<Long, Long, Long>, Long>(new Triple(marchInTotalTime, marchOutTotalTime, CombinationDuration), duration));
                break;

            case 32://富字幕
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getRichWordUuid());
                break;
            case 33:// 复合效果
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }

                rq.setResult(mCurrSelectedCaption.getCombinationAnimationUuid());
                break;
            case 34:// 入场效果
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getMarchInAnimationUuid());
                break;
            case 35:// 出场效果
                if (mMeicamTimeline == null) {
                    rq.setResult("");
                    return;
                }
                if (mCurrSelectedCaption == null) {
                    rq.setResult("");
                    return;
                }
                rq.setResult(mCurrSelectedCaption.getMarchOutAnimationUuid());
                break;
        }
    }

    private void getCompoundCaptionInfo(Rq rq) {
        // Stays -1 when the request carries no parameter 111, and is then passed on unchanged to
        // the item lookups below.
        int index = -1;
        if (rq.isContainParam(111)) {
            index = (int) rq.getParam(111);
        }
        switch (rq.getActionType()) {
            case 1:
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }
                // With a timeline but no selected caption, no result is set at all. This differs
                // from the null result set when there is no timeline.
                if (mCurrSelectCompoundCaption != null) {

                    List<PointF> pointFList = mCurrSelectCompoundCaption.getCompoundBoundingVertices(2);
                    rq.setResult(pointFList);

                }
                break;
            case 3:
                if (mMeicamTimeline == null) {
                    // An empty list rather than null when there is no timeline, so callers can
                    // iterate the result without a null check.
                    rq.setResult(new ArrayList<LineView.LineClipInfo>());
                    return;
                }
                List<ClipInfo<?>> clipInfos3 = editorEngine.getAllCompoundCaptions();
                List<LineView.LineClipInfo> lineClipInfos3 = new ArrayList<>();
                for (ClipInfo<?> clipInfo : clipInfos3) {
                    LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                    lineClipInfo.setInPoint(clipInfo.getInPoint());
                    lineClipInfo.setOutPoint(clipInfo.getOutPoint());
                    lineClipInfos3.add(lineClipInfo);
                }
                rq.setResult(lineClipInfos3);
                break;

            case 4:
                // With no selected caption, the request returns without setting any result.
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                // Reading an item also moves the caption's selected item to that index, so these
                // queries change the selection as a side effect.
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                String captionText = mCurrSelectCompoundCaption.getText(index);
                rq.setResult(captionText);
                break;
            case 5:
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                float[] textColors = mCurrSelectCompoundCaption.getCaptionItem(index).getTextColor();
                NvsColor color = ColorUtil.colorFloatToNvsColor(textColors);
                rq.setResult(color);

                break;
            case 6:
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                String font = mCurrSelectCompoundCaption.getCaptionItem(index).getFont();
                rq.setResult(font);

                break;
            case 7:
                List<List<PointF>> childPointList = new ArrayList<>();
                if (mCurrSelectCompoundCaption != null) {
                    for (int i = 0; i < mCurrSelectCompoundCaption.getCaptionItemCount(); i++) {
                        List<PointF> subList = mCurrSelectCompoundCaption.getCaptionBoundingVertices(i, 0);
                        // Only items with at least four vertices are kept. The result is an empty
                        // list, never null, when no caption is selected.
                        if (subList != null && subList.size() >= 4) {
                            childPointList.add(subList);
                        }
                    }
                }
                rq.setResult(childPointList);

                break;
            case 8:
                // Null when nothing is selected, otherwise the caption's in and out points.
                Pair<Long, Long> points = null;
                if (mCurrSelectCompoundCaption != null) {
                    points = new Pair<Long, Long>(mCurrSelectCompoundCaption.getInPoint(), mCurrSelectCompoundCaption.getOutPoint());
                }
                rq.setResult(points);

                break;
            case 9:
                int count = 0;
                if (mCurrSelectCompoundCaption != null) {
                    count = mCurrSelectCompoundCaption.getCaptionItemCount();
                }
                rq.setResult(count);

                break;
        }
    }

    private void getStickerInfo(Rq rq) {

        switch (rq.getActionType()) {

            case 1:
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }
                if (mCurrSelectedSticker != null) {
                    List<PointF> boundingRectangleVertices = mCurrSelectedSticker.getBoundingRectangleVertices();
                    rq.setResult(boundingRectangleVertices);
                }
                break;
            case 3:
                if (mMeicamTimeline == null) {
                    rq.setResult(new ArrayList<LineView.LineClipInfo>());
                    return;
                }
                List<ClipInfo<?>> clipInfos2 = editorEngine.getAllStickers();
                List<LineView.LineClipInfo> lineClipInfos2 = new ArrayList<>();
                for (ClipInfo<?> clipInfo : clipInfos2) {
                    LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                    lineClipInfo.setInPoint(clipInfo.getInPoint());
                    lineClipInfo.setOutPoint(clipInfo.getOutPoint());
                    lineClipInfos2.add(lineClipInfo);
                }
                rq.setResult(lineClipInfos2);
                break;
            case 5:
                // Both this case and case 9 report the left channel volume. Each falls back to 0
                // when no sticker is selected.
                float volume = 0f;
                if (mCurrSelectedSticker != null) {
                    volume = mCurrSelectedSticker.getLeftVolume();
                }
                rq.setResult(volume);

                break;
            case 6:
                boolean horizontalFlip = false;
                if (mCurrSelectedSticker != null) {
                    horizontalFlip = mCurrSelectedSticker.isHorizontalFlip();
                }
                rq.setResult(horizontalFlip);

                break;
            case 7:
                Pair<Long, Long> inoutMap = null;
                if (mCurrSelectedSticker != null) {
                    inoutMap = new Pair<Long, Long>(mCurrSelectedSticker.getInPoint(), mCurrSelectedSticker.getOutPoint());
                }
                rq.setResult(inoutMap);

                break;
            case 8:
                boolean hasAudio = false;
                if (mCurrSelectedSticker != null) {
                    hasAudio = mCurrSelectedSticker.isHasAudio();
                }
                rq.setResult(hasAudio);

                break;
            case 9:
                float leftVolume = 0f;
                if (mCurrSelectedSticker != null) {
                    leftVolume = mCurrSelectedSticker.getLeftVolume();
                }
                rq.setResult(leftVolume);

                break;
            case 10:
                // Falls back to 0 and shows a toast when no sticker is selected. A result is still
                // set.
                float opacity = 0f;
                if (mCurrSelectedSticker != null) {
                    opacity = mCurrSelectedSticker.getOpacity();
                } else {
                    ToastUtils.showShort("当前无选中片段");
                }
                rq.setResult(opacity);

                break;


        }
    }

    private BaseVideoClipUIBean transMainCLipToUIBean(MeicamVideoClip mainVideoClip) {
        if (mainVideoClip == null) {
            return null;
        }
        BaseVideoClipUIBean baseVideoClipBean = new BaseVideoClipUIBean();
        baseVideoClipBean.setObject(mainVideoClip);
        baseVideoClipBean.setSpeed(mainVideoClip.getSpeed());
        // The curve speed fields and the original duration are copied only when a curve speed name
        // is present. Otherwise they keep the bean's defaults.
        if (!TextUtils.isEmpty(mainVideoClip.getCurveSpeedName())) {
            baseVideoClipBean.setCurveSpeedName(mainVideoClip.getCurveSpeedName());
            baseVideoClipBean.setCurveSpeed(mainVideoClip.getCurveSpeed());
            baseVideoClipBean.setCurveSpeedList(mainVideoClip.getCurveSpeedList());
            baseVideoClipBean.setOriginDuration(mainVideoClip.getOrgDuration());
        }
        baseVideoClipBean.setInPoint(mainVideoClip.getInPoint());
        baseVideoClipBean.setOutPoint(mainVideoClip.getOutPoint());
        baseVideoClipBean.setTrimIn(mainVideoClip.getTrimIn());
        baseVideoClipBean.setTrimOut(mainVideoClip.getTrimOut());
        String filePath = mainVideoClip.getFilePath();
        // The reversed file is shown only when reverse is on and a reverse path exists. Otherwise
        // the source file path is used.
        if (mainVideoClip.getVideoReverse() && !TextUtils.isEmpty(mainVideoClip.getReverseFilePath())) {
            filePath = mainVideoClip.getReverseFilePath();
        }
        baseVideoClipBean.setFilePath(filePath);
        // The main clip is always placed on track 0.
        baseVideoClipBean.setTrackIndex(0);
        baseVideoClipBean.setClipIndexInTrack(mainVideoClip.getIndex());
        baseVideoClipBean.setPropertyVideoFx(mainVideoClip.findPropertyVideoFx());
        baseVideoClipBean.setType(mainVideoClip.getVideoType());
        // The keyframe keys are copied into a new list, so later edits to the clip's keyframe map
        // do not change this bean.
        baseVideoClipBean.setKeyFramePoints(new ArrayList<>(mainVideoClip.getKeyFrameMap().keySet()));
        baseVideoClipBean.setAnimationInPoint(mainVideoClip.getAnimationInPoint());
        baseVideoClipBean.setAnimationOutPoint(mainVideoClip.getAnimationOutPoint());
        return baseVideoClipBean;
    }


    private BaseClipUIBean tranChildClipToUIBean(int index, long inPoint, String type) {
        BaseVideoClipUIBean baseVideoClipBean = new BaseVideoClipUIBean();
        baseVideoClipBean.setTrackIndex(index);
        baseVideoClipBean.setInPoint(inPoint);
        baseVideoClipBean.setType(type);
        return baseVideoClipBean;
    }

    private BaseClipUIBean tranChildClipToUIBean(MeicamVideoFx propertyVideoFx, long inPoint, long outPoint) {
        BaseClipUIBean baseClipUIBean = new BaseFunctionClipUIBean();
        baseClipUIBean.setPropertyVideoFx(propertyVideoFx);
        baseClipUIBean.setInPoint(inPoint);
        baseClipUIBean.setOutPoint(outPoint);
        return baseClipUIBean;
    }

    private BaseClipUIBean tranChildClipToUIBean(ClipInfo clipInfo) {
        BaseClipUIBean baseClipUIBean;
        // The order of the instanceof checks decides the UI type. Anything not matched by the
        // first three branches is wrapped as a caption or sticker bean.
        if (clipInfo instanceof MeicamTimelineVideoFxClip) {
            baseClipUIBean = new VideoFxClipUIBean((MeicamTimelineVideoFxClip) clipInfo, clipInfo.getTrackIndex());
        } else if (clipInfo instanceof MeicamVideoClip) {
            // Picture-in-picture clips report their track index one lower than the clip's own
            // index, so the main track does not count in the UI numbering.
            baseClipUIBean = new PipClipUIBean((MeicamVideoClip) clipInfo, clipInfo.getTrackIndex() - 1);
        } else if (clipInfo instanceof MeicamTimelineVideoFilterAndAdjustClip) {
            // Only the exact type string "timelineFilter" yields a filter proxy. Any other type of
            // this class becomes an adjust proxy.
            if (clipInfo.getType().equals("timelineFilter")) {
                baseClipUIBean = new TimelineFilterProxy((MeicamTimelineVideoFilterAndAdjustClip) clipInfo, clipInfo.getTrackIndex());
            } else {
                baseClipUIBean = new TimelineAdjustProxy((MeicamTimelineVideoFilterAndAdjustClip) clipInfo, clipInfo.getTrackIndex());
            }
        } else {
            baseClipUIBean = new CaptionStickerUIBean(clipInfo, clipInfo.getTrackIndex());
        }
        return baseClipUIBean;
    }


    public void handleSv(Sv sv) {
        switch (sv.getActionType()) {
            case 1:
                cancelReverseConvert();
                break;
            case 0:
                if (mSelectMainVideoClip == null) {
                    mSelectMainVideoClip = getMainVideoClipByTimeStamp();
                }
                // When nothing is selected yet, the main clip under the current timestamp is
                // looked up before being selected.
                updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
                break;
            case 9:
                // The main clip at the timestamp is picked only when neither a main clip nor an
                // audio clip is selected. The audio panel message is posted in every case.
                if (mSelectMainVideoClip == null && mCurrSelectedAudioClip == null) {
                    mSelectMainVideoClip = getMainVideoClipByTimeStamp();
                    updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
                }
                AudioSv audioSv = new AudioSv("sv_media_function_layout");
                audioSv.addParam(9);
                postSv(audioSv);
                break;
        }
    }


    private void postSv(Sv sv) {
        // The same Sv object is posted once for each target tag.
        for (String toViewTag : sv.toViewTags) {
            RxBus.get().post(toViewTag, sv);
        }
    }

    public void postOp(Op op) {
        // Any tag already set on the op is overwritten, so every op goes to the same child layout
        // tag.
        op.setToViewTag("all_child_layout");
        RxBus.get().post(op.toViewTag, op);
    }

    public void destory(boolean isStopEditEngine) {
        Log.i("DraftEditActivityVM", "initPlayCallback: destory");
        // The playback observer is unregistered before the operate manager is destroyed and the
        // engine is stopped, so no callback arrives during teardown.
        EngineCallbackManager.get().unregisterCallbackObserver(mPlaybackCallbackObserver);
        Log.i("DraftEditActivityVM", "destory: ");
        mOperateManager.destroy();
        // The streaming context is stopped only when the caller asks for it. Otherwise the engine
        // keeps running after this view model is torn down.
        if (isStopEditEngine) {
            if (mStreamingContext != null) {
                mStreamingContext.stop();
            }
        }
        if (nui_instance != null) {
            nui_instance.release();
        }
    }
}
