/*
 * Keeps a global map from scope name to CustomVMStore so that separate lifecycle owners can share
 * ViewModels. shareViewModel reuses or creates the store for a name, registers the caller with it,
 * and returns a lazy ViewModel bound to that store.
 */
@file:JvmName("CustomVMStoreKt")

package com.pelnedex.business.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * 父子fragment共享的ViewModel的VMStore
 */
val vMStores = mutableMapOf<String, CustomVMStore>()

/**
 * 子fragment共享父fragment ViewModel
 */
inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModel(
    scopeName: String,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> {
    return if (vMStores.containsKey(scopeName)) {
        vMStores[scopeName]!!
    } else {
        CustomVMStore().apply { vMStores[scopeName] = this }
    }.apply {
        register(this@shareViewModel)
    }.let {
        // The store lookup and registration happen at call time, but the ViewModel is created on
        // first access, using the given factory or NewInstanceFactory.
        ViewModelLazy(VM::class, { it.viewModelStore }, {
            factory ?: ViewModelProvider.NewInstanceFactory()
        })
    }
}
