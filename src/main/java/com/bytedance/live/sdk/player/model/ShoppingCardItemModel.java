/*
 * Holds one shopping-card entry as an observable, parcelable data-binding model and turns a click
 * on it into a page navigation. The constructor routes each value through its setter, so the
 * redirect URL and both image URLs gain a scheme through handleUrl and the strikethrough text is
 * trimmed. navigatePage first reports the click to the room server as a SingleAdModel, then
 * chooses between the direct URL and the redirect URL and hands off to goByHttp or goByDeepLink.
 * Both defer to a RedirectPageListener from CustomSettings when one is set; otherwise they open
 * the link themselves. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.bytedance.live.sdk.player.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.CommonWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.util.StringUtil;

public class ShoppingCardItemModel extends BaseObservable implements Parcelable {
    @Bindable
    private String mTitle;
    @Bindable
    private String mHighLight;
    @Bindable
    private String mIndicator;
    private String mRedirectUrl;
    /**
     * Not passed through handleUrl; navigatePage reads its raw prefix to choose between HTTP and
     * deep-link handling.
     */
    private String mDirectUrl;
    @Bindable
    private String mStrikethrough;
    @Bindable
    private String mRedirectImageUrl;
    @Bindable
    private String mIntroduceImageUrl;
    private int mIndex;
    private int mId;
    private int mType;

    /**
     * title, highLight, redirectUrl, redirectImageUrl and introduceImageUrl must be non-null,
     * because their setters call equals on the new value; strikethrough and directUrl may be null.
     */
    public ShoppingCardItemModel(int id, int type, int index, String title, String highLight, String strikethrough, String redirectUrl, String directUrl,
                                 String redirectImageUrl, String introduceImageUrl) {
        setId(id);
        setType(type);
        setIndex(index);
        setTitle(title);
        setHighLight(highLight);
        setStrikethrough(strikethrough);
        setRedirectUrl(redirectUrl);
        setDirectUrl(directUrl);
        setRedirectImageUrl(redirectImageUrl);
        setIntroduceImageUrl(introduceImageUrl);
    }

    private String handleUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        if (!url.startsWith("http")) {
            url = "https:" + url;
        }
        return url;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public String getIndicator() {
        return mIndicator;
    }

    public void setIndicator(String indicator) {
        // indicator must be non-null. The constructor never sets this field and it is not
        // parceled, so mIndicator starts as null and the first non-null value always notifies.
        if (indicator.equals(this.mIndicator)){
            return;
        }
        this.mIndicator = indicator;
        notifyPropertyChanged(BR.indicator);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        if (title.equals(this.mTitle)) {
            return;
        }
        this.mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public String getHighLight() {
        return mHighLight;
    }

    public void setHighLight(String highLight) {
        if (highLight.equals(this.mHighLight)) {
            return;
        }
        this.mHighLight = highLight;
        notifyPropertyChanged(BR.highLight);
    }

    public String getStrikethrough() {
        return mStrikethrough;
    }

    public void setStrikethrough(String strikethrough) {
        // Trims before comparing, so " 9.9 " after "9.9" counts as unchanged and sends no
        // notification; null is accepted and stored as null.
        String trimStrikethrough = strikethrough == null ? null : strikethrough.trim();
        if (StringUtils.equals(trimStrikethrough, this.mStrikethrough)) {
            return;
        }
        this.mStrikethrough = trimStrikethrough;
        notifyPropertyChanged(BR.strikethrough);
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        redirectUrl = handleUrl(redirectUrl);
        if (redirectUrl.equals(this.mRedirectUrl)) {
            return;
        }
        this.mRedirectUrl = redirectUrl;
    }

    public String getDirectUrl() {
        return mDirectUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.mDirectUrl = directUrl;
    }

    public String getRedirectImageUrl() {
        return mRedirectImageUrl;
    }

    public void setRedirectImageUrl(String redirectImageUrl) {
        redirectImageUrl = handleUrl(redirectImageUrl);
        if (redirectImageUrl.equals(mRedirectImageUrl)) {
            return;
        }
        this.mRedirectImageUrl = redirectImageUrl;
        notifyPropertyChanged(BR.redirectImageUrl);
    }

    public String getIntroduceImageUrl() {
        return mIntroduceImageUrl;
    }

    public void setIntroduceImageUrl(String introduceImageUrl) {
        introduceImageUrl = handleUrl(introduceImageUrl);
        if (introduceImageUrl.equals(mIntroduceImageUrl)) {
            return;
        }
        this.mIntroduceImageUrl = handleUrl(introduceImageUrl);
        notifyPropertyChanged(BR.introduceImageUrl);
    }


    public void navigatePage(Context context, String from, boolean isEnableFloat, int pvlid) {
        // The click log goes out before any navigation, whichever URL is used. It always reports
        // the redirect image and redirect URL, even when the direct URL is followed.
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        if (server!= null) {
            SingleAdModel model = new SingleAdModel(getId(), getType(), getRedirectImageUrl(), getRedirectUrl());
            server.sendAdClickEventLog(model);
        }
        boolean directUrlValid = CustomSettings.Holder.mSettings.isEnableDirectUrl() && !TextUtils.isEmpty(this.mDirectUrl);
        if (directUrlValid) {
            if (mDirectUrl.startsWith("http")) {
                goByHttp(context, this.mDirectUrl, from, isEnableFloat, pvlid);
            } else {
                goByDeepLink(context, this.mDirectUrl, from, isEnableFloat);
            }
        } else {
            goByHttp(context, this.mRedirectUrl, from, isEnableFloat, pvlid);
        }
    }


    // 通过 Http 跳转
    private void goByHttp(Context context, String url, String from, boolean jumpbyExternalBrowser, int pvlid) {
        // An empty or null URL makes the whole call a no-op, so no listener fires and no page
        // opens.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A host listener replaces the built-in navigation entirely. It receives the entrance tag,
        // the URL and the flag.
        RedirectPageListener listener = CustomSettings.Holder.mSettings.getRedirectPageListener();
        if (listener != null) {
            RedirectPageListener.invokeListener(listener, from, url, jumpbyExternalBrowser);
            return;
        }

        // The flag reads the other way round from its name: false fires an ACTION_VIEW intent to
        // leave this screen, true keeps the page inside a CommonWebViewDialog. sIsTransOtherPage
        // is set only on the intent path.
        if (!jumpbyExternalBrowser) {
            FloatManager.sIsTransOtherPage = true;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else {
            CommonWebViewDialog mCommonWebViewDialog = new CommonWebViewDialog(context, url,pvlid);
            mCommonWebViewDialog.setUrl(url);
            mCommonWebViewDialog.show();
        }
    }

    // 通过 DeepLink 跳转
    private void goByDeepLink(Context context, String url, String from, boolean jumpbyExternalBrowser) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Same listener hand-off as in goByHttp. Here the flag does nothing else, because a deep
        // link is never shown in the dialog.
        RedirectPageListener listener = CustomSettings.Holder.mSettings.getRedirectPageListener();
        if (listener != null) {
            RedirectPageListener.invokeListener(listener, from, url, jumpbyExternalBrowser);
            return;
        }

        Uri uri = Uri.parse(url);
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(uri);
        PackageManager packageManager = context.getPackageManager();
        // The intent starts only when some activity resolves the link. With no handler, the click
        // does nothing and sIsTransOtherPage stays as it was.
        ComponentName componentName = it.resolveActivity(packageManager);
        if (componentName != null) {
            FloatManager.sIsTransOtherPage = true;
            context.startActivity(it);
        }
    }

    /**
     * Compares every field. Only the direct URL and the strikethrough text are compared
     * null-safely. The other string fields
     * on the argument are dereferenced directly.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a base-class instance.
        if (object.getClass() != getClass()) {
            return false;
        }
        ShoppingCardItemModel dst = (ShoppingCardItemModel) object;

        // mIndicator is not part of the comparison, and no hashCode override accompanies this
        // equals.
        if (dst.mId != this.mId
                || dst.mType != this.mType
                || dst.mIndex != this.mIndex
                || !dst.mTitle.equals(this.mTitle)
                || !dst.mHighLight.equals(this.mHighLight)
                || !StringUtil.equals(dst.mStrikethrough, this.mStrikethrough)
                || !dst.mRedirectUrl.equals(this.mRedirectUrl)
                || !StringUtil.equals(dst.mDirectUrl, this.mDirectUrl)
                || !dst.mRedirectImageUrl.equals(this.mRedirectImageUrl)
                || !dst.mIntroduceImageUrl.equals(this.mIntroduceImageUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Reads in the order writeToParcel writes: three ints, then seven strings. Fields are assigned
     * directly, bypassing setter normalisation and notifications, and mIndicator stays null.
     */
    protected ShoppingCardItemModel(Parcel in) {
        mId = in.readInt();
        mType = in.readInt();
        mIndex = in.readInt();
        mTitle = in.readString();
        mHighLight = in.readString();
        mStrikethrough = in.readString();
        mRedirectUrl = in.readString();
        mDirectUrl = in.readString();
        mRedirectImageUrl = in.readString();
        mIntroduceImageUrl = in.readString();
    }

    /**
     * Required by Parcelable. newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<ShoppingCardItemModel> CREATOR = new Creator<ShoppingCardItemModel>() {
        @Override
        public ShoppingCardItemModel createFromParcel(Parcel in) {
            return new ShoppingCardItemModel(in);
        }

        @Override
        public ShoppingCardItemModel[] newArray(int size) {
            return new ShoppingCardItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 实现Parcelable接口写方法
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any change to this order must be mirrored in the Parcel constructor, or values land in
        // the wrong fields.
        parcel.writeInt(mId);
        parcel.writeInt(mType);
        parcel.writeInt(mIndex);
        parcel.writeString(mTitle);
        parcel.writeString(mHighLight);
        parcel.writeString(mStrikethrough);
        parcel.writeString(mRedirectUrl);
        parcel.writeString(mDirectUrl);
        parcel.writeString(mRedirectImageUrl);
        parcel.writeString(mIntroduceImageUrl);
    }
}
