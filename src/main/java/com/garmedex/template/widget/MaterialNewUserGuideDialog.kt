/*
 * Shows a full-window guide dialog, with a transparent background, that plays a Lottie animation
 * and has an OK button. Callers register an OK handler and an optional dismiss listener through
 * chainable setters, then call show with a FragmentManager. The dialog cannot be cancelled by
 * touching outside it, and every dismissal is forwarded to the stored listener.
 */
package com.garmedex.template.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.garmedex.template.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Create through newInstance and chain the setters before show.
 */
class MaterialNewUserGuideDialog : DialogFragment() {

    private var rootView: View? = null
    /**
     * The handler receives this fragment; the OK button does not dismiss on its own, so the caller
     * must do it.
     */
    private var okOnclick: ((MaterialNewUserGuideDialog) -> Unit)? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_material_new_user_guide, container, false)
        // The window is made transparent so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)?.setOnClickListener {
            okOnclick?.invoke(this)
        }
        // The animation starts once the view has been created.
        rootView?.findViewById<LottieAnimationView>(R.id.lav_introduce)?.playAnimation()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): MaterialNewUserGuideDialog {
        onDismissListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the fragment's own dismissal handling.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked here; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
    }

    fun setOkListener(okOnclick: ((MaterialNewUserGuideDialog) -> Unit)): MaterialNewUserGuideDialog {
        this.okOnclick = okOnclick
        return this
    }

    fun show(supportFragmentManager: FragmentManager): MaterialNewUserGuideDialog {
        // Uses a fixed tag and returns this fragment so that calls can be chained.
        show(supportFragmentManager, TAG)
        return this
    }

    companion object {
        private const val TAG = "MaterialNewUserGuideDialog"

        /**
         * 获取对象
         */
        fun newInstance(): MaterialNewUserGuideDialog {
            return MaterialNewUserGuideDialog()
        }
    }
}
