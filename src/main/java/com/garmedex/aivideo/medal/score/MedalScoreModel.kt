/*
 * Holds the medal score screen state: it loads certificate scores, paged rank entries and the
 * merged certificate data into LiveData, and hands certificate download, bitmap drawing and upload
 * to the injected repository. Score and rank requests go straight to CollegeService, while
 * certificate work runs through the one repository instance, which this model releases when it is
 * cleared.
 */
package com.garmedex.aivideo.medal.score

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.DealerInfoVo
import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.bean.MedalScoreCertificateItemBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.aivideo.medal.MergerInfo
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.pageExecute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import javax.inject.Inject

import kotlinx.coroutines.launch

class MedalScoreModel @Inject constructor(
    application: Application,
    //勋章合成
    val mMergerCertificateRepository: MergerCertificateRepository
) : CommonPageViewModel(application) {

    /****************************************上传证书图片********************************************/
    val imageOssUploadLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()//是否成功 和路径
    val refresh = MutableLiveData<Boolean>()
    /**
     * Score result wrapped as a single non-paging page, with failure flags when the request fails.
     */
    val medalScoreLiveData = MutableLiveData<CommonPageStatusBean<MedalScoreBean>>()
    val medalScoreCertificateLiveData = MutableLiveData<CommonPageStatusBean<MedalScoreCertificateItemBean>>()
    /**
     * Rank results, filled page by page by the shared page flow collector.
     */
    val medalScoreCertificateRankLiveData = MutableLiveData<CommonPageStatusBean<DealerInfoVo>>()

    val mergerData = MutableLiveData<CommonPageStatusBean<MedalMergerCertificateBean>>()


    //获取证书分数数据
    fun getScoreDataList(certificateId: String?) {
        // execute yields a flow of results, and each emitted result builds a fresh status bean, so
        // no error or data state carries over between emissions.
        viewModelScope.launch {
            execute {
                CollegeService.create().getScoreDataList(certificateId)
            }.collect { result ->
                val mCommonPageStatusBean = CommonPageStatusBean<MedalScoreBean>()

                result.onSuccess {
                    mCommonPageStatusBean.run {
                        // The score screen has one page only, so paging is fixed at page 1 with no
                        // further data.
                        hasMoreData = false
                        pageNum = 1
                        list.clear()
                        data = it
                    }
                    medalScoreLiveData.value = mCommonPageStatusBean
                }
                result.onFailure {
                    mCommonPageStatusBean.run {
                        hasMoreData = false
                        loadError = true
                        localizewdMessage = it?.localizedMessage
                    }
                    medalScoreLiveData.value = mCommonPageStatusBean
                    // The failure is still published as a status bean, but the toast is skipped
                    // when the message is exactly "50001".
                    if (it?.localizedMessage != "50001")
                        showToast.value = it?.localizedMessage
                }
            }
        }

    }

    //分页获取证书排行数据
    fun getScoreCertificateRankDataList(certificateId: String?) {
        viewModelScope.launch {
            pageExecute {
                // current and size are not set here; they come from CommonPageViewModel and give
                // the page being requested.
                CollegeService.create().getScoreCertificateRankDataList(certificateId, current, size)
            }.collect(successCommonPageFlowCollector {
                medalScoreCertificateRankLiveData.value = it
            })

        }
    }

    fun getCertificateDataList(certificateId: String?) {
        viewModelScope.launch {
            // The id is assigned on the shared repository before the fetch, so the merge bean
            // request runs with this certificate.
            mMergerCertificateRepository.certificateId = certificateId
            mergerData.postValue(mMergerCertificateRepository.getMedalMergerCertificateBean())

        }
    }

    //下载证书图片
    fun downloadCertificateImg(style: String?) {
        viewModelScope.launch {
            mMergerCertificateRepository.downlaodCertifacate(style)
        }
    }

    //获取当前下载图片
    fun getDownLoadImg(): MutableLiveData<CommonPageStatusBean<String>> {
        // Returns the repository's own LiveData object, so observers see whatever the repository
        // posts to it.
        return mMergerCertificateRepository.downImg
    }

    /****************************************上传证书图片********************************************/

    //生成bitmap并上传OSS
    fun drawBitmapAndUpload() {
        //生成勋章证书底图
        viewModelScope.launch {
            // A null callback result means drawing failed, and it is reported as (false, null).
            // Otherwise the upload starts in a new coroutine, so success is posted only after that
            // upload finishes.
            mMergerCertificateRepository.drawBitmapAndUpload {
                if (null == it) {
                    imageOssUploadLiveData.postValue(Pair(false, null))
                } else {
                    //上传图片
                    uploadBitmapToServer(it)
                }
            }
        }
    }


    //上传图片
    fun uploadBitmapToServer(mMergerInfo: MergerInfo) {
        viewModelScope.launch {
            val upload = mMergerCertificateRepository.uploadBitmapToServerData(mMergerInfo)
            // Only loadError is checked, so a successful upload posts upload.data as the path even
            // if it is null.
            if (upload.loadError) {
                imageOssUploadLiveData.postValue(Pair(false, null))
            } else {
                imageOssUploadLiveData.postValue(Pair(true, upload.data))
            }
        }
    }

    //删除缓存
    fun deleteCache() {
        mMergerCertificateRepository.deleteCache()
    }

    override fun onCleared() {
        // The repository is released before the base class clean-up runs.
        mMergerCertificateRepository.release()
        super.onCleared()
    }
}
