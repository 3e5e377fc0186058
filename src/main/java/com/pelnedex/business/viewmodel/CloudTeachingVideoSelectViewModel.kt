/*
 * Loads the brand and series filter lists for choosing cloud teaching videos, fetches paged video
 * lists for the chosen filter, and queues downloads of the videos. Brand and series lists come
 * from the CloudVideoSelectRepository cache when present, or else from the network, and each list
 * gets an "all" placeholder at index 0 before it is cached. The last choices are kept in MMKV
 * under the companion keys: setBrand and setSeries write them, and preferToLastSelect reads them
 * back, restoring the brand first and then the series of that brand. Each video bean is filled
 * with playable URLs, a duration string and local file paths before it is added to the
 * repository's shared list, and downloads then run one task at a time through a NewTaskBuilder
 * queue.
 */
package com.pelnedex.business.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.hutool.core.date.DateUtil
import com.garmedex.editor.bean.videoresposity.BandForVideo
import com.garmedex.editor.bean.videoresposity.SeriesForVideo
import com.galrarel.network.VideoUrlUtils
import com.galrarel.network.bean.AftResult
import com.galrarel.network.download.DownloadInfo
import com.galrarel.network.download.DownloadManager
import com.galrarel.network.execute
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.pelnedex.business.utils.NewExportTask
import com.pelnedex.business.utils.NewTaskBuilder
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.NetUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.viewmodel.BaseViewModel
import com.sdk.meishesdk.utils.FormatUtils
import com.tencent.mmkv.MMKV
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.errorhandler.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the filter state (current brand and series, keyword, page) that getTeachingVideoList
 * reads. Results reach the UI only through the LiveData fields.
 */
class CloudTeachingVideoSelectViewModel(application: Application) : BaseViewModel(application) {


    /**
     * These keys are the MMKV entries read by getPreData and written by setPreData. The two id
     * keys double as the tag argument of preferToLastSelect, which decides whether a brand or a
     * series list is being restored.
     */
    companion object {
        private const val TAG = "CloudVideoSelectViewMod"

        /**
         * 选择的车系
         */
        const val LOCAL_SERIES_SELECT_ID = "local_series_select_id"

        /**
         * Written by setBrand. preferToLastSelect clears it when the saved id is no longer in the
         * fetched brand list.
         */
        const val LOCAL_BAND_SELECT_ID = "local_band_select_id"

        /**
         * 选择的车系
         */
        const val LOCAL_SERIES_SELECT_NAME = "local_series_name"

        /**
         * Cleared together with LOCAL_BAND_SELECT_ID whenever the saved brand can't be found, so
         * the stored id and name stay in step.
         */
        const val LOCAL_BAND_SELECT_NAME = "local_band_name"
    }

    /**
     * 编辑模式下，已选的片段的品牌
     */
    var alreadyUseBrandIdByDraft: String? = null

    /**
     * 编辑模式下，已选的片段的车系
     */
    var alreadyUseSeriesIdByDraft: String? = null


    //选择地方的校车品牌和车系
    val BandListLiveData = MutableLiveData<List<BaseBean>?>()

    /**
     * Receives null when the series request fails, so observers must handle a null list.
     */
    val SeriesListLiveData = MutableLiveData<List<BaseBean>?>()

    //显示网络错误
    val ShowNetWorkErrorLiveData = MutableLiveData<Boolean>()

    /**
     * Posted true only after a series list is fetched from the network with isSelectFirst set and
     * the restore mode off. The cached path never posts it.
     */
    val SeriesSelectFirstLiveData = MutableLiveData<Boolean>()


    /**
     * One queue shared by downloadVideoFile, cancelDownloadVideoFile, cancelDownload and
     * resumeDownload. Each change except stop is followed by executeOrSkip, so the queue keeps
     * moving.
     */
    val downloadTaskBuilder = NewTaskBuilder()


    /**
     * first is the total reported by the page bean. second is the repository's accumulated list
     * itself, so it grows as later pages are appended.
     */
    val teachingVideoListLiveData = MutableLiveData<Pair<Int, List<CloudTeachingVideoBean>>>()

    /**
     * Posted by preferToLastSelect when the saved or draft brand id matches an entry in the brand
     * list.
     */
    val BandSelectLiveData = MutableLiveData<BaseBean>()

