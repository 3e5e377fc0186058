/*
 * Builds ad pages for a ViewPager from a JSON ad array, keeping only entries whose
 * PageAdvertisementType is 2. Each kept entry becomes a SingleAdModel bound to an inflated
 * portrait or landscape image layout. The adapter reuses those views across a very large page
 * count so that the pager can loop. Call setEventBus before initAdView so the models receive the
 * bus, and call initAdView before the pager asks for pages. updateAds rebuilds everything, but
 * only when an ad's content or redirect URL differs from the current set.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuImageViewAdBindingImpl;
import com.bytedance.live.sdk.databinding.TvuPortraitImageViewAdBindingImpl;
import com.bytedance.live.sdk.player.model.SingleAdModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告适配器
 */
public class AdsPagerAdapter extends PagerAdapter {

    /**
     * Filled in step with mAdViews, so both lists always have the same length and order.
     */
    private final List<SingleAdModel> mSingleAdModels = new ArrayList<>();
    private final List<View> mAdViews = new ArrayList<>();
    private Context mContext;
    private JSONArray mAdArray;
    private JSONArray mOriginAdArray;
    private EventBus mEventBus;
    /**
     * True when more than one filtered ad exists; it is computed from the filtered array, not from
     * the expanded view list.
     */
    private boolean mScrollable;
    private boolean mIsPortrait;

    /**
     * The array is filtered before it is counted, so three ads of which only one is type 2 give
     * mScrollable false. The event bus is not set here.
     */
    public AdsPagerAdapter(Context context, JSONArray adArray, boolean isPortrait) {
        this.mAdArray = filterAdType2(adArray);
        this.mScrollable = mAdArray.length() > 1;
        this.mContext = context;
        this.mOriginAdArray = adArray;
        this.mIsPortrait = isPortrait;
    }

