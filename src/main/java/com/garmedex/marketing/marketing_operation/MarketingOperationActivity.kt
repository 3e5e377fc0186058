/*
 * Hosts one fragment under a dark status bar and sends both the toolbar back button and the
 * hardware back key through one check. When the fragment reports unsaved changes, the user must
 * accept a confirmation dialog before the activity goes back.
 */
package com.garmedex.marketing.marketing_operation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.garmedex.base.ui.BaseMvvmActivity as BaseActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.ActivityMarketingOperationBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingOperationActivity : Hilt_MarketingOperationActivity<ActivityMarketingOperationBinding, MarketingOperationViewModel>(R.layout.activity_marketing_operation) {
    /**
     * Resolved on first access. launch() always supplies "marketing", so "push" appears only when
     * a caller starts this activity without the extra.
     */
    val source: String by lazy { intent.getStringExtra("source") ?: "push" }
    val mMarketingOperationFragment by lazy { MarketingOperationFragment.newInstance(source) }
    companion object{
        fun launch(activity: Context) {
            activity.startActivity(Intent(activity, MarketingOperationActivity::class.java).apply {
                putExtra("source", "marketing")
            })
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722,false)
        mBinding.activityBack.setOnClickListener {
            // Block repeated clicks for one second
            val view = it
            // Clicks are disabled before back() runs and re-enabled after 1000 ms, so a second tap
            // in that window is ignored.
            view.isClickable = false
            back()
            it.postDelayed({ view.isClickable = true }, 1000)
        }
        AftTrackUtil.track("zxmk_yx_wkqzdsx_click", HashMap())
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, mMarketingOperationFragment)
        }.commitNowAllowingStateLoss()
    }
    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here so it cannot skip the unsaved-changes check. Other keys
        // fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun back() {
        if(mMarketingOperationFragment.change){
            showBackTipDialog()
        } else {
            onBackPressed()
        }
    }

    private fun showBackTipDialog(){
        val builder = CommonDialog.Builder(this).apply {
            dialogContext = "确定返回将不保存数据，是否确定？"
            sureBtnText = "确定"
            cancelBtnText = "取消"
            // Only the confirm button leaves the screen. Cancelling keeps the user on the page.
            sureBtnClickListener = { onBackPressed() }
        }
        builder.build().show()
    }
}
