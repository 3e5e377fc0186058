package com.sdk.meishesdk.interf

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the app does around the simple editor's export: before it, when the draft is saved, after it
 * and on back.
 */
interface ICompileVideoHandler {
    fun onPreHandle(activity: WeakReference<Activity>?, requestCode: Int)

    fun onSaveDraftHandler(draftPath: String, draftPreMsg: ArrayList<String>)

    fun onAfterHandle(activity: WeakReference<Activity>?, coverPath: String, videoPath: String)

    fun onBackPressHandler(activity: WeakReference<Activity>?)
}
