package com.bytedance.live.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.live.common.interfaces.Consumer;
import com.bytedance.live.common.utils.StringUtils;

import java.security.MessageDigest;

public class UIUtil {
    private static float sScale = 1f;

    /** Keeps the activity's density: dip2px/sp2px of later views use it. */
    public static void initScale(Activity activity) {
        sScale = activity.getResources().getDisplayMetrics().density;
    }

    public static float dip2px(Context context, float dp) {
        return dp * (context != null ? context.getResources().getDisplayMetrics().density : sScale);
    }

    public static float sp2px(Context context, float sp) {
        return sp * (context != null ? context.getResources().getDisplayMetrics().scaledDensity : sScale);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getRealScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void removeViewFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** True when the text view's last laid-out line is cut with an ellipsis. */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) return false;
        int lines = layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0, null, null, null);
    }

    public static void loadImage(ImageView imageView, String url, int defaultRes) {
        loadImage(imageView, url, defaultRes, null, null, null);
    }

    public static void loadImage(ImageView imageView, String url, Drawable defaultDrawable) {
        loadImage(imageView, url, 0, defaultDrawable, null, null);
    }

    public static void loadImage(ImageView imageView, String url, Transformation<Bitmap> transformation) {
        loadImage(imageView, url, 0, null, transformation, null);
    }

    /**
     * Loads the url into the view; the default (resource or drawable) shows while loading and on
     * failure. sizeConsumer hears the loaded image's (width, height).
     */
    public static void loadImage(ImageView imageView, String url, int defaultRes, Drawable defaultDrawable,
                                 Transformation<Bitmap> transformation, Consumer<Pair<Integer, Integer>> sizeConsumer) {
        if (imageView == null) return;
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(StringUtils.isEmpty(url) ? null : url);
        if (defaultDrawable != null) {
            builder = builder.placeholder(defaultDrawable).error(defaultDrawable);
        } else if (defaultRes != 0) {
            builder = builder.placeholder(defaultRes).error(defaultRes);
        }
        if (transformation != null) {
            builder = builder.transform(transformation);
        }
        if (sizeConsumer != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    sizeConsumer.accept(new Pair<>(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
                    return false;
                }
            });
        }
        builder.into(imageView);
    }

    /** Blurs the loaded bitmap (a box blur on a scaled-down copy), for backgrounds. */
    public static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.bytedance.live.sdk.util.UIUtil.BlurTransformation";
        private static final int SAMPLING = 4;
        private int mRadius = 10;

        public BlurTransformation(Context context) {
        }

        /** Blur radius in pixels of the scaled-down copy. */
        public void setRadius(int radius) {
            mRadius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / SAMPLING);
            int h = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pix = new int[w * h];
            small.getPixels(pix, 0, w, 0, 0, w, h);
            boxBlur(pix, w, h, true, mRadius);
            boxBlur(pix, w, h, false, mRadius);
            small.setPixels(pix, 0, w, 0, 0, w, h);
            return small;
        }

        private static void boxBlur(int[] pix, int w, int h, boolean horizontal, int radius) {
            int[] out = new int[pix.length];
            int outer = horizontal ? h : w, inner = horizontal ? w : h;
            for (int o = 0; o < outer; o++) {
                for (int i = 0; i < inner; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - radius); k <= Math.min(inner - 1, i + radius); k++) {
                        int c = pix[horizontal ? o * w + k : k * w + o];
                        a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                    out[horizontal ? o * w + i : i * w + o] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            System.arraycopy(out, 0, pix, 0, pix.length);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + mRadius).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius;
        }

        @Override
        public int hashCode() {
            return (ID + mRadius).hashCode();
        }
    }
}
