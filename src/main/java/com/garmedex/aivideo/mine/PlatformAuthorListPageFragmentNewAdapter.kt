/*
 * Shows a list of platform accounts whose authorization the user manages, in one of two modes
 * chosen by the "status" argument. With status 0, loadData asks two view models at the same time,
 * one for the media-platform author list and one for the ad-platform list. Each observer records
 * its own error flag and caches its rows, and toSetData builds the tree only after both replies
 * are in. Other status values load one page of accounts under review and show that result as soon
 * as it arrives. Row actions in the adapter either call authorViewModel.toCommonWarrantPage with
 * an authorize type picked from the row's platform flags, or request a result URL that the
 * mAuthorResultUrl observer opens in a web page.
 */
package com.garmedex.aivideo.mine

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.aivideo.databinding.FragmentPlatformAuthorListPageBinding
import com.garmedex.aivideo.mine.adapter.NodeTreeAdapter
import com.garmedex.aivideo.mine.bean.AuthorItemBean
import com.garmedex.aivideo.mine.bean.AuthorTitleBean
import com.garmedex.aivideo.mine.vr.PlatformAuthorListPageViewModel
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.platform_author.PlatformAuthorViewModel.AuthorizeTypeInfo
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.authorize.ServerPlatformAuthorResultWebActivity
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * description ：    获取平台授权列表页面
 */
