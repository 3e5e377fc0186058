/*
 * Binds a multi-type list of medal certification tasks. Each item's type picks one of the layouts
 * registered in init, and convert fills that layout's views from the item bean through a when on
 * the type. Types 0 to 6 are task rows, while 7 to 9 are section titles that share one layout and
 * differ only in their label. Entry buttons forward taps to onclickCallback and then stay disabled
 * for one second. A DiffUtil callback decides which rows rebind, and a partial bind keyed on the
 * "score" payload refreshes only the progress label.
 */
package com.garmedex.aivideo.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalCertificationProcessItemBean
import com.garmedex.aivideo.bean.PracticeEvaluationBean
import com.garmedex.common.utils.dp
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

/**
 * Starts with an empty mutable list and mixes in LoadMoreModule. Which layout a row inflates
 * depends only on its item type, as registered in init.
 */
class MedalCertificationProcessAdapter: BaseMultiItemQuickAdapter<MedalCertificationProcessItemBean, BaseViewHolder>(
    mutableListOf()), LoadMoreModule {

    /**
     * Receives the holder's item view type, the tapped bean and an extra text. The extra text is
     * null for most rows. For type 4 it is the duration text, or null when a time is missing, and
     * for type 5 it is the getNumText summary.
     */
    var onclickCallback: ((
        adapterType: Int,
        bean: MedalCertificationProcessItemBean,
        shortVideoNum: String?
    ) -> Unit)? = null

    /**
     * Partial rebind that touches only the progress label, and only when the payload list contains
     * "score". Any other payload falls through without changing the row.
     */
    override fun convert(holder: BaseViewHolder, item: MedalCertificationProcessItemBean, payloads: List<Any>) {
        if (payloads.contains("score")){
            Log.e("xx","设置的分数==${item.task_progress}")
            try {
                // The label is shown only after participation and with a progress that parses to a
                // non-zero number, so "35" shows "(35%)". A parse failure is swallowed by the
                // catch.
                if (item.is_take_part_test == true && item.task_progress?.toDouble() != 0.0){
                    holder.getView<TextView>(R.id.progress).apply {
                        text = "(${item.task_progress}%)"
                        visibility = View.VISIBLE
                    }
                }
            }catch (e:Exception){
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: MedalCertificationProcessItemBean) {

        // Turns the holder's absolute position into an index into the data list by removing the
        // header rows. getDefItemViewType then looks up the item type at that index.
        val position = holder.absoluteAdapterPosition-headerLayoutCount

        try {
            // The default entry listener passes null as the extra text. Types 4 and 5 install
            // their own listener further down, and it replaces this one.
            holder.getView<View>(R.id.in_btn).apply {
                setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Disables the button before invoking the callback and re-enables it 1000
                        // ms later, so repeated taps within that second are ignored.
                        isClickable = false
                        onclickCallback?.invoke(holder.itemViewType,item,null)
                        postDelayed(object : Runnable{
                            override fun run() {
                                isClickable = true
                            }
                        },1000)
                    }
                })
            }
        }catch (e:Exception){

        }


        try {
            // Shows the source-medal tip only for items flagged is_score. In every other case the
            // tip is hidden, so a recycled view never keeps an old tip.
            if (item.is_score == true){
                holder.getView<TextView>(R.id.tips).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tips).text = "来自「${item.medal_name}」勋章任务"
            }else{
                holder.getView<TextView>(R.id.tips).visibility = View.GONE
            }

        }catch (e:Exception){
        }



        try {
            //判断是否显示开启时间
            if (!item.task_begin_time.isNullOrBlank()){
                holder.getView<TextView>(R.id.open_time).visibility = View.VISIBLE
                // The begin time is parsed to millis and then reformatted. The month has no
                // leading zero and the day has two digits, so March 5 at 09:30 becomes "3月05日
                // 09:30".
                val showTime = TimeUtils.millis2String(TimeUtils.string2Millis(item.task_begin_time),
                    SimpleDateFormat("M月dd日 HH:mm"))
                holder.getView<TextView>(R.id.open_time).text = "开启时间:$showTime"
            }else{
                holder.getView<TextView>(R.id.open_time).visibility = View.GONE
            }

        }catch (e:Exception){
        }




       // Each branch writes only the views of its own layout. The three catch-wrapped steps above
       // run first, for every type.
       when(getDefItemViewType(position)){
           //技能测试列表项
           0->{
               holder.getView<TextView>(R.id.knowledge_name).text = item!!.exam_name
               // The skill_info text is built from user_score.
               holder.getView<TextView>(R.id.skill_info).text = "已有${item!!.user_score}人完成测试"


               //完成进度百分比
               //当前任务的进度(is_take_part_test: 参与标记(true=用户参与过该任务,false=用户未参与过该任务))
               if (item!!.is_take_part_test==true && item!!.task_progress?.toDouble() != 0.0){
                   holder.getView<TextView>(R.id.progress).apply {
                       visibility = View.VISIBLE
                       text = "(${item!!.task_progress}%)"
                   }
               }else{
                   holder.getView<TextView>(R.id.progress).visibility = View.GONE
               }


              // A passed item gets the "进入" button text and the success badge. Otherwise the
              // button reads "去测试" and the badge is hidden.
              if (item!!.is_pass == true){
                  holder.getView<TextView>(R.id.in_btn).text = "进入"
                  holder.getView<ImageView>(R.id.mission_success).visibility = View.VISIBLE
              }else{
                  holder.getView<TextView>(R.id.in_btn).text = "去测试"
                  holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
              }
           }
           //线上培训列表项
           1->{
               // Loads the cover into the img view at a fixed 128dp by 72dp.
               GlideUtils.loadImageAllRound(item!!.cover, holder.getView(R.id.img), 8, 128.dp,72.dp)

               holder.getView<TextView>(R.id.knowledge_name).text = item!!.train_name

               holder.getView<TextView>(R.id.time).text = "${item!!.train_count}个环节"

               //如果有分数则不显示勋章动图
               if (item!!.is_score == true){
                   holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
               }else{
                   if (item!!.is_pass == true){
                       holder.getView<ImageView>(R.id.mission_success).visibility = View.VISIBLE
                   }else{
                       holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
                   }
               }

           }
           //课程学习列表项
           2->{
               holder.getView<TextView>(R.id.knowledge_name).text = item!!.plan_name

               // The two labels sit side by side, so 3 done out of 8 reads "3" followed by " / 8".
               holder.getView<TextView>(R.id.finish_count).text = "${item!!.study_plan_complete_count}"
               holder.getView<TextView>(R.id.total_count).text = " / ${item!!.study_plan_task_count}"

               GlideUtils.loadImageAllRound(item!!.cover, holder.getView(R.id.img), 8, 128.dp,72.dp)



                   //如果有分数则不显示勋章动图
                   if (item!!.is_score == true){
                       holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
                   }else{
                       if (item!!.is_pass == true){
                           holder.getView<ImageView>(R.id.mission_success).visibility = View.VISIBLE
                       }else{
                           holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
                       }
                   }

           }
           //知识点考核列表项
           3->{
               holder.getView<TextView>(R.id.knowledge_name).text = item!!.exam_name

               holder.getView<TextView>(R.id.skill_info).text = "${item!!.exam_count}题"



               // The button counts as joined when user_score is non-blank, and setBtnStyle then
               // shows the score instead of the entry text.
               holder.getView<TextView>(R.id.in_btn).apply {
                   setBtnStyle(this,
                       !item.user_score.isNullOrBlank(),
                       item.user_score,
                       item.pass_score)
               }



               //如果有分数则不显示勋章动图
               if (item!!.is_score == true){
                   holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
               }else{
                   if (item!!.is_pass == true){
                       holder.getView<ImageView>(R.id.mission_success).visibility = View.VISIBLE
                   }else{
                       holder.getView<ImageView>(R.id.mission_success).visibility = View.GONE
                   }
               }

           }
           //直播考核列表项
           4->{
               // Stays null when either time is missing, and in that case the time label is
               // cleared.
               var diffTimeHour:Long? = null
               // With either time missing, the duration label is set to empty text and
               // diffTimeHour stays null.
               if (item!!.begin_time==null || item!!.end_time==null){
                   holder.getView<TextView>(R.id.time).text = ""
               }else{
                   val startTime = TimeUtils.string2Millis(item!!.begin_time)
                   val endTime = TimeUtils.string2Millis(item!!.end_time)
                   // Integer division truncates to whole hours: a span from 10:00 to 13:30 is
                   // 12,600,000 ms, which gives 3 and the label "3个小时".
                   diffTimeHour = try {
                       (endTime-startTime)/1000/60/60
                   }catch (e:Exception){
                       0
                   }
                   holder.getView<TextView>(R.id.time).text = "${diffTimeHour}个小时"
               }


               holder.getView<TextView>(R.id.knowledge_name).text = item!!.exam_name

               holder.getView<TextView>(R.id.in_btn).apply {
                   setBtnStyle(this,
                       !item.user_score.isNullOrBlank(),
                       item.user_score,
                       item.pass_score)
               }


               // This listener replaces the default one set at the top of convert, so the callback
               // receives the duration text.
               holder.getView<View>(R.id.in_btn).apply {
                   setOnClickListener(object : View.OnClickListener{
                       override fun onClick(v: View?) {
                           isClickable = false
                           // Passes the same hour text as the label, or null when diffTimeHour was
                           // never computed.
                           onclickCallback?.invoke(holder.itemViewType,item,diffTimeHour?.let { "${it}个小时" })
                           postDelayed(object : Runnable{
                               override fun run() {
                                   isClickable = true
                               }
                           },1000)
                       }
                   })
               }



           }
           //视频考核列表项
           5->{

               // The summary is computed once per bind. It feeds both the skill_info label and the
               // click callback, so the two always match.
               val shortVideoNum:String = getNumText(item!!.resource_json)

               holder.getView<TextView>(R.id.knowledge_name).text = item!!.exam_name

               holder.getView<TextView>(R.id.skill_info).text = shortVideoNum


               //按钮样式

               holder.getView<TextView>(R.id.in_btn).apply {
                   setBtnStyle(this,
                       !item.user_score.isNullOrBlank(),
                       item.user_score,
                       item.pass_score)
               }


               // Replaces the default listener so the callback receives the summary text instead
               // of null.
               holder.getView<View>(R.id.in_btn).apply {
                   setOnClickListener(object : View.OnClickListener{
                       override fun onClick(v: View?) {
                           isClickable = false
                           onclickCallback?.invoke(holder.itemViewType,item,shortVideoNum)
                           postDelayed(object : Runnable{
                               override fun run() {
                                   isClickable = true
                               }
                           },1000)
                       }
                   })
               }

           }
           //试题练习数据项
           6->{
               holder.getView<TextView>(R.id.title).text = item!!.exam_name

               // course_time is shown as a number of seconds, with no conversion.
               holder.getView<TextView>(R.id.time).text = "时长：${item!!.course_time}秒"

               // The progress and total labels combine to read like "2/ 5".
               holder.getView<TextView>(R.id.learn_curse_num).text = "${item!!.course_progress}"
               holder.getView<TextView>(R.id.total_curse_num).text = "/ ${item!!.course_count}"

               GlideUtils.loadImageAllRound(item!!.cover, holder.getView(R.id.curse_cover), 8, 128.dp,72.dp)
           }
           // Types 7 to 9 are section titles. They share one layout, so only this label tells them
           // apart.
           7->{
               holder.getView<TextView>(R.id.name).text = "知识点考核"
           }
           8->{
               holder.getView<TextView>(R.id.name).text = "直播考核"
           }
           9->{
               holder.getView<TextView>(R.id.name).text = "视频考核"
           }
           else->{
           }
       }

    }

    /**
     * Styles a score button. When joined, it shows the score, a trailing arrow drawable and a
     * background picked against the pass mark. When not joined, it resets the text, the drawable,
     * the background and the right padding, so a recycled view keeps nothing from a previous row.
     */
    private fun setBtnStyle(btn: TextView, join: Boolean, userScore: String?, passScore: Int?) {
        if (join){
            btn.text = "${userScore}分"
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(btn.context, R.mipmap.medal_score_next), null)
            btn.compoundDrawablePadding = 6.dp
            btn.setPadding(0,6.dp,9.dp,6.dp)

            //如果达到及格分数则绿
            if (userScore?.toFloat()!! >= (passScore?:60)){
                // passScore defaults to 60 when null. A score of "58.5" is below 60 and gets the
                // second background, while "72" with a pass mark of 70 gets the first.
                btn.background = ContextCompat.getDrawable(btn.context,R.drawable.shape_45b36b_9dp)
            }else{
                btn.background = ContextCompat.getDrawable(btn.context,R.drawable.shape_ff872a_9dp)
            }
        }else{
            // The right padding goes back to 0 here because the joined style set 9dp to leave room
            // for the arrow.
            btn.text = "进入"
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            btn.background =
                ContextCompat.getDrawable(btn.context, R.drawable.shape_3872ff_8dp)
            btn.setPadding(0,6.dp,0,6.dp)
        }
    }

    /**
     * Counts resources by their type code and joins the non-zero counts into one comma-separated
     * summary. The order is always draws, then images, then videos. A null or empty list gives an
     * empty string.
     */
    private fun getNumText(resourceJson: List<PracticeEvaluationBean>?): String {
        var imgNum:Int = 0
        var videoNum:Int = 0
        var shareNum:Int = 0
        var drawNum:Int = 0

        resourceJson?.forEach {
            // Type "1" counts as an image, "2" and "3" both count as video, and "4" counts as a
            // draw. Any other code is ignored.
            when(it.type){
                "1"->{
                    imgNum++
                }
                "2","3"->{
                    videoNum++
                }
                //抽签
                "4"->{
                    drawNum++
                }
                else->{
                }
            }
        }

        // The separator is added only when text already exists, so there is never a leading comma.
        var shortVideoNum:String = ""

        //抽签
        if (drawNum!=0){
            shortVideoNum+="${drawNum}个抽签"
        }
        //教拍数量
        if (imgNum!=0){
            if (shortVideoNum.isNotBlank()){
                shortVideoNum+="，"
            }
            shortVideoNum+="${imgNum}个教拍"
        }

        //模板数量
        if (videoNum!=0){
            if (shortVideoNum.isNotBlank()){
                shortVideoNum+="，"
            }
            shortVideoNum+="${videoNum+shareNum}个导拍模板"
        }
        // For types ["4","1","1","2","3"] the result is "1个抽签，2个教拍，2个导拍模板".
        return shortVideoNum
    }


    init {
        // The diff callback decides which rows keep their identity and which rebind when a new
        // list is submitted through the base adapter's diff support.
        setDiffCallback(object : DiffUtil.ItemCallback<MedalCertificationProcessItemBean>(){
            override fun areItemsTheSame(
                oldItem: MedalCertificationProcessItemBean,
                newItem: MedalCertificationProcessItemBean
            ): Boolean {
                // Identity rests only on business_type. Two items with equal business_type count
                // as the same row, so only their contents are compared next.
                return oldItem.business_type== newItem.business_type
            }

            override fun areContentsTheSame(
                oldItem: MedalCertificationProcessItemBean,
                newItem: MedalCertificationProcessItemBean
            ): Boolean {
                // Compares every listed field. A single difference makes the row rebind, while a
                // field left off this list can change without causing one.
                val isSame = (
                        oldItem.exam_id == newItem.exam_id &&
                        oldItem.exam_name == newItem.exam_name &&
                        oldItem.examination_id == newItem.examination_id &&
                        oldItem.is_pass == newItem.is_pass &&
                        oldItem.is_take_part_test == newItem.is_take_part_test &&
                        oldItem.medal_examination_id == newItem.medal_examination_id &&
                        oldItem.task_progress == newItem.task_progress &&
                        oldItem.user_score == newItem.user_score &&
                        oldItem.cover == newItem.cover &&
                        oldItem.train_name == newItem.train_name &&
                        oldItem.train_count == newItem.train_count &&
                        oldItem.plan_id == newItem.plan_id &&
                        oldItem.plan_name == newItem.plan_name &&
                        oldItem.description == newItem.description &&
                        oldItem.study_plan_complete_count == newItem.study_plan_complete_count &&
                        oldItem.study_plan_count == newItem.study_plan_count &&
                        oldItem.study_plan_task_count == newItem.study_plan_task_count &&
                        oldItem.study_plan_user_task_info == newItem.study_plan_user_task_info &&
                        oldItem.exam_count == newItem.exam_count &&
                        oldItem.train_id == newItem.train_id &&
                        oldItem.pass_score == newItem.pass_score &&
                        oldItem.is_score == newItem.is_score &&
                        oldItem.begin_time == newItem.begin_time &&
                        oldItem.end_time == newItem.end_time &&
                        oldItem.task_begin_time == newItem.task_begin_time &&
                        oldItem.resource_json == newItem.resource_json &&
                        oldItem.cycle_id == newItem.cycle_id
                        )
                Log.e("xx","isSame==${isSame}")
                return isSame
            }
        })




        // Registers layouts by item type. Type -1 uses the unknown-item layout, and types 7, 8 and
        // 9 all reuse the title layout.
        addItemType(-1,R.layout.medal_unknown_list_item_layout)


        //技能测试列表项
        addItemType(0,R.layout.medal_skill_evalution_list_item_layout)

        //课程学习列表项
        addItemType(2,R.layout.medal_curse_learn_list_item_layout)

        //线上培训列表项
        addItemType(1,R.layout.medal_online_train_list_item_layout)

        //试题练习数据
        addItemType(6,R.layout.medal_skill_get_list_item_layout)

        //知识点考核标题
        addItemType(7,R.layout.medal_knowleage_evalution_title_item_layout)


        //知识点考核列表项
        addItemType(3,R.layout.medal_knowleage_evalution_list_item_layout)

        //直播考核标题
        addItemType(8,R.layout.medal_knowleage_evalution_title_item_layout)

        //直播考核列表项
        addItemType(4,R.layout.medal_live_evalution_item_layout)

        //视频考核标题
        addItemType(9,R.layout.medal_knowleage_evalution_title_item_layout)

        //视频考核列表项
        addItemType(5,R.layout.medal_video_evalution_item_layout)

    }
}
