/*
 * Holds the state and network loads behind a contest details screen. Each load method launches a
 * coroutine in viewModelScope, gets a result from ContestDetailsPageRepository or directly from
 * CollegeService, and posts it to a matching LiveData that the screen observes. The rank and
 * platform selections take their defaults lazily from `type` and `platform`, so those two should
 * be set before the selections are first read. The rank loaders turn the current selections into
 * sort values before each request. Video reports go out one id at a time, each starting only after
 * the previous one has finished.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.BroadCastReceiveMsgBean
import com.garmedex.college.bean.ContestCaseCategoryBean
import com.garmedex.college.bean.ContestCasePageBean
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.college.net.CollegeService
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getContestLiveRankList
import com.garmedex.common.utils.getContestRankList
import com.garmedex.common.utils.getDefaultSelect
import com.garmedex.common.utils.getSelectList
import com.garmedex.common.utils.getSortValue
import com.garmedex.common.utils.ToastUtils
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.network.constants.BaseUrlProvider
import kotlinx.coroutines.launch

/**
 * Most results reach observers as a CommonPageStatusBean, whose loadError, data and
 * localizewdMessage fields tell success from failure.
 */
class ContestDetailsPageViewModel(application: Application) : CommonPageViewModel(application) {
    /**
     * A value containing a comma, null, or any code other than "1" or "2" all lead to the
     * three-option platform string in selectPlatform and selectPlatformList.
     */
    var platform: String? = null
    var selectArea: ContestRankAreaBean? = null
    var type: String? = null
    /**
     * Sets its default only while blank. For type "1" it takes the first contest rank entry, and
     * for any other type the first live rank entry. A later change to type does not affect it
     * until a blank value is assigned again.
     */
    var selectRank: String = ""
        get() {
            if (field.isBlank()) {
                field = if ("1" == type) RankTagUtils.getContestRankList()[0] else RankTagUtils.getContestLiveRankList()[0]
            }
            return field
        }
    /**
     * Nothing here adds to the backing list, so each read returns a fresh list chosen by the
     * current type. Unlike selectRank, it follows later changes to type.
     */
    val selectRankList: List<String> = ArrayList()
        get() {
            if (field.isEmpty()) {
                return if ("1" == type) RankTagUtils.getContestRankList() else RankTagUtils.getContestLiveRankList()
            }
            return field
        }
    /**
     * On a blank read, platform "1" or "2" gives the default of its single-option string. Every
     * other value gives the default of the three-option string. The result is stored, so it is
     * computed only once until the field is cleared.
     */
    var selectPlatform: String = ""
        get() {
            if (field.isBlank()) {
                field = when {
                    platform?.contains(",") == true -> {
                        "不分平台-3,抖音-1,快手-2".getDefaultSelect();
                    }

                    platform == "1" -> {
                        "抖音-1".getDefaultSelect();
                    }

                    platform == "2" -> {
                        "快手-2".getDefaultSelect();
                    }

                    else -> {
                        "不分平台-3,抖音-1,快手-2".getDefaultSelect();
                    }
                }
            }
            return field
        }
    /**
     * Unlike selectPlatform, this getter recomputes from platform and overwrites the field on
     * every read. A list assigned through the setter is therefore replaced on the next read.
     */
    var selectPlatformList: List<String> = ArrayList()
        get() {
            field = when {
                platform?.contains(",") == true -> {
                    "不分平台-3,抖音-1,快手-2".getSelectList();
                }

                platform == "1" -> {
                    "抖音-1".getSelectList();
                }

                platform == "2" -> {
                    "快手-2".getSelectList();
                }

                else -> {
                    "不分平台-3,抖音-1,快手-2".getSelectList();
                }
            }
            return field
        }
    /**
     * Created on the first load call that touches it.
     */
    val repository by lazy { ContestDetailsPageRepository() }

    /**
     * 比赛详情
     */
    fun getContestDetailsPageData(loadStatus: LoadStatusBean, activityId: String?) {
        viewModelScope.launch {
            // The two requests run one after the other in the same coroutine, so the broadcast
            // request starts only after the details request returns.
            val date = repository.getContestDetailsPageData(loadStatus, activityId ?: "");
            val dateMsg = repository.getContestBroadCastReceiveMsg(activityId ?: "");
            // Runs only when details data is present. A null or empty broadcast list is first
            // swapped for a fresh mutable list, so clear and addAll have a mutable list to act on.
            // The list is then replaced with the broadcast results.
            date.data?.let {
                if (it.getMBroadCastReceiveMsgBean().isNullOrEmpty()) {
                    it.setMBroadCastReceiveMsgBean(mutableListOf())
                }
                (it.getMBroadCastReceiveMsgBean() as MutableList<BroadCastReceiveMsgBean>).clear()
                (it.getMBroadCastReceiveMsgBean() as MutableList<BroadCastReceiveMsgBean>).addAll(dateMsg.list)
            }
            // Reports an error whenever the details request failed, so a failed broadcast request
            // alone still shows the page.
            // The details message takes precedence, and the broadcast message is used only when
            // the details call gave none.
            date.localizewdMessage = date.localizewdMessage ?: dateMsg.localizewdMessage
            // postValue hands the value to the main thread. If several posts arrive before
            // delivery, observers may see only the last one.
            mContestDetailsPageData.postValue(date)
        }
    }

