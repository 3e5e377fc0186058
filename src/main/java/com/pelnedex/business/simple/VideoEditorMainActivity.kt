/*
 * Runs the simple-edit main screen for a template. It reads the template id, module id, clip list
 * and cover paths from its launch intent, shows a fixed row of edit tools and opens the matching
 * tool page with those extras. Before playback it settles the end-credit clip at the tail of the
 * main track in both this activity's timeline and the engine's current timeline, then restores
 * saved edits. A draft config found for the module blocks the simple tools. Deep edit copies the
 * clips into engine template data, opens the deep-edit page and registers a compile handler that
 * closes this screen when that page returns a result.
 */
package com.pelnedex.business.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.meishesdk.EditorEngine
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.HorizontalItemDecoration
import com.pelnedex.business.simple.filter.VideoEditorFilterActivity
import com.pelnedex.business.simple.image.VideoEditorImageActivity
import com.pelnedex.business.simple.sticker.VideoEditorStickerActivity
import com.pelnedex.business.simple.text.VideoEditorTextActivity
import com.pelnedex.business.simple.voice.VideoEditorVoiceActivity
import com.pelnedex.business.utils.logI
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.widget.draft.DraftManager
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import com.sdk.business.databinding.AftActivitySimpleMainBinding
import com.sdk.common.utils.AppManager
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.TemplateData
import com.sdk.meishesdk.interf.ICompileVideoHandler
import java.lang.ref.WeakReference

class VideoEditorMainActivity : BaseSimpleEditActivity<AftActivitySimpleMainBinding>() {
    private val templateId: String? by lazy { intent.getStringExtra(TEMPLATE_ID) }
    val moduleId: String? by lazy { intent.getStringExtra(MODULE_ID) }
    /**
     * The safe cast turns a missing extra, or a value that is not an ArrayList, into null instead
     * of throwing.
     */
    private val mTemplateClips: ArrayList<TemplateClip>? by lazy {
        intent.getSerializableExtra(
            LIST
        ) as? ArrayList<TemplateClip>
    }
    /**
     * This list is mutable. initTimeline appends the end-credit path to it, so later pages that
     * toTargetPage opens with covers get that extra entry.
     */
    private val mCovers: ArrayList<String>? by lazy { intent.getStringArrayListExtra(COVER) }
    private val mAdapter by lazy {
        EditorMenuAdapter(mutableListOf())
    }
    /**
     * Only initTimeline sets this, from END_CREDIT_PATH. When it is null, SimpleOptions' end-clip
     * flag is off and addOrReplaceEndClip removes any recorded end clip.
     */
    private var mEndCreditPath: String? = null

    // 深度编辑过的草稿不能再使用简易编辑
    private var simpleEditorEnable = true

    companion object {
        const val SimpleEditorRequestCode = 100

        private const val IS_FINISHING = "isFinishing"
        const val TEMPLATE_ID = "templateId"
        const val MODULE_ID = "moduleId"
        const val LIST = "list"
        const val COVER = "covers"
        const val END_CREDIT_PATH = "endCreditPath"

        /**
         * The module id goes in under both MODULE_ID and the literal "MODULE_ID" key, and
         * jumpToDeepEdit reads the literal key alongside "MODULE_COVER". The end-credit extra is
         * added only when it is non-null, so initTimeline's hasExtra check can tell the two cases
         * apart.
         */
        fun launch(
            context: Activity,
            templateId: String,
            moduleId: String,
            list: ArrayList<TemplateClip>,
            covers: ArrayList<String>,
            isFinishing: Boolean,
            moduleCover: String,
            endCreditPath: String? = null,
        ) {
            val intent = Intent(context, VideoEditorMainActivity::class.java)
            intent.putExtra(TEMPLATE_ID, templateId)
            intent.putExtra(MODULE_ID, moduleId)
            intent.putExtra(LIST, list)
            intent.putExtra(COVER, covers)
            intent.putExtra("MODULE_ID", moduleId)
            intent.putExtra("MODULE_COVER", moduleCover)
            intent.putExtra(IS_FINISHING, isFinishing)
            if (endCreditPath != null) {
                intent.putExtra(END_CREDIT_PATH, endCreditPath)
            }
            // Request code 100 identifies this screen's result. Only the right button sets
            // RESULT_OK; leaving by back or through deep edit returns the default canceled result.
            context.startActivityForResult(intent, SimpleEditorRequestCode)
        }
    }

