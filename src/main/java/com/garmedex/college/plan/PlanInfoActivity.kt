/*
 * Shows a learning plan's detail screen as a list of plan items between a header (cover, title,
 * description, statistics) and a footer of tool shortcuts. initView reads the plan id from the
 * intent and restores the last chosen item from SharedPreferences, keyed by that id, before
 * initData loads data. The observers registered in initLister then push the view model's LiveData
 * into the adapter, header and footer. Tapping an item or the action button joins the plan if
 * needed and opens a page chosen by item type. An RxBus event unlocks items and sends tracking
 * events, onPause saves the chosen index, and onDestroy disposes the subscription.
 */
package com.garmedex.college.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPlanInfoBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.TopTipUtil
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.utils.ScreenUtils
import com.garmedex.base.ui.BaseMvvmActivity

/**
 * 计划详情
 */
@AndroidEntryPoint
class PlanInfoActivity : Hilt_PlanInfoActivity<ActivityPlanInfoBinding, PlanInfoViewModel>(R.layout.activity_plan_info) {
    companion object {
        /**
         * Request code passed to startActivityForResult in launch, so the caller can recognise
         * this screen's result.
         */
        const val PLAN_REQUEST_CODE = 32
        const val PLAN_ID = "plan_id"

        /**
         * Item type values that jumpActivity compares against item.type to pick the destination
         * page.
         */
        const val typeCourse = 1
        const val typeDemo = 2
        const val typeTeach = 3
        /**
         * Tool id values; fillFooterData parses each tool.id to an Int and matches it against
         * these.
         */
        const val toolsMessage = 1
        const val toolsHuDong = 2
        const val toolsLive = 3

        /**
         * A null planId is stored as is here; initView turns it into an empty id.
         */
        fun launch(context: Activity, planId: String?) {
            val intent = Intent(context, PlanInfoActivity::class.java)
            intent.putExtra(PLAN_ID, planId)
            context.startActivityForResult(intent, PLAN_REQUEST_CODE)
        }
    }

