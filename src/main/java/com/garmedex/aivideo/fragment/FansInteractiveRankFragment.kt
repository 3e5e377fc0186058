/*
 * Shows a fan-interaction leaderboard for one day range, ranked by likes, comments or plays, plus
 * a list of the user's own rankings in a collapsible bottom panel. initView sets up two ranking
 * adapters, the pull-to-refresh list held by the base class, and the panel's scroll listener.
 * loadData then sends two requests: one for the user's own ranking and one paged request for the
 * full board. On the first page the top three rows fill the gold, silver and copper podium views
 * through prepareDate and clearPodiumSlot, and the remaining rows go into the refresh list, which
 * stops taking rows at 97. Both requests share the fields type and day; changeDateSortWay changes
 * type and reloads at once, or sets needLoad when the fragment is not resumed.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.FansInterActiveRankingAdapter
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean
import com.garmedex.aivideo.databinding.FansInteractiveLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.widget.BottomScrollLinearLayout
import com.garmedex.common.widget.ScrollEnableRecyclerView
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity

/**
 * 粉丝互动页面 不同天排行榜
 */
class FansInteractiveRankFragment :
    RankBaseFragment<FansInteractiveLayoutBinding, FansInteractiveRankListItemBean>(R.layout.fans_interactive_layout) {
    companion object {
    /**
     * Builds an instance whose "position" argument initView reads back as the day range for both
     * requests.
     */
    fun newInstance(position: Int): FansInteractiveRankFragment {
        return FansInteractiveRankFragment().apply {
            arguments = Bundle().apply {

                putInt("position", position)
            }
        }
    }
}

    /**
     * Adapter for the board below the podium; it is created in initView and passed to the base
     * class through setRefreshViewAndRecyclerView.
     */
    private var mFansInterActiveRankingAdapter: FansInterActiveRankingAdapter? = null
    /**
     * Holds the user's own ranking rows. It is lateinit, so changeDateSortWay and loadData must
     * run only after initView has assigned it.
     */
    private lateinit var myRankListView: ScrollEnableRecyclerView
    /**
     * Collapsible bottom panel that contains the own-ranking list; loadData sets its visibility
     * and collapsed state from the size of that list.
     */
    private var showOneMoreBtn: BottomScrollLinearLayout? = null
    /**
     * This backing list is passed directly to the own-ranking adapter, so loadData refills it in
     * place and notifies the adapter rather than building a new one.
     */
    private val myFansInteractiveList:MutableList<FansInteractiveRankListItemBean> = mutableListOf()

    /**
     * Ranking metric sent with both requests and used by prepareDate: 1 selects digg_count, 2
     * comment_count, and any other value play_count.
     */
    private var type = 1
    /**
     * Day range sent with both requests; initView replaces it with the "position" argument.
     */
    private var day = 7

    override fun initView(rootView: View) {
        // Falls back to 7 only when there is no arguments bundle; a bundle without "position"
        // makes getInt return 0.
        day =  arguments?.getInt("position")?:7
        rootView ?: return
        // Constructed with false, while the own-ranking adapter below passes true.
        mFansInterActiveRankingAdapter = FansInterActiveRankingAdapter(R.layout.activity_ranking_item_layout, mutableListOf(),false)!!

        // A tapped item opens its URL in WebPlayVideoActivity under the "uri" extra; a null or
        // blank URL only shows a toast. The own-ranking adapter repeats the same handler.
        mFansInterActiveRankingAdapter!!.setStartActivityListener { url ->
            if (url.isNullOrBlank()) {
               ToastUtils.showShort("无效的作品链接")
            } else {
                startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                    putExtra("uri", url)
                })
            }

        }
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.fansInteractiveDayRecyclerView,
            mFansInterActiveRankingAdapter,
            mBinding?.loading
        )

        myRankListView = rootView.findViewById<ScrollEnableRecyclerView>(R.id.my_fans_interactive_day_recycler_view).apply {
            // Scrolling starts disabled; loadData enables it only when the user has more than one
            // own row.
            scrollEnable = false
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            adapter = FansInterActiveRankingAdapter(R.layout.activity_ranking_item_layout, myFansInteractiveList,true).apply {
               setStartActivityListener { url ->
                    if (url.isNullOrBlank()) {
                        ToastUtils.showShort("无效的作品链接")
                    } else {
                        startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                            putExtra("uri", url)
                        })
                    }
                }
            }
        }

        val imgLess = rootView.findViewById<ImageView>(R.id.img_less)
        val imgMore = rootView.findViewById<ImageView>(R.id.img_more)
        // The listener receives a float: exactly 0.0f shows the "less" arrow and hides "more", and
        // any other value does the reverse.
        showOneMoreBtn = rootView.findViewById<BottomScrollLinearLayout>(R.id.show_one_more_btn).apply {
            setOnScrollListener {
                if (it==0.0f){
                    imgLess.visibility =  View.VISIBLE
                    imgMore.visibility =  View.GONE
                }else {
                    imgLess.visibility =  View.GONE
                    imgMore.visibility =  View.VISIBLE
                }
            }
        }
    }

    /**
     *  金银铜 前3名数据 prepare
     */


    private fun prepareDate(index: Int, item: FansInteractiveRankListItemBean) {
          // Picks the count that matches the current metric; for example, type 2 shows
          // comment_count. A null count is displayed as 0 below.
          val rankNum = when (type) {
                    1 -> {
                        item.digg_count
                    }
                    2 ->
                        item.comment_count
                    else -> {
                        item.play_count
                    }
            }
        // Index 0 fills gold, 1 fills silver and every other index fills copper; the caller passes
        // only 0 to 2. Each branch hides the slot's empty text and sets the avatar, name, dealer
        // name, count and a tap handler that plays share_url.
        if (index == 0) {
            mBinding?.goldNoneTv?.visibility = View.GONE
            mBinding?.userHead?.setHeadUrl(item.avatar)
            mBinding?.goldUserName?.text = item.user_name
            mBinding?.goldUserCompany?.text = item.dealer_name
            mBinding?.goldRankNum?.setTextColor(Color.parseColor("#ffffffff"))
            mBinding?.goldRankNum?.text = (rankNum?:0).formatNumberAndNumberStyle(true)
            mBinding?.goldActiveImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity().applicationContext, R.mipmap.fans_interactive_video_img
                )
            )
            mBinding?.goldActiveImg?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.fans_interactive_gold_video_circle_success_bg
            )
            mBinding?.goldActiveImg?.setOnClickListener {
                startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                    putExtra("uri", item.share_url)
                })
            }

        } else if (index == 1) {
            mBinding?.silverNoneTv?.visibility = View.GONE
            mBinding?.silverUserHead?.setHeadUrl(item.avatar)
            mBinding?.silverUserName?.text = item.user_name
            mBinding?.silverUserCompany?.text = item.dealer_name
            mBinding?.silverRankNum?.setTextColor(Color.parseColor("#ffffffff"))
            mBinding?.silverRankNum?.text = (rankNum?:0).formatNumberAndNumberStyle(true)
            mBinding?.silverActiveImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity().applicationContext, R.mipmap.fans_interactive_video_img
                )
            )
            mBinding?.silverActiveImg?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.fans_interactive_silver_video_circle_success_bg
            )
            mBinding?.silverActiveImg?.setOnClickListener {
                startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                    putExtra("uri", item.share_url)
                })
            }
        } else {
            mBinding?.copperNoneTv?.visibility = View.GONE
            mBinding?.copperUserHead?.setHeadUrl(item.avatar)
            mBinding?.copperUserName?.text = item.user_name
            mBinding?.copperUserCompany?.text = item.dealer_name
            mBinding?.copperActiveImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity().applicationContext, R.mipmap.fans_interactive_video_img
                )
            )
            mBinding?.copperActiveImg?.setOnClickListener {
                startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                    putExtra("uri", item.share_url)
                })
            }
            mBinding?.copperActiveImg?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.fans_interactive_copper_video_circle_success_bg
            )
            mBinding?.copperRankNum?.setTextColor(Color.parseColor("#ffffffff"))
            mBinding?.copperRankNum?.text = (rankNum?:0).formatNumberAndNumberStyle(true)
        }
    }

    /**
     * 切换排行类型（1 点赞 / 2 评论 / 其他 播放）并刷新
     */
    fun changeDateSortWay(type: Int) {
        // Both adapters get the same rank value, so their rank field matches the type used by the
        // next requests.
        this.type = type
        mFansInterActiveRankingAdapter?.rank = (type)
        // The cast assumes the adapter set in initView. Reaching this line before initView throws,
        // because myRankListView is lateinit.
        myRankListView.adapter?.let {
            (it as FansInterActiveRankingAdapter).rank = (type)
        }

        // Resetting to LOAD_INIT makes the next loadData fetch the own ranking again, since that
        // request is skipped only during LOAD_MORE.
        loadStatus = ("LOAD_INIT")
        // A resumed fragment reloads at once through the refresh layout; otherwise needLoad is set
        // instead.
        if (isResumed) {
            mBinding?.refreshLayout?.autoRefresh()
        } else {
            needLoad = (true)
        }
    }

    override fun loadData() {
        // The own ranking is fetched on initial and refresh loads but not while paging, so loading
        // more rows leaves the bottom panel untouched.
        if (loadStatus!="LOAD_MORE"){
            // Requests page 1, with 100 rows, of the user's own ranking for the current type and
            // day.
            NetworkApi.getRetrofit(ApiService::class.java).getMyFansInteractiveRank(type, day,1,100)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<CommonPageBean<FansInteractiveRankListItemBean>>() {
                    override fun onSuccess(response: CommonPageBean<FansInteractiveRankListItemBean>) {
                        response.list?.apply {
                            // An empty list hides the panel and removes the refresh layout's
                            // bottom margin. A null list skips this whole block and leaves the
                            // panel as it was, but the own list is still cleared below.
                            if (isEmpty()){
                                showOneMoreBtn?.visibility = View.GONE
                                setRefreshLayoutMarginBottom(0)
                            } else if (this.size==1){
                                if(showOneMoreBtn?.isShowAll == true){
                                    showOneMoreBtn?.hideLayout()
                                }
                                showOneMoreBtn?.visibility = View.VISIBLE
                                myRankListView.scrollEnable = false
                                mBinding?.imgLess?.visibility = View.GONE
                                mBinding?.imgMore?.visibility = View.VISIBLE
                                mBinding?.imgMore?.imageAlpha = 14 // 5.5%
                                setRefreshLayoutMarginBottom(showOneMoreBtn?.minHeight?.toInt()?:0)

                            } else if (this.size > 1){
                                // With more than one row the panel is likewise collapsed and the
                                // margin set to minHeight, but scrolling is enabled and the "more"
                                // arrow is fully opaque.
                                if(showOneMoreBtn?.isShowAll == true){
                                    showOneMoreBtn?.hideLayout()
                                }
                                showOneMoreBtn?.visibility = View.VISIBLE
                                myRankListView.scrollEnable = true
                                mBinding?.imgLess?.visibility = View.GONE
                                mBinding?.imgMore?.visibility = View.VISIBLE
                                mBinding?.imgMore?.imageAlpha = 255
                                setRefreshLayoutMarginBottom(showOneMoreBtn?.minHeight?.toInt()?:0)
                            }
                        }
                        // Every successful response replaces the own list rather than appending to
                        // it.
                        myFansInteractiveList.clear()
                          myFansInteractiveList.addAll(response.list?: mutableListOf())
                        myRankListView.adapter?.notifyDataSetChanged()
                    }

                    // A failure only shows a toast; the own list and the panel keep their previous
                    // state.
                    override fun onFailure(e: Throwable) {
                         ToastUtils.showShort(e.localizedMessage ?: "获取我的排行数据失败")
                    }
                })
        }
        NetworkApi.getRetrofit(ApiService::class.java)
            .getFansInteractiveRank(type, day, current, size)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<FansInteractiveRankListItemBean>>() {
                override fun onSuccess(response: CommonPageBean<FansInteractiveRankListItemBean>) {
                    // When the fragment is not resumed, the page is acknowledged with
                    // loadComplete, but neither the podium nor the list is updated.
                    if (!this@FansInteractiveRankFragment.isResumed) {
                        loadComplete(response.page_num)
                        return
                    }
                    val otherPeopleList: MutableList<FansInteractiveRankListItemBean> = mutableListOf()
                    otherPeopleList.clear()
                    // A page number of 0 or 1 counts as the first page: rows 0 to 2 fill the
                    // podium and rows from 3 on go to the list.
                    if (response.page_num == 0 || response.page_num == 1) {
                        response.list?.forEachIndexed { index, it ->
                            if (index < 3) {
                                prepareDate(index, it)
                            } else {
                                otherPeopleList.add(it)
                            }
                        }
                        // Empties the podium slots the response cannot fill. A first page of 1 row
                        // clears silver and copper, and a null or empty list clears all three.
                        for (index in (response.list?.size ?: 0) until 3) {
                            clearPodiumSlot(index)
                        }
                    } else {
                        // Later pages go entirely into the list.
                        Log.e("xx", "xxotherPeopleList")
                        otherPeopleList.addAll(response.list?: mutableListOf())
                    }


                    // Passes the rows, total and page number to the base class with two comparison
                    // callbacks and an append callback. The first callback stamps the current type
                    // onto the new item as rankType and then compares it to the old item with
                    // equals. The second compares rankType and the listed fields.
                    doWithListData(
                        otherPeopleList,
                        response.total,
                        response.page_num,
                        { old, new ->
                            val newData = new?.apply { this.rankType = type }
                            old == newData
                        },
                        { old, new ->
                            old?.rankType == new?.rankType
                                    && old?.author_id == new?.author_id && old?.day == new?.day
                                    && old?.cnt == new?.cnt && old?.author_id == new?.author_id
                                    && old?.comment_count == new?.comment_count
                                    && old?.digg_count == new?.digg_count
                                    && old?.user_name == new?.user_name
                                    && old?.id == new?.id
                                    && old?.share_url == new?.share_url
                                    && old?.manufactor_id == new?.manufactor_id
                        },
                        { adapter, newData ->
                            newData?.forEach {
                               // Rows are appended one at a time while the adapter holds fewer
                               // than 97. A null adapter or data list counts as 101, so nothing is
                               // added. Reaching 97 calls loadMoreEnd(false), and the labelled
                               // return drops the rest of the page.
                               if (adapter?.data?.size ?:101 < 97) {
                                   adapter?.addData(it)
                               } else {
                                   loadMoreEnd(false)
                                   return@doWithListData
                               }
                            }
                        }
                    )
                    // Checked again after appending, because a page that ends at exactly 97 never
                    // reaches the else branch above. For example, 90 rows plus a page of 7 adds
                    // all 7, and this check then ends loading.
                    if ((getAdapter()?.data?.size ?: 0) >= 97) loadMoreEnd(false)
                }

                // The failed page is reported to the base class with loadFailed before the toast
                // is shown.
                override fun onFailure(e: Throwable) {
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取榜单排行数据失败")
                }
            })
    }


    /**
     * Undoes prepareDate for one slot: it shows the empty text, blanks the name, dealer and count,
     * and removes the tap handler. Index 0 is gold, 1 is silver, and any other index is copper.
     */
    private fun clearPodiumSlot(index: Int) {
        when (index) {
            0 -> {
                mBinding?.goldNoneTv?.visibility = View.VISIBLE
                mBinding?.goldUserName?.text = ""
                mBinding?.goldUserCompany?.text = ""
                mBinding?.goldRankNum?.text = ""
                mBinding?.goldActiveImg?.setOnClickListener(null)
            }
            1 -> {
                mBinding?.silverNoneTv?.visibility = View.VISIBLE
                mBinding?.silverUserName?.text = ""
                mBinding?.silverUserCompany?.text = ""
                mBinding?.silverRankNum?.text = ""
                mBinding?.silverActiveImg?.setOnClickListener(null)
            }
            else -> {
                mBinding?.copperNoneTv?.visibility = View.VISIBLE
                mBinding?.copperUserName?.text = ""
                mBinding?.copperUserCompany?.text = ""
                mBinding?.copperRankNum?.text = ""
                mBinding?.copperActiveImg?.setOnClickListener(null)
            }
        }
    }

    /**
     * Sets the refresh layout's bottom margin to make room for the bottom panel; nothing changes
     * unless its params are MarginLayoutParams.
     */
    private fun setRefreshLayoutMarginBottom(newMarginBottom: Int) {
        val layoutParams = mBinding?.refreshLayout?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = newMarginBottom
        }
        // Reassigning the params makes the view apply the new margin; changing the object in place
        // does not request a new layout.
        mBinding?.refreshLayout?.layoutParams = layoutParams
    }

}
