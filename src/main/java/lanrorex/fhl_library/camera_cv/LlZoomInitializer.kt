/*
 * Looks up the ll_zoom layout and forwards each touch on it to dragZoomGesture. The listener
 * returns true, so the layout consumes every event, and the layout is then returned.
 */
package lanrorex.fhl_library.camera_cv

import android.widget.LinearLayout

class LlZoomInitializer(private val activity: CameraCVActivity) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        val ll_zoom = activity.findViewById<LinearLayout>(R.id.ll_zoom)
        ll_zoom.setOnTouchListener { v, event ->
            activity.dragZoomGesture.onTouchEvent(v, event)
            true
        }
        return ll_zoom
    }

}
