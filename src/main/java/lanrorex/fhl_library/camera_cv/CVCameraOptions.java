package lanrorex.fhl_library.camera_cv;

import java.io.Serializable;
import java.util.List;

/**
 * Options handed to the camera screen. Since the class is Serializable, every stored value must be
 * serializable too, including the List implementation given to setToastTextList.
 */
public class CVCameraOptions implements Serializable {
    /**
     * Boxed, so it may be null, while maxDuration is primitive and defaults to 0.
     */
    private Long duration;
    private long maxDuration;

    public boolean isCancelGuide() {
        return isCancelGuide;
    }

    public void setCancelGuide(boolean cancelGuide) {
        isCancelGuide = cancelGuide;
    }



    private String moduleName;
    /**
     * 芯片ID
     */
    private String chipId;
    private boolean isCancelGuide;
    /**
     * 是否仅录视频(不录音频)
     */
    private boolean isOnlyVideo;

    private boolean videoMute = false;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public boolean isOnlyVideo() {
        return isOnlyVideo;
    }

    public void setOnlyVideo(boolean onlyVideo) {
        isOnlyVideo = onlyVideo;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public void setVideoMute(boolean videoMute) {
        this.videoMute = videoMute;
    }

    /**
     * Empty string rather than null when no music is set; the same holds for musicUrlUUID,
     * demoUrl, teachUrl and tips.
     */
    private String musicUrl = "";

    private String musicUrlUUID = "";

    /**
     * 音频开始时间
     */
    private long musicStartTime = -1;

    /**
     * 音频结束时间
     */
    private long musicEndTime = -1;
    private String moduleId;//题目展示ID
    /**
     * 合成视频 宽度
     */
    private int videoOutWidth;

    /**
     * 合成视频 高度
     */
    private int videoOutHeight;

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public boolean isCancelInitDuration() {
        return isCancelInitDuration;
    }

    public void setCancelInitDuration(boolean cancelInitDuration) {
        isCancelInitDuration = cancelInitDuration;
    }

    private boolean isCancelInitDuration;
    public boolean isOpenVoice() {
        return isOpenVoice;
    }

    public void setOpenVoice(boolean openVoice) {
        isOpenVoice = openVoice;
    }

    /**
     * Volatile so a change made on one thread is seen by readers on another. It defaults to true,
     * unlike the other flags.
     */
    private volatile boolean isOpenVoice=true;

    public List<ToastBean> getToastTextList() {
        return toastTextList;
    }

    public void setToastTextList(List<ToastBean> toastTextList) {
        this.toastTextList = toastTextList;
    }

    private List<ToastBean> toastTextList;


    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getVideoOutWidth() {
        return videoOutWidth;
    }

    public void setVideoOutWidth(int videoOutWidth) {
        this.videoOutWidth = videoOutWidth;
    }

    public int getVideoOutHeight() {
        return videoOutHeight;
    }

    public void setVideoOutHeight(int videoOutHeight) {
        this.videoOutHeight = videoOutHeight;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * 示范动画地址
     */
    private String demoUrl = "";

    /**
     * 讲解动画地址
     */
    private String teachUrl = "";

    /**
     * 提示语
     */
    private String tips = "";



    /**
     * Boxed: setTeach(null) makes getTeach() return null, so a caller that unboxes it needs a null
     * check.
     */
    private Boolean isTeach = false;

    public String getDemoUrl() {
        return demoUrl;
    }

    public void setDemoUrl(String demoUrl) {
        this.demoUrl = demoUrl;
    }

    public String getTeachUrl() {
        return teachUrl;
    }

    public void setTeachUrl(String teachUrl) {
        this.teachUrl = teachUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Boolean getTeach() {
        return isTeach;
    }

    public void setTeach(Boolean teach) {
        isTeach = teach;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicUrlUUID() {
        return musicUrlUUID;
    }

    public void setMusicUrlUUID(String musicUrlUUID) {
        this.musicUrlUUID = musicUrlUUID;
    }

    /**
     * Returns -1 until set, as do getVideoEndTime, getMusicStartTime and getMusicEndTime.
     */
    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }



    public long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }
    /**
     * 视频开始时间
     */
    private long videoStartTime = -1;

    /**
     * 视频结束时间
     */
    private long videoEndTime = -1;

    public long getMusicStartTime() {
        return musicStartTime;
    }

    public void setMusicStartTime(long musicStartTime) {
        this.musicStartTime = musicStartTime;
    }

    public long getMusicEndTime() {
        return musicEndTime;
    }

    public void setMusicEndTime(long musicEndTime) {
        this.musicEndTime = musicEndTime;
    }

    public CaptureModel getCaptureModel() {
        return captureModel;
    }

    /**
     * The default is CAPTURE_MODEL_PIC.
     */
    public void setCaptureModel(CaptureModel captureModel) {
        this.captureModel = captureModel;
    }

    /**
     * 拍摄方式
     */
    private CaptureModel captureModel = CaptureModel.CAPTURE_MODEL_PIC;



    /**
     * Serializable so it can travel inside a serialized CVCameraOptions.
     */
    public static class ToastBean implements Serializable {
        public ToastBean(String text, String color) {
            this.text = text;
            this.color = color;
        }

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        private String color;//16进制颜色值  #000000


    }


}
