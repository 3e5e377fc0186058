/*
 * Shows a paged ranking list in which the top entry is split out into its own header card and the
 * rest go into an adapter, all sorted by the tag held in selectRank. A first-page load also asks
 * for the user's own position and writes it onto the myRank label. Entries from the list and the
 * header card both store their link, user name and dealer name in shared fields. A single cached
 * confirm dialog then opens WebPlayVideoActivity with those values. likeBtn is disabled while a
 * refresh runs and is re-enabled by the success and failure handlers of loadData.
 */
package com.garmedex.aivideo.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ShortVideoMyRankActivity
import com.garmedex.aivideo.adapter.ExplosiveRankingAdapter
import com.garmedex.aivideo.bean.ExplosiveRankListBean
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.aivideo.databinding.FragmentExplosiveLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getExplosiveDefaultSelect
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

class ShortVideoExplosivePageFragment:RankBaseFragment<FragmentExplosiveLayoutBinding,ExplosiveRankListBean>(R.layout.fragment_explosive_layout) {



    companion object{
        /**
         * Arguments are an empty Bundle, so the fragment's state comes only from the default sort
         * tag read in prepareRankTag.
         */
        fun newInstance():ShortVideoExplosivePageFragment{
            val fragment = ShortVideoExplosivePageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    val adapter: ExplosiveRankingAdapter by lazy {
        ExplosiveRankingAdapter(ArrayList<ExplosiveRankListBean>())
    }

    private var popup:RankSelectTagPopupWindow? = null
    /**
     * Must be set by prepareRankTag before loadData or the myRank click reads it, otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectRank: String
    /**
     * selectUrl, userName and dealerName are shared by the adapter listener and the header card
     * click, and are read later by the dialog's confirm button.
     */
    private var selectUrl: String? = null
    var userName:String? = null
    var dealerName:String? = null

    /**
     * Built once and then reused, which works because the confirm listener reads the shared fields
     * at click time rather than capturing them.
     */
    private var dialog: CommonDialog? = null

    override fun initView(rootView: View) {

        // Runs first so selectRank is set before any listener or load can read it.
        prepareRankTag()


        mBinding?.likeBtn?.setOnClickListener {
            showPopup(it) {
                // The button stays disabled until loadData's success or failure handler re-enables
                // it, so a new tag choice can't start a second overlapping refresh.
                mBinding?.likeBtn?.isEnabled = false
                toTop()
                selectRank = it
                mBinding?.likeBtn?.text = it.getSortNameValue()

                mBinding?.refreshLayout?.autoRefresh()
            }
        }


        // Hands the refresh layout, list, loading view and scroll view to the base class; the
        // views are nullable because mBinding may be null.
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.rankListView,
            adapter,
            mBinding?.loading,
            mBinding?.scrollView,
            true
        )


        mBinding?.myRank?.setOnClickListener {

            ShortVideoMyRankActivity.launch(
                requireActivity(),
                ShortVideoMyRankActivity.EXPLOSESIVE,
                selectRank
            )
        }

        adapter.setStartActivityListener { url, name, dealer ->
            selectUrl = url
            userName = name
            dealerName = dealer
            // A null or blank link stops here with a toast, so the dialog is only shown for a
            // usable URL.
            if (selectUrl.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
            } else {
                showDialog()
            }
        }

    }


    private fun prepareRankTag(){
        selectRank = RankTagUtils.getExplosiveDefaultSelect()
        mBinding?.likeBtn?.text = selectRank.getSortNameValue()
    }

    private fun showDialog() {
        // Later calls only re-show the existing dialog, so the builder setup below runs once per
        // fragment instance.
        if (dialog != null) {
            dialog?.show()
            return
        }
        val builder = CommonDialog.Builder(requireActivity())
        builder.dialogContext = ("打开浏览器查看视频？")
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("确认")

        builder.cancelBtnClickListener = {

        }

        builder.sureBtnClickListener = {
            if (selectUrl.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
            } else {

                val intent = Intent(requireActivity(), WebPlayVideoActivity::class.java)
                intent.putExtra("uri", selectUrl)
                intent.putExtra("user_name",userName)
                intent.putExtra("dealerName",dealerName)
                startActivity(intent)

            }

        }
        dialog = builder.build()
        dialog?.show()


    }


    override fun loadData() {

        // Only a load-more skips the my-rank request, so refreshes and the first load update the
        // myRank label.
        val isLoadMore = loadStatus == "LOAD_MORE"


        if (!isLoadMore) {
            //加载我的排名数据
            NetworkApi.getRetrofit(ApiService::class.java)
                .myExplosiveRank(
                    30,
                    selectRank.getSortValue(),
                    1,
                    1,
                    1
                )
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<ShortVideoMyRankBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<ShortVideoMyRankBean>>) {
                        if ((response.data?.size ?: 0) > 0) {
                            val myRankBean = response.data?.get(0)

                            if (myRankBean != null) {
                                // A null cnt falls back to 101 and counts as unranked; for example
                                // cnt 37 shows rank 37, while cnt 150 or null shows not ranked.
                                if ((myRankBean.cnt ?: 101) <= 100) {
                                    mBinding?.myRank?.text = " 我的：第${myRankBean.cnt}名"
                                } else {
                                    mBinding?.myRank?.text = " 我的：未上榜"
                                }
                            }

                        } else {
                            mBinding?.myRank?.text = " 我的：未上榜"
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        mBinding?.myRank?.text = " 我的：加载失败"
                        ToastUtils.showShort(e.localizedMessage?:"获取我的排名数据失败")

                    }

                })

        }