    override fun createBinding(): AftActivitySimpleMainBinding {
        return AftActivitySimpleMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val draftConfigPath =
            DraftManager.getInstance()
                .getDraftConfigFileContentByDraftNameIfExisted(moduleId)

        // If a config already exists for this module's draft, the draft has been deep-edited, and
        // the menu click handler then refuses every simple tool.
        simpleEditorEnable = draftConfigPath.isNullOrEmpty()
        mBinding.btnDeepEdit.visibility = View.GONE
        // 右上角切换样式
        if (intent.getBooleanExtra(IS_FINISHING, false)) {
            mBinding.rightBtn.isEnabled = true
        } else {
            mBinding.rightBtn.isEnabled = false
            mBinding.rightBtn.alpha = 0.5f
        }

        initTimeline()
    }

    override fun initData() {
        mCovers?.let(::setClipCover)

        mViewModel.mTemplateId = templateId

        // Horizontal scrolling is switched off so the tool row stays fixed.
        val lm = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = lm
            addItemDecoration(HorizontalItemDecoration(0))
            adapter = mAdapter
        }

        // The click listener captures menus, so position indexes this same list. Ids 1 to 5 choose
        // a tool, and any other id opens nothing.
        val menus = mViewModel.getMainMenu()
        mAdapter.setNewData(menus)

