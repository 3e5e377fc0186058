package com.garmedex.template.case_edit

import android.util.Log
import android.view.View
import android.widget.TextView
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.fdp
import com.garmedex.template.R
import com.arialyy.aria.core.Aria
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.PropertiesUtil
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.sdk.meishesdk.EditorEngine
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class CaseEditActivity2 : CaseEditBaseActivity2() {


    private var isInit = false
    private var taskId: Long? = null
    private var storyboardPathRxDispose: Disposable? = null

    /**
     * 音量缓存KEY
     */
    private fun getVoiceCacheKey(): String {
        val currentStoryboardIndex = mAdapter.selectedPosition
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        // If no cache item is selected the index stays 0, and if several are selected the last one
        // wins. The other key builders below follow the same rule.
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "voice_cache_${item.id}_$selectedPosition"
    }

    /**
     * 原视频缓存KEY
     */
    private fun getOriginalCacheKey(): String {
        val currentStoryboardIndex = mAdapter.selectedPosition
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "original_cache_${item.id}_$selectedPosition"
    }

    private fun getVideoCutCacheKey(): String {
        val currentStoryboardIndex = mAdapter.selectedPosition
        val item = mAdapter.getItem(currentStoryboardIndex)
        var selectedPosition = 0
        mCacheAdapter.data.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "video_cut_cache_${item.id}_$selectedPosition"
    }

    /**
     * Closes the gap in the cut-cache keys after a draft is removed, renaming each later index to
     * one lower. With isNeedToSaveFirstCache false and drafts 0..3, keys 1, 2 and 3 move to 0, 1
     * and 2. When it is true, index 1 is left alone and only 2 and up are shifted. Walking in
     * ascending order means each rename targets the index the previous step has just moved away
     * from.
     */
    private fun resetVideoCutCacheKey(storyboardId:String ,draftList: List<CaseCacheVideoBean>?,isNeedToSaveFirstCache: Boolean){
        draftList?.forEachIndexed { index, cacheBean ->
           if (!isNeedToSaveFirstCache && index > 0 || isNeedToSaveFirstCache && index > 1) {
               val oDraftKey = "video_cut_cache_${storyboardId}_$index"
               val nDraftKey = "video_cut_cache_${storyboardId}_${index - 1}"
               VideoCutHelper.replaceUUID(oDraftKey, nDraftKey)
           }

        }
    }

    private fun getVideoCutCacheKey(item: AftCaseStoryboardBean?): String? {
        item ?: return null
        var selectedPosition = 0
        item.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "video_cut_cache_${item.id}_$selectedPosition"
    }

    private fun getTrimInCache(item: AftCaseStoryboardBean?): Long? {
        item ?: return null
        val storyboardId = item.id
        var trimInCacheKey = ""
        item.draftList?.forEach { caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                val cachePath = caseCacheVideoBean.cachePath
                if (cachePath.isNotEmpty() && cachePath.contains("/")) {
                    // The substring keeps the leading "/", so cachePath "/a/b/x.mp4" with id 5
                    // gives the key "5_/x.mp4_trimIn". Writers of this key must build it the same
                    // way.
                    val uuidWithExt = cachePath.substring(cachePath.lastIndexOf("/"))
                    trimInCacheKey = "${storyboardId}_${uuidWithExt}_trimIn"
                }
            }
        }
        // Returns null only when defaultMMKV() is null. Otherwise MMKV supplies its own default
        // for a missing key.
        return MMKV.defaultMMKV()?.decodeLong(trimInCacheKey,)
    }
    private fun getTrimOutCache(item: AftCaseStoryboardBean?): Long? {
        item ?: return null
        val storyboardId = item.id
        var trimOutCacheKey = ""
        item.draftList?.forEach { caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                val cachePath = caseCacheVideoBean.cachePath
                if (cachePath.isNotEmpty() && cachePath.contains("/")) {
                    // Same key shape as the trim-in key, including the leading "/", with a
                    // "_trimOut" suffix.
                    val uuidWithExt = cachePath.substring(cachePath.lastIndexOf("/"))
                    trimOutCacheKey = "${storyboardId}_${uuidWithExt}_trimOut"
                }
            }
        }
        return MMKV.defaultMMKV()?.decodeLong(trimOutCacheKey, )
    }

    private fun getOriginalCache(item: AftCaseStoryboardBean?): String? {
        val originalCacheKey = getOriginalCacheKey(item)
        var cachedPath = MMKV.defaultMMKV()?.decodeString(originalCacheKey)
        // Falls back to the older lookup keyed by file name when no path is stored under the
        // per-draft key.
        if (cachedPath.isNullOrEmpty()) {
            cachedPath = oldGetOriginalCache(item)
        }
        return cachedPath
    }

    /** 归因原视频Path*/
    private  fun oldGetOriginalCache(item: AftCaseStoryboardBean?): String? {
        var selectedPath : String?= null
        item?.draftList?.forEach {
            if (it.isSelected) {
                selectedPath = it.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            // With no selected draft this throws, and the catch below turns that into a null
            // result.
            val file = File(selectedPath!!)
            val name = file.name
            val ext = name.split(".")
            // The key is the file name up to its first dot, so "x.y.mp4" gives "x".
            val key = ext[0]
            oDraftPath = PropertiesUtil.getVideoPath(key)
            Log.e("hh", "oDraftPath->${oDraftPath}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }

    private fun getOriginalCacheKey(item: AftCaseStoryboardBean?): String? {
        item ?: return null
        var selectedPosition = 0
        item.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) selectedPosition = index
        }
        return "original_cache_${item.id}_$selectedPosition"
    }

    /**
     * 原始倒放视频
     */
    private fun getOriginReverseCache(path: String?): String? {
        path ?: return null
        // Reverse videos are keyed by the source path, not by storyboard or draft index.
        return MMKV.defaultMMKV()?.decodeString("videoRevert_${path}")
    }
    private fun getOriginReverseCache(): String? {
        val originalCache = getOriginalCache()
        return MMKV.defaultMMKV()?.decodeString("videoRevert_${originalCache}")
    }

    private fun saveOriginReverseCache(path: String?) {
        val originalCache = getOriginalCache()
        if (path != null) {
            // Stored under the current draft's original path, so it is read back through
            // getOriginReverseCache() while the same draft is selected.
            MMKV.defaultMMKV()?.encode("videoRevert_${originalCache}", path)
        }
    }


    private fun getOriginalCache(): String? {
        val originalCacheKey = getOriginalCacheKey()
        var cachedPath = MMKV.defaultMMKV()?.decodeString(originalCacheKey)
        if (cachedPath.isNullOrEmpty()) {
            cachedPath = oldGetOriginalCache()
        }
        return cachedPath
    }

    /** 归因原视频Path*/
    private  fun oldGetOriginalCache(): String? {
        var selectedPath : String?= null
        mCacheAdapter.data.forEach {
            if (it.isSelected) {
                selectedPath = it.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            // Throws when no cache item is selected; the result is then null.
            val file = File(selectedPath!!)
            val name = file.name
            val ext = name.split(".")
            val key = ext[0]
            oDraftPath = PropertiesUtil.getVideoPath(key)
            Log.e("hh", "oDraftPath->${oDraftPath}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }


    private fun saveOriginalCache(originCache: String?) {
        val originalCacheKey = getOriginalCacheKey()
        MMKV.defaultMMKV()?.encode(originalCacheKey, originCache)
    }

    private fun saveChongPeiYinData(path: String?) {
        // Any failure here is swallowed and nothing is saved.
        try {
            val currentStoryboardIndex = mAdapter.selectedPosition
            val item = mAdapter.getItem(currentStoryboardIndex)
            var cacheIndex = 0
            mCacheAdapter.data.forEachIndexed { index, cacheBean ->
                if (cacheBean.isSelected) cacheIndex = index
            }
            val key = "video_ChongPeiYin_${item.id}_$cacheIndex"
            MMKV.defaultMMKV()?.encode(key,path)
        } catch (e: Exception) {
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs once per isInit flag, after layout, when measuredHeight is known.
        if (isInit) {
            isInit = false
            // Sizes the player at 9:16 from its height; for example, a height of 1600 px gives a
            // width of 900 px.
            val videoWidth = mBinding.flVideoContainer.measuredHeight * 9 / 16
            val lp = mBinding.flVideoContainer.layoutParams
            lp.width = videoWidth
            mBinding.flVideoContainer.layoutParams = lp
            // Splits the screen width left over beside the player between the two sides, minus
            // 11dp. For example, a 1080 px screen with a 900 px player gives 90 px minus 11dp.
            val cacheWidth = (ScreenUtils.getScreenSize(this)[0] - videoWidth) / 2 - 11.dp
            mCacheAdapter.setCacheWidth(cacheWidth)

            // Keeps the tail tile at 9:16 using integer division.
            val tailViewHeight = cacheWidth * 16 / 9
            mBinding.conAddTail.layoutParams.height = tailViewHeight
            mBinding.conAddTail.layoutParams.width = cacheWidth
            mCacheAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and the shared editor engine, then cancels the pending download
        // group before unregistering from Aria.
        mBinding.vodPlayer.release()
        EditorEngine.getInstance().stop()
        EditorEngine.getInstance().release()
        storyboardPathRxDispose?.dispose()
        // This list is shared outside this activity, so it is cleared here to keep old volume
        // values from carrying over.
        AftTimeLineUtil.listInitVoiceValue.clear()
        taskId?.let {
            Aria.download(this).loadGroup(it).cancel(true)
        }
        Aria.download(this).unRegister()
    }

    private var newerGuide2Ishowing = false

    private fun isNewGuy1() {
        val key = "caseEditGuide1"
        val isNewGuy = MMKV.defaultMMKV()?.decodeBool(key)
        // The guide shows until OK is tapped; only then is the flag stored.
        if (isNewGuy != true) {
            val curtain = Curtain(this)
            curtain.withShape(mBinding.rvStoryboard, RoundShape(16.fdp))
            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                currentHost.dismissGuide()
                MMKV.defaultMMKV()?.encode(key, true)
            }
            curtain.setCallBack(Guide1CallBack(mBinding.rvStoryboard))
            curtain.show()
        }
    }
    class Guide1CallBack(private val storyboard: View) : Curtain.CallBack {
        override fun onShow(iGuide: IGuide) {
            // Raises the highlighted list above its siblings while the guide is up.
            storyboard.bringToFront()
        }

        override fun onDismiss(iGuide: IGuide) {
        }
    }
    private fun isNewGuy2() {
        val key = "caseEditGuide2"
        val isNewGuy = MMKV.defaultMMKV()?.decodeBool(key)
        if (isNewGuy != true) {
            newerGuide2Ishowing = true
            // step and topMargin are shared by reference with the click listener and the
            // callbacks, so a change made on tap is seen by the next curtain's onShow.
            val step = Ref.IntRef()
            // datas and views must keep the same length and order, because one step index drives
            // both.
            val datas = arrayOf(R.string.guide2, R.string.guide3, R.string.guide4)
            val views = arrayOf(mBinding.llReedit, mBinding.llReshot, mBinding.llVoiceAgain)
            val topMargin = Ref.IntRef()
            // Places the text 96dp below the highlighted button; bottom is measured relative to
            // the button's parent.
            topMargin.element = views[step.element].bottom + 96.dp
            val curtain = Curtain(this)
            curtain.withShape(views[step.element], RoundShape(16.fdp))
            curtain.withPadding(views[step.element], Padding.only(12.dp, 8.dp, 12.dp, 6.dp))
            curtain.setTopView(R.layout.newer_guide_common)
            // Moves the highlight on to the next button; after the last one the guide is marked as seen
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                if (step.element < datas.size - 1) {
                    step.element++
                    topMargin.element = views[step.element].bottom + 96.dp
                    val nextCurtain = Curtain(this)
                    nextCurtain.withShape(views[step.element], RoundShape(16.fdp))
                    nextCurtain.withPadding(views[step.element], Padding.only(20.dp, 8.dp, 20.dp, 6.dp))
                    nextCurtain.setTopView(R.layout.newer_guide_common)
                    nextCurtain.setCallBack(Guide2CallBack(step, topMargin, datas))
                    currentHost.updateCurtain(nextCurtain)
                } else {
                    currentHost.dismissGuide()
                    MMKV.defaultMMKV()?.encode(key, true)
                }
            }
            curtain.setCallBack(Guide2CallBack(step, topMargin, datas))
            curtain.show()
        }
    }

    class Guide2CallBack(
        private val step: Ref.IntRef,
        private val topMargin: Ref.IntRef,
        private val datas: Array<Int>,
    ) : Curtain.CallBack {
        override fun onShow(iGuide: IGuide) {
            // Does nothing if the top layout has no describe view.
            val describe = iGuide.findViewByIdInTopView<TextView>(R.id.describe) ?: return
            describe.setPadding(0, topMargin.element, 0, 0)
            describe.setText(datas[step.element])
        }

        override fun onDismiss(iGuide: IGuide) {
        }
    }

}
