package lanrorex.fhl_library.camera_cv

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * A view of the activity's content, looked up on first use (after setContentView) and kept.
 */
internal fun <T : View> Activity.bind(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
