/*
 * Connects a merged-certificate screen to MergerCertificateRepository: it loads certificate data
 * into xData and stores user name, store name, head bitmap and certificate id as fields on the
 * repository, which the getters read back. Producing the shared image takes two steps.
 * drawBitmapAndUpload's callback passes a MergerInfo to uploadBitmapToServer, and both failure
 * paths and the final success post to imageOssUploadLiveData as a (success, data) pair. Download
 * results are not stored here; they come from the repository's own LiveData.
 */
package com.garmedex.aivideo.medal.view_model

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.medal.MergerInfo
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

import javax.inject.Inject

import kotlinx.coroutines.launch

class MergerCertificateViewModel @Inject constructor(
    application: Application,
    /*
   * 数据仓库
   * */
    val mMergerCertificateRepository: MergerCertificateRepository
) : CommonPageViewModel(
    application = application
) {
    /*
    * 获取到的数据
    * */
    val xData = MutableLiveData<CommonPageStatusBean<MedalMergerCertificateBean>>()
    /*
    * 上传合并后截图数据完成后的结果
    * */
    val imageOssUploadLiveData = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * The repository's status bean is posted unchanged, so loading and error states reach
     * observers exactly as the repository builds them.
     */
    fun getCertificateDataList() {
        viewModelScope.launch {
            xData.postValue(mMergerCertificateRepository.getMedalMergerCertificateBean())
        }
    }

    /*
    * 合并View 成Bitmap 并上传
    * */
    fun drawBitmapAndUpload() {
        viewModelScope.launch {
            mMergerCertificateRepository.drawBitmapAndUpload {
                // A null MergerInfo means the merge produced nothing, so failure is posted and no
                // upload is attempted.
                if (it == null) {
                    imageOssUploadLiveData.postValue(Pair(false, null))
                } else {
                    // Starts a separate coroutine, so the upload result arrives later on the same
                    // imageOssUploadLiveData.
                    uploadBitmapToServer(it)
                }
            }
        }
    }

    fun uploadBitmapToServer(mMergerInfo: MergerInfo) {
        viewModelScope.launch {
            val uploadToServerBean = mMergerCertificateRepository.uploadBitmapToServerData(mMergerInfo)
            // Observers get (false, null) on any load error, and otherwise true with the bean's
            // data string.
            if (uploadToServerBean.loadError) {
                imageOssUploadLiveData.postValue(Pair(false, null))
            } else {
                imageOssUploadLiveData.postValue(Pair(true, uploadToServerBean.data))
            }
        }
    }

    override fun onCleared() {
        // The repository is released before the ViewModel finishes clearing.
        mMergerCertificateRepository.release()
        super.onCleared()
    }

    fun deleteCache() {
        mMergerCertificateRepository.deleteCache()
    }

    fun setUserHeadBitmap(bitmap: Bitmap?) {
        mMergerCertificateRepository.userHeadImg = bitmap
    }

    fun setUserName(userName: String) {
        mMergerCertificateRepository.userName = userName

    }

    fun setStoreName(storeName: String) {
        mMergerCertificateRepository.storeName = storeName

    }

    fun getStoreName(): String? {
        return mMergerCertificateRepository.storeName
    }

    fun getUserName(): String? {
        return mMergerCertificateRepository.userName
    }

    fun getUserHeadImg(): Bitmap? {
        return mMergerCertificateRepository.userHeadImg
    }

    fun setMergerBean(data: MedalMergerCertificateBean?) {
    }

    fun setCertificateId(certificateId: String?) {
        mMergerCertificateRepository.certificateId = certificateId
    }

    /**
     * 证书下载
     */
    fun downloadCertificateImg(style:String?){
        // Nothing is returned here; observers see the download result through the LiveData from
        // getDownLoadImg.
        viewModelScope.launch {
            mMergerCertificateRepository.downlaodCertifacate(style)
        }
    }
    /**
     * Returns the repository's own LiveData instance rather than a copy, so observers watch the
     * repository's state directly.
     */
    fun getDownLoadImg():MutableLiveData<CommonPageStatusBean<String>>{
        return mMergerCertificateRepository.downImg
    }

    /*
    * 获取证书详情
    * */
    fun getCertificateData() = mMergerCertificateRepository.cacheMergerCertificateBea?.data

}
