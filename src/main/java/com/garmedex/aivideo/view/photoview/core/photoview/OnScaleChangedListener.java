package com.garmedex.aivideo.view.photoview.core.photoview;

/**
 * Callback when the scale changes
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX focal x for the scale
     * @param focusY focal y for the scale
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
