package com.quaveren.sxedit.types;

/**
 * Kind of an editor resource; the ordinal is the native type code.
 */
public enum SXResourceType {
    Unknown,
    Media,
    Audio,
    Sticker,
    Template,
    Animation,
    Filter
}
