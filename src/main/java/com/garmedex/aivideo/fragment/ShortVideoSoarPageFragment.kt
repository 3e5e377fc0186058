/*
 * Shows a soaring-ranking list with a highlighted top entry and the user's own rank, reloading
 * whenever the sort tag changes. loadData fetches the user's rank on non-load-more loads and a
 * page of ranking entries on every load. On the first page, the first entry is moved out of the
 * list into the top panel, and the remaining entries are added only while their rank is at most
 * 100. Clicks on list items or the top image store the share URL, author and dealer in fields,
 * then open a reused confirm dialog that launches WebPlayVideoActivity with them. The sort button
 * is disabled from tag change or refresh until a load succeeds or fails; selectRank is set by
 * prepareRankTag in initView before any load reads it.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ShortVideoMyRankActivity
import com.garmedex.aivideo.adapter.SoarRankingAdapter
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.aivideo.bean.SoarRankBean
import com.garmedex.aivideo.databinding.FragmentSoarLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getSoarDefaultSelect
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.getSortValue
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity
import com.galrarel.meishe.template.glide.GlideRoundedCornersTransform

/**
 * 飙升版
 */
class ShortVideoSoarPageFragment :
    com.garmedex.aivideo.fragment.RankBaseFragment<FragmentSoarLayoutBinding, SoarRankBean>(R.layout.fragment_soar_layout){

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, so it needs no arguments.
         */
        fun newInstance(): ShortVideoSoarPageFragment {
            return ShortVideoSoarPageFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
    /**
     * Created on first use with an empty list; rows are added through doWithListData's append
     * callback in loadData.
     */
    val adapter: SoarRankingAdapter by lazy {
        SoarRankingAdapter(
            ArrayList<SoarRankBean>()
        )
    }
    /**
     * Set together with dealerName and selectUrl by a list click or a top-image click, and read
     * when the dialog's confirm button is pressed.
     */
    var userName: String? = null
    var dealerName: String? = null
    private var dialog: CommonDialog? = null
    private var popup: RankSelectTagPopupWindow? = null
    /**
     * Sets the initial tag before wiring listeners, so the button label and selectRank are ready
     * before the first refresh calls loadData.
     */
    override fun initView(rootView: View) {

        prepareRankTag()

        mBinding?.likeBtn?.setOnClickListener {
            showPopup(it) {
                // Disables the button to block another tag change until loadData's success or
                // failure handler enables it again.
                mBinding?.likeBtn?.isEnabled = false
                toTop()
                // The new tag is stored before autoRefresh so the reload and prepareGold's count
                // choice both use it.
                selectRank = it!!
                mBinding?.likeBtn?.text = it.getSortNameValue()
                mBinding?.refreshLayout?.autoRefresh()
            }
        }

        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.rankListView,
            adapter,
            mBinding?.loading,
            null,
            true
        )

        mBinding?.myRank?.setOnClickListener {
            // Passes the current tag so the my-rank screen opens on the same ranking.
            ShortVideoMyRankActivity.launch(requireActivity(), ShortVideoMyRankActivity.SOAR, selectRank)
        }

        // Stores the clicked entry's data in fields first, because the reused dialog reads them
        // only when confirm is pressed.
        adapter.setStartActivityListener { url, name, dealer ->
            selectUrl = url
            userName = name
            dealerName = dealer
            if (selectUrl.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
            } else {
                showDialog()
            }
        }
    }

    /**
     * Locks the sort button during any refresh; loadData's callbacks unlock it.
     */
    override fun refreshPrepare() {
        mBinding?.likeBtn?.isEnabled = false
    }

    /**
     * Builds the dialog once and reuses it afterwards.
     */
    private fun showDialog() {
        if (dialog != null) {
            dialog?.show()
        }else{
            dialog=CommonDialog.Builder(requireActivity()).apply {
                dialogContext = ("打开浏览器查看视频？")
                cancelBtnText = ("取消")
                sureBtnText = ("确认")
                cancelBtnClickListener = {
                }
                // Reads selectUrl, userName and dealerName when confirm is clicked, not when the
                // dialog is built, so a reused dialog opens the most recent selection.
                sureBtnClickListener = {
                    if (selectUrl.isNullOrBlank()) {
                        ToastUtils.showShort("无效的作品链接")
                    } else {
                        startActivity(
                            Intent(
                                requireActivity(),
                                WebPlayVideoActivity::class.java
                            ).apply {
                                putExtra("uri", selectUrl)
                                putExtra("user_name", userName)
                                putExtra("dealerName", dealerName)
                            }
                        )
                    }
                }
            }.build()
            dialog?.show()
        }

    }

    /**
     * Holds the current sort tag. It is read by loadData, the adapter, the diff callbacks and
     * prepareGold, and it must be set before any of them run.
     */
    internal lateinit var selectRank: String
    private var selectUrl: String? = null
    private fun prepareRankTag() {
        selectRank = RankTagUtils.getSoarDefaultSelect()
        mBinding?.likeBtn?.text = selectRank.getSortNameValue()
    }

    /**
     * Runs for first loads, refreshes and load-more; the two requests run independently, so either
     * may finish first.
     */
    override fun loadData() {
        //获取"我的排名数据"
        if (loadStatus != "LOAD_MORE") {
            NetworkApi.getRetrofit(ApiService::class.java)
                .mySoarRank(selectRank.getSortValue(), 1, 1, 2)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<ShortVideoMyRankBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<ShortVideoMyRankBean>>) {
                        Log.e("xx", "response.data?.size==" + response.data?.size)
                        if ((response.data?.size ?: 0) > 0) {
                            response.data?.get(0)?.apply {
                                Log.e("xx", "response. it.rank_ing==" + rank_ing)
                                // A missing rank counts as 101, which means not ranked. For
                                // example, rank_ing 37 shows place 37, while null or 150 shows the
                                // not-ranked text.
                                if ((rank_ing ?: 101) <= 100) {
                                    mBinding?.myRank?.isClickable=true
                                    mBinding?.myRank?.text =
                                        "我的：第${rank_ing}名"
                                } else {
                                    mBinding?.myRank?.text =
                                        "我的：未上榜"
                                }
                            }
                        } else {
                            mBinding?.myRank?.text =
                                " 我的：未上榜"
                        }
                    }

                    // Only the my-rank label and a toast change; the main list request is
                    // unaffected.
                    override fun onFailure(e: Throwable) {
                        mBinding?.myRank?.text = " 我的：加载失败"
                        ToastUtils.showShort(e.localizedMessage ?: "获取我的排名数据失败")
                    }
                })
        }

        NetworkApi.getRetrofit(ApiService::class.java)
            .soarRank(selectRank.getSortValue(), current, size, 2)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<SoarRankBean>>() {
                override fun onSuccess(response: CommonPageBean<SoarRankBean>) {
                    // Gives the adapter the tag the data was loaded with, before rows are added.
                    adapter.selectRank = (selectRank)
                    // Page numbers 0 and 1 both count as the first page. Its first entry goes to
                    // the top panel and is removed from the list, so it is not shown twice; an
                    // empty or null list hides the panel.
                    if (response.page_num == 0 || response.page_num == 1) {
                        val list = response.list
                        if (list != null) {
                            if (list.size > 0) {
                                prepareGold(list[0])
                                (list as MutableList<SoarRankBean>).removeAt(0)
                            } else {
                                clearGoldInfo()
                            }
                        } else {
                            clearGoldInfo()
                        }
                    }
                    // The first callback sets recordSelectRank on the new item and then uses
                    // equality. The second compares the tag and all displayed fields. The third
                    // appends entries in order and stops load-more at the first entry whose rank
                    // is missing or above 100, without adding it or any later entry.
                    doWithListData(
                        response.list?.toMutableList(),
                        response.total,
                        response.page_num,
                        { oldItem, newItem ->
                            newItem?.recordSelectRank = selectRank
                            oldItem == newItem
                        }, { oldItem, newItem ->
                            oldItem?.recordSelectRank == newItem?.recordSelectRank &&
                                    oldItem?.author_id == newItem?.author_id &&
                                    oldItem?.cover == newItem?.cover &&
                                    oldItem?.share_url == newItem?.share_url &&
                                    oldItem?.author_name == newItem?.author_name &&
                                    oldItem?.dealer_name == newItem?.dealer_name &&
                                    oldItem?.play_count == newItem?.play_count &&
                                    oldItem?.digg_count == newItem?.digg_count &&
                                    oldItem?.comment_count == newItem?.comment_count &&
                                    oldItem?.share_count == newItem?.share_count &&
                                    oldItem?.interactive_count == newItem?.interactive_count
                        }, { adapter, dataList ->
                            for (it in dataList) {
                                if ((it.rank_ing ?: 101) <= 100) {
                                    adapter?.addData(it)
                                } else {
                                    loadMoreEnd(false)
                                    break
                                }
                            }
                        }
                    )
                    // Ends load-more whenever this page contains any entry ranked beyond 100 or
                    // without a rank. For example, ranks 99, 100 and 101 end load-more even if the
                    // append loop did not reach 101.
                    if (response.list?.any { (it.rank_ing ?: 101) > 100 } == true) loadMoreEnd(false)

                    // Re-enables the sort button that was disabled in refreshPrepare or on tag
                    // change.
                    mBinding?.likeBtn?.isEnabled = true
                }

                // Re-enables the sort button on failure too, so a failed load cannot leave it
                // stuck disabled.
                override fun onFailure(e: Throwable) {
                    loadFailed()
                    mBinding?.likeBtn?.isEnabled = true
                    ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                }
            })
    }

    /**
     * Hides the top panel when the first page has no entries.
     */
    private fun clearGoldInfo() {
        mBinding?.topLayout?.visibility = View.GONE

    }

    /**
     * Fills the top panel from the entry removed from the first page; a null entry leaves the
     * panel unchanged.
     */
    private fun prepareGold(soarBean: SoarRankBean?) {
        if (soarBean != null) {
            mBinding?.topLayout?.visibility = View.VISIBLE
            GlideUtils.loadRoundImg(
                soarBean.cover,
                mBinding?.goldImg,
                8f,
                0,
                0,
                GlideRoundedCornersTransform.CornerType.TOP
            )
            // Replaces the listener on each first-page load so the click uses this entry's data.
            mBinding?.goldImg?.setOnClickListener {
                selectUrl = soarBean?.share_url
                userName = soarBean?.author_name
                dealerName = soarBean?.dealer_name
                if (selectUrl.isNullOrBlank()) {
                    ToastUtils.showShort("无效的作品链接")
                } else {
                    showDialog()
                }
            }
            mBinding?.goldName?.text = soarBean.author_name
            mBinding?.goldCompany?.text = soarBean.dealer_name
            // Only types 1 and 2 set a brand icon; any other type keeps whatever image the view
            // already showed.
            if (soarBean.type == 1) {
                mBinding?.goldBrandImg?.setImageResource(R.mipmap.brand_douyin)
            } else if (soarBean.type == 2) {
                mBinding?.goldBrandImg?.setImageResource(R.mipmap.brand_kuaishou)
            }

            // Picks the count that matches the current tag's display name, and falls back to
            // play_count for any unmatched name. A null count leaves the label text null.
            val numContent: CharSequence?
            when (selectRank.getSortNameValue()) {
                "播放增量" -> {
                    numContent = soarBean.play_count?.formatNumberAndNumberStyle(true)
                }

                "点赞增量" -> {
                    numContent = soarBean.digg_count?.formatNumberAndNumberStyle(true)
                }

                "评论增量" -> {
                    numContent = soarBean.comment_count?.formatNumberAndNumberStyle(true)
                }

                "分享增量" -> {
                    numContent = soarBean.share_count?.formatNumberAndNumberStyle(true)
                }

                "赞评享增量" -> {
                    numContent = soarBean.interactive_count?.formatNumberAndNumberStyle(true)
                }

                else -> {
                    numContent = soarBean.play_count?.formatNumberAndNumberStyle(true)
                }
            }

            mBinding?.rankNum?.text = numContent

        }
    }

    fun showPopup(likeBtn: View?, selectTagCallBack: (String?) -> Unit) {
    }

    /**
     * Resets both the list and the outer scroll view, so the new ranking starts at the top.
     */
    internal fun toTop() {
        mBinding?.rankListView?.scrollToPosition(0)
        mBinding?.scrollView?.scrollTo(0, 0)
    }

}
