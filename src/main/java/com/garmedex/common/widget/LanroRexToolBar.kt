/*
 * Builds a toolbar by inflating R.layout.tool_bar into itself and reading its XML attributes once
 * in the constructor. initView then applies those values to the back area, title, option text,
 * option image and right button. Clicks go to nullable lambdas that the setOn methods assign, and
 * each click reads the field at that moment, so a listener set after construction still works.
 * After construction most setters change the child views directly and do not update the stored
 * attribute fields; rightBtnEnable is the only stored field they keep current.
 */
package com.garmedex.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.common.R
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible

class LanroRexToolBar : LinearLayout {
    
        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
        
        /**
         * Property initializers run before this body, so the values read here replace the field
         * defaults. The colour attributes default to -1, which initView treats as "not set". The
         * same int is opaque white, so white given in XML is handled like no value.
         */
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            inflate(context, R.layout.tool_bar, this)
            val array = context.obtainStyledAttributes(attrs, R.styleable.LanroRexToolBar)
            isLightTheme = array.getBoolean(R.styleable.LanroRexToolBar_isLightTheme, true)
            isShowBackTip = array.getBoolean(R.styleable.LanroRexToolBar_isShowBackTip, false)
            title = array.getString(R.styleable.LanroRexToolBar_pageTitle)
            canBack = array.getBoolean(R.styleable.LanroRexToolBar_canBack, true)
            hasTitle = array.getBoolean(R.styleable.LanroRexToolBar_hasTitle, true)
            hasOption = array.getBoolean(R.styleable.LanroRexToolBar_hasOption, false)
            optionText = array.getString(R.styleable.LanroRexToolBar_optionText)
            optionTextColor = array.getColor(R.styleable.LanroRexToolBar_optionTextColor, -1)
            backColor = array.getColor(R.styleable.LanroRexToolBar_backColor, -1)
            mBackDrawable = array.getDrawable(R.styleable.LanroRexToolBar_backArrowRes)
            mOptionImage = array.getDrawable(R.styleable.LanroRexToolBar_optionImage)
            rightBtnText = array.getString(R.styleable.LanroRexToolBar_rightBtnText)
            hasRightBtn = array.getBoolean(R.styleable.LanroRexToolBar_hasRightBtn, false)
            rightBtnEnable = array.getBoolean(R.styleable.LanroRexToolBar_rightBtnEnable, false)
            // initView must follow inflate, because it finds its children by id. It also runs
            // before recycle, after every attribute has been copied into fields.
            initView()
            array.recycle()
        }
        
        /**
         * These are only defaults. The constructor overwrites every one of them from the
         * attributes.
         */
        private var isLightTheme = true
        private var canBack = true
        private var hasTitle = true
        private var optionTextColor = Color.WHITE
        private var backColor = Color.WHITE
        private var isShowBackTip = false
        private var title: String? = ""
        private var hasOption = false
        private var optionText: String? = ""
        private var mBackDrawable: Drawable? = null
        private var mOptionImage: Drawable? = null
        private var rightBtnText: String? = ""
        private var hasRightBtn = false
        private var rightBtnEnable = false
        private var onBackClick: (() -> Unit)? = null
        /**
         * Internal visibility lets code in the same module set this directly, as well as through
         * setOnOptionTvClick.
         */
        internal var onOptionTvClick: (() -> Unit)? = null
        private var onOptionImageClick: (() -> Unit)? = null
        private lateinit var tvRight: TextView
        private var mIvOption: ImageView ?=null
        private var mBtnRight: TextView? = null
        private var onRightBtnClick: (() -> Unit)? = null
        
        private lateinit var mTvTitle: TextView
        
        private fun initView() {
            val flBack = findViewById<LinearLayout>(R.id.fl_back)
            val tvTip = findViewById<TextView>(R.id.tv_back_tip)
            val ivBack = findViewById<ImageView>(R.id.iv_back)
            mTvTitle = findViewById(R.id.tv_title)
            tvRight = findViewById(R.id.tv_right)
            mIvOption = findViewById(R.id.iv_option)
            mBtnRight = findViewById(R.id.btn_right)
            // Hiding the back container also hides the back tip inside it, whatever isShowBackTip
            // says.
            flBack.visibility= if (canBack) VISIBLE else GONE
            title?.let {
                mTvTitle.text = it
            }
            mTvTitle.visibility = if (hasTitle) VISIBLE else GONE
            tvRight.visibility = if (hasOption) VISIBLE else GONE
            optionText?.let {
                tvRight.text = it
                // The text colour is applied only when optionText is non-null. Without option
                // text, the optionTextColor attribute is ignored.
                if (optionTextColor != -1) {
                    tvRight.setTextColor(optionTextColor)
                }
            }
            // Disable the option text for a second after each click to ignore repeated taps
            tvRight.setOnClickListener(object :OnClickListener{
                override fun onClick(v: View?) {
                    // Clickable is cleared before the callback runs, so a second tap during the
                    // callback or the 1000 ms delay does nothing.
                    tvRight.isClickable = false
                    onOptionTvClick?.invoke()
                    tvRight.postDelayed(object:Runnable{
                        override fun run() {
                            tvRight.isClickable =true
                        }
                    }, 1000)
                }
            })
            mBackDrawable?.let {
                ivBack.setImageDrawable(it)
            }
            // The theme colours both the title and the back icon.
            if (isLightTheme) {
                mTvTitle.setTextColor(Color.parseColor("#4A4A4A"))
                ivBack.imageTintList = ColorStateList.valueOf(Color.parseColor("#4A4A4A"))
            } else {
                mTvTitle.setTextColor(Color.WHITE)
                ivBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
            }
            // A set backColor replaces only the back icon tint. The title keeps its theme colour.
            if (backColor != -1) {
                ivBack.imageTintList = ColorStateList.valueOf(backColor)
            }
            flBack.setOnClickListener {
                onBackClick?.invoke()
            }
            // The option image shows only when a drawable was given in XML. Later changes have to
            // go through getImageOptionView.
            if (mOptionImage == null) {
                mIvOption?.visibility =(View.GONE)
            } else {
                mIvOption?.visibility =(View.VISIBLE)
                mIvOption?.setImageDrawable(mOptionImage)
            }
            mIvOption?.setOnClickListener {
                onOptionImageClick?.invoke()
            }
            if (isShowBackTip) {
                tvTip.visibility = VISIBLE
            } else {
                tvTip.visibility = GONE
            }
            if (hasRightBtn) {
                mBtnRight?.visibility = VISIBLE
                rightBtnText?.let {
                    mBtnRight?.text = it
                }
                // setRightBtnEnable below sets isEnabled again and adds the matching text colour
                // and background.
                mBtnRight?.isEnabled = rightBtnEnable
            } else {
                mBtnRight?.visibility = GONE
            }
            // This runs even when hasRightBtn is false, so a hidden button still gets its colours
            // and background for when isShowRightBtn shows it.
            this.setRightBtnEnable(rightBtnEnable)
            mBtnRight?.setOnClickListener {
                onRightBtnClick?.invoke()
            }
        }
    
        fun setOnOptionImageClick(onOptionImageClick: () -> Unit) {
            this.onOptionImageClick = onOptionImageClick
        }
    
        fun setOnOptionTvClick(onOptionTvClick: () -> Unit) {
            this.onOptionTvClick = onOptionTvClick
        }
    
        /**
         * The colour is applied at once and not stored. optionTextColor keeps its constructor
         * value.
         */
        fun setOptionTextColor(optionTextColor: Int) {
            tvRight.setTextColor(optionTextColor)
        }
    
        fun setOnBackClick(onBackClick: () -> Unit) {
            this.onBackClick = onBackClick
            
        }
        
        /**
         * Only the text changes. A title hidden by hasTitle stays hidden.
         */
        fun setPageTitle(title: String) {
            mTvTitle.text = title
        }
        
        fun getImageOptionView(): ImageView? {
            return mIvOption
        }
    
        fun setOnRightBtnClick(onRightBtnClick: () -> Unit) {
            this.onRightBtnClick = onRightBtnClick
        }
    
        /**
         * The flag is stored before styling, so isRightBtnEnable returns the last value set here
         * or in the constructor.
         */
        fun setRightBtnEnable(isEnable: Boolean) {
            rightBtnEnable = isEnable
            mBtnRight?.isEnabled = isEnable
            if (isEnable) {
                mBtnRight?.setTextColor(context.getColor(R.color.white_a0))
                mBtnRight?.setBackgroundResource(R.drawable.shape_3872ff_16dp)
            } else {
                mBtnRight?.setTextColor(context.getColor(R.color.white_a40))
                mBtnRight?.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
            }
        }
    
    
        /**
         * Reads the stored flag, not the view. It goes out of step if getRightBtn is used to
         * change isEnabled.
         */
        fun isRightBtnEnable(): Boolean {
            return rightBtnEnable
        }

        /**
         * Changes only visibility. The enabled state and styling stay as they were.
         */
        fun isShowRightBtn(isShow: Boolean) {
            if (isShow){
                mBtnRight?.visibility = VISIBLE
            }else{
                mBtnRight?.visibility = GONE
            }
        }
        
        fun isShowTvRight(isShow: Boolean) {
            if (isShow){
                tvRight.visible()
            }else{
                tvRight.gone()
            }
        }

        /**
         * Changes made through the returned view skip rightBtnEnable and the styling in
         * setRightBtnEnable.
         */
        fun getRightBtn(): TextView? {
            return mBtnRight
        }
    }
