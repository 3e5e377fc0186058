package lanrorex.fhl_library.camera_cv.model

import com.bytedance.labcv.effectsdk.BytedEffectConstants

/**
 * A camera frame handed to the effect step: its texture, size and the sensor's rotation.
 */
class ProcessInput {
    var texture: Int = 0
    var width: Int = 0
    var height: Int = 0
    var sensorRotation: BytedEffectConstants.Rotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0
}
