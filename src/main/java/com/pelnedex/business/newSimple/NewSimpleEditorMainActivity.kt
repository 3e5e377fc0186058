/*
 * Runs the simple-edit screen for one draft project, which launch starts for a result with a
 * project id that initView hands to the view model. initView turns the save and deep-edit buttons
 * on or off from flags held by AftTimelineFromNewDraftManager. initData fills a fixed horizontal
 * menu whose clicks open sub-editor screens and send a tracking event. initListener wires the
 * back, save and deep-edit buttons. The deep-edit path checks the phone model, asks for
 * confirmation, unlocks the draft into a new project, opens the deep editor on it and then closes
 * this screen.
 */
package com.pelnedex.business.newSimple

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.dialog.Common2Dialog
import com.pelnedex.business.driver.HorizontalItemDecoration
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.simple.EditorMenuAdapter
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.logI
import com.sdk.business.databinding.AftActivitySimpleMainBinding
import com.sdk.common.utils.ToastUtils
import java.lang.ref.WeakReference
import java.util.HashMap

class NewSimpleEditorMainActivity :
    NewBaseSimpleEditActivity<AftActivitySimpleMainBinding>() {

    companion object {
        const val PROJECT_ID = "projectId"
        const val NEW_SIMPLE_EDIT_REQUEST = 1053
        /**
         * The caller gets its result under NEW_SIMPLE_EDIT_REQUEST, and only the save button sets
         * RESULT_OK, so leaving by back or by deep edit returns the default cancelled result.
         */
        fun launch(context: Activity, projectId: String) {
            Intent(context, NewSimpleEditorMainActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
            }.run { context.startActivityForResult(this, NEW_SIMPLE_EDIT_REQUEST) }
        }
    }

    override fun createBinding(): AftActivitySimpleMainBinding =
        AftActivitySimpleMainBinding.inflate(
            layoutInflater
        )

    /**
     * Read lazily on first use in initView; if the extra is missing this is null, and that null
     * goes to the view model unchanged.
     */
    private val projectId by lazy { intent.getStringExtra(PROJECT_ID) }

    override fun metaData(): Any? = null

    override fun showGuideIfNeed() {

    }

    override fun initView() {
        mViewModel.projectId = projectId

        // The first check shows deep edit only when the right is granted.
        if (AftTimelineFromNewDraftManager.getHasDeepEditRight()) {
            mBinding.btnDeepEdit.visibility = View.VISIBLE
            mBinding.btnDeepEdit.isEnabled = true
        } else {
            mBinding.btnDeepEdit.visibility = View.GONE
            mBinding.btnDeepEdit.isEnabled = false
        }

        // The second check runs after the first and can only take things away: with unfilled
        // replace clips, save is dimmed to 0.5 alpha and deep edit is hidden even when the right
        // exists. When the clips are filled, deep edit keeps the visibility the first check gave
        // it.
        if (AftTimelineFromNewDraftManager.isFillAllReplaceClip()) {
            mBinding.rightBtn.isEnabled = true
            mBinding.btnDeepEdit.isEnabled = true
        } else {
            mBinding.rightBtn.isEnabled = false
            mBinding.rightBtn.alpha = 0.5f
            mBinding.btnDeepEdit.visibility = View.GONE
            mBinding.btnDeepEdit.isEnabled = false

        }

        //开启恢复播放
        tlFragment.onResumePlay = true
    }

    private val mAdapter by lazy {
        EditorMenuAdapter(mutableListOf())
    }

    override fun initData() {
        // Returning false from canScrollHorizontally keeps the menu from being swiped, while its
        // items still take clicks.
        val lm = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = lm
            addItemDecoration(HorizontalItemDecoration(0))
            adapter = mAdapter
        }
        val menus = mViewModel.getMainMenu()
        mAdapter.setNewData(menus)
        // The handler indexes the captured menus list by position, so the adapter must keep
        // showing this same list. Ids outside 1 to 5 leave trackKey empty and still send a track
        // call. An enabled text item returns early and sends no event, while a disabled one shows
        // a toast and is tracked. The sticker item is tracked either way.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            tlFragment.isNeedConnectTimeline = true
            var trackKey = ""
            logI("choose the edit item ${menus[position].id}")
            when (menus[position].id) {
                //点击文字修改
                1 -> {
                    trackKey = "czmk_dpmb_xgwz_click"
                    if (menus[position].isEnable == true) {
                        toTargetPage(NewVideoEditorTextActivity::class.java)
                        return@setOnItemClickListener
                    } else {
                        ToastUtils.showShort("此模板没有文字可修改哦！")
                    }
                }
                //点击调整音量
                2 -> {
                    trackKey = "czmk_dpmb_tzyl_click"
                    toTargetPage(NewVideoEditorVolumeActivity::class.java)
                }
                //点击添加滤镜
                3 -> {
                    trackKey = "czmk_dmpb_tjlj_click"
                    toTargetPage(NewVideoEditorFilterActivity::class.java)
                }
                //点击调整
                4 -> {
                    trackKey = "czmk_dpmb_tjhm_click"
                    toTargetPage(NewVideoEditorAdjustActivity::class.java)
                }
                //点击添加贴纸
                5 -> {
                    trackKey = "czmk_dpmb_tjtz_click"
                    if (menus[position].isEnable == true) {
                        NewVideoEditorStickerActivity.start(this)
                    } else {
                        ToastUtils.showShort("此模板没有贴纸可修改哦！")
                    }
                }
            }
            // The map is sent empty, and the safe call skips tracking when no listener is set.
            val kvMap = HashMap<String, Any>()
            AftTimelineFromNewDraftManager.getAftTrackLister()?.track(trackKey, kvMap)
        }
    }

    /**
     * Started without a request code, so sub-editors return no result to this screen.
     */
    private fun toTargetPage(targetCls: Class<*>) {
        startActivity(Intent(this, targetCls))
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // The draft is saved before setResult and finish, so the caller gets RESULT_OK only after
        // saveDraft has run.
        mBinding.rightBtn.setOnClickListener {
            //存草稿
            AftTimelineFromNewDraftManager.saveDraft()
            setResult(Activity.RESULT_OK)
            finish()
        }


        mBinding.btnDeepEdit.setOnClickListener(
            object : View.OnClickListener {
                // The button is made unclickable on each tap and made clickable again 1000 ms
                // later, whether or not the model check has answered by then.
                private val delayMillis = 1000L
                override fun onClick(v: View) {
                    val btn = mBinding.btnDeepEdit
                    btn.isClickable = false
                    // The callback ignores errorCode. Both dialog methods it calls post their work
                    // through runOnUiThread, so the callback may run on any thread.
                    AftTimelineFromNewDraftManager.aftEnableDeepByPhoneModel(WeakReference(this@NewSimpleEditorMainActivity)) { result, errorCode ->
                        if (result) {
                            showDeepEditDialog()
                        } else {
                            //这里的提示是机型不支持复杂。
                            notSupportUnlockDialogShow()
                        }
                    }
                    btn.postDelayed({ btn.isClickable = true }, delayMillis)
                }
            }
        )
    }

    /**
     * Builds a dialog with one message and a single acknowledge button, then shows it on the UI
     * thread.
     */
    internal fun notSupportUnlockDialogShow() {
        runOnUiThread {
            val builder: Common2Dialog.Builder =
                Common2Dialog.Builder(this@NewSimpleEditorMainActivity).apply {
                    setDialogContext("本机型不支持该功能，使用此机型将出现卡顿等情况")
                    setTouOutSize(false)
                    setSureBtnText("知道了")
                }
            builder.build()
                .run { show() }
        }
    }

    /**
     * Shows the dialog first and then sets its text. A callback value of 0 only dismisses it, and
     * any other value starts the unlock. The current draft is saved and flagged as deep-editable
     * and created from simple before the unlock is requested.
     */
    internal fun showDeepEditDialog() {
        runOnUiThread(Runnable {
            CommonDialog(this@NewSimpleEditorMainActivity).apply {
                show()
                setContent("是否确定解锁模板，解锁后该模板不能再进行简易编辑？")
                callback = {
                    if (it == 0) {
                        dismiss()
                    } else {
                        val kvMap = HashMap<String, Any>()
                        kvMap["caseID"] =
                            AftTimelineFromNewDraftManager.getCurrentCaseId() ?: ""
                        kvMap["caseName"] =
                            AftTimelineFromNewDraftManager.getCurrentCaseName() ?: ""
                        AftTimelineFromNewDraftManager.getAftTrackLister()?.track("czmk_dpmb_JSmb_Join_sdbj", kvMap)
                        ToastUtils.showShort("已解锁模板，开始剪辑吧")
                        AftTimelineFromNewDraftManager.saveDraft()
                        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(enableDeep = true)
                        AftTimelineFromNewDraftManager.setIsDeepEditCreateFromSimple(isFromSimple = true)
                        AftTimelineFromNewDraftManager.unlockDraftWithCreateProjectId(
                            WeakReference<AppCompatActivity>(
                                this@NewSimpleEditorMainActivity
                            )
                        ) {
                                // Success needs a non-null, non-empty id. The new project is then
                                // marked deep-editable, modified, saved and made current before
                                // the deep editor opens, and this screen finishes last. On failure
                                // the flags are set back to false, the draft is saved again, and
                                // the dialog stays open with a toast that shows errorCode, which
                                // prints as "null" when absent.
                                newProjectId: String?, errorCode: String? ->
                            if (newProjectId != null && newProjectId.isNotEmpty()) {
                                AftTimelineFromNewDraftManager.setIsEnableDeepEdit(newProjectId, true)
                                AftTimelineFromNewDraftManager.modifySimpleDraft(newProjectId)
                                AftTimelineFromNewDraftManager.saveDraft(newProjectId)
                                AftTimelineFromNewDraftManager.setCurrentProjectId(newProjectId)
                                AftTimelineFromNewDraftManager.startDeepEdit(
                                    WeakReference<AppCompatActivity>(this@NewSimpleEditorMainActivity),
                                    newProjectId
                                )
                                dismiss()
                                finish()
                            } else {
                                AftTimelineFromNewDraftManager.setIsEnableDeepEdit(enableDeep = false)
                                AftTimelineFromNewDraftManager.setIsDeepEditCreateFromSimple(isFromSimple = false)
                                AftTimelineFromNewDraftManager.saveDraft()
                                ToastUtils.showShort("解锁模板失败，原因是：$errorCode")
                            }
                        }
                    }
                }
            }
        })
    }

}