        mAdapter.setOnItemClickListener { _, _, position ->
            if (!simpleEditorEnable) {
                ToastUtils.showShort("深度编辑后，不能再使用简易编辑")
                return@setOnItemClickListener
            }

            tlFragment.isNeedConnectTimeline = true
            var trackKey = ""
            logI("choose the edit item ${menus[position].id}")
            when (menus[position].id) {
                1 -> {
                    trackKey = "czmk_dpmb_xgwz_click"
                    // isEnable is nullable, so only an explicit true opens the text page; null or
                    // false shows a toast instead. After the page opens the handler returns early,
                    // so for this id tracking runs only after the toast.
                    if (menus[position].isEnable == true) {
                        toTargetPage(VideoEditorTextActivity::class.java, false)
                        return@setOnItemClickListener
                    } else {
                        ToastUtils.showShort("此模板没有文字可修改哦！")
                    }
                }
                2 -> {
                    trackKey = "czmk_dpmb_tzyl_click"
                    // The text and voice pages get needCover false and receive no covers extra;
                    // the filter and image pages get covers.
                    toTargetPage(VideoEditorVoiceActivity::class.java, false)
                }
                3 -> {
                    trackKey = "czmk_dmpb_tjlj_click"
                    toTargetPage(VideoEditorFilterActivity::class.java)
                }
                4 -> {
                    trackKey = "czmk_dpmb_tjhm_click"
                    toTargetPage(VideoEditorImageActivity::class.java)
                }
                5 -> {
                    trackKey = "czmk_dpmb_tjtz_click"
                    if (menus[position].isEnable == true) {
                        // Stickers open through their page's own start rather than through
                        // toTargetPage.
                        VideoEditorStickerActivity.start(this)
                    } else {
                        ToastUtils.showShort("此模板没有贴纸可修改哦！")
                    }
                }
            }

            // An empty map is sent. The safe call skips tracking when no listener is set, and
            // trackKey stays empty for an id outside 1 to 5.
            val kvMap = HashMap<String, Any>()
            SimpleOptions.getInstance().aftTrackLister?.track(
                trackKey,
                kvMap
            )
        }

    }

    override fun metaData(): Any? {
        return null
    }

    /**
     * The clip list and template id are always added, even when they are null.
     */
    private fun toTargetPage(targetCls: Class<*>, needCover: Boolean = true) {
        val intent = Intent(this, targetCls)
        intent.putExtra(LIST, mTemplateClips)
        intent.putExtra(TEMPLATE_ID, templateId)
        if (needCover) {
            intent.putStringArrayListExtra(COVER, mCovers)
        }
        startActivity(intent)
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.rightBtn.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // 防止重复点击，1 秒后才可再次点击
        mBinding.btnDeepEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                mBinding.btnDeepEdit.isClickable = false
                val draftConfigPath =
                    DraftManager.getInstance()
                        .getDraftConfigFileContentByDraftNameIfExisted(moduleId)
                // Without a draft config, deep edit is a one-way step, so the user confirms it
                // first; an existing draft goes straight to deep edit.
                if (draftConfigPath.isNullOrEmpty()) {
                    showDeepEditDialog()
                } else {
                    jumpToDeepEdit()
                }
                it.postDelayed({ mBinding.btnDeepEdit.isClickable = true }, 1000)
            }
        })
    }

    override fun showGuideIfNeed() {
    }

    /**
     * The end-credit path is read first so setHasEndClip and both addOrReplaceEndClip calls see
     * it. Both timelines are compared against getEndClipPathByTempId before setTemplateClipMap is
     * called with the new path.
     */
    private fun initTimeline() {
        if (intent.hasExtra(END_CREDIT_PATH)) {
            mEndCreditPath = intent.getStringExtra(END_CREDIT_PATH)
        }

        SimpleOptions.getInstance().apply { setHasEndClip(mEndCreditPath != null) }

        //从传入的timeline尾部移除缓存配置的endCredit和模板通过sdk传入的endCredit
        addOrReplaceEndClip(mTimeline)

        //替换sdk当前timeline尾部的endCredit
        EditorEngine.getInstance().currentTimeline?.let {
            addOrReplaceEndClip(it.nvsTimeline)
        }
        SimpleOptions.getInstance().setTemplateClipMap(templateId, mEndCreditPath)
        mEndCreditPath?.let { mCovers?.add(it) }
        AftTimeLineUtil.setSort(mTimeline)
        // The non-null assertion throws if the launch intent had no TEMPLATE_ID.
        AftTimeLineUtil.recoverSaveData(mTimeline, templateId!!) //恢复数据

        tlFragment.onResumePlay = true
    }

    /**
     * 替换窗尾(且要更新缓存的配置)
     * 从传入的timeline尾部移除缓存配置的endCredit和模板通过sdk传入的endCredit
     */
    private fun addOrReplaceEndClip(timeline: NvsTimeline) {
        // Worked cases, with recorded path then new path: "a" and null removes the last clip; "a"
        // and "a" changes nothing; "a" and "b" removes the last clip and appends "b".
        val endClipPath = SimpleOptions.getInstance().getEndClipPathByTempId(templateId)
        // Track index 0 is treated as the main track, whose last clip is the end credit.
        val mainTrack = timeline.getVideoTrackByIndex(0)
        if (!endClipPath.isNullOrEmpty()) {
            if (mEndCreditPath.isNullOrEmpty()) {
                removeEndClip(mainTrack)
            }
        }

        // A new end credit replaces the last clip whenever it differs from the path recorded for
        // this template. initTimeline also adds it to the covers list that toTargetPage passes to
        // the filter and image pages.
        mEndCreditPath?.let {
            if (endClipPath.isNullOrEmpty()) {
                mainTrack.appendClip(it)
            }
            // When no path is recorded, the first branch appends the clip, and this branch also
            // runs because null differs from it. The branch removes that same clip and appends it
            // again, leaving one copy.
            if (endClipPath != it) {
                removeEndClip(mainTrack)
                mainTrack.appendClip(it)
            }
        }
    }

    private fun removeEndClip(mainTrack: NvsVideoTrack) {
        // The last clip is taken as the end credit. Its cached effects for this template are
        // cleared through AftTimeLineUtil before it is removed.
        val endClipIndex = mainTrack.clipCount - 1
        mainTrack.getClipByIndex(endClipIndex)?.let {
            AftTimeLineUtil.removeCacheFxOfEndClip(it, templateId!!)
        }
        mainTrack.removeClip(endClipIndex, false)
    }

    /**
     * 深度编辑弹窗
     */
    private fun showDeepEditDialog() {
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setContent("使用深度编辑功能，将无法回到简易编辑，您是否确定？")
        dialog.callback = { type ->
            when (type) {
                // Type 0 only dismisses. Any other type dismisses and opens deep edit.
                0 -> {
                    dialog.dismiss()
                }
                else -> {
                    dialog.dismiss()
                    jumpToDeepEdit()
                }
            }
        }
    }

    /**
     * 跳转到深度编辑
     */
    private fun jumpToDeepEdit() {
        logI("jump to deep edit")

        // These literal keys were written by launch; the local moduleId hides the lazy property of
        // the same name.
        val moduleId = intent?.getStringExtra("MODULE_ID")
        val moduleCover = intent?.getStringExtra("MODULE_COVER")

        val templateData = TemplateData();
        templateData.templateId = templateId
        val templateClips: MutableList<com.sdk.meishesdk.bean.TemplateClip> = ArrayList()
        mTemplateClips?.forEach {
            val clip = com.sdk.meishesdk.bean.TemplateClip()
            // A prefix is added to each footage id, for example footageId 3 becomes "footage3".
            clip.footageId = "footage" + it.footageId
            clip.clipPath = it.filePath
            clip.inPoint = it.inPoint
            clip.trackIndex = it.trackIndex
            templateClips.add(clip)
        }
        templateData.setClipPaths(templateClips)
        // The template data is stored on the engine singleton before the deep-edit page is opened.
        com.sdk.meishesdk.EditorEngine.getInstance().templateData = templateData

        val bundle = Bundle().apply {
            putInt("from_page", 0)
            putString("draft_name", moduleId)
            // Each entry is added only when it is non-null, so the order is cover, module id,
            // template id but shifts when one is missing. Without a cover the list is [moduleId,
            // templateId].
            val draftPreMsg = ArrayList<String>().apply {
                moduleCover?.run(::add)//封面
                moduleId?.run(::add) //草稿目录
                templateData?.templateId?.run(::add) //模板Id
            }
            putStringArrayList("draft_pre_msg", draftPreMsg)
        }
        // Simple editing is blocked right away, so coming back to this screen keeps the tools
        // disabled.
        simpleEditorEnable = false
        tlFragment.isNeedConnectTimeline = true
        AppManager.getInstance()
            .jumpActivity(
                this,
                DraftDeepEditActivity::class.java,
                bundle
            )

        // The handler is registered on the engine after the jump, and its callbacks reference this
        // activity.
        com.sdk.meishesdk.EditorEngine.getInstance()
            .setCompileVideoHandler(object : ICompileVideoHandler {
                override fun onPreHandle(activity: WeakReference<Activity>?, requestCode: Int) {}

                override fun onSaveDraftHandler(
                    draftPath: String,
                    draftPreMsg: ArrayList<String>
                ) {
                }

                override fun onAfterHandle(
                    activity: WeakReference<Activity>?,
                    coverPath: String,
                    videoPath: String
                ) {
                    logI("onAfterHandle: videoPath:${videoPath} coverPath ${coverPath} ")
                    // Both the engine-supplied activity and this screen are finished, then the
                    // video and cover paths go to deepEditLister if one is set.
                    activity?.get()?.finish()
                    finish()

                    SimpleOptions.getInstance().deepEditLister?.onAfterHandle(videoPath, coverPath)
                }

                override fun onBackPressHandler(activity: WeakReference<Activity>?) {
                    // Only the engine-supplied activity is finished, so this screen stays open
                    // with simple editing still disabled.
                    activity?.get()?.finish()
                    SimpleOptions.getInstance().deepEditLister?.onBackPressHandler()
                }
            })
    }
}
