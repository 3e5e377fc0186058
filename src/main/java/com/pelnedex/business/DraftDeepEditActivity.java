/*
 * Hosts the deep-edit screen for a video draft: a preview frame, a timeline track, a function
 * panel and an operator progress view, all backed by DraftEditActivityViewModel. On creation it
 * loads the timeline from the launching intent according to from_page. The first onResume that
 * finds the reload flag set fetches fonts or preloads materials, then builds the timeline views.
 * RxBus events are routed by tag, on the main thread, to a layout or to the view model, and
 * results from picker and editor screens become view-model edits keyed by request code. The draft
 * is saved on back, export and template export, and isSavedOperation keeps onDestroy from saving
 * it a second time.
 */
package com.pelnedex.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.galrarel.network.constants.BaseUrlProvider;
import com.pelnedex.business.bean.backup.DraftData;
import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.interf.IGetFontListCallback;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.simple.SimpleOptions;
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager;
import com.pelnedex.business.utils.AudioUtil;
import com.pelnedex.business.view.pop.OperatorDraftPop;
import com.pelnedex.business.viewmodel.DraftEditActivityViewModel;
import com.pelnedex.business.widget.draft.DraftManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.meicam.sdk.NvsAVFileInfo;
import com.sdk.business.R;
import com.sdk.business.databinding.ActivityDraftDeepEditBinding;
import com.sdk.common.ui.VideoEditBaseActivity;
import com.sdk.common.ui.widget.CompileDialog;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.GlideUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ThreadUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MediaData;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

/**
 * 草稿深度编辑，自定义布局
 */
public class DraftDeepEditActivity extends VideoEditBaseActivity<ActivityDraftDeepEditBinding, DraftEditActivityViewModel> implements View.OnClickListener {

    public static final int REQUEST_DEEP_EDIT = 1232;   //深度编辑requestCode
    private static final String TAG = "DraftEditActivity";
    private CompileDialog compileDialog = null;
    private ProgressBar compileProgressBar = null;
    private TextView compileProgressText = null;
    /**
     * Set on every path that saves the draft or deliberately ends the screen: back press, export,
     * template export, the save-and-exit helpers and the font-download exit. onDestroy reads it so
     * the fallback save there does not run again after one of those paths.
     */
    boolean isSavedOperation = false;   //是否执行过了保存操作
    private int BugIndex = 0;     //测试崩溃用的
    /**
     * Read from the from_page extra with a default of 1. It picks the loading branch in
     * getIntentData and is also handed to the view model.
     */
    private int mFromPage;  //入口的页面来源
    /**
     * Comes from the need_to_save_init extra. It is used twice: getIntentData saves the draft
     * right after loading, and the first full onResume passes it to updateOperatorManager.
     */
    private boolean isNeedToSaveInitDraft = false;  //进入时是否需要保存初始草稿

    /**
     * Saves the draft when the pair's second value is 0. The isSavedOperation guard means repeated
     * 0 values save only once, and they save nothing after another path has already saved.
     */
    private Observer<Pair<Activity, Integer>> handleObserver = pair -> {
        int activityState = pair.getSecond();
        if (activityState == 0) {
            if (!isSavedOperation) {
                mViewModel.saveDraft();
                isSavedOperation = true;
            }
        }
    };


    @Override
    protected void onResume() {
        // initPlayCallback runs on every resume, including returns from other screens, before the
        // one-time reload block below.
        super.onResume();
        Log.i(TAG, "onResume: IS_USE_FOR_CLIENT:true");
        mViewModel.initPlayCallback();
        // The full reload runs once: the flag is cleared further down, so later resumes only
        // re-register the play callback and resume compiling.
        if (mViewModel.isNeedToUpdateDataOnResume()) {
            // With font registration on, resource preloading waits for the font list: onNext
            // starts it only when pre-download is also enabled, and onBack ends the screen. With
            // font registration off, every material list is requested immediately.
            if (FunctionControlConstants.INIT_EDIT_REGISTER_FONT) {
                mBinding.mediaFunctionLayout.getFontList(new IGetFontListCallback() {
                    @Override
                    public void onNext() {
                        if (FunctionControlConstants.INIT_EDIT_PRE_DOWNLOAD_MATERIAL) {
                            requestDownloadAllUseResources();
                        }
                    }

                    @Override
                    public void onBack() {
                        // A missing or empty tempTaskId skips the MMKV removal, but the screen
                        // still finishes.
                        String tempTaskId = getIntent().getStringExtra("tempTaskId");
                        if (!TextUtils.isEmpty(tempTaskId)) {
                            MMKV.defaultMMKV().remove(tempTaskId);
                        }
                        //字体下载完成，标记为已保存后退出
                        isSavedOperation = true;
                        ToastUtils.showLong("字体已下载完毕，请重新进入编辑页面");
                        finish();
                    }
                });
            } else {
                requestDownloadAllUseResources();
            }

            // These setup calls run right after getFontList returns, whichever of its callbacks
            // fires later.
            mViewModel.updateOperatorManager(isNeedToSaveInitDraft);
            mViewModel.initConvertFileManager();
            //同步音量状态
            mViewModel.setVoiceIsCloseOrNot();
            mBinding.mediaFrameLayout.setLiveWindow();
            mBinding.mediaTimelineTrackLayout.setVideoData();
            mViewModel.setNeedToUpdateDataOnResume(false);
            if (FunctionControlConstants.INIT_EDIT_REQUEST_SHOW_TRANSITION_VIEW) {
                mViewModel.requestTransitionTrackView();
            }
            Log.i(TAG, "onResume: IS_USE_FOR_CLIENT after:");
        }
        // This pairs with pauseCompiling in onStop and runs on every resume, not only the first.
        mViewModel.resumeCompiling();
    }

