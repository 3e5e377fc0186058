/*
 * Wraps a video template engine for one template at a time. initTemplate unpacks the template (or
 * takes a folder as is) on an IO coroutine, builds a TemplateModel tied to a draft JSON file, and
 * passes that model to the caller on the main thread. navToPreview and composeVideo copy
 * storyboard entries into the model's UI models, turn the model into replaceable JSON, and commit
 * an SXTemplate. The template is then either cached and opened in PreviewActivity or rendered to a
 * timestamped mp4. Render events reach the caller on the main thread through the
 * RenderCallbackBuilder from registerRenderCallback, and are dropped if none is registered.
 * initTemplate must run first because mTempId, mDraftPath and the model are set there, and the
 * model only exists once its coroutine finishes.
 */
package com.lanrorex.aevideo.service

import android.util.Log
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lanrorex.aevideo.enum_.ResolutionRatio
import com.lanrorex.aevideo.model.AssetModel
import com.lanrorex.aevideo.model.GroupModel
import com.lanrorex.aevideo.model.MediaUiModel2
import com.lanrorex.aevideo.model.StoryboardData
import com.lanrorex.aevideo.model.TemplateModel
import com.lanrorex.aevideo.model.TextAnimationModel
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.lanrorex.aevideo.ui.activity.PreviewActivity
import com.lanrorex.aevideo.utils.FileUtils
import com.quaveren.sxvideoengine.SXRenderListener
import com.quaveren.sxvideoengine.SXTemplate
import com.quaveren.sxvideoengine.SXTemplate.TemplateUsage
import com.quaveren.sxvideoengine.SXTemplateRender
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SxService : IService {
    companion object{
        const val TAG = "SxService"
        /**
         * Appended directly to the external files directory path, so drafts live in
         * <externalFiles>/AeDraft/<tempId>.json.
         */
        const val PATH_DRAFT = "/AeDraft"
    }

    /**
     * Used as the storyboard map key, the draft file name, the unzip folder name and the key in
     * TemplateSerProvider.mTempCache.
     */
    private lateinit var mTempId : String
    private var mContext : AppCompatActivity? = null
    /**
     * Only the most recently started render; each startRender overwrites it, and cancelRender
     * clears it.
     */
    private var mCurRender : SXTemplateRender? = null
    /**
     * Last JSON produced from the model; justComposeVideo reuses it as is without regenerating it.
     */
    private var mReplaceJson : String? = null
    private var mCurrentTemFolder : String? = null
    private var mTemplateMode : TemplateModel? = null
    /**
     * Set only when a preview is built with a non-null ratio; buildNewTemplate applies it to
     * rebuilt preview templates.
     */
    private var mPreviewRatio : SXTemplate.SXResolutionRatio? = null

    private lateinit var mDraftPath: String
    /**
     * runOnMainThread checks isInitialized, so engine events before registerRenderCallback are
     * silently skipped.
     */
    private lateinit var mCallback: RenderCallbackBuilder

    override fun initTemplate(
        context : AppCompatActivity,
        tempId: String,
        zipFilePath: String,
        callback: (Any) -> Unit
    ) {
        mContext = context
        mTempId = tempId
        mDraftPath = "${context?.getExternalFilesDir("")?.path}$PATH_DRAFT"
        //start to unzip file , then return the template folder which we use to create template.
        mContext?.lifecycleScope?.launch(Dispatchers.IO) {
            // Paths not ending in ".zip" are treated as an already unpacked template folder. Zips
            // are extracted into cacheDir/<tempId>; if unzipFile returns null, mCurrentTemFolder
            // keeps its previous value.
            if(zipFilePath.endsWith(".zip")){
                FileUtils.unzipFile(zipFilePath,
                    File(context?.cacheDir?.path!!,mTempId)
                )?.let { mCurrentTemFolder = it.path }
            }else mCurrentTemFolder = zipFilePath
            // For tempId "abc" the draft path is <externalFiles>/AeDraft/abc.json, the same file
            // cacheJsonAsDraft writes and resetDraft deletes.
            mTemplateMode = TemplateModel(mCurrentTemFolder,"$mDraftPath${File.separator}$mTempId.json")
            mTemplateMode?.let {
                withContext(Dispatchers.Main){
                    callback?.invoke(it)
                }
            }
        }

        //make sure draft folder has been created
        FileUtils.createOrExistsDir(mDraftPath)
    }

    /**
     * lifecycleScope without a dispatcher runs on the main thread, so the template is built and
     * committed there. It uses the stored mReplaceJson and the global ratio, not mPreviewRatio.
     */
    fun justComposeVideo() {
        mContext?.lifecycleScope?.launch {
            val sxTemplate = SXTemplate(mCurrentTemFolder, TemplateUsage.kForRender)
            sxTemplate.setReplaceableJson(mReplaceJson)
            sxTemplate.setDrawTextCacheDir(mContext?.externalCacheDir?.path)
            sxTemplate.enableSourcePrepare()
            TemplateSerProvider.sGlobalRatio?.let {
                sxTemplate.setResolutionRatio(getSxResolutionRatio(it))
            }
            // commit comes after every setter, so the replaceable JSON, text cache dir and ratio
            // are all in place before the template is used.
            sxTemplate.commit()

            startRender(sxTemplate)

        }

    }

    /**
     * Regenerates mReplaceJson from the current model state on the caller's thread and returns a
     * committed preview template without starting anything.
     */
    fun buildNewTemplate() : SXTemplate {
        //get the new json from model data
        mReplaceJson = mTemplateMode?.getReplaceableJson(mContext?.externalCacheDir?.path)

        val sxTemplate = SXTemplate(mCurrentTemFolder,TemplateUsage.kForPreview)
        sxTemplate.setReplaceableJson(mReplaceJson)
        sxTemplate.setDrawTextCacheDir(mContext?.externalCacheDir?.path)
        sxTemplate.enableSourcePrepare()
        mPreviewRatio?.let {
            sxTemplate.setResolutionRatio(it)
        }
        sxTemplate.commit()

        return sxTemplate
    }


    override fun navToPreview(
       map : Map<String, List<StoryboardData?>>,
        autoPlay : Boolean,
        ratio :ResolutionRatio,
        allClipFilled :Boolean
    ){
        prevOrRenderVideo(true,map,autoPlay,ratio,allClipFilled)
    }

    /**
     * autoPlay and allClipFilled take their defaults because they only matter for preview.
     */
    override fun composeVideo(map : Map<String, List<StoryboardData?>>,ratio :ResolutionRatio){
        prevOrRenderVideo(false,map,ratio = ratio)
    }

    private fun prevOrRenderVideo(
        isPreview : Boolean,
        map : Map<String, List<StoryboardData?>>,
        autoPlay : Boolean = false,
        ratio :ResolutionRatio? = null,
        allClipFilled :Boolean = false
    ){

        // An explicit ratio wins; otherwise the global ratio, which may also be null, leaving the
        // template's own resolution.
        val finalRatio = ratio ?: TemplateSerProvider.sGlobalRatio

        // With no entry for mTempId, the method returns without building anything or invoking any
        // callback.
        var dataList = map[mTempId] ?: return

        if(TemplateSerProvider.selfDealReplaceResources){
            Log.i(TAG, "use self deal resources")
            // Copied into a new mutable list so the extra resources are appended without touching
            // the caller's list; they are processed after the storyboard entries.
            val temCopyList = dataList.toMutableList()
            mTemplateMode?.selfDealReplaceResources?.let {
                temCopyList.addAll(it)
            }
            dataList = temCopyList
        }

        Log.i(TAG, "prevOrRenderVideo: preview $isPreview")
        mContext?.lifecycleScope?.launch(Dispatchers.IO) {
            //将数据源列表转换到 UIModel
            dataList.filterNotNull().forEach {
                val uIModel = mTemplateMode?.getAssetModel(it.uiKey)?.ui
                when(uIModel){
                    is MediaUiModel2 ->{
                        Log.i(TAG, "replace ui mode: type is media ")
                        // Media models get the source path plus begin time and duration; text
                        // models only get their key rebound.
                        uIModel.setVideoPath(it.path,it.beginTime,it.duration)
                        uIModel.setUIKey(it.uiKey)
                    }
                    is TextAnimationModel ->{
                        Log.i(TAG, "replace ui mode: type is font ")
                        uIModel.setUIKey(it.uiKey)
                    }
                    else ->{
                        Log.i(TAG, "replace ui mode: type is not media and font ")
                    }
                }
            }
            Log.i(TAG, "prevOrRenderVideo: convert data finished")

            val tempUsage = if(isPreview){
                TemplateUsage.kForPreview
            } else{
                TemplateUsage.kForRender
            }

            val startTime = System.currentTimeMillis()
            //get the new json from model data
            mReplaceJson = mTemplateMode?.getReplaceableJson(mContext?.externalCacheDir?.path)
            Log.i(TAG, "prevOrRenderVideo: the replace json is $mReplaceJson cost time ${System.currentTimeMillis() - startTime}")

            val sxTemplate = SXTemplate(mCurrentTemFolder,tempUsage)
            // With null JSON the template is committed without replacements.
            mReplaceJson?.let {
                sxTemplate.setReplaceableJson(it)
            }
            sxTemplate.setDrawTextCacheDir(mContext?.externalCacheDir?.path)
            sxTemplate.enableSourcePrepare()
            finalRatio?.let {
                if(isPreview){
                    // Only previews record the ratio, so later buildNewTemplate calls rebuild at
                    // the same resolution.
                    mPreviewRatio = getSxResolutionRatio(finalRatio)
                }
                sxTemplate.setResolutionRatio(getSxResolutionRatio(it))
            }
            sxTemplate.commit()
            runOnMainThread {
                // Signals that the template is committed, whether it will be rendered or
                // previewed.
                mCallback.mConstructAction?.invoke()
            }
            if(!isPreview){
                startRender(sxTemplate)
            }else{
                Log.i(TAG, "prevOrRenderVideo: current mode is preview")
                withContext(Dispatchers.Main){
                    // Stored under mTempId, the same id passed to PreviewActivity.start.
                    TemplateSerProvider.mTempCache.put(mTempId,sxTemplate)
                    //nav to prev
                    mContext?.let {
                        PreviewActivity.start(it,mTempId,autoPlay,allClipFilled)
                    }
                }
            }
        }
    }

    /**
     * Builds a render for a committed template, relays its listener events to mCallback on the
     * main thread, and starts it.
     */
    private fun startRender(
        sxTemplate: SXTemplate,
    ) {
        // Each render keeps its own path for onFinish, so a second render started before the
        // first finishes does not change it.
        val outputPath = getOutputPath()
        //create authoring render
        val render = SXTemplateRender(sxTemplate, null, outputPath)
        render.setRenderListener(object : SXRenderListener {
            override fun onStart() {
                Log.i(TAG, "onStart: ")
                //渲染开始
                runOnMainThread {
                    mCallback.mStartAction?.invoke()
                }
            }

            override fun onUpdate(p0: Int) {
                //渲染进度更新
                Log.i(TAG, "onUpdate: progress is $p0")

                runOnMainThread {
                    mCallback.mUpdateAction?.invoke(p0)
                }
            }

            override fun onFinish(p0: Boolean, p1: String) {
                //渲染完成,
                var finishPath = outputPath
                // Rewrites the user-0 data path to its /data/data form, e.g.
                // /data/user/0/pkg/files/ae_output/1.mp4 becomes
                // /data/data/pkg/files/ae_output/1.mp4. The path is reported even when p0 is
                // false.
                if(finishPath.startsWith("/data/user/0")){
                    finishPath = finishPath.replace("/data/user/0","/data/data")
                }

                Log.i(TAG, "onFinish: success $p0  msg $p1 path $finishPath")

                runOnMainThread {
                    mCallback.mFinishAction?.invoke(p0,p1,finishPath)
                }
            }

            override fun onCancel() {
                //渲染取消
                Log.w(TAG, "onCancel: ")
                runOnMainThread {
                    mCallback.mCancelAction?.invoke()
                }
            }
        })
        //must be assigned
        mCurRender = render

        // mCurRender is assigned before start, so cancelRender can reach this render as soon as it
        // runs.
        render.start()
    }

    override fun cancelRender() {
        Log.i(TAG, "cancelRender: ")
        // A repeated call is a no-op because the field is nulled; renders overwritten by a later
        // startRender cannot be cancelled here.
        mCurRender?.cancel()
        mCurRender = null
    }

    /**
     * Returns filesDir/ae_output/<currentMillis>.mp4, creating the single folder level if needed.
     */
    private fun getOutputPath(): String {
        val targetFolder = File(mContext?.filesDir, "ae_output")
        if (!targetFolder.exists()) {
            targetFolder.mkdir()
        }
        return "${targetFolder.path}${File.separator}${System.currentTimeMillis()}.mp4"
    }

    /**
     * cache draft
     */
    fun cacheJsonAsDraft() {
        val jsonString = mTemplateMode?.getReplaceableJson(mContext?.externalCacheDir?.path)
        // Nothing is written when the model is not ready or yields no JSON.
        if (jsonString != null) {
            FileUtils.writeFileFromString("$mDraftPath${File.separator}$mTempId.json", jsonString)
        }
    }

    /**
     * reset draft
     */
    fun resetDraft(temId : String = mTempId) : Boolean {
        // The default reads mTempId at call time, so it needs initTemplate to have run; the result
        // is whatever FileUtils.delete reports.
        return FileUtils.delete("$mDraftPath${File.separator}$temId.json")
    }


    ///////////////////////////////////////////////////////////////////////////
    // get data
    ///////////////////////////////////////////////////////////////////////////
    fun getTextResources() : MutableList<TextAnimationModel>{
        // Before the model exists, these getters return empty containers instead of null.
        return mTemplateMode?.textResources ?: mutableListOf()
    }

    fun getGroups() : SparseArray<GroupModel>{
        return mTemplateMode?.groups ?: SparseArray()
    }

    fun getAssets() : List<AssetModel>{
        return mTemplateMode?.assets ?: mutableListOf()

    }
    ///////////////////////////////////////////////////////////////////////////
    // interact
    ///////////////////////////////////////////////////////////////////////////

    private fun runOnMainThread(block: () -> Unit){
        // Does nothing when there is no context. The callback check runs inside the main-thread
        // coroutine, so registering before dispatch is enough.
        mContext?.lifecycleScope?.launch(Dispatchers.Main) {
            if(::mCallback.isInitialized){
                block()
            }
        }
    }


    fun registerRenderCallback(block: RenderCallbackBuilder.() -> Unit) {
            // Each registration replaces the whole builder; actions not set stay null and are
            // skipped by the ?.invoke calls.
            val callback = RenderCallbackBuilder()
            block(callback)
            mCallback = callback
    }

    private fun getSxResolutionRatio(resolutionRatio : ResolutionRatio): SXTemplate.SXResolutionRatio {
        return when(resolutionRatio){
            ResolutionRatio.Ratio20  -> SXTemplate.SXResolutionRatio.Ratio20
            ResolutionRatio.Ratio30  -> SXTemplate.SXResolutionRatio.Ratio30
            ResolutionRatio.Ratio40  -> SXTemplate.SXResolutionRatio.Ratio40
            ResolutionRatio.Ratio50  -> SXTemplate.SXResolutionRatio.Ratio50
            ResolutionRatio.Ratio60  -> SXTemplate.SXResolutionRatio.Ratio60
            ResolutionRatio.Ratio70  -> SXTemplate.SXResolutionRatio.Ratio70
            ResolutionRatio.Ratio80  -> SXTemplate.SXResolutionRatio.Ratio80
            ResolutionRatio.Ratio90  -> SXTemplate.SXResolutionRatio.Ratio90
            ResolutionRatio.Ratio150  -> SXTemplate.SXResolutionRatio.Ratio150
            ResolutionRatio.Ratio200  -> SXTemplate.SXResolutionRatio.Ratio200
            else -> SXTemplate.SXResolutionRatio.Ratio100
        }

    }
    /**
     * Collects optional handlers through a DSL; each setter overwrites the previous handler for
     * its event.
     */
    class RenderCallbackBuilder {
        internal var mConstructAction: (() -> Unit)? = null
        internal var mStartAction: (() -> Unit)? = null
        internal var mUpdateAction: ((Int) -> Unit)? = null
        /**
         * Receives the success flag, the engine's message and the output path.
         */
        internal var mFinishAction: ((Boolean, String,String) -> Unit)? = null
        internal var mCancelAction: (() -> Unit)? = null

        fun constructFinished(action: () -> Unit){
            Log.i(TAG, "constructFinished: ")
            mConstructAction = action
        }
        fun renderStart(action: () -> Unit){
            Log.i(TAG, "renderStart: ")
            mStartAction = action
        }
        fun renderUpdate(action: (Int) ->Unit){
            Log.i(TAG, "renderUpdate: ")
            mUpdateAction = action
        }
        fun renderFinished(action: (Boolean, String,String) -> Unit){
            Log.i(TAG, "renderFinished: ")
            mFinishAction = action
        }
        fun renderCancel(action: () -> Unit){
            Log.i(TAG, "renderCancel: ")
            mCancelAction = action
        }
    }


}
