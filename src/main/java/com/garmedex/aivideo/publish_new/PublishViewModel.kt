/*
 * Publishes a local video in up to three steps: getOssToken fetches temporary storage credentials,
 * ossUpload sends the file to an object-storage bucket, and publishVideo submits a PublishRequest
 * through the repository. When myVideoInfo.isAutoPublish is true, publishVideo starts on its own
 * once the upload succeeds. Every step reports on publishStatusLiveData as a pair of a companion
 * status code and a payload, so the UI can follow the whole flow from one observer. publishVideo
 * reads the fields coverUrl, douYinParams, the schedule flags and times, and cloudMaterialList, so
 * these must be set before it runs. The rest of the class builds picker lists for choosing a
 * scheduled publish or delete time and counts the days in a month.
 */
package com.garmedex.aivideo.publish_new

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.AuthorInfoBean
import com.garmedex.common.bean.DouYinParams
import com.garmedex.common.bean.PublishRequest
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.SaveAlbumOrShareVideoRequest
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.net.execute
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.network.bean.onSuccessMessage
import com.garmedex.template.helper.TemplateHelper
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

class PublishViewModel @Inject constructor(
    private val repository: PublishRepository, application: Application
) : BaseViewModel(application) {
    /**
     * First element of each publishStatusLiveData pair; the second element depends on it: an Int
     * percent for PROGRESS, a String message for FAILED, CANCEL and UP_API (empty for UP_API), and
     * the success message for SUCCESS.
     */
    companion object {
        const val PUBLISH_STATUS_SUCCESS = 1    // 发布成功
        const val PUBLISH_STATUS_PROGRESS = 2    // 发布中
        const val PUBLISH_STATUS_FAILED = 3      // 失败
        const val PUBLISH_STATUS_CANCEL = 4     // 取消发布
        const val PUBLISH_STATUS_UP_API = 5     // 上传到我的发布接口
    }

    /**
     * Called after every result the publish request flow emits, whatever its outcome; publishVideo
     * checks isInitialized first because this may never be assigned.
     */
    lateinit var publishVideoCallBack: () -> Unit
    /**
     * Handle of the running upload, kept so cancel() can stop it; each ossUpload call replaces it.
     */
    private var task: OSSAsyncTask<*>? = null
    /**
     * Set to the public object URL once an upload succeeds.
     */
    var ossUrl: String? = null
    /**
     * Only publishVideo reads this: when it equals 3, an extra tracking event with mActivityId is
     * sent. Source reporting uses mFrom instead.
     */
    var from = 0 // 来源场景
    /**
     * Sent twice in the publish request: inside ProductBean and as cover_path.
     */
    var coverUrl: String? = null
    val topListLiveData = MutableLiveData<List<PublishTopicBean>>()
    val AuthorInfoLiveData = MutableLiveData<AuthorInfoBean>()
    var douYinParams: DouYinParams? = null
    private val mGson = Gson()

    val publishStatusLiveData = MutableLiveData<Pair<Int, Any?>>()
    var mFrom: Int = 0 // 来源场景
    /**
     * Sent as contestID only in the extra event that fires when `from`, not mFrom, equals 3.
     */
    var mActivityId: String? = null // 活动id，来源场景为3时上报
    /**
     * These flags decide whether mPublishTime and mDeleteTime go into the request; each time gets
     * ":00" appended, so it is expected without seconds.
     */
    var mIsSelectPublishTime: Boolean = false
    var mIsSelectDeleteTime: Boolean = false
    var mDeleteTime: String? = null
    var mPublishTime: String? = null

    /**
     * 上传视频到aliyun oss服务器
     */
    fun ossUpload(data: AliPublishBean,  myVideoInfo: MyVideoInfo,  parameter: PublishParameter) {
        try {
            // Zero fraction digits rounds the percentage to a whole number, e.g. 512 of 2048 bytes
            // gives 25.0, formatted as "25", then parsed back to Int 25.
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 0
            // Builds the client from the short-lived key, secret and security token returned by
            // the token request.
            val credentialProvider: OSSCredentialProvider =
                OSSStsTokenCredentialProvider(data.access_key_id, data.access_key_secret, data.security_token)
            val conf = ClientConfiguration()
            conf.connectionTimeout = 30 * 1000 // 连接超时
            conf.socketTimeout = 30 * 1000 // socket超时
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            // No automatic retry: a failed upload goes straight to onFailure and posts FAILED.
            conf.maxErrorRetry = 0 // 失败后最大重试次数
            val oss: OSS = OSSClient(getApplication(), data.endpoint, credentialProvider, conf)
            // substring(1) drops the first character of path_name, e.g. path_name "/abc", date
            // "d", file_name "f" gives "abc/d/f.mp4".
            val ossPath =
                "${data.path_name?.substring(1)}" + "/" + parameter.date  +"/" + parameter.file_name + ".mp4"
            // 构造上传请求。
            val put = PutObjectRequest(data.bucket_name, ossPath, parameter.video_path)
            // The SDK calls this from its own thread, which is why postValue is used rather than
            // setValue.
            put.progressCallback =
                OSSProgressCallback { request, currentSize, totalSize ->
                    val ss_progress = format.format(currentSize.toFloat() / totalSize * 100)
                    val progress = ss_progress.toInt()
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_PROGRESS, progress))
                }

            task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                // Records the URL in parameter and myVideoInfo, then stores myVideoInfo as JSON
                // under its id so the uploaded state persists, and finally posts 100 percent.
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    Log.e("hh", "OSSAsyncTask->onSuccess")
                    parameter.apply {
                        isUploadOSS = 1
                        val videoUrl = "https://" + data.bucket_name + "." + data.endpoint + "/" + ossPath
                        this.videoUrl = videoUrl
                        myVideoInfo.isUploaded = 1
                        myVideoInfo.ossUrl = videoUrl
                        myVideoInfo.ossPath = ossPath
                        val jsonStr = mGson.toJson(myVideoInfo)
                        PreferencesManager.get().putString(myVideoInfo.id, jsonStr)
                        this@PublishViewModel.ossUrl = videoUrl
                    }
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_PROGRESS, 100))
                    // Without auto-publish the flow stops here, and the caller must call
                    // publishVideo later, for example using ossUrl.
                    if (myVideoInfo.isAutoPublish == true) {
                        publishVideo(parameter.videoUrl!!, ossPath, parameter)
                    }
                }

                // Client-side and service-side errors both produce the same FAILED message.
                override fun onFailure(
                    request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?
                ) {
                    Log.e("hh", "OSSAsyncTask->onFailure")
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_FAILED, "发布失败，请改善一下网络环境"))
                }
            })
        } catch (e: Exception) {
            publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_FAILED , "上传失败"))
        }
    }

    /**
     * 取消发布
     */
    fun cancel() {
        // When no upload is running, there is nothing to cancel, but CANCEL is still posted.
        task?.cancel()
        task = null
        publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_CANCEL, "取消发布"))
    }

    /**
     * Builds the publish request from parameter and from this ViewModel's fields, posts UP_API,
     * then sends the request and reports the result and tracking events.
     */
    fun publishVideo(url: String, ossPath: String, parameter: PublishParameter) {
        // oss上传完毕调接口上传
        val product_name = parameter.publishData.product_name ?: ""
        val video_score = parameter.publishData.sort ?: ""
        val fromBoard = parameter.publishData.form ?: ""
        // The `!!` throws if storyboard_count is null, before any status is posted.
        val storyboard_count = parameter.publishData.storyboard_count!!
        val storyboard_id = parameter.publishData.foreign_key ?: ""
        var form = fromBoard
        var storyboard_topic_title = ""
        // For draft data, marked by foreign_key "-2", the original form value is sent as
        // storyboard_topic_title and form is replaced by the fixed value "333".
        if (storyboard_id == "-2") { // 使用的草稿箱的数据
            storyboard_topic_title = fromBoard
            form = "333"
        }
        // Arguments are positional, so their order must match PublishRequest and ProductBean; 0.0
        // and 1 are fixed values.
        val request = PublishRequest(
            parameter.open_id, ossPath, parameter.title, 0.0, PublishRequest.ProductBean(
                parameter.uuid, parameter.title, product_name, url, coverUrl, video_score, form, storyboard_count, 1, storyboard_id, storyboard_topic_title
            ), parameter.publishType
        )
        // baseId is derived from the local video path and is left null when there is no path.
        request.baseId = if (parameter.video_path == null) null else TemplateHelper.getReportVideoBaseId(parameter.video_path!!)
        val activityVideo = parameter.activityVideo
        if (activityVideo != null) {
            request.activity_video = activityVideo
        }
        request.author_id = parameter.author_id
        request.author_nickname = parameter.author_nickname
        request.avatar = parameter.avatar
        if (douYinParams != null) {
            request.dyopen_params = douYinParams
        }
        request.id = parameter.uuid
        if (mIsSelectPublishTime) {
            request.publish_time = mPublishTime + ":00"
        }
        if (mIsSelectDeleteTime) {
            request.deleted_time = mDeleteTime + ":00"
        }
        request.cover_path = coverUrl

        request.storyboardMaterialCor = cloudMaterialList
        // Posted before the network call so the UI can show the submission phase.
        publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_UP_API, ""))
        // execute wraps the repository call in a flow; each emitted result goes through onSuccess,
        // onSuccessMessage and onFailure in turn, then the callback.
        viewModelScope.launch {
            execute {
                repository.publishVideo(request)
            }.collect {
                it.onSuccess {
                    // Marks the JSON stored under the uuid as published by adding is_published =
                    // true.
                    val publishString = PreferencesManager.get().getString(parameter.uuid)
                    publishString.let {
                        val json = JSONObject(it)
                        json.put("is_published", true)
                        PreferencesManager.get().putString(parameter.uuid, json.toString())
                    }
                    val params = HashMap<String, Any>()
                    params["caseID"] = parameter.publishData?.foreign_key ?: ""
                    params["caseName"] = parameter.publishData?.product_name ?: ""
                    params["mediaName"] = request.author_nickname ?: ""
                    params["mediaID"] = request.open_id ?: ""
                    params["source"] = AftTrackUtil.convertFrom(mFrom)
                    // publishType values 1, 2 and 3 map to platform labels, and any other value
                    // gets the same label as 1.
                    params["mediaPlatform"] =  when(parameter.publishType) {
                        1 -> "抖音"
                        2 -> "快手"
                        3 -> "懂车帝"
                        else -> "抖音"
                    }
                    params["publishType"] =  if (mIsSelectPublishTime) "定时发布" else "立即发布"
                    params["publishId"] = parameter.uuid
                    AftTrackUtil.track("Case_PublishSuccess", params)

                    // Reuses the same params map with contestID added, so this event also carries
                    // every field above.
                    if (from == 3) {
                        params["contestID"] = mActivityId ?: ""
                        AftTrackUtil.track("czmk_dspds_zjscfb_click", params)
                    }

                    // A separate event with no parameters, sent only when
                    // isUnlockAndReplaceStoryboard is set.
                    if (isUnlockAndReplaceStoryboard) {
                        val params = HashMap<String, Any>()
                        AftTrackUtil.track("czmk_dpmb_jsfj_publish", params)
                    }
                }

                // SUCCESS is posted from onSuccessMessage, so its payload is the message the
                // server returned.
                it.onSuccessMessage {
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_SUCCESS, it))
                }

                it.onFailure {
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_FAILED, it?.message))
                }

                if (::publishVideoCallBack.isInitialized) {
                    publishVideoCallBack()
                }
            }
        }
    }


    /**
     * Sends the report and ignores both success and failure.
     */
    fun reportSaveAlbumAndShareVideo(request: SaveAlbumOrShareVideoRequest) {
        viewModelScope.launch {
            execute {
                repository.reportSaveAlbumAndShareVideo(request)
            }.collect {
                it.onSuccess {
                }
                it.onFailure {
                }
            }
        }
    }

    /**
     * 获取主题列表
     */
    fun getTopicList(moduleId: String, origin: String) {
        // viewModelScope runs on the main thread, so setValue is valid here.
        viewModelScope.launch {
            execute {
                repository.getTopicList(moduleId, origin)
            }.collect {
                it.onSuccess {
                    topListLiveData.setValue(it)
                }
            }
        }
    }

    fun getAuthorInfo(author_id: String) {
        viewModelScope.launch {
            execute {
                repository.getAuthorInfo(author_id)
            }.collect {
                it.onSuccess {
                    AuthorInfoLiveData.setValue(it)
                }
            }
        }
    }

    /**
     * 获取oss token
     */
    fun getOssToken( pathName: String,  myVideoInfo: MyVideoInfo,  parameter: PublishParameter) {
        // Chains into ossUpload when the token arrives. A successful result with a null token
        // posts no status at all.
        viewModelScope.launch {
            execute {
                repository.getOssToken(pathName)
            }.collect {
                it.onSuccess {
                    if (it != null) {
                        ossUpload(it, myVideoInfo, parameter)
                    }
                }
                it.onFailure {
                    publishStatusLiveData.postValue(Pair(PUBLISH_STATUS_FAILED, it?.message ?: ""))
                }
            }
        }
    }

    /**
     * prepareCalendar fills the year, month, hour and minute lists; it neither clears nor fills
     * dayOptionsItems.
     */
    val yearOptionsItems = mutableListOf<String>()
    val monthOptionsItems = mutableListOf<String>()
    val dayOptionsItems = mutableListOf<String>()
    val hoursOptionsItems = mutableListOf<String>()
    val minOptionsItems = mutableListOf<String>()
    /**
     * These hold 1 until prepareCalendar overwrites them with the current date and time.
     */
    var thisDay = 1
    var thisMonth = 1
    var thisHour = 1
    var thisMin = 1


    /**
     * Rebuilds the picker lists from the current date; call it again before reuse, since it clears
     * the old entries first.
     */
    fun prepareCalendar() {
        yearOptionsItems.clear()
        monthOptionsItems.clear()
        hoursOptionsItems.clear()
        minOptionsItems.clear()

        val today = Calendar.getInstance()
        val thisYear = today.get(Calendar.YEAR) //年
        thisMonth = today.get(Calendar.MONTH) + 1 //月
        thisDay = today.get(Calendar.DAY_OF_MONTH) //天
        thisHour = today.get(Calendar.HOUR_OF_DAY)
        thisMin = today.get(Calendar.MINUTE)
        today.add(Calendar.DATE, -1)

        //年份为今年和明年，月份为当前月到12月

        var i = 0
        // Runs twice, giving two entries: this year and next year.
        do {
            val year = thisYear + i
            yearOptionsItems.add(year.toString()) //年
            i++
        } while (i <= 1)

        // Months run from the current month to 12 and are zero-padded, e.g. when thisMonth is 10
        // the list is "10", "11", "12"; the list does not change with the chosen year.
        i = thisMonth
        if (i <= 12) {
            do {
                if (i < 10) { //月
                    monthOptionsItems.add("0$i")
                } else {
                    monthOptionsItems.add(i.toString())
                }
                i++
            } while (i <= 12)
        }

        //小时数据
        var j = 0
        // 24 hour entries "00" to "23"; the minute loop below adds 60 entries "00" to "59".
        do {

            if (j < 10) {
                hoursOptionsItems.add("0$j") //时
            } else {
                hoursOptionsItems.add(j.toString())
            }
            j++
        } while (j <= 23)

        //分钟数据
        var k = 0
        do {

            if (k < 10) { //分
                minOptionsItems.add("0$k")
            } else {
                minOptionsItems.add(k.toString())
            }
            k++
        } while (k <= 59)
    }

    /**
     * @param year  判断当前年  是否 闰年
     * @param month 判断当前月 有多少天
     */
    fun getMonthOfDay(year: Int /*年*/, month: Int /*月*/): Int {
        // Leap years are divisible by 4 but not by 100, or divisible by 400: 2000 gives 29 and
        // 1900 gives 28. A month outside 1 to 12 returns 0.
        val day = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> day
            4, 6, 9, 11 -> 30
            else -> 0
        }
    }

    /**
     * Indices of the current choices in the matching option lists.
     */
    var selectYearPosition = 0
    var selectMonthPosition = 0
    var selectDayPosition = 0
    var selectHoursPosition = 0
    var selectMinPosition = 0
    /**
     * Sent as storyboardMaterialCor in the publish request; it stays null unless set from outside.
     */
    var cloudMaterialList: ArrayList<StoryboardMaterialCorBean>? = null
    /**
     * When true, a successful publish sends one more tracking event.
     */
    var isUnlockAndReplaceStoryboard: Boolean = false
}
