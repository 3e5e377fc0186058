/*
 * Fills each item_plan_list row from a PlanDetailItemBean: the description with newlines removed,
 * the plan name, a state tag shown only when isJson is true, and the cover image with rounded
 * corners and a placeholder.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CommonAdapter
import com.garmedex.aivideo.adapter.ViewHolder
import com.garmedex.aivideo.bean.rebuild.PlanDetailItemBean
import com.galrarel.meishe.GlideUtils

class PlanListAdapter(activity: Activity, list: ArrayList<PlanDetailItemBean>) : CommonAdapter<PlanDetailItemBean>(activity, list, R.layout.item_plan_list)  {
    override fun convert(holder: ViewHolder?, bean: PlanDetailItemBean?) {
        // A null bean gives empty texts and a hidden tag, while holder must be non-null.
        val des = bean?.introduction ?: ""
        holder!!.setText(
            R.id.tv_des, des.replace("\n", "")
        )
            .setText(R.id.name, bean?.planName ?: "")
        val ivPicture = holder.getView(R.id.iv_picture) as ImageView
        val showTag = bean?.isJson ?: false
        holder.setVisible(R.id.tv_state, showTag)
        GlideUtils.loadImageAllRound(bean?.cover, ivPicture, 16, 0, 0, R.mipmap.placeholder_cover_16v9)
    }

}
