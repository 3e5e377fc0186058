// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** An effect over a span of the whole timeline. */
public class NvsTimelineVideoFx extends NvsTimelineFx {
    private final String builtinName;
    private final String packageId;

    NvsTimelineVideoFx(long inPoint, long outPoint, String builtinName, String packageId) {
        super(inPoint, outPoint);
        this.builtinName = builtinName;
        this.packageId = packageId;
    }

    /** "" for a packaged effect. */
    public String getBuiltinTimelineVideoFxName() {
        return builtinName == null ? "" : builtinName;
    }

    /** "" for a built-in effect. */
    public String getTimelineVideoFxPackageId() {
        return packageId == null ? "" : packageId;
    }
}
