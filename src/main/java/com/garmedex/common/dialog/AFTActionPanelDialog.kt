/*
 * Shows a bottom sheet with an optional title and description header, up to three option rows, an
 * optional warning row and an optional ok row, each shown only when its text is non-empty.
 * initData, the disable calls and setListener only store values. onViewCreated hands them to
 * initView, which sets which rows are visible, their text, their rounded backgrounds and their
 * click handlers, and onStart stretches the window. Every tap handler except cancel passes the
 * dialog to a caller callback and does not dismiss, so the callback decides whether the panel
 * closes.
 */
package com.garmedex.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.garmedex.common.R
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible

/**
 * Bottom-anchored action panel built by chaining newInstance(), initData(), the optional disable
 * calls and setListener(); all of these must run before the view is created, because initView
 * reads them only once. The framework recreates it through the no-arg constructor.
 */
class AFTActionPanelDialog : DialogFragment(){
    /**
     * Each callback receives the dialog so the caller can dismiss it; a null callback makes the
     * tap do nothing except lock the view for a second.
     */
    private var okListener:((AFTActionPanelDialog)->Unit)?=null
    private var option1Listener:((AFTActionPanelDialog)->Unit)?=null
    private var option2Listener:((AFTActionPanelDialog)->Unit)?=null
    private var option3Listener:((AFTActionPanelDialog)->Unit)?=null
    private var warmingListener:((AFTActionPanelDialog)->Unit)?=null
    /**
     * initView reads this without a check, so showing the dialog before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initParams:InitParams
    /**
     * These flags are only ever set to true; no method here clears them.
     */
    private var isDisableOption1= false
    private var isDisableOption2= false
    private var isDisableOption3= false
    /**
     * Assigned in onCreateView and read by initView, which runs after it in onViewCreated.
     */
    private lateinit var rootView:View

