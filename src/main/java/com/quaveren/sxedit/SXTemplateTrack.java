package com.quaveren.sxedit;

/**
 * A template track (type code 4); everything else is in SXTrack.
 */
public class SXTemplateTrack extends SXTrack {
    public SXTemplateTrack(long _track, long _manager, SXTrackOwnerType _type) {
        super(_track, _manager, _type);
        mTrackType = SX_TRACK_TYPE_TEMPLATE;
    }
}
