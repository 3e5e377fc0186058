package com.garmedex.college.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garmedex.college.R
import com.garmedex.college.databinding.DiagnosisActionCenterToolsItemLayoutBinding
import com.garmedex.common.utils.setOnSingleClickListener

/**
 * 行动中心的工具入口（教拍、导拍模板、营销助手）：图标、名称、两行说明和状态按钮
 */
class ActionCenterToolsItemView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //点击回调
    private var itemClickListener: (() -> Unit)? = null

    private val mbinding by lazy {
        DataBindingUtil.inflate<DiagnosisActionCenterToolsItemLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.diagnosis_action_center_tools_item_layout,
            this,
            true
        )
    }

    init {
        this.setOnSingleClickListener {
            itemClickListener?.invoke()
        }
    }

    fun setItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }

    fun setAuthorData(
        imgRes: Int,
        name: String,
        stateBgRes: Int,
        stateText: String,
        stateTextColor: Int,
        content: String,
        content1: String
    ) {
        mbinding.itemImg.setImageResource(imgRes)
        mbinding.itemName.text = name
        mbinding.state.setBackgroundResource(stateBgRes)
        mbinding.state.text = stateText
        mbinding.state.setTextColor(stateTextColor)
        mbinding.content.text = content
        mbinding.content1.text = content1
    }
}
