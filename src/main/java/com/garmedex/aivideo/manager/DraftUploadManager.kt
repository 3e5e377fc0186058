/*
 * A process-wide singleton drives one draft upload through a shared UploadHelper and remembers the
 * AliPublishBean it was started with. Callbacks are checked for duplicates before they are added.
 * A callback added at init pushes progress into SuspendViewModel. On success it shows a toast,
 * closes the floating window and clears all state through reset. updateOssToken fetches a fresh
 * publish bean, keeps the old local file path, and restarts the upload as a continuation until
 * retryCount passes 50.
 */
package com.garmedex.aivideo.manager

import android.content.Context
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.GlobalActivityHost
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.suspensionwindow.SuspendViewModel
import com.garmedex.aivideo.util.UploadHelper
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadResult

object DraftUploadManager {
    private const val TAG = "DraftUploadManager"
    /**
     * Non-null from upload until reset; updateOssToken does nothing while it is null.
     */
    var aliPublishBean: AliPublishBean? = null
        private set
    var objectKey: String? = null
    var uploadTask: OSSAsyncTask<ResumableUploadResult>? = null
    private var uploadHelper: UploadHelper = UploadHelper()

    fun addUploadCallback(uploadCallback: UploadHelper.UploadCallback) {
        // Without this check, one callback could be added twice and then fire twice for each
        // event.
        if (!uploadHelper.containsUploadCallback(uploadCallback)) {
            uploadHelper.addUploadCallback(uploadCallback)
        }
    }

    fun removeUploadCallback(uploadCallback: UploadHelper.UploadCallback) {
        if (uploadHelper.containsUploadCallback(uploadCallback)) {
            uploadHelper.removeUploadCallback(uploadCallback)
        }
    }

    fun getCurrentSize(): Long {
        return uploadHelper.currentSize
    }

    fun getTotalSize(): Long {
        return uploadHelper.totalSize
    }

    fun isUploading(): Boolean {
        return uploadHelper.isUploading
    }

    /**
     * Initializers run in textual order, so uploadHelper above is already built when this block
     * registers its callback on first access of the object.
     */
    init {
        addUploadCallback(object : UploadHelper.UploadCallback {
            override fun progress(currentSize: Long, totalSize: Long) {
                // LiveData.value may only be set on the main thread, so UploadHelper must report
                // progress there.
                SuspendViewModel.progressLiveData.value =
                    SuspendViewModel.ProgressEntity(currentSize, totalSize)
            }

            override fun finish(
                isSuccess: Boolean,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // A failure leaves the bean and state in place, so updateOssToken can still resume
                // the same upload.
                if (isSuccess) {
                    GlobalActivityHost.activity?.get()?.let {
                        toast(it.getString(R.string.upload_success), it)
                    }
                    SuspendViewModel.createOrRemoveSuspendWindow.value = false
                    reset()
                }
            }
        })
    }

    fun upload(
        context: Context,
        aliPublishBean: AliPublishBean,
        isContinuation: Boolean = false
    ) {
        // Stored before starting so a later token refresh can reuse the bean and its
        // uploadFilePath.
        this.aliPublishBean = aliPublishBean
        uploadHelper.upload(
            context,
            aliPublishBean,
            UploadHelper.UploadExtParam(UploadHelper.DataUploadType.DRAFT, isContinuation)
        )
    }

    fun reset() {
        uploadTask = null
        aliPublishBean = null
        objectKey = null
        uploadHelper.reset()
        // Resetting the counter gives the next draft a full retry budget.
        retryCount = 0
    }

    private var retryCount = 0
    fun updateOssToken() {
        LogUtil.debug(TAG, "updateOssToken")
        // Requests stop once retryCount passes 50. Each answered request adds one, so at most 51
        // answered requests are made per upload.
        if (retryCount > 50) return
        if (aliPublishBean == null) return
        // With no live host activity nothing is sent and retryCount is not raised.
        GlobalActivityHost.activity?.get()?.let { activity ->
            val remoteService = NetworkApi.getRetrofit(ApiService::class.java)
            remoteService.getPublishOne("/log")
                .compose(
                    NetworkApi.instance.applySchedulers(activity,
                        object : BaseObserver<BaseResponse<AliPublishBean>>() {
                            override fun onSuccess(response: BaseResponse<AliPublishBean>) {
                                response.data?.let {
                                    // reset may have run while the request was in flight, for
                                    // example after the upload finished; the fetched token is then
                                    // dropped.
                                    if (aliPublishBean != null) {
                                        // keep the local file path when swapping in the refreshed token
                                        val uploadFilePath = aliPublishBean?.uploadFilePath
                                        aliPublishBean = it
                                        aliPublishBean?.uploadFilePath = uploadFilePath
                                        upload(activity, aliPublishBean!!, true)
                                    }
                                }
                                // Successful responses also count, including ones with null data,
                                // so repeated refreshes still use up the budget.
                                retryCount++
                            }

                            override fun onFailure(e: Throwable) {
                                LogUtil.error(TAG, "getPublishOne error:${e.message}")
                                retryCount++
                            }
                        })
                )
        }
    }
}
