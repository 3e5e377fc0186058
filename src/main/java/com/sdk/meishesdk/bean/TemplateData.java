/*
 * Mutable description of one template: its id, template path, licence path and list of
 * TemplateClip entries, filled through setters and read back by callers.
 */
package com.sdk.meishesdk.bean;

import java.util.List;

public class TemplateData {
    private String templateId;
    private String templatePath;
    private String templateLicPath;
    private List<TemplateClip> ClipPaths;

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public String getTemplateLicPath() {
        return templateLicPath;
    }

    public void setTemplateLicPath(String templateLicPath) {
        this.templateLicPath = templateLicPath;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes also change
     * this object.
     */
    public List<TemplateClip> getClips() {
        return ClipPaths;
    }

    public void setClipPaths(List<TemplateClip> clipPaths) {
        ClipPaths = clipPaths;
    }

    public String getTemplateId() {
        return templateId;
    }

    @Override
    public String toString() {
        // The clip list must be set first, since this prints its size. templateId is left out.
        return "TemplateData{" +
                "templatePath='" + templatePath + '\'' +
                ", templateLicPath='" + templateLicPath + '\'' +
                ", ClipPaths= " + ClipPaths.size() +
                '}';
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
