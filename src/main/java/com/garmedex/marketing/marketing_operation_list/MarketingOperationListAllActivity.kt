/*
 * Shows marketing-task statistics grouped by month in an expandable list, where each month opens
 * into the fans recorded for it. The view model sends month groups page by page through its mList
 * LiveData. They are copied into the activity's own mList, which the inner Adapter reads directly,
 * so every change to it must be followed by notifyDataSetChanged. A month's fans are fetched only
 * when the group is first expanded, then kept on the group bean's listChild. A floating header
 * above the list follows the top visible group as the list scrolls. Tapping it or a group row
 * opens or closes that month, and tapping the count on either header opens a per-month screen.
 */
package com.garmedex.marketing.marketing_operation_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.TagAdapter
import com.garmedex.marketing.bean.FanSListBean
import com.garmedex.marketing.bean.TaskStatisticsBean
import com.garmedex.marketing.databinding.ActivityMarketingOperaionListAllBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import me.jessyan.autosize.utils.ScreenUtils

/**
 * 自动营销任务按月分组的粉丝列表---界面
 */
@AndroidEntryPoint
class MarketingOperationListAllActivity :
    Hilt_MarketingOperationListAllActivity<ActivityMarketingOperaionListAllBinding, MarketingOperationListAllViewModel>(
        R.layout.activity_marketing_operaion_list_all
    ) {

    companion object {
        /**
         * Starts the screen with no extras; the author id comes from Global in initView instead.
         */
        fun launch(context: Context) {
            val intent = Intent(context, MarketingOperationListAllActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the group that the floating header currently shows, set by updateTitleUI and read
     * by the floating header's click handlers; it starts at 0 before any scroll event.
     */
    var mGroupPosition = 0
    /**
     * Backing store shared with the Adapter. Page 1 replaces its contents and later pages append
     * to it.
     */
    val mList: ArrayList<TaskStatisticsBean> = ArrayList()
    internal val mAdapter: Adapter by lazy {
        Adapter()
    }

    /**
     * Pinned header outside the list that reuses the group row's view ids, so both are styled the
     * same way.
     */
    private val floatingView: View by lazy {
        findViewById(R.id.floating)
    }

    private val floatingMonth: TextView by lazy {
        floatingView.findViewById(R.id.tvFloatingMonth)
    }
    private val floatingMore: TextView by lazy {
        floatingView.findViewById(R.id.tvMore)
    }
    private val floatingIndicator: ImageView by lazy {
        floatingView.findViewById(R.id.iv_indicator)
    }


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { onBackPressed() }
        // An empty author id is sent when Global has none.
        mViewModel.author_id = Global.dy_author_id ?: ""

        // A footer half the screen tall adds scroll room below the last row, so even the final
        // groups can reach the top and drive the floating header. For example, a 2340 px screen
        // gives a 1170 px footer.
        val footerSpace = View(this)
        footerSpace.layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenSize(this)[1] / 2
        )
        // Added before setAdapter, which older ListView versions require for header and footer
        // views.
        mBinding.exListView.addFooterView(footerSpace)

        mBinding.exListView.setAdapter(mAdapter)
        initLister()
    }

    override fun initData() {
        // Fires the refresh listener below, which resets to page 1 and loads the first data.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun initLister() {
        mViewModel.mList.observe(this) {
            // Page 1 replaces the list. An empty result hides the floating header, and a non-empty
            // one opens the first month automatically.
            if (mViewModel.currentPage == 1) {
                mList.clear()
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
                if (it.isEmpty()) {
                    floatingView.visibility = View.INVISIBLE
                } else {
                    floatingView.visibility = View.VISIBLE
                    getGroupData(0)
                }
            } else {
                // For later pages, an empty or null result ends paging; any other result is
                // appended.
                if (it == null || it.isEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mList.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // The refresh indicator is closed at once, without waiting for the data to arrive.
            mBinding.refreshLayout.finishRefresh()
            if (mList.isNotEmpty()) {
                // Collapses every group so that open states kept by index do not carry over onto
                // the reloaded data.
                mList.forEachIndexed { index, _ ->
                    mBinding.exListView.collapseGroup(index)
                }
            }
            mViewModel.currentPage = 1
            // Statistics load only while the month count is still blank, so they are fetched once
            // and later refreshes skip them.
            if (mBinding.topCountMonth.text.isEmpty()) {
                mViewModel.getDataStatistics {
                    mBinding.topMonth.text = it.query_date ?: ""
                    mBinding.topCountWeek.text = "${it.week_count ?: 0}"
                    mBinding.topCountMonth.text = "${it.month_count ?: 0}"
                }
            }
            mViewModel.getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.finishLoadMore()
            // Page numbers only go up here; a refresh resets them to 1.
            mViewModel.currentPage++
            mViewModel.getData()
        }
        mBinding.exListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Time of the last header update, used to limit how often onScroll updates the header.
            var time_last = 0L
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // When scrolling stops, a final update runs so the header is right even if the
                // throttle skipped the last onScroll.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateTitleUI(mBinding.exListView.firstVisiblePosition)
                }
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Updates at most once per 200 ms. For example, events at 0, 50 and 250 ms after
                // an update refresh the header only at 250 ms.
                if (System.currentTimeMillis() - time_last > 200) {
                    time_last = System.currentTimeMillis()
                    updateTitleUI(firstVisibleItem)
                }
            }

            private fun updateTitleUI(firstVisiblePosition: Int) {
                // Turns the flat row index into a group index. Header and footer rows, such as the
                // spacer, give -1 and fail the range check.
                val packedPosition = mBinding.exListView
                    .getExpandableListPosition(firstVisiblePosition)
                val groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition)
                if (groupPosition > -1 && groupPosition < mAdapter.groupCount) {
                    mGroupPosition = groupPosition
                    var res = R.drawable.svg_expand_down
                    var reColor = R.color.white_60
                    // The same colour and arrow rules as ViewHolderGroup.bind, so the floating
                    // copy matches the row beneath it.
                    if (mBinding.exListView.isGroupExpanded(mGroupPosition)) {
                        res = R.drawable.svg_expand_up
                        reColor = R.color.white
                    }
                    floatingMonth.setTextColor(resources.getColor(reColor, null))
                    floatingIndicator.setImageResource(res)
                    val group = mAdapter.getGroup(groupPosition)
                    floatingMonth.text = mViewModel.getFormatMonth(group.months ?: "")
                    floatingMore.text = "${group.total ?: 0}"
                    // The count is shown only when total is above 0; a null total counts as 0.
                    floatingMore.visibility = View.INVISIBLE
                    if ((group.total ?: 0) > 0) floatingMore.visibility = View.VISIBLE
                }
            }

        })
        // Returning true takes over the default behaviour, so expansion goes through getGroupData
        // and the children are loaded before the group opens.
        mBinding.exListView.setOnGroupClickListener { parent, _, groupPosition, _ ->
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
            } else {
                getGroupData(groupPosition)
            }
            true
        }
        floatingView.setOnClickListener {
            // Scrolls the group to the top first, then opens or closes it.
            mBinding.exListView.setSelectedGroup(mGroupPosition)
            if (mBinding.exListView.isGroupExpanded(mGroupPosition)) {
                mBinding.exListView.collapseGroup(mGroupPosition)
            } else {
                getGroupData(mGroupPosition)
            }
        }
        floatingMore.setOnSingleClickListener {
            // Checks the index and months again because mGroupPosition may be out of date after a
            // reload.
            if (mGroupPosition > -1
                && mGroupPosition < mAdapter.groupCount
                && mAdapter.getGroup(mGroupPosition).months != null
            ) {
                MarketingOperationListMonthActivity.launch(
                    this,
                    mViewModel.author_id,
                    mAdapter.getGroup(mGroupPosition).months ?: "",
                    mAdapter.getGroup(mGroupPosition).total ?: 0
                )
            }
        }
    }

    /**
     * Opens a group and loads its fans on first use. Once a non-empty result is stored on the
     * bean, later expansions skip the request. An empty result is stored as well but fails the
     * same check, so the next expansion asks again.
     */
    private fun getGroupData(indexGroup: Int) {
        val groupData = mList[indexGroup]
        if (groupData.listChild.isNullOrEmpty()) {
            mViewModel.getMonthsPageDetail(
                groupData.months ?: "",
            ) { list ->
                groupData.listChild = list
                // Notified before expandGroup so the list sees the new child count when it opens
                // the group.
                mAdapter.notifyDataSetChanged()
                mBinding.exListView.expandGroup(indexGroup)
            }
        } else {
            mBinding.exListView.expandGroup(indexGroup)
        }
    }

    inner class Adapter : BaseExpandableListAdapter() {
        /**
         * Reads mList live; no copy is made.
         */
        override fun getGroupCount(): Int {
            return mList.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return mList[groupPosition].listChild?.size ?: 0
        }

        override fun getGroup(groupPosition: Int): TaskStatisticsBean {
            return mList[groupPosition]
        }

        override fun getChild(groupPosition: Int, childPosition: Int): FanSListBean? {
            return mList[groupPosition].listChild?.get(childPosition)
        }

        /**
         * Every id is 0, which fits hasStableIds returning false.
         */
        override fun getGroupId(groupPosition: Int): Long {
            return 0L
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0L
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Standard holder recycling: the holder is stored in the view's tag and bound again on
         * every call, including for recycled views.
         */
        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: View
            val holder: ViewHolderGroup
            if (convertView == null) {
                view =
                    layoutInflater.inflate(R.layout.item_exlistview_group, parent, false)
                holder = ViewHolderGroup(view)
                holder.bind(getGroup(groupPosition), isExpanded)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolderGroup
                holder.bind(getGroup(groupPosition), isExpanded)
            }
            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: View
            val holder: ViewHolderChild
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.item_exlistview_child_fans, parent, false)
                holder = ViewHolderChild(view)
                // getChild returns null while the group's listChild is null, and then bind is
                // skipped.
                getChild(groupPosition, childPosition)?.let {
                    holder.bind(it)
                }
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolderChild
                getChild(groupPosition, childPosition)?.let {
                    holder.bind(it)
                }
            }
            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Uses the same ids as the floating header because both show a month group.
     */
    inner class ViewHolderGroup(val itemView: View) {
        private val tvMonth: TextView by lazy {
            itemView.findViewById(R.id.tvFloatingMonth)
        }
        private val tvMore: TextView by lazy {
            itemView.findViewById(R.id.tvMore)
        }
        private val ivIndicator: ImageView by lazy {
            itemView.findViewById(R.id.iv_indicator)
        }

        fun bind(bean: TaskStatisticsBean, isExpanded: Boolean) {
            var res = R.drawable.svg_expand_down
            var reColor = R.color.white_60
            if (isExpanded) {
                res = R.drawable.svg_expand_up
                reColor = R.color.white
            }
            tvMonth.setTextColor(resources.getColor(reColor, null))
            ivIndicator.setImageResource(res)

            // The month text is formatted by the view model. A null month is passed in as an empty
            // string.
            tvMonth.text = mViewModel.getFormatMonth(bean.months ?: "")
            // Hidden when total is null or 0, and the text is set only when it is shown.
            tvMore.visibility = View.INVISIBLE
            if ((bean.total ?: 0) > 0) {
                tvMore.visibility = View.VISIBLE
                tvMore.text = "${bean.total ?: 0}"
            }
            // The listener is set again on every bind so that a recycled row opens the month it
            // now shows.
            tvMore.setOnSingleClickListener {
                if (bean.months != null) {
                    MarketingOperationListMonthActivity.launch(
                        this@MarketingOperationListAllActivity,
                        mViewModel.author_id,
                        bean.months!!,
                        bean.total ?: 0
                    )
                }
            }
        }
    }

    inner class ViewHolderChild(val itemView: View) {
        private val ivHeader: ImageView by lazy {
            itemView.findViewById(R.id.iv_header)
        }
        private val ivFans: ImageView by lazy {
            itemView.findViewById(R.id.ivFans)
        }
        private val tvName: TextView by lazy {
            itemView.findViewById(R.id.tvName)
        }
        private val tvDate: TextView by lazy {
            itemView.findViewById(R.id.tvDate)
        }
        private val tvCity: TextView by lazy {
            itemView.findViewById(R.id.city)
        }
        private val liTag: RecyclerView by lazy {
            itemView.findViewById(R.id.liTag)
        }

        /**
         * Fills one fan row; every optional field has its own hidden or empty handling.
         */
        fun bind(bean: FanSListBean) {
            GlideUtils.loadSimple(
                ivHeader,
                bean.fans_avatar,
                R.mipmap.head_failed
            )
            ivFans.visibility = if (bean.is_fans == true) View.VISIBLE else View.INVISIBLE
            tvName.text = bean.fans_nickname
            // A time shorter than 18 characters gets ":00" added before convertCommentTime. For
            // example, a 16-character value becomes 19 characters, while a value of 18 characters
            // or more passes through unchanged.
            tvDate.text = (bean.ctime ?: "").let {
                if (it.length < 18) {
                    "$it:00"
                } else {
                    it
                }
            }.convertCommentTime()
            // INVISIBLE rather than GONE, so the row keeps its layout when there is no city.
            if (bean.address?.city_name.isNullOrEmpty()) {
                tvCity.visibility = View.INVISIBLE
            } else {
                tvCity.visibility = View.VISIBLE
                tvCity.text = bean.address?.city_name ?: ""
            }
            // With no tags the list is removed from the layout. Otherwise a new TagAdapter and a
            // row-direction FlexboxLayoutManager are set on each bind, so tags wrap across lines.
            if (bean.fans_tags.isNullOrEmpty()) {
                liTag.visibility = View.GONE
            } else {
                liTag.visibility = View.VISIBLE
                ArrayList<String>().apply {
                    addAll(bean.fans_tags ?: ArrayList())
                }.let {
                    liTag?.adapter = TagAdapter(it)
                    liTag?.layoutManager = FlexboxLayoutManager(this@MarketingOperationListAllActivity).apply {
                        flexDirection = FlexDirection.ROW
                    }
                }
            }
            // Opens the CRM dialogue through the route service, if one is loaded. It passes fan
            // and author ids, defaulting to empty strings, whether the fan has a nickname, and
            // this screen's fixed task label.
            itemView.setOnSingleClickListener {
                CommonAutoServiceLoader.route?.toCrmDialogueActivity(
                    this@MarketingOperationListAllActivity,
                    bean.author_open_id.orEmpty(),
                    Global.dy_author_id.orEmpty(),
                    bean.fans_open_id.orEmpty(),
                    bean.id.orEmpty(),
                    !bean.fans_nickname.isNullOrEmpty(),
                    "自动营销任务"
                )
            }
        }
    }

}
