/*
 * A ViewModel that runs repository calls through execute flows inside viewModelScope and reports
 * their outcomes to LiveData or callbacks. Images go up in one of two ways: uploadImage posts a
 * multipart form to the server, or getOssToken first fetches STS credentials and then hands them
 * to ossUpload, which writes the file straight to an OSS bucket. getTopicList refills a plain list
 * in place. getShareId keeps the first share id it obtains in shareId and answers later calls from
 * it.
 */
package com.garmedex.common.commonvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.Product
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.RequestShareVideoBean
import com.garmedex.common.bean.UploadBeanImg
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.MyVideo
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** The form the image upload takes: the file, compressed on the server, for this business. */
fun imageUploadBody(image: File): MultipartBody = MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("file", image.name, image.asRequestBody("image/*".toMediaTypeOrNull()))
    .addFormDataPart("business_code", "fhl")
    .addFormDataPart("need_compress", "1")
    .addFormDataPart("type", "1")
    .build()

class CommonViewModel @Inject constructor(private val repository: CommonRepository, application: Application) : BaseViewModel(application) {

    // First is the success flag; second is the server's upload result on success and null on
    // failure.
    val imageUploadLiveData = MutableLiveData<Pair<Boolean, UploadBeanImg?>>()
    // On success this carries the object key, not a full URL. postValue is used because OSS
    // callbacks can arrive off the main thread.
    val imageOssUploadLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val DyAuthIsOk = MutableLiveData<Boolean>()
    // This is a plain list, not LiveData, so readers must wait until getTopicList has finished;
    // each successful fetch replaces its contents.
    val topListLiveData = mutableListOf<PublishTopicBean>()
    // An empty value means no id has been obtained yet; any non-empty value makes getShareId skip
    // the network.
    var shareId ="";


    fun uploadImage(image: File) {
        val requestBody2 = imageUploadBody(image)

        // The loading flag is cleared on the flow's emission, whether it reports success or
        // failure.
        isLoading.value = true

        viewModelScope.launch {
            execute { repository.uploadImage(requestBody2) }.collect {
                isLoading.value = false
                it.onSuccess {
                    imageUploadLiveData.value = Pair(true, it)
                }
                it.onFailure {
                    showToast.value = "封面上传失败"
                    imageUploadLiveData.value = Pair(false, null)
                }
            }
        }
    }

    // If the token call succeeds but returns null, nothing is posted and no upload starts.
    fun getOssToken(
        pathName: String, date: String, fileName: String,
        filePath: String,
    ) {
        viewModelScope.launch {
            execute { repository.getOssToken(pathName) }.collect {
                it.onSuccess {
                    if (it != null) {
                        ossUpload(it, date, fileName, filePath)
                    }
                }
                it.onFailure {
                    imageOssUploadLiveData.postValue(Pair(false, null));
                }
            }
        }
    }

    fun ossUpload(
        data: AliPublishBean,
        date: String,
        fileName: String,
        filePath: String,
    ) {
        // Failures while building the client or request are caught here; errors of the
        // asynchronous upload itself arrive in onFailure instead.
        try {
            val numberFormat = NumberFormat.getInstance()
            numberFormat.maximumFractionDigits = 0
            val credentialProvider: OSSCredentialProvider =
                OSSStsTokenCredentialProvider(
                    data.access_key_id,
                    data.access_key_secret,
                    data.security_token
                )
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时，默认15秒
            conf.socketTimeout = 15 * 1000 // socket超时，默认15秒
            conf.maxConcurrentRequest = 5 // 最大并发请求数，默认5个
            conf.maxErrorRetry = 2 // 失败后最大重试次数，默认2次
            val oss: OSS = OSSClient(getApplication(), data.endpoint, credentialProvider, conf)
            // The first character of path_name is dropped, so "/img" with date "d" and file
            // "a.jpg" gives "img/d/a.jpg". A null path_name becomes "null/d/a.jpg", and an empty
            // one makes substring throw, which the catch turns into a failure post.
            val ossPath = data.path_name?.substring(1) + "/" + date + "/" + fileName
            val put = PutObjectRequest(data.bucket_name, ossPath, filePath)
            // 异步上传
            oss.asyncPutObject(put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        val url = "https://" + data.bucket_name + "." + data.endpoint + "/" + ossPath
                        // The key is posted relative to the bucket, in the same form that was
                        // passed to PutObjectRequest.
                        imageOssUploadLiveData.postValue(Pair(true, ossPath));
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        imageOssUploadLiveData.postValue(Pair(false, null));
                    }
                })
        } catch (e: Exception) {
            imageOssUploadLiveData.postValue(Pair(false, null))
        }
    }

    // On success the list is cleared before filling, so a null or empty result leaves it empty; on
    // failure the old contents stay.
    fun getTopicList(moduleId: String,origin: String) {
        viewModelScope.launch {
            execute { repository.getTopicList(moduleId,origin) }.collect {
                it.onSuccess {
                    topListLiveData.clear()
                    if (it!=null&&it.isNotEmpty()){
                        topListLiveData.addAll(it)
                    }
                }
            }
        }
    }

    // The callback gets true when an id is already cached or the server returns one, and false
    // when the request fails.
    fun getShareId(uuid: String,au: AuthBean,pd:MyVideo.PublishData,callback: (Boolean) -> Unit){
        if(shareId.length>0){
            callback(true);
            return;
        }
       viewModelScope.launch {
            execute {
                var dpi = "";
                var fm = pd.form;
                // When foreign_key is "-2", the form value is sent as dpi and form is sent as the
                // fixed "333". Otherwise dpi stays empty and form passes through unchanged.
                if(pd.foreign_key == "-2"){
                 dpi = pd.form ?: ""
                 fm = "333";
                }
                repository.uploadShareVideoInfo(RequestShareVideoBean(au.authorId,au.nickname,au.avatar,uuid,au.openId,Product(pd.foreign_key,pd.storyboard_count.toString(),pd.product_name,fm,pd.sort,dpi)))
           }.collect {
                it.onSuccess {
                    // Caching the id here lets later calls return through the early check at the
                    // top.
                    shareId = it!!
                    callback(true);
                }
               // On failure shareId stays empty, so the next call tries the request again.
               it.onFailure {
                   callback(false)
               }
           }
       }
    }

}
