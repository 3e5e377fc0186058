/*
 * Shows a title row with an optional title icon and a tappable selected-value text, configured
 * from XML attributes. init reads the title, selected text and icon drawable into fields. initView
 * then binds the views, applies those fields and wires the tap handler, and only after that is the
 * attribute array recycled. Hosts change the shown value through setSelectedText, set the tap
 * callback with setOnSelectedClick, and can reach the views directly through the two getters.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.garmedex.common.R
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible

class LanroRexSelectorFilterTitleBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var title: String = ""
    private var selectedText: String = ""
    private var tvTitleIconRes: Drawable? = null

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvSelected: AppCompatTextView
    private lateinit var tvTitleIcon: AppCompatImageView

    private var onSelectClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.selector_filter_title_banner, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LanroRexSelectorFilterTitleBanner)
        title = typedArray.getString(R.styleable.LanroRexSelectorFilterTitleBanner_selector_title) ?: ""
        selectedText =
            typedArray.getString(R.styleable.LanroRexSelectorFilterTitleBanner_selectedText) ?: ""
        // When the attribute is absent this is null, which later makes initView hide the icon.
        tvTitleIconRes = typedArray.getDrawable(R.styleable.LanroRexSelectorFilterTitleBanner_selector_title_icon)

        // initView reads the fields filled above, so it has to come after them.
        initView()
        typedArray.recycle()
    }

    /** 初始化视图 */
    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvSelected = findViewById(R.id.tv_selected)
        tvTitleIcon = findViewById(R.id.iv_title_icon)

        // 防重复点击：点击后 1 秒内不可再次点击
        val selectedView = tvSelected
        selectedView.setOnClickListener {
            selectedView.isClickable = false
            // Clickability is switched off before the callback runs. A missing callback still
            // triggers the 1000 ms lockout.
            onSelectClick?.invoke()
            selectedView.postDelayed({ selectedView.isClickable = true }, 1000L)
        }

        tvTitle.text = title
        tvSelected.text = selectedText

        // Without a selector_title_icon attribute, the image view is hidden through gone() instead
        // of showing an empty icon.
        if (tvTitleIconRes != null) {
            tvTitleIcon.setImageDrawable(tvTitleIconRes)
            tvTitleIcon.visible()
        } else {
            tvTitleIcon.gone()
        }
    }

    fun setOnSelectedClick(onSelectClick: () -> Unit) {
        this.onSelectClick = onSelectClick
    }

    fun setSelectedText(content: String) {
        tvSelected.text = content
    }

    fun getSelectView(): AppCompatTextView {
        return tvSelected
    }

    fun getTitleIcon(): AppCompatImageView {
        return tvTitleIcon
    }
}
