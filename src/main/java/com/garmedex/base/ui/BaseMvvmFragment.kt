/*
 * Base fragment that inflates a data-binding layout, creates its ViewModel from the subclass's
 * generic arguments and binds the two in onCreateView. onViewCreated then runs initView and
 * initData, while onEvent attaches the loading observer at most once.
 */
package com.garmedex.base.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.BR
import com.garmedex.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) :
    BaseFragment(layoutId) {

    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    private var toolsInitialized = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var superType = javaClass.genericSuperclass
        // A Hilt_ base written without type arguments may stand between; the arguments are on its own superclass.
        while (superType !is ParameterizedType) superType = (superType as Class<*>).genericSuperclass
        val type = superType
        // With a single type argument, that argument is the ViewModel. Otherwise the second one
        // is, as in BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>.
        val classType: Type =
            if (type.actualTypeArguments.size == 1) {
                type.actualTypeArguments[0]
            } else {
                type.actualTypeArguments[1]
            }
        val viewModel = ViewModelProvider(this).get(classType as Class<VM>)
        mViewModel = viewModel
        // The layout is not attached to the container, because the fragment manager adds the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using the view lifecycle stops binding observers when the view is destroyed, even if the
        // fragment instance survives.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(BR.viewModel, viewModel)
        mBinding.executePendingBindings()
        mViewModel.preInit()
        Log.e("BaseMvvmFragment","onCreateView${this.javaClass.name}")
        return mBinding.root
    }

    fun <VIEWMODEL : BaseViewModel> createViewModel(clazz: Class<VIEWMODEL>): VIEWMODEL {
        val result = ViewModelProvider(this).get(clazz)
        initTools(result)
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("BaseMvvmFragment","onViewCreated${this.javaClass.name}")
        initView()
        initData()
    }

    override fun onEvent() {
        // The flag keeps repeated onEvent calls from adding a second loading observer.
        if (toolsInitialized) return
        toolsInitialized = true
        initTools(mViewModel)
    }

    fun checkBindingInit(): Boolean {
        // Returns false before onCreateView has run, so callers can avoid touching the
        // uninitialized binding.
        return this::mBinding.isInitialized
    }
}
