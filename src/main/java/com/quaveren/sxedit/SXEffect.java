/*
 * Base wrapper for one effect on a track, keyed by effect id, track id and manager handle, with
 * subclasses supplying the effect type. Every accessor first calls getNativeEffect, which looks
 * the effect up again from those keys and caches the pointer in mNativeEffect. The accessor goes
 * on only when that pointer is nonzero, and otherwise returns 0 or null. Enum settings cross to
 * native as ordinals, and equality and hashing use only the effect id.
 */
package com.quaveren.sxedit;

import com.quaveren.sxedit.types.SXEffectTimeExtendType;
import com.quaveren.sxedit.types.SXEffectTimeFollowType;
import com.quaveren.sxedit.types.SXEffectType;

public abstract class SXEffect extends SXBaseImpl {
    public String getEffectId() {
        return mEffectId;
    }

    public double getStartTime() {
        if (getNativeEffect() != 0) {
            // Uses mNativeEffect just refreshed by getNativeEffect in the condition, so the native
            // call gets the current pointer.
            return nStartTime(mNativeEffect);
        }
        return 0;
    }

    public void setStartTime(double startTime) {
        if (getNativeEffect() != 0) {
            nSetStartTime(mNativeEffect, startTime);
        }
    }

    public double getDuration() {
        if (getNativeEffect() != 0) {
            return nDuration(mNativeEffect);
        }
        return 0;
    }

    public void setDuration(double duration) {
        if (getNativeEffect() != 0) {
            nSetDuration(mNativeEffect, duration);
        }
    }

    public void setSpeed(float speed) {
        if (getNativeEffect() != 0) {
            nSetSpeed(mNativeEffect, speed);
        }
    }

    public float getSpeed() {
        if (getNativeEffect() != 0) {
            return nSpeed(mNativeEffect);
        }
        return 0;
    }


    public double getDurationOfOneCycle() {
        if (getNativeEffect() != 0) {
            return nDurationOfOneCycle(mNativeEffect);
        }
        return 0;
    }

    public void setDurationOfOneCycle(double nDurationOfOneCycle) {
        if (getNativeEffect() != 0) {
            nSetDurationOfOneCycle(mNativeEffect, nDurationOfOneCycle);
        }
    }

    public void setEffectFollowType(SXEffectTimeFollowType type) {
        if (getNativeEffect() != 0) {
            // Sent as the enum ordinal, so reordering SXEffectTimeFollowType constants changes
            // what native receives.
            nSetFollowType(mNativeEffect, type.ordinal());
        }
    }

    public SXEffectTimeFollowType getEffectFollowType() {
        if (getNativeEffect() != 0) {
            int ind = nFollowType(mNativeEffect);
            // Maps the native int back by ordinal; a value outside 0 to values().length - 1 throws
            // ArrayIndexOutOfBoundsException.
            return SXEffectTimeFollowType.values()[ind];
        }
        return null;
    }

    public void setEffectExtendType(SXEffectTimeExtendType type) {
        if (getNativeEffect() != 0) {
            nSetExtendType(mNativeEffect, type.ordinal());
        }
    }

    public SXEffectTimeExtendType getExtendType(){
        if (getNativeEffect() != 0) {
            // Same ordinal mapping as the follow type, with the same out-of-range behaviour.
            return SXEffectTimeExtendType.values()[nExtendType(mNativeEffect)];
        }
        return null;
    }




    @Override
    public boolean equals(Object obj) {
        // Wrappers are equal when their effect ids match, regardless of track or manager, so
        // separate wrappers of one effect compare equal.
        if(obj instanceof SXEffect) {
            return this.mEffectId.equals(((SXEffect) obj).mEffectId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals.
        return java.util.Objects.hashCode(mEffectId);
    }

    protected String mEffectId;
    protected String mTrackId;
    protected long mNativeEffect;
    protected long mNativeManager;
    /**
     * The pointer is used only to read the id, so mNativeEffect stays 0 until getNativeEffect
     * first runs.
     */
    public SXEffect(long effect, long manager, String aTrackID) {
        mEffectId = nGetEffectId(effect);
        mNativeManager = manager;
        mTrackId = aTrackID;
    }
    /**
     * Its ordinal is part of the native lookup key in getNativeEffect, so it must match the
     * effect's real type for the lookup to find it.
     */
    public abstract SXEffectType getType();

    public long getNativeEffect() {
        // A fresh lookup on every call overwrites the cache, so mNativeEffect always reflects the
        // latest result, including 0.
        mNativeEffect = nGetNativeEffect(mNativeManager, mTrackId, mEffectId, getType().ordinal());
        return mNativeEffect;
    }

    @Override
    long getNativeHandle() {
        return getNativeEffect();
    }

    /**
     * Most bridges take the raw effect pointer and should be given a nonzero value obtained from
     * getNativeEffect just before.
     */
    static native String nGetEffectId(long effect);
    static native long nGetNativeEffect(long manager, String trackId, String effectId, int effectType);
    static native double nStartTime(long effect);
    static native void nSetStartTime(long effect, double nStartTime);
    static native double nDuration(long effect);
    static native void nSetDuration(long effect, double nDurationInTimeline);
    static native float nSpeed(long effect);
    static native void nSetSpeed(long effect, float nSpeedInTimeline);
    static native double nDurationOfOneCycle(long effect);
    static native void nSetDurationOfOneCycle(long effect, double nDurationInTimeline);
    static native long nFilterResource(long effect);
    static native float nFilterGetAlpha(long effect);
    static native void nFilterSetAlpha(long effect, float alpha);

    static native double nResourceDuration(long effect);
    static native long nVideoEffectResource(long effect);
    static native long nTrackAnimationResource(long effect);
    static native boolean nSetTrackAnimationResource(long effect, long animationResource);
    static native boolean nSetVideoEffectResource(long effect, long videoEffectRes);
    static native boolean nSetFilterResource(long effect, long filterResource);
    static native int nEffectType(long effect);
    static native int nFollowType(long effect);

    static native void nSetFollowType(long effect, int nType);
    static native int nExtendType(long effect);
    static native void nSetExtendType(long effect, int nType);

    static native long nAnimationResource(long effect);
    static native boolean nSetAnimationResource(long effect, long animation);

    static native long nTextAnimationResource(long effect);
    static native boolean nSetTextAnimationResource(long effect, long textAnimationResource);
    //需要使用 generic来设置属性
    static native boolean nGenericEffectSetAttributeColor(long effect, java.lang.String attrName, java.lang.String attrVal);
    static native boolean nGenericEffectSetAttributeFloat(long effect, java.lang.String attrName, float attrVal);
    static native boolean nGenericEffectSetAttributeInt(long effect, java.lang.String attrName, int attrVal);
    static native boolean nGenericEffectSetAttributeString(long effect, java.lang.String attrName, java.lang.String attrVal);
    static native boolean nGenericEffectAttribute(long effect, java.lang.String attrName);
    static native boolean nGenericEffectReset(long effect);

}
