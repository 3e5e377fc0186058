package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import org.json.JSONObject;

import java.util.Properties;

/**
 * The business account banner of the room (name and avatar of the host account), from the room's
 * Menus.Market: shown when IsBusinessAccountEnable is 1 and not forced gone (full screen).
 */
public class AccountBannerModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    @Bindable
    private boolean businessAccountEnable;
    @Bindable
    private String accountName;
    @Bindable
    private String accountHeadImage;
    @Bindable
    private boolean forceGone;
    private String accountRedirectUrl;

    public void setData(JSONObject menus) {
        if (menus == null) {
            return;
        }
        JSONObject market = menus.optJSONObject("Market");
        if (market == null) {
            return;
        }
        setBusinessAccountEnable(market.optInt("IsBusinessAccountEnable") == 1);
        JSONObject info = market.optJSONObject("BusinessAccountInfo");
        if (info != null) {
            setAccountName(info.optString("AccountName"));
            setAccountHeadImage(info.optString("AccountHeadImage"));
            accountRedirectUrl = info.optString("AccountHeadRedirectUrl");
        }
    }

    /** Opens the account's page: through the host's redirect listener if set, else in the browser. */
    public void redirectPage(Context context) {
        if (!businessAccountEnable || StringUtils.isEmpty(accountRedirectUrl)) {
            return;
        }
        if (CustomSettings.Holder.mSettings.getRedirectPageListener() != null) {
            RedirectPageListener.invokeListener(CustomSettings.Holder.mSettings.getRedirectPageListener(),
                    RedirectPageListener.Entrance.BUSINESS_ACCOUNT.value, accountRedirectUrl, false);
        } else {
            FloatManager.sIsTransOtherPage = true;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(accountRedirectUrl)));
        }
    }

    public boolean isBusinessAccountEnable() {
        return businessAccountEnable;
    }

    public void setBusinessAccountEnable(boolean businessAccountEnable) {
        this.businessAccountEnable = businessAccountEnable;
        notifyPropertyChanged(BR.businessAccountEnable);
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        notifyPropertyChanged(BR.accountName);
    }

    public String getAccountHeadImage() {
        return accountHeadImage;
    }

    public void setAccountHeadImage(String accountHeadImage) {
        this.accountHeadImage = accountHeadImage;
        notifyPropertyChanged(BR.accountHeadImage);
    }

    public boolean isForceGone() {
        return forceGone;
    }

    public void setForceGone(boolean forceGone) {
        this.forceGone = forceGone;
        notifyPropertyChanged(BR.forceGone);
    }

    /** The banner has no texts of its own; bound views are refreshed. */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int idx, Properties languageConfig) {
        notifyChange();
    }

    public String getAccountRedirectUrl() {
        return accountRedirectUrl;
    }
}
