/*
 * Declares cover editing: edit or choose an extra cover image from an Activity, fetch an effect
 * list for an id in a coroutine, and download one EffectBean for a fragment, each passed as a
 * nullable weak reference.
 */
package com.sdk.meishesdk.interf

import android.app.Activity

import com.sdk.common.PageNewFragment
import com.sdk.meishesdk.bean.EffectBean

import java.lang.ref.WeakReference

interface ICoverEditHandler {
    fun editExtraCoverImage(activity: WeakReference<Activity>?, path: String?)

    fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCode: Int)

    suspend fun preGetEffectBeanList(id: String?, fragment: WeakReference<PageNewFragment<*,*,*>>?)

    fun downloadEffectBean(
        assetType: Int,
        cachePath: String?,
        effectBean: EffectBean,
        fragment: WeakReference<PageNewFragment<*,*,*>>?
    )



}
