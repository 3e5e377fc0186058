/*
 * Shows one person's live-stream assessment results. The header fields (name, dealer name, score,
 * rank) come straight from launch extras, while the list of assessed live sessions is fetched by
 * the "id" extra and drawn through AssessAdapter. Callers should start it through launch, which
 * writes every extra key that setUIData, getData and the adapter's click handlers read back. The
 * list listAdapter is shared by reference: getData refills it in place, and the adapter reads it
 * both to draw rows and to resolve a row's id when re-exam is tapped. The first row's pass state
 * also recolours the header score.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.rebuild.PersonAssessLiveBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class LiveAssessActivity : BaseActivity() {

    /**
     * Read lazily because the intent is only available once the activity exists; used as the
     * request parameter in getData and passed on to ExamsLiveActivity on re-exam.
     */
    private val mId by lazy { intent.getStringExtra("id") }

    /**
     * The same list object is handed to AssessAdapter, so getData must mutate it in place and then
     * notify rather than assign a new list.
     */
    private val listAdapter = mutableListOf<PersonAssessLiveBean>()

    private lateinit var recyclerView: RecyclerView    // 评价列表
    private lateinit var tvName: TextView
    private lateinit var tvDealerName: TextView
    private lateinit var tvScore: TextView
    private lateinit var tvRank: TextView


    private val mAdapter by lazy {
        AssessAdapter(R.layout.item_live_assess, listAdapter)
    }
    /**
     * Gates the history link and the re-exam button in each row; a missing extra counts as false.
     */
    private val isSelf by lazy { intent.getBooleanExtra("isSelf", false) }

    companion object {
        /**
         * Writes each argument as an extra under a fixed key; those keys must match the ones read
         * in setUIData, getData and the re-exam handler. Null strings are stored as null, and
         * readers substitute "?" or other defaults.
         */
        fun launch(
            context: FragmentActivity,
            id: String?,
            name: String?,
            dealer_name: String?,
            score: String?,
            rank: String?,
            isSelf: Boolean,
            trainCycleId: String?,
            trainCycleLiveId: String?,
            trainId: String?,
            trainEvaluationName: String?,
            trainEvaluationNum: String?,
            trainEvaluationExplanation: String?) {
            val intent = Intent(context, LiveAssessActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
                putExtra("dealer_name", dealer_name)
                putExtra("score", score)
                putExtra("rank", rank)
                putExtra("isSelf", isSelf)
                putExtra("trainEvaluationName", trainEvaluationName)
                putExtra("trainEvaluationNum", trainEvaluationNum)
                putExtra("trainEvaluationExplanation", trainEvaluationExplanation)
                putExtra("trainCycleId", trainCycleId)
                putExtra("trainCycleLiveId", trainCycleLiveId)
                putExtra("trainId", trainId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_assess_live)
        recyclerView=findViewById(R.id.recyclerView)
        tvName=findViewById(R.id.tvName)
        tvDealerName=findViewById(R.id.tvDealerName)
        tvScore=findViewById(R.id.tvScore)
        tvRank=findViewById(R.id.tvRank)

        // Views must be bound before initView and setUIData use them, and the adapter is attached
        // before getData so arriving data has somewhere to go.
        initView()
        setUIData()

        getData()
    }

    private fun initView() {
        val toolBar: LanroRexToolBar = findViewById(R.id.toolbar)
        toolBar.setOnBackClick {
            finish()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(ItemDecorationV(10))
        recyclerView.adapter = mAdapter

    }


    private fun setUIData() {
        // Any missing extra is shown as "?" instead of an empty field.
        tvName.text = intent.getStringExtra("name") ?: "?"
        tvDealerName.text = intent.getStringExtra("dealer_name") ?: "?"
        tvScore.text = intent.getStringExtra("score") ?: "?"
        tvRank.text = intent.getStringExtra("rank") ?: "?"

    }

    /**
     * Shows a loading state and requests the assessment list for mId; loading is dismissed on both
     * success and failure. A null or empty response leaves whatever the list already held, and a
     * failure shows nothing beyond dismissing.
     */
    private fun getData() {
        loading("")
        NetworkApi.getRetrofit(ApiService::class.java)
            .getResultUserInfoLive(mId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<PersonAssessLiveBean>>>() {
                override fun onSuccess(response: BaseResponse<List<PersonAssessLiveBean>>) {
                    dismiss()
                    val list = response.data
                    if (list.isNullOrEmpty().not()) {
                        listAdapter.clear()
                        // The not-empty check above guarantees list is non-null here.
                        listAdapter.addAll(list!!)
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                }
            })
    }



    /**
     * Fills the text with a horizontal gradient, green tones when passing and red tones otherwise.
     * The gradient width is estimated as textSize times character count, e.g. textSize 40 with
     * text "85" gives 80; past that width CLAMP holds the end colour. Because the width depends on
     * the current text, call this after the text is set.
     */
    private fun setGradient(textView: TextView, isPass: Boolean) {
        // 定义渐变的起点和终点位置等参数
        // 蓝绿
        var colorStart = "#0ABFA8"
        var colorEnd = "#00B46E"
        if (isPass.not()) {
            // 红色
            colorStart = "#FF7766"
            colorEnd = "#FF4D37"
        }
        // 获取文字的宽度作为渐变的宽度
        val width = textView.paint.textSize * textView.text.length
        val linearGradient = LinearGradient(
            0f, 0f, width, 0f, // 渐变的起点和终点坐标
            Color.parseColor(colorStart), // 起始颜色
            Color.parseColor(colorEnd), // 结束颜色
            Shader.TileMode.CLAMP
        )
        // A shader on the paint overrides the text colour; invalidate makes the view redraw with
        // it.
        textView.paint.shader = linearGradient
        textView.invalidate()
    }

    inner class AssessAdapter(layoutResId: Int, data: MutableList<PersonAssessLiveBean>) :
        BaseQuickAdapter<PersonAssessLiveBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds one row. The score shows "?" when it is null or when reviewStatus equals
         * NO_REVIEW, so unreviewed scores stay hidden.
         */
        override fun convert(helper: BaseViewHolder, item: PersonAssessLiveBean) {
            val img = helper.getView<ImageView>(R.id.ivCover)
            GlideUtils.loadImageAllRound(item.cover, img, 8)
            var score = item.score ?: "?"
            if (item.reviewStatus == ReviewStatusEnum.NO_REVIEW.value) {
                score = "?"
            }
            helper
                .setText(R.id.tvTitle, item.title)
                .setText(R.id.tvDuration, item.statistics_live_time.toString())
                .setText(R.id.tvPraiseCount, item.statistics_total_like_count.toString())
                .setText(R.id.tvPersonTime, item.statistics_total_watch_user_time.toString())
                .setText(R.id.tvCommentCount, item.statistics_total_comment_count.toString())
                .setText(R.id.tvScoreBottom, score)
                .setText(R.id.tvComment, item.comment)
                .apply {
                    // A null isExamPass is treated as a pass. For the row at position 0 the header
                    // tvScore gets the same colouring, so the header colour follows the first item
                    // in the list.
                    setGradient(this.getView(R.id.tvScoreBottom), item.isExamPass ?: true)
                    if (this.layoutPosition == 0)  setGradient(tvScore, item.isExamPass ?: true)

                    // lockAll's visibility depends on whether the comment is longer than 30
                    // characters; a null comment counts as length 0.
                    setGone(R.id.lockAll, (item.comment?.length ?: 0) > 30)

                    // 重新考试
                    val reExam = this.getView<View>(R.id.reExam)
                    // All extras are read at click time, with defaults "2" for trainCycleId, ""
                    // for the live id and "1" for trainId. The row's id is looked up from
                    // listAdapter by absoluteAdapterPosition when tapped, not captured from the
                    // bound item.
                    reExam.setOnSingleClickListener {
                        val trainCycleId = this@LiveAssessActivity.intent.getStringExtra("trainCycleId") ?: "2"
                        val trainCycleVideoId =
                            this@LiveAssessActivity.intent.getStringExtra("trainCycleLiveId") ?: ""
                        val trainEvaluationName =
                            this@LiveAssessActivity.intent?.getStringExtra("trainEvaluationName")
                        val trainEvaluationNum =
                            this@LiveAssessActivity.intent?.getStringExtra("trainEvaluationNum")
                        val trainEvaluationExplanation =
                            this@LiveAssessActivity.intent?.getStringExtra("trainEvaluationExplanation")
                        val trainId = this@LiveAssessActivity.intent.getStringExtra("trainId") ?: "1"
                        ExamsLiveActivity.launch(
                            this@LiveAssessActivity,
                            trainCycleId,
                            trainCycleVideoId,
                            trainId,
                            trainEvaluationName,
                            trainEvaluationNum,
                            trainEvaluationExplanation,
                            true,
                            listAdapter[this.absoluteAdapterPosition].id,
                            this@LiveAssessActivity.mId
                        )
                    }

                    // 历史考试
                    val tvHistory = this.getView<View>(R.id.history)
                    // Shown only to the user themself when isHistory is exactly "1"; INVISIBLE
                    // keeps its space so the row layout does not shift. The click listener is
                    // attached either way.
                    tvHistory
                        .visibility =
                        if (isSelf && item.isHistory == "1") View.VISIBLE else View.INVISIBLE
                    tvHistory.setOnSingleClickListener {
                        // 跳转历史页面
                        ExamsHistoryCommentActivity.launch(
                            this@LiveAssessActivity,
                            true,
                            item.id.orEmpty()
                        )
                    }

                    // 重新考试需要是自己、不合格、允许重考且已审核才显示
                    if (isSelf &&
                        item.isExamPass == false &&
                        item.isRetake == true &&
                        item.reviewStatus == ReviewStatusEnum.REVIEWED.value
                    ) {
                        // The explicit == false and == true comparisons mean a null isExamPass or
                        // isRetake hides the button.
                        reExam.visible()
                    } else {
                        reExam.invisible()
                    }
                }
        }

    }

}
