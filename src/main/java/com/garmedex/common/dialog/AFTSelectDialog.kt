/*
 * A dialog fragment that shows a title, scrollable content and three clickable controls, each
 * running a caller-supplied callback. Chained setters store texts and listeners in fields,
 * onCreateView inflates the layout into rootView, and onViewCreated calls initView, which copies
 * those fields into the views once. Setters must therefore run before the view is created, since
 * later calls do not update views already shown. onStart then sizes the window and gives it a
 * transparent inset background.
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
import androidx.fragment.app.DialogFragment
import com.garmedex.common.R
import com.garmedex.common.utils.getDp

class AFTSelectDialog : DialogFragment() {

    /**
     * Defaults apply when no setter is called; empty button texts give empty labels.
     */
    private var title: String = "温馨提示"
    private var content: CharSequence = ""
    private var btnPrimaryText: String = ""
    private var btnSecondaryText: String = ""
    private var tvTertiaryText: String = ""
    /**
     * A null listener still lets a click disable its control for the delay, but nothing else
     * happens. Each callback receives this dialog, so it can dismiss it.
     */
    private var btnPrimaryListener: ((AFTSelectDialog) -> Unit)? = null
    private var btnSecondaryListener: ((AFTSelectDialog) -> Unit)? = null
    private var btnTertiaryListener: ((AFTSelectDialog) -> Unit)? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View


    companion object {
        private const val TAG = "AFTSelectDialog"
        /**
         * No arguments Bundle is used, so configured values live only in the fields above. A
         * fragment recreated by the system starts from the defaults.
         */
        fun newInstance() = AFTSelectDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.aft_select_dialog, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val btnPrimary = rootView.findViewById<Button>(R.id.btn_primary)
        val btnSecondary = rootView.findViewById<Button>(R.id.btn_secondary)
        val tvTertiary = rootView.findViewById<TextView>(R.id.tv_tertiary)
        val tvTip = rootView.findViewById<TextView>(R.id.tv_tip)
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        // Milliseconds a control stays unclickable after a tap.
        val delayMillis = 1000L

        // Each button is disabled for a moment after a click to ignore repeated taps
        btnPrimary.setOnClickListener {
            // Clickability is turned off before the callback runs, so taps made during the
            // callback or within the next 1000 ms are ignored. postDelayed then re-enables the
            // control on the view's message queue.
            it.isClickable = false
            btnPrimaryListener?.invoke(this)
            btnPrimary.postDelayed(object : Runnable{
                override fun run() {
                    btnPrimary.isClickable = true
                }
            }, delayMillis)
        }
        btnSecondary.setOnClickListener {
            it.isClickable = false
            btnSecondaryListener?.invoke(this)
            btnSecondary.postDelayed(object : Runnable{
                override fun run() {
                    btnSecondary.isClickable = true
                }
            },delayMillis)
        }
        tvTertiary.setOnClickListener {
            it.isClickable = false
            btnTertiaryListener?.invoke(this)
            tvTertiary.postDelayed(object : Runnable {
                override fun run() {
                    tvTertiary.isClickable = true
                }
            }, delayMillis)
        }

        // The stored texts are read here only once per view creation.
        btnPrimary.text = btnPrimaryText
        btnSecondary.text = btnSecondaryText
        tvTertiary.text = tvTertiaryText
        tvTip.text = title
        tvContent.text = content
        // Lets the content TextView scroll its text when the text is taller than the view.
        tvContent.movementMethod = ScrollingMovementMethod()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, which happens before onStart. If the
        // dialog or window is null, the safe calls skip these steps.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params


        val back = ColorDrawable(Color.TRANSPARENT)
        // A single-value InsetDrawable applies this margin on all four sides. Together with
        // MATCH_PARENT width, this leaves a transparent gap between the visible dialog and the
        // screen edges.
        val margin = 37.getDp()
        val insetDrawable = InsetDrawable(back, margin)
        dialog?.window?.setBackgroundDrawable(insetDrawable)
    }

    /**
     * Taking a CharSequence keeps any spans in the content text.
     */
    fun initData(content: CharSequence): AFTSelectDialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): AFTSelectDialog {
        this.title = title
        return this
    }

    fun setButtonText(
        btnPrimaryText: String,
        btnSecondaryText: String,
        btnTertiaryText: String
    ): AFTSelectDialog {
        this.btnPrimaryText = btnPrimaryText
        this.btnSecondaryText = btnSecondaryText
        // The third label goes to the tv_tertiary TextView, not to a Button.
        this.tvTertiaryText = btnTertiaryText
        return this
    }

    /**
     * Each setter returns this for chaining, e.g. newInstance().setTitle(t).setBtnPrimaryListener
     * { it.dismiss() }.
     */
    fun setBtnPrimaryListener(btnPrimaryListener: (AFTSelectDialog) -> Unit): AFTSelectDialog {
        this.btnPrimaryListener = btnPrimaryListener
        return this
    }

    fun setBtnSecondaryListener(btnSecondaryListener: (AFTSelectDialog) -> Unit): AFTSelectDialog {
        this.btnSecondaryListener = btnSecondaryListener
        return this
    }

    fun setBtnTertiaryListener(btnTertiaryListener: (AFTSelectDialog) -> Unit): AFTSelectDialog {
        this.btnTertiaryListener = btnTertiaryListener
        return this
    }
}
