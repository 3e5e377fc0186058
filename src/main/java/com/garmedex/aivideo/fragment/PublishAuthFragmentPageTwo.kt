/*
 * Shows a horizontal list of auth accounts and lets the user pick one for the parent
 * `PublishAuthFragmentNew`. `newInstance` packs the list into the arguments Bundle under
 * "mAuthList", and `onCreateView` reads it back into the adapter. When the stored last auth
 * account is "dou_yin_app", the first item is preselected. A click on an item whose `openStatus`
 * is 1 resets the parent, selects the item, hands it to the parent and enables or disables the
 * parent's button. Any other status is passed to the parent's `onAuthClick` callback.
 */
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
import com.galrarel.meishe.logic.manager.PreferencesManager

class PublishAuthFragmentPageTwo : Fragment() {

    /**
     * Created on first access, so `updateData` fills it whether it runs before or after the view
     * exists; `onCreateView` then replaces that data with the argument list when one is present.
     */
    val mAuthAdapter: NewPublishAuthAdapter by lazy { NewPublishAuthAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_publish_auth_page2, container, false)
        val mAuthList = arguments?.getParcelableArrayList<AuthBean>("mAuthList")
        mAuthList?.let {
            mAuthAdapter.setNewData(it)
        }
        val authRv = view.findViewById<RecyclerView>(R.id.rv_auth)
        authRv.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        authRv.adapter = mAuthAdapter
        initLister()
        // The `itemCount` check keeps `selected(0)` from being called on an empty adapter.
        if (PreferencesManager.get().getString("LAST_AUTH_ACCOUNT") == "dou_yin_app") {
            if (mAuthAdapter.itemCount > 0) {
                mAuthAdapter.selected(0)
            }
        }
        return view
    }

    private fun initLister() {
        mAuthAdapter.setOnItemClickListener { adapter, view, position ->
            val platformBean = adapter.getItem(position) as AuthBean
            // The cast throws `ClassCastException` if this fragment is not hosted as a child of
            // `PublishAuthFragmentNew`.
            val pf = parentFragment as PublishAuthFragmentNew
            if (platformBean.openStatus == 1) {
                pf.reset(1)
                mAuthAdapter.selected(position)
                // An index of -1 means no selection, so `selectedAccount` is only set, and the
                // button only enabled, when an index of 0 or more is selected after
                // `selected(position)`.
                if (mAuthAdapter.getSelected() > -1) {
                    pf.selectedAccount = (mAuthAdapter.getItem(mAuthAdapter.getSelected()))
                }
                pf.btnIsEnable(mAuthAdapter.getSelected() > -1)
            } else {
                // A null `openStatus` is passed on as 0.
                pf.onAuthClick.invoke(platformBean.openStatus ?: 0, platformBean)
            }
        }
    }

    /**
     * A null list is ignored and the current items stay shown.
     */
    fun updateData(authList: java.util.ArrayList<AuthBean>?) {
        authList?.let {
            mAuthAdapter.setNewData(authList)
        }
    }

    companion object {

        fun newInstance(mAuthList: ArrayList<AuthBean>?): PublishAuthFragmentPageTwo {
            return PublishAuthFragmentPageTwo().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("mAuthList", mAuthList)
                }
            }
        }
    }

}
