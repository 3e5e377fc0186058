/*
 * Hosts a city-selection fragment in the layout's fragment container and sends both the toolbar
 * back button and the hardware back key through back(). back() asks for confirmation in a dialog
 * when the fragment's change flag is set, and otherwise leaves at once. Other screens open it
 * through launch().
 */
package com.garmedex.marketing.select_city

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.ActivitySelectCareCityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * explain：关怀选择城市
 */
@AndroidEntryPoint
class SelectCareCityActivity : Hilt_SelectCareCityActivity<SelectCareCityActivity, ActivitySelectCareCityBinding>(
    R.layout.activity_select_care_city
) {
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.run {
            val delayMillis: Long = 1000
            // Ignore further clicks until the delay has passed
            activityBack.setOnClickListener {
                activityBack.isClickable = false
                back()
                // The click is re-enabled 1000 ms later, so a double tap inside a second calls
                // back() only once.
                activityBack.postDelayed({ activityBack.isClickable = true }, delayMillis)
            }
        }

        val mTransaction = supportFragmentManager.beginTransaction()
        mTransaction.replace(R.id.fragment, mSelectCareCityFragment)
        // Committing now attaches the fragment before initView returns, and allowing state loss
        // avoids an exception if state is already saved.
        mTransaction.commitNowAllowingStateLoss()

    }

    val mSelectCareCityFragment by lazy { SelectCareCityFragment.newInstance() }


    override fun initData() {

    }

    private fun showBackTipDialog() {
        val builder = CommonDialog.Builder(this)
        with(builder) {
            dialogContext = "确定返回将不保存数据，是否确定？"
            sureBtnText = "确定"
            cancelBtnText = "取消"
            // The sure button calls onBackPressed() rather than back(), so confirming leaves
            // without showing the dialog again.
            sureBtnClickListener = {
                this@SelectCareCityActivity.onBackPressed()
            }
            build().show()
        }
    }

    fun back(){
        if (mSelectCareCityFragment.change){
            showBackTipDialog()
        }else{
            onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the key, so the default handling does not also finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    companion object {
        fun launch(activity: Context) {
            val intent = Intent(activity, SelectCareCityActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
