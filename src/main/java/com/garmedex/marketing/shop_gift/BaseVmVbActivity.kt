package com.garmedex.marketing.shop_gift

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.BR
import com.garmedex.base.ui.BaseActivity
import com.garmedex.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Data-binding screen with its view model. The view model class is the ViewModel type argument
 * found up the generic supertypes, so it is found through a Hilt_ base and in either order.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    BaseActivity(layoutId) {
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClass()]
        mBinding.setVariable(BR.viewModel, mViewModel)
        mBinding.lifecycleOwner = this
        mViewModel.setBundle(intent.extras ?: Bundle())
        mViewModel.preInit()
        initView(savedInstanceState)
        initData()
        onEvent()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<VM> }
                type.rawType as Class<*>
            } else type as Class<*>
            type = raw.genericSuperclass
        }
        throw IllegalStateException("no view model type argument on ${javaClass.name}")
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onEvent() {
        mViewModel.isLoading.observe(this) { if (it) loading() else dismiss() }
        mViewModel.showToast.observe(this) {
            if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        mViewModel.isFinish.observe(this) { if (it) finish() }
    }
}
