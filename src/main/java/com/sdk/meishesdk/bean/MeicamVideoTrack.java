/*
 * Mirrors one SDK video track with two lists: an ordered list of clip wrappers, and transition
 * records keyed by the index of the clip each transition follows. Every edit updates the SDK track
 * first and then the mirror. The append, add and insert paths pass the returned SDK clip to
 * doCommonOperation, which puts the wrapper into the list and repairs transitions. Split, move and
 * remove re-read wrapper indices and points from the SDK clips, then shift or rebuild transitions
 * so records and SDK slots stay in step. parseToLocalData and recoverFromLocalData convert to and
 * from the local save types, and recovery restores clips before transitions.
 */
package com.sdk.meishesdk.bean;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.FileUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamTransition;
import com.sdk.meishesdk.bean.local.LMeicamVideoClip;
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack;
import com.sdk.meishesdk.utils.WhiteList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeicamVideoTrack extends TrackInfo<NvsVideoTrack> implements Cloneable, Serializable, TimelineDataParserAdapter<LMeicamVideoTrack> {
    private static final String TAG = "MeicamVideoTrack";
    /**
     * 转场集合
     */
    private List<MeicamTransition> mTransitionInfoList = new ArrayList<>();
    /**
     * 视频片段集合
     */
    private List<MeicamVideoClip> mVideoClipList = new ArrayList<>();
    /**
     * 从本地数据还原时缓存的转场集合
     */
    private ArrayList<LMeicamTransition> preLMeicamTransitions = new ArrayList<>();
    /**
     * Mute flag cached for isMute and saving. setIsMute changes the track gain as well as this
     * flag; setIsMuteByVideoClip changes clip volumes instead and leaves the track gain alone.
     */
    private boolean mIsMute = false;

    /**
     * Returns the live list, not a copy, so a caller that changes it skips the index and
     * transition bookkeeping done in this class.
     */
    public List<MeicamVideoClip> getVideoClipList() {
        return mVideoClipList;
    }

    /**
     * Replaces the list reference only; no clip indices, track indices or transitions are
     * recomputed.
     */
    void setVideoClipList(List<MeicamVideoClip> mVideoClipList) {
        this.mVideoClipList = mVideoClipList;
    }

    /**
     * Returns the live transition list. Its order is insertion order, not clip order.
     */
    List<MeicamTransition> getTransitionInfoList() {
        return mTransitionInfoList;
    }

    /**
     * Swaps the reference without touching any SDK transition slot.
     */
    void setTransitionInfoList(List<MeicamTransition> transitionInfoList) {
        this.mTransitionInfoList = transitionInfoList;
    }

    /**
     * Tags the track as "videoTrack" for the base class and records its position among the
     * timeline's tracks.
     */
    MeicamVideoTrack(NvsVideoTrack video_track, int index) {
        super(video_track, "videoTrack", index);
    }


    @Override
    void setIndex(int index) {
        super.setIndex(index);
        for (MeicamVideoClip videoClip : mVideoClipList) {
            videoClip.setTrackIndex(index);
        }
    }

    /**
     * Inserts a new file at a clip position. needCheck is true, so a default background is
     * applied, and clipIndex is true, so only the transitions around the insertion point are
     * shifted rather than every slot being rebuilt.
     */
    public MeicamVideoClip addVideoClip(String filePath, int index, long trimIn, long trimOut) {
        MeicamVideoClip mClipInfo = null;
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            NvsVideoClip nvsVideoClip = nvsVideoTrack.insertClip(filePath, trimIn, trimOut, index);
            if (nvsVideoClip != null) {
                mClipInfo = createVideoClip(nvsVideoClip);
                mClipInfo = doCommonOperation(nvsVideoClip, mClipInfo, true, true);
            }
        }
        return mClipInfo;
    }


    /**
     * Places a new file at a timeline position rather than a clip index. Because clipIndex is
     * false, doCommonOperation rebuilds the transition of every slot through checkTransition.
     */
    public MeicamVideoClip addVideoClip(String filePath, long inPoint, long trimIn, long trimOut) {
        MeicamVideoClip mClipInfo = null;
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            NvsVideoClip nvsVideoClip = nvsVideoTrack.addClip(filePath, inPoint, trimIn, trimOut);
            if (nvsVideoClip != null) {
                mClipInfo = createVideoClip(nvsVideoClip);
                mClipInfo = doCommonOperation(nvsVideoClip, mClipInfo, true, false);
            }
        }
        return mClipInfo;
    }

    /**
     * Re-inserts a wrapper with the trim range it already stores; a null wrapper gives null.
     */
    public MeicamVideoClip insertVideoClip(MeicamVideoClip oldMeicamVideoClip, int index) {
        if (oldMeicamVideoClip != null) {
            return insertVideoClip(oldMeicamVideoClip, index, oldMeicamVideoClip.getTrimIn(), oldMeicamVideoClip.getTrimOut());
        }
        return null;
    }

    /**
     * Same insert, with transition handling always turned on.
     */
    public MeicamVideoClip insertVideoClip(MeicamVideoClip oldMeicamVideoClip, int index, long trimIn, long trimOut) {
        return insertVideoClip(oldMeicamVideoClip, index, trimIn, trimOut, true);
    }

    /**
     * Re-inserts an existing wrapper rather than creating one, using the reversed file when the
     * wrapper is marked reversed. The wrapper's points are overwritten from the new SDK clip
     * because the insert position decides them. needCheck is false, so no default background is
     * added. Returns null, with the list untouched, when the track or wrapper is missing or the
     * SDK refuses the insert.
     */
    public MeicamVideoClip insertVideoClip(MeicamVideoClip oldMeicamVideoClip, int index, long trimIn, long trimOut, boolean isNeedToOperateTransition) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && oldMeicamVideoClip != null) {
            String fileparh = oldMeicamVideoClip.getVideoReverse() ? oldMeicamVideoClip.getReverseFilePath() : oldMeicamVideoClip.getFilePath();
            NvsVideoClip nvsVideoClip = nvsVideoTrack.insertClip(fileparh, trimIn, trimOut, index);
            if (nvsVideoClip != null) {
                //视频片段信息的入点出点和裁剪的起始点赋值入点出点（入点出点是针对整个时间线上片段的入点和出点而言）
                oldMeicamVideoClip.inPoint = nvsVideoClip.getInPoint();
                oldMeicamVideoClip.outPoint = nvsVideoClip.getOutPoint();
                oldMeicamVideoClip.trimIn = nvsVideoClip.getTrimIn();
                oldMeicamVideoClip.trimOut = nvsVideoClip.getTrimOut();
                // The return value is ignored because the wrapper passed in is the one spliced
                // into the list on success.
                doCommonOperation(nvsVideoClip, oldMeicamVideoClip, false, true, isNeedToOperateTransition);

                // Binding happens only after the wrapper is in the list with its index set, so it
                // uses this track's current index.
                oldMeicamVideoClip.bindToTimeline(getIndex(), true);
                // A speed other than 1 (and above 0) changes the clip's length on the timeline
                // once bound, so every wrapper on the track is asked to update its in and out
                // points.
                if (oldMeicamVideoClip.getSpeed() > 0 && oldMeicamVideoClip.getSpeed() != 1) {
                    updateAllInAndOutPoint();
                }
                // Only the insert path refreshes the screen size; addVideoClip with a wrapper does
                // not.
                oldMeicamVideoClip.updateScreenSize(false);
                return oldMeicamVideoClip;
            } else {
                LogUtils.e("add video clip failed!!!");
            }

        }


        return null;
    }

    /**
     * Places an existing wrapper at a timeline position, using the reversed file when needed. It
     * still passes clipIndex true, so transitions are shifted around the index the SDK gave the
     * new clip instead of being rebuilt across the track.
     */
    public MeicamVideoClip addVideoClip(MeicamVideoClip oldMeicamVideoClip, long inPoint, long trimIn, long trimOut) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && oldMeicamVideoClip != null) {
            oldMeicamVideoClip.getClipId();
            String fileparh = oldMeicamVideoClip.getVideoReverse() ? oldMeicamVideoClip.getReverseFilePath() : oldMeicamVideoClip.getFilePath();
            NvsVideoClip nvsVideoClip = nvsVideoTrack.addClip(fileparh, inPoint, trimIn, trimOut);
            Log.i(TAG, "updateChildClip addVideoClip: " + nvsVideoClip);
            if (nvsVideoClip != null) {
                oldMeicamVideoClip.inPoint = nvsVideoClip.getInPoint();
                oldMeicamVideoClip.outPoint = nvsVideoClip.getOutPoint();
                oldMeicamVideoClip.trimIn = nvsVideoClip.getTrimIn();
                oldMeicamVideoClip.trimOut = nvsVideoClip.getTrimOut();
                Log.i(TAG, "updateChildClip addVideoClip: videoClip:" + oldMeicamVideoClip);
                // Uses the public four-argument overload, so transitions are always handled here.
                doCommonOperation(nvsVideoClip, oldMeicamVideoClip, false, true);

                // Binds after insertion, as in the insert path; a non-unit speed again makes every
                // wrapper update its points.
                oldMeicamVideoClip.bindToTimeline(getIndex(), true);
                if (oldMeicamVideoClip.getSpeed() > 0 && oldMeicamVideoClip.getSpeed() != 1) {
                    updateAllInAndOutPoint();
                }
                return oldMeicamVideoClip;
            } else {
                LogUtils.e("add video clip failed!!!");
            }
        }
        return null;
    }

    /**
     * 添加单段视频
     *
     * @param filePath 视频文件路径
     * @return 返回 MeicamVideoClip
     */
    public MeicamVideoClip appendVideoClip(String filePath, String videoType, long trimIn, long trimOut) {
        // The type label is applied only after a successful append; on failure null is returned
        // and no type is set.
        MeicamVideoClip mClipInfo = appendVideoClip(filePath, trimIn, trimOut);
        if (mClipInfo != null) {
            mClipInfo.setVideoType(videoType);
        }
        return mClipInfo;
    }


    /**
     * Appends a trimmed range after the last clip. A default background is added and every
     * transition slot is rebuilt.
     */
    public MeicamVideoClip appendVideoClip(String filePath, long trimIn, long trimOut) {
        MeicamVideoClip mClipInfo = null;
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            NvsVideoClip nvsVideoClip = nvsVideoTrack.appendClip(filePath, trimIn, trimOut);
            if (nvsVideoClip != null) {
                mClipInfo = createVideoClip(nvsVideoClip);
                mClipInfo = doCommonOperation(nvsVideoClip, mClipInfo, true, false);
            }
        }
        return mClipInfo;
    }

    /**
     * 添加单段视频
     *
     * @param filePath
     * @param videoType
     * @return 返回 MeicamVideoClip
     */
    public MeicamVideoClip appendVideoClip(String filePath, String videoType) {
        // Appends the whole file and then labels it; null from the append passes straight through.
        MeicamVideoClip mClipInfo = appendVideoClip(filePath);
        if (mClipInfo != null) {
            mClipInfo.setVideoType(videoType);
        }
        return mClipInfo;
    }

    /**
     * Appends the whole file with SDK default trims; the rest matches the trimmed append.
     */
    public MeicamVideoClip appendVideoClip(String filePath) {
        MeicamVideoClip mClipInfo = null;
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            NvsVideoClip nvsVideoClip = nvsVideoTrack.appendClip(filePath);
            if (nvsVideoClip != null) {
                mClipInfo = createVideoClip(nvsVideoClip);
                mClipInfo = doCommonOperation(nvsVideoClip, mClipInfo, true, false);
            }
        }
        return mClipInfo;
    }


    /**
     * 对片段信息进行设置图层、信息、转场、封装为数据对象等操作
     *
     * @param nvsVideoClip     视频片段
     * @param mMeicamVideoClip 片段信息
     * @param needCheck        是否需要添加默认背景
     * @param clipIndex        是否为插入操作
     * @return 封裝後的片段信息，失败时返回 null
     */
    public MeicamVideoClip doCommonOperation(NvsVideoClip nvsVideoClip, MeicamVideoClip mMeicamVideoClip, boolean needCheck, boolean clipIndex) {
        // Public entry that always handles transitions; only the insert path can switch transition
        // handling off.
        return doCommonOperation(nvsVideoClip, mMeicamVideoClip, needCheck, clipIndex, true);
    }


    /**
     * 对片段信息进行设置图层、信息、转场、封装为数据对象等操作
     *
     * @param nvsVideoClip        视频片段
     * @param mMeicamVideoClip    片段信息
     * @param needCheck           是否需要添加默认背景
     * @param clipIndex           是否为插入操作
     * @param needCheckTransition 是否需要处理转场
     * @return 封裝後的片段信息，失败时返回 null
     */
    private MeicamVideoClip doCommonOperation(NvsVideoClip nvsVideoClip, MeicamVideoClip mMeicamVideoClip, boolean needCheck, boolean clipIndex, boolean needCheckTransition) {
        //设置视频图层信息
        mMeicamVideoClip.setObject(nvsVideoClip);
        //添加片段到集合中
        boolean isSuccess = addVideoClip(mMeicamVideoClip, nvsVideoClip.getIndex());
        // On success the wrapper is returned. On failure the SDK clip just created is removed
        // below, so the SDK track never keeps a clip the list lacks.
        if (isSuccess) {
            //添加背景图层
            if (needCheck) {
                // Set only when needCheck is true, so a re-inserted or recovered wrapper keeps its
                // own background.
                mMeicamVideoClip.setDefaultBackground();
            }
            //处理转场的情况
            if (needCheckTransition) {
                // Insert case: the new clip is at n. The transition recorded for n-1 now sits
                // between clip n-1 and the new clip, so it is rebuilt on the SDK; if the rebuild
                // fails the record is dropped, and with no record the slot is cleared. The new
                // clip's own slot is then cleared, and records at n or later shift up by one.
                // Example: insert at 2 with records at 1 and 2; record 1 is rebuilt at slot 1,
                // record 2 becomes 3, and slot 2 stays empty.
                if (clipIndex) {
                    if (nvsVideoClip.getIndex() > 0) {
                        MeicamTransition mMeicamTransitionInfo = getTransitionByVideoClipIndex(nvsVideoClip.getIndex() - 1);
                        if (mMeicamTransitionInfo != null) {
                            NvsVideoTransition nvsTransition = buildNvsTransition(mMeicamTransitionInfo.getIndex(), mMeicamTransitionInfo.getType(), mMeicamTransitionInfo.getDesc());
                            if (nvsTransition != null) {
                                mMeicamTransitionInfo.setObject(nvsTransition);
                            } else {
                                removeTransition(nvsVideoClip.getIndex() - 1);
                            }
                        } else {
                            getObject().setBuiltinTransition(nvsVideoClip.getIndex() - 1, "");
                        }
                    }
                    getObject().setBuiltinTransition(nvsVideoClip.getIndex(), "");
                    moveTransition(nvsVideoClip.getIndex(), 1);
                } else {
                    // Append and add-at-time cases rebuild or clear every slot instead of
                    // shifting.
                    checkTransition();
                }
            }

            return mMeicamVideoClip;
        }

        // Undoes the SDK insert when the wrapper could not be placed, then returns null.
        NvsVideoTrack mNvsVideoTrack = getObject();
        if (mNvsVideoTrack != null) {
            mNvsVideoTrack.removeClip(nvsVideoClip.getIndex(), true);
        }
        return null;
    }


    /**
     * Splices a wrapper in at the index the SDK gave its clip. An index equal to the list size is
     * accepted as an append; a negative or larger index fails without change. Each later wrapper
     * then re-reads its index and points from its SDK clip. It stays only if its in point or out
     * point lies past the new clip's; otherwise, or if it has no SDK clip, it is dropped. Example:
     * new clip 0–2000, later wrapper 2000–5000 → 0 < 2000, so it stays. The i-- keeps the loop on
     * the element that shifted into the freed position.
     */
    private boolean addVideoClip(MeicamVideoClip meicamVideoClip, int index) {
        if (index > mVideoClipList.size() || index < 0) {
            LogUtils.e("add video clip failed !!!");
            return false;
        }

        meicamVideoClip.setIndex(index);
        meicamVideoClip.setTrackIndex(getIndex());
        mVideoClipList.add(index, meicamVideoClip);
        for (int i = index + 1; i < mVideoClipList.size(); i++) {
            boolean needDelete = true;
            MeicamVideoClip item = mVideoClipList.get(i);
            if (item.getObject() != null) {
                item.setIndex(item.getObject().getIndex());
                item.updateInAndOutPoint();
                if (meicamVideoClip.getInPoint() < item.getInPoint() || meicamVideoClip.getOutPoint() < item.getOutPoint()) {
                    needDelete = false;
                }
            }

            if (needDelete) {
                mVideoClipList.remove(i);
                i--;
            }
        }

        return true;
    }

    /**
     * Does nothing on a null or empty list; otherwise every wrapper updates its in and out points.
     */
    private void updateAllInAndOutPoint() {
        if (!CommonUtils.isEmpty(mVideoClipList)) {
            for (MeicamVideoClip mMeicamVideoClip : mVideoClipList) {
                mMeicamVideoClip.updateInAndOutPoint();
            }
        }
    }

    /**
     * Chooses the wrapper type from the SDK clip: either of the two placeholder asset paths gives
     * "holder", SDK video type 1 gives "image", and anything else gives "video". Only the out
     * point is copied explicitly after construction.
     */
    public MeicamVideoClip createVideoClip(NvsVideoClip nvsVideoClip) {
        String videoClipType;
        if ("assets:/black.png".equals(nvsVideoClip.getFilePath()) ||
                "assets:/9d388abb-ab09-4b9f-953e-daba77e9037a.png".equals(nvsVideoClip.getFilePath())) {
            videoClipType = "holder";
        } else if (nvsVideoClip.getVideoType() == 1) {
            videoClipType = "image";
        } else {
            videoClipType = "video";
        }
        MeicamVideoClip mVideoClipInfo = new MeicamVideoClip(nvsVideoClip, videoClipType);
        mVideoClipInfo.outPoint = nvsVideoClip.getOutPoint();
        return mVideoClipInfo;
    }

    @Override
    public int getClipCount() {
        return mVideoClipList.size();
    }

    /**
     * Returns null for an index outside the list.
     */
    public MeicamVideoClip getVideoClip(int index) {
        if (CommonUtils.isIndexAvailable(index, mVideoClipList)) {
            return mVideoClipList.get(index);
        }
        return null;
    }

    /**
     * Exact match on the stored in point; the first match wins and null means no clip starts
     * there.
     */
    public MeicamVideoClip getVideoClip(long inPoint) {
        for (MeicamVideoClip mMeicamVideoClip : mVideoClipList) {
            if (inPoint == mMeicamVideoClip.getInPoint()) {
                return mMeicamVideoClip;
            }
        }
        return null;
    }

    /**
     * Both ends are inclusive, so at a shared boundary the earlier clip wins. Example: clips
     * 0–2000 and 2000–5000 with pos 2000 return the first.
     */
    public MeicamVideoClip getClipByTimelinePosition(long pos) {
        for (MeicamVideoClip mMeicamVideoClip : mVideoClipList) {
            if (pos >= mMeicamVideoClip.getInPoint() && pos <= mMeicamVideoClip.getOutPoint()) {
                return mMeicamVideoClip;
            }
        }
        return null;
    }


    /**
     * Moves a clip on the SDK track only; the wrapper list, wrapper points and transitions are
     * left as they are. fixVideoClipInPoint updates the points itself after calling this.
     */
    public boolean moveClip(int indexfromNvsVideoClip, long inPointToNvsVideoClip) {
        NvsVideoTrack nvsVideoTrack = getObject();
        boolean result = nvsVideoTrack.moveClip(indexfromNvsVideoClip, inPointToNvsVideoClip, true, false);
        return result;
    }

    /**
     * Reorders by clip index. The SDK move must succeed first, and the list is then reordered to
     * match. Transitions stay keyed by the clips' old stored indices and are re-applied to the
     * SDK, and the record at the last slot that can have a transition is removed. Returns false
     * with nothing changed when the track is missing or the SDK refuses.
     */
    public boolean moveClip(int fromIndex, int toIndex) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && nvsVideoTrack.moveClip(fromIndex, toIndex)) {
            MeicamVideoClip item = mVideoClipList.remove(fromIndex);
            if (item != null) {
                mVideoClipList.add(toIndex, item);
                /*寻找要处理转场的起始下标*/
                int clipChangeIndexMin = Math.min(fromIndex, toIndex);
                int clipChangeIndexMax = Math.max(fromIndex, toIndex);
                int size = mVideoClipList.size();
                SparseIntArray tempTransitionArray = new SparseIntArray();
                SparseArray<NvsVideoTransition> tempNvsTransitionArray = new SparseArray<>();
                // Each wrapper's stored index is read before it is refreshed. The record keyed by
                // that index is re-applied on the SDK at that same slot, and slots with no record
                // are cleared. Only wrappers between the two moved positions re-read their index
                // and points.
                for (int i = 0; i < size; i++) {
                    MeicamVideoClip videoClip = mVideoClipList.get(i);
                    int oldIndex = videoClip.getIndex();
                    MeicamTransition transition = getTransitionByVideoClipIndex(oldIndex);
                    if (i >= clipChangeIndexMin && i <= clipChangeIndexMax) {
                        NvsVideoClip temp = videoClip.getObject();
                        if (temp != null) {
                            videoClip.updateInAndOutPoint();
                            videoClip.setIndex(temp.getIndex());
                        }
                    }
                    if (transition != null) {
                        NvsVideoTransition nvsVideoTransition = null;
                        if ("builtin".equals(transition.getType())) {
                            nvsVideoTransition = nvsVideoTrack.setBuiltinTransition(oldIndex, transition.getDesc());
                        } else if ("package".equals(transition.getType())) {
                            // 先清除该位置的转场，再设置转场包
                            nvsVideoTrack.setBuiltinTransition(oldIndex, "");
                            nvsVideoTransition = nvsVideoTrack.setPackagedTransition(oldIndex, transition.getDesc());
                        }

                        if (nvsVideoTransition != null) {
                            // The new SDK objects and slot indices are first collected in arrays
                            // keyed by record index and applied in the next loop, so records are
                            // not changed while their indices are still used as lookup keys.
                            tempNvsTransitionArray.put(transition.getIndex(), nvsVideoTransition);
                        }
                        tempTransitionArray.put(transition.getIndex(), oldIndex);
                    } else {
                        nvsVideoTrack.setBuiltinTransition(oldIndex, "");
                    }
                }

                // Attaches any rebuilt SDK object and slot index to each record, then sets the
                // record's own duration again now that its SDK object may be new.
                for (MeicamTransition mMeicamTransitionInfo : mTransitionInfoList) {
                    NvsVideoTransition nvsVideoTransition = tempNvsTransitionArray.get(mMeicamTransitionInfo.getIndex(), null);
                    if (nvsVideoTransition != null) {
                        mMeicamTransitionInfo.setObject(nvsVideoTransition);
                    }

                    int index = tempTransitionArray.get(mMeicamTransitionInfo.getIndex(), -1);
                    if (index != -1) {
                        mMeicamTransitionInfo.setIndex(index);
                    }
                    mMeicamTransitionInfo.setDuration(mMeicamTransitionInfo.getDuration());
                }

                // The last clip has nothing after it, so its slot cannot hold a transition; when
                // it is a holder, the slot before it is treated as last. Example: 4 clips with a
                // holder at 3 → slot 2 is removed.
                int clipCount = nvsVideoTrack.getClipCount();
                int fromTransitionIndex = clipCount - 1;
                if (fromTransitionIndex >= 0) {
                    MeicamVideoClip videoClip = getVideoClip(fromTransitionIndex);
                    if (videoClip != null && "holder".equals(videoClip.getType())) {
                        fromTransitionIndex--;
                    }
                }
                removeTransition(fromTransitionIndex);
            }
            return true;
        }
        return false;
    }

    /**
     * 分割视频片段
     *
     * @param index         要分割的片段的下标
     * @param splitClipTime 分割的时间点
     * @return 返回分割之后的片段信息，也就是当前时间点之后的那一部分视频片段
     */
    public MeicamVideoClip splitVideoClip(int index, long splitClipTime) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && nvsVideoTrack.splitClip(index, splitClipTime)) {
            //要分割的视频片段对象，分割之后作为前半段片段
            MeicamVideoClip mMeicamSplitChildClipInfo = getVideoClip(index);

            /*
             * 拷贝一份片段数据，作为分割点之后的新片段
             */
            MeicamVideoClip mNewMeicamVideoClip = (MeicamVideoClip) (mMeicamSplitChildClipInfo.clone());
            //子片段操作对象，nvsVideoClip
            NvsVideoClip nvsVideoClip = nvsVideoTrack.getClipByIndex(index);

            /*
             * 设置分割之后的视频片段信息
             * 1.修改前半段片段的入点出点和裁剪起始点
             * 2.修改nvs操作片段对象
             */
            mMeicamSplitChildClipInfo.inPoint = nvsVideoClip.getInPoint();
            mMeicamSplitChildClipInfo.outPoint = nvsVideoClip.getOutPoint();
            mMeicamSplitChildClipInfo.trimIn = nvsVideoClip.getTrimIn();
            mMeicamSplitChildClipInfo.trimOut = nvsVideoClip.getTrimOut();
            mMeicamSplitChildClipInfo.setObject(nvsVideoClip);
            // The curve-speed entry matching the current curve string is replaced with the SDK's
            // curve string for the shortened clip, and at most one entry is changed.
            List<CurveSpeed> curveSpeedList = mMeicamSplitChildClipInfo.getCurveSpeedList();
            /*设置被分割之前的数据*/
            for (CurveSpeed item : curveSpeedList) {
                if (!TextUtils.isEmpty(item.getSpeed()) && item.getSpeed().equals(mMeicamSplitChildClipInfo.getCurveSpeed())) {
                    item.setSpeed(nvsVideoClip.getClipVariableSpeedCurvesString());
                    break;
                }
            }
            mMeicamSplitChildClipInfo.setCurveSpeed(nvsVideoClip.getClipVariableSpeedCurvesString());

            /*
             * 处理分割视频片段之前的关键帧信息,
             * 同时拿到分割点前后最近的关键帧，方便计算分割点上的关键帧信息
             */
            List<MeicamFxParam> newMeicamFxParams = null;
            HashMap<Long, MeicamKeyFrame> keyFrameMap = mMeicamSplitChildClipInfo.getKeyFrameMap();
            MeicamKeyFrame preKeyFrame = null;
            MeicamKeyFrame nextKeyFrame = null;
            // Distances to the nearest keyframe after the split and the nearest one at or before
            // it; both start at Long.MAX_VALUE so the first candidate always wins.
            long tempMinTime = Long.MAX_VALUE;
            long tempMaxTime = Long.MAX_VALUE;

            for (Map.Entry<Long, MeicamKeyFrame> keyFrameSet : keyFrameMap.entrySet()) {
                MeicamKeyFrame keyFrameInfo = keyFrameSet.getValue();
                // Keyframe times are relative to the clip start, so adding the in point and
                // subtracting the split time gives the signed distance from the split. Example: in
                // point 10000, split at 13000, keyframes at 1000, 2000, 5000 → -2000, -1000,
                // +2000; pre is 2000 and next is 5000.
                long time = keyFrameInfo.getAtTime() + mMeicamSplitChildClipInfo.inPoint - splitClipTime;
                if (time > 0) {
                    //当前关键帧在分割点之后
                    tempMinTime = Math.min(time, tempMinTime);
                    if (tempMinTime == time) {
                        //保存分割点之后最近的那一个关键帧数据
                        nextKeyFrame = keyFrameInfo;
                    }
                    //删除前半段片段上分割点之后的关键帧
                    mMeicamSplitChildClipInfo.removeKeyFrame(keyFrameInfo.getAtTime(), false);
                } else {
                    //保存分割点之前最近的那一个关键帧数据
                    tempMaxTime = Math.min(-time, tempMaxTime);
                    if (tempMaxTime == -time) {
                        preKeyFrame = keyFrameInfo;
                    }
                }
            }

            // With keyframes on both sides, a keyframe is added to the first half at the split,
            // with values interpolated linearly. Example continued: new keyframe at 3000 gives
            // proportion (3000-2000)/(5000-2000) = 1/3, so a parameter going from 0 to 90 gets 30.
            // The same values are kept for the second half's start.
            if (preKeyFrame != null && nextKeyFrame != null) {

                //分割点上的关键帧参数集合
                newMeicamFxParams = new ArrayList<>();
                //时间轴上是相对时间
                MeicamKeyFrame newMeicamKeyFrame = mMeicamSplitChildClipInfo.addKeyFrame(splitClipTime - mMeicamSplitChildClipInfo.inPoint);
                if (newMeicamKeyFrame != null) {
                    //分割点在前后关键帧之间的比例
                    double proportion = (newMeicamKeyFrame.getAtTime() - preKeyFrame.getAtTime()) * 1.0 / (nextKeyFrame.getAtTime() - preKeyFrame.getAtTime());
                    List<MeicamFxParam> meicamFxParams = preKeyFrame.getParamList();
                    for (MeicamFxParam item : meicamFxParams) {
                        float preValue;
                        preValue = item.getFloatValue();
                        // Parameters whose value is Float.MAX_VALUE on either side are skipped, as
                        // are keys missing from the next keyframe.
                        if (preValue != Float.MAX_VALUE) {
                            MeicamFxParam info_next = nextKeyFrame.getFxParam(item.getKey());
                            if (info_next != null) {
                                float nextValue = info_next.getFloatValue();
                                if (nextValue != Float.MAX_VALUE) {
                                    //按比例插值计算分割点上的值
                                    nextValue = (float) (preValue + (nextValue - preValue) * proportion);
                                    newMeicamFxParams.add(new MeicamFxParam<>(info_next.getType(), info_next.getKey(), nextValue));
                                    newMeicamKeyFrame.setFloatVal(item.getKey(), nextValue);
                                }
                            }
                        }
                    }
                }
            } else if (preKeyFrame == null && nextKeyFrame != null) {
                //当分割点之前没有关键帧时，把分割点之后最近一帧的信息设置给前半段片段的属性特效
                List<MeicamFxParam> meicamFxParams = nextKeyFrame.getParamList();
                if (meicamFxParams != null) {
                    MeicamVideoFx property = mMeicamSplitChildClipInfo.findPropertyVideoFx();
                    for (MeicamFxParam item : meicamFxParams) {
                        float value = 0;
                        value = item.getFloatValue();
                        if (value != Float.MAX_VALUE) {
                            property.setFloatVal(item.getKey(), value);
                        }
                    }
                }
            }
            // The first half is bound to the SDK track's own index before the second half is set
            // up.
            mMeicamSplitChildClipInfo.bindToTimeline(nvsVideoTrack.getIndex(), false);


            /*
             * 修改分割之后的新视频片段的数据
             * 1.新片段
             * 2.子片段操作对象
             * 3.修改入点出点
             * 4.属性信息滤镜的部分数据
             */
            NvsVideoClip newVideoClip = nvsVideoTrack.getClipByIndex(index + 1);

            List<CurveSpeed> curveSpeedList1 = mNewMeicamVideoClip.getCurveSpeedList();
            for (CurveSpeed item : curveSpeedList1) {
                if (!TextUtils.isEmpty(item.getSpeed()) && item.getSpeed().equals(mNewMeicamVideoClip.getCurveSpeed())) {
                    item.setSpeed(newVideoClip.getClipVariableSpeedCurvesString());
                    break;
                }
            }
            //对分割出来的新文件进行处理，设置软硬解码
            if (WhiteList.isFLVAssetSplit(newVideoClip.getFilePath())) {
                newVideoClip.setSoftWareDecoding(true);
            }
            mNewMeicamVideoClip.setObject(newVideoClip);
            mNewMeicamVideoClip.trimIn = newVideoClip.getTrimIn();
            mNewMeicamVideoClip.trimOut = newVideoClip.getTrimOut();
            mNewMeicamVideoClip.inPoint = newVideoClip.getInPoint();
            mNewMeicamVideoClip.outPoint = newVideoClip.getOutPoint();
            mNewMeicamVideoClip.setCurveSpeed(newVideoClip.getClipVariableSpeedCurvesString());

            //设置分割出来的视频属性信息
            MeicamVideoFx property = mNewMeicamVideoClip.getVideoFxById("property");
            if (property != null) {
                property.mMeicamFxParam.put("Post Package Id", new MeicamFxParam<String>("string", "Post Package Id", ""));
                property.mMeicamFxParam.put("Package Id", new MeicamFxParam<String>("string", "Package Id", ""));
                property.mMeicamFxParam.put("Is Post Storyboard 3D", new MeicamFxParam<Boolean>("boolean", "Is Post Storyboard 3D", false));
                property.mMeicamFxParam.put("Package Effect In", new MeicamFxParam<Integer>("float", "Package Effect In", 0));
                property.mMeicamFxParam.put("Package Effect Out", new MeicamFxParam<Integer>("float", "Package Effect Out", 0));
                property.mMeicamFxParam.put("amplitude", new MeicamFxParam<String>("string", "amplitude", String.valueOf(0)));
            }

            /*
             * 把分割点之后的关键帧时间同步到新片段上
             */
            HashMap<Long, MeicamKeyFrame> keyFrameMap_new = new HashMap<>(keyFrameMap.size());
            long proportion2 = mMeicamSplitChildClipInfo.getOutPoint() - mMeicamSplitChildClipInfo.getInPoint();
            for (Map.Entry<Long, MeicamKeyFrame> keyFrameSet : keyFrameMap.entrySet()) {
                MeicamKeyFrame keyFrameInfo = keyFrameSet.getValue();
                if (keyFrameInfo.getAtTime() + mMeicamSplitChildClipInfo.inPoint <= splitClipTime) {
                    mNewMeicamVideoClip.removeKeyFrame(keyFrameInfo.getAtTime(), false);
                } else {
                    keyFrameInfo.setAtTime(keyFrameInfo.getAtTime() - proportion2);
                    keyFrameMap_new.put(keyFrameInfo.getAtTime(), keyFrameInfo);
                }
            }
            mNewMeicamVideoClip.setKeyFrameMap(keyFrameMap_new);

            mNewMeicamVideoClip.bindToTimeline(nvsVideoTrack.getIndex(), true);

            // The interpolated values are written to a keyframe at 0 on the second half, so its
            // animation starts where the first half ends. The keyframe is created only when the
            // first usable value appears.
            if (newMeicamFxParams != null) {
                MeicamKeyFrame newKeyFrame = null;
                for (MeicamFxParam info : newMeicamFxParams) {
                    float value = 0;
                    value = info.getFloatValue();
                    if (value != Float.MAX_VALUE) {
                        if (newKeyFrame == null) {
                            newKeyFrame = mNewMeicamVideoClip.addKeyFrame(0L);
                        }
                        if (newKeyFrame != null) {
                            newKeyFrame.setFloatVal(info.getKey(), value);
                        }

                    }
                }
            } else if (keyFrameMap_new.size() == 0 && preKeyFrame != null) {
                //当分割点之后没有关键帧动画时，把分割之前最后一帧的信息补充进来，添加到分割之后的新片段上
                List<MeicamFxParam> meicamFxParams = preKeyFrame.getParamList();
                if (meicamFxParams != null) {
                    MeicamVideoFx propertyVideoFx = mNewMeicamVideoClip.findPropertyVideoFx();
                    for (MeicamFxParam item : meicamFxParams) {
                        float value = 0;
                        value = item.getFloatValue();
                        if (value != Float.MAX_VALUE) {
                            propertyVideoFx.setFloatVal(item.getKey(), value);
                        }
                    }
                }
            }

            // Wrappers from the split index onward re-read their index from their SDK clips, which
            // requires each of them to be bound.
            mVideoClipList.add(index + 1, mNewMeicamVideoClip);

            for (int i = index; i < mVideoClipList.size(); i++) {
                MeicamVideoClip item = mVideoClipList.get(i);
                item.setIndex(item.getObject().getIndex());
            }
            // The transition that followed the original clip now follows the second half, so
            // records at index or later move up one and the slot between the halves is cleared.
            // Example: split clip 2 with a record at 2 → the record moves to 3 and slot 2 is
            // empty.
            moveTransition(index, 1);
            nvsVideoTrack.setBuiltinTransition(index, "");
            return mNewMeicamVideoClip;
        }
        return null;
    }

    /**
     * Removes a clip with transition handling turned on.
     */
    public MeicamVideoClip removeVideoClip(int index, boolean enableGap) {
        return removeVideoClip(index, enableGap, true);
    }

    /**
     * Refuses, without changing anything, an index outside the list, an index with no SDK clip, or
     * a wrapper whose in point differs from the SDK clip's; any of these means the list and track
     * are out of step. enableGap goes straight to the SDK removeClip. Returns the removed wrapper,
     * or null.
     */
    public MeicamVideoClip removeVideoClip(int index, boolean enableGap, boolean isNeedToOperatorTransition) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && index >= 0 && index < mVideoClipList.size()) {
            NvsVideoClip nvsVideoClip = nvsVideoTrack.getClipByIndex(index);
            MeicamVideoClip meicamVideoClip;
            if (nvsVideoClip == null) {
                LogUtils.e("removeVideoClip failed!!!");
                return null;
            } else {
                meicamVideoClip = mVideoClipList.get(index);
                if (meicamVideoClip.getInPoint() != nvsVideoClip.getInPoint()) {
                    LogUtils.e("removeVideoClip failed!!!");
                    return null;
                }
            }

            if (nvsVideoTrack.removeClip(index, enableGap)) {
                MeicamVideoClip removedClip = mVideoClipList.remove(index);

                // Later wrappers re-read their indices and points because the SDK may have shifted
                // them.
                for (int i = index; i < mVideoClipList.size(); i++) {
                    meicamVideoClip = mVideoClipList.get(i);
                    meicamVideoClip.setIndex(meicamVideoClip.getObject().getIndex());
                    meicamVideoClip.updateInAndOutPoint();
                }

                /*处理转场*/
                if (isNeedToOperatorTransition || index == 0) {
                    Log.i(TAG, "removeVideoClip: index:" + index);
                    // The record for the removed clip goes first. The record for index-1 is then
                    // rebuilt, since its slot now leads into the clip that moved into index, or
                    // the slot is cleared if there is none.
                    removeTransition(index);
                    if (index > 0) {
                        MeicamTransition transitionInfo = getTransitionByVideoClipIndex(index - 1);
                        if (transitionInfo == null) {
                            nvsVideoTrack.setBuiltinTransition(index - 1, "");
                        } else {
                            NvsVideoTransition nvsVideoTransition = buildNvsTransition(index - 1, transitionInfo.getType(), transitionInfo.getDesc());
                            if (nvsVideoTransition != null) {
                                transitionInfo.setObject(nvsVideoTransition);
                                transitionInfo.setDuration(transitionInfo.getDuration());
                            }
                        }
                    }
                    Log.i(TAG, "removeVideoClip: getIndex:" + getIndex());
                    // Only the track at index 0 shifts later records down by one. Example:
                    // removing clip 2 with records at 1, 2 and 3 drops record 2, rebuilds record
                    // 1, and moves record 3 to 2.
                    if (getIndex() == 0) {
                        moveTransition(index + 1, -1);
                    }
                } else {
                    // Without transition handling, the removed clip's own record is kept and moved
                    // to index-1, so it now joins the clips on either side of the removed one.
                    // With no record, slot index-1 is cleared.
                    MeicamTransition transitionInfo = getTransitionByVideoClipIndex(index);
                    if (transitionInfo == null) {
                        nvsVideoTrack.setBuiltinTransition(index - 1, "");
                    } else {
                        transitionInfo.setIndex(index - 1);
                        NvsVideoTransition nvsVideoTransition = buildNvsTransition(index - 1, transitionInfo.getType(), transitionInfo.getDesc());
                        if (nvsVideoTransition != null) {
                            transitionInfo.setObject(nvsVideoTransition);
                            transitionInfo.setDuration(transitionInfo.getDuration());
                        }
                        if (getIndex() == 0) {
                            moveTransition(index + 1, -1);
                        }
                    }
                }
                return removedClip;
            }
        }
        return null;
    }


    /**
     * Debug dump that compares wrappers with their SDK clips. Every wrapper must be bound, since
     * each SDK clip's index and in point are read.
     */
    void logVideoClipList() {
        for (MeicamVideoClip info : mVideoClipList) {
            LogUtils.d("VideoClip=" + info + ",nvs=" + info.getObject() + ",index=" + info.getObject().getIndex() + ",inP=" + info.getObject().getInPoint());
        }

        for (int i = 0; i < getObject().getClipCount(); i++) {
            NvsVideoClip nvsVideoClip = getObject().getClipByIndex(i);
            if (nvsVideoClip != null) {
                LogUtils.d("nvsVideoClip=" + nvsVideoClip.getIndex() + ",inP=" + nvsVideoClip.getInPoint() + ",outP=" + nvsVideoClip.getOutPoint() + ",i=" + i);
            }
        }
    }

    /**
     * Debug dump of records, then the SDK transition found after each clip index.
     */
    void logTransitionList() {
        for (MeicamTransition info : mTransitionInfoList) {
            LogUtils.d("transition=" + info);
        }

        for (int i = 0; i < getObject().getClipCount(); i++) {
            NvsVideoTransition nvsTransition = getObject().getTransitionBySourceClipIndex(i);
            if (nvsTransition != null) {
                LogUtils.d("nvsTransition=" + nvsTransition.getBuiltinVideoTransitionName() + ",pName=" + nvsTransition.getVideoTransitionPackageId() + ",type=" + nvsTransition.getVideoTransitionType() + ",i=" + i);
            }
        }
    }

    /**
     * Rebuilds every slot from the records. A slot with no record is cleared, and a record the SDK
     * will not rebuild is dropped. Used after append and add-at-time, where indices may have
     * shifted.
     */
    private void checkTransition() {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            for (int i = 0; i < getClipCount(); i++) {
                MeicamTransition transitionInfo = getTransitionByVideoClipIndex(i);
                if (transitionInfo != null) {
                    NvsVideoTransition nvsVideoTransition = buildNvsTransition(i, transitionInfo.getType(), transitionInfo.getDesc());
                    if (nvsVideoTransition != null) {
                        transitionInfo.setObject(nvsVideoTransition);
                        transitionInfo.setDuration(transitionInfo.getDuration());
                    } else {
                        removeTransition(i);
                    }
                } else {
                    nvsVideoTrack.setBuiltinTransition(i, "");
                }

            }
        }
    }

    /**
     * 设置转场效果
     *
     * @param index        转场的下标
     * @param type         转场类型
     * @param transitionId 转场ID
     */
    public NvsVideoTransition buildNvsTransition(int index, String type, String transitionId) {
        NvsVideoTransition nvsVideoTransition = null;
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            if ("builtin".equals(type)) {
                nvsVideoTransition = nvsVideoTrack.setBuiltinTransition(index, transitionId);
            } else {
                nvsVideoTransition = nvsVideoTrack.setPackagedTransition(index, transitionId);
            }
        }
        return nvsVideoTransition;
    }

    /**
     * Creates and stores a new record only after the SDK accepts the transition, replacing any
     * record with the same index; on failure the list is untouched and null is returned.
     */
    public MeicamTransition buildTransition(int index, String type, String transitionId) {
        NvsVideoTransition nvsTransition = buildNvsTransition(index, type, transitionId);
        Log.i(TAG, "buildTransition aaaaa: " + nvsTransition);
        Log.i(TAG, "buildTransition type: " + type);
        if (nvsTransition != null) {
            MeicamTransition transition = new MeicamTransition(nvsTransition, index, type, transitionId);
            transition.setObject(nvsTransition);
            Log.i(TAG, "buildTransition: nvsVideoTransition aaaaa:" + nvsTransition.getVideoTransitionDuration());
            transition.setDuration(transition.getDuration());
            addTransition(transition, true);
            return transition;
        }
        return null;
    }

    /**
     * Reuses an existing record. index only picks the SDK slot; the record keeps its stored index,
     * and addTransition replaces the record that shares that stored index.
     */
    public MeicamTransition buildTransition(MeicamTransition fromTransition, int index) {
        if (fromTransition != null) {
            NvsVideoTransition nvsTransition = buildNvsTransition(index, fromTransition.getType(), fromTransition.getDesc());
            if (nvsTransition != null) {
                fromTransition.setObject(nvsTransition);
                fromTransition.bindToTimeline();
                fromTransition.setDuration(fromTransition.getDuration());
                addTransition(fromTransition, true);
                return fromTransition;
            }
        }
        return null;
    }

    /**
     * With check set, at most one record with the same index is removed before appending; the
     * break right after removal keeps the for-each from iterating a changed list. Records are
     * appended, so list order follows insertion, not clip order.
     */
    private void addTransition(MeicamTransition info, boolean check) {
        if (check) {
            for (MeicamTransition item : mTransitionInfoList) {
                if (item.getIndex() == info.getIndex()) {
                    mTransitionInfoList.remove(item);
                    break;
                }
            }
        }
        mTransitionInfoList.add(info);
    }

    /**
     * Shifts records at or after fromIndex by offset. lastIndex is the last clip index, or one
     * less when the last clip is a holder; a shifted record landing at or beyond it has no clip
     * after it and is dropped. Example: 5 clips, fromIndex 2, offset 1, records 2 and 3 → 3 and 4,
     * and 4 is dropped.
     */
    public void moveTransition(int fromIndex, int offset) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            int size = this.getClipCount();
            int lastIndex = 0;
            MeicamVideoClip videoClip = getVideoClip(size - 1);
            if (videoClip == null) {
                lastIndex = size - 1;
            } else {
                if ("holder".equals(videoClip.getVideoType())) {
                    lastIndex = size - 2;
                } else {
                    lastIndex = size - 1;
                }
            }

            // Every old slot is cleared before any new slot is set. A single pass would let a
            // cleared slot wipe a transition just placed there, for example record 2 moving to 3
            // before record 3 clears slot 3.
            for (int i = 0; i < mTransitionInfoList.size(); i++) {
                MeicamTransition info = mTransitionInfoList.get(i);
                if (info.getIndex() >= fromIndex) {
                    buildNvsTransition(info.getIndex(), info.getType(), "");
                    info.setIndex(info.getIndex() + offset);
                    if (info.getIndex() >= lastIndex) {
                        mTransitionInfoList.remove(i);
                        i--;
                    }
                }
            }

            // Second pass: records whose new index is at or after fromIndex are set on the SDK,
            // take the new object, and have their duration set again.
            for (MeicamTransition info : mTransitionInfoList) {
                if (info.getIndex() >= fromIndex) {
                    NvsVideoTransition nvsVideoTransition = buildNvsTransition(info.getIndex(), info.getType(), info.getDesc());
                    info.setObject(nvsVideoTransition);
                    info.setDuration(info.getDuration());
                }
            }
        }
    }

    /**
     * Replaces every transition with copies of fromTransition on slots 0 to lastIndex-1, where
     * lastIndex is the last clip or the one before a trailing holder. Example: 5 clips with a
     * holder last → slots 0, 1, 2. Slots the SDK refuses get no record, and the method still
     * returns true.
     */
    public boolean applyTransitionToAll(MeicamTransition fromTransition) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null && fromTransition != null) {
            for (MeicamTransition info : mTransitionInfoList) {
                buildNvsTransition(info.getIndex(), info.getType(), "");
            }
            mTransitionInfoList.clear();

            int lastIndex = nvsVideoTrack.getClipCount() - 1;
            if (lastIndex >= 0) {
                MeicamVideoClip videoClip = getVideoClip(lastIndex);
                if ("holder".equals(videoClip.getType())) {
                    lastIndex--;
                }
            }

            for (int i = 0; i <= lastIndex - 1; i++) {
                NvsVideoTransition nvsVideoTransition = buildNvsTransition(i, fromTransition.getType(), fromTransition.getDesc());
                if (nvsVideoTransition != null) {
                    MeicamTransition info = (MeicamTransition) fromTransition.clone();
                    info.setIndex(i);
                    info.setObject(nvsVideoTransition);
                    info.setDuration(info.getDuration());
                    // check is false because the list was just emptied and each slot is visited
                    // once.
                    addTransition(info, false);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Clears each record's slot using its type. A record of any other type is dropped from the
     * list without an SDK call.
     */
    public void removeAllTransition() {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            for (MeicamTransition info : mTransitionInfoList) {
                if ("builtin".equals(info.getType())) {
                    nvsVideoTrack.setBuiltinTransition(info.getIndex(), "");
                } else if ("package".equals(info.getType())) {
                    nvsVideoTrack.setPackagedTransition(info.getIndex(), "");
                }
            }
            mTransitionInfoList.clear();
        }
    }

    /**
     * Both the packaged and builtin setters are cleared at the slot whatever the record's type.
     * The method returns right after removal, so the for-each never continues over the changed
     * list. Returns null when no record has that index.
     */
    public MeicamTransition removeTransition(int index) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            for (MeicamTransition info : mTransitionInfoList) {
                if (index == info.getIndex()) {
                    nvsVideoTrack.setPackagedTransition(index, "");
                    nvsVideoTrack.setBuiltinTransition(index, "");
                    mTransitionInfoList.remove(info);
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * A negative index always gives null; otherwise the first record with that clip index.
     */
    public MeicamTransition getTransitionByVideoClipIndex(int transitionIndex) {
        if (transitionIndex >= 0) {
            for (MeicamTransition info : mTransitionInfoList) {
                if (transitionIndex == info.getIndex()) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Looks up by position in the list (insertion order), not by clip index; an out-of-range
     * position throws from List.get.
     */
    public MeicamTransition getTransitionByCollectionIndex(int index) {
        if (mTransitionInfoList != null) {
            return mTransitionInfoList.get(index);
        }
        return null;
    }

    public int getTransitionCount() {
        return mTransitionInfoList.size();
    }


    /**
     * Reads the SDK track length; 0 when the track is missing.
     */
    public long getDuration() {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            return nvsVideoTrack.getDuration();
        }
        return 0;
    }

    public boolean isMute() {
        return mIsMute;
    }

    /**
     * 视频喇叭按钮修改
     *
     * @param isMute true 静音  false 不静音
     * @return true 设置成功 false 设置失败
     */
    public boolean setIsMute(boolean isMute) {
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            if (isMute) {
                nvsVideoTrack.setVolumeGain(0, 0);
            } else {
                nvsVideoTrack.setVolumeGain(1, 1);
            }
            mIsMute = isMute;
            return true;
        }
        return false;
    }

    /**
     * 修改每一个片段的音量
     *
     * @param isMute 是否静音
     */
    public void setIsMuteByVideoClip(boolean isMute) {
        for (int i = 0; i < mVideoClipList.size(); i++) {
            MeicamVideoClip mMeicamVideoClip = mVideoClipList.get(i);
            if (isMute) {
                mMeicamVideoClip.setVolume(0);
            } else {
                mMeicamVideoClip.setVolume(1.0f);
            }
        }
        mIsMute = isMute;
    }

    @Override
    public LMeicamVideoTrack parseToLocalData() {
        LMeicamVideoTrack lMeicamVideoTrack = new LMeicamVideoTrack(getIndex());
        //存储基本数据
        setCommondData(lMeicamVideoTrack);
        //存储静音数据数据
        lMeicamVideoTrack.setIsMute(isMute());
        //存储视频片段信息
        for (MeicamVideoClip clipInfo : mVideoClipList) {
            lMeicamVideoTrack.getVideoClipList().add(clipInfo.parseToLocalData());
        }
        //存储视频的转场信息
        for (MeicamTransition transition : mTransitionInfoList) {
            lMeicamVideoTrack.getTransitionInfoList().add(transition.parseToLocalData());
        }
        return lMeicamVideoTrack;
    }

    /**
     * 从本地数据还原视频片段，文件不存在时返回 null
     *
     * @param filePath
     * @param inPoint
     * @param trimIn
     * @param trimOut
     * @return
     */
    private MeicamVideoClip recoverVideoClip(String filePath, long inPoint, long trimIn, long trimOut) {
        if (!FileUtils.isFileExists(filePath)) {
            return null;
        }
        NvsVideoTrack nvsVideoTrack = getObject();
        if (nvsVideoTrack != null) {
            Log.i(TAG, "recoverVideoClip: videoPath：" + filePath);
            Log.i(TAG, "recoverVideoClip: inPoint:" + inPoint);
            Log.i(TAG, "recoverVideoClip: trimIn:" + trimIn);
            Log.i(TAG, "recoverVideoClip: trimOut:" + trimOut);
            NvsVideoClip nvsVideoClip = nvsVideoTrack.addClip(filePath, inPoint, trimIn, trimOut);
            if (nvsVideoClip != null) {
                MeicamVideoClip clipInfo = createVideoClip(nvsVideoClip);
                clipInfo = doCommonOperation(nvsVideoClip, clipInfo, false, false);
                return clipInfo;
            } else {
                Log.i(TAG, "recoverVideoClip: add clip " + filePath + " failed");
            }
        }
        return null;
    }


    @Override
    public void recoverFromLocalData(LMeicamVideoTrack lVideoTrack) {
        //加载静音数据和音量
        setIsMute(lVideoTrack.isMute());
        setVolume(lVideoTrack.getVolume());

        boolean isMute = false;
        if (lVideoTrack.getIndex() == 0 && lVideoTrack.isMute()) {
            Log.i(TAG, "recoverFromLocalData: main track is mute");
            isMute = true;
            setIsMute(false);
        }

        if (lVideoTrack.getIndex() != 0 && (!lVideoTrack.isMute() || lVideoTrack.getVolume() > 0)) {
            Log.i(TAG, "recoverFromLocalData: track " + lVideoTrack.getIndex() + " mute " + lVideoTrack.isMute() + " volume " + lVideoTrack.getVolume());
            setIsMute(true);
            setVolume(0);
        }

        //加载显示状态
        setShow(lVideoTrack.isShow());

        // Clips are restored in saved order at their saved in points. Track 0 then has its gaps
        // closed, so later transitions and offsets see the final positions.
        if (lVideoTrack.getVideoClipList() != null) {
            //加载视频片段
            for (LMeicamVideoClip lVideoClip : lVideoTrack.getVideoClipList()) {
                if (isMute) {
                    lVideoClip.setMute(true);
                }
                MeicamVideoClip videoClip = recoverVideoClip(lVideoClip.getVideoReverse() ? lVideoClip.getReverseFilePath() : lVideoClip.getFilePath(), lVideoClip.getInPoint(), lVideoClip.getTrimIn(), lVideoClip.getTrimOut());
                if (videoClip != null) {
                    videoClip.recoverFromLocalData(lVideoClip);
                }
            }
            Log.i(TAG, "recoverFromLocalData: getIndex:" + getIndex());
            if (getIndex() == 0) {
                fixVideoClipInPoint();
            }
        }

        // Transitions are built only after the clips, so their SDK slots exist. The clip after
        // each transition gets half the transition's duration as its offset. Example: duration
        // 1000 → offset 500 on clip index+1.
        if (lVideoTrack.getTransitionInfoList() != null) {
            //加载转场
            for (LMeicamTransition lTransition : lVideoTrack.getTransitionInfoList()) {
                MeicamTransition transition = buildTransition(lTransition.getIndex(), lTransition.getType(), lTransition.getDesc());
                if (transition != null) {
                    transition.recoverFromLocalData(lTransition);
                    MeicamVideoClip clipInfo = getVideoClip(transition.getIndex() + 1);
                    if (clipInfo != null) {
                        long transitionOffset = transition.getDuration() / 2;
                        clipInfo.setTransitionOffset(transitionOffset, true);
                    }
                }
                //加载的同时缓存一次
                preLMeicamTransitions.add(lTransition);
            }
        }
    }

    /**
     * 修复主轨道上的入点，把全部视频片段依次移动到前一个片段的出点处
     */
    public void fixVideoClipInPoint() {
        long duration = 0;
        for (MeicamVideoClip videoClip : mVideoClipList) {
            videoClip.updateInAndOutPoint();
            if (videoClip.getInPoint() != duration) {
                boolean isSuccess = moveClip(videoClip.getIndex(), duration);
                if (isSuccess) {
                    videoClip.updateInAndOutPoint();
                } else {
                    ToastUtils.showLong("模板的黑帧修复失败");
                }
            }
            // The next clip's target is this clip's out point after any move.
            duration = videoClip.getOutPoint();
        }
    }

    /**
     * Returns the live cache, not a copy.
     */
    public ArrayList<LMeicamTransition> getPreLMeicamTransitions() {
        return preLMeicamTransitions;
    }

    /**
     * Empties the cache filled during recovery; records and SDK transitions are untouched.
     */
    public void removePreLMeicamTransitions() {
        preLMeicamTransitions.clear();
    }
}
