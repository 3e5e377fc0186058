/*
 * Hosts the delivery agreement list, which is carried entirely by
 * PPHTDeliveryAgreementListFragment placed in the R.id.fragment container. It has no data loading
 * of its own, so initData is empty.
 */
package com.garmedex.aivideo.ppht.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPphtDeliveryAgreementBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPHTDeliveryAgreementListActivity :
    Hilt_PPHTDeliveryAgreementListActivity<ActivityPphtDeliveryAgreementBinding, PPHTViewModel>
        (R.layout.activity_ppht_delivery_agreement) {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PPHTDeliveryAgreementListActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Uses replace rather than add, so the container holds just one fragment instance at a
        // time.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment, PPHTDeliveryAgreementListFragment.newInstance()
        ).commit()
    }

    override fun initData() {}
}
