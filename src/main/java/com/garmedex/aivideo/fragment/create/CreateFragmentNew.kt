/*
 * Hosts a CreateNavigationFragment as its only child and passes its own hidden or shown changes on
 * to that child.
 */
package com.garmedex.aivideo.fragment.create

import android.util.Log
import com.garmedex.aivideo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateFragmentNew : Hilt_CreateFragmentNew(R.layout.fragment_create){
    private var mCreateNavigationFragment: CreateNavigationFragment? = null

    override fun initView() {
        // The child is created and attached on every initView, and the stored reference is what
        // onHiddenChanged forwards to.
        childFragmentManager.beginTransaction().run {
            mCreateNavigationFragment = CreateNavigationFragment()
            replace(R.id.fragment, mCreateNavigationFragment!!)
            commit()
        }
    }

    override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("xx", "onHiddenChanged")
        mCreateNavigationFragment?.onHiddenChanged(hidden)
    }
}
