package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CameraSourceImpl
import lanrorex.fhl_library.camera_cv.camera.ICameraCallback
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.model.ProcessOutput
import lanrorex.fhl_library.camera_cv.util.ScreenUtils
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import lanrorex.fhl_library.camera_cv.view.CameraCircularProgressView
import lanrorex.fhl_library.camera_cv.view.RecordVolumeView
import lanrorex.fhl_library.camera_cv.view.VideoPlayView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceMode
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.effect.EffectResourceHelper
import com.bytedance.labcv.core.license.EffectLicenseHelper

class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer,
    EffectManager.OnEffectListener, SurfaceTexture.OnFrameAvailableListener,
    CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener,
    AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener,
    CVDragZoomView.OnZoomProgressListener, CVDragZoomGesture.OnCVDragZoomGestureListener {

    private val mViewModel by lazy {
        ViewModelProvider(this).get(CVCameraViewModel::class.java)
    }

    private val mImageUtil by lazy {
    }

    /**
     * 渲染管理类
     */
    private val mEffectManager by lazy {
        val resourceProvider = EffectResourceHelper(this)
        val licenseProvider = EffectLicenseHelper.getInstance(this)
        EffectManager(this, resourceProvider, licenseProvider)
    }

    /**
     * 设失控制
     */
    private val mControlViewModel by lazy {
        ViewModelProvider(this).get(CVControlViewModel::class.java)
    }
    private val audioDevicesHelper by lazy {
        AudioDevicesHelper(this)
    }
    //展开箱子
    private val expandAnimator: ObjectAnimator by lazy {
        return@lazy ObjectAnimator.ofFloat(
            llExpandContent, "translationX", 0f, TRANSLATION_X_EXPAND
        ).apply {
            duration = 500
            addListener(
                object : AnimatorListenerAdapter() {
                    // Clicks on the toggle stay off while the box slides, so it can't be started
                    // twice. Both end and cancel turn them back on.
                    override fun onAnimationStart(animation: Animator?) {
                        llExpandContent.visibility = View.VISIBLE
                        iconExpand.rotation = 180f
                        llExpand.isClickable = false
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        llExpand.isClickable = true
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        llExpand.isClickable = true
                    }
                }
            )
        }
    }
    private val openConnectAnimator: ObjectAnimator by lazy {
        return@lazy ObjectAnimator.ofFloat(
            cardDeviceModel, "translationX", 0f, TRANSLATION_X_EXPAND
        ).apply {
            duration = 500
            addListener(
                object : AnimatorListenerAdapter() {
                    // Nothing in this animator hides the connect card again, so it stays visible
                    // after the animation ends.
                    override fun onAnimationStart(animation: Animator?) {
                        deviceConnect.visibility = View.VISIBLE
                        cardDeviceModel.isClickable = false
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        cardDeviceModel.isClickable = true
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        cardDeviceModel.isClickable = true
                    }
                }
            )
        }
    }
    // 关闭箱子
    private val closeExpandAnimator: ObjectAnimator by lazy {
        return@lazy ObjectAnimator.ofFloat(
            llExpandContent, "translationX", TRANSLATION_X_EXPAND, 0f
        ).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    iconExpand.rotation = 0f
                    llExpand.isClickable = false
                }

                // The content is hidden only after it has slid back, so it stays visible during
                // the animation.
                override fun onAnimationEnd(animation: Animator?) {
                    llExpand.isClickable = true
                    llExpandContent.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {
                    llExpand.isClickable = true
                }
            })
        }
    }

    //surfaceView为glSurfaceView
    private val surfaceView: GLSurfaceView by lazy { findViewById(R.id.surface_view) }
    /**
     * Each view is looked up once, on first access, and the result is kept. That first access must
     * come after the content view is set.
     */
    private val llVideoTips: View by lazy { findViewById(R.id.ll_video_tips) }
    private val tvTipsDuration: TextView by lazy { findViewById(R.id.tv_tips_duration) }
    private val ivRecordDuration: ImageView by lazy { findViewById(R.id.iv_record_duration) }
    private val circularProgressView: CameraCircularProgressView by lazy { findViewById(R.id.circularProgressView) }
    private val videoPlay: VideoPlayView by lazy { findViewById(R.id.videoPlay) }
    private val btnBack: ImageView by lazy { findViewById(R.id.btn_back) }
    private val videoPlayView: CardView by lazy { findViewById(R.id.video_play_view) }
    private val liMenu: LinearLayout by lazy { findViewById(R.id.li_menu) }
    private val music: LinearLayout by lazy { findViewById(R.id.music) }
    private val tvStart: ImageView by lazy { findViewById(R.id.tv_start) }
    private val lot_start_record by lazy {
        // The listener is attached once, when the view is first used. Later uses return the same
        // cached view without adding it again.
        findViewById<LottieAnimationView>(R.id.lot_start_record).apply {
            addAnimatorListener(lotAnimatorListener)
        }
    }
    private val flRecording: FrameLayout by lazy { findViewById(R.id.fl_recording) }
    private val close: ImageView by lazy { findViewById(R.id.close) }
    private val ivScale: ImageView by lazy { findViewById(R.id.iv_scale) }
    private val changeCamera: View by lazy { findViewById(R.id.change_camera) }
    private val flash: View by lazy { findViewById(R.id.flash) }
    private val flashLi: LinearLayout by lazy { findViewById(R.id.flash_li) }
    private val liVoice: LinearLayout by lazy { findViewById(R.id.li_voice) }
    private val tvVoice: TextView by lazy { findViewById(R.id.tv_voice) }
    private val voice: RecordVolumeView by lazy { findViewById(R.id.voice) }
    private val musicImg: View by lazy { findViewById(R.id.music_img) }
    private val liBeauty: LinearLayout by lazy { findViewById(R.id.li_beauty) }
    private val baoGuang: View by lazy { findViewById(R.id.baoGuang) }
    private val viewFocus: View by lazy { findViewById(R.id.viewFocus) }
    private val focusLock: TextView by lazy { findViewById(R.id.focusLock) }
    private val deviceConnect: CardView by lazy { findViewById(R.id.card_device_connect) }
    private val tv_record_total_time by lazy { findViewById<TextView>(R.id.tv_record_total_time) }
    private val llExpandContent by lazy { findViewById<View>(R.id.ll_expand_content) }
    private val llExpand by lazy { findViewById<View>(R.id.ll_expand) }
    private val iconExpand by lazy { findViewById<View>(R.id.icon_expand) }
    private val lineExpand by lazy { findViewById<View>(R.id.line_expand) }
    private val tvDeviceMode by lazy { findViewById<TextView>(R.id.tv_device_mode) }
    private val cardDeviceModel by lazy { findViewById<View>(R.id.card_device_model) }
    private val ivCloseRecord by lazy { findViewById<View>(R.id.iv_close_record) }
    private val llCountdown by lazy { findViewById<View>(R.id.li_countdown) }
    private val iconCountdown by lazy { findViewById<View>(R.id.icon_countdown) }
    private val cardToast by lazy { findViewById<View>(R.id.card_toast) }
    private val tvToast by lazy { findViewById<TextView>(R.id.tv_toast) }
    private val pictureActionView by lazy { findViewById<View>(R.id.picture_action) }
    private val llVideoStab by lazy { findViewById<View>(R.id.li_video_stab) }
    private val iconVideoStab by lazy { findViewById<View>(R.id.video_stab) }
    private val tvCountdownView: CVCountdownTimeView by lazy { findViewById(R.id.tv_count_down) }
    private val beautyIcon by lazy { findViewById<View>(R.id.icon_beauty) }
    private val tvBeautyStatus: TextView by lazy { findViewById(R.id.tv_beauty_status) }
    private val lotAnimatorListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                val width = surfaceView.width
                val stateLayout = lot_start_record.layoutParams as ViewGroup.MarginLayoutParams
                // This centres the animation on the preview, then shifts it 50 px right. For
                // example, a width of 1080 and an animation width of 300 give (1080 - 300) / 2 +
                // 50 = 440.
                val left = (width - stateLayout.width) / 2 + 50
                val top = ScreenUtils.dp2px(this@CameraCVActivity, 16f)
                lot_start_record.apply {
                    x = left.toFloat()
                    y = top.toFloat()
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Clearing this marks recording as in progress before onRecordStart runs. A
                // cancelled countdown only restores clicks, so recording never starts in that
                // case.
                hasStopRecord = false
                isClickable = true
                tvStart.visibility = View.GONE
                tvTipsDuration.text = getString(R.string.camera_record_duration_default)
                llVideoTips.visibility = View.GONE
                flRecording.visibility = View.VISIBLE
                onRecordStart()
            }

            override fun onAnimationCancel(animation: Animator?) {
                isClickable = true
            }
        }
    }

    /**
     * DJ handles手柄配对
     */
    private val djDevicesHelper by lazy {
        DjDevicesHelper(this)
    }

    /**
     * 拍摄模式
     */
    // 默认为录像
    private var captureModel: CaptureModel = CaptureModel.CAPTURE_MODEL_VIDEO

    /**
     * 底部
     */
    private val imageViewTakePicture by lazy { findViewById<ImageView>(R.id.iv_take_picture) }

    private val tvChangePicture by lazy { findViewById<TextView>(R.id.tv_change_picture) }
    private val tvChangeVideo by lazy { findViewById<TextView>(R.id.tv_change_video) }
    private val clBottom by lazy { findViewById<View>(R.id.cl_bottom) }
    private val llCameraType by lazy { findViewById<View>(R.id.ll_camera_type) }


    /**
     * 缩放
     */
    private val llZoom by lazy {
        object : CVDragZoomParent(this) {
            override fun startZoom() {
                tvZoomScale.visibility = View.VISIBLE
                circularProgressView.visibility = View.VISIBLE
                // With no open camera or no parameters, the maximum falls back to 1.0, which gives
                // a range of 1 to 1.
                circularProgressView.startWithAnim(
                    minValue = 1.0f,
                    maxValue = getMaxZoom()?.toFloat() ?: 1.0f,
                )
            }

            override fun setZoom(scale: Float) {
                setZoomScale(targetScale = scale)
            }

            override fun endZoom() {
                tvZoomScale.visibility = View.GONE
                circularProgressView.visibility = View.GONE
            }
        }
    }

    private val dragZoomGesture by lazy {
        CVDragZoomGesture(this).apply {
            setDragZoomGestureListener(this@CameraCVActivity)
        }
    }
    private val tvZoomScale by lazy { findViewById<TextView>(R.id.tv_zoom_scale) }
    /**
     * This is null when no camera is current, and also when its parameters are null.
     */
    private fun getMaxZoom() = mImageSourceProvider.mCurrentCamera?.getParameters()?.maxZoom

    private val lockTipsNormalMargin by lazy {
        // 40 dp is converted with the system display metrics, not the activity's, so at density 3
        // this gives 120 px.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
    }
    private val lockTipsShowZoomMargin by lazy {
        // 80 dp is twice the normal margin, so at density 3 this gives 240 px.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt()
    }
    private val dragZoomView by lazy {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        findViewById<CVDragZoomView>(R.id.drag_zoom).apply {
            initAdapter()
            setZoomTextView(tvZoomScale)
            // Half the screen width is padded on each side, so a 1080 px screen gives 540 px of
            // padding left and right.
            setRecyclerViewPadding(screenWidth / 2, screenWidth / 2)
            setZoomProgressListener(this@CameraCVActivity)
        }
    }

    private val handler by lazy {
        // Runs on the main looper, so the runnables below may touch views.
        Handler(Looper.getMainLooper())
    }
    private val runFocus by lazy {
        Runnable {
            // Hides the focus frame once the handler runs this.
            viewFocus.visibility = View.GONE
        }
    }
    private val runFocusLock by lazy {
        Runnable {
            focusLock.visibility = View.GONE
        }
    }
    /**
     * A value of 1 means no zoom. Both values start there.
     */
    internal var currentZoom = 1f
    internal var actionDownZoom = 1f
    private val gestureDetectorHelper by lazy {
        GestureDetectorHelper(
            context = this,
            gestureListener = object : GestureListenerAdapter() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // If the camera-type view is missing, the double tap is still consumed but
                    // does nothing.
                    val view = liMenu.findViewById<View>(R.id.li_cameratype) ?: return true
                    view.performClick()
                    return true
                }

                override fun onContinuousSlide(e: MotionEvent?, direction: Direction?): Boolean {
                    val viewRect = IntArray(2)
                    clBottom.getLocationOnScreen(viewRect)
                    // Slides that start on or below the top edge of the bottom bar are ignored. A
                    // null event is compared as 1f, so then the slide is skipped only when the
                    // bar's top is at 0 or above the screen.
                    if (viewRect[1] < e?.rawY ?: 1f) return true
                    when (direction) {
                        Direction.UP -> {
                            // Each slide step moves the zoom by half a step, for example 1.0 to
                            // 1.5. Sliding down subtracts the same amount.
                            setZoomScale(currentZoom + 0.5f)
                        }

                        Direction.DOWN -> {
                            setZoomScale(currentZoom - 0.5f)
                        }

                        else -> {

                        }
                    }
                    return true
                }
            },
            scaleGestureListener = object : ScaleGestureListenerAdapter() {
                override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // This passes the pinch change as an offset from the current zoom, not as a
                    // ratio: a factor of 1.1 gives 0.1, and 0.9 gives -0.1.
                    setZoomScale(currentZoom, detector.scaleFactor - 1f)
                    return true
                }

            })
    }
    private val musicViewModel by lazy {
        MusicViewModel(this)
    }
    private val confirmListener by lazy {
        object : AFTDeviceConnectListener {
            override fun onConfirm(mode: AFTDeviceMode?) {
                // The confirmed mode is forwarded as given, including null.
                onChangeDeviceMode(mode)
            }
        }
    }
    private val capturePhotoManager by lazy {
        CapturePhotoManager(this)
    }
    private val audioDetectHelper by lazy {
        AudioDetectHelper()
    }
    // 相机数据接口

    private val mImageSourceProvider by lazy {
        // The camera source gets the application context, not the activity. Its surface view and
        // callback are resolved when it is first used.
        CameraSourceImpl(
            this.applicationContext,
            surfaceView,
            cameraCallback
        )
    }

    private val hasRecordMusic by lazy {
        // This is read once. A later change to musicUrl is not seen.
        !TextUtils.isEmpty(cvCameraOptions.musicUrl)
    }
    private val takePictureAnimator by lazy {
        // The flash overlay fades from fully opaque to transparent over 500 ms.
        ObjectAnimator.ofFloat(baoGuang, "alpha", 1f, 0f).apply {
            duration = 500
        }
    }
    private val settingManager by
    lazy {
        CVSettingManager(this)
    }
    private val cameraCallback by lazy {
        object : ICameraCallback {
            override fun onPreviewFrame(frame: ByteArray?) {
                // Every frame is passed with a fixed rotation of 90 and the current video size.
                // The size fields are @Volatile so a write from another thread is seen here.
                mEffectManager.onPreviewFrame(frame, 90, mIsFrontCamera, mVideoWidth, mVideoHeight)
            }

            override fun onPermissionsDenied() {

            }

            override fun onUpdateBeauty(beautyItem: BeautyItem) {
                tvBeautyStatus.setText(beautyItem.resId)
            }
        }
    }
    private var realZoom = 1f
    @Volatile
    private var mVideoWidth: Int = 1080
    @Volatile
    private var mVideoHeight: Int = 1920
    private var output = ProcessOutput()
    private var mFirstEnter = true

    /**
     * 录制中
     */
    @Volatile
    internal var savePath = ""

    /**
     * 录制相关业务
     */
    private val listView = mutableListOf<View>()

    /**
     * 录制相关业务
     */
    @Volatile
    internal var hasStopRecord: Boolean = true

    private val volumeListener by lazy {
        object : RecordVolumeView.IVolumeListener {
            override fun onVolumeChange(value: Int) {
                tvVoice.text = "$value"
            }
        }
    }

    /**
     * Created together with the activity, not lazily, and holds a reference to it.
     */
    private val mMediaMuxerWrapperListener = MediaMuxerWrapperListener(this)


}
