/*
 * Binds TemplateBean items into cards showing name, size|duration, a cover, a cloud marker and a
 * selection check. TYPE_JIAN_JI items also get an upload progress ring or a resume label.
 * checkMode switches a multi-select mode. Toggling a selection, changing the mode and updating
 * progress each change the backing data and then notify with the payload "part" or "progress". The
 * payload-aware onBindViewHolder then rebinds only the check views or only the progress views
 * instead of running convert again.
 */
package com.garmedex.aivideo.make_template

import android.view.View
import android.widget.ImageView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.create.could.CouldBackUpHelper
import com.garmedex.common.widget.RingProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class ChooseAdapter(lists: MutableList<TemplateBean>?) :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.item_make_fragment_one, lists) {
    init {
       // Taps on these two views are reported as child clicks, apart from taps on the whole item.
       addChildClickViewIds(R.id.view_operation,R.id.tv_go_on)
    }
    protected override fun convert(holder: BaseViewHolder, item: TemplateBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_des, "${item.size}|${item.duraion}")
            .setVisible(R.id.iv_cloud, item.isShowCouldIcon)
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        if (item.type == TemplateBean.TYPE_JIAN_JI) {
            GlideUtils.loadMediaCoverWithoutCache(
                ivCover, item.cover, R.mipmap.placeholder_cover_1v1
            )
        } else {
            GlideUtils.loadSimple(ivCover,item.cover,R.mipmap.placeholder_cover_1v1)

        }
        val ivCheck = holder.getView<ImageView>(R.id.iv_is_check)
        val viewCheck = holder.getView<View>(R.id.view_is_check)
        // The overlay is reset to GONE first because holders are recycled, so a row bound earlier
        // as checked would otherwise keep it visible.
        viewCheck.visibility = View.GONE
        if (checkMode) {
            ivCheck.visibility = View.VISIBLE
            ivCheck.setImageResource(R.mipmap.make_check_def)
            if (item.isChecked) {
                ivCheck.setImageResource(R.mipmap.make_check_on)
                viewCheck.visibility = View.VISIBLE

            }

        } else {
            ivCheck.visibility = View.GONE
        }
        // Both views start hidden, and only a TYPE_JIAN_JI item with progress 1–99, or an
        // interrupted one, shows one again; progress 0 or 100 shows neither.
        holder.setVisible(R.id.fl_progress, false).setVisible(R.id.tv_go_on, false)
        if (item.type == TemplateBean.TYPE_JIAN_JI) {
            //进度逻辑
            if (item.progress in 1..99) {
                //上传中
                holder.setVisible(R.id.fl_progress, true)
                    .setText(R.id.tv_process, item.progress.toString() + "%")
                val progress = holder.getView<RingProgressView>(R.id.progress_bar)
                progress.setProgress(item.progress)

            } else if (item.isInterrupt) {
                holder.setVisible(R.id.tv_go_on, true)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, handed to the base overload that ends in
        // convert.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder,position)
        } else {
            //payload部分刷新
            if (payloads[0].toString() == "part") {
                val bean = getItem(position)
                val ivCheck = holder.getView<ImageView>(R.id.iv_is_check)
                val viewCheck = holder.getView<View>(R.id.view_is_check)
                viewCheck.visibility = View.GONE
                if (checkMode) {
                    ivCheck.visibility = View.VISIBLE
                    ivCheck.setImageResource(R.mipmap.make_check_def)
                    if (bean.isChecked) {
                        ivCheck.setImageResource(R.mipmap.make_check_on)
                        viewCheck.visibility = View.VISIBLE
                    }

                } else {
                    ivCheck.visibility = View.GONE
                }
            } else if (payloads[0].toString() == "progress") {
                //是进度部分刷新
                val bean = getItem(position)
                if (bean.type == TemplateBean.TYPE_JIAN_JI) {
                    //进度逻辑
                    if (bean.progress in 1..99) {
                        //上传中
                        holder.setVisible(R.id.fl_progress, true)
                            .setVisible(R.id.tv_go_on, false)
                            .setText(R.id.tv_process, bean.progress.toString() + "%")
                        val progress = holder.getView<RingProgressView>(R.id.progress_bar)
                        progress.setProgress(bean.progress)

                    } else if (bean.progress == 100) {
                        //成功了
                        holder.setVisible(R.id.tv_go_on, false)
                            .setVisible(R.id.fl_progress, false)
                    }
                }

            }
        }
    }

    var checkMode: Boolean = false
        set(value) {
            field = value
            // With no items there is nothing to clear or redraw, though the new mode is already
            // stored.
            if (data.size == 0)
                return
            // Leaving check mode clears every selection, so entering it again starts with nothing
            // checked.
            if (!value) {
                data.forEach {
                    it.isChecked = false
                }
            }
            // The "part" payload rebinds only the check views of every row.
            notifyItemRangeChanged(0, itemCount, "part")
        }

    fun setItemIsChecked(position: Int) {
        // position must be a valid index into data, or the lookup throws.
        val isChecked = data[position].isChecked
        data[position].isChecked = !isChecked
        notifyItemChanged(position, "part")
    }


    //多选删除
    fun deleteMultiple() {
        var isDelete = false
        // Removal goes through the iterator so the list can shrink while it is walked. A full
        // refresh follows because the removed rows may be scattered.
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isChecked) {
                iterator.remove()
                isDelete = true
            }
        }
        if (isDelete) {
            notifyDataSetChanged()
        }
    }


    fun deleteOne(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    //更新正在上传的item的进度
    fun updateProgress(progress: Int) {
        // Only the first item whose id equals CouldBackUpHelper.uploadingId is updated, and the
        // return ends the whole method. With no match, nothing is notified.
        data.forEachIndexed { index, templateBean ->
            if (templateBean.id == CouldBackUpHelper.uploadingId) {
                //找到了上传中的item
                templateBean.progress = progress
                notifyItemChanged(index, "progress")
                return
            }
        }
    }
}
