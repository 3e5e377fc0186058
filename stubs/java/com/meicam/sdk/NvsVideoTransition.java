// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** A transition after one clip of a video track. */
public class NvsVideoTransition extends NvsFx {
    static final int TYPE_BUILTIN = 0;
    static final int TYPE_PACKAGE = 1;
    /** Length a transition has until something changes it. */
    static final long DEFAULT_DURATION = 1_000_000L;

    private final int type;
    private final String name;

    NvsVideoTransition(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getVideoTransitionType() {
        return type;
    }

    /** "" for a packaged transition. */
    public String getBuiltinVideoTransitionName() {
        return type == TYPE_BUILTIN ? name : "";
    }

    /** "" for a built-in transition. */
    public String getVideoTransitionPackageId() {
        return type == TYPE_PACKAGE ? name : "";
    }

    public long getVideoTransitionDuration() {
        return DEFAULT_DURATION;
    }
}
