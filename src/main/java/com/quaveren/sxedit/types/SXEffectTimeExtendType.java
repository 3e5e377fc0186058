package com.quaveren.sxedit.types;

/**
 * How an effect fills a duration longer than its own; the ordinal goes to native code.
 */
public enum SXEffectTimeExtendType {
    None,
    Repeat,
    Stretch
}
