/*
 * Builds an Android screen for tuning per-clip colour adjustments. A row of radio buttons built
 * from the view model's adjust items chooses the current adjust key, and a horizontal clip list
 * chooses the current clip. A seek bar reads and writes that clip's value for that key, and the
 * timeline preview refreshes after each change. initView builds the buttons and list, initData
 * fills the clips, checks the first button and selects the first clip, and initListener wires
 * confirm, reset, apply-all and dragging to the view model. Every value read or write depends on
 * mSelectAdjustKey, and the reset button is enabled only while some clip adjustment differs.
 */
package com.pelnedex.business.newSimple

import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.dp2px
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.bean.newDraft.AdjustShowItem
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationGrid
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.newSimple.adapter.TimelineVideoClipAdapter
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleAdjustBinding
import com.sdk.common.utils.ScreenInfo
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.dp
import com.sdk.common.utils.ex.fdp
import kotlin.math.absoluteValue
import kotlin.math.round

class NewVideoEditorAdjustActivity : NewBaseSimpleEditActivity<ActivitySimpleAdjustBinding>() {

    /**
     * Adjust key of the chosen radio button, read from that button's tag; lateinit, so reading it
     * before initData or a user tap assigns it throws.
     */
    private lateinit var mSelectAdjustKey: String

    /**
     * Starts empty; initData fills it with the view model's clips.
     */
    private val mVideoClipAdapter: TimelineVideoClipAdapter by lazy {
        TimelineVideoClipAdapter(mutableListOf())
    }

