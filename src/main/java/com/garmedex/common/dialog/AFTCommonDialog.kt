/*
 * Shows a tip dialog with a title, scrollable content, up to two buttons, an optional check row
 * and an optional text input. Callers chain the setters, which only store values in fields.
 * onViewCreated then calls initView, which copies those fields into the inflated layout and wires
 * the click listeners. onStart stretches the window to full width behind a transparent inset. The
 * button clicks never dismiss the dialog themselves, so a listener must do that when needed.
 */
package com.garmedex.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment

import com.garmedex.common.R
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible

/**
 * Build the dialog with newInstance() and the chained setters. Call
 * them before the dialog is shown, because initView reads the fields only once.
 */
class AFTCommonDialog : DialogFragment() {

    /**
     * Set in onCreateView and used by every findViewById in initView, so it cannot be read before
     * the view exists.
     */
    private lateinit var rootView: View
    /**
     * Called with this dialog on an OK click, before inputListener, so it can read isChecked or
     * dismiss.
     */
    private var okListener: ((AFTCommonDialog) -> Unit)? = null
    private var title: String = "温馨提示"
    private var content: CharSequence = ""
    /** 为空时隐藏取消按钮 */
    private var cancelBtnText: String = ""
    /**
     * An empty string passed through setButtonText hides the OK button.
     */
    private var sureBtnText: String = "我知道了"
    private var checkText: String = "不再提示"
    private var cancelListener: ((AFTCommonDialog) -> Unit)? = null
    /**
     * Only showCheck sets this; while it is false the check row is gone, so isChecked cannot
     * change.
     */
    private var isShowCheck = false
    private var isShowEditText = false
    /**
     * Readable from outside, but only a click on the check row changes it.
     */
    var isChecked = false
        private set
    /**
     * Receives the trimmed text of the input field on each OK click, after okListener has run.
     */
    private var inputListener: ((String) -> Unit)? = null
    private lateinit var edtInput: AppCompatEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.aft_dialog_layout, container, false)
        return rootView
    }


    /**
     * initView runs here, so every setter must already have been called by this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // Each click disables the button, runs okListener and then inputListener, and re-enables
        // it one second later, so a second tap within that second is ignored; the label is set on
        // the Button that apply returns.
        rootView.findViewById<Button>(R.id.btn_ok).apply {
            val delayMillis = 1000L
            setOnClickListener {
                isClickable = false
                okListener?.invoke(this@AFTCommonDialog)
                inputListener?.invoke(edtInput.text.toString().trim())
                postDelayed({
                    isClickable = true
                }, delayMillis)
            }
        }.text = sureBtnText
        // Uses the same one-second guard as OK; whether it is shown is decided further down from
        // cancelBtnText.
        rootView.findViewById<Button>(R.id.btn_cancel).apply {
            val delayMillis = 1000L
            setOnClickListener {
                isClickable = false
                cancelListener?.invoke(this@AFTCommonDialog)
                postDelayed({
                    isClickable = true
                }, delayMillis)
            }
        }.text = cancelBtnText
        rootView.findViewById<TextView>(R.id.tv_tip).apply {
            text = title
        }
        rootView.findViewById<TextView>(R.id.tv_content).apply {
            text = content
        }

        // Toggles the isChecked flag, which the button listeners read, and swaps the checkbox icon to match it.
        rootView.findViewById<TextView>(R.id.tv_check).apply {
            setOnClickListener {
                if (isChecked) {
                    isChecked = false
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_check_filled_unselected,
                        0,
                        0,
                        0
                    )
                } else {
                    isChecked = true
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check_filled_selected, 0, 0, 0)
                }
            }
        }

        // Assigned before any click can reach the OK listener that reads it.
        edtInput = rootView.findViewById(R.id.et_input)

        if (sureBtnText.isEmpty()) {
            rootView.findViewById<Button>(R.id.btn_ok).gone()
        } else {
            rootView.findViewById<Button>(R.id.btn_ok).visible()
        }


        // cancelBtnText defaults to empty, so calling setButtonText("OK") alone leaves just the OK
        // button.
        if (cancelBtnText.isEmpty()) {
            rootView.findViewById<Button>(R.id.btn_cancel).gone()
        } else {
            rootView.findViewById<Button>(R.id.btn_cancel).visible()
        }

        // The check text is applied only when the row is shown; otherwise the row takes no space.
        if (isShowCheck) {
            rootView.findViewById<TextView>(R.id.tv_check).apply {
                visible()
                text = checkText
            }
        } else {
            rootView.findViewById<TextView>(R.id.tv_check).gone()
        }

        if (isShowEditText) {
            edtInput.visible()
        } else {
            edtInput.gone()
        }

        // Lets the content text scroll when it is taller than the space the layout gives it.
        rootView.findViewById<TextView>(R.id.tv_content).apply {
            movementMethod = ScrollingMovementMethod()
        }
    }

    companion object {
        private const val TAG = "AFTCommonDialog"

        fun newInstance(): AFTCommonDialog {
            return AFTCommonDialog()
        }
    }

    /**
     * Runs each time the fragment starts, once the dialog exists: the window takes full width and
     * content height, and the transparent InsetDrawable leaves 37dp empty on every side, so the
     * visible card sits 37dp from each screen edge.
     */
    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
        val bgDrawable = ColorDrawable(Color.TRANSPARENT)
        val margin = 37.dp
        val insetDrawable = InsetDrawable(bgDrawable, margin)
        dialog?.window?.setBackgroundDrawable(insetDrawable)
    }

    /**
     * Takes a CharSequence, so styled spans can be shown as content.
     */
    fun initData(content: CharSequence): AFTCommonDialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): AFTCommonDialog {
        this.title = title
        return this
    }

    fun setButtonText(sureBtnText: String, cancelBtnText: String = ""): AFTCommonDialog {
        this.sureBtnText = sureBtnText
        this.cancelBtnText = cancelBtnText
        return this
    }

    /**
     * Without this call the check row stays hidden and isChecked stays false.
     */
    fun showCheck(checkText: String): AFTCommonDialog {
        this.checkText = checkText
        isShowCheck = true
        return this
    }

    /**
     * Shows the input field; without this call inputListener stays null and the field is gone.
     */
    fun showEditText(inputListener: (String) -> Unit): AFTCommonDialog {
        isShowEditText = true
        this.inputListener = inputListener
        return this
    }

    /**
     * The listener gets the dialog itself, so it can dismiss it or read isChecked.
     */
    fun setSureBtnClickListener(sureBtnClickListener: (AFTCommonDialog) -> Unit): AFTCommonDialog {
        okListener = sureBtnClickListener
        return this
    }

    fun setCancelBtnClickListener(cancelListener: (AFTCommonDialog) -> Unit): AFTCommonDialog {
        this.cancelListener = cancelListener
        return this
    }
}
