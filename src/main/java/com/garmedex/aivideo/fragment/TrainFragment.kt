/*
 * Shows one training cycle's day items in a refreshable list and sends taps on each item to live
 * rooms, guide pages, exams or result screens. newInstance stores the cycle bean and train id as
 * arguments, and initView reads them back. getListData and checkEvaluationResult then use them in
 * their requests. A refresh asks the hosting TrainMainActivity to reload by cycle id. Any other
 * load fetches the day list, stamps each item with shared train info and passes it to
 * doWithListData. Each gated tap first posts a check to the server, and its action runs only when
 * the server reports the activity ready; otherwise a tip dialog is shown.
 */
package com.garmedex.aivideo.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ExamsActivity
import com.garmedex.aivideo.activity.ExamsLiveActivity
import com.garmedex.aivideo.activity.ExamsVideoActivity
import com.garmedex.aivideo.activity.GoToLiveCourseActivity
import com.garmedex.aivideo.activity.TrainKnowledgeEvaluationResultActivity
import com.garmedex.aivideo.activity.TrainMainActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.adapter.TrainAdapter
import com.garmedex.aivideo.bean.CheckBean
import com.garmedex.aivideo.bean.EvaluationResultBean
import com.garmedex.aivideo.bean.TrainBean
import com.garmedex.aivideo.bean.TrainCommonInfo
import com.garmedex.aivideo.bean.TrainItemBean
import com.garmedex.aivideo.bean.TrainMainBean
import com.garmedex.aivideo.databinding.FragmentTrainLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.mine.PlatformAuthorListPageActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IAppToBdLivePage
import com.garmedex.common.bean.UserBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

