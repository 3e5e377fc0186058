/*
 * Full-screen black pager that shows a list of image URLs one per page, with a "current/total"
 * label on top. The list comes from the constructor or the setter. watch builds a fresh adapter
 * from that list, jumps to the start page and attaches the label, and page selections keep the
 * label in step through the IndexUI helper. cancel clears the list, the adapter and the label,
 * then hides the view.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.player.adapter.ImageViewerPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageViewer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final String TAG = ImageViewer.class.getSimpleName();
    private List<String> mImageUrlList;
    /**
     * Handed to each adapter that watch creates, so it must be set before watch for that adapter
     * to receive it.
     */
    private EventBus mEventBus;

    private ViewPager mViewPager;
    private ImageViewerPagerAdapter mPagerAdapter;
    private IndexUI mIndexUI;

    public ImageViewer(Context context) {
        super(context);
        initView(context);
    }

    public ImageViewer(Context context, List<String> imageUrlList) {
        super(context);
        mImageUrlList = imageUrlList;
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams layoutParams
                = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // Used only as a helper: handleIndexUI attaches its inner text label to this layout, not
        // the IndexUI view itself.
        mIndexUI = new IndexUI(context);

        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setClickable(false);

        FrameLayout.LayoutParams viewPagerLayoutParams
                = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPagerLayoutParams.gravity = Gravity.CENTER;
        addView(mViewPager, viewPagerLayoutParams);
    }

    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.mImageUrlList = imageUrlList;
    }

    /**
     * The adapter is attached before setCurrentItem so the pager knows the page count when it
     * jumps, and the label uses that same count as its total.
     */
    public void watch(int startPosition) {
        setVisibility(VISIBLE);
        mPagerAdapter = new ImageViewerPagerAdapter(mImageUrlList);
        mPagerAdapter.setEventBus(mEventBus);
        mViewPager.setAdapter(mPagerAdapter);
        // 设置起始位置
        mViewPager.setCurrentItem(startPosition);
        // 处理角标 UI
        mIndexUI.handleIndexUI(this, startPosition, mPagerAdapter.getCount());
    }

    public void cancel() {
        reset();
        setVisibility(GONE);
    }

    /**
     * Because the list is cleared here, a later watch hands the adapter a null list unless
     * setImageUrlList is called again first.
     */
    private void reset() {
        mPagerAdapter = null;
        mImageUrlList = null;
        mIndexUI.reset();
    }

    public void setEventBus(EventBus bus) {
        mEventBus = bus;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mIndexUI.updateIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
