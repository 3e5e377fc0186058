/*
 * Hosts the release consumption details screen. initView puts a new
 * PPHTReleaseConsumptionDetailsFragment into the R.id.fragment container with replace, which
 * removes any fragment already there. launch starts the activity with a bare intent, so nothing is
 * passed on to the fragment.
 */
package com.garmedex.aivideo.ppht.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPphtReleaseConsumptionDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 投放消耗详情
 */
@AndroidEntryPoint
class PPHTReleaseConsumptionDetailsActivity : Hilt_PPHTReleaseConsumptionDetailsActivity<ActivityPphtReleaseConsumptionDetailsBinding>(R.layout.activity_ppht_release_consumption_details) {

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment, PPHTReleaseConsumptionDetailsFragment.newInstance())
            .commit()
    }

    override fun initData() {
    }

    companion object {
        /**
         * Opens the screen from any Context, with no extras or flags.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PPHTReleaseConsumptionDetailsActivity::class.java))
        }
    }
}
