package com.sdk.meishesdk

import android.media.MediaMetadataRetriever
import org.robolectric.RuntimeEnvironment
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsPosition2D
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.meishesdk.adapter.LGsonContext
import com.sdk.meishesdk.bean.MediaData
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxTrack
import com.sdk.meishesdk.bean.local.LMeicamTransition
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The editor's timeline model over the engine: built from a draft, edited, saved again. */
@RunWith(RobolectricTestRunner::class)
class TimelineModelTest {
    @get:Rule val ending = EndsWhatItOpened()

    private fun video(name: String, seconds: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(ByteArray(16))
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        return file.absolutePath
    }

    private fun draft(vararg paths: String): AftTimeLine {
        val data = LTimelineData()
        data.videoResolution = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        data.nvsRational = NvsRational(30, 1)
        val track = LMeicamVideoTrack(0)
        var at = 0L
        paths.forEachIndexed { i, path ->
            track.videoClipList.add(LMeicamVideoClip().apply {
                filePath = path; index = i; setInPoint(at); setOutPoint(at + 4_000_000); trimOut = 4_000_000
            })
            at += 4_000_000
        }
        track.transitionInfoList.add(LMeicamTransition(0, "builtin", "Fade").apply { duration = 500_000 })
        data.meicamVideoTrackList.add(track)
        return AftTimeLine(data)
    }

