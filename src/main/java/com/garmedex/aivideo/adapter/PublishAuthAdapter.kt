/*
 * Renders a single-choice list of AuthBean accounts, where each row shows an avatar, nickname,
 * platform logo, selection highlight, a last-used marker and a status overlay. The selection is
 * stored only as a row index inside the adapter. selected() changes that index and asks for the
 * affected rows to be redrawn, and convert() compares it with each holder's position while
 * binding. setLastAuthAccount stores an id that convert() matches against each item's authorId.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.common.bean.AuthBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class PublishAuthAdapter : BaseQuickAdapter<AuthBean, BaseViewHolder>(R.layout.item_publish_auth) {

    /**
     * Holds -1 when no row is selected.
     */
    private var mSelectedPosition = -1
    /**
     * When this is null or empty, no row shows the last-time marker.
     */
    private var mLastAccount: String? = null
    /**
     * Toggles the selection. Picking the current row clears it, and picking another row redraws
     * both the old and the new row. For example, with row 2 selected, selected(5) redraws rows 2
     * and 5; calling selected(5) again redraws row 5 and leaves nothing selected.
     */
    fun selected(position: Int) {
        if (mSelectedPosition == position) {
            mSelectedPosition = -1
            notifyItemChanged(position)
        } else {
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition)
            }
            mSelectedPosition = position
            // An out-of-range index is still stored, but only a valid row is redrawn.
            if (position in 0 until data.size) {
                notifyItemChanged(position)
            }
        }
    }

    fun getSelected(): Int {
        return mSelectedPosition
    }

    override fun convert(helper: BaseViewHolder, item: AuthBean?) {
        item?.let { authBean ->
            GlideUtils.loadAuthHeader(helper.getView<ImageView>(R.id.iv_header), authBean.avatar)
            val tvName = helper.getView<TextView>(R.id.tv_name)
            tvName.text = authBean.nickname
            val ivPlatform = helper.getView<ImageView>(R.id.iv_platform)
            // Only the exact origin "1" gets the first logo, and every other value falls to the
            // default.
            if (authBean.origin == "1") {
                ivPlatform.setImageResource(R.mipmap.icon_titalk_logo)
            } else {
                //默认快手
                ivPlatform.setImageResource(R.mipmap.icon_ks_logo)
            }
            val conContainer = helper.getView<ConstraintLayout>(R.id.con_container)
            // The highlight is decided at bind time, so a selection change shows only on rows that
            // selected() has notified.
            if (helper.adapterPosition == mSelectedPosition) {
                conContainer.setBackgroundResource(R.drawable.shape_bg_publish_auth_selected)
                tvName.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                conContainer.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
                tvName.setTextColor(Color.parseColor("#888890"))
            }
            val tvLastTime = helper.getView<TextView>(R.id.tv_last_time)
            // The marker is hidden first because recycled views keep the previous row's
            // visibility.
            tvLastTime.visibility = View.GONE
            if (!mLastAccount.isNullOrEmpty()) {
                if (mLastAccount == item.authorId) {
                    tvLastTime.visibility = View.VISIBLE
                }
            }
            val llMasker = helper.getView<LinearLayout>(R.id.ll_masker)
            val ivAuthIcon = helper.getView<ImageView>(R.id.iv_auth_icon)
            // Status 1 hides the overlay. 0 and 4 each set their own text and icon, and every
            // other value shows a third text with the same icon as 0.
            when (authBean.openStatus) {
                1 -> {
                    llMasker.visibility = View.GONE
                }
                0 -> {
                    llMasker.visibility = View.VISIBLE
                    helper.setText(
                        R.id.tv_status, "未授权"
                    )
                    ivAuthIcon.setImageResource(R.mipmap.icon_auth_no)
                }
                4 -> {
                    llMasker.visibility = View.VISIBLE
                    helper.setText(
                        R.id.tv_status, "审核中"
                    )
                    ivAuthIcon.setImageResource(R.mipmap.icon_auth_wait)
                }
                else -> {
                    llMasker.visibility = View.VISIBLE
                    helper.setText(
                        R.id.tv_status, "已失效"
                    )
                    ivAuthIcon.setImageResource(R.mipmap.icon_auth_no)
                }
            }
        }
    }

    /**
     * This only stores the id, and rows reflect it the next time they are bound.
     */
    fun setLastAuthAccount(lastAuthAccount: String?) {
        this.mLastAccount = lastAuthAccount
    }
}
