/*
 * ViewModel for a video cover editor. It loads caption and compound-caption effect lists, reads
 * and writes caption styling through EditorEngine, and saves and restores the cover setup through
 * AftTimelineCoverManager. getEffectBeanList reuses AftEffectManager's cached list or fetches a
 * new one. convertEffectData then marks each bean that already has a folder in the cache directory
 * picked by getCachePath. saveCoverConfig and the recover methods all key on mProjectId, so it
 * must be set first; while it is null they return without doing anything.
 */
package com.pelnedex.business.cover

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galrarel.meishe.base.utils.Utils
import com.galrarel.meishe.effect.EffectManager
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimelineCoverManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.common.utils.FileUtils
import com.sdk.common.viewmodel.BaseViewModel
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.utils.ColorUtil
import com.sdk.meishesdk.utils.PathUtils

import java.io.File

import kotlinx.coroutines.launch

class VideoCoverEditViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Key for every save and recover call; while null those methods do nothing and invoke no
     * callbacks.
     */
    var mProjectId:String ?= null
    var mCurrCompoundCaption: MeicamCompoundCaptionClip? = null
    /**
     * Path of an external picture. saveCoverConfig copies it only in FROM_EXTRA mode and only if
     * the file exists; recoverCoverImageAndPosition points it at a fresh copy.
     */
    var pic_path:String ? = null
    val changeTextListLiveData by lazy {
        MutableLiveData<NvsTimeline>()
    }

    /**
     * Captions saved with the cover; recoverCaptions clears this set and refills it with the
     * restored list.
     */
    val mAddCaptionClips: MutableSet<MeicamCaptionClip> = mutableSetOf()

    var mImageType: AftCoverConfigData.IMAGE_TYPE = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
    /**
     * Timeline position saved as the cover frame by saveCoverConfig.
     */
    var current_duration:Long = 1L
    fun createTimeline(moduleId:String ?,templateId:String ? , list: ArrayList<NvsStreamingContext.templateFootageInfo>){
        viewModelScope.launch {

        }
    }
    /**
     * With mustUpdate false, a cached non-empty list is returned at once. Otherwise the list is
     * fetched with getId(assetType), cache flags are applied, and the callback runs only if the
     * response list is non-null, so it may never be called.
     */
    fun getEffectBeanList(assetType: Int, mustUpdate: Boolean = false, callback: (List<EffectBean>) -> Unit) {
        var pageStatusBean = AftEffectManager.effectBeansForCover.get(assetType)
        if (!mustUpdate && pageStatusBean != null && !pageStatusBean.list.isNullOrEmpty()){
            callback(pageStatusBean.list)
            return
        }
        // The with block brings AftEffectManager into scope so its getBaseInfosForApp extension
        // can be called on viewModelScope.
        with(AftEffectManager) { viewModelScope.getBaseInfosForApp(getId(assetType),assetType) {
            convertEffectData(assetType, it?.list)
            it?.list?.let { list ->
                callback.invoke(list)
            }
        } }
    }

    /**
     * Type 16 maps to the compound caption directory and 30 to the flower caption directory; any
     * other type also falls back to the compound caption directory.
     */
    private fun getCachePath(assetType: Int):String{
        var cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
        when(assetType){
            16 -> {
                //复合字幕
                cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
            }
            30 -> {
                //花字
                cachePath = EffectManager.CACHE_CAPTION_FLOWER_DIR
            }
        }

        return cachePath
    }

    /**
     * Mutates the beans in place: sets position, download flags and cache info, and resets
     * download progress.
     */
    private fun convertEffectData(assetType: Int,effectBeans:List<EffectBean>?){
        if (effectBeans.isNullOrEmpty()) return
        /**
         * 获取已下载的缓存文件
         */
        val cacheMap = HashMap<String, File>()
        val allCaptionTypeCacheFile = getCacheFile(assetType)
        cacheMap.putAll(allCaptionTypeCacheFile)
        effectBeans.forEach { effectBean ->
            effectBean.position = effectBeans.indexOf(effectBean)
            // Cache folders are named by effect uuid, so a folder with a matching name counts as
            // already downloaded.
            if (cacheMap.containsKey(effectBean.effect_uuid)) {
                //已下载
                effectBean.hadDownload = true
                val file = cacheMap[effectBean.effect_uuid]
                file?.let {
                    val effectCacheInfo = EffectManager.getInstance().convertEffectCacheFile(it.listFiles())
                    effectBean.effectCacheInfo = effectCacheInfo
                }
            }
            // Reset for every bean, whether downloaded or not.
            effectBean.downloadProgress = -1
        }
    }
    /**
     * The default is "23". Type 16 gives "95". Type 30 gives "122" when the URL type is "dev" and
     * "23" otherwise, so in non-dev builds types 30 and 99 resolve to the same id.
     */
    fun getId(assetType: Int):String{
        var id = "23"
        when(assetType){
            16 -> {
                //复合字幕
                id = "95"
            }
            30 -> {
                //花字
                id= if (BaseUrlProvider.currentUrlType == "dev") {
                    //开发环境
                    "122"
                } else {
                    "23"
                }
            }
        }
        return id
    }
    /**
     * The order matters: copy the external picture, save the frame position, save captions and
     * compound caption, and finally persist everything locally.
     */
    fun saveCoverConfig(){
        val projectId = mProjectId ?: return
        // A local copy of the property, shadowing it for the rest of the method.
        val current_duration = this@VideoCoverEditViewModel.current_duration
        // 首先复制外部选取的图片
        if (mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA && FileUtils.isFileExists(pic_path) ) {
            val extraChoosePath = AftTimelineCoverManager.getAbsoluteDefaultExtraChoosePath(projectId)
            FileUtils.copy(pic_path, extraChoosePath)
        }
        // 保存当前帧的位置
        AftTimelineCoverManager.saveCoverPosition(projectId, mImageType, current_duration, true)

        // 保存字幕和复合字幕
        AftTimelineCoverManager.saveCoverAllCaptionAndCompoundCaptionByOld(
            projectId,
            mAddCaptionClips,
            mCurrCompoundCaption
        )

        // 持久化封面信息数据结构体
        AftTimelineCoverManager.saveCoverToLocal(projectId)
    }
    /**
     * The seek callback always runs with the saved position. The tab callback runs only when the
     * saved type was FROM_EXTRA, even if the type then falls back to FROM_TIMELINE because the
     * file is gone.
     */
    fun recoverCoverImageAndPosition(seekCallback: (Long) -> Unit, selectTabCallback:() -> Unit) {
        val projectId = mProjectId ?: return
        mImageType = AftTimelineCoverManager.getCoverImageType(projectId)
        val coverPosition = AftTimelineCoverManager.getCoverPosition(projectId, true)
        seekCallback.invoke(coverPosition)
        if (mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA) {
            val extraPicPath = AftTimelineCoverManager.getExtraPicPath(projectId)
            if (extraPicPath != null && extraPicPath.isNotEmpty()) {
                // The name is built from the current millisecond time, so each recovery writes a
                // new copy instead of reusing the stored file.
                pic_path =
                    PathUtils.getCoverEditPath(PathUtils.getCoverSaveName(System.currentTimeMillis().toString() + ""))
                FileUtils.copy(extraPicPath, pic_path)
                mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA
            } else {//重新编辑时文件被删除时按系统封面显示
                mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
            }
            selectTabCallback.invoke()
        }
    }

    /**
     * The callback runs only from the manager's completion lambda, after mCurrCompoundCaption has
     * been replaced.
     */
    fun recoverCompoundCaption(effectBeans: List<EffectBean>?,callback: () -> Unit) {
        mProjectId?.let {
            AftTimelineCoverManager.useCoverCompoundCaptionByOld(
                it,
                effectBeans
            ){ mCompoundCaption ->
                mCurrCompoundCaption = mCompoundCaption
                callback.invoke()
            }
        }
    }

    /**
     * The callback is invoked right after the manager call returns, outside the list lambda, so it
     * only sees the refilled set if that lambda has already run.
     */
    fun recoverCaptions(callback: () -> Unit) {
        mProjectId?.let {
            AftTimelineCoverManager.useCoverCoverCaptionByOld(
                it
            ){ list: List<MeicamCaptionClip> ->
                mAddCaptionClips.clear()
                mAddCaptionClips.addAll(list)
            }
            callback.invoke()
        }
    }


    /**
     * Returns a map from file name to file for the direct children of the cache directory, or an
     * empty map if there are none. mkdir creates only the last directory level.
     */
    private fun getCacheFile(assetType: Int): HashMap<String, File> {
        var parentFile = File(Utils.getApp().cacheDir, getCachePath(assetType))
        if (!parentFile.exists()) {
            parentFile.mkdir()
        }
        val files = parentFile.listFiles()
        val nameMap = HashMap<String, File>()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                nameMap[file.name] = file
            }
        }
        return nameMap
    }

    /**
     * 获取字幕不透明度
     */
    open fun getCaptionOpacity(mCurrSelectedCaption: MeicamCaptionClip?):Float{
        // Returns the alpha of the text colour; 1 if there is no caption object or colour.
        var value = 1f
        val nvsTimelineCaption: NvsTimelineCaption? = mCurrSelectedCaption?.`object` as NvsTimelineCaption?
        if (nvsTimelineCaption != null) {
            val nvsColor = nvsTimelineCaption.textColor
            nvsColor?.run {
                value =  this.a
            }
        }
        return value
    }
    open fun setCaptionOpacity(mCurrSelectedCaption: MeicamCaptionClip?,progress:Int){
        EditorEngine.getInstance().handleCaptionTextColor(mCurrSelectedCaption, progress)
    }
    override fun preInit() {
    }
    open fun setCaptionTextColor(mCaptionClip:MeicamCaptionClip ?,colorHex:String?){
        EditorEngine.getInstance().setCaptionTextColor(mCaptionClip,colorHex)
    }
    open fun getCaptionTextColor(mCaptionClip:MeicamCaptionClip?):String{
        return ColorUtil.colorFloatToHexString( mCaptionClip?.textColor)
    }
    /**
     * 获取字幕边框不透明度
     */
    open fun getCaptionOutLineOpacity(mCaptionClip:MeicamCaptionClip?):Float{
        // Returns the outline colour's alpha; 1 when the clip, its object or the colour is null.
        if (mCaptionClip==null) return 1f
        val caption = mCaptionClip.`object`
        val currentOutLineColor = caption?.outlineColor
        if (currentOutLineColor!=null){
            return currentOutLineColor.a
        }
        return 1f
    }

    /**
     * 获取字幕边框宽度
     */
    open fun getCaptionOutLineWidth(mCaptionClip:MeicamCaptionClip?):Float{
        // Defaults to 5 when the clip or its outline width is null.
        return  mCaptionClip?.outlineWidth?:5f

    }
    open fun getCaptionOutlineColor(mCaptionClip: MeicamCaptionClip?): String {
        // Returns an empty string when the clip has no underlying caption object.
        var outlineHex = ""
        if (mCaptionClip?.`object` != null) {
            val caption = mCaptionClip.`object` as NvsTimelineCaption
            val nvsOutlineColor = caption.outlineColor
            outlineHex = ColorUtil.nvsColorToHexString(nvsOutlineColor)
        }
        return outlineHex
    }
    open fun setCaptionOutLineColor(captionClip:MeicamCaptionClip ?,info:String?){
        EditorEngine.getInstance().setCaptionOutLineColor(captionClip,info)
    }
    open fun setCaptionOutLineWidth(captionClip:MeicamCaptionClip ?,progress:Int){
        EditorEngine.getInstance().handleCaptionOutlineWidth(captionClip,progress)
    }
    open fun setCaptionOutLineOpacity(captionClip:MeicamCaptionClip ?,progress:Int){
        EditorEngine.getInstance().handleCaptionOutLineColor(captionClip,progress)
    }
    open fun setCaptionBackgroundColor(caption: MeicamCaptionClip?, commonInfo: String?) {
        EditorEngine.getInstance().setCaptionBackgroundColor(caption,commonInfo)
    }
    /**
     * 设置背景颜色的透明度
     */
    open fun setCaptionBackgroundOpacity(caption: MeicamCaptionClip?,progress:Int){
        EditorEngine.getInstance().handleCaptionBackgroundColor(caption,progress)
    }
    open fun setCaptionBackgroundCorner(caption: MeicamCaptionClip?, progress: Int) {
        EditorEngine.getInstance().handleCaptionColorConner(caption,progress)
    }
    open fun getCaptionBackgroundOpacity(captionClip:MeicamCaptionClip ?):Float{
        if (captionClip==null) return 1f
        // A null underlying object returns 1, the same as a null clip.
        val caption = captionClip.`object` as NvsTimelineCaption? ?: return 1f
        val currentColor = caption.backgroundColor
        if (currentColor!=null){
            return currentColor.a
        }
        return 1f
    }
    open fun getCaptionBackgroundCorner(captionClip: MeicamCaptionClip?): Float {
        // Returns 1 for a null clip, otherwise the stored background angle.
        return if (captionClip == null) 1f else captionClip.backgroundAngle
    }
    open fun getCaptionBackgroundColor(captionClip: MeicamCaptionClip?): String {
        var backGroundHex: String = ""
        if (captionClip != null && captionClip.`object` != null) {
            val backgroundColor = captionClip.`object`.backgroundColor
            backGroundHex = ColorUtil.nvsColorToHexString(backgroundColor)
        }
        return backGroundHex
    }
    open fun getCaptionWordSpace(captionClip: MeicamCaptionClip?):Float{
        // Letter spacing defaults to 100 without a caption; line spacing below defaults to 0.
        if (captionClip==null) return 100f
        val caption = captionClip.`object` as NvsTimelineCaption? ?: return 100f
        return caption.letterSpacing
    }
    open fun getCaptionLineSpace(captionClip:MeicamCaptionClip ?):Float{
        if (captionClip==null) return 0f
        val caption = captionClip.`object` as NvsTimelineCaption? ?: return 0f
        return caption.lineSpacing

    }
    open fun setCaptionWordSpace(captionClip:MeicamCaptionClip ?,value:Float){
        EditorEngine.getInstance().setCaptionLetterSpace(captionClip,value)
    }
    open fun setCaptionLineSpace(captionClip:MeicamCaptionClip ?,value:Float){
        EditorEngine.getInstance().setCaptionLineSpace(captionClip,value)
    }
    /**
     * For 0 to 2 the position is first set to 4, and for 3 to 5 to 1; then it is always set to
     * local itself. For example, local=3 calls handleCaptionPosition with 1 and then 3. Values
     * outside 0 to 5 get only the second call.
     */
    open fun setCaptionLocal(captionClip:MeicamCaptionClip ?,local:Int){
        if (local == 0) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,4)
        } else if (local == 1) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,4)
        } else if (local == 2) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,4)
        } else if (local == 3) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,1)
        } else if (local == 4) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,1)
        } else if (local == 5) {
            EditorEngine.getInstance().handleCaptionPosition(captionClip,1)
        }
        EditorEngine.getInstance().handleCaptionPosition(captionClip,local)

    }
    /**
     * Returns 0 regardless of the clip.
     */
    open fun getCaptionLocal(captionClip:MeicamCaptionClip ?):Int{
        return 0
    }
    open fun setCaptionBold(captionClip:MeicamCaptionClip ?,selected:Boolean){
        EditorEngine.getInstance().handleCaptionBold(captionClip, selected)
    }
    open fun setCaptionItalics(captionClip:MeicamCaptionClip ?,selected:Boolean){
        EditorEngine.getInstance().handleCaptionItalics(captionClip, selected)
    }
    open fun setCaptionShadow(captionClip:MeicamCaptionClip ?,selected:Boolean){
        EditorEngine.getInstance().handleCaptionShadow(captionClip, selected)
    }

    /**
     * Sets the font field on the clip directly, without going through EditorEngine as the other
     * setters do.
     */
    open fun setCaptionFont(captionClip:MeicamCaptionClip ?,fontPath:String?){
        captionClip?.apply {
            this.font = fontPath
        }
    }

    open fun getCaptionFont(captionClip:MeicamCaptionClip ?):String{
        // toString on a null value yields the string "null", so a null clip or font returns
        // "null", not an empty string.
        return captionClip?.font.toString()
    }
    open fun isCaptionBold(captionClip: MeicamCaptionClip?): Boolean {
        return captionClip?.isBold ?:false
    }

    open fun isCaptionItalics(captionClip: MeicamCaptionClip?): Boolean {
        return captionClip?.isItalic ?:false
    }

    open fun isCaptionShadow(captionClip: MeicamCaptionClip?): Boolean {
        return captionClip?.isShadow ?:false
    }
    open fun getCaptionFlower(captionClip: MeicamCaptionClip?): String? {
        return captionClip?.richWordUuid
    }

    /**
     * Stores the effect's uuid as the clip's rich-word uuid; getCaptionFlower reads it back.
     */
    open fun setCaptionFlower(captionClip: MeicamCaptionClip?, effectBean: EffectBean) {
        captionClip?.apply {
            this.richWordUuid = effectBean.effect_uuid
        }
    }


}
