package com.garmedex.aivideo.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R

/**
 * Only the attrs constructor calls initView. setMessage and setMessageCount need the lateinit
 * views it sets, and throw if used after the other constructors.
 */
class MainMessageItemView : LinearLayout{

    private var mIconDrawable: Drawable? = null
    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mMsgCount: Int? = null

    private lateinit var mIvArrow: ImageView
    private lateinit var mTvMessage: TextView
    private lateinit var mTvMessageCount: TextView


    constructor(context: Context): super(context){
        View.inflate(getContext(), R.layout.item_main_message_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        View.inflate(getContext(), R.layout.item_main_message_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainMessageItemView)
        // Styleable indices: 0 icon, 1 message, 2 message count, 3 title
        mIconDrawable  = typedArray.getDrawable(0)
        mTitle = typedArray.getString(3)
        mMessage = typedArray.getString(1)
        // Default 0 means mMsgCount is never null here. A missing attribute hides the badge and
        // dims the arrow.
        mMsgCount = typedArray.getInteger(2, 0)
        initView()
        // Safe to recycle after initView, since the values were already copied into fields.
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        View.inflate(getContext(), R.layout.item_main_message_view, this)
    }


    private fun initView(){
        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        mIvArrow = findViewById<ImageView>(R.id.iv_arrow)
        mTvMessage = findViewById<TextView>(R.id.tv_message)
        mTvMessageCount = findViewById(R.id.tv_msg_count)

        mIconDrawable?.let {
            ivIcon.setImageDrawable(it)
        }
        mTitle?.let {
            mTvTitle.text = it
        }
        mMessage?.let {
            mTvMessage.text = it
        }
        mMsgCount?.let {
            if(it > 0){
                mTvMessageCount.visibility = View.VISIBLE
                // Alpha 0x80 (about 50%) when there are messages, 0x33 (about 20%) when none.
                mIvArrow.imageTintList = ColorStateList.valueOf(Color.parseColor("#80D8D8D8"))
            }else{
                mTvMessageCount.visibility = View.GONE
                mIvArrow.imageTintList = ColorStateList.valueOf(Color.parseColor("#33D8D8D8"))
            }
            mTvMessageCount.text = convertMsgCount(it)

        }
    }

    fun setMessage(message: String){
        mTvMessage.text = message
    }

    fun setMessageCount(msgCount: Int){
        // The text is set even when the badge is hidden, so a count of 0 or below still renders as
        // its number.
        mTvMessageCount.text = convertMsgCount(msgCount)
        if(msgCount > 0){
            mTvMessageCount.visibility = View.VISIBLE
            mIvArrow.imageTintList = ColorStateList.valueOf(Color.parseColor("#80D8D8D8"))
        }else{
            mTvMessageCount.visibility = View.GONE
            mIvArrow.imageTintList = ColorStateList.valueOf(Color.parseColor("#33D8D8D8"))
        }
    }

    /**
     * 100 or more gives "99+", for example 150 → "99+" and 99 → "99". Smaller values, including
     * negatives, are shown as is.
     */
    private fun convertMsgCount(msgCount: Int): String{
        return if(msgCount >= 100){
            "99+"
        }else{
            msgCount.toString()
        }
    }
}
