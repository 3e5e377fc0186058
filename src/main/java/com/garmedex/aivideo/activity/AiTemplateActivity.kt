/*
 * Shows the templates of one activity, whose id comes in the Intent, as a two-column staggered
 * grid loaded from the API ten items per page. Pull-to-refresh resets the page to 1 and load-more
 * advances it. Those listeners share page and isLoadMoreFinish with the response callback, which
 * fills mData, the list the adapter holds. Each resume syncs the "is_using" id stored in MMKV into
 * the beans' isUsing flags. The upload link opens a video picker behind storage permissions and
 * sends a file that passes the size and duration checks on to CompileSuccessActivity.
 */
package com.garmedex.aivideo.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.AiTemplateAdapter
import com.garmedex.aivideo.bean.AiTemplateBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.SpaceItemDecoration
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.dp
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.galrarel.meishe.base.BasePermissionActivity
import com.galrarel.meishe.logic.utils.PathUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File

class AiTemplateActivity : BasePermissionActivity() {

    /**
     * Intent extra keys read in initData; a missing upload flag counts as true.
     */
    companion object {
        const val ACTIVITY_ID = "ACTIVITY_ID"
        const val ACTIVITY_BG = "ACTIVITY_BG"
        const val ACTIVITY_IS_ALLOW_UPLOAD = "is_allow_upload"
    }

    /**
     * Created on first use and set as the refresh content only when mData is still empty after a
     * response.
     */
    private val emptyView by lazy { layoutInflater.inflate(R.layout.common_empty_view, null, false) }

    private var mActivityId = ""
    private var mActivityBg = ""

    private var toolbar: LanroRexToolBar? = null
    private var tv_upload: TextView? = null
    private var rv_content: RecyclerView? = null
    private var refresh_layout: SmartRefreshLayout? = null

    /**
     * Page to request next; when it is 1, the response replaces mData instead of appending to it.
     */
    private var page = 1
    /**
     * Set when the server's total_page equals the page just loaded; while true, the load-more
     * listener returns without a request.
     */
    private var isLoadMoreFinish = false

    /**
     * The same list instance is given to setNewData in initView, so the clear and addAll calls in
     * onSuccess change what the adapter shows.
     */
    private val mData by lazy { arrayListOf<AiTemplateBean>() }
    private val mAdapter by lazy { AiTemplateAdapter() }

    /**
     * Id last marked as in use; each resume compares it with the MMKV value to find the rows to
     * redraw.
     */
    var isUsingId: String? = null
    private var mFrom: Int = 0
    private var activityName: String? = null

