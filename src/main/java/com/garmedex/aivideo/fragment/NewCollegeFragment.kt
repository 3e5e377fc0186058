package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.CollegePageRouteBean
import com.garmedex.aivideo.bean.PlanRecommendBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The college tab's home page (first sub-tab of [CollegeHostFragment]): the study plans to recommend,
 * then a title and the experience entries, from the college page fields; each row is a holder of
 * [CollegeHostAdapter] (2 = plan recommend, 4 = title, 3 = experience).
 */
@AndroidEntryPoint
class NewCollegeFragment : Hilt_NewCollegeFragment() {

    companion object {
        /** Set by the diagnosis row when it opens the action centre. */
        var hasToActionCenter = false
    }

    val adapter = CollegeHostAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_college, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@NewCollegeFragment.adapter
        }
        NetworkApi.getRetrofit(CrmApiService::class.java).getCollegePage()
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object : BaseObserver<BaseResponse<CollegePageRouteBean?>>() {
                override fun onSuccess(response: BaseResponse<CollegePageRouteBean?>) {
                    showPage(response.data)
                }

                override fun onFailure(e: Throwable) {
                    showPage(null)
                }
            }))
    }

    fun showPage(page: CollegePageRouteBean?) {
        val list = mutableListOf<CollegeMultiBean>()
        if (!page?.study.isNullOrEmpty()) list.add(CollegeMultiBean(2, PlanRecommendBean(page?.study)))
        if (!page?.experience.isNullOrEmpty()) {
            list.add(CollegeMultiBean(4, null))
            page?.experience?.forEach { list.add(CollegeMultiBean(3, it)) }
        }
        adapter.dataList = list
        adapter.notifyDataSetChanged()
    }
}
