/*
 * Serializable settings holder for video playback and compile options, whose setters return the
 * same instance so calls can be chained.
 */
package com.pelnedex.business.function;

import java.io.Serializable;

/**
 * 数据类，播放视频参数
 */
public class PlayingSettingParameter implements Serializable {
    /**
     * Starts at 3 unless a caller overrides it.
     */
    private int compileResolution = 3;
    /**
     * Stays 0 until setCompileBitrate is called.
     */
    private int compileBitrate;
    /**
     * Defaults to false until set.
     */
    private boolean autoAppendTrailer;

    public int getCompileResolution() {
        return compileResolution;
    }

    /**
     * Returns this, so a call such as setCompileResolution(2).setCompileBitrate(x) updates one
     * object in order.
     */
    public PlayingSettingParameter setCompileResolution(int compileResolution) {
        this.compileResolution = compileResolution;
        return this;
    }

    public int getCompileBitrate() {
        return compileBitrate;
    }

    public PlayingSettingParameter setCompileBitrate(int compileBitrate) {
        this.compileBitrate = compileBitrate;
        return this;
    }

    public boolean isAutoAppendTrailer() {
        return autoAppendTrailer;
    }

    public PlayingSettingParameter setAutoAppendTrailer(boolean autoAppendTrailer) {
        this.autoAppendTrailer = autoAppendTrailer;
        return this;
    }

}
