/*
 * Hosts one DailyWarReportFragment for a single activity id. launch puts the id into the Intent,
 * and onCreate forwards it into the fragment's arguments.
 */
package com.garmedex.college.contest.dailywar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.college.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyWarReportActivity : Hilt_DailyWarReportActivity(R.layout.activity_daily_war_report) {
    companion object{
        private const val ACTIVITY_ID = "activityId"

        /**
         * A null activityId is stored as a null extra; onCreate then turns it into an empty
         * string.
         */
        fun launch( activity: Activity, activityId: String?) {
            Intent(activity, DailyWarReportActivity::class.java).apply {
                putExtra(ACTIVITY_ID, activityId)
                activity.startActivity(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        // An empty string is still non-null, so the fragment goes on to request a report list with
        // it.
        val activityId = intent.getStringExtra(ACTIVITY_ID) ?: ""
        // This runs on every onCreate, so a recreated activity swaps in a fresh fragment instead
        // of keeping the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, DailyWarReportFragment.newInstance(activityId)).commit()
    }

    override fun onEvent() {
    }

}
