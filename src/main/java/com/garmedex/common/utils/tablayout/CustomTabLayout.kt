/*
 * A TabLayout subclass that shows each tab as a centered custom TextView and restyles it by
 * selection state: size, typeface, color and background. Tabs are built either from tabBeanList by
 * justTabLayoutPrepare, or through a TabLayoutMediator in attachViewPager2. Both paths go through
 * prepareTab, which styles the text, measures a fixed size cached per position in tabWidthList and
 * adjusts tab padding and layout margins. The selected index lives in selectPosition. The
 * tab-selected listener, selectTab and setScrollPosition update it, and refreshTabText then
 * restyles every tab on the next frame. Most setters, and the tabMargin property, call reloadStyle
 * to run prepareTab again on every tab.
 */
package com.garmedex.common.utils.tablayout

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.sp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.abs
import kotlin.math.ceil

open class CustomTabLayout : TabLayout, LifecycleEventObserver {
    /**
     * Held weakly so the layout does not keep the pager reachable; selectTab reads it to decide
     * whether a pager scroll will follow a tab click.
     */
    private var viewPagerRef: WeakReference<ViewPager2>? = null
    /**
     * Receives the new horizontal scroll offset on every scroll change of the tab strip.
     */
    var onScrollChangedListener: ((x: Int) -> Unit)? = null
    var reMeasureTabWidthListener: ((Boolean) -> Unit)? = null
    var viewPagerScrollListener: ((Boolean) -> Unit)? = null
    /**
     * True once the pager has driven setScrollPosition, and reset to false on each finger down, so
     * listeners can tell pager-driven scrolling from a drag.
     */
    var viewPagerScroll = false
    /**
     * Gap in pixels between adjacent tabs; each write reapplies styles to all existing tabs.
     */
    var tabMargin: Float = 0f
        set(value) {
            field = value
            reloadStyle()
        }

    var textPaddingLeft: Int = 0

    var textPaddingRight: Int = 0

    var textPaddingTop: Int = 0

    var textPaddingBottom: Int = 0

    var defaultTextStyle: Int = Typeface.NORMAL
    var selectTextStyle: Int = Typeface.NORMAL
    /**
     * Original start and end margins of this layout, captured on the first prepareTab call. A
     * value of 0 means not captured yet, so a real zero margin is read again on each call.
     */
    var marginStartCache = 0
    var marginEndCache = 0
    private var textWidth = -2
    private var textHeight = -2
    var lastSelectPosition = 0
    /**
     * -1 is the color int 0xFFFFFFFF, opaque white, until setTabTextColors replaces it.
     */
    var normalColor: Int = -1
    var selectedColor: Int = -1

