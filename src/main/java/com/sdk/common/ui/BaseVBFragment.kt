/*
 * Base fragment that gets its ViewModel from the subclass's generic type arguments and its view
 * from bindingInflate. Once the view exists, it runs initView and then initData. The type lookup
 * reads javaClass.genericSuperclass, so a subclass must name the concrete types directly in its
 * supertype.
 */
package com.sdk.common.ui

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
        // With two type arguments, the second one is taken: BaseVBFragment<FooBinding,
        // FooViewModel> gives FooViewModel. A direct supertype with only one argument uses that
        // one.
        val type: Type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.let {
                if (it.size == 1) {
                    it[0]
                } else {
                    it[1]
                }
            }
        // Scoped to this fragment, so the same instance comes back after a configuration change
        // for as long as the fragment lives.
        mViewModel = ViewModelProvider(this)[(type as Class<VM>)]//反射拿到VM
        mBinding = bindingInflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun bindingInflate(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun initData()
}
