/*
 * Shows a horizontal list of live rooms and three menu entries (community comments, private
 * messages, PPlk) with unread counts and latest-message previews. All of it is filled from network
 * requests started by initData, which runs on pull-to-refresh, when the fragment is shown again,
 * and on RxBus notifications. Menu taps do not navigate directly: each one sets its own flag,
 * shows loading and requests Douyin authorization data. The observer registered in authorCallback
 * then reads those flags to pick the target activity, or shows a dialog asking for authorization.
 * The live list keeps the previous and current results in two lists so DiffUtil can compare them,
 * and the RxBus subscription lives until onDestroy.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.aivideo.base.*
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.adapter.MessageLiveAdapter
import com.garmedex.aivideo.base.BaseFragment
import com.garmedex.aivideo.bean.CrmLiveBean
import com.garmedex.aivideo.bean.MessageRemindBean
import com.garmedex.aivideo.bean.RxMessageNotifyBean
import com.garmedex.aivideo.fragment.message.MessageViewModel
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.pplk.ui.PPlkActivity
import com.garmedex.aivideo.util.FastClickUtils
import com.garmedex.aivideo.widget.MainMessageItemView
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.network.MMKVUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.constants.BaseUrlProvider
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MessageFragment : BaseFragment(R.layout.fragment_message) {

    //直播报告是否打开
    val openLiveReport = true
    //授权viewmodel
    val mPlatformAuthorViewModel: PlatformAuthorViewModel by lazy {
        // Created lazily on first use, which is the observe call in authorCallback during
        // initView. Its authorization LiveData decides where every menu tap ends up.
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    private val messageViewModel: MessageViewModel by lazy {
        createViewModel(MessageViewModel::class.java)
    }

    /**
     * Snapshot of the previous live list. getLiveList refills it from newDataList just before the
     * DiffUtil comparison, so it only has meaning during that callback.
     */
    private val oldDataList: MutableList<CrmLiveBean> by lazy {
        mutableListOf()
    }

    /**
     * Current live list, also handed to the adapter. After each refresh it becomes the old list
     * for the next comparison.
     */
    private val newDataList: MutableList<CrmLiveBean> by lazy {
        mutableListOf()
    }

    private val mLiveAdapter: MessageLiveAdapter by lazy {
        // The adapter receives the same constant that liveItemClick checks before opening a room's
        // detail page.
        MessageLiveAdapter(openLiveReport)
    }

    /**
     * Each menu handler sets its own flag to true and clears the other two, so at most one is
     * true. authorCallback reads them, and nothing resets them after navigating, so a later
     * authorization result reuses the last choice.
     */
    private var pplkMenuClick = false
    var chatMenuClick = false
    var communityMenuClick = false

    /**
     * Set to true when any AuthBean in MyApp.sAuthList has serviceStatus 1. Nothing in this class
     * sets it back to false.
     */
    private var authIsOk = false

    private lateinit var mRvLive: RecyclerView
    private lateinit var mMenuCommunity: MainMessageItemView
    private lateinit var mMenuDialogue: MainMessageItemView
    private lateinit var menuPPlk: MainMessageItemView
    private lateinit var mRefreshLayout: SmartRefreshLayout

    /**
     * Holds the RxBus subscription created in initListener so onDestroy can dispose it.
     */
    private var rxDispose: Disposable? = null


    /**
     * Views must be bound before initListener runs, because the listeners use the lateinit fields.
     * If mRootView is null, the whole block is skipped and those fields stay uninitialized.
     */
    override fun initView() {

        mRootView?.run {
            mRvLive = findViewById(R.id.rv_live)
            mMenuCommunity = findViewById(R.id.menu_community)
            mMenuDialogue = findViewById(R.id.menu_dialogue)
            menuPPlk = findViewById(R.id.menu_pplk)
            mRefreshLayout = findViewById(R.id.refresh_layout)

            mRvLive.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mRvLive.adapter = mLiveAdapter
            // The anonymous decoration overrides nothing, so it adds no offsets or drawing.
            mRvLive.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            initListener()

            // Observed with the fragment as owner, so updates arrive only while the fragment is at
            // least started.
            MyApp.sAuthList.observe(this@MessageFragment) {
                for (authBean: AuthBean in it) {
                    if (authBean.serviceStatus == 1) {
                        authIsOk = true
                    }
                }
            }

            //授权页面回调
            authorCallback()
        }

    }

    private fun controlMenuListShow() {
    }

    /*-------------事件及回调处理begin------------*/

    private fun initListener() {

        //点击进入直播页面
        mLiveAdapter.setOnItemClickListener { adapter, view, position ->
            liveItemClick(adapter, view, position)
        }

        //社区评论
        mMenuCommunity.setOnSingleClickListener {
            communityMenuClick()
        }

        //私信
        mMenuDialogue.setOnSingleClickListener {
            chatMenuClick()
        }

        //PPlk客服菜单
        menuPPlk.setOnSingleClickListener {
            menuPPlkClick()
        }

        //下拉刷新
        mRefreshLayout.setOnRefreshListener {
            // The refresh indicator is stopped later, in getLiveList's success or failure
            // callback.
            initData()
        }

        //RxBus事件通知相应操作
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean<Any>().javaClass, Consumer<RxBean<Any>> { t ->
                if (t.event == "Notify_MessageFragment") {
                    // The cast assumes every Notify_MessageFragment event carries an
                    // RxMessageNotifyBean. Any other payload would throw a ClassCastException
                    // inside this consumer.
                    val notifyBean = t.t as RxMessageNotifyBean
                    // Type 0 reloads and also reports the last-open info, type 1 only reloads, and
                    // type 2 runs the PPlk flow with its permission and authorization checks. Any
                    // other type is ignored.
                    when (notifyBean.type) {
                        //刷新页面
                        0 -> {
                            reloadData()
                            notifyLastOpenInfo()
                        }
                        //刷新页面
                        1 -> {
                            reloadData()
                        }
                        //拉起小微页面
                        2 -> {
                            menuPPlkClick()
                        }
                    }
                }

            }, Consumer<Throwable> {})

    }

    /**
     * Checks run in a fixed order: permission, fast-click guard, platform type, then room_status.
     * Status "4" opens the detail web page, status "2" opens the live room, and any other status
     * does nothing.
     */
    private fun liveItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (!userHasPermission("/news")){
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        // Items are read back as CrmLiveBean, matching what getLiveList passes to the adapter.
        val liveBean = adapter.getItem(position) as CrmLiveBean

        //防止重复点击
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (liveBean.type == "2") {
            showWarringDialog("暂不支持快手直播报告...")
            return
        }
        if (liveBean.room_status == "4" && openLiveReport) {
            // Parameters are appended starting with "&", so the built string assumes liveDetailUrl
            // already carries a query. For example, it yields liveDetailUrl +
            // "&dealerId=D&principalId=P&platform=1&roomId=R&hideH5Toolbar=1". A null dealer or
            // principal id becomes empty, while a null room_id is concatenated as the text null.
            val url = StringBuilder()
            url.append(BaseUrlProvider.liveDetailUrl)
            url.append("&dealerId=")
            url.append(Global.dealer_id ?: "")
            url.append("&principalId=")
            url.append(Global.principalId ?: "")
            url.append("&platform=1")
            url.append("&roomId=" + liveBean.room_id)
            url.append("&hideH5Toolbar=1")
            CommonWebActivity.launch(requireActivity(), url.toString(), false)
            return
        }
        // Both tracking events fire before the live activity starts. Null author, nickname and
        // room ids are passed on as empty strings.
        if (liveBean.room_status == "2") {
            //UM协议数据
            val kvMap = TrackUtil.getCommonTrackMap()
            TrackUtil.umTrack(requireContext(), "UM_Event_MessageLive", kvMap)

            //CRM直播事件-点击直播间
            AftTrackUtil.track("zxmk_xx_zbz_click", hashMapOf())
            //进入直播页面
            CrmLiveActivity.launch(
                requireContext(),
                liveBean.author_id ?: "",
                liveBean.nickname ?: "",
                liveBean.room_id ?: "",
                liveBean.type
            )
        }
    }

    //点击菜单点击事件
    //社区评论点击
    internal fun communityMenuClick() {
        // A missing permission opens the permission screen and leaves the flags and loading state
        // untouched. Otherwise the result arrives in authorCallback, which also dismisses the
        // loading dialog.
        if (!userHasPermission("/news")){
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        communityMenuClick = true
        chatMenuClick = false
        pplkMenuClick = false
        loading("")
        //获取授权列表
        mPlatformAuthorViewModel.getDouyinBusinessPlatformAuthorData()
    }

    //聊天私信点击
    internal fun chatMenuClick() {
        // Same flow as communityMenuClick, except that authorCallback routes this flag to the
        // dialogue manager.
        if (!userHasPermission("/news")){
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        chatMenuClick = true
        communityMenuClick = false
        pplkMenuClick = false
        loading("")
        //获取授权列表
        mPlatformAuthorViewModel.getDouyinBusinessPlatformAuthorData()
    }

    //PPlk客服
    internal fun menuPPlkClick() {

        // PPlk checks a different permission path from the other two menus.
        if (!userHasPermission("/news/pipi")){
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        pplkMenuClick = true
        chatMenuClick = false
        communityMenuClick = false
        loading("")
        //获取授权列表
        mPlatformAuthorViewModel.getDouyinBusinessPlatformAuthorData()

        // The click is tracked only after the permission check passes and the authorization
        // request has been sent.
        AftTrackUtil.track("zxmk_kq_pplk_click", hashMapOf())
    }

    //直播报告跳转
    private fun getLiveReport(roomId: String) {
        // Both callbacks call dismiss to end any loading dialog. A null response or null data does
        // nothing further.
        NetworkApi.getRetrofit(CrmApiService::class.java).getLiveReport(roomId).compose(
            NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<String?>?>() {
                    override fun onSuccess(data: BaseResponse<String?>?) {
                        dismiss()
                        data?.data?.run {
                            // Only this exact server message opens the report page. Any other text
                            // returned by the server is shown as-is in a warning dialog.
                            if (this == "直播报告生成完成") {
                                //跳转直播报告页面
                                toLiveReportPage(roomId)
                            } else {
                                showWarringDialog(this)
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        dismiss()
                        // On failure the exception's localized message is shown as a short toast.
                        ToastUtils.showShort(e.localizedMessage)
                    }
                })
        )
    }

    //跳转到直播报告详情页面
    private fun toLiveReportPage(roomId: String) {
        val h5Url = BaseUrlProvider.getLiveReportNewUrl()
        // The in-memory token is preferred. When it is null or empty, the value stored under
        // "AUTHORIZATION" in MMKV is used, and that may still be null when passed on.
        var token = Global.authorizationToken
        if (token.isNullOrEmpty()) {
            token = MMKVUtils.getAuthorization()?.decodeString("AUTHORIZATION")
        }
        LiveReportWebActivity.launch(requireActivity(), h5Url, token, roomId)
    }

    //未绑定授权弹窗
    private fun showTipDialog() {
        // Two cases are handled. With no dy_author_id, the text asks the user to contact an
        // administrator and the button only closes the dialog. Otherwise the button starts
        // authorization for that author id.
        var mes = "您绑定的媒体号还未授权，请先授权"
        var btnTe = "去授权"
        val isInitBinding = Global.dy_author_id.isNullOrEmpty()
        if (isInitBinding) {
            mes = "您的账号未绑定媒体号，\n请先联系管理员绑定"
            btnTe = "知道了"
        }

        val dialog = CommonDialog.Builder(requireContext()).apply {
            dialogContext = (mes)
            cancelBtnText = ("")
            sureBtnText = (btnTe)
            cancelBtnClickListener = { }
            sureBtnClickListener = {
                if (!isInitBinding) {
                    getAuthUrl(Global.dy_author_id ?: "")
                }
            }
        }.build()
        dialog.show()

    }

    /**
     * A one-button dialog whose confirm action does nothing beyond closing it.
     */
    private fun showWarringDialog(content: String) {
        val dialog = CommonDialog.Builder(requireContext()).apply {
            dialogContext = (content)
            cancelBtnText = ("")
            sureBtnText = ("我知道了")
            cancelBtnClickListener = { }
            sureBtnClickListener = { }
        }.build()
        dialog.show()
    }


    /*-------------事件及回调处理end------------*/

    /*-------------数据处理begin------------*/

    //fragment重新显示时刷新页面
    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the fragment is shown again through hide/show transactions, not on its
        // first creation.
        if (!hidden) {
            initData()
        }
    }

    /**
     * Starts three independent requests. Their results may arrive in any order, and each one
     * updates a separate part of the screen.
     */
    override fun initData() {
        getLiveList()
        getMessageRemind()
        messageViewModel.getPPLKMonthLeaveInfo()
        // initData runs on every refresh, re-show and RxBus reload. Removing this owner's
        // observers first keeps a new observer from stacking on each call and setting the PPlk
        // message repeatedly.
        messageViewModel.pplkMonthLeaveInfoLiveData.removeObservers(viewLifecycleOwner)
        messageViewModel.pplkMonthLeaveInfoLiveData.observe(viewLifecycleOwner) {
            // A null value shows "--" instead of leaving the previous text in place.
            if (it != null) {
                menuPPlk.setMessage(it)
            } else {
                menuPPlk.setMessage("--")
            }
        }
    }

    //授权回调
    private fun authorCallback() {
        // Registered once from initView. Every emission, including results of later menu taps,
        // goes through the flag checks below.
        mPlatformAuthorViewModel.mDouyinBusinessPlatformAuthorData.observe(this) { authorData ->
            dismiss()
            // The response data is cast to AuthBean. A null bean falls through to the tip dialog.
            val authBean = authorData.data as AuthBean?
            // 判断是否已完成抖音开放平台授权
            if (authBean?.hasDouyinOpenPlatformAuthor() == true) {
                // The community and dialogue screens both receive Global.dy_author_id, with null
                // passed as an empty string.
                if (communityMenuClick) {
                    startActivity(
                        Intent(requireContext(), CrmCommunityActivity::class.java)
                            .putExtra("AUTHOR_ID", Global.dy_author_id ?: "")
                    )
                } else if (chatMenuClick) {
                    //UM协议数据
                    val kvMap = TrackUtil.getCommonTrackMap()
                    TrackUtil.umTrack(requireContext(), "UM_Event_MessageDMRemind", kvMap)

                    CrmDialogueManagerActivity.launch(requireContext(), Global.dy_author_id ?: "")
                } else if(pplkMenuClick) {
                    PPlkActivity.launch(requireContext())
                }
            } else {
                // The tip dialog appears whenever authorization is missing, no matter which menu
                // was tapped.
                showTipDialog()
            }

        }
    }

    //刷新页面
    fun reloadData() {
        // Public entry point used by the RxBus handler. It simply reruns initData.
        initData()
    }

    //获取菜单新消息提醒
    private fun getMessageRemind() {
        NetworkApi.getRetrofit(CrmApiService::class.java).getMessageRemind().compose(
            NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<MessageRemindBean?>?>() {
                    override fun onSuccess(data: BaseResponse<MessageRemindBean?>?) {
                        data?.data?.run {
                            //私信未读消息
                            mMenuDialogue.setMessageCount(no_read_count ?: 0)
                            // A null or zero count shows the placeholder. For example, a count of
                            // 3 with chart_content "hi" shows "【新消息】hi", while a count of 3 with
                            // empty content falls back to the placeholder.
                            if ((no_read_count ?: 0) == 0) {
                                mMenuDialogue.setMessage("暂无新私信")
                            } else {
                                mMenuDialogue.setMessage(if (chart_content.isNullOrEmpty()) "暂无新私信" else "【新消息】$chart_content")
                            }
                            //新增评论，最新留言
                            mMenuCommunity.setMessageCount(now_message_count ?: 0)
                            // The comment preview is chosen only by whether now_message is empty,
                            // independent of now_message_count.
                            mMenuCommunity.setMessage(if (now_message.isNullOrEmpty()) "暂无新评价" else "最新一条【$now_message】")
                        }

                    }

                    // On failure, both menus are reset to a zero count and placeholder text so
                    // stale counts are not left on screen.
                    override fun onFailure(e: Throwable) {
                        mMenuDialogue.setMessageCount(0)
                        mMenuDialogue.setMessage("暂无新私信")
                        mMenuCommunity.setMessageCount(0)
                        mMenuCommunity.setMessage("暂无新评论")
                        toast(e.message, requireContext())
                    }
                })
        )
    }

    //获取直播列表
    private fun getLiveList() {
        NetworkApi.getRetrofit(CrmApiService::class.java).getCrmLiveList(Global.user_id ?: "")
            .compose(
                NetworkApi.instance.applySchedulers(
                    this,
                    object : BaseObserver<BaseResponse<List<CrmLiveBean?>?>>() {
                        override fun onSuccess(data: BaseResponse<List<CrmLiveBean?>?>) {
                            // If data is null, both lists and the adapter stay as they were, but
                            // the refresh indicator is still stopped.
                            data.data?.run {
                                // Rotates the snapshots: the previous current list becomes the old
                                // list, and the fetched non-null items become the new list.
                                oldDataList.clear()
                                oldDataList.addAll(newDataList)
                                newDataList.clear()
                                newDataList.addAll(filterNotNull())
                                // DiffUtil runs only when the list did not grow. For example, 3
                                // old and 2 new items get a diff update, while 2 old and 3 new
                                // items get a full reset through setNewData.
                                if (oldDataList.size >= newDataList.size) {
                                    //使用DiffUtil使用差量更新
                                    val diffResult = DiffUtil.calculateDiff(
                                        object : DiffUtil.Callback() {
                                            override fun getOldListSize(): Int = oldDataList.size

                                            override fun getNewListSize(): Int = newDataList.size

                                            // Rows match by room_id, and their contents are
                                            // compared with equals on the whole bean.
                                            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                                                oldDataList[oldItemPosition].room_id == newDataList[newItemPosition].room_id

                                            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                                                oldDataList[oldItemPosition] == newDataList[newItemPosition]
                                        }
                                    )
                                    mLiveAdapter.setNewDiffData(diffResult, newDataList)
                                } else {
                                    mLiveAdapter.setNewData(newDataList)
                                }
                                // Scrolls back to the first room after every successful update
                                // that leaves at least one item.
                                if (mLiveAdapter.itemCount > 0) {
                                    mRvLive.scrollToPosition(0)
                                }
                            }
                            // 结束刷新
                            mRefreshLayout.finishRefresh()
                        }

                        override fun onFailure(e: Throwable) {
                            // 结束刷新
                            mRefreshLayout.finishRefresh()
                            toast(e.message, requireContext())
                        }
                    })
            )
    }

    //上报最近一次打开信息
    private fun notifyLastOpenInfo() {
        // Fire-and-forget report sent only for RxBus type 0. Both the result and any error are
        // ignored.
        NetworkApi.getRetrofit(CrmApiService::class.java).notifyLastOpenInfo(
            Global.dy_author_id ?: "",
            Global.user_id ?: ""
        )
            .compose(
                NetworkApi.instance.applySchedulers(
                    this,
                    object : BaseObserver<BaseResponse<String>>() {
                        override fun onSuccess(data: BaseResponse<String>) {
                        }

                        override fun onFailure(e: Throwable) {
                        }
                    })
            )
    }

    //跳转授权页面
    internal fun getAuthUrl(authorId: String) {
        // Opens the authorization page for the given author id through the view model, using the
        // Douyin authorization type.
        mPlatformAuthorViewModel.toCommonWarrantPage(
            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
            authorId
        )
    }


    /*-------------数据处理end------------*/
    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops RxBus events from calling reloadData or menuPPlkClick after the
        // fragment is destroyed.
        rxDispose?.dispose()
    }

    companion object {
        private const val MENU_COMMUNITY_PATH = "/news/short_reminder"
        private const val MENU_DIALOGUE_PATH = "/news/reminder"
        private const val MENU_LIVE_COACH = "/news/live_coach"
        /**
         * MENU_PPLK_PATH holds the same value as the literal permission path checked in
         * menuPPlkClick.
         */
        private const val MENU_PPLK_PATH = "/news/pipi"
    }
}
