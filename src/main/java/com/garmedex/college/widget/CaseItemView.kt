/*
 * A clickable card that shows a module's cover and name and reports the module id when tapped.
 * setDate stores the id and fills the bound views. The click listener set in init reads moduleId
 * at click time, so it passes the latest id, or null before setDate. platform and authorId are
 * only held here for callers.
 */
package com.garmedex.college.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garmedex.college.R
import com.garmedex.college.bean.Module
import com.garmedex.college.databinding.DiagnosisActionCenterCaseItemLayoutBinding
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.setOnSingleClickListener

class CaseItemView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    //操作回调
    var itemClickListener: ((moduleId:String?) -> Unit)? = null

    var platform :String ?= null

    var authorId :String ?= null

    //专栏id
    internal var moduleId : String? = null

    /**
     * Inflated on first use and added as this view's child, which happens at the first setDate.
     */
    private val mbinding by lazy {
        DataBindingUtil.inflate<DiagnosisActionCenterCaseItemLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.diagnosis_action_center_case_item_layout,
            this,
            true
        )
    }

    init {
        initView()
    }

    private fun initView() {
        this.setOnSingleClickListener {
            // Reads moduleId when the click happens rather than when the listener is set.
            itemClickListener?.invoke(moduleId)
        }
    }

    fun setDate(it: Module){
        moduleId = it.id
        GlideUtils.loadImage(it.cover, mbinding.materialCover,16)
        mbinding.materialName.text = it.name
    }

}
