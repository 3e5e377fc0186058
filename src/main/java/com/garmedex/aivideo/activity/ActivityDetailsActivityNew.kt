/*
 * Hosts ActivityDetailsPageFragment in R.id.fragment and forwards the intent extras activityImg,
 * moduleImg, activityId, NAME and FROM to its factory. Absent strings become empty and an absent
 * FROM becomes 0, so the lateinit fields are always assigned before the fragment is built.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.ActivityDetailsPageFragment

class ActivityDetailsActivityNew : BaseActivity() {
    private var mFrom = 0
    private lateinit var activityImg: String
    private  lateinit var  moduleImg:String
    private  lateinit var  activityId:String
    private  lateinit var  activityName:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.transparent, false)
        setContentView(R.layout.activity_details_page_layout_new)
        activityImg = intent.getStringExtra("activityImg")?:""
        moduleImg = intent.getStringExtra("moduleImg")?:""
        activityId = intent.getStringExtra("activityId")?:""
        activityName = intent.getStringExtra("NAME")?:""
        mFrom = intent.getIntExtra("FROM",0)
        // commitAllowingStateLoss commits even after the state has been saved, at the risk of
        // losing this transaction on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, ActivityDetailsPageFragment.newInstance(activityImg,moduleImg,activityId,activityName, mFrom))
            .commitAllowingStateLoss()
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener {
            onBackPressed()
        }
    }
}
