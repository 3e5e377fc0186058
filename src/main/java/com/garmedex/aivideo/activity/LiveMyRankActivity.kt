/*
 * Shows one personal ranking list chosen by the launch extras. The "type" extra decides whether
 * the short-video list or the live list fills the R.id.fragment container, and "index" becomes the
 * live list's starting position. The back row leaves through onBackPressed.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.LiveMyRankListFragment
import com.garmedex.aivideo.fragment.ShortVideoDiligentMyRankListFragment
import com.garmedex.base.ui.BaseFragment
import com.galrarel.meishe.BaseActivity

class LiveMyRankActivity : BaseActivity() {

    var mShortVideoMyRankFragment: BaseFragment?=null
    var mLiveMyRankFragment: BaseFragment?=null
    var mOperationMyRankFragment: BaseFragment?=null



    var showFragment: BaseFragment?=null




    companion object {
        /**
         * Both values travel as string extras, and "index" must be absent or decimal integer text
         * because initView parses it with toInt.
         */
        fun launch(mActivity: Activity,type:String,index:String) {
            val intent = Intent(mActivity, LiveMyRankActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("index",index)
            mActivity.startActivity(intent)
        }
        /**
         * Only SHORT_VIVEO is compared against "type", so LIVE, any other value and a missing type
         * all fall into the live-list branch.
         */
        val SHORT_VIVEO="1"
        val LIVE="2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.transparent,false)
        setContentView(R.layout.activity_live_my_rank_layout)
        initIntentData()
        initView()
    }


    private fun initIntentData() {}
    
    
    private fun initView() {
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener {
            onBackPressed()
        }
        val type = intent.getStringExtra("type")
        val index = intent.getStringExtra("index")
        // A missing index gives position 0, while "2" gives 2.
        val position=if(index == null) 0 else index.toInt()
        showFragment= if(type==SHORT_VIVEO) ShortVideoDiligentMyRankListFragment.newInstance() else
            LiveMyRankListFragment.newInstance(position)
        if(showFragment!=null){
            // commitAllowingStateLoss lets the add run even after state has been saved, accepting
            // that the transaction may be lost.
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fragment,showFragment!!)
                .show(showFragment!!)
                .commitAllowingStateLoss()
        }

    }
    
    


}
