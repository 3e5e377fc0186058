/*
 * Shows one medal's detail screen in a single RecyclerView built from a ConcatAdapter: a header
 * with the medal's name, description and image, a list of the medal's tasks, and a blank footer.
 * The name, description and image URL come from intent extras. If the name or image is missing,
 * initData fetches them first. Only once both are known does initUI build the list and getData
 * load the task items. getData runs again on every onResume, so returning to the screen refreshes
 * the items. An empty response, or an error whose message is "50001", sets dataIsEnable to false,
 * which opens a dialog that closes the screen.
 */
package com.garmedex.aivideo.medal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalBean
import com.garmedex.aivideo.bean.MedalInfoItemBean
import com.garmedex.aivideo.databinding.ActivityMedalInfoBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.medal.tain_turn.TrainTurn
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The base class is given the binding type and layout; mBinding and the overridden initView and
 * initData come from it.
 */
@AndroidEntryPoint
class MedalInfoActivity : Hilt_MedalInfoActivity<ActivityMedalInfoBinding>(R.layout.activity_medal_info) {

    /**
     * Both medalName and style must be non-empty before the list is built or its items are
     * requested.
     */
    private var medalName: String? = null
    private var mDes: String? = null
    private var style: String? = null

    /**
     * These are compared against each item's business_type. Types 0 and 3 use the exam row layout,
     * while 1, 2 and any other value use the train row layout.
     */
    private var typeExam = 0
    private val typeTrain = 1
    private val typePlan = 2
    private val typeKnowledge = 3

     /**
      * Read from the "id" extra on first use. It may be null and is passed as is to both requests,
      * the rank screen and the task handler.
      */
     val mId by lazy {
        intent.getStringExtra("id")
    }
     /**
      * Backing list for MedalInfoAdapter, replaced as a whole by getData on each successful load.
      */
     val mList = mutableListOf<MedalInfoItemBean>()

    private val mAdapter by lazy {
        MedalInfoAdapter()
    }

    val mTrainTurn by lazy {
        TrainTurn(this)
    }

    /**
     * Only a false value has an effect: it opens the dialog in showTipsHalt.
     */
    private val dataIsEnable = MutableLiveData<Boolean>()

    override fun initView(savedInstanceState: Bundle?) {

        resetImmersionBar(R.color.color_171722, false)


        medalName = intent.getStringExtra("medalName")
        mDes = intent.getStringExtra("des")
        style = intent.getStringExtra("style")


        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }

