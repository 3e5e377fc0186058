/*
 * Holds the page header image and the header ad read from the room config, and handles a tap on
 * that ad. setData reads Basic for the image, whose setters notify data binding. It reads
 * Menus.Market for the enable flags and for the first AdvertisementInfo entry of the header type,
 * keeping that entry's redirect URL and a SingleAdModel. onPageHeaderAdClick reports that ad to
 * the click listener, then hands the URL to a configured redirect listener, an ACTION_VIEW intent,
 * or an in-app web dialog.
 */
package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.interfaces.Consumer;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.CommonWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.FloatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageHeaderAdModel extends BaseObservable {

    // 页头广告
    public static final int PAGE_AD_TYPE_HEADER = 1;
    // 页中广告
    public static final int PAGE_AD_TYPE_CENTER = 2;
    // 悬浮广告
    public static final int PAGE_AD_TYPE_FLOATING = 3;

    /**
     * Built from the first header-type entry in setData and passed to the click listener; a later
     * setData that finds no header entry does not clear it.
     */
    private SingleAdModel singleAdModel;
    // 页头图片是否可用
    @Bindable
    private boolean headerImageEnable;
    // 页面直播头部图片
    @Bindable
    private String headerImageUrl;

    // 页头广告是否可用
    private boolean pageHeaderAdEnable;
    private boolean pageHeaderAdFloatingEnable;
    private String pageHeaderAdRedirectUrl;

    private Consumer<SingleAdModel> clickListener;

    public void setData(JSONObject mData) {
        // 设置页头图片
        JSONObject basic = mData.optJSONObject("Basic");
        // A missing Basic object leaves the current image values unchanged.
        if (basic != null) {
            setHeaderImageUrl(basic.optString("HeaderImageUrl", ""));
            setHeaderImageEnable(parseBoolean(basic.optInt("IsHeaderImageEnable")));
        }

        // 设置页头广告
        JSONObject Market = null;
        JSONArray AdvertisementInfo = null;

        try {
            // getJSONObject and getJSONArray throw when a key is missing; if AdvertisementInfo is
            // absent the throw comes before the enable flags are set, so they keep their previous
            // values.
            Market = mData.getJSONObject("Menus").getJSONObject("Market");
            AdvertisementInfo = Market.getJSONArray("AdvertisementInfo");
            setPageHeaderAdEnable(parseBoolean(Market.optInt("IsPageHeaderAdvertisementEnable")));
            setPageHeaderAdFloatingEnable(parseBoolean(Market.optInt("IsPageHeaderAdFloatingEnable")));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally ends the method whenever Market or the ad list could not be
            // read, whether or not an exception occurred.
            if (Market == null || AdvertisementInfo == null) {
                return;
            }
        }

        // Cleared first, so a config without a header-type entry leaves no URL, and that blocks
        // clicks.
        setPageHeaderAdRedirectUrl(null);
        for (int i = 0; i < AdvertisementInfo.length(); i++) {
            try {
                JSONObject json = AdvertisementInfo.getJSONObject(i);
                // Only the first entry whose type is PAGE_AD_TYPE_HEADER is used; a malformed
                // entry is skipped and the search goes on.
                if (PAGE_AD_TYPE_HEADER == json.optInt("PageAdvertisementType")) {
                    setPageHeaderAdRedirectUrl(json.optString("AdvertisementRedirectUrl"));
                    singleAdModel = new SingleAdModel(
                            json.optLong("Id"),
                            json.optInt("PageAdvertisementType"),
                            json.optString("AdvertisementContent"),
                            json.optString("AdvertisementRedirectUrl")
                    );
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onPageHeaderAdClick(View view) {
        // A click needs both the enable flag and a non-empty redirect URL, and the click listener
        // is told before any navigation.
        if (pageHeaderAdEnable && !StringUtils.isEmpty(pageHeaderAdRedirectUrl)) {
            if (clickListener != null && singleAdModel != null) {
                clickListener.accept(singleAdModel);
            }
            final Context context = view.getContext();
            // A configured redirect listener takes over all navigation and receives the floating
            // flag so it can choose how to open the URL.
            if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
                RedirectPageListener.invokeListener(
                        CustomSettings.Holder.mSettings.getRedirectPageListener(),
                        RedirectPageListener.Entrance.HEADER_ADVERTISEMENT.value,
                        pageHeaderAdRedirectUrl,
                        pageHeaderAdFloatingEnable
                );
            } else {
                if (!pageHeaderAdFloatingEnable) {
                    // Set before the ACTION_VIEW intent starts another activity.
                    FloatManager.sIsTransOtherPage = true;
                    Uri uri = Uri.parse(pageHeaderAdRedirectUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    // With floating enabled, the URL opens in a dialog on the current screen
                    // instead of in another activity.
                    CommonWebViewDialog mCommonWebViewDialog = new CommonWebViewDialog(context, pageHeaderAdRedirectUrl, R.style.TvuLiveBottomDialog);
                    mCommonWebViewDialog.setUrl(pageHeaderAdRedirectUrl);
                    mCommonWebViewDialog.show();
                }
            }
        }
    }

    public boolean isHeaderImageEnable() {
        return headerImageEnable;
    }

    public void setHeaderImageEnable(boolean headerImageEnable) {
        // Equal values return early so bound views are not notified needlessly; the URL setter
        // does the same.
        if (this.headerImageEnable == headerImageEnable) {
            return;
        }
        this.headerImageEnable = headerImageEnable;
        notifyPropertyChanged(BR.headerImageEnable);
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        if (StringUtils.equals(this.headerImageUrl, headerImageUrl)) {
            return;
        }
        this.headerImageUrl = headerImageUrl;
        notifyPropertyChanged(BR.headerImageUrl);
    }

    public boolean isPageHeaderAdEnable() {
        return pageHeaderAdEnable;
    }

    public void setPageHeaderAdEnable(boolean pageHeaderAdEnable) {
        this.pageHeaderAdEnable = pageHeaderAdEnable;
    }

    public boolean isPageHeaderAdFloatingEnable() {
        return pageHeaderAdFloatingEnable;
    }

    public void setPageHeaderAdFloatingEnable(boolean pageHeaderAdFloatingEnable) {
        this.pageHeaderAdFloatingEnable = pageHeaderAdFloatingEnable;
    }

    public String getPageHeaderAdRedirectUrl() {
        return pageHeaderAdRedirectUrl;
    }

    public void setPageHeaderAdRedirectUrl(String pageHeaderAdRedirectUrl) {
        this.pageHeaderAdRedirectUrl = pageHeaderAdRedirectUrl;
    }

    public void setClickListener(Consumer<SingleAdModel> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only 1 maps to true; 0, 2 and a missing key (optInt yields 0) all give false.
     */
    private boolean parseBoolean(int param) {
        return param == 1;
    }
}
