package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.beauty.EffectDataManager
import lanrorex.fhl_library.camera_cv.camera.DJDevicesHelper
import lanrorex.fhl_library.camera_cv.dialog.CVVideoProgressPopupWindow
import lanrorex.fhl_library.camera_cv.fragment.BeautyHelperCV2
import lanrorex.fhl_library.camera_cv.guide.CVGuidePopupWindow
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.model.EffectType
import lanrorex.fhl_library.camera_cv.model.ProcessInput
import lanrorex.fhl_library.camera_cv.model.ProcessOutput
import lanrorex.fhl_library.camera_cv.record.AudioDetectBean
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.util.getFdp
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTDevicesManager
import com.garmedex.smootcore.AFTKeyEventListener
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.util.ImageUtil
import com.bytedance.labcv.core.util.OrientationSensor

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max

class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener,
    AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    @Volatile
    private var mVideoWidth = 0
    @Volatile
    private var mVideoHeight = 0
    @Volatile
    private var cameraTextureAble = false

    // 音视频录制
    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null

    private var isCancelRecord = false
    private lateinit var listView: List<View>
    private var cameraTypeAnimator: ObjectAnimator? = null
    private var hideZoomScaleAnimatorSet: AnimatorSet? = null
    private var showZoomScaleAnimatorSet: AnimatorSet? = null
    private var toastHandler: Handler? = null
    private var captureModel: CaptureModel? = null

    internal fun cancelRecord() {
        // The hasStopRecord guard makes repeated calls, such as from onStop, do nothing.
        if (hasStopRecord) return
        isCanRecordTime = false
        hasStopRecord = true
        isVideoRecording = false
        mViewModel.stopBgMusic()
        tvCountdownView.cancel()
        tvCountdownView.visibility = View.GONE
        isCancelRecord = true

        // This throws if the muxer wrapper is null. onPause has the same requirement.
        mMediaMuxerWrapper!!.stopRecord(true)
        // Audio level detection restarts once recording is cancelled.
        audioDetectHelper.startDetect()
        mViewModel.recordTime.value = 0

        recordEndView()
        checkDeviceModel()
    }

    private fun checkDeviceModel() {
        // The device mode card is shown only while a device is connected.
        if (AFTDevicesManager.getInstance().connectedDevice != null) {
            cardDeviceModel.visibility = View.VISIBLE
        } else {
            cardDeviceModel.visibility = View.GONE
        }
    }

    internal fun updateVoiceText() {
        // Voice off shows the unmute label; voice on shows either the microphone-connected text or
        // the mute label.
        if (!cvCameraOptions.isOpenVoice()) {
            tvVoice.text = "解除静音"
        } else {
            if (audioDevicesHelper.microphoneLiveData.value == true) {
                tvVoice.text = "收音设备\n已连接"
            } else {
                tvVoice.text = "静音"
            }
        }
    }

    private fun initView() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val ci = am.deviceConfigurationInfo
        // reqGlEsVersion holds the major version in its high 16 bits, so 0x30000 means OpenGL ES
        // 3.0.
        val supportES3 = ci.reqGlEsVersion >= 0x30000
        if (supportES3) {
            surfaceView.setEGLContextClientVersion(3)
        } else
            surfaceView.setEGLContextClientVersion(2)
        // GLSurfaceView requires the client version to be set before setRenderer.
        surfaceView.setRenderer(this)

        mEffectDataManager = EffectDataManager(EffectType.STANDARD_ASIA)

    }


    private fun showViews(isShow: Boolean) {
        for (v in listView) {
            // When shown, videoPlayView becomes visible only if there is a video URL; otherwise it
            // is GONE. The other views become INVISIBLE when hidden, so they keep their layout
            // space.
            if (v == videoPlayView && isShow) {
                if (!TextUtils.isEmpty(mViewModel.videoUrl)) {
                    videoPlayView.visibility = View.VISIBLE
                } else {
                    videoPlayView.visibility = View.GONE
                }
            } else
                v.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initAudio() {
        audioDevicesHelper.registerAudioDevices()
        audioDetectHelper.audioDetectLiveData.observe(this, object : Observer<AudioDetectBean?> {
            override fun onChanged(audio: AudioDetectBean?) {
                if (cvCameraOptions.isOpenVoice()) {
                    // This throws if a null value is posted while voice is enabled.
                    voice?.setVolume(audio!!.maxDb, audio.minDb, audio.currentDb)
                }
            }
        })
        if (!cvCameraOptions.isOpenVoice()) {
            voice.setImageResource(R.drawable.cv_audio_record_close)
        } else {
            voice.setImageResource(R.drawable.cv_audio_record_level_0)
        }
        updateVoiceText()
    }


    internal fun cameraFocus(event: MotionEvent) {
        handler.removeCallbacks(runFocus)
        handler.removeCallbacks(runFocusLock)
        // The indicator is kept at least 10 dp from the left and top edges only. Example: a tap at
        // x=20 with a 60 px wide view gives -10, which is raised to getFdp(10).
        val left = max(getFdp(10), event.x - viewFocus.width / 2)
        val top = max(getFdp(10), event.y - viewFocus.height / 2)
        viewFocus.x = left
        viewFocus.y = top
        viewFocus.alpha = 1f
        mImageSourceProvider.setFocusAreas(
            surfaceView,
            floatArrayOf(event.x, event.y),
            mImageSourceProvider.orientation
        )
    }

    fun initFocus() {
        surfaceView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val clBottom = findViewById<View>(R.id.cl_bottom)
                // Touches below the top of cl_bottom are consumed without focusing or zooming.
                if (event.y > clBottom.y) {
                    return true
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The zoom at the start of a gesture is saved, so a drag zooms relative to it.
                    actionDownZoom = currentZoom
                }
                gestureDetectorHelper.onTouchEvent(event)
                return true
            }
        })
    }

    // 打开/关闭美颜
    private fun setEffectOn(isOn: Boolean) {
        this.isEffectOn = isOn
        if (isEffectOn) {
            beautyIcon.setBackgroundResource(R.drawable.cv_beauty_open)
            tvBeautyStatus.text = "开"
            tvBeautyStatus.setTextColor(Color.parseColor("#FED01B"))
        } else {
            beautyIcon.setBackgroundResource(R.drawable.cv_beauty_close)
            tvBeautyStatus.text = "关"
            tvBeautyStatus.setTextColor(Color.parseColor("#94ffffff"))
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Volume-up triggers capture only when it comes from a device whose name is a
                // connected Bluetooth device. Otherwise it keeps its normal behaviour.
                if (djDevicesHelper.isBluetoothNameConnected(event?.device?.name)) {
                    handleCaptureKey()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Back is ignored while the guide popup exists.
        if (guidePopupWindow != null) return
        progressPopupWindow?.dismiss()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        frameNum = 0
        mIsPaused = false
        surfaceView.onResume()
        // onStop sets isNeedResumeCamera, so the camera is reopened here only after a stop, not on
        // a plain pause and resume.
        if (isNeedResumeCamera) {
            openCamera()
        }
        isNeedResumeCamera = false
        // These listeners are removed again in onStop.
        AFTDevicesManager.getInstance().addKeyEventListener(this)
        AFTDevicesManager.getInstance().addDeviceListener(this)
        AFTDevicesManager.getInstance().addModeChangeListener(this)
        AFTDevicesManager.getInstance().addConnectStatusListener(this)
        settingManager.addSettingChangeListener(this)
        audioDetectHelper.startDetect()
        if (djDevicesHelper.isDJConnected() && !DJDevicesHelper.hasShowTips) {
            showDJTipDialog()
        }
        if (AFTDevicesManager.getInstance().connectedDevice != null) {
            deviceConnect?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cv_006FFF))
            AFTDevicesManager.getInstance().connectedDevice?.aftDeviceMode?.let {
                updateModelText(
                    it
                )
            }
        } else {
            deviceConnect?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cv_black_62))
        }
        checkDeviceModel()
    }


    override fun onPause() {
        super.onPause()
        audioDetectHelper.stopDetect()
        mMediaMuxerWrapper!!.onPause()
        mViewModel.stopBgMusic()
        mIsPaused = true
        cameraTextureAble = false
        // GL resources are released on the GL thread, where the context is current. The work is
        // queued before surfaceView.onPause. needRecover makes the next onSurfaceCreated call
        // recoverStatus().
        surfaceView.queueEvent(object : Runnable {
            override fun run() {
                mImageUtil.release()
                mImageSourceProvider.close()
                mEffectManager.destroy()
                needRecover = true
            }
        })
        surfaceView.onPause()
        BeautyUtil.saveBeautyData()
    }

    override fun onStop() {
        isNeedResumeCamera = true
        toastHandler?.removeCallbacksAndMessages(null)
        cardToast.visibility = View.GONE
        AFTDevicesManager.getInstance().removeKeyEventListener(this)
        AFTDevicesManager.getInstance().removeDeviceListener(this)
        AFTDevicesManager.getInstance().removeModeChangeListener(this)
        AFTDevicesManager.getInstance().removeConnectStatusListener(this)
        // Any recording in progress is cancelled when the activity stops. cancelRecord returns
        // early if recording has already stopped.
        cancelRecord()
        settingManager.removeSettingChangeListener(this)
        OrientationSensor.stop()
        videoPlay.stop()
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onDestroy() {
        lot_start_record.removeAllAnimatorListeners()
        showZoomScaleAnimatorSet?.cancel()
        showZoomScaleAnimatorSet?.removeAllListeners()
        showZoomScaleAnimatorSet = null
        hideZoomScaleAnimatorSet?.cancel()
        hideZoomScaleAnimatorSet?.removeAllListeners()
        hideZoomScaleAnimatorSet = null
        dragZoomView.onDestroy()
        expandAnimator.cancel()
        closeExpandAnimator.cancel()
        openConnectAnimator.cancel()
        expandAnimator.removeAllListeners()
        closeExpandAnimator.removeAllListeners()
        openConnectAnimator.removeAllListeners()
        cameraTypeAnimator?.cancel()
        takePictureAnimator.cancel()
        audioDetectHelper.stopDetect()
        audioDevicesHelper.unRegisterAudioDevices()
        videoPlay.stop()
        videoPlay.release()
        mMediaMuxerWrapper?.onDestroy()
        djDevicesHelper.unRegisterDJDevices()
        handler.removeCallbacksAndMessages(null)
        mImageSourceProvider.onDestroy()
        super.onDestroy()
        // The beauty helper reference is dropped after super.onDestroy.
        mBeautyHelper = null
        closeSco()
    }

    private fun customBySrcConfig() {
        OrientationSensor.start(this)
    }


    @Volatile
    var isCanRecordTime = false
    private lateinit var cvCameraOptions: CVCameraOptions

    internal var guidePopupWindow: CVGuidePopupWindow? = null

    @Volatile
    internal var isVideoRecording = false

    @Volatile
    internal var hasStopRecord = false

    internal var currentZoom = 0f
    internal var actionDownZoom = 0f

    private lateinit var mEffectDataManager: EffectDataManager

    @Volatile
    private var requesrUpdateTex = false

    @Volatile
    private var mIsPaused = false
    private var needRecover = false

    var mBeautyHelper: BeautyHelperCV2? = null

    @Volatile
    private var isEffectOn = false
    private var isNeedResumeCamera = false


    internal var progressPopupWindow: CVVideoProgressPopupWindow? = null

    @Volatile
    private var frameNum = 0L

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // init() runs on every surface creation, because onPause destroys the effect manager.
        mEffectManager.init()
        // surfaceview 不释放，EffectMananger重新创建自动恢复状态
        if (needRecover) {
            mEffectManager.recoverStatus()
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // A zero-sized callback is ignored, so the last valid surface size is kept.
        if (width == 0 || height == 0) return
        mSurfaceWidth = width
        mSurfaceHeight = height
    }

    override fun onDrawFrame(gl: GL10) {
        // These checks run before any GL work. The onPause queue releases the image util, source
        // provider and effect manager, so frames after a pause must not touch them.
        if (!cameraTextureAble) return
        if (mIsPaused) return
        if (!mImageSourceProvider.isReady) return
        if (requesrUpdateTex) {
            // The flag is cleared before update(). A request set during update() stays true and is
            // handled on the next frame rather than lost.
            requesrUpdateTex = false
            mImageSourceProvider.update()
        }
        GLES20.glClearColor(1f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        //处理图像
        val inputData = transToPortrait()
        val input = processImpl(inputData)
        drawOnScreen(input, gl)
        // A photo is captured only from a frame that was actually processed. The crop maps the
        // input size to mVideoWidth x mVideoHeight using the provider's scale type.
        if (input != null && captureModel == CaptureModel.CAPTURE_MODEL_PIC && capturePhotoManager.hasCaptureStarted) {
            val transition = ImageUtil.Transition()
                .crop(
                    mImageSourceProvider.scaleType,
                    0,
                    input.width,
                    input.height,
                    mVideoWidth,
                    mVideoHeight
                )
            capturePhotoManager.handlePicture(
                this,
                input,
                mImageUtil,
                transition.getMatrix(),
                mVideoWidth,
                mVideoHeight
            )
        }
    }

    private lateinit var output: ProcessOutput
    private fun processImpl(input: ProcessInput?): ProcessOutput? {
        // input：前一步传入的数据生产方。
        if (input == null) return null
        // The effect runs only while beauty is on and frameNum is above 5. onResume resets
        // frameNum to 0, so the first frames after a resume pass the camera texture through
        // unchanged. The texture prepared here is used only when the effect runs and succeeds.
        var dstId = mImageUtil.prepareTexture(input.width, input.height)
        //传入输入输出纹理、纹理宽高和时间戳，返回值表示是否处理成功

        if (isEffectOn && frameNum > 5) {
            val success = mEffectManager.process(
                input.texture,
                dstId,
                input.width,
                input.height,
                input.sensorRotation,
                mImageSourceProvider.timestamp
            )
            // If processing fails, the raw input texture is drawn instead, so the frame still
            // shows.
            dstId = if (success) dstId else input.texture
        } else {
            dstId = input.texture
        }
        // The same ProcessOutput instance is overwritten every frame. A caller must not keep it
        // past the current onDrawFrame.
        output.apply {
            texture = dstId
            width = input.width
            height = input.height
        }
        return output
    }


}
