/*
 * Shows a ranked result page for a short-video or live training evaluation: a header with the
 * training's name, number and rules, the current user's own result card, and a paged list of
 * everyone's results. The type is chosen by showType, read from the arguments that newInstance
 * writes, and it picks which pair of ApiService endpoints is called. loadData fetches the user's
 * own result and the ranking page, or only the next page while loading more. Tapping the user's
 * card or a list row goes through toDetailsPage, which opens LiveAssessActivity or
 * ShortVideoAssessActivity with the row's data and the same training context.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.LiveAssessActivity
import com.garmedex.aivideo.activity.ShortVideoAssessActivity
import com.garmedex.aivideo.adapter.TrainShortVideoLiveEvaluationResultAdapter
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.TrainShortVideoLiveEvaluationBean
import com.garmedex.aivideo.databinding.FragmentTrainShortvideoLiveEvaluationLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.global.Global
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.ToastUtils

/**
 * The base fragment gets the binding type, the list item type and the layout, and supplies
 * mBinding, paging state (current, size, loadStatus) and the list helpers used below.
 */
class TrainShortVideoLiveEvaluationResultFragment :
    RankBaseFragment<FragmentTrainShortvideoLiveEvaluationLayoutBinding, TrainShortVideoLiveEvaluationBean>(
        R.layout.fragment_train_shortvideo_live_evaluation_layout
    ) {

    /**
     * Compared against the companion constants live and shortVideo; initView sets it from the
     * "showType" argument.
     */
    var showType: Int? = null
    /**
     * These three ids are sent with all four requests and passed on to the assessment activities;
     * initView overwrites these starting values with the argument values, which may be null.
     */
    var trainCycleId: String? = "2"
    var trainCycleLiveId: String? = "3"
    var trainId: String? = "1"
    /**
     * Header texts, shown in initView and passed unchanged to the detail activities.
     */
    var trainEvaluationName: String? = ""
    var trainEvaluationNum: String? = ""
    var trainEvaluationExplanation: String? = ""

    /**
     * On first entry or refresh, both the user's own result and the list are fetched; when
     * loadStatus is "LOAD_MORE", only the next list page is requested, so the own-result card is
     * not reloaded on every page.
     */
    override fun loadData() {
        // 刷新和进入页面
        if (loadStatus != "LOAD_MORE") {
            getMyEvaluationResult()
        }
        getLiveEvaluationResultDataList()
    }

    private fun getMyEvaluationResult() {
        // Any showType other than live, null included, uses the short-video endpoint; both calls
        // take the same three ids.
        val flowable =
            if (showType == live) NetworkApi.getRetrofit(ApiService::class.java)
                .getMyLiveEvaluationResultData(
                    trainCycleId, trainCycleLiveId, trainId
                ).compose(NetworkApi.instance.applySchedulers(this))
            else NetworkApi.getRetrofit(ApiService::class.java)
                .getMyShortVideoEvaluationResultData(
                    trainCycleId, trainCycleLiveId, trainId
                )
                .compose(NetworkApi.instance.applySchedulers(this))

        flowable.subscribe(object : BaseObserver<BaseResponse<TrainShortVideoLiveEvaluationBean>>() {
            override fun onSuccess(t: BaseResponse<TrainShortVideoLiveEvaluationBean>) {
                // With no data, the method returns without touching the card, so earlier content
                // stays on screen.
                val data = t.data ?: return
                // The card is made unclickable before navigating and is enabled again after 1000
                // ms, so a double tap within that second opens only one detail page.
                mBinding?.myInfoItemLayout?.rootView?.setOnClickListener {
                    val rootView = it
                    //防止重复点击事件
                    rootView.isClickable = false
                    //跳转界面
                    toDetailsPage(data)
                    //延迟1秒再次启用点击事件
                    rootView.postDelayed({
                        rootView.isClickable = true
                    }, 1000)
                }

                // Rank display is handled by the helper in TrainKnowledgeEvaluationResultFragment,
                // which is given the card's position view.
                TrainKnowledgeEvaluationResultFragment.rankNumCalculation(
                    data.rank,
                    mBinding?.myInfoItemLayout?.position
                )

                mBinding?.myInfoItemLayout?.userName?.text = data.user_name
                // A missing dealer name is shown as "--".
                mBinding?.myInfoItemLayout?.userCompany?.text = data.dealer_name ?: "--"
                // The cover loads into value1 with a corner value of 4.
                GlideUtils.loadImageAllRound(
                    data.cover,
                    mBinding?.myInfoItemLayout?.value1,
                    4
                )
                // Only the REVIEWED status shows value2; every other status shows value3 in its
                // place.
                if (data.status != ReviewStatusEnum.REVIEWED.value) {
                    mBinding?.myInfoItemLayout?.value2?.visibility = View.GONE
                    mBinding?.myInfoItemLayout?.value3?.visibility = View.VISIBLE
                } else {
                    mBinding?.myInfoItemLayout?.value2?.visibility = View.VISIBLE
                    mBinding?.myInfoItemLayout?.value3?.visibility = View.GONE
                }
                // 成绩显示
                if (data.status != ReviewStatusEnum.NO_REVIEW.value) {
                    // The score is shown for every status except NO_REVIEW, with "0" when it is
                    // null; for example REVIEWED with score null shows "0", while NO_REVIEW shows
                    // "?" below.
                    mBinding?.myInfoItemLayout?.fraction?.text = data.score ?: "0"
                    // 判断及格
                    if (data.is_exam_pass == false) {
                        // Only an explicit false takes the failing style; true and null both take
                        // the passing style and show passImg.
                        mBinding?.myInfoItemLayout?.fraction?.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.shape_fffb6553_7dp
                            )
                        mBinding?.evaluationValue?.text = "未及格"
                        mBinding?.evaluationValue?.setTextColor(Color.parseColor("#FFFB6553"))
                        mBinding?.passImg?.visibility = View.GONE
                    } else {
                        mBinding?.myInfoItemLayout?.fraction?.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.shape_gradient_0abfa8_00b46e_8dp
                            )
                        mBinding?.evaluationValue?.text = "恭喜通过考试～"
                        mBinding?.evaluationValue?.setTextColor(Color.parseColor("#FF00B470"))
                        mBinding?.passImg?.visibility = View.VISIBLE
                    }
                } else {
                    // Unreviewed results clear the pass message and show "?" on a neutral
                    // background; passImg keeps its current visibility.
                    mBinding?.evaluationValue?.text = ""
                    mBinding?.myInfoItemLayout?.fraction?.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.shape_ff587190_7dp
                    )
                    mBinding?.myInfoItemLayout?.fraction?.text = "?"
                }
            }

            // A failure here only shows a toast; list loading state is handled by the list request
            // alone.
            override fun onFailure(e: Throwable) {
                ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
            }
        })
    }

    private fun toReviewPage(item: TrainShortVideoLiveEvaluationBean) {
    }

    private fun getLiveEvaluationResultDataList() {
        // Same endpoint choice as the own-result request, with the base fragment's current page
        // and page size added.
        val responseRes =
            if (showType == live) NetworkApi.getRetrofit(ApiService::class.java)
                .getLiveEvaluationResultData(
                    current,
                    size,
                    trainCycleId,
                    trainCycleLiveId,
                    trainId
                ).compose(NetworkApi.instance.applySchedulers(this))
            else NetworkApi.getRetrofit(ApiService::class.java)
                .getShortVideoEvaluationResultData(
                    current,
                    size,
                    trainCycleId,
                    trainCycleLiveId,
                    trainId
                )
                .compose(NetworkApi.instance.applySchedulers(this))

        responseRes.subscribe(object :
                BaseObserver<BaseResponse<CommonPageBean<TrainShortVideoLiveEvaluationBean>>>() {
                override fun onSuccess(t: BaseResponse<CommonPageBean<TrainShortVideoLiveEvaluationBean>>) {
                    val data = t.data ?: return
                    // The first lambda tells whether two rows are the same entry by id; the second
                    // tells whether their shown fields (cover, dealer, rank, score, status, user)
                    // are all unchanged, so a row is redrawn only when one of these differs.
                    doWithListData(
                        data.list?.toMutableList(), data.total, data.page_num,
                        { template, diff ->
                            template?.id == diff?.id
                        },
                        { t1, t2 ->
                            t1?.cover == t2?.cover &&
                                    t1?.dealer_name == t2?.dealer_name &&
                                    t1?.rank == t2?.rank &&
                                    t1?.score == t2?.score &&
                                    t1?.status == t2?.status &&
                                    t1?.user_id == t2?.user_id &&
                                    t1?.user_name == t2?.user_name
                        }
                    )
                }

                // loadFailed comes before the toast so the base fragment can end its refresh or
                // load-more state on error.
                override fun onFailure(e: Throwable) {
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }


    override fun initView(rootView: View) {
        // getInt returns 0 (shortVideo) when the key is missing, but showType stays null when
        // there are no arguments at all.
        showType = arguments?.getInt("showType")
        trainEvaluationName = arguments?.getString("trainEvaluationName")
        trainEvaluationNum = arguments?.getString("trainEvaluationNum")
        trainEvaluationExplanation = arguments?.getString("trainEvaluationExplanation")
        trainId = arguments?.getString("trainId")
        trainCycleLiveId = arguments?.getString("trainCycleLiveId")
        trainCycleId = arguments?.getString("trainCycleId")

        if (showType != live) GlideUtils.loadImageNotRound(
            R.mipmap.train_practice_live,
            mBinding?.trainImg
        )
        else GlideUtils.loadImageNotRound(
            R.mipmap.train_practice_live,
            mBinding?.trainImg
        )

        mBinding?.trainTitle?.text = trainEvaluationName
        mBinding?.trainNumber?.text = trainEvaluationNum
        mBinding?.trainRules?.text = trainEvaluationExplanation
        // List rows open the same detail page as the user's own card.
        mAdapter.toReviewPageFunction = {
            toDetailsPage(it)
        }
        // Removes the card's background so the header card does not look like a list row.
        mBinding?.myInfoItemLayout?.rootView?.background = null

        // Connects the refresh layout, list, adapter and loading view to the base fragment's
        // paging, which in turn calls loadData.
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.recyclerview,
            mAdapter,
            mBinding?.loading
        )
    }

    companion object {

        /**
         * showType values: 0 selects the short-video endpoints and detail page, 1 selects the live
         * ones.
         */
        const val shortVideo = 0
        const val live = 1

        fun newInstance(
            showType: Int?,
            trainCycleId: String?,
            trainCycleLiveId: String?,
            trainId: String?,
            trainEvaluationName: String?,
            trainEvaluationNum: String?,
            trainEvaluationExplanation: String?
        ): TrainShortVideoLiveEvaluationResultFragment {
            val fragment = TrainShortVideoLiveEvaluationResultFragment()
            val bundle = Bundle()
            // A null showType is stored as shortVideo, so a fragment built here always has a type
            // set.
            bundle.putInt("showType", showType ?: shortVideo)
            bundle.putString("trainEvaluationName", trainEvaluationName)
            bundle.putString("trainEvaluationNum", trainEvaluationNum)
            bundle.putString("trainEvaluationExplanation", trainEvaluationExplanation)
            bundle.putString("trainCycleId", trainCycleId)
            bundle.putString("trainCycleLiveId", trainCycleLiveId)
            bundle.putString("trainId", trainId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView sets its
     * callback and hands it to the list.
     */
    val mAdapter = TrainShortVideoLiveEvaluationResultAdapter()


    fun toDetailsPage(
        itemData: TrainShortVideoLiveEvaluationBean?
    ) {
        // Any showType other than shortVideo, live included, opens LiveAssessActivity; only
        // shortVideo opens ShortVideoAssessActivity.
        if (showType != shortVideo) {
            LiveAssessActivity.launch(
                requireActivity(),
                itemData?.id,
                itemData?.user_name,
                itemData?.dealer_name,
                itemData?.score,
                itemData?.rank?.toString(),
                itemData?.user_id == Global.user_id,
                trainCycleId,
                trainCycleLiveId,
                trainId,
                trainEvaluationName,
                trainEvaluationNum,
                trainEvaluationExplanation
            )
        } else {
            ShortVideoAssessActivity.launch(
                requireActivity(),
                itemData?.id,
                itemData?.user_name,
                itemData?.dealer_name,
                itemData?.score,
                itemData?.rank?.toString(),
                itemData?.user_id == Global.user_id,
                trainCycleId,
                trainCycleLiveId,
                trainId,
                trainEvaluationName,
                trainEvaluationNum,
                trainEvaluationExplanation
            )
        }
    }
}
