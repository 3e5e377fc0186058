// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Video and audio tracks plus captions, compound captions, stickers and timeline effects. Its
 * duration is the end of the longest track. Captions, stickers and effects are listed in order of
 * in point (then of adding).
 */
public class NvsTimeline extends NvsObject {
    final NvsStreamingContext context;
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final List<NvsTimelineCaption> captions = new ArrayList<>();
    private final List<NvsTimelineCompoundCaption> compoundCaptions = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private final List<NvsTimelineVideoFx> timelineVideoFxs = new ArrayList<>();
    private final NvsVideoResolution videoRes;
    private final NvsRational videoFps;
    private final NvsAudioResolution audioRes;
    private String themeId;
    private float themeMusicLeftVolume = 1f;
    private float themeMusicRightVolume = 1f;
    private String watermarkPath;
    long currentPosition;
    NvsLiveWindow liveWindow;

    NvsTimeline(NvsStreamingContext context, NvsVideoResolution videoRes, NvsRational videoFps, NvsAudioResolution audioRes) {
        this.context = context;
        this.videoRes = videoRes.copy();
        this.videoFps = new NvsRational(videoFps.num, videoFps.den);
        this.audioRes = audioRes == null ? new NvsAudioResolution() : audioRes.copy();
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        for (NvsAudioTrack track : audioTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }

    /** A copy: changing it does not change the timeline (changeVideoSize does). */
    public NvsVideoResolution getVideoRes() {
        return videoRes.copy();
    }

    public NvsRational getVideoFps() {
        return new NvsRational(videoFps.num, videoFps.den);
    }

    public NvsAudioResolution getAudioRes() {
        return audioRes.copy();
    }

    public boolean changeVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        videoRes.imageWidth = width;
        videoRes.imageHeight = height;
        return true;
    }

    // ---- tracks ----

    public int videoTrackCount() {
        return videoTracks.size();
    }

    public int audioTrackCount() {
        return audioTracks.size();
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    public NvsAudioTrack getAudioTrackByIndex(int index) {
        return index >= 0 && index < audioTracks.size() ? audioTracks.get(index) : null;
    }

    public NvsVideoTrack appendVideoTrack() {
        return insertVideoTrack(videoTracks.size());
    }

    public NvsAudioTrack appendAudioTrack() {
        return insertAudioTrack(audioTracks.size());
    }

    public NvsVideoTrack insertVideoTrack(int index) {
        if (index < 0 || index > videoTracks.size()) {
            return null;
        }
        NvsVideoTrack track = new NvsVideoTrack(this);
        videoTracks.add(index, track);
        return track;
    }

    public NvsAudioTrack insertAudioTrack(int index) {
        if (index < 0 || index > audioTracks.size()) {
            return null;
        }
        NvsAudioTrack track = new NvsAudioTrack(this);
        audioTracks.add(index, track);
        return track;
    }

    public boolean removeVideoTrack(int index) {
        if (index < 0 || index >= videoTracks.size()) {
            return false;
        }
        videoTracks.remove(index);
        return true;
    }

    public boolean removeAudioTrack(int index) {
        if (index < 0 || index >= audioTracks.size()) {
            return false;
        }
        audioTracks.remove(index);
        return true;
    }

    // ---- captions ----

    /** Null for a negative in point, a non-positive duration, or a style package not installed. */
    public NvsTimelineCaption addCaption(String text, long inPoint, long duration, String captionStylePackageId) {
        if (inPoint < 0 || duration <= 0 || !installedOrNone(captionStylePackageId)) {
            return null;
        }
        NvsTimelineCaption caption = new NvsTimelineCaption(text, inPoint, inPoint + duration, captionStylePackageId);
        captions.add(caption);
        return caption;
    }

    public NvsTimelineCaption addModularCaption(String text, long inPoint, long duration) {
        return addCaption(text, inPoint, duration, null);
    }

    public NvsTimelineCaption getFirstCaption() {
        return first(captions);
    }

    public NvsTimelineCaption getNextCaption(NvsTimelineCaption caption) {
        return next(captions, caption);
    }

    /** Removes it and returns the caption that followed it. */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        return remove(captions, caption);
    }

    public List<NvsTimelineCaption> getCaptionsByTimelinePosition(long position) {
        return at(captions, position);
    }

    /** Null for a negative in point, a non-positive duration, or a style package not installed. */
    public NvsTimelineCompoundCaption addCompoundCaption(long inPoint, long duration, String captionStylePackageId) {
        if (inPoint < 0 || duration <= 0 || !context.getAssetPackageManager().isInstalled(captionStylePackageId)) {
            return null;
        }
        NvsTimelineCompoundCaption caption = new NvsTimelineCompoundCaption(inPoint, inPoint + duration, captionStylePackageId);
        compoundCaptions.add(caption);
        return caption;
    }

    public NvsTimelineCompoundCaption getFirstCompoundCaption() {
        return first(compoundCaptions);
    }

    public NvsTimelineCompoundCaption getNextCaption(NvsTimelineCompoundCaption caption) {
        return next(compoundCaptions, caption);
    }

    public NvsTimelineCompoundCaption removeCompoundCaption(NvsTimelineCompoundCaption caption) {
        return remove(compoundCaptions, caption);
    }

