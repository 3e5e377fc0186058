package com.garmedex.aivideo.publish_new.choose_city

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Activity on a data-binding layout: initView(savedInstanceState), then initData. */
abstract class BindingActivity<VB : ViewDataBinding>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseActivity(layoutId) {

    var mBinding: VB? = null

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding?.lifecycleOwner = this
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

/** ChooseCityActivity's base, through its Hilt_ class (no Hilt plugin). */
typealias BaseBindingActivity<VB> = Hilt_ChooseCityActivity<VB>
