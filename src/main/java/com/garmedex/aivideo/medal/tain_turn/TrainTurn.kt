/*
 * Asks the server whether a training exam or a medal task may be opened, then opens the matching
 * page or shows a tip dialog. checkEvaluationResult posts a CheckBean and, when the result is
 * ready, goes through turnPage to joinExams, joinLiveEvaluation or joinVideoEvaluation. Each of
 * those opens a result page or an exam page depending on whether the user has already joined.
 * checkEvaluationResultForMedal queries by begin time, exam id and type, then either runs the
 * caller's callback or opens a skill, training, plan or exam page. Both set the host's loading
 * flag before the request and clear it on success and on failure. The three dialog text fields and
 * toNeedLearnCourse are shared state that callers fill just before calling showTipDialog, which
 * reads them at that moment.
 */
package com.garmedex.aivideo.medal.tain_turn

import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.activity.ExamsActivity
import com.garmedex.aivideo.activity.ExamsLiveActivity
import com.garmedex.aivideo.activity.ExamsVideoActivity
import com.garmedex.aivideo.activity.TrainKnowledgeEvaluationResultActivity
import com.garmedex.aivideo.activity.TrainMainActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.bean.CheckBean
import com.garmedex.aivideo.bean.EvaluationResultBean
import com.garmedex.aivideo.bean.MedalEvaluationResultBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.medal.activity.MedalKnowledgeNeedLearnActivity
import com.garmedex.aivideo.medal.activity.MedalSkillGetActivity
import com.garmedex.aivideo.medal.activity.MedalSkillTestActivity
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

/**
 * 跳转考试，视频模考、直播模考或者笔试
 */
class TrainTurn(var activity: FragmentActivity) {


    /**
     * Set only just before the "去学习" dialog. showTipDialog clears it, so only that dialog's sure
     * button opens the course page.
     */
    var toNeedLearnCourse = false

    /**
     * These three fields hold the text for the next showTipDialog call. Each caller in this class
     * sets all three before calling it, so text left over from an earlier dialog is never reused.
     * The builder gets the string values at call time, so later changes do not reach a dialog that
     * is already built.
     */
    var dialogContext1 = ""
    var sureBtnText1 = "知道了"
    var cancelBtnText1 = ""


