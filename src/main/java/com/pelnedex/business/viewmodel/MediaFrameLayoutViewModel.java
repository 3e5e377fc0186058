/*
 * Connects a video preview layout to the rest of the editor. User gestures on the preview become
 * Op objects, which are posted over RxBus under each op's target tag. Sv objects aimed at
 * "sv_media_frame_layout" are handled here, and all others go out on the bus. Timeline, caption,
 * sticker, picture-in-picture and key-frame data is read synchronously through getRq, which goes
 * to the callback given to setRequestCallback and returns null until one is set. handleOp and
 * handleSv update mEditType and selectType, which steer the later branches, and publish results
 * through the public LiveData fields. Corner lists are mapped into view space and shifted by
 * liveWindowMarginTop before being stored in mBoxInfo or in a VideoTransformInfo.
 */
package com.pelnedex.business.viewmodel;

import android.app.Application;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.pelnedex.business.bean.function.OperationBoxInfo;
import com.pelnedex.business.bean.function.VideoTransformInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.KeyFrameOp;
import com.pelnedex.business.bean.operator.edit.MaskOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.StickerOp;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.pelnedex.business.bean.operator.status.FullScreenOp;
import com.pelnedex.business.bean.operator.status.PlayStatusOp;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.require.CompoundCaptionRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.PipRq;
import com.pelnedex.business.bean.require.PlayStatusRq;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.require.StickerRq;
import com.pelnedex.business.bean.showview.CaptionSv;
import com.pelnedex.business.bean.showview.CompoundCaptionSv;
import com.pelnedex.business.bean.showview.KeyFrameSv;
import com.pelnedex.business.bean.showview.MaskSv;
import com.pelnedex.business.bean.showview.StickerSv;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.bean.showview.SvParam;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.hwangjr.rxbus.RxBus;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.utils.FormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

/**
 * MediaFrameLayout 对应的 VM，负责发送 Op / Sv 事件并处理发给 MediaFrameLayout 的事件
 */
public class MediaFrameLayoutViewModel extends BaseViewModel {
    private static final String TAG = "MediaFrameLayoutVM";
    /**
     * 如果liveview不是顶头的撑开的，就需要手动传值，就需要计算liveview的偏移距离
     */
    private float liveWindowMarginTop = 0;

    /**
     * Answers every getRq request. It must be set through setRequestCallback before calling any
     * method that casts a getRq result to boolean, long, int or float, because a null answer
     * cannot be unboxed.
     */
    private IMediaLayoutCallback mCallback;
    /**
     * Starts out null. It is assigned in handleStickerSv, handleBaseChildClipOp,
     * updateBoxPipTransformLiveDataForChild and closeFxEditMode. Many methods call
     * mEditType.equals(...) directly, so one of these must run first. The values compared against
     * are "caption", "sticker", "compound_caption", "image", "video", "audio" and "default".
     */
    private String mEditType;

    /**
     * Receives the play flag (param 110 of action 0) from each PlayStatusOp that reaches handleOp.
     */
    public MutableLiveData<Boolean> playStatusLiveData = new MutableLiveData<>();
    /**
     * Holds a Triple of (key-frame button visible, KeyFrameRq(0) answer, KeyFrameRq(2) answer).
     * updateKeyFrameLiveData recomputes it after each selection change and after each seek that
     * comes from another view.
     */
    public MutableLiveData<Triple<Boolean, Boolean, Boolean>> updateKeyFrameLiveData = new MutableLiveData<>();
    /**
     * Receives the timestamp of a SeekOp only when that op came from a different view tag and
     * carries the timestamp param. Seeks posted by this layout itself are dropped.
     */
    public MutableLiveData<Long> playSeekLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true. It is set after an external seek, or when a BaseMainClipOp containing
     * action 12 arrives.
     */
    public MutableLiveData<Boolean> timeTextLiveData = new MutableLiveData<>();
    /**
     * Mirrors param 110 of action 3 on incoming BackupOps. BackupOps without action 3 leave it
     * unchanged.
     */
    public MutableLiveData<Boolean> updateVideoOperationLiveData = new MutableLiveData<>();
    /**
     * String editType ：类型  boolean : 是否显示操作框   boolean : 是否显示主画面的变换框
     */
    public MutableLiveData<Triple<String, Boolean, Boolean>> updateBoxOrVideoTransformLiveData = new MutableLiveData<>();
    /**
     * Takes its value from MaskSv param 111 (action 0) or from MaskOp param 112 (action 1). In
     * both cases the default is true when the param is missing, so a bare mask event shows the
     * editor.
     */
    public MutableLiveData<Boolean> showMaskEditViewLiveData = new MutableLiveData<>();
    /**
     * This class only ever sets it to true. It does so for each SelectChildClipOp, StickerOp,
     * CaptionOp and CompoundCaptionOp that handleOp receives.
     */
    public MutableLiveData<Boolean> showReferLineViewLiveData = new MutableLiveData<>();//显示参考线

    /**
     * The only three values assigned to selectType. isMainSelect and isChildSelect test for the
     * last two, and NO_SELECT makes both of them false.
     */
    public static final int NO_SELECT = 0;//无选中
    public static final int MAIN_CLIP_SELECT = 1;//主画面选中
    public static final int CHILD_CLIP_SELECT = 2;//子画面选中

    /**
     * 当前选中的类型   0：无选中   1：主画面选中    2：画中画选中
     */
    private int selectType = NO_SELECT;


    @Retention(RetentionPolicy.SOURCE)
    public @interface FxEditMode {
    }


    public MediaFrameLayoutViewModel(Application application) {
        super(application);
    }


    /**
     * 为liveview赋值
     *
     * @param liveWindow liveview对象
     */
    public void setLiveWindowOp(NvsLiveWindowExt liveWindow) {
        // Like the other set...Op methods, this only builds an Op and posts it. No local state
        // changes, and any effect depends on the subscriber registered for op.toViewTag.
        BaseMainClipOp op = new BaseMainClipOp("op_media_frame_layout", "activity");
        op.addParam(13, new OpParam(123, liveWindow));
        postOp(op);
    }

    public void setPlayVideoOp(boolean isPlay) {
        PlayStatusOp op = new PlayStatusOp("op_media_frame_layout", "activity");
        op.addParam(0, new OpParam(110, isPlay));
        postOp(op);
    }

