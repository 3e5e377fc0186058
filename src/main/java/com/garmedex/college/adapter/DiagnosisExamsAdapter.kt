/*
 * Renders diagnosis exam questions (Topic) in two layouts: type 1 shows image options and type 2
 * shows text options. A full bind draws the header in sameView and rebuilds the option views in
 * initAnswerLayout. Option checkboxes write their state into the Topic's optionList through
 * selectExam, which then calls changeProgress. For single-choice topics, each change posts a
 * partial refresh with the refreshBtn payload. The payload convert only re-syncs checkbox states
 * from isSelect, so the Topic objects are the shared state between the views and the selection
 * logic.
 */
package com.garmedex.college.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.bean.Topic
import com.garmedex.college.widget.TranslateView
import com.garmedex.common.common_page_new_utils.adapter.CommonPageMultiAdapter
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//图片
const val PICTURE = 1

//文字
const val TEXT = 2

/**
 * 诊断考试列表
 */
class DiagnosisExamsAdapter : CommonPageMultiAdapter<Topic>() {

    /**
     * Payload marker. The payload convert acts only when this exact string is among the payloads.
     */
    private val refreshBtn = "refresh_btn"

    /**
     * Invoked after every selection change that selectExam applies to a non-null optionList.
     */
    var changeProgress: (() -> Unit)? = null

    /**
     * Receives an image URL to display. This is either an option's optionValue (null becomes "")
     * or the topic's guideImageUrl.
     */
    var showPicDialog:((picUrl:String)->Unit)? = null

    /**
     * The numbers 1 and 2 equal PICTURE and TEXT. They are the itemLayoutType values that the
     * convert methods branch on.
     */
    override fun addItemTypeLayout() {
        addItemType(1,R.layout.diagnosis_exams_picture_item_layout)
        addItemType(2,R.layout.diagnosis_exams_item_layout)
    }