        // Paging uses the base class's current and size values, so the same request serves both
        // refresh and load-more.
        NetworkApi.getRetrofit(ApiService::class.java)
            .explosiveRank(
                selectRank.getSortValue(),
                30,
                current,
                size,
                1
            )
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<ExplosiveRankListBean>>() {
                override fun onSuccess(response: CommonPageBean<ExplosiveRankListBean>) {
                    adapter.selectRank = (selectRank)
                    // A page_num of 0 or 1 counts as the first page: its first entry goes to the
                    // header card and is removed from response.list, so the adapter starts with
                    // the second entry.
                    if(response.page_num==0 || response.page_num==1){
                        if ((response.list?.size ?: 0) > 0) {

                            response.list?.let {
                                prepareGold(it[0])
                                (it as MutableList<ExplosiveRankListBean>).removeAt(0)
                            }

                        } else {
                            clearGoldInfo()
                        }
                    }



                    // The first lambda stamps each new item with the current selectRank before
                    // comparing. The second compares recordSelectRank as well as the shown fields,
                    // so the same author under a different sort counts as changed content.
                    doWithListData(response.list?.toMutableList(), response.total, response.page_num, { old, new ->
                        new?.recordSelectRank = selectRank
                        old == new
                    }, { old, new ->
                        old?.recordSelectRank == new?.recordSelectRank &&
                                old?.author_id == new?.author_id &&
                                old?.cover == new?.cover &&
                                old?.share_url == new?.share_url &&
                                old?.user_name == new?.user_name &&
                                old?.dealer_name  == new?.dealer_name &&
                                old?.play_count == new?.play_count &&
                                old?.digg_count == new?.digg_count &&
                                old?.comment_count == new?.comment_count &&
                                old?.forward_count == new?.forward_count && old?.gather_count==new?.gather_count
                    },{adapter, list ->

                        list.forEach{
                            // Items are added in order while cnt is 100 or less; the first item
                            // past 100 ends load-more and returns from the lambda, dropping the
                            // rest of the page.
                            if((it.cnt?:101)<=100){
                                adapter?.addData(it)
                            }else{
                                loadMoreEnd(false)
                                return@doWithListData
                            }

                        }

                    })
                    // Checks the whole remaining page for any entry past 100 and ends load-more,
                    // so paging stops at the 100 cut-off.
                    if (response.list?.any { (it.cnt ?: 101) > 100 } == true) loadMoreEnd(false)
                    mBinding?.likeBtn?.isEnabled = true

                }

                override fun onFailure(e: Throwable) {
                    // The base class handles the failed page; the button is re-enabled here so the
                    // user can pick a tag again.
                    loadFailed()
                    mBinding?.likeBtn?.isEnabled = true

                    ToastUtils.showShort(e.localizedMessage?: "获取榜单数据失败")
                }

            })

    }


    private fun clearGoldInfo(){
        // Used when the first page comes back empty, so an old header card is not left showing.
        mBinding?.topLayout?.visibility = View.GONE
    }

    override fun refreshPrepare() {
        mBinding?.likeBtn?.isEnabled = false
    }

    private fun prepareGold(soarRankBean: ExplosiveRankListBean?){

        // A null bean leaves the header card unchanged.
        soarRankBean?:return

        mBinding?.topLayout?.visibility = View.VISIBLE


        GlideUtils.loadRoundImg(soarRankBean.cover,mBinding?.goldImg,8f,
            mCornerType = GlideRoundedCornersTransform.CornerType.TOP)



        mBinding?.goldImg?.setOnClickListener {

            selectUrl = soarRankBean.share_url
            userName = soarRankBean.user_name
            dealerName = soarRankBean.dealer_name
            if (selectUrl.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
            } else {
                showDialog()
            }
        }

        mBinding?.goldName?.text = soarRankBean.user_name

        mBinding?.goldCompany?.text =soarRankBean.dealer_name

        // Origin 1 or 2 picks a platform icon; any other value leaves whatever image was set
        // before.
        when(soarRankBean.origin){
            1-> mBinding?.goldBrandImg?.setImageResource(R.mipmap.brand_douyin)
            2-> mBinding?.goldBrandImg?.setImageResource(R.mipmap.brand_kuaishou)
        }

        //按所选排序项显示榜首数据
        mBinding?.rankNum?.text= when(selectRank.getSortNameValue()){
            "播放量"->soarRankBean.play_count?.formatNumberAndNumberStyle(true)
            "点赞"->soarRankBean.digg_count?.formatNumberAndNumberStyle(true)
            "评论"->soarRankBean.comment_count?.formatNumberAndNumberStyle(true)
            "分享"->soarRankBean.forward_count?.formatNumberAndNumberStyle(true)
            "赞评享" -> soarRankBean.gather_count?.formatNumberAndNumberStyle(true)
            else->soarRankBean.play_count?.formatNumberAndNumberStyle(true)
        }

    }

    @SuppressLint("SetTextI18n")
    fun showPopup(likeBtn: View,selectTagCallBack:(String)->Unit){




    }





    internal  fun toTop(){
        // Both views are reset because the list sits inside the scroll view, and scrolling only
        // one would leave the page offset.
        mBinding?.rankListView?.scrollToPosition(0)
        mBinding?.scrollView?.scrollTo(0,0)
    }


}
