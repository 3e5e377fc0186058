/*
 * Holds pending plan and clear-lock requests as singleton state and sends them, along with
 * study-progress and authorization queries, through the Retrofit service using schedulers bound to
 * the calling activity. Callers set mBeanAdd or mBeanClear first, and the matching send method
 * does nothing while that field is null. A successful clear-lock triggers a progress query and an
 * RxBus "plan_complete" event. Query results reach listeners as sticky EventBus posts, so
 * subscribers that register later still receive the last value. Failures go to empty handlers.
 */
package com.garmedex.aivideo.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.bean.AddPlanRequestBean
import com.garmedex.aivideo.bean.ClearLockRequestBean
import com.garmedex.aivideo.bean.SelfStudyBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PlanHelper {

    var mBeanAdd: AddPlanRequestBean? = null//要记录的计划
    var mBeanClear: ClearLockRequestBean? = null
    var studyId = ""
    var studyName = ""

    fun recordPlan(activity: FragmentActivity) {
        // Copies the shared field into a local so the null check and the request use the same
        // object.
        val bean = mBeanAdd ?: return

        NetworkApi.getRetrofit(ApiService::class.java)
            .addPlan(bean)
            .compose(NetworkApi.instance.applySchedulers(activity))
            .subscribe(object : BaseObserver<BaseResponse<Any>>() {
                override fun onSuccess(response: BaseResponse<Any>) {}
                override fun onFailure(e: Throwable) {}
            })
    }


    var isFinishNewerTaskItem = MutableLiveData<Boolean>()

    /**
     * 清理任务
     */
    fun clearLock(activity: FragmentActivity) {
        val bean = mBeanClear ?: return

        // The user id and finished date are written into the shared bean itself just before
        // sending. A null user id becomes an empty string, and the date is today's system date
        // formatted yyyy-MM-dd.
        bean.user_id = Global.user_id ?: ""
        val sf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        bean.finished_date = sf.format(Date())

        NetworkApi.getRetrofit(ApiService::class.java)
            .clearLock(bean)
            .compose(NetworkApi.instance.applySchedulers(activity))
            .subscribe(object : BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(response: BaseResponse<String>) {
                    // The refresh is a separate request whose result arrives later, so
                    // "plan_complete" listeners may run before the new progress is posted.
                    getMyPlanValue(activity)
                    RxBus.getIntanceBus().post(RxBean<Any>("plan_complete"))
                }

                override fun onFailure(e: Throwable) {}
            })

    }

    /**
     * 查询任务完成情况
     */
    fun getMyPlanValue(activity: FragmentActivity) {
        NetworkApi.getRetrofit(ApiService::class.java)
            .myStudySituation()
            .compose(NetworkApi.instance.applySchedulers(activity))
            .subscribe(object : BaseObserver<BaseResponse<SelfStudyBean>>(){
                override fun onSuccess(response: BaseResponse<SelfStudyBean>) {
                    response.data?.let {
                        EventBus.getDefault().postSticky(it)
                    }
                }
                override fun onFailure(e: Throwable) {}
            })
    }

    /**
     * 获取授权
     */
    fun getAuthList(activity: FragmentActivity) {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getAuthState(true)
            .compose(NetworkApi.instance.applySchedulers(activity))
            .subscribe(object : BaseObserver<BaseResponse<List<AuthBean>>>() {
                override fun onSuccess(response: BaseResponse<List<AuthBean>>) {
                    response.data?.let {
                        EventBus.getDefault().postSticky(it)
                        // The same list also goes into the app-wide LiveData; postValue can be
                        // called off the main thread and delivers on it.
                        MyApp.sAuthList.postValue(it)
                    }
                }

                override fun onFailure(e: Throwable) {}
            })
    }
}
