/*
 * Shows one dismissible image ad over the live room and opens its link when tapped. setData reads
 * the Market config from a JSON object, picks the first entry of the floating ad type and passes
 * it to setFloatingAd, which decides whether to reload the image and whether to show the view;
 * hideFloatingAd clears it. A tap notifies the registered listener, then hands the URL to the
 * redirect listener from CustomSettings, the system browser or an in-app web dialog, depending on
 * settings and the floating flag.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.dialog.CommonWebViewDialog;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.SingleAdModel;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间广告位控件
 */
public class FloatingAdView extends FloatingFrameLayout implements LanguageManager.LanguageManagerListener {

    public interface FloatingAdViewListener {
        void onClickAd(SingleAdModel model);
    }

    private final ImageView mAdImage;

    private CommonWebViewDialog mCommonWebViewDialog;
    private FloatingAdViewListener listener;

    public FloatingAdViewListener getListener() {
        return listener;
    }

    public FloatingAdView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_floating_ad, this);
        mAdImage = findViewById(R.id.ad_image);

        // Starts INVISIBLE rather than GONE, so the first ad given to setFloatingAd makes it
        // visible.
        setVisibility(INVISIBLE);

        setOnClickListener(v -> {
            if (mAdModel == null) {
                return;
            }

            // The listener hears every tap on a set ad, even one whose URL is empty.
            if (listener != null) {
                listener.onClickAd(mAdModel);
            }
            String url = mAdModel.getUrl();

            if (TextUtils.isEmpty(url)) {
                return;
            }
            CustomSettings i = CustomSettings.Holder.mSettings;
            // A redirect listener from the settings takes over navigation entirely and receives
            // the floating flag instead of this view acting on it.
            if (i.getRedirectPageListener() != null) {
                RedirectPageListener.invokeListener(i.getRedirectPageListener(), RedirectPageListener.Entrance.FLOATING_ADVERTISEMENT.value, url, mEnableFloating);
            } else {
                if (!mEnableFloating) {  // 是否拉起内层浏览器
                    //使用系统打开系统浏览器
                    FloatManager.sIsTransOtherPage = true;
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(it);
                } else {
                    mCommonWebViewDialog = new CommonWebViewDialog(getContext(), url, R.style.TvuLiveBottomDialog);
                    mCommonWebViewDialog.setUrl(url);
                    mCommonWebViewDialog.show();
                }
            }
        });

        View exitBtn = findViewById(R.id.exit_btn);
        // Closing uses GONE, which setFloatingAd keeps as a user dismissal until the ad is cleared
        // with null.
        exitBtn.setOnClickListener(v -> setVisibility(GONE));

    }

    private SingleAdModel mAdModel;
    private boolean mEnableFloating;

    public void setFloatingAd(SingleAdModel model, boolean enableFloating, boolean enableCloseAd) {
        mEnableFloating = enableFloating;
        if (model == null) {
            this.mAdModel = null;
            setVisibility(GONE);
            return;
        }
        // X号能否关闭
        findViewById(R.id.exit_btn).setVisibility(enableCloseAd ? View.VISIBLE : View.GONE);
        // 重复直接返回
        if (mAdModel!= null && mAdModel.equals(model) && getVisibility() == View.VISIBLE) {
            // The close-button setting above is applied before this early return, so a duplicate
            // ad still updates it.
            return;
        }

        // The image is reloaded only for the first ad or a changed image address, so a new ad
        // reusing the same picture skips the reload.
        if (mAdModel == null || !mAdModel.getImage().equals(model.getImage())) {
            // 更新数据
            UIUtil.loadImage(mAdImage, model.getImage());
        }

        // 第一次设置数据,显示
        if (mAdModel == null) {
            // After a null model, including one from hideFloatingAd, the next ad shows again even
            // if the user closed the previous one.
            setVisibility(VISIBLE);
        }
        // 显示的情况下，只会更新数据
        if (getVisibility() != GONE) {
            // A view the user closed stays GONE and only takes the new data, while an INVISIBLE or
            // visible one is shown; closing the X and then receiving a different ad keeps it
            // hidden but stores that ad.
            setVisibility(VISIBLE);
        }
        this.mAdModel = model;
    }

    public void hideFloatingAd() {
        setFloatingAd(null, false, true);
    }

    public void setData(JSONObject data){
        // A null payload changes nothing, and a payload without Market or AdvertisementInfo also
        // returns without hiding the current ad.
        if (data == null) {
            return;
        }
        JSONObject config = null;
        boolean enableFloating = false;
        boolean enableAdFloating = false;
        boolean enableAdBtn = true;
        JSONArray advertisementInfo = null;

        try {
            config = data.getJSONObject("Market");

            // 取出数据
            advertisementInfo = config.getJSONArray("AdvertisementInfo");
            // Each flag is on only for exactly 1; IsPageUpperAdvertisementCloseEnable equal to 1
            // makes enableAdBtn false and so hides the X button.
            enableFloating = config.optInt("IsPageUpperAdvertisementEnable") == 1;
            enableAdFloating = config.optInt("IsPageUpperAdFloatingEnable") == 1;
            enableAdBtn = config.optInt("IsPageUpperAdvertisementCloseEnable") != 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (config == null || advertisementInfo == null) {
            return;
        }

        if (!enableFloating) {  // 广告位是否启用
            hideFloatingAd();
            return;
        }

        // 从广告列表中拿到
        for(int i = 0; i < advertisementInfo.length(); i++) {
            try {
                JSONObject model = advertisementInfo.getJSONObject(i);
                // Only the first entry with AdvertisementType 2 and PageAdvertisementType 3 is
                // used; an entry lacking AdvertisementRedirectUrl throws from getString and is
                // skipped.
                if (model.optInt("AdvertisementType") == 2 && model.optInt("PageAdvertisementType") == 3) {
                    SingleAdModel adModel = new SingleAdModel(
                            model.optLong("Id"),
                            model.optInt("PageAdvertisementType"),
                            model.optString("AdvertisementContent"),
                            model.getString("AdvertisementRedirectUrl"));
                    setFloatingAd(adModel, enableAdFloating, enableAdBtn);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 如果没有广告,关闭广告位
        hideFloatingAd();
    }

    public void setListener(FloatingAdViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lang, int languageIdx, Properties locale) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach, so setListener must be called again after the view is reattached.
        this.listener = null;

    }
}
