/*
 * Shows one short-video ranking list whose mode comes from the "type" argument: the EXPLOSESIVE
 * type uses the explosive item layout and fetches via myExplosiveRank into doWithListData, while
 * every other type, including null, uses the soar layout and fetches via mySoarRank into
 * doWithNoPageListData. initView must run before loadData, because it sets type and the lateinit
 * rank that loadData and the diff callbacks read. Tapping an item stores its URL, user name and
 * dealer name in fields. A single confirm dialog, built once and then reused, reads those fields
 * when confirmed and opens WebPlayVideoActivity.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ShortVideoMyRankActivity
import com.garmedex.aivideo.adapter.ShortVideoMyRankListBaseAdapter
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.aivideo.databinding.FragmentShortVideoMyRankListLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getExplosiveDefaultSelect
import com.garmedex.common.utils.getSoarDefaultSelect
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.getSortValue
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity

class ShortVideoMyRankListFragment :
    RankBaseFragment<FragmentShortVideoMyRankListLayoutBinding, ShortVideoMyRankBean>(R.layout.fragment_short_video_my_rank_list_layout) {

    companion object {
        /**
         * Both values may be null. A null rank is replaced by the mode's default tag in initView,
         * and a null type selects the soar mode.
         */
        fun newInstance(rank: String?, type: String?): ShortVideoMyRankListFragment {
            return ShortVideoMyRankListFragment().apply {
                arguments = Bundle().apply {
                    putString("rank", rank)
                    putString("type", type)
                }
            }
        }
    }

    private var popup: RankSelectTagPopupWindow? = null
    /**
     * Built on the first showDialog call and reused afterwards, so its confirm listener reads the
     * selected item from fields rather than capturing it.
     */
    private var dialog: CommonDialog? = null
    /**
     * Written by the item-tap listener and read when the dialog's confirm button is pressed;
     * userName and dealerName follow the same path.
     */
    private var selectUrl : String?= null

    var userName : String?=null
    var dealerName : String?=null
    /**
     * Assigned in initView; reading it before then, in loadData or a diff callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rank: String
    private var type: String? = null
    var adapter: ShortVideoMyRankListBaseAdapter? = null

    override fun initView(rootView: View) {
        type = arguments?.getString("type")
        // type is read first because prepareRankTag branches on it, so with no type argument the
        // fallback is the soar default.
        rank = arguments?.getString("rank") ?: prepareRankTag()

        // Both branches set the same header text and build an empty adapter stamped with the
        // current rank. They differ in button text size, item layout and adapterIndex (0 for
        // explosive, 1 otherwise).
        adapter = if (type == ShortVideoMyRankActivity.EXPLOSESIVE) {
            mBinding?.likeBtn?.textSize = 12f
            mBinding?.workerTv?.text ="作品"
            mBinding?.likeBtn?.text = rank.getSortNameValue()
            ShortVideoMyRankListBaseAdapter(
                R.layout.explosive_rank_item_layout,
                mutableListOf<ShortVideoMyRankBean>()
            ).apply {
                adapterIndex = 0
                adapterSelectRank = rank
            }
        } else {
            mBinding?.likeBtn?.textSize = 10f
            mBinding?.likeBtn?.text = rank.getSortNameValue()
            mBinding?.workerTv?.text ="作品"
            ShortVideoMyRankListBaseAdapter(
                R.layout.fragment_soar_ranking_item_layout,
                mutableListOf<ShortVideoMyRankBean>()
            ).apply {
                adapterIndex = 1
                adapterSelectRank = rank
            }
        }
        // A null or blank URL only shows a toast and leaves the previous selection as it was;
        // otherwise the three values are stored before the dialog is shown.
        adapter?.setStartActivityListener { url , userName,  dealerName->
            if(url==null||url.isNullOrBlank()){
                ToastUtils.showShort("无效的作品链接")
            }else{
                selectUrl = url
                this.userName = userName
                this.dealerName = dealerName
                showDialog()
            }
        }

        // Views come from mBinding through safe calls, so a missing binding passes nulls to the
        // base class along with the empty-view layout.
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.rankListView,
            adapter,
            mBinding?.loading,
            emptyView = R.layout.short_video_my_rank_empty_view
        )
    }

    /**
     * Called only as the fallback while initView resolves rank, after type has been set.
     */
    private fun prepareRankTag() =
        if (type == ShortVideoMyRankActivity.EXPLOSESIVE) {
            RankTagUtils.getExplosiveDefaultSelect()
        } else {
            RankTagUtils.getSoarDefaultSelect()
        }

    override fun loadData() {
        if (type == ShortVideoMyRankActivity.EXPLOSESIVE) {
            // rank is converted with getSortValue and sent together with the base class's current
            // and size; a null data field becomes a null list.
            NetworkApi.getRetrofit(ApiService::class.java)
                .myExplosiveRank(30, rank.getSortValue(), current, size, 1)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<ShortVideoMyRankBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<ShortVideoMyRankBean>>) {
                        val data = response.data
                        // The item check also stamps the current rank onto each new item. The
                        // content check compares recordSelectRank first, so an item loaded under
                        // another rank counts as changed even when all its counts match. Item
                        // identity itself rests on ShortVideoMyRankBean's equals.
                        doWithListData(data?.toMutableList(), 0, 0, areItemsTheSame = { oldItem, newItem ->
                            newItem?.recordSelectRank = rank
                            oldItem == newItem
                        }, areContentsTheSame = { oldItem, newItem ->
                            (oldItem?.recordSelectRank == newItem?.recordSelectRank) &&
                                    (oldItem?.author_id == newItem?.author_id) &&
                                    (oldItem?.share_url == newItem?.share_url) &&
                                    (oldItem?.user_name == newItem?.user_name) &&
                                    (oldItem?.dealer_name == newItem?.dealer_name) &&
                                    (oldItem?.play_count == newItem?.play_count) &&
                                    (oldItem?.digg_count == newItem?.digg_count) &&
                                    (oldItem?.comment_count == newItem?.comment_count) &&
                                    (oldItem?.forward_count == newItem?.forward_count) &&
                                    (oldItem?.gather_count == newItem?.gather_count)
                        })
                    }

                    // loadFailed runs before the toast; the toast falls back to fixed text when
                    // the exception has no message.
                    override fun onFailure(e: Throwable) {
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        } else {
            NetworkApi.getRetrofit(ApiService::class.java)
                .mySoarRank(rank.getSortValue(), current, size, 2)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<ShortVideoMyRankBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<ShortVideoMyRankBean>>) {
                        // Same stamping and comparison as the explosive branch, but the content
                        // check uses author_name, share_count and interactive_count where the
                        // other uses user_name, forward_count and gather_count. The list goes to
                        // the no-page handler without conversion.
                        doWithNoPageListData(response.data, areItemsTheSame = { oldItem, newItem ->
                            newItem?.recordSelectRank = rank
                            oldItem == newItem
                        }, areContentsTheSame = { oldItem, newItem ->
                            (oldItem?.recordSelectRank == newItem?.recordSelectRank) &&
                                    (oldItem?.author_id == newItem?.author_id) &&
                                    (oldItem?.share_url == newItem?.share_url) &&
                                    (oldItem?.author_name == newItem?.author_name) &&
                                    (oldItem?.dealer_name == newItem?.dealer_name) &&
                                    (oldItem?.play_count == newItem?.play_count) &&
                                    (oldItem?.digg_count == newItem?.digg_count) &&
                                    (oldItem?.comment_count == newItem?.comment_count) &&
                                    (oldItem?.share_count == newItem?.share_count) &&
                                    (oldItem?.interactive_count == newItem?.interactive_count)
                        })
                    }

                    override fun onFailure(e: Throwable) {
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        }

    }

    fun showPopup(likeBtn: View?, selectTagCallBack: (tag: String) -> Unit) {
    }



    private fun showDialog() {
        // A dialog that is already built is shown again unchanged; its confirm listener reads
        // selectUrl, userName and dealerName at click time, so it opens the most recently tapped
        // item.
        if (dialog != null) {
            dialog?.show()
            return
        }
        val builder = CommonDialog.Builder(requireActivity()).apply {
            dialogContext = "打开浏览器查看视频？"
            cancelBtnText = "取消"
            sureBtnText = "确认"
            cancelBtnClickListener = {
            }
            sureBtnClickListener = {
                if(selectUrl==null|| selectUrl.isNullOrBlank()){
                    ToastUtils.showShort("无效的作品链接")
                }else{
                    // The extras carry the URL under "uri" together with the user and dealer
                    // names.
                    startActivity(Intent(requireActivity(), WebPlayVideoActivity::class.java).apply {
                        putExtra("uri",selectUrl)
                        putExtra("user_name",userName)
                        putExtra("dealerName",dealerName)
                    })
                }
            }
        }
        dialog = builder.build()
        dialog?.show()
    }
}
