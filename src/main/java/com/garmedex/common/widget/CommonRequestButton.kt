/*
 * A clickable row that shows either a label or a loading indicator, inflated from a data-binding
 * layout into itself. click() disables it and swaps the label for the indicator; resetState()
 * shows the label again and re-enables it.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garmedex.common.R
import com.garmedex.common.databinding.CommonRequestBottonLayoutBinding

class CommonRequestButton : LinearLayout {
    /**
     * Inflated on first access and attached to this view; init() reaches it through resetState, so
     * inflation happens during construction.
     */
    val binding: CommonRequestBottonLayoutBinding? by lazy {
        DataBindingUtil.inflate<CommonRequestBottonLayoutBinding>(LayoutInflater.from(context),
            R.layout.common_request_botton_layout,
            this,
            true)
    }


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context,
        attrs,
        defStyleAttr,
        defStyleRes) {

        init()
    }

    private fun init() {
        resetState()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun getTextView(): TextView? = binding?.text

    fun click() {
        // Disabling comes first so that further taps do not fire the click listener while the
        // request is pending; resetState undoes this.
        this.isEnabled = false
        binding?.text?.visibility = GONE
        binding?.loading?.visibility = VISIBLE

    }

    fun resetState() {
        this.isEnabled = true
        binding?.text?.visibility = VISIBLE
        binding?.loading?.visibility = GONE
    }


}
