/*
 * Carries one rich-text entry with a name and an index string, observable through data binding and
 * passable between components as a Parcelable. Only the rich text notifies binding observers when
 * it changes. The name setter reports a change through its return value instead, and the index is
 * set with no check.
 */
package com.bytedance.live.sdk.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;

public class RichTextModel extends BaseObservable implements Parcelable {

    @Bindable
    private String mRichText;
    private String mName;

    private String mIndex;

    public RichTextModel(String mRichText) {
        this.mRichText = mRichText;
    }

    public RichTextModel(String mRichText, String mName, String mIndex) {
        this.mRichText = mRichText;
        this.mName = mName;
        this.mIndex = mIndex;
    }

    public String getRichText() {
        return mRichText;
    }

    public void setRichText(String mRichText) {
        // Calls equals on the new value, so the argument must not be null; an equal value causes
        // no notification.
        if (!mRichText.equals(this.mRichText)) {
            this.mRichText = mRichText;
            notifyPropertyChanged(BR.richText);
        }
    }

    public String getName() {
        return mName;
    }

    /**
     * @return true: 不同的名字
     */
    public boolean setName(String mName) {
        // The same non-null rule as the text setter applies, but no observer is notified here, so
        // callers must act on the returned flag themselves.
        if (!mName.equals(this.mName)) {
            this.mName = mName;
            return true;
        }
        return false;
    }

    public String getIndex() {
        return mIndex;
    }

    public void setIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other shifts values between fields.
     */
    protected RichTextModel(Parcel in) {
        mRichText = in.readString();
        mName = in.readString();
        mIndex = in.readString();
    }

    public static final Creator<RichTextModel> CREATOR = new Creator<RichTextModel>() {
        @Override
        public RichTextModel createFromParcel(Parcel in) {
            return new RichTextModel(in);
        }

        @Override
        public RichTextModel[] newArray(int size) {
            return new RichTextModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mRichText);
        parcel.writeString(mName);
        parcel.writeString(mIndex);
    }


}
