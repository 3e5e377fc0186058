/*
 * Shows a paged list of draft backups fetched through AftDraftOperator, 20 items per request, with
 * pull-to-refresh and load-more. Upload and download callbacks registered on the operator write
 * into LiveData fields, and observers then run on the main thread to reload the list, toggle the
 * uploading banner or update one item's progress. Tapping an item opens CouldInfoActivity, and its
 * operation button opens a bottom sheet that offers download (option 1) or delete (option 4).
 * currentPage is shared state: refresh and finished uploads reset it to 1, load-more increments
 * it, and getData reads it to decide whether to replace or append rows.
 */
package com.garmedex.aivideo.create.could

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.CouldBackUpBean
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.dialog.BottomDialog
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.AftDraftOperator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference
import java.util.ArrayList

class CouldListActivity : BaseActivity(R.layout.activity_could_backup_list) {
    private val liUploading: View by lazy { findViewById(R.id.li_uploading) }
    private val refreshLayout: SmartRefreshLayout by lazy {
        findViewById(
            R.id.refresh_layout
        )
    }
    private val tvCount: TextView by lazy {
        findViewById(
            R.id.tv_count
        )
    }
    private val mAdapter by lazy { CouldBackupAdapter() }
    /**
     * Page numbering starts at 1, and getData treats page 1 as a full replace of the adapter's
     * data.
     */
    private var currentPage = 1
    /**
     * Starts false, so the uploading banner stays hidden until checkHasUploadingData reports at
     * least one uploading draft.
     */
    private val isLoading = MutableLiveData(false)
    /**
     * The Boolean carried is never read; any post triggers a reload from page 1.
     */
    private val updateData = MutableLiveData<Boolean>()
    /**
     * Holds a draft's originProjectId paired with a progress value, where 0 means idle or failed
     * and 100 means done.
     */
    private val updateProgress = MutableLiveData<Pair<String, Int>>()
    override fun onEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
        // This must come after initView, because autoRefresh fires the refresh listener that is
        // registered there.
        refreshLayout.autoRefresh()
    }

    private fun initView() {
        // Operator callbacks use postValue, so these observers are where the values reach the
        // views on the main thread.
        isLoading.observe(this) {
            if (it) {
                liUploading.visibility = View.VISIBLE
            } else {
                liUploading.visibility = View.GONE
            }
        }
        updateData.observe(this) {
            // The uploading check is repeated on each upload end, because the finished draft may
            // have been the last one, and then the banner must hide.
            checkHasUploadingData()
            currentPage = 1
            getData()
        }
        updateProgress.observe(this) {
            mAdapter.updateProgress(it.first, it.second)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(ItemDecorationGrid(4))
        recyclerView.adapter = mAdapter
        refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page moves forward before the request, so getData sees the new page number and
            // appends its rows.
            currentPage++
            getData()
        }

        // Sets the banner on first open, before any upload callback has fired.
        checkHasUploadingData()
    }

    /**
     * 检查是否有上传中的草稿
     */
    private fun checkHasUploadingData() {
        AftDraftOperator.getUploadingDraftList(WeakReference(this)) {
            // Both a null and an empty list count as no uploads and hide the banner.
            isLoading.postValue(!it.isNullOrEmpty())
        }
    }

    private fun initLister() {
        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick {
            onBackPressed()
        }

        liUploading.setOnClickListener {
            val jump = Intent(this, UploadingListActivity::class.java)
            startActivity(jump)
        }

        // 添加上传回调
        AftDraftOperator.addUploadCallback(WeakReference(this),"upload CouldListActivity") {
            Log.e("CouldListActivity", "upload status:${it.status}" + "id:${it.originProjectId}" + ",progress:${it.progress}")
            when (it.status) {
                UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS -> {
                    updateData.postValue(true)
                }
                UserDraftOperationStatus.UPLOAD_DRAFT_CANCEL -> {
                    updateData.postValue(true)
                }
                UserDraftOperationStatus.UPLOAD_DRAFT_FAIL -> {
                    updateData.postValue(true)
                }
                else -> {}
            }
        }

        // Download events only patch one item's progress in place and never reload the list, so
        // scroll position and loaded pages are kept.
        AftDraftOperator.addDownloadCallback(WeakReference(this),"downlaod CouldListActivity") {
            Log.e("CouldListActivity", "download status:${it.status}"  + "id:${it.originProjectId}" + ",progress:${it.progress}")
            when (it.status) {
                UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS -> {
                    updateProgress.postValue(Pair(it.originProjectId, it.progress))
                }
                UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS -> {
                    updateProgress.postValue(Pair(it.originProjectId, 100))
                }
                UserDraftOperationStatus.DOWNLOAD_DRAFT_CANCEL -> {
                    // Cancel and fail both reset progress to 0, which lets option 4 go straight to
                    // the delete confirmation again.
                    updateProgress.postValue(Pair(it.originProjectId, 0))
                }
                UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL -> {
                    updateProgress.postValue(Pair(it.originProjectId, 0))
                }
                else -> {}
            }
        }

        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.data[position].let {
                // The item is read through mAdapter.data by position, so the values are those
                // currently shown.
                CouldInfoActivity.launch(
                    this,
                    it.id,
                    it.downLoadUrl,
                    it.name,
                    it.cover,
                    it.updateDes,
                    it.fileSize
                )
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.view_operation -> {
                    // The bottom sheet is shown with option codes 1 and 4, and the lambda gets
                    // back the code the user picked.
                    BottomDialog(this,
                        mAdapter.data[position].updateDes
                    ) {
                        when (it) {
                            1 -> {
                                // Download only starts when checkNetIsOk finds a validated
                                // network; otherwise a toast is shown and nothing is queued.
                                if (checkNetIsOk()) download(mAdapter.data[position].id, mAdapter.data[position].downLoadUrl)
                                else ToastUtils.showShort("暂无网络，请稍后再试")
                            }

                            4 -> {
                                val progress = mAdapter.getItem(position).progress
                                // A progress of 1 to 99 means a download is running and delete is
                                // refused. For example, 50 shows the wait dialog, while 0 or 100
                                // opens the delete confirmation.
                                if (progress in 1..99) {
                                    val builder = CommonDialog.Builder(this@CouldListActivity)
                                    builder.dialogContext = ("草稿正在下载中，请等待下载完成后再进行操作")
                                    builder.touOutSize = (false)
                                    builder.sureBtnText = ("知道了")
                                    val repeatDraftTipDialog = builder.build()
                                    repeatDraftTipDialog.setTextGravityCenter()
                                    repeatDraftTipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                                    repeatDraftTipDialog.show()
                                } else {
                                    delete(position)
                                }
                            }
                        }
                    }.show(1, 4)
                }
            }
        }
    }

    private fun download(id: String, jsonUrl: String) {
        AftDraftOperator.startDownloadDraft(WeakReference(this),id, jsonUrl, false)
    }

    /**
     * position is captured when the dialog opens, and both the id lookup and removeAt use that
     * same index after the confirmation.
     */
    private fun delete(position: Int) {
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = ("是否确认删除\n删除后将无法恢复")
        builder.touOutSize = (false)
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("删除")
        builder.sureBtnClickListener = {
            AftDraftOperator.deleteCloudDraft(WeakReference(this),mAdapter.data[position].id) { str ->
                runOnUiThread {
                    // Only the exact result "success" removes the row. Any other message is
                    // toasted, except the one network message, which is dropped without a toast.
                    if (str == "success") {
                        mAdapter.removeAt(position)
                        // After a delete, the label shows the adapter's current row count, while
                        // getData shows the server-reported total.
                        tvCount.text = "剪辑草稿(" + mAdapter.itemCount + ")"
                        ToastUtils.showShort("删除成功")
                    } else if (str != "请检查网络") {
                        ToastUtils.showShort(str)
                    }
                }

            }
        }
        val repeatDraftTipDialog = builder.build()
        repeatDraftTipDialog.setTextGravityCenter()
        repeatDraftTipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
        repeatDraftTipDialog.show()
    }


    private fun getData(){
        // The try only catches exceptions thrown while the request is being started; exceptions
        // inside the callback are outside it.
        try {
            AftDraftOperator.getCloudDraftList(
                currentPage,
                20,
                true,
                WeakReference(this)
            ) { dataList, msg, total ->
                runOnUiThread {
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    // A page with fewer than 20 rows marks the end. An exactly full last page
                    // leaves load-more on, so one more request returns 0 rows and only then turns
                    // it off.
                    if (dataList.size < 20) {
                        refreshLayout.setNoMoreData(true)
                    } else {
                        refreshLayout.setNoMoreData(false)
                    }
                    val chx = ArrayList<CouldBackUpBean>()
                    for (draft in dataList) {
                        val bean =
                            CouldBackUpBean(draft.draftFileId, draft.cover, draft.draftName)
                        // The L suffix makes the product a Long, so a large duration cannot
                        // overflow Int before being formatted.
                        bean.duration = StringUtil.timeParse(draft.duration * 1000L)
                        bean.downLoadUrl = draft.draftFileUrl
                        bean.fileSize =
                            FileUtils.formartFileSize(draft.draftFileStorageSize * 1000L)
                        bean.updateDes = "更新于 ${draft.ctime}"
                        chx.add(bean)
                    }
                    // Any page after the first is appended, so rows from earlier pages stay in the
                    // list.
                    if (currentPage == 1) mAdapter.setNewInstance(chx) else mAdapter.addData(chx)
                    // The empty view checks the adapter after the merge, so a load-more page with
                    // 0 rows does not show it while earlier rows remain.
                    if (mAdapter.itemCount == 0) {
                        findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.tv_empty).visibility = View.GONE
                    }
                    // The count comes from the server total, not from the number of rows loaded so
                    // far.
                    tvCount.text = "剪辑草稿(${total})"
                }
            }
        }catch (e:Exception){
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            e.printStackTrace()
        }
    }


    /**
     * Returns false when there is no active network or no capabilities for it. A connected network
     * without NET_CAPABILITY_VALIDATED also counts as offline.
     */
    fun checkNetIsOk(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network = connectivityManager.activeNetwork ?: return false
        val actNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return actNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