    public List<NvsTimelineCompoundCaption> getCompoundCaptionsByTimelinePosition(long position) {
        return at(compoundCaptions, position);
    }

    // ---- stickers ----

    /** Null unless the sticker package is installed. */
    public NvsTimelineAnimatedSticker addAnimatedSticker(long inPoint, long duration, String packageId) {
        if (inPoint < 0 || duration <= 0 || !context.getAssetPackageManager().isInstalled(packageId)) {
            return null;
        }
        NvsTimelineAnimatedSticker sticker = new NvsTimelineAnimatedSticker(inPoint, inPoint + duration, packageId, null);
        stickers.add(sticker);
        return sticker;
    }

    /** Null unless the sticker package is installed and the image can be read. */
    public NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPoint, long duration, String packageId, String customImagePath) {
        if (inPoint < 0 || duration <= 0 || !context.getAssetPackageManager().isInstalled(packageId)
                || customImagePath == null || !new java.io.File(customImagePath).isFile()) {
            return null;
        }
        NvsTimelineAnimatedSticker sticker = new NvsTimelineAnimatedSticker(inPoint, inPoint + duration, packageId, customImagePath);
        stickers.add(sticker);
        return sticker;
    }

    public NvsTimelineAnimatedSticker getFirstAnimatedSticker() {
        return first(stickers);
    }

    public NvsTimelineAnimatedSticker getNextAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        return next(stickers, sticker);
    }

    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        return remove(stickers, sticker);
    }

    // ---- timeline effects ----

    public NvsTimelineVideoFx addBuiltinTimelineVideoFx(long inPoint, long duration, String fxName) {
        if (inPoint < 0 || duration <= 0 || fxName == null || fxName.isEmpty()) {
            return null;
        }
        NvsTimelineVideoFx fx = new NvsTimelineVideoFx(inPoint, inPoint + duration, fxName, null);
        timelineVideoFxs.add(fx);
        return fx;
    }

    /** Null unless the package is installed. */
    public NvsTimelineVideoFx addPackagedTimelineVideoFx(long inPoint, long duration, String packageId) {
        if (inPoint < 0 || duration <= 0 || !context.getAssetPackageManager().isInstalled(packageId)) {
            return null;
        }
        NvsTimelineVideoFx fx = new NvsTimelineVideoFx(inPoint, inPoint + duration, null, packageId);
        timelineVideoFxs.add(fx);
        return fx;
    }

    public NvsTimelineVideoFx getFirstTimelineVideoFx() {
        return first(timelineVideoFxs);
    }

    public NvsTimelineVideoFx getNextTimelineVideoFx(NvsTimelineVideoFx fx) {
        return next(timelineVideoFxs, fx);
    }

    public NvsTimelineVideoFx removeTimelineVideoFx(NvsTimelineVideoFx fx) {
        return remove(timelineVideoFxs, fx);
    }

    // ---- theme and watermark ----

    /** False unless the theme package is installed. */
    public boolean applyTheme(String themePackageId) {
        if (!context.getAssetPackageManager().isInstalled(themePackageId)) {
            return false;
        }
        themeId = themePackageId;
        return true;
    }

    public void removeCurrentTheme() {
        themeId = null;
    }

    public NvsVolume getThemeMusicVolumeGain() {
        return new NvsVolume(themeMusicLeftVolume, themeMusicRightVolume);
    }

    public void setThemeMusicVolumeGain(float leftVolume, float rightVolume) {
        themeMusicLeftVolume = leftVolume;
        themeMusicRightVolume = rightVolume;
    }

    /** False when the image can't be read. */
    public boolean addWatermark(String imagePath, int displayWidth, int displayHeight, float opacity,
                                int position, int marginX, int marginY) {
        if (context.probe(imagePath) == null) {
            return false;
        }
        watermarkPath = imagePath;
        return true;
    }

    public void deleteWatermark() {
        watermarkPath = null;
    }

    // ---- helpers ----

    private boolean installedOrNone(String packageId) {
        return packageId == null || packageId.isEmpty() || context.getAssetPackageManager().isInstalled(packageId);
    }

    private static <T extends NvsTimelineFx> List<T> ordered(List<T> items) {
        List<T> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Long.compare(a.getInPoint(), b.getInPoint());
            }
        });
        return sorted;
    }

    private static <T extends NvsTimelineFx> T first(List<T> items) {
        List<T> sorted = ordered(items);
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    private static <T extends NvsTimelineFx> T next(List<T> items, T item) {
        List<T> sorted = ordered(items);
        int index = sorted.indexOf(item);
        return index < 0 || index + 1 >= sorted.size() ? null : sorted.get(index + 1);
    }

    private static <T extends NvsTimelineFx> T remove(List<T> items, T item) {
        T following = next(items, item);
        items.remove(item);
        return following;
    }

    private static <T extends NvsTimelineFx> List<T> at(List<T> items, long position) {
        List<T> result = new ArrayList<>();
        for (T item : ordered(items)) {
            if (item.getInPoint() <= position && position < item.getOutPoint()) {
                result.add(item);
            }
        }
        return result;
    }
}
