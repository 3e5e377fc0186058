/*
 * Lets the user pick one item from a list on a scrolling wheel inside a full-width popup, then
 * confirm or cancel. setDataList fills the item list and the label list in parallel and resets the
 * selection to the first item. The wheel's listener and setSelectItem keep
 * tagCategorySelectPosition in step with the wheel. On confirm, the item at that index goes to
 * selectTagCategoryListener. The four-argument showAsDropDown dims the activity window, and each
 * dismissal restores it and then calls dismissListener.
 */
package com.garmedex.common.dialog

import android.app.Activity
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

class CommonBottomWheelPopup<T : BaseWheelBean>(val context: Activity) :
    PopupWindow() {
    val tagCategoryLayout by lazy {
        LayoutInflater.from(
            context
        ).inflate(R.layout.common_wheel_layout, null)
    }
    val tagCategorySelect by lazy { tagCategoryLayout.findViewById<WheelView>(R.id.category_select) }

    var backgroundId = R.color.transparent
    /**
     * Index i here and in tagTextList is the same item, so the wheel position can index this list
     * directly.
     */
    var tagList: MutableList<T> = ArrayList()
    private var tagTextList: MutableList<String> = ArrayList()
    /**
     * Set by the wheel's selection listener and setSelectItem, and reset to the first item by
     * setDataList.
     */
    var tagCategorySelectPosition = 0

    var selectTagCategoryListener: ((T) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * Any exception from setCurrentItem is swallowed, and the stored position stays as it was
     * because the assignment comes after.
     */
    fun setSelectItem(position: Int) {
        try {
            tagCategorySelect.setCurrentItem(position)
            tagCategorySelectPosition = position
        } catch (e: Exception) {
        }
    }

    init {
        contentView = tagCategoryLayout
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // backgroundId is read only here, during construction, so setting it afterwards does not
        // change the background.
        setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundId))
        isFocusable = true
        isOutsideTouchable = true
        // Runs on confirm, cancel, outside touch and back, and undoes lucencyBackground before the
        // caller's listener.
        setOnDismissListener {
            cancelBackground()
            dismissListener?.invoke()
        }
        initWheelView()
        initOtherView()
    }

    private fun initOtherView() {
        tagCategoryLayout.findViewById<View>(R.id.sure)
            .setOnClickListener {
                try {
                    // With an empty list or an out-of-range position this throws. The catch then
                    // shows an error toast instead of calling the listener, and the popup is
                    // dismissed in both cases.
                    val tab = tagList[tagCategorySelectPosition]
                    selectTagCategoryListener?.invoke(tab)
                } catch (e: Exception) {
                    ToastUtils.showShort("抱歉，数据出现错误，请重新选择")
                }
                dismiss()
            }
        tagCategoryLayout.findViewById<View>(R.id.cancel)
            .setOnClickListener { dismiss() }
    }

    @Suppress("DEPRECATION")
    private fun initWheelView() {
        //分割线类型-填充，隔开等
        tagCategorySelect.setDividerType(WheelView.DividerType.LINE_FILL)
        //修改分割线颜色
        tagCategorySelect.setDividerColor(
            android.graphics.Color.parseColor(
                "#0d000000"
            )
        )
        //距离两边的距离
        tagCategorySelect.setDividerMargin(30.getDp())
        //设置条目可见数量
        tagCategorySelect.setItemsVisibleCount(5)
        //设置条目高度
        tagCategorySelect.setItemHeight(60.getDp())
        //设置分割线宽度
        tagCategorySelect.setDividerWidth(1.getDp())
        //循环滚动
        tagCategorySelect.setCyclic(false)
        //设置中间项文本颜色
        tagCategorySelect.setTextColorCenter(
            android.graphics.Color.parseColor(
                "#000000"
            )
        )
        tagCategorySelect.setTextSize(16f)
        // The argument is the index the wheel settled on, which matches the tagList index.
        tagCategorySelect.setOnItemSelectedListener { tagCategorySelectPosition = it }
    }

    /**
     * A null list leaves both lists empty. For example, three items give labels at indexes 0 to 2,
     * a new adapter and position 0.
     */
    fun setDataList(list: List<T>?) {
        tagTextList.clear()
        tagList.clear()
        list?.forEach {
            tagList.add(it)
            tagTextList.add(it.getWheelTxt())
        }
        tagCategorySelect.setAdapter(ArrayWheelAdapter(tagTextList))
        tagCategorySelect.setCurrentItem(0)
        tagCategorySelectPosition = 0
    }

    override fun showAsDropDown(
        anchor: View,
        xoff: Int,
        yoff: Int,
        gravity: Int
    ) {
        // The window is dimmed before the popup appears, and cancelBackground in the dismiss
        // listener reverses it.
        lucencyBackground()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    fun lucencyBackground() {
        // The modified attributes must be assigned back to the window for the alpha of 0.3 to fade
        // the activity.
        val lp: WindowManager.LayoutParams = context.window.attributes
        lp.alpha = 0.3f
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    fun cancelBackground() {
        val lp: WindowManager.LayoutParams = context.window.attributes
        // Restores full opacity and clears the dim flag, reversing lucencyBackground.
        lp.alpha = 1f
        context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }
}
