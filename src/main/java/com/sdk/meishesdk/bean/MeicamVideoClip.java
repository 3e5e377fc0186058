package com.sdk.meishesdk.bean;

import android.text.TextUtils;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVolume;
import com.sdk.aftvideosdk.utils.IdGenerator;
import com.sdk.common.utils.DeepCopyUtil;
import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.constant.NvsConstants;
import com.sdk.meishesdk.bean.local.LMeicamAdjustData;
import com.sdk.meishesdk.bean.local.LMeicamVideoClip;
import com.sdk.meishesdk.bean.local.LMeicamVideoFx;
import com.sdk.meishesdk.bean.local.LNvMaskModel;
import java.util.ArrayList;
import java.util.List;

public class MeicamVideoClip extends ClipInfo<NvsVideoClip> implements TimelineDataParserAdapter<LMeicamVideoClip>, Cloneable, java.io.Serializable {
    private String clipId;
    private String videoType = "video";
    private String filePath;
    private String reverseFilePath;
    private long orgDuration;
    private float originalWidth;
    private float originalHeight;
    private float volume = 1.0f;
    private boolean mute;
    private double speed = 1.0;
    private boolean keepAudioPitch = true;
    private String curveSpeed = "";
    private String curveSpeedName = "";
    private List<CurveSpeed> curveSpeedList = new ArrayList<>();
    private boolean videoReverse;
    private boolean convertSuccess;
    private int imageDisplayMode;
    private boolean imageMotionAnimationEnabled;
    private float span;
    private float scan;
    private float opacity = 1.0f;
    private int extraRotation;
    private String whineFxName = "";
    private int blendingMode;
    private Integer groupNumber = 0;
    private Integer isLocked = 0;
    private ExtraMaterialTagBean extraMaterialTagBean;
    private LMeicamAdjustData meicamAdjustData;
    private NvMaskModel maskModel = new NvMaskModel();
    private List<MeicamVideoFx> videoFxs = new ArrayList<>();
    private long transitionOffsetBefore;
    private long transitionOffsetAfter;
    private String coverImagePath;

    private static final String SUB_TYPE_ADJUST = "adjust";
    long trimIn;
    long trimOut;
    private String preFilterDesc;
    private String preEffectDesc;

    /**
     * The animation the clip had before the last change (kept across a timeline copy).
     */
    long preAnimationIn;
    long preAnimationOut;
    String preAnimationUUid;
    private int detectionMode;

    public long getPreAnimationInPoint() {
        return preAnimationIn;
    }

    public long getPreAnimationOutPoint() {
        return preAnimationOut;
    }

    public String getPreAnimationUUid() {
        return preAnimationUUid;
    }

    /**
     * Forgets the pending animation (once it has been applied again).
     */
    public void removePreAnimation() {
        preAnimationIn = 0;
        preAnimationOut = 0;
        preAnimationUUid = null;
    }

    public int getRoleInTheme() {
        return getObject() == null ? 0 : getObject().getRoleInTheme();
    }

    /**
     * The AR-scene detection mode of the engine clip; true when there is an engine clip to take it.
     */
    public boolean setDetectionMode(int mode) {
        detectionMode = mode;
        if (getObject() == null) {
            return false;
        }
        getObject().setAttachment("detectionMode", mode);
        return true;
    }

    public int getDetectionMode() {
        return detectionMode;
    }

    /**
     * The clip's adjustment effect fxName (BasicImageAdjust, Sharpen, Vignette, Tint), made when
     * it has none yet.
     */
    public MeicamVideoFx getAdjustVideoFx(String fxName) {
        MeicamVideoFx fx = getOriginAdjustVideoFx(fxName);
        if (fx == null && !TextUtils.isEmpty(fxName)) {
            fx = appendVideoFx("builtin", SUB_TYPE_ADJUST, fxName);
        }
        return fx;
    }

    /**
     * The clip's adjustment effect fxName; null when it has none.
     */
    public MeicamVideoFx getOriginAdjustVideoFx(String fxName) {
        for (MeicamVideoFx fx : videoFxs) {
            if (SUB_TYPE_ADJUST.equals(fx.getSubType()) && fxName != null && fxName.equals(fx.getDesc())) {
                return fx;
            }
        }
        return null;
    }