    companion object{
        private const val TAG="AFTActionPanelDialog"
        fun newInstance():AFTActionPanelDialog{
            return AFTActionPanelDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initParams and the listeners come only through the setters and are not restored, so a
        // recreated instance closes itself.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView=inflater.inflate(R.layout.dialog_action_panel,container,false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own rounded drawables show instead of
        // a rectangular frame.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // The window fills the width, wraps its height and sits at the bottom; the attributes are
        // assigned back so the window applies the changes.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = params
    }

    private fun initView() {
        // Every tap handler below turns off clickability, acts, then restores it after this many
        // milliseconds, so a quick double tap fires only once.
        val clickDelay:Long=1000
        val tvCancel=rootView.findViewById<View>(R.id.tv_cancel)
        // Cancel is the only row that dismisses the dialog itself.
        tvCancel.setOnClickListener {
            tvCancel.isClickable=false
            dismiss()
            tvCancel.postDelayed({
                tvCancel.isClickable=true
            },clickDelay)
        }
        val tvOption1=rootView.findViewById<AppCompatTextView>(R.id.tv_option1)
        val tvOption2=rootView.findViewById<AppCompatTextView>(R.id.tv_option2)
        val tvOption3=rootView.findViewById<AppCompatTextView>(R.id.tv_option3)
        val viewLine1=rootView.findViewById<View>(R.id.view_line1)
        val viewLine2=rootView.findViewById<View>(R.id.view_line2)
        val viewLine3=rootView.findViewById<View>(R.id.view_line3)
        val llHead=rootView.findViewById<LinearLayout>(R.id.ll_head)
        val viewHeadLine=rootView.findViewById<View>(R.id.view_head_line)
        val tvTitle=rootView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvDesc=rootView.findViewById<AppCompatTextView>(R.id.tv_desc)
        val tvOk=rootView.findViewById<AppCompatTextView>(R.id.tv_ok)
        val tvWarning=rootView.findViewById<AppCompatTextView>(R.id.tv_warning)
        val viewLineWarning=rootView.findViewById<View>(R.id.view_line_warning)
        // Option, warning and ok taps never dismiss the dialog themselves.
        tvOption1.setOnClickListener {
            tvOption1.isClickable=false
            option1Listener?.invoke(this@AFTActionPanelDialog)
            tvOption1.postDelayed({
                tvOption1.isClickable=true
            },clickDelay)
        }
        tvOption2.setOnClickListener {
            tvOption2.isClickable=false
            option2Listener?.invoke(this@AFTActionPanelDialog)
            tvOption2.postDelayed({
                tvOption2.isClickable=true
            },clickDelay)
        }
        tvOption3.setOnClickListener {
            tvOption3.isClickable=false
            option3Listener?.invoke(this@AFTActionPanelDialog)
            tvOption3.postDelayed({
                tvOption3.isClickable=true
            },clickDelay)
        }
        tvWarning.setOnClickListener {
            tvWarning.isClickable=false
            warmingListener?.invoke(this@AFTActionPanelDialog)
            tvWarning.postDelayed({
                tvWarning.isClickable=true
            },clickDelay)
        }
        tvOk.setOnClickListener {
            tvOk.isClickable=false
            okListener?.invoke(this@AFTActionPanelDialog)
            tvOk.postDelayed({
                tvOk.isClickable=true
            },clickDelay)
        }

        // With no header, option 1 becomes the top row and takes the top-rounded background. For
        // example, title = null and desc = "" hide both the header and its divider.
        if(initParams.title.isNullOrEmpty() && initParams.desc.isNullOrEmpty()){
            llHead.gone()
            viewHeadLine.gone()
            tvOption1.setBackgroundResource(R.drawable.selector_white_balck_a94_top_corner_12dp)
        }else{
            llHead.visible()
            // Text is assigned before the visibility checks, so a null or empty value is set and
            // then hidden by the check below.
            tvTitle.text=initParams.title
            tvDesc.text=initParams.desc
            if(initParams.title.isNullOrEmpty()){
                tvTitle.gone()
            }else{
                tvTitle.visible()
            }
            if(initParams.desc.isNullOrEmpty()){
                tvDesc.gone()
            }else{
                tvDesc.visible()
            }
        }

        // Each option row is hidden together with its divider line, so an empty option leaves no
        // stray separator.
        if(initParams.option1.isNullOrEmpty()){
            tvOption1.gone()
            viewLine1.gone()
        }else{
            tvOption1.visible()
            viewLine1.visible()
            tvOption1.text=initParams.option1
        }
        if(initParams.option2.isNullOrEmpty()){
            tvOption2.gone()
            viewLine2.gone()
        }else{
            tvOption2.visible()
            viewLine2.visible()
            tvOption2.text=initParams.option2
        }
        if(initParams.option3.isNullOrEmpty()){
            tvOption3.gone()
            viewLine3.gone()
        }else{
            tvOption3.visible()
            viewLine3.visible()
            tvOption3.text=initParams.option3
        }
        // The warning divider is hidden only when there is no warning text; when there is one, the
        // divider keeps its state from the layout.
        if(initParams.warmingText.isNullOrEmpty()){
            tvWarning.gone()
            viewLineWarning.gone()
        }else{
            tvWarning.visible()
            tvWarning.text=initParams.warmingText
        }
        // Without an ok row, the warning row is the last row, so it takes the bottom-rounded
        // background. With an ok row it takes the plain background.
        if(initParams.okText.isNullOrEmpty()){
            tvOk.gone()
            tvWarning.setBackgroundResource(R.drawable.selector_white_balck_a94_bottom_corner_12dp)
        }else{
            tvOk.visible()
            tvOk.text=initParams.okText
            tvWarning.setBackgroundResource(R.drawable.selector_white_balck_a94)
        }
        // Disabling runs after the visibility setup and sets isEnabled to false, so the view
        // ignores taps and the option callback is not reached, and it grays the text. The row
        // stays visible.
        if(isDisableOption1){
            tvOption1.isEnabled=false
            tvOption1.setTextColor(getColor(R.color.gray))
        }
        if(isDisableOption2){
            tvOption2.isEnabled=false
            tvOption2.setTextColor(getColor(R.color.gray))
        }
        if(isDisableOption3){
            tvOption3.isEnabled=false
            tvOption3.setTextColor(getColor(R.color.gray))
        }
    }
    /**
     * Stores the texts and returns the same instance for chaining. A call made after the view
     * exists does not update rows already on screen.
     */
    fun initData(initParams:InitParams):AFTActionPanelDialog{
        this.initParams=initParams
        return this
    }
    /**
     * Every call replaces all five callbacks, and omitted arguments become null. For example,
     * setListener(okListener = a) followed by setListener(option1Listener = b) leaves the ok tap
     * with no callback.
     */
    fun setListener(
        okListener:((AFTActionPanelDialog)->Unit)?=null,
        warmingListener:((AFTActionPanelDialog)->Unit)?=null,
        option1Listener:((AFTActionPanelDialog)->Unit)?=null,
        option2Listener:((AFTActionPanelDialog)->Unit)?=null,
        option3Listener:((AFTActionPanelDialog)->Unit)?=null):AFTActionPanelDialog{
        this.okListener=okListener
        this.warmingListener=warmingListener
        this.option1Listener=option1Listener
        this.option2Listener=option2Listener
        this.option3Listener=option3Listener
        return this
    }
    /**
     * Must be called before the view is created; initView reads the flag only once.
     */
    fun disableOption1():AFTActionPanelDialog{
        this.isDisableOption1=true
        return this
    }
    fun disableOption2():AFTActionPanelDialog{
        this.isDisableOption2=true
        return this
    }
    fun disableOption3():AFTActionPanelDialog{
        this.isDisableOption3=true
        return this
    }
    /**
     * A null or empty string hides its row. title, option1, option2 and okText have no defaults,
     * so callers must pass them, even if only as null.
     */
    data class InitParams(
        val title:String?,
        val desc:String?=null,
        val option1:String?,
        val option2:String?,
        val option3:String?=null,
        val okText:String?,
        val warmingText:String?=null)
}
