package com.sdk.meishesdk.bean.local;

import com.sdk.meishesdk.bean.ExtraMaterialTagBean;
import java.util.ArrayList;
import java.util.List;

public class LMeicamVideoClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String clipId;
    private String videoType = "video";
    private String filePath;
    private String reverseFilePath;
    private long orgDuration;
    private float originalWidth;
    private float originalHeight;
    private long trimIn;
    private long trimOut;
    private float volume = 1.0f;
    private boolean mute;
    private double speed = 1.0;
    private boolean keepAudioPitch = true;
    private String curveSpeed = "";
    private String curveSpeedName = "";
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
    private LNvMaskModel maskModel = new LNvMaskModel();
    private List<LMeicamVideoFx> videoFxs = new ArrayList<>();

    public LMeicamVideoClip() {
        super("video");
    }
    /**
     * From a draft clip: source file, span, speed and volume, its effects (transform, crop, filter,
     * clip effect, animation, background, mask) rebuilt as the clip's video effect list.
     */
    public LMeicamVideoClip(int index, com.sdk.aftvideosdk.AftVideoClip clip) {
        super(clip.getKeyFrames());
        setType(clip.getImageMotionMode() != 0 || clip.getImageMotionAnimationEnabled() ? "image" : "video");
        setIndex(index);
        setInPoint(clip.getInPoint());
        setOutPoint(clip.getOutPoint());
        clipId = clip.getOrCreateId();
        filePath = clip.getSourceFileInfo().getPath();
        orgDuration = clip.getSourceFileInfo().getDuration();
        originalWidth = clip.getSourceFileInfo().getWidth();
        originalHeight = clip.getSourceFileInfo().getHeight();
        reverseFilePath = clip.getReverseSourceFileInfo().getPath();
        trimIn = clip.getTrimIn();
        trimOut = clip.getTrimOut();
        volume = clip.getVolume().getLeftVolume();
        mute = clip.getMute();
        speed = clip.getChangeSpeed().getCustomSpeed().getSpeed();
        keepAudioPitch = clip.getChangeSpeed().getCustomSpeed().getKeepAudioPitch();
        curveSpeed = clip.getChangeSpeed().getCurveSpeed().getCurveSpeeds();
        videoReverse = clip.isVideoReverse();
        convertSuccess = clip.isConvertSuccess();
        imageDisplayMode = clip.getImageMotionMode();
        imageMotionAnimationEnabled = clip.getImageMotionAnimationEnabled();
        span = clip.getSpan();
        scan = clip.getScan();
        opacity = clip.getOpacity();
        extraRotation = clip.getExtraRotation();
        whineFxName = clip.getWhineFxName();
        blendingMode = clip.getBlendingMode();
        groupNumber = clip.getGroupNumber();
        isLocked = clip.isLocked();
        extraMaterialTagBean = clip.getExtraMaterialTagBean();
        meicamAdjustData = new LMeicamAdjustData(clip.getAdjustData());
        maskModel = new LNvMaskModel(clip.getMaskModel());
        videoFxs = buildVideoFxs(clip);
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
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

    public void setImageDisplayMode(int imageDisplayMode) {
        this.imageDisplayMode = imageDisplayMode;
    }

    public boolean isImageMotionAnimationEnabled() {
        return imageMotionAnimationEnabled;
    }

    public void setImageMotionAnimationEnabled(boolean imageMotionAnimationEnabled) {
        this.imageMotionAnimationEnabled = imageMotionAnimationEnabled;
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

    public void setExtraRotation(int extraRotation) {
        this.extraRotation = extraRotation;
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

    public LNvMaskModel getMaskModel() {
        return maskModel;
    }

    public void setMaskModel(LNvMaskModel maskModel) {
        this.maskModel = maskModel;
    }

    public List<LMeicamVideoFx> getVideoFxs() {
        return videoFxs;
    }

    public void setVideoFxs(List<LMeicamVideoFx> videoFxs) {
        this.videoFxs = videoFxs;
    }

    /**
     * The effects of a draft clip as saved video effects: the property effect (transform, background,
     * animation), the crop, the clip filter, the clip effect and the mask, each one only when the
     * draft has it.
     */
    private static List<LMeicamVideoFx> buildVideoFxs(com.sdk.aftvideosdk.AftVideoClip clip) {
        List<LMeicamVideoFx> list = new ArrayList<>();
        LMeicamVideoFx property = new LMeicamVideoFx(list.size(), "builtin", LMeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
        com.sdk.aftvideosdk.AftTransform t = clip.getTransform();
        property.setParam("float", "Scale X", t.getScaleX());
        property.setParam("float", "Scale Y", t.getScaleY());
        property.setParam("float", "Trans X", t.getTransformX());
        property.setParam("float", "Trans Y", t.getTransformY());
        property.setParam("float", "Rotation", t.getRotation());
        com.sdk.aftvideosdk.AftBackgroundFxInfo bg = clip.getBackgroundFxInfo();
        if (bg.getType() == com.sdk.aftvideosdk.AftBackgroundFxInfo.AftBackgroundFxType.COLOR.ordinal()) {
            property.setParam("string", "Background Mode", "Color Solid");
            property.setParam("string", "Background Color", bg.getColor());
        } else if (bg.getType() == com.sdk.aftvideosdk.AftBackgroundFxInfo.AftBackgroundFxType.BLUR.ordinal()) {
            property.setParam("string", "Background Mode", "Blur");
            property.setParam("float", "Background Blur Radius", bg.getRadius());
        } else if (bg.getType() == com.sdk.aftvideosdk.AftBackgroundFxInfo.AftBackgroundFxType.IMAGE.ordinal()) {
            property.setParam("string", "Background Mode", "Image File");
            property.setParam("string", "Background Image", bg.getSourceFileInfo().getPath());
        }
        com.sdk.aftvideosdk.AftAnimation anim = clip.getAnimation();
        int animType = anim.animationType;
        if (animType == com.sdk.aftvideosdk.AftAnimation.ClipAnimationType.COMBINATION.ordinal()) {
            putAnimation(property, null, anim.comAnimationPackageId, anim.isComPostPackage, anim.comAnimationInPoint, anim.comAnimationOutPoint);
        } else if (animType == com.sdk.aftvideosdk.AftAnimation.ClipAnimationType.IN.ordinal()) {
            putAnimation(property, true, anim.inAnimationPackageId, anim.isInPostPackage, anim.inAnimationInPoint, anim.inAnimationOutPoint);
        } else if (animType == com.sdk.aftvideosdk.AftAnimation.ClipAnimationType.OUT.ordinal()) {
            putAnimation(property, false, anim.outAnimationPackageId, anim.isOutPostPackage, anim.outAnimationInPoint, anim.outAnimationOutPoint);
        }
        list.add(property);

        com.sdk.aftvideosdk.AftCropInfo crop = clip.getCropInfo();
        if (!"free".equals(crop.getCropperRatio()) || crop.getCropperAssetAspectRatio() != 0f) {
            LMeicamVideoFx cropper = new LMeicamVideoFx(list.size(), "builtin", "cropper", "Crop");
            cropper.setParam("float", "cropperAssetAspectRatio", crop.getCropperAssetAspectRatio());
            cropper.setParam("string", "cropperRatio", crop.getCropperRatio());
            list.add(cropper);
            LMeicamVideoFx cropTransform = new LMeicamVideoFx(list.size(), "builtin", "cropper_transform", "Transform 2D");
            com.sdk.aftvideosdk.AftTransform ct = crop.getTransform();
            cropTransform.setParam("float", "Scale X", ct.getScaleX());
            cropTransform.setParam("float", "Scale Y", ct.getScaleY());
            cropTransform.setParam("float", "Trans X", ct.getTransformX());
            cropTransform.setParam("float", "Trans Y", ct.getTransformY());
            cropTransform.setParam("float", "Rotation", ct.getRotation());
            list.add(cropTransform);
        }

        com.sdk.aftvideosdk.AftClipFilter filter = clip.getClipFilter();
        String filterDesc = filter.getFxDesc();
        if (filterDesc != null && !filterDesc.isEmpty()) {
            LMeicamVideoFx fx = new LMeicamVideoFx(list.size(), isPackageId(filterDesc) ? "package" : "builtin",
                    LMeicamVideoFx.SUB_TYPE_CLIP_FILTER, filterDesc);
            fx.setId(filter.getId());
            fx.setIntensity(filter.getIntensity());
            list.add(fx);
        }

        com.sdk.aftvideosdk.AftClipFx clipFx = clip.getClipFx();
        String fxDesc = clipFx.getFxDesc();
        if (fxDesc != null && !fxDesc.isEmpty()) {
            LMeicamVideoFx fx = new LMeicamVideoFx(list.size(), clipFx.getType(), LMeicamVideoFx.SUB_TYPE_CLIP_FX, fxDesc);
            fx.setId(clipFx.getId());
            fx.setIntensity(clipFx.getIntensity());
            list.add(fx);
        }

        com.sdk.aftvideosdk.AftMaskModel mask = clip.getMaskModel();
        if (mask.getMaskType() != com.sdk.aftvideosdk.AftMaskModel.MaskType.NONE.ordinal()) {
            LMeicamVideoFx fx = new LMeicamVideoFx(list.size(), "rawBuiltin", LMeicamVideoFx.SUB_TYPE_MASK, "Mask Generator");
            fx.setParam("object", "Region Info",
                    com.sdk.aftvideosdk.proxy.DataTransferManager.transferToTargetData(mask.getRegionInfo()));
            fx.setParam("boolean", "Inverse Region", mask.getInverseRegion());
            fx.setParam("float", "Feather Width", mask.getFeather());
            list.add(fx);
        }

        // The adjustments moved from their untouched values, each on the clip's adjust effect that holds it.
        java.util.Map<String, Float> values = new LMeicamAdjustData(clip.getAdjustData()).getKeyToValueMap();
        java.util.Map<String, Float> untouched = new LMeicamAdjustData(new com.sdk.aftvideosdk.AftAdjustData()).getKeyToValueMap();
        java.util.Map<String, LMeicamVideoFx> adjustFxs = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, String> entry : com.sdk.meishesdk.constant.NvsConstants.getKeyToAdjustFxMap().entrySet()) {
            Float value = values.get(entry.getKey());
            if (value != null && !value.equals(untouched.get(entry.getKey()))) {
                LMeicamVideoFx fx = adjustFxs.get(entry.getValue());
                if (fx == null) {
                    fx = new LMeicamVideoFx(list.size(), "builtin", "adjust", entry.getValue());
                    adjustFxs.put(entry.getValue(), fx);
                    list.add(fx);
                }
                fx.setParam("float", entry.getKey(), value);
            }
        }
        return list;
    }

    private static void putAnimation(LMeicamVideoFx property, Boolean in, String packageId, boolean isPost, float inPoint, float outPoint) {
        property.setParam("string", isPost ? "Post Package Id" : "Package Id", packageId);
        if (in != null) {
            property.setParam("boolean", "animation in", in);
        }
        property.setParam("float", "Package Effect In", inPoint);
        property.setParam("float", "Package Effect Out", outPoint);
    }

    /**
     * Package effects are named by a UUID; built-in ones by a plain name.
     */
    private static boolean isPackageId(String desc) {
        return desc.matches("[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}");
    }
}
