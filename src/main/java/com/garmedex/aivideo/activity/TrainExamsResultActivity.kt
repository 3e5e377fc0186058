/*
 * Shows the result of one exam. On creation it reads the exam, training, day and filter values
 * from the launching intent, wires the click handlers, then sends two requests: one for the scored
 * answer sheet and one for recommended courses. The answer sheet response fills mList and counts
 * right answers into rightCount. Past ten answers, only the first ten go to the grid, and updateUI
 * then draws the score, time, counts and retake state. Tapping an answer can open a detail dialog,
 * fetching its options first when it has none, and returning from the record screen with a new
 * record id stores it in mRecordId and repeats both requests with it.
 */
package com.garmedex.aivideo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsResultAdapter
import com.garmedex.aivideo.adapter.RecommendCourseAdapter
import com.garmedex.aivideo.bean.Answer
import com.garmedex.aivideo.bean.ExamResultDataBean
import com.garmedex.aivideo.bean.RecommendCourseBean
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.utils.ToastUtils

class TrainExamsResultActivity : BaseActivity() {
    companion object {
        /**
         * Packs every argument as an intent extra under the same keys initView reads back, and
         * isFilteringRetake defaults to false. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance
         * in the task forward and drops the activities above it, instead of stacking another copy.
         */
        fun launch(
            context: FragmentActivity,
            title: String?,
            examID: String?,
            id: String?,
            trainId: String?,
            openType: Int?,
            day: String?,
            isFilteringRetake: Boolean = false
        ) {
            val intent = Intent(context, TrainExamsResultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("trainId", trainId)
            intent.putExtra("openType", openType)
            intent.putExtra("day", day)
            intent.putExtra("examID", examID)
            intent.putExtra("isFilteringRetake", isFilteringRetake)
            context.startActivity(intent)
        }
    }

    /**
     * Request code for the exam record screen. onActivityResult compares against it through
     * getRecordCode, so only that screen's result triggers a reload.
     */
    private val recordCode: Int = 16

    private var day: String? = null
    private var openType: Int? = null

    /**
     * Starts as an empty string, but initView overwrites it with the intent extra, which is null
     * when the extra is absent.
     */
    private var examID: String? = ""
    private var id: String? = null

    private var trainId: String? = null
    private var title: String? = null
    private var isFilteringRetake = false

    private lateinit var toolbar: LanroRexToolBar

    private lateinit var rl: View

    private lateinit var btn_next: TextView

    /**
     * Last answer sheet received. It is null until the first request succeeds, and updateUI and
     * the grid click handler read its flags.
     */
    private var mData: ExamResultDataBean? = null

    private lateinit var tvName: TextView
    private lateinit var tvScore: TextView
    private lateinit var tvUseTime: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvCountTotal: TextView

    private lateinit var recyclerView: RecyclerView
    /**
     * Reset and recounted on each successful answer sheet response.
     */
    private var rightCount = 0
    /**
     * Every answer of the current sheet in server order; grid positions index straight into it.
     */
    val mList = mutableListOf<Answer>()
    /**
     * Assigned only when the sheet has more than ten answers, as a subList view of the first ten
     * of mList. The more button that reads it is only made visible in that case.
     */
    lateinit var mListLittle: MutableList<Answer>
    val mAdapter by lazy { ExamsResultAdapter() }
    val tv_more by lazy { findViewById<TextView>(R.id.tv_more) }
    private val reExam by lazy { findViewById<View>(R.id.reExam) }
    val viewEle by lazy { findViewById<View>(R.id.viewEle) }
    private val top_left by lazy { findViewById<TextView>(R.id.top_left) }
    /**
     * Null until the record screen returns one; both requests send it.
     */
    private var mRecordId: String? = null//考试记录页返回的记录id
    /**
     * 推荐课程
     */
    private val recyclerView2 by lazy { findViewById<RecyclerView>(R.id.recyclerView2) }
    private val mAdapter2 by lazy { RecommendCourseAdapter() }//推荐课程适配器

    fun getRecordCode(): Int {
        return recordCode
    }

    fun getExamID(): String? {
        return examID
    }

    fun setExamID(examID: String?) {
        this.examID = examID
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun getTrainId(): String? {
        return trainId
    }

    fun setTrainId(trainId: String?) {
        this.trainId = trainId
    }

    fun getDay(): String? {
        return day
    }

    fun setDay(day: String?) {
        this.day = day
    }

    fun getOpenType(): Int? {
        return openType
    }

    fun setOpenType(openType: Int?) {
        this.openType = openType
    }

    fun getExamTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Views are bound before initView because its listeners and label text use them. initView must
     * also run before the requests, since it fills examID, trainId and the other parameters they
     * send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_exam_result)
        toolbar = findViewById(R.id.toolbar)
        btn_next = findViewById(R.id.btn_next)
        rl = findViewById(R.id.rl)
        tvName = findViewById(R.id.tvName)
        tvScore = findViewById(R.id.tvScore)
        tvUseTime = findViewById(R.id.tvUseTime)
        tvCount = findViewById(R.id.tvCount)
        tvCountTotal = findViewById(R.id.tvCountTotal)
        recyclerView = findViewById(R.id.recyclerView)
        initView()
        getData()
        getData2()
    }

