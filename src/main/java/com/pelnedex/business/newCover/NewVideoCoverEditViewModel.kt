/*
 * Holds the editing state of one project's cover: which text object is selected, the single
 * compound caption, the list of plain captions, the album image path and snapshots used to undo
 * style edits. The cover timeline is looked up again from mProjectId on every use, so timeline
 * work does nothing until the id is set. Touch handling hit-tests on-screen bounds through
 * liveWindow, which must be assigned first. A hit sets mCurrentTextObject, and the move, scale,
 * rotate and style methods then act on it. saveCoverConfig writes the result through
 * AftTimelineCoverManager, and the recover methods read it back.
 */
package com.pelnedex.business.newCover

import android.app.Application
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.galrarel.meishe.base.utils.Utils
import com.galrarel.meishe.effect.EffectManager
import com.sdk.meishesdk.utils.ColorUtil
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimelineCoverManager
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsLiveWindow
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.common.utils.FileUtils
import com.sdk.common.viewmodel.BaseViewModel
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.EditorEngineExtension.addCaptionForAllTimeline
import com.sdk.meishesdk.EditorEngineExtension.addCompoundCaptionForAllTimeline
import com.sdk.meishesdk.EditorEngineExtension.addImageToStartPosition
import com.sdk.meishesdk.EditorEngineExtension.removeCaptionStickClip
import com.sdk.meishesdk.EditorEngineExtension.removeImageFromStartPosition
import com.sdk.meishesdk.adapter.TimelineTextObject
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionItem
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.utils.PathUtils
import com.tencent.mmkv.MMKV
import java.io.File

class NewVideoCoverEditViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * The base-class hook is overridden with an empty body, so it does nothing here.
     */
    override fun preInit() {}
    companion object {
        private const val TAG = "NewVideoCoverEditViewMo"
    }

    /**
     * Key for the cover timeline and for every save and recover call; while it is null, timeline
     * edits do nothing and save/recover return without running their callbacks.
     */
    var mProjectId: String? = null
    /**
     * The selected text object, or null when nothing is selected. It is set by selectTextObject,
     * addCaption and selectAddCompoundCaption, and every caption getter and setter below checks
     * its runtime type before acting.
     */
    var mCurrentTextObject: TimelineTextObject? = null
    /**
     * Must be assigned before any hit test, because transformCoordinates reads it and an
     * unassigned lateinit property throws.
     */
    lateinit var liveWindow: NvsLiveWindow

    //相簿中选中的图片路径
    var albumChoosePath:String?=null
    var chooseCoverPath:String?=null
    /**
     * Decides in saveCoverConfig whether the album image is copied, and is overwritten by
     * recoverCoverImageAndPosition.
     */
    var mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
    /**
     * Written to storage as the cover position in saveCoverConfig.
     */
    var currentTimelineDuration = 1L
    /**
     * The same duration is passed when adding and when removing the album image at the start of
     * the timeline.
     */
    private var albumPicShowTime = 10000L

    /**
     * Nothing is cached here, so each call performs a fresh lookup by mProjectId.
     */
    fun getMCoverEditTimeline():MeicamTimeline? = getCoverTimeline()

    /**
     * Returns null while mProjectId is null.
     */
    private fun getCoverTimeline():MeicamTimeline?{
        return mProjectId?.let {
            AftTimelineFromNewDraftManager.getCoverMeicamTimeline(it)
        }
    }
    /**
     * At most one compound caption is tracked. addCompoundCaption hands the current one to the
     * timeline and stores whatever clip comes back.
     */
    var mAddCompoundCaptionClip: MeicamCompoundCaptionClip? = null
    /**
     * Plain captions added or recovered on the cover, in the order used for hit-testing.
     */
    var mAddCaptionClips: MutableList<MeicamCaptionClip> = mutableListOf()

    //添加花字
    fun addCompoundCaption(effectBean: EffectBean){
        // The current clip, which may be null, is passed in with the effect's uuid and name. If
        // the timeline is null, the let yields null and the field is cleared.
        mAddCompoundCaptionClip = getMCoverEditTimeline()?.let {
            it.addCompoundCaptionForAllTimeline(
                mAddCompoundCaptionClip,
                effectBean.effect_uuid,
                effectBean.effect_name
            )
        }
    }

    /**
     * Hands back the list of effects for a type, either from AftEffectManager's cache or from a
     * request. On the request path the callback runs only when the response and its list are
     * non-null, so a caller may never be called back.
     */
    fun getEffectBeanList(
        assetType: Int,
        mustUpdate: Boolean = false,
        callback: (effectBeans: List<EffectBean>) -> Unit
    ) {
        AftEffectManager.effectBeansForCover[assetType]?.let {
            // The cached list is used unless mustUpdate is true or that list is null or empty.
            if (!mustUpdate && !it.list.isNullOrEmpty()) {
                callback.invoke(it.list!!)
                return
            }
        }

        // with(AftEffectManager) brings its getBaseInfosForApp extension into scope, and it is
        // called on viewModelScope using the id that getId picks for this asset type.
        with(AftEffectManager) { viewModelScope.getBaseInfosForApp(getId(assetType),
            assetType
        ) {
            // Download flags and positions are written into the beans before the callback sees
            // them.
            convertEffectData(assetType, it?.list)
            it?.list?.let { list ->
                callback.invoke(list)
            }
        } }
    }

    // 30: 花字素材, 16: 另一类素材分类
    fun getId(assetType: Int): String {
        // Type 30 returns one of two ids depending on whether currentUrlType is "dev", type 16 has
        // its own id, and any other type falls back to "23".
        return when (assetType) {
            30 -> {
                if (BaseUrlProvider.currentUrlType == "dev") {
                    "122"
                } else {
                    "23"
                }
            }

            16 -> {
                "95"
            }

            else -> {
                "23"
            }
        }
    }

    /**
     * Maps each entry name in the type's cache directory to its File. The directory is created
     * with mkdir, which makes only the last level, and the map is empty when listFiles returns
     * null or nothing.
     */
    private fun getCacheFile(assetType: Int): HashMap<String, File> {
        val resultMap = HashMap<String, File>()
        val cacheDir = File(
            Utils.getApp().cacheDir,
            getCachePath(assetType)
        )
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        val files = cacheDir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                resultMap[file.name] = file
            }
        }
        return resultMap
    }

    /**
     * Type 16 and every unlisted type share the compound caption directory; only 30 uses the
     * flower directory.
     */
    private fun getCachePath(assetType: Int): String {
        return when (assetType) {
            16 -> EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
            30 -> EffectManager.CACHE_CAPTION_FLOWER_DIR
            else -> EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR
        }
    }

    /**
     * Updates the beans in place. A bean counts as downloaded when a cache entry is named exactly
     * after its effect_uuid, and that entry's children are then converted into its
     * effectCacheInfo.
     */
    private fun convertEffectData(assetType: Int, effectBeanInfo: List<EffectBean>?) {
        if (effectBeanInfo.isNullOrEmpty()) return
        val cacheFile = HashMap<String, File>()
        cacheFile.putAll(getCacheFile(assetType))
        for (info in effectBeanInfo) {
            // indexOf returns the first equal element, so two beans that compare equal would get
            // the same position.
            info.position = effectBeanInfo.indexOf(info)
            if (cacheFile.containsKey(info.effect_uuid)) {
                info.hadDownload = true
                cacheFile[info.effect_uuid]?.let { dir ->
                    info.effectCacheInfo =
                        EffectManager.getInstance().convertEffectCacheFile(dir.listFiles())
                }
            }
            //重置下载进度
            info.downloadProgress = -1
        }
    }

    /**
     * 清除封面时间线上添加的图片和文字
     */

    fun resetAllTimelineData() {
        // The album image is removed first, while the caption list and compound clip are still set
        // and can be passed to the removal. The captions are removed afterwards, and both undo
        // snapshots are cleared with them.
        mCurrentTextObject = null
        removeAlbumChooseImageToCoverTimeLine()
        if (mAddCompoundCaptionClip != null) {
            getMCoverEditTimeline()?.removeCaptionStickClip(mAddCompoundCaptionClip)
            mAddCompoundCaptionClip = null
            mRevertCompoundCaptionBeanHashMap.clear()
        }
        // Each plain caption is removed from the timeline one by one before the list itself is
        // emptied.
        for (caption in mAddCaptionClips) {
            getMCoverEditTimeline()?.removeCaptionStickClip(caption)
        }
        mAddCaptionClips.clear()
        mRevertCaptionBean = null
    }

    /**
     * 删除选中的文字
     */
    fun removeSelectTextObject() {
        // The compound branch removes mAddCompoundCaptionClip, the only compound caption tracked.
        // The plain branch removes the clip from both the timeline and the list.
        // mCurrentTextObject itself is not cleared here, and with no selection nothing happens.
        when(this.mCurrentTextObject){
            is MeicamCompoundCaptionClip->{
                getMCoverEditTimeline()?.removeCaptionStickClip(this.mAddCompoundCaptionClip)
                this.mAddCompoundCaptionClip = null
                this.mRevertCompoundCaptionBeanHashMap.clear()
            }
            is MeicamCaptionClip->{
                getMCoverEditTimeline()?.removeCaptionStickClip(this.mCurrentTextObject as MeicamCaptionClip)
                this.mAddCaptionClips.remove(this.mCurrentTextObject)
                this.mRevertCaptionBean = null
            }
        }
    }

    /**
     * 删除相簿选中的图片
     */
    fun removeAlbumChooseImageToCoverTimeLine() {
        // Wrapping the single nullable path in a list makes the loop run once, and the let skips a
        // null path.
        for (path in mutableListOf(albumChoosePath)){
            path?.let {
                getMCoverEditTimeline()?.removeImageFromStartPosition(it,albumPicShowTime, mAddCaptionClips, mAddCompoundCaptionClip)
            }
        }
    }

    /**
     * 添加相簿选中的图片
     */
    fun addAlbumChooseImageToCoverTimeLine() {
        // Mirrors the removal above with the same path, duration and caption arguments.
        for( path in mutableListOf(albumChoosePath)){
            path?.let {
                getMCoverEditTimeline()?.addImageToStartPosition(it,albumPicShowTime, mAddCaptionClips, mAddCompoundCaptionClip)
            }
        }
    }

    fun cancelSelect() {
        this.mCurrentTextObject = null
    }

    /**
     * Selects the compound caption when one exists and reports whether it did.
     */
    fun selectAddCompoundCaption(): Boolean {
        if(this.mAddCompoundCaptionClip!=null){
            this.mCurrentTextObject = this.mAddCompoundCaptionClip
            return true
        }
        return false
    }

    private fun selectAddCaption(meicamCaptionClip: MeicamCaptionClip?): Boolean {
        if(meicamCaptionClip!=null){
            this.mCurrentTextObject = meicamCaptionClip
            return true
        }
        return false
    }

    /**
     * The compound caption is tested first, so it wins where it overlaps a plain caption. Plain
     * captions are then tried in list order and the first hit is taken. The returns inside let and
     * forEach leave this method. A miss returns false and leaves the current selection unchanged.
     */
    fun selectTextObject(curPointF: PointF?): Boolean {
        curPointF?.let {
            this.mAddCompoundCaptionClip?.let { compoundCaption ->
                val bounds = compoundCaption.getCompoundBoundingVertices(2)?.let { vertices ->
                    transformCoordinates(vertices)
                }
                // Touch coordinates are truncated to Int, so a touch at (10.9, 4.2) is tested as
                // (10, 4).
                if (isInsideRect(bounds, it.x.toInt(), it.y.toInt())) {
                    return selectAddCompoundCaption()
                }
            }
            this.mAddCaptionClips.forEach { caption ->
                val bounds = caption.getBoundingRectangleVertices()?.let { vertices ->
                    transformCoordinates(vertices)
                }
                if (isInsideRect(bounds, it.x.toInt(), it.y.toInt())) {
                    return selectAddCaption(caption)
                }
            }
        }
        return false
    }

    /**
     * The compound branch moves mAddCompoundCaptionClip rather than the selection itself. With no
     * selection, or a null point passed on, nothing here filters the call.
     */
    fun translateTextObject(nowPointF: PointF?) {
        when (this.mCurrentTextObject) {
            is MeicamCompoundCaptionClip -> {
                this.mAddCompoundCaptionClip?.translateCaption(nowPointF)
            }
            is MeicamCaptionClip -> {
                (this.mCurrentTextObject as? MeicamCaptionClip)?.translateCaption(nowPointF)
            }
        }
    }

    /**
     * Runs whichever optional block matches the selection's type; with no selection or no matching
     * block, nothing runs.
     */
    fun updateUIWhenCaptionStyle(
        captionBlock: ((caption: MeicamCaptionClip) -> Unit)? = null,
        compoundBlock: ((compound: MeicamCompoundCaptionClip) -> Unit)? = null
    ) {
        this.mCurrentTextObject?.let {
            when (it) {
                is MeicamCaptionClip -> {
                    captionBlock?.invoke(it)
                }
                is MeicamCompoundCaptionClip -> {
                    compoundBlock?.invoke(it)
                }
            }
        }
    }

    fun hasSelectSomeTimelineObject() = this.mCurrentTextObject != null

    /**
     * These three checks read only the selection, not the timeline.
     */
    fun hasSelectSomeCaption() = this.mCurrentTextObject is MeicamCaptionClip

    fun hasSelectSomeCompoundCaption() = this.mCurrentTextObject is MeicamCompoundCaptionClip

    /**
     * Hit-tests only the current selection, using the same vertex mapping as selectTextObject. It
     * returns false for a null point or when nothing is selected.
     */
    fun isInsideRect(curPoint: PointF?): Boolean {
        curPoint?.let {
            when (this.mCurrentTextObject) {
                is MeicamCompoundCaptionClip -> {
                    val vertices = (this.mCurrentTextObject as? MeicamCompoundCaptionClip)
                        ?.getCompoundBoundingVertices(2)
                        ?.let { transformCoordinates(it) }
                    return isInsideRect(vertices, it.x.toInt(), it.y.toInt())
                }
                is MeicamCaptionClip -> {
                    val vertices =
                        (this.mCurrentTextObject as? MeicamCaptionClip)?.getBoundingRectangleVertices()
                            ?.let { transformCoordinates(it) }
                    return isInsideRect(vertices, it.x.toInt(), it.y.toInt())
                }
            }
        }
        return false
    }

    /**
     * 将时间线坐标系中的点转换为 liveWindow 视图坐标
     */
    fun transformCoordinates(originalPointList: List<PointF>): List<PointF> {
        // Each point is mapped through liveWindow.mapCanonicalToView, and the result keeps the
        // input order and size, which isInsideRect relies on.
        val result = ArrayList<PointF>(originalPointList.size)
        var i = 0
        while (i < originalPointList.size) {
            val originPoint = originalPointList[i]
            val convertedPoint = liveWindow.mapCanonicalToView(originPoint)
            result.add(convertedPoint)
            i++
        }
        return result
    }

    /**
     * 判断点(x, y)是否在四个顶点依次连接围成的区域内
     */
    fun isInsideRect(pointList: List<PointF>?, x: Int, y: Int): Boolean {
        // Example: vertices (0,0), (100,0), (100,50), (0,50) enclose (50,25), which returns true,
        // but not (150,25), which returns false.
        if (pointList == null || pointList.size != 4) {
            // 不是四个顶点的不需要去做内部点验证
            return false
        }
        val out = RectF()
        val path = Path()
        // The vertices are joined in list order, so they must go around the shape; a crossed order
        // gives a bow-tie outline.
        path.moveTo(pointList[0].x, pointList[0].y)
        path.lineTo(pointList[1].x, pointList[1].y)
        path.lineTo(pointList[2].x, pointList[2].y)
        path.lineTo(pointList[3].x, pointList[3].y)
        path.close()
        // The exact bounds of the closed path become the clip for the region below.
        path.computeBounds(out, true)
        val ret = Region()
        // Region.setPath needs a clip region. Using the path's own bounds, truncated to Int, keeps
        // the whole quadrilateral, so a left edge at 10.7 clips at 10.
        ret.setPath(
            path, Region(
                out.left.toInt(),
                out.top.toInt(),
                out.right.toInt(),
                out.bottom.toInt()
            )
        )
        return ret.contains(x, y)
    }

    /**
     * The else branch covers both a compound caption and no selection; the as? cast yields null
     * for the latter, so no call is made.
     */
    fun scaleTextClip(scaleFactor: Float, assetAnchor: PointF?) {
        when (this.mCurrentTextObject) {
            is MeicamCaptionClip -> {
                (this.mCurrentTextObject as? MeicamCaptionClip)?.scaleCaption(scaleFactor, assetAnchor)
            }
            else -> {
                (this.mCurrentTextObject as? MeicamCompoundCaptionClip)?.scaleCaption(scaleFactor, assetAnchor)
            }
        }
    }

    /**
     * Same dispatch as scaleTextClip, here applying a rotation about the anchor.
     */
    fun rotateTextClip(rotation: Float, assetAnchor: PointF?) {
        when (this.mCurrentTextObject) {
            is MeicamCaptionClip -> {
                (this.mCurrentTextObject as? MeicamCaptionClip)?.rotateCaption(rotation, assetAnchor)
            }
            else -> {
                (this.mCurrentTextObject as? MeicamCompoundCaptionClip)?.rotateCaption(rotation, assetAnchor)
            }
        }
    }

    /**
     * 记录选中文字的原始数据,用于还原
     */
    var mRevertCompoundCaptionBeanHashMap: MutableMap<Int, CompoundCaptionBean> = mutableMapOf()
    /**
     * Snapshot of the selected plain caption. When it is null, revertCaption deletes the caption
     * instead of restoring it.
     */
    var mRevertCaptionBean: CaptionBean? = null

    /**
     * The map is cleared first, so it holds at most one item's snapshot, and a null index leaves
     * it empty. The stored font is the first registered name in sFontBeanList that occurs inside
     * the item's font string, for example "Foo" for "/fonts/Foo.ttf"; if none matches, the raw
     * font is kept. The map key comes from item.index, while the bean stores captionIndex.
     */
    fun saveInitValueForSelectCompoundCaption(captionIndex: Int?) {
        this.mRevertCompoundCaptionBeanHashMap.clear()
        captionIndex ?: return
        var item: MeicamCompoundCaptionItem? = null
        this.mAddCompoundCaptionClip?.getCaptionItem(captionIndex)?.let {
            item = it
        }
        item?.let {
            val fontPath = AftTimelineDownloadResourceManager.sFontBeanList.filter { bean ->
                !bean.registedName.isNullOrEmpty() && it.font.contains(bean.registedName ?: "")
            }
            val font: String? = if (fontPath.isNotEmpty()) {
                fontPath[0].registedName
            } else {
                it.font
            }
            mRevertCompoundCaptionBeanHashMap[it.index] = CompoundCaptionBean(
                captionIndex,
                it.textColor,
                font,
                it.text
            )
        }
    }

    /**
     * Copies every style and position property of the selected plain caption. If the selection is
     * not a plain caption, any earlier snapshot is left untouched.
     */
    fun saveInitValueForSelectCaption() {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                this.mRevertCaptionBean = CaptionBean(
                    it.text,
                    it.textColor,
                    it.font,
                    it.outlineColor,
                    it.outlineWidth,
                    it.isBold,
                    it.isItalic,
                    it.isShadow,
                    it.backgroundColor,
                    it.backgroundAngle,
                    it.letterSpacing,
                    it.lineSpacing,
                    it.local,
                    it.translationX,
                    it.translationY,
                    it.richWordUuid
                )
            }

        }
    }

    /**
     * The color string is converted with ColorUtil.colorToNvsColor before it is applied to the
     * item.
     */
    fun setCompoundCaptionColor(captionItemIndex: Int, colorString: String?) {
        val color = ColorUtil.colorToNvsColor(colorString)
        this.mAddCompoundCaptionClip?.setTextColor(captionItemIndex, color)
    }

    /**
     * The font file is registered with the streaming context on every call, and the returned name
     * is what the item receives.
     */
    fun setCompoundCaptionFont(captionItemIndex: Int, font: String?) {
        val streamingContext = EditorEngine.getInstance().streamingContext
        val registerName = streamingContext.registerFontByFilePath(font)
        this.mAddCompoundCaptionClip?.setFontFamily(captionItemIndex, registerName)
    }

    fun setCompoundCaptionText(captionItemIndex: Int, text: String?) {
        this.mAddCompoundCaptionClip?.setText(captionItemIndex, text)
    }

    /**
     * Applies the text to every key in the snapshot map, which holds at most one item, so without
     * a saved snapshot nothing changes.
     */
    fun setCompoundCaptionText(text:String?) {
        mRevertCompoundCaptionBeanHashMap.keys.forEach {
            this.mAddCompoundCaptionClip?.setText(it, text)
        }
    }

    /**
     * Nullable widths, corner and spacings are restored only when the snapshot holds them. The
     * snapshot is not cleared afterwards, so a second revert applies the same values again.
     */
    fun revertCaption() {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            val meicamCaptionClip = this.mCurrentTextObject as? MeicamCaptionClip
            // Deleting here leaves the selection pointing at the removed clip, and the let below
            // is skipped because the snapshot is null.
            if (this.mRevertCaptionBean == null) { //没有保存的初始值,说明没有可还原的文字,直接移除
                removeSelectTextObject()
            }
            this.mRevertCaptionBean?.let {
                meicamCaptionClip?.text = it.text
                meicamCaptionClip?.textColor = it.textcolors
                meicamCaptionClip?.outlineColor = it.outLineColor
                it.outLineWidth?.let { width ->
                    meicamCaptionClip?.outlineWidth = width
                }
                meicamCaptionClip?.backgroundColor = it.backgroundColor
                it.backgroundCorner?.let { corner ->
                    meicamCaptionClip?.backgroundAngle = corner
                }
                meicamCaptionClip?.font = it.fontPath
                it.lineSpacing?.let { lineSpace ->
                    meicamCaptionClip?.lineSpacing = lineSpace
                }
                it.wordSpacing?.let { wordSpace ->
                    meicamCaptionClip?.letterSpacing = wordSpace
                }
                meicamCaptionClip?.local = it.local
                meicamCaptionClip?.translationX = it.translationX
                meicamCaptionClip?.translationY = it.translationY
                meicamCaptionClip?.richWordUuid = it.richWordUuid
                meicamCaptionClip?.isBold = it.isBold
                meicamCaptionClip?.isShadow = it.isShadow
                meicamCaptionClip?.isItalic = it.isItalic
            }
        }
    }

    /**
     * Restores text, color and font for each saved item, converting the float color back to an
     * NvsColor. The map is then cleared, so a second call does nothing.
     */
    fun revertCompoundCaption() {
        mRevertCompoundCaptionBeanHashMap.forEach {
            val index = it.key
            val captionBean = it.value
            this.mAddCompoundCaptionClip?.setText(index, captionBean.text)
            this.mAddCompoundCaptionClip?.setTextColor(
                index,
                ColorUtil.colorFloatToNvsColor(captionBean.colors)
            )
            this.mAddCompoundCaptionClip?.setFontFamily(index, captionBean.font)
        }
        mRevertCompoundCaptionBeanHashMap.clear()
    }

    fun getCompoundCaptionText(captionItemIndex: Int): String? {
        return this.mAddCompoundCaptionClip?.getText(captionItemIndex)
    }

    /**
     * Uses the same ColorUtil as the import, turning the item's float color into an NvsColor; a
     * missing clip or item passes null in.
     */
    fun getCompoundCaptionColor(captionItemIndex: Int): NvsColor? {
        val color =
            this.mAddCompoundCaptionClip?.getCaptionItem(captionItemIndex)?.textColor
        return com.sdk.meishesdk.utils.ColorUtil.colorFloatToNvsColor(color)
    }

    fun getCompoundCaptionFont(captionItemIndex: Int): String? {
        return this.mAddCompoundCaptionClip?.getCaptionItem(captionItemIndex)?.font
    }

    fun updateCaption(text: String) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.text = text
        }
    }

    /**
     * A new caption spans the whole timeline, is appended to the list and becomes the selection.
     * If the timeline or the returned item is null, nothing changes.
     */
    fun addCaption(text: String) {
        getMCoverEditTimeline()?.let {
            val item = it.addCaptionForAllTimeline(text)
            if (item != null) {
                this.mAddCaptionClips.add(item)
                this.mCurrentTextObject = item
            }
        }
    }

    fun getCaptionText(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.text ?: ""
        } else {
            ""
        }
    }

    fun setCaptionText(text: String?) {
        (this.mCurrentTextObject as? MeicamCaptionClip)?.text = text
    }

    fun setCaptionFont(font: String?) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.font = font
        }
    }


    /**
     * Every "assets:/" occurrence is removed from the font path, and "" is returned when no plain
     * caption is selected or it has no font.
     */
    fun getCaptionFont(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.font?.replace(
                "assets:/",
                ""
            ) ?: ""
        } else {
            ""
        }
    }

    fun setCaptionBold(isBold:Boolean) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isBold = isBold
        }
    }

    fun isCaptionBold(): Boolean {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isBold ?: false
        } else {
            false
        }
    }

    fun setCaptionItalics(isItalic:Boolean) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isItalic = isItalic
        }
    }

    fun isCaptionItalics(): Boolean {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isItalic ?: false
        } else {
            false
        }
    }

    fun setCaptionShadow(isShadow:Boolean) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isShadow = isShadow
        }
    }

    fun isCaptionShadow(): Boolean {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.isShadow ?: false
        } else {
            false
        }
    }

    /**
     * Without a plain caption selected, full opacity 1f is reported.
     */
    fun getCaptionOpacity(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getTextOpacity() }
        } else {
            1f
        }
    }

    /**
     * The progress is divided by 100, so a progress of 35 sets an opacity of 0.35.
     */
    fun setCaptionOpacity(progress: Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                with(EditorEngineExtension) { it.setTextOpacity(progress.div(100f)) }
            }
        }
    }

    /**
     * A null color string leaves the caption unchanged.
     */
    fun setCaptionTextColor(info:String?) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                info?.let { info ->
                    with(EditorEngineExtension) { it.setTextColorString(info) }
                }
            }
        }
    }

    fun getCaptionTextColor(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getTextColorString() }
        } else {
            ""
        }
    }

    /**
     * Scaled like the text opacity: a progress of 80 becomes 0.8.
     */
    fun setCaptionOutLineOpacity(progress: Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                with(EditorEngineExtension) { it.setOutLineOpacity(progress.div(100f)) }
            }
        }
    }

    fun setCaptionOutLineWidth(progress: Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                // Progress is divided by 5 as a Float, so a progress of 7 gives 1.4.
                it.outlineWidth = progress.div(5f)
            }
        }
    }

    fun setCaptionOutLineColor(info:String?) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                info?.let { info ->
                    with(EditorEngineExtension) { it.setOutlineColorString(info) }
                }
            }
        }
    }

    fun getCaptionOutlineColor(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getOutlineColorString() }
        } else {
            ""
        }
    }

    fun getCaptionOutLineWidth(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.outlineWidth ?: 0f
        } else 0f
    }

    /**
     * Like the text opacity, this reports 1f when no plain caption is selected.
     */
    fun getCaptionOutLineOpacity(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getOutlineOpacity() }
        } else {
            1f
        }
    }

    fun setCaptionBackgroundColor(commonInfo:String?) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                commonInfo?.let { info ->
                    with(EditorEngineExtension) { it.setBackgroundColorString(info) }
                }
            }
        }
    }

    /**
     * The progress is divided by 100 here too, so 50 becomes 0.5.
     */
    fun setCaptionBackgroundOpacity(progress: Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.let {
                with(EditorEngineExtension) { it.setBackgroundColorOpacity(progress.div(100f)) }
            }
        }
    }

    /**
     * Unlike the opacity setters, the progress is used unscaled as the corner value.
     */
    fun setCaptionBackgroundCorner(progress: Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.backgroundAngle = progress.toFloat()
        }
    }

    fun getCaptionBackgroundOpacity(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getBackgroundColorOpacity() }
        } else 1f
    }

    /**
     * The fallbacks differ: word spacing falls back to 100f, while line spacing and corner fall
     * back to 0f.
     */
    fun getCaptionWordSpace(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.letterSpacing ?: 100f
        } else { 100f }
    }

    fun getCaptionLineSpace(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.lineSpacing ?: 0f
        } else { 0f }
    }

    fun getCaptionBackgroundCorner(): Float {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.backgroundAngle ?: 0f
        } else { 0f }
    }

    fun getCaptionBackgroundColor(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            with(EditorEngineExtension) { (this@NewVideoCoverEditViewModel.mCurrentTextObject as MeicamCaptionClip).getBackgroundColorString() }
        } else ""
    }

    fun setCaptionWordSpace(value:Float) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.letterSpacing = value
        }
    }

    fun setCaptionLineSpace(value:Float) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.lineSpacing = value
        }
    }

    /**
     * Needs the timeline's video resolution. The ?: return leaves the whole method if the
     * selection stops being a plain caption.
     */
    fun setCaptionLocal(position:Int) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            getMCoverEditTimeline()?.videoResolution?.let {
                with(EditorEngineExtension) { ((this@NewVideoCoverEditViewModel.mCurrentTextObject as? MeicamCaptionClip) ?: return).setCaptionLocal(it, position) }
            }
        }
    }

    /**
     * 6 is the fallback both when nothing is selected and when the caption's local is null.
     */
    fun getCaptionLocal(): Int {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.local ?: 6
        } else 6
    }

    /**
     * Only the effect's uuid is stored on the caption.
     */
    fun setCaptionFlower(effectBean: EffectBean) {
        if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.richWordUuid = effectBean.effect_uuid
        }
    }

    fun getCaptionFlower(): String {
        return if (this.mCurrentTextObject is MeicamCaptionClip) {
            (this.mCurrentTextObject as? MeicamCaptionClip)?.richWordUuid ?: ""
        } else { "" }
    }

    /**
     * Stores the compound caption's styleDesc under "last_use_CompoundCaption" in the default
     * MMKV. Nothing is written when there is no compound caption.
     */
    fun saveCoverLastUse(){
        this.mAddCompoundCaptionClip?.let {
            MMKV.defaultMMKV()?.encode("last_use_CompoundCaption", it.styleDesc)
        }
    }

    /**
     * The album image is copied to the project's default path only for FROM_EXTRA when the file
     * exists. The position, all captions and finally the local cover are saved after it, in that
     * order.
     */
    fun saveCoverConfig(){
        mProjectId?.let {
            val projectId = it
            val seekTime = currentTimelineDuration
            if (mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA && FileUtils.isFileExists(albumChoosePath)) {
                val dstPath = AftTimelineCoverManager.getAbsoluteDefaultExtraChoosePath(projectId)
                Log.i(TAG, "saveCoverConfig: dstPath:$dstPath")
                FileUtils.copy(albumChoosePath, dstPath)
            }
            AftTimelineCoverManager.saveCoverPosition(projectId, mImageType, seekTime)
            AftTimelineCoverManager.saveCoverAllCaptionAndCompoundCaptionByNew(
                projectId,
                mAddCaptionClips,
                mAddCompoundCaptionClip
            )
            AftTimelineCoverManager.saveCoverToLocal(projectId)
        }
    }

    /**
     * The position is handed to seekCallback before the image type is examined. For FROM_EXTRA, a
     * stored picture is copied to a new file named from the current time, so later edits touch the
     * copy. An empty stored path falls back to FROM_TIMELINE, and selectTabCallback runs in both
     * of those cases but never for other types.
     */
    fun recoverCoverImageAndPosition(
        seekCallback: (Long) -> Unit,
        selectTabCallback: () -> Unit
    ) {
        mProjectId?.let {
            mImageType = AftTimelineCoverManager.getCoverImageType(it)
            val pos = AftTimelineCoverManager.getCoverPosition(it)
            seekCallback(pos)
            if (mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA) {
                val path: String? = AftTimelineCoverManager.getExtraPicPath(it)
                if (!path.isNullOrEmpty()) {
                    albumChoosePath = PathUtils.getCoverEditPath(PathUtils.getCoverSaveName(System.currentTimeMillis().toString()))
                    FileUtils.copy(path, albumChoosePath)
                    mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA
                } else {
                    mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
                }
                selectTabCallback()
            }
        }
    }

    /**
     * callback runs once useCoverCompoundCaptionByNew returns, not from inside its clip lambda.
     */
    fun recoverCompoundCaption(effects:List<EffectBean>?,callback:() -> Unit){
        mProjectId?.let {
            AftTimelineCoverManager.useCoverCompoundCaptionByNew(it,effects){ clip ->
                this.mAddCompoundCaptionClip = clip
            }
            callback()
        }
    }

    /**
     * The recovered list replaces the current captions in place, and callback runs once the
     * manager call returns.
     */
    fun recoverCaptions(callback:() -> Unit){
        mProjectId?.let {
            AftTimelineCoverManager.useCoverCaptionByNew(it){ list ->
                this.mAddCaptionClips.clear()
                this.mAddCaptionClips.addAll(list)
            }
            callback()
        }
    }

    /**
     * Undo snapshot of a plain caption's style and position. Its FloatArray fields make the
     * generated equals compare those arrays by reference.
     */
    data class CaptionBean(
        val text: String?,
        val textcolors: FloatArray?,
        val fontPath: String?,
        val outLineColor: FloatArray?,
        val outLineWidth: Float?,
        val isBold: Boolean,
        val isItalic: Boolean,
        val isShadow: Boolean,
        val backgroundColor: FloatArray?,
        val backgroundCorner: Float?,
        val wordSpacing: Float?,
        val lineSpacing: Float?,
        val local: Int,
        val translationX: Float,
        val translationY: Float,
        val richWordUuid: String?
    )

    /**
     * Undo snapshot of one compound caption item. revertCompoundCaption takes the index from the
     * map key, not from this field.
     */
    data class CompoundCaptionBean(
        val index: Int?,
        val colors: FloatArray?,
        val font: String?,
        val text: String?
    )

}
