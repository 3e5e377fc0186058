// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsVideoClip extends NvsClip {
    static final int VIDEO_CLIP_TYPE_AV = 0;
    static final int VIDEO_CLIP_TYPE_IMAGE = 1;

    private final List<NvsVideoFx> fxs = new ArrayList<>();
    private int imageMotionMode;
    private boolean imageMotionAnimationEnabled = true;
    private int extraVideoRotation;
    private int sourceBackgroundMode;
    private boolean softWareDecoding;

    NvsVideoClip(NvsTrack<?> track, String filePath, NvsAVFileInfo fileInfo) {
        super(track, filePath, fileInfo);
    }

    /** 1 for an image clip, 0 for a video clip. */
    public int getVideoType() {
        return fileInfo.getAVFileType() == NvsAVFileInfo.AV_FILE_TYPE_IMAGE ? VIDEO_CLIP_TYPE_IMAGE : VIDEO_CLIP_TYPE_AV;
    }

    public int getFxCount() {
        return fxs.size();
    }

    public NvsVideoFx getFxByIndex(int index) {
        return index >= 0 && index < fxs.size() ? fxs.get(index) : null;
    }

    /** Null for an empty name. */
    public NvsVideoFx appendBuiltinFx(String fxName) {
        if (fxName == null || fxName.isEmpty()) {
            return null;
        }
        NvsVideoFx fx = new NvsVideoFx(this, fxName, null);
        fxs.add(fx);
        return fx;
    }

    /** Null unless the package is installed in the asset package manager. */
    public NvsVideoFx appendPackagedFx(String packageId) {
        if (track == null || !track.timeline.context.getAssetPackageManager().isInstalled(packageId)) {
            return null;
        }
        NvsVideoFx fx = new NvsVideoFx(this, null, packageId);
        fxs.add(fx);
        return fx;
    }

    public boolean removeFx(int index) {
        if (index < 0 || index >= fxs.size()) {
            return false;
        }
        fxs.remove(index);
        return true;
    }

    int fxIndexOf(NvsVideoFx fx) {
        return fxs.indexOf(fx);
    }

    public void setImageMotionMode(int mode) {
        imageMotionMode = mode;
    }

    public int getImageMotionMode() {
        return imageMotionMode;
    }

    public void setImageMotionAnimationEnabled(boolean enabled) {
        imageMotionAnimationEnabled = enabled;
    }

    /** Quarter turns added to the source's own rotation. */
    public void setExtraVideoRotation(int rotation) {
        extraVideoRotation = rotation;
    }

    public int getExtraVideoRotation() {
        return extraVideoRotation;
    }

    public void setSourceBackgroundMode(int mode) {
        sourceBackgroundMode = mode;
    }

    public int getSourceBackgroundMode() {
        return sourceBackgroundMode;
    }

    public void setSoftWareDecoding(boolean softWareDecoding) {
        this.softWareDecoding = softWareDecoding;
    }

    /** "": no speed curve, as the app keeps a clip's curve when it has none (clips play at constant speed here; none can be set). */
    public String getClipVariableSpeedCurvesString() {
        return "";
    }

    /** 0: no role in a theme (no theme is ever applied here). */
    public int getRoleInTheme() {
        return 0;
    }
}
