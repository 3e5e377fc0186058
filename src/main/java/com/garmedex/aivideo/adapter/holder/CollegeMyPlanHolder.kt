/*
 * Binds the study-plan card of the college page, showing either the no-plan layout or the plan
 * layout with the value of self, and labels the action button to match. bindData and updatePlan
 * apply the same rule, and updatePlan lets callers refresh the card without rebinding. Tapping the
 * button filters rapid taps, checks the college permission and tracks the event. It then opens the
 * plan survey when there is no plan, or the user's plan page otherwise.
 */
package com.garmedex.aivideo.adapter.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.activity.PlanMineActivity
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.SelfStudyBean
import com.garmedex.aivideo.util.Utils
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.utils.userHasPermission

class CollegeMyPlanHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {

    /**
     * Holds the last bound plan state for the click handler, so a tap before any bind only records
     * the tracking event.
     */
    var selfStudyBean: SelfStudyBean? = null

    private val tvToStudy: TextView = itemView.findViewById<TextView>(R.id.tv_to_study)
    private val tvYourFinish: TextView = itemView.findViewById<TextView>(R.id.tv_your_finish)
    private val conHasPlan: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.con_has_plan)
    private val llNoPlan: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_no_plan)

    init {
        tvToStudy.setOnClickListener(this)
    }

    override fun bindData(obj: Any?) {
        if (obj == null) {
            return
        }
        val collegeMyPlanBean = obj as CollegeMultiBean
        collegeMyPlanBean.data?.let { data ->
            selfStudyBean = data as SelfStudyBean
            selfStudyBean?.let {
                // self == -1 means no study plan has been made yet
                if (it.self == -1) {
                    conHasPlan.visibility = View.GONE
                    llNoPlan.visibility = View.VISIBLE
                    tvToStudy.text = "去制定"
                } else {
                    conHasPlan.visibility = View.VISIBLE
                    llNoPlan.visibility = View.GONE
                    tvYourFinish.text = it.self.toString()
                    tvToStudy.text = "去学习"
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (Utils.isFastClick()) {
            checkClick(v.context, v)
        }
    }

    private fun checkClick(context: Context, v: View) {
        if (!userHasPermission("/college")) {
            UserPermissionAspectActivity.launch(context)
            return
        }
        if (v.id == R.id.tv_to_study) {
            val map = TrackUtil.getCommonTrackMap()
            TrackUtil.umTrack(context, "UM_Event_Plannavigation", map)
            selfStudyBean?.let {
                if (it.self == -1) {
                    // The cast requires the holder's context to be an Activity.
                    PlanInvestigateActivity.launch(v.context as Activity)
                } else {
                    PlanMineActivity.launch(v.context as Activity)
                }
            }
        }
    }

    /**
     * Must stay in step with the branch in bindData, which applies the same -1 rule to the same
     * views.
     */
    fun updatePlan(selfStudyBean: SelfStudyBean) {
        this.selfStudyBean = selfStudyBean
        if (selfStudyBean.self == -1) {
            conHasPlan.visibility = View.GONE
            llNoPlan.visibility = View.VISIBLE
            tvToStudy.text = "去制定"
        } else {
            conHasPlan.visibility = View.VISIBLE
            llNoPlan.visibility = View.GONE
            tvYourFinish.text = selfStudyBean.self.toString()
            tvToStudy.text = "去学习"
        }
    }
}
