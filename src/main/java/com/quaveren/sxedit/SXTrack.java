/*
 * Gives Java code a handle on one track of a native editing engine, kept not as a pointer but as a
 * track ID string plus the native manager address and an owner code. Each public getter or setter
 * checks that the manager address is nonzero. It then passes the manager, the owner's int value
 * and the ID to a static native method, or falls back to false, 0.0 or null. createNewTrack reads
 * a native track's type code and builds the matching subclass, and the constructor copies the ID
 * out of that native track once. Equality and hashing depend only on the ID.
 */
package com.quaveren.sxedit;

import com.quaveren.sxedit.util.Size;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Abstract base whose entire Java-side state is the ID, manager address, owner kind and type code,
 * so every call reaches the native track anew rather than through a held pointer.
 */
public abstract class SXTrack extends SXBaseImpl implements Serializable {

    /**
     * Track type codes as returned by nType. createNewTrack and toString both switch on these six
     * values, so a new code must be added to both: otherwise createNewTrack yields null for it and
     * toString prints "type=null".
     */
    public static final int SX_TRACK_TYPE_MEDIA = 0;
    public static final int SX_TRACK_TYPE_STICKER = 1;
    public static final int SX_TRACK_TYPE_TEXT = 2;
    public static final int SX_TRACK_TYPE_AUDIO = 3;
    public static final int SX_TRACK_TYPE_TEMPLATE = 4;
    public static final int SX_TRACK_TYPE_ADJUSTMENT = 5;

    /**
     * Source-only marker annotation for the int type codes above; it is discarded at compile time
     * and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SXTrackType{}

    /**
     * Tells the native side which owner holds the track; the int value, not the ordinal, is what
     * each native call receives, e.g. Editor passes 1 and Composite passes 2.
     */
    public enum SXTrackOwnerType {
        UnKnown(0), Editor(1), Composite(2);
        public final int value;
        SXTrackOwnerType(int _value) {
            this.value = _value;
        }
    }

    /**
     * Type code returned by getType; the constructor here leaves it at the default 0, the media
     * code, unless a subclass assigns it.
     */
    protected int mTrackType;
    /**
     * Native-side identifier read once in the constructor; every native call, equals and hashCode
     * key on it.
     */
    protected String mTrackID;
    /**
     * Native manager address; 0 means detached, and every public forwarding method then skips the
     * native call and returns its fallback.
     */
    protected long mNativeManager;
    /**
     * Owner kind whose value selects the native owner; every forwarding method and getNativeHandle
     * dereference it, so it must be non-null before any of them runs.
     */
    protected SXTrackOwnerType mOwnType;


    /**
     * Asks the native side whether the ID still names a live track for this owner; a detached
     * wrapper reports false without any native call.
     */
    public boolean isValid() {
        if (mNativeManager != 0)
        {
            return nIsValid(mNativeManager, mOwnType.value, mTrackID);
        }
        return false;
    }

    /**
     * Plain field read with no native call, so it stays answerable even when the wrapper is
     * detached.
     */
    public int getType() {
        return mTrackType;
    }

    public String getTrackId() {
        return mTrackID;
    }

    /**
     * Group the track belongs to, as reported natively; null both when detached and when the
     * native call itself returns null.
     */
    public String getGroupId() {
        if (mNativeManager != 0)
        {
            return nGroupId(mNativeManager, mOwnType.value, mTrackID);
        }
        return null;
    }

    /**
     * No return value reports the outcome, and a detached wrapper drops the change without any
     * signal; setLoop behaves the same way.
     */
    public void setEnabled(boolean enable) {
        if (mNativeManager != 0) {
            nSetEnabled(mNativeManager, mOwnType.value, mTrackID, enable);
        }
    }

    public boolean isEnabled() {
        if (mNativeManager != 0)
        {
            return nEnabled(mNativeManager, mOwnType.value, mTrackID);
        }
        return false;
    }

