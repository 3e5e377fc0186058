/*
 * Models one entry of an image-text feed: fillInfoByJson turns a server JSON object into a delete
 * flag, a formatted creation time, body text, image URLs and an optional award. The displayed
 * caption joins a host label with the time. The label starts as a fixed Chinese string and is
 * replaced by onLanguageChanged, which also passes the new language on to the award. Text, caption
 * and visibility notify bound views; the id, delete flag, image list and award do not.
 */
package com.bytedance.live.sdk.player.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageTextItemModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    /**
     * Starts empty and is appended to in place by fillInfoByJson. setImageUrlList replaces the
     * reference, and getImageUrlList hands out the live list itself.
     */
    private List<String> mImageUrlList = new ArrayList<>();
    @Bindable
    private String mImageTextContent;
    @Bindable
    private String mHostCreateTime;
    @Bindable
    private boolean mImageTextContentVisible;
    private String mHost = "主持人";
    private Award mAward;
    private boolean mIsDelete;
    private String mCreateTime;
    private final int mImageTextId;

    public ImageTextItemModel(int id) {
        mImageTextId = id;
    }

    public int getImageTextId() {
        return mImageTextId;
    }

    public String getImageTextContent() {
        return mImageTextContent;
    }

    /**
     * mContent must be non-null, because equals is called on it. Only a changed value notifies,
     * and any change also makes the content visible; nothing in this class sets it back to false.
     */
    public void setImageTextContent(String mContent) {
        if (!mContent.equals(mImageTextContent)) {
            this.mImageTextContent = mContent;
            notifyPropertyChanged(BR.imageTextContent);
            setImageTextContentVisible(true);
        }
    }

    public boolean isDelete() {
        return mIsDelete;
    }

    public void setIsDelete(boolean mIsDelete) {
        this.mIsDelete = mIsDelete;
    }

    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public void setImageUrlList(List<String> mImageUrlList) {
        this.mImageUrlList = mImageUrlList;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
        setHostCreateTime(mCreateTime);
    }

    public String getHostCreateTime() {
        return mHostCreateTime;
    }

    /**
     * Builds the caption from the current mHost, so calling it again after mHost changes relabels
     * the same time. With host label "H" and time "T", the caption becomes "H T".
     */
    public void setHostCreateTime(String mCreateTime) {
        this.mHostCreateTime = mHost + " " + mCreateTime;
        notifyPropertyChanged(BR.hostCreateTime);
    }

    public boolean isImageTextContentVisible() {
        return mImageTextContentVisible;
    }

    public void setImageTextContentVisible(boolean mImageTextContentVisible) {
        if (this.mImageTextContentVisible != mImageTextContentVisible) {
            this.mImageTextContentVisible = mImageTextContentVisible;
            notifyPropertyChanged(BR.imageTextContentVisible);
        }
    }

    public Award getAward() {
        return mAward;
    }

    public void setAward(Award mAward) {
        this.mAward = mAward;
    }

    /**
     * The delete flag and time are applied before the Context array is read, so they are set even
     * when the array is missing. A missing CreateTime reads as 0. Images are appended without
     * clearing the list, so a second call adds the URLs again. With several text entries, each
     * differing one notifies and the last one wins.
     */
    public void fillInfoByJson(JSONObject jsonObject) {
        boolean isDelete = jsonObject.optBoolean("IsDelete");
        setIsDelete(isDelete);
        long time = jsonObject.optLong("CreateTime");
        String formatTime = DateUtil.longToDate(time);
        setCreateTime(formatTime);

        JSONArray array = jsonObject.optJSONArray("Context");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject simpleJsonObject = array.optJSONObject(i);
            if (simpleJsonObject == null) {
                continue;
            }
            int imageTextType = simpleJsonObject.optInt("ImageTextType");

            // 1: text, 2: image, 6: award
            String context = "";
            if (1 == imageTextType) {
                context = simpleJsonObject.optString("ImageTextContext");
                setImageTextContent(context);
            } else if (2 == imageTextType) {
                context = simpleJsonObject.optString("ImageTextContext");
                getImageUrlList().add(context);
            } else if (6 == imageTextType) {
                JSONObject awardJson = simpleJsonObject.optJSONObject("AwardContext");
                if (awardJson != null) {
                    Award award = new Award();
                    award.fillInfoByJson(awardJson);
                    setAward(award);
                }
            }
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {
        mHost = properties.getProperty("host");
        setHostCreateTime(mCreateTime);
        if (getAward() != null) {
            getAward().onLanguageChanged(language, index, properties);
        }
    }
}
