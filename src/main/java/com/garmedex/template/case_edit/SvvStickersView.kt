package com.garmedex.template.case_edit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/** A row of storyboard stickers: tapping the child at an index hands that index to the callback. */
class SvvStickersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var selectItemCallBack: SvvSelectItemCallBack? = null

    fun setSelectItemCallBack(callBack: SvvSelectItemCallBack) {
        selectItemCallBack = callBack
        children.forEachIndexed { index, child ->
            child.setOnClickListener { selectItemCallBack?.onSelectItem(index) }
        }
    }
}
