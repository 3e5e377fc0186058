/*
 * Shows a dialog card for one ClickGuestSentiment: avatar, nickname, id and a platform icon, plus
 * one confirm button. Callers chain newInstance, setData, setOkListener and setOnDismissListener,
 * then show, which adds the fragment under a fixed tag. initView runs from onViewCreated and reads
 * the data set earlier. Tapping confirm closes the dialog and then runs the ok callback, and
 * dismissals reach the dismiss listener through onDismiss.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.common.widget.HeadView

/**
 * Built through newInstance (the framework recreates it through the no-arg constructor); data and
 * callbacks arrive through the chained setters, not fragment arguments.
 */
class KeQingCurrentMediaNumberDialog : DialogFragment() {

    /**
     * Set only by setData, and initView reads it with no check, so showing the dialog without
     * setData throws when the view is built.
     */
    private lateinit var clickGuestSentiment: ClickGuestSentiment

    private var rootView: View? = null

    /**
     * Public, so it can be assigned directly as well as through setOkListener.
     */
    var okListener: (() -> Unit)? = null

    companion object {
        private const val TAG = "KeQingCurrentMediaNumberDialog"
        fun newInstance(): KeQingCurrentMediaNumberDialog {
            return KeQingCurrentMediaNumberDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data and callbacks come only through the setters and are not restored, so a
        // recreated instance closes itself.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_keqing_current_media, container, false)
        // Clears the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)?.let {
            // Block repeated taps until the delay has passed
            it.setOnClickListener { _ ->
                it.isClickable = false
                // Dismiss comes first, so the dialog is already closing when okListener runs; the
                // button becomes clickable again one second later.
                this.dismiss()
                okListener?.invoke()
                it.postDelayed({ it.isClickable = true }, 1000L)
            }
        }

        rootView?.findViewById<HeadView>(R.id.user_head)?.apply {
            setHeadUrl(clickGuestSentiment.authorAvatar)
        }
        rootView?.findViewById<TextView>(R.id.user_name)?.apply {
            text = clickGuestSentiment.authorNickname
        }
        rootView?.findViewById<TextView>(R.id.user_id)?.apply {
            text = clickGuestSentiment.authorId
        }
        val platformTypeIcon = rootView?.findViewById<ImageView>(R.id.douyin_new)
        // Only 1 and 2 have their own icons; any other value, including 0, falls through to the
        // third icon.
        when (clickGuestSentiment.platformType) {
            1 -> {
                platformTypeIcon?.setImageResource(R.mipmap.douyin_new)
            }
            2 -> {
                platformTypeIcon?.setImageResource(R.mipmap.kuaishou_img)
            }
            else -> {
                platformTypeIcon?.setImageResource(R.mipmap.dongchedi_img)
            }
        }
    }

    /**
     * Holds a dismiss listener despite its name; it is set by setOnDismissListener and called from
     * onDismiss.
     */
    private var onClickListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): KeQingCurrentMediaNumberDialog {
        this.onClickListener = listener
        return this
    }

    /**
     * The base class handles the dismissal first, then the same DialogInterface goes to the stored
     * listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClickListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    fun show(supportFragmentManager: FragmentManager) = apply {
        show(supportFragmentManager, TAG)
    }

    /**
     * Must be called before the dialog's view is created, since initView reads the field directly.
     */
    fun setData(clickGuestSentiment: ClickGuestSentiment): KeQingCurrentMediaNumberDialog {
        this.clickGuestSentiment = clickGuestSentiment
        return this
    }

    fun setOkListener(okListener: (() -> Unit)?): KeQingCurrentMediaNumberDialog {
        this.okListener = okListener
        return this
    }
}