    /**
     * Builds one model and one view per filtered ad, using opt getters that yield 0 or an empty
     * string for absent keys. The lists are not cleared here, so a second call appends a second
     * set of pages.
     */
    public void initAdView() {
        for (int i = 0; i < mAdArray.length(); ++i) {
            JSONObject adInfo = mAdArray.optJSONObject(i);

            SingleAdModel singleAdModel = new SingleAdModel(
                    adInfo.optLong("Id"),
                    adInfo.optInt("PageAdvertisementType"),
                    adInfo.optString("AdvertisementContent"),
                    adInfo.optString("AdvertisementRedirectUrl"));

            singleAdModel.setEventBus(mEventBus);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewDataBinding binding = inflateImagePageView(inflater, singleAdModel);
            mAdViews.add(binding.getRoot());
            mSingleAdModels.add(singleAdModel);
        }

        // 两条广告时复制一份，保证循环滚动有足够的页面
        if (mSingleAdModels.size() == 2) {
            // With only two views, pages 4 and 6 would both map to index 0, so one View would be
            // needed in two places at once. Appending two more entries gives four in the order A,
            // B, A, B, which avoids that.
            SingleAdModel singleAdModel = mSingleAdModels.get(0);

            SingleAdModel copy1 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy1.setEventBus(mEventBus);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewDataBinding binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy1);
            mAdViews.add(binding.getRoot());

            singleAdModel = mSingleAdModels.get(1);

            SingleAdModel copy2 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy2.setEventBus(mEventBus);
            binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy2);
            mAdViews.add(binding.getRoot());
        }
    }

    /**
     * Returns false and leaves the pages untouched when the filtered array matches the current
     * one. Otherwise it detaches the pager's children, clears both lists, rebuilds them, and
     * returns true.
     */
    public boolean updateAds(final ViewPager viewPager, JSONArray adArray) {
        JSONArray finalAdArray = filterAdType2(adArray);
        if (!isAdArrayChanged(finalAdArray)) {
            return false;
        }
        this.mAdArray = finalAdArray;
        viewPager.removeAllViews();
        mAdViews.clear();
        mSingleAdModels.clear();
        this.mScrollable = finalAdArray.length() > 1;
        for (int i = 0; i < finalAdArray.length(); ++i) {
            JSONObject adInfo = finalAdArray.optJSONObject(i);

            SingleAdModel singleAdModel = new SingleAdModel(
                    adInfo.optLong("Id"),
                    adInfo.optInt("PageAdvertisementType"),
                    adInfo.optString("AdvertisementContent"),
                    adInfo.optString("AdvertisementRedirectUrl"));

            singleAdModel.setEventBus(mEventBus);
            LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
            ViewDataBinding binding = inflateImagePageView(inflater, singleAdModel);
            mAdViews.add(binding.getRoot());
            mSingleAdModels.add(singleAdModel);
        }

        // A single ad is expanded to three entries, all made from the same model, so getCount
        // returns the large value and that one ad loops. mScrollable still stays false here.
        if (mSingleAdModels.size() == 1) {
            SingleAdModel singleAdModel = mSingleAdModels.get(0);

            SingleAdModel copy1 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy1.setEventBus(mEventBus);

            LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
            ViewDataBinding binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy1);
            mAdViews.add(binding.getRoot());

            SingleAdModel copy2 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy2.setEventBus(mEventBus);
            binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy2);
            mAdViews.add(binding.getRoot());
        } else if (mSingleAdModels.size() == 2) {
            SingleAdModel singleAdModel = mSingleAdModels.get(0);

            SingleAdModel copy1 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy1.setEventBus(mEventBus);
            LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
            ViewDataBinding binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy1);
            mAdViews.add(binding.getRoot());

            singleAdModel = mSingleAdModels.get(1);

            SingleAdModel copy2 = new SingleAdModel(
                    singleAdModel.getAdId(),
                    singleAdModel.getPageAdType(),
                    singleAdModel.getImage(),
                    singleAdModel.getUrl());

            copy2.setEventBus(mEventBus);
            binding = inflateImagePageView(inflater, singleAdModel);

            mSingleAdModels.add(copy2);
            mAdViews.add(binding.getRoot());
        }

        return true;
    }

    /**
     * The layout follows mIsPortrait. The binding is inflated with no parent and attachToRoot
     * false, so instantiateItem can later add the root to the pager's container.
     */
    private ViewDataBinding inflateImagePageView(LayoutInflater inflater, SingleAdModel singleAdModel) {
        ViewDataBinding binding;

        if (mIsPortrait) {
            TvuPortraitImageViewAdBindingImpl tvuImageViewAdBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.tvu_portrait_image_view_ad,
                    null,
                    false);

            tvuImageViewAdBinding.setSingleAdModel(singleAdModel);
            binding = tvuImageViewAdBinding;
        } else {
            TvuImageViewAdBindingImpl tvuImageViewAdBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.tvu_image_view_ad,
                    null,
                    false);

            tvuImageViewAdBinding.setSingleAdModel(singleAdModel);
            binding = tvuImageViewAdBinding;
        }
        return binding;
    }

    /**
     * Compares ads by position, on content and redirect URL only. A reordered list therefore
     * counts as a change, while a new Id or type with the same content and URL does not. The
     * comparison is against mAdArray, which is already filtered.
     */
    private boolean isAdArrayChanged(JSONArray adArray) {
        if (adArray.length() != mAdArray.length()) {
            return true;
        }
        for (int i = 0; i < adArray.length(); ++i) {
            JSONObject targetAd = adArray.optJSONObject(i);
            JSONObject currentAd = mAdArray.optJSONObject(i);
            if (!currentAd.optString("AdvertisementContent").equals(targetAd.optString("AdvertisementContent")) ||
                    !currentAd.optString("AdvertisementRedirectUrl").equals(targetAd.optString("AdvertisementRedirectUrl"))) {
                return true;
            }
        }
        return false;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public int getCount() {
        // Zero or one view gives zero or one page. Since updateAds turns a single ad into three
        // views, a count of one is reached only through initAdView.
        if (mAdViews.size() < 2) {
            return mAdViews.size();
        }
        // 多条广告时返回极大值以实现无限循环滚动
        return 20000000;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position is reduced modulo the list size, so with four views position 10000001 shows
        // index 1. A view still attached elsewhere is detached first, because a View can have only
        // one parent.
        View adView = mAdViews.get(position % mAdViews.size());
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        return adView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Views held in mAdViews stay in the container and are detached only when instantiateItem
        // reuses them. Only objects outside the list are removed here.
        if (!this.mAdViews.contains((View) object)) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page when the data set
        // changes, which the views rebuilt by updateAds rely on.
        return POSITION_NONE;
    }

    /**
     * 筛选出 PageAdvertisementType 为 2 的广告
     *
     * @param jsonArray 所有广告
     * @return 类型为 2 的广告
     */
    public JSONArray filterAdType2(JSONArray jsonArray) {
        // Keeps the original order, so entries with types [1, 2, 2] yield the second and third
        // entries.
        JSONArray finalArray = new JSONArray();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject adInfo = jsonArray.optJSONObject(i);
            if (adInfo.optInt("PageAdvertisementType") == 2) {
                finalArray.put(adInfo);
            }
        }
        return finalArray;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    /**
     * The bus is handed to each model as it is built, so setting it later does not reach models
     * that already exist.
     */
    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    /**
     * Only affects views built later by initAdView; updateAds takes its inflater from the pager's
     * context instead.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
