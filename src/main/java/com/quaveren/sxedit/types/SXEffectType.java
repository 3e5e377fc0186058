package com.quaveren.sxedit.types;

/**
 * Kind of an effect on a track; the ordinal goes to native code.
 */
public enum SXEffectType {
    Filter,
    VideoEffect,
    Animation,
    TrackAnimation,
    TextAnimation,
    TextBubble,
    TextStyle,
    GenericEffect
}
