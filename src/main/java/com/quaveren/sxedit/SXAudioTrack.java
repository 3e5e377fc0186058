/*
 * Exposes the audio settings of a track held by the native editor. Every getter and setter passes
 * the inherited manager handle, the owner type's value and the track id to a static native method,
 * so no fade, volume, speed or pitch value is kept on the Java side. Each read therefore returns
 * whatever the native track currently holds.
 */
package com.quaveren.sxedit;

public class SXAudioTrack extends SXTrack {
    public SXAudioTrack(long _track, long _composite, SXTrackOwnerType _type) {
        super(_track, _composite, _type);
        // Sets the inherited track kind field to this subclass's code, 3.
        mTrackType = 3;
    }

    /**
     * Durations are passed unchanged; this class applies no range or sign check to any value it
     * forwards.
     */
    public void setFadeInDuration(double duration) {
        nSetFadeInDuration(mNativeManager, mOwnType.value, mTrackID, duration);
    }

    public void setFadeOutDuration(double duration) {
        nSetFadeOutDuration(mNativeManager, mOwnType.value, mTrackID, duration);
    }

    public void setVolume(float volume) {
        nSetVolume(mNativeManager, mOwnType.value, mTrackID, volume);
    }

    public void setSpeed(float speed) {
        nSetSpeed(mNativeManager, mOwnType.value, mTrackID, speed);
    }

    public void setPitch(float pitch) {
        nSetPitch(mNativeManager, mOwnType.value, mTrackID, pitch);
    }

    public double getFadeInDuration() {
        return nFadeInDuration(mNativeManager, mOwnType.value, mTrackID);
    }

    public double getFadeOutDuration() {
        return nFadeOutDuration(mNativeManager, mOwnType.value, mTrackID);
    }

    public float getVolume() {
        return nVolume(mNativeManager, mOwnType.value, mTrackID);
    }

    public float getSpeed() {
        return nSpeed(mNativeManager, mOwnType.value, mTrackID);
    }

    public float getPitch() {
        return nPitch(mNativeManager, mOwnType.value, mTrackID);
    }

    /**
     * A new SXResource is built on every call, even when the native side returns 0, so check the
     * wrapper with isValid() before using it.
     */
    public SXResource getResource() {
        long resource = nResource(mNativeManager, mOwnType.value, mTrackID);
        return new SXResource(resource);
    }

    /**
     * Native bridges keyed by manager handle, owner type value and track id; none of them takes
     * the track pointer handed to the constructor.
     */
    static native void nSetFadeInDuration(long manager, int ownType, String trackId, double duration) ;
    static native void nSetFadeOutDuration(long manager, int ownType, String trackId, double duration) ;
    static native void nSetVolume(long manager, int ownType, String trackId, float volume) ;
    static native void nSetSpeed(long manager, int ownType, String trackId, float speed) ;
    static native void nSetPitch(long manager, int ownType, String trackId, float pitch) ;
    static native double nFadeInDuration(long manager, int ownType, String trackId) ;
    static native double nFadeOutDuration(long manager, int ownType, String trackId) ;
    static native float nVolume(long manager, int ownType, String trackId) ;
    static native float nSpeed(long manager, int ownType, String trackId) ;
    static native float nPitch(long manager, int ownType, String trackId) ;
    static native long nResource(long manager, int ownType, String trackId) ;
}
