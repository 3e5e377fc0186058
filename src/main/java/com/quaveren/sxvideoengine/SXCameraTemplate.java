/*
 * Wraps two native handles: a camera template config parsed from JSON at construction, and a
 * render context that is absent (0) until package code supplies one through setRenderContext.
 * Every beauty, chroma-key and face-reshape method forwards to a native call with the render
 * context. Without a context, they return false or 0, or do nothing, and no native call is made.
 * So effect settings only take hold after a nonzero context is set. The config handle is separate:
 * config() hands it to package code, and release or finalize frees it.
 */
package com.quaveren.sxvideoengine;

public class SXCameraTemplate
{
    /**
     * Handle from SXVideo.createCameraTemplate; isValid reads a nonzero value as usable, and
     * release resets it to 0.
     */
    private long mNativeConfig;
    /**
     * Render-context handle, 0 until setRenderContext stores a nonzero value; each effect method
     * checks it before calling native code, and release never frees it.
     */
    private long mRenderContext;

    public SXCameraTemplate(String json)
    {
        mNativeConfig = SXVideo.createCameraTemplate(json);
    }

    /**
     * Package-private accessor for the raw config handle; after release it returns 0.
     */
    long config()
    {
        return mNativeConfig;
    }

    public boolean isValid()
    {
        return mNativeConfig != 0;
    }

    /**
     * Frees the native config through SXVideo.releaseConfig and zeroes the field, so isValid
     * reports false afterwards; the render context is left as it was.
     */
    public void release()
    {
       SXVideo.releaseConfig(mNativeConfig);
       mNativeConfig = 0;
    }

    /**
     * Frees the native config when the object is garbage collected, through the same path as
     * release.
     */
    @Override
    protected void finalize()
    {
        release();
    }

    /**
     * Without a render context this returns false, the same value a failed native call gives, so
     * callers cannot tell the two cases apart.
     */
    public boolean enableBeauty()
    {
        if (mRenderContext == 0) return false;
        return nEnableBeauty(mRenderContext);
    }

    public boolean disableBeauty()
    {
        if (mRenderContext == 0) return false;
        return nDisableBeauty(mRenderContext);
    }

    public boolean beautyEnabled()
    {
        if (mRenderContext == 0) return false;
        return nBeautyEnabled(mRenderContext);
    }

    /**
     * The float setters pass the value through unchanged with no range check in Java; e.g.
     * setBlurAmount(0.5f) with no context returns false and stores nothing.
     */
    public boolean setBlurAmount(float amount)
    {
        if (mRenderContext == 0) return false;
        return nSetBlurAmount(mRenderContext, amount);
    }

    public boolean setSkinColorRange(float range)
    {
        if (mRenderContext == 0) return false;
        return nSetSkinColorRange(mRenderContext, range);
    }

    public boolean setWhiten(float whiten)
    {
        if (mRenderContext == 0) return false;
        return nSetWhiten(mRenderContext, whiten);
    }

    public boolean setRedden(float redden)
    {
        if (mRenderContext == 0) return false;
        return nSetRedden(mRenderContext, redden);
    }

    public boolean setPinking(float pinking)
    {
        if (mRenderContext == 0) return false;
        return nSetPinking(mRenderContext, pinking);
    }

    /**
     * The float getters return 0 when there is no context, which looks the same as a stored 0.
     */
    public float getBlurAmount()
    {
        if (mRenderContext == 0) return 0;
        return nGetBlurAmount(mRenderContext);
    }

    public float getSkinColorRange()
    {
        if (mRenderContext == 0) return 0;
        return nGetSkinColorRange(mRenderContext);
    }

    public float getWhiten()
    {
        if (mRenderContext == 0) return 0;
        return nGetWhiten(mRenderContext);
    }

    public float getRedden()
    {
        if (mRenderContext == 0) return 0;
        return nGetRedden(mRenderContext);
    }

