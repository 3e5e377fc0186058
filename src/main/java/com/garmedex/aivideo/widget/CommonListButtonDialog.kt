/*
 * Shows a dialog fragment with a title, a content text and up to three text buttons, each with its
 * own text, visibility, color and click callback. Callers chain the setters on the instance from
 * newInstance() and then call show(FragmentManager). The values sit in fields until onViewCreated
 * runs initView(), which copies them into the views of dialog_common_list_button. A button click
 * only runs its callback with this dialog as argument, so the dialog stays open unless that
 * callback dismisses it. Whichever way the dialog closes, onDismiss passes the event on to the
 * listener given to setOnDismissListener.
 */
package com.garmedex.aivideo.widget

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garmedex.aivideo.R

/**
 * Built through newInstance(). All setters only store values in fields, and initView() reads
 * them once, so call them before show().
 */
class CommonListButtonDialog : DialogFragment() {


    companion object {
        /**
         * Fragment tag that show(FragmentManager) passes to DialogFragment.show.
         */
        private const val TAG = "AnnunciationUploadDialog"

        fun newInstance(): CommonListButtonDialog {
            return CommonListButtonDialog()
        }
    }

    /**
     * Set in onCreateView; initView() looks up every child view through it, and each lookup is
     * null-safe.
     */
    private var rootView: View? = null
    private var title: String = ""
    private var content: String = ""

    private var btn1Text = ""
    private var btn1Visibility = View.VISIBLE
    private var btn1TextColor = Color.WHITE
    /**
     * Receives this dialog on click; null means tapping the button does nothing.
     */
    private var btn1Onclick: ((CommonListButtonDialog) -> Unit)? = null


    private var btn2Text = ""
    private var btn2Visibility = View.VISIBLE
    private var btn2TextColor = Color.WHITE
    private var btn2Onclick: ((CommonListButtonDialog) -> Unit)? = null


    private var btn3Text = ""
    /**
     * Unlike buttons 1 and 2, the third button starts out GONE.
     */
    private var btn3Visibility = View.GONE
    private var btn3TextColor = Color.WHITE
    private var btn3Onclick: ((CommonListButtonDialog) -> Unit)? = null

    /**
     * Holds the dismiss listener set by setOnDismissListener; onDismiss calls it.
     */
    private var onClickListener: DialogInterface.OnDismissListener? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_common_list_button, container, false)
        // Sets the window background to the transparent color, so only the inflated layout's own
        // background shows; the safe call skips this when no dialog exists.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        rootView?.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            text = title
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_content)?.apply {
            text = content
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_btn1)?.apply {
            text = btn1Text
            visibility = btn1Visibility
            setTextColor(btn1TextColor)
            setOnClickListener {
                btn1Onclick?.invoke(this@CommonListButtonDialog)
            }
        }

        rootView?.findViewById<AppCompatTextView>(R.id.tv_btn2)?.apply {
            text = btn2Text
            visibility = btn2Visibility
            setTextColor(btn2TextColor)
            setOnClickListener {
                btn2Onclick?.invoke(this@CommonListButtonDialog)
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_btn3)?.apply {
            text = btn3Text
            visibility = btn3Visibility
            setTextColor(btn3TextColor)
            setOnClickListener {
                btn3Onclick?.invoke(this@CommonListButtonDialog)
            }
        }
        // Hide the divider above the third button when that button is hidden
        rootView?.findViewById<AppCompatTextView>(R.id.tv_btn3)?.apply {
            // This reads the visibility just applied from btn3Visibility, so only GONE hides
            // line3; INVISIBLE leaves the divider showing.
            if (visibility == View.GONE) {
                rootView?.findViewById<View>(R.id.line3)?.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): CommonListButtonDialog {
        onClickListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, including when a button callback calls
        // dismiss().
        onClickListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): CommonListButtonDialog {
        this.title = title
        return this
    }

    /**
     * 设置内容
     */
    fun setContent(content: String): CommonListButtonDialog {
        this.content = content
        return this
    }

    /**
     * 设置按钮
     */
    fun setButton1(
            text: String,
            visibility: Int = View.VISIBLE,
            textColor: Int = Color.WHITE,
            onclick: ((CommonListButtonDialog) -> Unit)? = null
    ): CommonListButtonDialog {
        this.btn1Text = text
        this.btn1Visibility = visibility
        this.btn1TextColor = textColor
        this.btn1Onclick = onclick
        return this

    }

    /**
     * 设置按钮
     */
    fun setButton2(
            text: String,
            visibility: Int = View.VISIBLE,
            textColor: Int = Color.WHITE,
            onclick: ((CommonListButtonDialog) -> Unit)? = null
    ): CommonListButtonDialog {
        this.btn2Text = text
        this.btn2Visibility = visibility
        this.btn2TextColor = textColor
        this.btn2Onclick = onclick
        return this

    }

    /**
     * 设置按钮
     */
    fun setButton3(
            text: String,
            visibility: Int = View.GONE,
            textColor: Int = Color.WHITE,
            onclick: ((CommonListButtonDialog) -> Unit)? = null
    ): CommonListButtonDialog {
        // Because visibility defaults to GONE here, setButton3("OK") alone leaves the button
        // hidden; pass View.VISIBLE to show it, which also keeps line3 visible.
        this.btn3Text = text
        this.btn3Visibility = visibility
        this.btn3TextColor = textColor
        this.btn3Onclick = onclick
        return this

    }

    /**
     * 显示
     */
    fun show(supportFragmentManager: FragmentManager): CommonListButtonDialog {
        // Uses TAG, so every dialog shown this way gets the same fragment tag.
        show(supportFragmentManager, TAG)
        return this
    }
}
