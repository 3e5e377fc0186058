/*
 * Wraps one native track group, kept as a group ID with the native manager address and an owner
 * code, in the same style as SXTrack. Each operation checks for a nonzero manager, then passes
 * manager, owner value and group ID to a static native method. Methods that return tracks receive
 * native track addresses and hand them to SXTrack.createNewTrack, first turning the group owner
 * into the matching track owner kind so the wrappers reach the same native owner. Adding and
 * removing work through track ID strings instead.
 */
package com.quaveren.sxedit;

import com.quaveren.sxedit.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SXTrackGroup extends SXBaseImpl {
    private String mGroupId;
    /**
     * Package-visible rather than private; 0 means detached and makes every public method return
     * its fallback.
     */
    long mNativeManager;
    private SXGroupOwnType mOwnType;

    public String getGroupId() {
        return mGroupId;
    }

    /**
     * Only a non-null track that isValid confirms is added, and it is passed by ID; otherwise the
     * result is false, including when the group is detached.
     */
    public boolean addTrack(SXTrack track, double displayTime) {
        if (mNativeManager != 0 && track != null && track.isValid()) {
            return nAddTrack(mNativeManager, mOwnType.value, mGroupId, track.getTrackId(),
                    displayTime);
        }
        return false;
    }

    /**
     * IDs that TextUtils.isEmpty rejects skip the native call and return false, as do the lookup
     * methods below.
     */
    public boolean removeTrack(String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            return nRemoveTrack(mNativeManager, mOwnType.value, mGroupId, trackId);
        }
        return false;
    }

    public void clearTracks() {
        if (mNativeManager != 0) {
            nClearTracks(mNativeManager, mOwnType.value, mGroupId);
        }
    }

    /**
     * The native call returns a native track address, with 0 mapped to null. Owner translation: an
     * Editor group gives Editor tracks, while Composite and UnKnown both give Composite, e.g. an
     * UnKnown group (0) yields tracks that pass 2.
     */
    public SXTrack splitTrack(String trackID, double time) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackID)) {
            long track = nSplitTrack(mNativeManager, mOwnType.value, mGroupId, trackID, time);
            if (track != 0) {
                SXTrack.SXTrackOwnerType ownType = SXTrack.SXTrackOwnerType.Composite;
                if (mOwnType == SXGroupOwnType.Editor) {
                    ownType = SXTrack.SXTrackOwnerType.Editor;
                }
                return SXTrack.createNewTrack(track, mNativeManager, ownType);
            }
        }
        return null;
    }

    /**
     * Same look-up-and-wrap steps as splitTrack: a 0 address, a rejected ID or a detached group
     * gives null.
     */
    public SXTrack findPreviousTrack(String trackID) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackID)) {
            long track = nFindPreviousTrack(mNativeManager, mOwnType.value, mGroupId, trackID);
            if (track != 0) {
                SXTrack.SXTrackOwnerType ownType = SXTrack.SXTrackOwnerType.Composite;
                if (mOwnType == SXGroupOwnType.Editor) {
                    ownType = SXTrack.SXTrackOwnerType.Editor;
                }
                return SXTrack.createNewTrack(track, mNativeManager, ownType);
            }
        }
        return null;
    }

    public SXTrack findNextTrack(String trackID) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackID)) {
            long track = nFindNextTrack(mNativeManager, mOwnType.value, mGroupId, trackID);
            if (track != 0) {
                SXTrack.SXTrackOwnerType ownType = SXTrack.SXTrackOwnerType.Composite;
                if (mOwnType == SXGroupOwnType.Editor) {
                    ownType = SXTrack.SXTrackOwnerType.Editor;
                }
                return SXTrack.createNewTrack(track, mNativeManager, ownType);
            }
        }
        return null;
    }

    public SXTrack getTrack(String trackID) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackID)) {
            long track = nTrack(mNativeManager, mOwnType.value, mGroupId, trackID);
            if (track != 0) {
                SXTrack.SXTrackOwnerType ownType = SXTrack.SXTrackOwnerType.Composite;
                if (mOwnType == SXGroupOwnType.Editor) {
                    ownType = SXTrack.SXTrackOwnerType.Editor;
                }
                return SXTrack.createNewTrack(track, mNativeManager, ownType);
            }
        }
        return null;
    }

    /**
     * Never returns null: the list is empty when detached or when the native side returns no
     * array, and each address is wrapped with the owner kind computed once before the loop.
     */
    public java.util.List<SXTrack> getTracks() {
        List<SXTrack> trackList = new ArrayList<>();
        SXTrack.SXTrackOwnerType ownType = SXTrack.SXTrackOwnerType.Composite;
        if (mOwnType == SXGroupOwnType.Editor) {
            ownType = SXTrack.SXTrackOwnerType.Editor;
        }
        if (mNativeManager != 0) {
            long[] array =  nTracks(mNativeManager, mOwnType.value, mGroupId);
            if (array != null) {
                for (long trackID : array) {
                    SXTrack track = SXTrack.createNewTrack(trackID, mNativeManager, ownType);
                    trackList.add(track);
                }
            }
        }
        return trackList;
    }

    /**
     * The flag is passed to native code, which decides whether audio tracks count; 0.0 when
     * detached.
     */
    public double getDuration(boolean excludeAudioTrack) {
        if (mNativeManager != 0) {
            return nDuration(mNativeManager, mOwnType.value, mGroupId, excludeAudioTrack);
        }
        return 0.0;
    }

    public void arrangeTracks(boolean processTransition) {
        if (mNativeManager != 0) {
            nArrangeTracks(mNativeManager, mOwnType.value, mGroupId, processTransition);
        }
    }

    @Override
    long getNativeHandle() {
        return nGetNativeGroup(mNativeManager, mOwnType.value, mGroupId);
    }

    /**
     * The group address is read only for its ID and not kept.
     */
    SXTrackGroup(long group, long nativeManager, SXGroupOwnType ownType) {
        mNativeManager = nativeManager;
        mGroupId = nGroupID(group);
        mOwnType = ownType;
    }

    /**
     * Codes match SXTrackOwnerType's 0, 1 and 2. The value field, not the ordinal, is sent to
     * native code, and only Editor maps to a track owner other than Composite.
     */
    protected enum SXGroupOwnType {
        UnKnown(0), Editor(1), Composite(2);
        public final int value;
        SXGroupOwnType(int _value) {
            this.value = _value;
        }
    }

    /**
     * All natives except nGroupID take the manager, owner value and group ID first.
     */
    static native String nGroupID(long group);
    static native boolean nAddTrack(long nativeManager, int ownType, String groupID, String trackID, double displayTime);
    static native boolean nRemoveTrack(long nativeManager, int ownType, String groupID, String trackID);
    static native void nClearTracks(long nativeManager, int ownType, String groupID);
    static native long nSplitTrack(long nativeManager, int ownType, String groupID, String trackID, double time);
    static native long nFindPreviousTrack(long nativeManager, int ownType, String groupID, String trackID);
    static native long nFindNextTrack(long nativeManager, int ownType, String groupID, String trackID);
    static native long nTrack(long nativeManager, int ownType, String groupID, String trackID);
    static native long[] nTracks(long nativeManager, int ownType, String groupID);
    static native double nDuration(long nativeManager, int ownType, String groupID, boolean excludeAudioTrack);
    static native void nArrangeTracks(long nativeManager, int ownType, String groupID, boolean processTransition);
    static native long nGetNativeGroup(long nativeManager, int ownType, String groupID);
}
