/*
 * Lists cloud teaching videos in a three-column grid, lets the user narrow them by brand, series
 * and keyword, and builds a selection from the results of a preview screen. initData reads the
 * mode and limits from the intent, creates the adapter and attaches the observers, then asks the
 * view model for brands. From then on, LiveData replies drive the series picker, the list contents
 * and the empty or no-network states. The selection lives in the view model's
 * selectTeachingVideoBeans and is shared by the bottom bar, the download-progress loop and the
 * final hand-off. enterEdit branches on requestType: it creates a timeline once every download
 * finishes, returns the clips to the caller, or opens a trim screen and returns the one replaced
 * clip with its trim points.
 */
package com.pelnedex.business

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.galrarel.meishe.base.third.adpater.decoration.GridSectionAverageGapItemDecoration
import com.pelnedex.business.adapter.TeachingVideoRepositoryAdapter
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.pelnedex.business.view.pop.OperatorDraftPop
import com.pelnedex.business.viewmodel.CloudTeachingVideoSelectViewModel
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCloudTeachingVideoSelectBinding
import com.sdk.common.BaseMvvmActivity
import com.sdk.common.bean.BaseBean
import com.sdk.common.ui.widget.KeyboardUtils
import com.sdk.common.ui.widget.NewProgressDialog
import com.sdk.common.utils.AppManager
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.NetUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.ExtraMaterialMediaData
import com.sdk.meishesdk.bean.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The layout id goes to BaseMvvmActivity, and getViewBinding inflates the matching binding;
 * mBinding and mViewModel are inherited from that base class.
 */
