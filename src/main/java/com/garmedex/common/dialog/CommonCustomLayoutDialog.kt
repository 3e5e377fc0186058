/*
 * Base for dialogs whose content is a data-binding layout given by id. onCreate sets the window
 * type, sets the inflated binding's root as content, and then passes the binding to the subclass's
 * initView. setOutSide controls whether an outside touch or back closes the dialog.
 */
package com.garmedex.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garmedex.common.R

abstract class CommonCustomLayoutDialog<BINDING : ViewDataBinding> constructor(mContext: Context, layoutId: Int) :
    AppCompatDialog(mContext, R.style.CommonDialogTheme) {
    /**
     * The binding is inflated with no parent on first access. That is normally in onCreate, unless
     * a subclass reads it earlier.
     */
    val mBinding by lazy {
        DataBindingUtil.inflate<BINDING>(
            layoutInflater,
            layoutId,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        setContentView(mBinding.root)
        initView(mBinding)
    }

    fun setOutSide(touOutSize: Boolean) {
        setCanceledOnTouchOutside(touOutSize)
        setCancelable(touOutSize)
        if (!touOutSize) {
            // The listener consumes back-key events while the dialog shows. It is never removed,
            // so a later setOutSide(true) still blocks back.
            setOnKeyListener { _, _, event ->
                isShowing && event?.keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    abstract fun initView(mBinding: BINDING)
}