    /**
     * Asks the view model to refresh each material list in turn, then calls
     * registVertifyAnimatorList on the function layout. dealTimelineDurationChanged runs last,
     * after all the list requests.
     */
    private void requestDownloadAllUseResources() {
        mViewModel.preUpdateFilterList();
        mViewModel.preUpdateEffectList();
        mViewModel.preUpdateStickerList();
        mViewModel.preUpdateCompoundCaptionList();
        mViewModel.preUpdateCaptionStyleList();
        mViewModel.preUpdateAnimatorList();
        mViewModel.preUpdateTransitionList();
        mBinding.mediaFunctionLayout.registVertifyAnimatorList();
        mViewModel.dealTimelineDurationChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: ");
        // -1 means no time came back, either because the intent is null or because the extra is
        // missing. Every case below seeks only when the value differs from -1.
        long currentTime = -1;
        if (data != null) {
            currentTime = data.getLongExtra("current.time", -1);
        }
        // Most cases roll back to the current timeline through revertJsonData before applying the
        // returned data. Cases 5, 1033, 14 and 1301 skip that revert.
        switch (requestCode) {
            case 1:
                // The revert and the optional seek happen before the null check, so a null intent
                // leaves only the revert. Otherwise the returned media list is appended to the
                // main track.
                revertJsonData();
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                }
                if (data == null) return;
                ArrayList<MediaData> mediaList = data.getParcelableArrayListExtra("bundle.data");
                mViewModel.addMainClipOnResult(mediaList);
                break;

            //主轨道-换素材
            case 5:
                // A null intent, or any result code other than RESULT_OK, leaves the timeline
                // untouched.
                if (data == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    // A returned time takes priority; otherwise a time stashed earlier in
                    // saveCurrentTime is used. Both branches reset saveCurrentTime to -1 so the
                    // stashed value is not reused by a later result.
                    if (currentTime != -1) {
                        mViewModel.seekTimeline(currentTime);
                        mViewModel.saveCurrentTime = -1;
                    } else {
                        if (mViewModel.saveCurrentTime != -1) {
                            mViewModel.seekTimeline(mViewModel.saveCurrentTime);
                            mViewModel.saveCurrentTime = -1;

                        }
                    }
                    MediaData mediaData = data.getParcelableExtra("bundle.data");
                    // When no MediaData parcel comes back, one is rebuilt from the path extra, and
                    // its type is probed from the streaming context's file info.
                    if (mediaData == null) {
                        String originPath = data.getStringExtra("path");
                        NvsAVFileInfo info = EditorEngine.getInstance().getStreamingContext().getAVFileInfo(originPath);
                        int type = 1;
                        if (info != null) {
                            // File type 0 maps to type 1 and file type 2 maps to type 2. Any other
                            // file type, or a null info, keeps the default of 1; for example, a
                            // path the engine cannot read yields null info and therefore type 1.
                            // Cases 1300, 1301 and 1302 use the same mapping.
                            if (info.getAVFileType() == 0) {
                                type = 1;
                            } else if (info.getAVFileType() == 2) {
                                type = 2;
                            }
                        }
                        mediaData = new MediaData().setPath(originPath).setType(type);
                    }
                    Log.i(TAG, "onActivityResult: initPlayCallback:" + currentTime);
                    // Absent trim extras default to 0 for the in point and -1 for the out point,
                    // and both are passed unchanged to replaceClipOnResult.
                    long inTrimTime = data.getLongExtra("in_trim", 0);
                    long outTrimTime = data.getLongExtra("out_trim", -1);
                    mViewModel.replaceClipOnResult(mediaData, inTrimTime, outTrimTime);
                }
                break;

            // 提取素材中的音频
            case 2:
                // Here the revert runs before the null check, while the seek runs after it.
                revertJsonData();
                if (data == null) return;
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                }
                MediaData mediaData = data.getParcelableExtra("bundle.data");
                if (mediaData != null) {
                    // By default the whole clip is used, with the duration scaled by 1000 as the
                    // out point: a duration of 4000 gives 4,000,000. The clip's own trim replaces
                    // both bounds only when neither is -1, so a clip with just one bound set still
                    // uses the full range.
                    long trimIn = 0L;
                    long trimOut = mediaData.getDuration() * 1000L;
                    if (mediaData.getTrimIn() != -1L && mediaData.getTrimOut() != -1L) {
                        trimIn = mediaData.getTrimIn();
                        trimOut = mediaData.getTrimOut();
                    }
                    // A null file, or one with an empty path, logs a warning and adds no audio
                    // clip.
                    File outFile = AudioUtil.extractAudio(mediaData);
                    if (outFile == null || TextUtils.isEmpty(outFile.getPath())) {
                        Log.w(TAG, "extract audio failed ");
                        return;
                    }
                    Log.i(TAG, "extractAudio : " + outFile.getPath());
                    // The clip name is the extracted file's name without its extension. This case
                    // passes 4, while the music-picker case passes 3 with the same label.
                    mViewModel.addAudioClipOnResult(outFile.getPath(), FileUtils.getFileNameNoExtension(outFile.getName()), trimIn, trimOut, 4, "添加音乐片段");
                }
                break;


