/*
 * Shows a confirmation dialog from a layout. The caller sets tipsMsg, tipsTitle, confirmText,
 * gravity and the listener before it is shown, and onViewCreated copies them into the views once.
 * Later changes to these fields don't reach an already built view. The confirm card calls the
 * listener and then dismisses, while the cancel card only dismisses.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.R

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import java.lang.ref.WeakReference

class CVConfirmDialogFragment : DialogFragment() {

    private var tvDialogMsg: TextView? = null
    private var tvTitle: TextView? = null
    private var cardOk: CardView? = null
    private var cardCancel: CardView? = null
    var tipsMsg: String? = null
    var confirmText: String? = null
    var tipsTitle: String? = null
    var gravity = Gravity.CENTER
    /**
     * Held weakly, so the caller must keep its own strong reference. If the listener has been
     * collected, confirm just dismisses.
     */
    private var confirmListenerRef: WeakReference<OnConfirmListener>? = null

    fun setConfirmListener(listener: OnConfirmListener) {
        confirmListenerRef = WeakReference(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses no window title, because the layout supplies its own tv_title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CV_CommonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.cv_dialog_fragment_confirm,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDialogMsg = view.findViewById(R.id.tv_dialog_msg)
        tvDialogMsg?.gravity = gravity
        tvDialogMsg?.text = tipsMsg

        tvTitle = view.findViewById(R.id.tv_title)
        // An empty or null title leaves the layout's default text.
        if (!TextUtils.isEmpty(tipsTitle)) {
            tvTitle?.text = tipsTitle
        }

        cardOk = view.findViewById(R.id.card_ok)
        cardOk?.setOnClickListener {
            // get() returns null once the listener is collected, so the safe call skips it.
            val listener = confirmListenerRef?.get()
            listener?.onConfirm()
            dismiss()
        }

        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        // As with the title, an empty confirmText keeps the layout's default label.
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.text = confirmText
        }
        cardCancel = view.findViewById(R.id.card_cancel)
        cardCancel?.setOnClickListener { dismiss() }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
