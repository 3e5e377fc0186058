package com.garmedex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object ToolsUtils {
    /** Opens [url] in a browser; [title] heads the chooser when several browsers exist. */
    fun goToBrowser(url: String, activity: Activity?, cover: String, title: String, desc: String) {
        activity?.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
    }

    /** Opens the app store page of the DFB app. */
    fun openAppStoreDownDfb(context: Context?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${Dialog.DFB_PACKAGE}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }
}
