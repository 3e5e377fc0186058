/*
 * Shows account authorization cards in two columns, each sized from the screen width. The card's
 * text, colours and re-authorize prompt come from openStatus. The adapter holds a single selected
 * position. selected toggles it and redraws only the old and new rows, and reset clears it. The
 * selection outline is drawn only on a card whose openStatus is 1.
 */
package com.garmedex.aivideo.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class NewPublishAuthAdapter : BaseQuickAdapter<AuthBean, BaseViewHolder>(R.layout.item_publish_auth_new) {
    /**
     * -1 means nothing is selected. Any other value is an adapter position.
     */
    private var mSelectedPosition = -1

    /**
     * Choosing the selected position again clears the selection. Otherwise the previous row is
     * redrawn and the new position is stored. The new row is redrawn only if it lies inside data,
     * though an out-of-range value is still stored.
     */
    fun selected(position: Int) {
        if (mSelectedPosition == position) {
            // 取消选中
            mSelectedPosition = -1
            notifyItemChanged(position)
        } else {
            // 清除之前的选中状态
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition)
            }
            mSelectedPosition = position
            // 更新当前选中状态
            if (position >= 0 && position < data.size) {
                notifyItemChanged(position)
            }
        }
    }

    fun getSelected(): Int {
        return mSelectedPosition
    }

    fun reset() {
        mSelectedPosition = -1
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AuthBean?) {
        if (item != null) {
            val layoutParams: ViewGroup.LayoutParams = helper.itemView.layoutParams
            // Two cards share the width left after 56 dp. The height keeps a 156:69 ratio.
            // Example: on a 1080 px screen at 3 px per dp, w = (1080 − 168) / 2 = 456 and h = 456
            // × 69 / 156 = 201 after integer division.
            val w = (ScreenInfo.WIDTH - 56.getDp()) / 2
            val h = w * 69 / 156
            layoutParams.width = w
            layoutParams.height = h
            val isAuth = item.openStatus
            helper.itemView.visibility = View.VISIBLE
            // A card with neither authorId nor openId is made invisible, not gone, so its grid
            // cell still takes space.
            if (item.authorId == null && item.openId == null) {
                helper.itemView.visibility = View.INVISIBLE
                return
            }

            val ivAuthAvatar = helper.getView<ImageView>(R.id.iv_auth_avatar)
            val ivAuthPlatformDouyin = helper.getView<ImageView>(R.id.iv_auth_platform_douyin)
            val ivAuthPlatformKuaishou = helper.getView<ImageView>(R.id.iv_auth_platform_kuaishou)


            // When isDyApp is true, a fixed avatar image is shown and the name is replaced below.
            // Otherwise the avatar is loaded from item.avatar.
            if (item.isDyApp == true) {
                ivAuthAvatar.setImageResource(R.mipmap.douyin_new)
                ivAuthPlatformDouyin.visibility = View.GONE
                ivAuthPlatformKuaishou.visibility = View.GONE

            } else {
                GlideUtils.loadAuthHeader(ivAuthAvatar, item.avatar)
            }

            val tvAuthName = helper.getView<TextView>(R.id.tv_auth_name)
            tvAuthName.text = item.nickname

            if (item.isDyApp == true) {
                tvAuthName.text = "抖音"
            }

            // "1"为抖音，其余为快手
            if ("1" == item.origin) {
                ivAuthPlatformDouyin.visibility = View.VISIBLE
                ivAuthPlatformKuaishou.visibility = View.GONE
            } else {
                ivAuthPlatformKuaishou.visibility = View.VISIBLE
                ivAuthPlatformDouyin.visibility = View.GONE
            }

            // Selection alone is not enough for the highlight. A selected card that is not
            // authorized (openStatus other than 1) keeps the plain background and hides the tick.
            if ((helper.absoluteAdapterPosition == mSelectedPosition) && (isAuth != null) && (isAuth == 1)) {
                helper.itemView.setBackgroundResource(R.drawable.shape_3267ff_18_stoke)
                helper.setVisible(R.id.iv_selected, true)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_343248_18)
                helper.setVisible(R.id.iv_selected, false)
            }

            val tvStatus = helper.getView<TextView>(R.id.tv_auth_state)
            // Only openStatus 1 gets the green text colour. Null and every other value get red.
            if ((isAuth == null) || (isAuth != 1)) {
                tvStatus.setTextColor(Color.parseColor("#EB2626"))
            } else {
                tvStatus.setTextColor(Color.parseColor("#6DD400"))
            }

            val tvToAuth = helper.getView<TextView>(R.id.tv_to_auth)
            val viewNoAuth = helper.getView<View>(R.id.viewNoAuth)

            // These views are reset on every bind because holders are reused. Otherwise a recycled
            // card could keep another card's prompt.
            tvAuthName.visibility = View.VISIBLE
            tvToAuth.visibility = View.GONE
            viewNoAuth.visibility = View.GONE

            // openStatus 0 shows "未授权" and 1 shows "已授权". 4 shows "审核中" and keeps the name
            // visible. Null or any other value shows "已失效". Both 0 and the fallback case hide the
            // name and show the re-authorize views.
            if ((isAuth == null) || (isAuth != 0)) {
                if ((isAuth == null) || (isAuth != 1)) {
                    if ((isAuth == null) || (isAuth != 4)) {
                        tvStatus.text = "已失效"
                        tvAuthName.visibility = View.INVISIBLE
                        tvToAuth.visibility = View.VISIBLE
                        viewNoAuth.visibility = View.VISIBLE
                    } else {
                        tvStatus.text = "审核中"
                    }
                } else {
                    tvStatus.text = "已授权"
                }
            } else {
                tvStatus.text = "未授权"

                tvAuthName.visibility = View.INVISIBLE
                tvToAuth.visibility = View.VISIBLE
                viewNoAuth.visibility = View.VISIBLE
            }
        }
    }
}
