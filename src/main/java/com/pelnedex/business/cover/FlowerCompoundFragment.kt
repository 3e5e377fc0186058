/*
 * Shows a four-column grid of flower-style compound caption effects for cover editing. It marks
 * effects already cached on disk as downloaded, downloads the others when tapped, and hands the
 * chosen uuid to the host activity. cacheMap is filled from the cache directory and checked in
 * convertEffectData. updateEffectBeanList puts the converted list, led by a "无" entry, into the
 * page adapter. refreshEffectData takes download progress and updates the matching row, while
 * arrayList holds uuids whose download has started so a second tap does not start another.
 */
package com.pelnedex.business.cover

import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.base.utils.Utils
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.galrarel.meishe.effect.EffectManager
import com.pelnedex.business.constant.FunctionControlConstants
import com.sdk.common.PageNewFragment
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.databinding.MyFragmentCombinedSubtitleLayoutBinding
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.CoverEditObserver
import com.sdk.meishesdk.bean.EffectBean
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class FlowerCompoundFragment :
    PageNewFragment<MyFragmentCombinedSubtitleLayoutBinding, CombindSubitViewModel, EffectBean>(com.sdk.business.R.layout.my_fragment_combined_subtitle_layout) {


    companion object {
        fun newInstance(): FlowerCompoundFragment {
            return FlowerCompoundFragment()
        }
    }

    private val mAdapter: FlowerCompoundAdapter by lazy {
        FlowerCompoundAdapter()
    }

    var id: Int? = null

    /**
     *   缓存的特效
     */
    val cacheMap = HashMap<String, File>()
    val cachePath = EffectManager.CACHE_CAPTION_FLOWER_DIR
    /**
     * Passed unchanged to every downloadEffectBean call; cachePath is both the download target and
     * the folder scanned on startup.
     */
    val assetType = 30


    /**
     * Runs at construction, before any view exists, so cached effects are known before the first
     * list arrives.
     */
    init {
        cacheMap.clear()
        cacheMap.putAll(getCacheFile())
    }

    /**
     * Keys are entry names, which convertEffectData compares with effect_uuid, so a cached effect
     * is recognised only if its entry is named by its uuid. If listFiles returns null, the result
     * is an empty map.
     */
    private fun getCacheFile(): HashMap<String, File> {
        val path = Utils.getApp().cacheDir
        val path2 = File(path, cachePath)
        if (!path2.exists()) {
            path2.mkdir()
        }
        val list = path2.listFiles()
        val nameMap = HashMap<String, File>()
        list?.forEach {
            nameMap[it.name] = it
        }
        return nameMap
    }

    /**
     * Requests the list only when ALLOW_EDIT_COVER_BY_OM is false; otherwise this method starts no
     * load.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            mViewModel.viewModelScope.launch {
                CoverEditObserver.sInstance.preGetEffectBeanList(
                    "23",
                    WeakReference(this@FlowerCompoundFragment)
                )
            }
        }
    }

    /**
     * For example, 8 incoming beans become 9 rows with the placeholder at index 0. The placeholder
     * has an empty uuid and hadDownload set, so tapping it sends that empty uuid straight to the
     * activity. hasMoreData is false, so no further page is requested.
     */
    fun updateEffectBeanList(it: CommonPageStatusBean<EffectBean>) {
        val data = convertEffectData(it.list)
        val newEffectList = data.toMutableList()
        val bean = EffectBean("", "", "", "无", "", "", "", "", "").apply {
            hadDownload = true
        }
        newEffectList.add(0, bean)
        val newBean = CommonPageStatusBean<EffectBean>()
        newBean.list.addAll(newEffectList)
        newBean.hasMoreData = false

        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(newBean)
    }

    override fun initDataCallback() {
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding?.refreshLayout,
            mBinding?.recyclerView,
            mAdapter,
            mBinding?.loading,
            layoutManager = GridLayoutManager(requireActivity().applicationContext, 4)
        )
        // Uses 3dp left and right, 12dp top and 0 bottom spacing per cell.
        mBinding?.recyclerView?.addItemDecoration(
            ItemDecoration(
                3.getDp(),
                12.getDp(),
                3.getDp(),
                0
            )
        )
        // Downloaded items apply at once. Others start a download unless their uuid is already in
        // arrayList.
        mAdapter.itemClick = { info: EffectBean, i: Int ->
            if (info.hadDownload) {
                setCompoundCaptionContentRequest(info.effect_uuid)
            } else {
                if (!info.effect_uuid.isNullOrBlank()) {
                    if (!arrayList.contains(info.effect_uuid)) {
                        // The uuid stays in this list after success, so later taps on the same
                        // item start no new download while this fragment lives.
                        arrayList.add(info.effect_uuid ?: "")
                        downloadAndUse(info)
                    }
                } else {
                    // When the uuid is blank, no download starts, and rows with the same uuid are
                    // marked failed through the normal progress path.
                    ToastUtils.showShort("数据错误")
                    val progress = DownLoadProgress().apply {
                        failed = true
                        progress = 0
                        effectUuid = info.effect_uuid ?: ""
                    }
                    refreshEffectData(progress)
                }
            }
        }
    }

    /**
     *   已发起下载的特效 uuid，避免重复下载
     */
    val arrayList = mutableListOf<String>()

    /**
     *    下载特效，下载成功后立即使用
     */
    private fun downloadAndUse(effectBean: EffectBean) {
        CoverEditObserver.sInstance.downloadEffectBean(
            assetType, cachePath, effectBean, WeakReference(this)
        )
    }

    /**
     * Every row with a matching uuid is updated. A payload string goes with each change so the
     * adapter can partly rebind. A failure removes the uuid from arrayList so the item can be
     * tapped again. Success applies the effect only the first time; a later success falls through
     * to the progress branch.
     */
    fun refreshEffectData(mDownLoadProgress: DownLoadProgress) {
        mAdapter.data.forEachIndexed { index, effectBean ->
            if (effectBean.effect_uuid == mDownLoadProgress.effectUuid) {
                if (mDownLoadProgress.failed) {
                    arrayList.remove(mDownLoadProgress.effectUuid)
                    effectBean.downloadError = true
                    mAdapter.notifyItemChanged(index, "download_error")
                } else if (mDownLoadProgress.success && !effectBean.hadDownload) {
                    effectBean.hadDownload = true
                    setCompoundCaptionContentRequest(effectBean.effect_uuid)
                    mAdapter.notifyItemChanged(index, "download_success")
                } else {
                    effectBean.downloadProgress = mDownLoadProgress.progress
                    mAdapter.notifyItemChanged(index, "update_progress")
                }
            }
        }
    }

    /**
     * Changes the given beans in place and returns the same list. cacheMap is reread only when
     * empty, so files added after a non-empty load are not seen here. Every bean, cached or not,
     * gets downloadProgress -1.
     */
    private fun convertEffectData(effectBeans: List<EffectBean>?): List<EffectBean> {
        if (!effectBeans.isNullOrEmpty()) {
            if (cacheMap.isEmpty()) {
                cacheMap.putAll(getCacheFile())
            }
            effectBeans.forEach { effectInfo ->
                if (cacheMap.containsKey(effectInfo.effect_uuid)) {
                    effectInfo.hadDownload = true
                    val dir = cacheMap[effectInfo.effect_uuid]
                    if (dir != null) {
                        val fileArray = dir.listFiles()
                        val effectCacheInfo = EffectManager.getInstance().convertEffectCacheFile(fileArray)
                        effectInfo.effectCacheInfo = effectCacheInfo
                    }
                }
                effectInfo.downloadProgress = -1
            }
            return effectBeans
        }
        return mutableListOf()
    }


    /**
     * Requires the host to be VideoCoverEditActivity. The cast throws for any other activity, and
     * requireActivity throws when the fragment is detached.
     */
    fun setCompoundCaptionContentRequest(uuid: String?) {
        (requireActivity() as VideoCoverEditActivity).setFlowerCompound(uuid)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): MyFragmentCombinedSubtitleLayoutBinding {
        return MyFragmentCombinedSubtitleLayoutBinding.inflate(layoutInflater)
    }
}
