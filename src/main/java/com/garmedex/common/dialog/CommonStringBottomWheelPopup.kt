/*
 * Shows a bottom popup with a single non-cyclic wheel of strings and hands the chosen string to a
 * callback. Callers fill the wheel through setDataList, the wheel's selection listener keeps
 * tagCategorySelectPosition up to date, and the confirm button reads tagList at that position.
 * Showing through showAsDropDown dims the host activity's window. The dismiss listener undoes the
 * dimming and then calls dismissListener, so each way of closing, outside touches included,
 * restores the window.
 */
package com.garmedex.common.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.garmedex.common.R
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView

/**
 * Des: 底部滚轮弹框
 */
class CommonStringBottomWheelPopup(val context: Activity) : PopupWindow() {
    /**
     * Written only by the wheel's selection listener and read only by the confirm button.
     */
    var tagCategorySelectPosition = 0
    /**
     * tagList and tagTextList always hold the same strings; tagList is indexed on confirm while
     * tagTextList backs the wheel adapter.
     */
    var tagList = mutableListOf<String>()
    var tagTextList = mutableListOf<String>()
    var backgroundId: Int = R.color.transparent
    var selectTagCategoryListener: ((String) -> Unit?)? = null

    val tagCategoryLayout: View by lazy {
        val rootView: View = LayoutInflater
            .from(context).inflate(R.layout.common_wheel_layout, null)
        rootView
    }

    val tagCategorySelect: WheelView by lazy {
        val rv = tagCategoryLayout.findViewById<WheelView>(R.id.category_select)
        rv
    }

    var dismissListener: (() -> Unit?)? = null

    init {
        contentView = tagCategoryLayout
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // backgroundId is read once here during construction, so assigning it later does not
        // change the drawable.
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                backgroundId
            )
        )
        isFocusable = true
        // Being focusable and outside-touchable lets a touch outside or the back key close the
        // popup, and that path still runs the dismiss listener below.
        isOutsideTouchable = true

        setOnDismissListener {
            cancelBackground()
            dismissListener?.invoke()
        }

        initWheelView()
        initOtherView()
    }

    private fun initOtherView() {
        tagCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                // With an empty list, or an index past the end, the lookup throws; the error toast
                // is shown and the popup still closes.
                selectTagCategoryListener?.invoke(tagList[tagCategorySelectPosition])
            } catch (e: java.lang.Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请重新选择")
            }
            dismiss()
        }
        tagCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun initWheelView() {
        val wheelView: WheelView = tagCategorySelect
        wheelView.setDividerType(WheelView.DividerType.LINE_FILL)
        wheelView.setDividerColor(
            Color.parseColor("#0d000000")
        )
        wheelView.setDividerMargin(getDp(30))
        wheelView.itemsVisibleCount = 5
        wheelView.itemHeight = getDp(60)
        wheelView.setDividerWidth(getDp(1))
        wheelView.isCyclic = false // 循环滚动
        wheelView.setTextColorCenter(Color.parseColor("#000000"))
        wheelView.setTextSize(16f)
        //变换的时候储存选中时位置信息
        wheelView.setOnItemSelectedListener {
            tagCategorySelectPosition = it
        }

    }

    fun setDataList(stringList: List<String>?) {
        tagTextList.clear()
        tagList.clear()
        stringList?.forEach {
            tagList.add(it)
            tagTextList.add(it)
        }

        // Each call sets a new adapter over the same tagTextList instance that was just refilled.
        tagCategorySelect.adapter = ArrayWheelAdapter(tagTextList)
    }


    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        lucencyBackground()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    fun lucencyBackground() {
        val lp = context.window.attributes
        // Alpha 0.3 makes the whole activity window 30% opaque while the popup is up, and the
        // attributes must be assigned back for the change to take effect.
        lp.alpha = .3f
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    fun cancelBackground() {
        val lp = context.window.attributes
        lp.alpha = 1.0f
        // Restores full opacity and clears the dim flag, reversing lucencyBackground.
        context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }
}
