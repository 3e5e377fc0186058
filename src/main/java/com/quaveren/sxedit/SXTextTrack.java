package com.quaveren.sxedit;

/**
 * A text track (type code 2); everything else is in SXTrack.
 */
public class SXTextTrack extends SXTrack {
    public SXTextTrack(long _track, long _manager, SXTrackOwnerType _type) {
        super(_track, _manager, _type);
        mTrackType = SX_TRACK_TYPE_TEXT;
    }
}
