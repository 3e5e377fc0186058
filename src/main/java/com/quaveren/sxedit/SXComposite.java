/*
 * Wraps one composite inside the native edit manager, keeping only the composite's id string and
 * the manager handle rather than a composite pointer. Each operation guards on a nonzero manager,
 * calls a static native method with the manager and the id, and turns returned pointers into group
 * or track wrappers. When the manager is 0 or native returns 0, it returns null or 0 instead. Some
 * operations also look up the composite pointer through nComposite to hand to the wrapper as its
 * owner. The field API inherited from SXBaseImpl resolves that pointer anew on every access.
 */
package com.quaveren.sxedit;

import com.quaveren.sxedit.types.SXResourceType;
import com.quaveren.sxedit.util.PointF;
import com.quaveren.sxedit.util.Size;
import com.quaveren.sxedit.util.TextUtils;

public class SXComposite extends SXBaseImpl {

    /**
     * Read once from the native composite in the constructor; every later native call finds the
     * composite by this id.
     */
    private java.lang.String mCompositeId;
    /**
     * Native edit manager handle; while it is 0, most methods skip native calls and return null, 0
     * or nothing.
     */
    private long mNativeManager = 0;
    public java.lang.String getCompositeId() {
        return mCompositeId;
    }

    public Size getSize() {
        if (mNativeManager != 0) {
            // The returned array holds width at index 0 and height at index 1; a null array yields
            // null rather than a zero size.
            int[] data = nCompositeSize(mNativeManager, mCompositeId);
            if (data != null) {
                return new Size(data[0], data[1]);
            }
        }
        return null;
    }

    public double getFps() {
        if (mNativeManager != 0) {
            return nFps(mNativeManager, mCompositeId);
        }
        return 0;
    }

    public double getDuration() {
        if (mNativeManager != 0) {
            return nDuration(mNativeManager, mCompositeId);
        }
        return 0;
    }

    public long getFrames() {
        if (mNativeManager != 0) {
            return nFrames(mNativeManager, mCompositeId);
        }
        return 0;
    }

    public double getContentMaxTime(boolean withoutAudio) {
        if (mNativeManager != 0) {
            return nContentMaxTime(mNativeManager, mCompositeId, withoutAudio);
        }
        return 0;
    }

    public SXTrackGroup getGroup(java.lang.String groupId) {
        if (mNativeManager != 0) {
            // Both the group and the owning composite pointer must be nonzero; if either lookup
            // gives 0, the method returns null.
            long group = nGroup(mNativeManager, mCompositeId, groupId);
            long composite = nComposite(mNativeManager, mCompositeId);
            if (group != 0 && composite != 0) {
                return new SXTrackGroup(group, composite, SXTrackGroup.SXGroupOwnType.Composite);
            }
        }
        return null;
    }

    public SXTrackGroup addNewGroup() {
        if (mNativeManager != 0) {
            long group = nAddNewGroup(mNativeManager, mCompositeId);
            long composite = nComposite(mNativeManager, mCompositeId);
            if (group != 0 && composite != 0) {
                return new SXTrackGroup(group, composite, SXTrackGroup.SXGroupOwnType.Composite);
            }
        }
        return null;
    }

    public SXTrackGroup addNewGroupAt(int index) {
        if (mNativeManager != 0) {
            // index is passed unchanged, with no range check on the Java side.
            long group = nAddGroupAt(mNativeManager, mCompositeId, index);
            long composite = nComposite(mNativeManager, mCompositeId);
            if (group != 0 && composite != 0) {
                return new SXTrackGroup(group, composite, SXTrackGroup.SXGroupOwnType.Composite);
            }
        }
        return null;
    }

    public void deleteGroup(java.lang.String groupId) {
        if (mNativeManager != 0) {
            nDeleteGroup(mNativeManager, mCompositeId, groupId);
        }
    }

    public SXTrackGroup[] groups() {
        if (mNativeManager != 0) {
            // One wrapper is built per returned pointer, in the order native returns them; a null
            // array gives null, while an empty array gives an empty result.
            long[] gps = nGroups(mNativeManager, mCompositeId);
            if (gps != null) {
                SXTrackGroup[] groups = new SXTrackGroup[gps.length];
                for(int i = 0; i < gps.length; i++) {
                    groups[i] = new SXTrackGroup(gps[i], mNativeManager, SXTrackGroup.SXGroupOwnType.Composite);
                }
                return groups;
            }
        }
        return null;
    }

    public void moveGroupTo(java.lang.String group, int index) {
        if (mNativeManager != 0) {
            nMoveGroupTo(mNativeManager, mCompositeId, group, index);
        }
    }

