package com.pelnedex.business.simple;

import java.io.Serializable;

/**
 * One footage slot of a template timeline: where it sits (track, in point, durations), how it is
 * played (reversed, grouped) and which footage fills it. Setters chain.
 */
public class TemplateClip implements Serializable {
    private String filePath;
    private String reversePath;
    private String footageId;
    private long inPoint;
    private long duration;
    private long trimDuration;
    private int trackIndex;
    private int type;
    private int groupIndex;
    private boolean hasGroup;
    private boolean needReverse;
    private Object tag;

    public String getFilePath() { return filePath; }
    public TemplateClip setFilePath(String filePath) { this.filePath = filePath; return this; }
    public String getReversePath() { return reversePath; }
    public TemplateClip setReversePath(String reversePath) { this.reversePath = reversePath; return this; }
    public String getFootageId() { return footageId; }
    public TemplateClip setFootageId(String footageId) { this.footageId = footageId; return this; }
    public long getInPoint() { return inPoint; }
    public TemplateClip setInPoint(long inPoint) { this.inPoint = inPoint; return this; }
    public long getDuration() { return duration; }
    public TemplateClip setDuration(long duration) { this.duration = duration; return this; }
    public long getTrimDuration() { return trimDuration; }
    public TemplateClip setTrimDuration(long trimDuration) { this.trimDuration = trimDuration; return this; }
    public int getTrackIndex() { return trackIndex; }
    public TemplateClip setTrackIndex(int trackIndex) { this.trackIndex = trackIndex; return this; }
    public int getType() { return type; }
    public TemplateClip setType(int type) { this.type = type; return this; }
    public int getGroupIndex() { return groupIndex; }
    public TemplateClip setGroupIndex(int groupIndex) { this.groupIndex = groupIndex; return this; }
    public boolean isHasGroup() { return hasGroup; }
    public TemplateClip setHasGroup(boolean hasGroup) { this.hasGroup = hasGroup; return this; }
    public boolean isNeedReverse() { return needReverse; }
    public TemplateClip setNeedReverse(boolean needReverse) { this.needReverse = needReverse; return this; }
    public Object getTag() { return tag; }
    public TemplateClip setTag(Object tag) { this.tag = tag; return this; }
}