    override fun areItemsTheSameFun(
        oldItem: Topic,
        newItem: Topic,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * optionList is compared element by element through isSameList. The comparison covers each
     * option's isSelect, optionId, optionLabel and optionValue.
     */
    override fun areContentsTheSameFun(
        oldItem: Topic,
        newItem: Topic,
    ): Boolean {
        return  (oldItem.diagnosisType == newItem.diagnosisType &&
                oldItem.guideImageUrl == newItem.guideImageUrl &&
                oldItem.id ==  newItem.id &&
             isSameList(oldItem.optionList, newItem.optionList){ new,old->
                 new.isSelect == old.isSelect && new.optionId == old.optionId && new.optionLabel == old.optionLabel && new.optionValue == old.optionValue
             }
                && oldItem.optionType == newItem.optionType &&
                oldItem.projectCategory == newItem.projectCategory &&
                oldItem.projectName == newItem.projectName &&
                oldItem.topicTips == newItem.topicTips &&
                oldItem.topicTitle == newItem.topicTitle )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Topic,
        itemLayoutType: Int,
    ) {
        // The header is drawn first, then the option views are rebuilt from scratch.
        sameView(holder,item)
        initAnswerLayout(holder, item,itemLayoutType)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Topic,
        payloads: List<Any>,
        itemLayoutType: Int,
    ) {
        // With no payloads, or with payloads that lack refreshBtn, this method changes nothing.
        if (payloads.isNotEmpty()) {
            if (payloads.contains(refreshBtn)) {
                // This must pick the same container as initAnswerLayout, or the checkboxes would
                // not be found. Picture topics with at most two options use two_answer_layout, and
                // those with three or more use answer_layout. Text topics always use
                // answer_layout.
                val answerLayout = if (itemLayoutType == 1) {
                    if ((item.optionList?.size?:0) <= 2) {
                        holder.getView<LinearLayout>(R.id.answer_layout).visibility = View.GONE
                        holder.getView<LinearLayout>(R.id.two_answer_layout).also {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        holder.getView<LinearLayout>(R.id.two_answer_layout).visibility = View.GONE
                        holder.getView<LinearLayout>(R.id.answer_layout).also {
                            it.visibility = View.VISIBLE
                        }
                    }
                } else {
                    holder.getView<LinearLayout>(R.id.answer_layout)
                }
                val count = answerLayout.childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val childView = answerLayout.getChildAt(i)
                        // Children without a checkbox, such as the TranslateView spacers, are
                        // skipped.
                        val checkBox = childView.findViewById<CheckBox?>(R.id.answer_checkbox) ?: continue
                        // The tag holds the optionId set in initAnswerLayout. Changing isChecked
                        // here fires that checkbox's listener. So unchecking a stale option in a
                        // single-choice topic also runs selectExam and changeProgress for it.
                        val tag = checkBox.tag as String?
                         item.optionList?.firstOrNull { tag == it.optionId }?.let {
                            checkBox.isChecked = it.isSelect == true
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every option view for the topic and then wires its checkbox listeners. A null
     * holder does nothing.
     */
    private fun initAnswerLayout(holder: BaseViewHolder?, item: Topic,itemLayoutType: Int){
        holder?.let {
            val answerLayout = if (itemLayoutType == 1) {
                if ((item.optionList?.size?:0) <= 2) {
                    holder.getView<LinearLayout>(R.id.answer_layout).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.two_answer_layout).also {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    holder.getView<LinearLayout>(R.id.two_answer_layout).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.answer_layout).also {
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.getView<LinearLayout>(R.id.answer_layout)
            }
            // Recycled holders still hold the previous topic's option views, so they are cleared
            // before inflating new ones.
            answerLayout.removeAllViews()
            item.optionList?.forEach {
                // A layout type other than 1 or 2 yields null, and that option is not added.
                val view = when (itemLayoutType) {
                    1 -> {
                        LayoutInflater.from(answerLayout.context)
                            .inflate(R.layout.diagnosis_picture_answer_item_layout, answerLayout, false).apply {
                                val answerImg = this.findViewById<ImageView>(R.id.answer_img)
                                GlideUtils.loadImage(it.optionValue, answerImg)
                                // An image tap opens the option picture through showPicDialog and
                                // ignores further taps for one second.
                                answerImg.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        answerImg.isClickable = false
                                        showPicDialog?.invoke(it.optionValue ?: "")
                                        answerImg.postDelayed({
                                            answerImg.isClickable = true
                                        }, 1000)
                                    }
                                })
                            }
                    }
                    2 -> {
                        LayoutInflater.from(answerLayout.context)
                            .inflate(R.layout.diagnosis_answer_item_layout, answerLayout, false).apply {
                                val answerContent = this.findViewById<TextView>(R.id.answer_content)
                                // Produces, for example, "A、 text" from optionLabel "A" and
                                // optionValue "text".
                                answerContent.text = "${it.optionLabel}、 ${it.optionValue}"
                            }
                    }

                    else -> null
                }
                if (view != null) {
                    val answerCheckbox = view.findViewById<CheckBox>(R.id.answer_checkbox)
                    // Any listener is removed before the initial checked state is set, so setting
                    // up the view never triggers selectExam.
                    answerCheckbox.setOnCheckedChangeListener(null)
                    answerCheckbox.isChecked = false
                    // The tag links the checkbox to its option for selectExam and for the payload
                    // refresh.
                    answerCheckbox.tag = it.optionId
                    // Only diagnosisType 1 gets the single-choice background. Any other value,
                    // including null, gets the multi-choice one.
                    val bgId = if (item.diagnosisType != null && item.diagnosisType?.toInt() == 1){
                        R.drawable.diagnosis_single_checkbox_selector
                    }else R.drawable.diagnosis_multi_checkbox_selector
                    answerCheckbox.setBackgroundResource(
                        bgId
                    )
                    if (it.isSelect == true) {
                        answerCheckbox.isChecked = true
                    }
                    if (itemLayoutType == 1){
                        // The 26dp spacer goes between picture options, never before the first
                        // one. For example, three options give option, spacer, option, spacer,
                        // option, which is five children.
                        if (answerLayout.childCount != 0){
                            answerLayout.addView(
                                TranslateView(view.context, null, 26.dp)
                            )
                        }
                        // Two or fewer picture options are laid out at 96x168dp with a 30dp top
                        // margin. Larger sets use 66x128dp with a 46dp top margin.
                        if((item.optionList?.size?:0) <= 2){
                            answerLayout.addView(view,LinearLayout.LayoutParams(96.dp,168.dp).apply {
                                topMargin = 30.dp
                            })
                        }else{
                             answerLayout.addView(view,LinearLayout.LayoutParams(66.dp,128.dp).apply {
                                 topMargin = 46.dp
                             })
                        }
                    }else{
                        answerLayout.addView(view)
                        }
                    }
                }
            // Listeners are attached in a second pass after all views exist, skipping the spacers.
            val count = answerLayout.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val childView = answerLayout.getChildAt(i)
                    if (childView is TranslateView){
                        continue
                    }
                    val answerCheckbox = childView.findViewById<CheckBox>(R.id.answer_checkbox)
                    // Each check change updates the model using the checkbox tag. For
                    // single-choice topics, a refreshBtn refresh is then posted for this holder's
                    // absolute position, so the other options' checkboxes follow the model.
                    answerCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                        selectExam(isChecked, item, answerCheckbox.tag as String?)
                        if (item.diagnosisType != null && item.diagnosisType == 1) {
                            recyclerView?.apply {
                                post {
                                    notifyItemChanged(
                                        it.absoluteAdapterPosition,
                                        refreshBtn
                                    )
                                }
                            }

                        }
                    }
                    // Tapping anywhere on the option row toggles its checkbox, which runs the
                    // listener above.
                    childView.setOnClickListener {
                        answerCheckbox.isChecked = !answerCheckbox.isChecked
                    }
                }
            }

     }
    }

    /**
     * For single-choice topics (diagnosisType 1), selecting an option first clears all options and
     * then marks the chosen one. For example, with A selected, checking B leaves only B selected.
     * Multi-choice selection marks only the matching option. Unchecking clears only the matching
     * option. If optionList is null, nothing changes and changeProgress is not called.
     */
    private fun selectExam(isAdd: Boolean,item: Topic,selectId:String?) {
        item.optionList?.let {
            if (isAdd) {
                if (item.diagnosisType != null && item.diagnosisType == 1) {
                    it.forEach { answer ->
                        answer.isSelect = false
                    }
                }
                it.forEach { answer ->
                    if (answer.optionId == selectId) {
                        answer.isSelect = isAdd
                    }
                }
            } else {
                it.forEach { answer ->
                    if (answer.optionId == selectId) {
                        answer.isSelect = false
                    }
                }
            }
            changeProgress?.invoke()
        }

    }

    /**
     * Fills the shared header. The type label is "单选" when diagnosisType is 1 and "多选" otherwise.
     * The tips view is shown only for a non-blank guideImageUrl, and tapping it opens that image
     * with a one-second lock. Finally the title is set.
     */
    private fun sameView(holder: BaseViewHolder?,item: Topic) {

        holder?.let {
            val examType = it.getView<TextView>(R.id.exam_type)
            val tips = it.getView<TextView>(R.id.tips)
            val examTitle = it.getView<TextView>(R.id.exam_title)

            examType.text = if (item.diagnosisType != null && item.diagnosisType == 1) {
                "单选"
            } else {
                "多选"
            }
            val guideImageUrl = item.guideImageUrl
            if (guideImageUrl.isNullOrBlank()){
                tips.visibility = View.GONE
            }else{
                tips.visibility = View.VISIBLE
                tips.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        tips.isClickable = false
                        showPicDialog?.invoke(guideImageUrl)
                        tips.postDelayed({
                            tips.isClickable = true
                        }, 1000)
                    }
                })
            }

            examTitle.text = item.topicTitle
        }
    }

}