    private var mAllowUpload = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_template)
        // initView must run first, because initData sets tv_upload's visibility and starts a
        // request whose callback uses refresh_layout.
        initView()
        initData()
    }

    private fun initData() {
        mActivityId = intent.getStringExtra(ACTIVITY_ID).orEmpty()
        mActivityBg = intent.getStringExtra(ACTIVITY_BG).orEmpty()
        mAllowUpload = intent.getBooleanExtra(ACTIVITY_IS_ALLOW_UPLOAD, true)
        activityName = intent.getStringExtra("NAME")
        mFrom = intent.getIntExtra("FROM", 0)
        AftTrackUtil.track(
            "ContestDetail_View", hashMapOf(
                Pair("contestID", mActivityId),
                Pair("contestName", activityName.orEmpty()),
                Pair("source", AftTrackUtil.convertFrom(mFrom))
            )
        )
        loading("加载中...")
        getTemplateList()
        tv_upload?.visibility = if (mAllowUpload) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        setNearUse()
    }

    private fun setNearUse() {
        //      修改上次UsingIndex
        val isUsingIdGet = MMKVUtils.defaultMMKV()?.decodeString("is_using")
        // Runs only when the stored id has changed. It clears the flag on the row with the old id
        // and sets it on the row with the new one. For example, old id at index 3 and new id at
        // index 7 redraw just items 3 and 7 with a "change" payload.
        if (isUsingId != isUsingIdGet) {
            var lastIndex = -1
            var newIndex = -1
            mAdapter.data?.forEachIndexed { index, aiTemplateBean ->
                if (aiTemplateBean.id == isUsingId) {
                    lastIndex = index
                    aiTemplateBean.isUsing = false
                }
                if (aiTemplateBean.id == isUsingIdGet) {
                    newIndex = index
                    aiTemplateBean.isUsing = true
                }
            }
            if (lastIndex != -1) {
                mAdapter.notifyItemChanged(lastIndex, "change")
            }
            if (newIndex != -1) {
                mAdapter.notifyItemChanged(newIndex, "change")
            }
            // Recorded even when neither id was in the list, so later resumes skip the scan until
            // the stored value changes again.
            isUsingId = isUsingIdGet
        }
    }

    /**
     * Requests page `page` of size 10 for mActivityId; the observer passed to applySchedulers is
     * tied to this activity.
     */
    private fun getTemplateList() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getAiTemplateList(mActivityId,
                page,
                10)
            .compose(NetworkApi.instance.applySchedulers(this,
                object : BaseObserver<CommonPageBean<AiTemplateBean>>() {
                    override fun onSuccess(response: CommonPageBean<AiTemplateBean>) {
                        dismiss()
                        response.apply {
                            // 第一页时清空旧数据
                            if (page == 1) {
                                mData.clear()
                                refresh_layout?.setNoMoreData(false)
                            }
                            // Example: total_page 3 after loading page 3 gives true, and the
                            // footer switches to no-more-data.
                            isLoadMoreFinish = this.total_page == page
                            if (isLoadMoreFinish) {
                                refresh_layout?.setNoMoreData(true)
                            }
                            list?.run {
                                // Lazy, so MMKV is read only when the page has a list, and then
                                // once for all its items.
                                val isUsingIdGet by lazy {
                                    MMKVUtils.defaultMMKV()
                                        ?.decodeString("is_using")
                                }
                                this.forEach {
                                    if (it.id == isUsingIdGet) {
                                        it.isUsing = true
                                    }
                                }
                                mData.addAll(this)
                                // A full refresh, because on page 1 the whole list may have been
                                // replaced.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                        if (mData.isEmpty()) {
                            refresh_layout?.setRefreshContent(emptyView)
                        } else {
                            refresh_layout?.setRefreshContent(rv_content!!)
                        }
                        refresh_layout?.finishLoadMore()
                        refresh_layout?.finishRefresh()
                    }

                    override fun onFailure(e: Throwable) {
                        dismiss()
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again; page 1 is left as it is.
                        if (page > 1) {
                            page--
                        }
                        refresh_layout?.finishLoadMore()
                        refresh_layout?.finishRefresh()
                    }
                }))
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        tv_upload = findViewById(R.id.tv_upload)
        rv_content = findViewById(R.id.rv_content)
        refresh_layout = findViewById(R.id.refresh_layout)
        (toolbar?.layoutParams as LinearLayout.LayoutParams).topMargin = MyApp.statusBarHeight
        tv_upload?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_upload?.paint?.isAntiAlias = true
        toolbar?.setOnBackClick {
            finish()
        }
        val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        rv_content?.layoutManager = manager
        rv_content?.adapter = mAdapter
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv_content?.setHasFixedSize(true)
        rv_content?.addItemDecoration(SpaceItemDecoration(2, 5.dp))
        // Binds mData itself, which later responses modify in place.
        mAdapter.setNewData(mData)
        refresh_layout?.setOnRefreshListener {
            page = 1
            getTemplateList()
        }
        refresh_layout?.setOnLoadMoreListener {
            if (isLoadMoreFinish) {
                return@setOnLoadMoreListener
            }
            page++
            getTemplateList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val aiTemplateInfo = adapter.getItem(position) as AiTemplateBean
            // A null guideshoot_type is sent as 1.
            CaseDetailPagingActivity.launch(this,
                aiTemplateInfo.id,
                aiTemplateInfo.guideshoot_type ?: 1, 2, 0, mActivityId)

        }
        tv_upload?.setOnClickListener {
            // The picker opens only once both storage permissions are granted; request code 4 is
            // the one onActivityResult checks.
            askForPermission({
                startActivityForResult(StudyChooseVideoActivity::class.java,
                    4,
                    "type" to 2)
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful pick with request code 4 that carries a "path" extra.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("path")) {
            val path = data.getStringExtra("path")!!
            val video = File(path)
            val rootView = window.decorView.findViewById<View>(android.R.id.content)
            // 128 * 1024 * 1024 = 134,217,728 bytes; a larger file shows a tip and stops here.
            if (video.length() > 128 * 1024 * 1024) {
                TopTipUtil.showTipPop(rootView, this, "受抖音的限制，不能发布大于128兆的视频")
                return
            }
            // The limit is 15 * 60 = 900, which the tip text calls fifteen minutes.
            if (Utils.getVideoDuration(path) > 15 * 60) {
                TopTipUtil.showTipPop(rootView, this, "受抖音的限制，不能发布大于15分钟的视频")
                return
            }
            val data = MyVideo.PublishData("直接上传", "222", "333", 0, 3, "666")
            // The picked file serves as both cover and video, with a new UUID and the current
            // activity id.
            val params = arrayOf(
                "COVER_PATH" to path,
                "VIDEO_PATH" to path,
                "UUID" to PathUtils.getUUID(),
                "ACTIVITY_ID" to mActivityId,
                "FROM" to 3,
                "BUNDLE_PUBLISH_DATA" to data
            )
            startActivity(CompileSuccessActivity::class.java, *params)
        }
    }
}
