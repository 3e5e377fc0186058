/*
 * A row view that inflates the same item layout in every constructor and passes taps on itself to
 * an optional callback. setTitle writes the label and keeps a copy in mTitle. setEnable sets
 * isEnabled on every descendant of the view_container layout and sets mIsSelected to the opposite
 * of the flag.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmedex.aivideo.R

class PublishAuthItemView : LinearLayout {

    var mIsSelected: Boolean = false
    var mTitle = ""

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_publish_auth_item, this)
        setOnSelectorClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_publish_auth_item, this)
        setOnSelectorClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_publish_auth_item, this)
        setOnSelectorClick()
    }

    fun setTitle(title: String) {
        val titleTextView:TextView = findViewById(R.id.tv_title)
        titleTextView.text = title
        mTitle = title
    }


    /**
     * Stays unassigned until a caller sets it; the click listener checks isInitialized first, so
     * taps before then do nothing.
     */
    lateinit var onSelectorClick: (PublishAuthItemView) -> Unit

    private fun setOnSelectorClick() {
        setOnClickListener {
            if (this::onSelectorClick.isInitialized)
                this.onSelectorClick.invoke(this)
        }
    }

    fun setEnable(isEnable: Boolean) {
        // Disabling marks the item as selected: setEnable(false) leaves mIsSelected true, and
        // setEnable(true) leaves it false.
        mIsSelected = !isEnable
        val root = findViewById<ConstraintLayout>(R.id.view_container)
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i)
            view.isEnabled = isEnable
            if (view is ViewGroup) {
                setChildEnable(view, isEnable)
            }
        }
    }

    /**
     * Recurses depth-first, so nested groups at any depth get the same enabled state as their
     * ancestors.
     */
    private fun setChildEnable(view: ViewGroup, enable: Boolean) {
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            childView.isEnabled = enable
            if (childView is ViewGroup) {
                setChildEnable(childView, enable)
            }
        }
    }

}
