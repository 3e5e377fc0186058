package com.sdk.meishesdk

import com.sdk.aftvideosdk.AftAdjustData
import com.sdk.aftvideosdk.AftAnimation
import com.sdk.aftvideosdk.AftMaskModel
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamStickerCaptionTrack
import com.sdk.meishesdk.bean.local.LMeicamTransition
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoFx
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The saved draft: editor data -> AftTimeLine -> JSON -> AftTimeLine -> editor data. */
@RunWith(RobolectricTestRunner::class)
class DraftConversionTest {
    @get:Rule val ending = EndsWhatItOpened()

    private fun clip(path: String, inPoint: Long, outPoint: Long) = LMeicamVideoClip().apply {
        filePath = path
        setInPoint(inPoint)
        setOutPoint(outPoint)
        trimOut = outPoint - inPoint
        videoFxs.add(LMeicamVideoFx(0, "builtin", "property", "Transform 2D").apply { setParam("float", "Scale X", 1.5f) })
    }

    @Test
    fun draftKeepsClipsEffectsTransitionsAndCaptionsThroughJson() {
        val data = LTimelineData()
        val track = LMeicamVideoTrack(0)
        val first = clip("/sdcard/a.mp4", 0, 3_000_000).apply {
            videoFxs.add(LMeicamVideoFx(1, "package", "clipFilter", "0A1B2C3D-0000-1111-2222-333344445555").apply { intensity = 0.6f })
        }
        track.videoClipList.add(first)
        track.videoClipList.add(clip("/sdcard/b.mp4", 3_000_000, 5_000_000).apply { index = 1 })
        track.transitionInfoList.add(LMeicamTransition(0, "builtin", "Fade").apply { duration = 500_000 })
        data.meicamVideoTrackList.add(track)
        data.meicamStickerCaptionTrackList.add(LMeicamStickerCaptionTrack(0).apply {
            clipInfoList.add(LMeicamCaptionClip().apply { text = "Hi"; textColor = floatArrayOf(1f, 0f, 0f, 1f); setOutPoint(2_000_000) })
        })

        val json = AftGsonContext.getInstance().toJson(AftTimeLine(data))
        val back = LTimelineData(AftGsonContext.getInstance().fromJson(json, AftTimeLine::class.java))

        val clips = back.meicamVideoTrackList[0].videoClipList
        assertEquals(listOf("/sdcard/a.mp4", "/sdcard/b.mp4"), clips.map { it.filePath })
        assertEquals(3_000_000L, clips[0].outPoint)
        val fx0 = clips[0].videoFxs
        assertEquals(1.5f, fx0.first { it.isPropertyVx }.getFloatVal("Scale X"), 0f)
        val filter = fx0.first { it.isClipFilter }
        assertEquals("0A1B2C3D-0000-1111-2222-333344445555", filter.desc)
        assertEquals("package", filter.type)
        assertEquals(0.6f, filter.intensity, 0f)
        val transition = back.meicamVideoTrackList[0].transitionInfoList.single()
        assertEquals(0, transition.index)
        assertEquals("Fade", transition.desc)
        val caption = back.meicamStickerCaptionTrackList[0].clipInfoList.single() as LMeicamCaptionClip
        assertEquals("Hi", caption.text)
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 1f), caption.textColor, 0f)
    }

    /** A caption on a visible background colour is saved with its background on; one on a clear colour with it off. */
    @Test
    fun aCaptionOnAVisibleBackgroundIsSavedWithItsBackgroundOn() {
        val data = LTimelineData()
        data.meicamStickerCaptionTrackList.add(LMeicamStickerCaptionTrack(0).apply {
            clipInfoList.add(LMeicamCaptionClip().apply { text = "On"; backgroundColor = floatArrayOf(0f, 0f, 0f, 0.8f) })
            clipInfoList.add(LMeicamCaptionClip().apply { text = "Off" })
        })

        val json = AftGsonContext.getInstance().toJson(AftTimeLine(data))
        val saved = AftGsonContext.getInstance().fromJson(json, AftTimeLine::class.java)

        assertEquals(listOf("On" to true, "Off" to false), saved.timelineCaptions.map { it.text to it.background })
    }

    /** Two clips whose files share a name but lie in different folders: the saved draft keeps each clip's own media. */
    @Test
    fun clipsOfOneFileNameFromTwoFoldersKeepTheirOwnMediaInTheDraft() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val root = java.io.File(app.cacheDir, "same-name")
        try {
            val sources = listOf("first", "second").map { java.io.File(root, "$it/a.mp4").apply { parentFile!!.mkdirs(); writeText(it) } }
            sources.forEach { com.pelnedex.business.EditorDrafts.known(it) }
            val data = LTimelineData()
            data.meicamVideoTrackList.add(LMeicamVideoTrack(0).apply {
                videoClipList.add(clip(sources[0].path, 0, 3_000_000))
                videoClipList.add(clip(sources[1].path, 3_000_000, 5_000_000).apply { index = 1 })
            })
            val project = java.io.File(root, "project").apply { mkdirs() }
            val json = AftTimeLine(data).parseToJson(com.meicam.sdk.NvsStreamingContext.init(app, null, 0), project.path)
            val saved = AftGsonContext.getInstance().fromJson(json, AftTimeLine::class.java).videoTracks[0].videoClips
            assertEquals(listOf("first", "second"), saved.map { java.io.File(project, it.sourceFileInfo.path).readText() })
        } finally {
            com.meicam.sdk.NvsStreamingContext.close()
            root.deleteRecursively()
        }
    }

    @Test
    fun adjustValuesThatAreNoNumberAreSavedAsZeroAndEnumsAsOrdinals() {
        val gson = AftGsonContext.getInstance()
        val adjust = AftAdjustData().apply { brightness = Float.NaN; contrast = 0.3f }
        val read = gson.fromJson(gson.toJson(adjust), AftAdjustData::class.java)
        assertEquals(0f, read.brightness, 0f)
        assertEquals(0.3f, read.contrast, 0f)
        assertEquals("3", gson.toJson(AftMaskModel.MaskType.CIRCLE))
        assertEquals(AftMaskModel.MaskType.CIRCLE, gson.fromJson("3", AftMaskModel.MaskType::class.java))
        assertEquals("\"IN\"", gson.toJson(AftAnimation.ClipAnimationType.IN))
    }
}
