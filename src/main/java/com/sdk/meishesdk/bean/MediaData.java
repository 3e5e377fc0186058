package com.sdk.meishesdk.bean;

import android.os.Parcel;

public class MediaData implements android.os.Parcelable, Cloneable {
    private int id;
    private int type;
    private String path;
    private String thumbPath;
    private long duration;
    private long trimIn;
    private long trimOut;
    private boolean state;
    private int position;
    private int maskType;
    private String displayName;
    private int width;
    private int height;
    private transient Object tag;

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        path = in.readString();
        thumbPath = in.readString();
        duration = in.readLong();
        trimIn = in.readLong();
        trimOut = in.readLong();
        state = in.readByte() != 0;
        position = in.readInt();
        maskType = in.readInt();
        displayName = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeLong(duration);
        dest.writeLong(trimIn);
        dest.writeLong(trimOut);
        dest.writeByte((byte) (state ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(maskType);
        dest.writeString(displayName);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    /**
     * A copy of the item (tag included by reference).
     */
    public MediaData copy() {
        MediaData copy = new MediaData();
        copy.id = id;
        copy.type = type;
        copy.path = path;
        copy.thumbPath = thumbPath;
        copy.duration = duration;
        copy.trimIn = trimIn;
        copy.trimOut = trimOut;
        copy.state = state;
        copy.position = position;
        copy.maskType = maskType;
        copy.displayName = displayName;
        copy.width = width;
        copy.height = height;
        copy.tag = tag;
        return copy;
    }

    public MediaData setId(int id) {
        this.id = id;
        return this;
    }

    public MediaData setType(int type) {
        this.type = type;
        return this;
    }

    public MediaData setPath(String path) {
        this.path = path;
        return this;
    }

    public MediaData setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
        return this;
    }

    public MediaData setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public MediaData setTrimIn(long trimIn) {
        this.trimIn = trimIn;
        return this;
    }

    public MediaData setTrimOut(long trimOut) {
        this.trimOut = trimOut;
        return this;
    }

    public MediaData setState(boolean state) {
        this.state = state;
        return this;
    }

    public MediaData setPosition(int position) {
        this.position = position;
        return this;
    }

    public MediaData setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public long getDuration() {
        return duration;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public boolean isState() {
        return state;
    }

    public int getPosition() {
        return position;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Object getTag() {
        return tag;
    }
}
