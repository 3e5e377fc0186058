package com.galrarel.meishe.music;

import android.os.Parcel;
import android.os.Parcelable;

/** A music category of the music server; sort is its tab position. */
public class MusicType implements Parcelable {
    public int id;
    public String category_name = "";
    public int sort;

    public MusicType() {
    }

    protected MusicType(Parcel in) {
        id = in.readInt();
        category_name = in.readString();
        sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(category_name);
        dest.writeInt(sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicType> CREATOR = new Creator<MusicType>() {
        @Override
        public MusicType createFromParcel(Parcel in) {
            return new MusicType(in);
        }

        @Override
        public MusicType[] newArray(int size) {
            return new MusicType[size];
        }
    };
}
