/*
 * Collects a name and a phone number in a dialog and hands them to a caller-supplied callback once
 * both fields hold non-blank text. initView wires the close and submit buttons and then calls
 * prepareEdittextDeleteBtn. That method gives each input a clear button which is visible only
 * while its field has non-blank text. A blank field on submit shows a toast and leaves the dialog
 * open. Otherwise the dialog shows a success toast, invokes clickUploadInfoBtnListener, then
 * dismisses itself.
 */
package com.garmedex.college.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.garmedex.college.R
import com.garmedex.college.databinding.RequestOpenPphtLayoutBinding
import com.garmedex.common.dialog.CommonCustomLayoutDialog
import com.garmedex.common.utils.ToastUtils

class PPHTRequestOpenDialog(mContext: Context) :
    CommonCustomLayoutDialog<RequestOpenPphtLayoutBinding>(mContext,R.layout.request_open_ppht_layout) {
    /**
     * Set by the caller before submit; if it is null, a valid submit still shows the success toast
     * and closes the dialog without reporting the values.
     */
    var clickUploadInfoBtnListener:((name:String,phone:String)->Unit) ?= null
    override fun initView(mBinding: RequestOpenPphtLayoutBinding) {
        setOutSide(false)
        // The double-bang throws if the dialog has no window at this point.
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        mBinding.closeBtn?.setOnClickListener {
            dismiss()
        }
        prepareEdittextDeleteBtn()
        mBinding.uploadInfoBtn?.setOnClickListener {
            val input_name = mBinding.inoutName.text
            val input_phone = mBinding.inoutPhone.text
            // Text of only spaces counts as empty, so "   " is rejected just like an empty field.
            if(input_name==null||input_name.isBlank()){
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }
            // The name is checked before the phone, so with both blank only the name prompt
            // appears.
            if(input_phone==null||input_phone.isBlank()){
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            ToastUtils.showShort("提交成功")
            // Values are passed as typed, without trimming, so " Li " reaches the callback with
            // its spaces.
            clickUploadInfoBtnListener?.invoke(input_name.toString(),input_phone.toString())
            dismiss()
        }

    }

    /**
     * Uses the binding inherited from the base class, the same views that initView wires.
     */
    private fun prepareEdittextDeleteBtn() {
        // The delete buttons are disabled for PERIOD after a tap to ignore repeated clicks
        mBinding.deleteInputName.setOnClickListener(object : View.OnClickListener {
            val PERIOD = 1000L
            var deleteBtn = mBinding.deleteInputName
            override fun onClick(v: View?) {
                // The button stays disabled until the posted runnable below runs on the view's
                // message queue.
                deleteBtn.isClickable = false;
                mBinding.inoutName.setText("")
                deleteBtn.postDelayed(object : Runnable {
                    override fun run() {
                        deleteBtn.isClickable = true
                    }
                }, PERIOD)
            }
        })
        mBinding.inoutName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field holding only spaces hides the button, the same blank rule that submit
                // applies.
                if (s != null && !s.isNullOrBlank()) {
                    mBinding.deleteInputName.visibility = View.VISIBLE
                } else {
                    mBinding.deleteInputName.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.deleteInputPhone.setOnClickListener(object : View.OnClickListener {
            val PERIOD = 1000L
            var deleteBtn = mBinding.deleteInputPhone
            override fun onClick(v: View?) {
                deleteBtn.isClickable = false;
                mBinding.inoutPhone.setText("")
                // Re-enables the button after PERIOD, which is 1000 ms.
                deleteBtn.postDelayed(object : Runnable {
                    override fun run() {
                        deleteBtn.isClickable = true
                    }
                }, PERIOD)
            }
        })
        mBinding.inoutPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && !s.isNullOrBlank()) {
                    mBinding.deleteInputPhone.visibility = View.VISIBLE
                } else {
                    mBinding.deleteInputPhone.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