    /**
     * Assigned in initLister, which initView calls, and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable
    /**
     * Scroll distance at which the toolbar becomes fully opaque, set to 9/16 of the first screen
     * size entry; for example, 1080 gives 1080 * 9 / 16 = 607 in integer math.
     */
    private var showTileHeight = 0
    /**
     * Inflated with the RecyclerView as parent but not attached, so it gets fitting layout params
     * before the adapter adds it as a header.
     */
    private val headerView by lazy { layoutInflater.inflate(R.layout.header_plan_info, mBinding.recyclerView, false) }
    private val footerView by lazy { layoutInflater.inflate(R.layout.footer_plan_info, mBinding.recyclerView, false) }
    internal val mAdapter: PlanDetailAdapter by lazy { PlanDetailAdapter(null) }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .fullScreen(false)
            .init()
        // The status bar spacer is given the status bar height because ImmersionBar is set not to
        // fit system windows.
        val lp = mBinding.viewState.layoutParams as LinearLayout.LayoutParams
        lp.height = ScreenUtils.getStatusBarHeight()
        showTileHeight = ScreenUtils.getScreenSize(this)[0] * 9 / 16
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerView.addItemDecoration(ItemDecorationV(8))
        mAdapter.addHeaderView(headerView)
        mAdapter.addFooterView(footerView)
        mBinding.recyclerView.setAdapter(mAdapter)
        val intent = getIntent()
        // The plan id doubles as the SharedPreferences key here and in onPause.
        mViewModel.mPlanId = intent.getStringExtra(PLAN_ID) ?: ""
        // -1 means no item was chosen before for this plan.
        mViewModel.lastChoose = SharedPreUtil.getInt(this, mViewModel.mPlanId, -1)
        mAdapter.setDefChooseIndex(mViewModel.lastChoose)
        initLister()
    }

    override fun initData() {
        mViewModel.getData {
            showTipsHalt()
        }
    }

    private fun initLister() {
        mViewModel.isJoined.observe(this) {
            if (it) {
                mBinding.fl.visibility = View.GONE
            } else {
                mBinding.fl.visibility = View.VISIBLE
            }
        }
        mViewModel.isGetData.observe(this) {
            if (it) {
                fillHeaderData()
            }
        }
        mViewModel.mList.observe(this) {
            mAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.mListTools.observe(this) {
            fillFooterData()
        }
        // finishRefresh runs at once, so the spinner does not wait for the reload.
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.refreshLayout.finishRefresh()
            mViewModel.getData {
                showTipsHalt()
            }
        }
        mBinding.btnAction.setOnClickListener {
            // The button stays disabled for 1000 ms whatever happens, which debounces repeated
            // taps.
            it.isClickable = false
            if (mAdapter.itemCount > 0) {
                // Joining through the button starts at the first item; the inner size check guards
                // jumpActivity, which indexes data by lastChoose.
                mViewModel.lastChoose = 0
                mBinding.fl.visibility = View.GONE
                mViewModel.addPlan() {
                    if (mAdapter.data.size > 0) {
                        mAdapter.setLastIndex(mViewModel.lastChoose)
                        jumpActivity()
                    }
                }
            }
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
        // Locked items only show a tip. Otherwise the position is recorded, and the plan is joined
        // first if isJoined is false before opening the item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                val item = mAdapter.data[position]
                if (!item.isCanOnclick) {
                    TopTipUtil.showTipPop(this, "依次看完 课程内容 后将解锁")
                } else {
                    mViewModel.lastChoose = position
                    mAdapter.setLastIndex(position)
                    if (mViewModel.isJoined.value == false) {
                        mViewModel.addPlan {
                            jumpActivity()
                        }
                    } else {
                        jumpActivity()
                    }
                }
            }
        }
        // Only the "plan_item_open_lock" event is handled; other events and errors are ignored.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            when (it.event) {
                "plan_item_open_lock" -> {
                    // The opened item is read before clearLock and the refresh, so the tracking
                    // below reports that item.
                    val currentItem = mAdapter.data[mViewModel.lastChoose]
                    mViewModel.clearLock()
                    mAdapter.notifyDataSetChanged()
                    // The plan counts as finished once the complete count reaches the item count;
                    // with 5 items, a count of 5 > 4 fires the event.
                    if (mViewModel.getCurrentCompleteCount() > mAdapter.data.size - 1) {
                        // 学习计划学习完成
                        val kvMap = HashMap<String, Any>()
                        kvMap.put("planID", mViewModel.mPlanId)
                        kvMap.put("planName", mViewModel.planName)
                        AftTrackUtil.track(AftTrackUtil.LearningPlan_Finished, kvMap)
                    }
                    // 学习计划子项目学习完成
                    val kvMap = HashMap<String, Any>()
                    kvMap.put("planID", mViewModel.mPlanId)
                    kvMap.put("planName", mViewModel.planName)
                    kvMap.put("assignmentID", currentItem.id)
                    kvMap.put("assignmentName", currentItem.business_name)
                    kvMap.put("assignmentType", currentItem.type.toString())
                    // The finished quantity is reported as the complete count minus one.
                    kvMap.put("assignmentFinishedQuantity", (mViewModel.getCurrentCompleteCount() - 1).toString())
                    kvMap.put("totalAssignmentQuantity", mAdapter.data.size.toString())
                    AftTrackUtil.track(AftTrackUtil.LearningPlan_AssignmentFinished, kvMap)
                }
                else -> {}
            }
        }, {
        })

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The offset is the running sum of dy, so the alpha rises linearly; with
            // showTileHeight 607 and scrollY 300, alpha is about 0.49.
            var scrollY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                if (scrollY > showTileHeight) {
                    mBinding.toolbar.alpha = 1f
                } else {
                    mBinding.toolbar.alpha = 1.0f * scrollY / showTileHeight
                }
            }
        })
    }

    /**
     * Fills the toolbar title and the header views from the view model's plan fields each time
     * isGetData turns true.
     */
    private fun fillHeaderData() {
        mBinding.tvTitle.setText(mViewModel.planName)
        val img = headerView.findViewById<ImageView>(R.id.iv_bg)
        GlideUtils.loadImage(mViewModel.backCover, img)
        val tvDes = headerView.findViewById<TextView>(R.id.tvDes)
        val tvCount = headerView.findViewById<TextView>(R.id.tv_count)
        tvDes.setText(mViewModel.planDes)
        tvCount.setText(mViewModel.planStatistics)
    }

    private fun fillFooterData() {
        val rootView = footerView.findViewById<ConstraintLayout>(R.id.rootView)
        // The tool at index i fills the i-th child of rootView, whose first child must be the
        // TextView. Children with no tool keep their layout visibility.
        mViewModel.mListTools.value?.forEachIndexed { index, tool ->
            val childView = rootView.getChildAt(index) as ViewGroup
            childView.visibility = View.VISIBLE
            val tv = childView.getChildAt(0) as TextView
            tv.setText(tool.name)
            val drawable = AppCompatResources.getDrawable(this, tool.resourceMipmapId)
            if (drawable != null) {
                // setCompoundDrawables draws nothing sized without bounds, so they are set from
                // the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            tv.setCompoundDrawables(null, drawable, null, null)
            childView.setOnClickListener {
                it.isClickable = false
                // Tool ids that match none of the constants do nothing beyond the click debounce.
                when (Integer.parseInt(tool.id)) {
                    toolsMessage -> {
                        // 私信
                        CommonAutoServiceLoader.getRoute()?.toPrivateMsgActivity(this)
                    }
                    toolsHuDong -> {
                        // 互动
                        CommonAutoServiceLoader.getRoute()?.toVideoPriceComentActivity(this, -1)
                    }
                    toolsLive -> {
                        // 直播
                        mViewModel.getLiveRoom {
                            if (it == null) {
                                TopTipUtil.showTipPop(this, "你当前还没有正在直播的媒体号～")
                            } else {
                                CommonAutoServiceLoader.getRoute()?.toCrmLiveActivity(this, it.author_id ?: "",
                                        it.nickname ?: "",
                                        it.room_id ?: "",
                                        it.type ?: "")
                            }
                        }
                    }
                }
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        }
    }

    internal fun jumpActivity() {
        // lastChoose must be a valid index into data here; item types other than the three
        // constants open nothing.
        val item = mAdapter.data[mViewModel.lastChoose]
        when (item.type) {
            typeCourse -> {
                CommonAutoServiceLoader.getRoute()?.toCourseDetailsPage(this, item.id, item.business_name, 3)
            }
            typeDemo -> {
                // guideshoot_type "2" opens the template page; any other value opens the case
                // detail page.
                if (item.guideshoot_type == "2") {
                    CommonAutoServiceLoader.getRoute()?.toAETemplateDetailPage(this, item.id, 3)
                } else {
                    CommonAutoServiceLoader.getRoute()?.toCaseDetailPage(this, item.id, 3, 0)
                }
            }
            typeTeach -> {
                CommonAutoServiceLoader.getRoute()?.toStudyPreviewSinglePage(this, item.id, 3)
            }
        }

    }

    /**
     * Passed as the failure callback of getData. The dialog cannot be dismissed by an outside
     * touch, has empty cancel text, and confirming closes the activity.
     */
    internal fun showTipsHalt() {
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "正在维护中"
        builder.touOutSize = false
        builder.cancelBtnText = ""
        builder.sureBtnText = "我知道了"
        builder.sureBtnClickListener = {
            finish()
        }
        val tipDialog = builder.build()
        tipDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Saved under the plan id so initView restores it on the next visit.
        SharedPreUtil.putInt(this, mViewModel.mPlanId, mViewModel.lastChoose)
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }
}
