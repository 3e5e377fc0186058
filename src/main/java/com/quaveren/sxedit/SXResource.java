package com.quaveren.sxedit;

import com.quaveren.sxedit.types.SXResourceType;

/**
 * A resource loaded by the editor (media, sticker, template ...), wrapping its native handle.
 */
public class SXResource {
    private final long mNativeResource;

    SXResource(long nativeResource) {
        mNativeResource = nativeResource;
    }

    public boolean isValid() {
        return mNativeResource != 0 && nIsValid(mNativeResource);
    }

    public SXResourceType getType() {
        if (mNativeResource == 0) {
            return SXResourceType.Unknown;
        }
        int type = nType(mNativeResource);
        SXResourceType[] values = SXResourceType.values();
        return type >= 0 && type < values.length ? values[type] : SXResourceType.Unknown;
    }

    long getNativeResource() {
        return mNativeResource;
    }

    static native boolean nIsValid(long resource);

    static native int nType(long resource);
}
