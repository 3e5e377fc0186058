/*
 * Feeds a StaggeredGridLayoutManager list of CollegeMultiBean items, where each item's type picks
 * a layout and holder in onCreateViewHolder and the holder's bindData fills it. Full binds go
 * through bindData, while the "my_plan" and "authList" payloads refresh only part of a plan or
 * recommend row. setNewData swaps the whole list; updateList keeps the list when its size is
 * unchanged and rebinds only the rows that isItemDiff reports as changed. Glide loads in recommend
 * and experience holders are cleared when their views are recycled.
 */
package com.garmedex.aivideo.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.holder.CollegeBannerHolder
import com.garmedex.aivideo.adapter.holder.CollegeExperienceHolder
import com.garmedex.aivideo.adapter.holder.CollegeMyPlanHolder
import com.garmedex.aivideo.adapter.holder.CollegePlanRecommendHolder
import com.garmedex.aivideo.adapter.holder.CollegeTitleHolder
import com.garmedex.aivideo.adapter.holder.DiagnosisItemHolder
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.CollegePageRouteBean
import com.garmedex.aivideo.bean.PlanRecommendBean
import com.garmedex.aivideo.bean.SelfStudyBean
import com.garmedex.base.rv.BaseViewHolder
import com.bumptech.glide.Glide

class CollegeHostAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and both bind methods; setNewData and
     * updateList change it in place and send the matching notify calls.
     */
    var dataList: MutableList<CollegeMultiBean> = mutableListOf()


    /**
     * Types 0, 1, 2, 4 and 5 return their own holder straight from the when and are stretched
     * across every column. Type 3 and any unknown type drop through to the CollegeExperienceHolder
     * at the end and keep a single column, so in a two-column grid two experience items sit side
     * by side.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view =
            when (viewType) {
                // banner
                0 -> {
                    val bannerView = layoutInflater.inflate(R.layout.item_college_banner, parent, false)
                    // Inflating with the parent and attachToRoot false gives params made by the
                    // RecyclerView's layout manager, so this cast holds only while the list uses
                    // StaggeredGridLayoutManager.
                    val layoutParams = bannerView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    bannerView.layoutParams = layoutParams
                    return CollegeBannerHolder(bannerView)
                }
                // my plan
                1 -> {
                    val myPlanView = layoutInflater.inflate(R.layout.item_college_plan, parent, false)
                    val layoutParams = myPlanView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    myPlanView.layoutParams = layoutParams
                    return CollegeMyPlanHolder(myPlanView)
                }
                // plan recommend
                2 -> {
                    val planRecommendView =
                        layoutInflater.inflate(R.layout.item_college_plan_recommend, parent, false)
                    val layoutParams = planRecommendView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    planRecommendView.layoutParams = layoutParams
                    return CollegePlanRecommendHolder(planRecommendView)
                }
                // title
                4 -> {
                    val titleView = layoutInflater.inflate(R.layout.item_college_title, parent, false)
                    val layoutParams = titleView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    titleView.layoutParams = layoutParams
                    return CollegeTitleHolder(titleView)
                }
                // experience
                3 -> {
                    layoutInflater.inflate(R.layout.item_college_experience, parent, false)
                }
                // diagnosis
                5 -> {
                    val bannerView = layoutInflater.inflate(R.layout.item_diagnosis_layout, parent, false)
                    val layoutParams = bannerView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    bannerView.layoutParams = layoutParams
                    return DiagnosisItemHolder(bannerView)
                }
                else -> {
                    layoutInflater.inflate(R.layout.item_college_experience, parent, false)
                }
            }

        return CollegeExperienceHolder(view)

    }

    /**
     * Full bind: the holder reads the bean at this position through its own bindData.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemData = dataList[position]
        holder.bindData(itemData)
    }

    /**
     * Cancels pending Glide loads and releases their images, so a reused holder does not show or
     * receive a picture meant for an earlier row.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CollegePlanRecommendHolder) {
            Glide.with(holder.ivRecommendFirst.context).clear(holder.ivRecommendFirst)
            Glide.with(holder.ivRecommendSecond.context).clear(holder.ivRecommendSecond)
            Glide.with(holder.ivRecommendThird.context).clear(holder.ivRecommendThird)
        }
        if (holder is CollegeExperienceHolder) {
            Glide.with(holder.ivCover.context).clear(holder.ivCover)
        }
    }

    /**
     * Only the first payload is read, and it must be a String or the cast fails. Payloads other
     * than the two known strings, or a holder of another kind, leave the row untouched.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as String
            if ("my_plan" == payload) {
                val item = getItem(position)
                if (holder is CollegeMyPlanHolder) {
                    var selfStudyBean = item.data as SelfStudyBean
                    holder.updatePlan(selfStudyBean)
                }
            } else if ("authList" == payload) {
                val item = getItem(position)
                if (holder is CollegePlanRecommendHolder) {
                    var bean = item.data as PlanRecommendBean
                    holder.updateAuth()
                }
            }
        } else {
            // With no payloads the base class runs the two-argument onBindViewHolder, which does a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.size
    }

    /**
     * Replaces everything and redraws every row, so no per-item change animations run.
     */
    fun setNewData(items: List<CollegeMultiBean>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The item's type becomes the view type for onCreateViewHolder; a null result maps to 0, the
     * full-span banner.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position]?.type ?: 0
    }

    fun getItem(position: Int): CollegeMultiBean {
        return dataList[position]
    }

    /**
     * A change in length triggers a full reset; otherwise rows are compared one by one at the same
     * index.
     */
    fun updateList(newData: List<CollegeMultiBean>) {
        if (newData.size != dataList.size) {
            setNewData(newData)
        } else {
            for (position in 0 until newData.size) {
                val newItem = newData[position]
                val oldItem = dataList[position]
                val isItemDiff = isItemDiff(newItem, oldItem)

                // isItemDiff returns false when the covers differ, a plan list is null or empty, or
                // the plan lists differ in length.
                // Only then is the item replaced and rebound.
                if (isItemDiff.not()) {
                    // notifyItemChanged without a payload leads to a full bind through bindData.
                    // Rows that are not replaced keep the old object, so the other fields of their
                    // new item are not stored.
                    dataList[position] = newItem
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Returns true when the row can stay as it is and false when it must be replaced. Only types 2
     * and 3 are compared. Any other type, or a null old item, leaves the result true, so banner,
     * my plan, title and diagnosis rows are never refreshed by updateList.
     */
    private fun isItemDiff(newItem: CollegeMultiBean?, oldItem: CollegeMultiBean?): Boolean {

        var isItemDiff = true
        // The old item's type picks the comparison, and the new item's data is cast to the same
        // class.
        val type = oldItem?.type
        when (type) {
            // plan recommend
            2 -> {
                val oldItemData = oldItem.data as PlanRecommendBean
                val newItemData = newItem?.data as PlanRecommendBean
                val oldData = oldItemData.studyPlan
                val newData = newItemData.studyPlan
                // A null or empty plan list on either side counts as changed.
                if (oldData.isNullOrEmpty()) return false
                if (newData.isNullOrEmpty()) return false
                isItemDiff = true
                val size = oldData.size
                // Plan lists of different length count as changed, so newData holds as many plans.
                if (newData.size != size) return false
                // Compares covers index by index. For example, old covers [a, b] and new covers
                // [a, c] differ at index 1, so false is returned and the row is rebound.
                for (position in 0..size - 1) {
                    val oldPlanModel = oldData[position]
                    val newPlanModel = newData[position]
                    if (oldPlanModel.cover != newPlanModel.cover) {
                        isItemDiff = false
                    }
                }

            }

            // experience
            3 -> {
                val oldItemData = oldItem.data as CollegePageRouteBean.RouteBean
                val newItemData = newItem?.data as CollegePageRouteBean.RouteBean

                // Only the cover decides, so a route with the same cover but other changed fields
                // is reported as unchanged.
                if (oldItemData.cover == newItemData.cover) {
                    isItemDiff = true
                } else {
                    isItemDiff = false
                }
            }
        }

        return isItemDiff
    }

}
