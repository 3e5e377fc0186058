/*
 * Caches a non-null support flag in Global and MMKV, then passes it to the callback. A null result
 * does nothing.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.tencent.mmkv.MMKV

internal class PhoneSupportResultHandler(private val callBack: (isSupport: Boolean) -> Unit) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it != null) {
            Global.phoneIsSupportDaNiu = it
            val mmkv = MMKV.defaultMMKV()
            // If defaultMMKV returns null, the value is not persisted, but Global and the callback
            // still get it.
            mmkv?.encode("phoneIsSupportDaNiu", it)
            callBack(it)

        }
    }

}
