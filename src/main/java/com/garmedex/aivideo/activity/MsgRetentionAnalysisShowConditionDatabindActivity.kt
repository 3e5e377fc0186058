/*
 * Runs a filter screen where the user picks a time range from a bottom wheel popup and manages a
 * row of removable province chips. A province picker fragment can be swapped in over the same
 * screen. initView turns the incoming "selectTime" extra into the date label, and the popup writes
 * the chosen wheel label back into it. The analysis button converts that label to milliseconds
 * through getTime and returns it as a result. Back first closes the province panel before the
 * screen is left.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityMsgRetentionAnalysisShowConditionLayoutBinding
import com.garmedex.aivideo.fragment.ChoiceProvinceFragment
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.galrarel.meishe.base.utils.KeyboardUtils

/**
 * 最近选条件界面
 */
class MsgRetentionAnalysisShowConditionDatabindActivity : BaseDatabindActivity<ActivityMsgRetentionAnalysisShowConditionLayoutBinding>(R.layout.activity_msg_retention_analysis_show_condition_layout) {

    private var pvCustomTime: PopupWindow? = null
    /**
     * Seven days in milliseconds (604,800,000); initView always overwrites it from the intent.
     */
    private var selectTime: Long = 24 * 60 * 60 * 7 * 1000L//时间，默认7天
    /**
     * Wheel index last reported by the listener. It is reset to -1 after confirm or cancel, so a
     * later confirm without scrolling leaves the label unchanged. On the first open, though, 0
     * selects the first option.
     */
    private var selectPosition: Int = 0
    val mOptionsItems = ArrayList<String>()
    /**
     * Tag under which the province fragment is added and later found again.
     */
    val choice = "CHOICE_PROVINCE"

