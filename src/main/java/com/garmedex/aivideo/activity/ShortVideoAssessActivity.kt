/*
 * Shows one person's assessed short videos: a header with name, dealer, score and rank read from
 * the launching Intent, and a list fetched from the server using the "id" extra. onCreate binds
 * the views, wires the adapter clicks, fills the header, then requests the list. The rows live in
 * listAdapter, which the adapter reads directly and which jumpExamsActivity passes whole to the
 * exam screen. An unreviewed or unscored row shows "?" and offers a re-shoot. A scored row tints
 * its score green or red by pass state, and when it sits at position 0 it also tints the header
 * score.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.rebuild.PersonAssessShortVideoBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ShortVideoAssessActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvName: TextView
    private lateinit var tvDealerName: TextView
    private lateinit var tvScore: TextView
    private lateinit var tvRank: TextView


    /**
     * Backing list shared by reference with mAdapter; getData replaces its contents in place, so
     * every change must be followed by a notify call.
     */
    private val listAdapter = ArrayList<PersonAssessShortVideoBean>()
    /**
     * Created lazily on first use in initView; it holds the same list instance as listAdapter, not
     * a copy.
     */
    private val mAdapter: AssessAdapter by lazy {
        AssessAdapter(R.layout.item_assess_short_video, listAdapter)
    }

    inner class AssessAdapter(layoutResId: Int, data: List<PersonAssessShortVideoBean>) :
        BaseQuickAdapter<PersonAssessShortVideoBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: PersonAssessShortVideoBean) {

            helper.addOnClickListener(R.id.ivCover)

            val questionMark = "?"

            // A null score falls back to "?", and the check below also forces "?" for unreviewed
            // items, so a score sent for an unreviewed item is hidden.
            var score: String? = item.score ?: questionMark

            //未评审则评分直接显示问号
            if (item.reviewStatus == ReviewStatusEnum.NO_REVIEW.value) {
                score = questionMark
            }

            GlideUtils.loadImageAllRound(
                item.cover,
                helper.getView(R.id.ivCover),
                8
            )

            helper.setText(R.id.tvScore, score).setText(R.id.tv_content, item.comment ?: "")
            val tvScore = helper.getView<TextView>(R.id.tvScore)
            val iv_noScore = helper.getView<View>(R.id.iv_noScore)

            // The "?" test is plain string equality, so a server score that is literally "?" is
            // treated as unscored too; the same test drives the colors, the button text and the
            // click target below.
            if (score == questionMark) {
                // Holders are recycled, so the shader must be cleared here, or a gradient left by
                // an earlier scored row would tint the "?".
                tvScore.paint.shader = null
                tvScore.setTextColor(Color.parseColor("#66B8BED6"))
                iv_noScore.visibility = View.VISIBLE
            } else {
                setGradient(tvScore, item.isExamPass ?: true)
                // Only the row at layout position 0 recolors the header score, using that item's
                // pass flag; a null isExamPass counts as passed and gives green.
                if (helper.layoutPosition == 0) {
                    setGradient(this@ShortVideoAssessActivity.tvScore, item.isExamPass ?: true)
                }
                iv_noScore.visibility = View.INVISIBLE
            }

            val reExam = helper.getView<TextView>(R.id.reExam)


            // Unscored rows get the re-shoot style, scored rows the orange re-exam style; the
            // visibility block at the end decides whether the button shows at all.
            if (score == questionMark) {
                reExam.text = "去重拍"
                reExam.setTextColor(Color.parseColor("#CCFFFFFF"))
                reExam.setBackgroundResource(R.drawable.shape_1e1e2c_30dp)
                reExam.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        this@ShortVideoAssessActivity,
                        R.drawable.selector_short_assess_right_history
                    ),
                    null
                )
            } else {
                reExam.text = "去重考"
                reExam.setTextColor(Color.parseColor("#FE6224"))
                reExam.setBackgroundResource(R.drawable.shape_19fe6224_22dp)
                reExam.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        this@ShortVideoAssessActivity,
                        R.drawable.selector_short_assess_right_reexam
                    ),
                    null
                )
            }
            // The listener captures this bind's score and holder. Making the view unclickable for
            // 1000 ms drops repeated taps. An unscored row passes its current
            // bindingAdapterPosition as the index, while a scored row uses the default of -1.
            reExam.setOnClickListener {
                reExam.isClickable = false
                if (score == questionMark) {
                    jumpExamsActivity(index = helper.bindingAdapterPosition)
                } else {
                    jumpExamsActivity()
                }
                reExam.postDelayed({
                    reExam.isClickable = true
                }, 1000)
            }

            val tvHistory = helper.getView<TextView>(R.id.history)
            // History is shown only for the viewer's own results and only when isHistory is the
            // string "1". INVISIBLE keeps its layout space, and the click listener is attached
            // either way.
            if (isSelf && item.isHistory == "1") {
                tvHistory.visibility = View.VISIBLE
            } else {
                tvHistory.visibility = View.INVISIBLE
            }
            tvHistory.setOnClickListener {
                tvHistory.isClickable = false
                ExamsHistoryCommentActivity.launch(
                    this@ShortVideoAssessActivity,
                    false,
                    item.id ?: ""
                )
                tvHistory.postDelayed({
                    tvHistory.isClickable = true
                }, 1000)
            }

            // Reviewed rows show the button only for the viewer's own failed exam (isExamPass
            // exactly false, so null does not count) with isRetake true. Unreviewed rows show it
            // whenever the results are the viewer's own.
            if (item.reviewStatus != ReviewStatusEnum.NO_REVIEW.value) {
                if (item.isExamPass == false && isSelf && item.isRetake == true) {
                    //自己的考试不通过且允许重考时显示重考按钮
                    reExam.visibility = View.VISIBLE
                } else {
                    reExam.visibility = View.GONE
                }
            } else {
                if (isSelf) {
                    reExam.visibility = View.VISIBLE
                } else {
                    reExam.visibility = View.GONE
                }
            }
        }

    }

    companion object {
        /**
         * Every argument is stored as an extra whose key must match the reads in mId, isSelf,
         * setUIData and jumpExamsActivity. trainCycleLiveId is read back there as the video id.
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
            trainEvaluationExplanation: String?


        ) {
            val intent = Intent(context, ShortVideoAssessActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("dealer_name", dealer_name)
            intent.putExtra("score", score)
            intent.putExtra("rank", rank)
            intent.putExtra("isSelf", isSelf)
            intent.putExtra("trainEvaluationName", trainEvaluationName)
            intent.putExtra("trainEvaluationNum", trainEvaluationNum)
            intent.putExtra("trainEvaluationExplanation", trainEvaluationExplanation)
            intent.putExtra("trainCycleId", trainCycleId)
            intent.putExtra("trainCycleLiveId", trainCycleLiveId)
            intent.putExtra("trainId", trainId)
            context.startActivity(intent)
        }

    }

    /**
     * Read on first use in getData; it is null when the extra is absent.
     */
    private val mId by lazy {
        intent.getStringExtra("id")
    }

    /**
     * A missing extra means false, which hides the history, re-shoot and re-exam controls.
     */
    private val isSelf by lazy {
        intent.getBooleanExtra("isSelf", false)
    }

    /**
     * The lateinit views must be found before initView and setUIData touch them, and the header is
     * filled before the network request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_assess_short_video)
        recyclerView = findViewById(R.id.recyclerView)
        tvName = findViewById(R.id.tvName)
        tvDealerName = findViewById(R.id.tvDealerName)
        tvScore = findViewById(R.id.tvScore)
        tvRank = findViewById(R.id.tvRank)
        initView()
        setUIData()
        getData()
    }

    private fun initView() {
        val toolbar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolbar.setOnBackClick {
            finish()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(ItemDecorationV(10))
        recyclerView.adapter = mAdapter

        // Only ivCover is registered as a child click in convert. The tap is handled only when
        // Utils.isFastClick() returns true, and position indexes listAdapter directly.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!Utils.isFastClick()) return@setOnItemChildClickListener
            val item = listAdapter[position]
            when (view.id) {
                R.id.ivCover -> {
                    startActivity(
                        VideoOnlyPlayActivity::class.java,
                        Pair("URL", item.originalAwemeUrl ?: "")
                    )
                }
            }
        }

        // Opens the content detail with the item's raw score, not the "?" shown in the row, and
        // with a null isExamPass passed as true.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isFastClick()) return@setOnItemClickListener
            val item = listAdapter[position]
            ContentAssessActivity.launch(
                this@ShortVideoAssessActivity,
                item.comment,
                item.score,
                item.cover,
                item.isExamPass ?: true,
                item.originalAwemeUrl,
                true
            )
        }
    }

    /**
     * A missing name or dealer shows as empty text. A missing score or rank shows "-" in a dimmed
     * color.
     */
    private fun setUIData() {
        tvName.text = intent.getStringExtra("name") ?: ""
        tvDealerName.text = intent.getStringExtra("dealer_name") ?: ""
        tvScore.text = intent.getStringExtra("score") ?: "-"
        if (tvScore.text == "-") {
            tvScore.setTextColor(Color.parseColor("#33FFFFFF"))
        }
        tvRank.text = intent.getStringExtra("rank") ?: "-"
        if (tvRank.text == "-") {
            tvRank.setTextColor(Color.parseColor("#33FFFFFF"))
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the loading indicator, then requests the list for mId; both callbacks dismiss the
     * indicator before doing anything else.
     */
    private fun getData() {
        loading("")
        NetworkApi.getRetrofit(ApiService::class.java)
            .getResultUserInfoShortVideo(mId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<PersonAssessShortVideoBean>>>() {
                override fun onSuccess(response: BaseResponse<List<PersonAssessShortVideoBean>>) {
                    dismiss()
                    // Null data leaves the current rows untouched; non-null data, even when empty,
                    // replaces them all.
                    response.data?.let { data ->
                        listAdapter.clear()
                        listAdapter.addAll(data)
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                    // Nothing is shown when the throwable has no message.
                    e.message?.toast(this@ShortVideoAssessActivity)
                }
            })
    }

    /**
     * A missing trainCycleId falls back to "2", a missing trainId to "1" and a missing video id to
     * empty. The full row list goes along with the index, which is -1 unless a row passes its
     * position.
     */
    internal fun jumpExamsActivity(index: Int? = -1) {
        val trainCycleId = intent.getStringExtra("trainCycleId") ?: "2"
        val trainCycleVideoId = intent.getStringExtra("trainCycleLiveId") ?: ""
        val trainEvaluationName = intent?.getStringExtra("trainEvaluationName")
        val trainEvaluationNum = intent?.getStringExtra("trainEvaluationNum")
        val trainEvaluationExplanation =
            intent?.getStringExtra("trainEvaluationExplanation")

        val trainId = intent.getStringExtra("trainId") ?: "1"

        ExamsVideoActivity.launch(
            this,
            trainCycleId,
            trainCycleVideoId,
            trainId,
            trainEvaluationName,
            trainEvaluationNum,
            trainEvaluationExplanation,
            true,
            listAdapter,
            index
        )
    }

    /**
     * Passed scores get a green gradient and failed scores a red one.
     */
    private fun setGradient(textView: TextView, isPass: Boolean) {

        var startColor = "#0ABFA8" //绿色
        var endColor = "#00B46E"
        if (!isPass) {
            startColor = "#FF7766" //红色
            endColor = "#FF4D37" //红色
        }
        // Width is estimated as text size times character count, for example 40 px and "85" give
        // 80 px. CLAMP holds the end color beyond that, so the text must already be set before
        // this is called.
        val width = textView.paint.textSize * ((textView.text.length).toFloat()) //估算文本的宽度
        val mLinearGradient = LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor(startColor),
            Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        // 应用 shader
        textView.paint.shader = mLinearGradient
        // Forces a redraw so the new shader takes effect at once.
        textView.invalidate()
    }
}
