// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** An effect on a video clip: a built-in one by name, or one from an installed package. */
public class NvsVideoFx extends NvsFx {
    final NvsVideoClip clip;
    private final String builtinName;
    private final String packageId;

    NvsVideoFx(NvsVideoClip clip, String builtinName, String packageId) {
        this.clip = clip;
        this.builtinName = builtinName;
        this.packageId = packageId;
    }

    /** "" for a packaged effect. */
    public String getBuiltinVideoFxName() {
        return builtinName == null ? "" : builtinName;
    }

    /** "" for a built-in effect. */
    public String getVideoFxPackageId() {
        return packageId == null ? "" : packageId;
    }

    /** Position in the clip's effect list; -1 once removed. */
    public int getIndex() {
        return clip.fxIndexOf(this);
    }
}
