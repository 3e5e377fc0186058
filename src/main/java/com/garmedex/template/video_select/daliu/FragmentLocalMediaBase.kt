/*
 * Shows one page of local media as a grid where each TYPE_ALL header row is followed by its media
 * rows up to the next header. Selection lives in SelectMaterials.selectedIds as id strings, so
 * every page of this kind reads and writes the same set. Each tap, single or select-all, changes
 * that set, then updateAdapterUI recomputes every header's select-all flag, rebinds all rows and
 * asks the host LocalMediaActivity to update its bottom bar. A media row can only be selected or
 * previewed when its isState is true.
 */
package com.garmedex.template.video_select.daliu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.template.R
import com.galrarel.meishe.base.bean.MediaData
import com.sdk.common.utils.ToastUtils

class FragmentLocalMediaBase(
    val type: Int,
    val data: MutableList<LocalAdapterData>,
    val duration: Long,
    val isSingle: Boolean
) : Fragment() {
    /**
     * The framework recreates the fragment through this. Its media list comes only through the
     * constructor, so a recreated instance removes itself; its screen loads the media again and
     * builds new pages.
     */
    constructor() : this(0, mutableListOf(), 0L, false) {
        // This body runs after the property initializer below, so the true value is what onCreate
        // sees.
        recreated = true
    }

    private var recreated = false

    private val mAdapter: LocalMediaAdapter by lazy { LocalMediaAdapter(data, isSingle) }
    /**
     * Lazy, so the cast to LocalMediaActivity happens only on the first updateAdapterUI call and
     * throws there if the host is another activity.
     */
    private val mActivity: LocalMediaActivity by lazy { activity as LocalMediaActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (recreated) {
            // The recreated instance has an empty list, so it is removed right away instead of
            // showing a blank page.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recylerview, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(ItemDecorationGrid(2))
        recyclerView.adapter = mAdapter
        initLister()
        return view
    }

    /**
     * 初始化监听
     */
    private fun initLister() {
        mAdapter.itemClick = {
            val mediaData = data[it].entity as MediaData
            if (mediaData.isState) {
                SelectAndPlayActivity.launch(
                    requireActivity(),
                    mediaData.path,
                    mediaData.displayName,
                    mediaData.id.toString(),
                    1,
                    isSingle
                )
            } else {
                ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
            }
        }
        mAdapter.itemClickSelect = {
            val mediaData = data[it].entity as MediaData
            itemClickSelect(mediaData)
        }
        // The argument is the header's position; the loop adds the ids in its group up to the next
        // header. Example with ids 5,6,7 and {5} selected: 6 and 7 are added and beSelected is
        // false, so all stay selected. With {5,6,7} selected, all three are removed. If the limit
        // is reached, the loop stops early and nothing is removed.
        mAdapter.itemSelectAllClick = {
            var beSelected = true
            val ids = mutableListOf<Int>()
            for (index in it + 1 until data.size) {
                if (data[index].type == FragmentLocalMediaBase.TYPE_ALL) {
                    break
                }
                // This local shadows the list, so data.id below is the media id.
                val data = data[index].entity as MediaData
                ids.add(data.id)
                if (!SelectMaterials.selectedIds.contains(data.id.toString())) {
                    beSelected = false
                    if (SelectMaterials.selectedIds.size >= SelectMaterials.max) { // 超出素材总数
                        ToastUtils.showShort(SelectMaterials.tips)
                        break
                    } else {
                        SelectMaterials.selectedIds.add(data.id.toString())
                    }
                }
            }
            if (beSelected) { // 都选过执行删除
                for (id in ids) {
                    SelectMaterials.selectedIds.remove(id.toString())
                }
            }
            updateAdapterUI()
        }
    }

    /**
     * 点击选中片段
     */
    private fun itemClickSelect(mediaData: MediaData) {
        if (mediaData.isState) {
            if (SelectMaterials.selectedIds.contains(mediaData.id.toString())) {
                SelectMaterials.selectedIds.remove(mediaData.id.toString())
            } else {
                // In single mode, the set is cleared only after this limit check has passed.
                if (SelectMaterials.selectedIds.size >= SelectMaterials.max) {
                    ToastUtils.showShort(SelectMaterials.tips)
                    return
                } else {
                    if (isSingle) {
                        SelectMaterials.selectedIds.clear()
                    }
                    SelectMaterials.selectedIds.add(mediaData.id.toString())
                }
            }
            updateAdapterUI()
        } else {
            ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
        }
    }

    /**
     * 更新适配器ui
     */
    fun updateAdapterUI() {
        // If the first row is not a header, the method returns without rebinding or updating the
        // bottom bar.
        if (data[0].entity !is LocalAdapterDate) return
        var adapterDate = data[0].entity as LocalAdapterDate
        // Each header is set to selected first, and any later row in its group whose id is missing
        // clears it. Example: header, ids 5 and 6, with {5} selected gives false.
        for (index in data.indices) {
            if (data[index].type == FragmentLocalMediaBase.TYPE_ALL) {
                adapterDate = data[index].entity as LocalAdapterDate
                adapterDate.isSelectAll = true  // 全选
                continue
            }
            if (!adapterDate.isSelectAll) continue // 不是全选
            val mediaData = data[index].entity as MediaData
            if (!SelectMaterials.selectedIds.contains(mediaData.id.toString())) { // 不在已选中列表中表示非全选
                adapterDate.isSelectAll = false
            }
        }
        mAdapter.notifyItemRangeChanged(0, data.size, "part") // 变更图标
        mActivity.updateBottomUI()
    }


    override fun onResume() {
        super.onResume()
        // Rebinds every row on resume because other pages change the shared selection while this
        // one is hidden.
        mAdapter.notifyItemRangeChanged(0, data.size, "part") // 变更图标
    }

    companion object {
        /**
         * Only TYPE_ALL is compared here; it marks header rows whose entity is a LocalAdapterDate.
         */
        const val TYPE_ALL = 0      //标题 是否全选
        const val TYPE_IMG = 1      //全部图片
        const val TYPE_VIDEO = 2      //全部视频
    }
}