            // Both seeks can run, first to the returned time and then to any stashed
            // saveCurrentTime. The playhead therefore ends at the stashed time when one exists,
            // and that stash is then cleared.
            case 9:
                revertJsonData();
                if (data == null) return;
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                }
                if (mViewModel.saveCurrentTime != -1) {
                    mViewModel.seekTimeline(mViewModel.saveCurrentTime);
                    mViewModel.saveCurrentTime = -1;
                }
                // A missing MediaData logs an error and adds nothing to the picture-in-picture
                // track.
                MediaData pipMedia = data.getParcelableExtra("bundle.data");
                if (pipMedia == null) {
                    LogUtils.e("media is null");
                    return;
                }
                mViewModel.addPipClipOnResult(pipMedia);
                break;

            // This case needs no returned data: after the revert and the optional seek,
            // screenCutAfterEdit always runs.
            case 8:
                revertJsonData();
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                }
                mViewModel.screenCutAfterEdit();
                break;

            // 画布背景
            case 7:
                revertJsonData();
                if (data == null) return;
                // Only a MediaData with a non-empty path changes the canvas background; the empty
                // string and false are passed as constant arguments.
                MediaData bundleMedia = data.getParcelableExtra("bundle.data");
                if (bundleMedia == null || TextUtils.isEmpty(bundleMedia.getPath())) {
                    return;
                }
                mViewModel.setCanvasBackgroundStyle(bundleMedia.getPath(), "", false);
                break;

            // 添加音乐
            case 1033:
                // No revert happens in this case. The music info supplies the path, title and trim
                // bounds for the new audio clip.
                if (data == null) {
                    return;
                }
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                }

                AudioMusicInfo musicInfo = (AudioMusicInfo) data.getSerializableExtra("bundle.data");
                mViewModel.addAudioClipOnResult(musicInfo.getFilePath(), musicInfo.getTitle(), musicInfo.getTrimIn(), musicInfo.getTrimOut(), 3, "添加音乐片段");
                break;

            case 13:
                // With a returned time, normalPlayProgress receives the same value as the seek.
                // Without one, only the revert happens.
                Log.i(TAG, "onActivityResult: startTime:" + currentTime);
                revertJsonData();
                if (data == null) return;
                if (currentTime != -1) {
                    mViewModel.seekTimeline(currentTime);
                    mViewModel.normalPlayProgress(currentTime);
                }
                break;

            // 封面选择返回
            case 1028:
                // The tracking event fires first, before the revert, whether or not a cover came
                // back.
                if (AftTimelineFromNewDraftManager.INSTANCE.getAftTrackLister() != null) {
                    AftTimelineFromNewDraftManager.INSTANCE.getAftTrackLister().track("czmk_jjy_sdbj_fm", new HashMap<>());
                }
                revertJsonData();
                Log.i(TAG, "onActivityResult: REQUEST_OPEN_COVER");
                if (data == null) {
                    return;
                }
                // The cover path is used three ways: setSaveCoverPath is called, the path becomes
                // the preview bitmap, and DraftManager records it for the current draft.
                String coverPath = data.getStringExtra("cover_path");
                mViewModel.setSaveCoverPath();
                mViewModel.setPreviewCoverBitmap(coverPath);
                DraftManager.getInstance().setCurrentDraftCoverPath(coverPath);
                break;

            // 带封面导出视频
            case 14:
                // No revert happens here. The compile with the cover is scheduled through
                // runOnUiThreadDelayed with 1000 as the delay, and an empty cover path makes the
                // scheduled task do nothing.
                if (data == null) {
                    return;
                }
                String coverSavePathNext = data.getStringExtra("cover_path");
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onActivityResult: request compile video:" + coverSavePathNext);
                        if (!TextUtils.isEmpty(coverSavePathNext)) {
                            mViewModel.compileVideoByAddCover(coverSavePathNext);
                        }
                    }
                }, 1000);
                break;

            // 选择多个素材添加到主轨道
            case 1300:
                // The stashed time is applied before the null check, so it is cleared even when no
                // data comes back.
                revertJsonData();
                if (mViewModel.saveCurrentTime != -1) {
                    mViewModel.seekTimeline(mViewModel.saveCurrentTime);
                    mViewModel.saveCurrentTime = -1;
                }
                if (data == null) return;
                ArrayList<String> mainPaths = data.getStringArrayListExtra("path");
                if (mainPaths == null) return;
                ArrayList<MediaData> mediaDataList = new ArrayList<>();
                // Each returned path becomes a MediaData, typed as in case 5, and the whole list
                // is appended to the main track in the order returned.
                for (String path : mainPaths) {
                    NvsAVFileInfo info = EditorEngine.getInstance().getStreamingContext().getAVFileInfo(path);
                    int type = 1;
                    if (info != null) {
                        if (info.getAVFileType() == 0) {
                            type = 1;
                        } else if (info.getAVFileType() == 2) {
                            type = 2;
                        }
                    }
                    mediaDataList.add(new MediaData().setPath(path).setType(type));
                }
                mViewModel.addMainClipOnResult(mediaDataList);
                break;

            // Only the first returned path is used, the duration defaults to 0 when absent, and
            // nothing on the timeline changes in this branch. A null or empty path list does
            // nothing.
            case 1301:
                if (data == null) return;
                ArrayList<String> paths = data.getStringArrayListExtra("path");
                long mDuration = data.getLongExtra("duration", 0L);
                if (paths != null && paths.size() > 0) {
                    String videoPath = paths.get(0);
                    NvsAVFileInfo info = EditorEngine.getInstance().getStreamingContext().getAVFileInfo(videoPath);
                    int type = 1;
                    if (info != null) {
                        if (info.getAVFileType() == 0) {
                            type = 1;
                        } else if (info.getAVFileType() == 2) {
                            type = 2;
                        }
                    }
                    MediaData mMediaData = new MediaData()
                            .setPath(videoPath)
                            .setType(type);
                    // The bundle carries the path, type and duration, plus constant choose and
                    // from_page values. Request code 5 routes the later result into the
                    // replace-material case above.
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("choose", true);
                    mBundle.putLong("duration", mDuration);
                    mBundle.putString("path", mMediaData.getPath());
                    mBundle.putInt("from_page", 4);
                    mBundle.putInt("type", mMediaData.getType());
                    //跳转到横版页面，返回后按换素材处理
                    AppManager.getInstance().jumpActivityForResult(DraftDeepEditActivity.this, ScrollEditActivity.class, mBundle, 5);
                }
                break;

            // 选择素材添加到画中画
            case 1302:
                // Like 1301, this case takes only the first path, but it adds that path straight
                // to the picture-in-picture track. An empty or missing list adds nothing beyond
                // the revert and the seek.
                revertJsonData();
                if (data == null) return;
                if (mViewModel.saveCurrentTime != -1) {
                    mViewModel.seekTimeline(mViewModel.saveCurrentTime);
                    mViewModel.saveCurrentTime = -1;
                }
                ArrayList<String> pipPaths = data.getStringArrayListExtra("path");
                if (pipPaths != null && pipPaths.size() > 0) {
                    String pipPath = pipPaths.get(0);
                    NvsAVFileInfo info = EditorEngine.getInstance().getStreamingContext().getAVFileInfo(pipPath);
                    int type = 1;
                    if (info != null) {
                        if (info.getAVFileType() == 0) {
                            type = 1;
                        } else if (info.getAVFileType() == 2) {
                            type = 2;
                        }
                    }
                    MediaData pipMediaData = new MediaData()
                            .setPath(pipPath)
                            .setType(type);
                    mViewModel.addPipClipOnResult(pipMediaData);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 把数据恢复为当前时间线的状态
     */
    private void revertJsonData() {
        mViewModel.revertToCurrentTimeline(true);
    }

    @Override
    protected void onStop() {
        // Playback stops and any running compile pauses whenever the screen leaves view; onResume
        // resumes compiling.
        super.onStop();
        mViewModel.setVideoPlay(false);
        mViewModel.pauseCompiling();
    }

    /**
     * A back press first closes an open function view and does nothing else. Otherwise the default
     * cover is stored and the draft is saved through AftTimelineFromNewDraftManager, not through
     * mViewModel.saveDraft. isSavedOperation is then raised so onDestroy skips its own save,
     * before the view model's back handling and the normal finish.
     */
    @Override
    public void onBackPressed() {
        //如果有显示中的功能视图，先关闭
        if (mBinding.mediaFunctionLayout.isShowingView()) {
            mBinding.mediaFunctionLayout.dismissView();
        } else {
            DraftManager.getInstance().isCloudDraftAndExistTheSameDraftByProjectId(this);
            mViewModel.saveDefaultCover();
            mBinding.mediaFunctionLayout.dismissView();
            AftTimelineFromNewDraftManager.INSTANCE.saveDraft(mViewModel.getProjectId(),null);
            isSavedOperation = true;
            ToastUtils.showLong("已自动保存剪辑草稿");
            mViewModel.onBackpressHandle(this);
            super.onBackPressed();
        }
    }

    /**
     * 保存草稿后布局,并覆盖掉之前的草稿
     */
    private void overrideDraftAndExit(DraftData localDraftData, DialogInterface dialogInterface, int i) {
        // The draft is saved before the local copy is overwritten with localDraftData. Calling
        // super.onBackPressed leaves the screen without rerunning this class's back-press logic.
        mBinding.mediaFunctionLayout.dismissView();
        mViewModel.saveDraft();
        isSavedOperation = true;
        //覆盖之前的本地草稿
        DraftManager.getInstance().overrideLocalDraft(localDraftData);
        super.onBackPressed();
    }

    /**
     * 保存草稿后并退出
     */
    private void saveDraftAndExit(DialogInterface dialogInterface, int i) {
        mBinding.mediaFunctionLayout.dismissView();
        mViewModel.saveDraft();
        isSavedOperation = true;
        // This matches overrideDraftAndExit without the local overwrite. The superclass call again
        // bypasses this class's onBackPressed.
        super.onBackPressed();
    }

    /**
     * 另存为草稿弹框
     */
    private void showRenameDraftPop(DialogInterface dialogInterface, int i) {
        OperatorDraftPop commonDraftPop = OperatorDraftPop.create(this, "输入新的草稿名", new OperatorDraftPop.EventListener() {
            @Override
            public void onConfirm(String name) {

            }
        });
        commonDraftPop.show(DraftManager.getInstance().getCurrentDraftName());
        dismiss();
    }

    /**
     * The fallback save runs before super.onDestroy, and the compile stop and view-model teardown
     * run after it. With IS_DESOTRY_COMPILE off, neither the save nor the compile stop happens,
     * and destory receives false.
     */
    @Override
    protected void onDestroy() {
        //防止activity在摧毁的时候有弹框
        mBinding.mediaFunctionLayout.dismissView();
        //尚未保存时补存草稿
        if (FunctionControlConstants.IS_DESOTRY_COMPILE && !isSavedOperation) {
            mViewModel.saveDraft();
            isSavedOperation = true;
        }
        super.onDestroy();
        // isCompile is read after super.onDestroy, and a running compile is stopped only when the
        // flag is on.
        if (FunctionControlConstants.IS_DESOTRY_COMPILE && mViewModel.isCompile) {
            mViewModel.stopCompileVideo();
        }
        mViewModel.destory(FunctionControlConstants.IS_DESOTRY_COMPILE);
        //移除监听
        mBinding.mediaFunctionLayout.removeListener();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The live window is initialised here, while onResume later binds it with setLiveWindow.
        // The function layout gets the activity and the fragment manager before any click or
        // compile callback is wired.
        mBinding.mediaFrameLayout.initLiveWindow();
        mViewModel.setActivity(this);
        mBinding.mediaFunctionLayout.setFragmentManager(getSupportFragmentManager());
        mBinding.mediaFunctionLayout.setActivity(this);
        mBinding.tvExportVideo.setOnClickListener(this);
        mBinding.tvExportTemplate.setOnClickListener(this);
        mBinding.ivBackPressed.setOnClickListener(this);
        if (BaseUrlProvider.INSTANCE.isDebugMode()) {
            mBinding.tvDisplay.setOnClickListener(v -> {
                ToastUtils.showShort("测试崩溃，在debug包才有");
                if (BugIndex == 2) {
                    //故意触发空指针崩溃
                    compileDialog = null;
                    compileDialog.dismiss();
                } else {
                    BugIndex++;
                    ToastUtils.showLong("多点几次就会跪了，在debug包才有");
                }
            });
        }
        //视频导出回调
        mViewModel.setVideoCompileCallback(new DraftEditActivityViewModel.IVideoCompileCallback() {
            @Override
            public void onCompileStart() {
                // Each compile callback does its work through runOnUiThread, so the dialog and
                // progress views are touched only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCompileDialog();
                    }
                });
            }

            @Override
            public void onCompileProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress that arrives before the dialog exists, or after it has closed,
                        // is dropped. The label shows the raw value with a percent sign, so 42
                        // becomes 42%.
                        if (compileDialog == null || !compileDialog.isShowing()) {
                            return;
                        }
                        compileProgressBar.setProgress(progress);
                        compileProgressText.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onCompileEnd(boolean complete) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes whether complete is true or false. The field keeps its
                        // reference until the next compile start replaces it.
                        if (compileDialog != null) {
                            compileDialog.dismiss();
                        }
                    }
                });
            }
        });

        initOtherFunctionView();
    }

    /**
     * tvDisplay becomes visible whenever the template button is gone, whether this method hid it
     * through CAN_EXPORT_TEMPLATE or the layout already had it gone.
     */
    private void initOtherFunctionView() {
        if (!FunctionControlConstants.CAN_EXPORT_TEMPLATE) {
            mBinding.tvExportTemplate.setVisibility(View.GONE);
        }

        if (mBinding.tvExportTemplate.getVisibility() == View.GONE) {
            mBinding.tvDisplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActivityDraftDeepEditBinding getViewBinding() {
        return ActivityDraftDeepEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The timeline data is loaded from the intent before the layouts' view-model callbacks and
        // the undo-state observer are wired.
        mViewModel.setActivity(this);
        getIntentData();
        initCommunication();
    }

    /**
     * 处理从intent中获得的信息
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            //是否需要保存初始草稿
            isNeedToSaveInitDraft = intent.getBooleanExtra("need_to_save_init", false);
            // from_page picks the source of the timeline: 1 and 5 take a media list and a draft
            // name, 0 restores from a draft or from template data held by EditorEngine, 101 passes
            // a media list to setMainClipDataByApp, and 102 loads by project id alone. Any other
            // value loads nothing here.
            mFromPage = intent.getIntExtra("from_page", 1);
            String tempTaskId = intent.getStringExtra("tempTaskId");
            String projectId = intent.getStringExtra("draft_project_id");
            if (mFromPage == 1) {
                AftTimelineFromNewDraftManager.INSTANCE.setCurrentProjectId(projectId);
                AftTimelineFromNewDraftManager.INSTANCE.setIsEnableDeepEdit(projectId, true);
                ArrayList<MediaData> mediaData = intent.getParcelableArrayListExtra("bundle.data");
                String draftName = intent.getStringExtra("draft_name");
                mViewModel.setMainClipData(mediaData, draftName, tempTaskId, projectId);
            }

            // This chain is separate from the check for 1 above. Cases 1 and 5 differ only in the
            // order of the two manager calls.
            if (mFromPage == 5) {
                AftTimelineFromNewDraftManager.INSTANCE.setIsEnableDeepEdit(projectId, true);
                AftTimelineFromNewDraftManager.INSTANCE.setCurrentProjectId(projectId);
                ArrayList<MediaData> mediaData = intent.getParcelableArrayListExtra("bundle.data");
                String draftName = intent.getStringExtra("draft_name");
                mViewModel.setMainClipData(mediaData, draftName, tempTaskId, projectId);
            } else if (mFromPage == 0) {
                //判断是否是模板合成
                if (EditorEngine.getInstance().getTemplateData() == null) {
                    //从草稿恢复时间线
                    String draftDir = intent.getStringExtra("draft_dir");
                    String draftName = intent.getStringExtra("draft_name");
                    String draftProjectId = intent.getStringExtra("draft_project_id");
                    intent.getStringArrayListExtra("draft_pre_msg");
                    mViewModel.initTimelineDataFromDraft(draftDir, draftName, draftProjectId);
                } else {
                    // With template data present, a new draft directory is created for the name
                    // and project id, and the template timeline is built into it with the
                    // pre-message list.
                    String draftName = intent.getStringExtra("draft_name");
                    String draftDir = DraftManager.getInstance().createCurrentDraftDirAndName(draftName, projectId);
                    ArrayList<String> draftPreMsgList = intent.getStringArrayListExtra("draft_pre_msg");
                    mViewModel.initTimelineDataFromTemplate(draftDir, draftName, draftPreMsgList);
                }
            } else if (mFromPage == 101) {
                AftTimelineFromNewDraftManager.INSTANCE.setIsEnableDeepEdit(projectId, true);
                ArrayList<MediaData> mediaData = intent.getParcelableArrayListExtra("bundle.data");
                mViewModel.setMainClipDataByApp(projectId, mediaData);
            } else if (mFromPage == 102) {
                AftTimelineFromNewDraftManager.INSTANCE.setIsEnableDeepEdit(projectId, true);
                mViewModel.initTimelineDataFromApp(projectId);
            }
            // These lines run for every from_page value, including values that loaded nothing, and
            // tempTaskId may be null.
            DraftManager.getInstance().setCurTempTaskId(tempTaskId);
            mViewModel.setFromPage(mFromPage);
            //需要保存初始草稿时，进入编辑页面就保存
            if (isNeedToSaveInitDraft && !TextUtils.isEmpty(mViewModel.getProjectId())) {
                AftTimelineFromNewDraftManager.INSTANCE.saveDraft(mViewModel.getProjectId(),null);
            }
        }
    }

    /**
     * 初始化布局间的交互
     */
    private void initCommunication() {
        // The three layouts get identical callbacks that pass each request to mViewModel.getRq, so
        // the view model answers every layout's queries.
        mBinding.mediaFrameLayout.setCallback(new IMediaLayoutCallback() {
            @Override
            public <T> T getRq(Rq rq) {
                return mViewModel.getRq(rq);
            }
        });

        mBinding.mediaTimelineTrackLayout.setCallback(new IMediaLayoutCallback() {
            @Override
            public <T> T getRq(Rq rq) {
                return mViewModel.getRq(rq);
            }
        });

        mBinding.mediaFunctionLayout.setCallback(new IMediaLayoutCallback() {
            @Override
            public <T> T getRq(Rq rq) {
                return mViewModel.getRq(rq);
            }
        });

        // On each change, the pair's first and second flags go to setOperatorButton in that order.
        // Observation is bound to this activity's lifecycle.
        mViewModel.updateOperatorLiveData.observe(this, booleanBooleanPair -> {
            boolean cancleIsEmpty = booleanBooleanPair.first;
            boolean recoverIsEmpty = booleanBooleanPair.second;
            Log.i(TAG, "initCommunication:isRecover isEmpty:" + cancleIsEmpty + " " + recoverIsEmpty);
            mBinding.mediaFrameLayout.setOperatorButton(cancleIsEmpty, recoverIsEmpty);
        });
    }

    //region 事件分发


    @Subscribe(tags = {@Tag("sv_media_function_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleSvByFunctionLayout(Sv sv) {
        // Each subscriber below receives RxBus events on the main thread and routes them by tag.
        // Tags with an sv_ or op_ prefix reach one layout each, the activity tags reach the view
        // model, and all_child_layout fans out to three layouts.
        mBinding.mediaFunctionLayout.handleSv(sv);
    }

    @Subscribe(tags = {@Tag("sv_media_timeline_track_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleSvByTimelineTrackLayout(Sv sv) {
        mBinding.mediaTimelineTrackLayout.handleSv(sv);
    }

    @Subscribe(tags = {@Tag("sv_media_frame_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleSvByMediaFrameLayout(Sv sv) {
        mBinding.mediaFrameLayout.handleSv(sv);
    }

    @Subscribe(tags = {@Tag("sv_activity")}, thread = EventThread.MAIN_THREAD)
    public void handleSvByActivity(Sv sv) {
        // Both the sv_activity and the activity tags are handled by the view model rather than by
        // a layout.
        mViewModel.handleSv(sv);
    }

    @Subscribe(tags = {@Tag("sv_operator_progress_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleSvByOperatorProgressLayout(Sv sv) {
        mBinding.operatorProgressView.handleSv(sv);
    }

    @Subscribe(tags = {@Tag("activity")}, thread = EventThread.MAIN_THREAD)
    public void handleOpByActivity(Op op) {
        mViewModel.handleOp(op);
    }

    @Subscribe(tags = {@Tag("all_child_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleOpByAllChild(Op op) {

        // Delivery order is the frame layout, then the function layout, then the timeline track
        // layout.
        mBinding.mediaFrameLayout.handleOp(op);
        mBinding.mediaFunctionLayout.handleOp(op);
        mBinding.mediaTimelineTrackLayout.handleOp(op);
    }

    @Subscribe(tags = {@Tag("op_media_frame_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleOpByMediaFrameLayout(Op op) {
        mBinding.mediaFrameLayout.handleOp(op);
    }


    @Subscribe(tags = {@Tag("op_media_function_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleOpByMediaFunctionLayout(Op op) {
        mBinding.mediaFunctionLayout.handleOp(op);
    }

    @Subscribe(tags = {@Tag("op_media_timeline_track_layout")}, thread = EventThread.MAIN_THREAD)
    public void handleOpByMediaTimelineTrackLayout(Op op) {
        mBinding.mediaTimelineTrackLayout.handleOp(op);
    }

    //endregion

    /**
     * 视频导出显示的弹窗
     */
    private void showCompileDialog() {
        // A new dialog is built on every compile start, replacing the previous reference. The
        // progress bar and text are looked up after show(), and onCompileProgress writes to them.
        String coverImagePath = mViewModel.getSaveCoverPath();
        compileDialog = new CompileDialog(this);
        compileDialog.show();
        ImageView ivCover = compileDialog.findViewById(R.id.iv_cover);
        // The cover is drawn only when the view model holds a non-empty saved cover path. The
        // close icon asks the view model to stop compiling.
        if (!TextUtils.isEmpty(coverImagePath)) {
            GlideUtils.INSTANCE.loadMediaCover(ivCover, coverImagePath);
        }
        ImageView ivClose = compileDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> mViewModel.stopCompileVideo());
        compileProgressBar = compileDialog.findViewById(R.id.progress_bar);
        compileProgressText = compileDialog.findViewById(R.id.tv_progress);
    }

    /**
     * 保存草稿并交给模板导出处理
     */
    private void toExportTemplate() {
        // A non-null localDraftData leads to a three-button dialog; otherwise the draft is saved
        // and handed off directly. Every path saves before it checks enableSaveDraft, so a failed
        // check leaves the draft saved and the screen open with a toast.
        DraftData localDraftData = DraftManager.getInstance().isCloudDraftAndExistTheSameDraftByProjectId(this);
        if (localDraftData != null) {// 云端草稿
            Log.i(TAG, "onBackPressed: isProject:");
            new AlertDialog.Builder(this)
                    .setTitle("云端草稿")
                    .setMessage("保存前，是否覆盖原本地草稿")
                    .setPositiveButton("确定覆盖本地草稿", (dialogInterface, i) -> {
                        // The local copy is overwritten only after enableSaveDraft passes. The
                        // deep-edit listener, if set, then gets a weak reference to this activity,
                        // so it does not hold the finishing activity strongly, and the screen
                        // finishes.
                        mBinding.mediaFunctionLayout.dismissView();
                        mViewModel.saveDraft();
                        isSavedOperation = true;
                        if (!DraftManager.getInstance().enableSaveDraft()) {
                            ToastUtils.showLong("由于未完成特效资源的下载完成，建议退出后再重新");
                            return;
                        }
                        //覆盖之前的本地草稿
                        DraftManager.getInstance().overrideLocalDraft(localDraftData);
                        if (SimpleOptions.getInstance().getDeepEditLister() != null) {
                            //返回当前的Activity
                            WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
                            SimpleOptions.getInstance().getDeepEditLister().onTemplateHandle(activityWeakReference);
                        }
                        finish();
                    }).setNegativeButton("保存当前草稿，直接退出", (dialogInterface, i) -> {
                // This is the same as the overwrite button except that the local draft is left as
                // it is.
                mBinding.mediaFunctionLayout.dismissView();
                mViewModel.saveDraft();
                isSavedOperation = true;
                if (!DraftManager.getInstance().enableSaveDraft()) {
                    ToastUtils.showLong("由于未完成特效资源的下载完成，建议退出后再重新");
                    return;
                }
                if (SimpleOptions.getInstance().getDeepEditLister() != null) {
                    //返回当前的Activity
                    WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
                    SimpleOptions.getInstance().getDeepEditLister().onTemplateHandle(activityWeakReference);
                }
                finish();
            }).setNeutralButton("备份为新的本地草稿", (dialogInterface, i) -> {
                //另存为草稿弹窗
                OperatorDraftPop commonDraftPop = OperatorDraftPop.create(this, "输入新的草稿名", new OperatorDraftPop.EventListener() {
                    @Override
                    public void onConfirm(String name) {
                        // A new name must be non-empty and must not contain a slash. The
                        // listener's onRenameCallback decides whether the name is accepted: only
                        // onSuccess saves and hands off, and onFail just shows a toast. With no
                        // listener set, a valid name does nothing.
                        if (TextUtils.isEmpty(name) || name.contains("/")) {
                            ToastUtils.showLong(getString(R.string.rename_error));
                            return;
                        }
                        if (SimpleOptions.getInstance().getDeepEditLister() != null) {
                            SimpleOptions.getInstance().getDeepEditLister().onRenameCallback(name, new IRenameCallback() {
                                @Override
                                public void onSuccess() {
                                    mBinding.mediaFunctionLayout.dismissView();
                                    mViewModel.saveDraft();
                                    isSavedOperation = true;
                                    if (!DraftManager.getInstance().enableSaveDraft()) {
                                        ToastUtils.showLong("由于未完成特效资源的下载完成，建议退出后再重新");
                                        return;
                                    }
                                    if (SimpleOptions.getInstance().getDeepEditLister() != null) {
                                        //返回当前的Activity
                                        WeakReference<Activity> activityWeakReference = new WeakReference<>(DraftDeepEditActivity.this);
                                        SimpleOptions.getInstance().getDeepEditLister().onTemplateHandle(activityWeakReference);
                                    }
                                    DraftDeepEditActivity.this.finish();
                                }

                                @Override
                                public void onProgress() {
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showLong("该命名已经有在后台有命名");
                                }
                            });
                        }
                    }
                });
                commonDraftPop.show(DraftManager.getInstance().getCurrentDraftName());
                dismiss();
            }).show();
        } else {
            // The same save, check and hand-off sequence as the dialog buttons, without asking the
            // user.
            mBinding.mediaFunctionLayout.dismissView();
            mViewModel.saveDraft();
            isSavedOperation = true;
            if (!DraftManager.getInstance().enableSaveDraft()) {
                ToastUtils.showLong("由于未完成特效资源的下载完成，建议退出编辑后再重新进入");
                return;
            }
            if (SimpleOptions.getInstance().getDeepEditLister() != null) {
                //返回当前的Activity
                WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
                SimpleOptions.getInstance().getDeepEditLister().onTemplateHandle(activityWeakReference);
            }
            finish();
        }
    }

    /**
     * 进行视频导出的操作。
     */
    private void compileVideo() {
        // Starts an export without a cover by passing an empty string. onClick uses this when
        // COMPILE_VIDEO_ADD_COVER is off.
        mViewModel.compileVideo("");
    }

    @Override
    public void onClick(View v) {
        // The default cover is saved before either export path.
        int id = v.getId();
        if (id == R.id.tv_export_video) {
            mViewModel.saveDefaultCover();
            // With the cover option on, nothing compiles here. The click is tracked with source
            // JSmb when getDeepEditCreateFromSimple is true for the project and StartCreate
            // otherwise; then the draft is saved, onCompileVideoPreHandle receives request code
            // 14, and the screen finishes.
            if (FunctionControlConstants.COMPILE_VIDEO_ADD_COVER) {
                if (AftTimelineFromNewDraftManager.INSTANCE.getAftTrackLister() != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (AftTimelineFromNewDraftManager.INSTANCE.getDeepEditCreateFromSimple(mViewModel.getProjectId())) {
                        map.put("source", "JSmb");
                    } else {
                        map.put("source", "StartCreate");
                    }
                    AftTimelineFromNewDraftManager.INSTANCE.getAftTrackLister().track("czmk_jjy_sdbj_click_DaoChu", map);
                }
                AftTimelineFromNewDraftManager.INSTANCE.saveDraft(mViewModel.getProjectId(),null);
                mViewModel.onCompileVideoPreHandle(this, 14);
                isSavedOperation = true;
                finish();
            } else {
                // With the cover option off, compiling starts in place, and the compile callbacks
                // show its progress in the dialog.
                compileVideo();
            }
        } else if (id == R.id.tv_export_template) {
            //保存默认封面
            mViewModel.saveDefaultCover();
            toExportTemplate();
        } else if (id == R.id.iv_back_pressed) {
            // The back icon follows the same path as the system back button.
            onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus gain, so addOnSoftKeyboardVisibility can be called many times
        // during the activity's life.
        if (hasFocus) {
            mBinding.mediaFunctionLayout.addOnSoftKeyboardVisibility();
        }
    }
}
