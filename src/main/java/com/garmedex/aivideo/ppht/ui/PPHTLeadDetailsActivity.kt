/*
 * Hosts the lead details screen. initView puts a new PPHTLeadDetailsFragment into the
 * R.id.fragment container. launch starts the activity with an intent that has no extras, so the
 * fragment gets no input from here.
 */
package com.garmedex.aivideo.ppht.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPphtLeadDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 线索详情
 */
@AndroidEntryPoint
class PPHTLeadDetailsActivity : Hilt_PPHTLeadDetailsActivity<ActivityPphtLeadDetailsBinding>(R.layout.activity_ppht_lead_details) {

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment, PPHTLeadDetailsFragment.newInstance())
            .commit()
    }

    override fun initData() {
    }

    companion object {
        /**
         * The caller supplies the Context; no flags are added.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PPHTLeadDetailsActivity::class.java))
        }
    }
}
