/*
 * Shows one medal's certification tasks in a list, under a header that holds the description text.
 * A tapped task opens its evaluation through `TrainTurn`. `initView` reads the id and describe
 * arguments set by `newInstance`. `loadData` first applies any pending result from the shared
 * `MedalCertificationProcessFragment.scoreInfo` to the current rows, then asks the view model for
 * fresh data. The observer fills the adapter and reports whether loading failed through
 * `requestCallback`.
 */
package com.garmedex.aivideo.medal.main_page.fragment

import android.os.Bundle
import android.util.Log
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalCertificationProcessAdapter
import com.garmedex.aivideo.medal.tain_turn.TrainTurn
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalCertificationProcessItemFragment :
    Hilt_MedalCertificationProcessItemFragment(
        R.layout.fragment_medal_certification_process_item_layout
    ) {

    /**
     * `requireActivity` needs the fragment to be attached, so this is first built on a task click,
     * after the view exists.
     */
    val mTrainTurn by lazy {
        TrainTurn(requireActivity())
    }
    var medalId: String? = null
    private var describe: String? = null
    /**
     * The owner sets this; it is called with `loadError` after every data emission.
     */
    var requestCallback: ((isError: Boolean) -> Unit)? = null

    private val mAdapter by lazy { MedalCertificationProcessAdapter() }

    private val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    /**
     * Returns null until `initView` has read the arguments.
     */
    fun getCustomTag(): String? {
        return medalId
    }

    companion object {
        fun newInstance(id: String?, describe: String?): MedalCertificationProcessItemFragment {
            val fragment = MedalCertificationProcessItemFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("describe", describe)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        medalId = arguments?.getString("id")
        describe = arguments?.getString("describe")
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerView,
            mAdapter,
            mBinding.loading
        )
        // Clears any header from an earlier `initView` before the new one is set.
        mAdapter.removeAllHeaderView()
        val headView = layoutInflater.inflate(
            R.layout.medal_mission_tip_item_layout,
            mBinding.recyclerView,
            false
        )
        // If describe is null, the header is still added, but its description view keeps the text
        // from the layout.
        if (describe != null) {
            val describeView = headView.findViewById<QMUIQQFaceView>(R.id.medal_describe)
            describeView.setText(
                describe
            )
            describeView.setListener(object :
                QMUIQQFaceView.QQFaceViewListener {
                override fun onCalculateLinesChange(it: Int) {
                    Log.e("xx", "lines==$it")
                }

                override fun onMoreTextClick() {
                    Log.e("xx", "onMoreTextClick")
                    // Tapping the "more" text removes the line limit so the full description
                    // shows.
                    describeView.setMaxLine(Int.MAX_VALUE)
                }
            })
        }
        // This keeps the description header visible even when the task list is empty.
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setHeaderView(headView)
        // Removing the decoration before adding it keeps only one copy of this shared instance on
        // the list.
        mBinding.recyclerView.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerView.addItemDecoration(mLinearSpacingItemDecoration)
        // The click type is not used; the item's fields and `shortVideoNum` are passed straight
        // on.
        mAdapter.onclickCallback = { type, item, shortVideoNum ->
            mTrainTurn.checkEvaluationResultForMedal(
                item.business_type, item.is_take_part_test,
                shortVideoNum, medalId, item.exam_id, item.examination_id, item.medal_examination_id,
                item.exam_name, item.task_begin_time, item.plan_id
            )
        }
        mBinding.refreshLayout.apply {
            // Pull-to-refresh is turned off, so data arrives only through `loadData`.
            isEnabled = false
            setEnableRefresh(false)
        }
    }

    override fun initDataCallback() {
        mViewModel.medalCertificationProcessItemBeanLiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            requestCallback?.invoke(it.loadError)
        }
    }

    /**
     * Accepts only a string that splits on "-" into exactly four parts. For example, "m1-c2-e3-85"
     * gives [m1, c2, e3, 85], while "m1-c2-e3" or a blank value gives an empty list.
     */
    fun isValidScore(scoreInfo: String?): List<String> {
        if (scoreInfo != null && scoreInfo.isNotBlank()) {
            try {
                val dataArray = scoreInfo.split("-")
                if (dataArray.size == 4) {
                    return dataArray
                }
            } catch (e: Exception) {
            }
        }
        return mutableListOf()
    }

    /**
     * Expects the four parts from `isValidScore`, in this order: medal id, cycle id, exam id,
     * score.
     */
    fun joinTrue(validScore: List<String>) {
        val trainId = validScore[0]
        val cycleId = validScore[1]
        val examId = validScore[2]
        val score = validScore[3]
        mAdapter.data.forEachIndexed { index, bean ->
            when (bean.business_type) {
                3 -> {
                    if (bean.exam_id == examId && medalId == trainId && bean.medal_examination_id == cycleId) {
                        bean.is_take_part_test = true
                        // The data index is offset by the header count to get the adapter
                        // position.
                        mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index)
                    }
                }

                0 -> {
                    if (bean.exam_id == examId && medalId == trainId && bean.medal_examination_id == cycleId) {
                        bean.is_take_part_test = true
                        // A score of "0" only marks the task as taken. Any other score becomes
                        // `task_progress`, and only "100" also sets `is_pass`; for example, "85"
                        // gives progress 85 but not passed.
                        if (score != "0") {
                            bean.task_progress = score
                            if (score == "100")
                                bean.is_pass = true
                        }
                        mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index)
                    }
                }

            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val scoreInfo = MedalCertificationProcessFragment.scoreInfo
        val validScore = isValidScore(scoreInfo)
        // With scoreInfo "m1-c2-e3-85", only the fragment whose `medalId` is "m1" applies it.
        if (validScore.isNotEmpty() && validScore[0] == medalId) {
            // This is cleared before applying so a stored result is used only once. The value is
            // shared, so only the item fragment whose medal id matches takes and applies it.
            MedalCertificationProcessFragment.scoreInfo = null
            joinTrue(validScore)
        }
        // Fresh data is requested whether or not a stored result was applied.
        mViewModel.getMedalCertificationProcessItemBeanData(medalId)
    }
}
