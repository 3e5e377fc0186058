package com.garmedex.template.video_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.BR
import com.garmedex.base.ui.BaseFragment
import com.garmedex.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a view model and a data binding, the view model named first: the view model
 * class is the first type argument the subclass (or its Hilt_ base) passes.
 */
abstract class BaseVmVbFrgM<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    BaseFragment(layoutId) {

    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR.viewModel, mViewModel)
        mBinding.executePendingBindings()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onEvent() {
        initTools(mViewModel)
    }
}