    override fun initView() {
        AftTimeLineUtil.initClipInfos()

        // 初始化按钮
        mViewModel.getAdjustShowItems().forEach {
            // Buttons are added in item order, and initData relies on child 0 being the first
            // item.
            mBinding.rgAdjust.addView(addAdjustRadioButton(it))
        }
        mBinding.recyclerView.apply {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationGrid(8))
            adapter = mVideoClipAdapter
        }
    }

    override fun showGuideIfNeed() {
        // Posted so the views have been laid out and their locations are real before the highlight
        // is measured.
        mBinding.recyclerView.post {

            val left = mBinding.flTimeLinePlay.getViewLocation()
            val bottomRect = mBinding.flBottom.getViewLocation()
            val statusHeight = ScreenUtils.getStatusBarHeight()
            // Area between the timeline preview and the bottom bar
            val guideRect = RectF().apply {
                // Both edges are shifted up by the status bar height; left stays 0 from RectF's
                // default, so the highlight spans the full screen width between the preview and
                // the bottom bar.
                top = left.bottom - statusHeight
                bottom = bottomRect.top - statusHeight
                right = ScreenUtils.getScreenWidth().toFloat()
            }

            Controller.Builder(this).apply {
                setLabel(IMAGE_GUIDE_KEY)
                setSelfControl(true)
                setAlwaysShow(false)
                setShowDelayed(60L)
                addGuidePage(GuidePage().apply {
                    layoutId = R.layout.cut_editor_image_guide_content_layout
                    cancelable = false
                    layoutInflaterObserver = { view, controller ->
                        view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                            // The OK card counts this showing, then moves to the next page or
                            // removes the guide.
                            controller.increaseShowTime()
                            controller.showNextOrRemove()
                        }

                        view.findViewById<View>(R.id.card_content).let {
                            val clp = it.layoutParams as ViewGroup.MarginLayoutParams
                            // Puts the card's bottom 15 dp above the preview's bottom edge, e.g.
                            // bottom 600, status 60, 15 dp = 45 px, height 200 gives a top margin
                            // of 295.
                            clp.topMargin = (left.bottom - statusHeight - 15f.dp2px() - clp.height).toInt()
                            it.layoutParams = clp
                        }
                    }
                    // 0xCC alpha is about 80% opaque black behind the highlight.
                    backgroundColor = Color.parseColor("#CC000000")
                }.addHighlight(guideRect))
                show()
            }

        }

    }

    private fun addAdjustRadioButton(item: AdjustShowItem): RadioButton {
        return RadioButton(this).apply {
            // Fixed 75 dp width lets several buttons sit in the horizontal scroll view.
            this.layoutParams = LinearLayout.LayoutParams(75.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = 5.dp
            }
            // Hides the radio circle so only the icon above the text and the text colour show the
            // state.
            this.setButtonDrawable(0)
            this.compoundDrawablePadding = 5.dp
            val vDrawable = ContextCompat.getDrawable(this@NewVideoEditorAdjustActivity, item.resDrawable)
            this.setCompoundDrawablesWithIntrinsicBounds(null, vDrawable, null, null)
            this.gravity = Gravity.CENTER
            // The tag carries the adjust key, which the checked-change listener and initData read
            // back.
            this.tag = item.adjustKey
            this.text = item.adjustName

            this.setTextColor(this.resources.getColorStateList(R.color.cut_selector_beauty_menu, this@NewVideoEditorAdjustActivity.theme))
        }
    }


    override fun initListener() {
        mBinding.tvConfirm.setOnClickListener {
            mViewModel.saveOperationToDraft()

            finish()
        }
        mBinding.tvReset.apply {
            this.setOnClickListener {
                // Blocks taps for one second so a double tap cannot open the reset dialog twice;
                // it re-enables even if the dialog is still open.
                this.isClickable = false
                reset()
                this.postDelayed({
                    this.isClickable = true
                }, 1000)
            }
        }

        mVideoClipAdapter.setOnItemClickListener { _, _, position ->
            if (mVideoClipAdapter.getCurrentIndex() != position) {
                mVideoClipAdapter.chooseItem(position)
                selectStoryBoard(position)
                centerLayoutManager.smoothScrollToPosition(
                        mBinding.recyclerView,
                        RecyclerView.State(),
                        position
                )
            }


        }

        mBinding.rgAdjust.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId)
            // Centres the button in the scroll view, e.g. x 400, width 200, screen 1080 gives 400
            // - 540 + 100 = -40, which is clamped to 0.
            val destOfScroll = radioButton.x - (ScreenInfo.WIDTH / 2) + radioButton.width / 2
            mBinding.hscAdjust.smoothScrollTo(destOfScroll.toInt().takeIf { it > 0 } ?: 0, 0)
            // isPressed is true only for a user tap, so the programmatic check in initData does
            // not reassign the key or send tracking here.
            if (radioButton.isPressed) {
                mSelectAdjustKey = radioButton.tag as String
                val mSelectAdjustValue = mViewModel.getClipAdjustProgressValue(mSelectAdjustKey)
                // The stored value is rounded to the nearest whole step for the seek bar.
                mBinding.seekBar.progress = round(mSelectAdjustValue).toInt()
                trackData(mSelectAdjustKey)
            }

        }

        mBinding.btnApplyAll.setOnClickListener {
            // Confirm copies the current adjustment to every clip; cancel does nothing.
            showTipsDialog(getString(R.string.adjust_apply_all), {
                mViewModel.applyAdjustToAllClip()
                tlFragment.updateCurrentShow()
                ToastUtils.showShort("已应用到全部", *emptyArray<Any>())
                setTvReSetShow()
            }, {
            })
        }


        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label moves for every change, but only user drags write to the view model,
                // so progress set by selectStoryBoard or reset is not written back.
                changeTvProgressLocation(progress)
                mBinding.tvProgress.text = "$progress%"
                if (fromUser) {
                    mViewModel.setClipAdjustValue(mSelectAdjustKey, progress)
                    tlFragment.updateCurrentShow()
                    setTvReSetShow()


                }

            }


            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    /**
     * Reset is enabled exactly when the view model reports some clip adjustment as changed.
     */
    fun setTvReSetShow() {
        mBinding.tvReset.isEnabled =
                !checkIsTimelineNotChanged()
    }

    private fun checkIsTimelineNotChanged(): Boolean {
        return !mViewModel.isSomeClipAdjustChanged()
    }

    override fun initData() {
        logI("initData: ")
        mVideoClipAdapter.setNewData(mViewModel.getEditVideoClips())
        // With no clips, nothing is selected and the key is not assigned here.
        if (mVideoClipAdapter.itemCount > 0) {
            mVideoClipAdapter.chooseItem(0)
            val childAt = mBinding.rgAdjust.getChildAt(0)
            val childRb = childAt as RadioButton
            // The first button is checked programmatically, which the listener's isPressed branch
            // ignores, so the key and tracking are set here instead.
            if (!childRb.isChecked) {
                mSelectAdjustKey = childRb.tag as String
                mBinding.rgAdjust.check(childRb.id)

                trackData(mSelectAdjustKey)
            }
            selectStoryBoard(0)
            setTvReSetShow()
        }
    }

    override fun metaData(): Any? {
        return null

    }

    private fun selectStoryBoard(position: Int) {

        // A null clip leaves the timeline and seek bar untouched.
        val clip = mViewModel.selectSomeVideoClip(position)

        clip?.let {
            // Seeks to the clip's midpoint, e.g. in 2000 and out 6000 gives 4000.
            tlFragment.seekTimeLine(
                    it.inPoint + (it.outPoint - it.inPoint) / 2
            )

            val mSelectAdjustValue = mViewModel.getClipAdjustProgressValue(mSelectAdjustKey)
            mBinding.seekBar.progress = round(mSelectAdjustValue).toInt()
            // Set explicitly because SeekBar does not call its listener when the new progress
            // equals the old one.
            mBinding.tvProgress.text = "${mBinding.seekBar.progress}%"
            changeTvProgressLocation(mBinding.seekBar.progress)
            setTvReSetShow()

        }

    }

    private var mTipsDialog: CommonDialog? = null

    fun showTipsDialog(
            content: String,
            sureFun: () -> Unit,
            cancelFun: () -> Unit
    ) {
        // One dialog is reused, and each call replaces its callbacks.
        if (mTipsDialog == null) {
            mTipsDialog = CommonDialog(this)
        }
        if (null != mTipsDialog) {
            val dialog = mTipsDialog
            dialog!!.show()
            dialog.setContent(content)
            dialog.setSureBtn(getString(R.string.common_confirm))
            dialog.setCancelBtn(getString(R.string.common_cancel))
            dialog.callback = {
                if (it == 1) {
                    sureFun()
                    dialog.dismiss()
                } else {
                    cancelFun()
                    dialog.dismiss()
                }
            }
            // Cancelling by back or touching outside also runs cancelFun.
            dialog.setOnCancelListener {
                dialog.logI("showDialog: cancel")
                cancelFun()
                dialog.dismiss()
            }
        }

    }

    private fun changeTvProgressLocation(progress: Int) {
        val tvWidth = mBinding.tvProgress.width
        val left = mBinding.seekBar.left
        val max = mBinding.seekBar.max.absoluteValue
        //滑块大小
        val thumb = 15.fdp
        // Pixels per progress step across the track minus the thumb at each end, e.g. width 600,
        // thumb 45 px, max 100 gives 5.1.
        val average = (mBinding.seekBar.width - 2 * thumb) / max

        // Centres the label over the thumb: track left minus half the label width, plus the thumb,
        // plus the steps taken.
        mBinding.tvProgress.x = ((left - tvWidth / 2) + thumb + average * progress).toFloat()
    }

    fun reset() {
        showTipsDialog(getString(R.string.adjust_reset_all), {
            logI( "reset image value")
            // Every clip is reverted, then the seek bar rereads the current key's value for the
            // selected clip.
            mViewModel.revertAllClipAdjustValue()
            val mSelectAdjustValue = mViewModel.getClipAdjustProgressValue(mSelectAdjustKey)
            mBinding.seekBar.progress = round(mSelectAdjustValue).toInt()
            tlFragment.updateCurrentShow()
            ToastUtils.showShort("已重置 全部分镜调节参数", *emptyArray<Any>())
            setTvReSetShow()

        }, {
        })

    }

    /**
     * Back is swallowed, so confirm is the only way out of this screen.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    private fun trackData(adjustKey: String) {
        var trackKey = ""
        // Maps each known adjust key to its tracking event; any other key leaves trackKey empty
        // and sends nothing.
        when (adjustKey) {
            "Contrast" -> {
                trackKey = "czmk_dpmb_tjhmdbd_click"

            }
            "Brightness" -> {
                trackKey = "czmk_dpmb_tjhmld_click"

            }
            "Tint" -> {
                trackKey = "czmk_dpmb_tjhmsd_click"

            }
            "Saturation" -> {
                trackKey = "czmk_dpmb_tjhmbhd_click"

            }
            "Amount" -> {
                trackKey = "czmk_dpmb_tjhmrd_click"

            }
            "Temperature" -> {
                trackKey = "czmk_dpmb_tjhmsw_click"

            }
            "Degree" -> {
                trackKey = "czmk_dpmb_tjhmaj_click"

            }
            else -> {

            }
        }
        if (trackKey.isNotEmpty()) {
            val kvMap = HashMap<String, Any>()
            // Sent with an empty map; nothing is sent when no listener is registered.
            AftTimelineFromNewDraftManager.getAftTrackLister()?.track(trackKey, kvMap)
        }
    }

    companion object {
        /**
         * Label the guide controller uses to identify this guide.
         */
        private const val IMAGE_GUIDE_KEY = "aft_edit_image_guide_key"

    }

    override fun createBinding() = ActivitySimpleAdjustBinding.inflate(layoutInflater)


}
