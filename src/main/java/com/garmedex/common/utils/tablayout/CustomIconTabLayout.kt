/*
 * A TabLayout that gives each tab a custom view inflated from layoutId and styles its text (size,
 * typeface, color, background) and optional icon size differently for the selected tab.
 * attachViewPager2 links it to a ViewPager2 through TabLayoutMediator, whose per-tab callback sets
 * the text from tabTxtList and runs prepareTab. After that, the listener added in init restyles
 * tabs as the selection changes. Each tab's width is measured once in a posted task and cached by
 * position in tabWidthList; ON_RESUME and onHidden(false) retry positions with no cached width.
 * layoutId and the text list must be set before attachViewPager2 is called.
 */
package com.garmedex.common.utils.tablayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.annotation.AnnotationRetention

class CustomIconTabLayout : TabLayout, LifecycleEventObserver {

    //cache tabWidthList
    val tabWidthList: SparseIntArray by lazy { SparseIntArray() }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Style

    //layout解析出来的id
    var layoutId: Int? = null

    //icon大小
    private var selectedIconX: Int = 30
    /**
     * These icon sizes are written straight into the icon's layoutParams, so they are pixel
     * values.
     */
    private var selectedIconY: Int = 30
    private var defaultIconX: Int = 30
    private var defaultIconY: Int = 30

    //文字内边距
    private var textPaddingTop: Int = 0
    private var textPaddingBottom: Int = 0
    private var textPaddingRight: Int = 0
    private var textPaddingLeft: Int = 0

    //选中Tab背景图片Id
    private var selectBackground: Int? = null

    //指定Tab背景图片Id
    private var defaultBackground: Int? = null

    //文字默认的样式
    private var defaultTextStyle: Int = 0

    //文字选择样式
    private var selectTextStyle: Int = 0

    //默认Tab文字颜色
    private var normalColor: Int = Color.WHITE

    //选中Tab文字颜色
    private var selectedColor: Int = Color.WHITE

    //当前选中的Tab位置
    private var selectPosition: Int = 0

    //Tab元素之间的间距
    private var tabMargin = 12f

    //默认文字大小
    private var defaultTestSize = 12f

    //选中文字大小
    private var selectTestSize = 12f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // onTabSelected stores selectPosition before restyling, so later prepareTab and
        // measureTabWidth calls compare against the new selection. Reselecting a tab does nothing.
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab?.let {
                    selectPosition = it.position
                    isSelectTab(it, true)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.let { isSelectTab(it, false) }
            }

