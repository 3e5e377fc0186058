/*
 * Binds a CollegeMultiBean whose data is a NeedDiagnosisBean into a card with two modes chosen by
 * isDiagnosis. In the diagnosed mode the card shows the underway learning count, drawn with a
 * vertical gradient, and a tap anywhere on the item sets NewCollegeFragment.hasToActionCenter and
 * opens DiagnosisActionCenterActivity. In the other mode only the toDiagnosis button opens
 * DiagnosisActivity. Each branch resets the texts and clears the other mode's click listener,
 * because a recycled holder can be rebound in either state. Both click paths block repeat taps for
 * one second by toggling isClickable.
 */
package com.garmedex.aivideo.adapter.holder

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.bean.BannerInfoVolist
import com.garmedex.common.bean.NeedDiagnosisBean
import com.garmedex.aivideo.fragment.NewCollegeFragment
import com.garmedex.college.diagnosis.action_center.DiagnosisActionCenterActivity
import com.garmedex.college.diagnosis.first_page.DiagnosisActivity

class DiagnosisItemHolder(itemView: View) : BaseViewHolder(itemView) {

    private val missionNum: TextView by lazy { itemView.findViewById(R.id.mission_num) }
    private val toDiagnosis: TextView by lazy { itemView.findViewById(R.id.to_diagnosis) }
    private val tv: TextView by lazy { itemView.findViewById(R.id.tv) }
    private val tv1: TextView by lazy { itemView.findViewById(R.id.tv1) }
    private val tv2: TextView by lazy { itemView.findViewById(R.id.tv2) }
    var itemData:List<BannerInfoVolist>?=null
    override fun bindData(obj: Any?) {
        if (obj == null) return
        // A non-null obj of another type throws ClassCastException, and a null data field ends
        // binding before any view changes.
        val mCollegeMultiBean = obj as CollegeMultiBean
        val mNeedDiagnosisBean: NeedDiagnosisBean = mCollegeMultiBean.data as NeedDiagnosisBean? ?: return

        if (mNeedDiagnosisBean.isDiagnosis) {
            toDiagnosis.setBackgroundResource(R.drawable.shape_ffe52a_16dp)
            // A null count falls back to "0", so it is handled like zero. For example, 3 becomes
            // "3" and fills the number slot between tv1 and tv2.
            val number = mNeedDiagnosisBean.underwayLearnCount?.toString() ?: "0"
            val count = number
            toDiagnosis.text = "去行动"
            if (count == "0") {
                missionNum.text= ""
                tv.text = "根据你的诊断"
                tv1.text = "为你推荐智能提升计划"
                tv2.text =""
            }else{
                missionNum.text= count
                tv.text = "根据你的诊断为你推荐智能提升计划"
                tv1.text = "你还有 "
                tv2.text = " 项待完成的学习任务"

                //渐变色调真难搞
                missionNum.post {
                    // The gradient is built inside post so that the TextView has been laid out and
                    // its height is known. It runs from top to bottom, from white to light blue,
                    // and CLAMP keeps the end colours outside that span.
                    val mMyLinearGradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        missionNum.getHeight().toFloat(),
                        Color.parseColor("#ffffff"),  //开始颜色
                        Color.parseColor("#ACC6FF"),  //结束颜色
                        Shader.TileMode.CLAMP
                    )
                    missionNum.getPaint().setShader(mMyLinearGradient)
                    missionNum.invalidate()
                }

            }
            // The button is made inert in this mode so that taps fall through to the item-wide
            // listener below.
            toDiagnosis.setOnClickListener(null)
            toDiagnosis.isClickable = false
            // 点击后暂时禁用，1秒后恢复，防止重复点击
            itemView.setOnClickListener {
                itemView.isClickable=false
                //更新tab状态，显示为行动
                NewCollegeFragment.hasToActionCenter = true
                DiagnosisActionCenterActivity.launch(toDiagnosis.context)
                itemView.postDelayed({itemView.isClickable=true},1000L)
            }
        } else {

            // This clears the action-center listener that a recycled holder may still carry from
            // the diagnosed state.
            itemView.setOnClickListener(null)
            toDiagnosis.setBackgroundResource(R.drawable.shape_4cf6aa_16dp)
            toDiagnosis.text = "去诊断"
            missionNum.text = ""
            tv.text = "根据你的诊断"
            tv1.text = "为你推荐智能提升计划"
            tv2.text =""
            toDiagnosis.setOnClickListener {
                toDiagnosis.isClickable=false
                DiagnosisActivity.launch(toDiagnosis.context)
                toDiagnosis.postDelayed({toDiagnosis.isClickable=true},1000L)
            }
        }

    }

    fun updatePlan(mNeedDiagnosisBean: NeedDiagnosisBean){
    }
}
