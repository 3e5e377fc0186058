/*
 * Hosts an activity where each clip in a horizontal strip gets its own filter and intensity,
 * edited in a shared bottom dialog while the timeline preview updates. Tapping a clip selects it
 * and seeks to it; tapping the selected clip again pauses playback, opens the dialog and snapshots
 * every clip's filter into mTempFilterValue. Dialog callbacks write to mCurrentClip through
 * mFilterVM, and cancel compares with or restores from the snapshot. The reset button is enabled
 * only while some clip's filter differs from its "FilterTag" attachment, and confirm or back saves
 * all clips through mFilterVM.saveValue.
 */
package com.pelnedex.business.simple.filter

import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.dp2px
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationH
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.simple.effect.EffectContainerDialog
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleFilterBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ToastUtils

/**
 * 滤镜编辑
 */
class VideoEditorFilterActivity : BaseSimpleEditActivity<ActivitySimpleFilterBinding>() {

    companion object{
        private const val FILTER_GUIDE_KEY = "aft_filter_guide_key"
    }

    /**
     * Created on first use and reused for every prompt, so each showTipsDialog call replaces the
     * previous callbacks.
     */
    private var mTipsDialog: CommonDialog? = null
    private val mAdapter: EditorFilterForClipAdapter by lazy { EditorFilterForClipAdapter(mutableListOf()) }
    /**
     * Per-clip snapshot, indexed like mVideoClips, taken each time the filter dialog opens.
     * Confirm, save, the reset tap and revert all clear it, and an empty list makes
     * revertToTempFilterData do nothing.
     */
    private var mTempFilterValue = mutableListOf<FilterBean>()
    /**
     * The clip the dialog edits; it is assigned only in selectStoryBoard.
     */
    private var mCurrentClip: NvsVideoClip? = null
    /**
     * Built once on first open and kept, so several callbacks check dialog?.isShowing before
     * touching its views.
     */
    private var filterDialog: EffectContainerDialog? = null
    private val mFilterVM: EditFilterVM by lazy { EditFilterVM() }

    override fun initView() = initRecyclerView()

