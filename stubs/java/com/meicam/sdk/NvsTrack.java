// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/** A track of clips ordered by in point; clips never overlap. Its duration is the last clip's end. */
public abstract class NvsTrack<C extends NvsClip> extends NvsObject {
    final NvsTimeline timeline;
    final List<C> clips = new ArrayList<>();
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    NvsTrack(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    abstract C newClip(String filePath, NvsAVFileInfo info);

    /** Whether a file of this kind may go on this track. */
    abstract boolean accepts(NvsAVFileInfo info);

    /** Position among the timeline's tracks of this kind; -1 once removed. */
    public abstract int getIndex();

    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).outPoint;
    }

    public int getClipCount() {
        return clips.size();
    }

    public C getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    /** The clip showing at that track position, or null in a gap or past the end. */
    public C getClipByTimelinePosition(long position) {
        for (C clip : clips) {
            if (clip.inPoint <= position && position < clip.outPoint) {
                return clip;
            }
        }
        return null;
    }

    /** Whole file (images: the default image length) after the last clip. */
    public C appendClip(String filePath) {
        NvsAVFileInfo info = timeline.context.probe(filePath);
        if (info == null) {
            return null;
        }
        long length = info.getAVFileType() == NvsAVFileInfo.AV_FILE_TYPE_IMAGE ? NvsClip.DEFAULT_IMAGE_DURATION : info.getDuration();
        return insertAt(clips.size(), filePath, info, 0, length);
    }

    /** The file from trimIn to trimOut after the last clip. */
    public C appendClip(String filePath, long trimIn, long trimOut) {
        return insertClip(filePath, trimIn, trimOut, clips.size());
    }

    /** Inserted before the clip at clipIndex; the clips after it move back by its length. */
    public C insertClip(String filePath, long trimIn, long trimOut, int clipIndex) {
        if (clipIndex < 0 || clipIndex > clips.size()) {
            return null;
        }
        NvsAVFileInfo info = timeline.context.probe(filePath);
        if (info == null) {
            return null;
        }
        return insertAt(clipIndex, filePath, info, trimIn, trimOut);
    }

    /** Placed at inPoint; refused (null) when it would overlap another clip. */
    public C addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAVFileInfo info = timeline.context.probe(filePath);
        if (info == null || !accepts(info) || inPoint < 0) {
            return null;
        }
        C clip = newClip(filePath, info);
        if (!setTrim(clip, trimIn, trimOut)) {
            return null;
        }
        long outPoint = inPoint + (clip.trimOut - clip.trimIn);
        int index = 0;
        for (C other : clips) {
            if (other.outPoint <= inPoint) {
                index++;
            } else if (other.inPoint < outPoint) {
                return null;
            }
        }
        clip.inPoint = inPoint;
        clip.outPoint = outPoint;
        clips.add(index, clip);
        return clip;
    }

    /** A clip that shows a whole other timeline, after the last clip. */
    public C appendTimelineClip(NvsTimeline source) {
        if (source == null || source == timeline || source.getDuration() <= 0) {
            return null;
        }
        C clip = newClip(null, NvsAVFileInfo.ofTimeline(source.getDuration()));
        clip.sourceTimeline = source;
        clip.trimIn = 0;
        clip.trimOut = source.getDuration();
        place(clips.size(), clip);
        return clip;
    }

    private C insertAt(int index, String filePath, NvsAVFileInfo info, long trimIn, long trimOut) {
        if (!accepts(info)) {
            return null;
        }
        C clip = newClip(filePath, info);
        if (!setTrim(clip, trimIn, trimOut)) {
            return null;
        }
        place(index, clip);
        return clip;
    }

    private boolean setTrim(C clip, long trimIn, long trimOut) {
        long end = Math.min(trimOut, clip.fileLength());
        if (trimIn < 0 || trimIn >= end) {
            return false;
        }
        clip.trimIn = trimIn;
        clip.trimOut = end;
        return true;
    }

    private void place(int index, C clip) {
        long start = index == 0 ? 0 : clips.get(index - 1).outPoint;
        clip.inPoint = start;
        clip.outPoint = start + (clip.trimOut - clip.trimIn);
        clips.add(index, clip);
        shiftFrom(index + 1, clip.outPoint - clip.inPoint);
    }

    /** Moves every clip from index on by delta microseconds. */
    void shiftFrom(int index, long delta) {
        for (int i = Math.max(index, 0); i < clips.size(); i++) {
            C clip = clips.get(i);
            clip.inPoint += delta;
            clip.outPoint += delta;
        }
    }

    /** With keepSpace the clips after it stay where they are; otherwise they close the gap. */
    public boolean removeClip(int clipIndex, boolean keepSpace) {
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            return false;
        }
        C clip = clips.remove(clipIndex);
        clip.track = null;
        clipRemoved(clip);
        if (!keepSpace) {
            shiftFrom(clipIndex, -(clip.outPoint - clip.inPoint));
        }
        return true;
    }

    void clipRemoved(C clip) {
    }

    /** Cuts the clip showing at timeline position into two clips that meet there. */
    public boolean splitClip(int clipIndex, long splitPoint) {
        C clip = getClipByIndex(clipIndex);
        if (clip == null || splitPoint <= clip.inPoint || splitPoint >= clip.outPoint) {
            return false;
        }
        C second = newClip(clip.getFilePath(), clip.fileInfo);
        second.inPoint = splitPoint;
        second.outPoint = clip.outPoint;
        second.trimIn = clip.trimIn + (splitPoint - clip.inPoint);
        second.trimOut = clip.trimOut;
        NvsVolume volume = clip.getVolumeGain();
        second.setVolumeGain(volume.leftVolume, volume.rightVolume);
        clip.outPoint = splitPoint;
        clip.trimOut = second.trimIn;
        clips.add(clipIndex + 1, second);
        clipSplit(clip, second);
        return true;
    }

    void clipSplit(C first, C second) {
    }

    public void setVolumeGain(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolume, rightVolume);
    }
}
