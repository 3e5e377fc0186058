/*
 * Builds a DJDevicesHelper and drives the connection dialog from its djConnectLiveData. A value of
 * true shows the tip dialog, and false dismisses the connected dialog if one exists.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.DJDevicesHelper
import androidx.lifecycle.Observer

internal class DJDevicesHelperFactory(private val activity: CameraCVActivity) : () -> DJDevicesHelper {
    override operator fun invoke(): DJDevicesHelper {
        return DJDevicesHelper(activity).apply {
            djConnectLiveData.observe(activity, Observer<Boolean> { aBoolean ->
                if (aBoolean!!) {
                    activity.showDJTipDialog()
                } else {
                    activity.djConnectedDialog?.dismiss()
                }
            })
        }
    }
}
