/*
 * Keeps one track's captions, stickers and compound captions as a list of ClipInfo wrappers, and
 * keeps that list in step with the native objects on an NvsTimeline. Most add paths work the same
 * way. A private addNvs… helper asks the timeline for a new native object. The wrapper then gets
 * that object, with the track index as both its track index and its z value. Finally
 * addCaptionStick inserts it and re-sorts the list by in point. Removal can drop only the list
 * entry, or can also remove the native object from the timeline. parseToLocalData and
 * recoverFromLocalData convert to and from local beans, and clips that could not be rebuilt are
 * held in two pending lists until the caller reads and clears them.
 */
package com.sdk.meishesdk.bean;

import android.util.Log;

import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.meishesdk.Global;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LClipInfo;
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.local.LMeicamStickerCaptionTrack;
import com.sdk.meishesdk.bean.local.LMeicamStickerClip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The NvsTimeline is this track's object, and it is passed to TrackInfo with the type name
 * "stickerCaptionTrack".
 */
public class MeicamStickerCaptionTrack extends TrackInfo<NvsTimeline> implements Cloneable, TimelineDataParserAdapter<LMeicamStickerCaptionTrack> {
    /**
     * Kept ordered by in point by addCaptionStick. getClipInfoList returns this same list, so a
     * caller that edits it changes the track directly.
     */
    protected List<ClipInfo<?>> clipInfoList = new ArrayList<>();

    /**
     * Filled only by recoverFromLocalData, with local sticker and compound caption beans whose
     * native object could not be created. They stay here until removePreStickerClips or
     * removePreCompoundCaptionClips clears them.
     */
    private ArrayList<LMeicamStickerClip> preStickerClips = new ArrayList<>();
    private ArrayList<LMeicamCompoundCaptionClip> preCompoundCaptionClips = new ArrayList<>();

    MeicamStickerCaptionTrack(NvsTimeline object, int index) {
        super(object, "stickerCaptionTrack", index);
    }

    /**
     * Pushes the new index into every clip, so each clip's track index matches the track after it
     * moves. Clip z values are not touched here.
     */
    @Override
    void setIndex(int index) {
        super.setIndex(index);
        for (ClipInfo<?> clipInfo : clipInfoList) {
            clipInfo.setTrackIndex(index);
        }
    }

    public List<ClipInfo<?>> getClipInfoList() {
        return clipInfoList;
    }

    /**
     * Replaces the list as given, without sorting it or setting the track index on its clips.
     */
    void setClipInfoList(List<ClipInfo<?>> clipInfoList) {
        this.clipInfoList = clipInfoList;
    }

    /**
     * 根据入点获取clip
     * @param mInPoint
     * @return
     */
    public ClipInfo getCaptionStickerClip(long mInPoint) {
        // A linear scan that returns the first clip whose in point equals mInPoint exactly, or
        // null if none does.
        for (ClipInfo<?> clipInfo : clipInfoList) {
            if (clipInfo.getInPoint() == mInPoint) {
                return clipInfo;
            }
        }
        return null;
    }

    /**
     * 根据索引获取字幕或贴纸标签
     * @param index
     * @return
     */
    public ClipInfo getCaptionStickerClip(int index) {
        // Because the list is sorted by in point, an index here counts clips in time order. If
        // CommonUtils.isIndexAvailable rejects the index, the method returns null.
        if (CommonUtils.isIndexAvailable(index, clipInfoList)) {
            return clipInfoList.get(index);
        }
        return null;
    }