    override fun metaData(): Any? {
        return null
    }
    /**
     * 检查是否需要展示引导动画
     */
    override fun showGuideIfNeed() {
        // Posted so the recycler view is laid out before its on-screen rectangle is read.
        mBinding.recyclerView.post {
            val rect: RectF = mBinding.recyclerView.getViewLocation()
            //获取状态栏的高度
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            //高度阴影
            val heightShadow = 20f.dp2px()
            //由于状态栏的关系，会导致view坐标整体偏移，所以此处，在裁剪的时候，要减去状态栏的高度
            rect.top -= statusBarHeight
            // The top moves up by the status bar height plus the shadow, and the bottom moves up
            // by the status bar height and then down by the shadow. With top 1500, bottom 1700, a
            // 60px status bar and a 50px shadow, the highlight becomes 1390 to 1690.
            rect.top -= heightShadow
            //由于状态栏的关系，会导致view坐标整体偏移,所以此处，在裁剪的时候，要减去状态栏的高度
            rect.bottom -= statusBarHeight
            rect.bottom += heightShadow
            Controller.Builder(this).apply {
                setLabel(FILTER_GUIDE_KEY)
                setSelfControl(true)//打开自主控制
                setAlwaysShow(false)
                setShowDelayed(60)
                addGuidePage(
                    GuidePage().apply {
                        layoutId = R.layout.cut_filter_guide_content_layout
                        cancelable = false
                        // Puts the tip card above the highlight: topMargin = rect.top - 18dp -
                        // card height. With rect.top 1390, 18dp at 54px and a 300px card, the
                        // margin is 1036.
                        layoutInflaterObserver = { view, controller ->
                            view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                                //增加显示次数
                                controller.increaseShowTime()
                                // The OK button records one more showing for the guide, then moves
                                // to the next page or removes the guide.
                                controller.showNextOrRemove()
                            }

                            val cardContent: View = view.findViewById(R.id.card_content)
                            val params: ViewGroup.MarginLayoutParams =
                                cardContent.layoutParams as ViewGroup.MarginLayoutParams
                            //1、向上偏移，用top，因为是rect，所以要-cardContent的高度
                            params.topMargin = (rect.top - 18f.dp2px() - params.height).toInt()
                            cardContent.layoutParams = params

                        }
                        // A semi-transparent black overlay that dims everything outside the
                        // highlighted rectangle.
                        backgroundColor = Color.parseColor("#CC000000")
                    }.addHighlight(rect)
                )

                show()
            }

        }
    }

    override fun initData() {
        // Selects clip 0 with a seek so mCurrentClip is set before filter data arrives. This does
        // nothing if the adapter's current index is already 0.
        selectStoryBoard(0, true)
        // The first callback refreshes the dialog's categories. The second runs with a category
        // bean and refreshes that category's items when the dialog is showing.
        mFilterVM.initFilterData(
            {
                logI("initView: 1")
                filterDialog?.apply {
                    if (dialog?.isShowing == true){
                        filterDialog?.updateCategoryShow()
                    }
                }
            }, {
                filterDialog?.apply {
                    if (dialog?.isShowing == true){
                        filterDialog?.updateItemShow(it.type_id ?: "")
                    }
                }
                // Only after AftEffectManager reports that all filter data is downloaded are the
                // clips' timeline filters initialised and the strip, dialog selection and reset
                // button refreshed.
                if (AftEffectManager.isAllFilterDataDownload()) {
                    logI("initView: success:${it.type_name}")
                    mFilterVM.initAllTimelineFilter(this@VideoEditorFilterActivity, mVideoClips)
                    mAdapter.notifyDataSetChanged()
                    if(true == filterDialog?.dialog?.isShowing){
                        filterDialog?.initSelectItemView()
                    }
                    setTvReSetShow()
                }
            }

        )
    }

    override fun createBinding(): ActivitySimpleFilterBinding {
        return ActivitySimpleFilterBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Keeps the selection in step with playback: the timestamp maps to a clip index, and a
        // different index other than -1 selects that clip without seeking, so the playhead is not
        // moved.
        tlFragment.playingPosCallBack = { timestamp ->
            val calculateCurrentClipPosition = mViewModel.calculateCurrentClipPosition(timestamp)
            if ((mCurrentClip == null ||
                        calculateCurrentClipPosition != mCurrentClip?.index) && calculateCurrentClipPosition != -1
            ) {
                selectStoryBoard(calculateCurrentClipPosition, isNeedToSeek = false)
            }
        }
        // While the dialog is open with a clip selected, playback is limited to that clip's
        // inPoint to outPoint range. Otherwise it returns the pair (-1, -1).
        tlFragment.playGetStartEndTimeCallback = callback@{
            if (filterDialog?.dialog?.isShowing == true&& mCurrentClip != null){
                //滤镜弹窗时，播放需要播放当前选中片段
                return@callback Pair(mCurrentClip?.inPoint,mCurrentClip?.outPoint)
            }
            Pair(-1L,-1L)
        }
        // Confirm drops any snapshot, sends a tracking event, saves every clip's filter for the
        // template and closes the screen.
        mBinding.tvConfirm.setOnClickListener {
            cleanTempFilterData()
            val trackMap = hashMapOf<String,Any>()
            SimpleOptions.getInstance().aftTrackLister.track("czmk_dmpb_tjlj_Save",trackMap)
            mFilterVM.saveValue(mViewModel.mTemplateId, mVideoClips)
            finish()
        }
        //tvReset 防止多次点击
        mBinding.tvReset.setOnClickListener(object : View.OnClickListener{
            // The view stays unclickable for this long after each tap, so repeated taps within one
            // second are ignored.
            private val delayMillis = 1000L
            override fun onClick(it: View) {
                it.isClickable = false
                // reset() only opens a confirmation prompt; the values are restored only from its
                // confirm callback.
                reset()
                cleanTempFilterData()
                it.postDelayed({
                    it.isClickable = true
                },delayMillis)
            }

        })

        // Passing isCanClickAgain = true makes a tap on the already-selected clip open the filter
        // dialog.
        mAdapter.setOnItemClickListener { _, _, position ->
            selectStoryBoard(position, isNeedToSeek = true, isCanClickAgain = true)
        }
    }

    /**
     * The dialog is shown before its text and buttons are set. Callback index 1 runs sureFun, and
     * any other index, or a cancel from back or outside, runs cancelFun; every path then dismisses
     * it.
     */
    private fun showTipsDialog(content: String, sureFun: () -> Unit, cancelFun: () -> Unit) {
        if (mTipsDialog == null) {
            mTipsDialog = CommonDialog(this)
        }
        mTipsDialog?.let { dialog ->
            dialog.show()
            dialog.setContent(content)
            dialog.setSureBtn(getString(R.string.common_confirm))
            dialog.setCancelBtn(getString(R.string.common_cancel))
            dialog.callback = { selectIndex ->
                when (selectIndex) {
                    1 -> {
                        sureFun.invoke()
                        dialog.dismiss()
                    }
                    else -> {
                        cancelFun.invoke()
                        dialog.dismiss()
                    }
                }
            }
            dialog.setOnCancelListener {
                dialog.logI("showDialog: cancel")
                cancelFun.invoke()
                dialog.dismiss()
            }
        }
    }


    /**
     * @param isNeedToSeek:是否需要seek到当前片段
     * @param isCanClickAgain:是否允许重复点击
     *
     */
    private fun selectStoryBoard(position: Int, isNeedToSeek: Boolean,isCanClickAgain:Boolean = false) {
        // Selecting a different clip highlights it, optionally seeks and centres it. Selecting the
        // same clip again opens the dialog only when isCanClickAgain is true.
        if (mAdapter.getCurrentIndex() != position) {
            mAdapter.chooseItem(position)
            val videoClip = mVideoClips[position]
            // The seek target is the clip's midpoint: inPoint 2,000,000 and outPoint 6,000,000
            // give 4,000,000.
            val curPos = videoClip.inPoint + (videoClip.outPoint - videoClip.inPoint) / 2
            if (isNeedToSeek) {
                tlFragment.seekTimeLine(curPos)
            }
            mCurrentClip = mVideoClips[position]
            logI("selectStoryBoard: ")
            centerLayoutManager.smoothScrollToPosition(mBinding.recyclerView, RecyclerView.State(), position)
        } else if (isCanClickAgain) {
            clickToShowFilterSelectFragment()

        }
        // Runs on every call, even when neither branch did anything.
        setTvReSetShow()
    }

    /**
     * 点击item滤镜，展示滤镜选择弹窗
     */
    private fun clickToShowFilterSelectFragment() {
        //进入滤镜编辑，暂停播放
        tlFragment.videoPlayPause()

        // 展示滤镜选择弹窗
        filterDialog ?: run {
            //创建
            filterDialog = EffectContainerDialog.newInstance()
            //设置回调
            filterDialog!!.setIOperatorCallback(object : EffectContainerDialog.IOperatorCallback {
                override fun onProgressChanged(progress: Int) {
                    logI("onProgressChanged:${progress}")
                    // Maps the slider's 0–100 progress to a 0–1 intensity, so 75 becomes 0.75.
                    mFilterVM.setFilterIntensity(mCurrentClip, progress / 100f * 1f)
                    tlFragment.updateCurrentShow()
                }

                override fun onCancel() {
                    logI("onCancel:")
                    //有修改，提示弹窗
                    if (!isDiffWithTempFilterData()) {
                        setTvReSetShow()
                        revertToTempFilterData()
                        filterDialog?.dismiss()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        showTipsDialog(getString(R.string.return_without_save_filter_to_all_clip),{
                            logI("onCancel filter operator")
                            revertToTempFilterData()
                            tlFragment.updateCurrentShow()
                            setTvReSetShow()
                            filterDialog?.dismiss()
                            mAdapter.notifyDataSetChanged()
                        },{

                        })
                    }
                    // Runs whatever the prompt's outcome, since the prompt's own callbacks run
                    // later.
                    mAdapter.notifyDataSetChanged()
                }

                override fun onConFirm() {
                    logI("onConFirm:")
                    //记录统计
                    mVideoClips.forEachIndexed { index, clip ->
                        if (clip == mCurrentClip){
                            val uuid = mTempFilterValue[index].uuid
                            val currentFilterUUid = AftTimeLineUtil.getCurrentFilterUUid(mCurrentClip)
                            if (!TextUtils.isEmpty(currentFilterUUid) && uuid != currentFilterUUid){
                                val trackMap = hashMapOf<String,Any>()
                                trackMap["filterID"] = currentFilterUUid
                                SimpleOptions.getInstance().aftTrackLister.track("czmk_dpmb_ljmhj_Save",trackMap)
                            }
                        }
                    }
                    // Clearing the snapshot commits this session's edits, so a later revert has
                    // nothing to restore.
                    cleanTempFilterData()
                    setTvReSetShow()
                    mAdapter.notifyDataSetChanged()
                }

                override fun applyToAll() {
                    showTipsDialog(getString(R.string.sure_apply_filter_to_all_clip),{
                        logI("applyToAll:")
                        // Runs only after the user confirms. It copies the current clip's filter
                        // to every clip, then refreshes the preview, reset button and strip.
                        mFilterVM.applyFilterToAllItem(mVideoClips,mCurrentClip)
                        tlFragment.updateCurrentShow()
                        setTvReSetShow()
                        ToastUtils.showShort("已将该滤镜应用在全部分镜")
                        mAdapter.notifyDataSetChanged()
                    },{

                    })

                }

            }, object : FilterItemSelectFragment.IFragmentItemCallback {
                override fun onItemApply(uuid: String?) {
                    logI("onItemApply: uuid:$uuid")
                    // An empty uuid means the filter was removed, which disables the bottom
                    // controls. A non-empty uuid sets the slider to the clip's intensity × 100 and
                    // enables unselecting.
                    mFilterVM.setFilterItem(mCurrentClip, uuid!!)
                    if (!TextUtils.isEmpty(uuid)) {
                        filterDialog?.setSeekBarProgress((mFilterVM.getCurrentFilterIntentsity(mCurrentClip)*100).toInt())
                    }else{
                        filterDialog?.setBottomUsable(false)
                        ToastUtils.showShort("已取消使用滤镜")
                    }
                    //更新内容显示
                    tlFragment.updateCurrentShow()
                    setTvReSetShow()
                    filterDialog?.setFilterUnselectEnanble(!TextUtils.isEmpty(uuid))
                    mAdapter.notifyDataSetChanged()
                }

                // Reports the selected clip's filter uuid and intensity to the dialog and syncs
                // its controls. With no clip selected it disables them and returns ("", 0f).
                override fun getCurrentClipData(): Pair<String, Float> {
                    mCurrentClip.let {
                        if (it == null) {
                            filterDialog?.setFilterUnselectEnanble(false)
                            filterDialog?.setBottomUsable(false)
                            return Pair("", 0f)
                        }
                        val id = AftTimeLineUtil.getCurrentFilterUUid(it)
                        val cur = AftTimeLineUtil.getCurrentFilterIntentsity(it)
                        filterDialog?.setFilterUnselectEnanble(!TextUtils.isEmpty(id))
                        if (id.isNotEmpty()){
                            filterDialog?.setSeekBarProgress((cur*100).toInt())
                        }
                        return Pair(id, cur)
                    }
                }

            })
        }

        // The snapshot is retaken on every open, after show, so each dialog session starts from
        // the timeline's current values.
        filterDialog!!.show(supportFragmentManager, "EffectContainerDialog")
        //进入滤镜界面，记录一下原始值，用户点击“取消”，恢复原始值
        saveTempFilterData()
    }


    private fun saveTempFilterData(){
        mTempFilterValue.clear()
          mVideoClips.forEachIndexed { index, videoClip ->
              val uuid = AftTimeLineUtil.getCurrentFilterUUid(videoClip)
              val intents = AftTimeLineUtil.getCurrentFilterIntentsity(videoClip)
              // Stores each clip's current uuid and intensity twice in a FilterBean keyed by the
              // clip index.
              mTempFilterValue.add(FilterBean(index, uuid, intents,uuid,intents))
        }
    }

    //判断保存值和现在时间线上面值，是否不一样。
    private fun isDiffWithTempFilterData():Boolean {
        // Returns true at the first clip whose uuid or intensity differs from its snapshot entry,
        // with intensities compared by exact Float equality.
        mVideoClips.forEachIndexed { index, videoClip ->
            val uuid = AftTimeLineUtil.getCurrentFilterUUid(videoClip)
            val intents = AftTimeLineUtil.getCurrentFilterIntentsity(videoClip)
            val uuidTemp = mTempFilterValue.filter { it.id == index }[0].uuid
            val intenstsTemp = mTempFilterValue.filter { it.id == index }[0].intensity
            if (uuid != uuidTemp || intents != intenstsTemp){
                return true
            }
        }
        return false
    }

    //清空缓存的滤镜数据
    private fun cleanTempFilterData(){
        mTempFilterValue.clear()
    }

    private fun revertToTempFilterData(){
        // Restores only when there is one snapshot entry per clip, so after a clear the method
        // does nothing. Each clip then gets its saved uuid and intensity back.
        if (mTempFilterValue.size == mVideoClips.size){
            mVideoClips.forEachIndexed { index, videoClip ->
                val uuid = mTempFilterValue[index].uuid
                val intenst = mTempFilterValue[index].intensity
                AftTimeLineUtil.setFilterItem(videoClip,uuid,intenst)
            }
            cleanTempFilterData()
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationH(8))
            adapter = mAdapter
        }
        // The adapter is given mVideoClips itself, so positions match indices in mVideoClips and
        // mTempFilterValue.
        mAdapter.setNewData(mVideoClips)
    }

    /**
     * 恢复默认
     */
    private fun reset() {
        showTipsDialog(getString(R.string.sure_reset_filter_to_all_clip), {
            logI("reset filter value")
            // Runs only after the user confirms. It restores every clip's default filter through
            // mFilterVM, then refreshes the preview, the reset button and the strip.
            mFilterVM.restoreValue(mVideoClips)
            tlFragment.updateCurrentShow()
            setTvReSetShow()
            ToastUtils.showShort("已恢复默认")
            mAdapter.notifyDataSetChanged()
        },{
        })
    }

    /**
     * 根据时间线是否有改动，更新恢复默认按钮的可用状态
     */
    private fun setTvReSetShow(){
        // Enabled exactly when at least one clip's filter differs from the values in its
        // attachment.
        mBinding.tvReset.isEnabled = !checkIsTimelineNotChanged(mVideoClips)
    }

    /**
     * Clips without a "FilterTag" attachment are skipped, and a null list counts as unchanged. One
     * tagged clip with origin ("a", 0.5) that now holds ("a", 0.6) returns false.
     */
    private fun checkIsTimelineNotChanged(listClips: List<NvsVideoClip>?):Boolean{
        listClips?.let {
            for (it in listClips){
                it.getAttachment("FilterTag")?.let { value ->
                    value as FilterBean
                    val originUuid = value.originUuid
                    val originIntensity = value.originIntensity
                    val nowUuid = AftTimeLineUtil.getCurrentFilterUUid(it)
                    val nowIntensity = AftTimeLineUtil.getCurrentFilterIntentsity(it)

                    if (originUuid != nowUuid || originIntensity != nowIntensity){
                        return false
                    }
                }

            }
        }
        return true
    }

    override fun onBackPressed() {
        // Back saves in the same way as confirm, but without clearing the snapshot or sending the
        // tracking event.
        mFilterVM.saveValue(mViewModel.mTemplateId, mVideoClips)
        super.onBackPressed()
    }
}
