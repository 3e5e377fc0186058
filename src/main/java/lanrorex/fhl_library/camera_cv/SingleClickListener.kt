package lanrorex.fhl_library.camera_cv

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks arriving within interval ms of the last one taken.
 */
abstract class SingleClickListener(private val interval: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onSingleClick(view)
        }
    }

    abstract fun onSingleClick(view: View)
}
