/*
 * Lets the user pick a clip from a horizontal clip list and edit that clip's filter in a bottom
 * dialog, while the timeline preview, the list and the reset button stay in sync. Tapping the clip
 * that is already selected opens EffectContainerDialog. Its callbacks write the filter uuid and
 * intensity through mViewModel, refresh the preview with tlFragment.updateCurrentShow and redraw
 * the list. Each time the dialog opens, a snapshot of the original filter values is taken so that
 * cancel can revert them. The snapshot is cleared on confirm, on save and on reset. Both the
 * confirm button and back save the draft.
 */
package com.pelnedex.business.newSimple

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.dp2px
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationH
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.newSimple.adapter.TimelineVideoClipForFilterAdapter
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.simple.effect.EffectContainerDialog
import com.pelnedex.business.simple.filter.FilterItemSelectFragment
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleFilterBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ToastUtils

/**
 * @Desc:滤镜添加界面
 */
class NewVideoEditorFilterActivity : NewBaseSimpleEditActivity<ActivitySimpleFilterBinding>() {
    /**
     * Created on the first open and reused afterwards. It stays null until then, so the checks in
     * initData and the timeline callbacks go through safe calls.
     */
    private var filterDialog: EffectContainerDialog? = null
    /**
     * Created once and reused. Each showTipsDialog call rebinds the text and both callbacks, so
     * only the most recent sure and cancel functions ever run.
     */
    private var mTipsDialog: CommonDialog? = null

    companion object {
        private const val FILTER_GUIDE_KEY = "aft_filter_guide_key"
    }

    /**
     * Starts empty. initRecyclerView fills it with mEditVideoClips.
     */
    private val mAdapter by lazy { TimelineVideoClipForFilterAdapter(mutableListOf()) }
    override fun createBinding() = ActivitySimpleFilterBinding.inflate(layoutInflater)
    override fun initView() {
        initRecyclerView()
    }