    var defaultBackground: Int? = null
    var selectBackground: Int? = null
    /**
     * Sizes are in sp: the TextView textSize setter takes sp, and initWidth converts them with
     * COMPLEX_UNIT_SP.
     */
    var defaultTestSize: Float = 12f
    var selectTestSize: Float = 12f
    var selectPosition = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Forwards the horizontal offset first, then whether the current scrolling was started by
        // the pager.
        onScrollChangedListener?.invoke(l)
        viewPagerScrollListener?.invoke(viewPagerScroll)
    }

    /**
     * 手指按下时重置 viewPager 滑动标记
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            viewPagerScroll = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        val viewpager = viewPagerRef?.get()
        // When the pager must still move to the clicked tab, restyling is left to
        // setScrollPosition, which runs once the offset reaches zero. With no pager, or an idle
        // pager, the tab is restyled right away. A pager that is on this item but not idle gets no
        // restyle here.
        if (viewpager != null && tab != null && viewpager.currentItem != tab.position) {
            //ViewPager 还会滑动，由 setScrollPosition 刷新 tab
            Log.e("xx", "后续还需要进行动画")
        } else if (viewpager == null || viewpager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            Log.e("xx", "后续不需要进行动画，直接修改")
            reMeasureTabWidthListener?.invoke(true)
            // A null tab gives -1, which matches no index, so every tab is styled as unselected.
            selectPosition = tab?.position ?: -1
            refreshTabText()
        }
        super.selectTab(tab, updateIndicator)
    }

    override fun setScrollPosition(
        position: Int,
        positionOffset: Float,
        updateSelectedText: Boolean,
        updateIndicatorPosition: Boolean
    ) {
        // Runs on every pager scroll step. Scrolling from page 1 to 2 reports offsets such as 0.3
        // and 0.7, then position 2 with offset 0f, and only that last call selects and restyles.
        viewPagerScroll = true
        viewPagerScrollListener?.invoke(true)
        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)
        if (positionOffset == 0f) {
            Log.e("xx", "滑动结束")
            reMeasureTabWidthListener?.invoke(true)
            selectPosition = position
            refreshTabText()
        }
    }

    fun refreshTabText() {
        // Posted so it runs after pending tab changes; it compares against selectPosition at run
        // time, not at call time.
        this.post {
            val size = tabCount
            if (size > 0) {
                for (index in 0 until size) {
                    val tab = getTabAt(index)
                    if (tab != null) {
                        isSelectTab(tab, selectPosition == index)
                    }
                }
            }
            reMeasureTabWidthListener?.invoke(true)
        }
    }

    /**
     * Called from every constructor, so selection by click or by the mediator always updates
     * selectPosition.
     */
    private fun init() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {
                    selectPosition = it.position
                }
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }

    private fun isSelectTab(tab: Tab, select: Boolean) {
        // Only tabs whose custom view holds a TextView with id text1 are styled; other tabs are
        // left untouched.
        val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
        textView?.apply {
            prepareTextView(this, select)
        }
    }

    class TabBean(val tabText: String, var tabImg: TabImgBean? = null)

    /**
     * Image settings for a tab; within this class only whether one is present is read, in
     * initTabViewMargin.
     */
    class TabImgBean(
        val tabEndTopImg: Any,
        val width: Int,
        val height: Int,
        val mLocation: Location = Location.EndTop,
        val marginTop: Int = 0,
        val marginLeft: Int = 0,
        val marginBottom: Int = 0,
        val marginRight: Int = 0,
        val imgIsDrawableResourceId: Boolean = false,
    )

    /**
     * Per position, x is the fixed text width and y the fixed text height in pixels. It is cleared
     * whenever the text list or the pager changes, and onHidden treats an empty cache as needing a
     * remeasure.
     */
    val tabWidthList: SparseArray<Point> by lazy { SparseArray() }
    val tabBeanList = mutableListOf<TabBean>()

    /**
     * Only replaces the data. Tabs are created later by justTabLayoutPrepare or attachViewPager2,
     * which read tabBeanList by position.
     */
    fun setTabTextList(lastTabText: List<String>) {
        this@CustomTabLayout.tabBeanList.clear()
        tabWidthList.clear()
        lastTabText.forEach { title ->
            tabBeanList.add(TabBean(title))
        }
    }

    fun setTabTextBeanList(lastTabText: List<TabBean>) {
        this@CustomTabLayout.tabBeanList.clear()
        tabBeanList.addAll(lastTabText)
        tabWidthList.clear()
    }

    fun attachViewPager2(viewPager: ViewPager2) {
        tabWidthList.clear()
        // autoRefresh and smoothScroll are both true. The mediator calls initCustomTab for each
        // pager item, so tabBeanList needs at least as many entries as the pager has items, or
        // prepareTab throws IndexOutOfBoundsException.
        TabLayoutMediator(this, viewPager, true, true) { tab: Tab, position: Int ->
            initCustomTab(tab, position)
        }.attach()
        viewPagerRef = WeakReference(viewPager)
        // Posted so the tabs the mediator created exist; it styles them, turns off long click and
        // clears the tooltip text on API 26 and above.
        post {
            val size = tabCount
            if (size > 0) {
                for (index in 0 until size) {
                    getTabAt(index)?.let { tab ->
                        isSelectTab(tab, selectPosition == index)
                        tab.view.isLongClickable = false
                        //移除 tab 的长按提示
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tab.view.tooltipText = ""
                        }
                    }
                }
            }
        }
        requestLayout()
    }

    /**
     * 根据 tabBeanList 重新创建所有 tab
     */
    fun justTabLayoutPrepare() {
        // Tabs are added with setSelected false, so rebuilding does not fire selection; their look
        // comes from selectPosition alone.
        removeAllTabs()
        if (tabBeanList.isNotEmpty()) {
            val size = tabBeanList.size
            if (size > 0) {
                for (index in 0 until size) {
                    val tab = newTab()
                    addTab(tab, false)
                    initCustomTab(tab, index)
                }
            }
        }
        this.post {
            if (tabCount > 0) {
                for (index in 0 until tabCount) {
                    getTabAt(index)?.let { tab ->
                        isSelectTab(tab, selectPosition == index)
                    }
                }
            }
        }
    }

    private fun initCustomTab(tab: Tab, position: Int) {
        prepareTab(tab, position)
    }

    private fun prepareTab(tab: Tab, position: Int) {
        // Throws IndexOutOfBoundsException when there are more tabs than beans.
        val bean = tabBeanList[position]
        tab.text = bean.tabText
        //convert custom text view
        val textView = if (tab.customView == null) {
            TextView(context).apply {
                id = android.R.id.text1
                gravity = Gravity.CENTER
                tab.view.minimumWidth = 30.dp.toInt()
                tab.customView = this
            }
        } else {
            tab.customView?.findViewById<TextView>(android.R.id.text1)
        }
        textView?.apply {
            prepareTextView(this, position == selectPosition)
            measureTabWidth(this, position)
        }
        //Tab之间的间隔
        tab.view.setPadding(tabMargin.toInt() / 2, 0, tabMargin.toInt() / 2, 0)
        val tabLayoutParam = layoutParams
        if (tabLayoutParam is MarginLayoutParams) {
            if (marginStartCache == 0) {
                marginStartCache = tabLayoutParam.marginStart
            }
            if (marginEndCache == 0) {
                marginEndCache = tabLayoutParam.marginEnd
            }
            // The outer half-padding of the first and last tabs is taken off this layout's own
            // margins, with a floor of 0. For example, an original marginStart of 16 with
            // tabMargin 24 becomes 16 - 12 = 4, so the first text still starts 16 px in. Using the
            // cached originals keeps repeated calls from shrinking the margins again.
            if (marginStartCache >= tabMargin.toInt() / 2) {
                tabLayoutParam.marginStart = marginStartCache - tabMargin.toInt() / 2
            } else {
                tabLayoutParam.marginStart = 0
            }
            if (marginEndCache >= tabMargin.toInt() / 2) {
                tabLayoutParam.marginEnd = marginEndCache - tabMargin.toInt() / 2
            } else {
                tabLayoutParam.marginEnd = 0
            }
        }
        layoutParams = tabLayoutParam
    }

    /**
     * Gives every tab except the last a trailing margin of tabMargin; the last tab gets one only
     * when its bean has an image.
     */
    private fun initTabViewMargin(tab: Tab, bean: TabBean, position: Int) {
        val view = tab.view
        val params = view.layoutParams
        if (position != (tabCount - 1)) {
            (params as? MarginLayoutParams)?.marginEnd = tabMargin.toInt()
            view.layoutParams = params
        } else {
            if (bean.tabImg != null) {
                (params as? MarginLayoutParams)?.marginEnd = tabMargin.toInt()
                view.layoutParams = params
            }
        }
    }

    enum class Location {
        EndTop
    }

    /**
     * 重新测量所有 tab 的文字宽高
     */
    fun reMeasureTabWidth() {
        val size = tabCount
        if (size > 0) {
            for (index in 0 until size) {
                getTabAt(index)?.let { tab ->
                    val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
                    measureTabWidth(textView, index)
                }
            }
        }
    }

    //layoutParams 为空时，等 View 布局后再测量
    private fun measureTabWidth(measureTextView: TextView?, position: Int) {
        if (measureTextView != null && measureTextView.layoutParams != null) {
            initWidth(measureTextView, measureTextView.layoutParams, position)
        } else {
            measureTextView?.post {
                initWidth(measureTextView, measureTextView.layoutParams, position)
            }
        }
    }

    private fun initWidth(measureTextView: TextView, tabLayoutParams: ViewGroup.LayoutParams, position: Int) {
        // The cached Point is changed in place and stored back at the end, so width and height
        // persist across calls.
        val tabPoint = tabWidthList[position] ?: Point()
        val paint = measureTextView.paint
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTestSize, resources.displayMetrics)
                .coerceAtLeast(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectTestSize, resources.displayMetrics)
                )
        // Measures at the larger of the two sizes and always bold, so the width stays fixed when
        // selection changes the size or style. For example, default 12sp normal and selected 14sp
        // bold are both measured at 14sp bold.
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val textWidth = paint.measureText(measureTextView.text.toString())
        val fontMetrics = paint.fontMetrics
        // ascent is negative, so adding the absolute values of descent and ascent gives the full
        // line height.
        val textHeight = abs(fontMetrics.descent) + abs(fontMetrics.ascent)
        //字号或样式不同时，按较大字号加粗测量出固定宽度
        if (defaultTestSize != selectTestSize || defaultTextStyle != selectTextStyle) {
            // Width is left padding plus text width plus right padding plus 1sp.
            val useWidth = (textPaddingLeft + textWidth + textPaddingRight + 1f.sp)
            // The width is only written when it differs from the cached x or the view's current
            // width, which avoids repeated layout passes.
            if (useWidth != 0f && (useWidth.toInt() != tabPoint.x || useWidth.toInt() != tabLayoutParams.width)) {
                tabPoint.x = useWidth.toInt()
                tabLayoutParams.width = useWidth.toInt()
            }
        } else {
            //字体不变，直接包裹文字宽度
            tabLayoutParams.width = LayoutParams.WRAP_CONTENT
            measureTextView.setPadding(textPaddingLeft, 0, textPaddingRight, 0)
        }
        //设置了两种背景时固定高度，否则包裹内容并使用上下内边距
        if (selectBackground != null && defaultBackground != null) {
            // The cached y includes the vertical padding, so once it is set this branch writes
            // again only for text taller than that padded height.
            if (textHeight != 0f && textHeight > tabPoint.y) {
                val usHeight = (textPaddingTop + textHeight + textPaddingBottom)
                tabPoint.y = usHeight.toInt()
                tabLayoutParams.height = usHeight.toInt()
            }
        } else {
            tabLayoutParams.height = LayoutParams.WRAP_CONTENT
            // This call also sets the left and right padding to 0. The block below restores all
            // four paddings only when sizes, styles and backgrounds all leave nothing to vary.
            measureTextView.setPadding(0, textPaddingTop, 0, textPaddingBottom)
        }
        //字体一致且没有背景，直接采用设置的内边距
        if (defaultTestSize == selectTestSize && defaultTextStyle == selectTextStyle &&
            selectBackground == null && defaultBackground == null
        ) {
            measureTextView.setPadding(
                textPaddingLeft,
                textPaddingTop,
                textPaddingRight,
                textPaddingBottom
            )
        }
        // This paint belongs to the TextView, so each tab gets its own size and style back after
        // the bold measurement.
        if (position != selectPosition) {
            paint.textSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTestSize, resources.displayMetrics)
            paint.typeface = Typeface.defaultFromStyle(defaultTextStyle)
        } else {
            paint.textSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectTestSize, resources.displayMetrics)
            paint.typeface = Typeface.defaultFromStyle(selectTextStyle)
        }
        // Saves the measured Point for this position.
        tabWidthList.put(position, tabPoint)
        //设置文字中间对其
        measureTextView.layoutParams = tabLayoutParams
        measureTextView.gravity = Gravity.CENTER
    }

    /**
     * Adds up the width of each character, each rounded up, so the result can exceed measureText.
     * Widths 5.2 and 6.1 give 6 + 7 = 13. A null or empty string gives 0.
     */
    fun getTextWidth(paint: Paint, str: String?): Int {
        var iRet = 0
        if (str != null && str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            paint.getTextWidths(str, widths)
            for (j in 0 until len) {
                iRet += ceil(widths[j].toDouble()).toInt()
            }
        }
        return iRet
    }

    /**
     * 根据是否选中设置文字大小、样式、背景和颜色
     */
    private fun prepareTextView(textView: TextView, select: Boolean) {
        textView.textSize = if (select) selectTestSize else defaultTestSize
        textView.typeface = if (select) Typeface.defaultFromStyle(selectTextStyle) else Typeface.defaultFromStyle(defaultTextStyle)
        val drawable = if (select) {
            // Values are drawable resource ids, loaded on each call.
            selectBackground?.let { ContextCompat.getDrawable(context, it) }
        } else {
            // A default background is shown only when a selected one is also set; otherwise
            // unselected tabs get no background.
            selectBackground?.let { defaultBackground?.let { background -> ContextCompat.getDrawable(context, background) } }
        }
        textView.background = drawable
        //Tab Text color
        if (select) {
            textView.setTextColor(selectedColor)
        } else {
            textView.setTextColor(normalColor)
        }
    }

    /**
     * 刷新样式
     */
    private fun reloadStyle() {
        // Runs prepareTab again for every tab: style, measurement, padding and margins. With no
        // tabs it does nothing.
        val size = tabCount
        if (size > 0) {
            for (index in 0 until size) {
                getTabAt(index)?.let { tab ->
                    prepareTab(tab, index)
                }
            }
        }
    }

    fun setTextSize(defaultTestSize: Float, selectTestSize: Float) {
        this.defaultTestSize = defaultTestSize
        this.selectTestSize = selectTestSize
        reloadStyle()
    }

    /**
     * 设置默认与选中的字体样式
     */
    fun setTabTextStyle(defaultTextStyle: Int, selectTextStyle: Int) {
        this.defaultTextStyle = defaultTextStyle
        this.selectTextStyle = selectTextStyle
        reloadStyle()
    }

    fun setTabBackground(defaultBackground: Int, selectBackground: Int) {
        this.defaultBackground = defaultBackground
        this.selectBackground = selectBackground
        reloadStyle()
    }

    /**
     * Does not call super, so colors reach the tabs only through prepareTextView on each custom
     * TextView.
     */
    override fun setTabTextColors(normalColor: Int, selectedColor: Int) {
        this.normalColor = normalColor
        this.selectedColor = selectedColor
        reloadStyle()
    }

    /**
     * 设置文字宽高
     */
    fun setTextWidthHeight(width: Int, height: Int) {
        this.textWidth = width
        this.textHeight = height
        reloadStyle()
    }

    /**
     * 设置文字边距
     */
    fun setTabTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Unlike the other setters this does not reload; the paddings take effect on the next
        // measurement, through reloadStyle, reMeasureTabWidth or tab creation.
        this.textPaddingLeft = left
        this.textPaddingTop = top
        this.textPaddingRight = right
        this.textPaddingBottom = bottom
    }

    /**
     * Source-only lint constraint limiting an Int to NORMAL, BOLD or ITALIC.
     */
    @IntDef(Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Style

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.e("xx", "onStateChanged")
        // Takes effect only after this view is added as an observer of a Lifecycle; only ON_RESUME
        // does any work, remeasuring every tab.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                reMeasureTabWidth()
            }
            Lifecycle.Event.ON_PAUSE -> {

            }
            else -> {}
        }
    }

    /**
     * 显示时若没有测量缓存，则重新测量
     */
    fun onHidden(hidden: Boolean) {
        if (!hidden) {
            // Remeasures only when the cache is empty, for example after setTabTextList or
            // attachViewPager2 cleared it.
            if (this@CustomTabLayout.tabWidthList.size() == 0) {
                reMeasureTabWidth()
            }
        }
    }
}
