/*
 * Resolves a fragment-scoped ViewModel by reflection, inflates the binding and calls preInit in
 * onCreateView, then runs initView and initData in onViewCreated. onEvent subscribes to the
 * ViewModel's loading, finish and toast values once per instance and forwards them to the host
 * activity.
 */
package com.sdk.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sdk.common.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvvmFragment<DB : ViewBinding, VM : BaseViewModel>(private val layoutId: Int): BaseFragment(layoutId) {

    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    private var toolsInitialized = false

    /**
     * 创建 Fragment 作用域的 ViewModel 与 ViewBinding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        // With one type argument, index 0 is used, otherwise index 1; for X :
        // BaseMvvmFragment<XBinding, XViewModel> the size is 2, so XViewModel is picked.
        val classType: Type = if (type.actualTypeArguments.size == 1) {
            type.actualTypeArguments[0]
        } else {
            type.actualTypeArguments[1]
        }
        // The provider is scoped to this fragment, so each fragment instance gets its own
        // ViewModel.
        mViewModel = ViewModelProvider(this).get(
            classType as Class<VM>
        )
        mBinding = getViewBinding(inflater)
        mViewModel.preInit()
        Log.e("BaseMvvmFragment", "onCreateView" + this.javaClass.name)
        return mBinding.root
    }

    abstract fun getViewBinding(layoutInflater: LayoutInflater) : DB


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("BaseMvvmFragment", "onViewCreated" + this.javaClass.name)
        initView()
        initData()
    }

    override fun onEvent() {
        // The observers use the fragment as lifecycle owner, so repeat calls would stack
        // duplicates; the flag limits registration to one time.
        if (toolsInitialized) return
        toolsInitialized = true
        mViewModel.isLoading.observe(this) {
            // If the host is not a BaseActivity, the cast gives null and the loading flag is
            // ignored.
            if (it) {
                (requireActivity() as? BaseActivity)?.loading()
            } else {
                (requireActivity() as? BaseActivity)?.dismiss()
            }
        }
        mViewModel.isFinish.observe(this) {
            if (it) {
                // activity is null once the fragment is detached; then nothing finishes, but the
                // flag is still reset.
                activity?.finish()
                mViewModel.isFinish.value = false
            }
        }
        mViewModel.showToast.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 检查 DB 初始化
     */
    fun checkBindingInit(): Boolean {
        // mBinding is set only in onCreateView, so callers can test this before touching it.
        return this::mBinding.isInitialized
    }
}
