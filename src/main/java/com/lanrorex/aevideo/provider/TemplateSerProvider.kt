package com.lanrorex.aevideo.provider

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.lanrorex.aevideo.enum_.ResolutionRatio
import com.lanrorex.aevideo.model.StoryboardData
import com.lanrorex.aevideo.service.SxService
import com.lanrorex.aevideo.track.TrackEvent
import com.quaveren.SXVideoSDK
import com.quaveren.sxvideoengine.SXTemplate

/**
 * Entry of the AE template module for the app: licence and fonts, the template in use (its
 * SxService), preview or render, and the settings and watchers the preview screen reads.
 */
object TemplateSerProvider {
    private const val TAG = "TemplateSerProvider"

    /** service of the template loaded last by [initTemplate] */
    var service: SxService? = null
        private set

    /** ratio used when a call passes none */
    var sGlobalRatio: ResolutionRatio? = null

    /** true: the caller shows its own progress and composes after the preview closes */
    var useCustomProgressView = false

    /** true: the template's own media are passed with the caller's replacements */
    var selfDealReplaceResources = false

    /** templates built for the preview screen, by template id */
    val mTempCache = HashMap<String, SXTemplate>()

    /** tracking events of the preview screen */
    var sEventWatcher: ((TrackEvent) -> Unit)? = null

    /** lifecycle events of the preview screen, for callers with their own progress view */
    var sPreActEventObserver: ((Lifecycle.Event) -> Unit)? = null

    /** path of each rendered video */
    val mOutputPathWatcher = MutableLiveData<String>()

    /**
     * Passes the licence to the engine. False when the licence is refused or the engine library
     * is not available on this device.
     */
    fun initAEVideo(license: String): Boolean {
        return try {
            SXVideoSDK.init(license).isValid
        } catch (e: LinkageError) {
            Log.e(TAG, "initAEVideo: engine not available", e)
            false
        }
    }

    /** Folder the engine loads template fonts from. */
    fun setFontFolder(folder: String) {
        try {
            SXTemplate.setFontFolder(folder)
        } catch (e: LinkageError) {
            Log.e(TAG, "setFontFolder: engine not available", e)
        }
    }

    /** Loads a template (zip or folder) for [tempId]; [callback] gets its TemplateModel. */
    fun initTemplate(context: AppCompatActivity, tempId: String, zipFilePath: String, callback: (Any) -> Unit) {
        service = SxService().apply { initTemplate(context, tempId, zipFilePath, callback) }
    }

    /**
     * Renders ([compose] true) or previews the loaded template with the clips in [map]
     * (template id -> clips).
     */
    fun videoOption(
        map: Map<String, List<StoryboardData?>>,
        compose: Boolean,
        autoPlay: Boolean,
        ratio: ResolutionRatio,
        allClipFilled: Boolean
    ) {
        val sxService = service ?: run {
            Log.w(TAG, "videoOption: no template loaded")
            return
        }
        if (compose) sxService.composeVideo(map, ratio) else sxService.navToPreview(map, autoPlay, ratio, allClipFilled)
    }

    fun registerRenderCallback(block: SxService.RenderCallbackBuilder.() -> Unit) {
        service?.registerRenderCallback(block)
    }

    /** Renders the template as last previewed. */
    fun justCompose() {
        service?.justComposeVideo()
    }

    fun cancelOption() {
        service?.cancelRender()
    }
}
