/*
 * Shows local media in a three-column grid and lets the user pick at most one item, passing the
 * chosen path, or null when it is unselected, to the hosting StudyChooseVideoActivity. The media
 * list is filled asynchronously by MediaUtils, and the adapter is set up from the host's duration
 * and this fragment's type argument.
 */
package com.garmedex.template.video_select

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.ui.BaseFragment
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.template.R
import com.galrarel.meishe.MediaSelectAdapter
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.utils.MediaUtils

class ChooseLocalVideoFragment : BaseFragment(R.layout.fragment_media_select) {
    private var rv_content: RecyclerView? = null

    companion object {
        private const val TYPE = "type"
        fun newInstance(type: Int) = ChooseLocalVideoFragment().apply {
            arguments = Bundle().apply { putInt(TYPE, type) }
        }
    }

    /**
     * Falls back to 0 when the fragment was created without arguments.
     */
    private val type by lazy {
        arguments?.getInt(TYPE) ?: 0
    }

    override fun initView() {
        rv_content = mRootView?.findViewById(R.id.rv_content)
        rv_content?.layoutManager = GridLayoutManager(activity, 3)
        rv_content?.addItemDecoration(ItemDecorationGrid(8))
        rv_content?.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val clickData = adapter.getItem(position) as MediaData
            // Tapping the current item toggles it, and the host gets null once it is deselected.
            if (clickData == mediaDataCurrent) {
                clickData.isSelected = !clickData.isSelected
                adapter.notifyItemChanged(position)
                (activity as? StudyChooseVideoActivity)?.updateData(if (clickData.isSelected) clickData.path else null)
            } else {
                // Clears the previous selection first, so only one item is ever marked selected.
                mediaDataCurrent?.apply {
                    isSelected = false
                    adapter.notifyItemChanged(mList.indexOf(mediaDataCurrent))
                }
                clickData.isSelected = true
                mediaDataCurrent = clickData
                adapter.notifyItemChanged(position)
                (activity as? StudyChooseVideoActivity)?.updateData(clickData.path)
            }
        }
    }

    /**
     * Stays set after its item is toggled off, so tapping that item again reselects it through the
     * toggle branch.
     */
    private var mediaDataCurrent: MediaData? = null

    override fun initData() {
        getMediaList()
    }

    override fun onEvent() = Unit

    private val mAdapter by lazy {
        MediaSelectAdapter(R.layout.item_ai_media_select_new, mList)
    }

    private fun getMediaList() {
        MediaUtils.getMediaList(0) {
            // The callback can arrive after the fragment is detached, so it returns without
            // touching the list.
            val ac = activity ?: return@getMediaList
            mAdapter.setTargetDuration((ac as StudyChooseVideoActivity).duration)
            // Type 1 becomes file type 2, type 2 becomes 1, and any other value becomes 0.
            mAdapter.targetFileType = when (type) {
                1 -> 2
                2 -> 1
                else -> 0
            }
            // Appends to the list the adapter holds, so the loaded items appear only after the
            // full refresh below.
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The same instance is handed to the adapter, so changes here are what the grid renders.
     */
    val mList = arrayListOf<MediaData>()
}
