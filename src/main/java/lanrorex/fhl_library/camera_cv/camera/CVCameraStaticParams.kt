/*
 * Holds the last zoom and exposure for the whole process. They are reset to 1 and 0 whenever the
 * module id changes, so a new module starts from defaults and the same module gets its earlier
 * values back.
 */
package lanrorex.fhl_library.camera_cv.camera

import android.text.TextUtils

object CVCameraStaticParams {

    private var previousZoom: Float = 1F //上次的放大
    private var previousExposure: Float = 0f  //上次的曝光

    private var previousModuleId: String? = null  //上次ModuleId

    @JvmStatic
    fun saveZoom(zoom: Float) {
        previousZoom = zoom
    }


    @JvmStatic
    fun saveExposure(exposure: Float) {
        previousExposure = exposure

    }


    @JvmStatic
    fun getZoom(): Float = previousZoom

    @JvmStatic
    fun getExposure(): Float = previousExposure


    @JvmStatic
    fun saveModuleId(moduleId: String?) {
        // Also resets when no id was stored yet, so the first call always restores the defaults.
        if (TextUtils.isEmpty(previousModuleId) || previousModuleId != moduleId) {
            resetParams()
        }
        previousModuleId = moduleId
    }

    /**
     * 重置属性
     */
    @JvmStatic
    fun resetParams() {
        previousZoom = 1f
        previousExposure = 0f
    }

}