    public float getPinking()
    {
        if (mRenderContext == 0) return 0;
        return nGetPinking(mRenderContext);
    }

    /**
     * Package-private; any later effect call uses this handle, and passing 0 turns every effect
     * method back into a no-op.
     */
    void setRenderContext(long renderContext)
    {
        this.mRenderContext = renderContext;
    }

    /**
     * The chroma-key controls return void, so a call made before a context exists is silently
     * ignored.
     */
    public void enableChromaKey()
    {
        if (mRenderContext != 0) {
            nEnableChromaKey(mRenderContext);
        }
    }

    public void disableChromaKey()
    {
        if (mRenderContext != 0) {
            nDisableChromaKey(mRenderContext);
        }
    }

    /**
     * The int colour is handed to native code unchanged.
     */
    public void setChromaKeyColor(int color)
    {
        if (mRenderContext != 0) {
            nSetChromaKeyColor(mRenderContext, color);
        }
    }

    public void setChromaKeySimilarity(float similarity)
    {
        if (mRenderContext != 0) {
            nSetChromaKeySimilarity(mRenderContext, similarity);
        }
    }

    public void setChromaKeySmoothness(float smoothness)
    {
        if (mRenderContext != 0) {
            nSetChromaKeySmoothness(mRenderContext, smoothness);
        }
    }

    public void setChromaKeySpillReduce(float spillReduce)
    {
        if (mRenderContext != 0) {
            nSetChromaKeySpillReduce(mRenderContext, spillReduce);
        }
    }

    /**
     * Returns 0 when no context is set, the same value a native colour of 0 would give.
     */
    public int getChromaKeyColor()
    {
        if (mRenderContext != 0) {
            return nGetChromaKeyColor(mRenderContext);
        }

        return 0;
    }

    public float getChromaKeySimilarity()
    {
        if (mRenderContext != 0) {
            return nGetChromaKeySimilarity(mRenderContext);
        }

        return 0.0f;
    }

    public float getChromaKeySmoothness()
    {
        if (mRenderContext != 0) {
            return nGetChromaKeySmoothness(mRenderContext);
        }

        return 0.0f;
    }

    public float getChromaKeySpillReduce()
    {
        if (mRenderContext != 0) {
            return nGetChromaKeySpillReduce(mRenderContext);
        }

        return 0;
    }

    /**
     * Unlike the chroma-key setters, the face-reshape setters report the native boolean result, or
     * false when there is no context.
     */
    public boolean setFaceReshapeEnable(boolean enable)
    {
        if (mRenderContext != 0) {
            return nSetFaceReshapeEnable(mRenderContext, enable);
        }
        return false;
    }

    public boolean isFaceReshapeEnabled()
    {
        if (mRenderContext == 0) return false;
        return nIsFaceReshapeEnabled(mRenderContext);
    }

    /**
     * The int strengths, here and in the setters below, go to native code with no Java-side bounds
     * check; the matching getters return 0 without a context.
     */
    public boolean setSmallChin(int smallChin)
    {
        if (mRenderContext != 0) {
            return nSetSmallChin(mRenderContext, smallChin);
        }
        return false;
    }

    public int getSmallChin()
    {
        if (mRenderContext == 0) return 0;
        return nGetSmallChin(mRenderContext);
    }

    public boolean setBigEye(int bigEye)
    {
        if (mRenderContext != 0) {
            return nSetBigEye(mRenderContext, bigEye);
        }
        return false;
    }

    public int getBigEye()
    {
        if (mRenderContext == 0) return 0;
        return nGetBigEye(mRenderContext);
    }

    public boolean setChinStrength(int chinStrength)
    {
        if (mRenderContext != 0) {
            return nSetChinStrength(mRenderContext, chinStrength);
        }
        return false;
    }

    public int getChinStrength()
    {
        if (mRenderContext == 0) return 0;
        return nGetChinStrength(mRenderContext);
    }

