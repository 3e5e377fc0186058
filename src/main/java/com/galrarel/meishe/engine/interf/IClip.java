/*
 * Declares a clip as pairs of getters and setters for its display text, icon and media file paths,
 * track and in-track indexes, type, speed and curve-speed name, in-point and trim times, audio
 * fades and audio type, and a float record array. Implementations keep the state, and callers read
 * and write each field on its own.
 */
package com.galrarel.meishe.engine.interf;

public interface IClip {

    String getText();

    void setText(String text);

    /**
     * The engine object is typed as Object, so callers must cast it to the type they expect.
     */
    Object getNvsObject();

    void setNvsObject(Object nvsObject);

    String getIconFilePath();

    void setIconFilePath(String iconFilePath);

    String getFilePath();

    void setFilePath(String filePath);

    int getTrackIndex();

    void setTrackIndex(int trackIndex);

    String getType();

    void setType(String type);

    double getSpeed();

    void setSpeed(double speed);

    long getInPoint();

    void setInPoint(long inPoint);

    long getTrimIn();

    void setTrimIn(long trimIn);

    long getTrimOut();

    void setTrimOut(long trimOut);

    String getCurveSpeedName();

    void setCurveSpeedName(String curveSpeedName);

    long getAudioFadeIn();

    void setAudioFadeIn(long audioFadeIn);

    long getAudioFadeOut();

    void setAudioFadeOut(long audioFadeOut);

    int getAudioType();

    void setAudioType(int audioType);

    int getClipIndexInTrack();

    void setClipIndexInTrack(int clipIndexInTrack);

    float[] getRecordArray();

    void setRecordArray(float[] recordArray);

    /**
     * The record length is stored apart from the record array.
     */
    int getRecordLength();

    void setRecordLength(int recordLength);
}
