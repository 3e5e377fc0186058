/*
 * Shows the drafts queued for cloud upload and keeps their rows in step with upload events.
 * onCreate builds the list, wires listeners and then loads data. The upload callback writes
 * progress and failure state into the first row's bean and refreshes that row with the "progress"
 * payload, which UploadingListAdapter handles. The LiveData flags isUploading and uploadComplete
 * in CouldBackUpHelper are shared state: a success event sets uploadComplete, whose observer
 * closes the screen, and cancelling clears isUploading before leaving.
 */
package com.garmedex.aivideo.create.could

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.CouldBackUpBean
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.formatDate2
import com.garmedex.common.widget.LanroRexToolBar
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.bean.newDraft.UserLocalDraftStatus
import com.garmedex.common.driver.ItemDecorationV
import com.pelnedex.business.utils.AftDraftOperator
import java.lang.ref.WeakReference

class UploadingListActivity : BaseActivity(R.layout.activity_uploading_list) {
    /**
     * Created on first use in initView. The click handler and the upload callback both index its
     * data list directly.
     */
    internal val mAdapter : UploadingListAdapter by lazy{UploadingListAdapter()}
    companion object{
        private const val TAG = "UploadingListActivity"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722,false)
        initView()
        initLister()
        getData()
    }

    private fun initView(){
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(ItemDecorationV(4))
        recyclerView.adapter = mAdapter
    }

    private fun initLister(){
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setOnBackClick(onBackClick = {onBackPressed()})
        // Posting true here, as the success branch below does, closes this screen. A list opened
        // anew starts with no upload completed (the flag outlives the list that set it).
        CouldBackUpHelper.uploadComplete.value = false
        // The observer is bound to this activity's lifecycle. Any true value it receives finishes
        // the screen, including the one posted by the success branch below.
        CouldBackUpHelper.uploadComplete.observe(this){
            if(it) finish()
        }
        // Only the two child ids registered in the adapter's init block reach this listener. The
        // position selects the bean whose id is the draft's project id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.iv_cancel){
                val builder = CommonDialog.Builder(this)
                builder.dialogContext = ("确定取消上传当前列队的文件吗？")
                builder.touOutSize = (false)
                builder.cancelBtnText = ("取消")
                builder.sureBtnText = ("确定")
                // Confirming clears the shared uploading flag, asks the operator to cancel that
                // draft, and closes the screen. Dismissing the dialog changes nothing.
                builder.sureBtnClickListener = {
                    CouldBackUpHelper.isUploading.postValue(false)
                    AftDraftOperator.cancelUploadDraft(WeakReference(this),mAdapter.data[position].id)
                    ToastUtils.showShort("已取消上传:$position")
                    finish()
                }
                val tipDialog = builder.build()
                tipDialog.setTextGravityCenter()
                tipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                tipDialog.show()
            }else if(view.id == R.id.tv_go_on_up){
                // The draft is first marked in CouldBackUpHelper and then restarted through the
                // operator for the logged-in user.
                CouldBackUpHelper.startUpload(mAdapter.data[position].id)
                AftDraftOperator.restartUploadDraft(WeakReference(this),Global.userBean?.userId ?: "",mAdapter.data[position].id,true)
            }
        }

        // Registered under the "upload list" key with a weak reference to this activity. The
        // callback switches to the UI thread before it touches adapter data.
        AftDraftOperator.addUploadCallback(WeakReference(this),"upload list",{
            runOnUiThread(){
                Log.e(TAG,"upload status:${it.status}" + "id:${it.originProjectId}" + ",progress:${it.progress}")
                when(it.status){
                    UserDraftOperationStatus.UPLOAD_DRAFT_PROGRESS ->{
                        // Events only ever update row 0, the head of the queue. Until getData
                        // fills the list, this guard drops them. For example, progress 40 sets row
                        // 0's bar to 40 and hides the resume button.
                        if(mAdapter.data.isNotEmpty()){
                            mAdapter.data[0].progress = it.progress
                            mAdapter.data[0].showReUpload = false
                            mAdapter.notifyItemChanged(0,"progress")
                        }
                    }
                    UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS, ->{
                        if(mAdapter.data.isNotEmpty()){
                            mAdapter.data[0].progress = 100
                            mAdapter.notifyItemChanged(0,"progress")
                        }
                        // Posted whether or not the list is empty, so the observer above finishes
                        // the activity even when no row was updated.
                        CouldBackUpHelper.uploadComplete.postValue(true)
                    }
                    UserDraftOperationStatus.UPLOAD_DRAFT_FAIL ->{
                        if(mAdapter.data.isNotEmpty()){
                            // Setting showReUpload swaps cancel for resume. The bar keeps its last
                            // value, because the adapter's payload path skips it in this state.
                            mAdapter.data[0].showReUpload = true
                            mAdapter.notifyItemChanged(0,"progress")
                        }
                    }else ->{}
                }
            }
        })
    }

    private fun getData(){
        val list = arrayListOf<CouldBackUpBean>()
        // The beans are collected inside the operator's callback, and the finished list is handed
        // to the adapter on the UI thread. A null result yields an empty list.
        AftDraftOperator.getUploadingDraftList(WeakReference(this)) {
            it?.forEach { draft ->
                val couldBackUpBean = CouldBackUpBean(
                    draft.projectId,
                    draft.coverPath,
                    draft.draftName
                )
                couldBackUpBean.updateDes = "更新于 ${draft.lastModifyTime.formatDate2()}"
                couldBackUpBean.fileSize = draft.fileSize
                // A row starts with resume shown when the draft is marked to continue, or when the
                // shared flag is explicitly false. A flag that was never posted is null, so that
                // row shows cancel instead.
                if(draft.userLocalDraftStatus == UserLocalDraftStatus.CONTINUE_UPLOAD ||
                    CouldBackUpHelper.isUploading.value == false){
                    couldBackUpBean.showReUpload = true
                }
                list.add(couldBackUpBean)
            }
            runOnUiThread(){
                mAdapter.setList(list)
            }
        }
    }

    override fun onEvent() {

    }
}
