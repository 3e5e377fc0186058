/*
 * Hosts the participant list. launch packs the contest bean and a type into the intent. onCreate
 * reads them back, builds an ActiveListFragment from them and places it in the fragment container.
 * The type falls back to 1 when the extra is absent.
 */
package com.garmedex.college.contest.activelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 参与名单
 */
@AndroidEntryPoint
class ActiveListActivity :
    Hilt_ActiveListActivity(R.layout.activity_active_list) {

    companion object {
        private const val CONTEST_BEAN = "contestBean"
        private const val TYPE = "type"

        fun launch(activity: Activity, contestBean: ContestDetailsPageBean?,type:Int){
            val intent = Intent(activity,ActiveListActivity::class.java)
            intent.putExtra(CONTEST_BEAN,contestBean)
            intent.putExtra(TYPE,type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //黑色沉浸式
        resetImmersionBar(R.color.color_171722, false)
        //获取参赛名单列表
        val contestBean = intent.getParcelableExtra<ContestDetailsPageBean>(CONTEST_BEAN)
        val type = intent.getIntExtra(TYPE,1)
        // replace runs on every onCreate, including after the activity is recreated. So whatever
        // fragment sits in R.id.fragment is swapped for a freshly built one.
        supportFragmentManager.beginTransaction().replace(R.id.fragment,ActiveListFragment.newInstance(contestBean,type)).commit()
    }

    override fun onEvent() {

    }
}