    /**比赛详情网络请求监听**/
    val mContestDetailsPageData = MutableLiveData<CommonPageStatusBean<ContestDetailsPageBean>>()

    /**获取案例网络请求监听**/
    val mContestCasePageData = MutableLiveData<CommonPageStatusBean<ContestCasePageBean>>()
    val mContestCaseCategoryData = MutableLiveData<CommonPageStatusBean<ContestCaseCategoryBean>>()
    val mLiveReportData = MutableLiveData<CommonPageStatusBean<String>>()

    /**获取排行榜监听数据**/
    fun getContestRankPageData(
        loadStatus: LoadStatusBean,
        activityType: String,
        activityId: String,
        statisticalInterval: String,
        regionId: String?
    ) {
        viewModelScope.launch {
            // Reading each selection once here also triggers its default when blank. For example,
            // with type "1" and a blank selectRank, the first contest rank entry is stored, and
            // its sort value is sent.
            val selectRank = selectRank
            val selectPlatform = selectPlatform
            val rankSortValue = selectRank.getSortValue()
            val platformSortValue = selectPlatform.getSortValue()
            val date = repository.getContestRankPageData(
                loadStatus,
                rankSortValue,
                platformSortValue,
                activityType,
                activityId,
                statisticalInterval,
                regionId ?: ""
            );
            mContestRankPageBean.postValue(date)
        }
    }

    /**我的排名**/
    fun getMyContestRankPageData(
        loadStatus: LoadStatusBean,
        activityType: String,
        activityId: String,
        statisticalInterval: String,
        compliance: String?,
        regionId: String?
    ) {
        viewModelScope.launch {
            val selectRank = selectRank
            val selectPlatform = selectPlatform
            val rankSortValue = selectRank.getSortValue()
            val platformSortValue = selectPlatform.getSortValue()
            val date = repository.getMyContestRankPageData(
                loadStatus,
                rankSortValue,
                platformSortValue,
                activityType,
                activityId,
                statisticalInterval,
                compliance ?: "",
                regionId ?: ""
            );
            // On a load error, the call repeats with the same arguments while tryTime is above
            // zero. tryTime is shared with every later call and nothing in this class refills it.
            // So across the view model's life at most three retries happen, and after that errors
            // are posted. For example, a first failure turns 3 into 2 and reloads.
            if (date.loadError && tryTime > 0) {
                tryTime -= 1;
                getMyContestRankPageData(
                    loadStatus,
                    activityType,
                    activityId,
                    statisticalInterval,
                    compliance,
                    regionId
                )
            } else {
                mContestRankPageBean.postValue(date)
            }
        }
    }

    val mContestRankPageBean = MutableLiveData<CommonPageStatusBean<ContestRankPageBean>>()

    /**获取车型品牌listener**/
    fun getContestCaseCategoryData(activityId: String?) {
        viewModelScope.launch {
            val date = repository.getContestCaseCategoryData(activityId ?: "");
            mContestCaseCategoryData.postValue(date)
        }
    }

    /**获取案例数据**/
    fun getContestCasePageData(
        loadStatus: LoadStatusBean,
        activityId: String?,
        selectCarCategoryId: String?,
        selectTagCategoryId: String?
    ) {
        viewModelScope.launch {
            // Null ids and categories are sent as empty strings.
            val date = repository.getContestCasePageData(
                loadStatus,
                activityId ?: "",
                selectCarCategoryId ?: "",
                selectTagCategoryId ?: ""
            )
            mContestCasePageData.postValue(date)
        }
    }

    /**获取直播间回顾**/
    fun getLiveReport(roomId: String?) {
        viewModelScope.launch {
            // Calls the service directly instead of going through the repository.
            val data = executeReturnCommonBean<String> {
                CollegeService.create().getLiveReport(roomId ?: "")
            }
            // On success, the roomId is placed in localizewdMessage so observers can tell which
            // room the report belongs to. On error, the message from the call is kept.
            if (!data.loadError) {
                data.localizewdMessage = roomId
            }
            mLiveReportData.postValue(data)
        }
    }

