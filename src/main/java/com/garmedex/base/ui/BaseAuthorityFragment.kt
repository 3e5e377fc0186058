/*
 * Applies the same contentDescription permission check as the activity base, but starts from the
 * fragment's own view in onViewCreated, so each view the fragment creates is checked once after
 * its first layout.
 */
package com.garmedex.base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.garmedex.base.authority.AuthorityManager

open class BaseAuthorityFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                traverseAllView(view)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun traverseAllView(view: View) {
        val viewTag = view.contentDescription
        // A view without a description is left untouched, but its children are still visited.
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

    private fun checkUserPermission(permissionKey: String): Boolean {
        var hasPermission = true
        val map = AuthorityManager.authority
        // An absent key or a null map leaves the view visible; only an explicit false or null
        // value hides it.
        if (null != map && map.containsKey(permissionKey)) {
            hasPermission = map[permissionKey] ?: false
        }
        return hasPermission
    }

}
