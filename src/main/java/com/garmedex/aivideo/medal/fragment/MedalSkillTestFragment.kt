/*
 * Runs a skill test inside a paged list: loadData asks the view model for the questions, and
 * initDataCallback turns the result into the progress header and the list. The adapter fills
 * examAnswerList (question id to chosen options) and reports changes through changeProgress. On
 * submit, every list of answers is sorted, flattened into each topic's user_answer, and sent
 * through upLoadAnswer; a successful upload opens the result screen and finishes the host
 * activity. Answers in progress are saved on pause and restored on resume, under a key built from
 * the medal, medal exam, exam and user ids.
 */
package com.garmedex.aivideo.medal.fragment

import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalSkillTestAdapter
import com.garmedex.aivideo.bean.ExamTopic
import com.garmedex.aivideo.bean.MedalSkillTestResultCommitRequestBean
import com.garmedex.aivideo.databinding.FragmentMedalSkillTestLayoutBinding
import com.garmedex.aivideo.medal.activity.MedalSkillTestResultActivity
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment
import com.garmedex.aivideo.medal.view_model.MedalSkillTestModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.network.MMKVUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.tencent.mm.opensdk.utils.Log
import dagger.hilt.android.AndroidEntryPoint
import java.text.Collator
import java.util.Locale