    /**
     * The value of adjustment key (Brightness, ...); its untouched value (the default) when the
     * clip has no such adjustment.
     */
    public Float getAdjustValue(String key) {
        MeicamVideoFx fx = getOriginAdjustVideoFx(NvsConstants.getKeyToAdjustFxMap().get(key));
        if (fx == null || fx.getMeicamFxParam().get(key) == null) {
            return NvsConstants.getAdjustDefaultValueIfNotValid(key, null);
        }
        return fx.getFloatVal(key);
    }

    public void setAdjustValue(String key, float value) {
        MeicamVideoFx fx = getAdjustVideoFx(NvsConstants.getKeyToAdjustFxMap().get(key));
        if (fx != null) {
            fx.setFloatVal(key, value);
        }
        // The clip's adjustment data (what its draft keeps) follows, as a new copy: saved steps
        // may hold the old one.
        LMeicamAdjustData adjustData = new LMeicamAdjustData();
        adjustData.setAdjustData(meicamAdjustData);
        new MeicamAdjustData(adjustData).setValue(key, value);
        meicamAdjustData = adjustData;
    }

    /**
     * Every adjustment of the clip at its default (0).
     */
    public void initAdjustValue() {
        for (String key : NvsConstants.getKeyToAdjustFxMap().keySet()) {
            setAdjustValue(key, NvsConstants.getAdjustDefaultValueIfNotValid(key, null));
        }
    }

    /**
     * Mirrored: the property effect's Scale X is negative.
     */
    public boolean isMirorReverse() {
        MeicamVideoFx property = findPropertyVideoFx();
        return property != null && property.getFloatVal("Scale X") < 0;
    }

    /**
     * The position in the file shown at timeline position timelinePos (the clip's speed applied).
     */
    public long getClipPosByTimelinePosCurvesVariableSpeed(long timelinePos) {
        return trimIn + (long) ((timelinePos - inPoint) * (speed <= 0 ? 1 : speed));
    }

    /**
     * The timeline position that shows file position clipPos.
     */
    public long getTimelinePosByClipPosCurvesVariableSpeed(long clipPos) {
        return inPoint + (long) ((clipPos - trimIn) / (speed <= 0 ? 1 : speed));
    }

    public String getPreFilterDesc() {
        return preFilterDesc;
    }

    public void setPreFilterDesc(String preFilterDesc) {
        this.preFilterDesc = preFilterDesc;
    }

    public void removePreFilterDesc() {
        preFilterDesc = null;
    }

    public String getPreEffectDesc() {
        return preEffectDesc;
    }

    public void setPreEffectDesc(String preEffectDesc) {
        this.preEffectDesc = preEffectDesc;
    }

    public void removePreEffectDesc() {
        preEffectDesc = null;
    }

    /**
     * The corners of the clip's picture in window (fitted, no transform applied), from top left
     * clockwise.
     */
    public List<android.graphics.PointF> getNoTransformBoundingRectangleVertices(android.view.View window) {
        List<android.graphics.PointF> corners = new ArrayList<>();
        float w = window.getWidth();
        float h = window.getHeight();
        float cw = originalWidth > 0 ? originalWidth : w;
        float ch = originalHeight > 0 ? originalHeight : h;
        float fit = Math.min(w / cw, h / ch);
        float left = (w - cw * fit) / 2f;
        float top = (h - ch * fit) / 2f;
        corners.add(new android.graphics.PointF(left, top));
        corners.add(new android.graphics.PointF(w - left, top));
        corners.add(new android.graphics.PointF(w - left, h - top));
        corners.add(new android.graphics.PointF(left, h - top));
        return corners;
    }

    /**
     * The corners of the clip's picture in window with its transform (scale, rotation,
     * translation of the property effect) applied about the window's centre.
     */
    public List<android.graphics.PointF> getBoundingRectangleVertices(android.view.View window) {
        List<android.graphics.PointF> corners = getNoTransformBoundingRectangleVertices(window);
        MeicamVideoFx property = findPropertyVideoFx();
        if (property == null) {
            return corners;
        }
        float scaleX = property.getFloatVal("Scale X");
        float scaleY = property.getFloatVal("Scale Y");
        double angle = Math.toRadians(-property.getFloatVal("Rotation"));
        float cx = window.getWidth() / 2f;
        float cy = window.getHeight() / 2f;
        float tx = property.getFloatVal("Trans X");
        float ty = -property.getFloatVal("Trans Y");
        for (android.graphics.PointF p : corners) {
            float x = (p.x - cx) * scaleX;
            float y = (p.y - cy) * scaleY;
            p.set((float) (cx + tx + x * Math.cos(angle) - y * Math.sin(angle)), (float) (cy + ty + x * Math.sin(angle) + y * Math.cos(angle)));
        }
        return corners;
    }