    public void setFullScreenOp() {
        FullScreenOp op = new FullScreenOp("op_media_frame_layout", "activity");
        op.addParam(0, new OpParam(110, true));
        postOp(op);
    }
    /**
     * Carries action 2 with no params. Each of the six deal...Translation and
     * deal...ScaleAndRotate helpers posts it right after reading fresh corners from getRq.
     */
    public void setUpdateCurrentTimePositionOp() {
        SeekOp op = new SeekOp("op_media_frame_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * Sends the select flag, the current mEditType and a Pair of the tap point and hit-test
     * callback packed into a single param. Its only caller is setSelectOperatorBoxByClick, and
     * only when the tap fell outside the current box.
     */
    private void setSelectChildClipOp(PointF clickPoint, IGetViewData callback) {
        SelectChildClipOp op = new SelectChildClipOp("op_media_frame_layout", "activity");
        op.addParam(0,
                new OpParam(110, true),
                new OpParam(112, mEditType),
                new OpParam(113, new Pair<>(clickPoint, callback)));
        postOp(op);
    }

    /**
     * 改变子画面的选择状态为选中状态
     */
    public void setSelectChildClipOp() {
        // Unlike the private overload, this attaches no tap point, callback or edit type. Only the
        // select flag is sent.
        SelectChildClipOp op = new SelectChildClipOp("op_media_frame_layout", "activity");
        op.addParam(0,
                new OpParam(110, true));
        postOp(op);
    }

    /**
     * 改变子画面的选择状态为未选中状态
     */
    public void setUnSelectChildClipOp() {
        // Posts the same op type as setSelectChildClipOp with the flag false. A deselect that
        // comes back into handleSelectChildClipOp tagged with this layout's own tag is ignored
        // there.
        SelectChildClipOp op = new SelectChildClipOp("op_media_frame_layout", "activity");
        op.addParam(0,
                new OpParam(110, false));
        postOp(op);
    }


    /**
     * 发送删除子画面的操作
     */
    public void setDelectChildClipOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_frame_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * 改变位置 字幕，动画贴纸，复合字幕
     *
     * @param timelineTranslation timeline容器的移动位置
     * @param assetAnchortTranslation 点击的中心点
     */
    public void setStickerCaptionTranslationOp(PointF timelineTranslation, PointF assetAnchortTranslation) {
        // Each edit type uses its own action id and param keys. For caption and sticker only the
        // timeline translation is sent and the anchor argument is dropped, while compound_caption
        // sends both. Any other mEditType, including "default", leaves op null and nothing is
        // posted.
        Op op = null;
        if (mEditType.equals("caption")) {
            op = new CaptionOp("op_media_frame_layout", "activity");
            op.addParam(20,
                    new OpParam(133, timelineTranslation));
        } else if (mEditType.equals("sticker")) {
            op = new StickerOp("op_media_frame_layout", "activity");
            op.addParam(1,
                    new OpParam(119, timelineTranslation));
        } else if (mEditType.equals("compound_caption")) {
            op = new CompoundCaptionOp("op_media_frame_layout", "activity");
            op.addParam(6,
                    new OpParam(120, timelineTranslation),
                    new OpParam(119, assetAnchortTranslation));
        }
        if (op != null) {
            postOp(op);
        }
    }

    /**
     * sdk 旋转指定asset
     *
     * @param scale             asset相较于liveView的缩放数值
     * @param rotationZ         asset相较于liveView的Z角度的旋转值
     * @param asset_touch_point asset的锚点
     */
    private void setRotationAndScaleOp(float scale, float rotationZ, PointF asset_touch_point) {
        // mEditType is first mapped to a page tag, then the tag picks the Op. "video" and "audio"
        // get tags 3 and 4, but the second switch has no case for them, so, like an unknown type
        // (tag -1), nothing is posted. Example: "caption" gives tag 1 and a CaptionOp with action
        // 21 carrying scale, rotation and anchor.
        Op op = null;
        int curPageTag = -1;
        switch (mEditType) {
            case "sticker":
                curPageTag = 0;
                break;
            case "caption":
                curPageTag = 1;
                break;
            case "compound_caption":
                curPageTag = 2;
                break;
            case "video":
                curPageTag = 3;
                break;
            case "audio":
                curPageTag = 4;
                break;
        }
        switch (curPageTag) {
            case 0:
                op = new StickerOp("op_media_frame_layout", "activity");
                op.addParam(3,
                        new OpParam(116, scale),
                        new OpParam(117, rotationZ),
                        new OpParam(118, asset_touch_point));
                break;
            case 1:
                op = new CaptionOp("op_media_frame_layout", "activity");
                op.addParam(21,
                        new OpParam(134, scale),
                        new OpParam(135, rotationZ),
                        new OpParam(136, asset_touch_point));
                break;
            case 2:
                op = new CompoundCaptionOp("op_media_frame_layout", "activity");
                op.addParam(7,
                        new OpParam(117, scale),
                        new OpParam(118, rotationZ),
                        new OpParam(119, asset_touch_point));
                break;
        }
        if (op != null) {
            postOp(op);
        }
    }

    // -------------------------统一的操作操作的 start-------------------------

    /**
     * 返回三指旋转缩放操作的描述文字
     * 有关键帧时返回关键帧的描述，否则区分主画面和画中画
     */
    public String getOperatorRotateTag() {
        // hasKeyFrame is checked first, so when a key frame exists the same text comes back
        // whatever is selected. With nothing selected, isMainSelect is false and the
        // picture-in-picture text is returned.
        if (!hasKeyFrame()) {
            if (!isMainSelect()) {
                return "画中画缩放和旋转";
            } else {
                return "主画面旋转和放大";
            }
        } else {
            return "添加或者修改关键帧";
        }
    }

    /**
     * 返回单指滑动操作的描述文字
     * 有关键帧时返回关键帧的描述，否则区分主画面和画中画
     */
    public String getOperatorTranslationTag() {
        // Branches the same way as getOperatorRotateTag, but returns texts for one-finger moves
        // instead of rotate and scale.
        if (!hasKeyFrame()) {
            if (!isMainSelect()) {
                return "画中画移动";
            } else {
                return "主画面移动";
            }
        } else {
            return "添加或者修改关键帧";
        }
    }

    /**
     * @return liveview 的 top 偏移量
     */
    public float getLiveWindowMarginTop() {
        return liveWindowMarginTop;
    }

    /**
     * 设置liveview 的marginTop属性
     * @param liveWindowMarginTop liveview 距离顶部的偏移量
     */
    public void setLiveWindowMarginTop(float liveWindowMarginTop) {
        // Only later calls to transformCoordinates, openMainVideoTransformInfoWithShow and
        // openPipTransformInfoWithShow add the new value to their y coordinates. Points already
        // stored in mBoxInfo keep the old offset until they are read again.
        this.liveWindowMarginTop = liveWindowMarginTop;
        Log.i(TAG, "setLiveWindowMarginTop: " + liveWindowMarginTop);
    }

    /**
     * @return 返回当前编辑的编辑类型
     */
    public String getEditType() {
        return mEditType;
    }



    /**
     * @return 主画面是否被选中（主画面具体的编辑状态，请调用 getEditType 获取）
     */
    public boolean isMainSelect() {
        // selectType changes only in the Op and Sv handlers and in
        // updateBoxPipTransformLiveDataForChild, so this reflects the last event received rather
        // than a live query.
        return selectType == MAIN_CLIP_SELECT;
    }

    /**
     * @return 子画面是否被选中（子画面具体的编辑状态，请调用 getEditType 获取）
     */
    public boolean isChildSelect() {
        return selectType == CHILD_CLIP_SELECT;
    }

    /**
     * 关闭编辑状态
     */
    public void closeFxEditMode() {
        // Resets only the edit type. selectType and the LiveData values stay as they are, unlike
        // the "default" branches in handleBaseChildClipOp, which also clear the selection and post
        // to updateBoxOrVideoTransformLiveData.
        mEditType = "default";
    }

    // -------------------------统一的操作操作的 end-------------------------

    // -------------------------MediaFxEditLayout相关操作 start-------------------------

    /**
     * 打开可以编辑贴纸、字幕、复合字幕的编辑信息。
     *
     * @param isOpenEditFx 是否需要添加框框
     * @return 框框的数据，不打开时返回 null
     */
    private OperationBoxInfo openEditFx(boolean isOpenEditFx, NvsLiveWindowExt liveWindowExt) {
        // Each open replaces mBoxInfo with a new OperationBoxInfo, and the later deal..., icon and
        // volume methods all write into this instance. For compound_caption, a null pair (fewer
        // than four parent corners) returns the new box with no corners or icons. For caption or
        // sticker, a null corner list still reaches setBoxInfo. Any other type keeps the two empty
        // lists.
        if (isOpenEditFx) {
            mBoxInfo = new OperationBoxInfo();
            List<PointF> cornerPointList = new ArrayList<>();
            List<List<PointF>> innerPointList = new ArrayList<>();
            // 获取视图中需要编辑的元素的PointF
            if (mEditType.equals("caption")) {
                cornerPointList = openCaptionEditFx(liveWindowExt);
            } else if (mEditType.equals("sticker")) {
                cornerPointList = openStickerEditFx(liveWindowExt);
            }else if (mEditType.equals("compound_caption")) {
                Pair<List<PointF>, List<List<PointF>>> dataPair = openCompoundCaptionEditFx(liveWindowExt);
                if (dataPair == null) {
                    return mBoxInfo;
                } else {
                    cornerPointList = dataPair.first;
                    innerPointList = dataPair.second;
                }
            }
            setBoxInfo(cornerPointList, innerPointList);
            return mBoxInfo;
        }
        return null;
    }

    /**
     * 打开可以编辑贴纸、字幕、复合字幕的编辑信息。
     *
     * @param editType      显示的对象类型（未使用）
     * @param isShowBoxOrOp 是否需要添加框框
     */
    public OperationBoxInfo openOperationBoxInfoWithShow(String editType, boolean isShowBoxOrOp, NvsLiveWindowExt liveWindowExt) {
        return openEditFx(isShowBoxOrOp, liveWindowExt);
    }

    /**
     * 选中子画面时，更新编辑类型并通知显示操作框
     * @param baseClipUIBean 片段的数据
     * @return 片段为空时返回 false
     */
    protected boolean updateBoxPipTransformLiveDataForChild(BaseClipUIBean baseClipUIBean) {
        // For a null bean it returns false and leaves all state unchanged. Otherwise the bean's
        // type becomes mEditType, the selection becomes CHILD_CLIP_SELECT, and the Triple asks for
        // the operation box without the main transform box. For example, a bean of type "video"
        // posts ("video", true, false).
        if (baseClipUIBean == null) {
            return false;
        }
        mEditType = baseClipUIBean.getType();
        selectType = CHILD_CLIP_SELECT;
        updateBoxOrVideoTransformLiveData.setValue(
                new Triple<>(
                        baseClipUIBean.getType(),
                        true,
                        false));
        return true;
    }

    /**
     * 设置框框的配置
     *
     * @param cornerPointList 四个角的坐标点
     * @param innerPointList  内部子框的坐标点
     */
    private void setBoxInfo(List<PointF> cornerPointList, List<List<PointF>> innerPointList) {
        // Needs the mBoxInfo created just before in openEditFx. Caption, sticker and
        // compound_caption get the delete icon in quadrant two, and only sticker gets the flip
        // icon in quadrant three. Every type gets the transform icon in quadrant four, which is
        // also set as the scale quadrant, and the box records mEditType as its type.
        if (mEditType.equals("caption") || mEditType.equals("sticker")
                || mEditType.equals("compound_caption")) {
            mBoxInfo.setSecondQuadrantIcon(R.mipmap.icon_material_delete);
        }
        if (mEditType.equals("sticker")) {
            mBoxInfo.setThirdQuadrantIcon(R.mipmap.icon_material_flip);
        }
        mBoxInfo.setFourthQuadrantIcon(R.mipmap.icon_material_trans)//设置第四
                .setCornerPointList(cornerPointList)//角四个角信息
                .setInsidePointList(innerPointList)//内部点
                .setScaleQuadrant(4)//缩放icon所在的象限
                .setType(mEditType);//当前编辑的编辑类型
    }
    // -------------------------MediaFxEditLayout相关操作 end-------------------------
    // -------------------------MediaVideoTransformLayout相关操作 satrt-------------------------

    /**
     * 三指旋转缩放主画面或画中画的操作
     * @param scale 缩放值
     * @param rotateZ z轴角度值
     */
    public void changeVideoScaleAndRotateOp(float scale, float rotateZ) {
        // Anything that is not main-selected, including NO_SELECT, is routed to the
        // picture-in-picture op.
        if (isMainSelect()) {
            changeMainScaleAndRotateOp(scale, rotateZ);
        } else {
            changePipScaleAndRotateOp(scale, rotateZ);
        }
    }

    /**
     * 改变片段位置的操作
     *
     * @param oldPoint           移动前的位置
     * @param translation        移动后的位置
     */
    public void changeVideoTranslationOp(PointF oldPoint, PointF translation) {
        // Uses the same routing as changeVideoScaleAndRotateOp: main selection goes to
        // BaseMainClipOp, and everything else goes to PipOp.
        if (isMainSelect()) {
            changeMainTranslationOp(oldPoint, translation);
        } else {
            changePipTranslationOp(oldPoint, translation);
        }
    }

    /**
     * 显示视频的四角信息，主画面或者画中画
     *
     * @return 返回显示的四角的信息数据
     */
    public VideoTransformInfo openVideoTransformInfoWithShow() {
        // With no selection this still takes the picture-in-picture branch and reads PipRq(3).
        if (isMainSelect()) {
            return openMainVideoTransformInfoWithShow();
        } else {
            return openPipTransformInfoWithShow();
        }
    }

    // -------------------------特殊情况 start--------------------------------

    /**
     * 处理字幕、贴纸、复合字幕的平移操作
     *
     * @param handler      是否需要发送平移的操作
     * @param prePoint     上一次的点
     * @param mov_MidPoint 移动之后的点
     * @param curPoint     当前资源的中心点
     * @param liveWindow   用于坐标转换
     * @return OperationBoxInfo Data
     */
    public OperationBoxInfo dealFxTranslation(boolean handler,
                                              PointF prePoint,
                                              PointF mov_MidPoint,
                                              PointF curPoint,
                                              NvsLiveWindowExt liveWindow) {
        // The drag delta is computed in canonical space. For example, if prePoint maps to (10, 20)
        // and mov_MidPoint to (15, 18), the translation (5, -2) is posted together with the mapped
        // anchor. When handler is false nothing is posted and only the box corners are read again.
        if (handler) {
            //针对选中的资源的anchor映射到的坐标
            PointF asset_anchor_point = liveWindow.mapViewToCanonical(curPoint);
            PointF oldPoint = liveWindow.mapViewToCanonical(prePoint);
            PointF point = liveWindow.mapViewToCanonical(mov_MidPoint);
            PointF resultPoint = new PointF(point.x - oldPoint.x, point.y - oldPoint.y);
            setStickerCaptionTranslationOp(resultPoint, asset_anchor_point);
        }
        // For an edit type other than the three, both lists stay empty and the box corners are
        // cleared. A null compound-caption pair returns mBoxInfo with its previous corners. The
        // caption and sticker branches can store a null corner list.
        List<PointF> cornerPointList = new ArrayList<>();
        List<List<PointF>> innerPointList = new ArrayList<>();
        if (mEditType.equals("caption")) {
            cornerPointList = dealCaptionTranslation(liveWindow);//拿到四个点的坐标
        } else if (mEditType.equals("sticker")) {
            cornerPointList = dealStickerTranslation(liveWindow);
        } else if (mEditType.equals("compound_caption")) {
            Pair<List<PointF>, List<List<PointF>>> dataPair = dealCompoundCaptionTranslation(liveWindow);
            if (dataPair == null) {
                return mBoxInfo;
            }
            cornerPointList = dataPair.first;
            innerPointList = dataPair.second;
        }
        mBoxInfo.setCornerPointList(cornerPointList)//角四个角信息
                .setInsidePointList(innerPointList);//内部点
        return mBoxInfo;
    }


    /**
     * Created only in openEditFx. dealFxTranslation, dealFxScaleAndRotate, changeStickerVolume,
     * updateCaptionIconBox, openStickerEditFx and setBoxInfo all write into it, so openEditFx must
     * have run with true first.
     */
    private OperationBoxInfo mBoxInfo;

    /**
     * 处理贴纸等可以三指滑动操作的 缩放 和 旋转
     *
     * @param scale             缩放值
     * @param asset_touch_point 目前控件的中心点坐标
     * @param rotateZ          z轴角度值
     * @param oldData       未使用
     * @return 重新装填好的数据
     */
    public OperationBoxInfo dealFxScaleAndRotate(float scale,
                                                 PointF asset_touch_point,
                                                 float rotateZ,
                                                 List<PointF> oldData,
                                                 NvsLiveWindowExt liveWindow) {
        // The scale and rotate op is posted before the corners are read again. Unlike
        // dealFxTranslation, an edit type other than the three returns mBoxInfo with its corners
        // unchanged instead of clearing them.
        PointF asset_anchor_point = liveWindow.mapViewToCanonical(asset_touch_point);
        List<PointF> cornerPointList = new ArrayList<>();
        List<List<PointF>> innerPointList = new ArrayList<>();
        setRotationAndScaleOp(scale, rotateZ, asset_anchor_point);
        if (mEditType.equals("caption")) {
            cornerPointList = dealCaptionScaleAndRotate(liveWindow);//拿到四个点的坐标
        } else if (mEditType.equals("sticker")) {
            cornerPointList = dealStickerScaleAndRotate(liveWindow);
        } else if (mEditType.equals("compound_caption")) {
            Pair<List<PointF>, List<List<PointF>>> dataPair = dealCompoundCaptionScaleAndRotate(liveWindow);
            if (dataPair == null) {
                return mBoxInfo;
            } else {
                cornerPointList = dataPair.first;
                innerPointList = dataPair.second;
            }
        }else {
            return mBoxInfo;
        }
        mBoxInfo.setCornerPointList(cornerPointList)//角四个角信息
                .setInsidePointList(innerPointList);//内部点

        return mBoxInfo;
    }

    /**
     * 点击选择操作框（用于切换被选中的控件）
     *
     * @param clickPoint 点击的 canvas相对坐标
     * @param callback   判断是否点在了操作框内
     */
    public void setSelectOperatorBoxByClick(PointF clickPoint, IGetViewData callback) {
        // A tap inside the current box leaves the selection as it is. Only a tap outside posts a
        // select request that carries the point and the same callback.
        boolean result = isClickOperatorBox(clickPoint, callback);
        //点在操作框内，不做处理
        if (result) {
            return;
        }
        setSelectChildClipOp(clickPoint, callback);
    }

    /**
     * 设置贴纸的水平翻转（在当前翻转状态上取反）
     */
    public void setHorizontalFlipOp() {
        StickerOp op = new StickerOp("op_media_frame_layout", "activity");
        // Reads the current flip state and posts its negation, so two calls in a row restore the
        // original orientation.
        boolean isHorizontalFlip = (boolean) getRq(new StickerRq(6));
        op.addParam(2,
                new OpParam(110, !isHorizontalFlip));
        postOp(op);
    }

    /**
     * 设置动画贴纸有没有声音。
     *
     * @param hasCaptionEnable 是否有声音
     */
    private void setStickerHasAudioOp(boolean hasCaptionEnable) {
        StickerOp op = new StickerOp("op_media_frame_layout", "activity");
        op.addParam(4,
                new OpParam(111, hasCaptionEnable));
        postOp(op);
    }

    private void setChangeStickerVolumeOp() {
        // Carries action 6 with no params. changeStickerVolume reads the volume through
        // StickerRq(5) right after posting this.
        Op op = new StickerOp("op_media_frame_layout", "activity");
        op.addParam(6);
        postOp(op);
    }

    /**
     * 打开动画贴纸的框框（将贴纸的信息通过函数返回值返回去）（MediaFxEditLayout相关操作）
     * 并且设置翻转按钮的图片icon
     *
     * @param liveWindow 用于换算 coordinate
     * @return 四个角的坐标点
     */
    private List<PointF> openStickerEditFx(NvsLiveWindowExt liveWindow) {
        //动画贴纸相对于timeline坐标系的四个角的x , y 坐标
        List<PointF> corner_timePoint = (List<PointF>) getRq(new StickerRq(1));
        //贴纸是否水平翻转
        boolean isHorizontalFlip = (boolean) getRq(new StickerRq(6));
        //贴纸是否有音有
        boolean isStickerHasAudio = (boolean) getRq(new StickerRq(8));
        //贴纸音量值
        float fudio_volume = (float) getRq(new StickerRq(9));
        //timeline相对于视图坐标系的四个角的x, y 坐标
        List<PointF> cornerPointList = updateStickerCoordinates(isHorizontalFlip, corner_timePoint, liveWindow);
        //设置声音
        setStickerHasAudioOp(isStickerHasAudio);
        //设置水平翻转的图标
        mBoxInfo.setThirdQuadrantIcon(R.mipmap.icon_material_flip);
        // Opening a sticker box has side effects: the current audio flag is posted back as a
        // StickerOp with action 4, and the flip icon is set in quadrant three, which setBoxInfo
        // sets again afterwards. The returned list is null when fewer than four corners come back.
        return cornerPointList;
    }


    /**
     * 处理贴纸的缩放和旋转（sdk已经处理了）
     *
     * @return 框框数据 List<PointF> cornerPointF
     */
    private List<PointF> dealStickerScaleAndRotate(NvsLiveWindowExt liveWindow) {
        //贴纸是否翻转
        boolean isHorizontalFlip = (boolean) getRq(new StickerRq(6));
        //贴纸相对于时间轴的四个角
        List<PointF> oldData_RelativeToTimeline = (List<PointF>) getRq(new StickerRq(1));
        // timeline相对于视图坐标系的四个角的x, y 坐标
        List<PointF> new_RelativeToViewContainer = updateStickerCoordinates(isHorizontalFlip, oldData_RelativeToTimeline, liveWindow);
        //设置current位置
        setUpdateCurrentTimePositionOp();
        // Returns null when the sticker reports fewer than four corners. dealFxScaleAndRotate then
        // stores that null in mBoxInfo.
        return new_RelativeToViewContainer;
    }

    /**
     * 结合当前的水平反转，得到timeline上对应的四个坐标点，转而得到相对于视图container的坐标点
     *
     * @param isHorizontalFlip     是否水平反转
     * @param data_RelativeToTimeline 当前相对于timeline的坐标点
     * @return 相对于视图容器的坐标点
     */
    private List<PointF> updateStickerCoordinates(boolean isHorizontalFlip, List<PointF> data_RelativeToTimeline, NvsLiveWindowExt liveWindow) {
        // Null or fewer than four points gives null. When the sticker is flipped, the list is
        // reordered in place by swapping positions 0 and 3 and positions 1 and 2, so [a, b, c, d]
        // becomes [d, c, b, a]. This changes the very list getRq returned before it is mapped to
        // view space.
        if (data_RelativeToTimeline == null || data_RelativeToTimeline.size() < 4) {
            return null;
        }

        if (isHorizontalFlip) {//水平反转的话，四个角需要做调整
            Collections.swap(data_RelativeToTimeline, 0, 3);
            Collections.swap(data_RelativeToTimeline, 1, 2);
        }
        List<PointF> new_RelativeToViewContainer = transformCoordinates(data_RelativeToTimeline, liveWindow);
        return new_RelativeToViewContainer;
    }

    /**
     * 控制声音按钮的调用
     */
    public void changeStickerVolume() {
        //设置音量
        setChangeStickerVolumeOp();
        //贴纸音量值
        float sticker_Volume = (float) getRq(new StickerRq(5));
        // Compares the volume exactly with 0 after the volume op is posted. 0.0 shows the silence
        // icon in quadrant three, and any other value, such as 0.5, shows the non-silence icon in
        // its place.
        if (sticker_Volume == 0) {//sticker音量为0
            mBoxInfo.setThirdQuadrantIcon(R.mipmap.silence);
        } else {//sticker音量不为0
            mBoxInfo.setThirdQuadrantIcon(R.mipmap.non_silence);
        }
    }

    /**
     * 弹出caption的编辑页面
     */
    public void setShowCaptionEditViewOp(boolean isCreate) {
        // postSv handles a target equal to "sv_media_frame_layout" in this class and posts every
        // other target over RxBus.
        CaptionSv sv = new CaptionSv("sv_media_function_layout");
        sv.addParam(22, new SvParam<>(130, isCreate));
        postSv(sv);
    }

    /**
     * 设置字幕排列
     */
    public void setCaptionTextAlignOp() {
        CaptionOp op = new CaptionOp("op_media_frame_layout", "activity");
        op.addParam(19);
        postOp(op);
    }

    /**
     * 打开字幕编辑状态
     * 拿字幕当前位置的坐标，给框
     */
    private List<PointF> openCaptionEditFx(NvsLiveWindowExt liveWindow) {
        //当前字幕的四个角所在位置
        List<PointF> corner_Time = (List<PointF>) getRq(new CaptionRq(1));
        // Returns null when the caption reports fewer than four corners. Otherwise the result is a
        // new list of mapped points.
        List<PointF> new_cornerPointList = updateCaptionCoordinates(corner_Time, liveWindow);
        return new_cornerPointList;
    }

    /**
     * 更新字幕第二个按钮的 icon
     */
    public void updateCaptionIconBox() {
        // Alignment codes 0, 1 and 2 set the left, center and right icons in quadrant two,
        // replacing the delete icon that setBoxInfo put there. Any other code leaves the icon
        // unchanged.
        int textAlign = (int) getRq(new CaptionRq(26));
        switch (textAlign) {
            case 0:
                mBoxInfo.setSecondQuadrantIcon(R.mipmap.left_align);
                break;
            case 1:
                mBoxInfo.setSecondQuadrantIcon(R.mipmap.center_align);
                break;
            case 2:
                mBoxInfo.setSecondQuadrantIcon(R.mipmap.right_align);
                break;
        }
    }

    /**
     * 更新字幕相对于视图container的框框
     *
     * @param data_RelativeToTimeline 相对于timeline的框框
     * @param liveWindow              liveview对象
     */
    private List<PointF> updateCaptionCoordinates(List<PointF> data_RelativeToTimeline, NvsLiveWindowExt liveWindow) {
        // Uses the same guard as updateStickerCoordinates but has no flip reordering, so the input
        // list is not modified.
        if (data_RelativeToTimeline == null || data_RelativeToTimeline.size() < 4) {
            return null;
        }

        List<PointF> new_timeLine = transformCoordinates(data_RelativeToTimeline, liveWindow);

        return new_timeLine;
    }

    /**
     * 处理字幕的缩放和旋转（sdk已经处理了）返回的内容是 框框的数据
     */
    private List<PointF> dealCaptionScaleAndRotate(NvsLiveWindowExt liveWindow) {
        //字幕相对于时间轴的四个角
        List<PointF> oldData_RelativeToTimeline = (List<PointF>) getRq(new CaptionRq(1));
        //映射到视圖的坐标点
        List<PointF> new_RelativeToViewContainer = updateCaptionCoordinates(oldData_RelativeToTimeline, liveWindow);
        //设置current位置
        setUpdateCurrentTimePositionOp();

        // Like the sticker version, this posts the time-position op after the read, and the result
        // can be null.
        return new_RelativeToViewContainer;
    }
    // -------------------------特殊情况--------------------------------


    /**
     * 主画面的变换框数据
     *
     * @return 当前主画面被选中对应映射到视图的对象data
     */
    public VideoTransformInfo openMainVideoTransformInfoWithShow() {
        // Adds the margin in place to each PointF in the list getRq returned. For example, a
        // corner at y 100 with a margin of 48 becomes 148. A null list from getRq cannot be
        // iterated.
        VideoTransformInfo videoTransformInfo = new VideoTransformInfo();
        //主画面的四个角（映射到liveview上的）
        List<PointF> cornerPointList = (List<PointF>) getRq(new BaseMainTrackRq(10));
        //当前选中的id
        String videoId = (String) getRq(new BaseMainTrackRq(12));
        //坐标需要加上liveview距离顶部的偏移量 liveWindowMarginTop
        for (PointF pointF : cornerPointList) {
            pointF.y += liveWindowMarginTop;
        }
        videoTransformInfo.id = videoId;
        videoTransformInfo.setCornerPointList(cornerPointList);
        return videoTransformInfo;
    }

    // -------------------------旋转和放大主画面的操作 bigen-------------------------

    /**
     * 对主画面进行旋转缩放的操作  postOp
     *
     * @param scale   缩放值
     * @param rotateZ z轴角度值
     */
    public void changeMainScaleAndRotateOp(float scale, float rotateZ) {
        // Posts the raw gesture scale and rotation. Nothing is kept here; the main transform box
        // is rebuilt by openMainVideoTransformInfoWithShow.
        BaseMainClipOp op = new BaseMainClipOp("op_media_frame_layout", "activity");
        op.addParam(15,
                new OpParam(127, scale),
                new OpParam(128, rotateZ));
        postOp(op);
    }

    /**
     * 改变主画面的位置
     *
     * @param old   原始坐标点
     * @param newPointF       当前坐标点
     */
    public void changeMainTranslationOp(PointF old, PointF newPointF) {
        // Both points are copied into new PointF objects, so later changes to the caller's objects
        // by the gesture code do not alter the values inside the posted op.
        BaseMainClipOp op = new BaseMainClipOp("op_media_frame_layout", "activity");
        op.addParam(16,
                new OpParam(129, new PointF(old.x, old.y)),
                new OpParam(130, new PointF(newPointF.x, newPointF.y)));
        postOp(op);
    }

    // -------------------------旋转和放大主画面的操作 end-------------------------

    // -------------------------旋转和放大画中画的操作 begin-------------------------

    /**
     * 显示已经被选择了的画中画讯息，返回选中框框的data  数据
     * @return transformInfoData
     */
    public VideoTransformInfo openPipTransformInfoWithShow() {
        // Works the same way as the main version but sets no id. The margin is added in place to
        // the list from PipRq(3).
        VideoTransformInfo pipTransformInfo = new VideoTransformInfo();
        //四个角的坐标点
        List<PointF> pipPointF = (List<PointF>) getRq(new PipRq(3));
        //坐标需要加上liveview距离顶部的偏移量 liveWindowMarginTop
        for (PointF pointF : pipPointF) {
            pointF.y += liveWindowMarginTop;
        }
        pipTransformInfo.setCornerPointList(pipPointF);
        return pipTransformInfo;
    }

    /**
     * 对画中画进行旋转缩放的操作  postOp
     * @param scale   缩放值
     * @param rotateZ z轴角度值
     */
    public void changePipScaleAndRotateOp(float scale, float rotateZ) {
        PipOp op = new PipOp("op_media_frame_layout", "activity");
        op.addParam(1,
                new OpParam(110, scale),
                new OpParam(111, rotateZ));
        postOp(op);
    }

    /**
     * 改变画中画的位置
     *
     * @param old              移动前的点
     * @param trans            移动后的点
     */
    public void changePipTranslationOp(PointF old, PointF trans) {
        // Copies the points for the same reason as changeMainTranslationOp.
        PipOp op = new PipOp("op_media_frame_layout", "activity");
        op.addParam(2,
                new OpParam(112, new PointF(old.x, old.y)),
                new OpParam(113, new PointF(trans.x, trans.y)));
        postOp(op);
    }


    // -------------------------旋转和放大画中画的操作 end-------------------------

    // -------------------------复合字幕操作 begin-------------------------

    /**
     * 弹出复合字幕中某个子字幕的编辑页面
     * @param captionIndex 当前的索引
     */
    public void setShowCompoundCaptionEditViewOp(int captionIndex) {
        // The count from getRq bounds the index. With a count of 3, indexes 0 to 2 are accepted,
        // while 3 or -1 only log an error and post nothing.
        int captionCount = (int) getRq(new CompoundCaptionRq(9));//返回的是captionCount
        Log.i(TAG, "setShowCompoundCaptionEditViewOp: index:" + captionIndex);
        if (captionIndex < 0 || captionIndex >= captionCount) {
            LogUtils.e("the NvsTimelineCompoundCaption is error! captionIndex: " + captionIndex + "  captionCount: " + captionCount);
            return;
        }
        CompoundCaptionSv sv = new CompoundCaptionSv("sv_media_function_layout");
        sv.addParam(11, new SvParam<>(111, captionIndex));
        postSv(sv);
    }


    /**
     * 打开复合字幕的编辑状态，返回父框和子框的坐标
     */
    private Pair<List<PointF>, List<List<PointF>>> openCompoundCaptionEditFx(NvsLiveWindowExt liveWindow) {
        //复合字幕的四个角所在位置（TimeLine坐标系）
        List<PointF> compoundCaptionPointF = (List<PointF>) getRq(new CompoundCaptionRq(1));
        //子框
        List<List<PointF>> childPointList = (List<List<PointF>>) getRq(new CompoundCaptionRq(7));
        //映射后的四个坐标点
        Pair<List<PointF>, List<List<PointF>>> result = updateCompoundCaptionCoordinates(compoundCaptionPointF, childPointList, liveWindow);
        // The parent corners and child boxes come from two separate requests and are mapped
        // together. The result is null when the parent has fewer than four corners.
        return result;
    }

    /**
     * 处理复合字幕的平移，返回父框和子框的坐标
     */
    private Pair<List<PointF>, List<List<PointF>>> dealCompoundCaptionTranslation(NvsLiveWindowExt liveWindow) {
        //复合字幕的四个角所在位置（TimeLine坐标系）
        List<PointF> compoundCaptionPointF = (List<PointF>) getRq(new CompoundCaptionRq(1));
        //子框
        List<List<PointF>> childPointList = (List<List<PointF>>) getRq(new CompoundCaptionRq(7));
        //映射后的四个坐标点
        Pair<List<PointF>, List<List<PointF>>> result = updateCompoundCaptionCoordinates(compoundCaptionPointF, childPointList, liveWindow);
        //设置current位置
        setUpdateCurrentTimePositionOp();
        // Posts the time-position op after mapping. The returned pair is the one built before that
        // post.
        return result;
    }

    /**
     * 处理复合字幕的缩放和旋转（sdk已经处理了）返回的父框位置 和 子贴纸的四个角的位置信息
     */
    private Pair<List<PointF>, List<List<PointF>>> dealCompoundCaptionScaleAndRotate(NvsLiveWindowExt liveWindow) {
        //复合字幕的四个角所在位置（TimeLine坐标系）
        List<PointF> compoundCaptionPointF = (List<PointF>) getRq(new CompoundCaptionRq(1));
        List<List<PointF>> childPointList = (List<List<PointF>>) getRq(new CompoundCaptionRq(7));
        //映射后的四个坐标点
        Pair<List<PointF>, List<List<PointF>>> result = updateCompoundCaptionCoordinates(compoundCaptionPointF, childPointList, liveWindow);
        //设置current位置
        setUpdateCurrentTimePositionOp();
        // Identical to dealCompoundCaptionTranslation except for the action that triggered the
        // call.
        return result;
    }

    /**
     * 把复合字幕父框和子框的坐标映射到视图坐标系
     * @return 新的父容器和子容器的四个角的坐标点集合，父框不足四个点时返回 null
     */
    private Pair<List<PointF>, List<List<PointF>>> updateCompoundCaptionCoordinates(
            List<PointF> compoundCaptionPointF,
            List<List<PointF>> oldChildArrayData,
            NvsLiveWindowExt liveWindow) {
        // A parent with fewer than four corners gives null. Child lists that are null or shorter
        // than four points are skipped, so the output can hold fewer children than the input. For
        // example, three children where the second has two points give two mapped children.
        // oldChildArrayData itself must be non-null.
        if (compoundCaptionPointF == null || compoundCaptionPointF.size() < 4) {
            return null;
        }
        List<List<PointF>> newChildArrayData = new ArrayList<>();
        List<PointF> newFatherData = transformCoordinates(compoundCaptionPointF, liveWindow);
        int subCount = oldChildArrayData.size();
        for (int i = 0; i < subCount; i++) {
            List<PointF> subOldPointList = oldChildArrayData.get(i);
            if (subOldPointList != null && subOldPointList.size() >= 4) {
                List<PointF> newSubData = transformCoordinates(subOldPointList, liveWindow);
                newChildArrayData.add(newSubData);
            }
        }
        Log.i(TAG, "updateCompoundCaptionCoordinates: childPointList:" + newChildArrayData.size());
        return new Pair<>(newFatherData, newChildArrayData);
    }

    // -------------------------复合字幕操作 end-------------------------

    // -------------------------蒙版区操作 start-------------------------
    /**
     *
     * @param frameRectTimeroIndex 表示更新的mask对象所在的trackIndex
     * @param frameRectClipIndex 表示该trackIndex 中的videoclip的索引
     */
    public void updateMaskDataOp(int frameRectTimeroIndex, int frameRectClipIndex) {
        // Identifies the masked clip by track index and clip index within that track. Both are
        // sent unchanged.
        MaskOp op = new MaskOp("op_media_frame_layout", "activity");
        op.addParam(2,
                new OpParam(116, frameRectTimeroIndex),
                new OpParam(117, frameRectClipIndex)
        );
        postOp(op);
    }
    // -------------------------蒙版区操作 end-------------------------

    public void setCancelEventCallbackOp() {
        // Only posts. handleBackupOp reacts only to action 3 of the BackupOps it receives.
        BackupOp op = new BackupOp("op_media_frame_layout", "activity");
        op.addParam(1);
        postOp(op);
    }

    public void setRecoverEventCallbackOp() {
        BackupOp op = new BackupOp("op_media_frame_layout", "activity");
        op.addParam(2);
        postOp(op);
    }

    /**
     * The tag string is forwarded unchanged as param 111 of action 0.
     */
    public void setSaveOperationOp(String tag) {
        BackupOp op = new BackupOp("op_media_frame_layout", "activity");
        op.addParam(0,
                new OpParam(111, tag));
        postOp(op);
    }

    /**
     * 关键帧曲线选择框
     */
    public void setKeyFrameCurveSelectViewSv() {
        KeyFrameSv sv = new KeyFrameSv("sv_media_function_layout");
        sv.addParam(0);
        postSv(sv);
    }

    public void setKeyFrameOp(boolean isAdd) {
        KeyFrameOp op = new KeyFrameOp("op_media_frame_layout", "activity");
        op.addParam(0,
                new OpParam(110, isAdd));
        postOp(op);
    }

    public String getCurrentTime() {
        // Both values are formatted with FormatUtils.microsecond2Time and joined as
        // "current/total".
        long curTime = (long) getRq(new PlayStatusRq(1));
        long totalTime = (long) getRq(new BaseMainTrackRq(0));
        StringBuilder sb = new StringBuilder();
        sb.append(FormatUtils.microsecond2Time(curTime));
        sb.append("/");
        sb.append(FormatUtils.microsecond2Time(totalTime));
        return sb.toString();
    }

    /**
     * 获取画中画的旋转角度
     */
    public float getPipRotateDegreeRq() {
        float degree = (float) getRq(new PipRq(1));
        return degree;
    }

    /**
     * 获取轨道上的视频宽高
     *
     * @return 返回轨道上视频的宽高
     */
    public PointF getVideoSize() {
        PointF pointF = (PointF) getRq(new BaseMainTrackRq(9));
        return pointF;
    }
    /**
     * 检查是否包含有关键帧
     */
    public boolean hasKeyFrame() {
        // The getOperator...Tag methods check this first.
        boolean result = (boolean) getRq(new KeyFrameRq(5));
        return result;
    }

    /**
     * 判断点击区域，是否在操作框内
     *
     * @param clickPoint 点击的 canvas相对坐标
     * @param callback   判断是否点在了操作框内
     * @return true表示已经在框里面了
     */
    private boolean isClickOperatorBox(PointF clickPoint, IGetViewData callback) {
        // All four corner lists are requested, then the first non-null one in the order sticker,
        // caption, compound caption, picture-in-picture is tested, whatever mEditType is. If both
        // sticker and caption answer, only the sticker box counts. The lists go to the callback as
        // getRq returned them, without transformCoordinates, and the tap point is truncated to
        // whole pixels.
        List<PointF> stickerCoord = (List<PointF>) getRq(new StickerRq(1));//动画贴纸的四个角的x , y 坐标
        List<PointF> captionPointF = (List<PointF>) getRq(new CaptionRq(1));//字幕的四个角
        List<PointF> compoundCaptionPointF = (List<PointF>) getRq(new CompoundCaptionRq(1));//复合字幕母框的四个角的x , y 坐标
        List<PointF> pipRelativeCoord = (List<PointF>) getRq(new PipRq(3));//画中画的四个角的x , y 坐标
        List<PointF> cornerPointF = null;
        if (stickerCoord != null) {
            cornerPointF = stickerCoord;
        } else if (captionPointF != null) {
            cornerPointF = captionPointF;
        } else if (compoundCaptionPointF != null) {
            cornerPointF = compoundCaptionPointF;
        } else if (pipRelativeCoord != null) {
            cornerPointF = pipRelativeCoord;
        } else {
            return false;
        }
        return callback.insideOperationBox(cornerPointF,(int)clickPoint.x,(int)clickPoint.y);
    }

    /**
     * 判断在当前时间点是否需要显示操作框或变换框
     */
    public boolean checkOperationBoxOrVideoTransformInfoBoxVisible() {
        // Uses the current play position from PlayStatusRq(1) as the time to test.
        long m_curTime = (long)getRq(new PlayStatusRq(1));
        return checkOperationBoxOrVideoTransformInfoBoxVisible(m_curTime);
    }
    /**
     * 判断在指定时间点是否需要显示操作框或变换框
     *@param curTime 时间轴的当前的位置
     * @return 当前时间是否在选中对象的入点和出点之间
     */
    public boolean checkOperationBoxOrVideoTransformInfoBoxVisible(long curTime) {
        // Both bounds are inclusive. With in/out points (1000, 5000), times 1000 and 5000 show and
        // 5001 does not. Main selection always uses the main-track range. Otherwise mEditType
        // picks the request, a caption also needs non-empty text, and an unlisted type such as
        // "audio" returns false.
        boolean show = false;
        if (isMainSelect()) {//如果主画面被选择了，那么显示主画面
            Pair<Long, Long> pair = (Pair<Long, Long>) getRq(new BaseMainTrackRq(11));
            if (pair == null) {
                show = false;
            } else {
                show = curTime >= pair.first && curTime <= pair.second;
            }
        } else {
            if (mEditType.equals("caption")) {
                Pair<Long, Long> startEndPointPair = (Pair<Long, Long>) getRq(new CaptionRq(25));
                //this is the the text of caption
                String text = (String) getRq(new CaptionRq(9));
                if (startEndPointPair == null || TextUtils.isEmpty(text)) {
                    show = false;
                } else {
                    show = curTime >= startEndPointPair.first && curTime <= startEndPointPair.second;
                }
            } else if (mEditType.equals("sticker")) {
                Pair<Long, Long> startEndPointPair = (Pair<Long, Long>) getRq(new StickerRq(7));
                if (startEndPointPair == null) {
                    show = false;
                } else {
                    show = curTime >= startEndPointPair.first && curTime <= startEndPointPair.second;
                }
            } else if (mEditType.equals("compound_caption")) {
                Pair<Long, Long> startEndPointPair = (Pair<Long, Long>) getRq(new CompoundCaptionRq(8));
                if (startEndPointPair == null) {
                    show = false;
                } else {
                    show = curTime >= startEndPointPair.first && curTime <= startEndPointPair.second;
                }
            } else if (mEditType.equals("image") || mEditType.equals("video")) {//画中画
                Pair<Long, Long> startEndPointPair = (Pair) getRq(new PipRq(4));
                if (startEndPointPair == null) {
                    show = false;
                } else {
                    show = curTime >= startEndPointPair.first && curTime <= startEndPointPair.second;
                }
            } else if (mEditType.equals("default")) {
                Pair<Long, Long> startEndPointPair = (Pair<Long, Long>) getRq(new BaseMainTrackRq(11));
                if (startEndPointPair == null) {
                    show = false;
                } else {
                    show = curTime >= startEndPointPair.first && curTime <= startEndPointPair.second;
                }
            }
        }
        return show;
    }

    /**
     * 处理sv事件
     *
     * @param sv 传递的sv
     */
    public void handleSv(Sv sv) {
        // Only StickerSv and MaskSv are handled. Any other Sv that postSv routes here is dropped.
        if (sv instanceof StickerSv) {
            handleStickerSv();
        } else if (sv instanceof MaskSv) {
            handleMaskSv(sv);
        }
    }

    /**
     * 处理动画贴纸，显示操作框框
     */
    private void handleStickerSv() {
        // Marks a sticker as the selected child but posts box=false, so observers learn the type
        // without being asked to show the operation box.
        mEditType = "sticker";//标识这个编辑状态
        selectType = CHILD_CLIP_SELECT;
        Log.i(TAG, "handleStickerSv: ");
        updateBoxOrVideoTransformLiveData.setValue(new Triple<>("sticker", false, false));
    }

    private void handleMaskSv(Sv sv) {
        boolean isShowEdit = true;
        // When param 111 of action 0 is missing, the mask editor is shown.
        if (sv.isContainParam(0, 111)) {
            isShowEdit = (boolean)sv.getParam(111);
        }
        showMaskEditViewLiveData.setValue(isShowEdit);
    }

    /**
     * 处理发给本页面的op
     *
     * @param op Op
     */
    public void handleOp(Op op) {
        // Only the first matching instanceof branch runs, so if one Op class extends another, the
        // order of these checks decides which handler runs. A CaptionOp only turns on the
        // reference line, and an unlisted Op is ignored.
        if (op instanceof SeekOp) {
            handleSeekOp(op);
        } else if (op instanceof SelectMainClipOp) {
            handleSelectMainClipOp(op);
        } else if (op instanceof PlayStatusOp) {
            handlePlayStatusOp(op);
        } else if (op instanceof SelectChildClipOp) {
            handleSelectChildClipOp(op);
            // 显示参考线
            showReferLineViewLiveData.setValue(true);
        } else if (op instanceof BaseMainClipOp) {
            // A BaseMainClipOp only refreshes the time text, and only when it contains action 12.
            if (op.isContainAction(12)) {
                timeTextLiveData.setValue(true);
            }
        } else if (op instanceof BackupOp) {
            handleBackupOp(op);
        } else if (op instanceof MaskOp) {
            handleMaskOp(op);
        } else if (op instanceof StickerOp) {
            handleStickerOp(op);
            // 显示参考线
            showReferLineViewLiveData.setValue(true);
        } else if (op instanceof CaptionOp) {
            // 显示参考线
            showReferLineViewLiveData.setValue(true);
        } else if (op instanceof CompoundCaptionOp) {
            handleCompoundCaptionOp(op);
            // 显示参考线
            showReferLineViewLiveData.setValue(true);
        } else if(op instanceof BaseChildClipOp){
            handleBaseChildClipOp(op);
        }
    }

    /**
     * 处理主画面事件
     *
     * @param op SelectMainClipOp
     */
    private void handleSelectMainClipOp(Op op) {
        // Selecting sets MAIN_CLIP_SELECT and asks for the main transform box; deselecting sets
        // NO_SELECT. Both keep the current edit type in the Triple, hide the operation box and
        // then recompute the key-frame state.
        boolean isSelect = (boolean) op.getParam(0, 110);
        Log.i(TAG, "handleSelectMainClipOp: EDITTYPE:" + getEditType());
        //隐藏操作框框
        if (isSelect) {
            selectType = MAIN_CLIP_SELECT;
            updateBoxOrVideoTransformLiveData.setValue(new Triple<>(getEditType(), false, true));
        } else {
            selectType = NO_SELECT;
            updateBoxOrVideoTransformLiveData.setValue(new Triple<>(getEditType(), false, false));
        }
        //检查是否需要显示关键帧
        updateKeyFrameLiveData();
    }

    /**
     * 处理画中画点击事件
     *
     * @param op SelectChildClipOp
     */
    private void handleSelectChildClipOp(Op op) {
        // On select, state changes only when the op carries the clip bean as param 111. A deselect
        // that came from this same layout returns early, so in that case updateKeyFrameLiveData is
        // skipped as well.
        boolean isSelect = (boolean) op.getParam(0, 110);
        if (isSelect) {
            if(op.isContainParam(0, 111)){
                BaseClipUIBean baseVideoClipBean = (BaseClipUIBean) op.getParam(0, 111);
                updateBoxPipTransformLiveDataForChild(baseVideoClipBean);
            }
        } else {
            if(op.fromViewTag.equals("op_media_frame_layout")){
                return;
            }
            Log.i(TAG, "handleSelectChildClipOp: ");
            //取消选中，隐藏画中画、字幕、贴纸上的选中状态
            selectType = NO_SELECT;
            updateBoxOrVideoTransformLiveData.setValue(new Triple<>(mEditType, false, false));
        }
        updateKeyFrameLiveData();
    }

    private void handleBackupOp(Op op) {
        if (op.isContainAction(3)) {
            boolean show = (boolean) op.getParam(3, 110);
            updateVideoOperationLiveData.setValue(show);
        }
    }

    /**
     * 处理轨道上播放的状态的
     *
     * @param op Op
     */
    private void handlePlayStatusOp(Op op) {
        //获取播放信息
        boolean status = (boolean) op.getParam(0, 110);
        playStatusLiveData.setValue(status);
    }

    /**
     * 处理 seek 事件
     *
     * @param op seekop
     */
    private void handleSeekOp(Op op) {
        // Action 1 is checked before action 0, so an op carrying both uses action 1's timestamp.
        // Seeks from this layout and seeks without the timestamp param are dropped. Otherwise the
        // seek time, a time-text refresh and the key-frame state are published in that order.
        Log.i(TAG, "handleSeekOp: 0");
        if (op.isContainAction(1)) {
            if (op.fromViewTag.equals("op_media_frame_layout")) {
                return;
            }
            if (!op.isContainParam(1, 110)) {
                return;
            }
            //获取播放信息
            long timestamp = (long) op.getParam(1, 110);
            playSeekLiveData.setValue(timestamp);
            timeTextLiveData.setValue(true);
            updateKeyFrameLiveData();
        } else if (op.isContainAction(0)) {
            if (op.fromViewTag.equals("op_media_frame_layout")) {
                return;
            }
            if (!op.isContainParam(0, 110)) {
                return;
            }
            //获取播放信息
            long timestamp = (long) op.getParam(0, 110);
            playSeekLiveData.setValue(timestamp);
            timeTextLiveData.setValue(true);
            updateKeyFrameLiveData();
        }
    }

    private void handleBaseChildClipOp(Op op) {
        //子画面的选中状态变化
        if(op.isContainAction(0)){
            // Param 117 is unboxed without a presence check, so action 0 must carry it. When true,
            // it resets the edit type to "default", clears the selection and hides both boxes.
            boolean isCleanClickChild = (boolean)op.getParam(0, 117);
            Log.i(TAG, "handleBaseChildClipOp: isCleanSelect:" + isCleanClickChild);
            if (isCleanClickChild) {
                mEditType = "default";
                selectType = NO_SELECT;
                updateBoxOrVideoTransformLiveData.setValue(new Triple<>("default", false, false));
            }

            // The type param then overrides the clean step. "default" posts null to
            // updateBoxOrVideoTransformLiveData. Any other type posts (type, !clean, false): with
            // clean false and "caption", the result is ("caption", true, false). selectType ends
            // as NO_SELECT in both branches.
            if (op.isContainParam(0, 110)) {
                String editType = (String) op.getParam(0, 110);
                Log.i(TAG, "handleBaseChildClipOp: type:" + editType);
                if (editType.equals("default")) {
                    mEditType = "default";
                    selectType = NO_SELECT;
                    updateBoxOrVideoTransformLiveData.setValue(null);
                } else {
                    mEditType = editType;
                    selectType = NO_SELECT;
                    updateBoxOrVideoTransformLiveData.setValue(new Triple<>(editType, !isCleanClickChild, false));
                }
            }
            //检查是否需要显示关键帧
            updateKeyFrameLiveData();
        } else if (op.isContainAction(2)) {
            // Action 2 resets to "default" only when it came from the function layout. The same
            // action from any other tag leaves state unchanged.
            if(op.fromViewTag.equals("op_media_function_layout")){
                mEditType = "default";
                selectType = NO_SELECT;
                updateBoxOrVideoTransformLiveData.setValue(new Triple<>("default", false, false));
            }
        }
    }

    /**
     * 更新关键帧按钮的显示状态，复合字幕类型不显示关键帧
     */
    private void updateKeyFrameLiveData() {
        // The button shows for main selection and for a selected child that is not
        // compound_caption, and is hidden when nothing is selected. For example, a selected child
        // of type "sticker" gives (true, need, curve). The two other flags are fetched whatever
        // the visibility.
        boolean isShowKeyFrame;
        if (!isMainSelect()) {
            if(!isChildSelect()){
                isShowKeyFrame = false;
            }else if("compound_caption".equals(mEditType)){
                isShowKeyFrame = false;
            }else{
                isShowKeyFrame = true;
            }
        } else {
            isShowKeyFrame = true;
        }
        boolean isNeedAddKeyFrame = (boolean) getRq(new KeyFrameRq(0));
        boolean isCanShowSetKeyFrameCurveButton = (boolean) getRq(new KeyFrameRq(2));
        Log.i(TAG, "updateKeyFrameLiveData: isShowKeyFrame：" + isShowKeyFrame + " isNeedAddKeyFrame：" + isNeedAddKeyFrame
                + " isCanShowSetKeyFrameCurveButton：" + isCanShowSetKeyFrameCurveButton);
        updateKeyFrameLiveData.setValue(new Triple<>(isShowKeyFrame, isNeedAddKeyFrame, isCanShowSetKeyFrameCurveButton));
    }

    /**
     * 获取字幕四个角已经映射到liveview的坐标点
     *
     * @return List<PointF> 四个角的坐标点
     */
    private List<PointF> dealCaptionTranslation(NvsLiveWindowExt liveWindow) {
        //当前字幕的四个角所在位置（TimeLine坐标系）
        List<PointF> corner_timeLinePointF = (List<PointF>) getRq(new CaptionRq(1));
        List<PointF> new_cornerPointList = updateCaptionCoordinates(corner_timeLinePointF, liveWindow);
        // The corners are read before the time-position op is posted, so the returned list is not
        // re-read after that post.
        setUpdateCurrentTimePositionOp();
        return new_cornerPointList;
    }

    /**
     * 处理复合字幕的操作，当前不做处理
     *
     * @param op                        操作的对象
     */
    private void handleCompoundCaptionOp(Op op) {
    }

    /**
     * 获取贴纸四个角已经映射到liveview的坐标点
     *
     * @return List<PointF> 四个角的坐标点
     */
    private List<PointF> dealStickerTranslation(NvsLiveWindowExt liveWindow) {
        //当前动画贴纸的四个角所在位置（TimeLine坐标系）
        List<PointF> oldData_Time = (List<PointF>) getRq(new StickerRq(1));
        //贴纸是否翻转
        boolean isHorizontalFlip = (boolean) getRq(new StickerRq(6));
        // timeline相对于视图坐标系的四个角的x, y 坐标
        List<PointF> new_RelativeToViewContainer = updateStickerCoordinates(isHorizontalFlip, oldData_Time, liveWindow);
        // Uses the same order as dealCaptionTranslation, plus the flip reordering that
        // updateStickerCoordinates applies in place.
        setUpdateCurrentTimePositionOp();
        return new_RelativeToViewContainer;
    }

    /**
     * 处理动画贴纸的操作，当前不做处理
     *
     * @param op                        操作的对象
     */
    private void handleStickerOp(Op op) {
    }

    /**
     * 处理蒙版的操作
     *
     * @param op op
     */
    private void handleMaskOp(Op op) {
        // Defaults to true and is overridden only when action 1 carries param 112. A MaskOp with
        // any other action also shows the editor.
        boolean show = true;
        if (op.isContainAction(1) && op.isContainParam(1, 112)) {
            show = (boolean) op.getParam(1, 112);
        }
        showMaskEditViewLiveData.setValue(show);
    }

    /**
     * 转化相对于timelineOrCanvas的 坐标点到容器内部,生成新的数组
     *
     * @param data       传入的canvas相对坐标
     */
    public List<PointF> transformCoordinates(List<PointF> data, NvsLiveWindowExt liveWindow) {
        // Builds a new list of the same length. Each point is mapped from canonical to view
        // coordinates by the live window, then moved down by liveWindowMarginTop. For example, a
        // point that maps to (200, 300) with a margin of 48 becomes (200, 348). data must be
        // non-null.
        List<PointF> result = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            PointF pointF = data.get(i);
            //进行坐标转变,转为相对于 视图的 坐标
            PointF transPointF = liveWindow.mapCanonicalToView(pointF);
            transPointF.y += liveWindowMarginTop;
            result.add(transPointF);
        }
        return result;
    }

    /**
     * post一个Sv，发给本页面的Sv直接处理
     *
     * @param sv 传递的sv
     */
    public void postSv(Sv sv) {
        // One Sv can have several targets. The local tag is handled in place and skipped for the
        // bus, and the loop goes on to the remaining targets.
        for (String viewTag : sv.toViewTags) {
            if (viewTag.equals("sv_media_frame_layout")) {
                handleSv(sv);
                continue;
            }
            RxBus.get().post(viewTag, sv);
        }
    }

    /**
     * post一个Op
     *
     * @param op
     */
    public void postOp(Op op) {
        // Uses op.toViewTag as the RxBus tag. Ops are never handled locally here, so an Op reaches
        // this class only when something calls handleOp.
        RxBus.get().post(op.toViewTag, op);
    }

    public <T> T getRq(Rq rq) {
        // The cast to the caller's type is unchecked. A mismatch shows up as a ClassCastException
        // where the caller assigns or casts the value, not inside getRq.
        return mCallback != null ? (T) mCallback.getRq(rq) : null;
    }

    /**
     * 设置数据请求的回调
     * @param callback IMediaLayoutCallback
     */
    public void setRequestCallback(IMediaLayoutCallback callback) {
        // Can be replaced at any time; each later getRq call uses the callback set most recently.
        this.mCallback = callback;
    }

    /**
     * Implemented by the view to hit-test a tap against a corner polygon. isClickOperatorBox
     * passes the first non-null corner list and the tap truncated to int coordinates.
     */
    public interface IGetViewData {
        //判断点击区域，是否在操作框内
        boolean insideOperationBox(List<PointF> cornerPoint, int curX, int curY);
    }
}
