package com.garmedex.college.group

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.adapter.GroupAdapter
import com.garmedex.college.bean.GroupBean
import com.garmedex.college.bean.GroupNewList
import com.garmedex.college.databinding.FragmentGroupBinding
import com.garmedex.college.group.file_downliad.GroupFileDownloadActivity
import com.garmedex.college.group.navigation.GroupNavigationFragment
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_fragment.TabRefreshFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.isVideoUrl
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.view_dialog.popup.PhotoPopup
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import com.garmedex.common.common_page_fragment.TabRefreshChildFragment

/**
 * Hilt entry point; the generic base ties the binding, the view model and GroupBean as the item
 * type of the paged list.
 */
@AndroidEntryPoint
class GroupFragment : Hilt_GroupFragment<FragmentGroupBinding, GroupViewModel, GroupBean>(
    R.layout.fragment_group
) {
    /**
     * Last keyword sent to loadData; loadOnce compares the parent's keyword against it to decide
     * whether to search again.
     */
    private var keyword: String = ""

    /**
     * File most recently opened from a row, kept so onResume can refresh its isExist flag after
     * the download page closes.
     */
    var toDownLoadFile: GroupNewList? = null

    /**
     * Real media entries of the post whose viewer is open, replaced on each viewer launch and read
     * back by the viewer's download callback.
     */
    var showRealUrls = mutableListOf<GroupNewList>()

    //手机外部存储器地址
    val savePath by lazy {
        // Folder with a trailing separator, so checkExist can append a file name directly.
        requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator
    }

    private val mGroupAdapter: GroupAdapter by lazy {
        GroupAdapter().apply {
            setTrackClickAllContent {
                val kvMap = HashMap<String, Any>()
                kvMap["communityID"] = it ?: ""
                AftTrackUtil.track("zxmk_qz_qwck_click", kvMap)
            }

            // realUrls holds one entry per item in picList, so position picks the real URL of the
            // tapped item for tracking.
            setStartViewVideoPhotoListener { picList, position, circleId, realUrls ->
                showRealUrls.clear()
                showRealUrls.addAll(realUrls)
                trackClickPictureOrVideo(realUrls[position].getRealUrl(), circleId)

                PhotoPopup(
                    requireActivity(),
                    lifecycle,
                    picList, position, true
                ).apply {
                    showAsDropDown(this@GroupFragment.mBinding.root)
                    // The viewer reports its display URL; the loop maps it back to the real URL
                    // that it contains, the last match winning, and falls back to the display URL
                    // when none matches. A null real URL becomes a fixed dash string so it cannot
                    // match an ordinary URL.
                    setDownLoadListener { url, isVideo ->
                        var realUrl: String? = null
                        showRealUrls.forEach {
                            if (url?.contains(it.getRealUrl() ?: "------") == true) {
                                realUrl = it.getRealUrl()
                            }
                        }
                        trackDownLoad(circleId, realUrl ?: url, isVideo)
                    }
                }


            }

            setDownloadListener { circleId, it ->
                it.circleId = circleId
                toDownLoadFile = it
                trackDowloadFile(circleId, it)
                GroupFileDownloadActivity.launch(requireActivity(), it)
            }
            // Lets the adapter build local file paths in the same folder that checkExist reads.
            setGetSavePath {
                savePath
            }
        }
    }

    /**
     * Picks the view event when isExist is true and the download event when it is false or null;
     * both carry the file URL.
     */
    private fun trackDowloadFile(circleId: String?, it: GroupNewList) {
        val kvMap = HashMap<String, Any>()
        kvMap["communityID"] = circleId ?: ""
        if (it.isExist == true) {
            kvMap["fileURL"] = it.material_url ?: ""
            AftTrackUtil.track("zxmk_qz_wjck_click", kvMap)
        } else {
            kvMap["fileURL"] = it.material_url ?: ""
            AftTrackUtil.track("zxmk_qz_wjxz_click", kvMap)
        }

    }

    /**
     * Reports a media download from the viewer under a video or a picture event, chosen by the
     * viewer's own flag.
     */
    private fun trackDownLoad(circleId: String?, url: String?, video: Boolean) {
        val kvMap = HashMap<String, Any>()
        kvMap["communityID"] = circleId ?: ""
        if (video) {
            kvMap["videoURL"] = url ?: ""
            AftTrackUtil.track("zxmk_qz_spxz_click", kvMap)

        } else {
            kvMap["pictureURL"] = url ?: ""
            AftTrackUtil.track("zxmk_qz_tpxz_click", kvMap)

        }
    }

    /**
     * Unlike trackDownLoad, the media type here comes from the URL itself through isVideoUrl; a
     * null URL counts as a picture.
     */
    private fun trackClickPictureOrVideo(realUrl: String?, circleId: String?) {
        val kvMap = HashMap<String, Any>()
        kvMap["communityID"] = circleId ?: ""

        if (realUrl?.isVideoUrl() == true) {
            kvMap["videoURL"] = realUrl
            AftTrackUtil.track("zxmk_qz_spck_click", kvMap)

        } else {

            kvMap["pictureURL"] = realUrl ?: ""
            AftTrackUtil.track("zxmk_qz_tpck_click", kvMap)

        }
    }


    /**
     * Empty until the first onResume, so onPause skips reporting for a visit it never saw begin.
     */
    private var startTime = ""
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
            format(System.currentTimeMillis())
        }

        // Finds every row holding the remembered file (by equality) and writes the fresh disk
        // state onto it. With no file remembered, checkExist gets a null name and returns false.
        val toDownLoadFile = toDownLoadFile
        val exist = checkExist((toDownLoadFile?.file_name))
        var changeIndex = -1
        mGroupAdapter.data.forEachIndexed { index: Int, groupInfo: GroupBean ->
            groupInfo.material_file_url?.forEach {
                if (it == this.toDownLoadFile) {
                    it.isExist = exist
                    changeIndex = index
                    return@forEachIndexed
                }
            }
        }
        Log.e("xx", "changeIndex==" + changeIndex)
        // The payload string lets the adapter tell this partial update apart from a full rebind.
        mGroupAdapter.notifyItemChanged(changeIndex, "${this?.toDownLoadFile?.file_name}===exist")
    }

    /**
     * Sends one duration record per visit, from the onResume timestamp to now, both in the same
     * text format.
     */
    override fun onPause() {
        super.onPause()
        if (startTime.isNotEmpty()) {
            val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
                format(System.currentTimeMillis())
            }
            val kvMap = HashMap<String, Any>()
            kvMap.put("pageName", "圈子")
            kvMap.put("pageParent", "")
            kvMap.put("startTime", startTime)
            kvMap.put("endTime", endTime)
            AftTrackUtil.track("Page_Duration", kvMap)
        }
    }

    override fun initDataCallback() {
        mViewModel.groupData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            }
            mBinding.groupList.visibility = View.VISIBLE
            mBinding.loading.visibility = View.GONE
            (parentFragment as TabRefreshFragment<*, *, *>).finishFreshDataCallback(it.loadError)
            // Sets isExist on every attached file before the adapter binds, so each file row shows
            // whether it is already saved.
            it.list.forEach {
                it.material_file_url?.forEach {
                    val exist = checkExist((it.file_name))
                    it.isExist = exist
                }
            }

            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }

        // it.data is the id of the post that was liked; every row with that id is marked liked and
        // redrawn, offset by the adapter's header count.
        mViewModel.groupLikeData.observe(this) {
            mGroupAdapter.data.forEachIndexed { index, groupInfo ->
                if (groupInfo.moments?.id == it.data) {
                    groupInfo.islike = 1
                    mGroupAdapter.notifyItemChanged(index + mGroupAdapter.headerLayoutCount, "like")
                }
            }
        }
    }

    /**
     * Returns false for a null or blank name and for any exception from the file check, so callers
     * only see true when the file is found.
     */
    private fun checkExist(fileName: String?): Boolean? {
        if (fileName.isNullOrBlank()) {
            return false
        }
        return try {
            val targetFile = File(savePath + fileName)
            targetFile.exists()

        } catch (e: Exception) {
            false
        }
    }

    /**
     * On the first load the parent's keyword is taken silently and a plain refresh runs;
     * afterwards a changed keyword triggers executeSearch, which also shows the loading view. An
     * unchanged keyword on later calls does nothing.
     */
    override fun loadOnce() {
        val keyword = if (parentFragment is GroupNavigationFragment) {
            (parentFragment as GroupNavigationFragment).keyword
        } else ""
        if (needLoad) {
            if (keyword != this.keyword)
                this.keyword = keyword
            needLoad = false
            refreshData()
        } else if (keyword != this.keyword) {
            this.keyword = keyword
            executeSearch(keyword)
        }
    }

    /**
     * 执行搜索
     *
     * @param keyword 关键词
     */
    fun executeSearch(keyword: String) {
        this.keyword = keyword
        mBinding.loading.visibility = View.VISIBLE
        mBinding.groupList.visibility = View.GONE
        refreshData()
    }

    /**
     * All three filters come from state: the global brand id, the category argument and the last
     * stored keyword.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getGroupData(
            manufactorId = Global.brand_id,
            cateGory = cateGory,
            keyword = keyword
        )
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            null,
            mBinding.groupList,
            mGroupAdapter,
            mBinding.loading
        )
        initAdapterClick()

        // Removing first keeps repeated initView calls from adding the same spacing decoration
        // twice.
        mBinding.groupList.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.groupList.addItemDecoration(mLinearSpacingItemDecoration)

        trackRecyclerList(mBinding.groupList)

    }

    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }
    /**
     * Reused buffer for the ids of the rows fully on screen; cleared at the start of each report.
     */
    var strId = StringBuilder()
    private fun trackRecyclerList(groupList: RecyclerView) {
        groupList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        recyclerView.layoutManager?.let { layoutManager ->

                            if (layoutManager is LinearLayoutManager) {
                                // The 50 ms delay lets layout settle after scrolling stops before
                                // the visible range is read.
                                recyclerView.postDelayed({
                                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                                    val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                                    strId.clear()

                                    val data = mGroupAdapter.data
                                    // Joins the post ids of completely visible rows with commas,
                                    // such as rows 2 to 4 with ids a, b, c giving "a,b,c". When no
                                    // row is completely visible both positions are -1, which fails
                                    // the indices check, so an empty id string is reported.
                                    for (position in firstPosition..lastPosition) {
                                        if (position in data.indices) {
                                            if (strId.isBlank()) {
                                                strId.append(data[position].moments?.id)
                                            } else {
                                                strId.append("," + data[position].moments?.id)
                                            }
                                        }
                                    }

                                    val kvMap = HashMap<String, Any>()
                                    kvMap["communityID"] = strId.toString()
                                    AftTrackUtil.track("zxmk_qz_hdtz_view", kvMap)

                                }, 50)

                            }
                        }
                    }
                }
            }
        })
    }



    private fun requestLikeInterface(id: String) {
        mViewModel.requestGroupLike(id)
    }

    private fun initAdapterClick() {
        mGroupAdapter.setLikeClick { id, position ->
            requestLikeInterface(id)
        }
        mGroupAdapter.setClickCallback { attType, multimediasId, circleId, isDealer, linkUrl ->
            groupClick(attType, multimediasId, circleId, isDealer, linkUrl)

        }
    }

    /**
     * Every tap is first checked against the "/college" permission, and without it the user is
     * sent to the permission page instead.
     */
    private fun groupClick(
        attType: String,
        multimediasId: String?,
        circleId: String,
        isDealer: Boolean,
        linkUrl: String?,
    ) {

        //权限拦截
        if (!"/college".userHasPermission()) {
            UserPermissionAspectActivity.launch(requireContext())
            return
        }

        //点击效果

        when (attType) {
            "1", "3", "4", "5" -> {
                // Types 1, 3, 4 and 5 all open a resource by its multimedia id, so a null id stops
                // here with a toast.
                if (multimediasId == null) {
                    ToastUtils.showShort("参数错误")
                    return
                }
                // Type 1 opens a course page, choosing the dealer variant when isDealer is set;
                // the non-dealer page also gets the circle id.
                if (attType == "1") {
                    if (isDealer) {
                        CommonAutoServiceLoader.route?.toDealerCoursePage(requireActivity(), multimediasId)
                            ?: return
                    } else {
                        CommonAutoServiceLoader.route?.toCoursePage(requireActivity(), multimediasId, circleId)
                            ?: return
                    }
                    return
                } else if (attType == "4") {
                    // Types 3 and 5 share the else branch and both open the case detail page.
                    CommonAutoServiceLoader.route?.toStudyPreviewSinglePage(requireActivity(), multimediasId, 11) ?: return
                } else {//案例
                    CommonAutoServiceLoader.route?.toCaseDetailPage(requireActivity(), multimediasId, 11, 0) ?: return
                }

            }

            "2" -> {
                // Each route call ends with ?: return, so when no route service is loaded the tap
                // simply does nothing.
                CommonAutoServiceLoader.route?.toGroupWebPage(requireActivity(), circleId) ?: return
            }

            "6" -> {
                // Types 6 and 7 both open the link URL, passing an empty string when it is null.
                CommonAutoServiceLoader.route?.jumpUrl(requireActivity(), linkUrl ?: "") ?: return
            }

            "7" -> {
                CommonAutoServiceLoader.route?.jumpUrl(requireActivity(), linkUrl ?: "") ?: return
            }

            else -> {
                ToastUtils.showShort("无效资源")
            }
        }
    }


    /**
     * 暴露分类
     */
    fun getGroupCategory(): String? {
        return cateGory
    }

    /**
     * Read once from the arguments set by newInstance; null when the fragment was created without
     * them.
     */
    val cateGory by lazy {
        arguments?.getString("cateGory")
    }

    companion object {
        /**
         * Stores the category under the same "cateGory" key that the lazy cateGory property reads
         * back.
         */
        fun newInstance(cateGory: String?): GroupFragment {
            val fragment = GroupFragment()
            val bundle = Bundle()
            bundle.putString("cateGory", cateGory)
            fragment.arguments = bundle
            return fragment
        }
    }
}
