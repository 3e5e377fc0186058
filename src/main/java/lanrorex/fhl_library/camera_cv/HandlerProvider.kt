/*
 * Returns a new Handler bound to the main looper on each call.
 */
package lanrorex.fhl_library.camera_cv

import android.os.Handler
import android.os.Looper

internal object HandlerProvider : () -> Handler {
    override fun invoke()= Handler(Looper.getMainLooper())
}
