/*
 * Shows one author's store-visit records grouped by month in an ExpandableListView, with today,
 * week and month totals and a floating header that mirrors the group at the top of the list.
 * launch puts the author id, name and avatar into the intent, initView reads them and builds the
 * list, and initData starts an auto refresh whose listener asks the view model for records and
 * statistics. Each LiveData emission is copied into mList, which the inner Adapter reads for every
 * group and child row. Scroll events keep mGroupPosition current, and taps on the floating header
 * act on that group.
 */
package com.garmedex.marketing.shop_gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.loadh5page.activity.ToStoreStatisticsWebActivity
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.GoShopRecordBean
import com.garmedex.marketing.bean.History
import com.garmedex.marketing.databinding.ActivityMarketingGoShopRecordAllBinding
import com.garmedex.network.MMKVUtils
import com.garmedex.network.constants.BaseUrlProvider

import dagger.hilt.android.AndroidEntryPoint

import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class MarketingGoToShopRecordAllActivity :
    Hilt_MarketingGoToShopRecordAllActivity<MarketingGoToShopRecordAllViewModel,
            ActivityMarketingGoShopRecordAllBinding>(R.layout.activity_marketing_go_shop_record_all) {
    companion object {
        /**
         * The extra keys here must match the ones initView reads; null values are accepted, and
         * initView turns a missing id or name into an empty string.
         */
        fun launch(context: Context, author_open_id: String?, authorName: String?, header: String?) {
            val it = Intent(context, MarketingGoToShopRecordAllActivity::class.java)
            it.putExtra("author_open_id", author_open_id)
            it.putExtra("authorName", authorName)
            it.putExtra("header", header)
            context.startActivity(it)
        }
    }


    /**
     * Built on the first tap of the question icon and reused after that.
     */
    private var mComeAllQuestionDialog: CommonDialog? = null
    /**
     * Index of the group mirrored by the floating header, set in updateTitleUI; it starts at 0, so
     * header taps act on the first group before any scroll.
     */
    private var mGroupPosition = 0

    /**
     * Backing data for the adapter, replaced wholesale on each LiveData emission.
     */
    val mList = ArrayList<GoShopRecordBean>()
    private val mAdapter by lazy { Adapter() }
    override fun initView(savedInstanceState: Bundle?) {

        resetImmersionBar(R.color.color_171722, false)

        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }

        // The view model keeps this id for its requests, so it is set here before initData starts
        // the refresh.
        mViewModel.author_open_id = intent.getStringExtra("author_open_id").orEmpty()

        GlideUtils.loadSimple(
            mBinding.ivHeader, intent.getStringExtra("header"),
            R.mipmap.head_failed
        )
        mBinding.tvDealerName.text = intent.getStringExtra("authorName").orEmpty()
        mBinding.tvId.text = Global.dyCode
        // 给exListView 增加 footer
        val footerSpace = Space(this)
        // The footer is a quarter of the screen height, so a 2400 px screen gets a 600 px blank
        // footer that lets the last groups scroll up under the floating header.
        val param = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenSize(this)[1] / 4)
        footerSpace.layoutParams = param
        mBinding.exListView.addFooterView(footerSpace)

        mBinding.exListView.setAdapter(mAdapter)

        initLister()
    }

    override fun initData() {
        mBinding.refreshLayout.autoRefresh()

    }


    private fun initLister() {
        // A non-empty list shows the floating header and expands group 0, so the newest entries
        // are open; an empty list hides the header with INVISIBLE, which keeps its layout space,
        // and skips expandGroup(0), which would have no group to open.
        mViewModel.mList.observe(this) {
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                floatingView.visibility = View.INVISIBLE
            } else {
                floatingView.visibility = View.VISIBLE
                mBinding.exListView.expandGroup(0)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getData()
            // Null counters in the statistics result are shown as 0.
            mViewModel.getDataStatistics {
                mBinding.tvTodayCount.text = (it.todayCount ?: 0).toString()
                mBinding.tvThisWeekCount.text = (it.weekCount ?: 0).toString()
                mBinding.tvThisMonthCount.text = (it.monthCount ?: 0).toString()
            }
            mBinding.refreshLayout.finishRefresh()
        }

        mBinding.exListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // When scrolling stops, the header is recomputed from the final position, because
                // throttling in onScroll may have skipped the last update.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateTitleUI(mBinding.exListView.firstVisiblePosition)
                }
            }

            // Timestamp of the last header update; with events at 0, 150 and 250 ms after a reset,
            // only the 0 and 250 ms events update the header, so it changes at most once every 200
            // ms.
            var time_last: Long = 0
            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {
                if (System.currentTimeMillis() - time_last > 200) {
                    time_last = System.currentTimeMillis()
                    updateTitleUI(firstVisibleItem)
                }
            }

            private fun updateTitleUI(firstVisibleItem: Int) {
                // firstVisibleItem is a flat list position; it is packed into a group/child
                // position and the group is extracted, so a child row still maps to its month. The
                // footer row has no group, and the range check below skips it.
                val listViewPosition = mBinding.exListView.getExpandableListPosition(firstVisibleItem)
                val groupPosition = ExpandableListView.getPackedPositionGroup(listViewPosition)
                if (groupPosition > -1 && groupPosition < mAdapter.groupCount) {
                    mGroupPosition = groupPosition
                    val isExpanded = mBinding.exListView.isGroupExpanded(mGroupPosition)
                    var res = R.drawable.svg_expand_down
                    var reColor = R.color.white_60
                    if (isExpanded) {
                        res = R.drawable.svg_expand_up
                        reColor = R.color.white
                    }
                    // Same down or up icon and 60% or full white text as ViewHolderGroup.bind, so
                    // the header matches the group row it covers.
                    floatingMonth.setTextColor(resources.getColor(reColor, null))
                    floatingIndicator.setImageResource(res)
                    val group = mAdapter.getGroup(groupPosition)
                    floatingMonth.text = group.time
                    floatingMore.text = group.count.toString()
                }
            }
        })
        // The customer screen opens only when Utils.isFastClick() returns true and the child
        // exists; returning true marks the click as handled.
        mBinding.exListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (Utils.isFastClick()) {
                val childBean = mAdapter.getChild(groupPosition, childPosition)
                if (childBean != null) {
                    MarketingCustomerInfoActivity.launch(this, childBean.author_open_id, childBean.fans_open_id,
                        fans_avatar = childBean.fans_avatar, fans_nickname = childBean.fans_nickname, source = "daodian")
                }
            }
            true
        }
        // Expansion is toggled by hand and true is returned, so the list's default group-click
        // handling does not run as well.
        mBinding.exListView.setOnGroupClickListener { parent, v, groupPosition, id ->

            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
            } else {
                parent.expandGroup(groupPosition)
            }
            return@setOnGroupClickListener true
        }


        //悬浮标题
        floatingView.setOnClickListener {
            // setSelectedGroup scrolls the mirrored group to the top before it is toggled.
            mBinding.exListView.setSelectedGroup(mGroupPosition);
            val isExpanded = mBinding.exListView.isGroupExpanded(mGroupPosition)
            if (isExpanded) {
                mBinding.exListView.collapseGroup(mGroupPosition)
            } else {
                mBinding.exListView.expandGroup(mGroupPosition)
            }
        }
        floatingMore.setOnSingleClickListener {
            // The range check guards against a stale mGroupPosition after a refresh shrinks the
            // list; nothing opens when the group has no time.
            if (mGroupPosition > -1 && mGroupPosition < mAdapter.groupCount) {
                mAdapter.getGroup(mGroupPosition).time?.let { it1 ->
                    MarketingGoToShopRecordMonthActivity.launch(this,
                        mViewModel.author_open_id,
                        it1,
                        mAdapter.getGroup(mGroupPosition).count)
                }
            }
        }
        mBinding.ivComeAllQuestion.setOnSingleClickListener {
            showComeAllQuestionDialog()
        }
        mBinding.baoBiao.setOnSingleClickListener {
            val url = BaseUrlProvider.getToStoreStatisticsUrl()
            // The token comes from Global and falls back to the "AUTHORIZATION" value in MMKV when
            // null or empty; it can still be null when passed on.
            var token = Global.authorizationToken
            if (token.isNullOrEmpty()) {
                token = MMKVUtils.getAuthorization()?.decodeString("AUTHORIZATION")
            }
            ToStoreStatisticsWebActivity.launch(
                this,
                url,
                token,
                Global.dy_author_id
            )
        }
    }


    /**
     * Reads mList directly, so it must be notified after every change to that list; all ids are 0
     * and hasStableIds is false.
     */
    inner class Adapter : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int {
            return mList.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // A null history_list counts as zero children.
            return mList.get(groupPosition).history_list?.size ?: 0
        }

        override fun getGroup(groupPosition: Int): GoShopRecordBean {
            return mList[groupPosition]
        }

        override fun getChild(groupPosition: Int, childPosition: Int): History? {
            // Returns null when the group has no history_list.
            return mList[groupPosition].history_list?.get(childPosition)
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * On first use the row is inflated and its holder stored in the view tag; a recycled row
         * gets its holder back from the tag, and both paths rebind to the current group.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val groupView: View
            val viewHolder: ViewHolderGroup
            if (convertView == null) {
                groupView =
                    layoutInflater.inflate(
                        R.layout.item_exlistview_group, parent,
                        false)
                viewHolder = ViewHolderGroup(groupView)
                viewHolder.bind(getGroup(groupPosition), isExpanded)
                groupView.tag = viewHolder
            } else {
                groupView = convertView
                viewHolder = convertView.tag as ViewHolderGroup
                viewHolder.bind(getGroup(groupPosition), isExpanded)
            }
            return groupView
        }

        /**
         * Follows the same tag-based reuse as getGroupView, binding only when a child exists.
         */
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            val groupView: View
            val viewHolder: ViewHolderChild
            if (convertView == null) {
                groupView =
                    layoutInflater.inflate(
                        R.layout.item_exlistview_child, parent,
                        false)
                viewHolder = ViewHolderChild(groupView)
                getChild(groupPosition, childPosition)?.let { viewHolder.bind(it) }
                groupView.tag = viewHolder
            } else {
                groupView = convertView
                viewHolder = convertView.tag as ViewHolderChild
                getChild(groupPosition, childPosition)?.let { viewHolder.bind(it) }
            }
            return groupView
        }


        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Floating header views are looked up once, on first access, from the activity layout.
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

    /**
     * group
     */
    inner class ViewHolderGroup(val itemView: View) {

        /**
         * The view getters run findViewById on every call rather than caching the views.
         */
        private fun getTvMonth(): TextView {
            return itemView.findViewById(R.id.tvFloatingMonth)
        }

        private fun getTvMore(): TextView {
            return itemView.findViewById(R.id.tvMore)
        }

        private fun getIvIndicator(): ImageView {
            return itemView.findViewById(R.id.iv_indicator)
        }

        /**
         * The click listener is replaced on every bind, so a recycled row opens the month screen
         * for the bean it now shows, passing that bean's time and count.
         */
        fun bind(bean: GoShopRecordBean, isExpanded: Boolean) {
            var res = R.drawable.svg_expand_down
            var reColor = R.color.white_60
            if (isExpanded) {
                res = R.drawable.svg_expand_up
                reColor = R.color.white
            }
            getTvMonth().setTextColor(resources.getColor(reColor, null))
            getIvIndicator().setImageResource(res)
            getTvMonth().text = bean.time
            getTvMore().text = bean.count.toString()
            getTvMore().setOnSingleClickListener {
                bean.time?.let { it1 ->
                    MarketingGoToShopRecordMonthActivity.launch(this@MarketingGoToShopRecordAllActivity,
                        mViewModel.author_open_id,
                        it1,
                        bean.count)
                }
            }
        }

    }

    /**
     * child
     */
    inner class ViewHolderChild(val itemView: View) {

        private fun getIvHeader(): ImageView {
            return itemView.findViewById(R.id.iv_header)
        }

        private fun getIvFans(): ImageView {
            return itemView.findViewById(R.id.ivFans)
        }

        private fun getTvName(): TextView {
            return itemView.findViewById(R.id.tvName)
        }

        private fun getTvType(): TextView {
            return itemView.findViewById(R.id.tvType)
        }

        private fun getTvDesc(): TextView {
            return itemView.findViewById(R.id.desc)
        }

        private fun getTvDate(): TextView {
            return itemView.findViewById(R.id.tvDate)
        }

        private fun getTvHuDong(): TextView {
            return itemView.findViewById(R.id.tvHuDong)
        }

        fun bind(bean: History) {
            GlideUtils.loadSimple(getIvHeader(), bean.fans_avatar, R.mipmap.head_failed)
            // The fans icon shows only when is_fans is true; false or null hides it but keeps its
            // space.
            getIvFans().visibility = if (bean.is_fans == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            getTvName().text = bean.fans_nickname
            // Checking the text view rather than the bean covers both a null and an empty
            // nickname, which fall back to a fixed default name.
            if (TextUtils.isEmpty(getTvName().text)) {
                getTvName().text = "抖音用户"
            }
            var date = bean.ctime
            // A time shorter than 18 characters gets seconds appended before conversion, so a
            // "yyyy-MM-dd HH:mm" value of 16 characters becomes the 19-character "yyyy-MM-dd
            // HH:mm:ss" form.
            if (date.length < 18) {
                date += ":00"
            }
            getTvDate().text = date.convertCommentTime()
            var type = "到店看车"
            // shop_type 2 selects the gift-exchange label; any other value, null included, keeps
            // the store-visit label, and either is shown in brackets.
            if (bean.shop_type == 2) {
                type = "到店兑换礼物"
            }
            getTvType().text = "【$type】"
            // A null note shows as empty text.
            getTvDesc().text = bean.note.orEmpty()

            // The interaction tag shows when any one of the comment, live or private-message
            // fields equals 2.
            getTvHuDong().visibility = if (bean.aweme_comment == 2 ||
                bean.live == 2 ||
                bean.private_message == 2
            ) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    }


    /**
     * The dialog is built once with its title, text and button label, and later calls show the
     * same instance again.
     */
    private fun showComeAllQuestionDialog() {
        if (mComeAllQuestionDialog == null) {
            mComeAllQuestionDialog = CommonDialog.Builder(this).apply {
                setTitle("温馨提示")
                dialogContext = "包括所有粉丝、展示「有互动」标签的非粉丝，满足以下任意情况均记为有互动\n1）私信过主播\n2）点赞过短视频\n3）评论过短视频\n4）来过直播间\n"
                sureBtnText = "我知道了"
            }.build()
        }
        mComeAllQuestionDialog?.show()
    }
}
