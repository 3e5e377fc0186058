/*
 * Controls one audio track held by a native manager. The track is identified by the manager
 * handle, an owner type and a track ID. Every setter and getter passes these three values to a
 * static native call, so this object keeps no audio settings of its own. Each read returns the
 * current native value, including changes made through other objects that address the same track.
 */
package com.quaveren.sxedit;

public class SXAudio {
    protected long mNativeManager;
    /**
     * Its value field is the int sent to native calls as the type argument.
     */
    protected SXTrack.SXTrackOwnerType mOwnType;
    protected String mTrackID;
    protected int mTrackType;

    public SXAudio(String trackId, long nManager, SXTrack.SXTrackOwnerType type) {
        mNativeManager = nManager;
        mTrackID = trackId;
        mOwnType = type;
        mTrackType = 3;
    }

    /**
     * 设置轨道淡入时长
     *
     * @param duration 时长，以秒为单位
     */
    public void setFadeInDuration(double duration) {
        // Fade-in, like fade-out, is measured in seconds; getFadeInDuration reads the stored value
        // back from native state.
        nSetFadeInDuration(mNativeManager, mOwnType.value, mTrackID, duration);
    }

    /**
     * 设置轨道淡出时长
     *
     * @param duration 时长，以秒为单位
     */
    public void setFadeOutDuration(double duration) {
        nSetFadeOutDuration(mNativeManager, mOwnType.value, mTrackID, duration);
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        // Passed through unchanged; no range is checked on the Java side, and the same holds for
        // pitch.
        nSetVolume(mNativeManager, mOwnType.value, mTrackID, volume);
    }

    /**
     * 设置音调
     */
    public void setPitch(float pitch) {
        nSetPitch(mNativeManager, mOwnType.value, mTrackID, pitch);
    }

    /**
     * 获取素材淡入时长
     *
     * @return 时长，以秒为单位
     */
    public double getFadeInDuration() {
        return nFadeInDuration(mNativeManager, mOwnType.value, mTrackID);
    }

    /**
     * 获取素材淡出时长
     *
     * @return 时长，以秒为单位
     */
    public double getFadeOutDuration() {
        return nFadeOutDuration(mNativeManager, mOwnType.value, mTrackID);
    }

    /**
     * 获取当前音量
     *
     * @return 音量
     */
    public float getVolume() {
        // Read from native state on each call, not cached in a field.
        return nVolume(mNativeManager, mOwnType.value, mTrackID);
    }

    /**
     * 获取素材音调
     */
    public float getPitch() {
        return nPitch(mNativeManager, mOwnType.value, mTrackID);
    }

    native static void nSetFadeInDuration(long nativeManager, int type, String trackID, double duration);

    native static void nSetFadeOutDuration(long nativeManager, int type, String trackID, double duration);

    native static void nSetVolume(long nativeManager, int type, String trackID, float volume);

    native static void nSetPitch(long nativeManager, int type, String trackID, float pitch);

    native static double nFadeInDuration(long nativeManager, int type, String trackID);

    native static double nFadeOutDuration(long nativeManager, int type, String trackID);

    native static float nVolume(long nativeManager, int type, String trackID);

    native static float nPitch(long nativeManager, int type, String trackID);
}
