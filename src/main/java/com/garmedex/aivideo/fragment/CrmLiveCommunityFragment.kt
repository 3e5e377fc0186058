package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PotentialQuestionBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver

/**
 * One inquiry tab of a fan's live comments: VALUE "1" lists the value inquiries, "0" all of them.
 */
class CrmLiveCommunityFragment : Fragment() {

    companion object {
        fun create(authorId: String, type: String, value: String, fansId: String?): CrmLiveCommunityFragment {
            return CrmLiveCommunityFragment().apply {
                arguments = Bundle().apply {
                    putString("AUTHOR_ID", authorId)
                    putString("TYPE", type)
                    putString("VALUE", value)
                    putString("FANS_ID", fansId)
                }
            }
        }
    }

    private var mFansId: String? = null
    private var tvList: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_crm_simple_list, container, false)
        tvList = view.findViewById(R.id.tv_list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshList(mFansId ?: arguments?.getString("FANS_ID") ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tvList = null
    }

    fun refreshList(fansId: String) {
        mFansId = fansId
        if (tvList == null) return
        val authorId = arguments?.getString("AUTHOR_ID") ?: ""
        // the fan's questions in this live room: VALUE "1" the value inquiries (comment_validate 1), "0" all
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPotentialQuestion(authorId, fansId, arguments?.getString("VALUE") ?: "0", 1, 100, arguments?.getString("TYPE") ?: "1")
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object :
                BaseObserver<CommonPageBean<PotentialQuestionBean?>>() {
                override fun onSuccess(t: CommonPageBean<PotentialQuestionBean?>) {
                    val lines = t.list.orEmpty().filterNotNull().map { it.content.orEmpty() }
                    tvList?.text = if (lines.isEmpty()) getString(R.string.crm_list_empty) else lines.joinToString("\n")
                }

                override fun onFailure(throwable: Throwable) {
                    tvList?.text = getString(R.string.crm_list_empty)
                }
            }))
    }
}