    public boolean setSmallFace(int smallFace)
    {
        if (mRenderContext != 0) {
            return nSetSmallFace(mRenderContext, smallFace);
        }
        return false;
    }

    public int getSmallFace()
    {
        if (mRenderContext == 0) return 0;
        return nGetSmallFace(mRenderContext);
    }

    public boolean setSmallMouth(int smallMouth)
    {
        if (mRenderContext != 0) {
            return nSetSmallMouth(mRenderContext, smallMouth);
        }
        return false;
    }

    public int getSmallMouth()
    {
        if (mRenderContext == 0) return 0;
        return nGetSmallMouth(mRenderContext);
    }

    public boolean setNoseStrength(int noseStrength)
    {
        if (mRenderContext != 0) {
            return nSetNoseStrength(mRenderContext, noseStrength);
        }
        return false;
    }

    public int getNoseStrength()
    {
        if (mRenderContext == 0) return 0;
        return nGetNoseStrength(mRenderContext);
    }

    public boolean setNoseWidth(int noseWidth)
    {
        if (mRenderContext != 0) {
            return nSetNoseWidth(mRenderContext, noseWidth);
        }
        return false;
    }

    public int getNoseWidth()
    {
        if (mRenderContext == 0) return 0;
        return nGetNoseWidth(mRenderContext);
    }

    public boolean setForeHeadStrength(int foreHeadStrength)
    {
        if (mRenderContext != 0) {
            return nSetForeHeadStrength(mRenderContext, foreHeadStrength);
        }
        return false;
    }

    public int getForeHeadStrength()
    {
        if (mRenderContext == 0) return 0;
        return nGetForeHeadStrength(mRenderContext);
    }
    /**
     * Instance natives: the beauty and chroma-key calls receive this object as well as the context
     * handle.
     */
    native boolean nEnableBeauty(long c);
    native boolean nDisableBeauty(long c);
    native boolean nBeautyEnabled(long c);
    native boolean nSetBlurAmount(long c, float f);
    native boolean nSetSkinColorRange(long c, float f);
    native boolean nSetWhiten(long c, float f);
    native boolean nSetRedden(long c, float f);
    native boolean nSetPinking(long c, float f);
    native float nGetBlurAmount(long c);
    native float nGetSkinColorRange(long c);
    native float nGetWhiten(long c);
    native float nGetRedden(long c);
    native float nGetPinking(long c);
    native void nEnableChromaKey(long c);
    native void nDisableChromaKey(long c);
    native void nSetChromaKeyColor(long c, int color);
    native void nSetChromaKeySimilarity(long c, float similarity);
    native void nSetChromaKeySmoothness(long c, float smoothness);
    native void nSetChromaKeySpillReduce(long c, float spill);
    native int  nGetChromaKeyColor(long c);
    native float nGetChromaKeySimilarity(long c);
    native float nGetChromaKeySmoothness(long c);
    native float nGetChromaKeySpillReduce(long c);
    /**
     * The face-reshape natives are static, so they receive only the handle and no object
     * reference.
     */
    static native boolean nSetFaceReshapeEnable(long c, boolean enabled);
    static native boolean nIsFaceReshapeEnabled(long c);
    static native boolean nSetSmallChin(long c, int value);
    static native int nGetSmallChin(long c);
    static native boolean nSetBigEye(long c, int value);
    static native int nGetBigEye(long c);
    static native boolean nSetChinStrength(long c, int value);
    static native int nGetChinStrength(long c);
    static native boolean nSetSmallFace(long c, int value);
    static native int nGetSmallFace(long c);
    static native boolean nSetSmallMouth(long c, int value);
    static native int nGetSmallMouth(long c);
    static native boolean nSetNoseStrength(long c, int value);
    static native int nGetNoseStrength(long c);
    static native boolean nSetNoseWidth(long c, int value);
    static native int nGetNoseWidth(long c);
    static native boolean nSetForeHeadStrength(long c, int value);
    static native int nGetForeHeadStrength(long c);
}