    public void setLoop(boolean loop) {
        if (mNativeManager != 0)
        {
            nSetLoop(mNativeManager, mOwnType.value, mTrackID, loop);
        }
    }

    /**
     * False when detached, so a detached track reads the same as one with looping switched off.
     */
    public boolean isLoop() {
        if (mNativeManager != 0)
        {
            return nLoop(mNativeManager, mOwnType.value, mTrackID);
        }
        return false;
    }

    /**
     * Builds a Size from the first two ints of the native array, in that order; null when detached
     * or when the native side returns null, and an array shorter than two elements would throw
     * ArrayIndexOutOfBoundsException.
     */
    public Size getTrackSize() {
        if (mNativeManager != 0)
        {
            int[] sz = nTrackSize(mNativeManager, mOwnType.value, mTrackID);
            if (sz != null) {
                return new Size(sz[0], sz[1]);
            }
        }
        return null;
    }

    /**
     * The four time getters share one pattern: a native read keyed by manager, owner and ID, with
     * 0.0 when detached, so a detached track cannot be told apart from one at time zero.
     */
    public double getDisplayTime() {
        if (mNativeManager != 0)
        {
            return nDisplayTime(mNativeManager, mOwnType.value, mTrackID);
        }
        return 0.0;
    }

    public double getStartTime() {
        if (mNativeManager != 0)
        {
            return nStartTime(mNativeManager, mOwnType.value, mTrackID);
        }
        return 0.0;
    }

    public double getOffsetTime() {
        if (mNativeManager != 0)
        {
            return nOffsetTime(mNativeManager, mOwnType.value, mTrackID);
        }
        return 0.0;
    }

    /**
     * 0.0 when detached, so a caller cannot tell a detached track from one of zero length without
     * checking isValid first.
     */
    public double getDuration() {
        if (mNativeManager != 0)
        {
            return nDuration(mNativeManager, mOwnType.value, mTrackID);
        }
        return 0.0;
    }

    /**
     * moveToTime and the three setters below pass one double through unchanged; the Java side
     * checks no range, so negative or NaN values reach native code as given.
     */
    public void moveToTime(double displayTime) {
        if (mNativeManager != 0)
        {
            nMoveToTime(mNativeManager, mOwnType.value, mTrackID, displayTime);
        }
    }

    public void setStartTime(double startTime) {
        if (mNativeManager != 0)
        {
            nSetStartTime(mNativeManager, mOwnType.value, mTrackID, startTime);
        }
    }

    public void setOffsetTime(double time) {
        if (mNativeManager != 0)
        {
            nSetOffsetTime(mNativeManager, mOwnType.value, mTrackID, time);
        }
    }

    public void setDuration(double duration) {
        if (mNativeManager != 0)
        {
            nSetDuration(mNativeManager, mOwnType.value, mTrackID, duration);
        }
    }

    /**
     * False when detached, whatever time is asked about.
     */
    public boolean isVisibleAtTime(double time) {
        if (mNativeManager != 0)
        {
            return nVisibleAtTime(mNativeManager, mOwnType.value, mTrackID, time);
        }
        return false;
    }

    @Override
    public String toString() {
        // typeDesc stays null for any code outside the six constants, so such a track prints as
        // "SXTrack[type=null, id=...]"; the case order differs from the constant order, but each
        // code maps to exactly one label.
        String typeDesc = null;
        switch (getType()) {
            case SX_TRACK_TYPE_MEDIA: typeDesc = "Media"; break;
            case SX_TRACK_TYPE_STICKER: typeDesc = "Sticker"; break;
            case SX_TRACK_TYPE_TEMPLATE: typeDesc = "Template"; break;
            case SX_TRACK_TYPE_ADJUSTMENT: typeDesc = "Adjustment"; break;
            case SX_TRACK_TYPE_TEXT: typeDesc = "Text"; break;
            case SX_TRACK_TYPE_AUDIO: typeDesc = "Audio"; break;
        }
        return "SXTrack[type=" + typeDesc + ", id=" + mTrackID + "]";
    }

