/*
 * Supplies a new AudioDetectHelper on each call, serving as a zero-argument factory function with
 * no state of its own.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.record.AudioDetectHelper

internal object AudioDetectHelperFactory : () -> AudioDetectHelper {
    override operator fun invoke(): AudioDetectHelper {
        return AudioDetectHelper()
    }

}
