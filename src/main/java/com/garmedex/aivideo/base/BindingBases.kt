package com.garmedex.aivideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** The view model class a screen names among the type arguments of the base it extends (a Hilt_ class may stand between). */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClassOf(screen: Any): Class<VM> {
    var c: Class<*>? = screen.javaClass
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            t.actualTypeArguments.forEach { a ->
                if (a is Class<*> && BaseViewModel::class.java.isAssignableFrom(a)) return a as Class<VM>
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("no view model type argument on ${screen.javaClass.name}")
}

/** Activity on a data-binding layout: initView(savedInstanceState), then initData. */
abstract class BaseVBActivity<VB : ViewDataBinding>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseActivity(layoutId) {

    lateinit var mBinding: VB

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
        onEvent()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onEvent() {}
}

/** [BaseVBActivity] with the view model the subclass names, observed for loading, finish and toasts. */
abstract class BaseVBVMActivity<VB : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseActivity(layoutId) {

    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    override fun contentView() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
        mViewModel.setBundle(intent.extras ?: Bundle())
        mViewModel.preInit()
        initView(savedInstanceState)
        initData()
        onEvent()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    fun <T : BaseViewModel> createViewModel(clazz: Class<T>): T = ViewModelProvider(this)[clazz]

    override fun onEvent() {
        mViewModel.isLoading.observe(this) { if (it) loading() else dismiss() }
        mViewModel.isFinish.observe(this) {
            if (it) {
                finish()
                mViewModel.isFinish.value = false
            }
        }
        mViewModel.showToast.observe(this) {
            if (!it.isNullOrEmpty()) android.widget.Toast.makeText(this, it, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}

/** [BaseVBVMActivity] for subclasses that name the view model first. */
abstract class BaseVMVBActivity<VM : BaseViewModel, VB : ViewDataBinding>(layoutId: Int) :
    BaseVBVMActivity<VB, VM>(layoutId)

/** Fragment on a data-binding layout: initView, then initData, once the view exists. */
abstract class BaseVBFragment<VB : ViewDataBinding>(private val layoutId: Int) :
    com.garmedex.base.ui.BaseFragment(layoutId) {

    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mRootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            mBinding.lifecycleOwner = this
            mRootView = mBinding.root
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun checkBindingInit() = this::mBinding.isInitialized
}

/** [BaseVBFragment] with the view model the subclass names. */
abstract class BaseVBVMFragment<VB : ViewDataBinding, VM : BaseViewModel>(layoutId: Int) : BaseVBFragment<VB>(layoutId) {

    lateinit var mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!this::mViewModel.isInitialized) {
            mViewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
            mViewModel.preInit()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun <T : BaseViewModel> createViewModel(clazz: Class<T>): T {
        val result = ViewModelProvider(this)[clazz]
        initTools(result)
        return result
    }

    override fun onEvent() {
        initTools(mViewModel)
    }
}

/** [BaseVBVMFragment] for subclasses that name the view model first. */
abstract class BaseVMVBFragment<VM : BaseViewModel, VB : ViewDataBinding>(layoutId: Int) :
    BaseVBVMFragment<VB, VM>(layoutId)
