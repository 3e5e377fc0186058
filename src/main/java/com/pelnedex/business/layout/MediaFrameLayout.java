/*
 * Hosts the editing preview: it inflates a layout holding a live window, a video transform view,
 * an effect operator box, a mask zoom view, a playback control bar and four reference lines, and
 * binds them to a MediaFrameLayoutViewModel obtained from the hosting context. Touch listeners
 * turn gestures into view-model operations, remember a label in operateTag, and on touch up ask
 * the view model to save an operation under that label. LiveData observers push state back into
 * the views: play state, time text, key-frame buttons, which box matches the current selection,
 * mask editing and reference-line geometry. The context must be both a ViewModelStoreOwner and a
 * LifecycleOwner. initLiveWindow must run before setLiveWindow, initReferLine or mask editing can
 * use the live window.
 */
package com.pelnedex.business.layout;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelnedex.business.bean.function.OperationBoxInfo;
import com.pelnedex.business.bean.function.VideoTransformInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.MaskRq;
import com.pelnedex.business.bean.require.PlayStatusRq;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.interf.OnMiddleOperationListener;
import com.pelnedex.business.view.NewVideoTransformView;
import com.pelnedex.business.view.OperationBox;
import com.pelnedex.business.viewmodel.MediaFrameLayoutViewModel;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.business.R;
import com.sdk.business.databinding.MediaFrameLayoutBinding;
import com.sdk.common.ui.widget.ConfirmDialog;
import com.sdk.meishesdk.bean.MaskParam;
import com.sdk.meishesdk.bean.NvMaskModel;
import com.sdk.meishesdk.bean.Transform;
import com.sdk.meishesdk.view.MaskZoomView;

import java.util.List;

import kotlin.Unit;

/**
 * Compound view; the type parameter T is not used by any member shown here.
 */
public class MediaFrameLayout<T> extends RelativeLayout {
    private static final String TAG = "MediaFrameLayout";

    protected boolean isInitView = false;
    private Context mContext;
    private MediaFrameLayoutBinding binding;
    /**
     * ViewModelProvider returns one instance per owner and class, so other views created with the
     * same context get this same view model and its LiveData.
     */
    MediaFrameLayoutViewModel mViewModel;

    /**
     * Stays null until initLiveWindow runs; initReferLine and setLiveWindow check for that, while
     * the gesture and mask paths pass or read it directly.
     */
    private NvsLiveWindowExt liveWindow = null;

    /**
     * Label for the undoable step of the current gesture, shared by both touch listeners; the
     * operator box clears it on touch down and only saves on touch up when it is non-empty.
     */
    private String operateTag = "";
    private IMediaLayoutCallback mCallback;

