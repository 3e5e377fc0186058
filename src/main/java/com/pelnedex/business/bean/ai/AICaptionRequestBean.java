/*
 * Carries one caption request: paths for the source file and the extracted audio, four long
 * position values, a display name, an ID, a progress holder and a slot for the result bean. Every
 * member is a plain field with a getter and setter, so callers fill it step by step and read the
 * result back from the same object.
 */
package com.pelnedex.business.bean.ai;

import com.pelnedex.business.bean.common.ProgressBean;

public class AICaptionRequestBean {


    /**
     * Starts as an empty string rather than null, so getTaskid returns non-null until setTaskid is
     * given null.
     */
    private String taskid = "";
    private String originFilePath;
    private String outAudioPath;

    private long inPoint;
    private long outPoint;
    private long inTrim;
    private long outTrim;
    private String name;

    /**
     * Held by reference, so the getter returns the same ProgressBean instance that was set.
     */
    private ProgressBean progressBean;

    /**
     * Null until setAiCaptionResultBean is called.
     */
    private AICaptionResultBean aiCaptionResultBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public long getInTrim() {
        return inTrim;
    }

    public void setInTrim(long inTrim) {
        this.inTrim = inTrim;
    }

    public long getOutTrim() {
        return outTrim;
    }

    public void setOutTrim(long outTrim) {
        this.outTrim = outTrim;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public AICaptionResultBean getAiCaptionResultBean() {
        return aiCaptionResultBean;
    }

    public void setAiCaptionResultBean(AICaptionResultBean aiCaptionResultBean) {
        this.aiCaptionResultBean = aiCaptionResultBean;
    }

    public ProgressBean getProgressBean() {
        return progressBean;
    }

    public void setProgressBean(ProgressBean progressBean) {
        this.progressBean = progressBean;
    }
}
