/*
 * Shows a dropdown of tag values as tappable text rows, leaving out the current selection, and
 * reports a tapped value through the callback before closing itself. The constructor inflates the
 * layout, styles the item container, fills it once using the first entry as the selection, and
 * forwards every dismissal to the optional listener. Each call to showAsDropDown empties and
 * refills the same container, so the rows match the tag passed at show time.
 */
package com.garmedex.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.common.R
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getSortNameValue

class RankSelectTagPopupWindow : PopupWindow {

    /**
     * Holds the raw value last tapped. It starts empty and is seeded from the first entry in the
     * constructor.
     */
    private var selectRank: String = ""
    val context: Context
    private val selectTagCallBack: ((String) -> (Unit))?
    val popupShowArray: List<String>
    val dismissListener: (() -> (Unit))?
    val backgroundId: Int
    val textViewBackground: Int
    val minWidth:Int

    constructor(
        context: Context,
        selectTagCallBack: ((String) -> (Unit))? = null, popupShowArray: List<String> = mutableListOf(),
        dismissListener: (() -> (Unit))? = null,
        minWidth:Int,
        backgroundId: Int = R.drawable.shape_1e1e2c_16dp,
        textViewBackground: Int = R.drawable.selector_242432_1e1e2c_16dp
    ) : super() {
        this.context = context
        this.selectTagCallBack = selectTagCallBack
        this.popupShowArray = popupShowArray
        this.dismissListener = dismissListener
        this.backgroundId = backgroundId
        this.textViewBackground = textViewBackground
        this.minWidth = minWidth
        // With a non-empty list the first entry counts as selected, so the initial rows omit it.
        // For example, [a, b, c] yields rows for b and c.
        if (selectRank.isBlank() && popupShowArray.size > 0) {
            selectRank = popupShowArray[0]
        }
        val popup: View =
            LayoutInflater.from(context).inflate(R.layout.popup_activity_like_comment_play_item_layout, null)

        val itemList = popup.findViewById<LinearLayout>(R.id.item_list)
        itemList.setBackgroundResource(backgroundId)

        itemList.minimumWidth = minWidth
        itemList.removeAllViews()
        // Rows display the text from getSortNameValue, but a click reports the raw list entry at
        // the same index.
        popupShowArray.forEachIndexed { index, show ->
            if (selectRank != show)
                getTextView(show.getSortNameValue()).let {
                    it.setOnClickListener {
                        selectRank = popupShowArray[index]
                        selectTagCallBack?.invoke(popupShowArray[index])
                        dismiss()
                    }
                    itemList.addView(it)
                }
        }


        contentView = popup
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundId))
        isFocusable = true
        // Runs on every dismissal, whether a row was tapped or not, so the listener cannot tell
        // the two apart.
        setOnDismissListener {
            dismissListener?.invoke()
        }
    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, selectTag: String) {
        val itemList: LinearLayout = contentView.findViewById<LinearLayout>(R.id.item_list)
        // Rebuilt on every show. If the list contains duplicates, each copy gets its own row,
        // except that all copies equal to selectTag are skipped.
        itemList.removeAllViews()
        popupShowArray.forEachIndexed { index, show ->
            if (selectTag != show)
                getTextView(show.getSortNameValue()).let {
                    it.setOnClickListener {
                        selectRank = popupShowArray[index]
                        selectTagCallBack?.invoke(popupShowArray[index])
                        dismiss()
                    }
                    itemList.addView(it)
                }
        }
        super.showAsDropDown(anchor, xoff, yoff)
    }


    /**
     * Builds one row with 12sp white centred text on the configured background, padded 21dp
     * horizontally and 8dp vertically via UiUtils.dp2px.
     */
    fun getTextView(name: String): TextView {
        val mTextView = TextView(context)
        mTextView.text = name
        mTextView.textSize = 12f
        mTextView.setTextColor(Color.WHITE)
        mTextView.gravity = Gravity.CENTER
        mTextView.background = ContextCompat.getDrawable(context, textViewBackground)
        mTextView.setPadding(
            UiUtils.dp2px(21f).toInt(),
            UiUtils.dp2px(8f).toInt(),
            UiUtils.dp2px(21f).toInt(),
            UiUtils.dp2px(8f).toInt()
        )
        return mTextView
    }
}
