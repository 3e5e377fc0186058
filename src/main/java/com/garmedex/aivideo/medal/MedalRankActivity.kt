/*
 * Hosts a MedalRankFragment below a toolbar whose back button closes the screen, passing along the
 * medal id received in the "id" intent extra.
 */
package com.garmedex.aivideo.medal

import android.os.Bundle

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityMedalRankBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalRankActivity :
    Hilt_MedalRankActivity<ActivityMedalRankBinding, MedalRankViewModel>(R.layout.activity_medal_rank) {

    /**
     * Null when the extra is absent; the null is passed to the fragment unchanged.
     */
    private val mId: String? by lazy { intent.getStringExtra("id") }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initUI()
    }

    override fun initData() {
    }

    fun initUI() {
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment,MedalRankFragment.newInstance(mId)).commit()
    }
}
