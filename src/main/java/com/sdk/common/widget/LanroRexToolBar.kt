/*
 * A horizontal bar that inflates cut_tool_bar into itself and configures it once from styleable
 * attributes: back button visibility, title, an optional right-hand text and colors. The theme
 * chooses the title and back-icon color, and a non-white backColor then overrides the icon tint.
 * Back taps are forwarded to the lambda given to setOnBackClick and ignored until one is set.
 * After construction, only the title text can be changed, through setPageTitle.
 */
package com.sdk.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.sdk.business.R

/**
 * 顶部导航栏
 *
 * @property onBackClick 返回事件点击，由于返回是自定义布局，所以需要设置
 */
class LanroRexToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 是否为亮色主题
     */
    private var isLightTheme = true;

    /**
     * 是否可以返回，默认为true
     */
    private var canBack = true

    /**
     * 是否有标题栏
     */
    private var hasTitle = true


    /**
     * 返回按钮颜色
     */
    private var backColor = Color.WHITE

    /**
     * 标题
     */
    private var title: String? = null

    /**
     * 是否有右文本操作栏，默认没有
     */
    private var hasOption = false

    /**
     * 可选文本
     */
    private var optionText: String? = null

    private lateinit var onBackClick: () -> Unit

    init {
        // Must precede initView, whose findViewById lookups need the inflated children.
        View.inflate(context, R.layout.cut_tool_bar, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanroRexToolBar)
        isLightTheme = typedArray.getBoolean(R.styleable.LanroRexToolBar_isLightTheme, true)
        title = typedArray.getString(R.styleable.LanroRexToolBar_pageTitle)
        canBack = typedArray.getBoolean(R.styleable.LanroRexToolBar_canBack, true)
        hasTitle = typedArray.getBoolean(R.styleable.LanroRexToolBar_hasTitle, true)
        hasOption = typedArray.getBoolean(R.styleable.LanroRexToolBar_hasOption, false)
        optionText = typedArray.getString(R.styleable.LanroRexToolBar_optionText)
        // White is both the default and the "no override" marker at the check below. An explicit
        // white attribute therefore leaves the theme tint in place.
        backColor = typedArray.getColor(R.styleable.LanroRexToolBar_abackColor, Color.WHITE)
        initView()
        // Recycled only after all attribute reads; the array must not be used afterwards.
        typedArray.recycle()
    }

    private fun initView() {
        val flBack = findViewById<FrameLayout>(R.id.fl_back)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        flBack.isVisible = canBack
        // A null title keeps whatever text the layout defines.
        title?.run {
            tvTitle.text = this
        }
        tvTitle.isVisible = hasTitle
        // Hidden as GONE unless hasOption is true; optionText is still applied while hidden.
        tvRight.isGone = !hasOption
        optionText?.run {
            tvRight.text = this
        }
        // The light theme uses dark gray for the title and icon, and the other theme uses white.
        if (isLightTheme) {
            tvTitle.setTextColor(Color.parseColor("#4A4A4A"))
            ivBack.imageTintList = ColorStateList.valueOf(Color.parseColor("#4A4A4A"))
        } else {
            tvTitle.setTextColor(Color.WHITE)
            ivBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        if (backColor != Color.WHITE) {
            ivBack.imageTintList = ColorStateList.valueOf(backColor)
        }

        flBack.setOnClickListener {
            // Checking initialization avoids UninitializedPropertyAccessException on taps before
            // setOnBackClick.
            if (this::onBackClick.isInitialized) {
                onBackClick.invoke()
            }
        }
    }

    /**
     * Replaces any earlier handler. The click listener reads the property at tap time, so it can
     * be set at any point.
     */
    fun setOnBackClick(onBackClick: () -> Unit) {
        this.onBackClick = onBackClick
    }

    fun setPageTitle(title: String) {
        // Only the text changes, so with hasTitle false the new title stays invisible.
        this.findViewById<TextView>(R.id.tv_title).text = title
    }
}
