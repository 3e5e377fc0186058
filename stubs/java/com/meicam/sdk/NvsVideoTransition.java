// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** A transition after one clip of a video track. */
public class NvsVideoTransition extends NvsFx {
    static final int TYPE_BUILTIN = 0;
    static final int TYPE_PACKAGE = 1;
    /** Length a transition has until something changes it. */
    static final long DEFAULT_DURATION = 1_000_000L;
    /** The clips' ends are stretched to the new length. */
    public static final int DURATION_MATCH_MODE_STRETCH = 1;

    private final int type;
    private final String name;
    private long duration = DEFAULT_DURATION;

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
        return duration;
    }

    public void setVideoTransitionDuration(long duration, int matchMode) {
        this.duration = duration;
    }
}
