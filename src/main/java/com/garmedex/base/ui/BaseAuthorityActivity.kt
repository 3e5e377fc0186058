/*
 * Shows or hides views by permission. After the first global layout, it walks the whole content
 * view tree and treats any non-empty contentDescription as a permission key to look up in
 * AuthorityManager.authority.
 */
package com.garmedex.base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity

import com.garmedex.base.authority.AuthorityManager

import java.util.HashMap

open class BaseAuthorityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val contentView = window.decorView.findViewById<View>(android.R.id.content)
                //遍历所有View的contentDescription属性
                traverseAllView(contentView)
                // The listener removes itself inside the callback, so the check runs only once;
                // views added or relabelled later are not checked again.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun traverseAllView(view: View) {
        val viewTag = view.contentDescription
        if (!viewTag.isNullOrEmpty()) {
            val permissionKey = viewTag.toString()
            val hasPermission = checkUserPermission(permissionKey)
            view.visibility = if (hasPermission) View.VISIBLE else View.GONE
        }
        if (view is ViewGroup) {
            val count = view.childCount
            for (i in 0 until count) {
                val child = view.getChildAt(i)
                traverseAllView(child)
            }
        }
    }

    /**
     * Allows by default: a null map or a missing key gives true, and only a key mapped to false or
     * null gives false. For example, with the map {edit=false}, a view labelled edit is hidden and
     * a view labelled delete stays visible.
     */
    private fun checkUserPermission(permissionKey: String): Boolean {
        var hasPermission = true
        val map: HashMap<String, Boolean>? = AuthorityManager.authority
        if (null != map && map.containsKey(permissionKey)) {
            hasPermission = map[permissionKey] ?: false
        }
        return hasPermission
    }

}
