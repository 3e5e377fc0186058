package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.StringUtil
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.ExifInterface
import android.opengl.GLSurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.util.OrientationSensor

class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener,CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {

    private var mRotate = 0

    private lateinit var cvCameraOptions: CVCameraOptions

    private var isCancelRecord = false

    var isCvFinish = false

    var takePicturePath: String? = null

    private var captureModel: CaptureModel? = null

    @Volatile
    var hasStopRecord = false

    @Volatile
    private var savePath: String? = null
    @Volatile
    private var mVideoWidth: Int = 0
    @Volatile
    private var mVideoHeight: Int = 0

    // ---------video record start-----
    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null

    @Volatile
    private var startRecordTime: Long = 0

    @Volatile
    private var isVideoRecording = false // 是否正在录制
    private var cameraTypeAnimator: ObjectAnimator? = null

    internal fun capturePhotoOk() {
        isCvFinish = true
        val data = Intent()
        takePicturePath?.let {
            val exifInterface = ExifInterface(it)
            // write the capture rotation into the picture's EXIF orientation
            when (mRotate) {
                90 -> exifInterface.setAttribute("Orientation", "6")
                180 -> exifInterface.setAttribute("Orientation", "3")
                270 -> exifInterface.setAttribute("Orientation", "8")
            }
            // Rewrites the file's metadata in place, so the file at takePicturePath must exist and
            // be writable.
            exifInterface.saveAttributes()
        }
        data.putExtra("path", takePicturePath)
        // Result type 1 marks a photo; jumpActivity sends 2 for a video, with the same "path" and
        // "rotate" keys.
        data.putExtra("capture_result_type", 1)
        data.putExtra("rotate", mRotate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    internal fun changeToVideoModel(isNeedAnimator: Boolean = true) {
        // preparedRecord clears hasStopRecord, so mode switches are ignored while a recording is
        // in progress.
        if (!hasStopRecord) {
            return
        }
        checkDeviceModel()
        captureModel = CaptureModel.CAPTURE_MODEL_VIDEO
        if (cvCameraOptions.isCancelInitDuration) {
            llVideoTips.visibility = View.INVISIBLE
            lot_start_record.visibility = View.VISIBLE
            tvStart.visibility = View.GONE
        } else {
            lot_start_record.visibility = View.GONE
            llVideoTips.visibility = View.VISIBLE
            tvStart.visibility = View.VISIBLE
        }
        imageViewTakePicture.visibility = View.GONE
        tvChangeVideo.isSelected = true
        tvChangePicture.isSelected = false
        tvChangePicture.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvChangeVideo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // Posted so llCameraType has been laid out and its width is known; with a width of 400 the
        // strip shifts to -100 for video.
        llCameraType.post {
            if (isNeedAnimator) {
                cameraTypeAnimator =
                    ObjectAnimator.ofFloat(llCameraType, "translationX", -(llCameraType.width / 4).toFloat())
                cameraTypeAnimator?.setDuration(200)
                cameraTypeAnimator?.start()
            } else {
                llCameraType.translationX = -(llCameraType.width / 4).toFloat()
            }
        }

    }

    internal fun changeToPicture(isNeedAnimator: Boolean = true) {
        if (!hasStopRecord) {
            return
        }
        cardDeviceModel.visibility = View.GONE
        captureModel = CaptureModel.CAPTURE_MODEL_PIC
        llVideoTips.visibility = View.INVISIBLE
        imageViewTakePicture.visibility = View.VISIBLE
        tvStart.visibility = View.GONE
        lot_start_record.visibility = View.GONE
        tvChangeVideo.isSelected = false
        tvChangePicture.isSelected = true
        tvChangeVideo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvChangePicture.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Stops any running switch animation so the new one starts from the current position.
        cameraTypeAnimator?.cancel()

        llCameraType.post {
            if (isNeedAnimator) {
                cameraTypeAnimator =
                    ObjectAnimator.ofFloat(
                        llCameraType,
                        "translationX",
                        llCameraType.translationX,
                        (llCameraType.width / 4).toFloat()
                    )
                cameraTypeAnimator?.setDuration(200)
                cameraTypeAnimator?.start()
            } else {
                // The mirror of video mode: a width of 400 gives +100.
                llCameraType.translationX = (llCameraType.width / 4).toFloat()
            }
        }
    }

    private fun initObserve() {
        mViewModel.recordTime.observe(this) {
            if (it > 0) {
                circularProgressView.setProgress(it.toInt())
                // With a positive max duration, recording stops once the time reaches that limit.
                if (cvCameraOptions.getMaxDuration() > 0) {
                    updateRecordTime(it)
                } else {
                    tvTipsDuration.visibility = View.VISIBLE
                    tvTipsDuration.text =
                        "${StringUtil.getBigDecimalSeconds(it)}s / ${StringUtil.getBigDecimalSeconds(mViewModel.getDuration())}s"
                }
                if (cvCameraOptions.getMaxDuration() > 0) {
                    if (it >= cvCameraOptions.getMaxDuration()) {
                        timeStopRecord()
                        val kv = hashMapOf<String, Any>()
                        CVOptions.getInstance(this@CameraCVActivity).aftTrackLister
                            ?.track("czmk_jjy_ps_click_in10s", kv)
                    }
                } else {
                    // Without a max duration: for example, with getDuration() 3000 and
                    // getMaxDuration() 2000, the complete button appears after 3000, and recording
                    // auto-stops after 5000 unless in teach mode.
                    if (!cvCameraOptions.getTeach() && it > mViewModel.getDuration() + mViewModel.getMaxDuration()) {
                        timeStopRecord()
                    } else if (it > mViewModel.getDuration()) {
                        // preparedRecord disables tvStart, so this block runs only once per
                        // recording.
                        if (!tvStart.isEnabled) {
                            tvStart.isEnabled = true
                            tvStart.visibility = View.VISIBLE
                            tvStart.setImageResource(R.drawable.cv_record_compelete)
                            flRecording.visibility = View.GONE
                        }
                    }
                }
            }
        }
        mViewModel.progressLister = {
            updateBeauty(it)
        }

    }

    internal fun jumpActivity() {
        val intent = Intent()
        // savePath is set in startRecord and stays null if no recording was started.
        intent.putExtra("path", savePath)
        intent.putExtra("rotate", mRotate)
        intent.putExtra("capture_result_type", 2)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    internal fun preparedRecord() {
        showViews(false)
        // Left disabled here so that the recordTime observer can enable it and show the complete
        // icon once.
        tvStart.isEnabled = false
        tvStart.visibility = View.GONE
        flRecording.visibility = View.VISIBLE
        circularProgressView.visibility = View.VISIBLE
        circularProgressView.setProgress(0)
        liVoice.isEnabled = false
        liBeauty.isEnabled = false
        isCancelRecord = false
        // Blocks changeToVideoModel and changeToPicture until the recording stops.
        hasStopRecord = false
        llVideoTips.visibility = View.VISIBLE
        ivRecordDuration.visibility = View.GONE
        cardDeviceModel.visibility = View.GONE
    }

    internal fun recordEndView() {
        showViews(true)
        tvStart?.isEnabled = true
        lot_start_record.isEnabled = true
        if (cvCameraOptions.isCancelInitDuration) {
            lot_start_record?.pauseAnimation()
            lot_start_record?.frame = 0
            lot_start_record?.visibility = View.VISIBLE
        } else {
            tvStart?.visibility = View.VISIBLE
        }
        tvStart?.setImageResource(R.drawable.cv_record_start)
        flRecording?.visibility = View.GONE
        initDurationText()

        liVoice?.isEnabled = true
        liBeauty?.isEnabled = true

    }

    internal fun countdownRecord() {
        tvCountdownView.visibility = View.VISIBLE
        tvCountdownView.startCountdown()
    }

    private fun startRecord() {
        isVideoRecording = true
        // Reset to 0 for each new recording; volatile because recording state is also read outside
        // the UI thread.
        startRecordTime = 0
        audioDetectHelper.stopDetect()

        // The rotation is captured when recording starts and returned with the video in
        // jumpActivity.
        mRotate = OrientationSensor.getSensorOrientation()
        this.savePath =
            CVOptions.getInstance(this@CameraCVActivity).getRecordVideoPath() + "/" + "rotate_${OrientationSensor.getSensorOrientation()}_" + System.currentTimeMillis() + ".mp4"
        // mMediaMuxerWrapper must be created before recording starts; this throws if it is null.
        mMediaMuxerWrapper!!.startRecord(
            savePath,
            mVideoWidth,
            mVideoHeight,
            cvCameraOptions.isOpenVoice,
            mMediaMuxerWrapperListener
        )
    }

}
