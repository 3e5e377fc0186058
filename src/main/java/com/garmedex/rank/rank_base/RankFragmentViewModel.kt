/*
 * Holds the filter state of one rank page and turns it into repository requests whose results are
 * posted to LiveData for the page to observe. rankType, set by the page, picks the list, the day
 * span and the default sort. selectPlatform is re-read from CrmRankFragment on each read, so
 * requests use the platform selected there. Each get method reads the current filters, then
 * launches a coroutine in viewModelScope that wraps a RankRepository call in execute or
 * pageExecute and collects the result into one LiveData. The paging values current and size come
 * from CommonPageViewModel.
 */
package com.garmedex.rank.rank_base

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.pageExecute
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getExplosiveDefaultSelect
import com.garmedex.common.utils.getFilterRepeatDefaultSelect
import com.garmedex.common.utils.getSoarDefaultSelect
import com.garmedex.common.utils.getSortValue
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.bean.OperationRankBean
import com.garmedex.rank.bean.PublishVideoListBean
import com.garmedex.rank.rank_navigation.CrmRankFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RankFragmentViewModel(application: Application) : CommonPageViewModel(application) {
    /**
     * Null until setRankType is called; getType and getDay then return null, getSelectRank falls
     * back to the soar default, and the live and operation methods take their else branches.
     */
    private var rankType: Int? = null

    /**
     * 与 CrmRankFragment 当前选择的平台保持同步
     */
    var selectPlatform: String = CrmRankFragment.selectPlatform.getSortValue()
        get() {
            // Compared with the fragment's current platform on every read and stored when it
            // differs, so the value follows CrmRankFragment without any observer.
            val current = CrmRankFragment.selectPlatform.getSortValue()
            if (field != current) {
                field = current
            }
            return field
        }
    /**
     * Null means no explicit choice; getSelectRank then falls back to a default chosen by
     * rankType.
     */
    private var selectRank: String? = null
    fun setRankType(rankType: Int?) {
        this.rankType = rankType
    }

    fun getRankType(): Int? {
        return rankType
    }

    /**
     * Converted with getSortValue before each explosive request; getData replaces the converted
     * value with "0" when getType() is 3.
     */
    var filterRepeat: String = RankTagUtils.getFilterRepeatDefaultSelect()

    fun setSelectRank(selectRank: String?) {
        this.selectRank = selectRank
    }

    fun getSelectRank(): String? {
        // Example: rankType 1 with nothing selected gives the explosive default, while rankType 2,
        // 3 or null gives the soar default.
        if (null == selectRank) {
            return if (rankType == 1) {
                RankTagUtils.getExplosiveDefaultSelect()
            } else {
                RankTagUtils.getSoarDefaultSelect()
            }
        }
        return selectRank
    }

    fun getType(): Int? {
        // Any other value, including null, yields null, so the type parameter is then sent as
        // null.
        return when (rankType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> null
        }
    }

    /**
     * Example: rankType 1 gives 30 days, 2 gives 15, 3 gives 30, and anything else gives null.
     */
    fun getDay(): Int? =
        if (rankType == 1) {
            30
        } else if (rankType == 2) {
            15
        } else if (rankType == 3) {
            30
        } else {
            null
        }

    /**
     * Created on first access, so one RankRepository instance serves every request of this
     * ViewModel.
     */
    val repository: RankRepository by lazy {
        RankRepository()
    }

    /**
     * 爆/飙 数据
     */
    val getExplosiveData = MutableLiveData<CommonPageStatusBean<ExplosiveRankBean>>()

    /**
     * 爆/飙 我的数据
     */
    val getMyExplosiveData = MutableLiveData<CommonPageStatusBean<ExplosiveRankBean>>()

    /**
     *  直播日榜
     */
    val getLiveData = MutableLiveData<CommonPageStatusBean<LiveRankBean>>()

    /**
     * 直播满玩的我
     */
    val getMyLiveData = MutableLiveData<CommonPageStatusBean<LiveRankBean>>()

    /**
     * 直播最强王者 只取一条数据
     */
    val getLiveSingleTopDataJustOne =
        MutableLiveData<CommonPageStatusBean<LiveSingleTopRankBean>>()

    /**
     * 直播最强王者 多条数据，用来判断数据是否为空
     */
    val getLiveSingleTopData =
        MutableLiveData<CommonPageStatusBean<LiveSingleTopRankBean>>()


    /**
     * Filled by getOperationVideoRank, from either the video rank or the private message rank
     * depending on rankType.
     */
    val getOperationData = MutableLiveData<CommonPageStatusBean<OperationRankBean>>()

    /**
     * 发布短视频数据
     */
    val publishVideoListData = MutableLiveData<CommonPageStatusBean<PublishVideoListBean>>()


    fun getData(mLoadStatusBean: LoadStatusBean) {
        val day = getDay()
        val sort = getSelectRank()?.let { it.getSortValue() }
        val type: Int? = getType()
        val platformType = selectPlatform
        var mFilterRepeat = filterRepeat.getSortValue()
        // For any load status other than 2 the own-rank data is requested with page 1 and size 1.
        // This runs before the override below, so that request keeps the converted filterRepeat
        // even when type is 3.
        if (mLoadStatusBean.loadStatus != 2) {
            //关键数据只有第一次加载
            getExplosiveSoarMyData(1, 1)
        }
        // Only the paged list gets this override; day, sort and platform stay as read above.
        if (type == 3) {
            //是否过滤重复扫描 爬榜的接口 0 不过滤 1 过滤
            mFilterRepeat = "0"
        }
        // All parameters are read before launch, so a filter changed while the request runs does
        // not affect it.
        viewModelScope.launch {
            pageExecute {
                repository.explosiveRank(
                    day,
                    sort,
                    current,
                    size,
                    type,
                    platformType,
                    mFilterRepeat
                )
            }.collect(successCommonPageFlowCollector { getExplosiveData.value = it })
        }
    }

    /**
     * 获取爆榜、飙榜 榜单相关关键数据
     */
    fun getExplosiveSoarMyData(current1: Int = current, size1: Int = size) {
        // Derives day, sort, type, platform and filter the same way as getData, but without the
        // type 3 override of the filter.
        val sort = getSelectRank()?.let { it.getSortValue() }
        val day = getDay()
        val type: Int? = getType()
        val platformType = selectPlatform
        val mFilterRepeat = filterRepeat.getSortValue()
        viewModelScope.launch {
            execute {
                repository.myExplosiveRank(day, sort, current1, size1, type, platformType, mFilterRepeat)
            }.collect(successListBaseResponseFlowCollector { getMyExplosiveData.value = it })
        }
    }


    fun getLiveRankData(mLoadStatusBean: LoadStatusBean) {
        // Same first-load rule as getData: for any status other than 2, the own live rank and the
        // single top entry are also requested, each in its own coroutine, so their LiveData can
        // update in any order relative to getLiveData.
        if (mLoadStatusBean.loadStatus != 2) {
            //关键数据只有第一次加载
            getMyLiveRankData()
            getLiveSingleTopRankDataJustOne()
        }
        val platformType = selectPlatform
        viewModelScope.launch {
            // rankType 4 selects the AU list; every other value, null included, uses the EU list.
            val flow = if (rankType == 4) {
                pageExecute {
                    repository.liveAuRank(current, size, platformType)
                }
            } else {
                pageExecute {
                    repository.liveEuRank(current, size, platformType)
                }
            }
            flow.collect(successCommonPageFlowCollector { getLiveData.value = it })
        }
    }

    private fun getLiveSingleTopRankDataJustOne() {
        viewModelScope.launch {
            // Page 1 with size 1 limits the result to a single entry.
            val flow = if (rankType == 4) {
                //AU  最强王者 只取一条数据
                liveAuSingleTopRank(1, 1)
            } else {
                //EP  最强王者 只取一条数据
                liveEpSingleTopRank(1, 1)
            }
            flow.collect(successFlowCollector { getLiveSingleTopDataJustOne.value = it })
        }
    }

    fun getLiveSingleTopRankData() {
        viewModelScope.launch {
            // Only rankType 8 uses the AU query here; every other value uses the EP one, paged
            // with the inherited current and size.
            val flow = if (rankType == 8) {
                liveAuSingleTopRank(current, size)
            } else {
                liveEpSingleTopRank(current, size)
            }
            flow.collect(successCommonPageFlowCollector { getLiveSingleTopData.value = it })
        }
    }


    fun getMyLiveRankData() {
        viewModelScope.launch {
            val platformType = selectPlatform
            val flow = if (rankType == 4) {
                execute {
                    repository.liveAuTopRank(platformType)
                }
            } else {
                execute {
                    repository.liveEuTopRank(platformType)
                }
            }
            flow.collect(successBaseResponseFlowCollector {
                // The single data object is appended to the response's list, so observers of
                // getMyLiveData can read it from list like a paged result; nothing is appended
                // when data is null.
                it.data?.let { data -> it.list.add(data) }
                getMyLiveData.value = it
            })
        }
    }

    fun getOperationVideoRank() {
        viewModelScope.launch {
            // rankType 6 selects the video rank; any other value selects the private message rank.
            val flow = if (rankType == 6) {
                operationVideoRank(current, size)
            } else {
                operationPrivateMsgRank(current, size)
            }
            flow.collect(successCommonPageFlowCollector { getOperationData.value = it })
        }
    }

    fun getPublishVideoListData(authorId: String?, loadStatus: LoadStatusBean) {
        val platformType = selectPlatform
        viewModelScope.launch {
            // Unlike the other methods, this assigns the repository's return value directly with
            // no collector, and hands loadStatus on to the repository.
            publishVideoListData.value =
                repository.getPublishVideoListData(authorId, platformType  ,loadStatus)
        }
    }


    /**
     * 直播最强主包AU
     */
    suspend fun liveAuSingleTopRank(
        current: Int,
        size: Int
    ): Flow<AftResult<CommonPageBean<LiveSingleTopRankBean>>> {
        // The platform is read inside the block passed to pageExecute, not when this method is
        // called.
        return pageExecute {
            val platformType = selectPlatform
            repository.liveAuSingleTopRank(current, size, platformType)
        }
    }

    /**
     * 直播最强主包EP
     */
    suspend fun liveEpSingleTopRank(
        current: Int,
        size: Int
    ): Flow<AftResult<CommonPageBean<LiveSingleTopRankBean>>> {
        return pageExecute {
            val platformType = selectPlatform
            repository.liveEpSingleTopRank(current, size, platformType)
        }
    }

    /**
     *直播EP 满玩的AU
     */
    suspend fun liveAuTopRank(): Flow<AftResult<LiveRankBean>> {
        // Makes the same repository call as the AU branch of getMyLiveRankData, but returns the
        // flow to the caller instead of collecting it here.
        return execute {
            val platformType = selectPlatform
            repository.liveAuTopRank(platformType)
        }
    }

    /**
     *直播 满玩的EP
     */
    suspend fun liveEuTopRank(): Flow<AftResult<LiveRankBean>> {
        return execute {
            val platformType = selectPlatform
            repository.liveEuTopRank(platformType)
        }
    }

    /**
     * 运营视频
     */
    suspend fun operationVideoRank(
        current: Int,
        size: Int
    ): Flow<AftResult<CommonPageBean<OperationRankBean>>> {
        // Called by getOperationVideoRank with the inherited current and size.
        return pageExecute {
            val platformType = selectPlatform
            repository.operationVideoRank(current, size, platformType)
        }
    }

    /**
     * 运营 私信
     */
    suspend fun operationPrivateMsgRank(
        current: Int,
        size: Int
    ): Flow<AftResult<CommonPageBean<OperationRankBean>>> {
        return pageExecute {
            val platformType = selectPlatform
            repository.operationPrivateMsgRank(
                current,
                size,
                platformType
            )
        }
    }
}
