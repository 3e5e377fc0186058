/*
 * Keeps one clip's timeline span (inPoint, outPoint), its index and its track, plus a map of
 * keyframes keyed by time relative to the clip start, on top of the clip object passed to
 * NvsObject. Each edit that re-times frames (move, reverse, zoom) builds a new map and swaps it
 * in. It then re-binds each frame with bindToTimeline and rebinds the curves through
 * updateKeyFrameControlPoints. Adjacent frames hold clones of each other as next and font, which
 * updateBrothers fills from getFramePair. The curve between two frames is a forward control point
 * on the earlier frame and a backward one on the later, written by addControlPoints. Clips sort by
 * inPoint.
 */
package com.sdk.meishesdk.bean;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.sdk.common.utils.LogUtils;
import com.sdk.meishesdk.bean.local.LClipInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/******************************************************
 ** @简述:最小裁剪单位
 *****************************************************/
public class ClipInfo<T> extends NvsObject<T> implements Cloneable, Comparable<ClipInfo<?>>, Serializable {
    /**
     * Position of this clip in its container; -1 until setIndex assigns one, and copied into local
     * data by setCommonData.
     */
    private int index = -1;
    /**
     * -1 means no track has been assigned yet.
     */
    private int trackIndex = -1; //轨道id
    /**
     * Defaults to "base"; only the constructors that take a type argument, or setType, change it.
     */
    protected String type = "base";//类型

    /**
     * outPoint minus inPoint is the clip length that bounds the keyframe times accepted by
     * addKeyFrame, moveAllKeyFrame, reverseKeyFrame and zoomKeyFrame.
     */
    long inPoint;//起点
    long outPoint;//终点
    /**
     * Entries are inserted with the key equal to the frame's atTime, and findKeyFrame filters by
     * key but compares by atTime, so the two must agree.
     */
    protected Map<Long, MeicamKeyFrame> keyFrameMap = new HashMap<>();
    /**
     * Only stored and returned by this class.
     */
    private MeicamKeyFrame mSelectKeyFrame;

    /**
     * Passes null as the clip to NvsObject; only the type is set.
     */
    @Deprecated
    public ClipInfo(String type) {
        super(null);
        this.type = type;
    }

    /**
     * Leaves type at its default "base".
     */
    public ClipInfo(T clip) {
        super(clip);
    }

