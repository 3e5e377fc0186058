/*
 * Shows a bottom-sheet date picker whose range and starting date come in as strings through
 * initData, and hands the picked date string to a callback. Callers chain newInstance, initData
 * and setOkListener before showing, because onViewCreated passes dateStart, dateEnd and
 * datePosition to the picker and the OK handler reads okListener. onCreateView pins the window to
 * the bottom at full width, and onStart clears the window background and sizes the window. Both
 * buttons dismiss the sheet, but only OK reports a value.
 */
package com.garmedex.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.garmedex.common.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import top.leefeng.datepicker.DatePickerView

/**
 * 选择日期Dialog
 * @see [AFTSelectorDateBottomSheetDialog].newInstance
 *  .initData(datePosition)
 *  .setOkListener {
 *
 *  }.show(supportFragmentManager)
 */
@AndroidEntryPoint
class AFTSelectorDateBottomSheetDialog : Hilt_AFTSelectorDateBottomSheetDialog(){
    /**
     * Assigned in onCreateView and read in onViewCreated and the OK handler, so it must not be
     * used before the layout is inflated.
     */
    private lateinit var datePickerView: DatePickerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    /**
     * 添加设置样式代码
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and is
        // only as tall as its content.
        dialog?.window?.setLayout(-1, -2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setAttributes(this)
        }
        val root = inflater.inflate(R.layout.aft_dialog_selector_date, container, false)
        datePickerView  = root.findViewById(R.id.date_picker)
        // 点击后1秒内不可再次点击，防止重复点击
        val okView = root.findViewById<TextView>(R.id.tv_ok)
        okView.setOnClickListener {
            okView.isClickable = false
            // The listener receives the picker's date string before dismiss() runs; with no
            // listener set, the tap only closes the sheet.
            okListener?.invoke(datePickerView.dateString)
            dismiss()
            okView.postDelayed({ okView.isClickable = true }, 1000L)
        }
        val cancelView = root.findViewById<TextView>(R.id.tv_cancel)
        cancelView.setOnClickListener {
            cancelView.isClickable = false
            dismiss()
            cancelView.postDelayed({ cancelView.isClickable = true }, 1000L)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned datePickerView and uses whatever initData stored;
        // without an initData call the three fields keep their initial values.
        datePickerView.setDate(dateStart,dateEnd,datePosition)
        datePickerView.setListener {  }
    }


    private var dateStart = ""
    private var dateEnd = ""
    private var datePosition = ""
    private var okListener: ((date: String) -> Unit)? = null
    fun setOkListener(okListener: (date: String) -> Unit): AFTSelectorDateBottomSheetDialog {
        this.okListener = okListener
        return this
    }


    fun initData(
        datePosition:String,
        dateStart: String = "1990-01-01",
        dateEnd: String = "",
    ): AFTSelectorDateBottomSheetDialog {
        this.dateStart = dateStart
        // An empty dateEnd, which is the default, is replaced by a date two years ahead of now, so
        // callers can omit the upper bound.
        if(dateEnd.isEmpty()){
            this.dateEnd = getEndDate()
        }else{
            this.dateEnd = dateEnd
        }

        this.datePosition = datePosition
        return this
    }


    private fun getEndDate():String{
        // Adds 2 × 365 days, which is 63,072,000,000 ms, to the current time; leap days are not
        // counted, so when a 29 February falls inside the span the result is one calendar day
        // earlier than the same date two years on.
        val endTime = System.currentTimeMillis()+2L*365*24*60*60*1000

        // Formats in the device's default time zone and locale as yyyy-MM-dd, the same form as the
        // default dateStart.
        val str = SimpleDateFormat("yyyy-MM-dd").format(endTime)
        return str
    }


    companion object {
        /**
         * 获取新实例
         */
        fun newInstance(): AFTSelectorDateBottomSheetDialog {
            return AFTSelectorDateBottomSheetDialog()
        }
    }
}