        // Observed with this activity as owner, so the dialog appears only while the screen is at
        // least started.
        dataIsEnable.observe(this){ isEnable ->
            if(!isEnable){
                showTipsHalt()
            }

        }
        // The header's count view triggers this same listener through performClick.
        mBinding.tvGetCountSmall.setOnSingleClickListener {
            val intent = Intent(this@MedalInfoActivity, MedalRankActivity::class.java)
            intent.putExtra("id", mId)
            startActivity(intent)
        }
        // With both extras present the list is built now; otherwise initData fetches them first
        // and calls initUI itself.
        if (medalName.isNullOrEmpty() ||style.isNullOrEmpty() ){

        }else{
            initUI()

        }


    }

    /**
     * Uses the same condition as initView, so only one of the two paths calls initUI.
     */
    override fun initData() {
        if (medalName.isNullOrEmpty() ||style.isNullOrEmpty() ){
            NetworkApi.getRetrofit(ApiService::class.java)
                .getMedalInfo2(mId)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<MedalBean>>(){
                    override fun onSuccess(t: BaseResponse<MedalBean>) {
                        t.data?.let {
                            medalName = it.medal_name
                            mDes = it.describe
                            style = it.unattained_style
                            // The image is the unattained style unless is_poss is true, in which
                            // case the obtained style replaces it.
                            if(it.is_poss == true){
                                style = it.obtained_style
                            }
                            // initUI runs before getData so the adapter exists when the items
                            // arrive. The getData from the first onResume returned early because
                            // name and style were still empty.
                            initUI()
                            getData()
                        }

                        if(t.data == null){
                            dataIsEnable.value = false
                        }
                    }


                    // An error whose message is exactly "50001" opens the closing dialog. Any
                    // other error is only shown as a toast and the screen stays open.
                    override fun onFailure(e: Throwable) {
                        if(e.message == "50001"){
                            dataIsEnable.value = false
                        }else{
                            ToastUtils.showShort(e.message)
                        }

                    }

                })
        }else{

        }
    }



    /**
     * Builds a dialog that cannot be dismissed by touching outside it and has an empty cancel
     * label; confirming finishes the activity.
     */
    private fun showTipsHalt(){
        val builder = CommonDialog.Builder(mContext = this)
        builder.dialogContext = "正在维护中"
        builder.touOutSize = false
        builder.cancelBtnText = ""
        builder.sureBtnText = "我知道了"
        builder.sureBtnClickListener = {

            finish()
        }
        val tipDialog = builder.build()
        tipDialog.show()
    }

    /**
     * Must run only after medalName and style are set, since the header captures medalName when
     * created and the logo uses style.
     */
    private fun initUI(){
        GlideUtils.loadImageNotRound(style, mBinding.ivLogoSmall, 0, 0, R.mipmap.medal_info_logo)
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(ItemDecorationV(14))
        mBinding.recycleView.adapter = ConcatAdapter(
            MedalInfoAdapterHeader(medalName),
            mAdapter,
            FooterViewAdapter()
        )


        // Shows liFloating once the list has scrolled past the getDp(350) distance and hides it
        // again when scrolled back above it.
        mBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running total of vertical scroll, kept by summing each dy. For example, if
            // getDp(350) returned 350, scrolling down 200 twice gives 400 and the bar shows;
            // scrolling back up 100 gives 300 and it hides.
            var distance = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distance += dy
                val centerPosition = getDp(350)
                if (distance > centerPosition) {
                    mBinding.liFloating.visibility = View.VISIBLE

                } else {
                    // INVISIBLE keeps the bar's layout space, so toggling it does not shift other
                    // views.
                    mBinding.liFloating.visibility = View.INVISIBLE
                }


            }
        })
    }

    override fun onResume() {
        super.onResume()
        getData()
    }
    /**
     * Loads the task items for mId and shows the loading state until either callback dismisses it.
     */
    private fun getData(){

        // Skips the request until the name and image are known, which covers the onResume that
        // comes before the initData response.
        if(medalName.isNullOrEmpty() ||style.isNullOrEmpty() ) return

        loading()

        NetworkApi.getRetrofit(ApiService::class.java)
            .getMedalInfo(mId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<MedalInfoItemBean>>>(){
                override fun onSuccess(t: BaseResponse<List<MedalInfoItemBean>>) {
                    dismiss()
                    // The whole list is replaced and only the inner adapter is notified; the
                    // header and footer adapters are untouched.
                    t.data?.let {
                        mList.clear()
                        mList.addAll(it)
                        mAdapter.notifyDataSetChanged()
                    }
                    if(t.data == null){
                        dataIsEnable.value = false
                    }


                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                    if(e.message == "50001"){
                        dataIsEnable.value = false
                    }else{
                        ToastUtils.showShort(e.message)
                    }

                }

            })
    }

    /**
     * Rows for the medal's tasks. The view type is the item's business_type, so the holder class
     * is chosen per item.
     */
    inner class MedalInfoAdapter: RecyclerView.Adapter<BaseViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            when(viewType){
                typeExam,typeKnowledge->{
                    val view = layoutInflater.inflate(R.layout.item_medal_info_exam,parent,false)
                    return ExamViewHolder(view).apply {
                        itemView.setOnSingleClickListener {
                            // bindingAdapterPosition is relative to this adapter rather than the
                            // ConcatAdapter, so it indexes mList directly without the header
                            // offset. NO_POSITION occurs while a row is being removed or the data
                            // is being refreshed.
                            val position = this@apply.bindingAdapterPosition
                            if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
                            val item = mList[position]
                            // The item's fields are passed together with the medal id, and the
                            // third argument is always null here.
                            mTrainTurn.checkEvaluationResultForMedal(item.business_type,item.is_take_part_test,null,mId,item.exam_id,item.examination_id, item.medal_examination_id,item.exam_name,item.task_begin_time,item.plan_id)


                        }
                    }
                }
                else->{
                    // Types 1 and 2, and any type other than 0 and 3, land here.
                    val view = layoutInflater.inflate(R.layout.item_medal_info_train,parent,false)
                    return TrainViewHolder(view).apply {
                        itemView.setOnSingleClickListener {
                            val position = this@apply.bindingAdapterPosition
                            if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
                            val item = mList[position]
                            mTrainTurn.checkEvaluationResultForMedal(item.business_type,item.is_take_part_test,null,mId,item.exam_id,item.examination_id, item.medal_examination_id,item.exam_name,item.task_begin_time,item.plan_id)
                        }
                    }
                }
            }

        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = mList[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * onCreateViewHolder maps this value to a holder. ExamViewHolder then branches on 0 versus
         * otherwise, and TrainViewHolder on 1 versus otherwise.
         */
        override fun getItemViewType(position: Int): Int {
            return mList[position].business_type
        }


    }
    abstract inner class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bean: MedalInfoItemBean)
    }
    /**
     * Binds exam and knowledge rows, looking up each view by id on every bind.
     */
    inner class ExamViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(bean: MedalInfoItemBean) {
            val date = itemView.findViewById<TextView>(R.id.startDate)
            bean.let {
                // A null or empty start time hides the date with GONE so the row collapses;
                // otherwise the date is shown after its label.
                if(it.task_begin_time.isNullOrEmpty()){
                    date.visibility = View.GONE
                }else{
                    date.visibility = View.VISIBLE
                    date.setText("开启时间：${it.task_begin_time}")
                }

                itemView.findViewById<TextView>(R.id.tvName).setText(it.exam_name ?: "")
                // Type 0 shows the test labels, icon and completion count, with a null count shown
                // as 0. Type 3 shows the question count instead.
                if(it.business_type == typeExam){
                    itemView.findViewById<TextView>(R.id.tvType).setText("能力测试")
                    itemView.findViewById<TextView>(R.id.action).text = "去测试"
                    itemView.findViewById<ImageView>(R.id.ivType).setImageResource(R.mipmap.medal_info_exam)
                    itemView.findViewById<TextView>(R.id.tvExtra).setText("已有${it.user_score ?: 0}人完成测试")
                }else{
                    itemView.findViewById<TextView>(R.id.tvType).setText("知识点考评")
                    itemView.findViewById<TextView>(R.id.action).text = "进入"
                    itemView.findViewById<ImageView>(R.id.ivType).setImageResource(R.mipmap.medal_info_kownage)

                    itemView.findViewById<TextView>(R.id.tvExtra).setText(
                        "${it.exam_count ?: 0}题"
                    )

                }
                // The finished mark follows is_pass, and null counts as not passed.
                if(it.is_pass == true){
                    itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.INVISIBLE
                }
            }
        }
    }
    /**
     * Binds training and plan rows, each with a cover image; a plan's finished mark comes from its
     * counts rather than a pass flag.
     */
    inner class TrainViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind(bean: MedalInfoItemBean) {
            val date = itemView.findViewById<TextView>(R.id.startDate)
            bean.let {
                if(it.task_begin_time.isNullOrEmpty()){
                    date.visibility = View.GONE
                }else{
                    date.visibility = View.VISIBLE
                    date.setText("开启时间：${it.task_begin_time}")
                }
                GlideUtils.loadImage(it.cover,itemView.findViewById<ImageView>(R.id.ivImg),8,0,0, R.mipmap.placeholder_cover_16v9)
                // Type 1 shows the number of training steps; any other type reaching this holder
                // is shown as a plan.
                if(it.business_type == typeTrain){
                    itemView.findViewById<TextView>(R.id.tvName).setText(it.train_name ?: "")
                    itemView.findViewById<TextView>(R.id.action).setText("进入")
                    itemView.findViewById<TextView>(R.id.tvExtra).setText(

                        StringUtil.composeString(
                            "${(it.train_count ?: 0)} ",
                            "个培训环节",
                            getDp(12),
                            "#99FFFFFF",
                            true
                        )
                    )
                    if(it.is_pass == true){
                        itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.INVISIBLE
                    }

                }else{
                    itemView.findViewById<TextView>(R.id.tvName).setText(it.plan_name ?: "")
                    itemView.findViewById<TextView>(R.id.action).setText("去完成")
                    val ss = StringUtil.composeString(
                        "${(it.study_plan_complete_count ?: 0) } ",
                        "/ ${it.study_plan_task_count}",
                        getDp(12),
                        "#99FFFFFF",
                        true
                    )
                    itemView.findViewById<TextView>(R.id.tvExtra).setText(
                        ss
                    )
                    // The mark shows when completed equals total: 3 of 5 hides it and 5 of 5 shows
                    // it. Two null counts also compare equal and show it.
                    if(it.study_plan_complete_count == it.study_plan_task_count){
                        itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<ImageView>(R.id.iv_finished).visibility = View.INVISIBLE
                    }

                }



            }
        }
    }

    /**
     * Single-row header adapter. The name is captured when initUI constructs it, so later changes
     * to medalName do not reach it.
     */
    inner class MedalInfoAdapterHeader(val medalName: String?) :
        RecyclerView.Adapter<HeaderViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val view = layoutInflater.inflate(R.layout.medal_info_header, parent, false)
            return HeaderViewHolder(view).apply {
                // The description and listeners are set once when the header view is created, not
                // on each bind.
                medalDescribe.text = mDes
                medalDescribe.setListener(object : QMUIQQFaceView.QQFaceViewListener {
                    override fun onCalculateLinesChange(lines: Int) {

                    }

                    // Tapping the "more" text lifts the line limit so the full description shows.
                    override fun onMoreTextClick() {
                        medalDescribe.setMaxLine(Int.MAX_VALUE)
                    }

                })

                // Delegates to the small count view so both entry points open the rank screen the
                // same way.
                tvGetCount.setOnClickListener {
                   mBinding.tvGetCountSmall.performClick()
                }

                // The qualified this selects the adapter's medalName parameter, because the holder
                // also has a medalName TextView.
                medalName.setText(this@MedalInfoAdapterHeader.medalName)


            }
        }

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
           holder.bind()
        }

        override fun getItemCount(): Int {
            return 1
        }




    }

    /**
     * Each property calls findViewById on every access instead of storing the view.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

         val ivLogin: ImageView
             get() = itemView.findViewById(R.id.ivLogin)
         val tvGetCount: TextView
             get() = itemView.findViewById(R.id.tvGetCount)
         val medalName: TextView
             get() = itemView.findViewById(R.id.medal_name)
         val medalDescribe: QMUIQQFaceView
             get() = itemView.findViewById(R.id.medal_describe)

        /**
         * Reloads the medal image from style on each bind.
         */
        fun bind() {
            GlideUtils.loadImageNotRound(style, ivLogin, 0, 0, R.mipmap.medal_info_logo)
        }

    }

    /**
     * Adds one blank row of getDp(250) height after the task list; nothing is bound to it.
     */
    inner class FooterViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = View(this@MedalInfoActivity)
            val lp = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                getDp(250)
            )
            view.setLayoutParams(lp)
            return object : RecyclerView.ViewHolder(view) {

            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun getItemCount(): Int {
            return 1
        }


    }


}
