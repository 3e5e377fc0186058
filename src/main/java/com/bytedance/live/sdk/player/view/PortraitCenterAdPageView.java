/*
 * A CardView overlay that shows a pager of page ads driven by a PageCenterAdModel bound to its
 * inflated layout. On construction it inflates the layout, creates the model around the pager and
 * registers the model as the pager's page-change listener. The exit button hides the view for
 * good. setData builds the pager adapter on the first call and updates the ads afterwards, and
 * visibility follows the model's enable flag. Margins from CustomSettings are applied after the
 * view is attached.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPortraitCenterAdPageBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.PageCenterAdModel;
import com.bytedance.live.sdk.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 页面广告资源，浮层显示在播放器之上
 */
public class PortraitCenterAdPageView extends CardView {

    /**
     * Set once by the exit button and never cleared. After that, setData ignores all data, so the
     * ad stays hidden for the lifetime of the view.
     */
    private boolean mIsClose;
    private PageCenterAdModel mPageCenterAdModel;
    private boolean mIsInit;

    public PortraitCenterAdPageView(Context context) {
        super(context);
        init(context);
    }

    public PortraitCenterAdPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitCenterAdPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        TvuPortraitCenterAdPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.tvu_portrait_center_ad_page, this, true);
        mPageCenterAdModel = new PageCenterAdModel(binding.portraitPageAds);
        mPageCenterAdModel.setIsPortrait(true);
        binding .setPageCenterAdModel(mPageCenterAdModel);
        binding.portraitPageAds.addOnPageChangeListener(mPageCenterAdModel);

        findViewById(R.id.exit_btn).setOnClickListener(view -> {
            mIsClose = true;
            setVisibility(GONE);
        });
    }

    public PageCenterAdModel getPageCenterAdModel() {
        return mPageCenterAdModel;
    }

    public boolean isAdPageFloatingEnable() {
        return mPageCenterAdModel != null && mPageCenterAdModel.isPageAdFloatingEnable();
    }

    public void setEventBus(EventBus eventBus) {
        if (mPageCenterAdModel != null) {
            mPageCenterAdModel.setEventBus(eventBus);
        }
    }

    public void setData(JSONObject jsonObject) {
        if (mIsClose) {
            return;
        }
        // The first call builds the pager adapter from the JSON, and later calls only update the
        // existing ads.
        if (!mIsInit) {
            mPageCenterAdModel.setAdsPagerAdapter(jsonObject);
            mIsInit = true;
        } else {
            mPageCenterAdModel.updateAds(jsonObject);
        }

        setVisibility(mPageCenterAdModel.isPageAdvertisementEnable() ? View.VISIBLE : View.GONE);
    }

    private void configFloatingAdPosition() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int marginLeft;
        int marginTop;
        // A configured value of 0 keeps the margin from the layout. Non-zero values are in dp and
        // are converted to pixels, so a setting of 16 becomes 16dp at the screen's density.
        if (CustomSettings.Holder.mSettings.getPageCenterAdMarginLeft() != 0) {
            marginLeft = CustomSettings.Holder.mSettings.getPageCenterAdMarginLeft();
            params.leftMargin = (int) UIUtil.dip2px(getContext(), marginLeft);
        }
        if (CustomSettings.Holder.mSettings.getPageCenterAdMarginTop() != 0) {
            marginTop = CustomSettings.Holder.mSettings.getPageCenterAdMarginTop();
            params.topMargin = (int) UIUtil.dip2px(getContext(), marginTop);
        }
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so it runs after layout parameters exist. The cast in configFloatingAdPosition
        // requires the parent to supply FrameLayout.LayoutParams.
        post(this::configFloatingAdPosition);
    }
}