    public MediaFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public MediaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public MediaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MediaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters: the binding must exist before the observers are registered, because observing
     * with an active lifecycle can deliver a pending value at once and every observer touches
     * binding views.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = MediaFrameLayoutBinding.inflate(layoutInflater);
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both casts throw ClassCastException unless the context itself implements the owner
        // interfaces; a wrapped context fails here.
        mViewModel = new ViewModelProvider(((ViewModelStoreOwner) mContext)).get(MediaFrameLayoutViewModel.class);
        initLiveData();
        initView();

    }

    private void initLiveData() {
        setPlayStatusLiveData();
        setSeekLiveData();
        // The key-frame observer is only registered when key-frame editing is enabled, so with the
        // flag off the key-frame buttons never get state from the view model.
        if (FunctionControlConstants.ALLOW_EDIT_KEY_FRAME) {
            setKeyFrameLiveData();
        }
        setTimeTextLiveData();
        setVideoOperationLiveData();
        setUpdateBoxPipTransformLiveData();//子片段变换
        setMaskEditLiveData();
        setReferLineLiveData();
    }

    /**
     * Listeners only; the live window is created separately by initLiveWindow.
     */
    private void initView() {
        initVideoOperationView();
        initEditOperatorBox();
        initVideoTransformView();
        // Reference lines start hidden and are only shown by onShowRefer during a drag.
        hideReferLine();
    }

    /**
     * Calling this twice adds a second live window to rlMain and replaces the field, leaving the
     * first one in the layout.
     */
    public void initLiveWindow() {
        liveWindow = new NvsLiveWindowExt(getContext());
        // Both -1 values equal MATCH_PARENT, so the live window fills rlMain.
        binding.rlMain.addView(liveWindow, -1, -1);
        liveWindow.setFillMode(1);
        // 24 / 255 ≈ 0.094 for each channel, giving an even dark grey behind the video.
        final float liveWindowBackgroundColorRGB = 24f / 255f;
        liveWindow.setBackgroundColor(liveWindowBackgroundColorRGB, liveWindowBackgroundColorRGB, liveWindowBackgroundColorRGB);
        // A zero margin means the y shifts in onTranslate, onRotationAndScale and the mask loader
        // subtract nothing until the view model changes it.
        mViewModel.setLiveWindowMarginTop(0);
    }

    private void initVideoTransformView() {
        Log.i(TAG, "initPipTransformView: ");
        binding.videoTransformView.setOnPipTouchListener(new NewVideoTransformView.OnPipTouchEventListener() {
            // Set by any scale, rotate or drag that changed something and cleared on touch up, so
            // touch up can tell a tap from an edit.
            private boolean mTransformFxChanged;

            @Override
            public void onTouchDown(PointF curPoint) {
                // Touching the video stops playback, the same request the play button sends with
                // false.
                mViewModel.setPlayVideoOp(false);
            }

            @Override
            public void onScaleAndRotate(float scaleFactor, float rotate) {
                Log.i(TAG, "onScaleAndRotate: :" + scaleFactor + " degree:" + rotate);
                // Float.MAX_VALUE is treated as no rotation; for example (1f, MAX_VALUE) becomes
                // (1f, 0) and returns below without marking a change, so that gesture still counts
                // as a tap.
                if (rotate == Float.MAX_VALUE) {
                    rotate = 0;
                }
                if (scaleFactor == 1f && rotate == 0) {
                    return;
                }
                mViewModel.changeVideoScaleAndRotateOp(scaleFactor, rotate);
                // The box is rebuilt from the view model after each step rather than adjusted
                // locally, so the view always reflects what was applied.
                VideoTransformInfo InfoInfo = mViewModel.openVideoTransformInfoWithShow();
                binding.videoTransformView.update(InfoInfo);
                boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
                binding.videoTransformView.changeBoxVisibility(isBoxVisible);
                // The rotate tag is stored even if a later drag replaces it; only the last gesture
                // type names the saved step.
                operateTag = mViewModel.getOperatorRotateTag();
                mTransformFxChanged = true;
            }

            @Override
            public void onAbsoluteRotate(float degree) {
            }

            @Override
            public void onDrag(boolean isTranslate, PointF lastPointF, PointF newPointF) {
                // A zero-length move is dropped so it neither changes the clip nor marks the
                // gesture as an edit.
                if (lastPointF.equals(newPointF.x, newPointF.y)) {
                    return;
                }

                if (isTranslate) {
                    mViewModel.changeVideoTranslationOp(lastPointF, newPointF);
                }

                // Runs even when isTranslate is false, so the box is refreshed and the gesture
                // still counts as an edit with the translation tag.
                VideoTransformInfo pipInfo = mViewModel.openVideoTransformInfoWithShow();
                binding.videoTransformView.update(pipInfo);
                boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
                binding.videoTransformView.changeBoxVisibility(isBoxVisible);

                operateTag = mViewModel.getOperatorTranslationTag();
                mTransformFxChanged = true;
            }

            @Override
            public void onTouchUp(PointF curPoint) {
                Log.i(TAG, "onTouchUp: mTransformFxChanged：" + mTransformFxChanged);
                // After an edit, the child clip is reselected if one was selected, the time
                // position refreshed and one save recorded for the whole gesture.
                if (mTransformFxChanged) {
                    if (mViewModel.isChildSelect()) {
                        mViewModel.setSelectChildClipOp();
                    }
                    mViewModel.setUpdateCurrentTimePositionOp();
                    mViewModel.setSaveOperationOp(operateTag);
                } else {
                    // With no edit, the touch is a tap: the view model hit-tests each candidate's
                    // corners with this callback, using raw corner points without the live-window
                    // transform the effect box applies.
                    mViewModel.setSelectOperatorBoxByClick(curPoint, new MediaFrameLayoutViewModel.IGetViewData() {
                        @Override
                        public boolean insideOperationBox(List<PointF> cornerPointList, int x, int y) {
                            Log.i(TAG, "insideOperationBox: xPos:" + x);
                            Log.i(TAG, "insideOperationBox: yPos:" + y);
                            boolean isOk = binding.videoTransformView.insideOperationBox(cornerPointList, x, y);
                            Log.i(TAG, "insideOperationBox: isOk:"+isOk);
                            return isOk;
                        }
                    });
                }
                // Reset in both branches so the next gesture starts as a tap.
                mTransformFxChanged = false;
            }
        });
    }

    private void initEditOperatorBox() {
        binding.effectOperatorBox.setOperationListener(new OperationBox.OperationListener() {

            @Override
            public boolean onTouchDown(PointF pointF) {
                // Corner points are mapped through transformCoordinates with the live window
                // before the hit test, so they match this box's screen space.
                mViewModel.setSelectOperatorBoxByClick(pointF, new MediaFrameLayoutViewModel.IGetViewData() {
                    @Override
                    public boolean insideOperationBox(List<PointF> cornerPointList, int x, int y) {
                        return binding.effectOperatorBox.insideOperationBox(mViewModel.transformCoordinates(cornerPointList, liveWindow), x, y);
                    }
                });
                // Cleared so a touch with no move or rotate leaves the tag empty and onTouchUp
                // skips the save.
                operateTag = "";
                return super.onTouchDown(pointF);
            }

            @Override
            public boolean onTouchUp(PointF pointF) {
                //隐藏参考线
                hideReferLine();
                // This saves only when a gesture since touch down set operateTag; the tag is
                // cleared on touch down.
                mViewModel.setSelectChildClipOp();
                mViewModel.setUpdateCurrentTimePositionOp();
                Log.i(TAG, "onTouchUp: operateTag:" + operateTag);
                if (!TextUtils.isEmpty(operateTag)) {
                    mViewModel.setSaveOperationOp(operateTag);
                }
                return super.onTouchUp(pointF);
            }

            @Override
            public void onClickOther(boolean insideBox, PointF pointF) {
            }

            // Only caption and compound caption react; for captions false is sent and only while
            // the box is visible, and compound caption editing is gated by its feature flag.
            @Override
            public void onDoubleClickBox(int index) {
                if (mViewModel.getEditType().equals("caption")) {
                    if (binding.effectOperatorBox.isVisible()) {
                        mViewModel.setShowCaptionEditViewOp(false);
                    }
                } else if (mViewModel.getEditType().equals("compound_caption")) {
                    if (FunctionControlConstants.ALLOW_MODIFY_COMPOUND_CAPTION_STYLE) {
                        mViewModel.setShowCompoundCaptionEditViewOp(index);
                    }
                }
            }

            @Override
            public void onClickBoxOutside() {
                resetFxEditMode();
                mViewModel.setUnSelectChildClipOp();
            }

            @Override
            public void onClickCorner(int index, PointF pointF) {
                super.onClickCorner(index, pointF);
                // Only corners 2 and 3 act, each for certain edit types; any other index does
                // nothing beyond the base call.
                switch (index) {
                    case 2:
                        //删除
                        if (mViewModel.getEditType().equals("sticker") ||
                                mViewModel.getEditType().equals("caption") ||
                                mViewModel.getEditType().equals("compound_caption")) {
                            deleteChildTipsDialog();
                        }
                        break;
                    // Flip applies to stickers only; captions ignore this corner.
                    case 3:
                        //镜像
                        if (mViewModel.getEditType().equals("sticker")) {
                            mViewModel.setHorizontalFlipOp();
                        }
                        break;
                }
            }


            // Drives reference-line visibility from the box's snapping flags; onTouchUp hides the
            // lines again.
            @Override
            public void onShowRefer(boolean xAdsorption, boolean yAdsorption) {
                super.onShowRefer(xAdsorption, yAdsorption);
                showReferLine(xAdsorption, yAdsorption);
            }

            @Override
            public void onTranslate(boolean isTranslate, PointF lastPointF, PointF newPointF, PointF newCenterPointF) {
                super.onTranslate(isTranslate, lastPointF, newPointF, newCenterPointF);
                // The centre is shifted up by the live window's top margin so the view model gets
                // live-window coordinates; the passed object is modified in place.
                newCenterPointF.y = newCenterPointF.y - mViewModel.getLiveWindowMarginTop();
                // The video and live-window sizes here only feed the log lines.
                PointF pointF = mViewModel.getVideoSize();
                int videoWidth = (int) pointF.x;
                int videoHeight = (int) pointF.y;
                Log.i(TAG, "onTranslate: newCenterPointF：" + newCenterPointF.x + " " + newCenterPointF.y);
                Log.i(TAG, "onTranslate: lineWIndow:" + liveWindow.getWidth() / 2 + " " + liveWindow.getHeight() / 2);
                Log.i(TAG, "onTranslate: view linWindow :" + videoWidth / 2 + " " + videoHeight / 2);
                OperationBoxInfo newBoxInfo = mViewModel.dealFxTranslation(isTranslate, lastPointF, newPointF, newCenterPointF, liveWindow);

                binding.effectOperatorBox.update(newBoxInfo);
                boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
                binding.effectOperatorBox.changeBoxVisibility(isBoxVisible);
                // An edit type outside the three cases leaves nameTag empty, but the tag keeps its
                // prefix, so onTouchUp still saves.
                String nameTag = "";
                switch (mViewModel.getEditType()) {
                    case "caption":
                        nameTag = getContext().getString(R.string.caption);
                        break;
                    case "compound_caption":
                        nameTag = getContext().getString(R.string.compound_caption);
                        break;
                    case "sticker":
                        nameTag = getContext().getString(R.string.sticker);
                        break;
                }
                operateTag = "移动" + nameTag;
            }

            // Scaling without rotation is left to the base class; it sets no tag, so it alone does
            // not cause a save.
            @Override
            public boolean onScale(float scaleX, float scaleY, PointF isAdsorption) {
                return super.onScale(scaleX, scaleY, isAdsorption);
            }

            @Override
            public void onRotationAndScale(float scaleFactor, float rotate, PointF newCenterPointF) {
                super.onRotationAndScale(scaleFactor, rotate, newCenterPointF);
                Log.i(TAG, "onRotationAndScale: rotate:" + rotate + " scaleFactor:" + scaleFactor);
                newCenterPointF.y = newCenterPointF.y - mViewModel.getLiveWindowMarginTop();
                // Uses the box's current corners so scale and rotate apply relative to the box as
                // drawn, after the same margin shift as a translate.
                OperationBoxInfo newBoxInfo = mViewModel.dealFxScaleAndRotate(scaleFactor, newCenterPointF, rotate, binding.effectOperatorBox.getBoxInfo().getCornerPointList(), liveWindow);
                binding.effectOperatorBox.update(newBoxInfo);
                boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
                binding.effectOperatorBox.changeBoxVisibility(isBoxVisible);
                String nameTag = "";
                if (mViewModel.getEditType().equals("caption")) {
                    nameTag = getContext().getString(R.string.caption);
                } else if (mViewModel.getEditType().equals("compound_caption")) {
                    nameTag = getContext().getString(R.string.compound_caption);
                } else if (mViewModel.getEditType().equals("sticker")) {
                    nameTag = getContext().getString(R.string.sticker);
                }
                // Same naming rule as onTranslate, with the scale-and-rotate prefix instead.
                operateTag = "缩放和旋转" + nameTag;
            }
        });
    }

    private void initVideoOperationView() {
        binding.videoOperationView.setOnMiddleOperationClickListener(new OnMiddleOperationListener() {
            @Override
            public boolean isPlaying() {
                // The request result is cast and unboxed, so it must be a non-null Boolean or this
                // throws.
                return (boolean) mViewModel.getRq(new PlayStatusRq(0));
            }

            @Override
            public void onPlayEventCallback(boolean isPlay) {
                mViewModel.setPlayVideoOp(isPlay);
            }

            @Override
            public void onCancelEventCallback() {
                mViewModel.setCancelEventCallbackOp();
            }

            @Override
            public void onRecoverEventCallback() {
                mViewModel.setRecoverEventCallbackOp();
            }

            @Override
            public void onZoomEventCallback() {
                mViewModel.setFullScreenOp();
            }

            @Override
            public boolean isCanAddOperatorKeyFrame() {
                Log.i(TAG, "isCanAddOperatorKeyFrame: ");
                // Same Boolean cast rule; the request numbers come from KeyFrameRq and are passed
                // unchanged.
                boolean isAdd = (boolean) mViewModel.getRq(new KeyFrameRq(0));
                return isAdd;
            }

            @Override
            public boolean isCanShowKeyFrameCurveButton() {
                boolean isCanShow = (boolean) mViewModel.getRq(new KeyFrameRq(2));
                return isCanShow;
            }

            @Override
            public void onSetKeyFrameCurveEventCallback() {
                Log.i(TAG, " onSetKeyFrameCurveEventCallback: ");
                mViewModel.setKeyFrameCurveSelectViewSv();
            }

            @Override
            public void onOperatorKeyFrameEventCallback(boolean isOperatorKeyFrame) {
                Log.i(TAG, " onOperatorKeyFrameEventCallback: ");
                mViewModel.setKeyFrameOp(isOperatorKeyFrame);
            }
        });
    }

    /**
     * Does nothing until initLiveWindow has created the window.
     */
    public void setLiveWindow() {
        if (liveWindow != null) {
            mViewModel.setLiveWindowOp(liveWindow);
        }
    }

    /**
     * Skips silently without a live window; the next showReferLineViewLiveData event retries.
     */
    public void initReferLine() {
        if(liveWindow==null){
            return;
        }

        PointF pointF = mViewModel.getVideoSize();
        int videoWidth = (int) pointF.x;
        int videoHeight = (int) pointF.y;
        int lineWidth = liveWindow.getWidth();
        int lineHight = liveWindow.getHeight();

        Log.i(TAG, "initReferLine: viewWidth:" + lineWidth);
        Log.i(TAG, "initReferLine: viewHeight:" + lineHight);
        Log.i(TAG, "initReferLine: videoWidth:" + videoWidth);
        Log.i(TAG, "initReferLine: videoHeight:" + videoHeight);

        //x
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.leftReferLine.getLayoutParams();
        // Left line sits 10 px inside the video's left edge. Example: window 1080, video 960 gives
        // (1080 - 960) / 2 + 10 = 70, and width 960 / 6 = 160; integer division drops remainders.
        layoutParams1.setMargins((lineWidth - videoWidth) / 2 + 10, 0, 0, 0);
        // Horizontal lines are a sixth of the video width; the right line mirrors this with a
        // right margin.
        layoutParams1.width = videoWidth / 6;
        binding.leftReferLine.setLayoutParams(layoutParams1);


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.rightReferLine.getLayoutParams();
        layoutParams2.setMargins(0, 0, (lineWidth - videoWidth) / 2 + 10, 0);
        layoutParams2.width = videoWidth / 6;
        binding.rightReferLine.setLayoutParams(layoutParams2);

        //y
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.topReferLine.getLayoutParams();
        // Vertical lines use an eighth of the video height. Example: window 1500, video 1200 gives
        // top margin (1500 - 1200) / 2 + 10 = 160 and height 1200 / 8 = 150.
        layoutParams3.setMargins(0, (lineHight - videoHeight) / 2 + 10, 0, 0);
        layoutParams3.height = videoHeight / 8;
        binding.topReferLine.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.bottomReferLine.getLayoutParams();
        layoutParams4.setMargins(0, 0, 0, (lineHight - videoHeight) / 2 + 10);
        layoutParams4.height = videoHeight / 8;
        binding.bottomReferLine.setLayoutParams(layoutParams4);

    }

    /**
     * x shows the left and right lines, y the top and bottom lines; both may be on at once.
     */
    public void showReferLine(boolean x, boolean y) {
        // Hiding all four first means an axis no longer snapped loses its lines on the next call.
        hideReferLine();
        if (x) {
            binding.leftReferLine.setVisibility(VISIBLE);
            binding.rightReferLine.setVisibility(VISIBLE);
        }
        if (y) {
            binding.topReferLine.setVisibility(VISIBLE);
            binding.bottomReferLine.setVisibility(VISIBLE);
        }
    }

    public void hideReferLine() {
        binding.topReferLine.setVisibility(GONE);
        binding.bottomReferLine.setVisibility(GONE);
        binding.leftReferLine.setVisibility(GONE);
        binding.rightReferLine.setVisibility(GONE);
    }

    /**
     * The play bar follows the view model, so play state changed elsewhere updates the button too.
     */
    private void setPlayStatusLiveData() {
        mViewModel.playStatusLiveData.observe(((LifecycleOwner) getContext()), isPlay -> {
            binding.videoOperationView.updateViewState(isPlay);
        });
    }

    /**
     * Mask editing takes over the preview: both transform and operator boxes are hidden while the
     * mask view is shown.
     */
    private void setMaskEditLiveData() {
        mViewModel.showMaskEditViewLiveData.observe(((LifecycleOwner) getContext()), isShow -> {
            if (isShow) {
                hideVideoTransform();
                hideOperatorBox();
                binding.maskZoomView.setVisibility(VISIBLE);
                // The request number is passed to MaskRq unchanged.
                MaskParam maskParams = (MaskParam) mViewModel.getRq(new MaskRq(1));
                // On null the mask view stays visible but nothing is loaded and no listener is
                // set.
                if (maskParams == null) {
                    return;
                }
                NvMaskModel maskModel = maskParams.getMaskModel();
                int trackIndex = maskParams.getTrackIndex();
                int clipIndex = maskParams.getClipIndex();
                Transform clipTransform = maskParams.getTransform();
                int videoWidth = maskParams.getVideoWidth();
                int videoHeight = maskParams.getVideoHeight();
                NvsVideoResolution timelineVideoProperty = (NvsVideoResolution) mViewModel.getRq(new BaseMainTrackRq(6));
                // Needs the live window created; its size and top margin let the mask view map
                // clip coordinates onto the screen.
                binding.maskZoomView.loadMaskModel(maskModel, trackIndex, clipIndex, videoWidth, videoHeight, liveWindow.getWidth(), liveWindow.getHeight(), timelineVideoProperty, clipTransform, (int) mViewModel.getLiveWindowMarginTop());
                // A new listener replaces the old one each time the mask view is shown.
                binding.maskZoomView.setMaskOperateListener(new MaskZoomView.MaskOperateListener() {
                    @Override
                    public void onOperate(int trackIndex, int clipIndex) {
                        mViewModel.updateMaskDataOp(trackIndex, clipIndex);
                    }

                    @Override
                    public void onTouchUp() {
                        mViewModel.setSaveOperationOp("设置蒙版样式");
                    }
                });
            } else {
                binding.maskZoomView.setVisibility(GONE);
                // The main transform box is restored only when the main track is selected;
                // otherwise both boxes stay hidden until the next selection update.
                if (mViewModel.isMainSelect()) {
                    showVideoTransform();
                    selectMainTransformBox();
                    hideOperatorBox();
                }
            }
        });
    }


    /**
     * The first lambda is the decline button and only dismisses; the second deletes.
     */
    private void deleteChildTipsDialog() {
        new ConfirmDialog(mContext, "是否删除该素材", "否", "是", dialog -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        }, dialog -> {
            // Deletion goes first, then edit mode closes so no box points at the removed clip,
            // then the time position refreshes.
            mViewModel.setDelectChildClipOp();
            closeFxEditMode();
            mViewModel.setUpdateCurrentTimePositionOp();
            dialog.dismiss();
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * The value is (edit type, selected, main); null closes every edit mode. The first matching
     * branch wins: default, then video or image, then main, then other effect types.
     */
    private void setUpdateBoxPipTransformLiveData() {
        mViewModel.updateBoxOrVideoTransformLiveData.observe(((LifecycleOwner) getContext()), oper -> {
            if (oper == null) {
                closeFxEditMode();
                return;
            }
            String editType = oper.getFirst();
            boolean isSelect = oper.getSecond();
            boolean isMain = oper.getThird();
            // Video and image both use the transform view instead of the operator box.
            boolean isPipSelector = false;
            if (!TextUtils.isEmpty(editType) && editType.equals("video")) {
                isPipSelector = true;
            } else if (editType.equals("image")) {
                isPipSelector = true;
            }

            Log.i(TAG, "setUpdateBoxPipTransformLiveData: " + editType + " isPip:" + isPipSelector + " isSelect:" + isSelect);
            if (editType.equals("default")) {
                //无选中任何素材时，显示主轨Box
                hideOperatorBox();
                showVideoTransform();
                if (isMain) {
                    selectMainTransformBox();
                }
            } else if (isPipSelector) {
                //画中画
                if (binding.maskZoomView.getVisibility() == VISIBLE) {
                    // While a mask is being edited a video or image update is ignored, so the mask
                    // view keeps the screen.
                    return;
                }
                // Hide then show clears the transform view's info through update(null) before a
                // box is selected.
                hideVideoTransform();
                showVideoTransform();
                if (isSelect) {
                    selectPipTransformBox();
                }
                // When both flags are set the main box is selected last and is the one left
                // showing.
                if (isMain) {
                    selectMainTransformBox();
                }

                hideOperatorBox();
            } else if (isMain) {
                hideOperatorBox();
                showVideoTransform();
                selectMainTransformBox();
            } else {
                // The operator box is shown empty and only filled when the item is selected.
                showOperatorBox();
                hideVideoTransform();
                if (isSelect) {
                    selectEffectOperatorBox(editType);
                }
            }

        });
    }


    private void setVideoOperationLiveData() {
        mViewModel.updateVideoOperationLiveData.observe(((LifecycleOwner) getContext()), isCanSet -> {

        });
    }


    private void setTimeTextLiveData() {
        mViewModel.timeTextLiveData.observe(((LifecycleOwner) getContext()), time -> {
            // The emitted value is ignored; the text is read again from the view model.
            String timeLineState = mViewModel.getCurrentTime();
            binding.videoOperationView.setTime(timeLineState);
        });
    }

    private void setSeekLiveData() {
        mViewModel.playSeekLiveData.observe(((LifecycleOwner) getContext()), longValue -> {
            // Visibility is checked at the sought position, not the current one.
            boolean isBoxVisibility = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible(longValue);
            Log.i(TAG, "initLiveData: isBoxVisible:" + isBoxVisibility);
            // Main track, video and image selections use the transform view; every other edit type
            // uses the operator box.
            if (mViewModel.isMainSelect() || mViewModel.getEditType().equals("video") || mViewModel.getEditType().equals("image")) {
                Log.i(TAG, " setSeekLiveData: mViewModel.hasKeyFrame():" + mViewModel.hasKeyFrame());
                // Box contents are rebuilt only when visible and key frames exist; otherwise only
                // visibility changes.
                if (isBoxVisibility && mViewModel.hasKeyFrame()) {
                    VideoTransformInfo videoTransformInfo = mViewModel.openVideoTransformInfoWithShow();
                    binding.videoTransformView.update(videoTransformInfo);
                }
                binding.videoTransformView.changeBoxVisibility(isBoxVisibility);
            } else {
                if (isBoxVisibility && mViewModel.hasKeyFrame()) {
                    OperationBoxInfo boxInfo = mViewModel.openOperationBoxInfoWithShow(mViewModel.getEditType(), true, liveWindow);
                    binding.effectOperatorBox.update(boxInfo);
                }
                binding.effectOperatorBox.changeBoxVisibility(isBoxVisibility);
            }
        });
    }

    /**
     * Unpacks (show key-frame view, need add key frame, show curve button) into the play bar.
     */
    private void setKeyFrameLiveData() {
        mViewModel.updateKeyFrameLiveData.observe(((LifecycleOwner) getContext()), triple -> {
            boolean isShowKeyFrameView = triple.getFirst();
            boolean isNeedAddKeyFrame = triple.getSecond();
            boolean isCanShowSetKeyFrameCurveButton = triple.getThird();
            binding.videoOperationView.updateKeyFrameState(isShowKeyFrameView, isNeedAddKeyFrame, isCanShowSetKeyFrameCurveButton);
        });
    }

    /**
     * The emitted value is ignored; each event recomputes line geometry from current sizes.
     */
    private void setReferLineLiveData() {
        mViewModel.showReferLineViewLiveData.observe(((LifecycleOwner) getContext()), isTrue -> {
            initReferLine();
        });
    }


    private void showVideoTransform() {
        binding.videoTransformView.setVisibility(VISIBLE);
    }

    /**
     * Loads the picture-in-picture transform, unlike selectMainTransformBox which loads the
     * main-track one; both then apply the same visibility check.
     */
    private void selectPipTransformBox() {
        VideoTransformInfo pipInfo = mViewModel.openPipTransformInfoWithShow();
        binding.videoTransformView.update(pipInfo);
        boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
        binding.videoTransformView.changeBoxVisibility(isBoxVisible);
    }

    private void selectMainTransformBox() {
        VideoTransformInfo mainVideoInfo = mViewModel.openMainVideoTransformInfoWithShow();
        binding.videoTransformView.update(mainVideoInfo);
        boolean isBoxVisible = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
        Log.i(TAG, " selectMainTransformBox: isBoxVisible:" + isBoxVisible);
        binding.videoTransformView.changeBoxVisibility(isBoxVisible);
    }


    private void hideVideoTransform() {
        Log.i(TAG, "hidePipTransform: ");
        binding.videoTransformView.setVisibility(GONE);
        // Clearing the info keeps a stale box from reappearing on the next show.
        binding.videoTransformView.update(null);
    }

    private void showOperatorBox() {
        binding.effectOperatorBox.setVisibility(VISIBLE);
        // Shown empty; a later selectEffectOperatorBox or onTranslate supplies the box.
        binding.effectOperatorBox.update(null);
    }


    /**
     * The live window is passed so the view model can map the effect's box into screen space.
     */
    private void selectEffectOperatorBox(String operatorType) {
        OperationBoxInfo boxInfo = mViewModel.openOperationBoxInfoWithShow(operatorType, true, liveWindow);
        binding.effectOperatorBox.update(boxInfo);
        boolean isBoxVisibility = mViewModel.checkOperationBoxOrVideoTransformInfoBoxVisible();
        binding.effectOperatorBox.changeBoxVisibility(isBoxVisibility);
    }

    //选中Box隐藏
    protected void hideOperatorBox() {
        // Only the view is hidden; the view model's selection is untouched.
        binding.effectOperatorBox.setVisibility(GONE);
    }


    /**
     * Operator效果编辑模式，取消Operator选中
     */
    private void resetFxEditMode() {
        // The returned box info is discarded; the call is made for its effect on view-model state.
        mViewModel.openOperationBoxInfoWithShow("default", false, null);
        showOperatorBox();
        //关闭Box
        binding.effectOperatorBox.changeBoxVisibility(false);
    }

    //关闭全部fx编辑模式
    public void closeFxEditMode() {
        Log.i(TAG, "closeFxEditMode: ");
        // View-model state is closed first, then both box views are hidden.
        mViewModel.closeFxEditMode();
        hideOperatorBox();
        hideVideoTransform();
    }


    public void setOperatorButton(boolean cancel, boolean recover) {
        // Flags are inverted before reaching the play bar: setOperatorButton(true, false) sends
        // false for cancel and true for recover.
        binding.videoOperationView.updateCancelState(!cancel);
        binding.videoOperationView.updateRecoverState(!recover);
    }

    /**
     * Delegates to the view model, so operations from outside follow the same path as in-view
     * gestures.
     */
    public void handleOp(Op op) {
        mViewModel.handleOp(op);
    }

    public void handleSv(Sv sv) {
        mViewModel.handleSv(sv);
    }

    /**
     * The callback goes to the view model as its request callback; the mCallback field is left
     * unchanged.
     */
    public void setCallback(IMediaLayoutCallback mCallback) {
        mViewModel.setRequestCallback(mCallback);
    }
}