    /**
     * Posted by preferToLastSelect when the saved or draft series id matches an entry in the
     * series list.
     */
    val SeriesSelectLiveData = MutableLiveData<BaseBean>()

    /**
     * 当前选择的品牌
     */
    var alreadyUseBrandIdBySelect = ""

    /**
     * 当前选择的车系
     */
    var alreadyUseSeriesIdBySelect = ""

    /**
     * 选择界面选择的品牌
     */
    var currentBandForVideo: BandForVideo? =
        BandForVideo(
            AppUtils.getApp().getString(R.string.default_band_id),
            AppUtils.getApp().getString(R.string.all_band)
        )

    /**
     * Starts as the "unlimited series" placeholder and is replaced by setSeries.
     * getTeachingVideoList sends its id only when it is not that placeholder and a brand is also
     * chosen.
     */
    var currentSeriesForVideo: SeriesForVideo? =
        SeriesForVideo(
            AppUtils.getApp().getString(R.string.default_series_id),
            AppUtils.getApp().getString(R.string.unlimit_series)
        )

    val selectTeachingVideoBeans = mutableSetOf<CloudTeachingVideoBean>()


    /**
     *    教学视频列表关键词搜索
     */
    var keywordForTeachingVideo = ""


    /**
     * 页码
     */
    var teachingVideoListPage = 1

    /**
     * 每页显示视频数量
     */
    var teachingVideoListPageSize = 20



    /**
     * 获取品牌列表
     */
    fun getBandsList(isPreferToLastSelect: Boolean = false) {
        // When there is no network, only the error flag is posted, even if a cached brand list
        // exists.
        if (NetUtils.isNetworkAvailable(getApplication())) {
            // An empty cache means no fetch has succeeded yet. After one succeeds, later calls
            // reuse the cached list, placeholder included.
            if (CloudVideoSelectRepository.brandList.isEmpty()) {
                viewModelScope.launch {
                    execute { CloudVideoSelectRepository.getBrandListFromNet() }.collect {
                        if (it is AftResult.Success) {

                            // When the fetched value is null, the error flag is cleared but no
                            // list is posted.
                            it.value.apply {
                                ShowNetWorkErrorLiveData.postValue(false)
                                if (this != null) {
                                    // The "all brands" entry goes in before caching, so the cached
                                    // list already holds it and the cache path never adds it
                                    // again.
                                    add(
                                        0,
                                        BaseBean(
                                            AppUtils.getApp()
                                                .getString(R.string.default_band_id),
                                            AppUtils.getApp().getString(R.string.all_band)
                                        )
                                    )
                                    CloudVideoSelectRepository.brandList = this
                                    // In restore mode the list is not posted directly.
                                    // preferToLastSelect decides whether to post the whole list or
                                    // just the saved brand.
                                    if (!isPreferToLastSelect)
                                        BandListLiveData.postValue(this)
                                    else preferToLastSelect(LOCAL_BAND_SELECT_ID, this,
                                        alreadyUseBrandIdByDraft)
                                }
                            }
                        }

                        // On failure a null list is posted and the error flag is set, so observers
                        // can tell a failure apart from an empty result.
                        if (it is AftResult.Failure) {
                            ToastUtils.showShort("获取品牌错误: " + it.throwable?.message)
                            BandListLiveData.postValue(null)
                            ShowNetWorkErrorLiveData.postValue(true)
                        }
                    }
                }
            } else {
                // The cache path takes the same posting choice as a fresh fetch.
                if (!isPreferToLastSelect)
                    BandListLiveData.postValue(CloudVideoSelectRepository.brandList)
                else
                    preferToLastSelect(LOCAL_BAND_SELECT_ID, CloudVideoSelectRepository.brandList,
                        alreadyUseBrandIdByDraft)

            }
        } else {
            ShowNetWorkErrorLiveData.postValue(true)
        }
    }