    /**
     * Order matters, because wheel positions index straight into this list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mOptionsItems.add("近7天")
        mOptionsItems.add("近15天")
        mOptionsItems.add("近30天")
    }

    override fun initView() {
        // When the extra is missing, the default is one day (86,400,000), which matches no branch
        // below, so the label is left empty.
        selectTime = intent.getLongExtra("selectTime", 24 * 60 * 60 * 1000L)
        mBinding?.dateChoice?.text = when (selectTime) {
            24 * 60 * 60 * 1000L * 7 -> {
                "近7天"
            }
            24 * 60 * 60 * 1000L * 15 -> {
                "近15天"
            }
            24 * 60 * 60 * 1000L * 30 -> {
                "近30天"
            }
            else -> {
                ""
            }
        }
        mBinding?.analysisBtn?.setOnClickListener {
            // An empty or unrecognised label makes getTime return 0.
            val time = getTime(mBinding?.dateChoice?.text.toString())
            val intent = Intent()
            intent.putExtra("selectTime", time)
            setResult(0, intent)
            // This goes through the override below, so the screen finishes only when the content
            // panel is showing.
            onBackPressed()
        }
        mBinding?.activityBack?.setOnClickListener {
            onBackPressed()
        }
        mBinding?.dateChoice?.setOnClickListener {
            initCustomTimePicker()
        }
        // Only ACTION_UP is consumed, to clear focus and hide the keyboard; other events return
        // false so the view still scrolls.
        mBinding?.scrollView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                Log.e("xx", "event.actionMasked==${event?.actionMasked}")
                if (event?.actionMasked == MotionEvent.ACTION_UP) {
                    Log.e("xx", "setOnClickListener==")
                    mBinding?.nameEt?.clearFocus()
                    KeyboardUtils.hideSoftInput(this@MsgRetentionAnalysisShowConditionDatabindActivity)//隐藏软键盘
                    return true
                }
                return false
            }
        })
        // Fills the flow with 11 sample chips numbered 0 to 10.
        mBinding?.provinceAnalysisChoice?.run {
            setOnClickListener {
                showProvinceChoice()
            }
            (0..10).forEach { i ->
                val childView = getChipChildView(this, "广东省$i")
                addView(childView)
            }
        }
    }

    /**
     * Reuses a fragment already registered under the tag, or creates one, then shows it in
     * choice_layout in place of the content.
     */
    private fun showProvinceChoice() {
        var foundFragment: Fragment? = null
        supportFragmentManager.fragments.forEach { fragment ->
            Log.e("xx", "it.tag==${fragment.tag}")
            if (fragment.tag == choice) {
                foundFragment = fragment
            }
        }
        val fragment = foundFragment ?: ChoiceProvinceFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.choice_layout, fragment, choice)
            // Unlike commit, this does not throw if called after the activity state has been
            // saved.
            commitAllowingStateLoss()
        }
        mBinding?.apply {
            content.visibility = View.GONE
            choiceLayout.visibility = View.VISIBLE
            titleTv.text = "省份"
        }
    }

    /**
     * Inflated without attaching, so the caller adds it; the close icon removes only its own chip
     * from root.
     */
    private fun getChipChildView(root: ViewGroup, content: String): View {
        val childView = layoutInflater.inflate(R.layout.flow_chip_layout, root, false)
        val chipTv = childView.findViewById<TextView>(R.id.chip_tv)
        val chipClose = childView.findViewById<ImageView>(R.id.chip_close)
        chipTv.text = content
        chipClose.setOnClickListener {
            root.removeView(childView)
        }
        return childView
    }

    /**
     * Builds the popup once; later calls just show the same instance again, keeping the wheel's
     * position.
     */
    private fun initCustomTimePicker() {
        if (pvCustomTime != null) {
            pvCustomTime?.showAtLocation(mBinding?.rootView, Gravity.BOTTOM, 0, 0)
            return
        }
        pvCustomTime = PopupWindow()
        val view = layoutInflater.inflate(R.layout.analysis_pickerview_custom_layout, null)
        val timeSelect = view.findViewById<WheelView>(R.id.time_select)
        val sure = view.findViewById<LinearLayout>(R.id.sure)
        sure.setOnClickListener {
            if (selectPosition != -1) {
                mBinding?.dateChoice?.text = mOptionsItems[selectPosition]
            }
            pvCustomTime?.dismiss()
            selectPosition = -1
        }
        val cancel = view.findViewById<LinearLayout>(R.id.cancel)
        cancel.setOnClickListener {
            pvCustomTime?.dismiss()
            selectPosition = -1
        }
        pvCustomTime?.contentView = view
        pvCustomTime?.width = ViewGroup.LayoutParams.MATCH_PARENT
        pvCustomTime?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pvCustomTime?.isFocusable = true
        pvCustomTime?.isOutsideTouchable = true
        pvCustomTime?.setBackgroundDrawable(ColorDrawable(0))
        pvCustomTime?.animationStyle = 0
        timeSelect.apply {
            setCyclic(false)
            setTextColorCenter(Color.WHITE)
            setTextSize(20f)
            adapter = ArrayWheelAdapter(mOptionsItems)
            // Fires only when the wheel is scrolled, so without scrolling selectPosition keeps its
            // earlier value.
            setOnItemSelectedListener {
                selectPosition = it
            }
        }
        pvCustomTime?.showAtLocation(mBinding?.rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * While the province panel is open, back restores the content and title instead of finishing.
     */
    override fun onBackPressed() {
        if (mBinding?.content?.visibility == View.GONE) {
            mBinding?.apply {
                content.visibility = View.VISIBLE
                choiceLayout.visibility = View.GONE
                titleTv.text = "最近筛选条件"
            }
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Inverse of the mapping in initView, e.g. "近15天" gives 24*60*60*1000*15 = 1,296,000,000.
         */
        fun getTime(selectTime: String): Long {
            return when (selectTime) {
                "近7天" -> 24 * 60 * 60 * 1000L * 7
                "近15天" -> 24 * 60 * 60 * 1000L * 15
                "近30天" -> 24 * 60 * 60 * 1000L * 30
                else -> 0L
            }
        }
    }

}
