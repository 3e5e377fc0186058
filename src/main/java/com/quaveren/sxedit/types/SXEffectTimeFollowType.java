package com.quaveren.sxedit.types;

/**
 * What an effect's time follows; the ordinal goes to native code.
 */
public enum SXEffectTimeFollowType {
    FollowTrackStart,
    FollowTrackEnd,
    FollowTrackDuration
}
