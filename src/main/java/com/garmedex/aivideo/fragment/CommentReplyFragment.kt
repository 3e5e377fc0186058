package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CommentReplyBean
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver

/** One comment tab of a video: type 0 lists the value comments, type 1 all comments. */
class CommentReplyFragment : Fragment() {

    companion object {
        fun create(authorId: String, itemId: String, data: CrmCommunityVideoBean?, type: Int): CommentReplyFragment {
            return CommentReplyFragment().apply {
                arguments = Bundle().apply {
                    putString("AUTHOR_ID", authorId)
                    putString("ITEM_ID", itemId)
                    putParcelable("DATA", data)
                    putInt("TYPE", type)
                }
            }
        }
    }

    private var tvList: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_crm_simple_list, container, false)
        tvList = view.findViewById(R.id.tv_list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemId = arguments?.getString("ITEM_ID") ?: ""
        val validate = if (arguments?.getInt("TYPE") == 0) "1" else "0"
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getVideoAllComment(1, itemId, validate)
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object :
                BaseObserver<CommonPageBean<CommentReplyBean?>>() {
                override fun onSuccess(t: CommonPageBean<CommentReplyBean?>) {
                    val lines = t.list.orEmpty().filterNotNull().map { it.content.orEmpty() }
                    tvList?.text = if (lines.isEmpty()) getString(R.string.crm_list_empty) else lines.joinToString("\n")
                }

                override fun onFailure(throwable: Throwable) {
                    tvList?.text = getString(R.string.crm_list_empty)
                }
            }))
    }
}
