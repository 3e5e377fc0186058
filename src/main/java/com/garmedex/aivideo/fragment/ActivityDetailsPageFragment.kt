/*
 * Shows one contest's page. The page has a banner that opens the participation screen, a rules
 * screen, a paged ranking list of all entries and a separate list of the user's own entries, both
 * filtered by a ranking type and a publish-date range. A full load first fetches the contest info,
 * which sets the allowed ranking types, the contest dates and the introduction, and only on
 * success updates the sort label and starts both ranking requests; a load-more fetches just the
 * next page of the full list. The ranking type lives in selectRank and the date range in
 * requestStartTime and requestEndTime, and every request reads them at call time. Changing either
 * through the two dropdowns or the wheel date picker disables both buttons, scrolls to the top and
 * triggers the refresh layout; the buttons are enabled again when a ranking request ends or the
 * picker closes.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityDescriptionActivity
import com.garmedex.aivideo.activity.AiTemplateActivity
import com.garmedex.aivideo.adapter.ActivityRankingAdapter
import com.garmedex.aivideo.bean.ActivityInfoBean
import com.garmedex.aivideo.bean.ActivityRankingBean
import com.garmedex.aivideo.databinding.ActivityDetailsPageLayoutNewFragmentBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.getSortValue
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.errorhandler.ExceptionHandler
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.SizeUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Paging state such as loadStatus, current and size, plus doWithListData and
 * setRefreshViewAndRecyclerView, are inherited from RankBaseFragment.
 */
