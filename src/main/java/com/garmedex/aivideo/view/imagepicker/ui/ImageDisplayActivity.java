/*
 * Full-screen viewer that pages through a list of image URL strings with a ViewPager, starting at
 * a given index and showing a current/total counter. The three static launchers put the list under
 * "urls" and the index under "position", and differ only in the launch animation: a shared-element
 * scene transition, none, or a TransformationLayout animation. onCreate installs Material
 * container-transform transitions on the content view, checks the extras and wires up
 * ImagePageAdapter, which inflates one PhotoView per page and loads it with Glide. Tapping a page
 * or the back button closes the viewer with the return transition.
 */
package com.garmedex.aivideo.view.imagepicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.imagepicker.ImagePicker;
import com.garmedex.aivideo.view.imagepicker.util.Utils;
import com.garmedex.aivideo.view.imagepicker.view.ViewPagerFixed;
import com.garmedex.aivideo.view.photoview.core.photoview.PhotoView;
import com.garmedex.common.utils.UiUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.skydoves.transformationlayout.TransformationCompat;
import com.skydoves.transformationlayout.TransformationLayout;

import java.util.ArrayList;

@Deprecated
public class ImageDisplayActivity extends AppCompatActivity {

    private ViewPagerFixed viewpager;

    private TextView mPage;

    private ArrayList<String> urls;

    /**
     * Shares the tapped view under the transition name "image", which onCreate also gives to the
     * content view, so that view animates into the viewer.
     */
    public static void launchFrom(Activity activity, ArrayList<String> images, int index, View view) {
        Intent intent = new Intent(activity, ImageDisplayActivity.class);
        intent.putStringArrayListExtra("urls", images);
        intent.putExtra("position", index);

        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "image");
        Bundle bundle = optionsCompat.toBundle();
        activity.startActivity(intent, bundle);
    }


    /**
     * Starts the viewer with no shared-element animation.
     */
    public static void launchFrom(Context activity, ArrayList<String> images, int index) {
        Intent intent = new Intent(activity, ImageDisplayActivity.class);
        intent.putStringArrayListExtra("urls", images);
        intent.putExtra("position", index);

        activity.startActivity(intent);
    }

    /**
     * Does nothing when the layout's context is not an Activity; otherwise TransformationCompat
     * starts the intent with an animation from transformationLayout.
     */
    public static void startActivity(TransformationLayout transformationLayout, ArrayList<String> images, int index) {
        Context context = transformationLayout.getContext();
        if (context instanceof Activity) {
            final Intent intent = new Intent(context, ImageDisplayActivity.class);
            intent.putStringArrayListExtra("urls", images);
            intent.putExtra("position", index);
            TransformationCompat.startActivity(transformationLayout, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Transition name, shared-element callback and enter/return transitions are all set before
        // super.onCreate so they are in place when the window builds its content.
        findViewById(android.R.id.content).setTransitionName("image");
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        getWindow().setSharedElementEnterTransition(buildContainerTransform (true));
        getWindow().setSharedElementReturnTransition(buildContainerTransform (false));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finishAfterTransition();
        });
        ImmersionBar.with(this)
        .statusBarDarkFont(false).init();

        View backView = findViewById(R.id.iv_back);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        // Pushes the back button down by the status bar height so it sits below the status bar.
        layoutParams.topMargin = UiUtils.getStatusBarHeight(ImageDisplayActivity.this);
        backView.setLayoutParams(layoutParams);

        viewpager = findViewById(R.id.view_pager);
        mPage = findViewById(R.id.tv_page);
        urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        // Closes at once when there is nothing to show or the index is past the end; for example,
        // 3 urls with position 3 finishes.
        if (urls == null || urls.size() == 0 || position >= urls.size()) {
            finish();
            return;
        }
        ImagePageAdapter pageAdapter = new ImagePageAdapter(this, urls);
        viewpager.setAdapter(pageAdapter);
        // position + 1 is added as a number before the string concatenation, so index 2 of 5 shows
        // 3/5.
        mPage.setText(position + 1 + "/" + urls.size());
        // Passing false jumps straight to the page instead of scrolling through the earlier ones.
        viewpager.setCurrentItem(position, false);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPage.setText(position + 1 + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the container transform for the content view with a transparent container, 450 ms
     * duration and fade-through mode, where the outgoing content fades out before the incoming
     * fades in.
     */
    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.addTarget(android.R.id.content);
        transform.setContainerColor(Color.TRANSPARENT);
        transform.setDuration(450L);
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_THROUGH);
        return transform;
    }


    /**
     * Pager adapter whose page views serve as their own keys: instantiateItem returns the added
     * PhotoView, destroyItem removes it, and isViewFromObject compares the two directly.
     */
    class ImagePageAdapter extends PagerAdapter {

        private ArrayList<String> images = new ArrayList<>();

        private ImagePicker imagePicker;

        private Activity mActivity;
        private int screenWidth;
        private int screenHeight;


        public ImagePageAdapter(Activity activity, ArrayList<String> images) {
            mActivity = activity;
            this.images = images;

            DisplayMetrics dm = Utils.getScreenPix(activity);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            imagePicker = ImagePicker.getInstance();
        }

        /**
         * Swaps the list without notifying; callers need notifyDataSetChanged afterwards, which,
         * with POSITION_NONE, rebuilds every page.
         */
        public void setData(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and added to the container below; the cast needs the
            // layout's root to be a PhotoView.
            PhotoView photoView = (PhotoView) LayoutInflater.from(ImageDisplayActivity.this).inflate(R.layout.common_item_image, null);
            photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {

            });
            String url = images.get(position);
            // centerInside scales the image down to fit entirely inside the view, without
            // cropping.
            Glide.with(ImageDisplayActivity.this).load(url).centerInside().into(photoView);
            container.addView(photoView);
            photoView.setOnClickListener(v -> {
                // A tap on the image closes the viewer with the return transition, the same as the
                // back button.
                mActivity.finishAfterTransition();
            });

            return photoView;
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // 重写这个方法，并将返回值指定为POSITION_NONE，解决 viewpager 作用 notifyDataSetChanged()后无法刷新页卡的问题
            return POSITION_NONE;
        }
    }

}
