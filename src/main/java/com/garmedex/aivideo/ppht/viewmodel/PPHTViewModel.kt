/*
 * A ViewModel that loads PPHT data from PPHTRepository, and the module list from KtApiService, and
 * publishes each result to its own private MutableLiveData, exposed read-only. Each public method
 * starts a coroutine in viewModelScope. Single-item calls run through execute and collect the
 * result, setting the data on success or null on failure. Paged calls set whatever
 * executeReturnCommonBean returns for the given LoadStatusBean. The clue export runs on the IO
 * dispatcher, copies the response byte stream into a timestamped .xls file, and posts the file
 * path or null to pphtSaveAdClueLiveData.
 */
package com.garmedex.aivideo.ppht.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.aivideo.ppht.data.PPHTRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.bean.dto.PPHTAdBalance
import com.garmedex.common.bean.dto.PPHTAdClue
import com.garmedex.common.bean.dto.PPHTExpenditure
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.TemplateBean
import com.galrarel.meishe.logic.utils.PathUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PPHTViewModel @Inject constructor(
    private val repository: PPHTRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Holds the latest home data. A null value means the last request failed, so observers must
     * handle null.
     */
    private val _pphtHomeLiveData = MutableLiveData<PPHTHome>()
    val pphtHomeLiveData: LiveData<PPHTHome> = _pphtHomeLiveData

    private val _templateBeanLiveData = MutableLiveData<CommonPageStatusBean<TemplateBean>>()
    val templateBeanLiveData: LiveData<CommonPageStatusBean<TemplateBean>> = _templateBeanLiveData

    private val _adAgreementListLiveData =
        MutableLiveData<CommonPageStatusBean<PPHTAdAgreement>>()
    val adAgreementListLiveData: LiveData<CommonPageStatusBean<PPHTAdAgreement>> = _adAgreementListLiveData

    private val _adAgreementLiveData =
        MutableLiveData<PPHTAdAgreement>()
    val adAgreementLiveData: LiveData<PPHTAdAgreement> = _adAgreementLiveData

    private val _adAgreementPutLiveData =
        MutableLiveData<String>()
    val adAgreementPutLiveData: LiveData<String> = _adAgreementPutLiveData

    private val _adBalanceListLiveData =
        MutableLiveData<CommonPageStatusBean<PPHTAdBalance>>()
    val adBalanceListLiveData: LiveData<CommonPageStatusBean<PPHTAdBalance>> = _adBalanceListLiveData

    private val _expenditureListLiveData =
        MutableLiveData<CommonPageStatusBean<PPHTExpenditure>>()
    val expenditureListLiveData: LiveData<CommonPageStatusBean<PPHTExpenditure>> = _expenditureListLiveData

    private val _adClueListLiveData =
        MutableLiveData<CommonPageStatusBean<PPHTAdClue>>()
    val adClueListLiveData: LiveData<CommonPageStatusBean<PPHTAdClue>> = _adClueListLiveData

    fun getPPHTHome() {
        // viewModelScope runs on the main dispatcher by default, so setting value directly inside
        // the collect block is allowed.
        viewModelScope.launch {
            execute {
                repository.getPPHTHome()
            }.collect {
                it.onSuccess { data ->
                    _pphtHomeLiveData.value = data
                }
                it.onFailure {
                    _pphtHomeLiveData.value = null
                }
            }
        }
    }

    fun getAdModuleList(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // The LoadStatusBean carries the page cursor. Its current and pageSize go straight to
            // the request, and the same bean is handed to executeReturnCommonBean to build the
            // page status.
            _templateBeanLiveData.value = executeReturnCommonBean(loadStatus) {
                // Unlike the other list calls, this one goes to KtApiService directly instead of
                // through the repository.
                KtApiService.create()
                    .getAdModuleList(loadStatus.current, loadStatus.pageSize)
            }
        }
    }

    fun getAdAgreementList(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            _adAgreementListLiveData.value = executeReturnCommonBean(loadStatus) {
                repository.getAdAgreementList(loadStatus)
            }
        }
    }

    fun getAdAgreementInfo(agreementId: String) {
        viewModelScope.launch {
            execute {
                repository.getAdAgreementInfo(agreementId)
            }.collect {
                it.onSuccess { data ->
                    _adAgreementLiveData.value = data
                }
                // A failed detail load clears the LiveData to null rather than keeping the
                // previous agreement.
                it.onFailure {
                    _adAgreementLiveData.value = null
                }
            }
        }
    }

    fun adAgreementPut(agreementId: String) {
        viewModelScope.launch {
            execute {
                repository.adAgreementPut(agreementId)
            }.collect {
                it.onSuccess {
                    // The response body is ignored. Observers only get the constant "success" on
                    // success, or null on failure.
                    _adAgreementPutLiveData.value = "success"
                }
                it.onFailure {
                    _adAgreementPutLiveData.value = null
                }
            }
        }
    }

    fun getExpenditureList(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            _expenditureListLiveData.value = executeReturnCommonBean(loadStatus) {
                repository.getExpenditureList(loadStatus)
            }
        }
    }

    fun getAdBalanceList(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            _adBalanceListLiveData.value = executeReturnCommonBean(loadStatus) {
                repository.getAdBalanceList(loadStatus)
            }
        }
    }

    /**
     * startDate and endDate are passed through unchanged. Their format is whatever the repository
     * request expects.
     */
    fun getAdClueList(loadStatus: LoadStatusBean, startDate: String, endDate: String) {
        viewModelScope.launch {
            _adClueListLiveData.value = executeReturnCommonBean(loadStatus) {
                repository.getAdClueList(loadStatus, startDate, endDate)
            }
        }
    }

    fun getAdClueListExport(startDate: String, endDate: String) {
        // Runs on Dispatchers.IO because the download and file write block. For the same reason,
        // results are sent with postValue, not by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getAdClueListExport(startDate, endDate)
                // The file name is the current time in the pattern yyyy-MM-dd HH-mm-ss plus
                // ".xls", placed under PathUtils.getCompileVideoSavePath. Two exports in the same
                // second get the same name, and the second overwrites the first.
                writeFileFromIS(
                    File(
                        PathUtils.getCompileVideoSavePath(
                            SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(Date()) + ".xls"
                        )
                    ), response.byteStream()
                )
            } catch (e: Exception) {
                // Catches failures from the request or from building the path, so the observer
                // still gets a null result.
                _pphtSaveAdClueLiveData.postValue(null)
            }
        }
    }

    /**
     * 将输入流写入文件
     *
     * @param file        文件
     * @param inputStream 输入流
     */
    private fun writeFileFromIS(file: File, inputStream: InputStream) {
        val BUFFER_SIZE = 8192
        // If creating the file fails, null is posted but execution continues to opening the stream
        // below, which may post null again.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
                _pphtSaveAdClueLiveData.postValue(null)
            }
        }
        var os: OutputStream? = null
        try {
            // FileOutputStream without append truncates any existing file of the same name.
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(BUFFER_SIZE)
            var len = 0
            var currentLength = 0L
            // read returns up to BUFFER_SIZE bytes, or -1 at end of stream. The also block stores
            // that count in len so only the bytes actually read are written.
            while (inputStream.read(data, 0, BUFFER_SIZE).also { len = it } != -1) {
                os.write(data, 0, len)
                currentLength += len
            }
            // The path is posted only after the whole input stream has been read and written.
            _pphtSaveAdClueLiveData.postValue(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            _pphtSaveAdClueLiveData.postValue(null)
        } finally {
            // Both streams are closed here whether the copy succeeded or not.
            try {
                inputStream.close()
                os?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                _pphtSaveAdClueLiveData.postValue(null)
            }
        }
    }


    /**
     * Although declared after the methods, this initializer runs during construction, so it exists
     * before any method can post to it.
     */
    private val _pphtSaveAdClueLiveData =
        MutableLiveData<String>()
    val pphtSaveAdClueLiveData: LiveData<String> = _pphtSaveAdClueLiveData
}