    public ClipInfo(T clip, String type) {
        super(clip);
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取 起始点
     *
     * @return 起始点
     */
    public long getInPoint() {
        return inPoint;
    }

    /**
     * 设置 起始点 更新inPoint
     */
    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    /**
     * 获取 终止点
     *
     * @return 终止点
     */
    public long getOutPoint() {
        return outPoint;
    }

    /**
     * 设置 终止点 更新outPoint
     */
    public void setOutPoint( long outPoint) {
        this.outPoint = outPoint;
    }

    /**
     * 获取轨道ID
     *
     * @return 轨道Id
     */
    public int getTrackIndex() {
        return trackIndex;
    }

    /**
     * 设置 轨道戴
     */
    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    // 用于比较排序
    @Override
    public int compareTo(ClipInfo o) {
        if (this.inPoint < o.getInPoint()) {
            return -1;
        } else if (this.inPoint > o.getInPoint()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取关键帧列表
     *
     * @return 关键帧列表
     */
    public HashMap<Long, MeicamKeyFrame> getKeyFrameMap() {
        // A new HashMap with the same entries, so callers can add or remove entries without
        // touching keyFrameMap, though the MeicamKeyFrame objects themselves are shared.
        return new HashMap<>(keyFrameMap);
    }

    void setKeyFrameMap(HashMap<Long, MeicamKeyFrame> keyFrameMap) {
        // Stores the given map itself, not a copy, so later changes the caller makes to it show up
        // here.
        this.keyFrameMap = keyFrameMap;
    }

    public void setSelectKeyFrame(MeicamKeyFrame keyFrame) {
        mSelectKeyFrame = keyFrame;
    }

    public MeicamKeyFrame getSelectKeyFrame() {
        return mSelectKeyFrame;
    }

    /**
     * 添加一个自定义类型关键帧
     *
     * @param atTime 位置相对于片段起点
     * @return 添加关键帧
     */
    public MeicamKeyFrame addKeyFrame(long atTime) {
        // Accepts times from 0 to the clip length inclusive: with inPoint 1,000,000 and outPoint
        // 3,000,000 the length is 2,000,000, so 2,000,000 is added and 2,000,001 returns null.
        if (atTime < 0 || atTime > getOutPoint() - getInPoint()) {
            return null;
        }
        MeicamKeyFrame keyFrame = new MeicamKeyFrame();
        keyFrame.setAtTime(atTime);
        // A frame already stored at atTime is replaced in the map by the new one.
        keyFrameMap.put(atTime, keyFrame);
        return keyFrame;
    }

    /**
     * 添加一个系统类型关键帧
     *
     * @param atTime        位置相对于片段起点
     * @param oldKeyFrame 特效关键帧
     * @return 添加关键帧
     */
    public MeicamKeyFrame addKeyFrame(long atTime, MeicamKeyFrame oldKeyFrame) {
        if (oldKeyFrame == null || atTime < 0 || atTime > getOutPoint() - getInPoint()) {
            return null;
        }
        // The caller's frame is re-timed in place and stored itself, so that object becomes the
        // map entry.
        oldKeyFrame.setAtTime(atTime);
        keyFrameMap.put(oldKeyFrame.getAtTime(), oldKeyFrame);
        return oldKeyFrame;
    }

    public int getKeyFrameCount() {
        return keyFrameMap.size();
    }

    /**
     * 获取一个关键帧
     *
     * @param atTime 位置相对于片段起点
     * @return 获取关键帧
     */
    public MeicamKeyFrame getKeyFrame(long atTime) {
        return keyFrameMap.get(atTime);
    }

    /**
     * 查找之前后关键帧
     */
    public MeicamKeyFrame findKeyFrame(MeicamKeyFrame currentFrame, boolean before) {
        // A null frame gives null; otherwise the search uses the frame's atTime.
        if (currentFrame != null) {
            return findKeyFrame(currentFrame.getAtTime(), before);
        }
        return null;
    }

    /**
     * 查找之前和之后的关键帧
     */
    public MeicamKeyFrame findKeyFrame(long time, boolean before) {
        MeicamKeyFrame frame = null;
        // Linear scan. With before it keeps the latest frame strictly earlier than time, otherwise
        // the earliest frame strictly later; a frame exactly at time is never returned. For keys
        // 0, 500 and 1000 and time 500, before gives 0 and after gives 1000; for time 1200 after
        // gives null.
        for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
            if (before) {
                if (entry.getKey() < time) {
                    MeicamKeyFrame next = entry.getValue();
                    if (frame == null) {
                        frame = next;
                    } else if (frame.getAtTime() < next.getAtTime()) {
                        frame = next;
                    }
                }
            } else {
                if (entry.getKey() > time) {
                    MeicamKeyFrame next = entry.getValue();
                    if (frame == null) {
                        frame = entry.getValue();
                    }
                    if (frame.getAtTime() > next.getAtTime()) {
                        frame = next;
                    }
                }
            }
        }
        return frame;
    }

    /**
     * 移动所有关键帧
     *
     * @param time 偏移时间
     */
    public void moveAllKeyFrame(long time) {
        // A new map is built instead of rekeying in place, because keys change while keyFrameMap
        // is being iterated.
        Map<Long, MeicamKeyFrame> frameMap = new HashMap<>(keyFrameMap.size());
        long length = getOutPoint() - getInPoint();
        for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
            MeicamKeyFrame keyFrame = entry.getValue();
            long newTime = keyFrame.getAtTime() + time;
            // Frames shifted outside 0..length are left out of the new map and so drop off. With
            // length 2,000,000 and time 600,000, a frame at 1,500,000 would land at 2,100,000 and
            // is dropped, while one at 0 moves to 600,000.
            if (newTime < 0 || newTime > length) {
                continue;
            }
            //移除所有
            keyFrame.removeAllKeyFrame(false);

            // next and font are clones of the neighbours set by updateBrothers, so they are
            // shifted by the same offset to stay level with the moved neighbours.
            MeicamKeyFrame next = keyFrame.getNext();

            //新的Key
            keyFrame.setAtTime(newTime);

            if (next != null) {
                next.setAtTime(next.getAtTime() + time);
            }
            MeicamKeyFrame font = keyFrame.getFont();
            if (font != null) {
                font.setAtTime(font.getAtTime() + time);
            }
            frameMap.put(newTime, keyFrame);
        }
        // Swapped in before re-binding, so later lookups see only the new keys.
        keyFrameMap = frameMap;
        //重新绑定
        for (Map.Entry<Long, MeicamKeyFrame> entry : frameMap.entrySet()) {
            // Each kept frame is bound again at its new time, after removeAllKeyFrame(false) ran
            // on it at its old time; curves are rebound last.
            entry.getValue().bindToTimeline(true);
        }
        updateKeyFrameControlPoints();
    }

    /**
     * 反转所有关键帧
     */
    public void reverseKeyFrame() {
        Map<Long, MeicamKeyFrame> frameMap = new HashMap<>(keyFrameMap.size());
        long length = getOutPoint() - getInPoint();
        for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
            // Mirrors each frame within the clip: newTime is length minus atTime, so with length
            // 2,000,000 a frame at 500,000 goes to 1,500,000 and one at 0 goes to 2,000,000.
            // removeAllKeyFrame(false) runs before the range test.
            MeicamKeyFrame keyFrame = entry.getValue();
            //新的Key
            long newTime = length - keyFrame.getAtTime();
            //移除所有
            keyFrame.removeAllKeyFrame(false);

            // Fails only when the old atTime was above length or below 0; such a frame is left out
            // of the new map.
            if (newTime < 0 || newTime > length) {
                continue;
            }
            keyFrame.setAtTime(newTime);

            frameMap.put(newTime, keyFrame);
        }
        keyFrameMap = frameMap;
        //重新绑定
        for (Map.Entry<Long, MeicamKeyFrame> entry : frameMap.entrySet()) {
            entry.getValue().bindToTimeline(true);
        }
        updateKeyFrameControlPoints();
    }


