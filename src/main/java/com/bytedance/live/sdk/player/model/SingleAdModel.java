/*
 * Holds one ad's image and target URL for data binding. On click it posts a CLICK_AD
 * MessageWrapper carrying itself to an EventBus that must first be supplied through setEventBus.
 * ShoppingCardItemModel also builds one of these to pass to the room server's click log.
 */
package com.bytedance.live.sdk.player.model;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

public class SingleAdModel extends BaseObservable {
    @Bindable
    private String mImage;
    private String mUrl;
    /**
     * A long here; ShoppingCardItemModel passes its int id, which widens.
     */
    private long adId;
    private int pageAdType;
    private EventBus mEventBus;

    private static final String TAG = SingleAdModel.class.getSimpleName();

    public SingleAdModel(long adId, int pageAdType, String image, String url) {
        this.mImage = image;
        this.mUrl = url;
        this.pageAdType = pageAdType;
        this.adId = adId;
    }

    public void setImage(String image) {
        // Notifies BR.image on every call, even when the value has not changed.
        this.mImage = image;
        notifyPropertyChanged(BR.image);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getImage() {
        return mImage;
    }

    public void onClickAd(View view) {
        // Returns without posting when the URL is empty, when no bus was injected, or when
        // ClickUtil.isFastDoubleClick flags the key made from the class name plus the view id.
        if (TextUtils.isEmpty(mUrl) || (mEventBus == null) || ClickUtil.isFastDoubleClick(TAG + view.getId())) {
            return;
        }
        MessageWrapper wrapper = new MessageWrapper(MessageWrapper.Code.CLICK_AD, this);
        mEventBus.post(wrapper);
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    public int getPageAdType() {
        return pageAdType;
    }

    public void setPageAdType(int pageAdType) {
        this.pageAdType = pageAdType;
    }


    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object.getClass() != getClass()) {
            return false;
        }
        SingleAdModel dst = (SingleAdModel) object;
        // Only image and URL take part. Two ads with different ids or page types but the same
        // image and link compare equal.
        if (!dst.mImage.equals(this.mImage)
                || !dst.mUrl.equals(this.mUrl)) {
            return false;
        }
        return true;
    }
}