    /**获取我的比赛视频参数**/
    fun getMyVideoData(
        loadStatus: LoadStatusBean,
        activityId: String?,
        type: String?,
        compliance: String?
    ) {
        viewModelScope.launch {
            val date = repository.getMyVideoData(loadStatus, activityId ?: "", type ?: "", compliance ?: "")
            mMyVideoData.postValue(date)
        }
    }

    val mMyVideoData = MutableLiveData<CommonPageStatusBean<ContestRankPageBean>>()
    /**
     * Retry budget used only by getMyContestRankPageData.
     */
    var tryTime: Int = 3

    /**
     * A null set reports nothing. Otherwise each id is reported in turn, in the set's iteration
     * order.
     */
    fun reportHasUseList(hashSet: Set<String>?) {
        upload(hashSet?.iterator())
    }

    /**
     * Shared by every reportVideo call and never refilled here. After three failures in total,
     * each later failure skips straight to nextListener.
     */
    var upLoadTryTime = 3
    private fun upload(hashSet: Iterator<String>?) {
        // The same iterator travels through the callback chain. For a set {a, b}: a is reported
        // first. Once a succeeds or runs out of retries, b is reported. Then hasNext is false and
        // the chain ends.
        val hasNext = hashSet?.hasNext()
        if (hasNext == true) {
            val id = hashSet.next();
            reportVideo(ReportVideoRequestBean("5.6.4", id, "Android", "homePage")) {
                upload(hashSet)
            }
        }
    }

    /**
     * nextListener runs once per request: either on success, or after a failure with no retries
     * left. A retry passes the same listener on instead of calling it.
     */
    fun reportVideo(request: ReportVideoRequestBean, nextListener: (() -> Unit)? = null) {
        viewModelScope.launch {
            execute {
                CollegeService.create().reportVideo(request)!!
            }.collect {
                it.onSuccess {
                    nextListener?.invoke()
                }
                it.onFailure {
                    if (upLoadTryTime > 0) {
                        upLoadTryTime -= 1
                        reportVideo(request, nextListener)
                    } else {
                        nextListener?.invoke()
                    }
                }
            }
        }
    }

    private val _activityDetailAuthorListLiveData = MutableLiveData<ActivityDetailAuthorList?>()
    val activityDetailAuthorListLiveData: LiveData<ActivityDetailAuthorList?>
        get() = _activityDetailAuthorListLiveData

    /**
     * Unlike the other loaders, a failure appears here as a null value rather than a status bean.
     * value is set directly, which needs the main thread; viewModelScope collects on the main
     * dispatcher.
     */
    fun getContestAuthorList(activityId: String?) {
        viewModelScope.launch {
            execute {
                repository.getActivityAuthorList(activityId ?: "")
            }.collect {
                it.onSuccess { date ->
                    _activityDetailAuthorListLiveData.value = date
                }

                it.onFailure {
                    _activityDetailAuthorListLiveData.value = null
                }
            }
        }
    }

    val mContestRankAreaBean = MutableLiveData<CommonPageStatusBean<ContestRankAreaBean>>()

    /**
     * A null activityId is sent as an empty string, and the result is posted to
     * mContestRankAreaBean.
     */
    fun getAreaList(activityId: String?) {
        viewModelScope.launch {
            val date = repository.getAreaList(activityId ?: "")
            mContestRankAreaBean.postValue(date)
        }
    }

    fun toLiveH5Page(roomId: String?, roomStatus: Int?, context: FragmentActivity) {
        // Any status other than 4, null included, shows a toast and opens nothing.
        if (roomStatus != 4) {//4直播结束
            ToastUtils.showShort("直播未结束")
            return
        }
        toLiveH5Page(roomId = roomId, context = context)
    }

    private fun toLiveH5Page(roomId: String?, context: FragmentActivity) {
        // Parameters are appended with '&', so liveDetailUrl must already hold a query. Missing
        // dealer and principal ids become empty values. For example, with roomId 7 the URL ends in
        // &platform=1&roomId=7&hideH5Toolbar=1.
        val sbUrl = StringBuilder()
        sbUrl.append(BaseUrlProvider.liveDetailUrl)
        sbUrl.append("&dealerId=").append(Global.dealer_id ?: "")
        sbUrl.append("&principalId=").append(Global.principalId ?: "")
        sbUrl.append("&platform=1")
        sbUrl.append("&roomId=$roomId")
        sbUrl.append("&hideH5Toolbar=1")
        CommonWebActivity.launch(context, sbUrl.toString(), false)
    }

    companion object
}
