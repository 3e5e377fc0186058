package com.quaveren.sxedit;

/**
 * A media track (type code 0); everything else is in SXTrack.
 */
public class SXMediaTrack extends SXTrack {
    public SXMediaTrack(long _track, long _manager, SXTrackOwnerType _type) {
        super(_track, _manager, _type);
        mTrackType = SX_TRACK_TYPE_MEDIA;
    }
}
