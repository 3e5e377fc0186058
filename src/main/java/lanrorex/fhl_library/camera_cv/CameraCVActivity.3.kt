package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.beauty.EffectDataManager
import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.dialog.CVDJConnectedDialog
import lanrorex.fhl_library.camera_cv.dialog.CVExposurePopupWindow
import lanrorex.fhl_library.camera_cv.dialog.CVVideoProgressPopupWindow
import lanrorex.fhl_library.camera_cv.guide.CVGuidePopupWindow
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.util.ScreenUtils
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyEventListener
import com.bytedance.labcv.core.effect.EffectManager

/**
 * Full-screen camera screen that also acts as its own GL renderer, frame, effect, setting,
 * countdown, zoom and device listener.
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener,
    SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener,
    CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener,
    AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener,
    CVDragZoomGesture.OnCVDragZoomGestureListener {
    private lateinit var cvCameraOptions: CVCameraOptions

    private var djConnectedDialog: CVDJConnectedDialog? = null

    private var exposurePopupWindow: CVExposurePopupWindow? = null

    private var progressPopupWindow: CVVideoProgressPopupWindow? = null

    /**
     * Fields marked volatile are shared with the GL thread, where GLSurfaceView.Renderer callbacks
     * run.
     */
    @Volatile
    private var isVideoRecording = false

    @Volatile
    private var isCanRecordTime = false

    private var isCvFinish = false

    @Volatile
    private var startRecordTime = 0L

    @Volatile
    var requesrUpdateTex = false

    @Volatile
    var cameraTextureAble = false

    @Volatile
    var mIsPaused = false

    var mFirstEnter = false

    var mEffectDataManager: EffectDataManager? = null

    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null

    private var mRotate = 0

    private var needRecover = false

    private var skipSystemAction: String? = null

    @Volatile
    private var savePath: String? = null

    @Volatile
    private var mVideoWidth = 0

    @Volatile
    private var mVideoHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this screen is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (intent?.getSerializableExtra("fhl_cv_camera_extra") as? CVCameraOptions)?.let {
            cvCameraOptions = it
        } ?: run {
            cvCameraOptions = CVCameraOptions()
        }
        // A custom size is used only when both sides are positive, e.g. 720x0 still gives
        // 1080x1920.
        if (cvCameraOptions.videoOutWidth > 0) {
            if (cvCameraOptions.videoOutHeight > 0) {
                mVideoWidth = cvCameraOptions.videoOutWidth
                mVideoHeight = cvCameraOptions.videoOutHeight
            } else {
                mVideoWidth = 1080
                mVideoHeight = 1920
            }
        } else {
            mVideoWidth = 1080
            mVideoHeight = 1920
        }
        CVCameraStaticParams.saveModuleId(cvCameraOptions.moduleId)
        ScreenUtils.setFullscreen(this, true, true)
        ScreenUtils.setAndroidNativeLightStatusBar(this, false)
        setContentView(R.layout.activity_camera_cv)
        djDevicesHelper.registerDJDevices()
        mEffectManager.setOnEffectListener(this)
        settingManager.initSetting()
        BeautyUtil.initBeauty()
        initView()
        customBySrcConfig()
        initUI()
        initFocus()
        openSco()
        initAudio()
        mMediaMuxerWrapper = MediaMuxerWrapper(surfaceView)
        mMediaMuxerWrapper?.setAudioRecordVolumeListener(volumeListener)
        openCamera()
        showGuideIfNeed()
        val toastText = SpannableStringBuilder()
        // The toast is built only for a non-empty list, with segments joined in list order and no
        // separator.
        if (cvCameraOptions.toastTextList != null && cvCameraOptions.toastTextList.size > 0) {
            cvCameraOptions.toastTextList.forEach {
                val spannableString = SpannableString(it.text)
                // Segments with an empty color keep the default text color. A color that
                // Color.parseColor cannot parse throws IllegalArgumentException and ends onCreate.
                if (!TextUtils.isEmpty(it.color)) {
                    val couldColor = Color.parseColor(it.color)
                    // The span covers the whole segment. Exclusive bounds keep the color from
                    // spreading into later appended segments.
                    spannableString.setSpan(
                        ForegroundColorSpan(couldColor),  /*颜色*/
                        0,  /*起始位置*/
                        spannableString.length,  /*终点位置 */
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*应用属性的模式*/
                    )
                }

                toastText.append(spannableString)
            }

            handleToast(toastText)
        }

    }

    /**
     * The guide is shown only if the options do not cancel it and CVGuidePopupWindow reports it is
     * needed.
     */
    private fun showGuideIfNeed() {
        if (!cvCameraOptions.isCancelGuide) {
            if (CVGuidePopupWindow.isNeedShowGuide(this)) {
                // Show the guide once the menu has been laid out
                liMenu.post {
                    CVGuidePopupWindow(this).showAtLocation(liMenu, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
    }

}
