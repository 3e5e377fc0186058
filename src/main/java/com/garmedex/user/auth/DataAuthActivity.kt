/*
 * Screen where the user starts platform data authorization. Tapping the auth text opens the
 * platform author list through the route service with "LOGIN" and 0, and tapping the underlined
 * tip shows an informational dialog.
 */
package com.garmedex.user.auth

import android.graphics.Paint
import android.os.Bundle
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.user.R
import com.garmedex.user.databinding.ActivityDataAuthBinding
import com.garmedex.user.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 平台授权
 */
@AndroidEntryPoint
class DataAuthActivity :
    Hilt_DataAuthActivity<ActivityDataAuthBinding, RegisterViewModel>(R.layout.activity_data_auth) {

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.tvAuth.setOnClickListener {
            // getRoute may return null, and then the tap does nothing.
            CommonAutoServiceLoader.getRoute()?.toPlatformAuthorListPageActivity(this, "LOGIN", 0)
        }
        //添加下划线
        mBinding.tvAuthTip.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mBinding.tvAuthTip.setOnClickListener {
            showTipDialog()
        }
    }

    override fun initData() {

    }

    /**
     * Builds a one-button notice saying authorization is done and staff will follow up.
     */
    private fun showTipDialog() {
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "若已完成数据授权，请耐心等待工作人员通知后续事宜。"
        builder.sureBtnText = "知道了"
        builder.title = "已完成数据授权"
        val commonDialog = builder.build()
        commonDialog.show()
    }
}