    private fun build(aft: AftTimeLine): MeicamTimeline {
        val context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0)
        return MeicamTimeline.TimelineBuilder(context, MeicamTimeline.TimelineBuilder.BUILD_FORM_DRAFT)
            .setNewDraftData(aft).build()
    }

    @After
    fun tearDown() = NvsStreamingContext.close()

    @Test
    fun timelineBuiltFromDraftHoldsItsClipsAndSavesThemAgain() {
        val timeline = build(draft(video("a.mp4", 10), video("b.mp4", 10)))
        val track = timeline.getVideoTrack(0)
        assertEquals(2, track.clipCount)
        assertEquals(8_000_000L, timeline.duration)
        assertEquals("Fade", track.getTransitionByVideoClipIndex(0).desc)

        val saved = timeline.parseToLocalData().videoTracks[0]
        assertEquals(listOf(0L, 4_000_000L), saved.videoClips.map { it.inPoint })
        assertEquals("Fade", saved.videoClips[0].transition?.desc)
    }

    @Test
    fun keyFramesStayInsideTheClipAndFollowASplit() {
        val timeline = build(draft(video("c.mp4", 10)))
        val track = timeline.getVideoTrack(0)
        val clip = track.getVideoClip(0)
        assertNull(clip.addKeyFrame(5_000_000))
        clip.addKeyFrame(1_000_000)!!.setFloatVal("Scale X", 2f)
        clip.addKeyFrame(3_000_000)!!.setFloatVal("Scale X", 4f)

        val second = track.splitVideoClip(0, 2_000_000)
        assertNotNull(second)
        assertEquals(listOf(1_000_000L, 2_000_000L), clip.keyFrameMap.keys.sorted())
        assertEquals(3f, clip.getKeyFrame(2_000_000).getFloatVal("Scale X"), 0.001f)
        assertEquals(listOf(0L, 1_000_000L), second.keyFrameMap.keys.sorted())
        assertEquals(4f, second.getKeyFrame(1_000_000).getFloatVal("Scale X"), 0.001f)
    }

    @Test
    fun editorEngineCopiesTheTimelineAndShiftsWhatFollowsATrim() {
        val engine = EditorEngine.getInstance()
        engine.initStreamContext()
        val timeline = engine.createTimeline(listOf(MediaData().setPath(video("d.mp4", 4)).setType(1),
            MediaData().setPath(video("e.mp4", 4)).setType(1)))!!
        val track = timeline.addStickCaptionTrack(0)!!
        val before = track.addModularCaption("early", 0, 1_000_000)!!
        val after = track.addModularCaption("late", 5_000_000, 6_000_000)!!

        engine.timelineAddOrSubtract(4_000_000, -1_000_000)
        assertEquals(0L, before.inPoint)
        assertEquals(4_000_000L, after.inPoint)
        assertEquals(5_000_000L, after.outPoint)

        val copy = engine.copyTimeline(timeline)!!
        assertEquals(2, copy.getVideoTrack(0).clipCount)
        assertEquals(listOf("early", "late"), copy.stickerCaptionTrackList[0].clipInfoList.map { (it as MeicamCaptionClip).text })
        assertEquals(timeline, engine.currentTimeline)
    }

    @Test
    fun removingOneOfTwoCaptionsStartingTogetherKeepsTheOther() {
        val timeline = build(draft(video("f.mp4", 4)))
        val track = timeline.addStickCaptionTrack(0)!!
        val first = track.addModularCaption("one", 0, 1_000_000)!!
        val second = track.addModularCaption("two", 0, 2_000_000)!!

        assertEquals(true, track.removeStickerCaptionClip(first))
        assertEquals(listOf<Any>(second), track.clipInfoList)
        assertEquals(listOf(second.`object`), timeline.`object`.getCaptionsByTimelinePosition(500_000))
    }

    @Test
    fun everyKeyFrameAfterTheFirstIsLinkedBackToTheOneBefore() {
        val clip = build(draft(video("g.mp4", 10))).getVideoTrack(0).getVideoClip(0)
        clip.addKeyFrame(1_000_000)
        clip.addKeyFrame(2_000_000)
        clip.addKeyFrame(3_000_000)

        clip.updateBrothers()
        assertEquals(1_000_000L, clip.getKeyFrame(2_000_000).font.atTime)
        assertEquals(2_000_000L, clip.getKeyFrame(3_000_000).font?.atTime)
    }

    @Test
    fun aVoiceChangeReachesTheEngineClipAndNoneTakesItOff() {
        val engine = EditorEngine.getInstance()
        engine.initStreamContext()
        val timeline = engine.createTimeline(listOf(MediaData().setPath(video("h.mp4", 4)).setType(1)))!!
        val clip = timeline.appendAudioTrack()!!.addAudioClip(video("i.mp4", 4), 0, 0, 2_000_000)!!

        engine.audioEditChangeVoice(clip, "Chipmunk")
        assertEquals(1, clip.`object`.fxCount)
        engine.audioEditChangeVoice(clip, "Cartoon")
        assertEquals(1, clip.`object`.fxCount)
        engine.audioEditChangeVoice(clip, "")
        assertEquals(0, clip.`object`.fxCount)
        assertEquals(0, clip.audioFxList.size)
    }

    @Test
    fun aDraftTransitionPlaysForItsSavedLength() {
        val track = build(draft(video("g.mp4", 10), video("h.mp4", 10))).getVideoTrack(0)
        assertEquals(500_000L, track.getTransitionByVideoClipIndex(0).`object`.videoTransitionDuration)
    }

    @Test
    fun anEffectNotInstalledYetWaitsWithItsSpanWhenTheDraftIsOpened() {
        val data = LTimelineData(draft(video("f.mp4", 10)))
        data.meicamTimelineVideoFxTrackList.add(LMeicamTimelineVideoFxTrack(0).apply {
            effectClips.add(LMeicamTimelineVideoFxClip("package", "AB12CD34-0000-1111-2222-333344445555").apply {
                setInPoint(1_000_000); setOutPoint(3_000_000)
            })
        })
        val track = build(AftTimeLine(data)).getTimelineEffectTrack(0)
        assertEquals(0, track.clipCount)
        assertEquals(listOf(Triple("AB12CD34-0000-1111-2222-333344445555", 1_000_000L, 2_000_000L)), track.preEffectClips)
    }

    @Test
    fun anEffectsColourAndPointAreOnItsEngineEffectWhenRestoredFromItsSavedData() {
        val clip = build(draft(video("j.mp4", 4))).getVideoTrack(0).getVideoClip(0)
        clip.appendVideoFx("builtin", "clipFix", "Vignette").apply {
            setColorVal("Color", NvsColor(1f, 0.5f, 0f, 1f))
            setPosition2DVal("Center", NvsPosition2D(0.25f, 0.75f))
        }
        val json = LGsonContext.getInstance().toJson(clip.parseToLocalData())
        clip.recoverFromLocalData(LGsonContext.getInstance().fromJson(json, LMeicamVideoClip::class.java))

        val fx = clip.videoFxs.single { it.desc == "Vignette" }.`object`
        assertEquals(listOf(1f, 0.5f, 0f, 1f), fx.getColorVal("Color")?.run { listOf(r, g, b, a) })
        assertEquals(listOf(0.25f, 0.75f), fx.getPosition2DVal("Center")?.run { listOf(x, y) })
    }
}