    //优先选择上回的品牌和车系   如果上回没有，那么就显示品牌和车系列表
    @Suppress("SuspiciousIndentation")
    fun preferToLastSelect(tag: String, list: List<BaseBean>, newValue: String? = "") {
        //优先选择上回的，用于重新编辑草稿时候
        var preId = if (TextUtils.isEmpty(newValue)) {
            // A draft id in newValue takes priority over the stored one, and MMKV under tag is
            // read only when newValue is null or empty. For example, with newValue "7", the stored
            // choice is ignored and "7" is looked up in list.
            getPreData(tag)
        } else {
            newValue
        }
        // For both tags, a stored or draft id of "-1" is swapped for the default series id
        // resource before it is looked up.
        if (preId == "-1") {
            preId = AppUtils.getApp().getString(R.string.default_series_id)
        }
        // An empty id means nothing to restore, so the full list is shown. For a brand, the stored
        // series id and name are also wiped, so the later series restore finds nothing and shows
        // its full list too. A null id skips this branch.
        if (preId?.isEmpty() == true) {
            if (tag == LOCAL_BAND_SELECT_ID) {
                setPreData(LOCAL_SERIES_SELECT_ID, "")
                setPreData(LOCAL_SERIES_SELECT_NAME, "")
                BandListLiveData.postValue(list)
            } else if (tag == LOCAL_SERIES_SELECT_ID) {
                SeriesListLiveData.postValue(list)
            }
        } else {
            // A match is found by comparing each bean's id with preId exactly.
            val arrayList = list.filter { bean ->
                bean.id == preId
            }
            // The saved id is missing from the list, so the stored id and name for that tag are
            // cleared and the full list is posted for a fresh choice.
            if (arrayList.isEmpty()) {
                if (tag == LOCAL_BAND_SELECT_ID) {
                    setPreData(LOCAL_BAND_SELECT_ID, "")
                    setPreData(LOCAL_BAND_SELECT_NAME, "")
                    BandListLiveData.postValue(list)



                } else if (tag == LOCAL_SERIES_SELECT_ID) {
                    setPreData(LOCAL_SERIES_SELECT_ID, "")
                    setPreData(LOCAL_SERIES_SELECT_NAME, "")
                    SeriesListLiveData.postValue(list)

                }
                // When the missing id came from the draft, the draft id is also cleared. This
                // lifts its constraint in disableSelectTeachingVideoBean, which ignores empty
                // draft ids.
                if (!newValue.isNullOrEmpty()) {
                    if (tag == LOCAL_BAND_SELECT_ID) {
                        alreadyUseBrandIdByDraft = ""
                    } else if (tag == LOCAL_SERIES_SELECT_ID) {
                        alreadyUseSeriesIdByDraft = ""
                    }
                }

            } else {
                // On a match for the brand tag, choosing the "all brands" placeholder clears the
                // stored series. The matched bean is then posted.
                if (tag == LOCAL_BAND_SELECT_ID) {
                    if (preId == AppUtils.getApp().getString(R.string.default_band_id)) {
                        setPreData(LOCAL_SERIES_SELECT_ID, "")
                        setPreData(LOCAL_SERIES_SELECT_NAME, "")
                    }
                    BandSelectLiveData.postValue(arrayList[0])
                    // The series restore is chained only when the brand came from MMKV, not from a
                    // draft. It uses currentBandForVideo as it stands, because this method does
                    // not update it. For example, stored brand "12" is found and posted, and then
                    // the series list of the current brand is restored through
                    // LOCAL_SERIES_SELECT_ID.
                    if (TextUtils.isEmpty(newValue)) {
                        getSeriesList(currentBandForVideo, isPreferToLastSelect = true)
                    }
                } else if (tag == LOCAL_SERIES_SELECT_ID) {
                    SeriesSelectLiveData.postValue(arrayList[0])
                }
            }
        }
    }

    /**
     * Returns "" for a missing key, and null when no default MMKV instance is available.
     */
    fun getPreData(tag: String): String? {
        val defaultMMKV = MMKV.defaultMMKV()
        return defaultMMKV?.getString(tag, "")
    }

    /**
     * Does nothing when no default MMKV instance is available.
     */
    fun setPreData(tag: String, value: String) {
        val defaultMMKV = MMKV.defaultMMKV()
        defaultMMKV?.putString(tag, value)
    }

