/*
 * Menu row that inflates an icon, title and divider layout into itself and, when built from XML
 * attributes, fills them from those attributes.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R

class MineMenuItem : LinearLayout {
    private var mIconDrawable: Drawable? = null
    private var mTitle: String? = null
    private var mHasDivider = true

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.item_mine_menu_view, this)
    }

    /**
     * Only this constructor reads attributes and calls initView; the others keep the inflated
     * layout's own content.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.item_mine_menu_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineMenuItem)
        mIconDrawable = typedArray.getDrawable(1)
        mTitle = typedArray.getString(2)
        // The divider shows unless the attribute turns it off.
        mHasDivider = typedArray.getBoolean(0, true)

        initView()

        typedArray.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.item_mine_menu_view, this)
    }

    /**
     * Must run after inflate, since it looks up the inflated children; a missing icon or title
     * keeps the layout's default rather than clearing it.
     */
    private fun initView() {
        val ivIcon: ImageView = findViewById(R.id.iv_icon)
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val vDivider: View = findViewById(R.id.view_divider)

        mIconDrawable?.let {
            ivIcon.setImageDrawable(it)
        }

        mTitle?.let {
            tvTitle.text = it
        }
        vDivider.visibility = if (mHasDivider) View.VISIBLE else View.GONE
    }
}
