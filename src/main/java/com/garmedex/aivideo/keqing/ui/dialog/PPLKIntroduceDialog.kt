/*
 * Shows an introduction dialog with a close icon and one Lottie animation loaded from a URL. show
 * stores type and url and adds the fragment. initView then loads the URL and, if loading fails,
 * falls back to a bundled asset chosen by type. The animation view's height is scaled from the
 * screen width to keep a 686 by 476 proportion. onStart widens the window to full width with a
 * transparent background.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garmedex.aivideo.R
import com.garmedex.common.utils.getDp
import com.airbnb.lottie.LottieAnimationView

/**
 * Built through newInstance (the framework recreates it through the no-arg constructor); type
 * and url arrive through show, not fragment arguments.
 */
class PPLKIntroduceDialog : DialogFragment() {

    private var rootView: View? = null
    /**
     * Read only by initView: 0 picks the first fallback asset and every other value picks the
     * second.
     */
    private var type: Int = 0
    private var url: String = ""

    companion object {
        private const val TAG = "PPLKIntroduceDialog"
        fun newInstance(): PPLKIntroduceDialog {
            return PPLKIntroduceDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_pplk_introduce, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        rootView?.findViewById<AppCompatImageView>(R.id.iv_close)?.let {
            // Block repeated taps until the delay has passed
            it.setOnClickListener { _ ->
                it.isClickable = false
                this.dismiss()
                it.postDelayed({ it.isClickable = true }, 1000L)
            }
        }

        val ivIntroduce = rootView?.findViewById<LottieAnimationView>(R.id.iv_introduce)
        if (type == 0) {
            ivIntroduce?.apply {
                setAnimationFromUrl(url)
                // If the url load fails, this listener swaps in the bundled asset instead.
                setFailureListener {
                    setAnimation("pplk_active_marketing.json")
                }
                playAnimation()
            }
        } else {
            ivIntroduce?.apply {
                setAnimationFromUrl(url)
                setFailureListener {
                    setAnimation("pplk_msg_intelligent.json")
                }
                playAnimation()
            }
        }
        ivIntroduce?.let { setIntroduceHeight(it) }
    }

    /**
     * Scales 476 by the ratio of contentWidth to 686 and truncates the part added or removed. For
     * example, a contentWidth of 1000 gives 476 + (314/686*476).toInt() = 476 + 217 = 693, and 600
     * gives 476 - 59 = 417. A width of exactly 686 keeps 476.
     */
    private fun setIntroduceHeight(ivIntroduce: LottieAnimationView) {
        val contentWidth = requireActivity().resources.displayMetrics.widthPixels - getDp(32)
        val originWidth = 686
        val originHeight = 476
        var contentHeight = 0
        if (contentWidth > originWidth) {
            contentHeight =
                originHeight + ((contentWidth - originWidth) / (originWidth * 1.0) * originHeight).toInt()
        } else if (contentWidth == originWidth) {
            contentHeight = originHeight
        } else if (contentWidth < originWidth) {
            contentHeight =
                originHeight - ((originWidth - contentWidth) / (originWidth * 1.0) * originHeight).toInt()
        }
        // The cast assumes the view's parent is a LinearLayout; any other parent type throws
        // ClassCastException.
        val param =
            ivIntroduce.layoutParams as LinearLayout.LayoutParams
        param.height = contentHeight
        ivIntroduce.layoutParams = param
    }

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): PPLKIntroduceDialog {
        this.onDismissListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Window attributes are changed here, once the dialog window exists, and assigned back so the
     * full width and wrapped height take effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    /**
     * show only schedules the fragment transaction, so type and url, assigned right after it, are
     * already set when initView later reads them.
     */
    fun show(supportFragmentManager: FragmentManager, type: Int, url: String) = apply {
        show(supportFragmentManager, TAG)
        this.type = type
        this.url = url
    }
}
