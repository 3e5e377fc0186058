package com.garmedex.template.ae

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.bean.RxCloudMaterialDownloadBean
import com.garmedex.template.case_edit.CaseCacheVideoBean
import com.garmedex.template.case_edit.CaseEditActivity2.Companion.SHOW_MINE
import com.garmedex.template.case_edit.CaseEditActivity2.Companion.SHOW_SAMPLE
import com.garmedex.template.case_edit.CaseEditActivity2.Companion.SHOW_TEACH
import com.garmedex.template.case_edit.CaseStoryboardBean
import com.garmedex.template.databinding.ActivityAeTemplateEditBinding
import com.garmedex.video_photo_preview.activity.ViewVideoPhotoActivity
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.CaptureModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * AE 模板编辑：按分镜上传或选择素材，再用 AE 模板合成成片。合成前需 AE 授权（MMKV AE_LICENSE）。
 */
@AndroidEntryPoint
class AeTemplateEditActivity :
    Hilt_AeTemplateEditActivity<ActivityAeTemplateEditBinding, AeTemplateEditAppViewModel>(R.layout.activity_ae_template_edit) {

    companion object {
        const val AE_TEMPLATE_DETAIL_BEAN = "AE_TEMPLATE_DETAIL_BEAN"
        const val PUBLISH_DATA = "PUBLISH_DATA"
        const val FROM = "FROM"
        const val FROM_EXAMS = "FROM_EXAMS"
        const val ACTIVITY_ID = "ACTIVITY_ID"

        fun launch(
            context: Context,
            aeTemplateDetailBean: AETemplateDetailBean?,
            publishData: MyVideo.PublishData,
            from: Int,
            fromExams: Int,
            activityId: String?
        ) {
            val intent = Intent(context, AeTemplateEditActivity::class.java)
            intent.putExtra(AE_TEMPLATE_DETAIL_BEAN, aeTemplateDetailBean)
            intent.putExtra(PUBLISH_DATA, publishData)
            intent.putExtra(FROM, from)
            intent.putExtra(FROM_EXAMS, fromExams)
            intent.putExtra(ACTIVITY_ID, activityId)
            context.startActivity(intent)
        }
    }

    internal var mAETemplateDetailBean: AETemplateDetailBean? = null

    private val mAdapter by lazy { AeTemplateEditActivityMAdapter() }
    private val mCacheAdapter by lazy { AeTemplateEditActivityMCacheAdapter() }
    private var storyboardPathRxDispose: Disposable? = null         //监听云端分镜素材路径地址
    private var reeditClip: CaseCacheVideoBean? = null              //交裁剪页重新编辑的素材
    private var cvOptions: CVOptions.RecordBuilder? = null

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(mBinding.vodPlayer)
        mBinding.rvStoryboard.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvStoryboard.adapter = mAdapter
        mBinding.rvCache.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvCache.adapter = mCacheAdapter
        mAdapter.setOnItemClickListener { _, _, position -> selectStoryboard(position) }

        /**云端分镜素材下载完成：交裁剪页裁成所选分镜的素材，结果回到 onActivityResult**/
        storyboardPathRxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { bean ->
            if (bean.event == "storyboard_path_return") {
                val entity = bean.t as RxCloudMaterialDownloadBean
                val item = selectedStoryboard() ?: return@doSubscribe
                if (entity.videoPath.isEmpty()) return@doSubscribe
                toCutter(item, entity.videoPath, false)
            }
        }, { })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (reeditResult(requestCode, resultCode, data)) return
        if (requestCode == CVOptions.CameraRequestCode && resultCode == Activity.RESULT_OK) return cutShot(data?.getStringExtra(CVOptions.PATH))
        if (resultCode != Activity.RESULT_OK || requestCode != VideoCutNewActivity.VideoCutRequestCode) return
        val cut = data?.getParcelableExtra<CutVideoInfoBean>("data") ?: return
        val item = selectedStoryboard() ?: return
        // 裁剪后的素材加入所选分镜并选中，可播放，存入本地缓存
        val uuid = mViewModel.createUUID()
        mViewModel.mVideoMap[uuid] = cut.path
        mBinding.vodPlayer.addUrl(uuid, cut.path)
        item.draftList = (item.draftList ?: mutableListOf()).onEach { it.isSelected = false }
            .apply { add(CaseCacheVideoBean(uuid, cut.path).apply { isSelected = true }) }
        mAdapter.notifyItemChanged(mAdapter.getSelectedPosition(), "cache")
        selectStoryboard(mAdapter.getSelectedPosition())
        mViewModel.saveCache(item.id.orEmpty(), item.draftList!!)
        mViewModel.saveDraftTrimOption(item.id, cut.path, cut.start, cut.end)
        if (cut.isCamera == 1) selectNextEmptyStoryboard()
    }

    override fun initData() {
        val bean = intent.getParcelableExtra<AETemplateDetailBean>(AE_TEMPLATE_DETAIL_BEAN)
        if (bean == null) {
            finish()
            return
        }
        mAETemplateDetailBean = bean
        mBinding.toolbar.setPageTitle(bean.guideshootName ?: "")
        mViewModel.convertEditData(bean)
        mViewModel.downloadTemplate(bean)
        // 本地缓存的分镜素材恢复后再列出分镜，播放器拿到全部视频地址
        mViewModel.mPrepareLiveData.observe(this) {
            if (it) {
                mBinding.vodPlayer.addUrlMap(mViewModel.mVideoMap)
                mAdapter.setList(mViewModel.mStoryboardBean)
                // 第 0 项是教学/样片，默认选中第一个分镜
                selectStoryboard(if (mViewModel.mStoryboardBean.size > 1) 1 else 0)
            }
        }
    }

    override fun initViewListener() {
        mBinding.llUpload.setOnClickListener {
            val item = selectedStoryboard() ?: return@setOnClickListener
            if (item.type != CaseStoryboardBean.TYPE_STORYBOARD) return@setOnClickListener
            mViewModel.getCount(
                mViewModel.moduleCarSeriesId,
                mViewModel.modulePrincipalId,
                item.durationMs,
                AeTemplateEditActivityUploadChooser(this, item)::invoke
            )
        }
        mBinding.llNext.setOnClickListener { composeVideo() }
        mBinding.llSample.setOnClickListener { playSample() }
        mBinding.llTeach.setOnClickListener { playTeach() }
        mBinding.tvTeachOrSample.setOnClickListener { if (mBinding.tvTeachOrSample.text.toString() == "教程") playTeach() else playSample() }
        mBinding.tvMine.setOnClickListener { playMine() }
        mCacheAdapter.setOnItemClickListener { _, _, position -> playCachedClip(position) }
        mBinding.llReedit.setOnClickListener { toReedit() }
        mBinding.llShot.setOnClickListener { permissionCheckRecord() }
        mBinding.llReshot.setOnClickListener { showReshotTipDialog() }
    }

    private fun selectedStoryboard(): CaseStoryboardBean? =
        mViewModel.mStoryboardBean.getOrNull(mAdapter.getSelectedPosition())

    private fun selectStoryboard(position: Int) {
        val item = mViewModel.mStoryboardBean.getOrNull(position) ?: return
        mAdapter.setSelect(position)
        mBinding.tvStoryboardTip.text = item.promptText ?: ""
        mCacheAdapter.setList(item.draftList)
        mBinding.ivCacheEmptyImg.visibility = if (item.draftList.isNullOrEmpty()) View.VISIBLE else View.GONE
        playSample()
        refreshShotControls(item)
    }

    private fun selectedClip(): CaseCacheVideoBean? = selectedStoryboard()?.draftList?.firstOrNull { it.isSelected }

    /** 播放样片中本分镜的一段（第 0 项为整条样片） */
    private fun playSample() {
        val item = selectedStoryboard() ?: return
        switchPlayButtons(SHOW_SAMPLE)
        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
        mBinding.vodPlayer.seekTo(item.begin_time, item.outponit)
    }

    /** 拍摄/重拍只对分镜；进度：已有素材的分镜数/分镜总数 */
    private fun refreshShotControls(item: CaseStoryboardBean) {
        val storyboard = item.type == CaseStoryboardBean.TYPE_STORYBOARD
        mBinding.llShot.visibility = if (storyboard) View.VISIBLE else View.GONE
        mBinding.llReshot.visibility = if (storyboard && !item.draftList.isNullOrEmpty()) View.VISIBLE else View.GONE
        val storyboards = mViewModel.mStoryboardBean.filter { it.type == CaseStoryboardBean.TYPE_STORYBOARD }
        val done = storyboards.count { !it.draftList.isNullOrEmpty() }
        mBinding.progressBar.max = storyboards.size
        mBinding.progressBar.progress = done
        mBinding.tvProgressStr.text = "当前进度$done/${storyboards.size}，完成所有分镜即可合并视频"
    }

    /** 拍完一个分镜后选中第一个还没有素材的分镜 */
    private fun selectNextEmptyStoryboard() {
        val shot = mAdapter.getSelectedPosition()
        val next = mViewModel.mStoryboardBean.indexOfFirst { it.type == CaseStoryboardBean.TYPE_STORYBOARD && it.draftList.isNullOrEmpty() }
        if (next == -1) return
        selectStoryboard(next)
        // 拍好的分镜在同一帧里既有 "cache" 又有 "scale" 刷新，适配器只读第一个：整项重绑
        mAdapter.notifyItemChanged(shot)
    }

    @AfterPermissionGranted(1)
    private fun permissionCheckRecord() {
        val permissions = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            startRecord()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1, *permissions).setRationale("拍摄分镜需要获取相机、录音、存储权限").build()
            )
        }
    }

    /** 按所选分镜打开拍摄页：提示为分镜名，跟拍样片中本分镜的一段 */
    private fun startRecord() {
        val item = selectedStoryboard() ?: return
        if (item.type != CaseStoryboardBean.TYPE_STORYBOARD) return
        cvOptions = CVOptions.RecordBuilder(this, item.durationMs, VideoUrlUtils.convertAuthVideoUrl(item.sampleUrl))
            .setTeach(false)
            .setTips(item.storyboard_name)
            .setMusicUrl(mViewModel.mVideoMap[mViewModel.mSampleUUID])
            .setMusicUrlUUID(mViewModel.mSampleUUID)
            .setMusicStartTime(item.begin_time / 1000)
            .setMusicEndTime(item.outponit / 1000)
            .setVideoStartTime(item.trimIn ?: 0)
            .setVideoEndTime(item.trimOut ?: 0)
            .setModuleId(mViewModel.moduleId)
            .setChipId(item.id)
            .setModuleName(mAETemplateDetailBean?.guideshootName ?: "")
            .setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
        cvOptions?.startToRecord()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // 拍摄页自己的权限请求：都给了才打开，否则提示缺的第一个
        if (requestCode != CVOptions.CV_PERMISSION_REQUEST_CODE) return
        when (cvOptions?.checkNoPermission()?.firstOrNull()) {
            null -> cvOptions?.startToRecord()
            android.Manifest.permission.CAMERA -> mViewModel.showToast.value = "请打开相机权限"
            android.Manifest.permission.RECORD_AUDIO -> mViewModel.showToast.value = "请打开录音权限"
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> mViewModel.showToast.value = "请打开读写外部存储权限"
        }
    }

    /** 拍好的视频交裁剪页，结果与上传的素材一样回到 onActivityResult */
    private fun cutShot(path: String?) {
        val item = selectedStoryboard() ?: return
        if (path.isNullOrEmpty()) return
        toCutter(item, path, true)
    }

    /** 素材按分镜的样片、时长和起点交裁剪页（上传、拍摄、重新编辑共用） */
    private fun toCutter(item: CaseStoryboardBean, path: String, isCamera: Boolean, clip: Boolean = false) = VideoCutNewActivity.launch(
        this, path, VideoUrlUtils.convertAuthVideoUrl(item.sampleUrl), item.durationMs, isCamera,
        item.cover, clip = clip, startTime = item.trimIn?.div(1000) ?: (item.begin_time / 1000)
    )

    private fun showReshotTipDialog() {
        val dataText = SpannableStringBuilder("确认重新拍摄该分镜？\n拍摄视频将保存草稿，最多保存 ")
        val length = dataText.length
        dataText.append("3")
        dataText.setSpan(AeTemplateEditActivityReshotTipSpan(), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        dataText.append(" 段")
        val builder = CommonDialog.Builder(this)
        builder.title = "提示"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确认重拍"
        builder.dialogContext = dataText
        builder.cancelBtnClickListener = AeTemplateEditActivityReshotTipConfirm::invoke
        builder.sureBtnClickListener = { permissionCheckRecord() }
        builder.build().show()
    }

    /** 播放本分镜的教学视频（第 0 项为模板的教学视频） */
    private fun playTeach() {
        val item = selectedStoryboard() ?: return
        switchPlayButtons(SHOW_TEACH)
        mBinding.vodPlayer.play(item.teachUUID)
        mBinding.vodPlayer.seekTo(0, 0)
    }

    /** 播放所选分镜中选中的素材，没有素材时停在当前画面 */
    private fun playMine() {
        switchPlayButtons(SHOW_MINE)
        val uuid = selectedClip()?.uuid
        if (uuid.isNullOrEmpty()) {
            mBinding.vodPlayer.pause()
            return
        }
        mBinding.vodPlayer.play(uuid)
        mBinding.vodPlayer.resetStoryboard()
        mBinding.vodPlayer.start()
    }

    /** 样片时可看教学，教学时可回样片，我的素材时可重新编辑选中的素材；顶部切换高亮当前所播 */
    private fun switchPlayButtons(status: Int) {
        val item = selectedStoryboard()
        mBinding.llTopSwitcher.visibility = if (item?.type == CaseStoryboardBean.TYPE_STORYBOARD) View.VISIBLE else View.GONE
        mBinding.llTeach.visibility = if (status == SHOW_SAMPLE && !item?.teachUUID.isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding.llSample.visibility = if (status == SHOW_TEACH) View.VISIBLE else View.GONE
        mBinding.llReedit.visibility = if (status == SHOW_MINE && !selectedClip()?.uuid.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (status != SHOW_MINE) mBinding.tvTeachOrSample.text = if (status == SHOW_TEACH) "教程" else "样片"
        listOf(mBinding.tvTeachOrSample to (status != SHOW_MINE), mBinding.tvMine to (status == SHOW_MINE)).forEach { (tv, on) ->
            if (on) tv.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp) else tv.background = null
            tv.setTextColor(getColor(if (on) R.color.color_FFE52A else R.color.white_a0))
        }
    }

    /** 点击缓存素材：全屏播放 */
    private fun playCachedClip(position: Int) {
        val path = mCacheAdapter.getItem(position).cachePath
        if (path.endsWith(".mp4")) {
            ViewVideoPhotoActivity.launch(this, arrayListOf(MediaBean(path, path)), 0)
        } else {
            mViewModel.showToast.value = "该文件格式不支持"
        }
    }

    /** 重新编辑：选中的素材交裁剪页，结果回到 reeditResult */
    private fun toReedit() {
        val item = selectedStoryboard() ?: return
        val clip = selectedClip() ?: return
        reeditClip = clip
        toCutter(item, clip.cachePath, false, clip = true)
    }

    /** 重新编辑的结果替换原素材（上传的结果则新加一段），存入本地缓存；不是重新编辑的结果时返回 false */
    private fun reeditResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val clip = reeditClip ?: return false
        reeditClip = null
        val cut = data?.getParcelableExtra<CutVideoInfoBean>("data")
        val item = selectedStoryboard()
        if (resultCode != Activity.RESULT_OK || requestCode != VideoCutNewActivity.VideoCutRequestCode || cut == null || item == null) return true
        clip.uuid = mViewModel.createUUID()
        clip.cachePath = cut.path
        mViewModel.mVideoMap[clip.uuid] = cut.path
        mBinding.vodPlayer.addUrl(clip.uuid, cut.path)
        mAdapter.notifyItemChanged(mAdapter.getSelectedPosition(), "cache")
        mCacheAdapter.notifyDataSetChanged()
        mViewModel.saveCache(item.id.orEmpty(), item.draftList!!)
        mViewModel.saveDraftTrimOption(item.id, cut.path, cut.start, cut.end)
        playMine()
        return true
    }

    /**
     * 合成成片：AE 授权无效时不继续。
     */
    private fun composeVideo() {
        val license = MMKV.defaultMMKV()?.decodeString("AE_LICENSE")
        if (license.isNullOrEmpty() || !TemplateSerProvider.initAEVideo(license)) {
            mViewModel.showToast.value = getString(R.string.template_ae_license_invalid)
            return
        }
        val templatePath = mViewModel.mTemplatePath
        if (templatePath.isNullOrEmpty()) {
            // 下载失败的模板重新下载，同案例编辑页
            if (mViewModel.mTemplateDownloadStatus == AeTemplateEditAppViewModel.AE_TEMPLATE_DOWNLOAD_ERROR) mAETemplateDetailBean?.let { mViewModel.downloadTemplate(it) }
            mViewModel.showToast.value = getString(R.string.template_ae_template_preparing)
            return
        }
        TemplateSerProvider.initTemplate(this, mViewModel.templateUUID, templatePath) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        storyboardPathRxDispose?.dispose()
    }
}
