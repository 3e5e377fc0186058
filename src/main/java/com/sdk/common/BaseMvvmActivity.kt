/*
 * Ties a ViewBinding to a ViewModel found by reflection and lets the ViewModel drive the screen
 * through LiveData. onCreate gives the ViewModel the launch extras and calls preInit before any
 * subclass hook. It then runs the dialog setup, initOtherViewModel, initView, initData and onEvent
 * in that order, and onEvent maps the loading, finish, toast and route values to UI calls.
 */
package com.sdk.common

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sdk.common.ui.ViewState
import com.sdk.common.ui.widget.NewLoadingDialog
import com.sdk.common.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<DB : ViewBinding, VM : BaseViewModel>(private val layoutId: Int) :BaseActivity(layoutId), ViewState{
    private val TAG: String = "BaseMvvmActivity"

    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    private var loadingDialog:NewLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return skips all setup below, so mViewModel stays unassigned in an instance finished
        // here.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // Intent 带有 FLAG_ACTIVITY_BROUGHT_TO_FRONT 标志时直接结束当前 Activity
            finish()
            return
        }
        // Index 1 is VM only when the subclass extends this class directly with concrete
        // arguments; for example, X : BaseMvvmActivity<XBinding, XViewModel> yields XViewModel,
        // and any other shape fails a cast.
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(this).get(
            type.actualTypeArguments[1] as Class<VM>
        )

        //收集数据 priority ：执行顺序为 数据 》 view
        val bundle = intent.extras?: Bundle()
        // Missing extras fall back to an empty Bundle, so setBundle never receives null.
        mViewModel.setBundle(bundle)
        mViewModel.preInit()
        initLoadingDialog()
        initOtherViewModel()
        initView(savedInstanceState)
        initData()
        onEvent()
    }

    /**
     * 设置布局
     */
    override fun contentView() {
        Log.i(TAG, "contentView: cccc")
        mBinding = getViewBinding()
        setContentView(mBinding.root)
    }

    abstract fun getViewBinding(): DB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initOtherViewModel(){}
    abstract fun initData()

    private fun initLoadingDialog(){
        loadingDialog = NewLoadingDialog(this).apply {
            // 禁止点击或点击外部消失
            setCancelable(false)
        }
    }

    fun showLoading() {
        loadingDialog?.let {
            if (!it.isShowing) it.show()
        }
    }

    fun hideLoading() {
        loadingDialog?.let {
            // hide keeps the dialog object, so a later showLoading can show the same instance
            // again.
            if (it.isShowing) it.hide()
        }
    }


    override fun onEvent() {
        // The loading flag goes to loading and dismiss, not to showLoading and hideLoading.
        mViewModel.isLoading.observe(this, Observer {
            if(it){
                loading()
            }else{
                dismiss()
            }
        })
        mViewModel.isFinish.observe(this, Observer {
            if(it){
                finish()
                // Resetting to false stops the stale true from being replayed to an observer that
                // attaches later.
                mViewModel.isFinish.value = false
            }
        })

        mViewModel.showToast.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        mViewModel.pageRoute.observe(this) {
            // A route is a target class plus a bundle; the result variant adds a request code as
            // its third element.
            val clazz = it.first
            val bundle = it.second
            this.startActivity(clazz, bundle)
        }

        mViewModel.pageRouteForResult.observe(this) {
            val clazz = it.first
            val bundle = it.second
            val code = it.third
            this.startActivityForResult(clazz, bundle, code)
        }
    }
}
