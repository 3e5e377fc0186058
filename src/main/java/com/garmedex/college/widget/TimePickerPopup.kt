/*
 * Shows a full-width popup with year, month and day wheels and reports the picked date as a dotted
 * string such as "2025.03.05". The init block fills the year and month lists, sets up the wheels,
 * and rebuilds the day list through prepareDayList whenever the year or month wheel changes. The
 * three selected positions are shared state: the wheel listeners write them and the confirm button
 * reads them. setIsSelect can move the wheels to a given dotted date after construction.
 */
package com.garmedex.college.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.garmedex.college.R
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import java.util.ArrayList
import java.util.Calendar

class TimePickerPopup(val context: Context) : PopupWindow() {
    /**
     * Year and month lists are filled once by getDayData, while the day list is cleared and
     * refilled by each prepareDayList call.
     */
    val yearOptionsItems: MutableList<String> = ArrayList()
    val monthOptionsItems: MutableList<String> = ArrayList()
    val dayOptionsItems: MutableList<String> = ArrayList()

    /**
     * Indices into the option lists, read by the confirm handler, so each must stay within its
     * list's size.
     */
    private var selectYearPosition = 0
    private var selectMonthPosition = 0
    private var selectDayPosition = 0

    /**
     * Inflated on first access, so the lookups below and contentView all share this one instance.
     */
    val view: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.popup_date_pickerview_layout, null)
    }

    val yearSelect:WheelView? by lazy{view.findViewById<WheelView>(R.id.year_select)}
    val monthSelect:WheelView? by lazy{view.findViewById<WheelView>(R.id.month_select)}
    val daySelect:WheelView? by lazy{view.findViewById<WheelView>(R.id.day_select)}

    /**
     * prepareDayList replaces the contents of this adapter's list in place rather than creating a
     * new adapter.
     */
    var dayAdapter:ArrayWheelAdapter? = null


    init {



        // Must run first, because the adapters and the initial prepareDayList call index into the
        // year and month lists at position 0.
        getDayData()

        view.findViewById<LinearLayout>(R.id.sure).setOnClickListener {
            // For example, year index 0, month index 2 and day index 4 give "<first year>.03.05".
            val date =
                yearOptionsItems[selectYearPosition] + "." + monthOptionsItems[selectMonthPosition] + "." + dayOptionsItems[selectDayPosition]
            sureListener?.invoke(date)
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        contentView = view

        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with the non-null background set below, this lets a tap outside the popup
        // dismiss it.
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0x00000000)) //设置背景透明
        this.animationStyle = 0


        //初始化时显示的数据
        yearSelect?.setCyclic(false)
        yearSelect?.setTextColorCenter(Color.WHITE)
        yearSelect?.setTextSize(16f)

        monthSelect?.setCyclic(false)
        monthSelect?.setTextColorCenter(Color.WHITE)
        monthSelect?.setTextSize(16f)

        daySelect?.setCyclic(false)
        daySelect?.setTextColorCenter(Color.WHITE)
        daySelect?.setTextSize(16f)


        yearSelect?.setAdapter(ArrayWheelAdapter(yearOptionsItems))
        yearSelect?.setOnItemSelectedListener { index ->
            selectYearPosition = index

            // The day count depends on the year for February, giving 29 entries in a leap year and
            // 28 otherwise.
            prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])

        }

        monthSelect?.setAdapter(ArrayWheelAdapter(monthOptionsItems))
        monthSelect?.setOnItemSelectedListener { index ->
            selectMonthPosition = index
            prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])

        }
        dayAdapter = ArrayWheelAdapter()
        daySelect?.setOnItemSelectedListener { index ->
            selectDayPosition = index
        }

        // Builds the starting day list from the first year and "01", which gives 31 entries from
        // "01" to "31".
        prepareDayList(yearOptionsItems[selectYearPosition], monthOptionsItems[selectMonthPosition])
    }



    private fun setSelectDate(){
        val date = yearOptionsItems[selectYearPosition] + "." +
                monthOptionsItems[selectMonthPosition] + "." +
                dayOptionsItems[selectDayPosition]

    }


    private fun getDayData() {
        yearOptionsItems.clear()
        monthOptionsItems.clear()
        val calendar: Calendar = Calendar.getInstance()
        val thisYear = calendar.get(Calendar.YEAR)

        calendar.add(Calendar.DAY_OF_MONTH, -1)
        var i=0
        do{
            // Adds five years, from the current year through four years later.
            yearOptionsItems.add("${thisYear + i}")


        }while(++i<=4)

        var year = 1
        do{
            // year is incremented inside the condition, so year-1 is the month being added; months
            // below 10 get a leading zero, giving "01" to "12".
            if (year++ < 10) {
                monthOptionsItems.add("0" + (year-1))
            } else {
                monthOptionsItems.add("${(year-1)}")

            }
        }while(year<=12)
    }

    //获取选中的天数
    private fun prepareDayList( year:String, month:String) {
        dayOptionsItems.clear()
        val dayNum = getMonthOfDay(year.toInt(),month.toInt())
        var day = 1
        // Adds "01" up to dayNum; if dayNum is 0 because the month is not 1 to 12, the list stays
        // empty.
        if (day<=dayNum){
            bgLoop@ do {
                if (day++ < 10) {
                    dayOptionsItems.add("0" + (day-1))
                } else {
                    dayOptionsItems.add("${(day-1)}")
                }
                if(day-1==dayNum){
                    break@bgLoop
                }
            }while(day<=dayNum)
        }



        // Resets to the first day so the stored index cannot exceed a shorter month, for example
        // after moving from 31 days to 28.
        selectDayPosition = 0
        daySelect?.setCurrentItem(selectDayPosition)

        // The adapter's list is refilled and the adapter set again so that the wheel shows the new
        // day entries.
        dayAdapter?.mOptionsItems?.clear()
        dayAdapter?.mOptionsItems?.addAll(dayOptionsItems)
        daySelect?.setAdapter(dayAdapter)
    }

    /*
通过年月 获取当月的天数
* */
    fun getMonthOfDay(year: Int, month: Int): Int {
        var day = 0
        var isLeapYear = false
        // Gregorian rule: 2000 is a leap year, 1900 is not.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
            isLeapYear = true
        // Any month outside 1 to 12 leaves day at 0.
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> day = 31
            4, 6, 9, 11 -> day = 30
            2 -> day = if (isLeapYear) 29 else 28
        }
        return day
    }

    /**
     * Parts must match the list strings exactly, so "03" matches and "3" does not; input with
     * fewer than three parts is ignored.
     */
    fun setIsSelect(selectText: String) {
        if (selectText.isNotBlank()) {

            val dateList = selectText.split(".")
            if (dateList.size > 2) {
                val year = dateList[0]
                val month = dateList[1]
                val day = dateList[2]
                selectView(year, yearOptionsItems, yearSelect)
                selectView(month, monthOptionsItems, monthSelect)
                selectView(day, dayOptionsItems, daySelect)

            }
        }
    }


    /**
     * Moves the wheel to the first exact match; if nothing matches, the wheel stays where it is.
     */
    private fun selectView(select: String, items: List<String>, wheel: WheelView?) {
        items.forEachIndexed{ index,child ->
            if (select == child) {
                wheel?.setCurrentItem(index)
                return
            }
        }
    }

    /**
     * Receives the dotted date when confirm is tapped, just before the popup dismisses.
     */
    var sureListener: ((String) -> Unit)? = null

    var today:String? = null
    var yesterday:String? = null

}
