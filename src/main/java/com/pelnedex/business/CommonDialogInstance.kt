/*
 * A configurable confirm dialog with a title, a content text, optional cancel and confirm buttons,
 * and an optional "don't warn again" checkbox. Callers set it up through the setters, which write
 * straight to a lazily inflated view binding, and then call show(). Each button dismisses the
 * dialog before running its callback. The checkbox state is mirrored in checkboxIsChecked.
 */
package com.pelnedex.business

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.sdk.business.R
import com.sdk.business.databinding.Dialog2LayoutBinding

class CommonDialogInstance(mContext:Context) : AppCompatDialog(mContext, R.style.cut_CommonDialogTheme) {
    /**
     * 创建视图
     */
    val mBinding:Dialog2LayoutBinding by lazy {
        // Because the binding is lazy, setters called before onCreate inflate it early, and
        // onCreate then uses that same view as the content.
        Dialog2LayoutBinding.inflate(layoutInflater)
    }
    //获取弹窗内容部分的第二view
    var getDialogContentSecondViewFun : ((TextView) -> Unit)? = null

    //checkbox是否选中
    var checkboxIsChecked = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注意：我们的window是Dialog的window
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        setContentView(mBinding.root)
        initView()
    }

    //初始化View
    private fun initView() {

    }



    //设置Dialog的内容信息
    fun setContent(dialogContext:CharSequence){
        mBinding.dialogContent.text = dialogContext
    }
    fun setOutSideInit(touOutSize:Boolean){
        //点击外边可以消失
        setCanceledOnTouchOutside(touOutSize)
        //返回键是否可以消失
        setCancelable(touOutSize)
    }
    fun setTitleText(title:String){
        mBinding.tipTv.text = title
    }

    override fun show() {
        // The checkbox is cleared on every show. If it was checked and the listener is installed,
        // this also sets checkboxIsChecked back to false.
        mBinding.checkbox.isChecked = false
        super.show()
    }
    fun setCancelBtnContent(cancelBtnText:String){
        // A blank string hides the button, whether it is "" or "   "; any other text shows it.
        if (cancelBtnText.isBlank()){
            mBinding.cancelBtn.visibility = View.GONE
        }else{
            mBinding.cancelBtn.visibility = View.VISIBLE
            mBinding.cancelBtn.text = cancelBtnText
        }
    }
    fun setChockBtnContent(notWarningAgainShow:Boolean ,checkboxContent:String){
        if (notWarningAgainShow){
            mBinding.checkboxLayout.visibility = View.VISIBLE
            mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkboxIsChecked = isChecked
            }
        }else{
            mBinding.checkboxLayout.visibility = View.GONE
        }
        // The label is set even when the checkbox row is hidden.
        mBinding.checkboxContent.text = checkboxContent
    }

    fun setSureBtnContent(sureBtnText:String){
        if (sureBtnText.isBlank()){
            mBinding.sureBtn.visibility = View.GONE
        }else{
            mBinding.sureBtn.visibility = View.VISIBLE
            mBinding.sureBtn.text = sureBtnText
        }
    }
    fun setCancelBtnListener(cancelBtnClickListener: (() -> Unit)?){
        mBinding.cancelBtn.setOnClickListener {
            // The dialog closes first, so the callback can safely show another dialog. A null
            // callback just closes it.
            dismiss()
            cancelBtnClickListener?.invoke()
        }
    }
    fun setSureBtnListener(sureBtnClickListener: (() -> Unit)?){
        mBinding.sureBtn.setOnClickListener {
            dismiss()
            sureBtnClickListener?.invoke()
        }
    }
    fun setSureBtnBackground(resId: Int){
        // Takes a drawable resource id, not a color value.
        mBinding.sureBtn.setBackgroundResource(resId)
    }
    fun setTextGravityCenter(){
        mBinding.dialogContent.gravity = Gravity.CENTER
    }
}
