/*
 * Runs a screen for choosing and decorating a video cover. The user either scrolls a thumbnail
 * strip to pick a frame of the timeline, or imports a picture that is placed at the start of the
 * timeline. In both cases the user can lay plain and compound captions over the cover. On start
 * the page builds a working timeline, and 200 ms later initTimeLineData records the overlays that
 * already exist as the "default" lists; items added on this page are later told apart from those
 * defaults (compound captions by not being in the snapshot, plain captions by their attachment).
 * Switching tabs moves overlays in time around the imported picture, and saving grabs one frame as
 * a JPEG and returns its path. Selection state is shared by many handlers: mCurrSelectedCaption,
 * mViewModel.mCurrCompoundCaption, model and showEditView.
 */
package com.pelnedex.business.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.galrarel.meishe.base.utils.BarUtils
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.galrarel.meishe.base.utils.LogUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.ClipInfo
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionItem
import com.sdk.meishesdk.bean.TimelineDataUtil
import com.galrarel.meishe.engine.editor.EditorController
import com.sdk.meishesdk.utils.ColorUtil
import com.pelnedex.business.MaterialSelectActivity
import com.pelnedex.business.bean.material.CaptionFontInfo
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.constant.FunctionControlConstants
import com.pelnedex.business.newCover.NewCaptionFlowerListFragment
import com.pelnedex.business.newCover.NewCaptionNavigationFragment
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager
import com.pelnedex.business.view.material.CaptionBaseFragment
import com.pelnedex.business.view.material.CaptionSimpleEditView
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.meicam.sdk.NvsTimelineVideoFx
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoTrack
import com.meicam.sdk.NvsVolume
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.business.R
import com.sdk.business.databinding.ActivityVideoCoverEditLayoutBinding
import com.sdk.common.BaseMvvmActivity
import com.sdk.common.utils.AppManager
import com.sdk.common.utils.ScreenInfo
import com.sdk.common.utils.ex.dp
import com.sdk.common.utils.ex.setOnSingleClickListener
import com.sdk.meishesdk.CoverEditObserver
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.TemplateCoverBean
import com.sdk.meishesdk.interf.IBaseInfo
import com.tencent.mmkv.MMKV

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Registered as the engine's timeline-change listener in initTimeLineData, dropped in onPause and
 * put back in onResume. Of the listener methods, only onAddStickerCaptionPicFx does any work; the
 * other four overrides are empty.
 */
