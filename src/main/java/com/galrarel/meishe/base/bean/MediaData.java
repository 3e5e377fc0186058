package com.galrarel.meishe.base.bean;

/**
 * One local or material media item shown in the pickers: its file, kind (1 video, 2 image),
 * duration in ms, date added in ms, and the picker's selection state and badge position.
 */
public class MediaData {
    private int id;
    private int type;
    private String path;
    private String thumbPath;
    private long duration;
    private long date;
    private String displayName;
    private boolean state;
    private boolean isSelected;
    private int position = -1;
    private Object tag;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getThumbPath() { return thumbPath == null ? path : thumbPath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public boolean isState() { return state; }
    public void setState(boolean state) { this.state = state; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public MediaData copy() {
        MediaData data = new MediaData();
        data.id = id; data.type = type; data.path = path; data.thumbPath = thumbPath;
        data.duration = duration; data.date = date; data.displayName = displayName;
        data.state = state; data.isSelected = isSelected; data.position = position; data.tag = tag;
        return data;
    }
}
