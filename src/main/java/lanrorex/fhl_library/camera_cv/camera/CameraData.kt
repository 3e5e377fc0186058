/*
 * Capability record for one camera. Only cameraId takes part in equals, hashCode and toString; the
 * other fields are filled in after construction.
 */
package lanrorex.fhl_library.camera_cv.camera

import android.util.Range
import android.util.Rational
import android.util.Size

data class CameraData(
    val cameraId: String
) {
    var maxSize: Size? = null// 最大尺寸
    var rational: Rational? = null
    var maxZoom: Float = 0F
    var isSupportWideAngle: Boolean = false
    var sensorRange: Range<Int>? = null
    var flashAvailable: Boolean? = false
}
