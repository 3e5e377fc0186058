/*
 * Lets the user pick one of three authorization platforms and confirm the choice. Each platform
 * row stores its type in choosePlatform and calls setSelectStatus. That method redraws the three
 * checkboxes so at most one is selected, and enables the confirm button only once a type is
 * chosen. Confirming passes the stored type to selectPlatformListener and dismisses, while
 * cancelling just dismisses. Every button blocks its own clicks for 1000 ms after a tap.
 */
package com.garmedex.aivideo.mine

import android.content.Context
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ChooseAuthorPlatformLayoutBinding
import com.garmedex.common.dialog.CommonCustomLayoutDialog
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.ToastUtils

class ChoosePlatformDialog(context: Context) : CommonCustomLayoutDialog<ChooseAuthorPlatformLayoutBinding>(context,R.layout.choose_author_platform_layout) {

    override fun initView(mBinding: ChooseAuthorPlatformLayoutBinding) {
        // Syncs the checkboxes with any choosePlatform value set before this runs. A preselected
        // Kuaishou shows checkbox1 ticked and confirm enabled, while null leaves every box
        // unticked and confirm disabled.
        setSelectStatus()
        /***
         * 抖音
         */
        mBinding.platformLayout1.setOnClickListener {
            // Clicks stay blocked until the delayed runnable below restores them about one second
            // later, so rapid repeat taps do not re-run the selection.
            mBinding.platformLayout1.isClickable = false
            choosePlatform = PlatformAuthorViewModel.AuthorizeTypeInfo.P2.AddDouYin
            setSelectStatus()
            mBinding.platformLayout1.postDelayed({
                mBinding.platformLayout1.isClickable = true
            },1000)
        }

        /***
         * 快手
         */
        mBinding.platformLayout2.setOnClickListener {
            mBinding.platformLayout2.isClickable = false
            choosePlatform = PlatformAuthorViewModel.AuthorizeTypeInfo.P2.AddKuaiShou
            setSelectStatus()
            mBinding.platformLayout2.postDelayed({
                mBinding.platformLayout2.isClickable = true
            },1000)
        }

        /**
         * 懂车帝，通过头条号授权
         */
        mBinding.platformLayout3.setOnClickListener {
            mBinding.platformLayout3.isClickable = false
            // This row maps to a P1 type while the other two map to P2 types, and setSelectStatus
            // matches on these exact values.
            choosePlatform = PlatformAuthorViewModel.AuthorizeTypeInfo.P1.AddDongcheDiByTouTiaoHao
            setSelectStatus()
            mBinding.platformLayout3.postDelayed({
                mBinding.platformLayout3.isClickable = true
            },1000)
        }

        /**
         * 确定所选平台
         */
        mBinding.sureBtn.setOnClickListener {
            mBinding.sureBtn.isClickable = false
            // With no platform stored, the toast is shown instead and the dialog stays open. The
            // listener is optional, so dismiss still runs when none is set.
            choosePlatform?.let {
                selectPlatformListener?.invoke(it)
                dismiss()
            }?:ToastUtils.showShort("请选择一个平台")
            mBinding.sureBtn.postDelayed({
                mBinding.sureBtn.isClickable = true
            },1000)
        }

        mBinding.cancelBtn.setOnClickListener {
            mBinding.cancelBtn.isClickable = false
            dismiss()
            mBinding.cancelBtn.postDelayed({
                mBinding.cancelBtn.isClickable = true
            },1000)
        }
    }

    private fun setSelectStatus(){
        // Any value other than the three handled types, including null, falls to else, which
        // clears every box and disables confirm.
        when(choosePlatform){
            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.AddDouYin -> {
                mBinding.sureBtn.isEnabled = true
                mBinding.checkbox.isSelected = true
                mBinding.checkbox1.isSelected = false
                mBinding.checkbox2.isSelected = false
            }
            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.AddKuaiShou -> {
                mBinding.sureBtn.isEnabled = true
                mBinding.checkbox.isSelected = false
                mBinding.checkbox1.isSelected = true
                mBinding.checkbox2.isSelected = false
            }
            PlatformAuthorViewModel.AuthorizeTypeInfo.P1.AddDongcheDiByTouTiaoHao -> {
                mBinding.sureBtn.isEnabled = true
                mBinding.checkbox.isSelected = false
                mBinding.checkbox1.isSelected = false
                mBinding.checkbox2.isSelected = true
            }
            else ->{
                mBinding.sureBtn.isEnabled = false
                mBinding.checkbox.isSelected = false
                mBinding.checkbox1.isSelected = false
                mBinding.checkbox2.isSelected = false
            }
        }
    }

    /**
     * 选择的平台类型
     */
    var choosePlatform : PlatformAuthorViewModel.AuthorizeTypeInfo ?= null

    /**
     * Receives the confirmed type right before the dialog dismisses.
     */
    var selectPlatformListener : ((PlatformAuthorViewModel.AuthorizeTypeInfo) -> Unit)?= null
}
