/*
 * Backs the group page. Each public method starts a coroutine in viewModelScope, fetches data from
 * GroupRepository through the shared request wrappers, and publishes the outcome to a LiveData the
 * screen observes. Paged group lists go to groupData, like results go to groupLikeData, and tab
 * plus banner go together to groupTabData. The paging position comes from the inherited current
 * together with the fixed size below.
 */
package com.garmedex.college.group

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.GroupBannerBean
import com.garmedex.college.bean.GroupBean
import com.garmedex.college.bean.GroupTabBean
import com.garmedex.college.group.navigation.GroupNavigationBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.net.pageExecute
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GroupViewModel @Inject constructor(application: Application) : CommonPageViewModel(application) {
    /**
     * The repository is created on first access, so none exists until a request is made.
     */
    val mGroupRepository: GroupRepository by lazy {
        GroupRepository()
    }
    val groupData: MutableLiveData<CommonPageStatusBean<GroupBean>> = MutableLiveData()
    val groupBannerData: MutableLiveData<CommonPageStatusBean<GroupBannerBean>> = MutableLiveData()
    val groupLikeData: MutableLiveData<CommonPageStatusBean<String?>> = MutableLiveData()

    val groupTabData: MutableLiveData<GroupNavigationBean> = MutableLiveData()

    /**
     * The page size is pinned at 10, and the setter discards any assigned value, so callers cannot
     * change it.
     */
    override var size: Int
        get() = 10
        set(value) {}

    /**
     * All three filters are forwarded unchanged, nulls included, together with the inherited
     * current page and the size of 10.
     */
    fun getGroupData(manufactorId: String?, cateGory: String?, keyword: String?) {
        viewModelScope.launch {
            pageExecute {
                mGroupRepository.getGroupData(current, size, manufactorId, cateGory, keyword)
            }.collect(successCommonPageFlowCollector { groupData.postValue(it) })
        }
    }

    fun requestGroupLike(id: String) {
        viewModelScope.launch {
            execute {
                mGroupRepository.requestGroupLike(id)
            }.collect(object : FlowCollector<AftResult<String?>> {

                override suspend fun emit(aftResult: AftResult<String?>) {
                    // A fresh bean is built for each emission, so flags from an earlier like
                    // result never carry over.
                    val mCommonPageStatusBean = CommonPageStatusBean<String?>()
                    // On success the bean describes a single, final page: no list items, pageNum
                    // 1, and the response string in data.
                    aftResult.onSuccess {
                        mCommonPageStatusBean.hasMoreData = false
                        mCommonPageStatusBean.pageNum = 1
                        mCommonPageStatusBean.list.clear()
                        mCommonPageStatusBean.data = it
                        groupLikeData.postValue(mCommonPageStatusBean)
                    }

                    aftResult.onFailure {
                        mCommonPageStatusBean.hasMoreData = false
                        mCommonPageStatusBean.loadError = true
                        mCommonPageStatusBean.localizewdMessage = it?.localizedMessage
                        groupLikeData.postValue(mCommonPageStatusBean)
                        // A failure whose message equals "50001" is still posted as an error but
                        // shows no toast; any other message, including null, is assigned to
                        // showToast.
                        if (it?.localizedMessage != "50001") {
                            showToast.value = it?.localizedMessage
                        }
                    }
                }
            })
        }
    }

    /**
     * Tab and banner are requested one after the other in the same coroutine, and one
     * GroupNavigationBean carrying both results is posted only after both calls return.
     */
    fun groupTabData() {
        viewModelScope.launch {
            val tab = executeReturnCommonBean<GroupTabBean> {
                mGroupRepository.groupTabData()
            }
            val banner = executeReturnCommonBean<GroupBannerBean> {
                mGroupRepository.getGroupBanner()
            }
            groupTabData.postValue(GroupNavigationBean(tab, banner))
        }
    }
}
