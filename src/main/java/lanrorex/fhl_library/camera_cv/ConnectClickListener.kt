/*
 * Handles the connect-device tap, doing nothing unless hasStopRecord is true. It checks that
 * Bluetooth is on, then the location provider, then location permission. For the first failing
 * check it shows a confirm dialog whose action opens the matching system settings. When all three
 * pass, the first click shows a guide fragment that leads to the device dialog, and later clicks
 * open that dialog directly.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.util.PropertiesUtil
import android.provider.Settings
import android.view.View
import com.garmedex.smootcore.fragment.AftDeviceGuideFragment
import com.zhiyun.sdk.util.BTUtil

class ConnectClickListener(private val activity: CameraCVActivity) : View.OnClickListener {


    override fun onClick(view: View?) {
        if (!activity.hasStopRecord) {
            return
        }
        if (!BTUtil.isOpened()) {
            activity.showConfirmDialog("此功能需要您打开「蓝牙」", "立即打开", Settings.ACTION_BLUETOOTH_SETTINGS)
        } else if (!BTUtil.isLocationProviderOk(activity.applicationContext)) {
            activity.showConfirmDialog("此功能需要您打开「位置权限」", "立即打开", Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else if (!BTUtil.isLocationPermissionOk(activity.applicationContext)) {
            activity.showConfirmDialog("此功能需要您打开「位置权限」", "立即打开", Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            // The guide is not cancelable, so the device dialog appears through dismissListener.
            // setHasClickDevices sends every later click to the else branch.
            if (PropertiesUtil.isFirstClickDevices(activity)) {
                val aftDeviceGuideFragment = AftDeviceGuideFragment()
                aftDeviceGuideFragment.show(activity.supportFragmentManager, "AftDeviceGuideFragment")
                aftDeviceGuideFragment.isCancelable = false
                aftDeviceGuideFragment.dismissListener = { activity.showDevicesDialog() }
                activity.openConnectAnimator.start()
                PropertiesUtil.setHasClickDevices(activity)
            } else {
                activity.showDevicesDialog()
            }
            // Tracking is skipped in teach mode; the map takes Any? because moduleId and
            // moduleName may be null.
            if (!activity.cvCameraOptions.teach) {
                val map = HashMap<String, Any?>()
                map["caseID"] = activity.cvCameraOptions.moduleId
                map["caseName"] = activity.cvCameraOptions.moduleName
                CVOptions.getInstance(activity).aftTrackLister?.track("czmk_dpmb_zy_connect_click", map)
            }
        }
    }

}