class CloudTeachingVideoSelectActivity :
    BaseMvvmActivity<ActivityCloudTeachingVideoSelectBinding, CloudTeachingVideoSelectViewModel>(
        R.layout.activity_cloud_teaching_video_select
    ) {

    /**
     * Number of grid columns, used when the GridLayoutManager is built in initView.
     */
    val spanCount = 3

    lateinit var mAdapter: TeachingVideoRepositoryAdapter
    /**
     * Stays REQUEST_CREATE_TIMELINE until initData reads the REQUEST_TYPE extra. It then selects
     * the adapter mode, the duration filter and the enterEdit branch.
     */
    var requestType = REQUEST_CREATE_TIMELINE

    /**
     * Multiplied by 1000 before use, both to filter clips in replace mode and as the "duration"
     * passed to the trim screen; 2.5 becomes 2500.
     */
    var mDuration = 1.0f
    /**
     * -1 means no "current.time" extra arrived, and every result intent then leaves that key out.
     */
    var mCurrentTime = -1L

    /**
     * REQUEST_PREVIEW_VIDEO and REQUEST_SEARCH are request codes matched in onActivityResult; the
     * 300 to 302 values are read from the REQUEST_TYPE extra.
     */
    companion object {
        private const val TAG = "CloudVideoSelectActivit"
        const val VIDEO_MATERIAL_TEACHING = 2
        const val REQUEST_TYPE = "request_type"
        const val REQUEST_CREATE_TIMELINE = 300
        const val REQUEST_ADD_CLIPS = 301
        const val REQUEST_REPLACE_CLIP = 302
        const val REQUEST_PREVIEW_VIDEO = 100
        const val REQUEST_SEARCH = 101

    }

    /**
     * Wires the grid, the filter buttons, pull-to-refresh paging and the keyword box. Series and
     * search both start disabled until selectBrand picks a specific brand.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = GridLayoutManager(this, spanCount)
        mBinding.rvVideoList.layoutManager = linearLayoutManager
        mBinding.rvVideoList.apply {
            setHasFixedSize(false)
            addItemDecoration(
                GridSectionAverageGapItemDecoration(
                    8f,
                    6f,
                    0f
                )
            )
        }

        mBinding.ibFilterBand.setOnClickListener {
            // initData turns a missing draft brand into "", so only "" allows picking. A
            // draft-fixed brand, or null before initData, shows the refusal toast instead.
            if (mViewModel.alreadyUseBrandIdByDraft?.isEmpty() == true) {
                mViewModel.getBandsList()
            } else {
                ToastUtils.showLong("已经选定了品牌，不允许再选择")
            }
        }

        mBinding.ibFilterSeries.setOnClickListener {
            // For the series, both "" and "-1" count as not fixed by the draft, so either one
            // allows the list to open.
            if (mViewModel.alreadyUseSeriesIdByDraft?.isEmpty() == true ||
                mViewModel.alreadyUseSeriesIdByDraft == "-1"
            ) {
                mViewModel.getSeriesList()
            } else {
                ToastUtils.showLong("已经选定了车系，不允许再选择")
            }

        }

        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        mBinding.ivCreateTimeline.setOnClickListener(CreateTimelineClickListener(this))

        //系列分类
        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1, while load-more bumps the page before fetching; both
            // spinners are stopped in the teachingVideoListLiveData observer.
            mViewModel.teachingVideoListPage = 1
            mViewModel.getTeachingVideoList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.teachingVideoListPage++
            mViewModel.getTeachingVideoList()

        }


        mBinding.tvSearchByFilterName.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    Log.i(TAG, "beforeTextChanged: mBinding.tvSearch.hint:" + mBinding.tvSearchByFilterName.hint)

                }

                // With no network, this posts the error state and returns before the keyword is
                // stored, so the typed text is not applied to the query.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val netStatus: Boolean = NetUtils.isNetworkAvailable(this@CloudTeachingVideoSelectActivity)
                    if (!netStatus) {
                        mViewModel.showNetWorkErrorLiveData.postValue(true)
                        return
                    }
                    // Non-empty text only shows the close icon and does not reload. Loading
                    // happens on Enter in dispatchKeyEvent, or here when the box becomes empty.
                    if (s.isNotEmpty()) {
                        mBinding.ivSearchClose.visibility = View.VISIBLE
                    } else {
                        mBinding.ivSearchClose.visibility = View.GONE
                        //自动关闭键盘
                        KeyboardUtils.hideSoftInput(this@CloudTeachingVideoSelectActivity)

                        mBinding.refreshLayout.autoRefresh()
                    }
                    // The keyword is trimmed before it is stored, so "  abc " is saved as "abc".
                    mViewModel.setKeywordForTeachingVideo(s.trim().toString())
                }

                override fun afterTextChanged(s: Editable) {
                    Log.i(TAG, "afterTextChanged: mBinding.tvSearch.hint:" + mBinding.tvSearchByFilterName.hint)

                }
            })
        }

        // Clearing the text fires onTextChanged with empty input, which hides the keyboard and
        // starts a refresh.
        mBinding.ivSearchClose.setOnClickListener { mBinding.tvSearchByFilterName.text.clear() }
        // Disabling search also clears the box and hides its close icon; selectBrand enables both
        // controls again for a specific brand.
        enableSeriesSelect(false)
        enableSearch(false)
        //初始化品牌
        var preBandName = mViewModel.getPreData("local_band_name")
        // Only a non-empty stored name replaces the label text from the layout.
        if (preBandName?.isNotEmpty() == true) {
            mBinding.tvBandSelect.text = preBandName
        }
        var preSeriesName = mViewModel.getPreData("local_series_name")
        if (preSeriesName?.isNotEmpty() == true) {
            mBinding.tvSeriesSelect.text = preSeriesName
        }
        Log.i(TAG, "initView: preBandName:" + preBandName)
        Log.i(TAG, "initView: preSeriesName:" + preSeriesName)

    }

    /**
     * Nullable; the seriesSelectFirstLiveData observer calls seriseChooseHelper through a safe
     * call, so it does nothing while null.
     */
    var bandChooseHelper: CommonChooseHelper? = null
    var seriseChooseHelper: CommonChooseHelper? = null

    /**
     * Created in the draft-name onEnter callback and then read by updateDialogProgress and by the
     * destroy observer.
     */
    var mNewProgressDialog: NewProgressDialog? = null

    /**
     * 不断根据当前完成情况进行更改进度条
     */
    private suspend fun updateDialogProgress(): Boolean {
        // Each selected clip counts up to 100: a finished download adds 100 and an unfinished one
        // adds its downloadProgress. With three clips, one finished and two at 50, progress is 200
        // of 300 and the label reads "1/3". The loop polls once a second until the total reaches
        // 100 per entry (true), or until a clip's download has failed (-1): it then closes the
        // dialog and returns false.
        while (true) {
            Log.i(TAG, "updateDialogProgress: com")
            var progress = 0
            var downloadSucessSize = 0
            var downloadFailed = false
            // Null entries in the selection are skipped and add no progress.
            for (item in mViewModel.selectTeachingVideoBeans) {
                item?.let {
                    if (it.hadDownload) {
                        progress += 100
                        downloadSucessSize++
                    } else if (it.downloadProgress < 0) {
                        downloadFailed = true
                    } else {
                        progress += it.downloadProgress
                    }
                }

            }

            // The label counts only finished clips; a clip still at 50 does not raise the
            // numerator.
            mNewProgressDialog?.setContent(
                "下载云素材中 \n" +
                        downloadSucessSize + "/" + mViewModel.selectTeachingVideoBeans.size
            )
            // The bar's max was set to 100 times the selection size in onEnter, so the two scales
            // match.
            mNewProgressDialog?.updateProgress(progress, true)
            // With an empty selection, 0 >= 0 and the method returns true on the first pass.
            if (progress >= 100 * mViewModel.selectTeachingVideoBeans.size) {
                return true
            }
            // Completion is checked before failure, but a failed clip adds nothing, so the total
            // cannot reach the target while one is marked -1.
            if (downloadFailed) {
                mNewProgressDialog?.dismiss()
                return false
            }
            // delay is where the loop can be cancelled when the launching coroutine is cancelled
            // in onDestroy.
            delay(1000L)
        }
    }

    /**
     * Consumes every event with the Enter key code, whatever its action, and returns true so
     * nothing else receives it; other keys go to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(this)
            mBinding.refreshLayout.autoRefresh()
        } else {
            return super.dispatchKeyEvent(event)
        }
        return true;
    }

    fun enterEdit(mediaDatas: ArrayList<ExtraMaterialMediaData>) {
        // Expects a non-empty list for REQUEST_REPLACE_CLIP, where mediaDatas[0] throws on an
        // empty list. Any other requestType value does nothing.
        when (requestType) {

            REQUEST_CREATE_TIMELINE -> {

                startCreateTimeline(mediaDatas)

            }

            REQUEST_ADD_CLIPS -> {
                // The clips are returned under "bundle.data", and "current.time" is added only
                // when the caller sent one.
                val data = Intent()
                if (mCurrentTime != -1L) {
                    data.putExtra("current.time", mCurrentTime)
                }
                data.putParcelableArrayListExtra("bundle.data", mediaDatas)
                setResult(RESULT_OK, data)
                finish()
            }

            REQUEST_REPLACE_CLIP -> {
                // Only the first item is used. It is kept in replacedMediaData until the
                // request-code-5 result comes back.
                replacedMediaData = mediaDatas[0]
                replacedMediaData?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("choose", true)
                    // Converts with the same factor as the list filter: 2.5 becomes 2500L.
                    bundle.putLong("duration", (mDuration * 1000).toLong())
                    bundle.putString("path", it.path)
                    bundle.putInt("from_page", 4)
                    bundle.putInt("type", it.type)
                    // Request code 5 is the value the matching branch in onActivityResult waits
                    // for.
                    AppManager.getInstance()
                        .jumpActivityForResult(
                            this,
                            ScrollEditActivity::class.java,
                            bundle,
                            5
                        )
                }
            }

        }
    }

    //开始创建时间线逻辑
    private fun startCreateTimeline(mediaDatas: ArrayList<ExtraMaterialMediaData>) {
        // Nothing downloads or starts until the draft-name popup's onEnter fires; that callback
        // sets the name, shows the dialog and launches the wait.
        val commonDraftPop =
            OperatorDraftPop.create(this, "初始化草稿命名", "",
                object : OperatorDraftPop.EventListener {
                    override fun onEnter(result: String?) {
                        mNewProgressDialog = NewProgressDialog(this@CloudTeachingVideoSelectActivity, "下载云素材中") {}
                        // Two selected clips give a max of 200, matching what updateDialogProgress
                        // reports when both have finished.
                        mNewProgressDialog?.max = 100 * mViewModel.selectTeachingVideoBeans.size
                        // The dialog cannot be cancelled by the user; it closes only when the wait
                        // finishes, a download fails or the activity is destroyed.
                        mNewProgressDialog?.setCancelable(false)
                        mNewProgressDialog?.show(adaptScreen = false)
                        DraftNameHelper.setNewDraftName(result)

                        //开始下载素材
                        CoroutineScope(Dispatchers.Main).launch {
                            // This dismisses the progress dialog and stops waiting if the activity
                            // is destroyed while downloads are still being awaited.
                            this@CloudTeachingVideoSelectActivity.lifecycle.addObserver(object :
                                DefaultLifecycleObserver {
                                override fun onDestroy(owner: LifecycleOwner) {
                                    super.onDestroy(owner)
                                    mNewProgressDialog?.dismiss()
                                    this@launch.cancel()
                                }
                            })
                            // This suspends until every selected clip has downloaded. Only then is
                            // the next-step intent built and started; a failed download stops here.
                            if (!updateDialogProgress()) return@launch
                            mNewProgressDialog?.dismiss()
                            val data: Intent?
                            //直接调用
                            data = mViewModel.selectTeachingVideoBeans.let {
                                // The intent for the next screen is built from the full selection,
                                // only after the progress loop has returned true.
                                CloudVideoSelectRepository.nextStepAddCloudVideoSelectedData(
                                    this@CloudTeachingVideoSelectActivity, it
                                )
                            }
                            startActivity(data)
                        }
                    }
                }
            )
        commonDraftPop.show()
    }

    override fun initData() {
        // The intent extras are read here, before the adapter is built, because the adapter
        // constructor takes requestType.
        mDuration = intent.getFloatExtra(
            "duration", 1.0f
        )
        Log.i(TAG, "initData: mDuration:" + mDuration)
        requestType = intent.getIntExtra(
            CloudTeachingVideoSelectActivity.REQUEST_TYPE,
            CloudTeachingVideoSelectActivity.REQUEST_CREATE_TIMELINE
        )

        // Missing draft ids become "" just below, and the filter buttons, selectBrand and the
        // brand observer all test for that empty value.
        mViewModel.alreadyUseBrandIdByDraft = intent.getStringExtra("already_use_brand_id")
        mViewModel.alreadyUseSeriesIdByDraft = intent.getStringExtra("already_use_serices_id")
        if (mViewModel.alreadyUseBrandIdByDraft == null) {
            mViewModel.alreadyUseBrandIdByDraft = ""
        }
        if (mViewModel.alreadyUseSeriesIdByDraft == null) {
            mViewModel.alreadyUseSeriesIdByDraft = ""
        }

        // This must run before inidLiveData, which sets the click listener on the lateinit
        // mAdapter.
        mAdapter = TeachingVideoRepositoryAdapter(requestType)
        mBinding.rvVideoList.adapter = mAdapter

        mCurrentTime = intent.getLongExtra(
            "current.time",
            -1L
        )

        // The observers are attached before the first brand request is made.
        inidLiveData()
        //获取品牌
        mViewModel.getBandsList(true)


    }

    private fun inidLiveData() {

        mViewModel.bandListLiveData.observe(this, BandListObserver(this))
        // The second argument is true only when the draft fixed a brand. So a brand picked through
        // this LiveData, with no draft brand, does not request the series list.
        mViewModel.bandSelectLiveData.observe(this, object : Observer<BaseBean> {
            override fun onChanged(it: BaseBean?) {
                this@CloudTeachingVideoSelectActivity.selectBrand(
                    it,
                    mViewModel.alreadyUseBrandIdByDraft != null && mViewModel.alreadyUseBrandIdByDraft?.isNotEmpty() == true
                )
            }

        })

        mViewModel.seriesSelectLiveData.observe(this, object : Observer<BaseBean> {
            override fun onChanged(it: BaseBean?) {
                this@CloudTeachingVideoSelectActivity.selectSeries(it)
            }

        })
        mViewModel.seriesListLiveData.observe(this, SeriesListObserver(this))
        // Selects the first entry of the series helper, if one exists.
        mViewModel.seriesSelectFirstLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                this@CloudTeachingVideoSelectActivity.seriseChooseHelper?.setSelectItem(0)
            }

        })
        // Both states hide the list and the bottom bar. true shows only the no-network image, and
        // false shows the empty-content image.
        mViewModel.showNetWorkErrorLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) { //显示无网络错误
                    mBinding.rvVideoList.visibility = View.GONE
                    mBinding.ivNoPic.visibility = View.GONE
                    mBinding.ivNoNetwork.visibility = View.VISIBLE
                    mBinding.rlBottom.visibility = View.GONE
                } else { //显示无网络错误hide
                    mBinding.rvVideoList.visibility = View.GONE
                    mBinding.ivNoPic.visibility = View.VISIBLE
                    mBinding.ivNoNetwork.visibility = View.GONE
                    mBinding.rlBottom.visibility = View.GONE
                }
            }

        })

        mViewModel.teachingVideoListLiveData.observe(this, object : Observer<Pair<Int, List<CloudTeachingVideoBean>>> {
            override fun onChanged(it: Pair<Int, List<CloudTeachingVideoBean>>) {
                // first is the total count reported for the category, and second is the list of
                // items received.
                val total = it.first
                val srcList = it.second


                // Only in replace mode are clips shorter than the target dropped: with mDuration
                // 3, a 2000 clip fails 2000 < 3000 and is hidden.
                val showList = srcList.filter {
                    if (requestType == REQUEST_REPLACE_CLIP) {
                        if (it.duration < mDuration * 1000) { //false情况下不加进去
                            return@filter false
                        }
                    }
                    return@filter true
                }
                mAdapter.replaceData(showList.toMutableList())

                // The tip shows the reported total, not the number left after filtering.
                mBinding.tvSumTips.text = ("此分类下共有" + total + "条素材")

                // The empty check uses the unfiltered list, so a page where every clip was
                // filtered out still shows the grid and the filter tip.
                if (srcList.size == 0) {
                    mBinding.tvFilterTips.visibility = View.INVISIBLE
                    mBinding.rvVideoList.visibility = View.GONE
                    mBinding.ivNoPic.visibility = View.VISIBLE
                    mBinding.ivNoNetwork.visibility = View.GONE
                } else {
                    mBinding.tvFilterTips.visibility = View.VISIBLE
                    mBinding.rvVideoList.visibility = View.VISIBLE
                    mBinding.ivNoPic.visibility = View.GONE
                    mBinding.ivNoNetwork.visibility = View.GONE
                    if (requestType == REQUEST_REPLACE_CLIP) { //替换要进行过滤
                        mBinding.tvFilterTips.text = ("已过滤时长不足的视频")
                    } else {
                        mBinding.tvFilterTips.text = ("")
                    }
                }

                //成功了再finish refresh
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()

                updateBottomVisibility()


            }

        })


        // Opens the preview with the tapped item and whether the adapter already marks it as
        // selected; the preview's answer comes back under REQUEST_PREVIEW_VIDEO.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startVideoPreviewActivity(adapter.data[position] as CloudTeachingVideoBean, mAdapter.isSelectPosition(position)
            )
        }

    }

    fun selectSeries(result: BaseBean?) {
        // With no network, only the error state is posted; a null result, for example a search id
        // with no match, changes nothing else.
        val netStatus: Boolean = NetUtils.isNetworkAvailable(this@CloudTeachingVideoSelectActivity)
        if (!netStatus) {
            mViewModel.showNetWorkErrorLiveData.postValue(true)
            return
        }
        result?.let {
            mViewModel.setSeries(it)
            Log.i(TAG, "onEnter: result:" + it.id)
            // The label shows the view model's current series after setSeries, not the name from
            // the argument.
            mBinding.tvSeriesSelect.text = mViewModel.currentSeriesForVideo?.name
            mBinding.refreshLayout.autoRefresh()
        }
    }

    fun selectBrand(result: BaseBean?, isNeedShowSelectSeriesView: Boolean = true) {
        // Stores the brand, then compares its name with the all-brands string. Any other brand
        // enables series and search and may request the series list; the all-brands entry disables
        // both and reloads directly.
        val netStatus: Boolean = NetUtils.isNetworkAvailable(this@CloudTeachingVideoSelectActivity)
        if (!netStatus) {
            mViewModel.showNetWorkErrorLiveData.postValue(true)
            return
        }
        result?.let {
            mViewModel.setBrand(it)
            if (mViewModel.currentBandForVideo?.name != AppUtils.getApp().getString(R.string.all_band)
            ) {
                enableSeriesSelect(true)
                enableSearch(true)
                if (isNeedShowSelectSeriesView) {
                    // isSelectFirst is true for any non-empty draft series, including "-1", so the
                    // helper's first entry gets selected.
                    mViewModel.getSeriesList(
                        isNeedShowSelectView = true,
                        isSelectFirst = mViewModel.alreadyUseSeriesIdByDraft != null && mViewModel.alreadyUseSeriesIdByDraft?.isNotEmpty() == true
                    )
                }
            } else {
                // enableSeriesSelect(false) also resets the series label to the unlimited text.
                enableSeriesSelect(false)
                enableSearch(false)
                mBinding.refreshLayout.autoRefresh()

            }
            // Set last, from the view model's current brand after setBrand.
            mBinding.tvBandSelect.text = mViewModel.currentBandForVideo?.name
        }
    }

    /**
     * 開始進行品牌車系搜索
     */
    fun startSearchActivity(type: String?, id: String?) {
        // The result comes back with "chooseItemId" and "type", and is read in the REQUEST_SEARCH
        // branch.
        val intent = Intent(application, SearchVideoRepositoryActivity::class.java)
        intent.putExtra(
            "type",
            type
        )
        intent.putExtra(
            "brandId",
            id
        )
        startActivityForResult(intent, REQUEST_SEARCH)
    }

    /**
     * 开始进行视频播放
     */
    private fun startVideoPreviewActivity(videoBean: CloudTeachingVideoBean, isSelect: Boolean) {
        val intent = Intent(application, CloudVideoPreviewActivity::class.java)
        intent.putExtra("id", videoBean.id)
        intent.putExtra("name", videoBean.name)
        Log.i(TAG, "startVideoPreviewActivity: playUrl:" + videoBean.playUrl)
        Log.i(TAG, "startVideoPreviewActivity: originUrl:" + videoBean.originUrl)
        // The preview gets playUrl under "url"; originUrl is only logged. The result returns "id"
        // and "isSelect".
        intent.putExtra("url", videoBean.playUrl)
        intent.putExtra("cover", videoBean.coverPath)
        intent.putExtra("duration", videoBean.duration)
        intent.putExtra("isSelect", isSelect)
        startActivityForResult(intent, REQUEST_PREVIEW_VIDEO)
    }

    override fun initOtherViewModel() {
        // Sets the bottom bar from whatever the selection already holds.
        updateBottomVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the view model's downloads after the base class's destroy handling.
        mViewModel.cancelDownload()
    }

    override fun getViewBinding(): ActivityCloudTeachingVideoSelectBinding {
        return ActivityCloudTeachingVideoSelectBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PREVIEW_VIDEO) {
            // With no network, the preview's answer is dropped and the selection is left
            // unchanged.
            val netStatus: Boolean = NetUtils.isNetworkAvailable(this@CloudTeachingVideoSelectActivity)
            if (!netStatus) {
                mViewModel.showNetWorkErrorLiveData.postValue(true)
                return
            }
            val id = data?.getStringExtra("id")
            val isSelect = data?.getBooleanExtra("isSelect", false)
            if (isSelect == true) //data将卡片点击设置成选中状态
            {
                id?.let {
                    // A true return rejects the selection: the toast shows, and the adapter, the
                    // list and the downloads are left untouched.
                    if (mViewModel.disableSelectTeachingVideoBean(it)) {
                        ToastUtils.showLong("之前已经选中了和该素材的品牌车系不一样的素材了，所以当前不能选中")
                        updateBottomVisibility()
                        return
                    }
                }

                mAdapter.selectById(id)

                id?.apply {
                    // In replace mode the list is emptied first, so it holds at most the newly
                    // chosen clip.
                    if (requestType == REQUEST_REPLACE_CLIP) { //如果是替换模式，最多只能允许同时选中一个
                        mViewModel.selectTeachingVideoBeans.clear()
                    }
                    // The bean is found in the repository's list by id; with no match, nothing is
                    // added and no download starts.
                    CloudVideoSelectRepository.teachingVideoList.filter {
                        it.id == id
                    }.firstOrNull()?.let {
                        mViewModel.selectTeachingVideoBeans.add(it)
                    }
                }

                //开始异步下载视频文件
                CloudVideoSelectRepository.teachingVideoList.filter {
                    it.id == id
                }.firstOrNull()?.let {
                    // onFailed marks the bean for the progress loop, and onComplete refreshes the
                    // adapter.
                    mViewModel.downloadVideoFile(it,
                        object : CloudTeachingVideoSelectViewModel.DownloadCallback {
                            override fun onFailed(msg: String) {
                                ToastUtils.showLong(msg)
                                // -1 marks the failed download for updateDialogProgress; a time-out
                                // is restarted by the view model and keeps its progress.
                                if (!msg.contains("timeout")) it.downloadProgress = -1
                            }

                            override fun onComplete() {
                                mAdapter.notePriodData()
                            }

                            override fun onProgress(currentPosition: Int, total: Int) {


                            }

                        })
                    //选中了才记录品牌车系
                    mViewModel.alreadyUseBrandIdBySelect = it.principalId
                    if (mViewModel.alreadyUseSeriesIdBySelect.isEmpty() || mViewModel.alreadyUseSeriesIdBySelect == "-1") {
                        mViewModel.alreadyUseSeriesIdBySelect = it.seriesId
                    }
                }

            } else if (id != null) {
                // The adapter and the list drop the clip only if the adapter had it selected, but
                // its download is cancelled either way.
                val cloudVideoBean = CloudVideoSelectRepository.teachingVideoList.filter {
                    it.id == id
                }.firstOrNull()
                if (mAdapter.isSelectById(id)) {
                    mAdapter.cancelSelectById(id)
                    cloudVideoBean?.let {
                        mViewModel.selectTeachingVideoBeans.remove(it)
                    }
                }
                //取消异步下载视频文件
                cloudVideoBean?.let {
                    mViewModel.cancelDownloadVideoFile(it)
                }
                // Once nothing is selected, the recorded brand and series are cleared, so the next
                // choice starts without a restriction.
                if (mViewModel.selectTeachingVideoBeans.isEmpty()) {//如果选中的为空了，那么之前已选品牌也清空
                    mViewModel.alreadyUseBrandIdBySelect = ""
                    mViewModel.alreadyUseSeriesIdBySelect = ""
                }


            }
            updateBottomVisibility()

        } else if (requestCode == REQUEST_SEARCH) {
            val id = data?.getStringExtra("chooseItemId")
            val type = data?.getStringExtra("type")
            // String?.equals accepts null, so a missing type falls through to the series branch,
            // which uses the brand currently chosen.
            if (type.equals("SEARCH_FOR_BAND")) { //品牌
                selectBrand(CloudVideoSelectRepository.brandList.filter {
                    it.id == id
                }.firstOrNull(), true)
            } else { //车系
                val currentBrand = mViewModel.currentBandForVideo
                selectSeries(CloudVideoSelectRepository.getSeriesList(currentBrand?.id)?.filter { it.id == id }
                    ?.firstOrNull())
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            replacedMediaData?.let {
                // data!! throws when the trim screen returns RESULT_OK without an intent. The trim
                // values default to 0 and the clip's own duration.
                val inTrimTime = data!!.getLongExtra("in_trim", 0)
                val outTrimTime = data.getLongExtra("out_trim", it.duration)
                val result = Intent()
                Log.i(TAG, "onActivityResult: inTrimTime:" + inTrimTime)
                Log.i(TAG, "onActivityResult: outTrimTime:" + outTrimTime)
                Log.i(TAG, "onActivityResult: mCurrentTime:" + mCurrentTime)
                result.putExtra("bundle.data", it as Parcelable)
                result.putExtra("in_trim", inTrimTime)
                result.putExtra("out_trim", outTrimTime)
                // The result carries the replaced clip, its trim points, and the current time only
                // when one was sent.
                if (mCurrentTime != -1L) result.putExtra(
                    "current.time",
                    mCurrentTime
                )
                setResult(RESULT_OK, result)
                finish()
            }

        }
    }

    private fun updateBottomVisibility() {
        // With two clips selected, the bar is visible and the label ends in "(2)"; with none, it
        // is hidden.
        if (mViewModel.selectTeachingVideoBeans.size > 0) {
            mBinding.rlBottom.visibility = View.VISIBLE
            mBinding.tvCreateTimeline.text = "开始制作(${mViewModel.selectTeachingVideoBeans.size})"
        } else {
            mBinding.rlBottom.visibility = View.GONE
        }
    }

    /**
     * Set in the replace branch of enterEdit and read when request code 5 returns.
     */
    var replacedMediaData: MediaData? = null

    private fun enableSeriesSelect(enable: Boolean) {
        // Disabling dims the button and resets the label; enabling does not restore a previous
        // label.
        if (!enable) {
            mBinding.ibFilterSeries.apply {
                alpha = 0.25f
                isEnabled = false
            }
            mBinding.tvSeriesSelect.apply {
                text = AppUtils.getApp().getString(R.string.unlimit_series)
            }
        } else {

            mBinding.ibFilterSeries.apply {
                alpha = 1f
                isEnabled = true
            }
        }
    }

    private fun enableSearch(enable: Boolean) {
        // Clearing non-empty text here fires the TextWatcher, which stores an empty keyword and
        // starts a refresh.
        if (!enable) {
            mBinding.ibFilterSearchByFilterName.apply {
                alpha = 0.25f
                isEnabled = false
            }
            mBinding.tvSearchByFilterName.apply {
                text.clear()
                isEnabled = false
            }
            mBinding.ivSearchClose.visibility = View.GONE
        } else {

            mBinding.ibFilterSearchByFilterName.apply {
                alpha = 1f
                isEnabled = true
            }

            // When re-enabled, the close icon matches whatever text is still in the box.
            mBinding.tvSearchByFilterName.apply {
                isEnabled = true
                if (text.isNotEmpty()) {
                    mBinding.ivSearchClose.visibility = View.VISIBLE

                } else {
                    mBinding.ivSearchClose.visibility = View.GONE

                }
            }
        }
    }





}
