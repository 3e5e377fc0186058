/*
 * Lists linked accounts, each with an avatar, a nickname, a platform tag and a state marker driven
 * by openStatus. Rows with status 0 or 2 show a top label and the no-auth image. Rows with status
 * 1 can show a last-used label at the first position and a check mark at the chosen position.
 * setChooseIndex refreshes all rows to move the check mark, while setHasLastUsed takes effect only
 * on the next bind.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.common.bean.AuthBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ArchivesAuthAdapter(layoutResId: Int, data: MutableList<AuthBean>?) :
    BaseQuickAdapter<AuthBean, BaseViewHolder>(layoutResId, data) {

    private var hasLastUsed = false //是否显示上次使用
    /**
     * Adapter position of the selected row; -1 means none is selected, since no position equals
     * it.
     */
    private var mChooseIndex = -1;

    override fun convert(helper: BaseViewHolder, item: AuthBean?) {
        item?.let {
            val tv_state_top = helper.getView<TextView>(R.id.tv_state_top)
            val iv_header = helper.getView<ImageView>(R.id.iv_header)
            val iv_choose = helper.getView<ImageView>(R.id.iv_choose)
            val tv_state =  helper.getView<TextView>(R.id.tv_state)
            val tvName = helper.getView<TextView>(R.id.tvName)
            val iv_tag = helper.getView<ImageView>(R.id.iv_tag)
            // An origin of "1" picks the arc_dy tag; any other value, including null, gets the
            // kuaishou tag.
            iv_tag.setImageResource(
                if (item.origin == "1") R.mipmap.arc_dy else R.mipmap.brand_kuaishou
            )
            GlideUtils.loadImageAllRound(
                item.avatar,
                iv_header,
                27,
                0,
                0
            )
            tvName.text = it.nickname
            // An openStatus other than 0, 1 or 2 sets no visibility here, so such a row keeps the
            // visibilities from the view's previous bind.
            when (it.openStatus) {
                0 -> {
                    tv_state_top.visibility = View.VISIBLE
                    tv_state_top.text = "未授权"
                    iv_choose.visibility = View.VISIBLE
                    iv_choose.setImageResource(R.drawable.shape_arc_header_no_auth_bg)
                    tv_state.visibility = View.VISIBLE
                }

                1 -> {
                    tv_state.visibility = View.GONE
                    // The last-used label goes only to a status-1 account sitting at adapter
                    // position 0.
                    if (hasLastUsed && helper.adapterPosition == 0) {
                        tv_state_top.visibility = View.VISIBLE
                        tv_state_top.text = "上次使用"
                    } else {
                        tv_state_top.visibility = View.GONE
                    }
                    // Compared against adapterPosition, so the index passed to setChooseIndex must
                    // use the same positions.
                    if (mChooseIndex == helper.adapterPosition) {
                        iv_choose.visibility = View.VISIBLE
                        iv_choose.setImageResource(R.mipmap.arc_choose)
                    } else {
                        iv_choose.visibility = View.GONE
                    }
                }

                2 -> {
                    tv_state_top.visibility = View.VISIBLE
                    tv_state_top.text = "已失效"
                    iv_choose.visibility = View.VISIBLE
                    iv_choose.setImageResource(R.drawable.shape_arc_header_no_auth_bg)
                    tv_state.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does not notify the adapter; call it before rows are bound, or refresh the list afterwards.
     */
    fun setHasLastUsed() {
        hasLastUsed = true
    };

    fun setChooseIndex(chooseIndex: Int) {
        mChooseIndex = chooseIndex;
        // Rebinds every row, which hides the old check mark and draws the new one.
        notifyDataSetChanged()
    };
}
