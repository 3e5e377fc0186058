/*
 * Shows a section header with a title, plus an optional subtitle, an optional more link and an
 * optional title icon, each turned on by a boolean XML attribute. init copies the attributes into
 * fields, and initView applies them once. The views are local to initView and no method changes
 * their text afterwards. Taps on the more link and the icon each go to their own callback, which
 * the host sets after construction.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.garmedex.common.R
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible

class LanroRexTitleBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var title: String = ""
    private var subTitle: String = ""
    private var moreTitle: String = ""
    private var hasShowSubTitle: Boolean = false
    private var hasShowMore: Boolean = false
    private var hasTitleIcon: Boolean = false

    private var onTvMoreClick: (() -> Unit)? = null
    private var onIvTitleIconClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.title_banner, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanroRexTitleBanner)
        title = typedArray.getString(R.styleable.LanroRexTitleBanner_title) ?: ""
        subTitle = typedArray.getString(R.styleable.LanroRexTitleBanner_subTitle) ?: ""
        moreTitle = typedArray.getString(R.styleable.LanroRexTitleBanner_moreTitle) ?: ""
        // Each flag defaults to false, so a banner declared with only a title shows just the
        // title.
        hasShowSubTitle = typedArray.getBoolean(R.styleable.LanroRexTitleBanner_hasShowSubTitle, false)
        hasShowMore = typedArray.getBoolean(R.styleable.LanroRexTitleBanner_hasShowMore, false)
        hasTitleIcon = typedArray.getBoolean(R.styleable.LanroRexTitleBanner_hasTitleIcon, false)

        initView()
        typedArray.recycle()
    }

    /** 初始化视图 */
    private fun initView() {
        val tvMore = findViewById<AppCompatTextView>(R.id.tv_more)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        val tvSubTitle = findViewById<AppCompatTextView>(R.id.tv_sub_title)
        val ivTitleIcon = findViewById<AppCompatImageView>(R.id.iv_title_icon)

        // 防重复点击：点击后 1 秒内不可再次点击
        tvMore.setOnClickListener {
            // The listener is attached even when hasShowMore is false; the gone state below keeps
            // the view from receiving taps.
            tvMore.isClickable = false
            onTvMoreClick?.invoke()
            tvMore.postDelayed({ tvMore.isClickable = true }, 1000L)
        }
        tvTitle.text = title
        if (hasShowMore) {
            tvMore.visible()
            // moreTitle is applied only when the link is shown, so a hidden link keeps whatever
            // text the layout gives it.
            tvMore.text = moreTitle
        } else {
            tvMore.gone()
        }
        if (hasShowSubTitle) {
            tvSubTitle.visible()
            tvSubTitle.text = subTitle
        } else {
            tvSubTitle.gone()
        }

        if (hasTitleIcon) {
            ivTitleIcon.visible()
            // The icon listener is attached only when hasTitleIcon is true, so
            // setonIvTitleIconClick has no effect on a banner without the icon.
            ivTitleIcon.setOnClickListener {
                ivTitleIcon.isClickable = false
                onIvTitleIconClick?.invoke()
                ivTitleIcon.postDelayed({ ivTitleIcon.isClickable = true }, 1000L)
            }
        } else {
            ivTitleIcon.gone()
        }
    }

    fun setOnTvMoreClick(onTvMoreClick: () -> Unit) {
        this.onTvMoreClick = onTvMoreClick
    }

    /**
     * The callback is read at tap time, so it may be set at any point after construction; setting
     * it again replaces the earlier one.
     */
    fun setonIvTitleIconClick(onIvTitleIconClick: () -> Unit) {
        this.onIvTitleIconClick = onIvTitleIconClick
    }
}
