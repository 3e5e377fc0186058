/*
 * Bottom editing panel for a cover text sticker. Each show overload takes or creates a Sticker,
 * fills the EditText with its content, raises the keyboard and makes the panel visible. While the
 * panel is visible, each edit is written back into that sticker and reported through
 * OnTextChangeListener. The single style page feeds colour and font picks into the same sticker
 * and asks the listener to redraw. initViewpagerAdapter has to run before either show overload,
 * because each show attaches a TabLayoutMediator, which requires the ViewPager2 adapter to be set
 * already.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.sdk.meishesdk.interf.IBaseInfo
import com.galrarel.meishe.myvideo.activity.iview.FragmentColorCallback
import com.galrarel.meishe.myvideo.fragment.CoverTextStyleFragment
import com.galrarel.meishe.myvideo.fragment.adapter.CoverPagerAdapter
import com.galrarel.meishe.stickerview.Sticker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.R
import com.sdk.common.utils.ex.sp

class CoverTextView : LinearLayout {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    /**
     * Tab titles indexed by page position; its size must match the adapter's page count because
     * onConfigureTab indexes it directly.
     */
    private val tabList: List<String> by lazy {
        listOf("样式")
    }
    private lateinit var clearText: ImageView
    private lateinit var mEtCaptionInput: EditText
    private lateinit var mPagerAdapter: FragmentStateAdapter
    private lateinit var fragmentList: List<BaseFragment>
    private var mStyleFragment: CoverTextStyleFragment? = null
    /**
     * Sticker being edited; replaced by each show call and read by the text watcher and the style
     * callback.
     */
    private var mSticker: Sticker? = null
    /**
     * A single Paint instance that every sticker from show() receives and the colour callback
     * mutates, so a colour pick reaches whichever sticker holds this instance.
     */
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mOnTextChangeListener: OnTextChangeListener? = null
    private var mTabMediator: TabLayoutMediator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListener()
    }

    private fun initView() {
        orientation = VERTICAL
        inflate(context, R.layout.layout_cover_text_view, this)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.viewPager)
        clearText = findViewById(R.id.clear_text)
        mEtCaptionInput = findViewById(R.id.et_caption_input)
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
    }

    private fun initListener() {

        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                // The listener is registered on this view, so v is normally this view and touches
                // landing on the panel are consumed here.
                return this@CoverTextView.id == v?.id
            }
        })
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                hide()
            }
        })
        clearText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                mEtCaptionInput.setText("")
            }
        })
        mEtCaptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // On a first show, setText runs before visibility becomes VISIBLE, so that text is
                // ignored here; once the panel is visible, programmatic text goes through like
                // typed input.
                if (isShow()) {
                    if (mOnTextChangeListener != null) {

                        Log.e("xx", "s==${s}")
                        var string: String? = null
                        // Strip the placeholder text once the user starts typing
                        if (s.contains("请输入文字")) {
                            string = s.toString().replace("请输入文字", "")
                            // This setText re-enters the watcher. The nested pass no longer sees
                            // the placeholder and stores the cleaned text, so typing "a" after the
                            // placeholder leaves just "a".
                            mEtCaptionInput.setText(string)
                            mEtCaptionInput.setSelection(string.length)
                        } else {
                            string = s.toString()
                        }

                        string?.let {

                            // Equal text is skipped, which also stops the outer pass after the
                            // nested setText has already stored the same string.
                            if (!it.equals(mSticker?.content)) {

                                mSticker?.content = it
                                mOnTextChangeListener?.onTextInput(it)
                            }
                        }
                    }
                }
            }

        })
    }

    fun show(sticker: Sticker) {
        Log.e("xx", "show==${sticker.content}")

        mSticker = sticker

        // The old mediator is detached first so repeated show calls do not stack tab listeners.
        mTabMediator?.detach()
        mTabMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = tabList[position]
                }
            }
        ).apply { attach() }
        mEtCaptionInput.setText(sticker.content)
        mEtCaptionInput.setSelection(sticker.content.length)
        KeyboardUtils.showSoftInput(mEtCaptionInput, 1)
        visibility = VISIBLE
    }

    /**
     * Creates a sticker holding the placeholder text and the default paint, and returns it to the
     * caller; the text watcher strips the placeholder on the first edit.
     */
    fun show(): Sticker {
        mTabMediator?.detach()
        mTabMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = tabList[position]
                }
            }
        ).apply { attach() }
        initPaint()
        val sticker = Sticker(context, "请输入文字", mPaint)
        mSticker = sticker
        mEtCaptionInput.setText("请输入文字")
        mEtCaptionInput.setSelection("请输入文字".length)
        KeyboardUtils.showSoftInput(mEtCaptionInput, 1)
        visibility = VISIBLE
        return sticker
    }

    /**
     * Resets the shared paint to the default colour and a 30sp text size before each new sticker.
     */
    private fun initPaint() {
        mPaint.color = Color.parseColor("#5579E2")
        mPaint.textSize = 30f.sp
    }

    fun hide() {
        // Returning early when the panel is already hidden keeps hide from hiding the keyboard and
        // setting the animation a second time.
        if (!isShow()) return
        KeyboardUtils.hideSoftInput(mEtCaptionInput)
        AnimationUtils.loadAnimation(context, R.anim.view_exit).run {
            animation = this
        }
        visibility = GONE
    }

    private fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener
    }

    /**
     * onTextInput receives each changed text; notifyChange signals a colour or font change that
     * does not alter the text.
     */
    interface OnTextChangeListener {
        fun onTextInput(content: String)
        fun notifyChange()
    }


    /**
     * Must run before show; it builds the style fragment and routes its colour and font picks to
     * the current sticker.
     */
    fun initViewpagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) {
        mStyleFragment = CoverTextStyleFragment()
        mStyleFragment?.setCallback(object : FragmentColorCallback {
            override fun color(color: String?) {
                // parseColor expects a string such as #RRGGBB. The same Paint object is assigned
                // back to the sticker, and notifyChange then asks the host to redraw.
                mPaint.color = Color.parseColor(color)
                mSticker?.textPaint=mPaint

                mOnTextChangeListener?.notifyChange()
            }

            override fun font(item: IBaseInfo?) {
                mSticker?.textFont=item
                mOnTextChangeListener?.notifyChange()
            }

        })
        fragmentList = listOf(mStyleFragment!!)
        mPagerAdapter = CoverPagerAdapter(fragmentList, fragmentManager, lifecycle)
        // With state saving disabled, ViewPager2 neither saves nor restores its state, so this
        // newly built adapter starts on its first page.
        viewPager.isSaveEnabled = false
        viewPager.adapter = mPagerAdapter
    }
}
