/*
 * Hosts the balance-details fragment on a screen started with a BalanceVO extra. launch stores the
 * value under the BALANCE key. initView reads it back under the same key and puts a fragment built
 * from it into R.id.fragment. initData does nothing.
 */
package com.garmedex.aivideo.ppht.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.PPHTHome

import dagger.hilt.android.AndroidEntryPoint

/**
 * PPHT 账户余额详情 Activity
 */
@AndroidEntryPoint
class PPHTBalanceDetailsActivity : Hilt_PPHTBalanceDetailsActivity(R.layout.activity_ppht_balance_details) {

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, no transaction runs and the container stays empty.
        intent.getParcelableExtra<PPHTHome.BalanceVO>(BALANCE)?.also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, PPHTBalanceDetailsFragment.newInstance(it)).commit()
        }
    }

    override fun initData() {
    }

    companion object {
        private const val BALANCE = "BalanceVO"
        fun launch(context: Context, balanceVO: PPHTHome.BalanceVO) {
            val intent = Intent(context, PPHTBalanceDetailsActivity::class.java)
            intent.putExtra(BALANCE, balanceVO)
            context.startActivity(intent)
        }
    }
}
