package com.quaveren.sxedit;

/**
 * A sticker track (type code 1); everything else is in SXTrack.
 */
public class SXStickerTrack extends SXTrack {
    public SXStickerTrack(long _track, long _manager, SXTrackOwnerType _type) {
        super(_track, _manager, _type);
        mTrackType = SX_TRACK_TYPE_STICKER;
    }
}