class PlatformAuthorListPageFragmentNewAdapter : PageNewFragment<FragmentPlatformAuthorListPageBinding, PlatformAuthorListPageViewModel, Any>(
    R.layout.fragment_platform_author_list_page
) {


    /**
     * Read lazily from the arguments set by newInstance. It is null when there are no arguments,
     * and 0 when a bundle exists without the key, since getInt defaults to 0.
     */
    val status by lazy { arguments?.getInt("status") }
    val authorViewModel by lazy { createViewModel(PlatformAuthorViewModel::class.java) }
    /**
     * Built on first use, in initView or on the first observer delivery. Every provider callback
     * is wired before the adapter is attached to the RecyclerView.
     */
    val mNodeTreeAdapter by lazy {
        NodeTreeAdapter(status).apply {
            authorItemProvider.tipClickListener1 = {
                (requireActivity() as PlatformAuthorListPageActivity).showTipDialog()
            }
            authorItemProvider.tipClickListener2 = {
                (requireActivity() as PlatformAuthorListPageActivity).showMainAccountTipDialog()
            }
            // Picks a P1 type by checking the flags in order: Dongchedi first, then Douyin, then
            // Kuaishou. If no flag is set, nothing is opened, but needLoad has already been set to
            // true.
            authorItemProvider.serverPlatformFun = { author ->
                needLoad = true
                author.run {
                    if (isDongchedi)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P1.DongcheDiByMaiCheTong,
                            authorId,
                            nickname
                        )
                    else if (isDouyin)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P1.DouYin,
                            authorId,
                            nickname
                        )
                    else if (isKuaishou)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P1.KuaiShou,
                            authorId,
                            nickname
                        )
                }
            }
            // Uses the same flag order as above. Dongchedi maps to the P1 TouTiaoHao variant,
            // while Douyin and Kuaishou map to P2 types.
            authorItemProvider.openPlatformFun = { author ->
                needLoad = true
                author.run {
                    if (isDongchedi)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P1.DongcheDiByTouTiaoHao,
                            authorId,
                            nickname
                        )
                    else if (isDouyin)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P2.DouYin,
                            authorId,
                            nickname
                        )
                    else if (isKuaishou)
                        authorViewModel.toCommonWarrantPage(
                            AuthorizeTypeInfo.P2.KuaiShou,
                            authorId,
                            nickname
                        )
                }

            }
            // Turns on the loading indicator before the request. The mAuthorResultUrl observer
            // turns it off on any reply, whether it succeeded or failed.
            authorItemProvider.p6PlatformToAuthorResult = { authorBean, p6OauthType ->
                mViewModel.isLoading.run {
                    value = true
                }
                mViewModel.getP6PlatformToAuthorResultUrl(authorBean.authorId, p6OauthType)
            }
            authorItemProvider.p6PlatformFun = { author ->
                needLoad = true
                Log.e("xx", "蓝V授权")
                Log.e("xx", "蓝V授权")
                authorViewModel.toCommonWarrantPage(
                    AuthorizeTypeInfo.P6.DouYinIsBuleV,
                    author.authorId,
                    author.nickname
                )
            }
            authorItemProvider.p6NoBlueVPlatformFun = { author ->
                needLoad = true
                debug = true
                Log.e("xx", "非蓝V授权")
                authorViewModel.toCommonWarrantPage(
                    AuthorizeTypeInfo.P6.DouYinNotBuleV,
                    author.authorId,
                    author.nickname
                )
            }
            // Only an author whose isAuthentication is exactly true goes on to the warrant page.
            // Both false and null show the toast asking the user to finish enterprise
            // certification first, and needLoad is left unchanged.
            authorItemProvider.p9AuthFun = { author ->
                if (author.isAuthentication == true) {
                    needLoad = true
                    authorViewModel.toCommonWarrantPage(
                        AuthorizeTypeInfo.P9.DouYinMustBuleV,
                        author.authorId,
                        author.nickname
                    )
                } else {
                    ToastUtils.showLong("请先完成抖音企业认证")
                }
            }
        }
    }

    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(14, false, false, false, true) }

    /**
     * These are three-state flags: null means that list's reply has not arrived since the last
     * loadData, true means it failed, and false means it loaded.
     */
    var authorListLoadError: Boolean? = null
    var adAuthorListLoadError: Boolean? = null
    /**
     * Keeps the first non-null message from either reply, because both observers assign it only
     * while it is still null. loadData resets it for each round.
     */
    var authorListLoadErrorMsg: String? = null
    var adAuthor: Boolean? = null

    var debugChange = false
    var debug = false

    override fun refreshLayoutRefreshData() {
        debugChange = true
        super.refreshLayoutRefreshData()
    }

    // 用于接收结构的所有数据
    val authorListCache = mutableListOf<AuthBean>()
    /**
     * Rows are cached so that whichever reply comes first can wait here until the other arrives.
     */
    val adAuthorListCache = mutableListOf<AdAuthBean>()

    /**
     * Gate for status 0, where the two replies can arrive in either order. For example, if the
     * author list succeeds first, adAuthorListLoadError is still null, so this returns. When the
     * ad list then arrives with loadError false, both flags are false and the cached rows are
     * shown. If either flag is true, the whole page fails, even when the other list loaded.
     */
    fun toSetData() {
        if (adAuthorListLoadError == null || authorListLoadError == null) return

        if (adAuthorListLoadError == true || authorListLoadError == true) {
            loadDataFailed()
            return
        }
        loadDataSuccessFun()
        setDataToAdapter(authorListCache, adAuthorListCache)
        loadDataSuccess = true
    }

    /**
     * Each AuthBean becomes an AuthorItemBean. Only status 0 with at least one ad row groups the
     * rows into two titled sections, media first and ad second. Otherwise the ad rows are dropped
     * and the author items are shown flat. setDiffNewData lets the adapter diff against its
     * current rows.
     */
    private fun setDataToAdapter(list: List<AuthBean>, adList: List<AdAuthBean> = arrayListOf()) {
        val setAuthorItemData = mutableListOf<BaseNode>()
        val setData = mutableListOf<BaseNode>()
        if (list.isNotEmpty()) {
            list.forEach {
                setAuthorItemData.add(AuthorItemBean(it))
            }
        }
        if (status == 0 && adList.isNotEmpty()) {
            setData.add(AuthorTitleBean("媒体平台", setAuthorItemData))
            val setAuthorAdItemData = mutableListOf<BaseNode>()
            setAuthorAdItemData.addAll(adList)
            setData.add(AuthorTitleBean("广告平台", setAuthorAdItemData))
        } else {
            setData.addAll(setAuthorItemData)
        }

        mNodeTreeAdapter.setDiffNewData(setData)
    }

    var markPositionBottom = 0
    var lastValue = 0f
    var running = false
    private fun loadDataSuccessFun() {
        loadSuccess(mBinding.refreshLayout, mBinding.loading)
    }

    /**
     * Shows the stored message or a default one. It empties both caches so nothing from the failed
     * round stays behind.
     */
    private fun loadDataFailed() {
        ToastUtils.showShort(authorListLoadErrorMsg ?: "数据加载失败，请重试")
        authorListCache.clear()
        adAuthorListCache.clear()
        loadDataSuccess = false
        loadFailed(mBinding.refreshLayout, mBinding.loading, mNodeTreeAdapter)
    }

    override fun initDataCallback() {


        authorViewModel.mPlatformAuthorListData.observe(this) {
            // In status 0 this reply only records its result and leaves the decision to toSetData.
            // In any other mode it alone decides between success and failure.
            if (status == 0) {
                authorListLoadError = it.loadError
                authorListLoadErrorMsg = authorListLoadErrorMsg ?: it.localizewdMessage
                if (it.loadError.not()) {
                    authorListCache.clear()
                    authorListCache.addAll(it.list)
                }
                toSetData()
            } else {
                if (it.loadError) {
                    loadDataFailed()
                } else {
                    loadDataSuccessFun()
                    setDataToAdapter(it.list)
                }
            }
        }

        // Mirrors the author-list observer for the ad list and feeds the same toSetData gate.
        mViewModel.mAdAuthorBean.observe(this) { bean ->
            adAuthorListLoadError = bean.loadError
            authorListLoadErrorMsg = authorListLoadErrorMsg ?: bean.localizewdMessage

            if (bean.loadError.not()) {
                adAuthorListCache.clear()
                adAuthorListCache.addAll(bean.list)
            }

            toSetData()
        }

        mViewModel.mAuthorResultUrl.observe(this) { bean ->
            mViewModel.isLoading.run {
                value = false
            }
            // Opens the page only when the request succeeded and result_url is neither null nor
            // blank. Otherwise it shows the reply's message, or a default network-error toast.
            if (bean.loadError.not() && bean.data?.result_url.isNullOrBlank().not()) {
                // The source marker is appended to the URL as an extra parameter that begins with
                // "&".
                ServerPlatformAuthorResultWebActivity.launch(
                    requireActivity(), bean.data?.result_url + "&source=fhl_app", null, null, "授权中"
                )
            } else {
                ToastUtils.showShort(bean.localizewdMessage ?: "网络错误，请稍后重新尝试")
            }
        }
    }


    /**
     * Clears both flags and the message first, so toSetData waits for a fresh pair of replies
     * instead of acting on the previous round's results.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        adAuthorListLoadError = null
        authorListLoadError = null
        authorListLoadErrorMsg = null
        if (status == 0) {
            authorViewModel.getAllPlatformAuthorListData()
            mViewModel.getAdAuthorList()


        } else {
            // Review mode always requests page 1 with 100 rows, so a refresh reloads the same
            // first page. The value "3" is passed through as given.
            loadStatus.current = 1
            loadStatus.pageSize = 100
            authorViewModel.getReviewPlatformAuthorListData(loadStatus, "3")
        }
    }

    var loadDataSuccess = false

    override fun initView() {
        prepareDefaultPageViewStatus(mBinding.refreshLayout, null, null, mBinding.loading)

        mBinding.recyclerview.run {
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // The adapter and its empty view are attached in a post to the RecyclerView.
        // setNewInstance(null) starts the adapter with no rows, so the empty view can show until
        // data arrives.
        mBinding.recyclerview.post {
            mNodeTreeAdapter.run {
                var v = layoutInflater.inflate(
                    R.layout.common_empty_view, mBinding.recyclerview, false
                )
                setNewInstance(null)
                setEmptyView(v)
                mBinding.recyclerview.adapter = this
                headerLayoutCount
            }
        }

        // The header is added only for status 1. headerWithEmptyEnable keeps it visible alongside
        // the empty view.
        if (status == 1) {
            // 平台审核
            val headView = TextView(requireActivity())
            mNodeTreeAdapter.addHeaderView(headView)
            headView.run {
                text = "审核通过后即可绑定此处媒体号，请耐心等待…"
                setTextColor(Color.parseColor("#33ffffff"))
                textSize = 12f
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, 6.getDp())
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            mNodeTreeAdapter.headerWithEmptyEnable = true
        }


        // Removing the decoration before adding it keeps only one spacing decoration if initView
        // runs again on the same RecyclerView.
        mBinding.recyclerview.run {
            removeItemDecoration(mLinearSpacingItemDecoration)
            addItemDecoration(mLinearSpacingItemDecoration)
        }


    }

    companion object {
        /**
         * Stores status in the arguments bundle, which the lazy status property reads back later.
         */
        fun newInstance(status: Int): PlatformAuthorListPageFragmentNewAdapter {
            val fragment = PlatformAuthorListPageFragmentNewAdapter()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
