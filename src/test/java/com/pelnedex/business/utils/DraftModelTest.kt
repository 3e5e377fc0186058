package com.pelnedex.business.utils

import android.media.MediaMetadataRetriever
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.constant.EditorConstants
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The editor's draft model: a draft file read into the engine timeline, edited, saved and read back. */
@RunWith(RobolectricTestRunner::class)
class DraftModelTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    private fun video(dir: String, name: String): String {
        val file = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        return file.absolutePath
    }

    /** A draft of two 4 s clips (files in the project folder) written where the model keeps the edit draft. */
    private fun writeDraft(projectId: String) {
        val data = LTimelineData()
        data.videoResolution = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        data.nvsRational = NvsRational(30, 1)
        val bean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true)!!
        val track = LMeicamVideoTrack(0)
        listOf(video(bean.draftDir!!, "video/a.mp4"), video(bean.draftDir!!, "video/b.mp4")).forEachIndexed { i, path ->
            track.videoClipList.add(LMeicamVideoClip().apply {
                filePath = path; index = i; setInPoint(i * 4_000_000L); setOutPoint((i + 1) * 4_000_000L); trimOut = 4_000_000
            })
        }
        data.meicamVideoTrackList.add(track)
        FileIOUtils.writeFileFromString(bean.editDraftPath, AftGsonContext.getInstance().toJson(AftTimeLine(data)))
    }

    private fun load(projectId: String) = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true)!!.also {
        with(AftTimelineFromNewDraftManager) { it.generateAftTimeline(false); it.generateMediaTimeline() }
    }

    @After
    fun tearDown() = NvsStreamingContext.close()

    @Test
    fun aSavedDraftIsReadBackIntoTheSameTimeline() {
        MMKV.initialize(app)
        EditorConstants.init(app, 0)
        EditorEngine.getInstance().initStreamContext()
        writeDraft("p1")
        val timeline = load("p1").editMediaTimeline!!
        assertEquals(2, timeline.getVideoTrack(0).clipCount)
        assertEquals(8_000_000L, timeline.duration)

        AftTimelineFromNewDraftManager.saveDraft("p1")
        val again = load("p1").editMediaTimeline!!
        assertEquals(listOf(0L, 4_000_000L), (0 until 2).map { again.getVideoTrack(0).getVideoClip(it).inPoint })
    }

    @Test
    fun aTrimmedClipIsSavedIntoTheDraft() {
        MMKV.initialize(app)
        EditorConstants.init(app, 0)
        EditorEngine.getInstance().initStreamContext()
        writeDraft("p2")
        val timeline = load("p2").editMediaTimeline!!
        timeline.getVideoTrack(0).getVideoClip(0).moveTrimPoint(1_000_000)
        AftTimelineFromNewDraftManager.saveDraft("p2")
        val clip = load("p2").editAftTimeLine!!.videoTracks!![0].videoClips.minByOrNull { it.inPoint }!!
        assertEquals(1_000_000L, clip.trimIn)
    }

    @Test
    fun aMatchedReplacementEffectIsQueuedForDownloadWithTheDraft() = kotlinx.coroutines.runBlocking {
        val bean = com.pelnedex.business.bean.newDraft.AftTimelineBean("p3")
        val filter = AftTimelineDownloadResourceManager.DOWNLOAD_FILTER_TAG
        val old = com.pelnedex.business.bean.newDraft.AftDownloadResourceBean("old", "p3", "old", filter)
        val match = com.pelnedex.business.bean.newDraft.MatchEffectBean("old", null, "https://files.example/new.zip",
            null, null, null, null, null, null, null, "new", null, null)
        var reported = false
        ReplaceNotUseEffectCollector(bean, mutableListOf(old)) { success, _ -> reported = success }
            .emit(com.galrarel.network.bean.AftResult.Success(mutableListOf(match)))
        assertEquals(true, reported)
        val queued = bean.downloadClipBeans.single()
        assertEquals(listOf("new", filter, "https://files.example/new.zip"), listOf(queued.timelineKey, queued.tag, queued.downloadUrl))
    }
}
