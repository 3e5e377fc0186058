/*
 * Applies a chosen sort option. A null input is ignored, and nothing in this handler re-enables
 * the two buttons it disables.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.common.utils.getSortNameValue

/**
 * 排序选择后的处理：禁用排序与日期按钮、滚回顶部、更新排序名称后触发刷新
 */
internal class RankSortSelectHandler(
    private val fragment: ActivityDetailsPageFragment
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        str?.let {
            fragment.mBinding?.likeBtn?.isEnabled = false
            fragment.mBinding?.dateBtn?.isEnabled = false
            fragment.toTop()
            // Set before the name lookup, because that lookup reads this value back from the
            // fragment.
            fragment.selectRank = str
            val name = fragment.selectRank.getSortNameValue()
            fragment.mBinding?.likeBtn?.text = name
            fragment.mBinding?.statusNumTxt?.text = "${name}量"
            fragment.mBinding?.refreshLayout?.autoRefresh()
        }
    }
}
