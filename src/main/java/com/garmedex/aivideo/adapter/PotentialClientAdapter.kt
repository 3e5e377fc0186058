/*
 * Lists potential clients as avatar-and-name cards with a same-city marker, and highlights the one
 * selected fan. The selection state lives in the adapter. changeSelected records the new fans_id
 * and an offset counted from the end of the list, then refreshes the affected rows. convert
 * compares each row's fans_id with mSelectedFansId to choose selected or normal styling. Callers
 * must pass an offset that fits the current itemCount, because positions are worked out as
 * itemCount minus offset.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PotentialClientBean
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PotentialClientAdapter :
    BaseQuickAdapter<PotentialClientBean, BaseViewHolder>(R.layout.item_potential_client) {

    /**
     * 上一个被选中的用户
     */
    private var mPreSelectOffset = -1

    /**
     * 当前被选中的用户
     */
    var mSelectOffset = -1

    /**
     * 上一个被选中的用户
     */
    private var mPreSelectedFansId = ""

    /**
     * 当前被选中的用户
     */
    var mSelectedFansId = ""

    override fun convert(helper: BaseViewHolder, item: PotentialClientBean?) {
        item?.also {
            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            GlideUtils.loadHeadCircleImg(
                it.avatar,
                ivAvatar,
                object : RequestListener<Drawable> {
                    // Both callbacks return false, so Glide still hands the result or the error to
                    // the target itself. The callbacks only retint the ImageView's background,
                    // with one tint on failure and another on success.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ivAvatar?.run {
                            background?.setTint(Color.parseColor("#FFBECAE6"))
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ivAvatar?.run {
                            background?.setTint(Color.parseColor("#ffffffff"))
                        }
                        return false
                    }
                }, 34.getDp(), 34.getDp()
            )

            val tvName = helper.getView<TextView>(R.id.tv_name)
            tvName.text = it.nickname ?: ""

            // Only a value of exactly 1 counts as same city; null or any other number gives the
            // other visibility state.
            val isSameCity = it.is_same_city
            helper.setGone(
                R.id.iv_same_city,
                isSameCity != null && isSameCity == 1
            )

            val conContainer = helper.getView<ConstraintLayout>(R.id.con_container)
            // Both branches set the background and both text colours, so a recycled card never
            // keeps the previous row's highlight.
            if (it.fans_id == mSelectedFansId) {//被选中
                conContainer.setBackgroundResource(R.drawable.shape_3872ff_8dp)
                tvName.setTextColor(Color.parseColor("#FFFFFF"))
                helper.setTextColor(R.id.iv_same_city, Color.parseColor("#FFFFFF"))
            } else {
                conContainer.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
                tvName.setTextColor(Color.parseColor("#99FFFFFF"))
                helper.setTextColor(R.id.iv_same_city, Color.parseColor("#FF3872FF"))
            }
        }
    }


    fun changeSelected(fansId: String, offset: Int) {
        if (mSelectOffset == -1) {//第一次选择
            mSelectOffset = offset
            mSelectedFansId = fansId
            // Offsets count from the end of the list: with itemCount 10 and offset 3, the
            // refreshed position is 7.
            val selectedIndex = itemCount - offset
            notifyItemChanged(selectedIndex)
        } else {//不是第一次选择
            // Choosing the same offset again shifts the fields and refreshes only the old
            // position. That is the same row, so it redraws against the new fansId.
            if (mSelectOffset == offset) {

                mPreSelectOffset = mSelectOffset
                mSelectOffset = offset
                mPreSelectedFansId = mSelectedFansId
                mSelectedFansId = fansId
                val preSelectIndex = itemCount - mPreSelectOffset
                notifyItemChanged(preSelectIndex)

            } else {
                // For a different offset, both the previous row and the new row are refreshed, so
                // the old highlight clears and the new one appears.
                mPreSelectOffset = mSelectOffset
                mSelectOffset = offset
                mPreSelectedFansId = mSelectedFansId
                mSelectedFansId = fansId
                val selectedIndex = itemCount - mSelectOffset
                val preSelectIndex = itemCount - mPreSelectOffset
                notifyItemChanged(preSelectIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }
}
