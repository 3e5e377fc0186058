/*
 * Hosts the store contribution ranking list screen. launch puts a parcelable contest bean
 * (possibly null) and an int type into the intent. onCreate reads both back, with type defaulting
 * to 1, and places a StoreContributionRankingListFragment built from them into the fragment
 * container.
 */
package com.garmedex.college.contest.storecontributionranking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.databinding.ActivityStoreContributionRankingListBinding
import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.base.ui.BaseActivity

/**
 * 门店贡献排行
 */
@AndroidEntryPoint
class StoreContributionRankingListActivity :
    Hilt_StoreContributionRankingListActivity(R.layout.activity_store_contribution_ranking_list) {

    companion object {
        private const val TYPE = "type"
        private const val CONTEST_BEAN = "contestBean"

        /**
         * contestBean may be null, and it is forwarded unchanged to the fragment.
         */
        fun launch(activity: Activity, contestBean: ContestDetailsPageBean?, type: Int) {
            val intent = Intent(activity, StoreContributionRankingListActivity::class.java)
            intent.putExtra(CONTEST_BEAN, contestBean)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    /**
     * Left empty on purpose; this screen registers no event handlers.
     */
    override fun onEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        val contestBean: ContestDetailsPageBean? = intent.getParcelableExtra(CONTEST_BEAN)
        val type = intent.getIntExtra(TYPE, 1)
        // savedInstanceState is not checked, so the fragment is replaced with a fresh one built
        // from the intent extras on every creation, including recreation.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            StoreContributionRankingListFragment.newInstance(contestBean, type)
        ).commit()
    }



}
