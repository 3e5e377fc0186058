package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.beauty.EffectDataManager
import lanrorex.fhl_library.camera_cv.dialog.CVExposurePopupWindow
import lanrorex.fhl_library.camera_cv.dialog.CVTipsDialogFragment
import lanrorex.fhl_library.camera_cv.dialog.CVVideoProgressPopupWindow
import lanrorex.fhl_library.camera_cv.manager.CVSettingManager
import lanrorex.fhl_library.camera_cv.model.BeautyData
import lanrorex.fhl_library.camera_cv.model.ProcessInput
import lanrorex.fhl_library.camera_cv.model.ProcessOutput
import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.view.CVCountdownTimeView
import lanrorex.fhl_library.camera_cv.view.CVDragZoomView
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceKeyEvent
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDeviceModeListener
import com.garmedex.smootcore.AFTKeyAction
import com.garmedex.smootcore.AFTKeyEventListener
import com.bytedance.labcv.core.effect.EffectManager
import com.bytedance.labcv.core.util.ImageUtil
import com.bytedance.labcv.core.util.OrientationSensor
import com.bytedance.labcv.effectsdk.BytedEffectConstants
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs

/**
 * 美颜相机页面
 */
class CameraCVActivity : AppCompatActivity(), GLSurfaceView.Renderer, EffectManager.OnEffectListener, SurfaceTexture.OnFrameAvailableListener, CVSettingManager.OnSettingChangeListener, CVCountdownTimeView.OnTimeChangeListener, AFTKeyEventListener, AFTDeviceModeListener, AFTDeviceListener, AFTDeviceConnectListener, CVDragZoomView.OnZoomProgressListener, CVDragZoomGesture.OnCVDragZoomGestureListener {
    private var captureModel: CaptureModel? = null

    private var mEffectDataManager: EffectDataManager? = null

    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    private var mTextureWidth = 0
    private var mTextureHeight = 0

    private var mFirstEnter = false

    private var mMediaMuxerWrapper: MediaMuxerWrapper? = null

    @Volatile
    private var cameraTextureAble = false

    @Volatile
    private var requesrUpdateTex = false

    @Volatile
    private var mVideoWidth = 0

    @Volatile
    private var mVideoHeight = 0

    @Volatile
    private var frameNum: Long = 0

    //录制视频时，记录下开始时间
    @Volatile
    internal var startRecordTime: Long = 0

    internal lateinit var cvCameraOptions: CVCameraOptions


    /**
     *是否开始摄像
     */
    @Volatile
    internal var isCanRecordTime = false

    @Volatile
    internal var hasStopRecord = false

    // 相机设置的zoom值
    internal var currentZoom = 1f//缩放系数，系数为1表示原始状态；不进行缩放；系数小于1，表示相机远离；系数大于1，表示相机靠近物体，画面将放大

    // 实际的zoom值
    private var realZoom = 1f

    internal var exposurePopupWindow: CVExposurePopupWindow? = null
    internal var progressPopupWindow: CVVideoProgressPopupWindow? = null
    private var isCancelRecord = false

    private var isDeviceExpose = false
    private var isDeviceZoom = false

    // 上报的曝光值
    private var exposeValue = 0
    override fun onEffectInitialized() {
        // The reset runs only once, and only if mFirstEnter was set to true before the effect SDK
        // finished initialising.
        if (!mFirstEnter) {
            return
        }
        mFirstEnter = false

        //初始化没有贴纸，滤镜，美肤效果
        resetDefault()
    }

