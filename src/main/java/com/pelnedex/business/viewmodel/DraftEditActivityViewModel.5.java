package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import com.pelnedex.business.PreviewVideoActivity;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.ui.widget.CommonConfirmDialog;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    public long saveCurrentTime = -1;
    /**
     * 编辑模式，default：默认，无任何选中片段
     */
    private String mShowingMode = "default";
    /**
     * Null means no main clip is selected, and selection-based actions return early.
     */
    private MeicamVideoClip mSelectMainVideoClip = null;
    Activity mActivity;
    EditorEngine editorEngine;
    private NvsLiveWindowExt mLiveWindow;
    private MeicamTimeline mMeicamTimeline;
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

}
