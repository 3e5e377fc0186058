package com.pelnedex.business

import android.media.MediaMetadataRetriever
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.crypto.digest.DigestUtil
import com.galrarel.network.NetworkApi
import com.galrarel.network.constants.Constants
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonObject
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.simple.effect.EffectContainerDialog
import com.sdk.business.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The first view under root (root included, depth first) that matches. */
fun find(root: View, match: (View) -> Boolean): View? = when {
    match(root) -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
    else -> null
}

/** Drafts stored as the editor's draft manager stores them (the edit draft JSON in the project folder). */
object EditorDrafts {
    fun video(path: String): String = known(File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) })

    /** A clip's file as a device reads it (10 s, 720x1280): Robolectric knows a media file only once it is registered. */
    fun known(file: File): String {
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        return file.absolutePath
    }

    /** A draft of [clips] 4 s clips (locked 1: the template's own, 0: slots for the user's media); the app under test is MyApp (its start-up initialises the editor). */
    fun write(projectId: String, clips: Int = 2, locked: Int = 0, extras: LTimelineData.() -> Unit = {}) {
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
        data.extras()
        // as the editor saves it: clip paths relative to the draft folder ("video/<name>")
        FileIOUtils.writeFileFromString(bean.editDraftPath, AftTimeLine(data).parseToJson(NvsStreamingContext.getInstance(), bean.draftDir!!))
        AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true)
    }

    /** The backend stand-in, signed in, with the editor's network (its own base URL and token) pointed at it. */
    fun withServer(test: (StubServer) -> Unit) {
        val server = startSignedIn()
        NetworkApi.getInstance().getBaseUrl()
        Constants.authorization = Global.authorizationToken
        try { test(server) } finally { Global.authorizationToken = null; Constants.authorization = ""; server.close() }
    }

    /** An effect as the material service lists it: its package zip (package + licence) served for download. */
    fun pack(server: StubServer, uuid: String, type: String): JsonObject {
        val zip = zip(uuid, type)
        return json("cover" to "", "effectUuid" to uuid, "effectName" to uuid, "fileUrl" to server.putFile("$uuid.zip", zip), "md5" to DigestUtil.md5Hex(zip))
    }

    /** An effect's package zip (package + licence). */
    fun zip(uuid: String, type: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> listOf("$uuid.1.$type", "$uuid.lic").forEach { z.putNextEntry(ZipEntry(it)); z.write(1); z.closeEntry() } }
    }.toByteArray()

    /** The material service's one filter "fx1" (category 11); the app's cached filter lists cleared. */
    fun filters(server: StubServer) {
        AftEffectManager.effectTotalBeans.clear()
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "11", "type_name" to "清新"))
        server.put("fhl-app/diyms/material/omEffectList", pack(server, "fx1", "videofx").apply { addProperty("thirdCategoryId", "11") })
    }

    /** Taps the first filter in the open filter panel, waits until [applied], confirms the panel. */
    fun pickFilter(screen: FragmentActivity, shown: (View) -> Unit = {}, applied: () -> Boolean) {
        val panel = screen.supportFragmentManager.findFragmentByTag("EffectContainerDialog") as EffectContainerDialog
        var items: RecyclerView? = null
        idleUntil {
            panel.dialog!!.window!!.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            items = panel.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rvFilter) }
            (items?.adapter?.itemCount ?: 0) > 0
        }
        items!!.run { measure(0, 0); layout(0, 0, 1080, 200); findViewHolderForAdapterPosition(0)!!.itemView.also(shown).performClick() }
        idleUntil(applied)
        panel.requireView().findViewById<View>(R.id.ivConfirm).performClick()
    }
}
