/*
 * Shows a task-ranking screen whose tabs and pages are built, one per task item, from a JSON list
 * passed in the arguments, and adds a bottom sheet that lists ranked dealers page by page. Tapping
 * the toolbar's right button resets paging and asks the view model for data. The observer in
 * initDataCallback gets the result, updates the shared paging state (loadStatusBean, loadFailPage,
 * hasMoreData) and appends the rows before expanding the sheet. The load-more listener uses the
 * same state to choose between the next page and a retry. Collapsing the sheet or tapping the
 * background hides it and clears the rows.
 */
package com.garmedex.college.contest.task_ranking

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityTaskItem
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel
import com.garmedex.college.databinding.FragmentTaskRankingListBinding
import com.garmedex.college.databinding.ItemDealerTaskRankingBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.utils.tablayout.CustomTabLayout.TabBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sdk.common.widget.OtherLoadMoreView
import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment

/**
 * 某个活动的不同任务的排行榜列表页
 */
@AndroidEntryPoint
class TaskRankingListFragment :
    Hilt_TaskRankingListFragment<FragmentTaskRankingListBinding, TaskRankingViewModel>(R.layout.fragment_task_ranking_list),
    RankTabListener {

    companion object {
        private const val TASK_ITEMS_JSON = "taskItemsJson"
        private const val ACTIVITY_ID = "activityId"
        private const val TAG = "TaskRankingListFragment"

        /**
         * Puts both values into the arguments bundle so they are still there when the fragment is
         * recreated; taskItems and activityId read them back lazily.
         */
        fun newInstance(taskItemsJson: String, activityId: String): TaskRankingListFragment {
            val fragment = TaskRankingListFragment()
            val bundle = Bundle()
            bundle.putString(TASK_ITEMS_JSON, taskItemsJson)
            bundle.putString(ACTIVITY_ID, activityId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Decoded only on first access, which happens when the base class asks for the tab titles or
     * the page fragments.
     */
    private val taskItems: List<ActivityTaskItem> by lazy {
        val taskItemsJson = arguments?.getString(TASK_ITEMS_JSON)
        GsonUtils.fromJson(
            taskItemsJson,
            object : TypeToken<List<ActivityTaskItem>>() {}.type
        )
    }

    /**
     * Falls back to an empty string when the argument is absent.
     */
    private val activityId: String by lazy { arguments?.getString(ACTIVITY_ID) ?: ""  }

    /**
     * Only the right-button click assigns this, so it must happen before the load-more listener or
     * the observer's error branch reads current.
     */
    private lateinit var loadStatusBean: LoadStatusBean
    /**
     * -1 means the last request succeeded; otherwise it holds the page number that failed, so the
     * next load-more asks for that page again instead of the next one.
     */
    private var loadFailPage = -1
    /**
     * Taken from the last successful response; the error branch sets it to true so a retry is
     * still allowed.
     */
    private var hasMoreData = false
    private val adapter: TaskRankingAdapter = TaskRankingAdapter()
    /**
     * Lazy because mBinding is only usable once the view is bound; the first access is in
     * prepareView.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(mBinding.clBottomSheetRankList)
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    override fun prepareView() {
        with(mBinding.tabLayout) {
            setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
            tabMargin = (getDp(22)).toFloat()
            setTextSize(16f, 16f)
            setTabTextStyle(0, Typeface.BOLD)
        }

        with(mBinding.toolbar) {
            setOnBackClick { requireActivity().finish() }
            getRightBtn()?.setBackgroundResource(R.drawable.shape_bg_33000000_15dp)
            getRightBtn()?.setTextColor(getColor(R.color.white_a40))
            setOnRightBtnClick {
                // Ignored while the sheet is open, because each response is appended to the
                // adapter and a second request would duplicate rows.
                if(bottomSheetBehavior.state == STATE_EXPANDED) {
                    return@setOnRightBtnClick
                }

                // Stays disabled until the observer re-enables it, so only one first-page request
                // runs at a time.
                getRightBtn()?.isEnabled = false
                (requireActivity() as TaskRankingListActivity).loading()
                // A fresh bean drops the page counter left over from an earlier opening of the
                // sheet.
                loadStatusBean = LoadStatusBean()
                // Keeps the load-more listener from firing during the first request; the observer
                // turns it back on.
                adapter.loadMoreModule.isEnableLoadMore = false
                getAllFinishedDealers()
            }
        }

        with(mBinding.rvDealerList) {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@TaskRankingListFragment.adapter
        }

        with(adapter) {
            loadMoreModule.loadMoreView = OtherLoadMoreView()
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                // Example: page 1 succeeds with more data, so current becomes 2. If page 2 then
                // fails, loadFailPage is 2 and the next trigger skips this increment and requests
                // page 2 again.
                if (!needRetry() && hasMoreData) {
                    loadStatusBean.current = loadStatusBean.current + 1
                }
                if (hasMoreData) {
                    getAllFinishedDealers()
                } else {
                    loadMoreModule.loadMoreEnd()
                }
                LogUtil.debug(
                    TAG,
                    "setOnLoadMoreListener,current:${loadStatusBean.current}"
                )
            }
        }

        with(mBinding.btnBg) {
            setOnClickListener {
                // Blocks repeated taps for one second while the sheet hides.
                isClickable = false
                closeAllFinishDealers()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to collapsed is treated like a close, so the sheet never
                // stays collapsed with old rows.
                if (newState == STATE_COLLAPSED) {
                    closeAllFinishDealers()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun closeAllFinishDealers() {
        bottomSheetBehavior.state = STATE_HIDDEN
        // Emptying the list is needed because showAllFinishDealers appends; without it, rows from
        // an earlier opening would stay in front of the new ones.
        adapter.setNewInstance(null)
    }

    private fun needRetry(): Boolean {
        // 是否需要重试，获取上次加载失败页的数据
        return loadFailPage != -1
    }

    private fun getAllFinishedDealers() {
        // Sends the shared loadStatusBean so the view model reads the current page from it; the
        // result comes back through activityTaskRankListLiveData, not as a return value.
        mViewModel.getActivityTaskRankList(loadStatusBean, activityId, "", 1)
    }

    /**
     * Left empty because requests start only from the toolbar button and the load-more listener.
     */
    override fun loadData(loadStatus: LoadStatusBean) {

    }

    override fun initDataCallback() {
        // Every emission, success or failure, dismisses the activity's loading state and
        // re-enables the button and load-more.
        mViewModel.activityTaskRankListLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as TaskRankingListActivity).dismiss()
            mBinding.toolbar.getRightBtn()?.isEnabled = true
            adapter.loadMoreModule.isEnableLoadMore = true
            if (!it.loadError) {
                loadFailPage = -1
                hasMoreData = it.hasMoreData
                if (it.hasMoreData) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                showAllFinishDealers(it.list)
            } else {
                mViewModel.showToast.value = "网络异常，请稍候重试"
                adapter.loadMoreModule.loadMoreFail()
                // Stores the page that failed so the load-more listener retries it.
                loadFailPage = loadStatusBean.current
                hasMoreData = true
            }
        }
    }

    private fun showAllFinishDealers(list: List<ActivityTaskRank>) {
        with(mBinding.clBottomSheetRankList) {
            visible()

            //底部弹出层高度等于屏幕高度减去tab底部位置，再减去40dp
            val mContainerHeight =
                this@TaskRankingListFragment.resources.displayMetrics.heightPixels - mBinding.tabLayout.bottom - getDp(40)

            // Example: with a 2000 px screen, a tab bottom at 300 px and 40dp equal to 120 px, the
            // sheet is 1580 px tall.
            val lp = layoutParams as CoordinatorLayout.LayoutParams
            lp.height = mContainerHeight
            layoutParams = lp
        }

        // Runs on every successful response, including later pages, so the sheet stays expanded
        // while paging.
        bottomSheetBehavior.state = STATE_EXPANDED

        // Appends, so pages build up until closeAllFinishDealers clears them.
        adapter.addData(list)
        adapter.setEmptyViewIfNeed(View.inflate(requireContext(), R.layout.empty_view, null))
    }

    override fun getErrorLayout(): SmartRefreshLayout? {
        return null
    }

    /**
     * Goes through taskItems in the same order as initFragmentList, so tab i matches page i; a
     * missing name is shown as "--".
     */
    override fun initTabArray(): List<TabBean> {
        return ArrayList<TabBean>().apply {
            taskItems.forEach {
                add(TabBean(it.taskName ?: "--"))
            }
        }
    }

    override fun initFragmentList(): List<Fragment> {
        return ArrayList<Fragment>().apply {
            taskItems.forEach {
                // A missing id becomes an empty string and a missing task type becomes 1.
                add(TaskRankingFragment.newInstance(it.id ?: "", activityId, it.taskType ?: 1))
            }
        }
    }

    /**
     * Binds each row's rank and dealer name; its diff callbacks decide which rows are the same
     * item and which have changed.
     */
    class TaskRankingAdapter(
    ) : CommonPageAdapter<ActivityTaskRank, ItemDealerTaskRankingBinding>(R.layout.item_dealer_task_ranking) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemDealerTaskRankingBinding>,
            item: ActivityTaskRank
        ) {
            with(holder) {
                setText(R.id.tv_sort, item.rank.toString())
                setText(R.id.tv_dealer, item.dealerName)
            }
        }

        override fun areItemsTheSameFun(
            oldItem: ActivityTaskRank,
            newItem: ActivityTaskRank
        ): Boolean {
            // Rows with the same dealerId count as the same item, even if their rank differs.
            return oldItem.dealerId == newItem.dealerId
        }

        override fun areContentsTheSameFun(
            oldItem: ActivityTaskRank,
            newItem: ActivityTaskRank
        ): Boolean {
            // Content changes are detected through ActivityTaskRank's own equals.
            return oldItem == newItem
        }
    }
}
