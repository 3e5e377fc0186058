/*
 * Inflates its binding in onCreateView and calls initView, then initData, in onViewCreated. Its
 * ViewModel comes from the host activity's provider, so fragments of one activity that ask for the
 * same class share a single instance.
 */
package com.sdk.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        val classType: Type = if (type.actualTypeArguments.size == 1) {
            type.actualTypeArguments[0]
        } else {
            type.actualTypeArguments[1]
        }
        // requireActivity throws if the fragment is not attached; the class comes from the same
        // type-argument rule as createViewMode.
        mViewModel = ViewModelProvider(requireActivity()).get(classType as Class<VM>)
        mBinding = bindingInflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    /**
     * The fragment manager adds the returned root to container itself, so it must not be attached
     * during inflation.
     */
    abstract fun bindingInflate(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun initData()

}