    private fun initView() {
        this.title = intent?.getStringExtra("title")
        this.examID = intent?.getStringExtra("examID")
        this.id = intent?.getStringExtra("id")
        this.trainId = intent?.getStringExtra("trainId")
        // A missing openType extra falls back to 1.
        this.openType = intent?.getIntExtra("openType", 1)
        this.day = intent?.getStringExtra("day")
        // The elvis covers a null intent.
        this.isFilteringRetake = intent?.getBooleanExtra("isFilteringRetake", false) ?: false
        toolbar.setOnBackClick {
            onBackPressed()
        }
        // Both branches open the evaluation result screen. This screen finishes itself only when
        // no running task has that activity as its base, as reported by isExistMainActivity.
        btn_next.setOnClickListener { //前往知识评估结果页
            if (isExistMainActivity()) {
                TrainKnowledgeEvaluationResultActivity.launch(
                    this,
                    title, this.examID, this.id, this.trainId, this.openType, this.day
                )
            } else {
                TrainKnowledgeEvaluationResultActivity.launch(
                    this,
                    title, this.examID, this.id, this.trainId, this.openType, this.day
                )
                finish()
            }
        }
        // The name line pairs Global.name with the dealer, or an empty tail when dealer is null,
        // via StringUtil.composeString. The two heading texts below are built the same way.
        val ss = StringUtil.composeString(
            Global.name,
            "\t\t" + (Global.dealer ?: ""),
            getDp(16),
            "#CCFFFFFF", true
        )
        val ss2 = StringUtil.composeString(
            "答题情况",
            "\t错题可点击查看详情",
            getDp(12),
            "#99FFFFFF", true
        )
        val ss3 = StringUtil.composeString(
            "推荐学习",
            "\t根据你的答题情况推荐课程，快去添加学习吧", getDp(12),
            "#99FFFFFF", true
        )
        tvName.text = ss
        val tv = findViewById<TextView>(R.id.tv)
        val tv2 = findViewById<TextView>(R.id.tv2)
        tv.text = ss2
        tv2.text = ss3

        // tv_right is turned off for one second after a tap, so a double tap cannot open the
        // record screen twice. It is started for a result so that a picked record can reload this
        // page.
        val tv_right = toolbar.findViewById<View>(R.id.tv_right)
        tv_right.setOnClickListener {
            val delayMillis = 1000L//防重复点击间隔
            tv_right.isClickable = false
            val intent = Intent(this, TrainExamRecordActivity::class.java)
            intent.putExtra("examID", getExamID())
            intent.putExtra("trainId", getTrainId())
            intent.putExtra("day", getDay())
            startActivityForResult(intent, getRecordCode())
            tv_right.postDelayed({ tv_right.isClickable = true }, delayMillis)
        }
        // Toggles between the first ten answers and the full list, deciding by the current item
        // count. With 23 answers the grid starts at 10, a tap shows all 23, and a second tap (23 >
        // 10) returns to 10. The label, arrow icon and viewEle visibility switch together.
        tv_more.setOnClickListener {
            val delayMillis = 1000L//防重复点击间隔
            tv_more.isClickable = false
            var drawableId = 0
            if (mAdapter.itemCount > 10) {
                mAdapter.setNewData(mListLittle)
                tv_more.text = "查看更多"
                drawableId = R.drawable.svg_exam_result_2
                viewEle.visibility = View.VISIBLE
            } else {
                mAdapter.setNewData(mList)
                tv_more.text = "收起"
                drawableId = R.drawable.svg_exam_result_2_up
                viewEle.visibility = View.INVISIBLE
            }
            ContextCompat.getDrawable(this, drawableId).let {
                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            }
            tv_more.postDelayed({ tv_more.isClickable = true }, delayMillis)
        }
        // Same one-second guard as tv_right before opening ExamsActivity.
        reExam.setOnClickListener {//重考
            val delayMillis = 1000L//防重复点击间隔
            reExam.isClickable = false
            ExamsActivity.launch(this)
            reExam.postDelayed({ reExam.isClickable = true }, delayMillis)
        }

        // Five answers per row.
        recyclerView.layoutManager = GridLayoutManager(this, 5)
        recyclerView.addItemDecoration(ItemDecorationGrid(12))
        recyclerView.adapter = mAdapter
        // position maps straight into mList because the adapter holds either mList itself or its
        // first-ten prefix. On a normal sheet (isRetest 0) only wrong answers react; otherwise any
        // answer does. An answer that already has options opens the dialog directly, while a null
        // or empty option list is fetched first.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //未答对的可以点击查看题目详情
            if (mData?.isRetest == 0) {//非重考
                if (mList[position].isDoRight == false) {
                    if (mList[position].exam_option_json == null || mList[position].exam_option_json?.isEmpty() == true) {
                        getExamById(mList[position])
                    } else {
                        showDialog(mList[position])
                    }
                }
            } else {
                if (mList[position].exam_option_json == null || mList[position].exam_option_json?.isEmpty() == true) {
                    getExamById(mList[position])
                } else {
                    showDialog(mList[position])
                }
            }
        }