class TrainFragment :
    RankBaseFragment<FragmentTrainLayoutBinding, TrainItemBean>(R.layout.fragment_train_layout) {


    /**
     * Filled from arguments in initView. Its id is the cycle id sent with every request and passed
     * to the exam and result screens; it is read at tap time, not when the adapter is built.
     */
    internal var mTrainMainBean: TrainMainBean? = null
    private var isNeedRefreshAuth = false
    /**
     * Re-entry guard for getLiveInfo, so repeated live taps open only one live page while one is
     * already loading; the live page callback clears it.
     */
    var toLoadLive: Boolean = false

    /**
     * Overridden to false for this list.
     */
    override var enableLoadMoreStatus: Boolean = false

    private var authIsOk = false
    /**
     * Read from arguments in initView and sent as the check request's trainId, with an empty
     * string when null.
     */
    private var trainId: String? = null

    /**
     * Read from Global on first access and then kept; its userId goes into each check request and
     * may be null.
     */
    val userBean: UserBean? by lazy { Global.userBean }

    /**
     * Text for showTipDialog. Callers set both fields before calling it, because the dialog reads
     * them at build time.
     */
    var dialogContext1: String = ""
    var sureBtnText1: String = "知道了"


    /**
     * A "REFRESH" load is handed to the host activity's getData with the cycle id; any other
     * status fetches the day list here. If the host is not a TrainMainActivity, the safe cast
     * makes a refresh do nothing.
     */
    override fun loadData() {
        if (loadStatus == "REFRESH") {
            (requireActivity() as? TrainMainActivity)?.getData(mTrainMainBean?.id)
        } else
        getListData()
    }

    fun getListData() {
        // May be null when no bean was supplied; it is passed to the request unchanged.
        val trainCycleId = mTrainMainBean?.id
        NetworkApi.getRetrofit(ApiService::class.java)
            .getTrainMainDayData(trainCycleId)
            .compose(
                NetworkApi.instance.applySchedulers(
                    this
                )
            )
            .subscribe(object :
                BaseObserver<BaseResponse<TrainBean>>() {
                override fun onSuccess(response: BaseResponse<TrainBean>) {
                    // If the response has no data or no list, doWithListData is not called at all.
                    response.data?.trainCycleInfoList?.also { list ->
                        list.forEachIndexed { _, item ->
                            item.trainCommonInfo = TrainCommonInfo(
                                response.data?.id,
                                response.data?.scope,
                                response.data?.trainName
                            )

                        }
                        // Both comparison lambdas use ==, so two items, and their contents, count
                        // as the same only when the beans are equal.
                        doWithListData(list.toMutableList(),
                            0,
                            1,
                            { oldModel, newModel ->
                                return@doWithListData oldModel == newModel
                            },
                            { oldModel, newModel ->
                                return@doWithListData oldModel == newModel
                            })
                    }
                }

                override fun onFailure(e: Throwable) {
                    // Marks the load as failed and shows the error message, or a fixed fallback
                    // text when the exception has none.
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }

            })
    }

    override fun initView(rootView: View) {
        val adapter = TrainAdapter(mTrainClickCallback = object : TrainAdapter.TrainClickCallback {
            override fun liveClick(data: TrainItemBean) {
                Log.e("xx", "liveClick")
                // Runs only after the server check reports the activity ready. The live branch
                // ignores the joined flag it receives.
                checkEvaluationResult(data) {
                    val map = HashMap<String, Any>()
                    map["liveID"] = data.live?.id ?: ""
                    map["liveName"] = data.live?.trainName ?: ""
                    // Tracks a Live_View event, sending empty strings for a missing live id or
                    // name.
                    AftTrackUtil.track("Live_View", map)


                    val hasLive = data.live?.hasLive

                    val activityId = data.live?.activityId
                    // 有直播活动时进入直播间，否则打开引导页
                    if (hasLive == null || hasLive != 0) {
                        if (!activityId.isNullOrBlank()) {
                            getLiveInfo(activityId)
                            return@checkEvaluationResult
                        }
                    }

                    val content = data.live?.guideContent
                    val guideImgUrl = data.live?.guideImgUrl

                    // Missing guide content or image URL is passed as an empty string.
                    GoToLiveCourseActivity.launch(
                        activity!!,
                        content ?: "", guideImgUrl ?: ""
                    )

                }
            }

            override fun knowEvaluationClick(data: TrainItemBean) {
                // Passing true makes the check use examKnowledge's times and examId instead of
                // choosing by item type.
                checkEvaluationResult(data, true) {
                    val examName = data.examKnowledge?.examName
                    val examId = data.examKnowledge?.examId
                    val id = data.examKnowledge?.id
                    val trainId = data.trainCommonInfo?.trainId
                    val openType = data.trainCommonInfo?.scope
                    val trainName = data.trainCommonInfo?.trainName

                    // These static fields on ExamsActivity are set before either branch launches,
                    // so they also change when only the result screen opens.
                    ExamsActivity.m_id = id
                    ExamsActivity.m_examId = examId
                    ExamsActivity.m_trainId = trainId
                    ExamsActivity.m_openType = openType
                    ExamsActivity.m_cycleId = mTrainMainBean?.id
                    ExamsActivity.m_title = trainName

                    // The received flag is the server's isJoin value. True opens the knowledge
                    // result screen; false or null starts the exam.
                    if (it == true) {
                        TrainKnowledgeEvaluationResultActivity.launch(
                            requireActivity(),
                            examName,
                            examId,
                            id,
                            trainId,
                            openType,
                            mTrainMainBean?.id
                        )
                    } else {
                        ExamsActivity.launch(
                            requireActivity(),
                            0,
                            id,
                            examId,
                            trainId,
                            openType,
                            mTrainMainBean?.id,
                            examName
                        )
                    }
                }
            }

            // Not gated by the server check. Nothing happens when preparation or its linkUrl is
            // null.
            override fun curseClick(data: TrainItemBean) {
                data.preparation?.linkUrl?.also { url ->
                    SourceRouter.openPage(
                        requireActivity(), url, from = 12
                    )


                }
            }

            // Same gating as the live exam handler. Both open
            // TrainShortVideoLiveEvaluationResultActivity when the user has joined, and differ
            // only in the first argument, 0 here and 1 there.
            override fun practiceEvaluationClick(data: TrainItemBean, shortVideoNum: String) {
                checkEvaluationResult(data) {
                    val examAwemeId = data.examAweme?.id
                    val trainId = data.trainCommonInfo?.trainId
                    val examAwemeName = data.examAweme?.examAwemeName
                    val introduction = data.examAweme?.introduction
                    val trainCycleId = mTrainMainBean?.id

                    // A joined user sees the result screen; otherwise ExamsVideoActivity starts
                    // with the short video count and a final false.
                    if (it == true) {
                        TrainShortVideoLiveEvaluationResultActivity.launch(
                            requireActivity(),
                            0,
                            trainCycleId,
                            examAwemeId,
                            trainId,
                            examAwemeName,
                            shortVideoNum,
                            introduction
                        )
                    } else {
                        ExamsVideoActivity.launch(
                            requireActivity(),
                            trainCycleId,
                            examAwemeId,
                            trainId,
                            examAwemeName,
                            shortVideoNum, introduction,
                            false
                        )
                    }
                }
            }

            override fun practiceEvaluationLiveClick(data: TrainItemBean, time: String) {
                checkEvaluationResult(data) {
                    val trainId = data.trainCommonInfo?.trainId
                    val trainCycleId = mTrainMainBean?.id
                    val examLiveId = data.examLive?.id
                    val liveName = data.examLive?.examLiveName
                    val introduction = data.examLive?.introduction

                    // True isJoin shows results; false or null starts ExamsLiveActivity with the
                    // given time text.
                    if (it == true) {
                        TrainShortVideoLiveEvaluationResultActivity.launch(
                            requireActivity(),
                            1,
                            trainCycleId,
                            examLiveId,
                            trainId,
                            liveName,
                            time,
                            introduction
                        )
                    } else {
                        ExamsLiveActivity.launch(
                            requireActivity(),
                            trainCycleId,
                            examLiveId,
                            trainId,
                            liveName,
                            time,
                            introduction,
                            false
                        )
                    }
                }
            }

        })


        // Arguments are read after the adapter is built. This is fine because the callbacks read
        // mTrainMainBean only when tapped.
        mTrainMainBean = arguments?.getParcelable("mTrainMainBean")
        trainId = arguments?.getString("trainId")

        setRefreshViewAndRecyclerView(
            mSmartRefreshLayout = mBinding?.refreshLayout,
            recyclerView = mBinding?.recyclerview,
            adapter = adapter,
            loading = mBinding?.loading
        )

    }

    /**
     * Shows the host's loading view, builds a CheckBean from the item, posts it, and dismisses the
     * loading view on both success and failure. The callback runs only when the server reports
     * ready.
     */
    private fun checkEvaluationResult(
        data: TrainItemBean,
        knowledgeEvaluation: Boolean? = false,
        doSomeThing: ((Boolean?) -> Unit)
    ) {
        val context = requireActivity()
        if (context is TrainMainActivity) {
            context.loading("")
        }


        // Defaults used when no branch fills them. Item types other than 2, 4 and 5 send empty
        // begin and end times and an empty businessId.
        var beginTime: String? = ""
        var endTime: String? = ""
        var id: Any? = null


        // A knowledge check always uses examKnowledge, whatever the item's type.
        if (knowledgeEvaluation == true) {
            val examKnowledge = data.examKnowledge
            beginTime = examKnowledge?.beginTime
            endTime = examKnowledge?.endTime
            id = examKnowledge?.examId
        } else {


            // The item type picks the source. For example, type 4 reads examLive, so its id
            // becomes businessId and its times bound the check. The type is also sent as
            // businessType.
            when (data.type) {
                2 -> {
                    val live = data.live
                    beginTime = live?.beginTime
                    endTime = live?.endTime
                    id = live?.id

                }
                4 -> {
                    val examLive = data.examLive
                    beginTime = examLive?.beginTime
                    endTime = examLive?.endTime
                    id = examLive?.id
                }
                5 -> {
                    val examAwem = data.examAweme
                    beginTime = examAwem?.beginTime
                    endTime = examAwem?.endTime
                    id = examAwem?.id
                }


                else -> {
                    id = null
            }
        }
        }


        // Every null is turned into an empty string, except userId, which is sent as is. The id is
        // converted with toString, because the sources may give it different types.
        NetworkApi.getRetrofit(ApiService::class.java)
            .checkEvaluationResult(
                CheckBean(
                    beginTime = beginTime ?: "",
                    businessId = (id ?: "").toString(),
                    businessType = data.type,
                    cycleId = mTrainMainBean?.id ?: "",
                    endTime = endTime ?: "",
                    trainId = trainId ?: "",
                    userId = userBean?.userId
                )
            )
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<EvaluationResultBean>>() {
                override fun onSuccess(response: BaseResponse<EvaluationResultBean>) {
                    response.data?.also { checkResult ->
                        if (checkResult.isReady == true) {
                            doSomeThing(checkResult.isJoin)
                        }else{

                            dialogContext1 = "此活动还没开始\n请耐心等待。。。"
                            sureBtnText1 = "知道了"
                            showTipDialog()
                        }
                    }
                   // Runs after either branch, so the loading view closes even when the tip dialog
                   // opens.
                   if (context is TrainMainActivity) {
                       context.dismiss()
                   }


                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                    if (context is TrainMainActivity) {
                        context.dismiss()
                    }
                }

            })
    }


    /**
     * Builds a one-button dialog from dialogContext1 and sureBtnText1, with the cancel text set
     * empty. Confirm opens the platform author list only when the button text is "去授权"; this file
     * sets it only to "知道了".
     */
    private fun showTipDialog() {
        val builder = CommonDialog.Builder(requireContext())
        builder.dialogContext = dialogContext1
        builder.cancelBtnText = ""
        builder.sureBtnText = sureBtnText1
        builder.cancelBtnClickListener = {
        }

        builder.sureBtnClickListener = {
            if (sureBtnText1 == "去授权") {
                PlatformAuthorListPageActivity.launch(requireActivity())
            }
        }
        val dialog = builder.build()
        dialog.show()
    }

    /**
     * Valid only once arguments supplied a bean with a non-null id; otherwise !! throws a
     * NullPointerException.
     */
    fun getTrainMainBeanId(): String {
        return mTrainMainBean!!.id!!
    }

    override fun onResume() {
        super.onResume()
        // Each time this fragment resumes, it asks the single IAppToBdLivePage implementation, if
        // one is loaded, to leave the live room.
        CommonAutoServiceLoader.justOneImp(IAppToBdLivePage::class.java)
            ?.leaveLiveRoom(requireActivity())
    }

    @SuppressLint("CheckResult")
    private fun getLiveInfo(
        activityId: String,
    ) {
        // Setting the flag before opening keeps a second tap from starting another live page load.
        // The loading view stays up until the callback closes it and clears the flag.
        if (toLoadLive) return
        toLoadLive = true
        openLoading()

        CommonAutoServiceLoader.justOneImp(IAppToBdLivePage::class.java)
            ?.toBdLivePage(requireActivity(), activityId) {
                closeLoading()
                toLoadLive = false
            }


    }

    /**
     * Like openLoading, this only acts when the host is a TrainMainActivity and is ignored for any
     * other host.
     */
    private fun closeLoading() {
        if (requireActivity() is TrainMainActivity) {
            (requireActivity() as TrainMainActivity).dismiss()
        }
    }

    private fun openLoading() {
        if (requireActivity() is TrainMainActivity) {
            (requireActivity() as TrainMainActivity).loading("")
        }

    }

    companion object {
        /**
         * The bundle keys must match those read in initView. trainId may be null, and check
         * requests then send an empty string.
         */
        fun newInstance(mTrainMainBean: TrainMainBean, trainId: String?): TrainFragment {
            val trainFragment = TrainFragment()
            val bundle = Bundle()
            bundle.putParcelable("mTrainMainBean", mTrainMainBean)
            bundle.putString("trainId", trainId)
            trainFragment.arguments = bundle
            return trainFragment
        }
    }


}
