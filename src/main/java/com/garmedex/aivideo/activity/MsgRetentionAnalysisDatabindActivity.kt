/*
 * Shows the retention analysis screen for one LeaveInfoDetailParams. launch parcels the params
 * into the intent, and initView reads them back, wraps them in a MsgRetentionAnalysisFragment and
 * adds it synchronously to the retention_analysis_fragment container.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityMsgRetentionAnalysisLayoutBinding
import com.garmedex.aivideo.fragment.retention.MsgRetentionAnalysisFragment
import kotlinx.parcelize.Parcelize

/**
 * 留存分析界面
 */
class MsgRetentionAnalysisDatabindActivity :
    BaseDatabindActivity<ActivityMsgRetentionAnalysisLayoutBinding>(R.layout.activity_msg_retention_analysis_layout) {



    companion object {
        /**
         * Both launch and initView use this extra key, so writer and reader stay in step.
         */
        private const val LEAVE_INFO_DETAIL_PARAMS = "LeaveInfoDetailParams"
        fun launch(activity: Activity, data: LeaveInfoDetailParams) {
            val i = Intent(activity, MsgRetentionAnalysisDatabindActivity::class.java)
            i.putExtra(LEAVE_INFO_DETAIL_PARAMS, data)
            activity.startActivity(i)
        }
    }

    private var leaveInfoDetailParams : LeaveInfoDetailParams?=null
    private var listFragment : MsgRetentionAnalysisFragment?=null

    override fun initView() {
        // This is null when the activity was started without the extra, and the null is passed to
        // the fragment unchanged.
        this.leaveInfoDetailParams = intent.getParcelableExtra<LeaveInfoDetailParams>(LEAVE_INFO_DETAIL_PARAMS)
        this.listFragment = MsgRetentionAnalysisFragment.newInstance(leaveInfoDetailParams)
        mBinding?.activityBack?.setOnClickListener {
            onBackPressed()
        }
        mBinding?.run {
            // The fragment is added only when mBinding is non-null and its property for the
            // container view is present.
            if(retentionAnalysisFragment!=null){
                val beginTransaction = supportFragmentManager.beginTransaction()
                // commitNowAllowingStateLoss runs the transaction immediately instead of queuing
                // it.
                beginTransaction.add(R.id.retention_analysis_fragment,listFragment!!).commitNowAllowingStateLoss()
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    @Parcelize
    data class LeaveInfoDetailParams(
        val authorId: String,//作者 id
        val text:String?,
        val sTime:String?,
        val eTime:String?,
        val leaveType : Int?=null,
        val ppLeaveSubtype : Int?=null,
    ) : Parcelable

}
