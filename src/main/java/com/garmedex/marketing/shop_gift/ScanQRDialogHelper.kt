/*
 * Shows a modal dialog for a scanned customer visit and reports the staff member's choice back
 * through a callback. showShareDialog stores the bean, shows the dialog, sizes it and fills its
 * views. It also resets the radio choice and tips text, then routes button taps to onClick.
 * onClick turns a confirm tap into callBack(mSelectedIndex, trimmed tips) and opens the customer
 * detail screen from the stored bean.
 */
package com.garmedex.marketing.shop_gift

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.widget.HeadView
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ReceiveScanInfoBean
import java.text.SimpleDateFormat

class ScanQRDialogHelper(val activity: BaseActivity) : View.OnClickListener {

    private val dialog by lazy {
        AlertDialog.Builder(activity, R.style.dialogStyle).setView(R.layout.dialog_receive_scan_message_new)
            .create()
    }
    private val etTips by lazy {
        dialog.findViewById<EditText>(R.id.et_tips)
    }

    /**
     * Assign before the confirm button is tapped; if it never is, confirm just closes the dialog.
     */
    lateinit var callBack: ((shopType: Int, tips: String) -> Unit)

    var mData: ReceiveScanInfoBean? = null
    /**
     * Holds 1 or 2 for radio buttons rb1 and rb2 and is passed to callBack as shopType.
     */
    var mSelectedIndex = 1  //单选框默认一次

    /**
     * Reading dialog here builds it at construction, and taps outside it won't close it, so only
     * the buttons do.
     */
    init {
        dialog.setCanceledOnTouchOutside(false)
    }

    fun showShareDialog(bean: ReceiveScanInfoBean) {
        mData = bean
        dialog.window?.setDimAmount(0.85f)
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        dialog.show()

        // Integer math multiplies before dividing, so a 1080-pixel screen gives 3240 / 4 = 810;
        // the width is written back after show().
        lp?.width = ScreenInfo.WIDTH * 3 / 4
        lp?.let { dialog.window?.attributes = it }
        val userHead = dialog.findViewById<HeadView>(R.id.user_head)
        bean.apply {
            userHead.setHeadUrl(fans_avatar)
            dialog.findViewById<TextView>(R.id.tv_name).text = fans_nickname
            val format = "yyyy-MM-dd HH:mm:ss"
            var beforeTime = before_time
            val sdf = SimpleDateFormat(format)
            // Times given without seconds get ":00" appended
            try {
                // Any string the parser rejects gets the suffix, not only one lacking seconds; the
                // parsed value itself is discarded.
                sdf.parse(beforeTime)
            } catch (e: Exception) {
                beforeTime = "$beforeTime:00"
            }
            dialog.findViewById<TextView>(R.id.tvDate).text = (beforeTime as String).convertCommentTime()
            mSelectedIndex = (before_shop_type) ?: 1
            val llLastCome = dialog.findViewById<LinearLayout>(R.id.ll_last_come)
            // Null and empty both hide the last-visit row.
            if (before_time.isNullOrEmpty()) {
                llLastCome.setVisibility(View.GONE)
            } else {
                llLastCome.setVisibility(View.VISIBLE)
            }

            dialog.findViewById<View>(R.id.cancel_btn).setOnClickListener(this@ScanQRDialogHelper)
            dialog.findViewById<View>(R.id.sure_btn).setOnClickListener(this@ScanQRDialogHelper)
            dialog.findViewById<ConstraintLayout>(R.id.con_detail).setOnClickListener(this@ScanQRDialogHelper)
            dialog.findViewById<TextView>(R.id.tv_detail).setOnClickListener(this@ScanQRDialogHelper)
            // Every show restarts on rb1 with index 1 and clears the tips field, so nothing
            // carries over from the previous bean.
            dialog.findViewById<RadioGroup>(R.id.rg).let {
                it.check(R.id.rb1)
                mSelectedIndex = 1
                etTips.setText("")
                // Checked ids other than rb1 and rb2 leave the index unchanged.
                it.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rb1 -> mSelectedIndex = 1
                        R.id.rb2 -> mSelectedIndex = 2
                    }
                }
            }

            val is_fans = dialog.findViewById<TextView>(R.id.is_fans)
            val tv_client_tip = dialog.findViewById<TextView>(R.id.tv_client_tip)
            // A null isFans also counts as not a fan and shows the client tip.
            if (isFans != 1) {
                is_fans.setVisibility(View.GONE)
                tv_client_tip.setVisibility(View.VISIBLE)
            } else {
                is_fans.setVisibility(View.VISIBLE)
                tv_client_tip.setVisibility(View.GONE)
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sure_btn -> {
                // The dialog closes even when no callback is set.
                dialog.dismiss()
                if (::callBack.isInitialized) {
                    // Leading and trailing spaces are dropped, so a blank entry arrives as an
                    // empty string.
                    val tips = etTips.text.toString().trim()
                    callBack.invoke(mSelectedIndex, tips)
                }
            }
            R.id.cancel_btn -> {
                dialog.dismiss()
            }
            R.id.tv_detail -> {
                // Does nothing if no bean has been shown yet; missing open ids are passed as empty
                // strings.
                mData?.apply {
                    MarketingCustomerInfoActivity.launch(
                        activity,
                        this.author_open_id ?: "",
                        this.fans_open_id ?: "",
                        null,
                        this.fans_avatar,
                        this.fans_nickname,
                        /*type =*/ "daodian"
                    )
                }
            }
        }
    }
}
