/*
 * Declares only the two cover-image actions of ICoverEditHandler, editing an image at a path and
 * choosing one, without its effect methods.
 */
package com.sdk.meishesdk.interf

import android.app.Activity

import java.lang.ref.WeakReference

interface INewCoverEditHandler {

    /**
     * editImagePath 对封面图片编辑
     */
    fun editExtraCoverImage(activity: WeakReference<Activity>?, path: String?)

    /**
     * chooseImagePath 封面图片选择
     */
    fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCode: Int)


}
