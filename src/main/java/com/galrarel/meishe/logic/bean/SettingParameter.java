/*
 * Holds three compile settings in a serializable bean whose setters each return the same instance,
 * so calls can be chained in one expression, such as new
 * SettingParameter().setCompileBitrate(b).setAutoAppendTrailer(true).
 */
package com.galrarel.meishe.logic.bean;

import java.io.Serializable;

public class SettingParameter implements Serializable {
    /**
     * Starts at 3 instead of 0, while the bitrate starts at 0 and the trailer flag at false until
     * their setters run.
     */
    private int compileResolution = 3;
    private int compileBitrate;
    private boolean autoAppendTrailer;

    public int getCompileResolution() {
        return compileResolution;
    }

    public SettingParameter setCompileResolution(int compileResolution) {
        this.compileResolution = compileResolution;
        return this;
    }

    public int getCompileBitrate() {
        return compileBitrate;
    }

    public SettingParameter setCompileBitrate(int compileBitrate) {
        this.compileBitrate = compileBitrate;
        return this;
    }

    public boolean isAutoAppendTrailer() {
        return autoAppendTrailer;
    }

    public SettingParameter setAutoAppendTrailer(boolean autoAppendTrailer) {
        this.autoAppendTrailer = autoAppendTrailer;
        return this;
    }
}
