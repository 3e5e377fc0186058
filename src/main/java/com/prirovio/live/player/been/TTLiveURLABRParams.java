/*
 * Holds adaptive-bitrate tuning values for one stream URL as plain mutable ints with defaults.
 * TTLiveURLComposer.getStreamInfo copies them into that stream's sdk_params JSON when a component
 * carries an instance.
 */
package com.prirovio.live.player.been;

public class TTLiveURLABRParams {

    private int mABRCheckInterval = 1000;
    private int mABRMethod = 4;
    private int mAbrStallDegradeImmediately = 0;
    private int mEnableABRCheckEnhance = 1;
    /**
     * The composer writes gop only when it is above zero, so the default of -1, or any value of
     * zero or below, leaves the key out of the stream JSON.
     */
    private int gop = -1;
    /**
     * Unlike gop, vbitrate is always written whenever the params object is present, so this
     * default reaches the output unless a caller sets it.
     */
    private int vbitrate = 1024000;

    public int getmABRCheckInterval() {
        return mABRCheckInterval;
    }

    public void setmABRCheckInterval(int mABRCheckInterval) {
        this.mABRCheckInterval = mABRCheckInterval;
    }

    public int getmABRMethod() {
        return mABRMethod;
    }

    public void setmABRMethod(int mABRMethod) {
        this.mABRMethod = mABRMethod;
    }

    public int getmAbrStallDegradeImmediately() {
        return mAbrStallDegradeImmediately;
    }

    public void setmAbrStallDegradeImmediately(int mAbrStallDegradeImmediately) {
        this.mAbrStallDegradeImmediately = mAbrStallDegradeImmediately;
    }

    public int getmEnableABRCheckEnhance() {
        return mEnableABRCheckEnhance;
    }

    public void setmEnableABRCheckEnhance(int mEnableABRCheckEnhance) {
        this.mEnableABRCheckEnhance = mEnableABRCheckEnhance;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public int getVbitrate() {
        return vbitrate;
    }

    public void setVbitrate(int vbitrate) {
        this.vbitrate = vbitrate;
    }

    @Override
    public String toString() {
        return "TTLiveURLABRParams{" +
                "mABRCheckInterval=" + mABRCheckInterval +
                ", mABRMethod=" + mABRMethod +
                ", mAbrStallDegradeImmediately=" + mAbrStallDegradeImmediately +
                ", mEnableABRCheckEnhance=" + mEnableABRCheckEnhance +
                ", gop=" + gop +
                ", vbitrate=" + vbitrate +
                '}';
    }
}
