/*
 * Records one video clip with the NvsStreamingContext camera preview and returns the saved file
 * path to the screen that started it. A caller uses launch(), which packs the reference video,
 * target duration, tips, music and mute options into extras. onCreate reads those extras into
 * RecordVideoViewModel and the views, and registers the view-model callbacks, all before onResume
 * first starts the preview. Recording time flows back through the view model's recordTime
 * LiveData, which drives the progress ring and the start/complete button. Pausing stops the
 * preview, and the next resume rebuilds it after a 1500 ms delay and resets the UI through
 * recordCancel.
 */
package com.pelnedex.business.camera

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.cut_video.VideoPlayView
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.StringUtil
import com.gyf.immersionbar.ImmersionBar
import com.meicam.sdk.NvsCaptureVideoFx
import com.meicam.sdk.NvsLiveWindowExt
import com.meicam.sdk.NvsStreamingContext
import com.sdk.business.R
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.Utils
import com.sdk.common.utils.ex.dp
import com.sdk.common.utils.ex.fdp
import java.io.File
import java.util.ArrayList
import me.jessyan.autosize.utils.ScreenUtils

/**
 * UGC录制页面
 */

class RecordVideoActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * The views are looked up lazily, so none of these properties may be touched before
     * setContentView in onCreate.
     */
    private val videoPlay by lazy { findViewById<VideoPlayView>(R.id.videoPlay) }
    private val btnBack by lazy { findViewById<View>(R.id.btn_back) }
    private val videoPlayView by lazy { findViewById<View>(R.id.video_play_view) }
    private val liMenu by lazy { findViewById<View>(R.id.li_menu) }
    private val music by lazy { findViewById<View>(R.id.music) }
    private val flash by lazy { findViewById<View>(R.id.flash) }
    private val changeCamera by lazy { findViewById<View>(R.id.change_camera) }
    private val tvStart by lazy { findViewById<ImageView>(R.id.tv_start) }
    private val flRecording by lazy { findViewById<View>(R.id.fl_recording) }
    private val close by lazy { findViewById<View>(R.id.close) }
    private val ivScale by lazy { findViewById<ImageView>(R.id.iv_scale) }
    private val focus by lazy { findViewById<View>(R.id.focus) }
    private val baoGuang by lazy { findViewById<View>(R.id.baoGuang) }
    private val liVoice by lazy { findViewById<View>(R.id.li_voice) }
    private val liBeauty by lazy { findViewById<View>(R.id.li_beauty) }
    private val tvTipsDuration by lazy { findViewById<TextView>(R.id.tv_tips_duration) }
    private val circularProgressView by lazy { findViewById<CameraCircularProgressView>(R.id.circularProgressView) }
    private val liveWindow by lazy { findViewById<NvsLiveWindowExt>(R.id.liveWindow) }
    private val tvCountTimer by lazy { findViewById<TextView>(R.id.tv_countTimer) }
    private val musicImg by lazy { findViewById<View>(R.id.music_img) }
    private val flashLi by lazy { findViewById<View>(R.id.flash_li) }
    private val viewFocus by lazy { findViewById<View>(R.id.viewFocus) }
    private val clBottom by lazy { findViewById<View>(R.id.cl_bottom) }
    private val progressBar by lazy { findViewById<View>(R.id.progress_bar) }

    private val mViewModel by lazy { ViewModelProvider(this).get(RecordVideoViewModel::class.java) }
    /**
     * Read from IS_TEACHING; it is echoed back in the result under IS_TEACH and, when true, turns
     * off the automatic stop at duration + maxDuration.
     */
    private val isTeach by lazy { intent.getBooleanExtra(IS_TEACHING, false) }//是否是跟拍

    private var beautyFx: NvsCaptureVideoFx? = null
    /**
     * Holds the views that showViews() hides when recording starts and shows again when it is
     * cancelled; initView fills it once.
     */
    private val listView: MutableList<View> = ArrayList()
    private var isOpenVoice = true//录制音频
    /**
     * True only when MUSIC_URL is non-empty; launch() puts that extra only for a non-null
     * musicUrl, so an empty string also counts as no music.
     */
    private val hasRecordMusic by lazy {
        !intent.getStringExtra(MUSIC_URL).isNullOrEmpty()
    }//是否带音乐录制
    private var isOpenMusic = false//是否开启音乐
    private var mDuiJiaoHelper: DuiJiaoHelper? = null//对焦初始化
    private var mBaoGuangHelper: BaoGuangHelper? = null//曝光补偿初始化
    private var mBeautyHelper: BeautyHelper? = null//美颜
    /**
     * Only 0 or 1 are ever assigned, by the change_camera toggle; it selects the device for
     * preview, capability checks and tap-to-focus.
     */
    private var cameraIndex = 0
    private var mCover: String? = null//封面

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false).fullScreen(true).init()
        setContentView(R.layout.activity_camera_record_meishe)
        initView()
        initData()
    }


    private val PERMISSION_CODE = 64
    private val REQUEST_CODE_SETTING = 128
    val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * openSco() runs first here, and closeSco() undoes it in onDestroy. initLister must run before
     * mViewModel.init() and before the first onResume, because onResume invokes recordCancel,
     * which is assigned there.
     */
    private fun initView() {
        openSco()
        videoPlay.initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
        //关闭播放界面的进度条
        videoPlay.setIsShowProgress(false)
        videoPlay.setPlayIconSize(36.dp, 36.dp)
        val flToolbar = findViewById<View>(R.id.fl_toolbar)
        val lp = flToolbar.layoutParams as RelativeLayout.LayoutParams
        // Pushes the toolbar below the status bar, since ImmersionBar puts the activity in full
        // screen without fitting system windows.
        lp.topMargin = ScreenUtils.getStatusBarHeight()
        listView.add(btnBack)
        listView.add(videoPlayView)
        listView.add(liMenu)
        listView.add(videoPlay)
        listView.add(liVoice)
        listView.add(liBeauty)
        if (hasRecordMusic) {
            music.visibility = View.VISIBLE
            //设置音乐block的音乐地址
            mViewModel.musicUrl = intent.getStringExtra(MUSIC_URL)
            mViewModel.musicUrlUUID = intent.getStringExtra(MUSIC_UUID) ?: ""
            //设置音乐开始时间
            mViewModel.startTime = intent.getLongExtra(START_TIME, 0)
            //初始音乐播放器
            mViewModel.initMusicPlayer()
        }
        btnBack.setOnClickListener(this)
        flash.setOnClickListener(this)
        music.setOnClickListener(this)
        changeCamera.setOnClickListener(this)
        tvStart.setOnClickListener(this)
        flRecording.setOnClickListener(this)
        close.setOnClickListener(this)
        ivScale.setOnClickListener(this)
        focus.setOnClickListener(this)
        baoGuang.setOnClickListener(this)
        liVoice.setOnClickListener(this)
        liBeauty.setOnClickListener(this)
        // The spinner starts hidden; onResume turns it on only when a delayed restart is pending.
        mViewModel.isLoading.value = false
        initLister()
        mViewModel.init()
        initFocus()
        //初始化权限
        initPermission()
    }


    //初始化数据
    private fun initData() {
        //----------------------------------设置界面数据--------------------------------------------
        // 获取时间节点信息赋值，
        mViewModel.duration = intent.getLongExtra(DURATION, 1000)
        //录制前的跟拍视频地址
        mViewModel.videoUrl = intent.getStringExtra(VIDEO_URL)
        //跟拍后的视频地址
        mViewModel.videoUrlEdit = intent.getStringExtra(VIDEO_URL_EDIT)
        // START_TIME is put only when a music URL was given, so without music the reference video
        // seeks from 0.
        val startTime = intent.getLongExtra(START_TIME, 0)

        val tips = intent.getStringExtra(TIPS)
        if (!tips.isNullOrEmpty()) {
            // The tip dialog opens only for a non-empty TIPS extra, and launch() defaults it to an
            // empty string.
            showRecordTipDialog(tips)//存在录制视频的要求（时长、比例等）
        }
        tvTipsDuration.text = "该分镜需拍摄${StringUtil.getBigDecimalSeconds(mViewModel.duration)}秒以上"
        // The ring's maximum equals the target duration, so it reads full once recordTime reaches
        // the duration; any time beyond that is still passed to setProgress.
        circularProgressView.setMaxProgress(mViewModel.duration.toInt())
        // 跟拍层
        videoPlay.setIsShowProgress(false)
        videoPlay.setLoopPlay(false)
        videoPlay.setMute(intent.getBooleanExtra(MUTE, false))
        mViewModel.videoUrl?.let {
            videoPlay.play(it)
            // Plays only the window of the reference video that this segment covers. For example,
            // startTime 2000 and duration 3000 seek over 2000 to 5000.
            videoPlay.seekTo(startTime, startTime + mViewModel.duration)
        }
    }

    private fun showRecordTipDialog(tips: String?) {
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setContent(tips ?: "")
        dialog.setSingleBtn("我知道了")
        dialog.callback = {
            dialog.dismiss()
        }
    }

    //初始化美摄
    private fun initPreview() {
        // Back is allowed again here, because a rebuilt preview means no recording is running.
        isCanBackPressed = true
        NvsStreamingContext.getInstance().clearCachedResources(false)
        val file =
                File(filesDir.absolutePath + "/cacheVideoPart")
        if (!file.exists()) {
            file.mkdirs()
        }
        AppInfo.cachePathVideoPart = file.absolutePath
        // A new timestamped name is made on every preview init, so each resume writes a fresh file
        // in the shared cacheVideoPart folder rather than overwriting the previous one.
        mViewModel.recordVideoName = "${AppInfo.cachePathVideoPart}/${System.currentTimeMillis()}.mp4"
        if (NvsStreamingContext.getInstance().captureDeviceCount > 0) {
            // The live window is connected only when at least one capture device exists; the
            // preview is still started after this either way.
            NvsStreamingContext.getInstance().connectCapturePreviewWithLiveWindowExt(liveWindow)
        }
        NvsStreamingContext.getInstance().setVideoStabilization(3)
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(1920)
        NvsStreamingContext.getInstance().startCapturePreview(cameraIndex, 3, 4, null)
    }

    //启动录制相机
    override fun onResume() {
        super.onResume()
        //启动录制相机需要权限
        if (checkPermissions().isEmpty()) {
            // delayMillis is 0 on the first resume and 1500 after any pause. On the first resume
            // there is no spinner and the preview starts on the next main-loop pass.
            if (delayMillis > 0) {
                mViewModel.isLoading.value = true
            }
            Handler(mainLooper).postDelayed({
                initPreview()
                // After a restart, recordCancel puts the buttons, timer count and visible views
                // back into their idle state, because onPause may have cut off a recording in
                // progress.
                mViewModel.recordCancel.invoke()
                mViewModel.isLoading.value = false
            }, delayMillis)

        }
    }

    //设置监听
    private fun initLister() {
        mViewModel.isLoading.observe(this, Observer {
            if (it) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })
        //显示倒计时
        mViewModel.countdownSecond.observe(this, Observer {
            // Non-positive countdown values are ignored. Each positive second restarts a text-size
            // animation from 20 to 150 that lasts spaceDuration.
            if (it > 0) {
                tvCountTimer.text = "$it"
                //动画
                val anim = ObjectAnimator.ofFloat(
                        tvCountTimer, "textSize", 20f, 150f
                )
                anim.duration = mViewModel.spaceDuration
                anim.start()

            }
        })
        //倒计时结束开始录制
        mViewModel.onCountdownFinished = {
            startRecord()
        }
        //录制完成
        mViewModel.recordComplete = {
            val dataIntent = Intent()
            dataIntent.putExtra(PATH, mViewModel.recordVideoName)
            dataIntent.putExtra(IS_TEACH, isTeach)
            setResult(Activity.RESULT_OK, dataIntent)
            finish()
        }
        //取消录制
        mViewModel.recordCancel = {
            mViewModel.stopBgMusic()
            mViewModel.recordTime.value = 0L
            showViews(true)
            mViewModel.countdownCount = 4
            tvStart.isEnabled = true
            tvStart.visibility = View.VISIBLE
            tvStart.setImageResource(R.mipmap.cut_record_start)
            flRecording.visibility = View.GONE

            tvTipsDuration.text = "该分镜需拍摄${StringUtil.getBigDecimalSeconds(mViewModel.duration)}秒以上"
        }
        //监听录制时间
        mViewModel.recordTime.observe(this, Observer {
            // Branch order matters. For a non-teaching clip, going past duration + maxDuration
            // clicks tv_start in code. Going only past duration stops the music and offers the
            // complete button. For example, with duration 5000 and maxDuration 10000, 5001 shows
            // the complete image and 15001 triggers the click. Teaching clips never reach the
            // first branch.
            if (it > 0) {
                circularProgressView.setProgress(it.toInt())
                tvTipsDuration.text = "${StringUtil.getBigDecimalSeconds(it)}s / ${StringUtil.getBigDecimalSeconds(mViewModel.duration)}s"
                if (!isTeach && it > mViewModel.duration + mViewModel.maxDuration) {
                    tvStart.performClick()
                } else if (it > mViewModel.duration) {
                    mViewModel.stopBgMusic()
                    tvStart.isEnabled = true
                    tvStart.visibility = View.VISIBLE
                    tvStart.setImageResource(R.mipmap.cut_record_compelete)
                    flRecording.visibility = View.GONE
                }
            }
        })
    }

    //开始录制
    private fun startRecord() {
        // Music plays only when the intent carried a music URL and the user switched the music
        // toggle on; isOpenMusic starts false.
        if (hasRecordMusic && isOpenMusic) {
            mViewModel.playBgMusic()//播放音乐
        }
        tvStart.visibility = View.GONE
        tvCountTimer.visibility = View.GONE
        flRecording.visibility = View.VISIBLE

        circularProgressView.visibility = View.VISIBLE
        // Resets the ring to zero so a new take does not show the previous take's progress.
        circularProgressView.setProgress(0)
        //静音
        val isMute = if (!isOpenVoice) {
            16
        } else {
            0
        }
        NvsStreamingContext.getInstance().startRecording(mViewModel.recordVideoName, isMute)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.tv_start -> {//开始录制按钮
                // The same button starts or stops. When durationIsOk() returns true, the click
                // stops recording; otherwise it hides the surrounding views, disables itself and
                // starts recording at once.
                if (Utils.isFastClick) {
                    if (mViewModel.durationIsOk()) {
                        NvsStreamingContext.getInstance().stopRecording()
                    } else {
                        videoPlay.stop()
                        //显示倒计时
                        showViews(false)
                        tvStart.isEnabled = false
                        tvCountTimer.text = ""
                        tvCountTimer.visibility = View.VISIBLE
                        startRecord()
                        // Back is blocked while a take is running; the red recording button and
                        // initPreview turn it back on.
                        isCanBackPressed = false
                    }
                }
            }
            R.id.fl_recording -> {//录制中的红色按钮
                isCanBackPressed = true
                NvsStreamingContext.getInstance().stopRecording()
            }
            R.id.close -> {//跟拍关闭
                videoPlay.stop()
                videoPlayView.visibility = View.INVISIBLE
                videoPlay.visibility = View.INVISIBLE
                btnBack.visibility = View.VISIBLE
            }

            R.id.iv_scale -> {//缩放按钮
                val lp = videoPlayView.layoutParams
                val minWidth = resources.getDimension(R.dimen.scale_min_w).toInt()
                val minHeight = resources.getDimension(R.dimen.scale_min_h).toInt()
                // The overlay toggles between the min size and a 9:16 size 1.6 times wider. For
                // example, with minWidth 100 the large size is 160 wide and 160 / 9 * 16 = 17 * 16
                // = 272 high, because integer division truncates before the multiply.
                if (lp.width > minWidth) {
                    lp.width = minWidth
                    lp.height = minHeight
                    ivScale.setImageResource(R.mipmap.cut_icon_scale_big)
                } else {
                    lp.width = (1.6f * minWidth).toInt()
                    lp.height = lp.width / 9 * 16
                    ivScale.setImageResource(R.mipmap.cut_icon_scale_small)
                }

            }

            R.id.flash -> {//闪光灯
                // Flash and camera switches return early when the isFastClickLong check is false.
                if (!Utils.isFastClickLong) {
                    return
                }
                if (NvsStreamingContext.getInstance().isFlashOn) {
                    NvsStreamingContext.getInstance().toggleFlash(false)
                    flash.setBackgroundResource(R.drawable.svg_record_flash_off)
                } else {
                    NvsStreamingContext.getInstance().toggleFlash(true)
                    flash.setBackgroundResource(R.drawable.svg_record_flash_on)
                }
            }
            R.id.music -> {//音乐
                isOpenMusic = !isOpenMusic
                if (isOpenMusic) {
                    musicImg.setBackgroundResource(R.drawable.svg_record_music_open)
                } else {
                    musicImg.setBackgroundResource(R.drawable.svg_record_music_off)
                }
            }
            R.id.change_camera -> {
                if (!Utils.isFastClickLong) {
                    return
                }
                // Switches between device 0 and device 1. The flash row shows only for device 0.
                cameraIndex = if (cameraIndex != 0) 0 else 1
                flashLi.visibility = if (cameraIndex != 0) View.INVISIBLE else View.VISIBLE
                //切换摄像头后重新开启预览
                NvsStreamingContext.getInstance().startCapturePreview(cameraIndex, 3, 4, null)
                // Dropping both helpers makes the next focus or exposure tap rebuild them with the
                // new camera's zoom and exposure limits.
                mDuiJiaoHelper = null
                mBaoGuangHelper = null
            }
            R.id.li_beauty -> {//美颜
                // The BeautyHelper and its listener are created once per activity and reused; only
                // show() runs on later taps.
                if (mBeautyHelper == null) {
                    mBeautyHelper = BeautyHelper(this)
                    mBeautyHelper!!.let { helper ->
                        //获取美颜参数map
                        val map = helper.mapBeautyValue
                        addBeautyFx(map)
                        helper.setListener(object : BeautyHelper.BeautyListener {
                            //美颜参数设置
                            override fun changeProgress(type: String, progress: Int) {
                                val value = StringUtil.getPercent(progress)
                                if (beautyFx == null) {
                                    // After beauty was turned off, beautyFx is null, so a slider
                                    // change first re-appends the effect with all current values
                                    // and then applies the changed one.
                                    addBeautyFx(mBeautyHelper!!.mapBeautyValue)
                                }
                                beautyFx!!.setFloatVal(type, value.toDouble())
                            }

                            //美颜开启监听
                            override fun beautyOpenLister(isOPen: Boolean) {
                                if (isOPen) {
                                    addBeautyFx(mBeautyHelper!!.mapBeautyValue)
                                } else {
                                    // Turning beauty off removes every capture video effect on the
                                    // streaming context, not only the beauty one, and clears
                                    // beautyFx so it can be appended again later.
                                    NvsStreamingContext.getInstance().removeAllCaptureVideoFx()
                                    beautyFx = null
                                }
                            }
                        })
                    }
                }
                mBeautyHelper?.show()
            }
            R.id.li_voice -> {//录音
                isOpenVoice = !isOpenVoice
                // The icon and label are looked up on each toggle rather than cached like the
                // other views.
                val voice = findViewById<View>(R.id.voice)
                val tv = findViewById<TextView>(R.id.tv_voice)
                if (isOpenVoice) {
                    voice.setBackgroundResource(R.drawable.svg_record_audio_on)
                    tv.text = "录音"
                } else {
                    voice.setBackgroundResource(R.drawable.svg_record_audio_off)
                    tv.text = "禁音"
                }
            }

            R.id.focus -> {//镜头调整
                // The helper is built only if the current camera reports zoom support; its maximum
                // zoom is read once, when the helper is first created.
                val zoom =
                        NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).supportZoom
                if (!zoom) {
                    ToastUtils.showShort("本手机不支持对焦")
                    return
                }
                if (mDuiJiaoHelper == null) {
                    val maxZoom =
                            NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).maxZoom
                    mDuiJiaoHelper = DuiJiaoHelper(this, maxZoom)
                }
                mDuiJiaoHelper?.show()
            }
            R.id.baoGuang -> {//曝光补偿
                val zoom =
                        NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).supportExposureCompensation
                if (!zoom) {
                    ToastUtils.showShort("本手机不支持曝光补偿")
                    return
                }
                // Built with the current camera's max and min exposure compensation and cached
                // until the camera is switched.
                if (mBaoGuangHelper == null) {
                    val maxExposureCompensation =
                            NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).maxExposureCompensation
                    val minExposureCompensation =
                            NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).minExposureCompensation
                    mBaoGuangHelper = BaoGuangHelper(this, maxExposureCompensation, minExposureCompensation)
                }
                mBaoGuangHelper?.show()
            }
        }
    }


    /**
     * The effect is appended only when beautyFx is null, so repeated calls never stack a second
     * beauty effect. Each map value must parse as an integer; toInt() throws NumberFormatException
     * otherwise. Each value is then converted with StringUtil.getPercent before it is set.
     */
    private fun addBeautyFx(map: ArrayMap<String, String>) {
        if (beautyFx == null) {
            beautyFx = NvsStreamingContext.getInstance().appendBeautyCaptureVideoFx()
            beautyFx?.setBooleanVal("Default Beauty Enabled", true)
            beautyFx?.setBooleanVal("Beauty Effect", true)
            beautyFx?.setFloatVal("Default Intensity", 1.0)
            for ((key, value) in map) {
                val progress = value.toInt()
                val percent = StringUtil.getPercent(progress)
                beautyFx?.setFloatVal(key, percent.toDouble())
            }
        }
    }


    /**
     * Hidden views use INVISIBLE rather than GONE, so the layout keeps their space and nothing
     * shifts while recording.
     */
    private fun showViews(isShow: Boolean) {
        listView.forEach {
            it.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Stays 0 until the first onPause sets it to 1500, after which every resume waits that long
     * before rebuilding the preview.
     */
    var delayMillis = 0L//延迟加载
    override fun onPause() {
        super.onPause()
        videoPlay.stop()
        mViewModel.stopBgMusic()
        // The recording and the preview are stopped on pause. Together with delayMillis, this makes the next resume
        // rebuild the preview and reset the state.
        NvsStreamingContext.getInstance().stopRecording(false)
        NvsStreamingContext.getInstance().stop()
        delayMillis = 1500L
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper's realse() method is called before the reference is dropped.
        mBeautyHelper?.realse()
        mBeautyHelper = null
        videoPlay.release()
        // Cancels the view model's timer so no countdown tick runs after the activity is gone.
        mViewModel.mCountTimer.cancel()
        // Clears the duration and device callbacks on the shared NvsStreamingContext singleton,
        // which outlives this activity.
        NvsStreamingContext.getInstance().setCaptureRecordingDurationCallback(null)
        NvsStreamingContext.getInstance().setCaptureDeviceCallback(null)
        closeSco()
    }

    /**
     * 画面对焦
     */
    fun initFocus() {
        // One runnable is shared by all touches. On finger up or cancel it fades the focus frame
        // from alpha 1 to 0 over 1000 ms.
        val runFocus = Runnable {
            val anim = ObjectAnimator.ofFloat(
                    viewFocus, "alpha", 1f, 0f
            )
            anim.duration = 1000
            anim.start()
        }
        // Every touch is consumed. Touches whose y is below the bottom control bar's top edge do
        // nothing, so taps on the controls never move the focus.
        liveWindow.setOnTouchListener { v, event ->
            if (event.y > clBottom.y) {
                return@setOnTouchListener true
            }
            //按下时在触摸位置显示对焦框并对焦
            if (event.action == MotionEvent.ACTION_DOWN) {
                NvsStreamingContext.getInstance().cancelAutoFocus()
                // Only the left and top edges are clamped, to at least 10 dp. For example, a tap
                // at x 30 with an 80 px frame gives 30 - 40 = -10, which becomes 10 dp.
                val left = (event.x - viewFocus.width / 2).coerceAtLeast(10.fdp)
                val top = (event.y - viewFocus.height / 2).coerceAtLeast(10.fdp)
                val foucsRect =
                        RectF(left, top, left + viewFocus.width, top + viewFocus.height)
                viewFocus.x = left
                viewFocus.y = top
                viewFocus.alpha = 1f
                // The frame is always moved and shown, but exposure and focus are sent to the
                // camera only when the current device supports auto focus.
                if (NvsStreamingContext.getInstance().getCaptureDeviceCapability(cameraIndex).supportAutoFocus) {
                    NvsStreamingContext.getInstance().setAutoExposureRect(foucsRect)
                    NvsStreamingContext.getInstance().startAutoFocus(foucsRect)
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                Handler(mainLooper).removeCallbacks(runFocus)
                Handler(mainLooper).post(runFocus)
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Set false when a take starts and true when it is stopped or the preview is rebuilt; while
     * false, the back key is ignored.
     */
    private var isCanBackPressed = true
    override fun onBackPressed() {
        if (isCanBackPressed) {
            super.onBackPressed()
        }
    }


    /**
     * SDK提供的蓝牙设备，调用startBluetoothSco()方法来打开和关闭与蓝牙SCO耳机的音频连接。
     * 如果startBluetoothSco()执行成功，recorder会收到ACTION_SCO_AUDIO_STATE_CHANGED（）返回的SCO_AUDIO_STATE_CONNECTED意图。
     * 使用SCO连接时，音频会通过蓝牙SCO耳机进行路由，而不是设备内置的麦克风或扬声器。
     * 如果要停止蓝牙音频流，请发出stopBluetoothSco（）方法。
     */
    //录制前调用
    private fun openSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Both SCO calls are guarded by isBluetoothScoAvailableOffCall, so on a device without
        // off-call SCO, opening and closing do nothing.
        if (audioManager.isBluetoothScoAvailableOffCall) {
            audioManager.isBluetoothScoOn = true
            audioManager.startBluetoothSco()
        }
    }

    //录制后调用
    private fun closeSco() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isBluetoothScoAvailableOffCall) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }

    /**
     * Only the permissions not yet granted are requested, with PERMISSION_CODE. The preview itself
     * waits for onResume to find the missing list empty.
     */
    private fun initPermission() {
        val strings = checkPermissions()
        if (checkPermissions().isNotEmpty()) {
            requestPermissions(strings.toTypedArray(), PERMISSION_CODE)
        }
    }

    /**
     * Returns the entries of permissions that are not granted, in array order; an empty list means
     * the camera may start.
     */
    private fun checkPermissions(): ArrayList<String> {
        val requestPermissions = arrayListOf<String>()
        for (permission in permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission)
            }
        }
        return requestPermissions
    }

    /**
     * The extra keys are private except PATH and IS_TEACH, which the caller reads from the result,
     * and RecordVideo_Request_Code, which identifies the result.
     */
    companion object {
        private const val VIDEO_URL = "video_url"
        private const val DURATION = "duration"
        private const val IS_TEACHING = "is_teaching"
        private const val TIPS = "tips"
        private const val MUSIC_URL = "musicUrl"
        private const val START_TIME = "startTime"
        private const val MUSIC_UUID = "music_uuid"
        private const val VIDEO_URL_EDIT = "videoUrlEdit"
        const val RecordVideo_Request_Code = 32
        const val PATH = "path"
        const val IS_TEACH = "is_teach"
        private const val MUTE = "mute"

        /**
         * Every extra is written except the music ones, which are added only for a non-null
         * musicUrl. The screen starts for a result with RecordVideo_Request_Code, and the caller
         * receives PATH and IS_TEACH on RESULT_OK.
         */
        fun launch(activity: Activity,
                   teachUrl: String? = "",//跟拍视频地址
                   demoUrl: String? = null,//原创视频地址
                   duration: Long? = 1000,//原创时长
                   tips: String? = "",//提示语
                   isTeach: Boolean? = false,//是否跟拍
                   musicUrl: String? = null,//音乐地址
                   musicUrlUUID: String? = null,//音乐UUID
                   startTime: Long? = 0,//音乐开始录制时间
                   mute: Boolean = false,
        ) {
            val intent = Intent(activity, RecordVideoActivity::class.java)
            intent.putExtra(VIDEO_URL, teachUrl)//跟拍视频地址
            intent.putExtra(VIDEO_URL_EDIT, demoUrl)//原创视频地址
            intent.putExtra(DURATION, duration)
            intent.putExtra(TIPS, tips)
            //跟拍
            intent.putExtra(IS_TEACHING, isTeach)
            if (musicUrl != null) {
                //跟音乐进行录制
                intent.putExtra(MUSIC_URL, musicUrl)
                intent.putExtra(MUSIC_UUID, musicUrlUUID)
                intent.putExtra(START_TIME, startTime)
            }

            // MUTE controls only the reference video's sound, through videoPlay.setMute; it does
            // not affect the recorded audio.
            intent.putExtra(MUTE, mute)
            activity.startActivityForResult(intent, RecordVideo_Request_Code)
        }

    }
}
