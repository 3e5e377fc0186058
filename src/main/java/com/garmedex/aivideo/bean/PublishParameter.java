/*
 * Holds the data needed to publish a video, such as paths, title, author details, cover, activity
 * and publish data. It is Parcelable so it can be passed between Android components. The public
 * constructor sets only five fields, and the others are assigned directly. Reading and writing the
 * Parcel follow one fixed field order.
 */
package com.garmedex.aivideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmedex.common.bean.ActivityVideo;
import com.garmedex.room.entity.MyVideo;
import com.galrarel.meishe.PublishData;

public class PublishParameter implements Parcelable {
    public String open_id;
    public String video_path;
    public String file_name;
    public String title;

    public String author_id;
    public int isUploadOSS;

    public String date;
    public String uuid;
    public String cover;
    public ActivityVideo activityVideo;
    public String videoUrl;
    public MyVideo.PublishData publishData;
    public int publishType;
    public int from;
    public String avatar;
    public String author_nickname;


    public PublishParameter(String open_id, String video_path, String file_name, String title, String date) {
        this.open_id = open_id;
        this.video_path = video_path;
        this.file_name = file_name;
        this.title = title;
        this.date = date;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering a field, or
     * adding one on only one side, would shift every value that follows.
     */
    protected PublishParameter(Parcel in) {
        open_id = in.readString();
        video_path = in.readString();
        file_name = in.readString();
        title = in.readString();
        isUploadOSS = in.readInt();
        date = in.readString();
        uuid = in.readString();
        cover = in.readString();
        publishData = in.readParcelable(PublishData.class.getClassLoader());
        videoUrl = in.readString();
        from = in.readInt();
        activityVideo = in.readParcelable(ActivityVideo.class.getClassLoader());

        publishType = in.readInt();
        author_id = in.readString();
        author_nickname = in.readString();
        avatar = in.readString();
    }

    /**
     * Used by Android to rebuild an instance from a Parcel and to allocate typed arrays.
     */
    public static final Creator<PublishParameter> CREATOR = new Creator<PublishParameter>() {
        @Override
        public PublishParameter createFromParcel(Parcel in) {
            return new PublishParameter(in);
        }

        @Override
        public PublishParameter[] newArray(int size) {
            return new PublishParameter[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor. The nested Parcelables publishData and
        // activityVideo may be null, which writeParcelable records so that the read side returns
        // null.
        dest.writeString(open_id);
        dest.writeString(video_path);
        dest.writeString(file_name);
        dest.writeString(title);
        dest.writeInt(isUploadOSS);
        dest.writeString(date);
        dest.writeString(uuid);
        dest.writeString(cover);
        dest.writeParcelable(publishData, flags);
        dest.writeString(videoUrl);
        dest.writeInt(from);
        dest.writeParcelable(activityVideo, flags);
        dest.writeInt(publishType);
        dest.writeString(author_id);
        dest.writeString(author_nickname);
        dest.writeString(avatar);
    }
}
