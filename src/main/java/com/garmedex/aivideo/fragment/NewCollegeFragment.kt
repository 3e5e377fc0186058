package com.garmedex.aivideo.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.CollegePageRouteBean
import com.garmedex.aivideo.bean.PlanRecommendBean
import com.garmedex.aivideo.bean.SelfStudyBean
import com.garmedex.aivideo.databinding.FragmentCollegeNewBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.videmodel.NewCollegeViewModel
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.NeedDiagnosisBean
import com.garmedex.college.bean.BannerInfoVolist
import com.garmedex.college.bean.GroupBannerBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The college sub-tab of CollegeHostFragment: one list of sections in CollegeHostAdapter's view types,
 * banner (0), diagnosis (5), my plan (1), recommended plans (2), then the experience title (4) and
 * the experience items (3). Each section appears once its request has answered with data.
 */
@AndroidEntryPoint
class NewCollegeFragment :
    Hilt_NewCollegeFragment<FragmentCollegeNewBinding, NewCollegeViewModel>(R.layout.fragment_college_new) {

    companion object {
        /** Set when the diagnosis card opened the action centre; the card is asked for again on return. */
        var hasToActionCenter = false

        /** The banner list of the college page (the circle page asks for type 2). */
        private const val BANNER_TYPE = 1
    }

    private val mAdapter = CollegeHostAdapter()
    private var banner: List<BannerInfoVolist>? = null
    private var diagnosis: NeedDiagnosisBean? = null
    private var myPlan: SelfStudyBean? = null
    private var route: CollegePageRouteBean? = null

    override fun initView() {
        mBinding.btnTest.visibility = View.GONE
        mBinding.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvContent.adapter = mAdapter
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { loadPage() }
    }

    override fun initData() {
        // A change of the user's authorisations re-checks the lock of the recommended plans.
        CommonApplication.sAuthList.observe(viewLifecycleOwner) {
            val position = mAdapter.dataList.indexOfFirst { it.type == 2 }
            if (position >= 0) mAdapter.notifyItemChanged(position, "authList")
        }
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        if (!checkBindingInit() || mAdapter.dataList.isEmpty()) return
        // Back from a plan screen: only the plan card is refreshed.
        loadMyPlan(true)
        if (hasToActionCenter) {
            hasToActionCenter = false
            loadDiagnosis()
        }
    }

    private fun loadPage() {
        NetworkApi.getRetrofit(ApiService::class.java).getGroupBanner(BANNER_TYPE)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<GroupBannerBean>>() {
                override fun onSuccess(response: BaseResponse<GroupBannerBean>) {
                    banner = response.data?.bannerInfoVOList
                    render()
                }

                override fun onFailure(e: Throwable) {}
            })
        loadDiagnosis()
        loadMyPlan(false)
        NetworkApi.getRetrofit(CrmApiService::class.java).getCollegePage()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<CollegePageRouteBean?>>() {
                override fun onSuccess(response: BaseResponse<CollegePageRouteBean?>) {
                    route = response.data
                    mBinding.refreshLayout.finishRefresh()
                    render()
                }

                override fun onFailure(e: Throwable) {
                    mBinding.refreshLayout.finishRefresh(false)
                }
            })
    }

    private fun loadDiagnosis() {
        NetworkApi.getRetrofit(ApiService::class.java).checkNeedDiagnosis()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<NeedDiagnosisBean>>() {
                override fun onSuccess(response: BaseResponse<NeedDiagnosisBean>) {
                    diagnosis = response.data
                    render()
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    private fun loadMyPlan(inPlace: Boolean) {
        NetworkApi.getRetrofit(ApiService::class.java).myStudySituation()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<SelfStudyBean>>() {
                override fun onSuccess(response: BaseResponse<SelfStudyBean>) {
                    val plan = response.data ?: return
                    myPlan = plan
                    val position = mAdapter.dataList.indexOfFirst { it.type == 1 }
                    if (inPlace && position >= 0) {
                        mAdapter.dataList[position].data = plan
                        mAdapter.notifyItemChanged(position, "my_plan")
                    } else {
                        render()
                    }
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    private fun render() {
        val list = mutableListOf<CollegeMultiBean>()
        banner?.takeIf { it.isNotEmpty() }?.let { list.add(CollegeMultiBean(0, it)) }
        diagnosis?.let { list.add(CollegeMultiBean(5, it)) }
        myPlan?.let { list.add(CollegeMultiBean(1, it)) }
        route?.study?.takeIf { it.isNotEmpty() }?.let { list.add(CollegeMultiBean(2, PlanRecommendBean(it))) }
        route?.experience?.takeIf { it.isNotEmpty() }?.let { experience ->
            list.add(CollegeMultiBean(4, null))
            experience.forEach { list.add(CollegeMultiBean(3, it)) }
        }
        mAdapter.updateList(list)
    }
}