    @Override
    public boolean equals(Object obj) {
        // Two tracks are equal exactly when both IDs are non-null and equal. Manager and owner are
        // ignored, so wrappers of the same ID under different owners compare equal, and a track
        // with a null ID is not equal even to itself.
        String id = mTrackID;
        return id != null && (obj instanceof SXTrack) && id.equals(((SXTrack)obj).mTrackID);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: hashes the ID alone, giving 0 for a null ID.
        String id = mTrackID;
        return id != null ? id.hashCode() : 0;
    }

    public SXTrackOwnerType getOwnerType() {
        return mOwnType;
    }

    /**
     * Package-private. The native track address is used only to read the ID and is not stored;
     * later calls find the track through the manager, owner and ID instead.
     */
    SXTrack(long nativeTrack, long nativeManager, SXTrackOwnerType ownType) {
        mTrackID = nTrackId(nativeTrack);
        mNativeManager = nativeManager;
        mOwnType = ownType;
    }

    /**
     * Maps the native type code to a subclass, e.g. nType returning 2 builds an SXTextTrack; any
     * code outside the six constants returns null, so callers must handle a null result.
     */
    static SXTrack createNewTrack(long nativeTrack, long nativeManager, SXTrackOwnerType ownType) {
        int type = nType(nativeTrack);
        SXTrack resultTrack = null;
        switch (type) {
            case SX_TRACK_TYPE_MEDIA:
                resultTrack = new SXMediaTrack(nativeTrack, nativeManager, ownType);
                break;
            case SX_TRACK_TYPE_TEXT:
                resultTrack = new SXTextTrack(nativeTrack, nativeManager, ownType);
                break;
            case SX_TRACK_TYPE_ADJUSTMENT:
                resultTrack = new SXAdjustmentTrack(nativeTrack, nativeManager, ownType);
                break;
            case SX_TRACK_TYPE_AUDIO:
                resultTrack = new SXAudioTrack(nativeTrack, nativeManager, ownType);
                break;
            case SX_TRACK_TYPE_STICKER:
                resultTrack = new SXStickerTrack(nativeTrack, nativeManager, ownType);
                break;
            case SX_TRACK_TYPE_TEMPLATE:
                resultTrack = new SXTemplateTrack(nativeTrack, nativeManager, ownType);
                break;
        }
        return resultTrack;
    }

    @Override
    long getNativeHandle() {
        return nGetNativeTrack(mNativeManager, mOwnType.value, mTrackID);
    }

