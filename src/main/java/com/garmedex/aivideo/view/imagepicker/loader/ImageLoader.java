package com.garmedex.aivideo.view.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * description: Image loader interface to decouple the third party library
 */
public interface ImageLoader extends Serializable {

    /**
     * Loads path into imageView; GlideImageLoader passes width and height to override as the
     * decode size in pixels.
     */
    void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
