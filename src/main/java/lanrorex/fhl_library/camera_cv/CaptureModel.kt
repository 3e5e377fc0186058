package lanrorex.fhl_library.camera_cv

/**
 * Chooses whether a capture takes a still picture or records video.
 */
internal enum class CaptureModel {
    CAPTURE_MODEL_PIC,  //拍照
    CAPTURE_MODEL_VIDEO, //拍摄
}
