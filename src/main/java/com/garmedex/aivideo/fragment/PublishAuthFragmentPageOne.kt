package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.NewPublishAuthAdapter
import com.garmedex.common.bean.AuthBean

/**
 * First page of the publish panel's accounts ([PublishAuthFragmentNew]): choosing one here clears the
 * other page's choice; an account that is not open goes to the parent's onAuthClick.
 */
class PublishAuthFragmentPageOne : Fragment() {

    val mAuthAdapter: NewPublishAuthAdapter by lazy { NewPublishAuthAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_publish_auth_page1, container, false)
        arguments?.getParcelableArrayList<AuthBean>("mAuthList")?.let { mAuthAdapter.setNewData(it) }
        val authRv = view.findViewById<RecyclerView>(R.id.rv_auth)
        authRv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        authRv.adapter = mAuthAdapter
        mAuthAdapter.setOnItemClickListener { adapter, _, position ->
            val platformBean = adapter.getItem(position) as AuthBean
            val pf = parentFragment as PublishAuthFragmentNew
            if (platformBean.openStatus == 1) {
                pf.reset(2)
                mAuthAdapter.selected(position)
                if (mAuthAdapter.getSelected() > -1) {
                    pf.selectedAccount = mAuthAdapter.getItem(mAuthAdapter.getSelected())
                }
                pf.btnIsEnable(mAuthAdapter.getSelected() > -1)
            } else {
                pf.onAuthClick.invoke(platformBean.openStatus ?: 0, platformBean)
            }
        }
        return view
    }

    fun updateData(authList: java.util.ArrayList<AuthBean>?) {
        authList?.let { mAuthAdapter.setNewData(it) }
    }

    companion object {
        fun newInstance(mAuthList: ArrayList<AuthBean>?): PublishAuthFragmentPageOne {
            return PublishAuthFragmentPageOne().apply {
                arguments = Bundle().apply { putParcelableArrayList("mAuthList", mAuthList) }
            }
        }
    }
}
