/*
 * A dialog that shows a shared video URL with a close icon and a copy button. Callers configure it
 * through chained setters (setUrl, setCloseListener, setCopyButtonClickListener,
 * setOnDismissListener), then call show. initView wires the stored callbacks when the view is
 * created. The dialog never dismisses itself, so each callback gets the dialog instance to close
 * or act on.
 */
package com.garmedex.aivideo.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.garmedex.aivideo.R

class VideoShareOperateDialog : DialogFragment() {

    private var closeClick: ((VideoShareOperateDialog) -> Unit)? = null
    private var copyButtonClick: ((VideoShareOperateDialog) -> Unit)? = null

    /**
     * Holds the listener from setOnDismissListener, which onDismiss forwards to after the base
     * handling.
     */
    private var onClickListener: DialogInterface.OnDismissListener? = null

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_video_share_operate, container, false)
        // Clears the window background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Read only in initView, so setUrl must be called before the view is created to take effect.
     */
    private var ossUrl: String? = null

    private fun initView() {
        rootView?.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            // Click callbacks run only if set before the view exists, since the stored lambda is
            // read when clicked but the listener is attached here.
            closeClick?.invoke(this)
        }

        rootView?.findViewById<View>(R.id.tv_ok)?.setOnClickListener {
            copyButtonClick?.invoke(this)
        }

        val tvUrl = rootView?.findViewById<AppCompatTextView>(R.id.tv_url)
        // A null URL leaves the layout's default text in place.
        ossUrl?.let {
            tvUrl?.text = it
        }
    }

    fun setOnDismissListener(
        listener: DialogInterface.OnDismissListener
    ): VideoShareOperateDialog {
        onClickListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClickListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    fun setCloseListener(onclick: ((VideoShareOperateDialog) -> Unit)? = null): VideoShareOperateDialog {
        this.closeClick = onclick
        return this
    }

    fun setCopyButtonClickListener(onclick: ((VideoShareOperateDialog) -> Unit)? = null): VideoShareOperateDialog {
        this.copyButtonClick = onclick
        return this
    }

    companion object {
        private const val TAG = "AnnunciationUploadDialog"
        fun newInstance(): VideoShareOperateDialog {
            return VideoShareOperateDialog()
        }
    }

    /**
     * Uses a fixed tag and returns this for chaining.
     */
    fun show(supportFragmentManager: FragmentManager): VideoShareOperateDialog {
        show(supportFragmentManager, "AnnunciationUploadDialog")
        return this
    }

    fun setUrl(ossUrl: String?): VideoShareOperateDialog {
        this.ossUrl = ossUrl
        return this
    }
}