    public SXMediaTrack createMediaTrack(java.lang.String resourcePath) {
        // Null or empty paths are rejected by TextUtils.isEmpty before any native call is made.
        if (mNativeManager != 0 && !TextUtils.isEmpty(resourcePath)) {
            long track = nCreateMediaTrack(mNativeManager, mCompositeId, resourcePath);
            long composite = nComposite(mNativeManager, mCompositeId);
            if (track != 0) {
                return new SXMediaTrack(track, composite, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXStickerTrack createStickerTrack(java.lang.String stickerPath, double duration) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(stickerPath)) {
            long track = nCreateStickerTrack(mNativeManager, mCompositeId, stickerPath, duration);
            if (track != 0) {
                return new SXStickerTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXStickerTrack createStickerTrack(SXResource resource, double duration) {
        // resource must be non-null and must report itself valid and of Sticker type; otherwise
        // null is returned. It is handed to native as its raw resource pointer.
        if(resource.isValid() && resource.getType() == SXResourceType.Sticker) {
            long track = nCreateStickerTrack1(mNativeManager, mCompositeId, resource.getNativeResource(), duration);
            if (track != 0) {
                return new SXStickerTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXTextTrack createTextTrack(double duration) {
        if (mNativeManager != 0) {
            long track = nCreateTextTrack(mNativeManager, mCompositeId, duration);
            if (track != 0) {
                return new SXTextTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXAudioTrack createAudioTrack(java.lang.String audioPath, double duration) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(audioPath)) {
            long track = nCreateAudioTrack(mNativeManager, mCompositeId, audioPath, duration);
            if (track != 0) {
                return new SXAudioTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXAdjustmentTrack createAdjustmentTrack(double duration) {
        long track = nCreateAdjustmentTrack(mNativeManager, mCompositeId, duration);
        if (track != 0) {
            return new SXAdjustmentTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
        }
        return null;
    }

    /**
     * Same as the duration-only overload, but it also passes a width and height to the native
     * creator.
     */
    public SXAdjustmentTrack createAdjustmentTrack( int width, int height, double duration){
        long track = nCreateAdjustmentTrack1(mNativeManager, mCompositeId, width, height, duration);
        if (track != 0){
            return new SXAdjustmentTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
        }
        return null;
    }

    public void deleteTrack(java.lang.String trackId) {
        // A null or empty track id is ignored; otherwise the track is removed from this composite
        // by id.
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            nDeleteTrack(mNativeManager, mCompositeId, trackId);
        }
    }

    public SXTrack cloneTrack(java.lang.String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            // The result has the base type SXTrack, and the concrete wrapper comes from
            // SXTrack.createNewTrack. Callers needing subclass methods must check the runtime
            // type.
            long trackIns = nCloneTrack(mNativeManager, mCompositeId, trackId);
            long composite = nComposite(mNativeManager, mCompositeId);
            if(trackIns != 0) {
                return SXTrack.createNewTrack(trackIns, composite, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXTrack getTrack(java.lang.String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            // A track id that native does not find yields 0 and so null.
            long track = nTrack(mNativeManager, mCompositeId, trackId);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXTrack hitTest(PointF point) {
        if (mNativeManager != 0) {
            // point must be non-null; its x and y go to native unchanged, and the track native
            // reports there, if any, is wrapped.
            long track = nHitTest(mNativeManager, mCompositeId, point.x, point.y);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    public SXTrack hitTest(PointF point, int hitType) {
        if (mNativeManager != 0) {
            // hitType is forwarded as a plain int to the five-argument native overload.
            long track = nHitTest(mNativeManager, mCompositeId, point.x, point.y, hitType);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    /**
     * Package-private constructor; the id is read from the composite pointer once, and the pointer
     * itself is not kept.
     */
    SXComposite(long composite, long nativeEditManager) {
        mCompositeId = nCompositeId(composite);
        mNativeManager = nativeEditManager;
    }

    public long getNativeEditManager() {
        return mNativeManager;
    }

    public void setDuration(double duration){
        nSetDuration(mNativeManager,mCompositeId,duration);
    }

    @Override
    long getNativeHandle() {
        return nComposite(mNativeManager, mCompositeId);
    }

    /**
     * Apart from nCompositeId, each bridge locates the composite by the manager handle, whose
     * parameter is named composite, plus the id.
     */
    static native String nCompositeId(long compositePtr);
    static native int[] nCompositeSize(long composite, String id);
    static native double nFps(long composite, String id);
    static native double nDuration(long composite, String id);
    static native long nFrames(long composite, String id);
    static native double nContentMaxTime(long composite, String id, boolean withoutAudio);
    static native long nGroup(long composite, String id, String groupId);
    static native long nAddNewGroup(long composite, String id);
    static native long nAddGroupAt(long composite, String id, int index);
    static native void nDeleteGroup(long composite, String id, String groupId);
    static native void nMoveGroupTo(long composite, String id, String group, int index);
    static native long[] nGroups(long composite, String id);
    static native long nComposite(long composite, String id);
    static native long nEditManager(long composite);

    static native long nCreateMediaTrack(long composite, String id, String path);
    static native long nCreateStickerTrack(long composite, String id, String path, double duration);
    static native long nCreateStickerTrack1(long composite, String id, long sticker, double duration);
    static native long nCreateTextTrack(long composite, String id, double duration);
    static native long nCreateAudioTrack(long composite, String id, String path, double duration);
    static native long nCreateAdjustmentTrack(long composite, String id, double duration);
    static native long nCreateAdjustmentTrack1(long composite, String id, int width, int height, double duration);
    static native void nDeleteTrack(long composite, String id, String trackId);
    static native long nCloneTrack(long composite, String id, String trackId);
    static native long nTrack(long composite, String id, String trackId);

    static native long nHitTest(long composite, String id, float x, float y);
    static native long nHitTest(long composite, String id, float x, float y, int hittype);
    static native void nSetDuration(long composite, String id, double duration);
}
