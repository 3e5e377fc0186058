/*
 * Forwards cover-editing requests from one shared instance to the ICoverEditHandler it holds:
 * picking or editing an extra cover image, prefetching an effect list and downloading an effect.
 * setCoverEditHandler must run first, because the handler is lateinit and every other method calls
 * it without a check.
 */
package com.sdk.meishesdk

import android.app.Activity
import com.sdk.common.PageNewFragment
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.interf.ICoverEditHandler
import java.lang.ref.WeakReference

class CoverEditObserver {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE takes no lock, so two threads making the first access at once
         * could each build an instance.
         */
        val sInstance: CoverEditObserver by lazy(LazyThreadSafetyMode.NONE) {
            CoverEditObserver()
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var iCoverEditHandler: ICoverEditHandler

    fun setCoverEditHandler(iCoverEditHandler: ICoverEditHandler) {
        this.iCoverEditHandler = iCoverEditHandler
    }

    fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCode: Int) {
        iCoverEditHandler.chooseExtraCoverImage(activity, requestCode)
    }

    fun editExtraCoverImage(activity: WeakReference<Activity>?, path: String?) {
        iCoverEditHandler.editExtraCoverImage(activity, path)
    }

    suspend fun preGetEffectBeanList(
        id: String?,
        fragment: WeakReference<PageNewFragment<*, *, *>>?
    ) {
        iCoverEditHandler.preGetEffectBeanList(id, fragment)
    }

    /**
     * 下载 Effect
     */
    fun downloadEffectBean(
        assetType: Int,
        cachePath: String,
        effectBean: EffectBean,
        fragment: WeakReference<PageNewFragment<*, *, *>>?
    ) {
        iCoverEditHandler.downloadEffectBean(assetType, cachePath, effectBean, fragment)
    }
}
