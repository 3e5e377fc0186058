/*
 * Shows a paged list of one author's private chat conversations, with two statistics counters and
 * several filters above it. onCreate sets up the views, applies any filters passed in at launch
 * and requests page one, and onResume refreshes the counters. Every filter change goes through
 * reloadDialogueList, which recomputes the chat time range, resets paging and calls
 * getDialogueList. That method builds a PrivateChatListRequest from the shared filter fields and
 * appends the results to newDataList, which is then copied into the adapter. The
 * loadDialogueListing flag, page and loadFailPage together allow only one list request at a time
 * and make a failed page be retried. The counters use their own time range
 * (startStatisticsTime/endStatisticsTime), kept separate from the list range (startTime/endTime).
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmDialogueManagerAdapter
import com.garmedex.aivideo.bean.DialogueListBean
import com.garmedex.aivideo.bean.DialogueStatisticsBean
import com.garmedex.aivideo.bean.RxMessageNotifyBean
import com.garmedex.aivideo.bean.body.PrivateChatListRequest
import com.garmedex.aivideo.databinding.ActivityCrmDialogueManagerBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.getSortValue
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.atomic.AtomicBoolean

/**
 * CRM - 私信对话列表
 */
@AndroidEntryPoint
class CrmDialogueManagerActivity : Hilt_CrmDialogueManagerActivity() {

    /**
     * Assigned in onCreate before initView, initData and initListener run, and all three read it.
     */
    internal lateinit var mBinding: ActivityCrmDialogueManagerBinding
    private var mAuthorId: String? = null
    /**
     * Time range for the list request, derived from selectedPrivateLetter by KeqingHelper.getTime
     * and recomputed on every reload.
     */
    var startTime: String? = null
    /**
     * Time range for the counters. initData sets it from the 近30天 label, and after that only a
     * pick in showFilterMenu changes it. getStatistics uses it, and the retention screen receives
     * it.
     */
    private var startStatisticsTime: String? = null

    var endTime: String? = null
    private var endStatisticsTime: String? = null


    /**
     * Holds every page loaded since the last resetQueryPaging. The adapter gets a new copy each
     * time, so the adapter's list is never this object.
     */
    private val newDataList: ArrayList<DialogueListBean> by lazy {
        arrayListOf()
    }

    private val mAdapter:CrmDialogueManagerAdapter by lazy {
        CrmDialogueManagerAdapter()
    }

