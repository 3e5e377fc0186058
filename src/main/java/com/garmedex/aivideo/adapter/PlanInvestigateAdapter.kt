/*
 * Shows question options in two columns as square cards. The width is worked out once from the
 * screen width, when the adapter is created. Each card is labelled by a letter chosen from its
 * adapter position, and its colours follow the question's isChecked flag.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.QuestionBean
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class PlanInvestigateAdapter(layoutResId: Int,
                             data: MutableList<QuestionBean>) : BaseQuickAdapter<QuestionBean, BaseViewHolder>(layoutResId, data) {

    //每项宽度
    private val viewWidth: Int
    private val viewHeight: Int
    /**
     * Holds 19 labels, A to S, indexed by adapter position. The list must therefore hold at most
     * 19 questions.
     */
    private val order: ArrayList<String> = arrayListOf("A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S")

    init {
        val screenWidth = UiUtils.getScreenWidth()

        //padding的左右边距：40dp ，每项之间的间距：30dp
        viewWidth = (screenWidth - 40.getDp() * 2 - 30.getDp()) / 2

        // Equal height and width keep every card square.
        viewHeight = viewWidth
    }

    override fun convert(helper: BaseViewHolder, item: QuestionBean?) {
        item?.let {
            val layoutParams = helper.itemView.layoutParams
            layoutParams.width = viewWidth
            layoutParams.height = viewHeight

            val tvTitle=  helper.getView<TextView>(R.id.tvTitle)
            val ivPic=  helper.getView<ImageView>(R.id.ivChecked)
            // The label comes from the holder's position, not from the question. So after the list
            // changes, a card shows the right letter only once it is rebound.
            helper.setText(R.id.tvTitle, order[helper.adapterPosition])
            helper.setText(R.id.tvDes, it.content)
            val tvDes =  helper.getView<TextView>(R.id.tvDes)

            val chooseTag=  helper.getView<View>(R.id.choose_tag)
            val rootView=  helper.getView<View>(R.id.cl_root)

            // Checked cards switch all four views to the "on" drawables and white text. Unchecked
            // cards use the plain drawables and a translucent white.
            if (it.isChecked) {
                chooseTag.setBackgroundResource(R.drawable.shape_plan_investigate1_on)
                rootView.setBackgroundResource(R.drawable.shape_plan_investigate_item_bg_on)
                ivPic.setImageResource(R.mipmap.plan_choice)
                tvDes.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                chooseTag.setBackgroundResource(R.drawable.shape_plan_investigate1)
                rootView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                ivPic.setImageResource(R.mipmap.plan_choice_no)
                tvDes.setTextColor(Color.parseColor("#66FFFFFF"))
            }
        }
    }
}
