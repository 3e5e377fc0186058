/*
 * Shows a learning ranking in three parts: a three-place podium, a scrolling list for the places
 * after it, and a panel with the current user's own rank. loadData fetches today's course and the
 * user's own rank only when loadStatus is not "LOAD_MORE", and fetches a page of the rank list on
 * every call. On the first page, prepareDate and clearPodiumSlot fill or blank the podium and keep
 * mShareDialogList in step with it; the remaining entries go to doWithListData. On later pages
 * every entry goes to doWithListData. The share button builds a RankShareDialog from that map and
 * the user's own rank, and savePoster forwards to whichever dialog is currently held.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityLearnRankActivity
import com.garmedex.aivideo.activity.CourseDetailCircleActivity
import com.garmedex.aivideo.adapter.LearnRankingAdapter
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean
import com.garmedex.aivideo.databinding.FragmentLearnRankPageLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.widget.RankShareDialog
import com.garmedex.common.utils.formatOssHeadImgURl
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

/**
 * The layout id goes to the base class, and the bean type is used both for list rows and for
 * podium entries.
 */
class LearnRankFragment :
    RankBaseFragment<FragmentLearnRankPageLayoutBinding, FansInteractiveRankListItemBean>(
        R.layout.fragment_learn_rank_page_layout
    ) {
    /**
     * Starts empty and is handed to the base class in initView along with the refresh layout and
     * recycler.
     */
    val adapter: LearnRankingAdapter by lazy {
        LearnRankingAdapter(R.layout.activity_ranking_item_layout, ArrayList())
    }
    /**
     * todayCourse holds the course id and classId its class id. They are set only when the
     * today-course request succeeds, so until then toTodayCurse puts null extras.
     */
    private var todayCourse: String? = null
    private var todayCourseName: String? = null
    private var classId: String? = null
    /**
     * Keyed by podium index 0 to 2. prepareDate overwrites a key and clearPodiumSlot removes it,
     * so an empty podium slot has no entry here.
     */
    private val mShareDialogList by lazy {
        HashMap<Int, FansInteractiveRankListItemBean>()
    }
    /**
     * Latest own-rank data, kept even when the response carries no data, so the dialog may receive
     * null.
     */
    private var mShareMyData: FansInteractiveRankListItemBean? = null
    /**
     * Cached until the next successful own-rank response clears it.
     */
    private var rankShareDialog: RankShareDialog? = null
    /**
     * Swapped in as the refresh content when the first page has fewer than three entries.
     */
    private var noThreeEmptyView: View? = null

    override fun initView(rootView: View) {
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.fansInteractiveDayRecyclerView,
            adapter,
            mBinding?.loading
        )
        // Passing false with the recycler as parent sets layout params without attaching the view,
        // so setRefreshContent can place it later.
        noThreeEmptyView = layoutInflater.inflate(
            R.layout.learn_empty_view,
            mBinding?.fansInteractiveDayRecyclerView,
            false
        )
        // The empty view's button and the header's today-course view both open the same course
        // screen.
        noThreeEmptyView?.findViewById<ConstraintLayout>(R.id.to_today_curse)?.let {
            it.setOnClickListener {
                toTodayCurse()
            }
        }
        mBinding?.viewTodayCourse?.setOnClickListener {
            toTodayCurse()
        }
        mBinding?.ivShare?.setOnClickListener {
            showShareDialog()
        }
        mBinding?.activityBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    /**
     * classId is sent under both CourseDetailCircleActivity.FirstId and "id", and todayCourse
     * under "circle_id".
     */
    fun toTodayCurse() {
        val intent = Intent(
            requireActivity(),
            CourseDetailCircleActivity::class.java
        )
        intent.putExtra(CourseDetailCircleActivity.FirstId, classId)
        intent.putExtra("id", classId)
        intent.putExtra("circle_id", todayCourse)
        startActivity(intent)
    }

    override fun loadData() {
        // Load-more only pages the list, so the header data is not fetched again and the share
        // dialog is not reset.
        if (loadStatus != "LOAD_MORE") {
            // This request and the own-rank request run independently, and nothing orders their
            // replies.
            NetworkApi.getRetrofit(ApiService::class.java)
                .todayLearnCourse
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object :
                    BaseObserver<BaseResponse<FansInteractiveRankListItemBean>>() {
                    override fun onSuccess(response: BaseResponse<FansInteractiveRankListItemBean>) {
                        response.data?.let {
                            todayCourse = it.id
                            todayCourseName = it.class_name
                            classId = it.class_id
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        // Falls back to a fixed message when the error has no localized message.
                        ToastUtils.showShort(e.localizedMessage ?: "获取今日课程失败")
                    }

                })
            NetworkApi.getRetrofit(ApiService::class.java)
                .myLearnRankList
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object :
                    BaseObserver<BaseResponse<FansInteractiveRankListItemBean>>() {

                    override fun onSuccess(response: BaseResponse<FansInteractiveRankListItemBean>) {
                        mShareMyData = response.data
                        // Drops the cached dialog so the next share tap rebuilds it with this
                        // fresh own-rank data.
                        rankShareDialog = null
                        response.data?.let { myRankData ->
                            mBinding?.myLearnRankLayout?.visibility = View.VISIBLE
                            mBinding?.myUserHead?.setHeadUrl(myRankData.manufactor_id?.formatOssHeadImgURl())
                            mBinding?.userName?.text = myRankData.user_name
                            mBinding?.userName?.setTextColor(Color.parseColor("#FFDFB972"))
                            mBinding?.brand?.text = myRankData.dealer_name
                            // A null or blank etime counts as not having learned yet: the panel
                            // shows a study button and the "not learned" label instead of a
                            // position.
                            if ((myRankData.etime ?: "").isBlank()) {
                                mBinding?.noLearn?.visibility = View.VISIBLE
                                mBinding?.noLearn?.text = "去学习"
                                mBinding?.noLearn?.background =
                                    ContextCompat.getDrawable(
                                        requireActivity(),
                                        R.drawable.shape_3872ff_8dp
                                    )
                                mBinding?.myPosition?.text = "未学习"
                                mBinding?.noLearn?.let {
                                    // Clicks are disabled for one second so a quick double tap
                                    // cannot launch the course screen twice.
                                    it.setOnClickListener { button ->
                                        button.isClickable = false
                                        toTodayCurse()
                                        button.postDelayed({ button.isClickable = true }, 1000)
                                    }

                                }
                                mBinding?.myPosition?.textSize = 14f
                            } else {
                                // 位置
                                mBinding?.myPosition?.textSize = 16f
                                (myRankData.cnt ?: 101).let {
                                    if (it <= 100) {
                                        mBinding?.myPosition?.text = it.toString()
                                    } else {
                                        mBinding?.myPosition?.text = "未上榜"
                                    }
                                }
                                mBinding?.noLearn?.visibility = View.INVISIBLE
                                mBinding?.myPosition?.background = null

                                // 学习时间
                                myRankData.etime?.let { time ->
                                    val timeArray = time.split(" ")
                                    mBinding?.dateDay?.text = timeArray[0]
                                    mBinding?.dateTime?.text = timeArray.getOrElse(1) { "" }
                                }
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        ToastUtils.showShort(e.localizedMessage ?: "获取我的排行数据失败")
                    }

                })
        }
        // Requested on every call, using the current and size paging values held by the base
        // class.
        NetworkApi.getRetrofit(ApiService::class.java)
            .getLearnRankList(current, size)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<FansInteractiveRankListItemBean>>() {

                override fun onSuccess(response: CommonPageBean<FansInteractiveRankListItemBean>) {
                    val otherPeopleList = ArrayList<FansInteractiveRankListItemBean>()
                    // A page_num of 0 or 1 is treated as the first page.
                    if (response.page_num == 0 || response.page_num == 1) { // 第一页
                        // With fewer than three entries the empty view replaces the list. For
                        // example, 2 entries fill podium slots 0 and 1, slot 2 is cleared below,
                        // and no list rows remain.
                        if ((response.list?.size ?: 0) < 3) {
                            noThreeEmptyView?.let {
                                mBinding?.refreshLayout?.setRefreshContent(it)
                            }
                        } else {
                            mBinding?.fansInteractiveDayRecyclerView?.let {
                                mBinding?.refreshLayout?.setRefreshContent(it)
                            }
                            mBinding?.fansInteractiveDayRecyclerView?.visibility = View.VISIBLE
                        }
                        // The first three entries go to the podium in order, and the rest go to
                        // the list.
                        response.list?.forEachIndexed { index, fansInteractiveRank ->
                            if (index < 3) {
                                prepareDate(index, fansInteractiveRank)
                            } else {
                                otherPeopleList.add(fansInteractiveRank)
                            }
                        }
                        // Blanks every podium slot the page did not fill; a null list blanks all
                        // three.
                        for (index in (response.list?.size ?: 0) until 3) {
                            clearPodiumSlot(index)
                        }
                    } else {
                        // Later pages add nothing to the podium.
                        otherPeopleList.addAll(response.list ?: ArrayList())
                    }
                    doWithListData(
                        otherPeopleList,
                        response.total,
                        response.page_num,
                        { oldItem, newItem ->
                            oldItem == newItem
                        },
                        { oldItem, newItem: FansInteractiveRankListItemBean? ->
                            oldItem?.author_id == newItem?.author_id &&
                                    oldItem?.cnt == newItem?.cnt &&
                                    oldItem?.user_name == newItem?.user_name &&
                                    oldItem?.id == newItem?.id &&
                                    oldItem?.manufactor_id == newItem?.manufactor_id
                        },
                        { adapter, list ->
                            list.forEach {
                                // Rows are capped at 97, so 97 list rows plus 3 podium places make
                                // 100, the same limit used for the own-rank position. For example,
                                // with 95 rows and a page of 10, two rows are added and the third
                                // item stops loading. A null adapter counts as 101 and adds
                                // nothing.
                                if ((adapter?.data?.size ?: 101) < 97) {
                                    adapter?.addData(it)
                                } else {
                                    loadMoreEnd(false)
                                    // Returns from the append lambda, so the rest of the page is
                                    // dropped.
                                    return@doWithListData
                                }

                            }
                        }
                    )
                    // Covers a page that reaches exactly 97 rows without hitting the stop branch
                    // inside the lambda.
                    if ((getAdapter()?.data?.size ?: 0) >= 97) loadMoreEnd(false)

                }

                override fun onFailure(e: Throwable) {
                    // Tells the base class the load failed before showing the message.
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取榜单排行数据失败")
                }
            })
    }

    /**
     * Callers pass only indexes 0 to 2: 0 is the gold slot, 1 the silver slot, and any other index
     * the copper slot.
     */
    private fun prepareDate(
        index: Int,
        fansInteractiveRank: FansInteractiveRankListItemBean
    ) {
        mShareDialogList.put(index, fansInteractiveRank)
        // A null etime leaves that slot's date views as they were.
        val timeArray = fansInteractiveRank.etime?.split(" ")
        when (index) {
            0 -> {
                mBinding?.goldNoneTv?.visibility = View.GONE
                mBinding?.userHead?.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                mBinding?.goldUserName?.text = fansInteractiveRank.user_name
                mBinding?.goldUserCompany?.text = fansInteractiveRank.dealer_name
                timeArray?.let { array ->
                    mBinding?.goldDateDay?.setTextColor(Color.parseColor("#ffffffff"))
                    mBinding?.goldDateDay?.text = array[0]
                    mBinding?.goldDateTime?.visibility = View.VISIBLE
                    mBinding?.goldDateTime?.text = array.getOrElse(1) { "" }
                }
            }
            1 -> {
                mBinding?.silverNoneTv?.visibility = View.GONE
                mBinding?.silverUserHead?.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                mBinding?.silverUserName?.text = fansInteractiveRank.user_name
                mBinding?.silverUserCompany?.text = fansInteractiveRank.dealer_name
                timeArray?.let { array ->
                    mBinding?.silverDateDay?.setTextColor(Color.parseColor("#ffffffff"))
                    mBinding?.silverDateDay?.text = array[0]
                    mBinding?.silverDateTime?.visibility = View.VISIBLE
                    mBinding?.silverDateTime?.text = array.getOrElse(1) { "" }
                }
            }
            else -> {
                mBinding?.copperNoneTv?.visibility = View.GONE
                mBinding?.copperUserHead?.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                mBinding?.copperUserName?.text = fansInteractiveRank.user_name
                mBinding?.copperUserCompany?.text = fansInteractiveRank.dealer_name
                timeArray?.let { array ->
                    mBinding?.copperDateDay?.setTextColor(Color.parseColor("#ffffffff"))
                    mBinding?.copperDateDay?.text = array[0]
                    mBinding?.copperDateTime?.visibility = View.VISIBLE
                    mBinding?.copperDateTime?.text = array.getOrElse(1) { "" }
                }
            }
        }
    }

    /**
     * Removing the map entry keeps the share dialog from showing an entry for a slot that is now
     * displayed as empty.
     */
    private fun clearPodiumSlot(index: Int) {
        mShareDialogList.remove(index)
        when (index) {
            0 -> {
                mBinding?.goldNoneTv?.visibility = View.VISIBLE
                mBinding?.goldUserName?.text = ""
                mBinding?.goldUserCompany?.text = ""
                mBinding?.goldDateDay?.text = ""
                mBinding?.goldDateTime?.visibility = View.GONE
            }
            1 -> {
                mBinding?.silverNoneTv?.visibility = View.VISIBLE
                mBinding?.silverUserName?.text = ""
                mBinding?.silverUserCompany?.text = ""
                mBinding?.silverDateDay?.text = ""
                mBinding?.silverDateTime?.visibility = View.GONE
            }
            else -> {
                mBinding?.copperNoneTv?.visibility = View.VISIBLE
                mBinding?.copperUserName?.text = ""
                mBinding?.copperUserCompany?.text = ""
                mBinding?.copperDateDay?.text = ""
                mBinding?.copperDateTime?.visibility = View.GONE
            }
        }
    }

    private fun showShareDialog() {
        // The dialog is built from the map and mShareMyData as they stand at the tap. Later taps
        // reuse that instance until the user's own rank is fetched again.
        if (rankShareDialog == null) {
            rankShareDialog = RankShareDialog(
                requireActivity(),
                mShareDialogList,
                mShareMyData,
                requireActivity() as ActivityLearnRankActivity
            )
        }
        rankShareDialog?.show()
    }

    /**
     * Does nothing if no dialog has been built since the last own-rank response.
     */
    fun savePoster() {
        rankShareDialog?.savePoster()
    }

}
