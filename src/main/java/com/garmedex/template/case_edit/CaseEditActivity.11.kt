package com.garmedex.template.case_edit

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garmedex.common.auto_service.ISmootCore
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.garmedex.network.MMKVUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.effect.EffectManager
import com.galrarel.meishe.engine.EditorEngine
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.util.ALog
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class CaseEditActivity :
    BaseActivity<CaseEditViewModelNew, ActivityCaseEditBinding>() {
    companion object {
        fun launch(
            context: Context,
            caseDetailsBean: CaseDetailBean?,
            activityId: String?,
            isTemplate: Boolean,
            from: Int,
            publishData: MyVideo.PublishData,
            templatePath: String?,
            templateLicPath: String?,
            from_exams: Int,
            isOpenSimpleEditor: Boolean
        ) {
            // These extra keys must match the ones the screen reads back.
            val i = Intent(context, CaseEditActivity::class.java)
            i.putExtra("caseDetailsBean", caseDetailsBean)
            i.putExtra("IS_TEMPLATE", isTemplate)
            i.putExtra("ACTIVITY_ID", activityId)
            i.putExtra("FROM", from)
            i.putExtra("FROM_EXAMS",from_exams)
            i.putExtra("PUBLISH_DATA", publishData)
            i.putExtra("TEMPLATE_PATH", templatePath)
            i.putExtra("TEMPLATE_LIC_PATH", templateLicPath)
            i.putExtra("IS_OPEN_SimpleEditor",isOpenSimpleEditor)
            context.startActivity(i)
        }

        /**
         * Click on the guide's top view: a second click closes the guide and stores [key],
         * the first one moves the hollow to the next view and shows the preview tip.
         */
        private fun isNewGuy(
            step: Ref.IntRef,
            key: String,
            views: Array<ViewGroup>,
            topMargin: Ref.IntRef,
            activity: CaseEditActivity,
            view: View,
            g: IGuide
        ) {
            // The step starts at 0, so the first click moves to views[1] and the second closes the
            // guide; views needs at least two entries.
            if (step.element > 0) {
                g.dismissGuide()
                MMKV.defaultMMKV()?.encode(key, true)
            } else {
                step.element++
                val target = views[step.element]
                val hole = HollowInfo(target).also {
                    it.shape = RoundShape(getFdp(30))
                    it.padding = Padding.only(getDp(8), getDp(8), getDp(8), getDp(6))
                }
                // Places the tip above the bottom bar, e.g. 2400 px screen, 300 px bar and 180dp
                // of 540 px at 3x give 1560.
                topMargin.element = ScreenUtils.getScreenSize(activity)[1] - activity.mBinding.conBottomLayout.height - getDp(180)
                g.updateHollows(hole)
                g.updateTopView(R.layout.guide_case_edit_preview)
                g.findViewByIdInTopView<View>(R.id.cl).apply {
                    // The margin is applied only when the tip sits in a FrameLayout.
                    if (layoutParams is FrameLayout.LayoutParams) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.topMargin = topMargin.element
                    }
                }
            }
        }
    }

    private var taskId: Long? = null
    private var isTemplate = false
    private var isResume = false
    /**
     * Takes the first ISmootCore implementation found; null when none is registered.
     */
    val listener: ISmootCore? by lazy { ServiceLoader.load(ISmootCore::class.java).firstOrNull() }
    private var toMakeVideoCover = false
    private var tailPath: String? = null
    private var lastUsedTailPath: String? = null
    private var mCaseDetailsBean: CaseDetailBean? = null
    private var publishData: MyVideo.PublishData? = null
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null

    private fun checkTemplateExist(caseDetailBean: CaseDetailBean) {
        val effectTemplate = caseDetailBean.effectTemplate

        if (effectTemplate.isNullOrEmpty()) {
            return
        }
        //拼装模板下载连接
        val index = effectTemplate.lastIndexOf(".")


        //拼装lic下载链接
        val licUrl = effectTemplate.substring(0, index) + ".lic"
        val checkTemplate = checkTemplate(caseDetailBean.effectUuid, caseDetailBean.effectMd5)
        if (checkTemplate) {
            mViewModel.installTemplate()
        } else {
            // The template URL goes first and the lic URL second.
            val mutableListOf = ArrayList<String>().apply {
                add(effectTemplate)
                add(licUrl)
            }
            downloadTemplate(mutableListOf, caseDetailBean.effectUuid)
        }

    }

    /**
     * 校验模板是否已存在
     */
    private fun checkTemplate(uuid: String?, effectMd5: String?): Boolean {
        //模板下载目录
        val file = File(cacheDir, "${EffectManager.CACHE_TEMPLATE_DIR}/$uuid")
        // An absent directory means nothing was downloaded; it is created empty and the caller
        // downloads.
        return if (file.exists().not()) {
            file.mkdirs()
            return false
        } else {
            val listFiles = file.listFiles() ?: return false
            //如果目录下没有文件，直接删除目录
            if (listFiles.isEmpty()) {
                file.delete()
                return false
            }
            // Fewer than two files means the template and its lic are not both present, so this
            // counts as not downloaded.
            if (listFiles.size < 2) {
                file.delete()
                return false
            }
            //循环遍历文件，只要一个文件的md5值与预期相同，则认为已下载成功
            val temp = ArrayList<String?>()
            listFiles.forEach {
                temp.add(FileUtils.getFileMD5ToString(it))
            }
            // A match on any one file counts as downloaded; otherwise every file and the directory
            // are removed so the next download starts empty.
            if (effectMd5 !in temp) {
                listFiles.forEach {
                    it.delete()
                }
                file.delete()
                return false
            } else {
                listFiles.forEach {
                    val filePath = it.absolutePath
                    val index = filePath.lastIndexOf(".")
                    // The substring keeps the dot, so "x.template" gives ".template" and becomes
                    // the template path; every other file is taken as the lic path.
                    val substring = filePath.substring(index)
                    if (substring.contains("template")) {
                        mViewModel.mTemplatePath = filePath
                    } else {
                        mViewModel.mTemplateLicPath = filePath
                    }
                }
                return true
            }
        }
    }

    private fun downloadTemplate(url: ArrayList<String>, uuid: String?) {
        val file = File(cacheDir, "template/$uuid")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Kept so that subTaskFail can retry the same group by id.
        taskId = Aria.download(this)
            .loadGroup(url)
            .setDirPath(file.absolutePath)
            .ignoreFilePathOccupy()
            .unknownSize()
            .create()
    }

    fun running(task: DownloadGroupTask) {
        Log.e("DownloadGroup", "running->${task.percent}")
    }

    /**
     * Paths are taken by extension from the finished sub-entities before installing.
     */
    fun taskComplete(task: DownloadGroupTask) {
        val subEntities = task.entity.subEntities
        subEntities.forEach {
            Log.e("DownloadGroup", "taskComplete->${it.filePath}")
            if (it.filePath.endsWith(".template")) {
                mViewModel.mTemplatePath = it.filePath
            }
            if (it.filePath.endsWith(".lic")) {
                mViewModel.mTemplateLicPath = it.filePath
            }
        }
        mViewModel.installTemplate()
        checkTemplateStatusNew()
    }

    fun taskFail(task: DownloadGroupTask?, e: Exception?) {
        Log.e("DownloadGroup", "taskFail->${e?.printStackTrace()}")
        mViewModel.mIsTemplateInstallError = true
        CrashReport.postCatchedException(java.lang.Exception("userId：${Global.user_id},moduleId:${mViewModel.moduleId},exception:${ALog.getExceptionString(e)}"))

    }

    fun subTaskFail(
        task: DownloadGroupTask?,
        entity: DownloadEntity?,
        e: Exception
    ) {
        Log.e("DownloadGroup", "subTaskFail->${ALog.getExceptionString(e)}")
        Log.e("DownloadGroup", entity?.url ?: "")
        Log.e("DownloadGroup", "needRetry->${task?.isNeedRetry}")
        CrashReport.postCatchedException(java.lang.Exception("userId：${Global.user_id},moduleId:${mViewModel.moduleId},exception:${ALog.getExceptionString(e)}"))
        // Retries only when the task reports it needs a retry and a group id was stored.
        if (task?.isNeedRetry == true) {
            taskId?.let {
                Aria.download(this).loadGroup(it).reTry()
            }
        }
    }

    private fun checkTemplateStatusNew() {
        // The dialog stays open while it is showing and the template is not installed yet; in
        // every other case it is dismissed and its state reset to 0.
        if (caseSourcePrepareDialog?.isShowing == true && !mViewModel.mIsTemplateInstall) {
            return
        }
        caseSourcePrepareDialog?.dismiss()
        caseSourcePrepareDialog?.downloadState(0)
    }


    override fun onResume() {
        super.onResume()
        isResume = true
        // If the chosen tail file was deleted while away, the stored choices are cleared; the
        // user-wide choice is removed only when it is the last used one.
        tailPath?.run {
            if (this.isNotEmpty()) {
                val temp = File(this)
                if (temp.exists().not()) {
                    if (tailPath == lastUsedTailPath) {
                        MMKVUtils.getMultiProcessInstance()?.remove("SELECTED_TEMPLATE_TAIL_${Global.user_id}")
                    }
                    tailPath = null
                    lastUsedTailPath = null
                    MMKVUtils.getMultiProcessInstance()
                        ?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
                    setTailUI()
                }
            }
        }
        if (toMakeVideoCover) {
            toMakeVideoCover = false
            toMakeVideoCoverPage()
        }
        // The engine holds one current timeline, so this screen's timeline is restored on return.
        mViewModel.timeline?.run {
            EditorEngine.getInstance().currentTimeline = this
        }
        // Registered on every resume and paired with the unregister in onStop.
        listener?.registerSmootCore(
            {
                toNextOrRecord()
                AftTrackUtil.track(
                    "czmk_dpmb_zy_click",
                    hashMapOf(
                        "caseID" to mViewModel.moduleId,
                        "caseName" to (mCaseDetailsBean?.guideshootName ?: "")
                    )
                )
            },
            null
        )

    }

    override fun onStop() {
        super.onStop()
        listener?.unRegisterSmootCore()
    }

    private fun showCompileDialog(callback: (Int) -> Unit) {
        val dialog = AlertDialog.Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_compile_tips)
            .create()
        dialog?.setCanceledOnTouchOutside(false)
        // Forces the dialog's onCreate so the views from setView exist before findViewById.
        dialog?.create()
        dialog?.window?.setType(1)
        // 1 overwrites and 2 saves both; cancel closes without calling back.
        dialog?.findViewById<View>(R.id.tv_over_write)?.setOnClickListener {
            dialog.cancel()
            callback(1)
        }
        dialog?.findViewById<View>(R.id.tv_save_both)?.setOnClickListener {
            dialog.cancel()
            callback(2)
        }
        dialog?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

}
