/*
 * Shows recommended reply entries in a vertical list backed by a single ReplyMsgAdapter. The host
 * pushes data through setUi, and the fragment loads nothing itself.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.BaseVBFragment as BaseFragment
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPplkRecommendedSpeechBinding
import com.garmedex.aivideo.pplk.adapter.ReplyMsgAdapter
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.utils.setEmptyViewIfNeed
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPlkRecommendedWordsFragment :
    Hilt_PPlkRecommendedWordsFragment<FragmentPplkRecommendedSpeechBinding>(R.layout.fragment_pplk_recommended_speech) {

    companion object {

        fun newInstance() = PPlkRecommendedWordsFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    private val adapter: ReplyMsgAdapter = ReplyMsgAdapter()

    override fun initView() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext() ,RecyclerView.VERTICAL , false)
        mBinding.rvList.adapter = adapter
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
    }

    fun setUi(recommendedContentVos: List<LiveChatAutoReplyModel.ContentVos>) {
        // The update waits until the fragment is resumed, so setUi may be called before the view
        // exists without touching an unbound mBinding. Each call launches its own block, and
        // pending blocks run in order, so the last list wins.
        lifecycleScope.launchWhenResumed {
            adapter.setEmptyViewIfNeed(layoutInflater)
            adapter.setNewData(recommendedContentVos)
        }
    }
}
