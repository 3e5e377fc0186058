/*
 * Adds shortcut extensions on Activity for common tasks. They build an explicit Intent for a
 * target class, optionally with extras, a request code or the new-task flag. They also show a
 * toast and report whether any network is connected. Each launcher creates a fresh Intent and
 * hands it to the Activity's own start method.
 */
package com.garmedex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast

fun Activity.startActivity(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    startActivity(intent)
}

/**
 * The bundle's entries are copied into the intent's extras. The target reads them back through its
 * intent extras.
 */
fun Activity.startActivity(clazz: Class<*>, bundle: Bundle) {
    val intent = Intent(this, clazz)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.startActivityForResult(clazz: Class<*>, requestCode: Int) {
    val intent = Intent(this, clazz)
    startActivityForResult(intent, requestCode)
}

/**
 * The request code comes back in onActivityResult, which lets the caller tell this launch apart
 * from others.
 */
fun Activity.startActivityForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle) {
    val intent = Intent(this, clazz)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

/**
 * FLAG_ACTIVITY_NEW_TASK starts the target in a new task, or an existing one with the target's
 * affinity, instead of the caller's task.
 */
fun Activity.startActivityNewTask(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Toast
 *
 * 参数：
 * [duration] Toast.LENGTH_SHORT 和 Toast.LENGTH_LONG，默认是 Toast.LENGTH_SHORT
 *
 *
 */
fun Activity.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/**
 * 网络是否已连接
 *
 *
 */
fun Activity.isConnectedInternet(): Boolean {
    // Returns false when the service lookup gives null or there is no active network. Otherwise
    // the result is that network's isConnected state.
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connectivityManager?.activeNetworkInfo?.isConnected ?: false
}
