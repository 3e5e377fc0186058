package com.pelnedex.business

import android.media.MediaMetadataRetriever
import android.provider.Settings
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Drafts stored as the editor's draft manager stores them (the edit draft JSON in the project folder). */
object EditorDrafts {
    fun video(path: String): String {
        val file = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        return file.absolutePath
    }

    /** A draft of [clips] 4 s clips (locked 1: the template's own, 0: slots for the user's media); the app under test is MyApp (its start-up initialises the editor). */
    fun write(projectId: String, clips: Int = 2, locked: Int = 0) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val data = LTimelineData()
        data.projectId = projectId
        data.videoResolution = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        data.nvsRational = NvsRational(30, 1)
        val bean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true)!!
        val track = LMeicamVideoTrack(0)
        for (i in 0 until clips) {
            track.videoClipList.add(LMeicamVideoClip().apply {
                filePath = video("${bean.draftDir}/video/$i.mp4"); index = i; setIsLocked(locked)
                setInPoint(i * 4_000_000L); setOutPoint((i + 1) * 4_000_000L); trimOut = 4_000_000
            })
        }
        data.meicamVideoTrackList.add(track)
        FileIOUtils.writeFileFromString(bean.editDraftPath, AftGsonContext.getInstance().toJson(AftTimeLine(data)))
        AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true)
    }
}
