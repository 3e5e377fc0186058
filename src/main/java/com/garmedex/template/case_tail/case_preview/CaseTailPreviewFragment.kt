/*
 * Shows one media path in a video pager and hands that path back to the calling activity when the
 * confirm button is pressed. newInstance stores path and way in the arguments bundle, and the lazy
 * properties read them back. loadData turns the path into the pager's data list. initView
 * registers the pager as a lifecycle observer and picks the button label from way. onDestroy
 * releases the pager.
 */
package com.garmedex.template.case_tail.case_preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.common.viewpager.VideoViewPager
import com.garmedex.template.R
import com.garmedex.template.databinding.FragmentCaseTailPreviewBinding

class CaseTailPreviewFragment :
    PageNewFragment<FragmentCaseTailPreviewBinding, CaseTailPreviewViewModel, CaseTailPreviewBean>(
        R.layout.fragment_case_tail_preview
    ) {

    /**路径*/
    val path: String? by lazy { arguments?.getString("path") }

    /**来源*/
    val way: String? by lazy { arguments?.getString("way") }

    override fun initDataCallback() {
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoViewpager.destroy()
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val mutableListOf = mutableListOf<MediaBean>()
        // A null or blank path leaves the list empty, so the pager is given no items.
        if (!path.isNullOrBlank()) {
            val bean = VideoViewPager.assembleBean(path!!)
            mutableListOf.add(bean)
        }
        mBinding.videoViewpager.setData(mutableListOf.toMutableList())
    }

    override fun initView() {
        // The pager then receives this fragment's lifecycle events; onDestroy still calls destroy
        // on it directly.
        lifecycle.addObserver(mBinding.videoViewpager)
        // The first label is used only when way equals "112"; any other value, null included, gets
        // the second label.
        mBinding.sureBtn.text =
            if ("112" == way) {
                "设为片尾"
            } else {
                "选择"
            }
        val sureBtn = mBinding.sureBtn
        sureBtn.setOnClickListener {
            // 防止重复点击，1秒后恢复可点击
            sureBtn.isClickable = false
            // The result holds path under the key "data", even when path is null.
            val putExtra = Intent().putExtra("data", path)
            requireActivity().setResult(Activity.RESULT_OK, putExtra)
            requireActivity().finish()
            // finish runs before this re-enable, so it only matters if the activity is still shown
            // a second later.
            sureBtn.postDelayed({ sureBtn.isClickable = true }, 1000L)
        }
    }

    companion object {

        /**
         * Both arguments may be null; putString stores them as given.
         */
        fun newInstance(path: String?, way: String?) =
            CaseTailPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("path", path)
                    putString("way", way)
                }
            }
    }
}
