package lanrorex.fhl_library.camera_cv.model

/**
 * The frame after the effect step: the texture to draw and record, and its size.
 */
class ProcessOutput {
    var texture: Int = 0
    var width: Int = 0
    var height: Int = 0
}
