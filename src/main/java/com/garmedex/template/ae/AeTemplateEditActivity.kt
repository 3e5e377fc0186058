package com.garmedex.template.ae

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.network.VideoUrlUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.bean.RxCloudMaterialDownloadBean
import com.garmedex.template.case_edit.CaseCacheVideoBean
import com.garmedex.template.case_edit.CaseStoryboardBean
import com.garmedex.template.databinding.ActivityAeTemplateEditBinding
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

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
                VideoCutNewActivity.launch(
                    this, entity.videoPath, VideoUrlUtils.convertAuthVideoUrl(item.sampleUrl), item.durationMs, false,
                    item.cover, startTime = item.trimIn?.div(1000) ?: (item.begin_time / 1000)
                )
            }
        }, { })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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
    }

    private fun selectedStoryboard(): CaseStoryboardBean? =
        mViewModel.mStoryboardBean.getOrNull(mAdapter.getSelectedPosition())

    private fun selectStoryboard(position: Int) {
        val item = mViewModel.mStoryboardBean.getOrNull(position) ?: return
        mAdapter.setSelect(position)
        mBinding.tvStoryboardTip.text = item.promptText ?: ""
        mCacheAdapter.setList(item.draftList)
        mBinding.ivCacheEmptyImg.visibility = if (item.draftList.isNullOrEmpty()) View.VISIBLE else View.GONE
        // 播放样片中本分镜的一段（第 0 项为整条样片）
        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
        mBinding.vodPlayer.seekTo(item.begin_time, item.outponit)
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
