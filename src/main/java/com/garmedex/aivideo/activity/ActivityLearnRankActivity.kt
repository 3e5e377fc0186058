/*
 * Hosts LearnRankFragment and handles the storage-permission result for it. When request code 1 is
 * granted, the activity asks the same fragment instance to save its poster. Otherwise it shows a
 * top tip over the content root, the same way showTopTip does for callers.
 */
package com.garmedex.aivideo.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.LearnRankFragment
import com.garmedex.common.widget.TopTipUtil

class ActivityLearnRankActivity : BaseActivity() {
    private var fragment: LearnRankFragment? = null
    val REQUEST_PERMISSION_STORAGE=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept in a field so that the permission callback reaches the fragment
        // that is actually shown.
        fragment = LearnRankFragment()
        setContentView(R.layout.activity_learn_rank_page_layout)
        resetImmersionBar(R.color.transparent, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment!!)
            .commitAllowingStateLoss()
    }

    fun showTopTip(tip: String) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        TopTipUtil.showTipPop(rootView, this, tip)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults, as when the request is interrupted, takes the denial branch
            // and shows the tip.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment?.savePoster()
            } else {
                val rootView = window.decorView.findViewById<View>(android.R.id.content)
                TopTipUtil.showTipPop(
                    rootView, this@ActivityLearnRankActivity,
                    "权限被禁止，无法选择本地图片"
                )
            }
        }
    }
}
