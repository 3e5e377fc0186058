package com.pelnedex.business.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelStore shared by the owners registered with it (parent and child fragments). It is
 * cleared, and dropped from vMStores, when the last registered owner is destroyed.
 */
class CustomVMStore : ViewModelStoreOwner {
    private val bindTargets = mutableListOf<LifecycleOwner>()
    private var vmStore: ViewModelStore? = null

    fun register(host: LifecycleOwner) {
        if (bindTargets.contains(host)) return
        bindTargets.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                bindTargets.remove(host)
                if (bindTargets.isEmpty()) {
                    vMStores.entries.find { it.value == this@CustomVMStore }?.also {
                        vmStore?.clear()
                        vMStores.remove(it.key)
                    }
                }
            }
        })
    }

    override val viewModelStore: ViewModelStore
        get() = vmStore ?: ViewModelStore().also { vmStore = it }
}
