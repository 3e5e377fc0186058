/*
 * Turns a processed preview frame into a saved PNG once a capture has been requested.
 * onCaptureStarted arms hasCaptureStarted, and the next handlePicture call with a non-null output
 * consumes that flag. That call reads the texture into a bitmap through the effect library's
 * ImageUtil and writes it under the app files directory. It then posts the file path, or an empty
 * string if saving fails, to takePictureLiveData. isCapturing is cleared at the end of every
 * handlePicture call, whether or not a picture was taken.
 */
package lanrorex.fhl_library.camera_cv.camera

import lanrorex.fhl_library.camera_cv.model.ProcessOutput
import lanrorex.fhl_library.camera_cv.util.CVLogUtils
import lanrorex.fhl_library.camera_cv.util.FileUtils

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bytedance.labcv.core.util.ImageUtil
import com.bytedance.labcv.effectsdk.BytedEffectConstants

import java.io.File

/**
 * 拍照管理类
 */
class CapturePhotoManager : ICaptureListener {

    companion object {
        private const val LOG_TAG = "CapturePhotoManager"

        private const val FHL_CAPTURE_PATH = "fhl_capture_photo"
    }

    /**
     * 是否正在拍照
     */
    @Volatile
    var isCapturing = false

    /**
     * 拍照已经开始
     */
    var hasCaptureStarted: Boolean = false

    /**
     * 拍照
     */
    val takePictureLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * 开始拍照
     */
    override fun onCaptureStarted() {
        hasCaptureStarted = true
    }

    /**
     * 拍照结束
     */
    override fun onCaptureEnd(isSuccess: Boolean) {
        if (!isSuccess) {
            CVLogUtils.E(LOG_TAG, "拍照失败")
        }


    }

    /**
     * 处理拍照
     */
    fun handlePicture(
        context: Context,
        processOutput: ProcessOutput?,
        imageUtil: ImageUtil,
        mvpMatrix: FloatArray,
        videoWidth: Int,
        videoHeight: Int
    ) {
        processOutput?.takeIf { hasCaptureStarted }?.let {
            // Cleared before conversion so that one start saves at most one frame, even when
            // conversion or saving fails.
            hasCaptureStarted = false

            val textureToBitmap = imageUtil.transferTextureToBitmap(
                it.texture,
                mvpMatrix,
                BytedEffectConstants.TextureFormat.Texure2D,
                videoWidth,
                videoHeight
            )

            textureToBitmap?.let { cameraBitmap ->
                val imageName = System.currentTimeMillis().toString() + ".png"
                // Resolves to, for example, filesDir/fhl_capture_photo/<current millis>.png.
                val file = File(context.applicationContext.filesDir, "$FHL_CAPTURE_PATH/$imageName")

                val isSuccess = FileUtils.saveBitmapToFile(cameraBitmap, file.absolutePath)
                if (isSuccess) {
                    takePictureLiveData.postValue(file.absolutePath)
                } else {
                    // An empty path tells observers that saving failed. A null bitmap posts
                    // nothing and is only logged.
                    takePictureLiveData.postValue("")
                    CVLogUtils.E(LOG_TAG, "拍照保存失败")
                }

            } ?: run {
                CVLogUtils.E(LOG_TAG, "transferTextureToBitmap为空")
            }

        }
        isCapturing = false
    }

}
