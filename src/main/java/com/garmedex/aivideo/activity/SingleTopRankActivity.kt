/*
 * Hosts one SingleTopRankFragment built from the index in the launching intent, with a back button
 * that acts like the system back. bindLayout supplies the layout and initView adds the fragment.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.SingleTopRankFragment
import com.galrarel.meishe.base.model.BaseActivity

class SingleTopRankActivity : BaseActivity() {

    companion object {
        fun launch(activity: Activity, index: Int) =
            activity.startActivity(Intent(activity, SingleTopRankActivity::class.java).apply {
                putExtra("index", index)
            })

    }

    private var index: Int = 0
    override fun bindLayout(): Int {
        return R.layout.activity_single_top_rank_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        this.resetImmersionBar(R.color.transparent, false)
        // Falls back to 0 when the intent has no index extra.
        index = intent.getIntExtra("index", 0)
        var fm = supportFragmentManager.beginTransaction()
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is kept instead of a second one being stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) fm.add(R.id.fragment, SingleTopRankFragment.newInstance(index))
        fm.commit()
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener { onBackPressed() }
    }
}