class VideoCoverEditActivity :
    BaseMvvmActivity<ActivityVideoCoverEditLayoutBinding, VideoCoverEditViewModel>(
        R.layout.activity_video_cover_edit_layout
    ), EditorEngine.OnTimelineChangeListener {

    companion object {
        /**
         * MMKV boolean that showGuideIfNeed sets to true the first time it runs, so later launches
         * see it already set.
         */
        private const val COVER_GUIDE_KEY = "aft_cover_guide_key"
        const val RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 0
    }

    /**
     * Set to the same clip as mCurrSelectedCaption whenever a caption is picked by touch or
     * reported by the engine. Unlike mCurrSelectedCaption, cancleSelectCaption does not clear it.
     */
    var cacheTextCaption: MeicamCaptionClip? = null
    /**
     * Data item of the compound-caption part being edited, set in showCompoundCaptionEdit. Every
     * text, colour or font change to the NvsTimelineCompoundCaption is also written here, so the
     * two must stay in step.
     */
    var captionItem: MeicamCompoundCaptionItem? = null
    /**
     * Picture clip inserted into video track 0 while the imported-picture tab is in use, and null
     * otherwise. It is removed when switching back to video frames, before saving, and on back.
     * Removal goes through its current index, so it must still be in track 0 at that time.
     */
    var clipCover: NvsVideoClip? = null
    /**
     * Output file for the saved cover. makeCover fills it from the intent, or with a timestamped
     * file in the picture cache in simple-edit mode.
     */
    private var coverPath: String? = null
    /**
     * The three default lists and timelineVideoFxList are snapshots of what the timeline held when
     * initTimeLineData last ran. The picture-tab code moves only these items, and the page-added
     * lookups and the touch handler compare against them.
     */
    private var defaultCaptionList: List<NvsTimelineCaption>? = null
    private var defaultCompoundCaptionList: List<NvsTimelineCompoundCaption>? = null
    private var defaultStickerList: List<NvsTimelineAnimatedSticker>? = null
    /**
     * Timeline length copied in updateThumbnail. The scroll runnable multiplies it by the scroll
     * fraction to get a seek position.
     */
    var duration: Long = 0
    private lateinit var fl_img: RelativeLayout
    private lateinit var group: Group
    lateinit var image: ImageFilterView
    /**
     * While true, back presses are ignored and showGuideIfNeed does not write its flag.
     */
    private var isShowGuide: Boolean = false
    /**
     * Read from the intent. It picks a shared or cloned timeline, the save button label, and where
     * the cover file is written.
     */
    private var isSimpleEdit: Boolean = false
    private var isTemplate: Boolean = false
    var lastUseUUid: String? = null
    private var mCaptionNavigationFragment: NewCaptionNavigationFragment? = null
    private var mCompoundCaptionListFragment: CompoundCaptionListFragment? = null
    var mCompoundCaptionStyleEditView: CaptionSimpleEditView? = null
    /**
     * Plain caption being edited. Every style getter and setter in showWindow reads this field
     * when it is called, so those callbacks follow the current selection.
     */
    private var mCurrSelectedCaption: MeicamCaptionClip? = null
    private var mDecorView: View? = null
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var mVideoFragment: VideoFragment1? = null
    lateinit var m_timeline: NvsTimeline
    /**
     * Edit mode of the page: code here sets it to 0 for plain captions and 5 for compound
     * captions, and it is null until the first showWindow or touch selection. It chooses the
     * branch in afterTextChanged and in cancelAdd, and the touch handler compares it with the
     * previous mode to decide which panels to hide.
     */
    private var model: Int? = null
    private var moduleId: String? = null
    /**
     * Largest keyboard height measured so far. It never shrinks, so the bottom panel is sized for
     * the tallest keyboard seen. A value above 0 also stops addOnSoftKeyBoardVisibleListener from
     * adding a second listener.
     */
    private var realKeyboardHeight = 0
    /**
     * Latest horizontal offset of the thumbnail strip. The debounced runnable reads it 300 ms
     * after scrolling stops.
     */
    var scrollX: Int = 0
    /**
     * Becomes true once initTimeLineData has registered the listener. Before that, onResume does
     * not register anything.
     */
    var setListener = false
    /**
     * True while a caption editor panel is open. afterTextChanged ignores input while it is false,
     * and the keyboard listener only shows bottomLayout while it is true.
     */
    var showEditView = false
    lateinit var tabLayout: TabLayout
    private var templateId: String? = null
    /**
     * Counts keyboard-listener layout passes since an editor was last opened. showWindow and
     * showCompoundCaptionEdit reset it to 0 so the next pass forces one requestLayout of
     * bottomLayout.
     */
    var time = 0
    private var timelineVideoFxList: List<NvsTimelineVideoFx>? = null
    private lateinit var tvReset: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvTips: TextView
    private val TAG = "VideoCoverEditActivity"

    val bottomUtilLayout: FrameLayout by lazy { mBinding.buttonUtilsLayout }

    private val mMultiSequenceView: NvsMultiThumbnailSequenceView by lazy { mBinding.multiThumbnailSequenceView }

    private val streamingContext: NvsStreamingContext by lazy { NvsStreamingContext.getInstance() }

    val mHsv: HorizontalScrollView by lazy { mBinding.horizontalScollView }

    val etCaptionInput: EditText by lazy { mBinding.etCaptionInput }

    private val cancelImgView: ImageView by lazy { mBinding.cancelImgView }

    private val cancelImg: View by lazy { mBinding.cancelImg }

    private val compoundCaptionFragmentGroup: ConstraintLayout by lazy { mBinding.compoundCaptionFragmentGroup }

    val captionFragment: FrameLayout by lazy { mBinding.captionFragment }

    val bottomLayout: View by lazy { mBinding.bottomLayout }

    private val liBottom: View by lazy { mBinding.liBottom }

    private val cancelAdd: View by lazy { mBinding.cancelAdd }

    private val close: View by lazy { mBinding.close }

    private val textTabLayout: TabLayout by lazy { mBinding.textTabLayout }

    /**
     * Main-thread handler used only to debounce the seek runnable. Its callbacks are cleared on
     * destroy and when switching to the imported-picture tab.
     */
    private val mHandle: Handler by lazy { Handler(mainLooper) }

    private val mEditorEngine: EditorEngine by lazy { EditorEngine.getInstance() }

    // Length of the imported cover picture placed at the start of the timeline
    private var pic_show_time: Long = 10000L

    // Seeks the timeline to the frame matching the current scroll position of the thumbnail strip
    private val runnable = Runnable {
        // The scroll offset is taken as a fraction of one screen width, because updateThumbnail
        // spreads the whole timeline over exactly ScreenInfo.WIDTH pixels between equal
        // half-screen paddings. Example: WIDTH 1080, scrollX 540 and duration 20,000,000 give 0.5
        // and a position of 10,000,000.
        val value = scrollX / (ScreenInfo.WIDTH * 1.0f)
        mViewModel.current_duration = (duration * value).toLong()
        // An offset of 0 is bumped to 1, the same position that the other start-of-timeline seeks
        // in this class use.
        mViewModel.current_duration =
            if (mViewModel.current_duration == 0L) 1L else mViewModel.current_duration
        streamingContext.seekTimeline(m_timeline, mViewModel.current_duration, 1, 2)
    }

    val hintInput = "输入文字"

    /**
     * The tab order here sets the positions that initTab passes to
     * mCaptionNavigationFragment.changePage.
     */
    val tabArray: ArrayList<String> = arrayListOf("字体", "样式", "花字")

    /**
     * Sets m_timeline and makes it the current timeline of this page's engine. In simple-edit mode
     * it shares the timeline of the other engine and wraps it. Otherwise it clones the current
     * timeline; a null clone returns at once, skipping both the failure check and the delayed
     * initialisation. isRecoverCover is passed through to initTimeLineData.
     */
    fun createTimeLine(isRecoverCover: Boolean = true) {
        if (isSimpleEdit) {
            // The captions added here go through this page's engine, so it is handed the same timeline.
            com.galrarel.meishe.engine.EditorEngine.getInstance().currentTimeline?.let {
                m_timeline = it
                EditorEngine.getInstance().currentTimeline = MeicamTimeline(it)
            }
        } else {
            // The clone is made current in this page's engine, so engine calls such as addCaption
            // and removeCaption act on the same timeline that m_timeline points to.
            val cloneCurrentTimeline: MeicamTimeline =
                com.sdk.meishesdk.EditorEngine.getInstance().cloneCurrentTimeline() ?: return
            val newNvsTimeline = cloneCurrentTimeline.nvsTimeline
            if (newNvsTimeline != null) {
                EditorEngine.getInstance().currentTimeline = cloneCurrentTimeline
                m_timeline = newNvsTimeline
            }
        }
        // This only fails when no timeline was ever assigned. On a later call where both branches
        // skip the assignment, the previous timeline stays in place and the page goes on with it.
        if (!::m_timeline.isInitialized) {
            Log.e(TAG, "createTimeLine failed, pls check ")
            finish()
            return
        }
        // initTimeLineData runs 200 ms later on the main thread. Until then the default lists,
        // thumbnails and listener registration are not ready, and anything that depends on them
        // has to wait.
        Handler(Looper.getMainLooper()).postDelayed({
            initTimeLineData(isRecoverCover)
        }, 200L)
    }

    /**
     * Order matters: initVideoFragment must come before createTimeLine, because the delayed
     * initTimeLineData dereferences mVideoFragment with !!. makeCover sets coverPath and the save
     * click handler, and init installs the scroll debounce.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Log.i(TAG, "cccc initView:$layoutInflater")
        resetImmersionBar(R.color.color_171722, false)
        tabLayout = mBinding.tabLayout
        group = mBinding.group
        fl_img = mBinding.flImg
        tvTips = mBinding.tvTips
        image = mBinding.image
        tvReset = mBinding.tvReset
        tvSave = mBinding.tvSave
        isSimpleEdit = intent.getBooleanExtra("isSimpleEdit", false)
        // isTemplate defaults to true when the extra is missing, unlike isSimpleEdit, which
        // defaults to false.
        isTemplate = intent.getBooleanExtra("isTemplate", true)
        moduleId = intent.getStringExtra("moduleId")
        templateId = intent!!.getStringExtra("id")
        mViewModel.mProjectId = intent!!.getStringExtra("projectId")
        init()
        initVideoFragment()
        createTimeLine()
        chooseMedia()
        reset()
        makeCover()
        addOnSoftKeyBoardVisibleListener()
        val tabLeft = tabLayout.newTab()
        val tabRight = tabLayout.newTab()
        tabLeft.text = "视频帧"
        tabRight.text = "相册导入"
        tabLayout.addTab(tabLeft)
        tabLayout.addTab(tabRight)
        // The handler checks tabLeft.isSelected rather than the tab argument, so it acts on
        // whichever tab is selected when it runs.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tabLeft.isSelected) {
                    // Video-frame branch. It undoes what changeTimeLine did, so the cover comes
                    // from a frame at the scrolled position instead of from the picture.
                    mViewModel.mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
                    group.visibility = View.VISIBLE
                    fl_img.visibility = View.INVISIBLE
                    tvTips.text = "左右滑动选择封面"
                    val compoundCaptionList = getMeAddCompoundCaptionList()
                    for (it in compoundCaptionList) {
                        Log.e("xx", "自己的compoundCaptionList inpont==" + it.inPoint)
                        // Page-added compound captions are first moved to pic_show_time + 1 and
                        // then, further down, to 1.
                        it.changeInPoint(pic_show_time + 1L)
                    }
                    for (it in compoundCaptionList) {
                        Log.e("xx", "自己的compoundCaptionList inpont==" + it.inPoint)
                        it.changeInPoint(pic_show_time + 1L)
                    }
                    // Remove the imported cover picture clip
                    clipCover?.let {
                        // The index is read from the clip itself right before removal, so it holds
                        // even if clips before it moved.
                        val videoTrack: NvsVideoTrack = m_timeline.getVideoTrackByIndex(0)
                        videoTrack.removeClip(it.index, false)
                        clipCover = null
                    }
                    // Move everything that was shifted behind the cover picture back to the start
                    try {
                        val videoTrackCount = m_timeline.videoTrackCount()
                        // The loop starts at track 1 because track 0 holds the cover picture clip.
                        for (i in 1 until videoTrackCount) {
                            val videoTrack1 = m_timeline.getVideoTrackByIndex(i)!!
                            val clipCount = videoTrack1.clipCount
                            for (i2 in 0 until clipCount) {
                                // Only clips whose in-point is exactly pic_show_time + 1 are
                                // matched, which is the value changeTimeLine gives to shifted
                                // items. Example: with pic_show_time 10000, a clip at 10001 has
                                // changeTrimInPoint(1) called on it.
                                if (videoTrack1.getClipByIndex(i2).inPoint == pic_show_time + 1L) {
                                    videoTrack1.getClipByIndex(i2).changeTrimInPoint(1L, false)
                                    Log.e(
                                        "xx",
                                        "videoTrack1.getClipByIndex(" + i2 + ").==" + videoTrack1.getClipByIndex(i2).inPoint
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Default overlays that sit at pic_show_time + 1 go back to 1. The check keys
                    // only on that value, so a caption that began at 500 before changeTimeLine
                    // moved it to 10001 comes back at 1, not 500.
                    defaultCompoundCaptionList?.forEach {
                        if (it.inPoint == pic_show_time + 1L) {
                            it.changeInPoint(1L)
                        }
                    }
                    timelineVideoFxList?.forEach {
                        if (it.inPoint == pic_show_time + 1L) {
                            it.changeInPoint(1L)
                        }
                    }
                    defaultCaptionList?.forEach {
                        if (it.inPoint == pic_show_time + 1L) {
                            it.changeInPoint(1L)
                        }
                    }
                    defaultStickerList?.forEach {
                        if (it.inPoint == pic_show_time + 1L) {
                            it.changeInPoint(1L)
                        }
                    }
                    // Page-added captions are moved to 1 whatever their in-point, so they stay
                    // visible at the start of the timeline.
                    val captionList = getMeAddCaptionList()
                    for (it in compoundCaptionList) {
                        Log.e("xx", "自己的compoundCaptionList inpont==" + it.inPoint)
                        it.changeInPoint(1L)
                    }
                    for (it in captionList) {
                        Log.e("xx", "自己的captionList inpont==" + it.inPoint)
                        it.changeInPoint(1L)
                    }
                    // Seeks to the frame chosen by the last scroll, so the preview shows the frame
                    // cover again at once.
                    streamingContext.seekTimeline(m_timeline, mViewModel.current_duration, 1, 2)
                } else {
                    // Imported-picture branch. fling(0) stops the strip, and removing the runnable
                    // drops a pending seek that would move the preview away from the picture.
                    mViewModel.mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA
                    mHsv.fling(0)
                    mHandle.removeCallbacks(runnable)
                    group.visibility = View.INVISIBLE
                    fl_img.visibility = View.VISIBLE
                    tvTips.text = "点击替换"
                    // Without a picture yet, performClick fires the single-click listener from
                    // chooseMedia, which leads through the permission check to the picker. With a
                    // picture, changeTimeLine inserts it again.
                    if (mViewModel.pic_path == null) {
                        fl_img.performClick()
                    } else {
                        changeTimeLine()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        tabLayout.selectTab(tabLeft)
        // Both cancel views stay disabled until onAddStickerCaptionPicFx reports a compound
        // caption.
        cancelImgView.isEnabled = false
        cancelImg.isEnabled = false
        if (isSimpleEdit) {
            tvSave.text = "合并"
        } else {
            tvSave.text = "确认"
        }
        mBinding.combinedSubtitles.visibility = View.VISIBLE
        initTab()
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.combinedSubtitles.setOnClickListener {
            showWindow(5)
        }
        mBinding.subtitles.setOnClickListener {
            showWindow(0)
        }
        liBottom.visibility = View.VISIBLE
        // Deletes the selected item of the current mode. With a model other than 0 or 5 nothing is
        // removed, but the selection rectangle is still hidden.
        cancelAdd.setOnClickListener {
            if (model == 0) {
                mEditorEngine.removeCaption(mCurrSelectedCaption)
            } else if (model == 5) {
                mEditorEngine.removeCompoundCaption(mViewModel.mCurrCompoundCaption)
            }
            mVideoFragment!!.setDrawRectVisible(false)
        }
        // Clears lastUseUUid and the list's selection before removing the compound caption.
        cancelImg.setOnClickListener {
            lastUseUUid = ""
            mCompoundCaptionListFragment?.cancelSelect()
            mEditorEngine.removeCompoundCaption(mViewModel.mCurrCompoundCaption)
            mVideoFragment!!.setDrawRectVisible(false)
        }
        // Closing the editor removes a caption the user never typed into. showEditView is cleared
        // before setText(""), so afterTextChanged ignores that reset and does not clear the
        // caption's text.
        close.setOnClickListener {
            showEditView = false
            KeyboardUtils.hideSoftInput(etCaptionInput)
            bottomLayout.visibility = View.GONE
            bottomUtilLayout.visibility = View.GONE
            captionFragment.visibility = View.GONE
            val caption: NvsTimelineCaption? = mCurrSelectedCaption?.getObject()
            if (caption != null) {
                // The attachment marks a caption whose text the user has typed
                val attachment = caption.getAttachment(caption.toString())
                var input = false
                try {
                    // A missing attachment makes the cast throw, which is caught, so input stays
                    // false and the caption is removed.
                    input = attachment as Boolean
                } catch (e: Exception) {
                }
                if (!input) {
                    mEditorEngine.removeCaption(mCurrSelectedCaption)
                }
                if (model == 5) {
                    cancleSelectCompoundCaption()
                } else {
                    cancleSelectCaption()
                }
            }
            etCaptionInput.setText("")
            mVideoFragment!!.setDrawRectVisible(false)
        }
        etCaptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Writes typed text into the selected item of the current mode. It does nothing while
            // showEditView is false, which also covers the programmatic setText calls made while a
            // panel is closed.
            override fun afterTextChanged(text: Editable) {
                if (!showEditView) {
                    return
                }
                if (model != 5) {
                    val fragment = mVideoFragment
                    if (fragment != null && fragment.curCaption != null && mCurrSelectedCaption != null) {
                        val caption: NvsTimelineCaption? = mCurrSelectedCaption?.getObject()
                        val inputText: String
                        // Empty input clears the caption text without marking it as typed.
                        // Non-empty input sets the attachment to true and is trimmed first; for
                        // example "  hi " becomes "hi".
                        if (text.toString().isEmpty()) {
                            inputText = ""
                        } else {
                            caption?.setAttachment(caption.toString(), true)
                            inputText = text.toString().trim()
                        }
                        // The coordinates are updated after the text changes, so the selection
                        // rectangle follows the caption's new size.
                        mEditorEngine.changeCaptionText(mCurrSelectedCaption, inputText)
                        mVideoFragment?.updateCaptionCoordinate(caption)
                    }
                } else {
                    // Compound branch. The untrimmed text goes to the selected part of the Nvs
                    // caption and to captionItem, and seekTimeline(2) redraws the preview.
                    val mCurrCompoundCaption = mViewModel.mCurrCompoundCaption
                    if (mCurrCompoundCaption != null) {
                        val item = captionItem
                        if (item != null) {
                            mCurrCompoundCaption.getObject()
                                ?.setText(mCurrCompoundCaption.itemSelectedIndex, text.toString())
                            item.setText(text.toString())
                            EditorEngine.getInstance().seekTimeline(2)
                            val nvsTimelineCompoundCaption = mCurrCompoundCaption.getObject()
                            mVideoFragment!!.updateCompoundCaptionCoordinate(nvsTimelineCompoundCaption)
                        }
                    }
                }
            }
        })
        mBinding.closeImg.setOnClickListener {
            compoundCaptionFragmentGroup.visibility = View.GONE
            cancleSelectCompoundCaption()
        }
        // A tap on the container only acts while the compound list is open, closing it the same
        // way as closeImg does.
        mBinding.flContainer.setOnClickListener {
            if (compoundCaptionFragmentGroup.visibility == View.VISIBLE) {
                compoundCaptionFragmentGroup.visibility = View.GONE
                cancleSelectCompoundCaption()
            }
        }
        // The empty listener makes cvCover consume its clicks, so taps on it go no further.
        mBinding.cvCover.setOnClickListener { }
    }

    /**
     * Each new timeline from the view model replaces m_timeline and reruns initTimeLineData with
     * cover recovery. That retakes the default snapshots, so everything on that timeline at that
     * moment counts as default.
     */
    override fun initData() {
        mViewModel.changeTextListLiveData.observe(this, Observer<NvsTimeline> {
            m_timeline = it
            initTimeLineData()
        })
        showGuideIfNeed()
    }

    /**
     * Restores the saved cover choice from the view model. The second callback selects the tab
     * that matches the restored image type, which runs the tab handler, and shows the saved
     * picture only if its file still exists. The two effect lookups only log their results.
     */
    private fun recoverCoverConfig() {
        mViewModel.recoverCoverImageAndPosition({ position ->
            Log.i(TAG, "recoverCoverConfig: position:$position")
        }, {
            if (mViewModel.mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE) {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
            } else {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1))
                if (FileUtils.isFileExists(mViewModel.pic_path)) {
                    mBinding.image.setImageBitmap(BitmapFactory.decodeFile(mViewModel.pic_path))
                }
            }
        })
        mViewModel.getEffectBeanList(16) { effectBeanList ->
            Log.i(TAG, "recoverCoverConfig: effect 16:$effectBeanList")
        }
        mViewModel.getEffectBeanList(30) { effectBeanList ->
            Log.i(TAG, "recoverCoverConfig: effect 30:$effectBeanList")
        }
    }

    /**
     * Runs after combinedSubtitles is laid out. It returns without doing anything if MMKV is null,
     * the guide is showing, or the flag is already set; otherwise it sets the flag once.
     */
    private fun showGuideIfNeed() {
        mBinding.combinedSubtitles.post {
            val mmkv = MMKV.defaultMMKV() ?: return@post
            if (isShowGuide || mmkv.decodeBool(COVER_GUIDE_KEY, false)) {
                return@post
            }
            mmkv.encode(COVER_GUIDE_KEY, true)
        }
    }

    /**
     * Connects the preview to m_timeline, sets every video track and clip to full volume, and
     * resizes the video to 1080 by 1920. It then snapshots the existing overlays, registers the
     * listener, builds the thumbnail strip and seeks to 1. The snapshot comes before any page
     * caption on a fresh timeline, which is what lets later code tell the two apart.
     */
    private fun initTimeLineData(isRecoverCover: Boolean = true) {
        mVideoFragment!!.setTimeLine(m_timeline)
        mVideoFragment!!.connectTimelineToLive()
        initTimeLineVoice()
        m_timeline.changeVideoSize(1080, 1920)
        timelineVideoFxList = getAllTimelineVideoFxList()
        defaultCompoundCaptionList = getAllCompoundCaptionList()
        defaultCaptionList = getAllCaptionList()
        defaultStickerList = getAllStickerList()
        setListener = true
        mEditorEngine.setOnTimelineChangeListener(this)
        updateThumbnail()
        Log.e("xx", "seekTimeline")
        // Seeking to 1 rather than 0 matches the runnable's rule of never seeking to 0.
        streamingContext.seekTimeline(m_timeline, 1L, 1, 2)
        if (isRecoverCover) {
            recoverCoverConfig()
        }
    }

    override fun getViewBinding(): ActivityVideoCoverEditLayoutBinding {
        Log.i(TAG, "getViewBinding: layoutInflater:$layoutInflater")
        return ActivityVideoCoverEditLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Reset handler. It closes every panel and selection, strips page-added captions and rebuilds
     * the working timeline.
     */
    fun onCancelEventCallback() {
        showEditView = false
        cancleSelectCaption()
        cancleSelectCompoundCaption()
        bottomLayout.visibility = View.GONE
        bottomUtilLayout.visibility = View.GONE
        captionFragment.visibility = View.GONE
        compoundCaptionFragmentGroup.visibility = View.GONE
        // removeAllAdd runs on the current timeline while the default lists still describe it, so
        // the new timeline is created without the page-added items.
        // The default lists are refreshed 200 ms later without recovering the cover config.
        removeAllAdd()
        createTimeLine(false)
        // createTimeLine assigns m_timeline before returning, so this seek targets the new
        // timeline whenever that assignment took place.
        streamingContext.seekTimeline(m_timeline, 1L, 1, 2)
    }

    private fun cancleSelectCaption() {
        mVideoFragment!!.curCaption = null
        mVideoFragment!!.setDrawRectVisible(false)
        mCurrSelectedCaption = null
    }

    private fun cancleSelectCompoundCaption() {
        mVideoFragment!!.setDrawRectVisible(false)
    }

    /**
     * Debounces scrolling: each change cancels the pending seek and schedules a new one 300 ms
     * later. Changes at 0, 100 and 250 ms give a single seek at 550 ms using the last offset.
     */
    private fun init() {
        mHsv.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            this.scrollX = scrollX
            mHandle.removeCallbacks(runnable)
            mHandle.postDelayed(runnable, 300L)
        }
    }

    /**
     * Measures the keyboard from layout passes and sizes bottomLayout to sit above it. The
     * listener is removed in onDestroy.
     */
    private fun addOnSoftKeyBoardVisibleListener() {
        if (realKeyboardHeight > 0) {
            return
        }
        mDecorView = window.decorView
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            mBinding.rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = mDecorView?.rootView?.height ?: 0
            // Example: root view 2400 high with a visible frame 1500 high gives 900. Minus a
            // status bar of 80 that is 820, which replaces realKeyboardHeight only if it is
            // larger.
            val heightDiff = screenHeight - (r.bottom - r.top)
            val cacheRealKeyboardHeight = heightDiff - BarUtils.getStatusBarHeight()
            if (realKeyboardHeight < cacheRealKeyboardHeight) {
                realKeyboardHeight = cacheRealKeyboardHeight
            }
            // Below 88 dp no panel size is changed. Above it, bottomLayout becomes the keyboard
            // height plus 80 dp, and the height is only written when it differs and layoutParams
            // is not null.
            if (realKeyboardHeight > 88.dp) {
                val needHeight = realKeyboardHeight + 80.dp
                val layoutParams: ViewGroup.LayoutParams? = bottomLayout.layoutParams
                if (layoutParams == null || layoutParams.height != needHeight) {
                    bottomLayout.layoutParams?.height = needHeight
                }
                if (showEditView) {
                    bottomLayout.visibility = View.VISIBLE
                    if (mCompoundCaptionStyleEditView != null
                        && mCompoundCaptionStyleEditView?.visibility == View.VISIBLE
                    ) {
                        mCompoundCaptionStyleEditView?.setKeyboardHeight(realKeyboardHeight)
                    }
                }
            }
            // requestLayout runs only on the first pass after time is reset, so the new height
            // takes effect without a relayout on every pass.
            if (time < 1) {
                bottomLayout.requestLayout()
            }
            time += 1
        }
        mDecorView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Spreads the whole timeline over exactly one screen width, with half a screen of padding on
     * each side, so a scroll offset of 0 to WIDTH covers start to end. Example: WIDTH 1080 and
     * duration 20,000,000 give 0.000054 pixels per microsecond. The duration must be positive for
     * this ratio to be finite.
     */
    private fun updateThumbnail() {
        mMultiSequenceView.setScrollEnabled(true)
        mMultiSequenceView.setStartPadding(ScreenInfo.WIDTH shr 1)
        mMultiSequenceView.setEndPadding(ScreenInfo.WIDTH shr 1)
        duration = m_timeline.duration
        val pixelPerMicrosecond: Double = (ScreenInfo.WIDTH * 1.0f / duration).toDouble()
        mMultiSequenceView.setPixelPerMicrosecond(pixelPerMicrosecond)
        val sequenceDescsArray = EditorController.getInstance().getThumbnailSequence2(m_timeline)
        mMultiSequenceView.setThumbnailSequenceDescArray(sequenceDescsArray)
        mMultiSequenceView.setThumbnailImageFillMode(1)
    }

    /**
     * Both clicks are throttled to one per 1000 ms. The tips text only opens the picker while the
     * imported-picture type is active.
     */
    private fun chooseMedia() {
        fl_img.setOnSingleClickListener({
            permissionCheckGetImg()
        }, 1000L)
        tvTips.setOnSingleClickListener({
            if (mViewModel.mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA) {
                permissionCheckGetImg()
            }
        }, 1000L)
    }

    /**
     * Both routes use request code 4, which onActivityResult checks. The flag picks between the
     * cover observer and the material selector.
     */
    private fun getImg() {
        if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            CoverEditObserver.sInstance.chooseExtraCoverImage(WeakReference(this), 4)
        } else {
            val bundle = Bundle()
            bundle.putInt("media.type", 2)
            bundle.putInt("from_page", 5)
            bundle.putInt("selected.type", 1)
            AppManager.getInstance().jumpActivityForResult(this, MaterialSelectActivity::class.java, bundle, 4)
        }
    }

    /**
     * Opens the picker if both storage permissions are held; otherwise it asks for them with a
     * rationale. Because of the annotation, EasyPermissions calls this method again after a grant.
     */
    @AfterPermissionGranted(RC_PERMISSION_WRITE_EXTERNAL_STORAGE)
    fun permissionCheckGetImg() {
        if (EasyPermissions.hasPermissions(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            getImg()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, RC_PERMISSION_WRITE_EXTERNAL_STORAGE,
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
                ).setRationale("编辑封面需要获取存储权限").build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Puts the imported picture at the start of the timeline and shifts everything else behind it
    private fun changeTimeLine() {
        val videoTrack: NvsVideoTrack = m_timeline.getVideoTrackByIndex(0)
        // The old picture is removed first, so replacing a picture does not leave two clips at the
        // start.
        clipCover?.let {
            videoTrack.removeClip(it.index, false)
        }
        // The picture is inserted as clip index 0 with trim points 0 and pic_show_time, which
        // pushes the rest of track 0 later. Its image motion animation is turned off.
        clipCover = videoTrack.insertClip(mViewModel.pic_path, 0L, pic_show_time, 0)
        clipCover?.setImageMotionMode(1)
        clipCover?.setImageMotionAnimationEnabled(false)
        try {
            val videoTrackCount = m_timeline.videoTrackCount()
            for (i in 1 until videoTrackCount) {
                val videoTrack1 = m_timeline.getVideoTrackByIndex(i)!!
                val clipCount = videoTrack1.clipCount
                for (i1 in 0 until clipCount) {
                    // On the other tracks, clips that start inside the picture's span get
                    // changeTrimInPoint(pic_show_time + 1). The tab handler later looks for
                    // exactly that value.
                    if (videoTrack1.getClipByIndex(i1).inPoint <= pic_show_time) {
                        videoTrack1.getClipByIndex(i1).changeTrimInPoint(pic_show_time + 1L, false)
                        Log.e(
                            "xx",
                            "videoTrack1.getClipByIndex(" + i1 + ").==" + videoTrack1.getClipByIndex(i1).inPoint
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Default overlays that start at or before pic_show_time move to pic_show_time + 1. With
        // 10000, overlays at 0, 500 and 10000 all move to 10001, past the picture.
        defaultCompoundCaptionList?.forEach {
            Log.e("xx", "inpont==" + it.inPoint)
            if (it.inPoint <= pic_show_time) {
                it.changeInPoint(pic_show_time + 1L)
            }
        }
        timelineVideoFxList?.forEach {
            Log.e("xx", "timelineVideoFxList inpont==" + it.inPoint)
            if (it.inPoint <= pic_show_time) {
                it.changeInPoint(pic_show_time + 1L)
            }
        }
        defaultCaptionList?.forEach {
            Log.e("xx", "inpont==" + it.inPoint)
            if (it.inPoint <= pic_show_time) {
                it.changeInPoint(pic_show_time + 1L)
            }
        }
        defaultStickerList?.forEach {
            Log.e("xx", "inpont==" + it.inPoint)
            if (it.inPoint <= pic_show_time) {
                it.changeInPoint(pic_show_time + 1L)
            }
        }
        // Page-added captions go to 1, so they lie over the picture at position 1, which is where
        // the save handler grabs frames for the imported-picture type.
        val compoundCaptionList = getMeAddCompoundCaptionList()
        val captionList = getMeAddCaptionList()
        compoundCaptionList.forEach { it.changeInPoint(1L) }
        captionList.forEach { it.changeInPoint(1L) }
        Log.e("xx", "seekTimeline")
        streamingContext.seekTimeline(m_timeline, 1L, 1, 2)
    }

    private fun reset() {
        tvReset.setOnSingleClickListener({
            onCancelEventCallback()
        }, 1000L)
    }

    /**
     * In simple-edit mode the cover goes to a new cache file named by the current time. Otherwise
     * it overwrites the path given by the caller.
     */
    private fun makeCover() {
        if (!isSimpleEdit) {
            coverPath = intent.getStringExtra("cover_path")
        } else {
            coverPath = AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
        }
        tvSave.setOnSingleClickListener({
            val position =
                if (mViewModel.mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA) 1L else mViewModel.current_duration
            val bitmap = streamingContext.grabImageFromTimeline(m_timeline, position, NvsRational(1, 1))
            if (bitmap != null) {
                saveBitmap(bitmap)
            }
        }, 1000L)
    }

    /**
     * Removes page-added captions and compound captions from m_timeline. It relies on the current
     * default snapshot, so it has to run before that snapshot is retaken.
     */
    fun removeAllAdd() {
        val captionList = getMeAddCaptionList()
        for (it in captionList) {
            m_timeline.removeCaption(it)
        }
        val compoundCaptionList = getMeAddCompoundCaptionList()
        for (it in compoundCaptionList) {
            m_timeline.removeCompoundCaption(it)
        }
    }

    /**
     * Starts at the first compound caption and follows getNextCaption until it returns null,
     * collecting each one in that order.
     */
    fun getAllCompoundCaptionList(): List<NvsTimelineCompoundCaption> {
        val compoundCaptionList = ArrayList<NvsTimelineCompoundCaption>()
        var nextCompoundCaption: NvsTimelineCompoundCaption? = m_timeline.firstCompoundCaption
        if (nextCompoundCaption != null) {
            compoundCaptionList.add(nextCompoundCaption)
            while (true) {
                nextCompoundCaption = m_timeline.getNextCaption(nextCompoundCaption) ?: break
                compoundCaptionList.add(nextCompoundCaption)
            }
        }
        return compoundCaptionList
    }

    /**
     * Collects the timeline video effects in order by following getNextTimelineVideoFx from the
     * first one.
     */
    fun getAllTimelineVideoFxList(): List<NvsTimelineVideoFx> {
        val compoundCaptionList = ArrayList<NvsTimelineVideoFx>()
        var nextTimelineVideoFx: NvsTimelineVideoFx? = m_timeline.firstTimelineVideoFx
        if (nextTimelineVideoFx != null) {
            compoundCaptionList.add(nextTimelineVideoFx)
            while (true) {
                nextTimelineVideoFx = m_timeline.getNextTimelineVideoFx(nextTimelineVideoFx) ?: break
                compoundCaptionList.add(nextTimelineVideoFx)
            }
        }
        return compoundCaptionList
    }

    // Compound captions added on this page, i.e. not part of the original timeline
    fun getMeAddCompoundCaptionList(): List<NvsTimelineCompoundCaption> {
        val compoundCaptionList = ArrayList<NvsTimelineCompoundCaption>()
        var nextCompoundCaption: NvsTimelineCompoundCaption? = m_timeline.firstCompoundCaption
        if (nextCompoundCaption != null) {
            val defaultList = defaultCompoundCaptionList
            if (defaultList != null && !defaultList.contains(nextCompoundCaption)) {
                compoundCaptionList.add(nextCompoundCaption)
            }
            while (true) {
                nextCompoundCaption = m_timeline.getNextCaption(nextCompoundCaption) ?: break
                val defaultList1 = defaultCompoundCaptionList
                if (defaultList1 != null && !defaultList1.contains(nextCompoundCaption)) {
                    compoundCaptionList.add(nextCompoundCaption)
                }
            }
        }
        return compoundCaptionList
    }

    /**
     * Collects every plain caption by walking from firstCaption until getNextCaption returns null.
     */
    private fun getAllCaptionList(): List<NvsTimelineCaption> {
        val captionList = ArrayList<NvsTimelineCaption>()
        var nextCaption: NvsTimelineCaption? = m_timeline.firstCaption
        if (nextCaption != null) {
            captionList.add(nextCaption)
            while (true) {
                nextCaption = m_timeline.getNextCaption(nextCaption) ?: break
                captionList.add(nextCaption)
            }
        }
        return captionList
    }

    /**
     * Collects every animated sticker in order by following getNextAnimatedSticker.
     */
    private fun getAllStickerList(): List<NvsTimelineAnimatedSticker> {
        val stickerList = ArrayList<NvsTimelineAnimatedSticker>()
        var nextSticker: NvsTimelineAnimatedSticker? = m_timeline.firstAnimatedSticker
        if (nextSticker != null) {
            stickerList.add(nextSticker)
            while (true) {
                nextSticker = m_timeline.getNextAnimatedSticker(nextSticker) ?: break
                stickerList.add(nextSticker)
            }
        }
        return stickerList
    }

    /**
     * Walks all plain captions in timeline order and keeps those that isMeAdd accepts.
     */
    fun getMeAddCaptionList(): List<NvsTimelineCaption> {
        val captionList = ArrayList<NvsTimelineCaption>()
        var nextCaption: NvsTimelineCaption? = m_timeline.firstCaption
        if (nextCaption != null) {
            if (isMeAdd(nextCaption)) {
                captionList.add(nextCaption)
            }
            while (true) {
                nextCaption = m_timeline.getNextCaption(nextCaption) ?: break
                if (isMeAdd(nextCaption)) {
                    captionList.add(nextCaption)
                }
            }
        }
        return captionList
    }

    // Captions added on this page carry an attachment keyed by their own string form
    fun isMeAdd(nextCaption: NvsTimelineCaption): Boolean {
        // Any non-null attachment counts, whatever its value, while the close handler and
        // setEditTextInputText treat only a Boolean true as "typed".
        return nextCaption.getAttachment(nextCaption.toString()) != null
    }

    /**
     * Replaces the cover file with a quality-100 JPEG, removes the picture clip, and returns the
     * path as cover_path with RESULT_OK.
     */
    fun saveBitmap(bitmap: Bitmap) {
        var isOk = true
        val fileCover = File(coverPath)
        if (fileCover.exists()) {
            FileUtils.delete(fileCover)
        }
        try {
            // If createNewFile throws, isOk stays true and the write is still attempted. If it
            // returns false, nothing is written and no message is shown.
            isOk = fileCover.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (isOk) {
            try {
                // use closes the stream even when writing fails. A failure lands in the catch,
                // which shows a toast and leaves the page open.
                FileOutputStream(fileCover).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
                clearTimeline()
                val intent = Intent()
                intent.putExtra("cover_path", coverPath)
                Log.i(TAG, "saveBitmap: coverPath:$coverPath")
                setResult(Activity.RESULT_OK, intent)
                finish()
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showShort("保存失败")
            }
        }
    }

    /**
     * Removes the picture clip from track 0 but leaves clipCover set.
     */
    private fun clearTimeline() {
        clipCover?.let {
            val videoTrack: NvsVideoTrack = m_timeline.getVideoTrackByIndex(0)
            videoTrack.removeClip(it.index, false)
        }
    }

    /**
     * The picture clip is removed after super.onBackPressed has started finishing the page.
     */
    override fun onBackPressed() {
        if (isShowGuide) {
            return
        }
        super.onBackPressed()
        clearTimeline()
    }

    /**
     * Cancels a pending seek and detaches the keyboard listener, so neither runs after the page is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandle.removeCallbacks(runnable)
        mOnGlobalLayoutListener?.let { mDecorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
    }

    /**
     * Handles picker results. Request 4 comes from getImg, and request 128 carries a picture path
     * under cut_path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            // Any result without data goes back to the video-frame tab, whatever the request or
            // result code.
            tabLayout.selectTab(tabLayout.getTabAt(0))
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
                    val path = data.getStringExtra("path")
                    // On this route the picture goes to the cover observer, and pic_path and the
                    // timeline are left unchanged here.
                    CoverEditObserver.sInstance.editExtraCoverImage(WeakReference(this), path)
                } else {
                    val path = data.getStringExtra("cover_path")
                    // The path is stored in pic_path before changeTimeLine so the insert uses it.
                    // The stored path also lets the tab handler insert it again later without
                    // opening the picker.
                    mViewModel.pic_path = path
                    image.setImageBitmap(BitmapFactory.decodeFile(path))
                    changeTimeLine()
                }
            } else if (requestCode == 128) {
                val path = data.getStringExtra("cut_path")
                mViewModel.pic_path = path
                image.setImageBitmap(BitmapFactory.decodeFile(path))
                changeTimeLine()
            }
        }
    }

    override fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(colorRes)
            .statusBarDarkFont(isDarkFont).init()
    }

    /**
     * Rebuilds the style tabs from tabArray. Selecting a tab hides the keyboard and shows the
     * navigation page at the same position.
     */
    private fun initTab() {
        textTabLayout.removeAllTabs()
        for (it in tabArray) {
            val tab = textTabLayout.newTab()
            tab.text = it
            textTabLayout.addTab(tab)
        }
        textTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position: Int? = tab?.position
                KeyboardUtils.hideSoftInput(etCaptionInput)
                mCaptionNavigationFragment?.changePage(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Records the uuid and reports whether the engine created a compound caption from it.
     */
    fun addCompoundCaption(uuid: String?): Boolean {
        lastUseUUid = uuid
        return mEditorEngine.addCompoundCaption(mViewModel.mCurrCompoundCaption, uuid) != null
    }

    /**
     * Applies the rich-word uuid to the selected plain caption and asks the preview to reposition
     * it. Without a selection only the reposition happens.
     */
    fun setFlowerCompound(uuid: String?) {
        mCurrSelectedCaption?.setRichWordUuid(uuid)
        mVideoFragment?.movePosition()
    }

    /**
     * Stops engine callbacks while the page is in the background; onResume restores them.
     */
    override fun onPause() {
        super.onPause()
        mEditorEngine.setOnTimelineChangeListener(null)
    }

    /**
     * Sets the gain to 1.0 on both channels for every video track and every clip in them, and logs
     * the previous values.
     */
    private fun initTimeLineVoice() {
        val videoTrackCount = m_timeline.videoTrackCount()
        for (i in 0 until videoTrackCount) {
            val videoTrackByIndex: NvsVideoTrack = m_timeline.getVideoTrackByIndex(i)
            val volumeGain: NvsVolume = videoTrackByIndex.volumeGain
            Log.e("hh", "TrackVolumeGain->" + volumeGain.leftVolume + ":" + volumeGain.rightVolume)
            videoTrackByIndex.setVolumeGain(1.0f, 1.0f)
            val clipCount = videoTrackByIndex.clipCount
            for (i1 in 0 until clipCount) {
                val clipByIndex = videoTrackByIndex.getClipByIndex(i1)
                val clipVolumeGain: NvsVolume = clipByIndex.volumeGain
                Log.e("hh", "ClipVolumeGain->" + clipVolumeGain.leftVolume + ":" + clipVolumeGain.rightVolume)
                clipByIndex.setVolumeGain(1.0f, 1.0f)
            }
        }
    }

    /**
     * Registers again only after initTimeLineData has run and only if no listener is currently
     * set.
     */
    override fun onResume() {
        super.onResume()
        if (mEditorEngine.getmOnTimelineChangeListener() == null && setListener) {
            mEditorEngine.setOnTimelineChangeListener(this)
        }
    }

    /**
     * For each template clip with a file path, it builds MMKV keys from its String tag and file
     * name. The default clip picture, or a tag that is not a String, gives empty keys, so only the
     * file path is changed.
     */
    private fun checkTrimPoint(mTemplateCoverClips: ArrayList<TemplateCoverBean>?) {
        if (!::m_timeline.isInitialized) {
            return
        }
        if (mTemplateCoverClips.isNullOrEmpty()) {
            return
        }
        for (templateClip in mTemplateCoverClips) {
            val filePath = templateClip.filePath
            if (!filePath.isNullOrEmpty()) {
                val id = templateClip.tag
                var trimInKey = ""
                var trimOutKey = ""
                if (id is String && filePath != "assets:/default_clip_pic.png") {
                    // The substring keeps the leading slash. Tag "t1" and path "/a/b.mp4" give the
                    // keys "t1_/b.mp4_trimIn" and "t1_/b.mp4_trimOut".
                    val fileName = filePath.substring(filePath.lastIndexOf("/"))
                    trimInKey = id + "_" + fileName + "_trimIn"
                    trimOutKey = id + "_" + fileName + "_trimOut"
                }
                changeTrimPoint(templateClip, trimInKey, trimOutKey)
            }
        }
    }

    /**
     * Finds the first clip on the template's track whose in-point matches, points it at the
     * template file, and, when both keys are present, moves its trim by the stored trim-in minus
     * the current trim-in.
     */
    private fun changeTrimPoint(templateCoverClip: TemplateCoverBean, trimInKey: String?, trimOutKey: String?) {
        val videoTrack: NvsVideoTrack? = m_timeline.getVideoTrackByIndex(templateCoverClip.trackIndex)
        if (videoTrack != null) {
            val clipCount = videoTrack.clipCount
            for (i in 0 until clipCount) {
                val videoClip = videoTrack.getClipByIndex(i)
                if (videoClip.inPoint == templateCoverClip.inPoint) {
                    videoClip.changeFilePath(templateCoverClip.filePath)
                    if (trimInKey.isNullOrEmpty()) {
                        return
                    }
                    if (trimOutKey.isNullOrEmpty()) {
                        return
                    }
                    MMKV.defaultMMKV()?.let {
                        // Example: a stored trim-in of 2,000,000 and a current one of 500,000 move
                        // the trim by 1,500,000. A missing key reads as 0, which moves it by minus
                        // the current trim-in.
                        val trimIn = it.decodeLong(trimInKey)
                        it.decodeLong(trimOutKey)
                        val oTrimIn = videoClip.trimIn
                        videoClip.moveTrimPoint(trimIn - oTrimIn)
                    }
                    return
                }
            }
        }
    }

    /**
     * Creates the preview fragment and wires its callbacks. The fragment must exist before the
     * delayed initTimeLineData runs.
     */
    fun initVideoFragment() {
        mVideoFragment = VideoFragment1.newInstance(0L)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.edit_preview_view_for_cover, mVideoFragment!!).commit()
        mVideoFragment!!.setCaptionTextEditListener(object : VideoFragment1.VideoCaptionTextEditListener {
            override fun onCaptionTextEdit() {
                showWindow(0)
            }
        })
        mVideoFragment!!.setCompoundCaptionListener(object : VideoFragment1.OnCompoundCaptionListener {
            // The index is checked against the part count of the fragment's current compound
            // caption before it is applied to the view model's compound caption and the editor
            // opens.
            override fun onCaptionIndex(captionIndex: Int) {
                val currCompoundCaption = mVideoFragment?.currCompoundCaption ?: return
                val captionCount = currCompoundCaption.captionCount
                if (captionIndex >= 0 && captionIndex < captionCount) {
                    mViewModel.mCurrCompoundCaption!!.setItemSelectedIndex(captionIndex)
                    showCompoundCaptionEdit(mViewModel.mCurrCompoundCaption, captionIndex)
                }
            }
        })
        mVideoFragment!!.setAssetEditListener(object : VideoFragment1.AssetEditListener {
            // Deleting a plain caption also drops it from mAddCaptionClips. Mode 5 removes the
            // selected compound caption.
            override fun onAssetDelete(editMode: Int) {
                if (editMode == 0) {
                    mEditorEngine.removeCaption(mCurrSelectedCaption)
                    mViewModel.mAddCaptionClips.remove(mCurrSelectedCaption)
                } else if (editMode == 5) {
                    mEditorEngine.removeCompoundCaption(mViewModel.mCurrCompoundCaption)
                }
                mVideoFragment!!.setDrawRectVisible(false)
            }

            // Hit-tests the touch point against captions and compound captions visible at the
            // current position and selects one. Items from the default snapshots cannot be
            // selected here.
            override fun onAssetSelected(curPoint: PointF?) {
                if (curPoint == null) {
                    return
                }
                val needSticker: NvsTimelineAnimatedSticker? = null
                var needCaption: NvsTimelineCaption? = null
                var needCompoundCaption: NvsTimelineCompoundCaption? = null
                // 2: caption hit, 4: compound caption hit
                var needIndex = -1
                val captionList =
                    m_timeline.getCaptionsByTimelinePosition(mEditorEngine.currentTimelinePosition)
                // The first caption in the list whose bounds hold the point wins, and the loop
                // stops there.
                for (i in 0 until captionList.size) {
                    val caption = captionList[i]
                    val boundingRectangleVertices = caption.boundingRectangleVertices
                    val b = mVideoFragment!!.clickPointIsInnerDrawRect(
                        boundingRectangleVertices, curPoint.x.toInt(), curPoint.y.toInt()
                    )
                    if (b) {
                        needCaption = caption
                        needIndex = 2
                        break
                    }
                }
                val compoundCaptionList =
                    m_timeline.getCompoundCaptionsByTimelinePosition(mEditorEngine.currentTimelinePosition)
                for (i in 0 until compoundCaptionList.size) {
                    val currCompoundCaption = compoundCaptionList[i]
                    // Each compound caption is tested as a whole and against each part. A part is
                    // only tested if it has at least four vertices.
                    val boundingRectangleVertices = currCompoundCaption.getCompoundBoundingVertices(1)
                    val b = mVideoFragment!!.clickPointIsInnerDrawRect(
                        boundingRectangleVertices, curPoint.x.toInt(), curPoint.y.toInt()
                    )
                    var isContainInChild = false
                    val subCaptionCount = currCompoundCaption.captionCount
                    for (i1 in 0 until subCaptionCount) {
                        val subList = currCompoundCaption.getCaptionBoundingVertices(i1, 0)
                        if (subList != null && subList.size >= 4) {
                            val isContain = mVideoFragment!!.clickPointIsInnerDrawRect(
                                subList, curPoint.x.toInt(), curPoint.y.toInt()
                            )
                            Log.i(TAG, "onAssetSelected: isContain:$isContain index:$i1")
                            isContainInChild = isContainInChild || isContain
                        }
                    }
                    if (!b) {
                        continue
                    }
                    needCompoundCaption = currCompoundCaption
                    if (needIndex == 0) {
                        if (currCompoundCaption.zValue > needSticker!!.zValue) {
                            needIndex = 4
                            break
                        }
                    }
                    // Priority: a hit compound caption wins over a hit plain caption, except when
                    // the compound has the higher zValue and the point lies outside all its parts.
                    // Example: caption hit, compound at zValue 3 over caption at 2, point between
                    // parts, so the caption stays selected.
                    if (needIndex == 2) {
                        if (currCompoundCaption.zValue > needCaption!!.zValue && !isContainInChild) {
                            needIndex = 2
                            break
                        }
                    }
                    needIndex = 4
                    break
                }
                // Both checks run whatever needIndex is, because needCompoundCaption is also set
                // when the plain caption keeps priority. A default compound caption under the
                // point therefore blocks selecting a page caption.
                val defaultCompoundList = defaultCompoundCaptionList
                if (defaultCompoundList != null && defaultCompoundList.contains(needCompoundCaption)) {
                    Log.e("xx", "是自带的needCompoundCaption")
                    return
                }
                val defaultList = defaultCaptionList
                if (defaultList != null && defaultList.contains(needCaption)) {
                    Log.e("xx", "是自带的needCaption")
                    return
                }
                when (needIndex) {
                    2 -> {
                        // The data clip is looked up by zValue and in-point. If the result is the
                        // wrong type, the touch is ignored after logging.
                        val clipInfo: ClipInfo<*>? = TimelineDataUtil.getStickerCaptionData(
                            needCaption!!.zValue.toInt(), needCaption.inPoint
                        )
                        if (clipInfo !is MeicamCaptionClip) {
                            LogUtils.e("MeicamCaptionClip类型转化错误")
                            return
                        }
                        mVideoFragment!!.setEditMode(0)
                        mVideoFragment!!.curCaption = needCaption
                        mVideoFragment!!.updateCaptionCoordinate(needCaption)
                        mVideoFragment!!.setDrawRectVisible(true)
                        mVideoFragment!!.setDrawRectOutOfTime(mEditorEngine.currentTimelinePosition)
                        mCurrSelectedCaption = clipInfo
                        cacheTextCaption = clipInfo
                        // Coming from another plain-caption state, the input box is filled from
                        // the new caption. Coming from compound mode, the panels close instead.
                        if (model != 5) {
                            if (mCurrSelectedCaption != null) {
                                setEditTextInputText()
                            }
                        } else {
                            showEditView = false
                            KeyboardUtils.hideSoftInput(etCaptionInput)
                            bottomLayout.visibility = View.GONE
                            bottomUtilLayout.visibility = View.GONE
                            captionFragment.visibility = View.GONE
                            cancleSelectCompoundCaption()
                        }
                        model = 0
                    }
                    4 -> {
                        // Same lookup for compound captions. The fragment also selects the touched
                        // part through selectCompoundCaptionByHandClick.
                        val clipInfo: ClipInfo<*>? = TimelineDataUtil.getStickerCaptionData(
                            needCompoundCaption!!.zValue.toInt(), needCompoundCaption.inPoint
                        )
                        if (clipInfo !is MeicamCompoundCaptionClip) {
                            LogUtils.e("MeicamCompoundCaptionClip类型转化错误")
                            return
                        }
                        mVideoFragment!!.setEditMode(5)
                        mVideoFragment!!.setCurCompoundCaption(needCompoundCaption)
                        mVideoFragment!!.selectCompoundCaptionByHandClick(curPoint)
                        mVideoFragment!!.updateCompoundCaptionCoordinate(needCompoundCaption)
                        mVideoFragment!!.setDrawRectVisible(true)
                        mVideoFragment!!.setDrawRectOutOfTime(mEditorEngine.currentTimelinePosition)
                        mViewModel.mCurrCompoundCaption = clipInfo
                        // Coming from plain-caption mode, that selection is cleared and its panels
                        // close before the mode becomes 5.
                        if (model != 5) {
                            cancleSelectCaption()
                            showEditView = false
                            KeyboardUtils.hideSoftInput(etCaptionInput)
                            bottomLayout.visibility = View.GONE
                            bottomUtilLayout.visibility = View.GONE
                            captionFragment.visibility = View.GONE
                        }
                        model = 5
                    }
                    else -> {
                        cancleSelectCompoundCaption()
                        cancleSelectCaption()
                        showEditView = false
                        KeyboardUtils.hideSoftInput(etCaptionInput)
                        bottomLayout.visibility = View.GONE
                        bottomUtilLayout.visibility = View.GONE
                        captionFragment.visibility = View.GONE
                    }
                }
            }

            // Each gesture calls the engine's update for the selected item of that mode. Other
            // modes are ignored.
            override fun onAssetTranstion(editMode: Int) {
                if (editMode == 0) {
                    mEditorEngine.updateCaptionTranslation(mCurrSelectedCaption)
                } else if (editMode == 5) {
                    mEditorEngine.updateCompoundCaptionTranslation(mViewModel.mCurrCompoundCaption)
                }
            }

            override fun onAssetScale(editMode: Int) {
                if (editMode == 0) {
                    mEditorEngine.updateCaptionScale(mCurrSelectedCaption)
                } else if (editMode == 5) {
                    mEditorEngine.updateCompoundCaptionScale(mViewModel.mCurrCompoundCaption)
                }
            }

            override fun onScaleXandY() {}

            // The alignment goes only to the selected plain caption.
            override fun onAssetAlign(alignVal: Int) {
                LogUtils.d("onAssetAlign: $alignVal")
                mCurrSelectedCaption?.setTextAlign(alignVal)
            }

            override fun onAssetHorizFlip(isHorizFlip: Boolean) {}

            override fun onBeyondDrawRectClick() {}

            override fun onTouchUp(editMode: Int) {}
        })
    }

    override fun onTimelineChanged(timeline: NvsTimeline?, needSave: Boolean) {}

    override fun onNeedTrackSelectChanged(trackIndex: Int, inPoint: Long) {}

    override fun refreshEditorTimelineView(type: Int) {}

    override fun onSaveOperation() {}

    /**
     * Clears the preview's clip info and hides the selection rectangle.
     */
    fun clickOutSide() {
        mVideoFragment!!.setVideoClipInfo(null, 0)
        mVideoFragment!!.setDrawRectVisible(false)
    }

    /**
     * Opens the editor for one part of a compound caption. model becomes 5 even when captionClip
     * is null. time is reset so the keyboard listener relays the panel once.
     */
    private fun showCompoundCaptionEdit(captionClip: MeicamCompoundCaptionClip?, captionIndex: Int) {
        model = 5
        if (captionClip == null) {
            return
        }
        time = 0
        showEditView = true
        compoundCaptionFragmentGroup.visibility = View.GONE
        textTabLayout.visibility = View.GONE
        // The edit view is created and added only once. Its listener is replaced on every call, so
        // it always writes to the caption and index passed in last.
        if (mCompoundCaptionStyleEditView == null) {
            mCompoundCaptionStyleEditView = CaptionSimpleEditView(applicationContext)
            mBinding.buttonUtilsLayout.addView(mCompoundCaptionStyleEditView)
            mCompoundCaptionStyleEditView?.setTextType(false)
        }
        mCompoundCaptionStyleEditView?.setListener(object : CaptionSimpleEditView.ICompoundCaptionListener {
            override fun onColorChange(colorValue: String?) {
                val nvsColor: NvsColor = ColorUtil.colorToNvsColor(colorValue)
                captionClip.getObject()?.setTextColor(captionIndex, nvsColor)
                captionItem?.setTextColor(ColorUtil.getColorArray(nvsColor))
                EditorEngine.getInstance().seekTimeline(2)
            }

            override fun getData(): List<IBaseInfo>? {
                return AftTimelineDownloadResourceManager.getFontBeansWithoutQuery()
            }

            override fun onCaptionTextChange(text: String?) {
                captionClip.getObject()?.setText(captionIndex, text)
                captionItem?.setText(text)
                EditorEngine.getInstance().seekTimeline(2)
            }

            override fun onKeyboardHide() {}

            override fun onDismiss() {}

            override fun onComfirm() {}

            // A font item without a FontBean shows a toast. Otherwise the engine applies the font
            // file to that part, and the resulting font is stored in captionItem.
            override fun onItemClick(item: IBaseInfo?, applyAll: Boolean) {
                if (item is CaptionFontInfo) {
                    val fontBean: FontBean? = item.fontBean
                    if (fontBean == null) {
                        com.sdk.common.utils.ToastUtils.showLong("字体不存在")
                        return
                    }
                    val localPath = fontBean.localPath
                    val font = EditorEngine.getInstance()
                        .setCompoundCaptionFont(captionClip.getObject(), captionIndex, localPath)
                    captionItem?.setFont(font)
                }
            }
        })
        mCompoundCaptionStyleEditView?.initFontData()
        // The editor starts from the part's current text, colour and font. The cursor goes to the
        // end of the text.
        val item = captionClip.compoundCaptionItems[captionIndex]
        captionItem = item
        item?.copy()
        val text = captionClip.getObject().getText(captionIndex)
        val color = captionClip.getObject().getTextColor(captionIndex)
        val font = captionClip.getObject().getFontFamily(captionIndex)
        mCompoundCaptionStyleEditView?.setSelectColor(color)
        mCompoundCaptionStyleEditView?.setSelectFont(font)
        etCaptionInput.setText(text)
        etCaptionInput.setSelection(etCaptionInput.text.length)
        bottomUtilLayout.visibility = View.VISIBLE
        captionFragment.visibility = View.GONE
        KeyboardUtils.showSoftInput(etCaptionInput, 1)
    }

    /**
     * Fills the input with the caption text only if the attachment is a Boolean true. An untouched
     * placeholder caption shows an empty box.
     */
    private fun setEditTextInputText() {
        val caption: NvsTimelineCaption? = mCurrSelectedCaption?.getObject()
        if (caption != null) {
            val attachment = caption.getAttachment(caption.toString())
            var input = false
            try {
                input = attachment as Boolean
            } catch (e: Exception) {
            }
            if (input) {
                etCaptionInput.setText(mCurrSelectedCaption?.text)
                etCaptionInput.setSelection(etCaptionInput.text.length)
            } else {
                etCaptionInput.setText("")
            }
        }
    }

    // 5 opens the compound caption list, anything else the plain caption editor
    private fun showWindow(model: Int) {
        this.model = model
        if (model == 5) {
            bottomLayout.visibility = View.GONE
            bottomUtilLayout.visibility = View.GONE
            captionFragment.visibility = View.GONE
            compoundCaptionFragmentGroup.visibility = View.VISIBLE
            if (mCompoundCaptionListFragment == null) {
                mCompoundCaptionListFragment = CompoundCaptionListFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.compound_caption_fragment, mCompoundCaptionListFragment!!).commit()
            }
        } else {
            // Plain-caption editor: it resets the layout counter, opens input, and shows the style
            // tabs.
            time = 0
            showEditView = true
            bottomUtilLayout.visibility = View.GONE
            compoundCaptionFragmentGroup.visibility = View.GONE
            textTabLayout.visibility = View.VISIBLE
            // Without a caption under edit, a blank caption is added. The engine reports it
            // through onAddStickerCaptionPicFx, which makes it the selection.
            if (mVideoFragment?.curCaption == null) {
                mEditorEngine.addCaption("")
                etCaptionInput.setText("")
            } else {
                setEditTextInputText()
            }
            // The navigation fragment and its callbacks are created once. Each callback reads
            // mCurrSelectedCaption when it runs, and each setter ends with seekTimeline(2) so the
            // preview redraws.
            if (mCaptionNavigationFragment == null) {
                val fragment = NewCaptionNavigationFragment.newInstance()
                mCaptionNavigationFragment = fragment
                fragment?.iCaptionCaptionCallback = object : NewCaptionFlowerListFragment.ICaptionFlowerCallback {
                    override fun setCaptionFlower(effectBean: EffectBean) {
                        Log.i(TAG, "setCaptionFlower: " + effectBean.effect_uuid)
                        mViewModel.setCaptionFlower(mCurrSelectedCaption, effectBean)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun getCaptionFlower(): String? {
                        return mViewModel.getCaptionFlower(mCurrSelectedCaption)
                    }
                }
                mCaptionNavigationFragment?.captionBaseEventListener = object :
                    CaptionBaseFragment.CaptionBaseEventListener() {
                    override fun getCaptionOpacity(): Float {
                        return mViewModel.getCaptionOpacity(mCurrSelectedCaption)
                    }

                    override fun setCaptionOpacity(progress: Int) {
                        mViewModel.setCaptionOpacity(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionColor(info: String?) {
                        mViewModel.setCaptionTextColor(mCurrSelectedCaption, info)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun getCaptionTextColor(): String {
                        return mViewModel.getCaptionTextColor(mCurrSelectedCaption).toString()
                    }

                    override fun onStopTrackingTouch() {}

                    override fun getCaptionOutLineOpacity(): Float {
                        return mViewModel.getCaptionOutLineOpacity(mCurrSelectedCaption)
                    }

                    override fun getCaptionOutLineWidth(): Float {
                        return mViewModel.getCaptionOutLineWidth(mCurrSelectedCaption)
                    }

                    override fun getCaptionOutlineColor(): String? {
                        return mViewModel.getCaptionOutlineColor(mCurrSelectedCaption)
                    }

                    override fun setCaptionOutLineColor(info: String?) {
                        mViewModel.setCaptionOutLineColor(mCurrSelectedCaption, info)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionOutLineWidth(progress: Int) {
                        mViewModel.setCaptionOutLineWidth(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionOutLineOpacity(progress: Int) {
                        mViewModel.setCaptionOutLineOpacity(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun clearCaptionOutLine() {
                        mViewModel.setCaptionOutLineColor(mCurrSelectedCaption, "")
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionBackgroundColor(commonInfo: String?, progress: Int) {
                        mViewModel.setCaptionBackgroundColor(mCurrSelectedCaption, commonInfo)
                        mViewModel.setCaptionBackgroundOpacity(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionBackgroundOpacity(progress: Int) {
                        mViewModel.setCaptionBackgroundOpacity(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionBackgroundCorner(progress: Int) {
                        mViewModel.setCaptionBackgroundCorner(mCurrSelectedCaption, progress)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun clearCaptionBackground() {
                        mViewModel.setCaptionBackgroundColor(mCurrSelectedCaption, "")
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun getCaptionBackgroundOpacity(): Float {
                        return mViewModel.getCaptionBackgroundOpacity(mCurrSelectedCaption)
                    }

                    override fun getCaptionBackgroundCorner(): Float {
                        return mViewModel.getCaptionBackgroundCorner(mCurrSelectedCaption)
                    }

                    override fun getCaptionBackgroundColor(): String? {
                        return mViewModel.getCaptionBackgroundColor(mCurrSelectedCaption)
                    }

                    override fun getCaptionWordSpace(): Float {
                        return mViewModel.getCaptionWordSpace(mCurrSelectedCaption)
                    }

                    override fun getCaptionLineSpace(): Float {
                        return mViewModel.getCaptionLineSpace(mCurrSelectedCaption)
                    }

                    // Word spacing, line spacing and position change the caption's bounds, so
                    // these setters also refresh the selection rectangle.
                    override fun setCaptionWordSpace(value: Float) {
                        mViewModel.setCaptionWordSpace(mCurrSelectedCaption, value)
                        mVideoFragment?.updateCaptionCoordinate()
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionLineSpace(value: Float) {
                        mViewModel.setCaptionLineSpace(mCurrSelectedCaption, value)
                        mVideoFragment?.updateCaptionCoordinate()
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun onCaptionLocalChanged() {}

                    override fun setCaptionLocal(position: Int) {
                        mViewModel.setCaptionLocal(mCurrSelectedCaption, position)
                        mVideoFragment?.updateCaptionCoordinate()
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun getCaptionLocal(): Int {
                        return mViewModel.getCaptionLocal(mCurrSelectedCaption)
                    }

                    override fun setCaptionBold(isSelected: Boolean) {
                        mViewModel.setCaptionBold(mCurrSelectedCaption, isSelected)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionItalics(isSelected: Boolean) {
                        mViewModel.setCaptionItalics(mCurrSelectedCaption, isSelected)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setCaptionShadow(isSelected: Boolean) {
                        mViewModel.setCaptionShadow(mCurrSelectedCaption, isSelected)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun setFont(fontPath: String?) {
                        Log.i(TAG, "setFont: fontPath:$fontPath")
                        mViewModel.setCaptionFont(mCurrSelectedCaption, fontPath)
                        EditorEngine.getInstance().seekTimeline(2)
                    }

                    override fun getFont(): String? {
                        return mViewModel.getCaptionFont(mCurrSelectedCaption)
                    }

                    override fun isBold(): Boolean {
                        return mViewModel.isCaptionBold(mCurrSelectedCaption)
                    }

                    override fun isItalic(): Boolean {
                        return mViewModel.isCaptionItalics(mCurrSelectedCaption)
                    }

                    override fun isShadow(): Boolean {
                        return mViewModel.isCaptionShadow(mCurrSelectedCaption)
                    }

                    override fun onApplyStyleToAllCaption() {}

                    override fun onApplyStyleToAllAICaption() {}

                    override fun onApplyLocalToAllCaption() {}
                }
                mCaptionNavigationFragment?.let {
                    supportFragmentManager.beginTransaction().replace(R.id.caption_fragment, it).commit()
                }
            }
            // The caption style panel is shown and the keyboard opened on the input box each time
            // this branch runs.
            captionFragment.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(etCaptionInput, 1)
        }
    }

    /**
     * Engine callback after an item is added or removed. Type 1 covers plain captions and type 2
     * compound captions, and the preview is redrawn first.
     */
    override fun onAddStickerCaptionPicFx(obj: Any?, type: Int) {
        Log.e("xx", "onAddStickerCaptionPicFx")
        EditorEngine.getInstance().seekTimeline(2)
        if (type == 1) {
            if (obj == null) {
                Log.e("xx", "captionList null")
                mCurrSelectedCaption = null
                mVideoFragment!!.curCaption = null
                mVideoFragment!!.updateCaptionCoordinate(null)
                mVideoFragment!!.setDrawRectVisible(false)
                mVideoFragment!!.setEditMode(0)
                showEditView = false
                KeyboardUtils.hideSoftInput(etCaptionInput)
                bottomLayout.visibility = View.GONE
                bottomUtilLayout.visibility = View.GONE
                captionFragment.visibility = View.GONE
                etCaptionInput.setText("")
            } else if (obj is String && obj.isEmpty()) {
                mVideoFragment!!.setDrawRectVisible(false)
            } else if (obj is MeicamCaptionClip) {
                mCurrSelectedCaption = obj
                // Every caption reported here is recorded in the view model's list of added
                // captions and becomes the selection.
                mViewModel.mAddCaptionClips.add(obj)
                val caption = mCurrSelectedCaption!!.getObject()
                mVideoFragment!!.curCaption = caption
                mVideoFragment!!.updateCaptionCoordinate(caption)
                mVideoFragment!!.setDrawRectVisible(true)
                mVideoFragment!!.setEditMode(0)
                cacheTextCaption = obj
            }
        } else if (type == 2) {
            if (obj == null) {
                Log.e("xx", "mViewModel.mCurrCompoundCaption null")
                mViewModel.mCurrCompoundCaption = null
                mVideoFragment?.setCurCompoundCaption(null)
                mVideoFragment?.updateCompoundCaptionCoordinate(null)
                mVideoFragment?.setDrawRectVisible(false)
                // With no compound caption left, the cancel views are disabled again. They are
                // enabled in the next branch when one is reported.
                cancelImg.isEnabled = false
                cancelImgView.isEnabled = false
                etCaptionInput.setText("")
                showEditView = false
                KeyboardUtils.hideSoftInput(etCaptionInput)
                bottomLayout.visibility = View.GONE
                bottomUtilLayout.visibility = View.GONE
                captionFragment.visibility = View.GONE
                etCaptionInput.setText("")
            } else if (obj is MeicamCompoundCaptionClip) {
                mViewModel.mCurrCompoundCaption = obj
                val nvsTimelineCompoundCaption = mViewModel.mCurrCompoundCaption!!.getObject()
                mVideoFragment?.setEditMode(5)
                mVideoFragment?.setCurCompoundCaption(nvsTimelineCompoundCaption)
                mVideoFragment?.updateCompoundCaptionCoordinate(nvsTimelineCompoundCaption)
                mVideoFragment?.setDrawRectVisible(true)
                cancelImg.isEnabled = true
                cancelImgView.isEnabled = true
            }
        }
    }
}