    public MeicamVideoClip(NvsVideoClip videoClip, String videoType) {
        super(videoClip, "videoClip");
        this.videoType = videoType;
        clipId = IdGenerator.INSTANCE.generate(null, IdGenerator.PREFIX_VIDEO_CLIP, true);
        loadDataFromObject();
    }

    @Override
    void loadDataFromObject() {
        NvsVideoClip clip = getObject();
        if (clip == null) {
            return;
        }
        filePath = clip.getFilePath();
        inPoint = clip.getInPoint();
        outPoint = clip.getOutPoint();
        trimIn = clip.getTrimIn();
        trimOut = clip.getTrimOut();
        setIndex(clip.getIndex());
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    /**
     * Moves the trim window (trim in and out together) by offset, on the engine clip too.
     */
    public void moveTrimPoint(long offset) {
        NvsVideoClip clip = getObject();
        if (clip != null) {
            clip.moveTrimPoint(offset);
            updateInAndOutPoint();
        } else {
            trimIn += offset;
            trimOut += offset;
        }
    }

    /**
     * Takes in/out and trim points from the engine clip (they move when clips before it change).
     */
    public void updateInAndOutPoint() {
        NvsVideoClip clip = getObject();
        if (clip != null) {
            inPoint = clip.getInPoint();
            outPoint = clip.getOutPoint();
            trimIn = clip.getTrimIn();
            trimOut = clip.getTrimOut();
        }
    }

    /**
     * Binds this clip to the engine clip it now holds: track, volume, image motion, rotation and
     * every effect; withKeyFrames also the key frames.
     */
    public void bindToTimeline(int trackIndex, boolean withKeyFrames) {
        setTrackIndex(trackIndex);
        NvsVideoClip clip = getObject();
        if (clip == null) {
            return;
        }
        setIndex(clip.getIndex());
        clip.setVolumeGain(mute ? 0 : volume, mute ? 0 : volume);
        clip.setImageMotionMode(imageDisplayMode);
        clip.setImageMotionAnimationEnabled(imageMotionAnimationEnabled);
        clip.setExtraVideoRotation(extraRotation);
        for (MeicamVideoFx fx : videoFxs) {
            if (!holdsFx(clip, fx.getObject())) {
                NvsVideoFx nvsFx = "builtin".equals(fx.getType()) || "rawBuiltin".equals(fx.getType())
                        ? clip.appendBuiltinFx(fx.getDesc()) : clip.appendPackagedFx(fx.getDesc());
                fx.setObject(nvsFx);
            }
            fx.bindToTimeline();
        }
        if (withKeyFrames) {
            MeicamVideoFx property = findPropertyVideoFx();
            for (MeicamKeyFrame frame : getKeyFrameMap().values()) {
                if (property != null) {
                    frame.setObject(property.getObject());
                }
                frame.bindToTimeline(false);
            }
        }
    }

    /**
     * Whether the engine clip already holds the engine effect (so binding again adds no copy).
     */
    private static boolean holdsFx(NvsVideoClip clip, NvsVideoFx fx) {
        if (fx == null) {
            return false;
        }
        for (int i = 0; i < clip.getFxCount(); i++) {
            if (clip.getFxByIndex(i) == fx) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the engine clip's size for a changed screen: nothing is drawn by the engine stand-in,
     * so only the in/out points are taken again.
     */
    public void updateScreenSize(boolean changed) {
        if (changed) {
            updateInAndOutPoint();
        }
    }

    /**
     * A new clip shows black behind it (the property effect's "Background Mode" Color Solid).
     */
    public void setDefaultBackground() {
        MeicamVideoFx property = findPropertyVideoFx();
        if (property == null) {
            property = appendVideoFx("builtin", MeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
        }
        if (property != null && TextUtils.isEmpty(property.getStringVal("Background Mode"))) {
            property.setStringVal("Background Mode", "Color Solid");
            property.setStringVal("Background Color", "#FF000000");
        }
    }

    /**
     * Adds an effect of type (builtin, rawBuiltin or package) with role subType and id desc.
     */
    public MeicamVideoFx appendVideoFx(String type, String subType, String desc) {
        NvsVideoClip clip = getObject();
        NvsVideoFx nvsFx = null;
        if (clip != null) {
            nvsFx = "package".equals(type) ? clip.appendPackagedFx(desc) : clip.appendBuiltinFx(desc);
        }
        MeicamVideoFx fx = new MeicamVideoFx(nvsFx, videoFxs.size(), type, subType, desc);
        videoFxs.add(fx);
        return fx;
    }

    /**
     * Sets the clip effect (subType clipFix) to desc, replacing the one before.
     */
    public MeicamVideoFx appendClipFx(String type, String subType, String desc) {
        removeVideoFx(getVideoFxByType(subType));
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        return appendVideoFx(type, subType, desc);
    }

    /**
     * Sets the clip filter (subType clipFilter) to desc, replacing the one before; an empty desc
     * only removes it. keepIntensity carries the old intensity over.
     */
    public MeicamVideoFx appendFilter(String type, String desc, boolean keepIntensity) {
        MeicamVideoFx old = getVideoFxByType(MeicamVideoFx.SUB_TYPE_CLIP_FILTER);
        float intensity = old == null ? 1.0f : old.getIntensity();
        removeVideoFx(old);
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        MeicamVideoFx fx = appendVideoFx(type, MeicamVideoFx.SUB_TYPE_CLIP_FILTER, desc);
        fx.setIntensity(keepIntensity ? intensity : 1.0f);
        return fx;
    }

    public boolean removeVideoFx(MeicamVideoFx fx) {
        if (fx == null || !videoFxs.remove(fx)) {
            return false;
        }
        NvsVideoClip clip = getObject();
        if (clip != null && fx.getObject() != null) {
            for (int i = 0; i < clip.getFxCount(); i++) {
                if (clip.getFxByIndex(i) == fx.getObject()) {
                    clip.removeFx(i);
                    break;
                }
            }
        }
        for (int i = 0; i < videoFxs.size(); i++) {
            videoFxs.get(i).setIndex(i);
        }
        return true;
    }

    public MeicamVideoFx getVideoFxByType(String subType) {
        for (MeicamVideoFx fx : videoFxs) {
            if (subType != null && subType.equals(fx.getSubType())) {
                return fx;
            }
        }
        return null;
    }

    public MeicamVideoFx getVideoFxById(String subType) {
        return getVideoFxByType(subType);
    }

    public MeicamVideoFx findPropertyVideoFx() {
        return getVideoFxByType(MeicamVideoFx.SUB_TYPE_PROPERTY);
    }

    public MeicamVideoFx getVideoFx(int index) {
        return index >= 0 && index < videoFxs.size() ? videoFxs.get(index) : null;
    }

    public int getVideoFxCount() {
        return videoFxs.size();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (getObject() != null) {
            getObject().setVolumeGain(volume, volume);
        }
    }

    /**
     * The volume last set on the clip, whatever the engine clip reports.
     */
    public float getRealVolume() {
        return volume;
    }

    /**
     * A silent clip shows the mute mark on the timeline.
     */
    public boolean showMuteIcon() {
        return getVolume() <= 0;
    }

    public float getVolume() {
        NvsVideoClip clip = getObject();
        if (clip != null) {
            NvsVolume gain = clip.getVolumeGain();
            if (gain != null) {
                return gain.leftVolume;
            }
        }
        return volume;
    }

    public void setImageMotionAnimationEnabled(boolean enabled) {
        this.imageMotionAnimationEnabled = enabled;
        if (getObject() != null) {
            getObject().setImageMotionAnimationEnabled(enabled);
        }
    }

    public void setImageDisplayMode(int mode) {
        this.imageDisplayMode = mode;
        if (getObject() != null) {
            getObject().setImageMotionMode(mode);
        }
    }

    public void setExtraRotation(int extraRotation) {
        this.extraRotation = extraRotation;
        if (getObject() != null) {
            getObject().setExtraVideoRotation(extraRotation);
        }
    }

    /**
     * The transition before this clip overlaps it by offset; kept for the UI track.
     */
    public void setTransitionOffset(long offset, boolean isBefore) {
        if (isBefore) {
            transitionOffsetBefore = offset;
        } else {
            transitionOffsetAfter = offset;
        }
    }

    /**
     * Start of the clip's in/out animation: the property effect's "Package Effect In".
     */
    public long getAnimationInPoint() {
        MeicamVideoFx property = findPropertyVideoFx();
        return property == null ? 0 : (long) property.getFloatVal("Package Effect In");
    }

    public long getAnimationOutPoint() {
        MeicamVideoFx property = findPropertyVideoFx();
        return property == null ? 0 : (long) property.getFloatVal("Package Effect Out");
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Registers the clip's files as timeline resources.
     */
    void parseToResourceId(MeicamTimeline timeline) {
        if (!TextUtils.isEmpty(filePath)) {
            timeline.getPlaceId(new MeicamResource(filePath));
        }
        if (!TextUtils.isEmpty(reverseFilePath)) {
            timeline.getPlaceId(new MeicamResource(reverseFilePath));
        }
    }

    @Override
    public Object clone() {
        MeicamVideoClip copy = (MeicamVideoClip) DeepCopyUtil.deepClone(this);
        if (copy != null) {
            copy.setObject(getObject());
        }
        return copy;
    }

    @Override
    public LMeicamVideoClip parseToLocalData() {
        LMeicamVideoClip local = new LMeicamVideoClip();
        setCommonData(local);
        local.setType(videoType);
        local.setVideoType(videoType);
        local.setClipId(clipId);
        local.setFilePath(filePath);
        local.setReverseFilePath(reverseFilePath);
        local.setOrgDuration(orgDuration);
        local.setOriginalWidth(originalWidth);
        local.setOriginalHeight(originalHeight);
        local.setTrimIn(trimIn);
        local.setTrimOut(trimOut);
        local.setVolume(volume);
        local.setMute(mute);
        local.setSpeed(speed);
        local.setKeepAudioPitch(keepAudioPitch);
        local.setCurveSpeed(curveSpeed);
        local.setCurveSpeedName(curveSpeedName);
        local.setVideoReverse(videoReverse);
        local.setConvertSuccess(convertSuccess);
        local.setImageDisplayMode(imageDisplayMode);
        local.setImageMotionAnimationEnabled(imageMotionAnimationEnabled);
        local.setSpan(span);
        local.setScan(scan);
        local.setOpacity(opacity);
        local.setExtraRotation(extraRotation);
        local.setWhineFxName(whineFxName);
        local.setBlendingMode(blendingMode);
        local.setGroupNumber(groupNumber);
        local.setIsLocked(isLocked);
        local.setExtraMaterialTagBean(extraMaterialTagBean);
        local.setMeicamAdjustData(meicamAdjustData);
        if (maskModel != null) {
            local.setMaskModel(maskModel.parseToLocalData());
        }
        List<LMeicamVideoFx> fxs = new ArrayList<>();
        for (MeicamVideoFx fx : videoFxs) {
            fxs.add(fx.parseToLocalData());
        }
        local.setVideoFxs(fxs);
        local.setKeyFrameList(MeicamKeyFrame.parseToLocalList(getKeyFrameMap()));
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamVideoClip local) {
        clipId = local.getClipId();
        videoType = local.getVideoType();
        filePath = local.getFilePath();
        reverseFilePath = local.getReverseFilePath();
        orgDuration = local.getOrgDuration();
        originalWidth = local.getOriginalWidth();
        originalHeight = local.getOriginalHeight();
        mute = local.isMute();
        speed = local.getSpeed();
        keepAudioPitch = local.isKeepAudioPitch();
        curveSpeed = local.getCurveSpeed();
        curveSpeedName = local.getCurveSpeedName();
        videoReverse = local.getVideoReverse();
        convertSuccess = local.isConvertSuccess();
        span = local.getSpan();
        scan = local.getScan();
        opacity = local.getOpacity();
        whineFxName = local.getWhineFxName();
        blendingMode = local.getBlendingMode();
        groupNumber = local.getGroupNumber();
        isLocked = local.isLocked();
        extraMaterialTagBean = local.getExtraMaterialTagBean();
        meicamAdjustData = local.getMeicamAdjustData();
        if (local.getMaskModel() != null) {
            maskModel = new NvMaskModel();
            maskModel.recoverFromLocalData(local.getMaskModel());
        }
        setVolume(local.isMute() ? 0 : local.getVolume());
        volume = local.getVolume();
        setImageDisplayMode(local.getImageDisplayMode());
        setImageMotionAnimationEnabled(local.isImageMotionAnimationEnabled());
        setExtraRotation(local.getExtraRotation());
        videoFxs.clear();
        if (local.getVideoFxs() != null) {
            for (LMeicamVideoFx lFx : local.getVideoFxs()) {
                MeicamVideoFx fx = appendVideoFx(lFx.getType(), lFx.getSubType(), lFx.getDesc());
                fx.recoverFromLocalData(lFx);
            }
        }
        MeicamKeyFrame.recoverToClip(this, local.getKeyFrameList());
        MeicamVideoFx property = findPropertyVideoFx();
        if (property != null) {
            for (MeicamKeyFrame frame : getKeyFrameMap().values()) {
                frame.setObject(property.getObject());
                frame.bindToTimeline(false);
            }
        }
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getReverseFilePath() {
        return reverseFilePath;
    }

    public void setReverseFilePath(String reverseFilePath) {
        this.reverseFilePath = reverseFilePath;
    }

    public long getOrgDuration() {
        return orgDuration;
    }

    public void setOrgDuration(long orgDuration) {
        this.orgDuration = orgDuration;
    }

    public float getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(float originalWidth) {
        this.originalWidth = originalWidth;
    }

    public float getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(float originalHeight) {
        this.originalHeight = originalHeight;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isKeepAudioPitch() {
        return keepAudioPitch;
    }

    public void setKeepAudioPitch(boolean keepAudioPitch) {
        this.keepAudioPitch = keepAudioPitch;
    }

    public String getCurveSpeed() {
        return curveSpeed;
    }

    public void setCurveSpeed(String curveSpeed) {
        this.curveSpeed = curveSpeed;
    }

    public String getCurveSpeedName() {
        return curveSpeedName;
    }

    public void setCurveSpeedName(String curveSpeedName) {
        this.curveSpeedName = curveSpeedName;
    }

    public List<CurveSpeed> getCurveSpeedList() {
        return curveSpeedList;
    }

    public void setCurveSpeedList(List<CurveSpeed> curveSpeedList) {
        this.curveSpeedList = curveSpeedList;
    }

    public boolean getVideoReverse() {
        return videoReverse;
    }

    public void setVideoReverse(boolean videoReverse) {
        this.videoReverse = videoReverse;
    }

    public boolean isConvertSuccess() {
        return convertSuccess;
    }

    public void setConvertSuccess(boolean convertSuccess) {
        this.convertSuccess = convertSuccess;
    }

    public int getImageDisplayMode() {
        return imageDisplayMode;
    }

    public boolean isImageMotionAnimationEnabled() {
        return imageMotionAnimationEnabled;
    }

    public float getSpan() {
        return span;
    }

    public void setSpan(float span) {
        this.span = span;
    }

    public float getScan() {
        return scan;
    }

    public void setScan(float scan) {
        this.scan = scan;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getExtraRotation() {
        return extraRotation;
    }

    public String getWhineFxName() {
        return whineFxName;
    }

    public void setWhineFxName(String whineFxName) {
        this.whineFxName = whineFxName;
    }

    public int getBlendingMode() {
        return blendingMode;
    }

    public void setBlendingMode(int blendingMode) {
        this.blendingMode = blendingMode;
    }

    public Integer getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(Integer groupNumber) {
        this.groupNumber = groupNumber;
    }

    public Integer isLocked() {
        return isLocked;
    }

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public ExtraMaterialTagBean getExtraMaterialTagBean() {
        return extraMaterialTagBean;
    }

    public void setExtraMaterialTagBean(ExtraMaterialTagBean extraMaterialTagBean) {
        this.extraMaterialTagBean = extraMaterialTagBean;
    }

    public LMeicamAdjustData getMeicamAdjustData() {
        return meicamAdjustData;
    }

    public void setMeicamAdjustData(LMeicamAdjustData meicamAdjustData) {
        this.meicamAdjustData = meicamAdjustData;
    }

    public NvMaskModel getMaskModel() {
        return maskModel;
    }

    public void setMaskModel(NvMaskModel maskModel) {
        this.maskModel = maskModel;
    }

    public List<MeicamVideoFx> getVideoFxs() {
        return videoFxs;
    }

    public void setVideoFxs(List<MeicamVideoFx> videoFxs) {
        this.videoFxs = videoFxs;
    }

    public long getTransitionOffsetBefore() {
        return transitionOffsetBefore;
    }

    public void setTransitionOffsetBefore(long transitionOffsetBefore) {
        this.transitionOffsetBefore = transitionOffsetBefore;
    }

    public long getTransitionOffsetAfter() {
        return transitionOffsetAfter;
    }

    public void setTransitionOffsetAfter(long transitionOffsetAfter) {
        this.transitionOffsetAfter = transitionOffsetAfter;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }
}
