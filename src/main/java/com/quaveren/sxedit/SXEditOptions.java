/*
 * Collects editor settings on the Java side and lazily builds a native options object from them.
 * Every setter marks the object changed. getNativeOptions creates the native object on first use,
 * and after any change it deletes that object and builds a new one. A handle obtained before a
 * setter call is therefore freed by the next getNativeOptions and must not be kept. destroy frees
 * the native object, and finalize calls it as a fallback.
 */
package com.quaveren.sxedit;

import com.quaveren.sxedit.types.SXPreviewScale;

public class SXEditOptions  {


    public SXEditOptions(int w, int h, int fps) {
        this.width = w;
        this.height = h;
        this.fps = fps;
        changed = true;
    }

    @Deprecated
    public SXEditOptions(java.lang.String license, int w, int h, int fps){
        this.license = license;
        this.width = w;
        this.height = h;
        this.fps = fps;
        changed = true;
    }
    /**
     * Zeroing the handle makes a repeat call a no-op and makes the next getNativeOptions build a
     * fresh object.
     */
    public void destroy() {
        if (mNativeOptions != 0) {
            nDeleteEditOptions(mNativeOptions);
            mNativeOptions = 0;
        }
    }

    private long mNativeOptions;
    /**
     * Defaults apply only until a setter or the three-argument constructor overwrites them, for
     * example 720 by 1280 at 20 fps.
     */
    private int width = 720;
    private int height = 1280;
    private int fps = 20;

    private java.lang.String license = "";
    private SXPreviewScale scale = SXPreviewScale.Scale100;
    private java.lang.String fontFile = null;
    private boolean enableSourceManager = false;
    private long cacheSize = 300;
    private boolean changed = false;
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        changed = true;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        changed = true;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
        changed = true;
    }

    public java.lang.String getLicense() {
        return license;
    }

    public void setLicense(java.lang.String license) {
        this.license = license;
        changed = true;
    }

    public SXPreviewScale getScale() {
        return scale;
    }

    public void setScale(SXPreviewScale scale) {
        this.scale = scale;
        changed = true;
    }

    public java.lang.String getFontFile() {
        return fontFile;
    }

    public void setFontFile(java.lang.String fontFile) {
        this.fontFile = fontFile;
        changed = true;
    }

    public boolean isEnableSourceManager() {
        return enableSourceManager;
    }

    public void setEnableSourceManager(boolean enableSourceManager) {
        this.enableSourceManager = enableSourceManager;
        changed = true;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        changed = true;
    }

    /**
     * Static and independent of any instance; the folder path is forwarded straight to native.
     */
    public static void LoadFontFromFolder(String sFontFolderPath){
        nLoadFontFromFolder(sFontFolderPath);
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    long getNativeOptions() {
        if (mNativeOptions == 0) {
            // First use: the native object is built from the current field values.
            mNativeOptions = nCreateEditOptionsNoLic(width, height, fps, scale.getVal(), fontFile, enableSourceManager, cacheSize);
        } else {
            // After any setter, the old native object is deleted before the new one is built.
            if (changed) {
                nDeleteEditOptions(mNativeOptions);
                mNativeOptions = nCreateEditOptionsNoLic(width, height, fps, scale.getVal(), fontFile, enableSourceManager, cacheSize);
            }
        }
        // Cleared on every path, so repeated calls without setters return the same handle.
        changed = false;
        return mNativeOptions;
    }

    static private native long nCreateEditOptions(java.lang.String license, int w, int h, int fps, int mScale, java.lang.String fontFile, boolean enableSourceManager, long cacheSize);
    static private native long nCreateEditOptionsNoLic(int w, int h, int fps, int mScale, java.lang.String fontFile, boolean enableSourceManager, long cacheSize);
    static private native void nDeleteEditOptions(long options);
    static private native void nLoadFontFromFolder(java.lang.String sFontFolderPath);
}
