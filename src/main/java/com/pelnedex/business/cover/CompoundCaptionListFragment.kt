/*
 * Shows a three-column grid of compound-caption effects for the cover editor and lets the user
 * apply one or download it first. loadData calls getEffectBeanList, which uses the list cached in
 * AftEffectManager or fetches a fresh one, then passes it to updateEffectBeanList. That method
 * marks items already present in the on-disk cache, shows or hides a recently-used header, and
 * hands the page to the base adapter helper. A tap applies a downloaded item through the hosting
 * VideoCoverEditActivity or starts a download through CoverEditObserver. Progress comes back
 * through refreshEffectData, and arrayList tracks the uuids of downloads still running.
 */
package com.pelnedex.business.cover

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.hutool.crypto.digest.DigestUtil

import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.base.utils.Utils
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.galrarel.meishe.effect.EffectManager
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.simple.effect.AftEffectManager
import com.sdk.business.R
import com.sdk.common.PageNewFragment
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.databinding.MyFragmentCombinedSubtitleLayoutBinding
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.utils.UiUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.CoverEditObserver
import com.sdk.meishesdk.bean.EffectBean
import com.tencent.mmkv.MMKV

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.launch

class CompoundCaptionListFragment :
    PageNewFragment<MyFragmentCombinedSubtitleLayoutBinding, CombindSubitViewModel, EffectBean>(
        R.layout.my_fragment_combined_subtitle_layout
    ) {

    /**
     * Inflated against the RecyclerView for layout params but not attached, so it can become an
     * adapter header later. The lazy delegate keeps one instance, so addHeaderView and
     * removeHeaderView always refer to the same view.
     */
    private val nearUseLayout by lazy {
        layoutInflater.inflate(
            R.layout.my_near_use_layout, mBinding.recyclerView, false
        )
    }
    /**
     * Read and cleared only in setCompoundCaptionContentRequest, so its extra branch runs on the
     * first call only.
     */
    var firstTimeAdd = true

    val mCurrentAdapter = CombinedSubtitleAdapter()

    /**
     * Keys are the names of entries in the cache directory, which convertEffectData and
     * isTheSameWithMd5 match against effect_uuid.
     */
    val cacheMap = HashMap<String, File>()
    /**
     * Holds the uuids of downloads started from a tap. A uuid is removed on success or failure so
     * the item can be tapped again.
     */
    val arrayList = mutableListOf<String>()

    val cachePath = EffectManager.CACHE_EFFECT_COMPOUND_CAPTION_DIR

    val assetType = 16

    /**
     * Uses the application context rather than requireContext because the fragment is not attached
     * yet during construction.
     */
    init {
        cacheMap.clear()
        cacheMap.putAll(getCacheFile())
    }

    /**
     * Creates the cache directory if it is missing, then maps each child's name to its File.
     * Returns an empty map when the directory is empty or listFiles gives null.
     */
    private fun getCacheFile(): HashMap<String, File> {
        val rootDir = File(Utils.getApp().cacheDir, cachePath)
        if (!rootDir.exists()) {
            rootDir.mkdir()
        }
        val dirArray = rootDir.listFiles()
        val dirMap = HashMap<String, File>()
        if (!dirArray.isNullOrEmpty()) {
            for (dir in dirArray) {
                dirMap[dir.name] = dir
            }
        }
        return dirMap
    }

    var mAssetType = 16
    /**
     * loadStatus is not used; every load goes through getEffectBeanList with the default asset
     * type.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.viewModelScope.launch {
            getEffectBeanList()
        }

    }

    /**
     * The cached list is reused unless mustUpdate is true or the list is null or empty. Otherwise
     * it is requested under the child id for that asset type.
     */
    fun getEffectBeanList(assetType: Int = mAssetType, mustUpdate: Boolean = false) {
        val effectBeans = AftEffectManager.effectBeansForCover[assetType]
        if (mustUpdate.not() && effectBeans != null && !effectBeans.list.isNullOrEmpty()) {
            updateEffectBeanList(effectBeans)
        } else {
            with(AftEffectManager) { mViewModel.viewModelScope.getBaseInfosForApp(getChildId(assetType),
                assetType
            ) {
                convertEffectData(it?.list)

                // A null result or a null list leaves the adapter unchanged.
                it?.let {
                    it.list?.let { list ->
                        selectLastUseItem(list)
                        updateEffectBeanList(it)
                    }
                }
            } }
        }
    }

    /**
     * Maps an asset type to a request id. Type 30 depends on the current URL type: with "dev" it
     * gives "122", otherwise "23". Type 16 gives "95", and any other type gives "23".
     */
    fun getChildId(assetType: Int = mAssetType): String {
        return when (assetType) {
            16 -> "95"
            30 -> {
                if (BaseUrlProvider.currentUrlType == "dev") {
                    "122"
                } else {
                    "23"
                }
            }
            else -> {
                "23"
            }
        }
    }


    override fun initView() {
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerView, mCurrentAdapter,mBinding.loading)

        var manage = GridLayoutManager(requireActivity().applicationContext, 3)
        // The three view types listed take all 3 columns, so each normal item takes 1 column, a
        // third of the row.
        manage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // empty, load-more and footer views take the full row
                return when (mCurrentAdapter.getItemViewType(position)) {
                    268436821 -> {
                        manage.spanCount
                    }
                    268436002 -> {
                        manage.spanCount
                    }
                    268436275 -> {
                        manage.spanCount
                    }
                    else -> {
                        1

                    }
                }

            }
        }
        mBinding.recyclerView.layoutManager = manage
        mBinding.recyclerView.addItemDecoration(
            ItemDecoration(
                getDp(3), getDp(12), getDp(3), 0
            )
        )

        // If the item is downloaded it is applied at once. Otherwise a non-blank uuid that is not
        // already in arrayList is recorded and downloaded, so a second tap during a download does
        // nothing. A blank uuid shows a toast and sends a failed progress with progress 0.
        mCurrentAdapter.setItemClick {
            if (it.hadDownload == true) {
                setCompoundCaptionContentRequest(it)
            } else {
                if (it.effect_uuid.isNullOrBlank()
                        .not()
                ) {
                    if (!arrayList.contains(it.effect_uuid)) {
                        arrayList.add(it.effect_uuid ?: "")
                        downloadAndUse(it)
                    }
                } else {//唯一标识为空，无法识别该素材
                    ToastUtils.showShort("数据错误")
                    refreshEffectData(DownLoadProgress().apply {
                        failed = true
                        progress = 0
                    })
                }
            }

        }

    }

    override fun initDataCallback() {
    }


    /**
     * convertEffectData runs before selectLastUseItem so the flags and cache info are set before
     * the header is built.
     */
    fun updateEffectBeanList(it: CommonPageStatusBean<EffectBean>) {
        val mData = convertEffectData(it.list)
        selectLastUseItem(mData.toMutableList())

        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
    }


    /**
     * The WeakReference does not keep the fragment from being garbage-collected while the download
     * runs. The asset type passed is the fixed field value 16.
     */
    private fun downloadAndUse(effectBean: EffectBean) {
        CoverEditObserver.sInstance
            .downloadEffectBean(assetType, cachePath, effectBean, WeakReference(this))
    }

    /**
     * Only the first adapter item whose uuid matches is handled, and then the method returns. On
     * failure its flags are cleared and the uuid is released from arrayList. A success for an item
     * already marked downloaded is ignored. A first success marks the item, applies it and
     * refreshes its row. Any other report only stores the progress value.
     */
    fun refreshEffectData(mDownLoadProgress: DownLoadProgress) {
        mCurrentAdapter.data.forEachIndexed { index, effectBean ->
            if (effectBean.effect_uuid == mDownLoadProgress.effectUuid) {
                if (mDownLoadProgress.failed) {
                    effectBean.downloading = false
                    effectBean.downloadError = true
                    effectBean.hadDownload = false
                    effectBean.effect_uuid?.let {
                        arrayList.remove(it)
                    }
                } else {
                    Log.e("xx", "mDownLoadProgress.success")
                    Log.e("xx", "effectBean.hadDownload==" + effectBean.hadDownload)
                    if (effectBean.hadDownload) {
                        return
                    }
                    if (mDownLoadProgress.success) {
                        effectBean.hadDownload = true
                        effectBean.downloadError = false
                        effectBean.downloading = false
                        effectBean.effect_uuid?.let {
                            arrayList.remove(it)
                        }
                        setCompoundCaptionContentRequest(effectBean)
                        // The adapter position is offset by the header count. With the
                        // recently-used header shown, data index 2 is position 3. The
                        // "update_progress" payload allows a partial rebind.
                        mCurrentAdapter.notifyItemChanged(
                            mCurrentAdapter.headerLayoutCount + index, "update_progress"
                        )
                        return
                    } else {
                        effectBean.downloadProgress = mDownLoadProgress.progress
                    }
                }
                mCurrentAdapter.notifyItemChanged(
                    mCurrentAdapter.headerLayoutCount + index, "update_progress"
                )
                return
            }
        }
    }


    /**
     * 转换数据 给每个EFFECTBEAN添加对应的DOWNLOADPROGRESS
     */
    private fun convertEffectData(effectBeans: List<EffectBean>?)
            : List<EffectBean> {
        // Null or empty input returns a new empty list, not the argument.
        if (effectBeans.isNullOrEmpty()) {
            return arrayListOf()
        }

        // The cache map is reloaded only when it is empty. Directories created after it was filled
        // are not picked up here.
        if (cacheMap.isEmpty()) {
            cacheMap.putAll(getCacheFile())
        }
        for (effectInfo in effectBeans) {
            if (cacheMap.containsKey(effectInfo.effect_uuid)) {
                effectInfo.hadDownload = true
                val cacheFile = cacheMap[effectInfo.effect_uuid]
                if (cacheFile != null) {
                    val fileArray = cacheFile.listFiles()
                    val effectCacheInfo =
                        EffectManager.getInstance().convertEffectCacheFile(fileArray)
                    effectInfo.effectCacheInfo = effectCacheInfo
                }
            }
            // Every item gets -1, whether it was downloaded or not.
            effectInfo.downloadProgress = -1
        }
        return effectBeans
    }

    /**
     * Compares the uppercase hex MD5 of the cache entry for this uuid with the given value,
     * ignoring case. Returns false for a null uuid, an empty MD5 or no cache entry.
     */
    private fun isTheSameWithMd5(effectUuid: String?, effectMd5: String?): Boolean {
        if (effectUuid == null || TextUtils.isEmpty(effectMd5)) {
            return false
        } else {
            val findFile = this.cacheMap[effectUuid]
            var localMd5: String? = null
            if (findFile != null) {
                localMd5 = DigestUtil.md5Hex(findFile)
                localMd5 = if (localMd5 == null) "" else localMd5.uppercase(Locale.ROOT)
            }
            if (localMd5 != null) {
                val otherMd5 = if (effectMd5 == null) null else effectMd5.uppercase(
                    Locale.ROOT
                )
                if (otherMd5 == localMd5) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Looks for the first item whose uuid equals the one stored in MMKV under the last-use key. On
     * a match it fills the header image and click, and adds the header only if none is present.
     * With no match the header is removed.
     */
    fun selectLastUseItem(effectBeans: List<EffectBean>) {
        val kv = MMKV.defaultMMKV()
        val lastUseBeanKey =  "last_use_CompoundCaption"

        val item = kv?.decodeString(lastUseBeanKey)

        var hadLastUsed = false
        for (effectBean in effectBeans) {
            if (effectBean.effect_uuid == item) {
                hadLastUsed = true
                val iv = nearUseLayout.findViewById<ImageView>(R.id.effect_img)

                // Posting defers the read until after layout; before that, width and height would
                // be 0.
                iv.post {
                    val width = iv.width
                    val height = iv.height
                    val mImgSizeBean =
                        UiUtils.getDefaultImg(width, height)
                    GlideUtils.loadImageAllRound(effectBean.cover,
                        iv,
                        4,
                        errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_4v3
                    )
                }

                iv.setOnClickListener {
                    setCompoundCaptionContentRequest(effectBean)
                    mCurrentAdapter.setSelectUuidFun(effectBean.effect_uuid)
                }

                if (mCurrentAdapter.headerLayoutCount == 0) {
                    mCurrentAdapter.addHeaderView(nearUseLayout)
                }

                break
            }
        }
        if (hadLastUsed.not()) {
            mCurrentAdapter.removeHeaderView(nearUseLayout)
        }
    }

    /**
     * An empty uuid clears the adapter's current selection.
     */
    fun cancelSelect() {
        mCurrentAdapter.setSelectUuidFun("")
    }

    /**
     * requireActivity is cast to VideoCoverEditActivity, so any other host throws here. If the
     * activity rejects a non-null bean, hadDownload is cleared so the next tap downloads it again.
     */
    fun setCompoundCaptionContentRequest(effectBean: EffectBean?) {
        if ((requireActivity() as VideoCoverEditActivity).addCompoundCaption(effectBean?.effect_uuid)
                .not() && effectBean != null
        ) {
            effectBean.hadDownload = false
        }
        // On the first call, addCompoundCaption is called a second time. If that call fails, the
        // bean's flag is cleared and its uuid leaves arrayList.
        if (firstTimeAdd) {
            firstTimeAdd = false
            val isSuccess =
                (requireActivity() as VideoCoverEditActivity).addCompoundCaption(effectBean?.effect_uuid)
            if (isSuccess.not()) {
                effectBean?.hadDownload = false
                effectBean?.effect_uuid?.let { arrayList.remove(it) }
            }
        }
    }


    /**
     * Inflates without a parent, straight from the given inflater.
     */
    override fun getViewBinding(layoutInflater: LayoutInflater): MyFragmentCombinedSubtitleLayoutBinding {
        return MyFragmentCombinedSubtitleLayoutBinding.inflate(layoutInflater)
    }

}
