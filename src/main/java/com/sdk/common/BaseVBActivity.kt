/*
 * Sets the inflated binding as content, then resolves an activity-scoped ViewModel through
 * createViewMode and calls initView with both ready. createViewMode reads the ViewModel class from
 * the receiver's generic superclass.
 */
package com.sdk.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var mViewModel: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = createBinding()
        setContentView(mBinding.root)
        mViewModel = createViewMode()
        initView()
    }

    abstract fun initView()


    abstract fun createBinding(): VB

}

fun <VM : ViewModel> AppCompatActivity.createViewMode(): VM {
    val type = javaClass.genericSuperclass as ParameterizedType
    // One type argument means index 0, otherwise index 1, which is the VM slot of BaseVBActivity.
    val classType: Type = if (type.actualTypeArguments.size == 1) {
        type.actualTypeArguments[0]
    } else {
        type.actualTypeArguments[1]
    }
    return ViewModelProvider(this).get(
        classType as Class<VM>
    )
}
