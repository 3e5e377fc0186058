/*
 * Hosts the city picker. Callers start it for a result. On setup it colours the status bar, wires
 * the back button and puts one lazily created ChooseCityFragment into the fragment container.
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityChooseCity2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseCityActivity : BaseBindingActivity<ActivityChooseCity2Binding>(R.layout.activity_choose_city2) {


    companion object {

        fun launch(activity: Activity) {
            val intent = Intent(activity, ChooseCityActivity::class.java)
            // Request code 0 is what the caller receives back in onActivityResult when this screen
            // returns.
            activity.startActivityForResult(intent, 0)
        }
    }

    /**
     * Built on first access, so every later use of mChooseCityFragment in this activity returns
     * the same instance.
     */
    val mChooseCityFragment by lazy {
        ChooseCityFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding?.activityBack?.let { view ->
            view.setOnClickListener {
                // ignore further clicks for a second
                view.isClickable = false
                onBackPressed()
                view.postDelayed({ view.isClickable = true }, 1000L)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, mChooseCityFragment)
        // Commits at once and tolerates state that has already been saved, so the fragment is
        // attached before initView returns.
        transaction.commitNowAllowingStateLoss()
    }

    override fun initData() {

    }
}
