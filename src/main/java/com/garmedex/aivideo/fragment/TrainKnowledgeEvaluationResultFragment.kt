package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.TrainKnowledgeEvaluationAdapter
import com.garmedex.aivideo.bean.TrainKnowledgeEvaluationBean
import com.garmedex.aivideo.databinding.FragmentTrainKnowledgeEvaluationLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

/**
 * Knowledge-evaluation (exam) result: the viewer's own rank and score in the header, the ranked
 * list of all answers below. "Filter re-exams" reloads both without retakes.
 */
class TrainKnowledgeEvaluationResultFragment :
    RankBaseFragment<FragmentTrainKnowledgeEvaluationLayoutBinding, TrainKnowledgeEvaluationBean>(
        R.layout.fragment_train_knowledge_evaluation_layout
    ) {

    var title: String? = null
    var examID: String? = null
    var id: String? = null
    var trainId: String? = null
    var openType: Int? = null
    var day: String? = null
    private var isFilteringRetake = false

    val mAdapter = TrainKnowledgeEvaluationAdapter()

    override fun initView(rootView: View) {
        title = arguments?.getString("title")
        examID = arguments?.getString("examID")
        id = arguments?.getString("id")
        trainId = arguments?.getString("trainId")
        openType = arguments?.getInt("openType", 1)
        day = arguments?.getString("day")
        mBinding?.filterReexamine?.setOnClickListener {
            isFilteringRetake = !isFilteringRetake
            it.isSelected = isFilteringRetake
            refreshData()
        }
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.recyclerview,
            mAdapter,
            mBinding?.loading
        )
    }

    override fun loadData() {
        if (loadStatus != "LOAD_MORE") {
            getMyResult()
        }
        getResultList()
    }

    private fun getMyResult() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getKnowledgeEvaluationResultDataMyList(examID, trainId, day, isFilteringRetake)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<TrainKnowledgeEvaluationBean>>() {
                override fun onSuccess(t: BaseResponse<TrainKnowledgeEvaluationBean>) {
                    val data = t.data ?: return
                    val item = mBinding?.myInfoItemLayout
                    rankNumCalculation(data.cnt, item?.position)
                    item?.userName?.text = data.username
                    item?.userCompany?.text = data.dealerName ?: "--"
                    item?.value1?.text = data.score?.toString() ?: "--"
                    if (data.isExamPass == true) {
                        mBinding?.evaluationValue?.text = "恭喜通过考试～"
                        mBinding?.evaluationValue?.setTextColor(Color.parseColor("#FF00B470"))
                        mBinding?.passImg?.visibility = View.VISIBLE
                    } else {
                        mBinding?.evaluationValue?.text = "未及格"
                        mBinding?.evaluationValue?.setTextColor(Color.parseColor("#FFFB6553"))
                        mBinding?.passImg?.visibility = View.GONE
                    }
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }

    private fun getResultList() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getKnowledgeEvaluationResultDataList(
                current, size, openType, examID, trainId, day, isFilteringRetake
            )
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object :
                BaseObserver<BaseResponse<CommonPageBean<TrainKnowledgeEvaluationBean>>>() {
                override fun onSuccess(t: BaseResponse<CommonPageBean<TrainKnowledgeEvaluationBean>>) {
                    val data = t.data ?: return
                    doWithListData(
                        data.list?.toMutableList(), data.total, data.page_num,
                        { a, b -> a?.id == b?.id },
                        { a, b -> a == b }
                    )
                }

                override fun onFailure(e: Throwable) {
                    loadFailed()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }

    companion object {

        /** Writes the rank into view; the first three places get their medal colours. */
        fun rankNumCalculation(rank: Int?, view: TextView?) {
            view ?: return
            view.text = if (rank == null || rank <= 0) "--" else rank.toString()
            view.setTextColor(
                Color.parseColor(
                    when (rank) {
                        1 -> "#FFFFBC54"
                        2 -> "#FFC9CDD4"
                        3 -> "#FFFF9544"
                        else -> "#FFFFFFFF"
                    }
                )
            )
        }

        fun newInstance(
            title: String?,
            examID: String?,
            id: String?,
            trainId: String?,
            openType: Int?,
            day: String?
        ): TrainKnowledgeEvaluationResultFragment {
            val fragment = TrainKnowledgeEvaluationResultFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("examID", examID)
            bundle.putString("id", id)
            bundle.putString("trainId", trainId)
            bundle.putInt("openType", openType ?: 1)
            bundle.putString("day", day)
            fragment.arguments = bundle
            return fragment
        }
    }
}