        recyclerView2.layoutManager = LinearLayoutManager(this)
        recyclerView2.addItemDecoration(ItemDecorationV(12))
        recyclerView2.adapter = mAdapter2
        // A missing id or name becomes an empty string before the course page opens.
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter2.getItem(position)
            val id = item?.id ?: ""
            val courseName = item?.courseName ?: ""
            CourseInfoActivity.launch(this, id, courseName, 12)
        }
    }

    /**
     * Called only after mData and mList are filled. Because the checks compare with false, a null
     * mData leaves reExam visible and uses the passing background.
     */
    private fun updateUI() {
        if (mData?.isRetake == false) {
            reExam.visibility = View.INVISIBLE
        } else {
            reExam.visibility = View.VISIBLE
        }
        if (mData?.isExamPass == false) {
            rl.setBackgroundResource(R.drawable.shape_gradient_ffbc54_ff9544_16dp)
        } else {
            //通过
            rl.setBackgroundResource(R.drawable.shape_gradient_0abfa8_00b46e_16dp)
        }
        // The score is truncated, so 87.6 shows as 87; a null score shows 0.
        tvScore.text = (mData?.score?.toInt() ?: 0).toString()
        // The toolbar record button is only made visible here, for a retest; otherwise its
        // visibility is left as it was.
        if (mData?.isRetest == 1) {//如果是重考
            top_left.text = "你的考试成绩(重考)："
            toolbar.findViewById<View>(R.id.tv_right).visibility = View.VISIBLE
        } else {
            top_left.text = "你的考试成绩："
        }
        tvUseTime.text = StringUtil.getTimeFromInt2(mData?.usedDuration ?: 0)
        tvCount.text = rightCount.toString()
        // With 23 answers this reads " /23" beside the right count.
        tvCountTotal.text = " /" + mList.size
    }

    /**
     * A null or empty answer on either side counts as wrong. Otherwise the strings must match
     * exactly, so "AB" and "BA" differ.
     */
    private fun isDoRight(userAnswer: String?, right_answer: String?): Boolean {
        if (userAnswer.isNullOrEmpty()) return false
        if (right_answer.isNullOrEmpty()) return false
        return userAnswer == right_answer
    }

    /**
     * Builds and shows the detail dialog for one answer. The window width and child lookups come
     * after show(), once the dialog content is in place. The width is 75.2% of ScreenInfo.WIDTH,
     * so 1080 gives 812.
     */
    @SuppressLint("MissingInflatedId")
    fun showDialog(bean: Answer) {
        val dialog = AlertDialog.Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_exam_result)
            .create()
        dialog.show()
        val lp = dialog.window!!.attributes
        lp.width = (ScreenInfo.WIDTH * 0.752).toInt()
        dialog.window!!.attributes = lp
        val tvTitle: TextView = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvComment: TextView = dialog.findViewById<TextView>(R.id.tvComment)
        val tvRight = dialog.findViewById<TextView>(R.id.tvRight)
        val tvYour = dialog.findViewById<TextView>(R.id.tvYour)

        // topicType 1 gets the single-choice suffix; any other value gets the multiple-choice one.
        tvTitle.text = bean.topicName + "(多选)"
        if (bean.topicType == 1) {
            tvTitle.text = bean.topicName + "(单选)"
        }
        val sb = StringBuilder()
        // Option labels are joined with newlines and no trailing one, so three options get a break
        // after the first and second only.
        bean.exam_option_json?.forEachIndexed { index, option ->
            sb.append(option.label)
            if (index < (bean.exam_option_json?.size ?: 1) - 1) {
                sb.append("\n")
            }
        }
        tvComment.text = sb.toString()
        tvRight.text = StringUtil.composeString(
            "正确答题",
            bean.rightAnswer,
            getDp(16),
            "#77CF47", false
        )
        // The user's answer uses the right-answer color when isDoRight is true, and another color
        // otherwise.
        var color = "#FB6553"
        if (bean.isDoRight == true) {
            color = "#77CF47"
        }
        tvYour.text =
            StringUtil.composeString("你的答案", bean.userAnswer, getDp(16), color, false)
        dialog.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
        }
    }

    /**
     * Requests the answer sheet for the current parameters and mRecordId. On success it rebuilds
     * rightCount and mList from scratch, marking each answer with isDoRight before counting, so
     * repeated calls do not stack results. A null data body leaves the previous state and UI
     * untouched, and a failure only ends the loading state.
     */
    private fun getData() {
        loading("")
        NetworkApi
            .getRetrofit(ApiService::class.java)
            .getExamsResult(examID, openType, trainId, day, mRecordId, isFilteringRetake)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<ExamResultDataBean>>() {
                override fun onSuccess(response: BaseResponse<ExamResultDataBean>) {
                    dismiss()
                    val data = response.data
                    if (data != null) {
                        mData = data
                        rightCount = 0
                        mList.clear()
                        data.answerDetailList.forEach {
                            it.isDoRight = isDoRight(it.userAnswer, it.rightAnswer)
                            if (it.isDoRight == true) rightCount++
                        }
                        mList.addAll(data.answerDetailList)

                        // With more than ten answers, only the first ten are shown and the more
                        // button and viewEle appear. With ten or fewer, all are shown and both are
                        // removed from the layout.
                        if (mList.size > 10) {
                            mListLittle = mList.subList(0, 10)
                            mAdapter.setNewData(mListLittle)
                            tv_more.visibility = View.VISIBLE
                            viewEle.visibility = View.VISIBLE
                        } else {
                            mAdapter.setNewData(mList)
                            tv_more.visibility = View.GONE
                            viewEle.visibility = View.GONE
                        }
                        updateUI()
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                }
            })
    }

    /**
     * 获取推荐课程
     */
    private fun getData2() {
        // Recommended courses for the same exam and record id. A null list keeps whatever the
        // adapter already shows, and like getData it pairs loading with dismiss on both outcomes.
        loading("")
        NetworkApi
            .getRetrofit(ApiService::class.java)
            .getExamsRecordCourse(examID, trainId, day, mRecordId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<RecommendCourseBean>>>() {
                override fun onSuccess(response: BaseResponse<List<RecommendCourseBean>>) {
                    dismiss()
                    response.data?.let {
                        mAdapter2.setNewData(it)
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                }
            })
    }

    /**
     * Fetches the options of one topic by topicId. A non-null list is stored on the answer, so a
     * later tap with a non-empty list opens the dialog without another request. Null data shows
     * the topic-deleted message and no dialog, and a failed request only shows a toast.
     */
    @SuppressLint("CheckResult")
    private fun getExamById(bean: Answer) {
        NetworkApi.getRetrofit(ApiService::class.java).getExamsById(bean.topicId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object :
                BaseObserver<BaseResponse<List<Answer.ExamOptionBean>>>() {
                override fun onSuccess(response: BaseResponse<List<Answer.ExamOptionBean>>) {
                    response.data?.let {
                        bean.exam_option_json = it.toMutableList()
                        showDialog(bean)
                    }
                    if (response.data == null) {
                        ToastUtils.showShort(R.string.topic_deleted)
                    }
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort("获取题目失败")
                }
            })
    }

    /**
     * Reports whether TrainKnowledgeEvaluationResultActivity resolves through the package manager
     * and is the base activity of any of the up to ten running tasks returned by getRunningTasks.
     */
    private fun isExistMainActivity(): Boolean {
        val intent = Intent(this, TrainKnowledgeEvaluationResultActivity::class.java)
        var isExist = false
        var cmpName = intent.resolveActivity(packageManager)
        if (cmpName != null) { // 说明系统中存在这个activity
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfoList = am.getRunningTasks(10)
            for (taskInfo in taskInfoList) {
                if (taskInfo.baseActivity == cmpName) { // 说明它已经启动了
                    isExist = true
                }
            }
        }
        return isExist
    }

    //考试记录页返回后按新的记录id刷新
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the record screen's OK result is handled, and the chosen record id comes from its
        // id extra. Both requests rerun only when that id differs from the current one, so picking
        // the same record again does nothing.
        if (requestCode == getRecordCode() && resultCode == Activity.RESULT_OK) {
            val recordId = data?.getStringExtra("id")
            if (mRecordId != recordId) {
                mRecordId = recordId
                getData()
                getData2()
            }
        }
    }
}
