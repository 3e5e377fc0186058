package com.garmedex.aivideo.util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.garmedex.aivideo.R

/** Network state of the device; screens show a toast when a request failed for want of a network. */
object NetworkUtil {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Tells the user the network is off; says nothing when it is on (the failure was something else). */
    @JvmStatic
    fun showNetworkErrorIfNeed(context: Context?) {
        if (context != null && !isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.aivideo_network_unavailable), Toast.LENGTH_SHORT).show()
        }
    }
}
