/*
 * Supplies the pages of a ViewPager that shows one image per URL. For each position it builds a
 * fit-centered ImageView and adds it to the container, and it removes that view when the pager
 * discards the page. A tap posts a dismiss message on the event bus given through setEventBus, so
 * that bus must be set before the user taps a page. A long press opens a one-item dialog. Choosing
 * the item requests storage write permission and, once granted, saves the shown bitmap as a JPEG
 * to the album and shows a localized toast.
 */
package com.bytedance.live.sdk.player.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.common.utils.AppContextUtil;
import com.bytedance.live.common.utils.ImageUtils;
import com.bytedance.live.common.utils.PermissionUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.ToastUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageViewerPagerAdapter extends PagerAdapter {

    /**
     * Labels are picked by indexing with LanguageManager.mCurrentLanguage.value, so each array
     * needs one entry for every language value.
     */
    private final String[] save_picture = new String[]{"保存图片", "Save picture", "写真を保存", "保存圖片"};
    static final String[] save_album_picture_success = new String[]{"图片已保存至相册", "The picture has been saved to the album", "写真をアルバムに保存しました", "圖片已保存至相冊"};

    private final List<String> mImageUrlList;
    private AlertDialog.Builder builder;
    private EventBus mEventBus;

    public ImageViewerPagerAdapter(List<String> imageUrlList) {
        mImageUrlList = imageUrlList;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        onClickEvent(imageView);
        UIUtil.loadImage(imageView, mImageUrlList.get(position));
        container.addView(imageView);

        // Read after addView because the container assigns default layout params to a view added
        // without any, so this is not null here.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private void onClickEvent(ImageView imageView) {
        imageView.setOnClickListener(v -> mEventBus.post(new MessageWrapper(MessageWrapper.Code.DISMISS_IMAGE_VIEWER, null)));

        imageView.setLongClickable(true);
        imageView.setOnLongClickListener((View view) -> {
            // The label is read on each long press, so a language change made after the page was
            // built still shows in the dialog.
            String[] items = {save_picture[LanguageManager.mCurrentLanguage.value]};
            // One builder is kept per adapter and shared by all pages; setItems replaces the
            // previous item list and listener on every long press.
            if (null == builder) {
                builder = new AlertDialog.Builder(view.getContext(), R.style.TvuAlertDialog);
            }

            // The list has a single item at index 0, so which is not checked.
            builder.setItems(items, (DialogInterface dialogInterface, int which) ->

                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        File file = ImageUtils.save2Album(((BitmapDrawable)imageView.getDrawable()).getBitmap(), Bitmap.CompressFormat.JPEG);
                                        // A null file means nothing was saved, and no toast is
                                        // shown; a denial likewise does nothing.
                                        if (file != null) {
                                            ToastUtil.displayToast(AppContextUtil.getAppContext(), save_album_picture_success[LanguageManager.mCurrentLanguage.value]);
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                }).request()

            );

            builder.show();
            // Returning true consumes the long press, so the click listener does not also fire and
            // dismiss the viewer.
            return true;
        });
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mImageUrlList == null ? 0 : mImageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison
        // matches a key to its view.
        return view == object;
    }

    /**
     * Removes the same view instantiateItem added, because the key object is that view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