    //将图像转为竖直竖起的方向，2d类型的纹理
    private fun transToPortrait(): ProcessInput {
        val input = ProcessInput()


        // 以sdk期望的方向显示, 即输入到sdk前, 将纹理转平, 转正
        mTextureWidth = mImageSourceProvider.getWidth()
        mTextureHeight = mImageSourceProvider.getHeight()
        input.texture = mImageSourceProvider.getTexture()
        input.sensorRotation = OrientationSensor.getOrientation()
        // A transfer is needed when the source is rotated 90 or 270 degrees or is not a 2D
        // texture. Otherwise the source texture is passed through unchanged.
        if (mImageSourceProvider.getOrientation() % 180 == 90 || mImageSourceProvider.getTextureFormat() != BytedEffectConstants.TextureFormat.Texure2D) {
            if (mImageSourceProvider.getOrientation() % 180 == 90) {
                // At 90 or 270 degrees width and height swap. For example, a 1280x720 source
                // becomes 720x1280.
                mTextureWidth = mImageSourceProvider.getHeight()
                mTextureHeight = mImageSourceProvider.getWidth()
            }
            val transition = ImageUtil.Transition().rotate(mImageSourceProvider.getOrientation())
                .flip(false, mImageSourceProvider.isFront())
            val texture = mImageUtil.transferTextureToTexture(
                mImageSourceProvider.getTexture(),
                mImageSourceProvider.getTextureFormat(),
                BytedEffectConstants.TextureFormat.Texure2D,
                mImageSourceProvider.getWidth(),
                mImageSourceProvider.getHeight(),
                transition
            )
            input.texture =
                texture
        }
        input.width = mTextureWidth
        input.height = mTextureHeight
        return input
    }

    //将SDK处理结果渲染到屏幕上和视频编码器
    private fun drawOnScreen(output: ProcessOutput?, gl: GL10) {
        // Frames with no output, or an id GL does not recognise as a texture, are dropped without
        // drawing to screen or encoder.
        if (output == null || !GLES20.glIsTexture(output.texture)) {
            return
        }

        // 计算显示到屏幕的变换矩阵
        val matrix: ImageUtil.Transition = ImageUtil.Transition().crop(
            mImageSourceProvider.getScaleType(),
            0,
            output.width,
            output.height,
            mSurfaceWidth,
            mSurfaceHeight
        )
        // 预览画面
        mImageUtil.drawFrameOnScreen(
            output.texture,
            BytedEffectConstants.TextureFormat.Texure2D,
            mSurfaceWidth,
            mSurfaceHeight,
            matrix.getMatrix()
        )

        // The encoder gets frames whenever hasStopRecord is false, so mMediaMuxerWrapper must be
        // set by then or the non-null assertion throws.
        if(!hasStopRecord){
            // 录制的视频，按视频宽高计算变换矩阵
            val videoMatrix = ImageUtil.Transition().crop(
                mImageSourceProvider.getScaleType(),
                0,
                output.width,
                output.height,
                mVideoWidth,
                mVideoHeight
            )
            // 将纹理送入视频编码器
            mMediaMuxerWrapper!!.frameAvailableSoon(
                output.texture,
                mVideoWidth,
                mVideoHeight,
                videoMatrix.getMatrix()
            )
        }
    }



    @SuppressLint("SetTextI18n")
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        frameNum++

        //录制时间记录
        surfaceTexture?.let {
            if (isCanRecordTime) {
                // 刚刚开始录制，记录开始时间戳
                if (startRecordTime == 0L) {
                    startRecordTime = surfaceTexture.timestamp
                }else{
                    // 录制计时
                    val recordTime = (surfaceTexture.timestamp - startRecordTime) / 1000000
                    // Frame callbacks are not guaranteed to arrive on the main thread, so the view
                    // update is posted to the UI thread.
                    runOnUiThread(FrameTimeRunnable(recordTime, this))
                }
            }
        }



