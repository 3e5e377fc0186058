package com.garmedex.aivideo.widget

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.util.TextViewLinesUtil
import com.garmedex.common.utils.dp

/**
 * Shows at most 3 lines with an expand/collapse toggle. The toggle appears only when the text
 * measures more than 3 lines.
 */
class ExpandableTextView : LinearLayout{
    private lateinit var tvContent: TextView
    private lateinit var tvExpand: TextView

    private var isExpand = false

    constructor(context: Context):super(context){
        View.inflate(getContext(), R.layout.view_expandable_text,this)
        tvContent = findViewById(R.id.tv_text)
        tvExpand = findViewById(R.id.tv_expand)
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        View.inflate(getContext(), R.layout.view_expandable_text,this)
        tvContent = findViewById(R.id.tv_text)
        tvExpand = findViewById(R.id.tv_expand)
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        View.inflate(getContext(), R.layout.view_expandable_text,this)
        tvContent = findViewById(R.id.tv_text)
        tvExpand = findViewById(R.id.tv_expand)
        initListener()
    }

    private fun initListener(){
        tvExpand.setOnClickListener {
            isExpand = !isExpand
            resetExpand()
        }
    }

    /**
     * Collapsed uses the same 3-line limit as the threshold in setText, so a collapsed view always
     * cuts off text.
     */
    private fun resetExpand(){
        if(isExpand){
            tvContent.maxLines = Int.MAX_VALUE
            tvContent.ellipsize = null
            tvExpand.text = "收起"
        }else{
            tvContent.maxLines = 3
            tvContent.ellipsize = TextUtils.TruncateAt.END
            tvExpand.text = "展开"
        }
    }

    fun setText(content: String){
        // Lift the limit before measuring; otherwise a previous collapsed state would cap the line
        // count at 3 and the toggle would never show.
        tvContent.maxLines = Int.MAX_VALUE
        tvContent.ellipsize = null
        tvContent.text = content
        // Measuring width is the screen width minus 100dp, so it must stay in step with the
        // horizontal space the layout gives tv_text.
        val width = MyApp.screenWidth - 100.dp
        val contentLines = TextViewLinesUtil.getTextViewLines(tvContent, width)
        if(contentLines > 3){
            tvExpand.visibility = View.VISIBLE
            // isExpand is not reset on new text, so the previous expanded or collapsed state is
            // kept.
            resetExpand()
        }else{
            // With 3 or fewer lines the text stays unlimited and unellipsized.
            tvExpand.visibility = View.GONE
        }
    }

    fun setText(content: String, spannableString: SpannableString){
        tvContent.maxLines = Int.MAX_VALUE
        tvContent.ellipsize = null
        tvContent.text = spannableString
        val width = MyApp.screenWidth - 100.dp
        val contentLines = TextViewLinesUtil.getTextViewLines(tvContent, width)
        if(contentLines > 3){
            tvExpand.visibility = View.VISIBLE
            resetExpand()
        }else{
            tvExpand.visibility = View.GONE
        }
    }
}
