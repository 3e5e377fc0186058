package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import androidx.lifecycle.MutableLiveData;
import com.pelnedex.business.bean.backup.OperateData;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.RatioOp;
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager;
import com.pelnedex.business.utils.ConvertFileManager;
import com.pelnedex.business.widget.backup.OperateManager;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.ImageUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.ExtraMaterialMediaData;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.PipClipUIBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    EditorEngine editorEngine;
    Activity mActivity;
    private int mFromPage;
    private String mSaveCoverPath; //保存草稿的封面图片
    private String defaultCoverPath; //默认封面图片
    private NvsLiveWindowExt mLiveWindow;
    private String mShowingMode = "default";
    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamTimeline mMeicamTimeline;
    private BaseClipUIBean mSelectChildClipUIBean = null;
    private boolean isNeedInitCloseVoice = false;
    private OperateManager mOperateManager;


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


    public MutableLiveData<Pair<Boolean, Boolean>> updateOperatorLiveData = new MutableLiveData<>();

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

    private ConvertFileManager mConvertFileManager;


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
}
