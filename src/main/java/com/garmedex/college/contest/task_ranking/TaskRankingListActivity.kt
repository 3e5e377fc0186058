/*
 * Shows a task ranking screen. The companion launch puts a task-items JSON string and an activity
 * id into the intent, and onCreate reads them back and puts a TaskRankingListFragment built from
 * them into the fragment container. When the JSON extra is null or empty, no fragment is added.
 */
package com.garmedex.college.contest.task_ranking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.college.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskRankingListActivity : Hilt_TaskRankingListActivity(
    R.layout.activity_task_ranking_list
) {

    override fun onEvent() {

    }

    companion object {
        /**
         * launch writes these extra keys and onCreate reads them, so both sides must keep using
         * the same constants.
         */
        private const val TASK_ITEMS_JSON = "taskItemsJson"
        private const val ACTIVITY_ID = "activityId"

        fun launch(activity: Activity, taskItemsJson: String, activityId: String) {
            val intent = Intent(activity, TaskRankingListActivity::class.java).apply {
                putExtra(TASK_ITEMS_JSON, taskItemsJson)
                putExtra(ACTIVITY_ID, activityId)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)

        val json = intent.getStringExtra(TASK_ITEMS_JSON)
        // A missing activity id is passed on as an empty string instead of null.
        val activityId = intent.getStringExtra(ACTIVITY_ID).orEmpty()
        if (!json.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, TaskRankingListFragment.newInstance(json, activityId))
                .commit()
        }
    }
}
