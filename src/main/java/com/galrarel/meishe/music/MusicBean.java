/*
 * Defines the track record used by the music API and the picker UI. Gson fills Music from server
 * JSON, accepting either music_* or sound_* keys, while the extra fields hold local display and
 * playback state. The state field takes one of the three int constants. Music is Parcelable, and
 * its equals and hashCode depend only on id.
 */
package com.galrarel.meishe.music;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicBean {
    /**
     * 默认状态
     */
    public static final int Normal = 0;
    /**
     * 手动播放
     */
    public static final int Playing = 1;
    /**
     * 下载中
     */
    public static final int Downloading = 2;

    public static class Music implements Parcelable {
        public String id;//歌曲标号
        /**
         * The alternate name lets one class decode replies that use sound_name and sound_url as
         * well.
         */
        @SerializedName(value = "music_name", alternate = {"sound_name"})
        public String music_name = "";//歌曲名称
        @SerializedName(value = "music_url", alternate = {"sound_url"})
        public String music_url = "";//歌曲地址
        public int time_length;//歌曲时间
        public int sort;//歌曲排序
        public String category_name = "";//类型名

        //本地增加内容
        public String author = "未知";//歌曲作者
        public String cover = "";//歌曲封面
        /**
         * -1 means the track is not in a category tab. MusicHelper redraws its hot panel for -1
         * and otherwise uses this value as the index of a fragment.
         */
        public int typeIndex = -1;//类型索引
        public String type = "";//类型名
        public boolean isType;//是否类型
        /**
         * Local file path filled in after a download. Null or empty means no usable file.
         */
        public String save_name;
        public int state = Normal;
        public boolean isChoose;

        public boolean isHot;//是否属于热歌
        public boolean isDownLoading;

        public Music() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.music_name);
            dest.writeString(this.music_url);
            dest.writeInt(this.time_length);
            dest.writeInt(this.sort);
            dest.writeString(this.category_name);
            dest.writeString(this.author);
            dest.writeString(this.cover);
            dest.writeInt(this.typeIndex);
            dest.writeByte(this.isType ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeString(this.save_name);
            dest.writeInt(this.state);
            dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isDownLoading ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the values back in the same order writeToParcel wrote them.
         */
        protected Music(Parcel in) {
            this.id = in.readString();
            this.music_name = in.readString();
            this.music_url = in.readString();
            this.time_length = in.readInt();
            this.sort = in.readInt();
            this.category_name = in.readString();
            this.author = in.readString();
            this.cover = in.readString();
            this.typeIndex = in.readInt();
            this.isType = in.readByte() != 0;
            this.type = in.readString();
            this.save_name = in.readString();
            this.state = in.readInt();
            this.isChoose = in.readByte() != 0;
            this.isHot = in.readByte() != 0;
            this.isDownLoading = in.readByte() != 0;
        }

        /**
         * Parcelable requires this static creator to rebuild instances and arrays.
         */
        public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
            @Override
            public Music createFromParcel(Parcel source) {
                return new Music(source);
            }

            @Override
            public Music[] newArray(int size) {
                return new Music[size];
            }
        };

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Music)) {
                return false;
            }

            Music temp = (Music) obj;

            return this.id.equals(temp.id);
        }

        @Override
        public int hashCode() {
            return Integer.parseInt(id);
        }
    }

    public String title;
    public List<Music> list;
}
