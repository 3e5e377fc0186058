/*
 * Previews a cached SXTemplate, lets the user play, pause and seek it, edit its text captions, and
 * start composing the final video through TemplateSerProvider. onCreate binds the views, creates
 * an SXPlayerSurfaceView whose setTemplate call yields mPlayer, wires the listeners and fills the
 * caption list. Editing a caption sets hasChanged and removes the surface; the next play tap
 * rebuilds the template on the IO dispatcher and attaches a fresh surface and player. mTargetTemp,
 * mPlayer, hasChanged, controlViewHasTranslate and fromUser are shared across these callbacks.
 * Player and render callbacks update the controls, the progress dialog and, on finish, the output
 * path.
 */
package com.lanrorex.aevideo.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.aevideo.R
import com.lanrorex.aevideo.ext.translateToTarget
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.lanrorex.aevideo.track.TrackEvent
import com.lanrorex.aevideo.ui.adapter.CaptionAdapter
import com.lanrorex.aevideo.utils.FormatUtils
import com.lanrorex.aevideo.view.AEPlayControlView
import com.lanrorex.aevideo.view.AEProgressDialog
import com.lanrorex.aevideo.view.AETextEditDialog
import com.lanrorex.aevideo.view.RoundRectProvider
import com.lanrorex.aevideo.view.TemplateView
import com.gyf.immersionbar.ImmersionBar
import com.quaveren.sxvideoengine.SXPlayerSurfaceView
import com.quaveren.sxvideoengine.SXTemplate
import com.quaveren.sxvideoengine.SXTemplatePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.math.floor

class PreviewActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PreviewActivity"
        const val KEY_TEMPLATE_ID = "tempId"
        const val KEY_ALL_CLIP_FILLED = "filled"
        const val KEY_AUTO_PLAY = "autoPlay"
        /**
         * Puts the template id and both flags into the intent extras that onCreate and
         * initPlayerView read back; both flags default to false.
         */
        fun start(
            context: Context,
            tempId: String,
            autoPlay: Boolean = false,
            allClipFilled: Boolean = false
        ) {
            val intent = Intent(context, PreviewActivity::class.java).apply {
                putExtra(KEY_TEMPLATE_ID, tempId)
                putExtra(KEY_AUTO_PLAY, autoPlay)
                putExtra(KEY_ALL_CLIP_FILLED, allClipFilled)
            }
            context.startActivity(intent)
        }
    }

    private var mTempId: String? = null
    internal lateinit var mTargetTemp: SXTemplate
    internal lateinit var mPlayer: SXTemplatePlayer
    internal lateinit var mAdapter: CaptionAdapter
    private var allClipFilled = false
    private lateinit var mControlView: AEPlayControlView
    private lateinit var mBtnPlay: ImageView
    private lateinit var mBtnGenerateVideo: TextView
    private lateinit var mBtnBack: ImageView
    private lateinit var mFlContainer: FrameLayout
    private var mPlayerSurfaceView: SXPlayerSurfaceView? = null
    private lateinit var mRvCaptions: RecyclerView
    private lateinit var mTemplateView: TemplateView
    private lateinit var mProgress: AEProgressDialog
    /**
     * Created on first use, so the edit dialog exists only once a selected caption is tapped
     * again.
     */
    internal val mTextEditDialog: AETextEditDialog by lazy {
        AETextEditDialog(this)
    }
    /**
     * Records whether showEditView has already translated the control view, so the translation
     * runs once and the play path can reverse it.
     */
    internal var controlViewHasTranslate = false
    internal val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by the first accepted caption edit; while true the current player no longer matches the
     * edits, so a play tap rebuilds the template first.
     */
    internal var hasChanged: Boolean = false


    // region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#171722")
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.ae_activity_preview)
        mTempId = intent.getStringExtra(KEY_TEMPLATE_ID)
        allClipFilled = intent.getBooleanExtra(KEY_ALL_CLIP_FILLED, false)
        // Views must be bound before initPlayerView, which adds the surface to mFlContainer and
        // toggles mBtnPlay, and mProgress must exist before initListener sets its mStateWatcher.
        inflateView()
        mProgress = AEProgressDialog()
        //预览播放界面
        initPlayerView()
        initListener()
        initCaptions()
    }

    private fun inflateView() {
        mControlView = findViewById(R.id.controlView)
        mBtnPlay = findViewById(R.id.iv_common_player)
        mBtnGenerateVideo = findViewById(R.id.generate_video)
        mBtnBack = findViewById(R.id.iv_back)
        mFlContainer = findViewById(R.id.fl_video_container)
        mRvCaptions = findViewById(R.id.rvCaptions)
        mTemplateView = findViewById(R.id.tempView)
        // Compose is enabled only when the caller passed allClipFilled = true; otherwise the
        // button stays disabled with dimmed text.
        if (allClipFilled) {
            mBtnGenerateVideo.isEnabled = true
            mBtnGenerateVideo.setTextColor(resources.getColor(R.color.white))
        } else {
            mBtnGenerateVideo.isEnabled = false
            mBtnGenerateVideo.setTextColor(resources.getColor(R.color.white_a40))
        }
    }

    override fun onPause() {
        // Asks the service to cacheJsonAsDraft on every pause; nothing happens if no service is
        // set.
        TemplateSerProvider.service?.cacheJsonAsDraft()
        super.onPause()
    }

    override fun onDestroy() {
        // initPlayerView can return before a player is created, so stop is called only if mPlayer
        // was ever assigned.
        if (this::mPlayer.isInitialized) {
            mPlayer.stop()
        }
        mPlayerSurfaceView = null
        super.onDestroy()
    }
    // endregion

    // region 预览播放
    private var mRealTime = 0
    private fun initPlayerView() {
        val temp: SXTemplate =
            TemplateSerProvider.mTempCache.get(mTempId) ?: return
        mTargetTemp = temp
        // Multiplying by 1.0f forces float division; for example 250 frames at 25 fps gives 10.0,
        // and 251 frames gives 10.04, which floor cuts to 10 whole seconds.
        val f = temp.realDuration() / (temp.frameRate() * 1.0f)
        mRealTime = floor(f).toInt()
        showPreviewView()
        if (intent.getBooleanExtra(KEY_AUTO_PLAY, false)) {
            mPlayer.start()
            mBtnPlay.visibility = View.GONE
        }
        // The seek bar runs over the template's frame count, so progress values are frame
        // positions that seek takes directly.
        mControlView.setMax(temp.realDuration())
        mControlView.setStartText("00:00")
        mControlView.setCurrentText(FormatUtils.sec2Time(mRealTime))
    }

    private fun initListener() {
        mBtnPlay.setOnClickListener {
            //视频改变过但视频没有生成
            if (hasChanged) {
                Log.i(TAG, "trigger preview and play")
                hasChanged = false
                lifecycleScope.launch {
                    // flowOn moves only the buildNewTemplate call to the IO dispatcher; collect
                    // runs in lifecycleScope on the main thread, where the views are touched.
                    flow {
                        val template = TemplateSerProvider.service?.buildNewTemplate()
                        emit(template)
                    }.flowOn(Dispatchers.IO)
                        .collect {
                            // mTargetTemp must be replaced before showPreviewView, because
                            // addPlayView binds the new surface's player to mTargetTemp.
                            mTargetTemp = it!!
                            showPreviewView()
                            mPlayer.start()
                            TemplateSerProvider.sEventWatcher?.invoke(TrackEvent())
                            mBtnPlay.visibility = View.GONE
                            // Reverses the translation showEditView applied with (0f, 0f, 0f, 1f).
                            mControlView.translateToTarget(0f, 0f, 1f, 0f)
                            controlViewHasTranslate = false
                            // Passes -1, an index no caption has, to chooseItem.
                            mAdapter.chooseItem(-1)
                        }
                }
            } else { //视频没有改变直接播放就行
                Log.i(TAG, "just play")
                mPlayerSurfaceView?.visibility = View.VISIBLE
                mPlayer.start()
                mBtnPlay.visibility = View.GONE
            }

        }
        mControlView.setListener(object : AEPlayControlView.OnSeekBarListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Sets the shared fromUser field when a drag starts; the player's progress
                // callback clears it again.
                fromUser = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i(
                    TAG,
                    "onProgressChanged: controlView changed progress ${progress}"
                )
                // Turns the frame position into seconds for the label, for example progress 75 at
                // 25 fps gives 3.
                mControlView.setStartText(FormatUtils.sec2Time(progress / mTargetTemp.frameRate()))
                if (fromUser) {
                    // Only drags by the user seek the player, so progress set by the player's own
                    // callback does not feed back into seek.
                    mPlayer.seek(progress)
                }
            }
        })
        registerRenderCallback()
        mBtnBack.setOnClickListener { finish() }
        mBtnGenerateVideo.setOnClickListener {
            // Blocks clicks for 500 ms so a quick double tap cannot start two compositions or add
            // the dialog twice.
            it.isClickable = false
            // With a custom progress view the screen sends ON_DESTROY to sPreActEventObserver and
            // closes, never showing mProgress.
            if (TemplateSerProvider.useCustomProgressView) {
                Log.i(TAG, "use custom progress view")
                TemplateSerProvider.sPreActEventObserver?.invoke(Lifecycle.Event.ON_DESTROY)
                finish()
            } else {
                Log.i(TAG, "start compose video !!")
                mPlayer.pause()
                mBtnPlay.visibility = View.VISIBLE
                TemplateSerProvider.justCompose()
                // commitAllowingStateLoss lets the dialog be added even if the activity state was
                // already saved.
                supportFragmentManager.beginTransaction()
                    .add(mProgress, TAG)
                    .commitAllowingStateLoss()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
        mFlContainer.setOnClickListener {
            playOrPauseVideo()
        }
        mProgress.mStateWatcher = {
            if (it == 0) {
                TemplateSerProvider.cancelOption()
                mProgress.dismissAllowingStateLoss()
            }
        }
    }

    private fun playOrPauseVideo() {
        if (mPlayer.isPlaying) {
            mPlayer.pause()
            mBtnPlay.visibility = View.VISIBLE
        } else {
            mPlayer.start()
            mBtnPlay.visibility = View.GONE
        }
    }

    private val mPlayStateListener = object : SXTemplatePlayer.PlayStateListener {
        override fun onProgressChanged(progress: Int) {
            Log.i(
                TAG,
                "onProgressChanged: player progress is ${progress}"
            )
            fromUser = false
            // Player callbacks post to the main looper so the seek bar and labels are always
            // updated on the UI thread.
            mHandler.post {
                mControlView.setProgress(progress)
            }
        }

        override fun onFinish() {
            mHandler.post {
                mBtnPlay.visibility = View.VISIBLE
                mControlView.setStartText(FormatUtils.sec2Time(mRealTime))
            }
        }
    }

    /**
     * Volatile because it is written from the player's progress callback as well as from the seek
     * bar listener.
     */
    @Volatile
    internal var fromUser = false

    private fun registerRenderCallback() {
        // Render callbacks are registered only in the branch that shows mProgress, matching the
        // compose click handler.
        if (!TemplateSerProvider.useCustomProgressView) {
            TemplateSerProvider.registerRenderCallback {
                renderStart {
                    Log.i(TAG, "onCreate: ")
                }
                renderUpdate {
                    Log.i(TAG, "render: the progress is $it")
                    mProgress.setProgress(it)
                }
                renderCancel {
                    mProgress.dismissAllowingStateLoss()
                }
                // On success the dialog closes, the output file name is posted to
                // mOutputPathWatcher, and the preview closes.
                renderFinished { _, _, fileName ->
                    mProgress.dismissAllowingStateLoss()
                    TemplateSerProvider.mOutputPathWatcher.postValue(fileName)
                    finish()
                }
            }
        }
    }

    // endregion

    // region 字幕初始化
    private fun initCaptions() {
        // Null or empty text resources leave the list without an adapter.
        val textResources = TemplateSerProvider.service?.getTextResources()
        textResources?.let {
            if (it.isNotEmpty()) {
                mRvCaptions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // Reuses an existing adapter by replacing its data, so running this again keeps
                // one adapter.
                if (!this::mAdapter.isInitialized) {
                    mAdapter = CaptionAdapter(it)
                } else {
                    mAdapter.replaceData(it)
                }
                mAdapter.mOnItemClickListener = { position, caption ->
                    if (mPlayer.isPlaying) {
                        mPlayer.pause()
                        mBtnPlay.visibility = View.VISIBLE
                    }
                    if (position == mAdapter.getCurrentIndex()) {
                        mTextEditDialog.showAndSetText(caption.text)
                        mTextEditDialog.clickFinish = false
                        // Waits 200 ms before asking for the keyboard so the dialog's edit text
                        // has been shown.
                        mTextEditDialog.editText?.postDelayed({
                            val manager =
                                applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            manager.showSoftInput(
                                mTextEditDialog.editText,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        }, 200)
                        // Reassigned on every open so the listener captures the current caption
                        // and position.
                        mTextEditDialog.textChangedListener = {
                            if (it.length < caption.max) {
                                if (!hasChanged) {
                                    hasChanged = true
                                    // Only the first accepted edit removes the surface, since the
                                    // existing player no longer reflects the text.
                                    removePlayView()
                                }
                                caption.text = it
                                mAdapter.notifyItemChanged(position)
                                mTemplateView.invalidate()
                            } else {
                                Toast.makeText(this, "超过最大字数", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        mAdapter.chooseItem(position)
                        // Looks up the asset group by the caption's group key; if there is no
                        // service or no group, the template view is not updated.
                        val group = TemplateSerProvider.service?.getGroups()?.get(caption.group)
                        group?.let {
                            mTemplateView.visibility = View.VISIBLE
                            mTemplateView.setAssetGroup(it)
                        }
                        showEditView()
                    }
                }
                mRvCaptions.adapter = mAdapter
            }
        }
    }

    internal fun showEditView() {
        mTemplateView.visibility = View.VISIBLE
        mTemplateView.setSingleTapClickListener(object : TemplateView.OnSingleTapClickListener {
            override fun onSingleTap() {
                // Taps are ignored while edits are pending, because the surface was removed and
                // the player is out of date.
                if (hasChanged) return
                if (!mPlayer.isPlaying) {
                    mPlayerSurfaceView?.visibility = View.VISIBLE
                }
                playOrPauseVideo()
            }
        })
        mBtnPlay.visibility = View.VISIBLE
        if (!controlViewHasTranslate) {
            controlViewHasTranslate = true
            mControlView.translateToTarget(0f, 0f, 0f, 1f)
        }
        // Hides the player surface so the template view can be edited in its place.
        mPlayerSurfaceView?.visibility = View.GONE
    }

    internal fun showPreviewView() {
        addPlayView()
        mTemplateView.visibility = View.GONE
    }

    private fun addPlayView() {
        // Keeps at most one surface attached; a new one is made only after removePlayView cleared
        // the reference.
        if (mPlayerSurfaceView != null) {
            return
        }
        mPlayerSurfaceView = SXPlayerSurfaceView(this)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        mFlContainer.addView(mPlayerSurfaceView, lp)
        mPlayerSurfaceView?.let {
            it.outlineProvider =
                RoundRectProvider(16f)
            it.clipToOutline = true
            it.setPlayCallback(mPlayStateListener)
            // Each new surface yields a new player for the current mTargetTemp, replacing mPlayer.
            mPlayer = it.setTemplate(mTargetTemp)
            mBtnPlay.visibility = View.VISIBLE
        }
    }

    internal fun removePlayView() {
        mPlayerSurfaceView?.let {
            mFlContainer.removeView(it)
        }
        // Clearing the reference lets the next addPlayView build a new surface and player.
        mPlayerSurfaceView = null
    }
// endregion
}
