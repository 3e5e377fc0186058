/*
 * Opens material selection from an Activity with a request code and optional string parameters.
 */
package com.sdk.meishesdk.interf

import android.app.Activity

import java.lang.ref.WeakReference

interface IDeepChooseMaterialHandler {

    fun jumpMaterialSelect(
        activity: WeakReference<Activity>?,
        requestCode:Int,
        params: HashMap<String, String>?
    )
}
