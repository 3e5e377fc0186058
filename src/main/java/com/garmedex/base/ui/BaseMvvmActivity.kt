/*
 * Base activity that binds a data-binding layout to a ViewModel whose class it reads from the
 * subclass's generic arguments. contentView() must assign mBinding before onCreate reaches the
 * binding calls. onCreate then creates the ViewModel, passes it the intent extras and runs the
 * subclass hooks in a fixed order. onEvent turns the ViewModel's loading, finish, toast and route
 * values into dialog, finish, Toast and startActivity calls.
 */
package com.garmedex.base.ui

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.BR
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<DB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int
) : BaseActivity(layoutId), ViewState {
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Walks up the class hierarchy until it finds a parameterized supertype whose second
        // argument is a concrete class. For MainActivity : BaseMvvmActivity<ActivityMainBinding,
        // MainViewModel> the first step already matches, so MainViewModel is used.
        var superType = javaClass.genericSuperclass
        // A Hilt_ base written with fewer type arguments may stand between; the VM class is then on its own superclass.
        while (!(superType is ParameterizedType && superType.actualTypeArguments.getOrNull(1) is Class<*>))
            // A parameterized step is replaced by its raw class before asking for that class's
            // generic superclass.
            superType = ((superType as? ParameterizedType)?.rawType ?: superType as Class<*>).let { (it as Class<*>).genericSuperclass }
        val viewModelCls = (superType as ParameterizedType).actualTypeArguments[1]
        val provider = ViewModelProvider(this)
        // The provider is scoped to this activity, so the same instance comes back after a
        // configuration change.
        mViewModel = provider[viewModelCls as Class<VM>]
        mBinding.setVariable(BR.viewModel, mViewModel)
        mBinding.lifecycleOwner = this
        mBinding.executePendingBindings()
        // Missing extras become an empty Bundle, so the ViewModel never receives null.
        mViewModel.setBundle(intent.extras ?: Bundle())
        // The hooks run only after the binding holds the ViewModel. onEvent comes last, so
        // observers attach once views and data are set up.
        mViewModel.preInit()
        initOtherViewModel()
        initView(savedInstanceState)
        initViewListener()
        initData()
        onEvent()
    }

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
    }


    abstract fun initView(savedInstanceState: Bundle?)

    open fun initOtherViewModel() {}

    abstract fun initData()

    open fun initViewListener() {}


    override fun onEvent() {
        mViewModel.apply {
            isLoading.observe(this@BaseMvvmActivity) {
                if (it) {
                    loading()
                } else {
                    dismiss()
                }

            }
            isFinish.observe(this@BaseMvvmActivity) {
                if (it) {
                    this@BaseMvvmActivity.finish()
                    // Resetting the flag means a later observer of this value does not see true
                    // again and finish a second time.
                    isFinish.value = false
                }
            }
            showToast.observe(this@BaseMvvmActivity) {
                if (it.isNullOrEmpty()) return@observe
                Toast.makeText(this@BaseMvvmActivity, it, Toast.LENGTH_SHORT).show()
            }
            pageRoute.observe(this@BaseMvvmActivity) {
                val route = it.first
                startActivity(route, it.second)
            }
            pageRouteForResult.observe(this@BaseMvvmActivity) {
                // The third element is narrowed to Int to serve as the request code.
                startActivityForResult(it.first, it.second, it.third.toInt())
            }
        }
    }

    fun <VIEWMODEL : BaseViewModel> createViewModel(clazz: Class<VIEWMODEL>): VIEWMODEL {
        val result1 = ViewModelProvider(this).get(clazz)
        initTools(result1)
        return result1
    }

    /**
     * Only the loading flag is wired here. A failure to observe is logged instead of thrown.
     */
    fun initTools(mViewModel: BaseViewModel) {

        try {
            mViewModel.isLoading.observe(this) {
                if (it) {
                    loading()
                } else {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            Log.e("xx", "初始化会获取不到==" + e.localizedMessage)
        }
    }


    /**
     * The dialog stays null until initLoadingDialog runs, and until then showLoading and
     * hideLoading do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(this).also {
            it.setCancelable(false)
        }
    }

    fun showLoading() {
        loadingDialog?.also {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun hideLoading() {
        loadingDialog?.apply {
            if (isShowing) {
                // hide keeps the dialog object, so a later showLoading reuses it.
                hide()
            }
        }
    }
}
