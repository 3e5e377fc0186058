/*
 * Keeps a project's cover settings on the AftCoverConfigData held by the project's timeline bean,
 * which AftTimelineFromNewDraftManager looks up by project id. These settings are the cover type,
 * the frame position and the caption data. The save methods only change that config in memory.
 * saveCoverToLocal writes it as JSON to coverDraftConfigPath, and getCoverImageType reads that
 * file back into the bean. A timeline position is stored relative to the video clip that contains
 * it, together with the clip id, and getCoverPosition turns it back into a timeline position. The
 * use methods rebuild caption clips from the stored data and hand them to a callback.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.sdk.meishesdk.EditorEngine
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.aftvideosdk.AftTimelineCaption
import com.sdk.aftvideosdk.AftTimelineCompoundCaption
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip
import java.io.File

object AftTimelineCoverManager {

    private const val TAG= "AftTimelineCoverManager"

    /**
     * Writes only when both the bean and its coverDraftConfig exist; otherwise any earlier file is
     * left untouched. It must run after the save methods, because they change only the in-memory
     * config.
     */
    fun saveCoverToLocal(projectId: String) {
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let { bean ->
            bean.coverDraftConfig?.let { config ->
                val content = config.parseToJson()
                Log.d(TAG,"saveCoverToLocal: content:${content}")
                Log.d(TAG,"saveCoverToLocal: coverDraftConfigPath:${bean.coverDraftConfigPath}")
                FileIOUtils.writeFileFromString(bean.coverDraftConfigPath, content)
            }
        }
    }

    /**
     * Gives the bean a new config object on every call, so fields set on the previous object, such
     * as captions, are not copied over and must be saved again afterwards.
     */
    fun saveCoverPosition(
        projectId: String,
        imageType: AftCoverConfigData.IMAGE_TYPE,
        totalSeekPosition:Long=1L,
        isFromTemplate:Boolean=false,
        extraChoosePic: String = "cover_choose_extra.png"
    ){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let { bean->
            val config= AftCoverConfigData(projectId)
            bean.coverDraftConfig=config

            bean.coverDraftConfig?.imageType=imageType.type
            bean.coverDraftConfig?.outCoverPath ="cover.png"
            bean.coverDraftConfig?.extraChoosePath=extraChoosePic
            // For extra pictures and template covers, the position stays absolute and clipId is
            // emptied. getCoverPosition reads an empty clipId as "use the position as is".
            if (imageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA) {
                //选择图片取暂停进度的
                bean.coverDraftConfig?. let {
                    config1 ->  config1.position=totalSeekPosition
                    config1.clipId=""
                }
            }else if(isFromTemplate){
                //相册视频类型是视频 取暂停时预览的封面
                // 从模板编辑获取暂停等进度为封面位置
                bean.coverDraftConfig?.let {
                        config1 ->  config1.position=totalSeekPosition
                    config1.clipId=""
                }
            }else{
                // Keeps the clips on the first video track whose range holds the seek position.
                // Both ends are inclusive, so a position on the boundary between two clips matches
                // both, and the one listed first wins.
                val videoClipList = bean.coverMeicamTimeline?.videoTrackList?.get(0)?.videoClipList?.filter {
                    totalSeekPosition >= it.inPoint && totalSeekPosition <= it.outPoint
                }
                //查找clip并保存外部位置
                if(videoClipList?.isNotEmpty() == true){
                    val videoClip = videoClipList[0]
                    bean.coverDraftConfig?.clipId = videoClip?.clipId
                    videoClip?.let {
                        // Stores the position relative to the clip. Example: a seek of 5_000_000
                        // in a clip with inPoint 3_000_000 stores 2_000_000, so the cover follows
                        // the clip if its inPoint later moves.
                        bean.coverDraftConfig?.position = totalSeekPosition - it.inPoint
                    }

                }else{
                    // No clip holds the position, or there is no cover timeline, so the absolute
                    // position is kept with an empty clipId.
                    bean.coverDraftConfig?. let {
                        config1 ->  config1.position=totalSeekPosition
                        config1.clipId=""
                    }
                }
            }
        }
    }

    /**
     * 保存新项目的(不区分工程还是非工程)信息到 coverDraftConfig
     * 如果要保存信息到其它类如老SDK的需新建方法
     * 如果成功，恢复业务页面使用时可恢复新项目的封面文字信息
     */
    fun saveCoverAllCaptionAndCompoundCaptionByNew(
        projectId: String,
        captions:List<MeicamCaptionClip>?,
        compoundCaption:MeicamCompoundCaptionClip?
    ){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let {
            // Creates a config only when none exists, so the type and position set by
            // saveCoverPosition survive.
            if(it.coverDraftConfig ==null){
                it.coverDraftConfig = AftCoverConfigData(projectId)
            }

            // The stored compound caption is always replaced; a null argument clears it. Its index
            // comes from the clip's trackIndex.
            it. coverDraftConfig?.let { config->
                config.compoundCaption = compoundCaption?.let { cp
                    ->
                    AftTimelineCompoundCaption(cp.trackIndex,cp.parseToLocalData())
                }
            }
            // Clearing first makes the list mirror the captions passed in; a null list leaves it
            // empty. If captionDataArray itself is null, nothing is stored.
            it.coverDraftConfig?.captionDataArray?.clear()
            captions?.forEach { caption ->
                val clip = caption.parseToLocalData()
                it.coverDraftConfig?.captionDataArray?.add(AftTimelineCaption(caption.trackIndex,clip))
            }

        }
    }

    /**
     * 保存老项目的(不区分工程还是非工程)信息到 coverDraftConfig
     */
    fun saveCoverAllCaptionAndCompoundCaptionByOld(
        projectId: String,
        captions:Set<MeicamCaptionClip>?,
        compoundCaption:MeicamCompoundCaptionClip?
    ){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let {
            if(it.coverDraftConfig ==null){
                it.coverDraftConfig = AftCoverConfigData(projectId)
            }

            it.coverDraftConfig?.let { config->
                config.compoundCaption = compoundCaption?.let { cp->
                    val lCompoundCaption = cp.parseToLocalData()
                    // Unlike the new-SDK path, the stored index here is the clip's z value
                    // truncated to Int.
                    AftTimelineCompoundCaption(cp.getzValue().toInt(), lCompoundCaption)
                }
            }
            it.coverDraftConfig?.captionDataArray?.clear()
            // Captions come from a Set, so they are stored in that set's iteration order.
            captions?.forEach { caption ->
                val clip = caption.parseToLocalData()
                it.coverDraftConfig?.captionDataArray?.add(
                    AftTimelineCaption(
                        caption.getzValue().toInt(),
                        clip
                    )
                )
            }

        }
    }

    fun getCoverImageType(
        projectId: String
    ): AftCoverConfigData.IMAGE_TYPE {
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId,true)
        return aftTimelineBean?.let { bean ->
            val content = FileIOUtils.readFile2String(bean.coverDraftConfigPath)
            if(FileUtils.isFileExists(bean.coverDraftConfigPath)){
                bean.coverDraftConfig = AftGsonContext.getInstance().fromJson(content, AftCoverConfigData::class.java)
            }
            // An imageType that IMAGE_TYPE.from does not recognise falls back to FROM_TIMELINE, as
            // does a missing config or bean.
            bean.coverDraftConfig?.let { config ->
                return AftCoverConfigData.IMAGE_TYPE.from(config.imageType)
                    ?: AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
            }
            AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
        } ?: AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
    }

    /**
     * 获取封面选择图片扩展路径
     */
    fun getAbsoluteDefaultExtraChoosePath(projectId: String): String?{
        // Joins draftDir with the same file name that saveCoverPosition uses by default, without
        // checking that the file exists. Returns null when there is no bean.
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        return aftTimelineBean?.let { bean ->
            bean.draftDir + File.separator + "cover_choose_extra.png"
        }
    }

    /**
     * 获取用户选择的外部封面图片path
     */
    fun getExtraPicPath(projectId: String): String{
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        return aftTimelineBean?.let { bean ->
            bean.coverDraftConfig?.let { config ->
                val path=bean.draftDir + File.separator + bean.coverDraftConfig?.extraChoosePath
                // Returns the path only when the cover type is FROM_EXTRA and the file exists;
                // every other case yields an empty string.
                if(config.imageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA.type && FileUtils.isFileExists(path)){
                    return path
                }
            }
            ""
        } ?: ""
    }

    /**
     * Returns a position on the whole timeline, with 1L as the fallback in every unresolved case.
     */
    fun getCoverPosition(projectId: String,isFromTemplate:Boolean=false): Long{
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let { bean ->
        if(!isFromTemplate && bean.coverMeicamTimeline == null){
            return 1L
        }
            bean.coverDraftConfig?.let { config ->
                if (config.imageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA.type) {
                    //选择图片取暂停进度的
                    return config.position ?: 1L
                } else if (config.imageType == AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE.type) {
                    // Template covers are saved with absolute positions, so no clip lookup is
                    // needed.
                    if(isFromTemplate)
                        return config.position ?: 1L
                    val clipId = config.clipId
                    if(clipId.isNullOrEmpty())
                        return config.position ?: 1L
                    val position=config.position ?: 1L
                    //查找clip并使用外部位置加上clip的inPoint转换成工程中的位置
                    val videoClip=bean.coverMeicamTimeline?.videoTrackList?.get(0)?.videoClipList?.filter { it.clipId==clipId }?.firstOrNull()
                    videoClip?.let {
                        val clipPosition=(it.outPoint-it.inPoint)
                        // Example: a stored 2_000_000 in a clip spanning 3_000_000 to 8_000_000
                        // fits the length of 5_000_000 and returns 5_000_000. If the clip has been
                        // trimmed to a length of 1_500_000, it falls through to 1L.
                        if(position <= clipPosition){
                            return it.inPoint+position
                        }
                    }
                }
            }
        }
        return 1L
    }

    /**
     * 用新剪辑sdk使用封面文字
     */
    fun useCoverCompoundCaptionByNew(projectId: String,effectBeans:List<EffectBean>?,callback:(MeicamCompoundCaptionClip?)->Unit){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let {
            val compoundCaption=it.coverDraftConfig?.compoundCaption
            // When no compound caption was saved, the callback is never invoked.
            if(compoundCaption ==null){
                // 没有当前页面数据直接返回
                return
            }
            // Only a downloaded effect whose uuid matches the stored packageId can rebuild the
            // caption. If none matches, the callback is not invoked.
            val findEfffectBeans = effectBeans?.filter { effectBean -> effectBean.effect_uuid == compoundCaption.packageId && effectBean.hadDownload }
            if(!findEfffectBeans.isNullOrEmpty()){
                // The caption is added to the bean's cover timeline. When that timeline is null,
                // the callback receives null.
                val meicamCompoundCaptionClip= it.coverMeicamTimeline?.let {
                        timeline->
                    with(EditorEngineExtension) { timeline.addCompoundCaptionForAllTimeline(
                        null,
                        findEfffectBeans[0].effect_uuid,
                        findEfffectBeans[0].effect_name
                    ) }
                }
                // Copies the stored caption settings onto the clip that was just created.
                meicamCompoundCaptionClip?.recoverFromLocalData(LMeicamCompoundCaptionClip(compoundCaption))
                callback.invoke(meicamCompoundCaptionClip)
            }
        }
    }

    /**
     * 用新剪辑sdk使用封面普通文字
     */
    fun useCoverCaptionByNew(projectId: String,callback:(List<MeicamCaptionClip>)->Unit){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        // The callback runs whenever the bean exists, even with an empty list. Captions with null
        // text are skipped, and clips are created only when the cover timeline exists.
        aftTimelineBean?.let {
            val captionClips = arrayListOf<MeicamCaptionClip>()
            it.coverDraftConfig?.let { config->
                val captions = config.captionDataArray
                captions?.forEach { caption ->
                    caption.text?.let { text ->
                        val meicamCaptionClip =
                            it.coverMeicamTimeline?.let {
                                    timeline->
                                with(EditorEngineExtension) { timeline.addCaptionForAllTimeline(text) }
                            }
                        meicamCaptionClip?.recoverFromLocalData(LMeicamCaptionClip(caption))
                        meicamCaptionClip?.let {
                            captionClips.add(it)
                        }
                    }
                }
            }
            callback.invoke(captionClips)
        }
    }

    /**
     * 用老剪辑sdk使用封面文字
     */
    fun useCoverCompoundCaptionByOld(projectId: String,effectBeans:List<EffectBean>?,callback:(MeicamCompoundCaptionClip?)->Unit){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let {
            val compoundCaption=it.coverDraftConfig?.compoundCaption
            if(compoundCaption ==null){
                // 没有当前页面数据直接返回
                return
            }
            val findEfffectBeans = effectBeans?.filter { effectBean -> effectBean.effect_uuid == compoundCaption.packageId && effectBean.hadDownload }
            if(!findEfffectBeans.isNullOrEmpty()){
                // The old-SDK path adds the caption through the EditorEngine singleton rather than
                // the bean's cover timeline. The stored data is then written onto that clip
                // through parseToTimelineData.
                val oldmeicamCompoundCaptionClip= EditorEngine.getInstance().addCompoundCaption(null,findEfffectBeans[0].effect_uuid)
                val localCpationData = LMeicamCompoundCaptionClip(compoundCaption)
                with(MeicamTimelineExtension) { localCpationData.parseToTimelineData(oldmeicamCompoundCaptionClip) }
                callback.invoke(oldmeicamCompoundCaptionClip)
            }
        }
    }

    /**
     * 用老剪辑sdk使用封面普通文字
     */
    fun useCoverCoverCaptionByOld(projectId: String,
                                  callback:(List<MeicamCaptionClip>)->Unit){
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        aftTimelineBean?.let {
            val captionClips = arrayListOf<MeicamCaptionClip>()
            it.coverDraftConfig?.let { config->
                val captions = config.captionDataArray
                captions?.forEach { caption ->
                    caption.text?.let { text ->
                        if(text.isNotEmpty()) {
                            val oldmeicamCaptionClip =
                                EditorEngine.getInstance().addCaption(text)

                            val localCpationData = LMeicamCaptionClip(caption)
                            with(MeicamTimelineExtension) { localCpationData.parseToTimelineData(oldmeicamCaptionClip) }
                            captionClips.add(oldmeicamCaptionClip)
                        }
                    }
                }

            }
            // Invoked whenever the bean exists, with whatever clips were rebuilt, possibly none.
            callback.invoke(captionClips)
        }
    }

}
