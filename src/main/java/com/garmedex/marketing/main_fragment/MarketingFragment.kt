/*
 * Drives the marketing screen. loadData fetches the platform author record, and its observer
 * either shows a no-permission state or asks MarketingViewModel for a bundle of history comments,
 * private messages, fans-to-store counts and care-city data. When that bundle arrives, the header
 * is filled from the author record, the list and banner are bound, and a four-step Curtain guide
 * may run before the care-city prompt. Chat JSON passed to onChatManagerArrived is merged into the
 * adapter's list, and tapping a row marks it read on the server before opening the reply screen.
 * onResume and onPause bracket a page-duration track event.
 */
package com.garmedex.marketing.main_fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.track.EventKey
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.Dialog
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.ToolsUtils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.MarketingAdapter
import com.garmedex.marketing.bean.FansToStoreResultBean
import com.garmedex.marketing.bean.MarketingBean
import com.garmedex.marketing.bean.MarketingHistoryCommentBean
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.marketing.bean.ReadMessageBean
import com.garmedex.marketing.databinding.FragmentMarketingBinding
import com.garmedex.marketing.history_comment.HistoryCommentActivity
import com.garmedex.marketing.net.MarketingService
import com.garmedex.marketing.private_msg.PrivateMsgActivity
import com.garmedex.marketing.private_reply.PrivateReplyActivity
import com.garmedex.marketing.select_city.SelectCareCityActivity
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.network.BaseObserver
import com.garmedex.network.NetworkApi
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.shape.RoundShape
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

/**
 * 营销 Fragment
 */