    /**
     * Native bridge. All but nTrackId and nType take the manager, owner value and track ID in that
     * order, while those two take a raw native track address.
     */
    static native boolean nIsValid(long nativeManager, int ownType, String trackID);
    static native String nTrackId(long nativeTrack);
    static native int nType(long nativeTrack);
    static native String nGroupId(long nativeManager, int ownType, String trackID);
    static native void nSetEnabled(long nativeManager, int ownType, String trackID, boolean enabled);
    static native boolean nEnabled(long nativeManager, int ownType, String trackID);
    static native void nSetLoop(long nativeManager, int ownType, String trackID, boolean loop);
    static native boolean nLoop(long nativeManager, int ownType, String trackID);
    static native int[] nTrackSize(long nativeManager, int ownType, String trackID);
    static native double nDisplayTime(long nativeManager, int ownType, String trackID);
    static native double nStartTime(long nativeManager, int ownType, String trackID);
    static native double nOffsetTime(long nativeManager, int ownType, String trackID);
    static native double nDuration(long nativeManager, int ownType, String trackID);
    static native void nMoveToTime(long nativeManager, int ownType, String trackID, double startTime);
    static native void nSetStartTime(long nativeManager, int ownType, String trackID, double startTime);
    static native void nSetOffsetTime(long nativeManager, int ownType, String trackID, double offsetTime);
    static native void nSetDuration(long nativeManager, int ownType, String trackID, double duration);
    static native boolean nVisibleAtTime(long nativeManager, int ownType, String trackID, double time);
    static native long nGetNativeTrack(long nativeManager, int ownType, String trackID);
    /**
     * Geometry accessors: scale, position and transform travel as float arrays, while rotation and
     * opacity travel as single floats.
     */
    static native float[] nScale(long nativeManager, int ownType, String trackID);
    static native void nSetScale(long nativeManager, int ownType, String trackID, float sx, float sy);
    static native float[] nPosition(long nativeManager, int ownType, String trackID);
    static native void nSetPosition(long nativeManager, int ownType, String trackID, float[] pos);
    static native float nRotation(long nativeManager, int ownType, String trackID);
    static native void nSetRotation(long nativeManager, int ownType, String trackID, float angle);
    static native float nOpacity(long nativeManager, int ownType, String trackID);
    static native void nSetOpacity(long nativeManager, int ownType, String trackID, float opacity);
    static native float[] nTransform(long nativeManager, int ownType, String trackID);
    static native void nSetTransform(long nativeManager, int ownType, String trackID, float[] transform);
    static native boolean nHorizontalFlip(long nativeManager, int ownType, String trackID);
    static native void nSetHorizontalFlip(long nativeManager, int ownType, String trackID, boolean flip);
    static native boolean nVerticalFlip(long nativeManager, int ownType, String trackID);
    static native void nSetVerticalFlip(long nativeManager, int ownType, String trackID, boolean flip);
    static native void nFitToComposite(long nativeManager, int ownType, String trackID, boolean equalScale, int gravity);
    static native void nRemoveBubble(long nativeManager, int ownType, String trackID);
    static native boolean nSetBubble(long nativeManager, int ownType, String trackID, String bubble);
    static native long nBubbleResource(long nativeManager, int ownType, String trackID);

    /**
     * Filters, generic effects, animations, text animations, track animations and video effects
     * each use the same five calls: add returns a long, remove returns a boolean, then count,
     * array of longs, and lookup by string. Generic effects are added by an int type, and text
     * animations are added without a display time.
     */
    static native long nAddFilter(long nativeManager, int ownType, String trackID, String filter, double displayTime, int duration);
    static native boolean nRemoveFilter(long nativeManager, int ownType, String trackID, String filter);
    static native int nNumFilters(long nativeManager, int ownType, String trackID);
    static native long[] nGetFilters(long nativeManager, int ownType, String trackID);
    static native long nGetFilter(long nativeManager, int ownType, String trackID, String filter);

    static native long nAddGenericEffect(long nativeManager, int ownType, String trackID, int effectType, double displayTime, int duration);
    static native boolean nRemoveGenericEffect(long nativeManager, int ownType, String trackID, String effect);
    static native int nNumGenericEffects(long nativeManager, int ownType, String trackID);
    static native long[] nGetGenericEffects(long nativeManager, int ownType, String trackID);
    static native long nGetGenericEffect(long nativeManager, int ownType, String trackID, String effect);

    static native long nAddAnimation(long nativeManager, int ownType, String trackID, String animation, double displayTime, int duration);
    static native boolean nRemoveAnimation(long nativeManager, int ownType, String trackID, String animation);
    static native int nNumAnimations(long nativeManager, int ownType, String trackID);
    static native long[] nGetAnimations(long nativeManager, int ownType, String trackID);
    static native long nGetAnimation(long nativeManager, int ownType, String trackID, String animation);

    static native long nAddTextAnimation(long nativeManager, int ownType, String trackID, String textAnimation, int duration);
    static native boolean nRemoveTextAnimation(long nativeManager, int ownType, String trackID, String textAnimation);
    static native int nNumTextAnimations(long nativeManager, int ownType, String trackID);
    static native long[] nGetTextAnimations(long nativeManager, int ownType, String trackID);
    static native long nGetTextAnimation(long nativeManager, int ownType, String trackID, String textAnimation);

