/*
 * Base for fragments that inflate layoutId once and keep the root view in mRootView. initData runs
 * on every view creation, and onEvent runs once the view exists.
 */
package com.sdk.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.sdk.common.ui.ViewState

abstract class BaseFragment(private val layoutId: Int) : Fragment(),ViewState{

    protected var mRootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 初始化View
        if (mRootView == null) {
            // initView runs only when the view is first inflated; later onCreateView calls reuse
            // the cached view and skip it.
            mRootView = inflater.inflate(layoutId, container, false)

            initView()
        }

        initData()

        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onEvent()
    }


    fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(colorRes)//设置状态栏颜色
            .statusBarDarkFont(isDarkFont)//设置状态栏文字颜色及图标是否为深色
            .init()
    }

    abstract fun initData()

    abstract fun initView()
}
