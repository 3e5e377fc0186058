/*
 * Posts a course share to the circle feed through the Retrofit service; both the response and any
 * failure are ignored.
 */
package com.garmedex.aivideo.helper

import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.bean.CircleRequestBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

object ShareToCircleHelper{

    var mBean:CircleRequestBean?=null
    var title = ""

    /**
     * 分享课程到朋友圈
     */
    fun shareCourseToCircle(courseId:String,shareId:String, content:String,  sharePicUrl:String, activity: FragmentActivity){
        // The request is built from the literal "1", shareId, content and an empty string, and
        // course_id is then assigned on the built object; sharePicUrl is not passed on.
        val bean = CircleRequestBean("1", shareId , content , "")
            .also { it.course_id = courseId }
        NetworkApi.getRetrofit(ApiService::class.java)
            .sendToCircle(bean)
            .compose(NetworkApi.instance.applySchedulers<BaseResponse<String>>(activity))
            .subscribe(object : BaseObserver<BaseResponse<String>>(){
                override fun onSuccess(response: BaseResponse<String>) {

                }

                override fun onFailure(e: Throwable) {}

            })
    }

    /**
     *分享到朋友圈
     */
    fun shareToCircle(activity: FragmentActivity){


    }
}
