/*
 * Routes cover image picking and editing to an optional INewCoverEditHandler held on a
 * process-wide object. When no handler is set, a short toast is shown and the call does nothing.
 */
package com.sdk.meishesdk

import android.app.Activity
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.interf.INewCoverEditHandler
import java.lang.ref.WeakReference

object NewCoverEditObserver {
    var iCoverEditHandler: INewCoverEditHandler? = null

    @JvmField
    var isNoNeedToCut = false

    fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCode: Int) {
        // The ?. call still guards against another thread clearing the var after this check.
        if (iCoverEditHandler != null) {
            iCoverEditHandler?.chooseExtraCoverImage(activity, requestCode)
        } else {
            ToastUtils.showShort("请设置关于选择相册的处理")
        }
    }

    fun editExtraCoverImage(activity: WeakReference<Activity>?, path: String?) {
        if (iCoverEditHandler != null) {
            iCoverEditHandler?.editExtraCoverImage(activity, path)
        } else {
            ToastUtils.showShort("请设置关于选择相册的处理")
        }
    }
}