    /**
     * @param businessType 试题类型，决定跳转的页面 1：笔试  4：直播测评、5：视频测评
     */
    fun checkEvaluationResult(
        examName: String?,
        trainId: String?,
        exam_Id: String?,
        cycleId: String?,
        beginTime: String?,
        endTime: String?,
        businessType: Int,
        shortVideoNum: String? = "",
    ) {
        // The loading flag is toggled only when the host is a BaseMvvmActivity; any other
        // FragmentActivity shows no loading state. The explicit cast is needed because activity is
        // a var, so Kotlin cannot smart-cast it after the is check.
        if (activity is BaseMvvmActivity<*, *>) {
            (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = true
        }
        // A Retrofit service is obtained on every call; this class caches nothing between
        // requests.
        val apiService = NetworkApi.getRetrofit(ApiService::class.java)
        // Null arguments become empty strings here and the last argument is fixed to null. The
        // arguments are positional, so their order must match CheckBean's constructor.
        val data = CheckBean(
            beginTime ?: "",
            exam_Id ?: "",
            businessType,
            cycleId ?: "",
            endTime ?: "",
            trainId ?: "",
            null
        )
        // The request is sent with the activity passed to applySchedulers. Results arrive only
        // through the observer below.
        apiService.checkEvaluationResult(data)
            .compose(
                NetworkApi.instance.applySchedulers(activity)
            )
            .subscribe(object : BaseObserver<BaseResponse<EvaluationResultBean>>() {
                override fun onSuccess(response: BaseResponse<EvaluationResultBean>) {
                    // When data is null, neither a page nor a dialog appears, but the loading flag
                    // below is still cleared.
                    response.data?.let { result ->
                        if (result.isReady == true) {//可以跳转考试结果页面
                            turnPage(
                                businessType,
                                result.isJoin,
                                shortVideoNum,
                                trainId,
                                exam_Id,
                                cycleId,
                                examName
                            )
                        } else {
                            // All three dialog fields are reset here because an earlier medal
                            // check may have left the "去学习" and "取消" texts in them.
                            dialogContext1 = "此活动还没开始\n请耐心等待。。。"
                            sureBtnText1 = "知道了"
                            cancelBtnText1 = ""
                            showTipDialog(activity)
                        }
                    }
                    if (activity is BaseMvvmActivity<*, *>) {
                        (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = false
                    }
                }

                override fun onFailure(e: Throwable) {
                    // If the throwable has no localized message, a fixed fallback text is shown
                    // instead.
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                    if (activity is BaseMvvmActivity<*, *>) {
                        (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = false
                    }
                }

            })
    }

    /**
     * The isJoin value reaches the join methods unchanged. Each of them checks it with == true, so
     * null counts as not joined.
     */
    private fun turnPage(
        businessType: Int,
        isJoin: Boolean?,
        shortVideoNum: String?,
        trainId: String?,
        exam_Id: String?,
        cycleId: String?,
        examName: String?,
    ) {

        // Any businessType other than 1, 4 or 5 falls through and does nothing. The caller still
        // clears the loading flag afterwards.
        when (businessType) {
            1 -> {
                joinExams(
                    isJoin,
                    shortVideoNum,
                    trainId,
                    exam_Id,
                    cycleId,
                    examName
                )
            }
            4 -> {//直播测评
                joinLiveEvaluation(
                    isJoin,
                    shortVideoNum,
                    trainId,
                    exam_Id,
                    cycleId,
                    examName
                )
            }
            5 -> {//视频测评
                joinVideoEvaluation(
                    isJoin,
                    shortVideoNum,
                    trainId,
                    exam_Id,
                    cycleId,
                    examName
                )
            }
            else -> {

            }
        }
    }

    /**
     *  视频测评
     */
    fun joinVideoEvaluation(
        join: Boolean?, shortVideoNum: String?,
        trainId: String?,
        exam_Id: String?,
        cycleId: String?,
        examName: String?,
    ) {
        // Null or false opens ExamsVideoActivity. This method differs from joinLiveEvaluation only
        // in that page and in the second argument to the result page, which is 0 here and 1 there.
        if (join == true) {//已参加考试
            //跳转短视频/直播测评
            TrainShortVideoLiveEvaluationResultActivity.launch(
                activity,
                0,
                cycleId,
                exam_Id,
                trainId,
                examName,
                shortVideoNum,
                "",
            )
        } else {
            ExamsVideoActivity.launch(
                activity,
                cycleId,
                exam_Id,
                trainId,
                examName,
                shortVideoNum,
                "",
                false
            )
        }
    }

    /**
     *直播模考
     */
    fun joinLiveEvaluation(
        join: Boolean?, shortVideoNum: String?,
        trainId: String?,
        exam_Id: String?,
        cycleId: String?,
        examName: String?,
    ) {
        // Same logic as joinVideoEvaluation, but it passes 1 to the result page and opens
        // ExamsLiveActivity when not joined.
        if (join == true) {//已参加考试
            //跳转短视频/直播测评
            TrainShortVideoLiveEvaluationResultActivity.launch(
                activity,
                1,
                cycleId,
                exam_Id,
                trainId,
                examName,
                shortVideoNum,
                "",
            )
        } else {
            ExamsLiveActivity.launch(
                activity,
                cycleId,
                exam_Id,
                trainId,
                examName,
                shortVideoNum,
                "",
                false
            )
        }
    }

    /**
     * @param examName 考试名字
     */
    fun joinExams(
        join: Boolean?, shortVideoNum: String?,
        trainId: String?,
        exam_Id: String?,
        cycleId: String?,
        examName: String?,
    ) {
        // Both branches pass 2 and cycleId. The result page gets null before trainId, and the exam
        // page gets 0 and null before exam_Id.
        if (join == true) {//已参加考试
            TrainKnowledgeEvaluationResultActivity.launch(
                activity,
                examName,
                exam_Id,
                null,
                trainId,
                2,
                cycleId
            )
        } else {
            ExamsActivity.launch(
                activity,
                0,
                null,
                exam_Id,
                trainId,
                2,
                cycleId,
                examName,
                false
            )
        }

    }


    /**
     * The activity parameter shadows the property; every caller in this class passes the property
     * itself. examId is used only when the "去学习" flag was set, and it defaults to null for the
     * other dialogs.
     */
    fun showTipDialog(activity: FragmentActivity, examId: String? = null) {
        // The flag is taken and cleared here, so it belongs to this dialog alone, however it closes.
        val needLearnCourse = toNeedLearnCourse
        toNeedLearnCourse = false
        val dialogBuilder = CommonDialog.Builder(activity)
        dialogBuilder.dialogContext = dialogContext1
        dialogBuilder.cancelBtnText = cancelBtnText1
        dialogBuilder.sureBtnText = sureBtnText1
        // The cancel listener is empty, so cancelling only dismisses the dialog. The flag was
        // already cleared above.
        dialogBuilder.cancelBtnClickListener = {
            //取消时不做处理
        }
        dialogBuilder.sureBtnClickListener = {
            if (needLearnCourse) {//跳转需要学习的课程
                MedalKnowledgeNeedLearnActivity.launch(activity, examId)
            }
        }
        val dialog = dialogBuilder.build()
        dialog.show()
    }

    /**
     * @param businessType 试题类型 0：技能  1：职场唤能  2：计划  3：考试
     * @param beginTime 开始考试时间
     * @param callbackListener 不为空时只执行回调，不跳转页面
     */
    fun checkEvaluationResultForMedal(
        businessType: Int?,
        isTakePartTest: Boolean?,
        shortVideoNum: String?,
        medalId: String?,
        examId: String?,
        examinationId: String?,
        medalExaminationId: String?,
        examName: String?,
        beginTime: String?,
        planId: String?,
        callbackListener: (() -> Unit)? = null,
    ) {
        // The loading flag is set the same way as in checkEvaluationResult and is cleared in both
        // observer callbacks.
        if (activity is BaseMvvmActivity<*, *>) {
            (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = true
        }
        val apiService = NetworkApi.getRetrofit(ApiService::class.java)
        // Unlike CheckBean, these three values are passed as they are, nulls included.
        apiService.checkEvaluationResultForMedal(
            beginTime,
            examId,
            businessType
        )
            .compose(
                NetworkApi.instance.applySchedulers(activity)
            )
            .subscribe(object : BaseObserver<BaseResponse<MedalEvaluationResultBean>>() {
                override fun onSuccess(response: BaseResponse<MedalEvaluationResultBean>) {
                    // is_begin must be exactly true to go on. Null or false leads to the "开启" tip
                    // dialog below.
                    response.data?.let { result ->
                        if (result.is_begin == true) {//可以跳转考试
                            //有回调时只执行回调，不再跳转页面
                            if (businessType == 3 && result.is_finish == true) {
                                // In both branches a non-null callback runs instead of any page or
                                // dialog. return@let leaves only the let block, so the loading
                                // flag is still cleared at the end of onSuccess.
                                if (callbackListener != null) {
                                    callbackListener()
                                    return@let
                                }
                            } else {
                                if (callbackListener != null) {
                                    callbackListener()
                                    return@let
                                }
                            }
                            // A null businessType, or one outside 0 to 3, opens nothing.
                            when (businessType) {
                                0 -> {
                                    // Only true opens MedalSkillGetActivity; false or null opens
                                    // MedalSkillTestActivity. Both receive the same four ids.
                                    if (isTakePartTest == true) {
                                        MedalSkillGetActivity.launch(
                                            activity,
                                            medalId, examId, examinationId, medalExaminationId
                                        )
                                    } else {
                                        MedalSkillTestActivity.launch(
                                            activity,
                                            medalId, examId, examinationId, medalExaminationId
                                        )
                                    }
                                }
                                1 -> {//职场唤能
                                    // examinationId and examName are passed on, together with a
                                    // fixed value of 15.
                                    TrainMainActivity.launch(
                                        activity,
                                        examinationId,
                                        examName,
                                        15
                                    )
                                }
                                2 -> {//计划
                                    //课程-计划
                                    PlanInfoActivity.launch(activity, planId)
                                }
                                3 -> {
                                    //课程测评
                                    if (result.is_finish == true) {
                                        // The medal ids are mapped onto the training parameters:
                                        // medalId as trainId, examId as exam_Id,
                                        // medalExaminationId as cycleId, and isTakePartTest as
                                        // join. For example, isTakePartTest true opens
                                        // TrainKnowledgeEvaluationResultActivity, while false or
                                        // null opens ExamsActivity.
                                        joinExams(
                                            isTakePartTest,
                                            shortVideoNum,
                                            medalId,
                                            examId,
                                            medalExaminationId,
                                            examName
                                        )
                                    } else {
                                        // The flag must be set before showTipDialog, because that
                                        // method reads it and then clears it. Setting it
                                        // afterwards would leave the "去学习" button doing nothing.
                                        toNeedLearnCourse = true
                                        dialogContext1 = "你还没有学完课程，暂时无法参加考试"
                                        sureBtnText1 = "去学习"
                                        cancelBtnText1 = "取消"
                                        showTipDialog(activity, examId)
                                    }
                                }
                                else -> {
                                }
                            }
                        } else {
                            // This branch clears the cancel text, so only the "知道了" button shows.
                            dialogContext1 = "此项任务将在${beginTime}" + " 开启"
                            sureBtnText1 = "知道了"
                            cancelBtnText1 = ""
                            showTipDialog(activity)
                        }
                    }
                    if (activity is BaseMvvmActivity<*, *>) {
                        (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = false
                    }
                }

                // Failure shows the error text and clears the loading flag. No dialog is shown and
                // the callback is not run.
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(
                        e.localizedMessage ?: "获取数据失败"
                    )
                    if (activity is BaseMvvmActivity<*, *>) {
                        (activity as BaseMvvmActivity<*, *>).mViewModel.isLoading.value = false
                    }
                }

            })
    }

}