    /**
     * 获取车系列表
     */
    fun getSeriesList(
        band: BandForVideo? = currentBandForVideo,
        isSelectFirst: Boolean = false,
        isPreferToLastSelect: Boolean = false,
    ) {
        // Without a network only the error flag is posted. A null band does nothing at all and
        // posts nothing.
        if (NetUtils.isNetworkAvailable(getApplication())) {
            band?.apply {
                val id = this.id
                // Series lists are cached per brand id, so switching back to a brand already
                // loaded needs no request.
                val arrayList =
                    CloudVideoSelectRepository.getSeriesList(id)
                // Both a null and an empty cached list lead to a network fetch.
                if (arrayList.isNullOrEmpty()) {
                    viewModelScope.launch {
                        execute {
                            CloudVideoSelectRepository.getSeriesListFromNet(id)
                        }.collect {
                            if (it is AftResult.Success) {
                                it.value.apply {
                                    ShowNetWorkErrorLiveData.postValue(false)
                                    if (this != null) {
                                        // The "unlimited series" placeholder is placed first and
                                        // cached with the list, just as with brands.
                                        add(
                                            0,
                                            BaseBean(
                                                AppUtils.getApp()
                                                    .getString(R.string.default_series_id),
                                                AppUtils.getApp().getString(R.string.unlimit_series)
                                            )
                                        )
                                        // Cached under the brand id captured before the launch, so
                                        // a later change to the band doesn't affect where this
                                        // result is stored.
                                        CloudVideoSelectRepository.seriesListHashMap[id] = this
                                        if (!isPreferToLastSelect) {
                                            SeriesListLiveData.postValue(this)
                                            // isSelectFirst is honoured only here, on a fresh
                                            // fetch outside restore mode.
                                            if (isSelectFirst) {
                                                SeriesSelectFirstLiveData.postValue(true)
                                            }
                                        } else {
                                            preferToLastSelect(
                                                LOCAL_SERIES_SELECT_ID,
                                                this,
                                                alreadyUseSeriesIdByDraft)
                                        }
                                    }
                                }

                            }
                            // A failure posts a null series list and sets the error flag.
                            if (it is AftResult.Failure) {
                                ToastUtils.showShort("获取车系错误: ${it.throwable?.message}")
                                SeriesListLiveData.postValue(null)
                                ShowNetWorkErrorLiveData.postValue(true)
                            }
                        }
                    }
                } else {
                    // The cache path posts the list or restores the saved series, but never posts
                    // SeriesSelectFirstLiveData.
                    if (!isPreferToLastSelect)
                        SeriesListLiveData.postValue(arrayList)
                    else
                        preferToLastSelect(LOCAL_SERIES_SELECT_ID, arrayList,
                            alreadyUseSeriesIdByDraft)
                }
            }
        } else {
            ShowNetWorkErrorLiveData.postValue(true)
        }
    }





    /**
     * 是否可以禁用选择
     * @param id 选择的id
     * @return Boolean
     */
    fun disableSelectTeachingVideoBean(id: String): Boolean {
        // The id must be present in the repository's teachingVideoList, or else [0] throws. The
        // method returns true when the video conflicts with the brand or series already in use.
        val videoBeans = CloudVideoSelectRepository.teachingVideoList.filter { bean ->
            bean.id == id
        }[0]
        val selectBrandId = videoBeans.principalId
        val selectSeriesId = videoBeans.seriesId


        // The draft pair applies only when both of its ids are non-empty. A different brand
        // disables the video. With the same brand, a "-1" series on either side lets it through,
        // and otherwise a different series disables it. For example, with draft brand "5" and
        // series "-1", a video with brand "5" and series "8" passes.
        if (!TextUtils.isEmpty(alreadyUseBrandIdByDraft) && !TextUtils.isEmpty(
                alreadyUseSeriesIdByDraft)) {
            if (alreadyUseBrandIdByDraft != selectBrandId) {
                return true
            } else {
                if ((selectSeriesId == "-1" || alreadyUseSeriesIdByDraft == "-1")) {
                    //放过全品牌
                } else if (alreadyUseSeriesIdByDraft != selectSeriesId) {
                    return true
                }
            }
        }


        // The same rule then applies to the pair from the current selection, so a video must pass
        // both pairs to stay enabled.
        if (!TextUtils.isEmpty(alreadyUseBrandIdBySelect) && !TextUtils.isEmpty(
                alreadyUseSeriesIdBySelect)) {
            if (alreadyUseBrandIdBySelect != selectBrandId) {
                return true
            } else {
                if ((selectSeriesId == "-1" || alreadyUseSeriesIdBySelect == "-1")) {
                    //放过全品牌
                } else if (alreadyUseSeriesIdBySelect != selectSeriesId) {
                    return true
                }
            }
        }


        return false
    }