    /**
     * 删除字幕标签
     * @param clipInfo 字幕对象
     * @param isDeepDel  是否需要从ns中删除 false-仅删除内存数据，true-深度删除
     * @return
     */
    public boolean removeStickerCaptionClip(ClipInfo clipInfo, boolean isDeepDel) {
        // Memory-only path: List.remove(Object) drops the first entry that equals clipInfo and
        // leaves the timeline object alone. The list is re-sorted with ClipInfo's natural ordering
        // only when something was removed.
        if (!isDeepDel) {
            boolean result = clipInfoList.remove(clipInfo);
            if (result) {
                Collections.sort(clipInfoList);
            }
            return result;
        }

        // The deep path needs the timeline to remove the native object, so without one it logs the
        // problem and removes nothing.
        NvsTimeline meicamTimeline = getObject();
        if (meicamTimeline == null) {
            LogUtils.e("removeStickerCaptionClip MeicamTimeline=null");
            return false;
        }

        boolean result = false;
        // Deep path matches by in point and timeline object, so only entries holding the object
        // that is removed below leave the list. The walk goes from the end so a removal does not
        // shift entries that are still unvisited.
        for (int i = getClipCount() - 1; i >= 0; i--) {
            ClipInfo clipInfoTemp = clipInfoList.get(i);
            if (clipInfoTemp.getInPoint() == clipInfo.getInPoint()
                    && clipInfoTemp.getObject() == clipInfo.getObject()) {
                Log.i("TrackViewDataHelper", "removeStickerCaptionClip: clipTrackIndex " + clipInfoTemp.getTrackIndex() + " i " + i);
                result = true;
                clipInfoList.remove(i);
                Collections.sort(clipInfoList);
            }
        }

        // The native object is removed only when at least one list entry matched. Which timeline
        // remove call is used depends on the wrapper's subclass, and a wrapper of any other
        // subclass returns true without any change to the timeline.
        if (result) {
            if (clipInfo instanceof MeicamCaptionClip) {
                meicamTimeline.removeCaption((NvsTimelineCaption) clipInfo.getObject());
            } else if (clipInfo instanceof MeicamStickerClip) {
                meicamTimeline.removeAnimatedSticker((NvsTimelineAnimatedSticker) clipInfo.getObject());
            } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                meicamTimeline.removeCompoundCaption((NvsTimelineCompoundCaption) clipInfo.getObject());
            }
        }
        return result;
    }

    /**
     * 删除字幕标签
     * @param clipInfo 字幕对象
     * @return
     */
    public boolean removeStickerCaptionClip(ClipInfo clipInfo) {
        // Defaults to deep removal, so the native object is removed from the timeline as well.
        return removeStickerCaptionClip(clipInfo, true);
    }

    /**
     * 添加字幕或贴纸
     * @param clipInfo 待添加的字幕或贴纸
     * @param isNeedNS 是否需要添加到ns中 false-仅添加到内存，true-添加到ns底层对象
     * @return
     */
    public ClipInfo addCaptionSticker(ClipInfo clipInfo, boolean isNeedNS) {
        // Memory-only add: the clip keeps whatever native object it already holds and only takes
        // this track's index. Its z value is not changed on this path.
        if (!isNeedNS) {
            clipInfo.setTrackIndex(getIndex());
            addCaptionStick(clipInfo);
            return clipInfo;
        }

        // Dispatches on the wrapper subclass to the matching reuse method, which creates a fresh
        // native object. Any other subclass returns null and is not added.
        if (clipInfo instanceof MeicamCaptionClip) {
            return addModularCaption((MeicamCaptionClip) clipInfo);
        } else if (clipInfo instanceof MeicamStickerClip) {
            return addSticker((MeicamStickerClip) clipInfo);
        } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
            return addCompoundCaption((MeicamCompoundCaptionClip) clipInfo);
        }
        return null;
    }

    /**
     * 根据已有模块化字幕更新数据
     * @param hasMeicamCaptionClip 已存在的模块化字幕
     * @param mInPoint 入点
     * @param mOutPoint 出点
     * @return
     */
    public MeicamCaptionClip addModularCaption(MeicamCaptionClip hasMeicamCaptionClip, long mInPoint, long mOutPoint) {
        // Reuses an existing wrapper. A new native caption is created from its text over the given
        // span, and that caption replaces the wrapper's object. bindToTimeline is then called on
        // the wrapper before it joins the list.
        if (hasMeicamCaptionClip == null) {
            return null;
        }
        NvsTimelineCaption nvsTimelineCaption = addNvsModularCaption(hasMeicamCaptionClip.getText(), mInPoint, mOutPoint);
        if (nvsTimelineCaption == null) {
            return null;
        }
        hasMeicamCaptionClip.setObject(nvsTimelineCaption);
        hasMeicamCaptionClip.setTrackIndex(getIndex());
        hasMeicamCaptionClip.setZValue(getIndex());
        hasMeicamCaptionClip.bindToTimeline();
        addCaptionStick(hasMeicamCaptionClip);
        return hasMeicamCaptionClip;
    }

    public MeicamCaptionClip addModularCaption(MeicamCaptionClip meicamCaptionClip) {
        // The clip's own in and out points are read before the null check in the overload, so
        // meicamCaptionClip must not be null here.
        return addModularCaption(meicamCaptionClip, meicamCaptionClip.getInPoint(), meicamCaptionClip.getOutPoint());
    }

    /**
     * 添加模块化字幕
     * @param text 内容
     * @param inPoint 入点
     * @param outPoint 出点
     * @return
     */
    public MeicamCaptionClip addModularCaption(String text, long inPoint, long outPoint) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addModularCaption MeicamTimeline=null");
            return null;
        }
        NvsTimelineCaption nvsTimelineCaption = addNvsModularCaption(text, inPoint, outPoint);
        if (nvsTimelineCaption == null) {
            return null;
        }
        // Clip affinity is switched off on every native object made by the from-scratch add
        // methods. The reuse overloads do not call this.
        nvsTimelineCaption.setClipAffinityEnabled(false);
        MeicamCaptionClip meicamCaptionClip = new MeicamCaptionClip(nvsTimelineCaption, text, inPoint, outPoint);
        meicamCaptionClip.setZValue(getIndex());
        meicamCaptionClip.setTrackIndex(getIndex());
        // New captions start with bold off in the wrapper.
        meicamCaptionClip.setBold(false);
        addCaptionStick(meicamCaptionClip);
        return meicamCaptionClip;
    }

    /**
     * ns添加模块化字幕
     * @param text 内容
     * @param inPoint 入点
     * @param outPoint 出点
     * @return
     */
    private NvsTimelineCaption addNvsModularCaption(String text, long inPoint, long outPoint) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addNvsModularCaption MeicamTimeline=null");
            return null;
        }
        // The timeline call takes a start and a duration, so the out point becomes a length: in
        // 2000 and out 5000 give a duration of 3000 in the same units.
        NvsTimelineCaption nvsTimelineCaption = MeicamTimeline.addModularCaption(text, inPoint, outPoint - inPoint);
        return nvsTimelineCaption;
    }

    /**
     * 添加多样式花字
     * @param inPoint 入点
     * @param outPoint 出点
     * @param styleDesc 样式描述
     * @return
     */
    public MeicamCompoundCaptionClip addCompoundCaption(long inPoint, long outPoint, String styleDesc) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addCompoundCaption MeicamTimeline=null");
            return null;
        }
        NvsTimelineCompoundCaption nvsTimelineCompoundCaption = addNvsCompoundCaption(inPoint, outPoint, styleDesc);
        if (nvsTimelineCompoundCaption == null) {
            return null;
        }
        nvsTimelineCompoundCaption.setClipAffinityEnabled(false);
        MeicamCompoundCaptionClip meicamCompoundCaptionClip = new MeicamCompoundCaptionClip(nvsTimelineCompoundCaption, inPoint, outPoint, styleDesc);
        meicamCompoundCaptionClip.setZValue(getIndex());
        meicamCompoundCaptionClip.setTrackIndex(getIndex());

        // Copies each sub-caption's text, colour and font from the native object into wrapper
        // items. The item list is cleared first, so a second copy is never appended on top of
        // existing items.
        int count = nvsTimelineCompoundCaption.getCaptionCount();
        meicamCompoundCaptionClip.getCompoundCaptionItems().clear();
        for (int i = 0; i < count; i++) {
            MeicamCompoundCaptionItem compoundCaptionItem = new MeicamCompoundCaptionItem(i, nvsTimelineCompoundCaption.getText(i));
            NvsColor nvsColor = nvsTimelineCompoundCaption.getTextColor(i);
            // The colour is stored as an RGBA float array in r, g, b, a order.
            float[] textColor = new float[4];
            textColor[0] = nvsColor.r;
            textColor[1] = nvsColor.g;
            textColor[2] = nvsColor.b;
            textColor[3] = nvsColor.a;
            compoundCaptionItem.setTextColor(textColor);
            String registerName = nvsTimelineCompoundCaption.getFontFamily(i);
            // A family name containing both brackets is cut to end one character before the first
            // '['. For example, "Name [x]" has '[' at index 5, so substring(0, 4) gives "Name". A
            // '[' at index 0 would give an end index of -1, and substring would throw
            // StringIndexOutOfBoundsException.
            if (registerName.contains("[") && registerName.contains("]")) {
                registerName = registerName.substring(0, registerName.indexOf("[") - 1);
            }
            // Looks up the font file path for the registered name in Global.sFontBeanMap. A name
            // that is not in the map gives null, and that null is stored as the font.
            String filePath = Global.sFontBeanMap.get(registerName);
            compoundCaptionItem.setFont(filePath);
            meicamCompoundCaptionClip.getCompoundCaptionItems().add(compoundCaptionItem);
        }
        addCaptionStick(meicamCompoundCaptionClip);
        return meicamCompoundCaptionClip;
    }

    public MeicamCompoundCaptionClip addCompoundCaption(MeicamCompoundCaptionClip clipData) {
        // The in and out points come from clipData before the null check in the overload, so
        // clipData must not be null here.
        return addCompoundCaption(clipData, clipData.getInPoint(), clipData.getOutPoint());
    }

    /**
     * 根据已存在花字添加花字
     * @param clipData 已存在花字
     * @param inPoint 入点
     * @param outPoint 出点
     * @return
     */
    public MeicamCompoundCaptionClip addCompoundCaption(
            MeicamCompoundCaptionClip clipData, long inPoint, long outPoint) {
        if (clipData == null) {
            return null;
        }
        NvsTimelineCompoundCaption nvsTimelineCompoundCaption = addNvsCompoundCaption(
                inPoint, outPoint, clipData.getStyleDesc());
        if (nvsTimelineCompoundCaption == null) {
            return null;
        }
        // Same reuse pattern as captions: a new native compound caption is built from the stored
        // style description, then bound to the existing wrapper.
        clipData.setObject(nvsTimelineCompoundCaption);
        clipData.setTrackIndex(getIndex());
        clipData.setZValue(getIndex());
        clipData.bindToTimeline();
        addCaptionStick(clipData);
        return clipData;
    }

    /**
     * ns根据样式添加花字
     * @param inPoint 入点
     * @param outPoint 出点
     * @param styleDesc 样式描述
     * @return
     */
    private NvsTimelineCompoundCaption addNvsCompoundCaption(long inPoint, long outPoint, String styleDesc) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addNvsCompoundCaption MeicamTimeline=null");
            return null;
        }
        // As with captions, the out point is turned into a duration, outPoint - inPoint, for the
        // timeline call.
        NvsTimelineCompoundCaption nvsTimelineCompoundCaption = MeicamTimeline.addCompoundCaption(inPoint, outPoint - inPoint, styleDesc);
        return nvsTimelineCompoundCaption;
    }

    /**
     * 添加贴纸信息
     * @param inPoint 入点
     * @param outPoint 出点
     * @param packageId 贴纸id
     * @param isCustomSticker
     * @param customAnimatedStickerImagePath
     * @return
     */
    public MeicamStickerClip addSticker(long inPoint, long outPoint, String packageId, boolean isCustomSticker, String customAnimatedStickerImagePath) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addSticker MeicamTimeline=null");
            return null;
        }
        NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = addNvsSticker(inPoint, outPoint, packageId, isCustomSticker, customAnimatedStickerImagePath);
        if (nvsTimelineAnimatedSticker == null) {
            return null;
        }
        nvsTimelineAnimatedSticker.setClipAffinityEnabled(false);
        // The wrapper records the package id, the custom flag and the image path, so the reuse
        // overload can rebuild the same sticker later.
        MeicamStickerClip meicamStickerClip = new MeicamStickerClip(nvsTimelineAnimatedSticker, inPoint, outPoint, packageId, isCustomSticker, customAnimatedStickerImagePath);
        meicamStickerClip.setZValue(getIndex());
        meicamStickerClip.setTrackIndex(getIndex());
        addCaptionStick(meicamStickerClip);
        return meicamStickerClip;
    }

    public MeicamStickerClip addSticker(MeicamStickerClip clipData) {
        // The in and out points are read before the null check, so clipData must not be null.
        return addSticker(clipData, clipData.getInPoint(), clipData.getOutPoint());
    }

    /**
     * 根据已存在的贴纸添加贴纸
     * @param stickerClip 已存在贴纸
     * @param inPoint 入点
     * @param outPoint 出点
     * @return
     */
    public MeicamStickerClip addSticker(MeicamStickerClip stickerClip, long inPoint, long outPoint) {
        if (stickerClip == null) {
            return null;
        }
        NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = addNvsSticker(
                inPoint, outPoint,
                stickerClip.getPackageId(), stickerClip.getIsCustomSticker(),
                stickerClip.getCustomAnimatedStickerImagePath());
        if (nvsTimelineAnimatedSticker == null) {
            return null;
        }
        // The existing wrapper now points at the freshly created native sticker, and
        // bindToTimeline is called with the track index already set.
        stickerClip.setObject(nvsTimelineAnimatedSticker);
        stickerClip.setTrackIndex(getIndex());
        stickerClip.setZValue(getIndex());
        stickerClip.bindToTimeline();
        addCaptionStick(stickerClip);
        return stickerClip;
    }

    /**
     * ns添加贴纸信息
     * @param inPoint 入点
     * @param outPoint 出点
     * @param packageId 贴纸id
     * @param isCustomSticker
     * @param customAnimatedStickerImagePath
     * @return
     */
    private NvsTimelineAnimatedSticker addNvsSticker(long inPoint, long outPoint, String packageId, boolean isCustomSticker, String customAnimatedStickerImagePath) {
        NvsTimeline MeicamTimeline = getObject();
        if (MeicamTimeline == null) {
            LogUtils.e("addNvsSticker MeicamTimeline=null");
            return null;
        }
        NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker;
        // A custom sticker also needs the image path, while a regular sticker is made from the
        // package id alone. Both calls take a duration rather than an out point.
        if (isCustomSticker) {
            nvsTimelineAnimatedSticker = MeicamTimeline.addCustomAnimatedSticker(inPoint, outPoint - inPoint, packageId, customAnimatedStickerImagePath);
        } else {
            nvsTimelineAnimatedSticker = MeicamTimeline.addAnimatedSticker(inPoint, outPoint - inPoint, packageId);
        }
        return nvsTimelineAnimatedSticker;
    }

    /**
     * 添加贴纸或字幕到集合
     * @param clipInfo 待添加的贴纸或字幕
     */
    private void addCaptionStick(ClipInfo clipInfo) {
        // Every add path ends here.
        Log.i("TrackViewDataHelper", "addCaptionStick: add stick " + clipInfo.getTrackIndex());
        clipInfoList.add(clipInfo);
        // Sorts by in point on each insert. Collections.sort is stable, so clips that share an in
        // point keep the order in which they were inserted.
        Collections.sort(clipInfoList, (o, t1) -> Long.compare(o.getInPoint(), t1.getInPoint()));
    }

    @Override
    public int getClipCount() {
        return clipInfoList.size();
    }

    @Override
    public LMeicamStickerCaptionTrack parseToLocalData() {
        // Each clip is converted in list order, that is by in point, and setCommondData is then
        // applied to the local track.
        LMeicamStickerCaptionTrack localTrack = new LMeicamStickerCaptionTrack(getIndex());
        for (ClipInfo<?> clipInfo : clipInfoList) {
            LClipInfo localClip = clipInfo.parseToLocalData();
            localTrack.getClipInfoList().add(localClip);
        }
        setCommondData(localTrack);
        return localTrack;
    }

    @Override
    public void recoverFromLocalData(LMeicamStickerCaptionTrack info) {
        // Restores visibility and volume, then rebuilds each saved clip through the from-scratch
        // add methods, which append to clipInfoList. The list is not cleared first, so calling
        // this on a track that already has clips keeps them as well.
        setShow(info.isShow());
        setVolume(info.getVolume());

        // Incremented only when a clip is rebuilt, so the indexes run without gaps across the
        // successful clips. For example, if a caption succeeds, a sticker fails and a compound
        // caption succeeds, they get 0, the pending list, and 1.
        int clipIndex = 0;
        for (LClipInfo clipInfo : info.getClipInfoList()) {
            if (clipInfo instanceof LMeicamCaptionClip) {
                LMeicamCaptionClip localCaptionClip = (LMeicamCaptionClip) clipInfo;
                MeicamCaptionClip newClip = addModularCaption(localCaptionClip.getText(), localCaptionClip.getInPoint(), localCaptionClip.getOutPoint());
                // A caption that fails to rebuild is dropped and is not kept in any pending list.
                if (newClip != null) {
                    newClip.recoverFromLocalData(localCaptionClip);
                    newClip.setIndex(clipIndex++);
                }
            } else if (clipInfo instanceof LMeicamStickerClip) {
                LMeicamStickerClip localStickerClip = (LMeicamStickerClip) clipInfo;
                MeicamStickerClip newClip = addSticker(localStickerClip.getInPoint(), localStickerClip.getOutPoint()
                        , localStickerClip.getPackageId(), localStickerClip.isCustomSticker()
                        , localStickerClip.getCustomanimatedStickerImagePath());
                if (newClip != null) {
                    newClip.recoverFromLocalData(localStickerClip);
                    newClip.setIndex(clipIndex++);
                } else {
                    preStickerClips.add(localStickerClip);
                }
            } else if (clipInfo instanceof LMeicamCompoundCaptionClip) {
                LMeicamCompoundCaptionClip localCompoundCaptionClip = (LMeicamCompoundCaptionClip) clipInfo;
                MeicamCompoundCaptionClip newClip = addCompoundCaption(localCompoundCaptionClip.getInPoint(),
                        localCompoundCaptionClip.getOutPoint(), localCompoundCaptionClip.getUuid());
                if (newClip != null) {
                    newClip.recoverFromLocalData(localCompoundCaptionClip);
                    newClip.setIndex(clipIndex++);
                } else {
                    preCompoundCaptionClips.add(localCompoundCaptionClip);
                }
            }
        }
    }

    /**
     * Returns the live pending list, not a copy.
     */
    public ArrayList<LMeicamStickerClip> getPreStickerClips() {
        return preStickerClips;
    }

    public ArrayList<LMeicamCompoundCaptionClip> getPreCompoundCaptionClips() {
        return preCompoundCaptionClips;
    }

    /**
     * Clears the pending stickers. Nothing in this code clears them automatically.
     */
    public void removePreStickerClips() {
        preStickerClips.clear();
    }

    public void removePreCompoundCaptionClips() {
        preCompoundCaptionClips.clear();
    }

}
