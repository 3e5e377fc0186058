package com.sdk.meishesdk.bean;

import android.graphics.PointF;

import com.meicam.sdk.NvsFx;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamFxParam;
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A key frame of a clip: its time relative to the clip start, the parameter values it holds
 * (Scale X, Trans X, ...), its curve control points and its neighbours. The engine effect it
 * belongs to keeps the bound key frames as attachments "keyframe:<time>" (the engine stand-in has
 * no key-frame store of its own).
 */
public class MeicamKeyFrame extends NvsObject<NvsFx> implements TimelineDataParserAdapter<LMeicamKeyFrame>, Cloneable, Serializable {
    private static final String ATTACHMENT_PREFIX = "keyframe:";
    public static final int FIND_BEFORE = 1;
    public static final int FIND_AFTER = 2;

    private long atTime;
    private long offsetTime;
    private List<MeicamFxParam> paramList = new ArrayList<>();
    private MeicamKeyframeControlPoints controlPoints;
    private MeicamKeyFrame next;
    private MeicamKeyFrame font;

    public MeicamKeyFrame() {
    }

    public MeicamKeyFrame(NvsFx fx) {
        super(fx);
    }

    public long getAtTime() {
        return atTime;
    }

    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }

    public long getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public List<MeicamFxParam> getParamList() {
        return paramList;
    }

    /**
     * Replaces the values and binds them again.
     */
    public void setParamList(List<MeicamFxParam> paramList) {
        this.paramList = paramList == null ? new ArrayList<>() : paramList;
        bindToTimeline(false);
    }

    public MeicamFxParam getFxParam(int index) {
        return index >= 0 && index < paramList.size() ? paramList.get(index) : null;
    }

    public MeicamFxParam getFxParam(String key) {
        for (MeicamFxParam param : paramList) {
            if (param.getKey() != null && param.getKey().equals(key)) {
                return param;
            }
        }
        return null;
    }

    public void setFloatVal(String key, float value) {
        MeicamFxParam param = getFxParam(key);
        if (param != null) {
            param.setValue(value);
        } else {
            paramList.add(new MeicamFxParam<>(MeicamFxParam.TYPE_FLOAT, key, value));
        }
        bindToTimeline(false);
    }

    /**
     * The float value of key; Float.MAX_VALUE when this frame has none.
     */
    public float getFloatVal(String key) {
        MeicamFxParam param = getFxParam(key);
        return param == null ? Float.MAX_VALUE : param.getFloatValue();
    }

    /**
     * The value of key at time (in the clip): this frame's own when time is its time, else the
     * value of the key frame bound at time, else the effect's plain value.
     */
    @SuppressWarnings("unchecked")
    public double getFloatValue(String key, long time) {
        if (time == atTime && getFxParam(key) != null) {
            return getFloatVal(key);
        }
        NvsFx fx = getObject();
        if (fx == null) {
            return getFloatVal(key);
        }
        Object values = fx.getAttachment(ATTACHMENT_PREFIX + time);
        if (values instanceof List) {
            for (MeicamFxParam param : (List<MeicamFxParam>) values) {
                if (key.equals(param.getKey())) {
                    return param.getFloatValue();
                }
            }
        }
        return fx.getFloatVal(key);
    }

    /**
     * Sets key to value at time: on this frame when time is its time, else on the effect itself.
     */
    public void setFloatValAtTime(String key, float value, long time) {
        NvsFx fx = getObject();
        if (time == atTime || fx == null) {
            setFloatVal(key, value);
        } else {
            fx.setFloatVal(key, value);
        }
    }

    public MeicamKeyframeControlPoints getControlPoints() {
        return controlPoints;
    }

    public void setControlPoints(MeicamKeyframeControlPoints controlPoints) {
        this.controlPoints = controlPoints;
    }

    public MeicamKeyFrame getNext() {
        return next;
    }

    public void setNext(MeicamKeyFrame next) {
        this.next = next;
    }

    public MeicamKeyFrame getFont() {
        return font;
    }

    public void setFont(MeicamKeyFrame font) {
        this.font = font;
    }

    /**
     * Curve from this frame to other: the forward control point when forward, else the backward one.
     */
    public MeicamKeyframeControlPoints addControlPoints(MeicamKeyFrame other, PointF pointF, boolean forward) {
        if (other == null || pointF == null) {
            return null;
        }
        if (controlPoints == null) {
            controlPoints = new MeicamKeyframeControlPoints();
        }
        for (MeicamFxParam param : paramList) {
            if (forward) {
                controlPoints.addForwardControlPoint(param.getKey(), pointF);
            } else {
                controlPoints.addBackwardControlPoint(param.getKey(), pointF);
            }
        }
        if (forward) {
            controlPoints.setForwardControlPoint(pointF);
            next = other.clone();
        } else {
            controlPoints.setBackwardControlPoint(pointF);
            font = other.clone();
        }
        return controlPoints;
    }

    public void removeBackwardControlPoints() {
        if (controlPoints != null) {
            controlPoints.getBackwardControlPointMap().clear();
            controlPoints.setBackwardControlPoint(null);
        }
    }

    /**
     * Binds this frame's values to its effect at atTime; with update also re-reads the values the
     * effect holds for that time.
     */
    public void bindToTimeline(boolean update) {
        NvsFx fx = getObject();
        if (fx == null) {
            return;
        }
        if (update) {
            update(false);
        }
        fx.setAttachment(ATTACHMENT_PREFIX + atTime, new ArrayList<>(paramList));
        boundTimes(fx).add(atTime);
    }

    public void bindCurveToTimeline() {
        NvsFx fx = getObject();
        if (fx != null && controlPoints != null) {
            fx.setAttachment(ATTACHMENT_PREFIX + atTime + ":curve", controlPoints);
        }
    }

    /**
     * Takes the values the effect holds for this frame's time (when it has any).
     */
    @SuppressWarnings("unchecked")
    public void update(boolean bind) {
        NvsFx fx = getObject();
        if (fx == null) {
            return;
        }
        Object values = fx.getAttachment(ATTACHMENT_PREFIX + atTime);
        if (values instanceof List) {
            paramList = new ArrayList<>((List<MeicamFxParam>) values);
        }
        if (bind) {
            bindToTimeline(false);
        }
    }

    /**
     * Removes this frame from its effect; keepKeyframes leaves the values at the effect.
     */
    public void removeAllKeyFrame(boolean keepKeyframes) {
        NvsFx fx = getObject();
        if (fx != null && !keepKeyframes) {
            fx.setAttachment(ATTACHMENT_PREFIX + atTime, null);
            fx.setAttachment(ATTACHMENT_PREFIX + atTime + ":curve", null);
            boundTimes(fx).remove(atTime);
        }
    }

    /**
     * The time of the nearest key frame of paramKey after time (FIND_AFTER) or before it
     * (FIND_BEFORE) on this frame's effect; -1 when there is none.
     */
    @SuppressWarnings("unchecked")
    public long findKeyframeTime(String paramKey, long time, int flags) {
        NvsFx fx = getObject();
        if (fx == null) {
            return -1;
        }
        List<Long> times = new ArrayList<>();
        for (Long t : boundTimes(fx)) {
            Object values = fx.getAttachment(ATTACHMENT_PREFIX + t);
            if (!(values instanceof List)) {
                continue;
            }
            for (MeicamFxParam param : (List<MeicamFxParam>) values) {
                if (paramKey.equals(param.getKey())) {
                    times.add(t);
                    break;
                }
            }
        }
        Collections.sort(times);
        if (flags == FIND_BEFORE) {
            for (int i = times.size() - 1; i >= 0; i--) {
                if (times.get(i) < time) {
                    return times.get(i);
                }
            }
        } else {
            for (Long t : times) {
                if (t > time) {
                    return t;
                }
            }
        }
        return -1;
    }

    /**
     * The times of the key frames bound to fx (kept as its attachment "keyframe:times").
     */
    @SuppressWarnings("unchecked")
    private static TreeSet<Long> boundTimes(NvsFx fx) {
        Object times = fx.getAttachment(ATTACHMENT_PREFIX + "times");
        if (!(times instanceof TreeSet)) {
            times = new TreeSet<Long>();
            fx.setAttachment(ATTACHMENT_PREFIX + "times", times);
        }
        return (TreeSet<Long>) times;
    }

    @Override
    public MeicamKeyFrame clone() {
        MeicamKeyFrame copy = (MeicamKeyFrame) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamKeyFrame parseToLocalData() {
        LMeicamKeyFrame local = new LMeicamKeyFrame();
        local.setAtTime(atTime);
        local.setOffsetTime(offsetTime);
        List<LMeicamFxParam> params = new ArrayList<>();
        for (MeicamFxParam param : paramList) {
            params.add(param.parseToLocalData());
        }
        local.setParamList(params);
        if (controlPoints != null) {
            local.setControlPoints(controlPoints.parseToLocalData());
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamKeyFrame local) {
        atTime = local.getAtTime();
        offsetTime = local.getOffsetTime();
        paramList = new ArrayList<>();
        if (local.getParamList() != null) {
            for (LMeicamFxParam<?> param : local.getParamList()) {
                Object value = param.getValue();
                if (value instanceof Double) {
                    value = ((Double) value).floatValue();
                }
                paramList.add(new MeicamFxParam<>(param.getType(), param.getKey(), value));
            }
        }
        if (local.getControlPoints() != null) {
            controlPoints = new MeicamKeyframeControlPoints();
            controlPoints.recoverFromLocalData(local.getControlPoints());
        }
    }

    /**
     * The key frames of a clip as saved frames, ordered by time, each linked to its neighbours.
     */
    public static List<LMeicamKeyFrame> parseToLocalList(Map<Long, MeicamKeyFrame> keyFrameMap) {
        List<LMeicamKeyFrame> list = new ArrayList<>();
        for (MeicamKeyFrame frame : new TreeMap<>(keyFrameMap).values()) {
            list.add(frame.parseToLocalData());
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFont(i > 0 ? list.get(i - 1) : null);
            list.get(i).setNext(i < list.size() - 1 ? list.get(i + 1) : null);
        }
        return list;
    }

    /**
     * Adds the saved frames to the clip (frames outside the clip are dropped by addKeyFrame).
     */
    public static void recoverToClip(ClipInfo<?> clip, List<LMeicamKeyFrame> frames) {
        if (frames == null) {
            return;
        }
        for (LMeicamKeyFrame local : frames) {
            MeicamKeyFrame frame = clip.addKeyFrame(local.getAtTime());
            if (frame != null) {
                frame.recoverFromLocalData(local);
                if (clip.getObject() instanceof NvsFx) {
                    frame.setObject((NvsFx) clip.getObject());
                    frame.bindToTimeline(false);
                }
            }
        }
        clip.updateBrothers();
    }
}
