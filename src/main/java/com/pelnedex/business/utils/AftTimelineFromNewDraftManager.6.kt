package com.pelnedex.business.utils

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.meicam.sdk.NvsStreamingContext
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.FontStatus
import com.sdk.meishesdk.bean.MediaData
import com.sdk.meishesdk.effect.EffectManager
import java.lang.ref.WeakReference

object AftTimelineFromNewDraftManager {

    private var aftTrackLister: AftTrackLister? = null

    private var isNeedToRecoverOldData = false

    private fun jumpDeepActivityWithExistedDraft(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String,
        needToSaveInit: Boolean
    ) {
        // Without aftTrackLister set, no page is opened and only a toast is shown.
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        // If the activity has already been collected, nothing happens.
        activityWeakReference.get()?.apply {
            val intent = Intent(this, DraftDeepEditActivity::class.java)
            intent.apply {
                putExtra("draft_project_id", projectId)
                putExtra("from_page", 102)
                putExtra("need_to_save_init", needToSaveInit)
            }
            // Both entry points share request code 1232; from_page 102 here versus 101 tells the
            // result apart.
            startActivityForResult(intent, 1232)
        }
    }

    /**
     * projectId defaults to the currentProjectId value at call time, which is "" until set.
     */
    fun jumpDeepActivityWithNewMaterial(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId,
        mediaDatas: ArrayList<MediaData>
    ) {
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.apply {
            val intent = Intent(this, DraftDeepEditActivity::class.java)
            intent.apply {
                putExtra("draft_project_id", projectId)
                putExtra("from_page", 101)
                putParcelableArrayListExtra("bundle.data", mediaDatas)
                // New material always asks the edit page to save its initial state.
                putExtra("need_to_save_init", true)
            }
            startActivityForResult(intent, 1232)
        }
    }

    private var currentProjectId = ""
    private var currentTemplateId = ""

    fun AftTimelineBean.registAllResource() {
        val downloadResources = downloadClipBeans.filter {
            (it.isDownload && it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_IN_TAG) ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_OUT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_COMB_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_STICKER_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_COMPOUND_CAPTION_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_RICHWORD_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_IN_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_OUT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_COMB_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_TRANSITION_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_EFFECT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_FILTER_TAG
        }
        downloadResources.forEach {
            val assetType = getAssetTypeByDownloadTag(it.tag)
            Log.i("AftTimelineFromNewDraftManager", "registAllResource tag: ${it.tag}")
            Log.i("AftTimelineFromNewDraftManager", "registAllResource timelineKey: ${it.timelineKey}")
            // Entries whose file is missing are skipped without any error.
            if (FileUtils.isFileExists(it.downloadPath)) {
                val effectCacheInfo = EffectManager.getInstance().installCommonPackageSimple(
                    assetType, it.downloadPath, it.timelineKey
                )
                // A null result from the install is not reported; only success is logged.
                effectCacheInfo?.apply {
                    Log.i("AftTimelineFromNewDraftManager", "registAllResource: success")
                }
            }
        }
        //已下载的字体
        val fontResources = downloadClipBeans.filter {
            it.isDownload && it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_FONT_TAG
        }
        fontResources.forEach {
            Log.i("AftTimelineFromNewDraftManager", "registAllResource tag: ${it.tag}")
            Log.i("AftTimelineFromNewDraftManager", "registAllResource timelineKey: ${it.timelineKey}")
            val registedFontPath =
                NvsStreamingContext.getInstance().registerFontByFilePath(it.downloadPath)
            Log.i("AftTimelineFromNewDraftManager", "registAllResource: it.downloadUrl:" + it.downloadUrl)
            // Every cached font whose path equals this download URL is marked registered with the
            // returned name; if none match, the registration is not recorded in the list.
            AftTimelineDownloadResourceManager.sFontBeanList.filter { it2 ->
                val filters = it2.path == it.downloadUrl
                filters
            }.forEach {
                it.status = FontStatus.REGISTED.value
                it.registedName = registedFontPath
                Log.i("AftTimelineFromNewDraftManager", "registAllResource: filter modify:" + it.cover)
            }
        }
    }


    // asset type passed to EffectManager.installCommonPackageSimple, 0 when the tag is unknown
    fun getAssetTypeByDownloadTag(tag: String): Int {
        with(AftTimelineDownloadResourceManager) {
            if (tag == DOWNLOAD_ANIMATION_IN_TAG) {
                return 27
            }
            if (tag == DOWNLOAD_ANIMATION_OUT_TAG) {
                return 28
            }
            if (tag == DOWNLOAD_ANIMATION_COMB_TAG) {
                return 29
            }
            if (tag == DOWNLOAD_FILTER_TAG) {
                return 2
            }
            if (tag == DOWNLOAD_EFFECT_TAG) {
                return 36
            }
            if (tag == DOWNLOAD_STICKER_TAG) {
                return 4
            }
            if (tag == DOWNLOAD_COMPOUND_CAPTION_TAG) {
                return 16
            }
            if (tag == DOWNLOAD_CAPTION_RICHWORD_TAG) {
                return 30
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_IN_TAG) {
                return 32
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_OUT_TAG) {
                return 33
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_COMB_TAG) {
                return 34
            }
            if (tag == DOWNLOAD_TRANSITION_TAG) {
                return 5
            }
            return 0
        }
    }

