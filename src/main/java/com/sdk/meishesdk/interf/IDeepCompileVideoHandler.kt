package com.sdk.meishesdk.interf

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the app does around the deep editor's export: before it, when the draft is saved, after it
 * and on back.
 */
interface IDeepCompileVideoHandler {
    fun onPreHandle(activity: WeakReference<Activity>, projectId: String, coverPath: String, isUsedToPublish: Boolean, requestCode: Int)

    fun onSaveDraftHandler(draftPath: String, projectId: String)

    fun onAfterHandle(activity: WeakReference<Activity>, projectId: String, coverPath: String, videoPath: String)

    fun onBackPressHandler(activity: WeakReference<Activity>, projectId: String)
}