    override fun showGuideIfNeed() {
        // Posted so that the list has been laid out before its location is read.
        mBinding.recyclerView.post {
            val rectStickers = mBinding.recyclerView.getViewLocation()
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            val marginOffset = dp2px(20f)
            // The rect moves up by the status bar height, then grows by 20dp above and below. For
            // example, with a 60px status bar and a 60px margin, top 1500 becomes 1380 and bottom
            // 1700 stays 1700.
            rectStickers.top -= statusBarHeight
            rectStickers.top -= marginOffset
            rectStickers.bottom -= statusBarHeight
            rectStickers.bottom = rectStickers.bottom + marginOffset
            // The guide is keyed by FILTER_GUIDE_KEY and is not cancelable. It closes only through
            // the OK card, which counts a show and then advances to the next page or removes the
            // guide.
            Controller.Builder(this).apply {
                setLabel(FILTER_GUIDE_KEY)
                setSelfControl(true)
                setAlwaysShow(false)
                setShowDelayed(60)
                val page = GuidePage().apply {
                    layoutId = R.layout.cut_filter_guide_content_layout
                    cancelable = false
                    layoutInflaterObserver = { view, controller ->
                        view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                            controller.increaseShowTime()
                            controller.showNextOrRemove()
                        }
                        val cardContent = view.findViewById<View>(R.id.card_content)
                        // place the guide text just above the highlighted clip list
                        val params = cardContent.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin =
                            (rectStickers.top - dp2px(18f) - params.height).toInt()
                        cardContent.layoutParams = params
                    }
                    // ARGB colour: black with a CC alpha, so the background stays partly
                    // see-through around the highlight.
                    backgroundColor = Color.parseColor("#CC000000")
                }
                // The highlight uses the adjusted rect, which also set the guide card's top
                // margin.
                addGuidePage(page.addHighlight(rectStickers))
                show()
            }
        }
    }

    override fun initData() {
        // Selects and seeks to the first clip before any filter data has arrived.
        selectStoryBoard(0, true)
        // The first callback refreshes the categories of an open dialog. The second one receives
        // an item with type_id and type_name. The list, the dialog selection and the reset button
        // are refreshed only once AftEffectManager reports that all filter data is downloaded.
        mViewModel.initAllFilterData({
            logI("initView: 1")
            if (filterDialog?.dialog?.isShowing == true) filterDialog?.updateCategoryShow()
        }, {
            if (filterDialog?.dialog?.isShowing == true) filterDialog?.updateItemShow(it.type_id ?: "")
            if (AftEffectManager.isAllFilterDataDownload()) {
                logI("initView: success:${it.type_name}")
                mAdapter.notifyDataSetChanged()
                if (filterDialog?.dialog?.isShowing == true) filterDialog?.initSelectItemView()
                setTvReSetShow()
            }
        })
    }

    override fun metaData(): Any? = null

    override fun initListener() {
        //seek to
        tlFragment.playingPosCallBack = {
            val clipIndex = mViewModel.calculateCurrentClipIndex(it)
            val clip = mViewModel.mCurrentVideoClip
            if ((clip == null || clipIndex != clip.index) && clipIndex != -1) selectStoryBoard(clipIndex,false)
        }
        // While the filter dialog is showing and a clip is selected, the timeline gets that clip's
        // in and out points. Otherwise it gets -1L to -1L.
        tlFragment.playGetStartEndTimeCallback = {
            val clip = mViewModel.mCurrentVideoClip
            if (filterDialog?.dialog?.isShowing == true && clip != null) clip.inPoint to clip.outPoint else  -1L to -1L
        }

        mBinding.tvConfirm.setOnClickListener {
            // Clears the dialog snapshot, sends the save event with an empty parameter map, saves
            // the draft and closes the screen.
            mViewModel.cleanDialogOriginFilterValues()
            hashMapOf<String, Any>().also { it ->
                AftTimelineFromNewDraftManager.getAftTrackLister()?.track(
                    "czmk_dmpb_tjlj_Save",
                    it
                )
            }
            mViewModel.saveOperationToDraft()
            finish()
        }

        val tvReset = mBinding.tvReset
        // ignore further clicks for a second
        tvReset.setOnClickListener {
            tvReset.isClickable = false
            // reset() only asks for confirmation. The snapshot is cleared right away, whichever
            // button the user then picks.
            reset()
            mViewModel.cleanDialogOriginFilterValues()
            tvReset.postDelayed({ tvReset.isClickable = true }, 1000L)
        }
        //选中片段
        mAdapter.setOnItemClickListener { _, _, position ->
            selectStoryBoard(position, true, true)
        }
    }

    //提示dialog
    private fun showTipsDialog(
        content: String,
        sureFun: () -> Unit,
        cancelFun: () -> Unit,
    ) {
        if (mTipsDialog == null) mTipsDialog = CommonDialog(this)
        mTipsDialog?.also { mTipsDialog ->
            mTipsDialog.show()
            mTipsDialog.setContent(content)
            mTipsDialog.setSureBtn(getString(R.string.common_confirm))
            mTipsDialog.setCancelBtn(getString(R.string.common_cancel))
            // A value of 1 means the confirm button. Any other value runs cancelFun. Either way
            // the dialog is dismissed.
            mTipsDialog.callback = {
                when (it) {
                    1 -> {
                        sureFun.invoke()
                        mTipsDialog.dismiss()
                    }
                    else -> {
                        cancelFun.invoke()
                        mTipsDialog.dismiss()
                    }
                }
            }
            // Cancelling the dialog without a button also runs cancelFun, so callers treat it like
            // the cancel button.
            mTipsDialog.setOnCancelListener {
                mTipsDialog.logI("showDialog: cancel")
                cancelFun.invoke()
                mTipsDialog.dismiss()
            }
        }
    }

    private fun selectStoryBoard(clipIndex: Int, isNeedToSeek: Boolean, isCanClickAgain: Boolean = false){
        // If a different index is tapped, that clip is selected and, when the view model returns
        // it, the timeline seeks to it and the list scrolls to it. The adapter marks the index
        // even if no clip comes back.
        if (mAdapter.getCurrentIndex() != clipIndex) {
            mAdapter.chooseItem(clipIndex)
            val videoClip = mViewModel.selectSomeVideoClip(clipIndex)
            if (videoClip != null) {
                val curPos =
                    videoClip.inPoint + (videoClip.outPoint - videoClip.inPoint) / 2
                if (isNeedToSeek) tlFragment.seekTimeLine(curPos)
                logI("selectStoryBoard: ")
                centerLayoutManager.smoothScrollToPosition(
                    mBinding.recyclerView,
                    RecyclerView.State(),
                    clipIndex
                )
            }
        } else {
            // Only a tap from the list passes true here. So the first tap on a clip selects it and
            // a second tap opens the filter dialog.
            if (isCanClickAgain){
                clickToShowFilterSelectFragment()
            }
        }
        // Runs on both branches, so the reset button always matches the current filter state.
        setTvReSetShow()
    }

    private fun clickToShowFilterSelectFragment() {
        //暂停播放
        tlFragment.videoPlayPause()
        // The dialog and both of its callbacks are built only on the first call. Later calls reuse
        // them.
        if (filterDialog == null) {
            filterDialog = EffectContainerDialog.newInstance()
            filterDialog?.setIOperatorCallback(object : EffectContainerDialog.IOperatorCallback {
                override fun onProgressChanged(progress: Int) {
                    logI("onProgressChanged:$progress")
                    // The seek bar runs from 0 to 100 and the intensity is a fraction, so a
                    // progress of 75 becomes 0.75.
                    mViewModel.setFilterIntensity(progress * 1f / 100 * 1f)
                    tlFragment.updateCurrentShow()
                }

                override fun onCancel() {
                    logI("onCancel:")
                    //判断是否需要弹窗
                    if (!mViewModel.isDiffWithOriginFilterValues()) {
                        setTvReSetShow()
                        mViewModel.revertToOriginFilterValues()
                        tlFragment.updateCurrentShow()
                        filterDialog?.dismiss()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        //弹窗
                        showTipsDialog(getString(R.string.return_without_save_filter_to_all_clip), {
                            logI("onCancel filter operator")
                            //回复
                            mViewModel.revertToOriginFilterValues()
                            tlFragment.updateCurrentShow()
                            setTvReSetShow()
                            filterDialog?.dismiss()
                            mAdapter.notifyDataSetChanged()
                        }, {})
                    }
                    mAdapter.notifyDataSetChanged()
                }

                override fun onConFirm() {
                    logI("onConFirm:")
                    // Records the chosen filter and clears the snapshot, so a later cancel
                    // compares against the values confirmed here.
                    mViewModel.uploadTrackForSelectFilter()
                    mViewModel.cleanDialogOriginFilterValues()
                    setTvReSetShow()
                    mAdapter.notifyDataSetChanged()
                }

                override fun applyToAll() {
                    // Copies the current filter to every clip, but only after the user confirms.
                    showTipsDialog(getString(R.string.sure_apply_filter_to_all_clip), {
                        logI("applyToAll:")
                        mViewModel.applyFilterToAllClip()
                        tlFragment.updateCurrentShow()
                        setTvReSetShow()
                        ToastUtils.showShort("已将该滤镜应用在全部分镜")
                        mAdapter.notifyDataSetChanged()
                    }, {})
                }
            },
                object : FilterItemSelectFragment.IFragmentItemCallback {
                    override fun getCurrentClipData(): Pair<String, Float> {
                        // With no current clip, the unselect option and the bottom controls are
                        // disabled, and an empty uuid with intensity 0 is reported.
                        val clip = mViewModel.mCurrentVideoClip ?: let {
                            filterDialog?.setFilterUnselectEnanble(false)
                            filterDialog?.setBottomUsable(false)

                            return@getCurrentClipData "" to 0f
                        }
                        val filterUuid = mViewModel.getFilterUuid().toString()
                        val filterIntensity: Float = mViewModel.getFilterIntensity()
                        // An empty uuid means no filter. The seek bar is set only when a filter is
                        // present, so an intensity of 0.6 sets it to 60.
                        filterDialog?.setFilterUnselectEnanble(filterUuid.isNotEmpty())
                        if (filterUuid.isNotEmpty()) filterDialog?.setSeekBarProgress((filterIntensity * 100).toInt())
                        return filterUuid to filterIntensity
                    }

                    override fun onItemApply(uuid: String?) {
                        logI("onItemApply: uuid:${uuid}")
                        // uuid must not be null. An empty uuid removes the filter and disables the
                        // bottom controls.
                        mViewModel.setFilterUuid(uuid!!)
                        val filterIntensity: Float = mViewModel.getFilterIntensity()
                        if (uuid.isNotEmpty()) {
                            filterDialog?.setSeekBarProgress((filterIntensity * 100).toInt())
                        } else {
                            filterDialog?.setBottomUsable(false)
                            ToastUtils.showShort("已取消使用滤镜")
                        }
                        tlFragment.updateCurrentShow()
                        setTvReSetShow()
                        filterDialog?.setFilterUnselectEnanble(uuid.isNotEmpty())
                        mAdapter.notifyDataSetChanged()
                    }
                })
        }
        // The snapshot is taken after showing on every open, so cancel reverts to the values the
        // clip had when the dialog opened.
        filterDialog!!.show(supportFragmentManager, "EffectContainerDialog")
        mViewModel.saveDialogOriginFilterValues()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            // centerLayoutManager is the same manager selectStoryBoard uses to scroll the chosen
            // clip into view.
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationH(8))
            adapter = mAdapter
            mAdapter.setNewData(mViewModel.mEditVideoClips)
        }
    }

    private fun reset() {
        showTipsDialog(getString(R.string.sure_reset_filter_to_all_clip), {
            logI("reset filter value")
            mViewModel.revertAllClipFilterValueAndIntensity()
            tlFragment.updateCurrentShow()
            setTvReSetShow()
            ToastUtils.showShort("已恢复默认")
            mAdapter.notifyDataSetChanged()
        }, {})
    }

    private fun setTvReSetShow() {
        // Enabled only while at least one clip's filter differs from its unchanged state.
        mBinding.tvReset.isEnabled =
            !checkIsTimelineNotChanged()
    }

    private fun checkIsTimelineNotChanged(): Boolean {
        return !mViewModel.isSomeClipFilterChanged()
    }

    /**
     * Back saves the draft, then leaves the screen.
     */
    override fun onBackPressed() {
        mViewModel.saveOperationToDraft()
        super.onBackPressed()
    }

}
