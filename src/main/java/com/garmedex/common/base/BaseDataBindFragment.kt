/*
 * Base fragment that inflates its layout with DataBinding and hands the binding's root back as the
 * fragment view.
 */
package com.garmedex.common.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garmedex.base.ui.BaseFragment

/**
 * Fragment基类 实现了DataBinding绑定
 */
abstract class BaseDataBindFragment<D : ViewDataBinding>(open val layoutId: Int) : BaseFragment(layoutId) {

    /** 布局的ViewDataBinding  */
    var mBinding: D? = null

    abstract fun initView(rootView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("Architect", "BaseFragment==>onCreateView${this.javaClass.name}")
        /** 绑定布局Databinding  */
        if (mBinding == null) {
            // Inflation happens only while mBinding is null, so a recreated view reuses the old
            // binding and initView runs once, while initData below runs on every onCreateView.
            mBinding = DataBindingUtil.inflate<D>(inflater, layoutId, container, false)
            //初始化布局控件
            initView(mBinding!!.root)
        }
        initData()
        return mBinding!!.root
    }
}