    /**
     * Replaces the brand used by getTeachingVideoList and by the default argument of
     * getSeriesList, and stores it for the next restore. The stored series is left as it is.
     */
    fun setBrand(baseBean: BaseBean) {
        currentBandForVideo =
            BandForVideo(
                baseBean.id,
                baseBean.name
            )
        setPreData(LOCAL_BAND_SELECT_ID, baseBean.id)
        setPreData(LOCAL_BAND_SELECT_NAME, baseBean.name)
    }

    /**
     * Replaces the series filter and stores it for the next restore. The brand is left as it is.
     */
    fun setSeries(baseBean: BaseBean) {
        currentSeriesForVideo =
            SeriesForVideo(
                baseBean.id,
                baseBean.name
            )
        setPreData(LOCAL_SERIES_SELECT_ID, baseBean.id)
        setPreData(LOCAL_SERIES_SELECT_NAME, baseBean.name)
    }


    /**
     * 获取教学视频列表
     */
    fun getTeachingVideoList(isShow: Boolean = true) {
        // pageExecute runs the request on the IO dispatcher and emits exactly one Success or
        // Failure, which is handled here.
        viewModelScope.launch {
            pageExecute {
                var principalId = ""
                var carSeriesId = ""
                // The "all brands" placeholder leaves principalId empty, so no brand filter is
                // sent.
                if (currentBandForVideo?.id == AppUtils.getApp().getString(R.string.default_band_id)) {
                    //如果是全品牌
                } else {
                    principalId = currentBandForVideo?.id.toString()
                }
                if (currentSeriesForVideo?.id == AppUtils.getApp().getString(R.string.default_series_id)) {
                    //如果是所有车系
                } else {
                    carSeriesId = currentSeriesForVideo?.id.toString()
                }
                // A series is sent only together with a brand. For example, "all brands" with
                // series "8" sends "" for both.
                if (principalId.isEmpty()) {
                    carSeriesId = ""
                }
                Log.i(TAG, "getTeachingVideoList: principalId:$principalId")
                Log.i(TAG, "getTeachingVideoList: carSeriesId:$carSeriesId")

                // The page and page size are read from the fields, so the caller sets
                // teachingVideoListPage before calling. Page 1 later resets the accumulated list.
                CloudVideoSelectRepository.getTeachingVideoListFromNet(principalId,
                    carSeriesId,
                    keywordForTeachingVideo,
                    teachingVideoListPage,
                    teachingVideoListPageSize)
            }.collect {
                if (it is AftResult.Success) {
                    it.value.apply {
                        ShowNetWorkErrorLiveData.postValue(false)
                        if (this != null) {
                            // A null page list posts nothing, though the error flag has already
                            // been cleared.
                            list?.apply {
                                forEach { video ->
                                    Log.i(TAG,
                                        "startVideoPreviewActivity getVideoList: before playUrl:${video.playUrlBean}")

                                    if (video.playUrlBean == null) {
                                        Log.i(TAG,
                                            "startVideoPreviewActivity getVideoList:playUrl  null")
                                    }
                                    // The query part of the SD URL is cut off at the first "?".
                                    // When playUrlBean is null, the string "null" is what gets
                                    // passed on, and the check below then falls back to originUrl
                                    // if the result is empty or still "null".
                                    video.playUrlBean?.SD.toString().split("?")[0].apply {
                                        video.playUrl = this
                                        // Both URLs are run through convertAuthVideoUrl with a
                                        // time one hour from now, each time a page loads.
                                        video.playUrl =
                                            VideoUrlUtils.convertAuthVideoUrl(video.playUrl,
                                                DateUtil.offsetHour(Date(), 1)
                                            )
                                        Log.i(TAG,
                                            "startVideoPreviewActivity getVideoList: after playUrl:${video.playUrl}")
                                        video.originUrl =
                                            VideoUrlUtils.convertAuthVideoUrl(video.originUrl,
                                                DateUtil.offsetHour(Date(), 1)
                                            )
                                        Log.i(TAG,
                                            "startVideoPreviewActivity getVideoList: after originUrl:${video.originUrl}")
                                        if (video.playUrl.isEmpty() || video.playUrl == "null") {
                                            video.playUrl = video.originUrl
                                        }

                                    }

                                    Log.i(TAG,
                                        "getVideoList: cloudVideoBean.duration:${video.duration}")

                                    // duration is multiplied by 1000 before formatting, so it is
                                    // treated as milliseconds. Anything under 1000 shows as
                                    // "00:01". For example, 65000 is passed to FormatUtils as
                                    // 65000000.
                                    if (video.duration < 1000) {
                                        video.durationStr = "00:01"
                                    } else {
                                        video.durationStr =
                                            FormatUtils.microsecond2Time(video.duration.times(1000))
                                        Log.i(TAG,
                                            "getVideoList: cloudVideoBean.durationStr:${video.durationStr}")
                                    }

                                    // The cache root is created if it doesn't exist. For id "42",
                                    // fileName becomes the CLOUD_TAG string followed by "42.mp4",
                                    // the download goes to root/<tag>42_temp.mp4, and localPath is
                                    // root/<tag>42.mp4. hadDownload is true only if that final
                                    // file already exists.
                                    DraftManager.getInstance()
                                        .cloudVideoRespositoryRootPath.apply {
                                            FileUtils.createOrExistsDir(this)
                                            video.fileName =
                                                AppUtils.getApp()
                                                    .getString(R.string.CLOUD_TAG) + video.id + ".mp4"

                                            video.downloadPath =
                                                DraftManager.getInstance()
                                                    .cloudVideoRespositoryRootPath +
                                                        "/" + video.fileName.replace(
                                                    ".mp4",
                                                    "") + "_temp.mp4"

                                            video.localPath =
                                                DraftManager.getInstance()
                                                    .cloudVideoRespositoryRootPath +
                                                        "/" + video.fileName
                                            video.hadDownload =
                                                FileUtils.isFileExists(video.localPath)
                                        }

                                }

                                // Page 1 replaces the shared list, and later pages are appended
                                // without removing duplicates.
                                if (teachingVideoListPage == 1) {
                                    CloudVideoSelectRepository.teachingVideoList.clear()
                                }
                                CloudVideoSelectRepository.teachingVideoList.addAll(this)
                                // With isShow false the repository list is still updated, and
                                // disableSelectTeachingVideoBean reads it, but nothing is posted.
                                if (isShow) {
                                    teachingVideoListLiveData.postValue(Pair(total,
                                        CloudVideoSelectRepository.teachingVideoList))
                                }

                            }
                        }
                    }

                }
                // A failure shows a toast and sets the error flag, and the accumulated list is
                // left unchanged.
                if (it is AftResult.Failure) {
                    ToastUtils.showShort("获取视频列表错误: ${it.throwable?.message}")
                    ShowNetWorkErrorLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * The task is removed by the bean id, the same key that DownloadCloudVideoTask is built with,
     * and then the queue runs whatever comes next.
     */
    fun cancelDownloadVideoFile(videoCloudTeachingVideoBean: CloudTeachingVideoBean) {
        downloadTaskBuilder.removeTask(videoCloudTeachingVideoBean.id)
        downloadTaskBuilder.executeOrSkip()
    }


    /**
     * 开启下载文件
     */
    fun downloadVideoFile(
        videoCloudTeachingVideoBean: CloudTeachingVideoBean,
        downloadCallback: DownloadCallback?,
    ) {
        // Each task is keyed by the bean id, and executeOrSkip starts it if the queue is idle.
        downloadTaskBuilder.addTask(DownloadCloudVideoTask(videoCloudTeachingVideoBean,
            downloadCallback))
        downloadTaskBuilder.executeOrSkip()
    }

    fun cancelDownload() {
        downloadTaskBuilder.stop()
    }

    /**
     * After a resume, executeOrSkip is needed to start the next pending task.
     */
    fun resumeDownload() {
        downloadTaskBuilder.resume()
        downloadTaskBuilder.executeOrSkip()
    }

    /**
     * Downloads one video into its temp path, renames the file on completion, and calls doNext so
     * the queue moves on. execute skips straight to doNext when the bean is already marked as
     * downloaded.
     */
    class DownloadCloudVideoTask(
        private val videoCloudTeachingVideoBean: CloudTeachingVideoBean,
        private val downloadCallback: DownloadCallback?,
    ) : NewExportTask(videoCloudTeachingVideoBean.id) {

        /**
         * Null until execute runs. It is kept so that cancel can pause the download and onError
         * can restart it.
         */
        private var downloadManager: DownloadManager? = null

        override fun execute() {
            if (videoCloudTeachingVideoBean.hadDownload) {
                doNext()
                return
            }
            val downloadPath = videoCloudTeachingVideoBean.downloadPath
            val url = videoCloudTeachingVideoBean.originUrl
            downloadManager = DownloadManager(
                url,
                downloadPath,
                object : DownloadManager.ProgressListener {
                    // Progress is rounded down to a multiple of 10. For example, 4.7 MB of 10 MB
                    // gives 47, then 4 after dividing by 10, then 40.
                    override fun progressChanged(
                        path: String?,
                        bytesRead: Long,
                        contentLength: Long,
                        done: Boolean,
                    ) {
                        // 进度取整到 10 的倍数
                        val progress = (bytesRead.toFloat() / contentLength
                            .toFloat() * 100).toInt() / 10 * 10
                        videoCloudTeachingVideoBean.downloadProgress = progress
                        // Any value below 100 marks the bean as not downloaded. At 100 the flag is
                        // left alone until onComplete sets it.
                        if (progress < 100) {
                            videoCloudTeachingVideoBean.hadDownload = false
                        }
                        downloadCallback?.onProgress(progress)
                    }


                    override fun onComplete(info: DownloadInfo?) {
                        videoCloudTeachingVideoBean.hadDownload = true
                        videoCloudTeachingVideoBean.downloadProgress = 100
                        // The temp file is renamed to fileName, the name that localPath ends with,
                        // so the next list load sees the file as present.
                        val file =
                            FileUtils.rename(downloadPath, videoCloudTeachingVideoBean.fileName)
                        Log.i(TAG, "onComplete: result:$file")
                        Log.i(TAG, "onComplete: fileName:${videoCloudTeachingVideoBean.localPath}")
                        downloadCallback?.onSuccess()
                        doNext()
                    }

                    // A missing error or message is reported as "", so the fail callback and
                    // doNext still run.
                    override fun onError(info: DownloadInfo?, error: Throwable?) {
                        videoCloudTeachingVideoBean.hadDownload = false
                        (error?.message ?: "").apply {
                            downloadCallback?.onFail(this)
                            // A timeout restarts the same manager without calling doNext, so the
                            // queue waits for the retry. Any other error moves the queue on.
                            if (this.contains("timeout")) {
                                downloadManager?.reStart()
                            } else {
                                doNext()
                            }
                        }
                    }
                })
            downloadManager?.start()

        }

        /**
         * Follows hadDownload, so a file found on disk when the list loads counts as already done.
         */
        override fun isExecuted(): Boolean {
            return videoCloudTeachingVideoBean.hadDownload
        }

        /**
         * Only pauses the manager. Before execute has run, the manager is null and nothing
         * happens.
         */
        override fun cancel() {
            downloadManager?.pause()

        }

    }


    /**
     * onProgress receives multiples of 10, onFail receives the error message or "", and onSuccess
     * is called after the rename.
     */
    interface DownloadCallback {
        fun onSuccess()
        fun onFail(msg: String)
        fun onProgress(progress: Int)
    }


}

/**
 * 获取分页Flow
 */
inline fun <T> ViewModel.pageExecute(
    crossinline block: suspend () -> BaseResponse<CommonPageBean<T>>?

): Flow<AftResult<CommonPageBean<T>?>> {
    // Builds a cold flow that emits exactly one result on the IO dispatcher. It is Success with
    // the response's data (null when the response or its data is null), or Failure with the
    // exception as converted by ExceptionHandler.
    return flow {
        try {
            val response = block.invoke()
            emit(AftResult.Success(response?.data))
        } catch (e: Exception) {
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)

}