    fun AftTimelineBean.generateAftTimeline(
        isNeedToUpdateByOtherResources: Boolean = true
    ) {
        // The edit draft is always read, but the origin and download timelines are only reassigned
        // when their files exist, so otherwise they keep whatever value they held before this
        // call.
        val editAftJson = FileIOUtils.readFile2String(currentEditPath)
        editAftTimeLine = AftGsonContext.getInstance().fromJson(
            editAftJson, AftTimeLine::class.java
        )
        if (FileUtils.isFileExists(originDraftPath)) {
            val originDraftJson = FileIOUtils.readFile2String(originDraftPath)
            originAftTimeline =
                AftGsonContext.getInstance().fromJson(originDraftJson, AftTimeLine::class.java)
        }
        if (FileUtils.isFileExists(downloadDraftPath)) {
            val downloadDraftJson = FileIOUtils.readFile2String(downloadDraftPath)
            downloadAftTimeline =
                AftGsonContext.getInstance().fromJson(downloadDraftJson, AftTimeLine::class.java)
        }
        // Relative paths are made absolute against currentEditDir before any update step below
        // touches the clips; if currentEditDir is null all three timelines keep their paths as
        // stored.
        currentEditDir?.let { editAftTimeLine?.toAbsolute(it) }
        currentEditDir?.let { originAftTimeline?.toAbsolute(it) }
        currentEditDir?.let { downloadAftTimeline?.toAbsolute(it) }
        // Steps run in this order on the already-absolute timeline; old saved data is recovered
        // last so it is applied over the replaced clips, covers, tail, audio and mute state.
        if (isNeedToUpdateByOtherResources) {
            updateAftTimelineByReplaceClips()
            updateAftTimelineCovers()
            updateAftTimelineTail()
            updateAftTimelineAppendAudioClips()
            updateAftVideoClipIsMute()
            if (isNeedToRecoverOldData)
                editAftTimeLine?.let {
                    AftTimeLineUtil.recoverSaveDataToAftTimeline(
                        it, currentTemplateId
                    ) {
                        Log.i("AftTimelineFromNewDraftManager", "recoverSaveDataToAftTimeline success")
                    }
                }
        }
        //设置一个draftName
        if (draftName.isNullOrEmpty()) {
            draftName = editAftTimeLine?.projectName
        }
    }

    private fun AftTimelineBean.updateAftTimelineTail() {
        editAftTimeLine?.apply {
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: clipTailPath:${this@updateAftTimelineTail.clipTailPath}")
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: hasTrailer:${hasTrailer}")
            // With a tail path and an existing trailer the last main-track clip is replaced; with
            // a tail path and no trailer one is appended; with no tail path an existing trailer is
            // removed; otherwise nothing changes.
            if (!this@updateAftTimelineTail.clipTailPath.isNullOrEmpty()) {
                if (hasTrailer) {
                    this@updateAftTimelineTail.clipTailPath?.let { replaceVideoClipToMainTrack(this, it) }
                } else
                    this@updateAftTimelineTail.clipTailPath?.let { appendVideoClipToMainTrack(this, it) }
            } else {
                if (hasTrailer) {
                    removeLastVideoClipInMainTrack(this)
                }
            }
        }
        // The origin timeline only ever gets the tail appended when a path is set, whatever its
        // hasTrailer is; it is never replaced or removed here.
        originAftTimeline?.apply {
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: clipTailPath:${this@updateAftTimelineTail.clipTailPath}")
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: hasTrailer:${hasTrailer}")
            if (!this@updateAftTimelineTail.clipTailPath.isNullOrEmpty()) {
                this@updateAftTimelineTail.clipTailPath?.let { appendVideoClipToMainTrack(this, it) }
            }
        }
    }

    // clips without a cover get the default picture
    private fun AftTimelineBean.updateAftTimelineCovers() {
        editAftTimeLine?.apply {
            videoTracks?.let {
                for (videoTrack in it) {
                    for (videoClip in videoTrack.videoClips) {
                        // Clips with a null id all share the "" key, so only the first of them
                        // sets a default cover.
                        val draftSrcId = videoClip.id ?: ""
                        val coverUrl = this@updateAftTimelineCovers.videoClipCovers
                        // This amounts to "no entry for draftSrcId", so covers already in the map
                        // are never overwritten and the map is filled in place.
                        if (coverUrl.isEmpty() || coverUrl.filterKeys {
                                it == draftSrcId
                            }.none()) {
                            coverUrl[draftSrcId] = "assets:/default_clip_pic.png"
                        }
                    }
                }
            }
        }
    }

}
