/*
 * Backs the plan detail screen by loading a plan from CollegeService and holding what it shows:
 * header fields, a summary string, a filtered item list with per-item clickability, and a tool
 * list. Every request runs in viewModelScope and collects the flow from execute; most requests
 * also toggle isLoading and send failure messages to showToast. mPlanId must be set before any
 * call. getData sets mIsLock, which formatList reads. lastChoose selects the item that recordLast
 * and clearLock act on.
 */
package com.garmedex.college.plan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.R
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.college.net.CollegeService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PlanInfoViewModel @Inject constructor(application: Application) : BaseViewModel(application) {
    var mPlanId = ""
    var planName = ""
    var backCover = ""
    var planDes = ""
    var planStatistics = ""//课程0个、导拍模板0个、教拍0个、工具0个
    /**
     * Starts at -1; recordLast and clearLock index mList with it, so it must hold a valid position
     * in mList before either is called.
     */
    var lastChoose = -1
    val isGetData = MutableLiveData<Boolean>()
    val isJoined = MutableLiveData<Boolean>()
    val mList = MutableLiveData<List<PlanDetailItem>>()
    var mListTools = MutableLiveData<List<StudyToolX>>()
    /**
     * Filled from the response's is_lock, falling back to 1; a value of 1 makes formatList apply
     * step-by-step locking, and any other value makes every item clickable.
     */
    var mIsLock = 1


    /**
     * The disabled callback runs only when the request succeeds but carries no data; on failure
     * only the toast is shown.
     */
    fun getData(disabled: () -> Unit) {
        this.isLoading.value = true
        this.viewModelScope.launch {
            execute { CollegeService.create().getPlanDetail(mPlanId) }.collect { result ->
                this@PlanInfoViewModel.isLoading.value = false
                result.onFailure {
                    this@PlanInfoViewModel.showToast.value = it?.message
                }
                result.onSuccess {
                    if (it != null) {
                        //本地设置数据
                        if (isGetData.value != true) {
                            // Header fields and tools are filled only on the first successful
                            // load; once isGetData is true, later calls refresh only the list.
                            planName = it.plan_name
                            backCover = it.cover
                            planDes = it.description ?: ""
                            isJoined.value = it.is_join
                            mIsLock = it.is_lock ?: 1
                            // The tool count is the size of study_tools, not a count sent by the
                            // server.
                            planStatistics = getDesStatistics(
                                it.course_num,
                                it.module_num,
                                it.skill_num,
                                it.study_tools?.size ?: 0
                            )
                            isGetData.value = true
                            if (!it.study_tools.isNullOrEmpty()) {
                                val list = it.study_tools
                                formatTools(list)
                                mListTools.value = list
                            }
                        }
                        // When business_list is null or empty, mList keeps its previous value.
                        if (!it.business_list.isNullOrEmpty()) {
                            //过滤掉type为4的项
                            val list = it.business_list.toMutableList()
                            val ite = list.iterator()
                            while (ite.hasNext()) {
                                if (ite.next().type == 4) {
                                    ite.remove()
                                }
                            }
                            // On the first load mIsLock was just set above; on later loads
                            // formatList uses the value kept from that first load.
                            formatList(list)
                            mList.value = list
                        }
                    }
                    if (it == null) {
                        disabled()
                    }
                }
            }
        }
    }


    /**
     * With no plan id nothing is sent and isLoading is left alone; the result sets isJoined to
     * false on failure or true on success, and callBack runs only on success.
     */
    fun addPlan(callBack: () -> Unit) {
        if (mPlanId.isEmpty()) {
            return
        }
        this.isLoading.value = true
        this.viewModelScope.launch {
            execute { CollegeService.create().addPlan(AddPlanRequestBean(mPlanId)) }.collect { result ->
                this@PlanInfoViewModel.isLoading.value = false
                result.onFailure {
                    this@PlanInfoViewModel.isJoined.value = false
                    this@PlanInfoViewModel.showToast.value = it?.message
                }
                result.onSuccess {
                    this@PlanInfoViewModel.isJoined.value = true
                    callBack()
                }
            }
        }
    }


    /**
     * Reuses the addPlan endpoint to save progress: the chosen item's business_name, or an empty
     * string if mList has no value, with is_finished "0". The result is ignored and isLoading is
     * not touched.
     */
    fun recordLast() {
        val addPlanRequestBean = AddPlanRequestBean(mPlanId)
        //record progress of the last chosen item
        addPlanRequestBean.id = mPlanId
        addPlanRequestBean.progress = mList.value?.get(lastChoose)?.business_name ?: ""
        addPlanRequestBean.is_finished = "0"
        viewModelScope.launch {
            execute { CollegeService.create().addPlan(addPlanRequestBean) }.collect { }
        }
    }

    /**
     * Sets is_lock to 1 on the chosen item and gives it today's date, which meets formatList's
     * test for a finished item, then reruns formatList so the next unfinished course becomes
     * clickable. The items change in place and mList is not reassigned.
     */
    fun clearLock() {
        //local item change
        val totalBeans = mList.value
        val currentItem = totalBeans?.get(lastChoose)
        currentItem?.is_lock = 1
        val clearLockRequestBean = ClearLockRequestBean(mPlanId)
        clearLockRequestBean.business_id = currentItem?.id ?: ""
        // With no current item, calling toString on the null type gives the text "null".
        clearLockRequestBean.type = currentItem?.type.toString()
        clearLockRequestBean.user_id = Global.user_id ?: ""
        // The date is formatted in the device's default time zone; for example, a call made on 5
        // March gives the day as 05.
        val sf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        clearLockRequestBean.finished_date = sf.format(Date())
        //解锁当前课程
        currentItem?.finished_date = clearLockRequestBean.finished_date
        mList.value?.let { formatList(it) }
        viewModelScope.launch {
            execute { CollegeService.create().clearLock(clearLockRequestBean) }.collect { }
        }

    }


    /**
     * Example with mIsLock 1 and items typed 1 (finished), 1 (unfinished), 2, 1 (unfinished):
     * clickability is true, true (first unfinished), true, false. Only type 1 items can be locked.
     */
    private fun formatList(list: List<PlanDetailItem>) = run {
        if (mIsLock == 1) {
            var isFirstLockItem = true
            list.forEach {
                //is_lock为1且有finished_date是完成项
                val isLock = it.is_lock == 1 && !it.finished_date.isNullOrEmpty()
                it.isCanOnclick = if (it.type == 1) {
                    isLock
                } else {
                    true
                }
                //第一个未完成的课程仍可点开
                if (!it.isCanOnclick && isFirstLockItem) {
                    it.isCanOnclick = true
                    isFirstLockItem = false
                }
            }
        } else {
            //全部解锁了
            list.forEach { it.isCanOnclick = true }
        }
    }

    /**
     * Every non-zero count adds a part that starts with "、". For course 2, module 0, skill 1 and
     * tools 0 the builder holds "、课程2个、教拍1个", and the leading mark is removed. All zeros give an
     * empty string.
     */
    private fun getDesStatistics(
        course_num: Int,
        module_num: Int,
        skill_num: Int,
        tools_num: Int
    ): String {
        val currentDes = StringBuilder()
        currentDes.apply {
            if (course_num > 0) {
                append(
                    "、"
                ).append("课程").append("${course_num}个")
            }
            if (module_num > 0) {
                append(
                    "、"
                ).append("导拍模板").append("${module_num}个")
            }
            if (skill_num > 0) {
                append(
                    "、"
                ).append("教拍").append("${skill_num}个")
            }
            if (tools_num > 0) {
                append(
                    "、"
                ).append("工具").append("${tools_num}个")
            }
        }
        var des = currentDes.toString()
        // Any non-empty result is at least five characters long, such as "、课程1个", so the length
        // test always passes when a part was added.
        if (des.length > 3 && des.startsWith("、")) {
            des = currentDes.substring(1)
        }
        return des
    }

    /**
     * imgId and toolName are declared outside the loop, so an id outside 1–3 keeps the values the
     * previous tool set, or 0 and an empty name for the first tool.
     */
    private fun formatTools(tools: List<StudyToolX>) {
        var imgId = 0
        var toolName = ""
        tools.forEach {
            val toolId = it.id.toInt()
            when (toolId) {
                1 -> {
                    imgId = R.mipmap.plan_detail_tool_message
                    toolName = "私信管理"
                }
                2 -> {
                    imgId = R.mipmap.plan_detail_tool_hudong
                    toolName = "互动管理"
                }
                3 -> {
                    imgId = R.mipmap.plan_detail_tool_live
                    toolName = "直播管理"
                }
            }
            it.name = toolName
            it.resourceMipmapId = imgId
        }
    }

    /**
     * Uses the same finished-item test as formatList and reads mList as it is now, so an item
     * marked by clearLock is counted right away.
     */
    fun getCurrentCompleteCount(): Int {
        var tempCount = 0
        mList.value?.forEach {
            if (it.is_lock == 1 && !it.finished_date.isNullOrEmpty()) {
                tempCount++
            }
        }
        return tempCount
    }

    /**
     * Passes the last bean whose room_status is "2", or null if there is none or the list is null;
     * on failure callBack is not called.
     */
    fun getLiveRoom(callBack: (CrmLiveBean?) -> Unit) {
        this.isLoading.value = true
        this.viewModelScope.launch {
            execute { CollegeService.create().getCrmLiveList(Global.user_id ?: "") }.collect { result ->
                isLoading.value = false
                result.onFailure {
                    showToast.value = it?.message
                }
                result.onSuccess {
                    var crmLiveBean: CrmLiveBean? = null
                    it?.forEach { bean ->
                        if (bean.room_status == "2") {
                            crmLiveBean = bean
                        }
                    }
                    callBack(crmLiveBean)
                }
            }
        }
    }

}
