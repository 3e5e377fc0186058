package com.garmedex.aivideo.view.photoview.core.photoview;

/**
 * Interface definition for a callback to be invoked when the attached ImageView is dragged
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Matrix displaying the Drawable has been change as the result of a drag.
     * @param dx The change in the x position of the drag
     * @param dy The change in the y position of the drag
     */
    void onDrag(float dx, float dy);
}
