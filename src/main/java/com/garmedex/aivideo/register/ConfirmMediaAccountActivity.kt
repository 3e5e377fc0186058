package com.garmedex.aivideo.register

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityConfirmMediaAccountBinding
import com.garmedex.user.bean.ConfirmMediaListBean
import com.garmedex.user.bean.SetDefaultMediaAccountRequest
import com.garmedex.user.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets the default media account of each platform (Douyin 1, Kuaishou 2): the accounts come from the
 * register view model; confirming shows the chosen ones, then saves them and returns RESULT_OK.
 */
@AndroidEntryPoint
class ConfirmMediaAccountActivity :
    Hilt_ConfirmMediaAccountActivity<ActivityConfirmMediaAccountBinding, RegisterViewModel>(R.layout.activity_confirm_media_account) {

    private val adapter = MediaAccountAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = adapter
        adapter.mediaSelect = { updateConfirm() }
        mBinding.tvConfirm.setOnClickListener {
            val list = adapter.data
            ConfirmMediaAccountDialog(this, list).apply {
                confirmClick = {
                    mViewModel.setDefaultMediaAccount(
                        SetDefaultMediaAccountRequest(selected(list, 1), selected(list, 2))
                    )
                }
            }.show()
        }
        updateConfirm()
    }

    override fun initData() {
        mViewModel.mediaAccountLiveData.observe(this) {
            adapter.setList(it?.filterNotNull())
            updateConfirm()
        }
        mViewModel.setDefaultAccountLiveData.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        mViewModel.getMediaList()
    }

    private fun selected(list: List<ConfirmMediaListBean>, platform: Int): String? =
        list.firstOrNull { it.platform == platform }?.selectedAuthorId

    /** Confirm is enabled once every platform has an account chosen. */
    private fun updateConfirm() {
        val list = adapter.data
        mBinding.tvConfirm.isEnabled = list.isNotEmpty() && list.all { !it.selectedAuthorId.isNullOrEmpty() }
    }
}
