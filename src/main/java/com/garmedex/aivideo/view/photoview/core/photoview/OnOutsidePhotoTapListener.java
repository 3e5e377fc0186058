package com.garmedex.aivideo.view.photoview.core.photoview;

import android.widget.ImageView;

/**
 * Callback for when the user tapped outside of the photo
 */
public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     * @param imageView imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
