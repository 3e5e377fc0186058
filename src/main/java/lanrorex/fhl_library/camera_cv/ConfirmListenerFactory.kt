/*
 * Provides the confirm action for CVConfirmDialogFragment: confirming opens whatever activity
 * handles the Intent action held in skipSystemAction.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.dialog.CVConfirmDialogFragment
import android.content.Intent
import android.text.TextUtils

internal class ConfirmListenerFactory(private val activity: CameraCVActivity) : () -> CVConfirmDialogFragment.OnConfirmListener {
    override operator fun invoke(): CVConfirmDialogFragment.OnConfirmListener {
        return object : CVConfirmDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                // TextUtils.isEmpty treats both null and an empty value as empty, so confirming
                // with no action set does nothing.
                if (!TextUtils.isEmpty(activity.skipSystemAction)) {
                    activity.startActivity(Intent(activity.skipSystemAction))
                }
            }
        }
    }

}
