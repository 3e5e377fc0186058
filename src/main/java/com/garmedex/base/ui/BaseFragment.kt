/*
 * Base fragment that inflates its layout once and keeps it in mRootView, calls the subclass hooks,
 * and connects a BaseViewModel's loading, finish and toast signals to the host. In onCreateView
 * the calls run in the order initView, initViewListener, then initData, and onEvent follows from
 * onViewCreated.
 */
package com.garmedex.base.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.garmedex.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

abstract class BaseFragment(private val layoutId: Int) : BaseAuthorityFragment(), ViewState {

    //布局view
    protected var mRootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Because the inflated view is kept, a returning fragment reuses it: initView and
        // initViewListener run only on the first inflation, while initData runs on every
        // onCreateView.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutId, container, false)
            initView()
            initViewListener()
        }
        initData()
        return mRootView
    }

    /**
     * 先于[initData]执行
     */
    open fun initViewListener() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onEvent()
    }

    override fun onEvent() {
    }

    fun initTools(mViewModel: BaseViewModel) {
        try {
            // The observers use the fragment as their lifecycle owner, and the loading dialog is
            // driven only when the host activity is a BaseActivity.
            mViewModel.isLoading.observe(this) { isLoading ->
                if (isLoading) {
                    if (requireActivity() is BaseActivity) {
                        (requireActivity() as BaseActivity).loading()
                    }
                } else {
                    if (requireActivity() is BaseActivity) {
                        (requireActivity() as BaseActivity).dismiss()
                    }
                }
            }
            mViewModel.isFinish.observe(this) { isFinish ->
                if (isFinish) {
                    activity?.finish()
                    // Setting the value back to false stops a re-delivered true from finishing the
                    // activity again.
                    mViewModel.isFinish.value = false
                }
            }
            mViewModel.showToast.observe(this) { toast ->
                if (!toast.isNullOrEmpty()) {
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // Any exception while registering the observers is logged and swallowed, so any
            // observers after the failing one stay unregistered.
            Log.e("xx", "初始化会获取不到==" + e.localizedMessage)
        }
    }

    fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(colorRes).statusBarDarkFont(
            isDarkFont
        ).init()
    }

    fun resetImmersionBarTransparent(view: View? = null) {
        ImmersionBar.with(this).apply {
            statusBarView(view)
            transparentStatusBar()
        }.init()
    }

    abstract fun initData()

    abstract fun initView()

}
