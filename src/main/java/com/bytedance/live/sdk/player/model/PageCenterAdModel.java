/*
 * Drives a rotating ad carousel in a ViewPager from the Menus.Market section of the room config.
 * setAdsPagerAdapter(JSONObject) builds the first adapter and starts rotation. updateAds later
 * refreshes or creates the adapter and toggles the enabled flag. A self-reposting Runnable on a
 * Handler advances one page per interval, and the enabled flag is its switch, since each tick
 * reposts only while the flag is true. Drag state pauses the automatic advance, manualNextItem
 * restarts the timer, and cancelScrollRunnable stops the loop.
 */
package com.bytedance.live.sdk.player.model;

import android.os.Handler;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.AdsPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面中部广告内容
 */
public class PageCenterAdModel extends BaseObservable implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;
    /**
     * 页面中部广告是否可用，默认不可用
     */
    @Bindable
    private boolean mPageAdvertisementEnable;
    /**
     * 页面中部广告是否可悬浮
     */
    private boolean mPageAdFloatingEnable;
    /**
     * 是否竖屏
     */
    private boolean mIsPortrait;

    private EventBus mEventBus;

    /**
     * 广告轮播间隔
     */
    private final int mAdRotateInterval;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this model.
     */
    private final Handler mHandler;

    private final Runnable mRunnable;

    /**
     * True while the pager is dragging or settling; the timer keeps ticking but skips the page
     * change.
     */
    private boolean mIsDragging;
    private AdsPagerAdapter mAdsPagerAdapter;

    /**
     * Read lazily from the ViewPager by the first tick or manual step, then reused; a later
     * setAdapter does not refresh it.
     */
    private AdsPagerAdapter mRunnableAdsPagerAdapter;

    public PageCenterAdModel(ViewPager viewPager) {
        int interval = CustomSettings.Holder.mSettings.getCenterAdRotationInterval();
        // Intervals of 2000 ms or less fall back to 3000 ms: 1500 gives 3000, 2000 gives 3000,
        // 2500 stays 2500.
        mAdRotateInterval = interval > 2000 ? interval : 3000;
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the flag is false this tick neither moves nor reposts, so the loop ends by
                // itself.
                if (mPageAdvertisementEnable) {
                    if (mRunnableAdsPagerAdapter == null) {
                        mRunnableAdsPagerAdapter = (AdsPagerAdapter) mViewPager.getAdapter();
                    }
                    if (mRunnableAdsPagerAdapter.isScrollable() && !mIsDragging) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    // Reposting happens even when the page did not move, so rotation resumes once
                    // dragging stops or isScrollable() turns true.
                    mHandler.postDelayed(this, mAdRotateInterval);
                }
            }
        };
        mViewPager = viewPager;
    }

    public void setAdsPagerAdapter(JSONObject mData) {
        // Expects both the Menus and Market objects in the data; optJSONObject yields null for a
        // missing key.
        JSONObject jo = mData.optJSONObject("Menus").optJSONObject("Market");
        if (1 == jo.optInt("IsPageAdvertisementEnable")) {
            mPageAdvertisementEnable = true;
            mPageAdFloatingEnable = (1 == jo.optInt("IsPageAdFloatingEnable"));
            JSONArray jsonArray = jo.optJSONArray("AdvertisementInfo");
            // The portrait flag and event bus are read here, so setIsPortrait and setEventBus must
            // be called before this method to reach the adapter.
            mAdsPagerAdapter = new AdsPagerAdapter(mViewPager.getContext(), jsonArray, mIsPortrait);
            mAdsPagerAdapter.setEventBus(mEventBus);
            mAdsPagerAdapter.initAdView();
            mViewPager.setAdapter(mAdsPagerAdapter);
            int length = jsonArray.length();
            if (length > 1) {
                // With more than one ad the pager starts at length * 100, a multiple of the ad
                // count: 3 ads start at item 300. A single ad stays at item 0.
                mViewPager.setCurrentItem(length * 100);
            }
            mHandler.postDelayed(mRunnable, mAdRotateInterval);
        } else {
            mPageAdvertisementEnable = false;
        }
    }

    public void updateAds(JSONObject mData) {
        JSONObject jo = mData.optJSONObject("Menus").optJSONObject("Market");
        if (1 == jo.optInt("IsPageAdvertisementEnable")) {
            mPageAdFloatingEnable = (1 == jo.optInt("IsPageAdFloatingEnable"));
            JSONArray jsonArray = jo.optJSONArray("AdvertisementInfo");
            // 先判断 ViewPager adapter 是否为 null
            PagerAdapter adapter = mViewPager.getAdapter();
            // An existing adapter is updated in place and redrawn only when its updateAds reports
            // a change.
            if (adapter != null) {
                // adapter 不为 null，执行更新
                AdsPagerAdapter mAdsPagerAdapter = (AdsPagerAdapter) mViewPager.getAdapter();
                boolean isUpdate = mAdsPagerAdapter.updateAds(mViewPager, jsonArray);
                if (isUpdate) {
                    mAdsPagerAdapter.notifyDataSetChanged();
                }
            } else {
                // adapter 为 null，直接新建 adapter
                AdsPagerAdapter adsPagerAdapter = new AdsPagerAdapter(mViewPager.getContext(), jsonArray, mIsPortrait);
                adsPagerAdapter.setEventBus(mEventBus);
                adsPagerAdapter.initAdView();
                mViewPager.setAdapter(adsPagerAdapter);
            }
            // 之前不可用时，设为可用并开始轮播
            if (!mPageAdvertisementEnable) {
                mPageAdvertisementEnable = true;
                notifyPropertyChanged(BR.pageAdvertisementEnable);
                // Clearing pending callbacks first keeps a single loop; the first tick here waits
                // a fixed 3000 ms, and later ones use mAdRotateInterval.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 3000);
            }
        } else {
            if (mPageAdvertisementEnable) {
                // Only the flag changes here; the pending tick sees it and stops reposting.
                mPageAdvertisementEnable = false;
                notifyPropertyChanged(BR.pageAdvertisementEnable);
            }
        }
    }

    public boolean isPageAdvertisementEnable() {
        return mPageAdvertisementEnable;
    }

    public boolean isPageAdFloatingEnable() {
        return mPageAdFloatingEnable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any non-idle state, dragging or settling, counts as dragging; this takes effect only
        // while the model is registered as the pager's page change listener.
        mIsDragging = (state != ViewPager.SCROLL_STATE_IDLE);
    }

    public void setIsPortrait(boolean is) {
        mIsPortrait = is;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }


    public AdsPagerAdapter getAdsPagerAdapter() {
        return mAdsPagerAdapter;
    }

    public void setAdsPagerAdapter(AdsPagerAdapter adapter) {
        mAdsPagerAdapter = adapter;
    }

    public void manualNextItem() {
        if (mPageAdvertisementEnable) {
            // Dropping the pending tick restarts the full interval after a manual step, so an
            // automatic advance does not follow right after it.
            mHandler.removeCallbacks(mRunnable);
            if (mRunnableAdsPagerAdapter == null) {
                mRunnableAdsPagerAdapter = (AdsPagerAdapter) mViewPager.getAdapter();
            }
            if (mRunnableAdsPagerAdapter.isScrollable()) {
                // Jumps without animation, unlike the timed advance.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
            }
            mHandler.postDelayed(mRunnable, mAdRotateInterval);
        }
    }

    public void cancelScrollRunnable() {
        // Stops the loop even while the flag is still true; the context is cleared only if a tick
        // or manual step has already cached the adapter.
        mHandler.removeCallbacks(mRunnable);
        if (mRunnableAdsPagerAdapter != null) {
            mRunnableAdsPagerAdapter.setContext(null);
        }
    }

}
