/*
 * Holds the LiveData that the PPHT home screens observe and fills it from
 * PPHTFirstMainPageRepository. Each public fetch launches a coroutine in viewModelScope, so the
 * work stops when the ViewModel is cleared. Each fetch posts its result to its own LiveData. The
 * second-version page merges the header calls into the ad-module result and posts that to
 * mAdModuleListData.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.bean.PphtMainUserInfo
import com.garmedex.college.bean.SecondMainPageDataBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import kotlinx.coroutines.launch

class PPHTFirstMainPageViewModel(application: Application) : CommonPageViewModel(application) {
    /**
     * Lazy, so the repository is created on the first fetch and shared by all later ones.
     */
    val repository : PPHTFirstMainPageRepository by lazy { PPHTFirstMainPageRepository() }
    /**
     * ppht首页
     */
    val mPPHTFirstMainPageData=MutableLiveData<CommonPageStatusBean<PPHTFirstMainPageBean>>()
    /**
     * ppht首页第二版
     */
    val mPPHTSecondMainPageData=MutableLiveData<SecondMainPageDataBean?>()

    /**
     * ppht首页第二版数据，结果通过广告模块数据发出
     */
    fun getPPHTSecondMainPageData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            val adModuleListAwait = repository.getAdModuleList(loadStatus)
            // A bottom load asks for no header, so there the ad list's result alone counts.
            var isLoadError=loadStatus.loadStatus == 2
            var localizewdMessage:String?=null
            val headData =if (loadStatus.loadStatus == 2){
                //滑动到底部，不加载头部数据
                null
            }else {
                // These two calls run one after the other in this coroutine, after the ad-list
                // call.
                val deliveryFlowVideoList = repository.getDeliveryFlowVideo()
                val homePageSummaryBean = repository.getHomePageSummary()
                // The header fails only if both calls failed: if the video call failed but the
                // summary succeeded, isLoadError is false and the header keeps the summary with
                // whatever list the video result holds.
                isLoadError=deliveryFlowVideoList.loadError&&homePageSummaryBean.loadError
                // The video call's message wins, and the summary's message is used only when the
                // video call has none.
                localizewdMessage=deliveryFlowVideoList.localizewdMessage ?: homePageSummaryBean.localizewdMessage
                SecondMainPageDataBean(
                    mHomePageSummaryBean = homePageSummaryBean.data,
                    mHomePageDeliveryFlowVideoBean = deliveryFlowVideoList.list
                )
            }
            //将头部数据放在广告模块数据中
            val adModuleListDataBean1 = adModuleListAwait.apply {
                // The data the ad call returned is replaced by a bean whose only non-null argument
                // is headData.
                this.data = PPHTAdModuleBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, headData = headData)
                // The combined result counts as failed only when the ad list and the header both
                // failed. On a bottom load it counts as failed when the ad list failed.
                this.loadError = this.loadError && isLoadError
                // The ad call's own message takes precedence over the header's.
                this.localizewdMessage = this.localizewdMessage ?: localizewdMessage
            }
            // postValue hands the value to the main thread, and if several values are posted
            // before it runs, observers see only the latest.
            mAdModuleListData.postValue(adModuleListDataBean1)
        }

    }
    /**
     * ppht首页广告
     */
    val mAdModuleListData=MutableLiveData<CommonPageStatusBean<PPHTAdModuleBean>>()
    /**
     * ppht首页广告
     */
    fun getAdModuleList(loadStatus: LoadStatusBean){
        viewModelScope.launch {
            val apply = repository.getAdModuleList(loadStatus)
            mAdModuleListData.postValue(apply)
        }
    }
    /**
     * ppht首页
     */
    fun getPPHTFirstMainPageData(loadStatus: LoadStatusBean){
        viewModelScope.launch {
            val apply = repository.getPPHTFirstMainPageData(loadStatus)
            mPPHTFirstMainPageData.postValue(apply)
        }
    }
    /**
     * Filled by getPphtInfoForUser, which takes no load status.
     */
    val mPphtInfoForUser=MutableLiveData<CommonPageStatusBean<PphtMainUserInfo>>()
    /**
     * 获取用户信息
     */
    fun getPphtInfoForUser(){
        viewModelScope.launch {
            val date = repository.getPphtInfoForUser()
            mPphtInfoForUser.postValue(date)
        }
    }
}
