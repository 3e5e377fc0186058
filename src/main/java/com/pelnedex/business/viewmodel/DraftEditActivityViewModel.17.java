package com.pelnedex.business.viewmodel;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.view.LineView;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.constant.NvsConstants;
import com.sdk.meishesdk.utils.ColorUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    private MeicamTimeline mMeicamTimeline;

    // 主轨道选中片段
    private MeicamVideoClip mSelectMainVideoClip = null;
    // 当前选中的画中画片段
    private MeicamVideoClip mCurrSelectPipClip;
    // 当前选中的字幕
    private MeicamCaptionClip mCurrSelectedCaption = null;
    EditorEngine editorEngine;
    private NvsLiveWindowExt mLiveWindow;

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
                    alignment = mCurrSelectedCaption.getTextAlignment();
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
                rq.setResult(mCurrSelectedCaption.getFontPath());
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

                rq.setResult(mCurrSelectedCaption.getBackgroundRadius());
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


}
