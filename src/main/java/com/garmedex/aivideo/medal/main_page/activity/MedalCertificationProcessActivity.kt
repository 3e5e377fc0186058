/*
 * Shows the certification-progress screen for one medal. `launch` packs the medal id, name and
 * entry code into the intent. `initView` reads them back, sends a view-tracking event and puts a
 * `MedalCertificationProcessFragment` for that id into the fragment container. The back button
 * turns itself off for a second after each tap.
 */
package com.garmedex.aivideo.medal.main_page.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment
import com.garmedex.common.utils.AftTrackUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalCertificationProcessActivity :
    Hilt_MedalCertificationProcessActivity(R.layout.activity_medal_certification_process_layout) {

    private var id: String? = null
    private var listFragment: MedalCertificationProcessFragment? = null

    companion object {
        fun launch(activity: Context, id: String?, name: String?, from: Int) {
            val intent = Intent(activity, MedalCertificationProcessActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // `FLAG_ACTIVITY_NEW_TASK`, so the flag is added only in that case.
            if (activity !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("id", id)
            intent.putExtra("NAME", name)
            intent.putExtra("FROM", from)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        id = intent.getStringExtra("id")
        val name = intent.getStringExtra("NAME")
        // A missing FROM extra reads as 0, and that 0 is what `convertFrom` receives.
        val from = intent.getIntExtra("FROM", 0)
        // 参数： 勋章唯一编号  证书名称  入口
        val kvMap = java.util.HashMap<String, Any>()
        // A null id or name is stored as an empty string, because the map only holds non-null
        // values.
        kvMap["certificateID"] = id ?: ""
        kvMap["certificateName"] = name ?: ""
        kvMap["source"] = AftTrackUtil.convertFrom(from)
        AftTrackUtil.track("Certificate_View", kvMap)

        listFragment = MedalCertificationProcessFragment.newInstance(id)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, listFragment!!)
            // The fragment is attached at once, and the commit does not throw if the activity
            // state was already saved.
            commitNowAllowingStateLoss()
        }

        val activityBack = mBinding.activityBack
        activityBack.setOnClickListener {
            // Ignore repeated taps until the delay has passed
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
    }

    override fun initData() {
    }

}
