/*
 * Uploads a local file to an OSS bucket using temporary credentials fetched from the repository.
 * getOssToken requests the token and hands a non-null result to ossUpload, which builds a client
 * and starts an asynchronous put under a key made from the date, the user id and the file name.
 * isLoading is set before the request and cleared on each ending path. Results go to the user
 * through showToast, and a successful upload is also tracked with its URL.
 */
package com.garmedex.aivideo.log

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.formatDate
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.launch
import java.text.NumberFormat
import javax.inject.Inject

class LogViewModel @Inject constructor(
    internal val repository: LogRepository,
    application: Application
): BaseViewModel(application) {


    /**
     * Fetches an upload token for pathName, then uploads filePath with it. The loading flag is
     * cleared by the token failure or empty token, upload callbacks or exception paths.
     */
    fun getOssToken(pathName:String,filePath:String){
        // Assigning value directly requires the main thread; the later upload callbacks use
        // postValue instead.
        isLoading.value = true
        viewModelScope.launch {
            execute {
                repository.getOssToken(pathName)
            }.collect {
                it.onSuccess {
                    // A successful response with no token only clears the loading flag and shows
                    // no toast.
                    if (it != null) {
                        ossUpload(it,filePath)
                    } else {
                        isLoading.value = false
                    }
                }
                it.onFailure {
                    isLoading.value = false
                    showToast.postValue("ossToken获取失败")
                }
            }
        }
    }

    /**
     * Holds the handle of the latest upload; each call overwrites it, and nothing here cancels it.
     */
    private var task: OSSAsyncTask<*>? = null
    private fun ossUpload(aliPublishBean: AliPublishBean,filePath:String){
        try {

            // Has no fraction digits, so progress percentages round to whole numbers.
            val nf : NumberFormat = NumberFormat.getInstance()
            nf.maximumFractionDigits = 0

            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
                aliPublishBean.access_key_id,
                aliPublishBean.access_key_secret,
                aliPublishBean.security_token
            )
            val conf = ClientConfiguration()
            conf.connectionTimeout = 30 * 1000
            conf.socketTimeout = 30 * 1000
            conf.maxConcurrentRequest = 5
            // No retries, so a single failed attempt goes straight to onFailure.
            conf.maxErrorRetry = 0
            val oss: OSS = OSSClient(
                getApplication(),
                aliPublishBean.endpoint,
                credentialProvider,
                conf
            )
            val curTime = System.currentTimeMillis()
            // If formatDate returns null, the !! throws, and the catch below reports an upload
            // failure.
            val date:String = curTime.formatDate()!!
            val splitIndex: Int = filePath.lastIndexOf("/")
            // lastIndexOf gives -1 when there is no slash, so substring(0) keeps the whole path.
            // For example, "/sdcard/a.log" gives "a.log".
            val fileName:String = filePath.substring(splitIndex + 1);
            // The first character of path_name is dropped. An empty path_name throws and is caught
            // below. For example, "/logs" with user 42 gives
            // "logs/android/<date>/42/<millis>_a.log".
            val path:String = "${aliPublishBean.path_name?.substring(1)}/android/${date}/${Global.user_id}/${curTime}_${fileName}"
            val put =
                PutObjectRequest(aliPublishBean.bucket_name, path, filePath)

            put.setProgressCallback { request, currentSize, totalSize ->
                val sProgress:String = nf.format((currentSize.toFloat()/totalSize * 100).toDouble())
                val ssProgress:Int = sProgress.toInt()
            }
            // The SDK runs these callbacks off the main thread, which is why both use postValue.
            task = oss.asyncPutObject(put, object :
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    Log.e("hh", "OSSAsyncTask->onSuccess")
                    // The endpoint is joined as is, so the URL is only well formed if the endpoint
                    // has no scheme.
                    val url =
                        "https://" + aliPublishBean.bucket_name + "." + aliPublishBean.endpoint + "/" + path
                    Log.e("hh","url->${url}")
                    val map = HashMap<String,Any>()
                    map["path"] = url
                    AftTrackUtil.track("log_upload",map)
                    isLoading.postValue(false)
                    showToast.postValue("日志上报成功")
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常。
                    Log.e("hh", "OSSAsyncTask->onFailure")
                    isLoading.postValue(false)
                    showToast.postValue("上传失败")
                }
            })

        }catch (e:Exception){
            // Only setup errors thrown synchronously land here; failures during the upload itself
            // arrive in onFailure.
            isLoading.postValue(false)
            showToast.postValue("上传失败")
        }
    }
}
