/*
 * Holds the interpolation control points for one keyframe: per-property maps of backward (left)
 * and forward (right) points keyed by string, plus one standalone forward point, one standalone
 * backward point and an id. The add methods fill the maps and isInvalid reads them. Conversion to
 * and from the local form carries only the id and the two standalone points. The map contents are
 * therefore lost across that round trip, and, being transient, across Java serialization as well.
 */
package com.sdk.meishesdk.bean;

import android.graphics.PointF;

import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamKeyframeControlPoints;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MeicamKeyframeControlPoints implements TimelineDataParserAdapter<LMeicamKeyframeControlPoints>, Serializable {
    // 键帧左侧控制点
    // Control points of the left side of the keyframe
    private transient Map<String, PointF> backwardControlPointMap = new HashMap<String, PointF>();
    // 键帧右侧控制点
    // Control points of the right side of the keyframe
    private transient Map<String, PointF> forwardControlPointMap = new HashMap<String, PointF>();

    //键帧控制点 id
    // Keyframe control point id
    private int id;

    private PointF forwardControlPoint;
    private PointF backwardControlPoint;

    /**
     * 添加向量类型属性左插值点
     * Add vector type property left interpolation point
     */
    public void addBackwardControlPoint(String key, PointF pointF) {
        // Putting a key that already exists replaces its earlier point, so each key holds only the
        // latest point.
        backwardControlPointMap.put(key, pointF);
    }

    /**
     * 添加向量类型属性右插值点
     * Add vector type property right interpolation point
     */
    public void addForwardControlPoint(String key, PointF pointF) {
        forwardControlPointMap.put(key, pointF);
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes alter this object and
     * what isInvalid reports.
     */
    public Map<String, PointF> getForwardControlPointMap() {
        return forwardControlPointMap;
    }

    public Map<String, PointF> getBackwardControlPointMap() {
        return backwardControlPointMap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PointF getForwardControlPoint() {
        return forwardControlPoint;
    }

    public void setForwardControlPoint(PointF forwardControlPoint) {
        this.forwardControlPoint = forwardControlPoint;
    }

    public PointF getBackwardControlPoint() {
        return backwardControlPoint;
    }

    public void setBackwardControlPoint(PointF backwardControlPoint) {
        this.backwardControlPoint = backwardControlPoint;
    }

    /**
     * True only when both maps are empty; the standalone points and the id are ignored, so a new
     * object filled only through recoverFromLocalData reports invalid even with both standalone
     * points set.
     */
    public boolean isInvalid() {
        return backwardControlPointMap.isEmpty() && forwardControlPointMap.isEmpty();
    }

    @Override
    public LMeicamKeyframeControlPoints parseToLocalData() {
        LMeicamKeyframeControlPoints lMeicamKeyframeControlPoints = new LMeicamKeyframeControlPoints();
        lMeicamKeyframeControlPoints.setBackwardControlPoint(getBackwardControlPoint());
        lMeicamKeyframeControlPoints.setForwardControlPoint(getForwardControlPoint());
        lMeicamKeyframeControlPoints.setId(getId());
        return lMeicamKeyframeControlPoints;
    }

    @Override
    public void recoverFromLocalData(LMeicamKeyframeControlPoints lData) {
        // A null argument leaves every field as it was.
        if (lData == null) return;

        setId(lData.getId());
        setBackwardControlPoint(lData.getBackwardControlPoint());
        setForwardControlPoint(lData.getForwardControlPoint());
    }
}
