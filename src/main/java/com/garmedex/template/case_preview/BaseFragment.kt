package com.garmedex.template.case_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Data-binding fragment without a view model of its own, as the case preview's video fragment names it. */
abstract class BaseFragment<DB : ViewDataBinding>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseFragment(layoutId) {
    lateinit var mBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mRootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            mBinding.lifecycleOwner = this
            mRootView = mBinding.root
            initView()
            initViewListener()
        }
        initData()
        return mRootView
    }

    fun checkBindingInit(): Boolean = this::mBinding.isInitialized
}
