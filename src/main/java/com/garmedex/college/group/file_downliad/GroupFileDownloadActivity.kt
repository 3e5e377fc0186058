/*
 * Hosts one GroupFileDownloadFragment for a single GroupNewList passed in the launching Intent.
 * launch() stores the item under the "groupNewList" extra, and the lazy groupNewList reads it
 * back. The lazy fragment is built from that item, and initView swaps it into the R.id.fragment
 * container.
 */
package com.garmedex.college.group.file_downliad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.bean.GroupNewList
import com.garmedex.college.databinding.ActivityGroupFileDownloadBinding

class GroupFileDownloadActivity :
    BaseMvvmActivity<ActivityGroupFileDownloadBinding, GroupFileDownloadViewModel>(com.garmedex.college.R.layout.activity_group_file_download) {

    /**
     * This is null when the activity was started without the extra, and the fragment is then built
     * with null.
     */
    val groupNewList: GroupNewList? by lazy {
        intent.getParcelableExtra("groupNewList")
    }

    val mGroupFileDownloadFragment: GroupFileDownloadFragment by lazy {
        GroupFileDownloadFragment.newInstance(groupNewList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(com.garmedex.college.R.color.color_171722, false)
        // Disable the back button briefly to ignore repeated clicks
        mBinding.activityBack.setOnClickListener { btn ->
            btn.isClickable = false
            onBackPressed()
            // Clicks are accepted again 1000 ms after the back press.
            btn.postDelayed({
                btn.isClickable = true
            }, 1000)
        }
        // The commit runs synchronously, so the fragment is attached before initView returns. It
        // does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(com.garmedex.college.R.id.fragment, mGroupFileDownloadFragment).commitNowAllowingStateLoss()
    }

    override fun initData() {
    }


    override fun onStop() {
        super.onStop()
        Log.e("xx", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun launch(activity: Activity, groupNewList: GroupNewList) {
            val intent = Intent(activity, GroupFileDownloadActivity::class.java)
            intent.putExtra("groupNewList", groupNewList)
            activity.startActivity(intent)
        }
    }
}