            override fun onTabReselected(tab: Tab?) {

            }
        })
    }

    private fun isSelectTab(tab: Tab, select: Boolean) {
        prepareView(tab.customView, select)
    }

    //tab文字集合
    private val tabTxtList: MutableList<String> = mutableListOf()

    /**
     * Copies the entries, so later changes to the caller's list have no effect. It needs at least
     * as many entries as the pager has pages, because the mediator callback indexes the list by
     * position.
     */
    fun setTabTextList(lastTabText: MutableList<String>) {
        tabTxtList.clear()
        tabTxtList.addAll(lastTabText)
    }

    /**
     * Returns the internal list itself, so a caller's edits change the texts used by later
     * mediator callbacks.
     */
    fun getTabTxt(): MutableList<String> {
        return tabTxtList
    }

    fun attachViewPager2(viewPager: ViewPager2) {
        // Clears the cache so widths measured for an earlier adapter are not reused for the new
        // positions.
        tabWidthList.clear()
        TabLayoutMediator(this, viewPager) { tab: Tab, position: Int ->
            tab.text = getTabTxt()[position]
            initCustomTab(tab)
        }.attach()
        requestLayout()
    }

    private fun initCustomTab(tab: Tab) {
        prepareTab(tab)
    }

    /**
     * Throws if layoutId is unset. The view is inflated with attachToRoot false, so it gets the
     * TabView's layout params but is added only when tab.customView is assigned.
     */
    fun createTextView(view: TabView): View {
        if (layoutId == null) {
            throw Exception("tabLayout应该先设置布局，看CustomIconTabLayout.layoutId")
        }
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(layoutId!!, view as ViewGroup, false)
    }

    /**
     * The first call inflates the view, clears the TabView padding and sets a 30dp minimum width,
     * so the custom view decides the tab's size. Later calls, such as from reloadStyle, only
     * restyle the existing view.
     */
    private fun prepareTab(tab: Tab) {
        if (null == tab.customView) {
            val view: TabView = tab.view
            val textView: View = createTextView(view)
            prepareView(textView, tab.position == selectPosition)
            tab.view.setPadding(0, 0, 0, 0)
            tab.view.minimumWidth = 30.getDp()
            tab.customView = textView
        } else {
            prepareView(tab.customView, tab.position == selectPosition)
        }
        measureTabWidth(tab)
    }

    /**
     * text1 must exist, because prepareTextView takes a non-null TextView; the icon may be absent.
     */
    private fun prepareView(view: View?, select: Boolean) {
        view?.let {
            val customTextView =  it.findViewById<TextView>(android.R.id.text1)
            val customIconView = it.findViewById<ImageView>(android.R.id.icon)
            prepareTextView(customTextView, select)
            prepareImageView(customIconView, select)
        }

    }

    private fun prepareImageView(customIconView: ImageView?, select: Boolean) {
        val layoutParams = customIconView?.layoutParams
        if (select){
            layoutParams?.width = selectedIconX
            layoutParams?.height = selectedIconY

        }else{
            layoutParams?.width = defaultIconX
            layoutParams?.height = defaultIconY
        }
        customIconView?.layoutParams = layoutParams
    }

    /**
     * Only positions with no cached width are measured, because measureTabWidth skips cached ones.
     */
    private fun reMeasureTabWidth(){
        for (i in 0 until tabCount){
            val tab = getTabAt(i)
            tab?.let {
                measureTabWidth(it)
            }
        }
    }

    /**
     * Measuring at the larger of the two sizes in bold keeps a tab from changing width when
     * selection enlarges its text. For example, with sizes 12 and 16 and a laid-out width of 120,
     * the cached width is 120 + 5.getDp().
     */
    private fun measureTabWidth(tab: Tab) {
        //动态调整Tab的宽度
        val tabWidth = tabWidthList[tab.position]
        val measureTextView = (tab.customView as? TextView)
        if (tabWidth == 0 && measureTextView != null) {
            // Measurement runs only when the custom view itself is a TextView.
            measureTextView.textSize = if (selectTestSize > defaultTestSize) {
                selectTestSize
            } else defaultTestSize
            measureTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            //动态测量宽度
            measureTextView.post {
                val tabLayoutParams = tab.view.layoutParams
                // A width of 0 means the view has not been laid out yet, for example while hidden.
                // Nothing is cached, so a later reMeasureTabWidth call tries again.
                if (measureTextView.width != 0) {
                    Log.e("xx", "获取长度成功+${measureTextView.width}")
                    tabWidthList.put(tab.position, measureTextView.width + 5.getDp())
                    tabLayoutParams.width = measureTextView.width + 5.getDp()
                } else {
                    Log.e("xx", "获取长度错误+${measureTextView.width}")
                }
                // Every tab except the last gets tabMargin as its end margin, truncated to an Int
                // (12.7 becomes 12).
                if (tab.position != tabCount - 1) {
                    //动态调整间距
                    if (tabLayoutParams is MarginLayoutParams) {
                        tabLayoutParams.setMarginEnd(tabMargin.toInt())
                    }
                }

                //重新赋值属性
                tab.view.layoutParams = tabLayoutParams
                // Unselected tabs go back to the default size and style; the selected tab keeps
                // the measuring size and bold face.
                if (tab.position != selectPosition) {
                    measureTextView.textSize = defaultTestSize
                    measureTextView.typeface = Typeface.defaultFromStyle(defaultTextStyle)
                }
            }
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun prepareTextView(textView: TextView, select: Boolean) {
        textView.textSize = if (select) selectTestSize else defaultTestSize
        // A null background id gives a null drawable, which removes any previous background.
        textView.typeface = if (select) Typeface.defaultFromStyle(selectTextStyle) else
            Typeface.defaultFromStyle(defaultTextStyle)
        //设置背景
        val drawable = if (select) {
            selectBackground?.run {
                ContextCompat.getDrawable(context, this)
            }
        } else {
            defaultBackground?.run {
                ContextCompat.getDrawable(context, this)
            }
        }
        textView.background = drawable
        if (select) {
            textView.setTextColor(selectedColor)
        } else {
            textView.setTextColor(normalColor)
        }
    }

    /**
     * 重新加载控件的样式，当控件属性改变，需要重新调用此方法。
     */
    private fun reloadStyle() {
        // Restyles every tab but keeps its cached width, so size changes made after the first
        // measurement do not resize tabs.
        for (i in 0 until tabCount) {
            getTabAt(i)?.run {
                prepareTab(this)
            }
        }
    }

    fun setTextSize(defaultTestSize: Float, selectTestSize: Float) {
        this.defaultTestSize = defaultTestSize
        this.selectTestSize = selectTestSize
        reloadStyle()
    }

    fun setTabMargin(tabMargin: Float) {
        this.tabMargin = tabMargin
        reloadStyle()
    }

    fun setTabTextStyle(@Style defaultTextStyle: Int, @Style selectTextStyle: Int) {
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
     * TabLayout's own implementation is not called, so these colors reach the tabs only through
     * prepareTextView.
     */
    override fun setTabTextColors(normalColor: Int, selectedColor: Int) {
        this.normalColor = normalColor
        this.selectedColor = selectedColor
        reloadStyle()
    }

    fun setTabTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.textPaddingLeft = left
        this.textPaddingTop = top
        this.textPaddingRight = right
        this.textPaddingBottom = bottom
    }

    //生命周期控制
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_RESUME retries measurement for tabs with no cached width; all other events are
        // ignored.
        when(event){
            Lifecycle.Event.ON_RESUME ->{
                reMeasureTabWidth()
            }
            Lifecycle.Event.ON_PAUSE ->{

            }
            else -> {}
        }
    }

    fun onHidden(hidden: Boolean) {
        // Remeasures only when the view becomes visible and no width has been cached yet.
        if (!hidden){
            if (tabWidthList.size() == 0){
                reMeasureTabWidth()
            }
        }
    }
}
