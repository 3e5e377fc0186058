// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/**
 * A piece of a media file placed on a track: it shows the file from trimIn to trimOut at the
 * track position inPoint to outPoint (always the same length; speed is not modelled).
 */
public abstract class NvsClip extends NvsObject {
    /** Microseconds an image shows when no trim range is given. */
    static final long DEFAULT_IMAGE_DURATION = 4_000_000L;

    NvsTrack<?> track;
    private String filePath;
    /** The timeline a timeline clip shows (appendTimelineClip); null for a file clip. */
    NvsTimeline sourceTimeline;
    NvsAVFileInfo fileInfo;
    long inPoint;
    long outPoint;
    long trimIn;
    long trimOut;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    NvsClip(NvsTrack<?> track, String filePath, NvsAVFileInfo fileInfo) {
        this.track = track;
        this.filePath = filePath;
        this.fileInfo = fileInfo;
    }

    /** How far into the file a trim may reach; images have no end. */
    long fileLength() {
        return fileInfo.getAVFileType() == NvsAVFileInfo.AV_FILE_TYPE_IMAGE ? Long.MAX_VALUE : fileInfo.getDuration();
    }

    public String getFilePath() {
        return filePath;
    }

    /** Position on the track; -1 once the clip was removed. */
    public int getIndex() {
        return track == null ? -1 : track.clips.indexOf(this);
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    /**
     * Starts the clip at another point of the file; the clip keeps its in point and its end moves.
     * With affectSibling the clips after it move by the same amount, otherwise the end stops at the
     * next clip. Returns the trim in point in force.
     */
    public long changeTrimInPoint(long newTrimIn, boolean affectSibling) {
        long clamped = Math.max(0, Math.min(newTrimIn, trimOut - 1));
        resize(outPoint - (clamped - trimIn), affectSibling, clamped, trimOut);
        return trimIn;
    }

    /** Ends the clip at another point of the file; see changeTrimInPoint. */
    public long changeTrimOutPoint(long newTrimOut, boolean affectSibling) {
        long clamped = Math.min(Math.max(newTrimOut, trimIn + 1), fileLength());
        resize(outPoint + (clamped - trimOut), affectSibling, trimIn, clamped);
        return trimOut;
    }

    private void resize(long newOutPoint, boolean affectSibling, long newTrimIn, long newTrimOut) {
        long delta = newOutPoint - outPoint;
        int index = getIndex();
        if (!affectSibling && delta > 0 && track != null && index >= 0 && index + 1 < track.clips.size()) {
            long limit = track.clips.get(index + 1).inPoint;
            if (newOutPoint > limit) {
                long cut = newOutPoint - limit;
                newOutPoint = limit;
                delta -= cut;
                if (newTrimOut != trimOut) {
                    newTrimOut -= cut;
                } else {
                    newTrimIn += cut;
                }
            }
        }
        trimIn = newTrimIn;
        trimOut = newTrimOut;
        outPoint = newOutPoint;
        if (affectSibling && track != null && index >= 0) {
            track.shiftFrom(index + 1, delta);
        }
    }

    /** Shows another part of the file with the same length; the track position stays. */
    public void moveTrimPoint(long offset) {
        long length = trimOut - trimIn;
        long newTrimIn = Math.max(0, trimIn + offset);
        if (fileLength() != Long.MAX_VALUE) {
            newTrimIn = Math.min(newTrimIn, Math.max(0, fileLength() - length));
        }
        trimIn = newTrimIn;
        trimOut = newTrimIn + length;
    }

    /** Points the clip at another file of the same kind; false when it can't be read. */
    public boolean changeFilePath(String newFilePath) {
        NvsAVFileInfo info = track == null ? null : track.timeline.context.probe(newFilePath);
        if (info == null || info.getAVFileType() != fileInfo.getAVFileType()) {
            return false;
        }
        filePath = newFilePath;
        fileInfo = info;
        if (trimOut > fileLength()) {
            long length = Math.min(trimOut - trimIn, fileLength());
            trimOut = fileLength();
            trimIn = trimOut - length;
            outPoint = inPoint + length;
        }
        return true;
    }

    public void setVolumeGain(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolume, rightVolume);
    }
}
