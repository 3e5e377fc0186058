/*
 * Lets the user pick cloud brand videos from a paged three-column grid, filtered by brand, series,
 * keyword and tags, and routes the picks by the request type read from the intent. initData reads
 * the intent extras, registers the LiveData observers in inidLiveData and asks the view model for
 * the brand list. Those observers open the choice dialogs, apply brand and series choices and fill
 * the adapter from each loaded page. Selection state lives in the view model:
 * selectBrandVideoBeans plus two brand/series id pairs, "ByDraft" from the intent and "BySelect"
 * derived from loaded pages or picks, which also decide what the user may still choose. Preview,
 * search, tag and trim screens report back through onActivityResult, which updates the selection,
 * the downloads and the bottom bar.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.editor.bean.videoresposity.SeriesForVideo
import com.garmedex.editor.viewModel.CloudBrandVideoSelectViewModel
import com.galrarel.meishe.base.third.adpater.decoration.GridSectionAverageGapItemDecoration
import com.pelnedex.business.adapter.BrandVideoRepositoryAdapter
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.pelnedex.business.view.pop.OperatorDraftPop
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCloudBrandVideoSelectBinding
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
import kotlinx.coroutines.delay

class CloudBrandVideoSelectActivity : BaseMvvmActivity<ActivityCloudBrandVideoSelectBinding, CloudBrandVideoSelectViewModel>(
    R.layout.activity_cloud_brand_video_select
) {


    /**
     * Intent extra keys and request codes shared with the screens this activity opens. The trim
     * screen result is matched by the literal request code 5 instead of a constant here.
     */
    companion object {
        const val RESULT_TAG_IDS = "tagIds"
        const val RESULT_TAG_NAME = "tagNames"
        const val RESULT_TAG_SCENE = "sceneTag"
        const val RESULT_TAG_COLOR = "colorTag"

        const val REQUEST_KEY_WORD = "keyword"
        const val RESULT_SHOW_TAG = "showTag"
        /**
         * Both the tag filter screen and the keyword search screen are started with this code, so
         * their results share one branch in onActivityResult.
         */
        const val REQUEST_OPEN_TAG_ACTIVITY = 32
        private const val TAG = "CloudBrandVideoSelectActivity"
        const val REQUEST_TYPE = "request_type"
        const val VIDEO_MATERIAL_BRAND = 1

        const val REQUEST_PREVIEW_VIDEO = 100
        const val REQUEST_SEARCH = 101

        /**
         * Values of the REQUEST_TYPE extra. enterEdit switches on them, and
         * REQUEST_CREATE_TIMELINE is the default when the extra is missing.
         */
        const val REQUEST_CREATE_TIMELINE = 300
        const val REQUEST_ADD_CLIPS = 301
        const val REQUEST_REPLACE_CLIP = 302

        /**
         * Extras that carry the current brand and series ids to the tag and keyword screens.
         */
        const val BRAND_ID_TAG = "brand_id_tag"
        const val SERIES_ID_TAG = "series_id_tag"
    }


    /**
     * Built in initView because it needs requestType. It must exist before inidLiveData sets its
     * click listener or a page of videos arrives, since both use it.
     */
    lateinit var mAdapter: BrandVideoRepositoryAdapter
    var mNewProgressDialog: NewProgressDialog? = null
    /**
     * Both helpers are rebuilt on every emission of their list LiveData, so any earlier helper and
     * its dialog reference are dropped.
     */
    var bandChooseHelper: CommonChooseHelper? = null
    var seriseChooseHelper: CommonChooseHelper? = null
    val spanCount = 3
    /**
     * Read from the "duration" intent extra. enterEdit multiplies it by 1000 for the trim screen,
     * so 2.5 becomes 2500 and the default 1 becomes 1000.
     */
    var mDuration = 1f

    var requestType = REQUEST_CREATE_TIMELINE

    /**
     * Set when a clip is chosen for replacement, and read back when the trim screen returns with
     * request code 5.
     */
    var replacedMediaData: MediaData? = null
    /**
     * -1 means the caller sent no "current.time". The value is forwarded to results only when it
     * differs from -1.
     */
    var mCurrentTime = -1L

    /**
     * Wires the grid, the filter buttons, the two search fields and the refresh/paging listeners.
     * Series selection and name search start disabled and are enabled by selectBand once a
     * specific brand is chosen.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Also read in initData, but the adapter needs the value at construction here.
        requestType = intent.getIntExtra(REQUEST_TYPE, REQUEST_CREATE_TIMELINE)
        mAdapter = BrandVideoRepositoryAdapter(requestType)
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        mBinding.rvVideoList.layoutManager = gridLayoutManager
        mBinding.rvVideoList.setHasFixedSize(false)
        mBinding.rvVideoList.addItemDecoration(
            GridSectionAverageGapItemDecoration(
                8f,
                6f,
                0f
            )
        )
        mBinding.rvVideoList.adapter = mAdapter

        mBinding.ibFilterBand.setOnClickListener {
            // The brand dialog opens only when the draft brand id is empty. initData turns a
            // missing extra into "", so a caller that passes no brand leaves this open.
            if (mViewModel.alreadyUseBrandIdByDraft?.isEmpty() == true) {
                mViewModel.getBrandList()
            } else {
                ToastUtils.showLong("已经选定了品牌，不允许再选择")
            }
        }

        mBinding.ibFilterSeries.setOnClickListener {
            // A draft series id of "-1" unlocks the series dialog just as an empty one does.
            if (mViewModel.alreadyUseSeriesIdByDraft?.isEmpty() == true || mViewModel.alreadyUseSeriesIdByDraft == "-1") {
                mViewModel.getSeriesList()
            } else {
                ToastUtils.showLong("已经选定了车系，不允许再选择")
            }
        }

        mBinding.back.setOnClickListener {
            onBackPressed()
        }

        mBinding.ivCreateTimeline.setOnClickListener {


        }


        mBinding.tvSearchByFilterName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                Log.i(
                    TAG,
                    "beforeTextChanged: mBinding.tvSearchByFilterName.hint:" + mBinding.tvSearchByFilterName.hint
                )
            }

            // While offline the handler returns before storing the keyword, so typed text is not
            // recorded until the next change made online. Non-empty text only shows the clear
            // button. The list is reloaded for typed text by Enter in dispatchKeyEvent, and for
            // empty text right here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //isNetworkAvailable

                val isNetworkAvailable = NetUtils.isNetworkAvailable(this@CloudBrandVideoSelectActivity)
                if (!isNetworkAvailable) {
                    mViewModel.showNetWorkErrorLiveData.postValue(true)
                    return
                }
                s?.let {
                    if (it.isNotEmpty()) {

                        mBinding.ivSearchClose.visibility = View.VISIBLE
                    } else {
                        mBinding.ivSearchClose.visibility = View.GONE
                        KeyboardUtils.hideSoftInput(this@CloudBrandVideoSelectActivity)
                        mBinding.refreshLayout.autoRefresh()
                    }
                    mViewModel.keywordForBrandVideo = it.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Log.i(
                    TAG,
                    "afterTextChanged: mBinding.tvSearchByFilterName.hint:" + mBinding.tvSearchByFilterName.hint
                )
            }

        })


        // Not focusable, so a tap runs the click handler below and does not open the keyboard.
        mBinding.tvSearchByFilterTag.isFocusable = false
        mBinding.tvSearchByFilterTag.setOnClickListener {

            val realTagSearch: String = mBinding.tvSearchByFilterTag.text.toString()

            // With no tag text the tag filter screen opens. With text, the keyword search screen
            // opens, seeded with that text. Both get the current brand and series ids and return
            // under REQUEST_OPEN_TAG_ACTIVITY.
            if (realTagSearch.isEmpty()) {
                val intent = Intent(this@CloudBrandVideoSelectActivity, CloudFilterTypeActivity::class.java)
                intent.putExtra(BRAND_ID_TAG, mViewModel.currentBandForVideo?.id)
                intent.putExtra(SERIES_ID_TAG, mViewModel.currentSeriesForVideo?.id)
                startActivityForResult(intent, REQUEST_OPEN_TAG_ACTIVITY)
            } else {
                val intent = Intent(this@CloudBrandVideoSelectActivity, CloudSearchKeywordActivity::class.java)
                intent.putExtra(BRAND_ID_TAG, mViewModel.currentBandForVideo?.id)
                intent.putExtra(SERIES_ID_TAG, mViewModel.currentSeriesForVideo?.id)
                intent.putExtra(REQUEST_KEY_WORD, realTagSearch)
                startActivityForResult(intent, REQUEST_OPEN_TAG_ACTIVITY)
            }
        }

        // Opens the series search for the current brand. The result comes back in the
        // REQUEST_SEARCH branch, which treats any type other than SEARCH_FOR_BAND as a series.
        mBinding.tvFilter.setOnClickListener {
            startSearchActivity("SEARCH_FOR_SERIES", mViewModel.currentBandForVideo?.id)
        }

        // Resetting to page 1 makes the list observer replace the accumulated list instead of
        // appending to it.
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.videoBrandListPage = 1

            mViewModel.getBrandVideoList()

        }
        // The page number moves forward before the request. The observer steps it back only when
        // the accumulated list is still empty after the load.
        mBinding.refreshLayout.setOnLoadMoreListener {

            mViewModel.videoBrandListPage++
            mViewModel.getBrandVideoList()
        }

        // Clearing the field fires onTextChanged with empty text, which hides the keyboard and
        // triggers a refresh.
        mBinding.ivSearchClose.setOnClickListener {
            mBinding.tvSearchByFilterName.text.clear()
        }

        mBinding.ivSearchCloseTag.setOnClickListener {
            if (mBinding.tvSearchByFilterTag.text.isNotEmpty()) {
                cleanSelectTag()
            }
        }

        // enableSeriesSelect(false) also overwrites the series label, which is why the saved
        // series name below is applied after this call.
        enableSeriesSelect(false)
        enableSearch(false)

        // The saved names only restore the two labels. The view model's band and series are not
        // set here.
        val preBandName = mViewModel.getPreData("local_band_name_2")
        if (preBandName != null && preBandName.isNotEmpty()) {
            mBinding.tvBandSelect.text = preBandName
        }
        val preSeriesName = mViewModel.getPreData("local_series_name_2")
        if (preSeriesName != null && preSeriesName.isNotEmpty()) {
            mBinding.tvSeriesSelect.text = preSeriesName
        }

        Log.i(TAG, "initView: preBandName:${preBandName}")
        Log.i(TAG, "initView: preSeriesName:${preSeriesName}")



        // Three view-model requests are fired with empty callbacks, so this screen does not act on
        // their results directly.
        mViewModel.getComponent("0") {
        }

        mViewModel.getListByType("3") {
        }

        mViewModel.getListByType("2") {
        }

    }


    /**
     * Sums progress over the selected videos, counting a finished one as 100. For example, with
     * three videos where one is done and the others are at 40 and 0, the total is 140 out of 300.
     * The function shows that sum and the done/total count, then calls itself every second until
     * the sum reaches size × 100. An empty selection returns at once because 0 ≥ 0. A null dialog
     * skips the updates but polling still continues.
     */
    private suspend fun updateDialogProgress() {

        Log.i(TAG, "updateDialogProgress: com")

        var allProgress = 0
        var completeNum = 0

        mViewModel.selectBrandVideoBeans.forEach {
            if (it.hadDownload) {
                allProgress += 100
                completeNum++
            } else {
                allProgress += it.downloadProgress

            }
        }

        mNewProgressDialog?.setContent("下载云素材中 \n" + completeNum + "/" + mViewModel.selectBrandVideoBeans.size)
        mNewProgressDialog?.updateProgress(allProgress, true)

        if (allProgress >= mViewModel.selectBrandVideoBeans.size * 100) {
            return
        }

        // poll again until every selected video has finished downloading
        delay(1000)
        updateDialogProgress()

    }


    /**
     * Delivers the chosen media according to requestType. Any value other than the three request
     * constants does nothing.
     */
    fun enterEdit(data: ArrayList<ExtraMaterialMediaData>) {


        when (requestType) {

            REQUEST_CREATE_TIMELINE -> {
                startCreateTimeline(data)
            }
            REQUEST_ADD_CLIPS -> {


                // Add-clips mode returns the whole list as "bundle.data", plus "current.time" when
                // it was supplied, and then closes.
                Intent().apply {

                    if (mCurrentTime != -1L) {
                        putExtra("current.time", mCurrentTime)
                    }
                    putParcelableArrayListExtra("bundle.data", data)
                    setResult(RESULT_OK, this)
                    finish()
                }


            }

            REQUEST_REPLACE_CLIP -> {

                // Replace mode uses only the first element. The list must therefore be non-empty,
                // and that element must be a MediaData, or the cast throws.
                val commonMediaData = data[0] as MediaData
                replacedMediaData = commonMediaData
                val extra = Bundle()

                commonMediaData?.let {

                    extra.putBoolean("choose", true)
                    // Converts the requested duration to milliseconds, for example 1.5 becomes
                    // 1500.
                    extra.putLong("duration", (mDuration * 1000).toLong())
                    extra.putString("path", it.path)
                    extra.putInt("from_page", 4)
                    extra.putInt("type", commonMediaData.type)

                    // Request code 5 is what the onActivityResult branch for trim results matches.
                    AppManager.getInstance().jumpActivityForResult(
                        this,
                        ScrollEditActivity::class.java,
                        extra,
                        5
                    )
                }

            }
        }


    }

    private fun startCreateTimeline(data: ArrayList<ExtraMaterialMediaData>) {
        // Asks for a draft name first. The listener receives the same media list, so the timeline
        // is created only after the dialog.
        OperatorDraftPop.create(this, "初始化草稿命名", "", CreateTimelineDraftListener(this, data)).show()
    }

    override fun initData() {
        mDuration = intent.getFloatExtra("duration", 1f)
        Log.i(TAG, "initData: mDuration:$mDuration")

        // initView reads the same value before handing requestType to the adapter.
        requestType = intent.getIntExtra(REQUEST_TYPE, REQUEST_CREATE_TIMELINE)

        // Draft ids arrive as intent extras, and null is normalised to "". The brand and series
        // click checks rely on isEmpty() being true for a caller that sent nothing.
        mViewModel.alreadyUseBrandIdByDraft = intent.getStringExtra("already_use_brand_id")
        mViewModel.alreadyUseSeriesIdByDraft = intent.getStringExtra("already_use_serices_id")

        if (mViewModel.alreadyUseBrandIdByDraft == null) {
            mViewModel.alreadyUseBrandIdByDraft = ""
        }
        if (mViewModel.alreadyUseSeriesIdByDraft == null) {
            mViewModel.alreadyUseSeriesIdByDraft = ""
        }

        Log.i(
            TAG,
            "initData: mViewModel.alreadyUseBrandIdByDraft:" + mViewModel.alreadyUseBrandIdByDraft
        )
        Log.i(
            TAG,
            "initData: mViewModel.alreadyUseSeriesIdByDraft:" + mViewModel.alreadyUseSeriesIdByDraft
        )

        mCurrentTime = intent.getLongExtra("current.time", -1L)

        // Observers are registered before the brand list request, so its result reaches the brand
        // observer.
        inidLiveData()

        mViewModel.getBrandList(true)
    }

    private fun inidLiveData() {

        mViewModel.bandListLiveData.observe(this) {


            // The second lambda returns true for a brand whose name matches the brand of any video
            // already selected. It maps each selected video's principalId to a brand in the
            // repository's brandList, then compares by name. For example, if one selected video
            // belongs to brand A, only A's row gets true.
            bandChooseHelper = CommonChooseHelper(
                this@CloudBrandVideoSelectActivity,
                true,
                1,
                R.layout.item_common_choose,
                "选择品牌",
                it,
                SelectBandListener(this),
                {
                    it as BaseBean
                    it.name

                }, {
                    it as BaseBean
                    it.name
                    val existBrands: List<BaseBean> =
                        mViewModel.selectBrandVideoBeans.mapNotNull { videoBean ->
                            val findBrandBean =
                                CloudVideoSelectRepository.brandList.find { brandBean -> videoBean.principalId == brandBean.id }
                            findBrandBean
                        }

                    val find = existBrands.find { brandBean ->
                        brandBean.name == it.name
                    }

                    find != null

                }

            )
            // A finishing activity still rebuilds the helper but skips showing the dialog.
            if (this@CloudBrandVideoSelectActivity.isFinishing) {
                return@observe
            }

            // The check is "== false", so a helper without a dialog is not shown either.
            if (bandChooseHelper?.mDialog?.isShowing == false) {
                bandChooseHelper?.show()
            }
        }
        mViewModel.bandSelectLiveData.observe(this) {

            // Series loading after a brand choice happens here only when the draft already fixed a
            // brand. A brand picked from the dialog without a draft brand does not load series on
            // this path.
            var needToSelectSeriesData =
                mViewModel.alreadyUseBrandIdByDraft?.length?.let { length -> length > 0 } ?: false
            selectBand(it, needToSelectSeriesData)
        }
        mViewModel.seriesSelectLiveData.observe(this) {
            selectSeries(it)
        }
        mViewModel.seriesListLiveData.observe(this) {
            seriseChooseHelper = CommonChooseHelper(
                this@CloudBrandVideoSelectActivity,
                true,
                2,
                R.layout.item_common_choose,
                "选择车系",
                it,
                SelectSeriesListener(this),
                {
                    it as BaseBean
                    it.name
                }
            )
            if (this@CloudBrandVideoSelectActivity.isFinishing) {
                return@observe
            }
            if (seriseChooseHelper?.mDialog?.isShowing == false) {
                seriseChooseHelper?.show()
            }
        }
        // Selects the first row of the current series dialog. Nothing happens when no series
        // helper has been built yet.
        mViewModel.seriesSelectFirstLiveData.observe(this) {
            seriseChooseHelper?.setSelectItem(0)
        }

        // Offline hides the grid, the empty image and the bottom bar, and shows the no-network
        // image.
        mViewModel.showNetWorkErrorLiveData.observe(this) {
            if (it) {

                mBinding.rvVideoList.visibility = View.GONE
                mBinding.ivNoPic.visibility = View.GONE
                mBinding.ivNoNetwork.visibility = View.VISIBLE
                mBinding.rlBottom.visibility = View.GONE
            } else {
                // Back online, the list or the empty placeholder is shown depending on the
                // adapter. The bottom bar follows the current selection.
                if (mAdapter.data.size > 0) {
                    mBinding.rvVideoList.visibility = View.VISIBLE
                    mBinding.ivNoPic.visibility = View.GONE
                } else {

                    mBinding.rvVideoList.visibility = View.GONE
                    mBinding.ivNoPic.visibility = View.VISIBLE
                }

                mBinding.ivNoNetwork.visibility = View.GONE
                updateBottomVisibility()
            }
        }

        // Merges each loaded page into allVideoBrandBeans, shows it, derives the effective brand
        // and series ids and auto-selects the first matching video.
        mViewModel.brandVideoListLiveData.observe(this) {

            if (it.isNotEmpty()) {

                // Page 1 (or lower) replaces the accumulated list, and later pages append. For
                // example, page 2 with 20 items on top of 20 gives 40.
                if (mViewModel.videoBrandListPage <= 1 || mViewModel.videoBrandListPage == 0) {
                    mViewModel.allVideoBrandBeans = it
                } else {
                    mViewModel.allVideoBrandBeans = mViewModel.allVideoBrandBeans + it
                }


            } else {

                // An empty page keeps what is already loaded, or starts an empty list when nothing
                // is.
                if (mViewModel.allVideoBrandBeans == null || mViewModel.allVideoBrandBeans?.size == 0) {
                    mViewModel.allVideoBrandBeans = mutableListOf()
                } else {
                    mViewModel.allVideoBrandBeans = mViewModel.allVideoBrandBeans
                }
            }

            // The adapter always receives a copy of the full accumulated list, not just the new
            // page.
            mViewModel.allVideoBrandBeans?.let { allList ->
                mAdapter.setList(allList.toMutableList())
                if (allList.isNotEmpty()) {

                    mBinding.rvVideoList.visibility = View.VISIBLE
                    mBinding.ivNoPic.visibility = View.GONE

                    val realList = mutableListOf<CloudBrandVideoBean>()
                    var computeBrandIdBySelect = mViewModel.alreadyUseBrandIdByDraft
                    var computeSeriesIdBySelect = mViewModel.alreadyUseSeriesIdByDraft
                    // Fallback ids come from the first item of the accumulated list, and are used
                    // only when that item has non-empty ids.
                    if (!allList.isNullOrEmpty() && !allList.get(0).principalId.isNullOrEmpty()) {
                        computeBrandIdBySelect = allList.get(0).principalId
                    }
                    if (!allList.isNullOrEmpty() && !allList.get(0).carSeriesId.isNullOrEmpty()) {
                        computeSeriesIdBySelect = allList.get(0).carSeriesId
                    }

                    // Draft ids win whenever they are non-empty. For example, with draft brand ""
                    // and a first item of brand A, the selected brand id becomes A. With draft
                    // brand B it stays B, whatever the list holds.
                    if (!mViewModel.alreadyUseBrandIdByDraft.isNullOrEmpty() || computeBrandIdBySelect.isNullOrEmpty()) {
                        mViewModel.alreadyUseBrandIdBySelect = mViewModel.alreadyUseBrandIdByDraft
                    } else {
                        mViewModel.alreadyUseBrandIdBySelect = computeBrandIdBySelect
                    }

                    if (!mViewModel.alreadyUseSeriesIdByDraft.isNullOrEmpty() || computeSeriesIdBySelect.isNullOrEmpty()) {
                        mViewModel.alreadyUseSeriesIdBySelect = mViewModel.alreadyUseSeriesIdByDraft
                    } else {
                        mViewModel.alreadyUseSeriesIdBySelect = computeSeriesIdBySelect
                    }

                    Log.i(
                        TAG,
                        "initView: mViewModel.alreadyUseBrandIdByDraft:${mViewModel.alreadyUseBrandIdByDraft}"
                    )
                    Log.i(
                        TAG,
                        "initView: mViewModel.alreadyUseSeriesIdByDraft:${mViewModel.alreadyUseSeriesIdByDraft}"
                    )

                    Log.i(
                        TAG,
                        "initView: mViewModel.alreadyUseBrandIdBySelect:${mViewModel.alreadyUseBrandIdBySelect}"
                    )
                    Log.i(
                        TAG,
                        "initView: mViewModel.alreadyUseSeriesIdBySelect:${mViewModel.alreadyUseSeriesIdBySelect}"
                    )

                    // realList first gets every video of the selected brand. A series id other
                    // than "-1" replaces that with videos matching both ids. A series id of "-1"
                    // instead appends the videos whose carSeriesId is "-1".
                    if (!mViewModel.alreadyUseBrandIdBySelect.isNullOrEmpty()) {
                        CloudVideoSelectRepository.extractList(allList)
                        realList.addAll(allList.filter {

                            if (mViewModel.alreadyUseBrandIdBySelect.isNullOrEmpty()) {
                                true
                            } else
                                mViewModel.alreadyUseBrandIdBySelect == it.principalId
                        })
                        if (!mViewModel.alreadyUseSeriesIdBySelect.isNullOrEmpty()) {
                            if (mViewModel.alreadyUseSeriesIdBySelect == "-1") {

                                realList.addAll(allList.filter {
                                    mViewModel.alreadyUseSeriesIdBySelect == it.carSeriesId
                                })

                            } else {
                                realList.clear()
                                realList.addAll(allList.filter {
                                    mViewModel.alreadyUseSeriesIdBySelect == it.carSeriesId && mViewModel.alreadyUseBrandIdBySelect == it.principalId
                                })
                            }
                        }
                    }
                    // Uses the size of this page, not the accumulated list. A page shorter than
                    // CloudBaseViewModel.PAGE_SIZE ends paging, and a full one re-enables loading
                    // more.
                    if (it.size < CloudBaseViewModel.PAGE_SIZE) {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.setNoMoreData(false)
                    }


                    // The first matching video is marked and its download is started for every
                    // page. It is added to selectBrandVideoBeans only on page 1, and the download
                    // failure callback is empty.
                    if (realList.isNotEmpty()) {

                        val first = realList.first()
                        if (mViewModel.videoBrandListPage <= 1 || mViewModel.videoBrandListPage == 0) {
                            mViewModel.selectBrandVideoBeans.add(first)
                        }

                        mAdapter.selectById(first.id)

                        Log.i(
                            TAG,
                            "initView:mViewModel.selectBrandVideoBeans:${mViewModel.selectBrandVideoBeans.size} "
                        )
                        mViewModel.downloadVideoFile(first) {

                        }

                        updateBottomVisibility()


                        Log.i(TAG, "initView: :realList:${realList.size}")
                    }


                } else {
                    // Reached only when the accumulated list is empty. The page number is stepped
                    // back so that the next load asks for the same page again.
                    mViewModel.videoBrandListPage--
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (mAdapter.data.size > 0) {
                        mBinding.rvVideoList.visibility = View.VISIBLE
                        mBinding.ivNoPic.visibility = View.GONE
                    } else {
                        mBinding.rvVideoList.visibility = View.GONE
                        mBinding.ivNoPic.visibility = View.VISIBLE
                    }

                }
            }
        }


        // Tapping a video opens its preview with its current selected state. The user's choice
        // returns in the REQUEST_PREVIEW_VIDEO branch.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item: CloudBrandVideoBean = adapter.data[position] as CloudBrandVideoBean

            var isSelect = mAdapter.isSelectPosition(position)

            this.startVideoPreviewActivity(item, isSelect)

        }
    }

    /**
     * When offline, the error is shown and the series is left unchanged. A null series is ignored.
     * The label is read back from currentSeriesForVideo after storing the series, then the list is
     * reloaded.
     */
    fun selectSeries(it: BaseBean?) {

        val isNetworkAvailable = NetUtils.isNetworkAvailable(this@CloudBrandVideoSelectActivity)
        if (!isNetworkAvailable) {
            mViewModel.showNetWorkErrorLiveData.postValue(true)
            return
        }
        it?.let { result ->

            mViewModel.series = result

            Log.i(TAG, "onEnter: result:${result.id}")


            mBinding.tvSeriesSelect.text = mViewModel.currentSeriesForVideo?.name


            mBinding.refreshLayout.autoRefresh()

        }

    }

    /**
     * Any Enter key event is consumed here: it hides the keyboard and reloads the list with the
     * current keyword, and never reaches the focused view.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(this@CloudBrandVideoSelectActivity)
            mBinding.refreshLayout.autoRefresh()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * A brand is treated as "all brands" when its name equals the all_band string. A specific
     * brand enables series and name search and, when asked, loads series without reloading the
     * list. "All brands" disables both, resets the series to the default id and label, and reloads
     * at once.
     */
    fun selectBand(it: BaseBean?, needToSelectSeriesData: Boolean = true) {
        val isNetworkAvailable = NetUtils.isNetworkAvailable(this@CloudBrandVideoSelectActivity)
        if (!isNetworkAvailable) {
            mViewModel.showNetWorkErrorLiveData.postValue(true)
            return
        }
        it?.let { result ->
            mViewModel.band = result
            if (mViewModel.currentBandForVideo?.name != AppUtils.getApp()
                    .getString(R.string.all_band)
            ) {
                enableSeriesSelect(true)
                enableSearch(true)
                if (needToSelectSeriesData) {
                    // The view model is told to pre-select a series only when the draft carries a
                    // series id. This branch does not refresh the list; selectSeries does that
                    // once a series is applied.
                    mViewModel.getSeriesList(
                        showDialog = true,
                        needToSelectSeriesData = !mViewModel.alreadyUseSeriesIdByDraft.isNullOrEmpty()
                    )
                }

            } else {

                enableSeriesSelect(false)
                enableSearch(false)
                mViewModel.series = SeriesForVideo(
                    AppUtils.getApp().getString(R.string.default_series_id),
                    AppUtils.getApp().getString(R.string.unlimit_series)

                )
                mBinding.refreshLayout.autoRefresh()

            }


            mBinding.tvBandSelect.text = mViewModel.currentBandForVideo?.name

        }


    }


    fun startSearchActivity(type: String, id: String?) {
        val intent = Intent(application, SearchVideoRepositoryActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("brandId", id)
        startActivityForResult(intent, REQUEST_SEARCH)
    }


    /**
     * Passes the video's id, title, play URL, cover, duration and selected flag. The preview
     * screen is expected to echo back "id" and "isSelect".
     */
    private fun startVideoPreviewActivity(item: CloudBrandVideoBean, select: Boolean) {

        val intent = Intent(application, CloudVideoPreviewActivity::class.java)
        intent.putExtra("id", item.id)
        intent.putExtra("name", item.materialTitle)
        Log.i(TAG, "startVideoPreviewActivity: playUrl:${item.playUrl}")

        Log.i(TAG, "startVideoPreviewActivity: originUrl:${item.downloadUrl}")

        intent.putExtra("url", item.playUrl)
        intent.putExtra("cover", item.coverUrl)
        intent.putExtra("duration", item.duration)
        intent.putExtra("isSelect", select)
        startActivityForResult(intent, REQUEST_PREVIEW_VIDEO)
    }

    override fun getViewBinding(): ActivityCloudBrandVideoSelectBinding {
        return ActivityCloudBrandVideoSelectBinding.inflate(layoutInflater)
    }

    /**
     * Sets the bottom bar from whatever selection the view model already holds.
     */
    override fun initOtherViewModel() {
        updateBottomVisibility()
    }

    /**
     * Stops the view model's pending downloads when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelDownload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Preview result: while offline, the error is shown and the selection stays as it was.
        if (requestCode == REQUEST_PREVIEW_VIDEO) {
            val isNetworkAvailable = NetUtils.isNetworkAvailable(this@CloudBrandVideoSelectActivity)
            if (!isNetworkAvailable) {
                mViewModel.showNetWorkErrorLiveData.postValue(true)
                return
            }
            val id = data?.getStringExtra("id")

            var isSelect = data?.getBooleanExtra("isSelect", false)
            if (isSelect == true) {
                // When disableSelectBrandVideoBean returns true for this id, the pick is refused
                // with a toast and nothing is marked or downloaded.
                val any = id?.let { mViewModel.disableSelectBrandVideoBean(it) } ?: false

                if (any) {
                    ToastUtils.showLong("之前已经选中了和该素材的品牌车系不一样的素材了，所以当前不能选中")
                    updateBottomVisibility()
                    return
                }

                mAdapter.selectById(id)
                if (id != null) {
                    // Replace mode keeps only one video in selectBrandVideoBeans by clearing it
                    // before the add.
                    if (requestType == REQUEST_REPLACE_CLIP) {
                        mViewModel.selectBrandVideoBeans.clear()
                    }
                    // The video is looked up in the repository's brandVideoList. If it is not
                    // found, the adapter marks it but it is not added to the selection.
                    CloudVideoSelectRepository.brandVideoList.firstOrNull { it.id == id }?.let {
                        mViewModel.selectBrandVideoBeans.add(it)
                    }
                }

                val brandVideoBean = CloudVideoSelectRepository.brandVideoList.firstOrNull { it.id == id }
                brandVideoBean?.let {
                    // A failed download undoes the pick: the adapter mark, the selection entry and
                    // the bottom bar count.
                    mViewModel.downloadVideoFile(brandVideoBean) {
                        ToastUtils.showLong(R.string.download_video_file_fail)
                        mAdapter.cancelSelectById(id)

                        mViewModel.selectBrandVideoBeans.remove(brandVideoBean)
                        updateBottomVisibility()
                    }
                    mViewModel.alreadyUseBrandIdBySelect = brandVideoBean.principalId
                    // The brand id always follows the picked video. The series id follows it only
                    // when none is fixed yet, or when it is "-1".
                    if (mViewModel.alreadyUseSeriesIdBySelect.isEmpty() || mViewModel.alreadyUseSeriesIdBySelect == "-1") {
                        mViewModel.alreadyUseSeriesIdBySelect = brandVideoBean.carSeriesId
                    }
                }

            } else {

                // Deselect path: unmarks the video, removes it from the selection and cancels its
                // download. Once the selection is empty both "BySelect" ids are reset to "", which
                // releases the brand and series restriction.
                if (id != null) {
                    val brandVideoBean = CloudVideoSelectRepository.brandVideoList.firstOrNull { it.id == id }
                    if (mAdapter.isSelectById(id)) {
                        mAdapter.cancelSelectById(id)

                        brandVideoBean?.let {
                            mViewModel.selectBrandVideoBeans.remove(brandVideoBean)
                        }
                    }


                    if (brandVideoBean != null) {

                        mViewModel.cancelDownloadVideoFile(brandVideoBean)

                    }

                    if (mViewModel.selectBrandVideoBeans.isEmpty()) {
                        mViewModel.alreadyUseBrandIdBySelect = ""
                        mViewModel.alreadyUseSeriesIdBySelect = ""
                    }
                }


            }

            updateBottomVisibility()

        } else if (requestCode == REQUEST_SEARCH) {
            // The result code is not checked. With no data, id and type are null, which falls to
            // the series branch, and selectSeries then ignores the null series.
            val id = data?.getStringExtra("chooseItemId")
            val type = data?.getStringExtra("type")
            if ("SEARCH_FOR_BAND" == type) {
                var brandBean: BaseBean? =
                    CloudVideoSelectRepository.brandList.firstOrNull { it.id == id }
                this.selectBand(brandBean, true)
            } else {
                var seriesList =
                    CloudVideoSelectRepository.getSeriesList(mViewModel.currentBandForVideo?.id)
                var selectedSeries = seriesList?.find { it.id == id }
                this.selectSeries(selectedSeries)


            }
        } else if (requestCode == REQUEST_OPEN_TAG_ACTIVITY) {
            // Tags change only when the tag or keyword screen returns RESULT_OK. Missing scene and
            // color ids become "".
            if (resultCode == RESULT_OK) {
                val tagIds = data?.getStringExtra(RESULT_TAG_IDS)
                val tagNames = data?.getStringExtra(RESULT_TAG_NAME)
                val showTagId = data?.getStringExtra(RESULT_SHOW_TAG)
                val sceneTagId = data?.getStringExtra(RESULT_TAG_SCENE)
                    ?: ""
                val colorTagId = data?.getStringExtra(RESULT_TAG_COLOR)
                    ?: ""
                updateSelectTag(tagIds, tagNames, showTagId, colorTagId, sceneTagId)
            }

        } else if (requestCode == 5 && resultCode == -1) {
            replacedMediaData?.let { oldMediaData ->
                val inTime = data!!.getLongExtra("in_trim", 0L)
                val outTime =
                    data!!.getLongExtra("out_trim", oldMediaData.duration)
                var intent = Intent()

                Log.i(TAG, "onActivityResult: inTrimTime:" + inTime)
                Log.i(TAG, "onActivityResult: outTrimTime:" + outTime)
                Log.i(TAG, "onActivityResult: mCurrentTime:" + mCurrentTime)
                intent.putExtra("bundle.data", oldMediaData as Parcelable)
                intent.putExtra("in_trim", inTime)
                intent.putExtra("out_trim", outTime)

                if (mCurrentTime != -1L) {
                    intent.putExtra("current.time", mCurrentTime)
                }
                setResult(RESULT_OK, intent)
                finish()

            }
        }
    }


    /**
     * Clears every tag field in the view model and the tag label, hides the clear button and
     * reloads the list.
     */
    private fun cleanSelectTag() {

        mViewModel.currentTagsForVideo = ""
        mBinding.refreshLayout.autoRefresh()
        mViewModel.currentShowTagNameForVideo = ""
        mBinding.tvSearchByFilterTag.text = ""
        mBinding.ivSearchCloseTag.visibility = View.GONE
        mViewModel.currentShowTagIdForVideo = ""
        mViewModel.currentTagColorIdForVideo = ""
        mViewModel.currentTagSceneIdForVideo = ""
    }

    /**
     * Stores the returned tag filter and reloads. colorId and sceneId are converted with
     * toString(), so a null would become the text "null"; the caller above passes "" instead.
     */
    fun updateSelectTag(
        tagIds: String?,
        tagNames: String?,
        showTagId: String?,
        colorId: String?,
        sceneId: String?
    ) {

        mViewModel.currentTagColorIdForVideo = colorId.toString()
        mViewModel.currentTagSceneIdForVideo = sceneId.toString()

        // Everything below runs only when tag ids came back. Otherwise only the color and scene
        // ids change and no reload happens.
        tagIds?.apply {
            mViewModel.currentTagsForVideo = this
            mBinding.refreshLayout.autoRefresh()
            if (tagNames != null && tagNames.isNotEmpty()) {
                mViewModel.currentShowTagNameForVideo = tagNames
                mBinding.tvSearchByFilterTag.text = tagNames
            } else {
                mViewModel.currentShowTagNameForVideo = ""
                mBinding.tvSearchByFilterTag.text = ""
            }

            if (tagNames != null && tagNames.isNotEmpty()) {
                mBinding.ivSearchCloseTag.visibility = View.VISIBLE
            } else {
                mBinding.ivSearchCloseTag.visibility = View.GONE
            }
            if (showTagId != null) {
                mViewModel.currentShowTagIdForVideo = showTagId
            } else {
                mViewModel.currentShowTagIdForVideo = ""
            }

            // A non-empty show-tag id also loads its child tags, with an empty callback.
            if (showTagId != null && showTagId.isNotEmpty()) {
                mViewModel.getListTagByParentId(showTagId) {
                }

            }


            Log.i(
                TAG,
                "onActivityResult:  mViewModel.currentTagsForVideo:${mViewModel.currentTagsForVideo}"
            )

            Log.i(TAG, "onActivityResult: showTagId:$showTagId")

        }

    }


    /**
     * Shows the bottom bar with the selection count whenever at least one video is selected, and
     * hides it otherwise.
     */
    fun updateBottomVisibility() {

        if (mViewModel.selectBrandVideoBeans.size > 0) {
            mBinding.rlBottom.visibility = View.VISIBLE
            mBinding.tvCreateTimeline.text =
                "开始制作(${mViewModel.selectBrandVideoBeans.size})"
        } else {
            mBinding.rlBottom.visibility = View.GONE
        }
    }

    /**
     * Disabling also resets the series label to the unlimited-series text.
     */
    private fun enableSeriesSelect(enable: Boolean) {

        if (!enable) {
            mBinding.ibFilterSeries.alpha = 0.25f
            mBinding.ibFilterSeries.isEnabled = false
            mBinding.tvSeriesSelect.text = AppUtils.getApp().getString(R.string.unlimit_series)


        } else {
            mBinding.ibFilterSeries.alpha = 1f
            mBinding.ibFilterSeries.isEnabled = true
        }
    }

    /**
     * Disabling clears the name field. When it held text, that reaches onTextChanged above with
     * empty text, which hides the keyboard and reloads the list. Enabling restores the clear
     * button only when text remains.
     */
    private fun enableSearch(enable: Boolean) {
        if (!enable) {
            mBinding.ibFilterSearchByFilterName.alpha = 0.25f
            mBinding.ibFilterSearchByFilterName.isEnabled = false
            val view = mBinding.tvSearchByFilterName
            view.text.clear()
            view.isEnabled = false
            mBinding.ivSearchClose.visibility = View.GONE

        } else {
            mBinding.ibFilterSearchByFilterName.alpha = 1f

            mBinding.ibFilterSearchByFilterName.isEnabled = true

            val view = mBinding.tvSearchByFilterName
            view.isEnabled = true
            if (view.text.isNotEmpty()) {
                mBinding.ivSearchClose.visibility = View.VISIBLE
            } else {
                mBinding.ivSearchClose.visibility = View.GONE
            }
        }
    }


}