    /**
     * 缩放所有关键帧
     *
     * @param scaleFactor 缩放系数 大于1加速，小于1减速
     */
    public void zoomKeyFrame(double scaleFactor) {
        // Nothing to rescale when there are no frames.
        if (keyFrameMap.size() <= 0) return;
        Map<Long, MeicamKeyFrame> frameMap = new HashMap<>(keyFrameMap.size());
        long length = getOutPoint() - getInPoint();
        for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
            MeicamKeyFrame keyFrame = entry.getValue();
            // Divides and truncates: scaleFactor 2 moves a frame at 1,500,001 to 750,000, and 0.5
            // moves 1,500,000 to 3,000,000, which is dropped when the clip length is 2,000,000.
            long newTime = (long) (keyFrame.getAtTime() / scaleFactor);
            if (newTime < 0 || newTime > length) {
                continue;
            }
            //移除所有
            keyFrame.removeAllKeyFrame(false);
            //新的Key
            keyFrame.setAtTime(newTime);
            frameMap.put(newTime, keyFrame);
        }
        // Curves are refreshed on the new map before it replaces keyFrameMap and before the frames
        // are re-bound.
        zoomKeyframeCurve(frameMap);
        keyFrameMap = frameMap;
        //重新绑定
        for (Map.Entry<Long, MeicamKeyFrame> entry : frameMap.entrySet()) {
            entry.getValue().bindToTimeline(true);
        }
        updateKeyFrameControlPoints();
    }

    /**
     * 缩放关键帧 更新控制点
     * @param keyFrameMap
     */
    private void zoomKeyframeCurve(Map<Long, MeicamKeyFrame> keyFrameMap) {
        // Visits only time-adjacent frames. A pair is rewritten only when both carry control
        // points and the earlier frame's next copy sits at the later frame's time, meaning a curve
        // already joins them. The earlier frame's forward point and the later frame's backward
        // point are then passed back through addControlPoints.
        if (null == keyFrameMap || keyFrameMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<Long, MeicamKeyFrame>> sets = keyFrameMap.entrySet();
        List<MeicamKeyFrame> list = new ArrayList<>();
        for (Map.Entry<Long, MeicamKeyFrame> e : sets) {
            list.add(e.getValue());
        }
        // 按时间升序排序
        Collections.sort(list, new Comparator<MeicamKeyFrame>() {
            @Override
            public int compare(MeicamKeyFrame o1, MeicamKeyFrame o2) {
                return Long.compare(o1.getAtTime(), o2.getAtTime());
            }
        });
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MeicamKeyFrame currentFrame = list.get(i);
            // The last frame has no successor and is skipped.
            if (i + 1 >= size) {
                continue;
            }
            MeicamKeyFrame nextFrame = list.get(i + 1);
            MeicamKeyframeControlPoints leftPointF = currentFrame.getControlPoints();
            MeicamKeyframeControlPoints rightPointF = nextFrame.getControlPoints();
            if (null == leftPointF || null == rightPointF) {
                continue;
            }
            MeicamKeyFrame next = currentFrame.getNext();
            if (null == next || next.getAtTime() != nextFrame.getAtTime()) {
                continue;
            }
            addControlPoints(currentFrame, nextFrame, leftPointF, rightPointF);
        }
    }

    /**
     * 更新手动控制点曲线
     *
     * @param preKeyFrame
     * @param nextKeyFrame
     * @param preControlPoints
     * @param nextControlPoints
     */
    public Pair<MeicamKeyframeControlPoints, MeicamKeyframeControlPoints> addControlPoints(MeicamKeyFrame preKeyFrame,
                                                                                           MeicamKeyFrame nextKeyFrame,
                                                                                           MeicamKeyframeControlPoints preControlPoints,
                                                                                           MeicamKeyframeControlPoints nextControlPoints) {
        // Unpacks the earlier frame's forward point and the later frame's backward point and
        // delegates to the PointF overload; any null argument logs an error and returns null.
        if (null == preKeyFrame || null == nextKeyFrame
                || null == preControlPoints || null == nextControlPoints) {
            LogUtils.e("params are error!");
            return null;
        }
        return addControlPoints(preKeyFrame, nextKeyFrame, preControlPoints.getForwardControlPoint(), nextControlPoints.getBackwardControlPoint());
    }

    /**
     * 更新手动控制点曲线
     *
     * @param preKeyFrame
     * @param nextKeyFrame
     * @param forwardControlPointF
     * @param backwardControlPointF
     */
    public Pair<MeicamKeyframeControlPoints, MeicamKeyframeControlPoints> addControlPoints(MeicamKeyFrame preKeyFrame,
                                                                                           MeicamKeyFrame nextKeyFrame,
                                                                                           PointF forwardControlPointF,
                                                                                           PointF backwardControlPointF) {
        if (null == preKeyFrame || null == nextKeyFrame
                || null == forwardControlPointF || null == backwardControlPointF) {
            LogUtils.e("params are error!");
            return null;
        }
        // The earlier frame gets the forward side pointing at the later frame (true), and the
        // later frame gets the backward side pointing at the earlier one (false). Both calls run
        // even when the first returns null.
        MeicamKeyframeControlPoints f = preKeyFrame.addControlPoints(nextKeyFrame, forwardControlPointF, true);
        MeicamKeyframeControlPoints b = nextKeyFrame.addControlPoints(preKeyFrame, backwardControlPointF, false);
        // A pair is returned when at least one side was created, so either element may still be
        // null; callers check each one.
        if (f == null && b == null) {
            return null;
        }
        return new Pair<>(f, b);
    }

    /**
     * 移除一个关键帧(特效和滤镜等不调用)
     *
     * @param atTime 位置相对于片段起点
     */
    public boolean removeKeyFrame(long atTime) {
        // Delegates with keepKeyframes true.
        return removeKeyFrame(atTime, true);
    }

    /**
     * 移除一个关键帧(特效和滤镜等不调用)
     *
     * @param atTime        移除关键帧位置相对于片段起点
     * @param keepKeyframes 是否删除后还保留关键帧
     */
    boolean removeKeyFrame(long atTime, boolean keepKeyframes) {
        // Only an exact time match is removed; otherwise nothing changes and false is returned.
        // The frame is detached with setObject(null) before its entry leaves the map.
        MeicamKeyFrame keyFrame = keyFrameMap.get(atTime);
        if (keyFrame != null) {
            keyFrame.removeAllKeyFrame(keepKeyframes);
            keyFrame.setObject(null);
            keyFrameMap.remove(atTime);
            return true;
        }
        return false;
    }

    /**
     * 移除所有关键帧
     */
    public void removeAllKeyFrame() {
        // Frames are cleaned up during the key loop and the map is cleared only afterwards, since
        // removing entries inside the loop would break the iterator.
        for (Long atTime : keyFrameMap.keySet()) {
            Log.i("TAG", "removeAllKeyFrame: atTime:" + atTime);
            MeicamKeyFrame keyFrame = keyFrameMap.get(atTime);
            if (keyFrame != null) {
                keyFrame.removeAllKeyFrame(true);
                keyFrame.setObject(null);
            }
        }
        keyFrameMap.clear();
    }

    /**
     * 重置关键帧
     */
    public void resetKeyFrame(boolean initKeayFrame) {
        // With initKeayFrame true the map is rebuilt from one parameter's keyframe times read back
        // through a surviving frame; with false every frame is unbound and given its own parameter
        // list again.
        if (initKeayFrame) {
            //获取到有关键帧的参数
            MeicamKeyFrame keyFrame = null;
            String paramKey = "";
            // HashMap order is unspecified, so which frame supplies the key is not fixed; if no
            // frame has parameter 0, paramKey stays empty and the map is left as it was.
            for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
                keyFrame = entry.getValue();
                MeicamFxParam fxParamFromNvsFx = keyFrame.getFxParam(0);
                if (fxParamFromNvsFx != null) {
                    paramKey = fxParamFromNvsFx.getKey();
                    break;
                }
            }
            if (!TextUtils.isEmpty(paramKey) && keyFrame != null) {
                long time = -1;
                keyFrameMap.clear();
                // Starts from -1 and feeds each found time back in as the next start, adding a
                // frame per non-negative result. The loop ends only when findKeyframeTime returns
                // a negative time. addKeyFrame drops times beyond the clip length, and the old
                // frame is still queried after clear() removed it.
                while (true) {
                    time = keyFrame.findKeyframeTime(paramKey, time, 2);
                    if (time >= 0) {
                        MeicamKeyFrame frame = addKeyFrame(time);
                        if (frame != null) {
                            frame.update(false);
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            for (Map.Entry<Long, MeicamKeyFrame> entry : keyFrameMap.entrySet()) {
                MeicamKeyFrame keyFrame = entry.getValue();
                if (keyFrame != null) {
                    keyFrame.removeAllKeyFrame(false);
                    keyFrame.setParamList(keyFrame.getParamList());
                }
            }
        }
        // Both branches finish by refreshing the next and font copies, then re-binding curves, for
        // every frame left in the map.
        updateBrothers();
        updateKeyFrameControlPoints();
    }

    /**
     * 关键帧曲线重置
     */
    public void updateKeyFrameControlPoints() {
        // Does nothing for an empty map; otherwise rebinds each frame's curve in map order.
        if (null == keyFrameMap || keyFrameMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<Long, MeicamKeyFrame>> sets = keyFrameMap.entrySet();
        for (Map.Entry<Long, MeicamKeyFrame> e : sets) {
            MeicamKeyFrame keyFrame = e.getValue();
            keyFrame.bindCurveToTimeline();
        }
    }

    /**
     * 关键帧兄弟重置
     */
    public void updateBrothers() {
        // Runs the single-frame update for every frame, so each adjacent pair ends up linked both
        // ways.
        if (null == keyFrameMap || keyFrameMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<Long, MeicamKeyFrame>> sets = keyFrameMap.entrySet();
        for (Map.Entry<Long, MeicamKeyFrame> e : sets) {
            MeicamKeyFrame keyFrame = e.getValue();
            updateBrothers(keyFrame);
        }
    }

    /**
     * 关键帧兄弟重置（前一个更新后一个，后一个更新前一个）
     */
    public void updateBrothers(MeicamKeyFrame currentKeyFrame) {
        // Uses getFramePair at the frame's own time, which returns (previous, current) when an
        // earlier frame exists and (current, next) otherwise; a frame with no neighbour at all is
        // skipped.
        if (null == currentKeyFrame) return;
        Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = getFramePair(currentKeyFrame.getAtTime());
        if (null == framePair || null == framePair.first || null == framePair.second)
            return;
        //后一个更新前一个
        if (framePair.first.getAtTime() == currentKeyFrame.getAtTime()
                || framePair.second.getAtTime() == currentKeyFrame.getAtTime()) {
            // getFramePair always includes currentKeyFrame when it sits in the map at its own
            // time, so this sets the later frame's font to a clone of the earlier.
            framePair.second.setFont(framePair.first.clone());
        }
        //前一个更新后一个
        if (framePair.second.getAtTime() == currentKeyFrame.getAtTime()) {
            framePair.first.setNext(framePair.second.clone());
        }
    }

    /**
     * 检查浮点有效性
     *
     * @param value
     * @return
     */
    public boolean invalidFloat(float value) {
        // True for NaN and for both infinities.
        return Float.isNaN(value) || Float.isInfinite(value);
    }

    /**
     * 检查double有效性
     *
     * @param value
     * @return
     */
    public boolean invalidDouble(Double value) {
        // Takes a boxed Double, so a null value throws NullPointerException when isNaN is called.
        return value.isNaN() || value.isInfinite();
    }

    /**
     * 设置公共数据
     *
     * @param clipInfo
     */
    protected void setCommonData(LClipInfo clipInfo) {
        // Only index, in point and out point are copied into the given local object.
        clipInfo.setIndex(getIndex());
        clipInfo.setInPoint(getInPoint());
        clipInfo.setOutPoint(getOutPoint());
    }

    /**
     * 转成本地文件数据
     *
     * @return
     */
    public LClipInfo parseToLocalData() {
        // Returns null at this level unless a subclass overrides it.
        return null;
    }

    //------------------------------ keyframe ------------------------------
    /**
     * 添加关键帧之间的曲线
     *
     * @param framePair        关键帧对儿
     * @param forwardPointF    前关键帧控制点
     * @param backwardPointF   后关键帧控制点
     * @return 添加结果
     */
    public boolean addKeyFrameCurve(Pair<MeicamKeyFrame, MeicamKeyFrame> framePair, PointF forwardPointF, PointF backwardPointF, int mapId) {
        // A missing pair or frame gives false. Each created control point is tagged with mapId,
        // and true comes back only when both sides were created; a lone created side is still
        // tagged and kept, but the result is false.
        if (null == framePair
                || null == framePair.first
                || null == framePair.second
        ) {
            LogUtils.e("key frames are null!");
            return false;
        }
        boolean isAdd = true;
        //更新曲线
        Pair<MeicamKeyframeControlPoints, MeicamKeyframeControlPoints> pair =
                addControlPoints(framePair.first, framePair.second, forwardPointF, backwardPointF);
        if (pair == null) {
            isAdd = false;
        } else {
            if (pair.first != null) pair.first.setId(mapId);
            if (pair.second != null) pair.second.setId(mapId);
            if (pair.first == null || pair.second == null) {
                isAdd = false;
            }
        }
        return isAdd;
    }

    /**
     * 切断关键帧之间的曲线
     *
     * @param originFrameNext 需要删除的后一个关键帧
     * @reutrn 删除结果
     */
    public boolean cutKeyFrameCurve(MeicamKeyFrame originFrameNext) {
        // Works on the curve spanning the frames strictly before and after originFrameNext. For
        // keys 0, 500 and 1000 with originFrameNext at 500, frame 0's next copy must be at 1000.
        // The curve is then rebuilt from 0 to 500 with 0's forward point and 1000's backward
        // point, and 1000's backward points are removed.
        if (null == originFrameNext) {
            return false;
        }
        //根据before ? getNext : getFont 更新曲线到前一关键帧
        boolean isCut = false;
        long time = originFrameNext.getAtTime();
        //获取prev & next Frame
        MeicamKeyFrame prevFrame = findKeyFrame(time, true);
        MeicamKeyFrame nextFrame = findKeyFrame(time, false);
        // do-while(false) lets each failed check break to the single return.
        do {
            if (null == prevFrame || null == nextFrame) {
                break;
            }
            if (null == prevFrame.getNext() || prevFrame.getNext().getAtTime() != nextFrame.getAtTime()) {
                break;
            }
            MeicamKeyframeControlPoints prePoint = prevFrame.getControlPoints();
            MeicamKeyframeControlPoints nextPoint = nextFrame.getControlPoints();
            Pair<MeicamKeyframeControlPoints, MeicamKeyframeControlPoints> pair =
                    addControlPoints(prevFrame, originFrameNext, prePoint, nextPoint);
            // Runs before the result is checked, so the later frame's backward points are removed
            // even when no new curve was made.
            nextFrame.removeBackwardControlPoints();
            if (pair == null || pair.second == null) {
                break;
            }
            //绑定到曲线，关键帧一样的ID
            pair.second.setId(prePoint.getId());
            isCut = true;
            if (pair.first == null || pair.second == null) {
                isCut = false;
            }
        } while (false);

        return isCut;
    }

    /**
     * 获取成对儿的关键帧
     *
     * @return 关键帧对儿
     */
    public Pair<MeicamKeyFrame, MeicamKeyFrame> getFramePair(long time) {
        // For keys 0, 500 and 1000: time 500 gives (0, 500), time 0 gives (0, 500), time 700 gives
        // (500, 1000), time 1000 gives (500, 1000), and time 1200 gives null.
        MeicamKeyFrame keyFrame = getKeyFrame(time);
        MeicamKeyFrame prevFrame = findKeyFrame(time, true);
        MeicamKeyFrame nextFrame = null;
        //当前有关键帧
        if (null != keyFrame) {
            //前面还有关键帧
            if (null != prevFrame) {
                nextFrame = keyFrame;
            } else {
                prevFrame = keyFrame;
                nextFrame = findKeyFrame(time, false);
            }
        } else {
            //当前无关键帧
            nextFrame = findKeyFrame(time, false);
        }

        // Null when either side is missing, such as a time after the last frame or a map with a
        // single frame.
        if (null == prevFrame || null == nextFrame) {
            return null;
        }
        return new Pair<>(prevFrame, nextFrame);
    }
}
