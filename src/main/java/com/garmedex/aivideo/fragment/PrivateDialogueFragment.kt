package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmDialogueBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver

/** The private-message history between the author and one fan; posts the history total to mDialogueCount. */
class PrivateDialogueFragment : Fragment() {

    companion object {
        fun create(authorId: String, type: String, fansId: String): PrivateDialogueFragment {
            return PrivateDialogueFragment().apply {
                arguments = Bundle().apply {
                    putString("AUTHOR_ID", authorId)
                    putString("TYPE", type)
                    putString("FANS_ID", fansId)
                }
            }
        }
    }

    val mDialogueCount = MutableLiveData<Int>()
    private var mFansId: String? = null
    private var tvList: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_crm_simple_list, container, false)
        tvList = view.findViewById(R.id.tv_list)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tvList = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshList(mFansId ?: arguments?.getString("FANS_ID") ?: "")
    }

    fun refreshList(fansId: String) {
        mFansId = fansId
        if (tvList == null) return
        val authorId = arguments?.getString("AUTHOR_ID") ?: ""
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getPrivateHistory(authorId, fansId, authorId, fansId, 1)
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object :
                BaseObserver<CommonPageBean<CrmDialogueBean>>() {
                override fun onSuccess(t: CommonPageBean<CrmDialogueBean>) {
                    mDialogueCount.value = t.total
                    val lines = t.list.orEmpty().filterNotNull().map { it.content.orEmpty() }
                    tvList?.text = if (lines.isEmpty()) getString(R.string.crm_list_empty) else lines.joinToString("\n")
                }

                override fun onFailure(throwable: Throwable) {
                    tvList?.text = getString(R.string.crm_list_empty)
                }
            }))
    }
}
