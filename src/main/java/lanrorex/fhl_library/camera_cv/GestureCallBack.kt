/*
 * Turns detected gestures into camera actions on the factory's activity: horizontal swipes switch
 * between picture and video, pinches set the zoom, long presses focus and later lock focus, and
 * taps either close the zoom drag or focus.
 */
package lanrorex.fhl_library.camera_cv

import android.view.MotionEvent
import android.view.View

/**
 * 手势回调
 */
internal class GestureCallBack(private val owner: GestureHelperFactory) : GestureDetectorHelper.GestureCallback {

    override fun onScrollCallback(totalScrollX: Int, totalScrollY: Int) {
        // Only swipes that are mainly horizontal and longer than 100 count, so X=150, Y=40
        // switches to video and X=-50 does nothing.
        if (Math.abs(totalScrollX) > Math.abs(totalScrollY)) {
            if (!owner.activity.cvCameraOptions.isOnlyVideo) {
                if (totalScrollX > 100) {
                    owner.activity.changeToVideoModel(true)
                } else if (totalScrollX < -100) {
                    owner.activity.changeToPicture(true)
                }
            }
        }
    }

    override fun onScaleCallback(scaleFactor: Float) {
        owner.activity.dragZoomView.hideDrag()
        // The zoom is relative to the zoom at touch-down: 1.0 with factor 1.4 gives 1.4, and 1.0
        // with factor 0.3 gives 0.3, which is raised to 0.6.
        owner.activity.currentZoom = owner.activity.actionDownZoom + scaleFactor - 1
        if (owner.activity.currentZoom > 3.0f) {
            owner.activity.currentZoom = 3.0f
        }
        if (owner.activity.currentZoom < 0.6f) {
            owner.activity.currentZoom = 0.6f
        }
        owner.activity.updateZoom(owner.activity.currentZoom)
    }

    override fun onLongPressCallback(event: MotionEvent) {
        owner.activity.cameraFocus(event)
        // The focus lock runs one second after focusing.
        owner.activity.handler.postDelayed(owner.activity.runFocusLock, 1000)
    }

    override fun onSingleTapUpCallback(event: MotionEvent) {
        if (owner.activity.dragZoomView.isShowDrag) {
            owner.activity.dragZoomView.hideDrag()
        } else {
            owner.activity.focusLock.visibility = View.GONE
            owner.activity.cameraFocus(event)
            owner.activity.handler.postDelayed(owner.activity.runFocus, 50)
        }
    }

}