@AndroidEntryPoint
class MarketingFragment :
    Hilt_MarketingFragment<FragmentMarketingBinding, MarketingViewModel, MarketingPrivateMsgBean>(R.layout.fragment_marketing) {

    /**
     * Registers every LiveData observer. The author observer splits four ways: a load error, no
     * author record (shows the no-permission group and a toast), an authorized record (fetches the
     * bundle), or an unauthorized record (shows the no-permission button state).
     */
    override fun initDataCallback() {
        authorViewModel.mDouyinBusinessPlatformAuthorData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                // Only the failure paths pass the adapter to loadFailed; the success paths call
                // loadSuccess without it.
                loadFailed(
                    mBinding.refreshLayout,
                    mBinding.loading, mMarketingAdapter
                )
            } else if (it.data == null) {
                mBinding.userInfo.gone()
                mBinding.noPermissionGroupOther.gone()
                mBinding.noPermissionGroup.visibility = View.VISIBLE
                loadSuccess(
                    mBinding.refreshLayout,
                    mBinding.loading
                )
                ToastUtils.showShort("请联系工作人员，添加媒体号")
            } else if (it.data?.hasDouyinOpenPlatformAuthor() == true) {
                // The null-data case is taken by the branch above, so data is non-null when this
                // line runs.
                mViewModel.getHistoryCommentData(it.data!!)
            } else {
                isAuth = false
                mBinding.noPermissionGroup.visibility = View.VISIBLE
                mBinding.noPermissionGroupOther.gone()
                mBinding.hasPermission.gone()
                mBinding.noPermission.visibility = View.VISIBLE
                loadSuccess(
                    mBinding.refreshLayout,
                    mBinding.loading
                )
            }
        }

        // The bundle is only requested from the author observer, so the author LiveData already
        // holds a value when this observer fires with data.
        mViewModel.marketingHistoryCommentBean.observe(this) {
            if (!it.loadError) {
                resultData = it
                loadSuccess(
                    mBinding.refreshLayout,
                    mBinding.loading
                )
                val marketingBean = it.data
                // The header reads the author record from the LiveData's current value, not from
                // the bundle.
                val authorBean =
                    authorViewModel.mDouyinBusinessPlatformAuthorData.value

                // 填充授权信息
                mBinding.userInfo.visibility = View.VISIBLE
                mBinding.userCompany.text = authorBean?.data?.nickname
                mBinding.userId.text = authorBean?.data?.code?.toString()
                mBinding.userHead.setHeadUrl(authorBean?.data?.avatar)
                isAuth = true
                mBinding.hasPermission.visibility = View.VISIBLE
                mBinding.noPermission.gone()
                mBinding.noPermissionGroup.gone()
                mBinding.noPermissionGroupOther.visibility = View.VISIBLE

                // The private-message block is hidden on every successful load.
                mBinding.llPrivateMsg.gone()

                marketingBean?.dialogData?.data?.apply {
                    // Runs only when the bundle carries dialog data. It needs
                    // guideSelectCityLiveData to already hold an object, because it is
                    // dereferenced with !!. A missing is_care_city counts as false, so the city
                    // prompt is shown later.
                    mViewModel.guideSelectCityLiveData.value!!.let { city ->
                        city.isCareCity = is_care_city ?: false
                        city.cityName = this.address?.city_name ?: ""
                    }
                }

                // Both helpers must run before the guide starts, so every highlighted area already
                // holds its data.
                prepareFansToStore(marketingBean?.fansToStoreData)
                preparePrivateMsg(marketingBean?.privateMsgData, marketingBean?.historyCommentBean)

                // The callback runs once the guide finishes, or at once when no guide is needed;
                // it does not run while a guide is already on screen.
                handleNewUserGuide {
                    // 引导结束后提示关注城市
                    mViewModel.guideSelectCityLiveData.value?.let { city ->
                        handleNeedShowSelectCityDialog(city.isCareCity, city.cityName)
                    }
                }
            } else {
                loadFailed(
                    mBinding.refreshLayout,
                    mBinding.loading, mMarketingAdapter
                )
                ToastUtils.showShort("获取数据失败，请重新尝试")
            }
        }

        // 是否已授权获取到店粉丝
        mViewModel.hasAuthToGetFansLiveData.observe(this) {
            // true opens the to-store flow through the setting request; false asks the user to
            // authorize first.
            if (it) {
                mViewModel.getToStoreSettingData()
            } else {
                showAuthDialog()
            }
        }

        mViewModel.mToStoreSettingData.observe(this) {
            // Without saved setting data, the setup screen opens with the header's nickname, id
            // and avatar text. If the header was never filled, those texts are whatever the views
            // held before.
            if (it.data == null) {
                ToStoreSettingActivity.launch(
                    requireActivity(),
                    mBinding.userCompany.text.toString(),
                    mBinding.userId.text.toString(),
                    mBinding.userHead.saveUrl.toString()
                )
            } else {
                MarketingQRCodeShowActivity.launch(requireActivity())
            }
        }
    }

    /**
     * A null argument leaves the counts untouched, and so does a bean with null data. A null count
     * shows "0".
     */
    private fun prepareFansToStore(fansToStoreData: CommonPageStatusBean<FansToStoreResultBean>?){
        fansToStoreData ?: return
        fansToStoreData.data?.apply {
            mBinding.todayNum.text = todayCount ?: "0"
            mBinding.weekNum.text = weekCount ?: "0"
            mBinding.monthNum.text = monthCount ?: "0"
        }
    }


    /**
     * Only the confirm button acts, by going to toP2AuthorPage; cancel just closes the dialog.
     */
    private fun showAuthDialog() {
        val builder = CommonDialog.Builder(requireContext())
        builder.dialogContext = "到店功能需要您授权，授权后才可以识别到店客户是否粉丝"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "去授权"

        builder.cancelBtnClickListener = {
        }

        builder.sureBtnClickListener = {
            toP2AuthorPage()
        }

        builder.build().show()
    }

    /**
     * Used by the auth dialog and the get-permission button. A null or blank authorId stops with a
     * toast. Both exits reset the button so it leaves its pressed state.
     */
    internal fun toP2AuthorPage() {
        val authorBean =
            authorViewModel.mDouyinBusinessPlatformAuthorData.value
        // 去授权
        if (authorBean?.data?.authorId.isNullOrBlank()) {
            ToastUtils.showShort("请联系工作人员，添加媒体号")
            mBinding.getPermissionBtn.resetState()
            return
        }
        authorViewModel.toCommonWarrantPage(
            authorBean?.data?.origin,
            authorBean?.data?.authorId
        )
        mBinding.getPermissionBtn.resetState()
    }

    /**
     * Makes the care-city tag match is_care on each row before binding. For example, is_care true
     * with series ["A"] becomes ["目标城市","A"], and is_care false with ["目标城市","A"] becomes ["A"].
     * An existing tag is never moved, and remove drops only its first occurrence.
     */
    private fun preparePrivateMsg(
        privateMsgData: CommonPageStatusBean<MarketingPrivateMsgBean>?,
        historyCommentBean: CommonPageStatusBean<MarketingHistoryCommentBean>?
    ) {
        privateMsgData?.let {
            // 过滤关注城市的标签
            if (!privateMsgData.loadError) {
                // Tags are only changed when the page loaded without error.
                for (date in privateMsgData.list) {
                    if (date.is_care == true) {
                        if (date.series == null) date.series = ArrayList()
                        if (date.series?.contains("目标城市") == false) {
                            date.series?.add(0, "目标城市")
                        }
                    } else {
                        if (date.series?.contains("目标城市") == true) {
                            date.series?.remove("目标城市")
                        }
                    }
                }
            }
            // The bean is handed on even when loadError is set, so the shared page helper can show
            // the matching list state.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, null, false)
        }
        // The banner is bound whether or not private-message data was present.
        mBinding.bannerViewpager.setDataList(historyCommentBean!!, true)
    }

    /**
     * startTime stays empty until the first onResume; onPause skips tracking while it is empty.
     */
    private var startTime: String = ""
    override fun onResume() {
        super.onResume()
        // The timestamp uses the device's default locale and time zone, in the form year-month-day
        // hour:minute:second.
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = formatter.format(System.currentTimeMillis());
    }

    override fun onPause() {
        super.onPause()
        if (startTime.isNotEmpty()) {
            val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val endTime = formatter.format(System.currentTimeMillis())
            // Each pause sends one duration event holding the start and end times; startTime is
            // replaced on the next resume.
            AftTrackUtil.track(
                "Page_Duration",
                HashMap<String, Any>().apply {
                    put("pageName", "营销")
                    put("pageParent", "")
                    put("startTime", startTime)
                    put("endTime", endTime)
                })
        }
    }

    companion object {
        /**
         * The arguments Bundle is empty; the fragment reads nothing from it in this code.
         */
        fun newInstance(): MarketingFragment {
            return MarketingFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Set when a row tap starts the read-message request and cleared in its completion callback,
     * so taps in between are dropped.
     */
    var isload = false

    /**
     * Created on first access, which happens in the observers, in loadData and in toP2AuthorPage.
     */
    val authorViewModel: PlatformAuthorViewModel
            by lazy { createViewModel(PlatformAuthorViewModel::class.java) }

    private var resultData: CommonPageStatusBean<MarketingBean>? = null

    /**
     * Created lazily from the activity's inflater, so the first access needs an attached activity.
     */
    internal val mMarketingAdapter
            by lazy { MarketingAdapter(requireActivity().layoutInflater) }
    val mLinearSpacingItemDecoration by lazy { MarketingLinearSpacingDecorationFactory() }

    private var isAuth = false

    override fun loadOnce() {
        refreshData()
    }

    /**
     * loadStatus is ignored. Each load re-fetches the author record, which then re-runs the whole
     * chain in initDataCallback.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        authorViewModel.getDouyinBusinessPlatformAuthorData()
    }

    /**
     * Prefix for the care-city prompt; showDialog appends the city name, for example prefix plus
     * "X".
     */
    private var showContent = "默认关注城市为你门店地址: "
    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mMarketingAdapter, mBinding.loading
        )
        // Removing the decoration before adding it keeps a repeated initView from stacking it and
        // doubling the spacing.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)

        //  点击每一家用户
        mMarketingAdapter.setItemClickMethod {
            // A second tap while isload is true returns at once. The flag and the loading
            // indicator are cleared only in readMessage's completion callback.
            if (isload) {
                return@setItemClickMethod
            }
            isload = true
            mViewModel.isLoading.postValue(true)
            readMessage(it)
        }

        // Only when the empty layout has a child: the first child's root_view is set to 337 dp
        // high. Assigning layoutParams back makes the new height apply.
        mMarketingAdapter.emptyLayout?.apply {
            if (childCount != 0) {
                val rl =
                    getChildAt(0).findViewById<ConstraintLayout?>(R.id.root_view)
                rl?.layoutParams?.apply {
                    height = getDp(337)
                }
                rl?.layoutParams = rl?.layoutParams
            }
        }

        //设置粉丝引流到店
        mBinding.fansMore.setOnSingleClickListener {
            ToolsUtils.goToBrowser(
                "http://docs.example/fans_to_store",
                activity,
                "",
                "到店粉丝分享的文章",
                ""
            )
        }
        //修改关注城市
        mBinding.settingCity.setOnSingleClickListener {
            //设置新用户指引
            mViewModel.setNewUserFlagorCommitToServer()
            mViewModel.isShowingNewUserGuide.value = false
            SelectCareCityActivity.launch(requireActivity())
        }

        //营销好车
        mBinding.marketing.setOnSingleClickListener {
            // Nothing happens if the public author id or the route is null.
            Global.getPublicAuthorId()?.let { authorId ->
                CommonAutoServiceLoader.route?.searchPage(requireContext(), authorId)
            }
        }

        //提升视频质量
        mBinding.videoWidget.setOnSingleClickListener {
            ToolsUtils.goToBrowser(
                "http://docs.example/improving_the_quality_of_videos_test",
                activity,
                "",
                "提升视频质量的小技巧",
                ""
            )
        }

        //线下活动礼品回收
        mBinding.registerForGift.setOnSingleClickListener {
            // The tap is tracked first. The next step depends on whether the companion app is
            // installed: if it is, the user confirms before the QR screen opens; if not, a
            // download prompt is shown and tracked.
            mViewModel.addTrack(
                EventKey.ZbhdtjJiangpinhuishou,
                hashMapOf("function_name" to "线下活动礼品回收")
            )
            if (Dialog.isDfbInstalled(requireActivity())) {
                Dialog.showDialog(
                    requireActivity(),
                    "您是否已经完成了迪菲博二维码的生成？",
                    "否", {},
                    "是", {
                        ToastUtils.showShort("开始到店引流，会及时关注粉丝收藏和关注的车")
                        MarketingQRCodeShowActivity.launch(requireActivity())
                    })
            } else {
                // 弹出未安装迪菲博弹框
                mViewModel.addTrack(
                    EventKey.DfbDfbxzdialogShow,
                    hashMapOf("source" to "营销")
                )
                Dialog.showDialog(
                    requireActivity(),
                    "您还未安装迪菲博APP，是否需要下载",
                    "否", {},
                    "是", {
                        ToolsUtils.openAppStoreDownDfb(getContext())

                        mViewModel.addTrack(
                            EventKey.DfbDfbxzdialogclickClick,
                            hashMapOf("source" to "营销")
                        )
                    })
            }
        }

        mBinding.morePrivateNew.setOnSingleClickListener {
            PrivateMsgActivity.launch(requireActivity())
        }
        mBinding.moreValueReview.setOnSingleClickListener {
            // 跳转到好评回复界面
            HistoryCommentActivity.launch(requireActivity())
        }

        mBinding.getPermissionBtn.binding?.apply {
            // Posted so the button's layout params exist before its height is set to 32 dp and its
            // minimum width to 96 dp.
            saveBtn.post {
                saveBtn.layoutParams.apply {
                    height = getDp(32)
                }
                saveBtn.setLayoutParams(saveBtn.layoutParams)
                saveBtn.minimumWidth = getDp(96)
            }
            text.text = "去授权"
            text.textSize = 14f
            text.typeface = Typeface.DEFAULT
        }

        mBinding.getPermissionBtn.setOnSingleClickListener {
            toP2AuthorPage()
        }

        // 入口：到店明细、到店登记、自动营销、挂载规则、授权、关注城市、私信、评论
        mBinding.apply {
            // Each entry view gets its own listener class, built with the view, the value 1000L
            // and this fragment.
            clFansGoShopData.setOnClickListener(ShopRecordClickListener(clFansGoShopData, 1000L, this@MarketingFragment))
            tv4.setOnClickListener(FansInfoClickListener(tv4, 1000L, this@MarketingFragment))
            tv6.setOnClickListener(OperationClickListener(tv6, 1000L, this@MarketingFragment))
            tvWidget.setOnClickListener(MountRuleClickListener(tvWidget, 1000L, this@MarketingFragment))
            noPermission.setOnClickListener(PermissionClickListener(noPermission, 1000L, this@MarketingFragment))
            titleTv2.setOnClickListener(SelectCityClickListener(titleTv2, 1000L, this@MarketingFragment))
            titleTv.setOnClickListener(PrivateMsgClickListener(titleTv, 1000L, this@MarketingFragment))
            titleTv1.setOnClickListener(CommentClickListener(titleTv1, 1000L, this@MarketingFragment))
        }

        // viewpager2 点击
        mBinding.bannerViewpager.setBannerOnclickListener {
            // 跳转到chat 回复界面
            AftTrackUtil.track("zxmk_yx_zxpltx_click", hashMapOf())
            AftTrackUtil.track("zxmk_xx_plhf_click", hashMapOf<String, Any>().apply {
                put("source", "营销")
            })

            // Built from the tapped banner comment. Null text fields become empty strings, while
            // open_id and comment_user_id are passed as they are.
            val reply = ReplyLaunchBean(
                it.cover ?: "",
                "",
                "",
                it.content ?: "",
                it.create_time ?: "",
                it.comment_id ?: "",
                it.item_id ?: "",
                Global.dy_author_id ?: "",
                it.open_id,
                it.comment_user_id,
                null,
                false,
                0
            )

            CommonAutoServiceLoader.route?.toChatOrReplyActivity(
                requireContext(),
                reply
            )

        }
    }

    /**
     * The prompt text is showContent plus cityName; with an empty cityName it reads as the bare
     * prefix.
     */
    private fun showDialog(cityName: String) {
        val content = showContent + cityName
        val builder = CommonDialog.Builder(requireActivity())
        builder.apply {
            dialogContext = content
            sureBtnText = "去设置"
            cancelBtnText = "我知道了"
            title = ""
            cancelBtnClickListener = {
            }

            sureBtnClickListener = {
                SelectCareCityActivity.launch(requireActivity())
            }
        }

        builder.build().show()
    }

    /**
     * Merges one pushed chat message into the visible list, keeping the list's size unless the
     * list is empty or this is a known conversation.
     */
    fun onChatManagerArrived(jsonStr: String?) {
        Log.e("xx", "jsonStr==${jsonStr}")

        // json为空或者页面不在前台时直接返回，不接受聊天消息
        if (jsonStr.isNullOrBlank()) return
        // Messages that arrive while the fragment is not resumed are dropped; the list is only
        // rebuilt on the next load.
        if (!isResumed) return

        val chatData = GsonUtils.fromJson(jsonStr, MarketingPrivateMsgBean::class.java)

        chatData.apply {
            // 新到的消息标记为未读
            un_read_count = 1
            is_author_send = 0

            // 由车系名称生成标签，过滤空白项
            if (!seriesName.isNullOrEmpty()) {
                // Tags are rebuilt from seriesName without blank entries, for example ["A","
                // ","B"] gives ["A","B"]. A null or empty seriesName keeps series as parsed from
                // the JSON.
                series = ArrayList()
                for (sere in seriesName) {
                    if (!sere.isBlank()) series?.add(sere)
                }
            }
        }

        val list = mMarketingAdapter.data
        var hasSameIndex: Int = -1
        // The loop does not break. Every row with the same open_id is updated, and hasSameIndex
        // ends on the last match.
        for ((index, bean) in list.withIndex()) {
            if (bean.open_id == chatData.open_id) {
                bean.apply {
                    last_chat = chatData.last_chat
                    nickname = chatData.nickname
                    avatar = chatData.avatar
                    address = chatData.address
                    ctime = chatData.ctime
                    publishTime = chatData.publishTime
                    un_read_count = 1
                    is_author_send = 0

                    // Incoming tags are appended after the row's existing tags, skipping any that
                    // are already present.
                    if (chatData.series?.isNotEmpty() == true) {
                        if (this.series == null) this.series = ArrayList()
                        for (str in chatData.series ?: ArrayList()) {
                            if (series?.contains(str) == false) {
                                series?.add(str)
                            }
                        }
                    }
                }
                hasSameIndex = index
            }
        }

        // 新会话插到最前并去掉末尾一项，已有会话移到最前
        if (hasSameIndex == -1) {
            if (list.isNotEmpty())
                list.removeAt(list.size - 1)
            list.add(0, chatData)
        } else {
            val cacheBean = list[hasSameIndex]
            list.removeAt(hasSameIndex)
            list.add(0, cacheBean)
        }
        // The list is edited in place, so the whole adapter is refreshed on the RecyclerView's
        // message queue.
        mBinding.recyclerview.post { mMarketingAdapter.notifyDataSetChanged() }
    }

    /**
     * Marks a conversation as read on the server. Only after success does it clear the row's
     * unread count and open the reply screen with the stored author avatar and name.
     */
    private fun readMessage(bean: MarketingPrivateMsgBean) {
        val readMessageBean = ReadMessageBean(bean.author_open_id, bean.open_id)
        NetworkApi.getRetrofit(MarketingService::class.java)
            .readMessage(readMessageBean).compose(
                NetworkApi.instance.applySchedulers(this, object : BaseObserver<String>() {
                    override fun doOnStart() {

                    }

                    override fun doOnNext(data: String, time: String) {
                        bean.un_read_count = 0
                        mMarketingAdapter.notifyDataSetChanged()
                        // The reply screen only opens if the fragment is still attached when the
                        // response arrives.
                        activity?.let {
                            PrivateReplyActivity.launch(
                                requireActivity(), bean,
                                Global.getAuthorAvatar()!!,
                                Global.getAuthorName()!!
                            )
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        ToastUtils.showShort("打开私信失败，请重新尝试")
                    }

                    // Clears the guard and the loading indicator set by the row tap.
                    override fun doOnCompleted() {
                        isload = false
                        mViewModel.isLoading.postValue(false)
                    }
                })
            )
    }

    /**
     * index is the guide step, so the string array needs at least four entries for steps 0 to 3.
     */
    internal fun getNewUserGuideItem(index: Int): String =
        resources.getStringArray(R.array.marketing_main_new_user_guide_text)[index]

    /**
     * When the guide is needed and not already showing, step 0 is posted so the highlighted views
     * have been laid out. When it is not needed, the callback runs at once. A null showing flag
     * matches neither branch, so neither the guide nor the callback runs.
     */
    private fun handleNewUserGuide(callback: () -> Unit) {
        if (mViewModel.needShowNewUserGuide() && mViewModel.isShowingNewUserGuide.value == false) {
            mBinding.titleTv4.post {
                guide(0, callback)
                mBinding.llPrivateMsg.gone()
                mViewModel.isShowingNewUserGuide.value = true
            }
        } else if (mViewModel.isShowingNewUserGuide.value == false) {
            callback()
        }
    }

    /**
     * 处理关注城市的dialog提示
     */
    internal fun handleNeedShowSelectCityDialog(isCareCity: Boolean, cityName: String) {
        // Only a city that is not yet followed shows the prompt. The cached city state is then
        // reset to false and an empty name.
        if (!isCareCity) {
            showDialog(cityName)
            mViewModel.guideSelectCityLiveData.value!!.let { city ->
                city.isCareCity = false
                city.cityName = ""
            }
        }
    }

    /**
     * A view is only highlighted when it is visible and already measured (width above 0);
     * otherwise the curtain is returned unchanged.
     */
    private fun addToCurtain(curtain: Curtain, view: View): Curtain {
        return if (view.visibility == View.VISIBLE && view.width > 0)
            curtain.with(view)
        else curtain
    }

    /**
     * Shows one guide step and chains to the next when it is dismissed. offsetY puts the guide
     * text below the highlighted block: its bottom plus 44 dp plus 20 dp (16 dp on step 1). For
     * example, bottom 300 px at density 2 gives 300 + 88 + 40 = 428 px.
     */
    internal fun guide(index: Int, callback: () -> Unit) {
        val curtain = Curtain(requireActivity())
        var offsetY = 0
        when (index) {
            0 -> {
                curtain.withShape(
                    mBinding.clUserInfo,
                    RoundShape(getDp(16))
                )
                curtain.setTopView(R.layout.marking_main_guide_middle)
                offsetY = mBinding.clUserInfo.bottom + getDp(44) + getDp(20)
            }
            1 -> {
                curtain.withShape(mBinding.llFansGoShop, RoundShape(getDp(16)))
                    .setTopView(R.layout.marking_main_guide_middle)
                offsetY = mBinding.llFansGoShop.bottom + getDp(44) + getDp(16)
            }
            2 -> {
                curtain.withShape(mBinding.llSettingCity, RoundShape(getDp(16)))
                    .setTopView(R.layout.marking_main_guide_left)
                offsetY = mBinding.llSettingCity.bottom + getDp(44) + getDp(20)
            }
            3 -> {
                curtain.withShape(mBinding.llRegisterForGift, RoundShape(getDp(16)))
                    .setTopView(R.layout.marking_main_guide_right)
                offsetY = mBinding.llRegisterForGift.bottom + getDp(44) + getDp(20)
            }
        }

        // Page label from "1/4" up to "4/4".
        val pageIndexText = (index + 1).toString() + "/4"
        curtain.setCallBack(object : Curtain.CallBack {
            override fun onShow(iGuide: IGuide) {
                // 填充引导文案和页码，并把文案放到高亮区域下方
                iGuide.findViewByIdInTopView<TextView>(R.id.guide_content)?.text = getNewUserGuideItem(index)
                iGuide.findViewByIdInTopView<TextView>(R.id.guide_index)?.text = pageIndexText
                iGuide.findViewByIdInTopView<View>(R.id.guide_root)?.let { view ->
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = offsetY
                        view.layoutParams = params
                    }
                }
                // Dismissing through the next button triggers onDismiss, which moves on to the
                // next step.
                iGuide.findViewByIdInTopView<View>(R.id.guide_next)?.setOnClickListener {
                    iGuide.dismissGuide()
                }
            }

            override fun onDismiss(iGuide: IGuide) {
                // Steps 0 to 2 open the following step. After step 3 the new-user flag is
                // committed, the showing state is cleared and the caller's callback runs.
                if (index < 3) {
                    guide(index + 1, callback)
                } else {
                    mViewModel.setNewUserFlagorCommitToServer()
                    mViewModel.isShowingNewUserGuide.value = false
                    callback()
                }
            }
        })
        curtain.show()
    }

}