@AndroidEntryPoint
class MedalSkillTestFragment :
    Hilt_MedalSkillTestFragment<FragmentMedalSkillTestLayoutBinding, MedalSkillTestModel, ExamTopic>(R.layout.fragment_medal_skill_test_layout) {
    /**
     * Holds the questions and the selected answers; the submit check, the progress count and the
     * pause/resume persistence all read its examAnswerList.
     */
    val mAdapter by lazy {
        MedalSkillTestAdapter()
    }
    var examId: String? = null

    var medalId: String? = null
    var examinationId: String? = null
    private var examName: String? = null
    var medalExaminationId: String? = null

    /**
     * Called with the exam name (possibly null) each time a question load result arrives.
     */
    var nameCallback :((String?)->Unit)? = null

    /**
     * Gates submission; set only by the outcome of the most recent question load.
     */
    var loadSuccess = false

    companion object{
        /**
         * Stores the four ids as arguments; loadData reads them back under the same keys before
         * each request.
         */
        fun newInstance(medalId:String?,examId:String?,examinationId:String?,medalExaminationId: String?):MedalSkillTestFragment{
            val fragment = MedalSkillTestFragment()
            val bundle = Bundle()
            bundle.putString("medalId",medalId)
            bundle.putString("examId",examId)
            bundle.putString("examinationId",examinationId)
            bundle.putString("medalExaminationId",medalExaminationId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initDataCallback() {
        // The upload result is expected to carry a String in data, which is passed to the result
        // screen; the submit button is re-enabled whether or not the upload failed.
        mViewModel.uploadCallback.observe(this) {
            if (!it.loadError) {
                // The trailing segment is a literal 0, unlike the user id that ends the key used
                // for saved answers.
                MedalCertificationProcessFragment.scoreInfo = "${medalId}-${medalExaminationId}-${examId}-0"
                MedalSkillTestResultActivity.launch(
                    requireActivity(),
                    it.data as String,
                    examName,
                    medalId,
                    examId,
                    examinationId,
                    medalExaminationId
                )
                // Finishing the activity means this fragment is paused, so onPause saves the
                // answer map once more.
                requireActivity().finish()
            }
            mBinding.commitAnswer.isEnabled = true
        }
        mViewModel.medalSkillTestQuestionLiveData.observe(this) {
            if (it.loadError){
                loadSuccess = false
                mBinding.examProgress.text = "0"
                mBinding.learnProgressBar.progress = 0
                mBinding.examProgressTotal.text = "0"
                // On a failed load the counters show 0 against a placeholder maximum of 10.
                mBinding.learnProgressBar.max =10
            }else{
                loadSuccess = true
                mBinding.examProgress.text  ="0"
                mBinding.examProgressTotal.text = "/${it.data?.count}"
                mBinding.learnProgressBar.progress = 0
                mBinding.learnProgressBar.max = it.data?.count?:0
                // Reapplies any answers restored before the data arrived, so the bar does not read
                // 0 while selections are present.
                changeProgress(mAdapter.examAnswerList)
            }

            val mCommonPageStatusBean = CommonPageStatusBean<ExamTopic>()
            mCommonPageStatusBean.hasMoreData = it.hasMoreData
            mCommonPageStatusBean.pageNum = it.pageNum
            mCommonPageStatusBean.loadError = it.loadError
            mCommonPageStatusBean.localizewdMessage = it.localizewdMessage
            mCommonPageStatusBean.list.clear()
            mCommonPageStatusBean.list.addAll(it.data?.exam_topic_list?: arrayListOf())
            // Kept so the score can be sent back with the submitted answers.
            eventExamScore = it.data?.topic_score?.toString()
            examName = it.data?.exam_name
            nameCallback?.invoke(examName)

            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(mCommonPageStatusBean)
        }
    }

    /**
     * Ids are re-read from the arguments on every load, so a refresh always uses the values given
     * to newInstance.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        medalId = arguments?.getString("medalId")
        examId = arguments?.getString("examId")
        examinationId = arguments?.getString("examinationId")
        medalExaminationId = arguments?.getString("medalExaminationId")
        mViewModel.getSkillTestQuestionList(
            examId,
            examinationId,
            medalExaminationId
        )
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerView,
            mAdapter,
            mBinding.loading
        )
        mAdapter.changeProgress = {
            changeProgress(it)
        }
        // Removing before adding keeps the spacing from stacking if initView runs again on the
        // same RecyclerView.
        mBinding.recyclerView.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerView.addItemDecoration(mLinearSpacingItemDecoration)

        val commitAnswer = mBinding.commitAnswer
        commitAnswer.setOnClickListener {
            // Block repeated clicks until the delay below has passed
            commitAnswer.isClickable = false
            mBinding.commitAnswer.isEnabled = false
            val list = mAdapter.data
            val examAnswerList = mAdapter.examAnswerList
            var number = 0
            examAnswerList.values.forEach {
                if (it.isNotEmpty()) {
                    number++
                }
            }
            // Submission needs a successful load and exactly as many non-empty answer lists as
            // loaded questions; for example, 9 of 10 answered shows the second toast.
            if (!loadSuccess) {
                ToastUtils.showShort("数据未加载，请刷新重试")
                mBinding.commitAnswer.isEnabled = true
            } else if (number != list.size) {
                ToastUtils.showShort("必须答完所有题目，才可以提交")
                mBinding.commitAnswer.isEnabled = true
            } else {
                // Sorting makes the submitted string independent of click order; each list must be
                // mutable at runtime for the cast to succeed.
                examAnswerList.values.forEach {
                    val com = Collator.getInstance(Locale.ENGLISH)
                    (it as MutableList<String>).sortWith { o1, o2 ->
                        com.compare(o1, o2)
                    }
                }
                list.forEach {
                    // The list's toString is stripped of brackets and spaces: choices C then A
                    // sort to [A, C], which becomes "A,C".
                    val answerString =
                        "${examAnswerList[it.id]}".replace("[", "").replace("]", "")
                            .replace(" ", "")
                    Log.e("xx", "answerString==" + answerString)
                    it.user_answer = answerString
                }
                val medalSkillTestResultCommitRequestBean =
                    MedalSkillTestResultCommitRequestBean(
                        medalExaminationId,
                        list,
                        examId,
                        false,
                        true,
                        0,
                        1,
                        medalId,
                        eventExamScore
                    )
                mViewModel.upLoadAnswer(medalSkillTestResultCommitRequestBean)
            }
            // Restores clicking after one second regardless of which branch ran; the enabled state
            // is handled separately in each branch and in the upload callback.
            commitAnswer.postDelayed({ commitAnswer.isClickable = true }, 1000L)
        }

    }

    /**
     * Counts questions with at least one chosen option, e.g. 3 answered of 10 sets the text to 3
     * and the bar to 3 of its max of 10.
     */
    private fun changeProgress(examAnswerList: HashMap<String, List<String>>) {
        var number = 0
        examAnswerList.values.forEach {
            if (it.isNotEmpty()) {
                number++
            }
        }
        mBinding.examProgress.text = number.toString()
        mBinding.learnProgressBar.progress = number
    }

    val mLinearSpacingItemDecoration by lazy {
        // Built lazily so the same instance can be removed and re-added in initView.
        LinearSpacingItemDecoration(20, false, false, false, true)
    }

    internal var eventExamScore: String? = null

    override fun onPause() {
        super.onPause()
        val examAnswerList = mAdapter.examAnswerList

        // The key joins medal, medal exam, exam and user ids, so saved answers are kept separately
        // for each user and exam.
        val key = "${medalId}-${medalExaminationId}-${examId}-${Global.user_id}"
        MMKVUtils.defaultMMKV()?.encode(key, GsonUtils.toJson((examAnswerList)))
    }

    override fun onResume() {
        super.onResume()
        try {

            // Restores only into an empty map, so answers already held in memory are never
            // overwritten by saved ones.
            if (mAdapter.examAnswerList.isEmpty()){
                val key = "${medalId}-${medalExaminationId}-${examId}-${Global.user_id}"
                val decodeString = MMKVUtils.defaultMMKV()?.decodeString(key)
                if(decodeString != null){
                    val fromJson = GsonUtils.fromJson(decodeString,HashMap::class.java)
                    // The restored map goes straight into the adapter; any parse or cast exception
                    // is silently ignored by the catch below, leaving the map empty.
                    mAdapter.examAnswerList.putAll(fromJson as Map<out String, List<String>>)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){

        }

    }
}