    val showMore: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.show_more)
    }

    val hideMore: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.mipmap.hide_more)
    }

    /**
     * Must equal one entry of mFilterMenu. It is passed to the popup as the current choice and,
     * through getSortNameValue, to the retention screen.
     */
    var selectFilter = "近30天-30"

    private val mFilterMenu:List<String> by lazy {
        arrayListOf("过去7天-7","近30天-30","本周","本月")
    }

    /**
     * Created on first show and reused after that, so the menu and callbacks from that first call
     * stay in use.
     */
    private var popupFilterRepeat: RankSelectTagPopupWindow? = null

    /**
     * Label passed to KeqingHelper.getTime to derive startTime/endTime. InitFilterParams.timeText
     * can replace it.
     */
    var selectedPrivateLetter = "近7天"
    private val privateLetterFilterMenu:List<String> by lazy {
        arrayListOf("近7天","近1个月","近2个月","近3个月","近6个月")
    }

    private var privateLetterFilter: RankSelectTagPopupWindow? = null


    private val mGson: Gson by lazy { Gson() }

    /**
     * Inflated without a parent. resetRefreshContent swaps it into the refresh layout whenever the
     * adapter is empty.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.common_empty_view, null, false)
    }

    /**
     * Series filter, sent unchanged in every list request. In this class it is filled only from
     * the launch params.
     */
    internal val seriesList: ArrayList<String> by lazy {
        arrayListOf()
    }

    /**
     * Page number, starting at 1. resetQueryPaging sets it back to 1, and each load-more either
     * moves it forward or sets it to the failed page.
     */
    private var page:Int=1

    /**
     * -1 means the last list request succeeded. Any other value is the page that failed, so the
     * next load-more asks for that page again instead of skipping ahead.
     */
    private var loadFailPage:Int=-1

    /**
     * RxBus subscription made in initListener and disposed in onDestroy.
     */
    private var rxDispose: Disposable?=null



    companion object{
        const val INIT_FILTER_PARAMS = "InitFilterParams"
        /**
         * The author id goes in the extra "AUTHOR_ID". If entity is null, initData applies no
         * preset filters and only the defaults are used.
         */
        fun launch(context:Context, authorId: String, entity: InitFilterParams?=null){
            val intent = Intent(context,CrmDialogueManagerActivity::class.java)
            intent.putExtra("AUTHOR_ID",authorId)
            intent.putExtra(INIT_FILTER_PARAMS,entity)
            context.startActivity(intent)
        }
    }

    private var dispose: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722,false)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_crm_dialogue_manager)
        // initData paints filter views and starts the first request, so the binding must exist
        // first. Listeners are attached last, so no tap can trigger a reload before the launch
        // filters are applied.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        var kvMap = hashMapOf<String, Any>()
        AftTrackUtil.track("Chat_View",kvMap)
        // Opens the retention screen with the counters' current filter label and time range, so it
        // covers the same period.
        mBinding.retentionLayout.setOnClickListener {
            val data = MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                mAuthorId.orEmpty(),
                selectFilter.getSortNameValue(),
                startStatisticsTime,
                endStatisticsTime
            )
            MsgRetentionAnalysisDatabindActivity.launch(this,data)
        }

        mBinding.toolbar.setOnBackClick {
            finish()
        }

        mBinding.rvDialogue.layoutManager = LinearLayoutManager(this)
        mBinding.rvDialogue.adapter = mAdapter
        mBinding.rvDialogue.addItemDecoration(DialogueItemDecoration())
        // Customises the shared empty view once. resetRefreshContent shows it later when the list
        // is empty.
        emptyView.findViewById<ImageView>(R.id.iv_empty_pic).setImageResource(R.mipmap.icon_chat_empty)
        emptyView.findViewById<TextView>(R.id.tv_tip).text= "暂无数据"


    }


    /**
     * null means no filter. tvNotLeaveInfoClick sets 1 and tvHasLeaveInfoClick sets 2, and the
     * value is sent in each list request.
     */
    private var leaveInfoType: Int?=null

    private fun initData() {
        mAuthorId = intent.getStringExtra("AUTHOR_ID")
        // The loading indicator is shown before the first request and cleared by dismiss() in
        // either callback.
        loading("")
        // The default counter range comes from the 近30天 label, the same text that begins the
        // default selectFilter.
        val statisticsTime = KeqingHelper.getTime("近30天")
        startStatisticsTime = statisticsTime.first
        endStatisticsTime = statisticsTime.second

        // Default list range. Launch params that carry a timeText replace it below.
        val time = KeqingHelper.getTime(selectedPrivateLetter)
        startTime = time.first
        endTime = time.second

        val initFilterParams = intent.getParcelableExtra<InitFilterParams>(INIT_FILTER_PARAMS)
        // Each non-null field of the launch params overrides one filter and, where a toggle
        // exists, paints it as selected. Null fields keep the defaults.
        initFilterParams?.let {
            if ((initFilterParams.timeText)!=null){
                val time = KeqingHelper.getTime(initFilterParams.timeText)
                startTime = time.first
                endTime = time.second
                selectedPrivateLetter = initFilterParams.timeText
                mBinding.selectorPrivateLetter.setSelectedText(selectedPrivateLetter)
            }

            // Any non-null ppReach paints the toggle as on. tvPplkClick also treats any non-null
            // value as on, although it only ever sets 1 itself.
            if ((initFilterParams.ppReach)!=null){
                mBinding.tvPplk.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                mBinding.tvPplk.setTextColor(Color.WHITE)
                ppReach =initFilterParams.ppReach
            }

            if ((initFilterParams.replyType)!=null){
                replyType =initFilterParams.replyType
            }

            if ((initFilterParams.liveSceneId)!=null){
                liveSceneId =initFilterParams.liveSceneId
            }

            if ((initFilterParams.chatSceneId)!=null){
                chatSceneId = initFilterParams.chatSceneId
            }

            if ((initFilterParams.keyWordRuleId)!=null){
                keyWordRuleId =initFilterParams.keyWordRuleId
            }

            // Values other than 1 or 2 are stored and sent, but neither toggle is highlighted.
            if ((initFilterParams.leaveInfoType)!=null){
                leaveInfoType = initFilterParams.leaveInfoType
                if (leaveInfoType!=null&&leaveInfoType==1){
                    selectedNotLeaveInfo()
                }
                if (leaveInfoType!=null&&leaveInfoType==2){
                    selectedHasLeaveInfo()
                }
            }

            // Preset cities go into targetCityList. getDialogueList uses that list ahead of
            // filterCityList when building the address list.
            if ((initFilterParams.addressList)!=null){
                targetCityList.addAll(initFilterParams.addressList)
                updateCityFilterUi(targetCityList)
            }

            if ((initFilterParams.seriesList)!=null){
                seriesList.addAll(initFilterParams.seriesList)
            }

            // Called after all fields are set, so the filter icon reflects the preset live scene,
            // chat scene, keyword rule, reply type and series. Its check does not include ppReach,
            // leave info or cities.
            ivFilterUi()

        }
        // Runs whether or not launch params exist.
        getDialogueList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start, so the counters are
        // fetched again each time.
        getStatistics()
    }


    /**
     * Set by dealData to true when page_num equals total_page. While it is true the load-more
     * listener does nothing, and only the next successful response can change it.
     */
    private var isLoadMoreFinish = false

    /**
     * Set to true when a list request starts and to false in both callbacks. reloadDialogueList
     * and the load-more listener return early while it is set, so two responses never append to
     * newDataList together.
     */
    private val loadDialogueListing: AtomicBoolean = AtomicBoolean(false)

    /**
     * For a first load or a filter change, pull-to-refresh and load-more are turned off until a
     * callback turns them back on. When the refresh layout itself triggers the call, both stay
     * enabled.
     */
    private fun getDialogueList(isFromRefreshLayout:Boolean=false) {
        loadDialogueListing.set(true)
        if (!isFromRefreshLayout){
            //禁止上滑加载
            mBinding.refreshLayout.setEnableLoadMore(false)
            //禁止下拉刷新
            mBinding.refreshLayout.setEnableRefresh(false)
        }else{
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableRefresh(true)
        }

        // Arguments are positional, with a page size of 10. Filter fields that are null are passed
        // as null.
        val chatListRequest = PrivateChatListRequest(
            Global.userBean?.userId,
            null,
            null,
            page,
            10,
            null,
            let {
                // If targetCityList has entries, it is used as is. Otherwise only filterCityList
                // entries starting with "city_" are kept, with that prefix removed. For example,
                // ["city_A", "B"] becomes ["A"]. startsWith makes indexOf return 0, so the
                // substring always starts at index 5.
                val addressList = arrayListOf<String>()
                if (targetCityList.isNotEmpty()){
                    addressList.addAll(targetCityList)
                }else{
                    filterCityList.forEach { item->
                        if (item.startsWith("city_")){
                            addressList.add(item.substring(item.indexOf("city_")+"city_".length))
                        }
                    }
                }
                addressList
            },
            seriesList,
            leaveInfoType,
            null,
            null,
            chatSceneId,
            startTime,
            endTime,
            keyWordRuleId,
            liveSceneId,
            replyType,
            ppReach
        )
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPrivateChatList(chatListRequest)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<CommonPageBean<DialogueListBean>>() {
                // On success the page is appended and loadFailPage is cleared, so the next
                // load-more moves on to the following page.
                override fun onSuccess(response: CommonPageBean<DialogueListBean>) {
                    dismiss()
                    dealData(response)
                    loadFailPage=-1
                    loadDialogueListing.set( false)
                    //打开上滑加载
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    //打开下拉刷新
                    mBinding.refreshLayout.setEnableRefresh(true)
                }
                // On failure the page number is remembered for a retry, and the list already shown
                // stays. The empty view appears only if the adapter has no items.
                override fun onFailure(e: Throwable) {
                    mBinding.loading.gone()
                    loadFailPage=page
                    dismiss()
                    resetRefreshContent()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    loadDialogueListing.set( false)
                    //打开上滑加载
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    //打开下拉刷新
                    mBinding.refreshLayout.setEnableRefresh(true)
                }
            }))
    }

    /**
     * A null response only stops the animations. Otherwise, for example, total_page 3 with
     * page_num 3 sets the no-more-data state and isLoadMoreFinish. A non-null list is appended,
     * and the adapter receives a new copy of the whole accumulated list.
     */
    private fun dealData(data: CommonPageBean<DialogueListBean>?){
        if (data != null) {
            isLoadMoreFinish = let {
                val boolean = data.total_page == data.page_num
                if (boolean) {
                    mBinding.refreshLayout.setNoMoreData(true)
                } else {
                    mBinding.refreshLayout.setNoMoreData(false)
                }
                boolean
            }
            data.list?.let {
                newDataList.addAll(it)

                mAdapter.setNewData(newDataList.toMutableList())

            }
            resetRefreshContent()
        }
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
        mBinding.loading.gone()

    }

    /**
     * Chooses the refresh layout's content by adapter item count. It is called after both success
     * and failure.
     */
    private fun resetRefreshContent(){
        if (mAdapter.itemCount == 0) {
            mBinding.refreshLayout.setRefreshContent(emptyView)
        } else {
            mBinding.refreshLayout.setRefreshContent(mBinding.rvDialogue)
        }
    }

    /**
     * Requests the counters for the statistics range, sending an empty string if no author id was
     * passed.
     */
    private fun getStatistics() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .dialogueStatistics(startStatisticsTime,endStatisticsTime, mAuthorId.orEmpty())
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<DialogueStatisticsBean>>() {
                override fun onSuccess(response: BaseResponse<DialogueStatisticsBean>) {
                    dismiss()
                    response.data?.let {

                        // A null count shows as "0". Otherwise toString is applied to whatever
                        // value the server returned.
                        mBinding.tvDoubtCount.text = (it.doubt_count ?: "0").toString()

                        mBinding.tvIsSend.text = (it.is_send ?: "0").toString()


                    }
                }
                // A failed request resets both counters to "0" instead of keeping earlier values.
                override fun onFailure(e: Throwable) {
                    dismiss()
                    mBinding.tvDoubtCount.text = "0"
                    mBinding.tvIsSend.text = "0"

                }
            }))
    }

    private fun initListener() {
        mBinding.tvFilter.setOnClickListener { showFilterMenu(it) }

        // Sets the unread count to zero locally and redraws the row, marks the chat as read on the
        // server, then opens the conversation. Null ids are passed as empty strings and a null
        // is_fans as false.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val dialogueListBean = adapter.getItem(position) as DialogueListBean
            dialogueListBean.un_read_count = 0
            adapter.notifyItemChanged(position)

            readMessage(dialogueListBean.author_open_id,dialogueListBean.open_id)

            CrmDialogueActivity.launch(
                this@CrmDialogueManagerActivity,
                dialogueListBean.author_open_id.orEmpty(),
                dialogueListBean.author_id.orEmpty(),
                dialogueListBean.open_id.orEmpty(),
                dialogueListBean.id.orEmpty(),
                dialogueListBean.is_fans?:false,
                "私信对话列表"
            )
        }

        // Passes true so the pull gestures stay enabled. If a request is already running,
        // reloadDialogueList returns early.
        mBinding.refreshLayout.setOnRefreshListener {
            reloadDialogueList(true)
        }
        // Ignored after the last page or while a request is running. If page 2 fails, loadFailPage
        // becomes 2 and the next pull asks for page 2 again. Once that succeeds, the next pull
        // asks for page 3.
        mBinding.refreshLayout.setOnLoadMoreListener {
            if (isLoadMoreFinish) return@setOnLoadMoreListener
            if (loadDialogueListing.get()) return@setOnLoadMoreListener
            if(loadFailPage!=-1) page= loadFailPage
            else page++
            getDialogueList(true)
        }

        // A "chat_mqtt_message" event reloads the list from page 1 with the current filters. Other
        // events are ignored, and errors are dropped.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java,{ bean ->
                when(bean.event){
                    "chat_mqtt_message"->{
                        reloadDialogueList()
                    }
                }
            },{})

        mBinding.tvPplk.setOnClickListener(TvPplkSingleClickListener(mBinding.tvPplk,1000L,this))

        mBinding.tvNotLeaveInfo.setOnClickListener(TvNotLeaveInfoSingleClickListener(mBinding.tvNotLeaveInfo,1000L,this))

        mBinding.tvHasLeaveInfo.setOnClickListener(TvHasLeaveInfoSingleClickListener(mBinding.tvHasLeaveInfo,1000L,this))

        mBinding.tvSelectCity.setOnClickListener(TvSelectCitySingleClickListener(mBinding.tvSelectCity,1000L,this))

        mBinding.ivFilter.setOnClickListener(IvFilterSingleClickListener(mBinding.ivFilter,1000L,this))

        // Opens the time-range popup with the current label selected. PrivateLetterSelectCallback
        // receives the choice.
        mBinding.selectorPrivateLetter.setOnSelectedClick {
            showPrivateLetterFilterPopup(
                mBinding.selectorPrivateLetter.getSelectView(),
                selectedPrivateLetter,
                privateLetterFilterMenu,
                PrivateLetterSelectCallback(this)
            )
        }

        mBinding.selectorPrivateLetter.getTitleIcon()
            .setOnClickListener(SelectorTitleIconSingleClickListener(mBinding.selectorPrivateLetter.getTitleIcon(),1000L,this))

    }


    /**
     * Filter fields read by each list request. null means the filter is not applied.
     */
    internal var chatSceneId:String?=null
    internal var keyWordRuleId:String?=null
    var liveSceneId:String?=null
    var replyType:Int?=null
    private var ppReach:Int?=null

    var isSelectProvince = false
    /**
     * Entries with a "city_" prefix are used only while targetCityList is empty.
     */
    var filterCityList = ArrayList<String>()
    var targetCityList = ArrayList<String>()

    /**
     * Only repaints the city toggle: highlighted for a non-empty list, plain otherwise. It does
     * not reload.
     */
    fun updateCityFilterUi(cityList: List<String>){
        if (cityList.isNotEmpty()){
            mBinding.tvSelectCity.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.tvSelectCity.setTextColor(Color.WHITE)
        }else{
            mBinding.tvSelectCity.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            mBinding.tvSelectCity.setTextColor(getColor(R.color.white_a60))
        }
    }

    /**
     * Shows the selected icon if any of the live scene, chat scene, keyword rule, reply type or
     * series filters is set.
     */
    fun ivFilterUi (){
        if (liveSceneId!=null||chatSceneId!=null||keyWordRuleId!=null||replyType!=null||seriesList.isNotEmpty()){
            mBinding.ivFilter.setBackgroundResource(R.mipmap.ic_filter_selected_22_22)
        }else{
            mBinding.ivFilter.setBackgroundResource(R.mipmap.ic_filter_22_22)
        }
    }


    /**
     * Clears the accumulated data but not the adapter. The adapter's contents are replaced on the
     * next successful response with a non-null list.
     */
    private fun resetQueryPaging(){
        page=1
        loadFailPage=-1
        newDataList.clear()
    }

    /**
     * Does nothing while a request is running. The list range is recomputed from its label each
     * time, so a relative range follows the current clock.
     */
    internal fun reloadDialogueList(isFromRefreshLayout: Boolean = false){
        if (loadDialogueListing.get()) return
        val time = KeqingHelper.getTime(selectedPrivateLetter)
        startTime = time.first
        endTime = time.second

        resetQueryPaging()
        getDialogueList(isFromRefreshLayout)
    }


    private fun getLabel(contact: String?,seriesName:  List<String>?): List<String>{
        val seriesList = mutableListOf<String>()
        if (!seriesName.isNullOrEmpty()){
            for (series in seriesName) {
                if (!series.isNullOrBlank()) { // 检查字符串不为 null 或空白
                    seriesList.add(series)
                }
            }
        }

        if (!contact.isNullOrEmpty()){
            seriesList.add(0,"留资")
        }
        return seriesList
    }


    /**
     * 过滤菜单
     */
    internal fun showFilterMenu(view: View) {
        // The arrow switches to hideMore while the popup is open, and the dismiss callback
        // restores showMore.
        mBinding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(null,null,hideMore,null)
        showFilterRepeatPopup(view,selectFilter,mFilterMenu,{selectTag->
            selectFilter = selectTag
            mBinding.tvFilter.text = selectTag.getSortNameValue()
            // A value that matches none of these four keys leaves the counter range unchanged, but
            // the counters are still fetched again.
            when(selectTag.getSortValue()){
                "7"->{
                    val time = TimeHelper.get7Day()
                    startStatisticsTime = time.first
                    endStatisticsTime = time.second
                }
                "30"->{
                    val time = TimeHelper.get30DayTime()
                    startStatisticsTime = time.first
                    endStatisticsTime = time.second
                }
                "本周"->{
                    val time = TimeHelper.getThisWeek()
                    startStatisticsTime = time.first
                    endStatisticsTime = time.second
                }
                "本月"->{
                    val time = TimeHelper.getThisMonth()
                    startStatisticsTime = time.first
                    endStatisticsTime = time.second
                }
            }

            // Only the counters are fetched again. The dialogue list keeps its own time range.
            getStatistics()
        },{
            mBinding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(null,null,showMore,null)
        })
    }

    /**
     * Anchors the popup 3dp below the view, with its width taken from the view's minimumWidth.
     * Later calls pass only the anchor and the current selection to the existing popup.
     */
    fun showFilterRepeatPopup(likeBtn : View,selectRank:String,array:List<String>,selectTagCallBack: (String) -> Unit,dismissListener:(()->Unit)?=null){
        if (popupFilterRepeat ==null) popupFilterRepeat = RankSelectTagPopupWindow(this,selectTagCallBack,array,dismissListener,likeBtn.minimumWidth)
        popupFilterRepeat?.showAsDropDown(likeBtn,0, getDp(3),selectRank)
    }


    private fun showPrivateLetterFilterPopup(targetView : View,selectedItem:String, array:List<String>, selectTagCallBack: (String) -> Unit, dismissListener:(()->Unit)?=null){
        if (privateLetterFilter ==null) privateLetterFilter = RankSelectTagPopupWindow(this,selectTagCallBack,array,dismissListener,targetView.minimumWidth)
        privateLetterFilter?.showAsDropDown(targetView,0, getDp(3),selectedItem)
    }

    /**
     * The request is subscribed through CrmDialogueManagerReadMessageObserver, and nothing here
     * waits for its result.
     */
    private fun readMessage(author_open_id:String?,fans_open_id:String?){
        val readMessageBean = ReadMessageBean(author_open_id,fans_open_id)
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .readMessage(readMessageBean)
            .compose(NetworkApi.instance.applySchedulers(this,CrmDialogueManagerReadMessageObserver()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Disposes the RxBus subscription, then posts "Notify_MessageFragment" with
     * RxMessageNotifyBean(1) for any subscriber to that event.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
        rxDispose?.dispose()
        RxBus.getIntanceBus().post(RxBean("Notify_MessageFragment", RxMessageNotifyBean(1)))
    }

    /**
     * Toggles ppReach between null and 1, repaints the toggle, and reloads from page 1.
     */
    fun tvPplkClick(){
        if (ppReach==null){
            mBinding.tvPplk.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.tvPplk.setTextColor(Color.WHITE)
            ppReach =1
            reloadDialogueList()
        }else{
            mBinding.tvPplk.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            mBinding.tvPplk.setTextColor(getColor(R.color.white_a60))
            ppReach =null
            reloadDialogueList()
        }
    }

    /**
     * Both leave-info toggles are cleared first. If the value is null or 2, this sets 1. If it is
     * already 1, it sets null. So at most one of the two toggles is ever highlighted.
     */
    fun tvNotLeaveInfoClick(){
        unSelectedNotLeaveInfo()
        unSelectedHasLeaveInfo()
        if (leaveInfoType==null||(leaveInfoType!=null&&leaveInfoType==2)){
            selectedNotLeaveInfo()
            leaveInfoType=1
            reloadDialogueList()
        }else{
            unSelectedNotLeaveInfo()
            leaveInfoType=null
            reloadDialogueList()
        }
    }

    private fun selectedNotLeaveInfo(){
        mBinding.tvNotLeaveInfo.setBackgroundResource(R.drawable.shape_3872ff_22dp)
        mBinding.tvNotLeaveInfo.setTextColor(Color.WHITE)
    }

    private fun unSelectedNotLeaveInfo(){
        mBinding.tvNotLeaveInfo.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
        mBinding.tvNotLeaveInfo.setTextColor(getColor(R.color.white_a60))
    }


    private fun selectedHasLeaveInfo(){
        mBinding.tvHasLeaveInfo.setBackgroundResource(R.drawable.shape_3872ff_22dp)
        mBinding.tvHasLeaveInfo.setTextColor(Color.WHITE)
    }

    private fun unSelectedHasLeaveInfo(){
        mBinding.tvHasLeaveInfo.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
        mBinding.tvHasLeaveInfo.setTextColor(getColor(R.color.white_a60))
    }

    /**
     * Mirror of tvNotLeaveInfoClick. From null or 1 it selects 2, and from 2 it clears the filter.
     */
    fun tvHasLeaveInfoClick(){
        unSelectedNotLeaveInfo()
        unSelectedHasLeaveInfo()
        if (leaveInfoType==null||(leaveInfoType!=null&&leaveInfoType==1)){
            selectedHasLeaveInfo()
            leaveInfoType=2
            reloadDialogueList()
        }else{
            unSelectedHasLeaveInfo()
            leaveInfoType=null
            reloadDialogueList()
        }
    }



    /**
     * Every field is nullable with a null default, and each non-null one overrides a single filter
     * in initData. It is carried as a parcelable extra under INIT_FILTER_PARAMS.
     */
    @Parcelize
    data class InitFilterParams(
        val addressList: List<String>?=null,
        val seriesList: List<String>?=null,
        val leaveInfoType: Int?=null,
        val chatSceneId:String?=null,
        val timeText:String?=null,
        val keyWordRuleId: String?=null,
        val liveSceneId: String?=null,
        val replyType: Int?=null,
        val ppReach:Int?=null
    ):Parcelable
}
