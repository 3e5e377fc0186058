/*
 * Previews the editor engine's current timeline in an embedded video fragment and lists its
 * captions in a horizontal strip. Tapping a caption seeks playback to it, and its edit action
 * opens a dialog that writes each keystroke straight into that caption. Finished edits are kept in
 * changeTextMap by list position. onPause saves them through the view model under moduleId, and
 * onResume reloads them for initData's observer to apply again. The seek bar, the play buttons and
 * the VideoFragmentListener callbacks share mState and isComplete to coordinate seeking and
 * restarting. Generate video asks for a cover first, then returns result 33 to the caller.
 */
package com.garmedex.template.case_preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.QMUIKeyboardHelper
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.TextChangeBean
import com.garmedex.template.R
import com.garmedex.template.databinding.ActivityCasePreviewBinding
import com.garmedex.template.widget.VideoPreviewEditTextDialog
import com.galrarel.meishe.base.utils.FormatUtils
import com.galrarel.meishe.base.view.PlayControlView
import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.interf.VideoFragmentListener
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.utils.AftTimeLineUtil
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CasePreviewActivity : Hilt_CasePreviewActivity<ActivityCasePreviewBinding, CasePreviewViewModel>(R.layout.activity_case_preview), VideoFragmentListener {


    /**
     * Built on first use and reused for every caption edit; its dismiss and text listeners are
     * attached in initView.
     */
    val mVideoPreviewEditTextDialog by lazy {
        VideoPreviewEditTextDialog(this)
    }

    /**
     * The fragment, seek bar and caption list are set up only when the engine has a current
     * timeline, while the back, generate and guide handlers are set either way.
     */
    override fun initView(savedInstanceState: Bundle?) {

        resetImmersionBar(R.color.color_171722,false)

        val fragmentManager = supportFragmentManager
        val timeline = EditorEngine.getInstance().getCurrentTimeline()

        if (timeline != null) {
            // The fragment gets the engine's timeline before it is added; onDestroy compares this
            // same reference with the engine's current timeline.
            mCasePreviewVideoFragment = CasePreviewVideoFragment()
            mCasePreviewVideoFragment?.timeline = timeline
            mCasePreviewVideoFragment?.setVideoFragmentListener(this)
            fragmentManager.beginTransaction().add(R.id.fl_video_container, mCasePreviewVideoFragment!!)
                .show(mCasePreviewVideoFragment!!).commit()
            // Runs after the fragment exists because initPlayView wires the fragment's live window
            // click and connection.
            initPlayView(timeline)
            initTextList(mBinding.recyclerview)
        }


        // The extra defaults to false, so generateVideo is enabled only when the caller passed
        // true.
        isFinishing = intent.getBooleanExtra("isFinishing",false)




        mBinding.flBack.setOnClickListener { onBackPressed() }

        mBinding.generateVideo.isEnabled = isFinishing == true

        // On a dismiss without finish, the caption gets back clickCacheText from when the dialog
        // opened. On finish, its in/out points and current text are stored under selectPosition,
        // replacing any earlier entry there.
        mVideoPreviewEditTextDialog.setOnDismissListener {

            if (!mVideoPreviewEditTextDialog.clickFinish) {

                EditorEngine.getInstance().changeCaptionText(selectNvsTimelineCaption, clickCacheText)


            } else {

                selectNvsTimelineCaption?.let {

                    selectPosition?.let { it1 ->
                        changeTextMap.put(it1, TextChangeBean(it1, it.inPoint,it.outPoint,it.text))
                    }

                }

            }

            // Reset so that the next dismiss counts as a cancel unless the dialog sets it again.
            mVideoPreviewEditTextDialog.clickFinish = false
        }
        // Each change is written into the selected caption so the preview shows it at once;
        // nothing reaches changeTextMap until a finishing dismiss.
        mVideoPreviewEditTextDialog.textChangedListener = { inputText ->
            val adapter = mBinding.recyclerview.adapter as CasePreviewTextAdapter
            adapter.clickToShowEdit

            if (selectNvsTimelineCaption != null) {
                EditorEngine.getInstance().changeCaptionText(selectNvsTimelineCaption, inputText)
            }
        }

        // Clicks are blocked for 1000 ms, so a quick second tap cannot reopen the tip dialog.
        mBinding.generateVideo.setOnClickListener{

            mBinding.generateVideo.isClickable = false
            showCompileTipDialog()
            mBinding.generateVideo.postDelayed({
                mBinding.generateVideo.isClickable = true
            }, 1000)

        }

        // Replaces the onBackPressed listener set above, so a back tap calls finish() directly and
        // further taps are ignored for 1000 ms.
        mBinding.flBack.setOnClickListener{

            mBinding.flBack.isClickable = false
            finish()
            mBinding.flBack.postDelayed({
                mBinding.flBack.isClickable = true
            }, 1000)

        }

        // Runs after the list is built; it shows the guide only when allTextList has at least one
        // caption.
        newerGuide()

    }

    /**
     * Persists the finished edits each time the screen leaves the foreground, but only when a
     * moduleId extra was given.
     */
    override fun onPause() {
        super.onPause()
        Log.e("xx","onPause")
        moduleId?.let {
            mViewModel.saveTextChangeList(it, changeTextMap.values.toMutableList())
        }
    }

    /**
     * The reload feeds the changeTextListLiveData observer registered in initData.
     */
    override fun onResume() {
        super.onResume()
        Log.e("xx","onResume")
        moduleId?.let {
            mViewModel.getTextChangeList(it)
        }
    }


    /**
     * The adapter holds the same caption objects as allTextList, so the positions it reports index
     * allTextList and key changeTextMap.
     */
    private fun initTextList(recyclerview: RecyclerView) {


        recyclerview.layoutManager = centerLayoutManager

        val adapter = CasePreviewTextAdapter()
        adapter.setNewData(allTextList)
        adapter.editClickListener = { position, item ->

            showEditDialog(item, position)
        }

        // A tap redraws the list, centers the tapped item and moves the preview to that caption.
        adapter.itemViewClickListener = { position ->

            adapter.notifyDataSetChanged()
            centerLayoutManager.smoothScrollToPosition(recyclerview, RecyclerView.State(), position)

            allTextList?.get(position)?.let { changeToText(caption = it) }



        }

        recyclerview.adapter = adapter


    }

    /**
     * The caption open in the dialog, its position and its text at opening are set together in
     * showEditDialog and read by the dialog listeners.
     */
    private var selectNvsTimelineCaption: NvsTimelineCaption? = null

    private var selectPosition: Int? = null
    private var clickCacheText: String? = null

    /**
     * A later edit or a reloaded entry for the same position overwrites the earlier one.
     */
    val changeTextMap = HashMap<Int, TextChangeBean>()

    private fun showEditDialog(item: NvsTimelineCaption, position: Int) {

        selectNvsTimelineCaption = item;
        selectPosition = position

        mVideoPreviewEditTextDialog.showAndSetText(item.text)
        clickCacheText = item.text
        // getEditText() is asserted non-null here, so the dialog must already provide its edit
        // field.
        QMUIKeyboardHelper.showKeyboard(mVideoPreviewEditTextDialog.getEditText()!!, true)
    }

    //停止播放并跳到该字幕的中间位置
    fun changeToText(caption: NvsTimelineCaption) {

        EditorEngine.getInstance().getStreamingContext()?.stop()
        mState = 1

        // Targets the caption's midpoint, e.g. inPoint 2,000,000 and outPoint 4,000,000 µs give
        // 3,000,000. The call goes to this class's playbackTimelinePosition, which only moves the
        // seek bar (to 3000). mState 1 lets onProgressChanged seek the engine if that progress
        // change reaches it.
        playbackTimelinePosition(EditorEngine.getInstance().getCurrentTimeline(),(caption.inPoint + caption.outPoint )/2)
    }


    private fun initPlayView(timeline: NvsTimeline) {

        // The seek bar counts milliseconds, e.g. a 15,000,000 µs timeline gives max 15000.
        val duration = (timeline.duration / 1000.0f).toInt()
        Log.e("hh","timeline.duration->${timeline.duration}")
        Log.e("hh","duration->$duration")

        mBinding.cutEditorPlayView.setMax(duration)
        val nvStringTime: String = FormatUtils.microsecond2Time(timeline.duration)
        mBinding.cutEditorPlayView.setStartText("00:00")
        mBinding.cutEditorPlayView.setCurrentText(nvStringTime)
        mBinding.cutEditorPlayView.setListener(object : PlayControlView.OnSeekBarListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

                // Stopping and setting mState 1 makes the following drag progress seek the engine.
                EditorEngine.getInstance().getStreamingContext()?.stop()
                mState = 1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Turns milliseconds back into microseconds, e.g. progress 3000 gives 3,000,000.
                val nvTime: Long = (progress * 1000).toLong()
                val nvStringTime: String = FormatUtils.microsecond2Time(nvTime)
                mBinding.cutEditorPlayView.setStartText(nvStringTime)
                // Any move clears isComplete, so the next play resumes from here instead of from
                // zero.
                isComplete = false
                // Only state 0 (playing) skips the seek, so progress pushed by playback callbacks
                // does not seek back into the running stream.
                if (mState != 0) {
                    EditorEngine.getInstance().seekTimeline(nvTime, 0)
                }
            }
        })
        mBinding.cutEditorPlayView.setOnPlayClickListener { playLiveWindow(timeline) }

        mBinding.ivCommonPlayer.setOnClickListener{

            mBinding.ivCommonPlayer.isClickable = false
            playLiveWindow(timeline)
            mBinding.ivCommonPlayer.postDelayed({
                mBinding.ivCommonPlayer.isClickable = true
            }, 1000)

        }

        mCasePreviewVideoFragment?.onLiveWindowClick = {playLiveWindow(timeline)}
        mCasePreviewVideoFragment?.connectTimelineWithLiveWindowExt()
    }

    /**
     * Toggles playback. A running engine is stopped. Otherwise it plays to the current timeline's
     * end, from zero if playBackEOF set isComplete, else from the streaming context's current
     * position.
     */
    fun playLiveWindow(timeline: NvsTimeline) {
        if (EditorEngine.getInstance().isPlaying()) {
            EditorEngine.getInstance().getStreamingContext()?.stop()
        } else {
            val streamingContext = EditorEngine.getInstance().getStreamingContext()
            val currentTimeline = EditorEngine.getInstance().getCurrentTimeline()
            if (isComplete) {
                // 如果上次播放完毕则从头开始播放
                isComplete = false
                EditorEngine.getInstance().seekTimeline(0, 0)
                EditorEngine.getInstance().playVideo(0, currentTimeline.getDuration())
            } else {
                EditorEngine.getInstance().playVideo(streamingContext.getTimelineCurrentPosition(timeline), currentTimeline.getDuration())
            }
        }
    }


    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        mTemplateClips = intent.getSerializableExtra("list") as ArrayList<TemplateClip>?
        uuid = intent.getStringExtra("id")
        moduleId = intent.getStringExtra("moduleId")

        // Each loaded entry is put into changeTextMap, so the next onPause saves it again. Its
        // text is applied only if the caption at that position still has the same in and out
        // points, so stale entries are kept but not shown. Any exception, such as a position past
        // the list end, is ignored so later entries still load.
        mViewModel.changeTextListLiveData.observe(this){
            Log.e("xx","changeTextListLiveData")
            it.forEach{
                it as TextChangeBean
               changeTextMap.put(it.position,it)

                try {

                    val mNvsTimelineCaption = allTextList?.get(it.position)
                    val l = mNvsTimelineCaption?.inPoint
                    if (l != null && l == it.inPoint && mNvsTimelineCaption.outPoint == it.outPoint) {
                        EditorEngine.getInstance().changeCaptionText(mNvsTimelineCaption,it.inputText)
                    }
                } catch (e: Exception) {
                }

            }
        }

    }

    override fun playBackEOF(timeline: NvsTimeline?) {

        // At the end the bar is set to full length in milliseconds, or 0 without a timeline, and
        // isComplete makes the next play restart from zero.
        mBinding.cutEditorPlayView
            .setProgress(((if (timeline == null) 0L else timeline.duration) / 1000f).toInt())
        isComplete = true
    }

    override fun playStopped(timeline: NvsTimeline?) {
    }

    override fun playbackTimelinePosition(timeline: NvsTimeline?, stamp: Long) {
        // Moves only the seek bar, e.g. stamp 7,500,000 µs gives 7500.
        mBinding.cutEditorPlayView.setProgress((stamp / 1000f).toInt())
    }

    override fun streamingEngineStateChanged(state: Int) {
        // 根据播放状态切换播放按钮
        mBinding.cutEditorPlayView.changPlayState(EditorEngine.getInstance().isPlaying())
        // mState becomes 0 while playing, and a stop does not change it. Only a drag start or
        // changeToText sets it back to 1.
        if (EditorEngine.getInstance().isPlaying()) {
            mState = 0

            mBinding.ivCommonPlayer.visibility = View.GONE
        } else {
            mBinding.ivCommonPlayer.visibility = View.VISIBLE
        }
    }

    override fun onSeekingTimelinePosition(timeline: NvsTimeline?, position: Long) {
    }


    override fun onDestroy() {
        super.onDestroy()

        // The shared engine is stopped, and its current timeline released only while it is still the one shown here:
        // 生成视频 leaves the cover page's timeline current by the time this finished screen is destroyed.
        EditorEngine.getInstance().stop()
        if (EditorEngine.getInstance().currentTimeline == mCasePreviewVideoFragment?.timeline) {
            EditorEngine.getInstance().release()
        }
    }

    /**
     * The dialog is built once and shown again on later taps; confirming calls makeCover.
     */
    internal fun showCompileTipDialog() {

        if (compileTipDialog != null) {
            compileTipDialog?.show()
            return
        }

        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "生成视频前，请制作一张封面"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {

            makeCover(mTemplateClips)

        }
        compileTipDialog = builder.build()
        compileTipDialog?.show()
    }

    private fun makeCover( templateClipList: ArrayList<TemplateClip>?) {

        // The caller receives result 33 for the request started in launch.
        setResult(33)
        finish()
    }

    private var compileTipDialog: CommonDialog? = null
    private val centerLayoutManager by lazy {
        CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Evaluated on first access from the engine's timeline at that moment; null without a
     * timeline, which leaves the list empty and makes the reload and guide do nothing.
     */
    val allTextList by lazy {
        EditorEngine.getInstance().getCurrentTimeline()?.let { AftTimeLineUtil.getAllCaptionList(it) }
    }
    private var mCasePreviewVideoFragment: CasePreviewVideoFragment? = null
    private var isComplete: Boolean = false

    // 0: 播放中, 1: 停止后拖动或跳转
    private var mState = -1

    private var uuid:String?=null

    private var mTemplateClips: ArrayList<TemplateClip>? = null
    private var moduleId:String?=null

    private var saveCaseData: CaseStoryboardCache? = null

    /**
     * The MMKV flag is cleared as soon as the overlay is added, so it appears at most once even if
     * never tapped. A tap removes the overlay.
     */
    private fun newerGuide() {

        val size = allTextList?.size ?: 0

        var needNewerGuide = MMKV.defaultMMKV()?.decodeBool("previewEditNewerGuide", true) ?: true
        if (needNewerGuide && size > 0) {

            val root = findViewById<FrameLayout>(android.R.id.content)

            val newerView = layoutInflater.inflate(R.layout.view_newer_guide_preview, root, false)

            newerView.setOnClickListener {

                if (root.indexOfChild(newerView) != -1) {

                    root.removeView(newerView)
                }

                return@setOnClickListener

            }

            if (root.indexOfChild(newerView) == -1) {

                root.addView(newerView)
            }

            MMKV.defaultMMKV()?.putBoolean("previewEditNewerGuide",false)

            return

        }


    }

    private var isFinishing:Boolean? = false


    companion object {
        /**
         * @param context
         * @param uuid 工程id
         * @param moduleId 模版id
         */
        fun launch(context: Activity, list: ArrayList<TemplateClip>,uuid: String?, moduleId: String?,isFinishing: Boolean?) {
            // The caller gets the result in onActivityResult with request code 30, and makeCover
            // answers with 33.
            val intent = Intent(context, CasePreviewActivity::class.java)
            intent.putExtra("list",list)
            intent.putExtra("id",uuid)
            intent.putExtra("moduleId",moduleId)
            intent.putExtra("isFinishing", isFinishing)
            context.startActivityForResult(intent, 30)
        }
    }


}