class ActivityDetailsPageFragment :
    RankBaseFragment<ActivityDetailsPageLayoutNewFragmentBinding, ActivityRankingBean>(R.layout.activity_details_page_layout_new_fragment) {

    /**
     * Both contest bounds are copied from begin_time and end_time of the info response and used
     * unchanged as the request range when "活动期间" is picked; they are null until info loads.
     */
    var activityStratTime: String? = null//活动开始时间
    var activityEndTime: String? = null//活动结束时间
    /**
     * Filled from the info response and handed to the rules screen, so that screen gets an empty
     * string if opened before info arrives.
     */
    var introduction: String = ""
    /**
     * Taken from the arguments; the info response reloads the banner when this is blank or differs
     * from banner_activity_url, but does not write the new URL back here.
     */
    var activityImg: String? = null
    /**
     * Overwritten with banner_module_url, or an empty string, once info loads, and forwarded as
     * ACTIVITY_BG to the participation screen.
     */
    var moduleImg: String? = null
    private var activityId: String? = null

    private var datePopup : RankSelectTagPopupWindow? = null
    /**
     * These picker widgets are set by initCustomTimePicker from the inflated picker layout and
     * stay null until the custom picker is first opened.
     */
    private var startDate : TextView? = null
    private var yearSelect : WheelView? = null
    private var monthSelect : WheelView? = null
    private  var dayAdapter : ArrayWheelAdapter? = null
    private var daySelect : WheelView? = null
    private var endDate : TextView? = null

    private var tipDialog: CommonDialog? = null
    private var dialog: CommonDialog? = null
    private var mActivityRankingAdapter: ActivityRankingAdapter? = null
    private var mMyActivityRankingAdapter: ActivityRankingAdapter? = null
    /**
     * Backing list given to mMyActivityRankingAdapter at construction; getMyRankList clears and
     * refills it in place and then notifies the adapter, so the adapter must keep this same
     * instance.
     */
    private val myRankList = mutableListOf<ActivityRankingBean>()
    private var activityName: String? = null

    /**
     * Source code read from the arguments (0 if missing), sent with the tracking event and
     * forwarded to the participation screen.
     */
    private var mFrom: Int = 0
    //************today yesterday parameter
    private var today :String? = null
    /**
     * Both hold "yyyy.MM.dd" strings, set once by getDayData when the view is initialised; callers
     * swap the dots for dashes before building a request range.
     */
    private var yesterday :String? = null


    /**
     * Current ranking tag, always one of the strings getActivityInfo can put into needShowArray.
     * Requests send getSortValue().toInt() of it and labels show getSortNameValue(). getSort
     * replaces it with needShowArray[0] when the contest does not allow it.
     */
    var selectRank = "播放-4"
    /**
     * Range sent with both ranking requests, in the form "yyyy-MM-dd HH:mm:ss" as built by the
     * callers of sureDate; getDayData defaults it to all of today.
     */
    private var requestStartTime :String? = null
    private var requestEndTime :String? = null

    /**
     * Allowed ranking tags, rebuilt on every info response in a fixed order (play, like, comment,
     * forward, combined); the rank dropdown is created from this list.
     */
    val needShowArray = mutableListOf<String>()
    /**
     * Copied from is_allow_upload and forwarded to the participation screen; false until info
     * loads.
     */
    var mAllowUpload: Boolean? = false



    companion object {
        /**
         * The bundle keys written here must match the ones initView reads; from is stored as an
         * Int under "FROM".
         */
        fun newInstance(activityImg: String?, moduleImg: String?, activityId: String?, activityName: String?, from : Int): ActivityDetailsPageFragment {
            val activityDetailsPageFragment = ActivityDetailsPageFragment()
            val bundle = Bundle()
            bundle.putString("activityImg", activityImg)
            bundle.putString("moduleImg", moduleImg)
            bundle.putString("activityId", activityId)
            bundle.putString("NAME", activityName)
            bundle.putInt("FROM",from)
            activityDetailsPageFragment.arguments = bundle
            return activityDetailsPageFragment
        }
    }

    override fun initView(rootView: View) {
        // Runs first so today, yesterday, the wheel lists and the default today-only range exist
        // before any click or load.
        getDayData()
        activityImg = arguments?.getString("activityImg")
        moduleImg = arguments?.getString("moduleImg")
        activityId = arguments?.getString("activityId")
        activityName = arguments?.getString("NAME")
        mFrom = arguments?.getInt("FROM",0) ?: 0
        // An empty string is passed when no banner URL was given, which leaves it to GlideUtils
        // and its error image.
        loadBg(activityImg ?: "")
        // Logs a view event with the contest id and name (empty if missing) and the source
        // converted from mFrom.
        AftTrackUtil.track("Contest_View", hashMapOf<String, Any>("contestID" to (activityId ?: ""),"contestName" to (activityName ?: ""),"source" to AftTrackUtil.convertFrom(mFrom)))
        // The main list starts with an empty list; each row's play action opens the web video
        // player with the item's uri.
        mActivityRankingAdapter = ActivityRankingAdapter(R.layout.activity_ranking_item_layout, ArrayList()).apply {
            setStartActivityListener {
                startActivity(Intent(requireActivity(),WebPlayVideoActivity::class.java).apply {
                    putExtra("uri",it)
                })
            }
        }
        // Hands the refresh layout, list, adapter and loading view to the inherited refresh and
        // paging setup.
        setRefreshViewAndRecyclerView(mBinding?.refreshLayout,mBinding?.activityList,mActivityRankingAdapter,mBinding?.loading)
        mBinding?.apply {
            // A scroll value of exactly 0f shows imgLess; any other value shows imgMore.
            showOneMoreBtn.setOnScrollListener {
                if(it == 0f) {
                    mBinding?.imgLess?.visibility = View.VISIBLE
                    mBinding?.imgMore?.visibility = View.GONE
                } else {
                    mBinding?.imgLess?.visibility = View.GONE
                    mBinding?.imgMore?.visibility = View.VISIBLE
                }
            }
            // Scrolling of the own-entries list starts off; getMyRankList turns it on only when
            // more than one entry comes back.
            myActivityList.run {
                scrollEnable = (false)
                layoutManager = LinearLayoutManager(requireActivity().applicationContext)
                mMyActivityRankingAdapter = ActivityRankingAdapter(R.layout.activity_ranking_item_layout,myRankList,false).apply {
                    setStartActivityListener {
                        startActivity(Intent(requireActivity(),WebPlayVideoActivity::class.java).apply {
                            putExtra("uri",it)
                        })
                    }
                }
                adapter = mMyActivityRankingAdapter
            }
            likeBtn.setOnClickListener {
                // The chosen tag is sent to selectRankCallback, which refreshes with the current
                // date label kept.
                showPopup(it,::selectRankCallback)
            }

            //日期按钮
            dateBtn.setOnClickListener {
                showDatePopup(it, ::selectDateCallback)
            }

            //大赛信息滑动
            CustomNestedScrollView.scrollListener { scroll, scrollOldt, lessHeight ->
                if (lessHeight - scroll <= 0) {
                    // Once the scroll offset reaches lessHeight, the list header text is swapped
                    // for the title text; scrolling back above it swaps them back.
                    mBinding?.activityListTxt?.visibility = View.GONE
                    mBinding?.titleTxt?.visibility = View.VISIBLE
                } else {
                    mBinding?.activityListTxt?.visibility = View.VISIBLE
                    mBinding?.titleTxt?.visibility = View.GONE
                }
            }

            // Tapping the banner opens the participation screen with the current contest data.
            imageBg.setOnClickListener {
                toParticipatePage()
            }
                //大赛须知
            activityRules.setOnClickListener {
                // Sends whatever introduction holds at tap time.
                startActivity(Intent(requireActivity(),ActivityDescriptionActivity::class.java).apply {
                    putExtra("introduction",introduction)
                })
            }
            
        }
    }

    /**
     * Maps the four date options to a request range. "今天发布" with today "yyyy.MM.dd" becomes
     * "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59", and the label becomes the option text. "自定义"
     * only opens the picker; the range changes when the picker is confirmed.
     */
    private fun selectDateCallback(date: String) {
        when(date) {
            "今天发布" -> {
                // If today were null, nothing would change and no refresh would start.
                today?.also {
                    val day = it.replace(".","-")
                    sureDate("$day 00:00:00","$day 23:59:59")
                    prepareRefreshData(date)
                }

            }
            "昨天发布" -> {
                yesterday?.also {
                    val day = it.replace(".","-")
                    sureDate("$day 00:00:00","$day 23:59:59")
                    prepareRefreshData(date)
                }
            }
            "活动期间" -> {
                // Uses the server strings unchanged, so the range is null at both ends before info
                // loads.
                sureDate(activityStratTime,activityEndTime)
                prepareRefreshData(date)
            }
            "自定义" -> {
                // Disables both buttons without refreshing; the picker's dismiss listener enables
                // them again whether the user confirms or cancels.
                refreshPrepare()
                startDate?.text = today
                endDate?.text = today
                initCustomTimePicker()
            }
        }
    }

    /**
     * Passes the current date label back in so prepareRefreshData keeps it while only the ranking
     * type changes.
     */
    private fun selectRankCallback(rank: String) {
        selectRank = rank
        prepareRefreshData(mBinding?.dateBtn?.text?.toString() ?: "")
    }

    /**
     * Disables both buttons so no second selection starts during the refresh, scrolls to the top,
     * sets the date label and triggers the refresh layout.
     */
    fun prepareRefreshData(showText: String) {
        mBinding?.dateBtn?.isEnabled = false
        mBinding?.likeBtn?.isEnabled = false
        toTop()
        mBinding?.dateBtn?.text = showText
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * Both the ranking list and the outer nested scroll view are reset, since either can hold the
     * scroll offset.
     */
    fun toTop() {
        mBinding?.activityList?.scrollToPosition(0)
        mBinding?.CustomNestedScrollView?.scrollTo(0, 0)
    }

    private var popup: RankSelectTagPopupWindow? = null
    /**
     * The popup is built once; its callback, tag list and width come from this first call, and
     * later calls only show it again.
     */
    fun showPopup(likeBtn: View, selectTagCallBack: (tag: String) -> Unit) {
        if (popup == null) {
            val rankArray = needShowArray
            popup = RankSelectTagPopupWindow(requireActivity(), selectTagCallBack, rankArray, null, likeBtn.minimumWidth)
        }
        // Shown 3dp below the anchor with the current selectRank passed in.
        popup?.showAsDropDown(likeBtn, 0, UiUtils.dp2px(3f).toInt(),selectRank)
    }

    fun showDatePopup(likeBtn: View, selectTagCallBack: (tag: String) -> Unit) {
        if(datePopup == null) {
            datePopup = RankSelectTagPopupWindow(requireActivity(), selectTagCallBack,
                mutableListOf("今天发布", "昨天发布", "活动期间", "自定义"), null, likeBtn.minimumWidth)
        }
        // The current date label is passed in the same way selectRank is for the rank dropdown.
        datePopup?.showAsDropDown(likeBtn, 0, UiUtils.dp2px(3f).toInt(),mBinding?.dateBtn?.text?.toString() ?: "")
    }


    /**
     * Holds the subscription of the contest-info chain started in loadData, so onDestroy can
     * dispose it.
     */
    private var dispose: Disposable? = null
    fun getDispose() = dispose

    fun setDispose(dispose: Disposable?) {
        this.dispose = dispose
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
    }

    //加载数据
    override fun loadData() {
        // A full refresh (any loadStatus other than "LOAD_MORE") reloads contest info first, then
        // the sort label and both ranking lists; a load-more only fetches the next page of the
        // full list with the existing filters.
        if (loadStatus != "LOAD_MORE") {
            dispose = getActivityInfo().subscribe( { success ->
                if (!success) {
                    // False means the info data was missing or the contest allows no ranking type;
                    // the load is marked failed and the buttons are enabled again.
                    loadFailed()
                    mBinding?.likeBtn?.isEnabled = true
                    mBinding?.dateBtn?.isEnabled = true
                    ToastUtils.showShort("获取大赛信息失败，请重试")
                } else {
                    // getSort runs first so selectRank is an allowed tag before both requests read
                    // it.
                    getSort()
                    getMyRankList()
                    getAllRankList()
                }
            }, {
                // Reached for request errors other than the deleted-source case, with the message
                // that getActivityInfo wraps.
                loadFailed()
                mBinding?.likeBtn?.isEnabled = true
                mBinding?.dateBtn?.isEnabled = true
                ToastUtils.showShort(it.localizedMessage ?: "获取大赛信息失败，请重试")
            })
        } else {
            getAllRankList()
        }
    }

    /**
     * Fetches one page of the full ranking using the inherited current and size, the selected type
     * and the stored date range.
     */
    private fun getAllRankList() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getActivityRanking(
                activityId,
                current,
                size,
                selectRank.getSortValue().toInt(),requestStartTime,requestEndTime
            ).compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<ActivityRankingBean>>() {
                override fun onSuccess(response: CommonPageBean<ActivityRankingBean>) {
                    // Both adapters get the tag the request was sent with.
                    mActivityRankingAdapter?.rank = (selectRank)
                    mMyActivityRankingAdapter?.rank = (selectRank)
                    // The update time shown is the mtime of the first item; an empty or null page
                    // hides the label.
                    if (!response.list.isNullOrEmpty()) {
                        mBinding?.refreshTime?.visibility = View.VISIBLE
                        mBinding?.refreshTime?.apply {
                            val mtime =  response.list?.get(0)?.mtime
                            text = "更新于：${mtime}"
                        }
                    } else{
                        mBinding?.refreshTime?.visibility = View.GONE
                    }
                    // Hands the page, total and page number to the inherited list handling with
                    // two callbacks that both return false, the first also hiding the update-time
                    // label.
                    doWithListData(response.list?.toMutableList(), response.total,response.page_num, { _, _ ->
                        mBinding?.refreshTime?.visibility = View.GONE
                        false
                    },{ _, _ ->
                        false
                        })
                    // Re-enables the buttons disabled by prepareRefreshData or refreshPrepare.
                    mBinding?.likeBtn?.isEnabled = true
                    mBinding?.dateBtn?.isEnabled = true
                }

                override fun onFailure(e: Throwable) {
                    loadFailed()
                    mBinding?.likeBtn?.isEnabled = true
                    mBinding?.dateBtn?.isEnabled = true
                    ToastUtils.showShort(e.localizedMessage ?: "获取大赛排行信息失败，请重试")
                }
            })
    }

    /**
     * Disables both buttons while a refresh is being prepared; the ranking request callbacks or
     * the picker dismissal enable them again.
     */
    override fun refreshPrepare() {
        mBinding?.likeBtn?.isEnabled = false
        mBinding?.dateBtn?.isEnabled = false
    }

    /**
     * Keeps selectRank allowed. For example, if needShowArray is only the like and comment tags
     * and selectRank is still the play default, it becomes the like tag; its name goes on the
     * button and, with "量" appended, on the count header. With no allowed types both labels show
     * dashes.
     */
    private fun getSort() {
        when {
            needShowArray.size > 0 -> {
                if (!needShowArray.contains(selectRank)) {
                    selectRank = needShowArray[0]
                }
                val rankName = selectRank.getSortNameValue()
                mBinding?.likeBtn?.text = rankName
                mBinding?.statusNumTxt?.text = rankName.plus("量")
                mActivityRankingAdapter?.rank = (selectRank)
                mMyActivityRankingAdapter?.rank = (selectRank)
            }
            else -> {
                mBinding?.likeBtn?.text = "--"
                mBinding?.statusNumTxt?.text = "--量"
            }
        }
    }


    /**
     * Fetches the user's own entries for the same type and date range; the result changes the
     * own-entries panel, not the button state.
     */
    private fun getMyRankList() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getMyActivityRanking(
                activityId,
                selectRank.getSortValue().toInt(),requestStartTime,requestEndTime
            ).compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<ActivityRankingBean>>>() {
                override fun onSuccess(response: BaseResponse<List<ActivityRankingBean>>) {
                    // Null data changes nothing, so the previous entries stay shown.
                    response.data?.let {
                        // No entries: the panel is hidden and the main list loses its bottom
                        // padding.
                        if(it.isEmpty()) {
                            mBinding?.showOneMoreBtn?.visibility = View.GONE
                            mBinding?.activityList?.setPadding(0.dp,0.dp,0.dp,0.dp)
                        } else  if(it.size == 1) {
                            // One entry: an expanded panel is collapsed, shown with 86dp of bottom
                            // padding added to the main list, scrolling is disabled and imgMore is
                            // dimmed to alpha 14 of 255.
                            if(mBinding?.showOneMoreBtn?.isShowAll == true) {
                                mBinding?.showOneMoreBtn?.hideLayout()
                            }
                            mBinding?.showOneMoreBtn?.visibility = View.VISIBLE
                            mBinding?.activityList?.setPadding(0.dp,0.dp,0.dp,86.dp)
                            mBinding?.myActivityList?.scrollEnable = (false)
                            mBinding?.imgLess?.visibility = View.GONE
                            mBinding?.imgMore?.visibility = View.VISIBLE
                            mBinding?.imgMore?.imageAlpha = 14
                        } else {
                            // Several entries: same as one entry, but the own list can scroll and
                            // imgMore is fully opaque.
                            if(mBinding?.showOneMoreBtn?.isShowAll == true) {
                                mBinding?.showOneMoreBtn?.hideLayout()
                            }
                            mBinding?.myActivityList?.scrollEnable = (true)
                            mBinding?.showOneMoreBtn?.visibility = View.VISIBLE
                            mBinding?.activityList?.setPadding(0.dp,0.dp,0.dp,86.dp)
                            mBinding?.imgLess?.visibility = View.GONE
                            mBinding?.imgMore?.visibility = View.VISIBLE
                            mBinding?.imgMore?.imageAlpha = 255
                        }
                        // Replaced in place because the adapter holds this list.
                        myRankList.clear()
                        myRankList.addAll(it)
                        mBinding?.myActivityList?.adapter?.notifyDataSetChanged()
                    }
                }

                // Only a toast is shown; the old entries stay and the buttons are left to the full
                // ranking request.
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取我的大赛排行信息失败，请重试")
                }
            })
    }

    /**
     * Wraps the info request in a cold Observable that starts the request when loadData subscribes
     * and emits one Boolean: true when data came back and at least one ranking type is allowed,
     * false otherwise.
     */
    private fun getActivityInfo(): Observable<Boolean> {
        return Observable.create<Boolean> { observable ->
            NetworkApi.getRetrofit(ApiService::class.java)
                .getActivityInfo(activityId)
                .compose(
                    NetworkApi.instance.applySchedulers(this)
                )
                .subscribe(object : BaseObserver<BaseResponse<ActivityInfoBean>>() {
                    override fun onSuccess(response: BaseResponse<ActivityInfoBean>) {
                        response.data?.run {
                            activityStratTime = begin_time
                            activityEndTime = end_time
                            mAllowUpload = is_allow_upload
                            // The banner is reloaded only when the URL from the arguments is blank
                            // or differs from the server's.
                            if (activityImg.isNullOrBlank() || activityImg != banner_activity_url) {
                                loadBg(banner_activity_url ?: "")
                            }
                            moduleImg = banner_module_url ?: ""
                            this@ActivityDetailsPageFragment.introduction = introduction ?: ""
                            //可选的排行类型
                            needShowArray.clear()
                            // The order of these checks sets needShowArray[0], which getSort falls
                            // back to.
                            if (is_play == true) {
                                needShowArray.add("播放-4")
                            }
                            if (is_digg == true) {
                                needShowArray.add("点赞-1")
                            }
                            if (is_comment == true) {
                                needShowArray.add("评论-2")
                            }
                            if (is_forward == true) {
                                needShowArray.add("转发-3")
                            }
                            if (is_trible_click == true) {
                                needShowArray.add("赞评转-5")
                            }
                            // True only when the contest allows at least one ranking type.
                            if (needShowArray.size != 0) {
                                observable.onNext(true)
                                observable.onComplete()
                            } else {
                                observable.onNext(false)
                                observable.onComplete()
                            }
                        } ?: run {
                            observable.onNext(false)
                            observable.onComplete()
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        // When the error message equals the deleted-source code, a blocking dialog
                        // is shown and the stream completes with no value, so neither loadData
                        // callback runs and the buttons stay as they were.
                        if (e.message == ExceptionHandler.SOURCE_ALREADY_DELETE.toString()) {
                            showTipDialog()
                            observable.onComplete()
                        } else {
                            // Any other error is passed on with its localized message, or a
                            // fallback text when that is null.
                            observable.onError(Throwable(e.localizedMessage ?: "获取大赛信息失败，请重试"))
                        }
                    }
                })
        }
    }

    /**
     * The dialog is built once and shown again on later calls. Outside touches do not dismiss it,
     * the cancel text is empty and the confirm button finishes the host activity.
     */
    fun showTipDialog() {
        if(tipDialog != null) {
            tipDialog?.show()
            return
        }
        tipDialog = CommonDialog.Builder(requireActivity()).apply {
            dialogContext = ("正在维护中")
            touOutSize = (false)
            cancelBtnText = ("")
            sureBtnText = ("我知道了")
            sureBtnClickListener = {
                requireActivity().finish()
            }
        }.build()
        tipDialog?.show()
    }

    /**
     * Sets up the introduction WebView with JavaScript and DOM storage on, file access off and
     * zoom off, then loads the introduction wrapped by setWebVIewImage.
     */
    private fun initWebView(introduction: String) {
        val settings = mBinding?.activityIntroductionTxt!!.settings
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            allowFileAccess = false
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        mBinding?.activityIntroductionTxt?.webViewClient = object : WebViewClient() {}
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        mBinding?.activityIntroductionTxt?.setOnLongClickListener {
            true
        }
        mBinding?.activityIntroductionTxt?.setBackgroundColor(0x00000000)
        mBinding?.activityIntroductionTxt?.webChromeClient = WebChromeClient()
        // Loaded as an HTML string with a null base URL, so relative links in the content have no
        // base to resolve against.
        mBinding?.activityIntroductionTxt?.loadDataWithBaseURL(
            null,
            setWebVIewImage(introduction),
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Wraps HTML content in a page whose styles force every element's font size and a white text
     * colour at 60% opacity, limit images and tables to the page width, and remove margins.
     */
    fun setWebVIewImage(content: String): String {
        val head = "<head>" + "     <style>\n" +
                "        * {\n" +
                "            font-size: ${SizeUtils.sp2px(12f)}!important;\n" +
                "            color:#fff !important;\n" +
                "            color:rgba(255,255,255,0.6)!important;" +
                "        }\n" +
                "        img {\n" +
                "            max-width: 100% !important;\n" +
                "            width: auto !important;\n" +
                "            height: auto !important;\n" +
                "        }\n" +
                "    </style>" +
                "<style>table{max-width: 100%;  width:auto; height:auto;}*{margin:0px;}</style></head>"

        return "<html>$head<body>$content</body></html>"
    }



    /**
     * Loads the banner at screen width into imageBg, with a placeholder image on error.
     */
    fun loadBg(activityImg: String) {
        GlideUtils.loadImage(activityImg, mBinding?.imageBg,errorImg = R.mipmap.placeholder_cover_4v3,width = UiUtils.getScreenWidth())
    }

    /**
     * Opens the participation screen with the contest id, module image, upload flag, name and
     * source.
     */
    private fun toParticipatePage() {
        val intent = Intent(requireActivity(), AiTemplateActivity::class.java)
        intent.putExtra("ACTIVITY_ID", activityId)
        intent.putExtra("ACTIVITY_BG", moduleImg)
        // The cast picks the Serializable overload of putExtra so a nullable Boolean can be
        // passed.
        intent.putExtra("is_allow_upload", mAllowUpload as Serializable?)
        intent.putExtra("NAME", activityName)
        intent.putExtra("FROM",mFrom)
        startActivity(intent)
    }



    /**
     * Accessors that let other code read and replace the today and yesterday strings.
     */
    fun getToday() = today

    fun setToday(today: String?) {
        this.today = today
    }

    fun getYesterday() = yesterday

    fun setYesterday(yesterday: String?) {
        this.yesterday = yesterday
    }

    /**
     * Resets the year and month lists and computes today and yesterday from the device clock in
     * "yyyy.MM.dd".
     */
    private fun getDayData() {
        yearOptionsItems.clear()
        monthOptionsItems.clear()
        val nowCalender = Calendar.getInstance()
        val currentYear: Int = nowCalender.get(Calendar.YEAR)
        today = SimpleDateFormat("yyyy.MM.dd").format(nowCalender.getTime())
        // Subtracting one day through Calendar also handles month and year boundaries.
        nowCalender.add(Calendar.DATE, -1)
        yesterday = SimpleDateFormat("yyyy.MM.dd").format(nowCalender.getTime())
        val date = today?.toString()?.replace(".","-")
        // Makes all of today the default range before any filter is chosen.
        sureDate("$date 00:00:00","$date 23:59:59")
        Log.e("xx","today="+today)
        Log.e("xx","yesterday="+yesterday)
        var i = 0
        // Adds five years, newest first: the current year down to four years earlier.
        do {
            yearOptionsItems.add((currentYear - i).toString())
        } while (++i <= 4)
        i = 1
        // Adds months as two-digit strings "01" to "12", so they match the month part of
        // "yyyy.MM.dd" in selectView.
        do {
            if (i < 10) {
                monthOptionsItems.add("0$i")
            } else {
                monthOptionsItems.add(i.toString())
            }
        } while (++i <= 12)
    }

    /**
     * Only stores the range; nothing is requested until a refresh runs.
     */
    fun sureDate(startSelectDate:String?,endSelectDate:String?) {
        requestStartTime = startSelectDate
        requestEndTime = endSelectDate
    }

    /**
     * Accessors that expose the wheel lists, day adapter and picker widgets to other code.
     */
    fun getYearOptionsItems() = yearOptionsItems
    fun getMonthOptionsItems() = monthOptionsItems
    fun getDayOptionsItems() = dayOptionsItems
    fun getDayAdapter() = dayAdapter
    fun setDayAdapter(dayAdapter: ArrayWheelAdapter?) {
        this.dayAdapter = dayAdapter
    }
    fun getDaySelect() = daySelect
    fun setDaySelect(daySelect: WheelView?) {
        this.daySelect = daySelect
    }
    fun getYearSelect() = yearSelect
    fun setYearSelect(yearSelect: WheelView?) {
        this.yearSelect = yearSelect
    }
    fun getMonthSelect() = monthSelect
    fun setMonthSelect(monthSelect: WheelView?) {
        this.monthSelect = monthSelect
    }

    fun getStartDate() = startDate

    fun setStartDate(startDate: TextView?) {
        this.startDate = startDate
    }

    fun getEndDate() = endDate

    fun setEndDate(endDate: TextView?) {
        this.endDate = endDate
    }

    /**
     * Declared after the methods but initialised during construction, so the lists exist before
     * initView calls getDayData.
     */
    private val yearOptionsItems = mutableListOf<String>()
    private val monthOptionsItems = mutableListOf<String>()
    private val dayOptionsItems = mutableListOf<String>()
    private var pvCustomTime: PopupWindow? = null
    /**
     * Indexes into the year, month and day lists for the wheels' current positions.
     */
    private var selectYearPosition = 0
    private var selectMonthPosition = 0
    private var selectDayPosition = 0

    /**
     * Builds the custom date popup once and shows it at the bottom of viewGroup. Later calls only
     * show it again; wheel positions and the selected start or end group stay as last left, while
     * the caller has already reset both texts to today.
     */
    fun initCustomTimePicker() {

        if(pvCustomTime != null) {
            pvCustomTime?.showAtLocation(mBinding?.viewGroup, Gravity.BOTTOM,0,0)
            return
        }
        pvCustomTime = PopupWindow()
        val view = layoutInflater.inflate(R.layout.activity_date_pickerview_layout, null)
        yearSelect = view.findViewById<WheelView>(R.id.year_select)
        monthSelect = view.findViewById<WheelView>(R.id.month_select)
        daySelect = view.findViewById<WheelView>(R.id.day_select)
        startDate = view.findViewById<TextView>(R.id.start_date)
        endDate = view.findViewById<TextView>(R.id.end_date)
        val startDateG = view.findViewById<View>(R.id.start_date_group)
        val endDateG = view.findViewById<View>(R.id.end_date_group)
        // Selecting a group moves the wheels to that group's current date, so later wheel changes
        // write into that field.
        startDateG.setOnClickListener {
            it.isSelected = true
            endDateG.isSelected = false
            chooseSelectDate(startDate?.text.toString())
        }
        endDateG.setOnClickListener {
            startDateG.isSelected = false
            it.isSelected = true
            chooseSelectDate(endDate?.text.toString())
        }
        // The start group is selected first.
        startDateG.isSelected = true
        endDateG.isSelected = false
        // Checks that both dates are present and the end is not before the start, then stores a
        // full-day range, closes the popup and refreshes.
        view.findViewById<LinearLayout>(R.id.sure).setOnClickListener {
            val startSelectDate =  startDate?.text
            val endSelectDate =  endDate?.text
            if (startSelectDate.isNullOrEmpty()) {
                ToastUtils.showShort("请选择开始时间")
            } else if(endSelectDate.isNullOrEmpty()) {
                ToastUtils.showShort("请选择结束时间")
            }else if(!trueTime(startSelectDate.toString(),endSelectDate.toString())){
                ToastUtils.showShort("结束时间不能早于开始时间")
            } else {
                // Builds "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd 23:59:59" for the
                // end.
                sureDate("${startSelectDate.toString().replace(".","-")} 00:00:00","${endSelectDate?.toString()?.replace(".","-")} 23:59:59" )
                // Dropping the first five characters turns "yyyy.MM.dd" into "MM.dd", so the label
                // reads "MM.dd-MM.dd".
                val showText = "${startSelectDate.replaceRange(0,5,"")}-${endSelectDate.replaceRange(0,5,"")}"
                Log.e("xx","showText=="+showText)
                pvCustomTime?.dismiss()
                prepareRefreshData(showText)
            }
        }
        // Cancel only dismisses; the dismiss listener still enables the buttons again.
        view.findViewById<LinearLayout>(R.id.cancel).setOnClickListener {
            pvCustomTime?.dismiss()
        }
        pvCustomTime?.apply {
            setContentView(view)
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable and outside-touchable with a transparent background, so a tap outside
            // closes the popup.
            this.isFocusable = true
            this.isOutsideTouchable = true
            this.setBackgroundDrawable(ColorDrawable(0x00000000))
            this.animationStyle = 0
            // Runs on every dismissal, confirmed or cancelled, undoing the disable done in
            // selectDateCallback.
            this.setOnDismissListener {
                mBinding?.likeBtn?.isEnabled = true
                mBinding?.dateBtn?.isEnabled = true
            }
            yearSelect?.setCyclic(false)
            // -1 as an ARGB int is opaque white.
            yearSelect?.setTextColorCenter(-1)
            yearSelect?.setTextSize(16f)
            monthSelect?.setCyclic(false)
            monthSelect?.setTextColorCenter(-1)
            monthSelect?.setTextSize(16f)
            daySelect?.setCyclic(false)
            daySelect?.setTextColorCenter(-1)
            daySelect?.setTextSize(16f)
            yearSelect?.adapter = ArrayWheelAdapter(yearOptionsItems)
            // A year or month change rebuilds the day list, which resets the day to the first
            // entry, and then writes the new date into the selected field.
            yearSelect?.setOnItemSelectedListener { i ->
                selectYearPosition = i
                prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])
                setSelectDate(startDateG)
            }
            monthSelect?.adapter = ArrayWheelAdapter(monthOptionsItems)
            monthSelect?.setOnItemSelectedListener { i ->
                selectMonthPosition = i
                prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])
                setSelectDate(startDateG)
            }
            // Starts empty; prepareDayList fills it and sets it on the day wheel.
            dayAdapter= ArrayWheelAdapter()
            // A day change writes the date to the selected field without rebuilding any list.
            daySelect?.setOnItemSelectedListener { i ->
                selectDayPosition = i
                Log.e("xx", "select  year==" + yearOptionsItems[selectYearPosition])
                Log.e("xx", "select  month==" + monthOptionsItems[selectMonthPosition])
                Log.e("xx", "select  day==" + dayOptionsItems[selectDayPosition])
                setSelectDate(startDateG)
            }

        }
        // The day list is built before chooseSelectDate so today's day can be found in it.
        prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])
        chooseSelectDate(today.toString())
        startDate?.text = today
        endDate?.text = today

        pvCustomTime?.showAtLocation(mBinding?.viewGroup,Gravity.BOTTOM,0,0)
    }

    /**
     * Returns false only when the end is before the start, comparing year first, then month when
     * the years match, then day when both match. With the same year and month, an end day of 09
     * and a start day of 10 give false. Input with fewer than three dot-separated parts counts as
     * valid.
     */
    private fun trueTime(startSelectDate:String?,endSelectDate:String?):Boolean {
        var startSelectDateList : List<String>?=null
        var endSelectDateList : List<String>?=null
        if(startSelectDate != null) {
            startSelectDateList = startSelectDate.split(".")
        }
        if(endSelectDate != null) {
            endSelectDateList = endSelectDate.split(".")
        }
        if(startSelectDateList!!.size > 2 && endSelectDateList!!.size > 2) {
            val startSelectYear = startSelectDateList[0]
            val startSelectMonth = startSelectDateList[1]
            val startSelectDay = startSelectDateList[2]
            val endSelectYear = endSelectDateList[0]
            val endSelectMonth = endSelectDateList[1]
            val endSelectDay = endSelectDateList[2]
           return if(endSelectYear.toInt() < startSelectYear.toInt()) {
               false
            }else if ( endSelectYear == startSelectYear && endSelectMonth.toInt() < startSelectMonth.toInt() ){
                false
           } else if(endSelectYear == startSelectYear && endSelectMonth == startSelectMonth && endSelectDay.toInt() < startSelectDay.toInt()) {
                false
            }else{
                true
            }
        }
        return true
    }


    /**
     * Moves each wheel to the entry equal to its part of "yyyy.MM.dd"; blank text or fewer than
     * three parts leaves the wheels unchanged.
     */
    private fun chooseSelectDate(selectText:String?) {
        if(!selectText.isNullOrBlank()) {
            val dateList = selectText.split(".")
            if(dateList.size > 2) {
                val selectYear = dateList[0]
                val selectMonth = dateList[1]
                val selectDay = dateList[2]
                selectView(selectYear,yearOptionsItems,yearSelect)
                selectView(selectMonth,monthOptionsItems,monthSelect)
                selectView(selectDay,dayOptionsItems,daySelect)
            }
        }
    }

    /**
     * Sets the wheel to the first index whose entry equals select; if none matches, the wheel
     * stays where it is.
     */
    private fun selectView(select:String,yearOptionsItems:List<String>,yearSelect:WheelView?) {
        yearOptionsItems.forEachIndexed { index, month ->
            if(select == month) {
                yearSelect?.setCurrentItem(index)
                return
            }
        }
    }

    /**
     * Writes the wheel date as "yyyy.MM.dd" into the start field when the start group is selected,
     * otherwise into the end field.
     */
    private fun setSelectDate(startDateG: View?) {
        if (startDateG?.isSelected == true) {
            startDate?.text = "${yearOptionsItems[selectYearPosition]}." +
                    "${monthOptionsItems[selectMonthPosition]}." +
                    "${dayOptionsItems[selectDayPosition]}"
        } else {
            endDate?.text = "${yearOptionsItems[selectYearPosition]}." +
                    "${monthOptionsItems[selectMonthPosition]}." +
                    "${dayOptionsItems[selectDayPosition]}"
        }

    }

    /**
     * Fills the day list for the given year and month and resets the day wheel to its first entry.
     */
    private fun prepareDayList(year: String, month: String) {
        dayOptionsItems.clear()
        val dayOfMonth = getMonthOfDay(year.toInt(),month.toInt())
        if (dayOfMonth >= 1) {
            var day = 1
            // The loop adds a day and then compares it with dayOfMonth before incrementing. For
            // February of a leap year it adds "01" to "29" and stops once 29 has been added.
            do {
                if (day < 10) {
                    dayOptionsItems.add("0$day")
                } else {
                    dayOptionsItems.add(day.toString())
                }
            } while (day++ !=dayOfMonth)
        }
        selectDayPosition = 0
        daySelect?.setCurrentItem(0)
        // The shared adapter is refilled and set on the wheel again so the wheel shows the new
        // days.
        dayAdapter?.mOptionsItems?.clear()
        dayAdapter?.mOptionsItems?.addAll(dayOptionsItems)
        daySelect?.adapter = dayAdapter
    }

    /**
     * Returns the number of days in a month, using the Gregorian leap rule (2000 is a leap year,
     * 1900 is not), or 0 for a month outside 1 to 12.
     */
    fun getMonthOfDay(year: Int, month: Int): Int {
        var leapYear = 28
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            leapYear = 29
        }
        var day = 0
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> day = 31
            4, 6, 9, 11 -> day = 30
            2 -> day = leapYear
        }
        return day
    }

}