        // These flags are set after the timing step on every frame, recording or not. They are
        // volatile so another thread sees them.
        requesrUpdateTex = true
        cameraTextureAble = true
    }

    private fun setBeautyDefault() {
        // Nothing is applied while mEffectDataManager is null, even though the calls go through
        // mEffectManager.
        if (mEffectDataManager != null) {
            // 设置美颜
            mEffectManager.setComposeNodes(
                arrayOf(
                    "beauty_Android_standard",
                    "reshape_standard",
                    "body/allslim",
                )
            )

            // 更新美颜
            for (beautyData in BeautyUtil.mListBeautyData) {
                updateBeauty(beautyData)
            }
        }
    }

    internal fun updateBeauty(beautyData: BeautyData) {
        if (mEffectDataManager != null) {
            // 更新美颜
            mEffectManager.updateComposerNodeIntensity(
                beautyData.parentKey,
                beautyData.key,
                beautyData.value
            )
        }
    }

    //重置特效
    private fun resetDefault() {
        setBeautyDefault()
        mEffectManager.setFilter("")
        mEffectManager.setSticker("")
    }

    private var aftDevicePreviousZoom = 0

    private fun handleCaptureKey(){
        // 正在显示视频进度弹窗时，不处理拍照按钮或录制视频按钮
        progressPopupWindow?.let {
            if(it.isShowing){
                return
            }
        }
        if (captureModel==CaptureModel.CAPTURE_MODEL_VIDEO) {
            // If the close-record button is visible, the key closes recording instead of starting
            // a new one.
            if (ivCloseRecord.getVisibility() == View.VISIBLE) {
                ivCloseRecord.performClick()
            }else{
                // The start control depends on isCancelInitDuration, because the two start paths
                // use different views.
                if (cvCameraOptions.isCancelInitDuration) {
                    lot_start_record.performClick()
                } else {
                    tvStart.performClick()
                }
            }
        } else {
            // 点击拍照
            imageViewTakePicture.performClick()

        }
    }
    override fun onKeyPressed(keyEvent: AFTDeviceKeyEvent) {
        // Device keys are ignored unless the page is resumed, so key events while in the
        // background do nothing.
        if (lifecycle.currentState != Lifecycle.State.RESUMED){
            return
        }

        if(progressPopupWindow?.isShowing==true){
            return
        }
        Log.v("CameraCVActivity_Tag","------onKeyPressed----keycode:"+keyEvent.keyCode+"---")
        if (keyEvent.action == AFTKeyAction.ACTION_PRESSED){
            when(keyEvent.keyCode){
                4133->{// 拍照或者视频录制按钮
                    handleCaptureKey()
                    // Tracking reads captureModel after handleCaptureKey, so the event reflects
                    // the mode at that point.
                    if (captureModel == CaptureModel.CAPTURE_MODEL_VIDEO){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_video",
                                kvMap
                            )
                        }
                    }else{
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_photo_click",
                                kvMap
                            )
                        }
                    }
                    // These reports fire only after an exposure or zoom key has been used, and
                    // they send the current exposeValue and realZoom.
                    if (isDeviceExpose){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            kvMap["clipID"] = cvCameraOptions.chipId
                            kvMap["exposureID"] = exposeValue.toString()
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_pcbg",
                                kvMap
                            )
                        }
                    }
                    if (isDeviceZoom){
                        if(!cvCameraOptions.teach){
                            val kvMap = HashMap<String, Any>()
                            kvMap["caseID"] = cvCameraOptions.moduleId
                            kvMap["caseName"] = cvCameraOptions.moduleName
                            kvMap["clipID"] = cvCameraOptions.chipId
                            kvMap["zoomID"] = realZoom.toString()
                            CVOptions.getInstance(this).aftTrackLister?.track(
                                "czmk_dpmb_zy_pcbj",
                                kvMap
                            )
                        }
                    }
                }
                4134->{// 曝光按钮
                    showExposePopupWindow()
                    if(!cvCameraOptions.teach){
                        val kvMap = HashMap<String, Any>()
                        CVOptions.getInstance(this).aftTrackLister?.track(
                            "czmk_dpmb_zy_pcbg_click",
                            kvMap
                        )
                    }

                }
                4135->{// 曝光减
                    // Exposure keys only act while the exposure popup is showing; otherwise the
                    // press is dropped.
                    exposurePopupWindow?.let {
                        if (it.isShowing){
                            isDeviceExpose = true
                            it.reduceProgress()
                        }
                    }
                }
                4136->{// 曝光加
                    exposurePopupWindow?.let {
                        if (it.isShowing){
                            isDeviceExpose = true
                            it.addProgress()
                        }
                    }
                }
                4137->{// 物理缩放
                    isDeviceZoom = true
                    // Each event moves zoom by a fixed 0.015 only when the knob position jumps by
                    // more than 20 since the last event; the size of the jump does not matter. For
                    // example, param 100 then 130 gives a diff of 30, so 1.0 becomes 1.015.
                    val diffStep = keyEvent.param - aftDevicePreviousZoom
                    val diffStepAbs = abs(diffStep)//超过20才改变zoom，避免频繁微移
                    // The previous position is stored even when the jump is too small, so slow
                    // turning in steps of 20 or less never changes the zoom.
                    aftDevicePreviousZoom = keyEvent.param
                    if (diffStepAbs>20){
                        var tempZoom = currentZoom
                        val zoomStep = if (diffStep>0){//向放大移动
                            0.015f
                        }else{//向缩小移动
                            -0.015f
                        }
                        tempZoom += zoomStep
                        // Zoom stays within 0.6 to 3. At a limit the clamped value equals
                        // currentZoom, so the check below skips updateZoom.
                        if (tempZoom>3){//放大最大3
                            tempZoom = 3f
                        }
                        if (tempZoom<0.6f){//缩小最小0.6
                            tempZoom = 0.6f
                        }
                        if (abs(tempZoom-currentZoom)>0.001){//有明显差异时才更新
                            currentZoom = tempZoom
                            updateZoom(currentZoom)
                        }
                    }
                }
                4138->{// 切换视频模式还是拍照模式
                    // In teach mode the mode switch key does nothing and nothing is tracked.
                    if(!cvCameraOptions.teach){
                        if (captureModel == CaptureModel.CAPTURE_MODEL_VIDEO){
                            changeToPicture()
                        }else{
                            changeToVideoModel()
                        }
                        val kvMap = HashMap<String, Any>()
                        CVOptions.getInstance(this).aftTrackLister?.track(
                            "czmk_dpmb_zy_shootmode",
                            kvMap
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    private fun showRecordTipDialog(tips: String) {
        val dialog = CVTipsDialogFragment()
        dialog.tipsMsg = tips
        // The dialog cannot be dismissed by back or outside touch, only by its own controls.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "CVTipsDialogFragment")
    }

    // 当前不显示提示弹窗
    internal fun showDJTipDialog() {
    }

    @SuppressLint("NewApi")
    private fun openSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 检查蓝牙 SCO 是否可用
        if (audioManager.isBluetoothScoAvailableOffCall) {
            // 开启蓝牙 SCO
            audioManager.isBluetoothScoOn = true
            // 启动蓝牙 SCO 连接
            audioManager.startBluetoothSco()
        }
    }

    private fun closeSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 检查蓝牙 SCO 是否可用
        if (audioManager.isBluetoothScoAvailableOffCall) {
            // 关闭蓝牙 SCO
            audioManager.isBluetoothScoOn = false
            // 停止蓝牙 SCO 连接
            audioManager.stopBluetoothSco()
        }
    }

    override fun onVideoStabSettingChange(isOpen: Boolean) {
        // 开启视频防抖设置
        setVideoStabilization()
        if (isOpen){
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_open)
        }else{
            iconVideoStab.setBackgroundResource(R.drawable.cv_icon_video_stab_close)
        }
    }

    override fun onTimerFinish() {
        // 倒计时到0，隐藏倒计时控件，如果没取消录制就开始录制
        tvCountdownView.visibility = View.GONE
        // The countdown always hides, but recording starts only if it was not cancelled during the
        // countdown.
        if (!isCancelRecord){
            startRecord()
        }
    }

}
