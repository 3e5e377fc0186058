package com.garmedex.aivideo.view.photoview.core.photoview;

import android.widget.ImageView;

/**
 * Callback when the photo is tapped with a single tap.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
     * @param view imageView
     * @param x  The X position of the tap, as a ratio of the image width across
     * @param y  The Y position of the tap, as a ratio of the image height down
     */
    void onPhotoTap(ImageView view, float x, float y);
}
