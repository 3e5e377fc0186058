package com.garmedex.aivideo.medal.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Data-binding host screen without a view model of its own. Subclasses fill in the steps they
 * need: initView/initData, with or without the saved state.
 */
abstract class BaseActivity<DB : ViewDataBinding>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseActivity(layoutId) {
    lateinit var mBinding: DB

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
        initView()
        initView(savedInstanceState)
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initData() {}

    override fun onEvent() {}
}