    static native long nAddTrackAnimation(long nativeManager, int ownType, String trackID, String effect, double displayTime, int duration);
    static native boolean nRemoveTrackAnimation(long nativeManager, int ownType, String trackID, String effect);
    static native int nNumTrackAnimations(long nativeManager, int ownType, String trackID);
    static native long[] nGetTrackAnimations(long nativeManager, int ownType, String trackID);
    static native long nGetTrackAnimation(long nativeManager, int ownType, String trackID, String effect);

    static native long nAddVideoEffect(long nativeManager, int ownType, String trackID, String effect, double displayTime, int duration);
    static native boolean nRemoveVideoEffect(long nativeManager, int ownType, String trackID, String effect);
    static native int nNumVideoEffects(long nativeManager, int ownType, String trackID);
    static native long[] nGetVideoEffects(long nativeManager, int ownType, String trackID);
    static native long nGetVideoEffect(long nativeManager, int ownType, String trackID, String effect);

    /**
     * These variants take an existing item's native handle as a long instead of a string, plus a
     * duration.
     */
    static native long nAddGenericEffectByCopy(long nativeManager, int ownType, String trackID, long effect, int duration);
    static native long nAddAnimationByCopy(long nativeManager, int ownType, String trackID, long animation, int duration);
    static native long nAddTextAnimationByCopy(long nativeManager, int ownType, String trackID, long textAnimation, int duration);
    static native long nAddTrackAnimationByCopy(long nativeManager, int ownType, String trackID, long effect, int duration);
    static native long nAddVideoEffectByCopy(long nativeManager, int ownType, String trackID, long videoEffect, int duration);

    static native long nAddFilterByCopy(long nativeManager, int ownType, String trackID, long filter, int duration);

    /**
     * Text calls: colours go either as three floats or as a hex string, and stroke style,
     * direction, tracking and alignment travel as plain ints.
     */
    static native boolean nSetTextStyle(long nativeManager, int ownType, String trackID, String styleName);
    static native long nStyleResource(long nativeManager, int ownType, String trackID);
    static native void nResetTextStyle(long nativeManager, int ownType, String textTrackID);
    static native void nSetContent(long nativeManager, int ownType, String textTrackID, String content);
    static native void nSetFontSize(long nativeManager, int ownType, String textTrackID, float fontSize);
    static native float nFontSize(long nativeManager, int ownType, String textTrackID);
    static native String nContent(long nativeManager, int ownType, String textTrackID);
    static native void nSetFontFile(long nativeManager, int ownType, String textTrackID, String fontFile);
    static native String nFontFile(long nativeManager, int ownType, String textTrackID);
    static native void nSetFillColor(long nativeManager, int ownType, String textTrackID, float r, float g, float b);
    static native void nSetFillColorByHexString(long nativeManager, int ownType, String textTrackID, String hexColor);
    static native void nSetStrokeColor(long nativeManager, int ownType, String textTrackID, float r, float g, float b);
    static native void nSetStrokeColorByHexString(long nativeManager, int ownType, String textTrackID, String hexColor);
    static native void nSetStrokeWidth(long nativeManager, int ownType, String textTrackID, float width);
    static native float nStrokeWidth(long nativeManager, int ownType, String trackID);
    static native void nSetStrokeStyle(long nativeManager, int ownType, String textTrackID, int strokeStyle);
    static native int nStrokeStyle(long nativeManager, int ownType, String trackID);
    static native void nSetTextDirection(long nativeManager, int ownType, String textTrackID, int direction);
    static native int nTextDirection(long nativeManager, int ownType, String trackID);
    static native void nSetTracking(long nativeManager, int ownType, String textTrackID, int tracking);
    static native int nTracking(long nativeManager, int ownType, String trackID);
    static native void nSetAlignment(long nativeManager, int ownType, String textTrackID, int alignment);
    static native int nAlignment(long nativeManager, int ownType, String trackID);
}
