/*
 * Shows the caption style choices in a four-column grid and reports taps to a listener. initView
 * sets up the grid and the click handler, and initData fills the adapter. On each tap, the adapter
 * updates selection first. The fragment then reads the tapped item's new flag and forwards it, so
 * the listener receives the current on/off state for that style. Picking "none" turns all three
 * styles off.
 */
package com.pelnedex.business.view.material

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.bean.ItemDecoration
import com.sdk.common.ui.NewBaseFragment
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.SizeUtils

class CaptionStyleFragment : NewBaseFragment() {
    /**
     * Set by the host. While it is null, taps still update the tiles but nothing is reported.
     */
    var listener : CaptionBaseFragment.CaptionBaseEventListener? = null

    companion object{
        const val ID_NONE = -1//无
        const val ID_STYLE_BOLD = 0//加粗
        const val ID_STYLE_ITALIC = 1//倾斜
        const val ID_STYLE_SHADOW = 2//阴影

        @JvmStatic
        fun newInstance() : CaptionStyleFragment{
            return CaptionStyleFragment()
        }
    }

    private val adapter by lazy {
        CaptionStyleAdapter()
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_common_list
    }

    override fun initView(mRootView: View?) {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager= GridLayoutManager(requireContext(),4)
            addItemDecoration(ItemDecoration(SizeUtils.dp2px(20F),SizeUtils.dp2px(20F)))
            adapter = this@CaptionStyleFragment.adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelect(position)
            val style = adapter.data[position]
            when(style.id){
                // Choosing none resets every tile, so bold, italic and shadow are all switched off
                // to match.
                ID_NONE -> {
                    listener?.run {
                        setCaptionBold(false)
                        setCaptionItalics(false)
                        setCaptionShadow(false)
                    }
                }
                ID_STYLE_BOLD -> {
                    listener?.setCaptionBold(style.select)
                }
                ID_STYLE_ITALIC -> {
                    listener?.setCaptionItalics(style.select)
                }
                ID_STYLE_SHADOW -> {
                    listener?.setCaptionShadow(style.select)
                }
                else -> {
                    listener?.setCaptionShadow(style.select)
                }
            }
        }
    }

    override fun initData() {
        // Order matters: the adapter treats index 0 as the none entry. Starting with none selected
        // matches the state where no style is applied.
        val list = mutableListOf(
            CaptionStyle(
                ID_NONE,
                R.mipmap.icon_cancal_or_clear,
                "无",
                true
            ),
            CaptionStyle(
                ID_STYLE_BOLD,
                R.mipmap.icon_caption_style_bold,
                "加粗",
                false
            ),
            CaptionStyle(
                ID_STYLE_ITALIC,
                R.mipmap.icon_caption_style_italics,
                "倾斜",
                false
            ),
            CaptionStyle(
                ID_STYLE_SHADOW,
                R.mipmap.icon_caption_style_shadows,
                "阴影",
                false
            ))
        adapter.replaceData(list)
    }

    override fun onLazyLoad() {

    }
}
