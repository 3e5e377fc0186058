package com.pelnedex.business.bean.function;

import java.io.Serializable;

/**
 * A piece of music or a sound effect picked for the timeline: its file, its title and artist,
 * its length and the trimmed part (microseconds) and where it starts on the timeline.
 */
public class AudioMusicInfo implements Serializable {
    private String filePath;
    private String title;
    private String artist;
    private long duration;
    private long inPoint;
    private long trimIn;
    private long trimOut;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }
}
