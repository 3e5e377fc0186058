/*
 * Package-private callbacks for drag deltas, fling start point and velocity, and scaling about a
 * focus point.
 */
package com.garmedex.aivideo.view.photoview.core.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
