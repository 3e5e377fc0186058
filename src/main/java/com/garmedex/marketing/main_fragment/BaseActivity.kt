package com.garmedex.marketing.main_fragment

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Data-binding screen without a view model of its own (a host of one fragment).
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
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onEvent() {}
}
