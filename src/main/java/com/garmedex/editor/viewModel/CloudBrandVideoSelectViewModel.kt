/*
 * Drives a screen for picking cloud brand videos by brand, series, tags and keyword, and queues
 * downloads of the chosen videos. Brand and series lists come from CloudVideoSelectRepository,
 * which is used as a cache first and asked over the network when empty; a last choice is restored
 * from MMKV keys or from draft ids. Restoring runs in a chain: getBrandList(isPreferToLastSelect =
 * true) calls preferToLastSelect for the band, which posts BandSelectLiveData and, when no draft
 * id was given, calls getSeriesList to restore the series the same way. The current* fields and
 * keyword/page fields set by the screen are read later by getBrandVideoList and getCount. The tag
 * maps filled by getListByType, getListTagByParentId and getComponent feed
 * generateTagListByFilter. Results leave through LiveData postValue, so they can be set from
 * coroutines.
 */
package com.garmedex.editor.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmedex.editor.bean.videoresposity.BandForVideo
import com.garmedex.editor.bean.videoresposity.SeriesForVideo
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.download.DownloadInfo
import com.galrarel.network.download.DownloadManager
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.pelnedex.business.bean.videoresposity.MaterialBean
import com.pelnedex.business.bean.videoresposity.TypeBean
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.pelnedex.business.utils.NewExportTask
import com.pelnedex.business.utils.NewTaskBuilder
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.NetUtils
import com.sdk.common.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 认证品牌视频ViewModel
 */
class CloudBrandVideoSelectViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 品牌列表
     */
    val BandListLiveData = MutableLiveData<List<BaseBean>>()

    /**
     * 系列列表
     */
    val SeriesListLiveData = MutableLiveData<List<BaseBean>>()

    /**
     * 是否重新选中了第一个系列，true：选中了第一个系列，false：不是第一个系列
     */
    val SeriesSelectFirstLiveData = MutableLiveData<Boolean>()

    /**
     * 从本地提草稿进行回填的已经选择的品牌id
     */
    var alreadyUseBrandIdByDraft: String? = null

    /**
     * 从本地提草稿进行回填的已经选择的系列id
     */
    var alreadyUseSeriesIdByDraft: String? = null

    /**
     * 是否显示网络错误
     */
    val ShowNetWorkErrorLiveData = MutableLiveData<Boolean>()

    /**
     * 下载任务
     */
    val downloadTaskBuilder = NewTaskBuilder()

    /**
     * 获取品牌视频列表
     */
    val brandVideoListLiveData = MutableLiveData<List<CloudBrandVideoBean>>()

    /**
     * 选择品牌
     */
    val BandSelectLiveData = MutableLiveData<BaseBean>()

    /**
     * 选择系列
     */
    val SeriesSelectLiveData = MutableLiveData<BaseBean>()

    /**
     * 品牌选择页面中，已经使用的品牌id
     */
    var alreadyUseBrandIdBySelect: String = ""

    /**
     * 品牌选择页面中，已经使用的系列id
     */
    var alreadyUseSeriesIdBySelect: String = ""

    /**
     * 品牌选择页面中，当前选择的品牌
     */
    var currentBandForVideo: BandForVideo? = BandForVideo(
        AppUtils.getApp().getString(R.string.default_band_id),
        AppUtils.getApp().getString(R.string.all_band)
    )

    /**
     * 品牌选择页面中，当前选择的系列
     */
    var currentSeriesForVideo: SeriesForVideo? = SeriesForVideo(
        AppUtils.getApp().getString(R.string.default_series_id),
        AppUtils.getApp().getString(R.string.unlimit_series)
    )

    /**
     * 品牌选择页面中，保存视频标签当前选取的所有标签
     */
    var currentTagsForVideo: String = ""

    /**
     * 品牌选择页面中，保存视频标签筛选中当前显示的，并且选中的标签id
     */
    var currentShowTagIdForVideo: String = ""

    /**
     * 品牌选择页面中，保存视频标签筛选中当前显示的，并且选中的标签的颜色
     */
    var currentTagColorIdForVideo: String = ""

    /**
     * 品牌选择页面中，保存视频标签筛选中当前显示的，并且选中的标签的场景
     */
    var currentTagSceneIdForVideo: String = ""

    /**
     * 品牌选择页面中，保存视频标签筛选中显示默认名称
     */
    var currentShowTagNameForVideo: String = ""

    /**
     * 品牌选择页面中，选中的所有视频
     * 多选场景会使用到
     */
    val selectBrandVideoBeans = mutableSetOf<CloudBrandVideoBean>()

    /**
     * 品牌视频列表，关键字
     */
    var keywordForBrandVideo: String = ""

    //品牌视频列表，要请求的页码
    var videoBrandListPage: Int = 1

    //品牌视频列表，要请求的每页大小
    var videoBrandListPageSize: Int = 20

    /**
     * TAG is also used by the nested download task; TAG_COLOR and TAG_SCENSE are tag type ids used
     * as keys into listByTagTypeIdMap when generateTagListByFilter appends the color and scene
     * groups.
     */
    companion object {
        private const val TAG = "CloudVideoSelectViewMod"

        /**
         * 颜色标签的类型id
         */
        const val TAG_COLOR = "2"

        /**
         * 场景标签的类型id
         */
        const val TAG_SCENSE = "3"
    }

    /**
     * 保存视频标签筛选中所有的类型的标签列表
     */
    val totalTagList = ArrayList<FilterTypeBean>()

    /**
     * 保存视频标签筛选中每个类型中所有的标签列表
     * key：标签类型id
     */
    val listByTagTypeIdMap = HashMap<String, List<FilterTypeBean>>()

    /**
     * 保存视频标签筛选中每个类型中选中标签的子标签列表
     * key：选中标签id
     */
    val listByTagIdMap = HashMap<String, List<FilterTypeBean>>()

    /**
     * 素材列表
     */
    val mListData = MutableLiveData<MutableList<MaterialBean>>()

    /**
     * 素材数量
     */
    val total = MutableLiveData<Int>()

    /**
     * 优先选中上次选择的数据
     */
    internal fun preferToLastSelect(
        tag: String,
        list: List<BaseBean>,
        newValue: String? = ""
    ) {
        // A non-empty draft id wins; otherwise the id saved in MMKV under the same key as tag is
        // used. For example, newValue "" with tag "local_band_select_id_2" reads the saved band
        // id.
        val preId = if (TextUtils.isEmpty(newValue)) {
            getPreData(tag)
        } else {
            newValue
        }
        Log.i(TAG, "preferToLastSelect: preId:$preId tag:$tag")
        // "-1" is turned into the default_series_id resource for both tags, so the later id match
        // compares against that resource value rather than "-1".
        val preIdForSeries = if (preId == "-1") {
            AppUtils.getApp().getString(R.string.default_series_id)
        } else {
            preId
        }
        //没有可回填的ID，直接展示列表
        if (preIdForSeries?.isEmpty() == true) {
            // Nothing to restore: the list is shown with no selection. A null id does not take
            // this branch; it goes on to the id match below.
            when (tag) {
                "local_band_select_id_2" -> {
                    // When no band is restored, the saved series id and name are cleared as well,
                    // so a later series restore does not pick up a series saved with an earlier
                    // band.
                    setPreData(
                        "local_series_select_id_2", ""
                    )
                    setPreData("local_series_name_2", "")
                    BandListLiveData.postValue(list)
                }

                "local_series_select_id_2" -> {
                    SeriesListLiveData.postValue(list)
                }
            }
        } else {
            //判断搜索到的数据中是否包含
            val selectData = list.filter {
                // The saved or draft id is matched against BaseBean.id by plain equality.
                it.id == preIdForSeries
            }
            // The id is not in the fetched list: the saved values for this tag are wiped and the
            // full list is posted with nothing selected.
            if (selectData.isEmpty()) {
                //没有包含上次选中的数据，则清空本地保存的数据
                when (tag) {
                    "local_band_select_id_2" -> {
                        setPreData("local_band_select_id_2", "")
                        setPreData("local_band_name_2", "")
                        BandListLiveData.postValue(list)
                    }

                    "local_series_select_id_2" -> {
                        setPreData("local_series_select_id_2", "")
                        setPreData("local_series_name_2", "")
                        SeriesListLiveData.postValue(list)
                    }
                }
                // If the missing id came from a draft, the draft id is also blanked.
                // disableSelectBrandVideoBean then skips its draft rule, because that rule needs
                // both draft ids to be non-empty.
                if (newValue?.isNotEmpty() == true) {
                    when (tag) {
                        "local_band_select_id_2" -> {
                            alreadyUseBrandIdByDraft = ""
                        }

                        "local_series_select_id_2" -> {
                            alreadyUseSeriesIdByDraft = ""
                        }
                    }
                }
            } else {
                //存在上一次选中的数据，则直接选中上次的
                when (tag) {
                    "local_band_select_id_2" -> {
                        //选中品牌，需要从新回填系列信息，抹除上次的所有系列信息，重新回填
                        if (preIdForSeries == AppUtils.getApp().getString(R.string.default_band_id)) {
                            // Restoring the "all brands" default id also clears the saved series,
                            // so the series restore that follows finds nothing saved and just
                            // shows the list.
                            setPreData(
                                "local_series_select_id_2", ""
                            )
                            setPreData("local_series_name_2", "")
                        }
                        // Only the first matching bean is posted as the selection.
                        BandSelectLiveData.postValue(selectData[0])
                        // The series chain runs only for an MMKV restore, not for a draft id.
                        // getSeriesList runs right away with its default band, currentBandForVideo
                        // as it stands now. postValue reaches observers of BandSelectLiveData only
                        // later, on the main thread.
                        if (TextUtils.isEmpty(newValue)) {
                            getSeriesList(isPreferToLastSelect = true)
                        }
                    }

                    "local_series_select_id_2" -> {
                        // A series match only posts the selection; nothing further is loaded.
                        SeriesSelectLiveData.postValue(selectData[0])
                    }
                }
            }
        }
    }

    /**
     * 读取本地保存的数据
     */
    fun getPreData(tag: String): String? {
        // Reads from the default MMKV instance. A missing key gives "", and a null instance gives
        // null through the safe call.
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.getString(tag, "")
    }

    /**
     * 保存数据到本地
     */
    fun setPreData(tag: String, value: String) {
        // Writes to the same default MMKV instance that getPreData reads, under the same string
        // keys.
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putString(tag, value)
    }

    /**
     * 优先查询本地的品牌数据
     */
    fun getBrandList(isPreferToLastSelect: Boolean = false) {
        // With no network, only the error flag is posted and no list is delivered.
        if (!NetUtils.isNetworkAvailable(getApplication())) {
            ShowNetWorkErrorLiveData.postValue(true)
            return
        }
        // An empty repository brandList is treated as not loaded yet: it is fetched in a
        // coroutine. Otherwise the cached list is used straight away on the calling thread.
        if (CloudVideoSelectRepository.brandList.isEmpty()) {
            viewModelScope.launch {
                val brandList = CloudVideoSelectRepository.requestBrandList()
                // A plain load posts the list. A restoring load passes the draft brand id to
                // preferToLastSelect, which falls back to the MMKV value when that id is empty.
                if (!isPreferToLastSelect) {
                    BandListLiveData.postValue(brandList)
                } else {
                    preferToLastSelect(
                        "local_band_select_id_2",
                        brandList,
                        alreadyUseBrandIdByDraft
                    )
                }
            }
        } else {
            if (!isPreferToLastSelect) {
                BandListLiveData.postValue(CloudVideoSelectRepository.brandList)
            } else {
                preferToLastSelect(
                    "local_band_select_id_2",
                    CloudVideoSelectRepository.brandList,
                    alreadyUseBrandIdByDraft
                )
            }
        }
    }

    /**
     * @param band 品牌
     * @param isPreferToLastSelect 是否优先选择上次选择的数据
     */
    fun getSeriesList(
        band: BandForVideo? = currentBandForVideo,
        isSelectFirst: Boolean = false,
        isPreferToLastSelect: Boolean = false
    ) {
        // Same network check as getBrandList; without a network the series list is not touched.
        if (!NetUtils.isNetworkAvailable(getApplication())) {
            ShowNetWorkErrorLiveData.postValue(true)
            return
        }
        Log.i(TAG, "getSeriesList: band:${band?.id} band:${band?.name}")
        // A null band means nothing is loaded or posted.
        band?.let {
            // Series are cached per band id in the repository; a null or empty cache entry
            // triggers a remote fetch.
            val seriesList = CloudVideoSelectRepository.getSeriesList(it.id)
            if (seriesList.isNullOrEmpty()) {
                viewModelScope.launch {
                    val remoteSeriesList = CloudVideoSelectRepository.requestSeriesList(it.id)
                    // SeriesSelectFirstLiveData is posted only on the remote path, before the list
                    // itself; a cached series list never posts it.
                    if (isSelectFirst) {
                        SeriesSelectFirstLiveData.postValue(true)
                    }
                    if (!isPreferToLastSelect) {
                        SeriesListLiveData.postValue(remoteSeriesList)
                    } else {
                        preferToLastSelect(
                            "local_series_select_id_2",
                            remoteSeriesList,
                            alreadyUseSeriesIdByDraft
                        )
                    }
                }
            } else {
                if (!isPreferToLastSelect) {
                    SeriesListLiveData.postValue(seriesList)
                } else {
                    preferToLastSelect(
                        "local_series_select_id_2",
                        seriesList,
                        alreadyUseSeriesIdByDraft
                    )
                }
            }
        }
    }

    /**
     * 设置选中的品牌信息
     */
    fun setBand(baseBean: BaseBean) {
        // The band is kept in memory for getBrandVideoList/getCount and saved under the keys that
        // preferToLastSelect reads, so the next restore selects it.
        currentBandForVideo =
            BandForVideo(baseBean.id, baseBean.name)
        setPreData("local_band_select_id_2", baseBean.id)
        setPreData("local_band_name_2", baseBean.name)
    }

    /**
     * 设置选中的系列信息
     */
    fun setSeries(baseBean: BaseBean) {
        // Same as setBand, for the series keys read by the series branch of preferToLastSelect.
        currentSeriesForVideo =
            SeriesForVideo(baseBean.id, baseBean.name)
        setPreData("local_series_select_id_2", baseBean.id)
        setPreData("local_series_name_2", baseBean.name)
    }

    /**
     * 获取品牌视频列表
     * @param isShow 是否显示加载状态
     */
    fun getBrandVideoList(isShow: Boolean = true) {
        // The filter and paging fields are read inside the coroutine when the request is built.
        // videoBrandListPage is not advanced here; callers change it for the next page.
        viewModelScope.launch {
            val brandVideoList = CloudVideoSelectRepository.requestBrandVideoList(
                currentBandForVideo?.id,
                currentSeriesForVideo?.id,
                currentTagsForVideo,
                keywordForBrandVideo,
                videoBrandListPage,
                videoBrandListPageSize
            )
            brandVideoListLiveData.postValue(brandVideoList)
        }
    }

    /**
     * 取消某个视频的下载
     */
    fun cancelDownloadVideoFile(videoCloudVideoBean: CloudBrandVideoBean) {
        // The task is removed by video id, the same id the task was registered under through
        // NewExportTask. executeOrSkip is then called, as after every queue change in this class.
        downloadTaskBuilder.removeTask(videoCloudVideoBean.id)
        downloadTaskBuilder.executeOrSkip()
    }

    /**
     * 下载某个视频
     */
    fun downloadVideoFile(
        videoCloudVideoBean: CloudBrandVideoBean,
        downloadCallback: DownloadCallback?
    ) {
        // Each video becomes one queued task keyed by its id. executeOrSkip is called after adding
        // so the queue is driven forward.
        downloadTaskBuilder.addTask(
            DownloadCloudVideoTask(
                videoCloudVideoBean, downloadCallback
            )
        )
        downloadTaskBuilder.executeOrSkip()
    }

    /**
     * 停止下载
     */
    fun cancelDownload() {
        // Stops the builder; a running task's cancel() pauses its DownloadManager.
        downloadTaskBuilder.stop()
    }

    /**
     * 恢复下载
     */
    fun resumeDownload() {
        // Resume must be followed by executeOrSkip here so that queued tasks are driven again.
        downloadTaskBuilder.resume()
        downloadTaskBuilder.executeOrSkip()
    }

    /**
     * 下载任务
     */
    class DownloadCloudVideoTask(
        private val videoCloudVideoBean: CloudBrandVideoBean,
        private val downloadCallback: DownloadCallback?
    ) : NewExportTask(videoCloudVideoBean.id) {
        /**
         * Kept in a field so cancel() and the timeout retry in onError can reach the same manager;
         * it stays null until execute runs.
         */
        private var downloadManager: DownloadManager? = null
        override fun execute() {
            // A video already marked downloaded is skipped by moving straight to the next task.
            if (videoCloudVideoBean.hadDownload) {
                doNext()
                return
            }
            val downloadPath: String = videoCloudVideoBean.downloadPath
            val downloadUrl: String = videoCloudVideoBean.downloadUrl
            // A fresh DownloadManager is built on each execute, writing to downloadPath; the
            // listener below moves the queue on through doNext.
            downloadManager = DownloadManager(downloadUrl,
                downloadPath,
                object : DownloadManager.ProgressListener {
                    override fun progressChanged(
                        savePath: String?, numBytesRead: Long, totalBytesRead: Long, done: Boolean
                    ) {
                        // The first byte count is divided by the second and scaled to percent,
                        // then floored to a multiple of ten by integer division. For example, 35
                        // of 100 gives 35, and 35 / 10 * 10 = 30.
                        val progress = (((numBytesRead.toFloat()) / totalBytesRead) * 100).toInt()
                        val realProgress = progress / 10 * 10
                        videoCloudVideoBean.downloadProgress = realProgress
                        // Any value under 100 marks the video as not downloaded, so isExecuted
                        // reports false while the transfer is running.
                        if (realProgress < 100) {
                            videoCloudVideoBean.hadDownload = false
                        }
                        downloadCallback?.onProgress(realProgress)
                    }

                    override fun onComplete(info: DownloadInfo?) {
                        // Completion forces progress to 100 and marks the video done before the
                        // file at downloadPath is renamed to fileName. The callback fires and the
                        // queue advances even if the rename result is false.
                        videoCloudVideoBean.hadDownload = true
                        videoCloudVideoBean.downloadProgress = 100
                        //下载完成 将文件重命名
                        val result =
                            FileUtils.rename(downloadPath, videoCloudVideoBean.fileName)
                        Log.i(TAG, "onComplete: result:$result")
                        Log.i(TAG, "onComplete: fileName:${videoCloudVideoBean.localPath}")
                        downloadCallback?.onSuccess()
                        doNext()
                    }

                    override fun onError(info: DownloadInfo?, e: Throwable?) {
                        // The failure is always reported first, with "" when there is no message.
                        // A message containing "timeout" restarts the same manager and holds the
                        // queue on this task; any other error moves on to the next task.
                        videoCloudVideoBean.hadDownload = false
                        (e?.message ?: "").let {
                            downloadCallback?.onFail(it)
                            //超时则重新下载，否则执行下一个任务
                            if (it.contains("timeout")) {
                                downloadManager?.reStart()
                            } else {
                                doNext()
                            }
                        }
                    }
                })
            // Starting is the last step, so the manager field is set before any listener callback
            // can use it.
            downloadManager?.start()
        }

        /**
         * Cancelling only pauses the manager; hadDownload is left as it was.
         */
        override fun cancel() {
            downloadManager?.pause()
        }

        /**
         * The download state on the bean decides whether the task counts as done.
         */
        override fun isExecuted(): Boolean {
            return videoCloudVideoBean.hadDownload
        }
    }

    /**
     * 回调
     */
    interface DownloadCallback {
        /**
         * Across one task, onProgress may fire many times before onSuccess or onFail. After a
         * timeout onFail, the restarted download can send more progress.
         */
        fun onFail(msg: String)
        fun onProgress(progress: Int)
        fun onSuccess()
    }

    /**
     * 用于判断选择的视频中，是否允许选中当前移动的视频
     * true:不允许选择当前视频，false：允许选择
     */
    fun disableSelectBrandVideoBean(id: String): Boolean {
        // The id is expected to be in the repository's brandVideoList; indexing [0] on an empty
        // filter result throws IndexOutOfBoundsException.
        val selectBrandVideoBean =
            CloudVideoSelectRepository.brandVideoList.filter { it.id == id }[0]
        val principalId = selectBrandVideoBean.principalId
        val carSeriesId = selectBrandVideoBean.carSeriesId
        //判断品牌、系列是否符合多选视频的规则
        //品牌的判断逻辑：
        //1、如果草稿已经选择品牌，则视频品牌和草稿的品牌不相同，不允许选择
        //2、如果已经选择的品牌为空，则允许选择所有视频
        if (!TextUtils.isEmpty(alreadyUseBrandIdByDraft) && !TextUtils.isEmpty(
                alreadyUseSeriesIdByDraft
            )
        ) {
            // The draft rule applies only when both draft ids are non-empty. For example, draft
            // brand "A" with series "5": a video with principalId "B" is blocked, and one with "A"
            // and carSeriesId "7" is blocked at the series check.
            if (alreadyUseBrandIdByDraft != principalId) {
                return true
            }

            //系列的判断逻辑：
            //1、如果草稿已经选择系列，则品牌相同，系列不相同，不允许选择
            //2、如果系列为全部标记，即“-1”，则允许选择
            if (carSeriesId != "-1") {
                // A video whose carSeriesId is "-1", or a draft series of "-1", passes the series
                // check as long as the brand matches.
                if (alreadyUseSeriesIdByDraft != "-1" && alreadyUseSeriesIdByDraft != carSeriesId) {
                    return true
                }
            }
        }

        // The on-page selection is checked with the same rules after the draft; a video must pass
        // both checks to be selectable.
        if (!TextUtils.isEmpty(alreadyUseBrandIdBySelect) && !TextUtils.isEmpty(
                alreadyUseSeriesIdBySelect
            )
        ) {
            if (alreadyUseBrandIdBySelect != principalId) {
                return true
            }

            //系列的判断逻辑：
            //1、如果已经选择系列，则品牌相同，系列不相同，不允许选择
            //2、如果系列为全部标记，即“-1”，则允许选择
            if (carSeriesId != "-1") {
                if (alreadyUseSeriesIdBySelect != "-1" && alreadyUseSeriesIdBySelect != carSeriesId) {
                    return true
                }
            }
        }

        // When neither set of ids is fully filled in, every video can be selected.
        return false
    }


    /**
     * 根据筛选条件生产筛选标签
     */
    fun generateTagListByFilter(showTagId: String = currentShowTagIdForVideo): ArrayList<FilterTypeBean> {
        // If a child list is cached for showTagId, even an empty one, a new list is built. It
        // holds a header bean made from the first child's tagTypeName and pid, then the children,
        // then the color and scene groups. Every entry then gets isNeedElement = true and
        // isChecked = false. Otherwise the totalTagList instance itself is returned.
        return if (listByTagIdMap[showTagId] != null) {
            val newList = ArrayList<FilterTypeBean>()
            if (listByTagIdMap[showTagId]?.isNotEmpty() == true) {
                newList.add(
                    0,
                    FilterTypeBean(
                        null,
                        listByTagIdMap[showTagId]?.get(0)?.tagTypeName,
                        listByTagIdMap[showTagId]?.get(0)?.pid,
                        null,
                        null,
                        null,
                        null,
                        true,
                        null,
                        null,
                    )
                )
                listByTagIdMap[showTagId]?.let {
                    newList.addAll(it)
                }
            }
            addAdditionFilterTypeBeans(TAG_COLOR, newList)
            addAdditionFilterTypeBeans(TAG_SCENSE, newList)
            newList.forEach {
                it.isNeedElement = true
                it.isChecked = false
            }
            newList
        } else {
            totalTagList
        }
    }

    /**
     * 增加单独定义的标签
     */
    private fun addAdditionFilterTypeBeans(
        id: String,
        newList: ArrayList<FilterTypeBean>
    ) {
        // A group is added only when its type id has a cached list; it goes in as a header bean
        // built from the first entry, followed by every entry of that type.
        if (listByTagTypeIdMap[id] != null) {
            newList.add(
                FilterTypeBean(
                    null,
                    listByTagTypeIdMap[id]?.get(0)?.tagTypeName,
                    listByTagTypeIdMap[id]?.get(0)?.pid,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    null
                )
            )
            listByTagTypeIdMap[id]?.let {
                newList.addAll(it)
            }
        }
    }

    /**
     * 根据类型获取标签
     */
    fun getListByType(tagTypeId: String, callback: () -> Unit) {
        // Fetches only when this type id has no cached entry. The result lands in the map
        // asynchronously, so generateTagListByFilter sees it only after the coroutine finishes.
        if (listByTagTypeIdMap[tagTypeId] == null) {
            viewModelScope.launch {
                listByTagTypeIdMap[tagTypeId] = CloudVideoSelectRepository.getListByType(tagTypeId)
            }
        }
    }

    /**
     * 根据父标签获取标签
     */
    fun getListTagByParentId(tagId: String, callback: () -> Unit) {
        // Same cache-once pattern keyed by parent tag id; this map decides which branch
        // generateTagListByFilter takes.
        if (listByTagIdMap[tagId] == null) {
            viewModelScope.launch {
                listByTagIdMap[tagId] = CloudVideoSelectRepository.getListTagByParentId(tagId)
            }
        }
    }

    /**
     * 所有标签
     */
    fun getComponent(isGetComponent: String, callback: () -> Unit) {
        // The callback runs only after formatData has rebuilt totalTagList, so callers can read
        // the tag list inside it.
        viewModelScope.launch {
            val typeList = CloudVideoSelectRepository.getComponent(isGetComponent)
            formatData(typeList)
            callback()
        }
    }

    /**
     * 格式化列表数据
     */
    fun formatData(list: MutableList<TypeBean>) {
        // The category to drop is the last one with sort 0 or the given name. If two match, only
        // the later one is removed from the list passed in.
        var carComponent: TypeBean? = null
        list.forEach {
            if (it.sort == 0 || it.name == "汽车部件") {
                carComponent = it
            }
        }
        //移除汽车部件分类
        carComponent?.let {
            list.remove(it)
        }
        // totalTagList is rebuilt in place: each remaining type adds a header bean carrying its
        // id, name and pid, followed by its own tags, each marked isNeedElement = true.
        totalTagList.clear()
        list.forEach {
            Log.i(TAG, "formatData: it name:${it.name}")
            Log.i(TAG, "formatData: it id:${it.id}")
            Log.i(TAG, "formatData: it name:${it.pid}")

            totalTagList.add(
                FilterTypeBean(
                    it.id, it.name, it.pid, null, null, null, null, true, null, true
                )
            )
            it.tagList?.forEach {
                it.isNeedElement = true
                totalTagList.add(it)
                Log.i(TAG, "formatData: child name:${it.name}")
                Log.i(TAG, "formatData: child id:${it.id}")
                Log.i(TAG, "formatData: child tagTypeName:${it.tagTypeName}")
                Log.i(TAG, "formatData: child tagTypeId:${it.tagTypeId}")
            }
            Log.i(TAG, "formatData: -----------")
        }
    }

    /**
     * 获取品牌、系列、标签等筛选条件筛选出来的数据
     */
    fun getMaterialBrand(
        carModelId: String? = null,
        carSeriesId: String? = null,
        principalId: String? = null,
        tagIds: String? = null,
        page: String = "1",
        size: String = "20",
        callback: () -> Unit
    ) {
        // page and size are strings with defaults "1" and "20". The list is posted as null when
        // pageBean.list is null, then the total, and the callback runs after both posts.
        viewModelScope.launch {
            val pageBean = CloudVideoSelectRepository.getMaterialBrand(
                carModelId,
                carSeriesId,
                principalId,
                tagIds,
                page,
                size
            )
            mListData.postValue(pageBean.list?.toMutableList())
            total.postValue(pageBean.total)
            callback()
        }
    }

    /**
     * 获取当前品牌、系列筛选条件下的数量
     */
    fun getCount(callback: (String) -> Unit) {
        // The default "unlimited series" and "all brands" ids are sent as "", so the count is not
        // narrowed by that field. For example, currentSeriesForVideo with default_series_id gives
        // carSeriesId "".
        var carSeriesId: String =
            if (currentSeriesForVideo?.id == AppUtils.getApp().getString(R.string.default_series_id)) {
                ""
            } else {
                currentSeriesForVideo?.id.toString()
            }
        val principalId: String =
            if (currentBandForVideo?.id == AppUtils.getApp().getString(R.string.default_band_id)) {
                ""
            } else {
                currentBandForVideo?.id.toString()
            }
        // The count is handed to the callback from the coroutine after the repository call
        // returns.
        viewModelScope.launch {
            val count = CloudVideoSelectRepository.getCount(carSeriesId, principalId)
            callback(count)
        }
    }

    /**
     * Wraps the block's data in AftResult.Success inside a cold flow that runs on Dispatchers.IO
     * once collected; exceptions from block are not caught here, so they reach the collector.
     */
    fun <T> ViewModel.pageExecute(block: suspend () -> BaseResponse<CommonPageBean<T>>): Flow<AftResult<CommonPageBean<T>?>> =
        flow {
            emit(AftResult.Success(block().data))
        }.flowOn(Dispatchers.IO)

}
