package com.quaveren.sxedit;

/**
 * A adjustment track (type code 5); everything else is in SXTrack.
 */
public class SXAdjustmentTrack extends SXTrack {
    public SXAdjustmentTrack(long _track, long _manager, SXTrackOwnerType _type) {
        super(_track, _manager, _type);
        mTrackType = SX_TRACK_TYPE_ADJUSTMENT;
    }
}
