package com.garmedex.template.case_edit

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.galrarel.meishe.engine.EditorEngine
import com.pelnedex.business.simple.TemplateClip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// Storyboard, clip and cover handling: preparing clips, replacing clip paths,
// indexing and showing a storyboard, and updating the cache list and finished state.
// Members declared elsewhere in this class that this code uses:
//   val mAdapter: CaseEditStoryboardAdapter
//   private val mCacheAdapter: CaseCacheAdapter
//   private fun switchBottomNav(state: Int)
//   fun playMine()
//   fun switchTopSwitcher(status: Int)
//   fun switchBottomBtn(status: Int)
//   private fun checkPreview()
@AndroidEntryPoint
class CaseEditActivity : BaseBindingActivity<CaseEditViewModel, ActivityCaseEditBinding>() {

    private var centerLayoutManager: CenterLayoutManager? = null

    var mCaseDetailsBean: CaseDetailBean? = null
    private var isTemplate = false

    private var mIsFinished = false

    private fun toMakeVideoCoverPage() {
        // The cover page is only opened for templates.
        if (isTemplate) {
            val templateClipList = prepareClip()
            makeCover(templateClipList)
        }
    }

    private fun makeCover(templateClipList: ArrayList<TemplateClip>) {

        Log.i("TAG", "makeCover: mCaseDetailsBean?.id:" + mCaseDetailsBean?.id)
        Log.i("TAG", "makeCover: mCaseDetailsBean?.private_effect_uuid:" + mCaseDetailsBean?.effectUuid)

        // The key is (track_index, inPoint) and the value is sort. A duplicate key keeps the last
        // item's sort.
        val map = HashMap<Pair<Int, Float>, Double>()

        mViewModel.viewModelScope.launch {
        }

        //记录所有片段信息，填充至map
        (mViewModel as CaseEditViewModelNew).mListSimpleBeans.forEach { item ->
            map[Pair(item.track_index, item.inPoint)] = item.sort
        }

        // No page opens when getRoute() returns null.
        CommonAutoServiceLoader.getRoute()?.apply {
            toVideoCoverEditActivity(
                this@CaseEditActivity,
                templateClipList,
                mCaseDetailsBean?.effectUuid,
                mCaseDetailsBean?.id,
                map,
                30
            )
        }
    }

    /**
     * 作品数据转换
     */
    private fun prepareClip(): ArrayList<TemplateClip> {
        val templateClipList = ArrayList<TemplateClip>()
        val size = mAdapter.itemCount
        // The loop starts at 1, so the first adapter item never becomes a clip. Items with
        // is_locked == 1 are skipped entirely.
        var i = 1
        while (i < size) {
            val item = mAdapter.getItem(i)
            if (item.is_locked() == null || item.is_locked() != 1) {
                // This placeholder stays as the path when no selected draft supplies one.
                var draftPath = "assets:/nobackground.png"
                var trimInKey = ""
                var trimOutKey = ""
                var isDefault = false
                // Items with is_locked == 2 are only turned into clips once storyboardUnlockState
                // is nonzero.
                if (item.is_locked() == null || item.is_locked() != 2 || item.storyboardUnlockState != 0) {
                    if (item.is_locked() != null && item.is_locked() == 2) {
                        if ((item.draftList?.size ?: 0) >= 1)
                            (mViewModel as CaseEditViewModelNew).setUnlockAndReplaceStoryboard(
                                true
                            )
                    }
                    if (!item.draftList.isNullOrEmpty()) {
                        item.draftList?.forEach {
                            if (it.isSelected) {
                                // For an is_locked == 2 item, a selected default draft sets
                                // isDefault, and then no clip is built for this item. Otherwise
                                // the selected draft's cachePath becomes the clip path.
                                if (item.is_locked() == null || item.is_locked() != 2 || !it.isDefault) {
                                    draftPath = it.cachePath
                                    Log.e("prepareClip", "draftPath->$draftPath")
                                    // Keys are built only for a real path containing a slash. The
                                    // substring keeps the slash, so id 7 with "/a/b.mp4" gives
                                    // "7_/b.mp4_trimIn".
                                    if (!draftPath.isNullOrEmpty() && draftPath.contains("/") && draftPath != "assets:/nobackground.png") {
                                        val substring =
                                            draftPath.substring(draftPath.lastIndexOf("/"))
                                        trimInKey = "${item.id}_${substring}_trimIn"
                                        trimOutKey = "${item.id}_${substring}_trimOut"
                                    }
                                } else {
                                    isDefault = true
                                }
                            }
                        }
                        if (!isDefault) {
                            Log.e(
                                "moveTrimPoint",
                                "prepareClip.begin_time->" + item.begin_time
                            )

                            val templateClip =
                                TemplateClip().setDuration(item.outponit - item.begin_time)
                                    .setInPoint(item.begin_time).setNeedReverse(false)
                                    .setTrackIndex(item.track_index ?: 1)
                                    .setType(item.storyboard_type ?: 0).setHasGroup(false)
                                    .setGroupIndex(-1)
                                    .setFootageId(item.footage_id).setFilePath(draftPath)
                            templateClip.reversePath = draftPath
                            templateClip.tag = item.id
                            replaceClipPath(templateClip, trimInKey, trimOutKey)
                            templateClipList.add(templateClip)

                            // Storyboards sharing this item's fill tag with storyboard_fill_show
                            // == 0 reuse the same draft path and are appended right after this
                            // clip.
                            replaceStoryboard(item, draftPath, templateClipList)
                        }
                    }
                }
            }
            i += 1
        }
        // This runs after every matching timeline clip has had its path changed.
        EditorEngine.getInstance().setCurrentTimeline((mViewModel as CaseEditViewModelNew).timeline)
        return templateClipList
    }

    private fun replaceStoryboard(
        item: CaseStoryboardBean,
        draftPath: String,
        templateClipList: ArrayList<TemplateClip>
    ) {
        mCaseDetailsBean?.storyboards?.forEach {
            if (item.storyboard_fill_tag == it.storyboard_fill_tag) {
                if (it.storyboard_fill_show != null && it.storyboard_fill_show == 0) {
                    val templateClip =
                        TemplateClip().setDuration(it.outponit!! - it.begin_time!!)
                            .setInPoint(it.begin_time!!).setNeedReverse(false)
                            .setTrackIndex(it.track_index ?: 1)
                            .setType(it.storyboard_type ?: 0).setHasGroup(false)
                            .setGroupIndex(-1)
                            .setFootageId(it.footage_id).setFilePath(draftPath)
                    templateClip.reversePath = draftPath
                    templateClip.tag = it.id
                    replaceClipPath(templateClip, null, null)
                    templateClipList.add(templateClip)
                }
            }
        }
    }

    private fun replaceClipPath(
        templateClip: TemplateClip?,
        trimInKey: String?,
        trimOutKey: String?
    ) {
        templateClip?.run {
            (mViewModel as CaseEditViewModelNew).timeline?.getVideoTrackByIndex(trackIndex)
                ?.apply {
                    var i = 0
                    val clipCount = clipCount
                    // The guard keeps do-while from calling getClipByIndex(0) on an empty track.
                    // Only the first clip whose in point equals the template clip's in point is
                    // changed.
                    if (clipCount > 0) {
                        do {
                            val videoClip = getClipByIndex(i)
                            if (videoClip.getInPoint() == inPoint) {
                                videoClip.changeFilePath(filePath)
                                break;
                            }
                            i++
                        } while (i < clipCount);
                    }
                }
        }

    }


    fun indexStoryboard(
        position: Int,
        isNextStoryboard: Boolean,
        isTopSwitch: Boolean = false
    ) {
        val item = mAdapter.getItem(position)
        if (isNextStoryboard) {
            // Moving forward recursively skips items with is_locked == 1, or is_locked == 2 that
            // are still at unlock state 0. The last item is shown even if it is locked. The
            // recursive call uses the default isTopSwitch of false.
            if ((item.is_locked() != null && item.is_locked() == 1)
                || (item.is_locked() != null && item.is_locked() == 2 && item.storyboardUnlockState == 0)
            ) {
                if (position < mAdapter.itemCount - 1) {
                    indexStoryboard(position + 1, isNextStoryboard)
                    return
                }
            }
        }
        // These stay 0 unless the sample is played for an item, so seekTo gets (0, 0) otherwise.
        var beginTime = 0L
        var endTime = 0L

        var isPlayMine = false

        mBinding.apply {
            rvCache.visibility = View.GONE
            ivCacheEmptyImg.visibility = View.GONE
            vodPlayer.visibility = View.VISIBLE
            tvStoryboardTip.visibility = View.GONE

            mAdapter.setSelect(position)
            centerLayoutManager?.smoothScrollToPosition(rvStoryboard, RecyclerView.State(), position)

            switchBottomBtn(0)
            if (position > 0) {
                llTopSwitcher.visibility = View.VISIBLE
                if (!item.teachUrl.isNullOrEmpty()) {
                    switchTopSwitcher(1)
                } else {
                    switchTopSwitcher(0)
                }
                if (isTopSwitch) {
                    if (item.teachUrl.isNullOrEmpty()) {
                        beginTime = item.begin_time
                        endTime = item.outponit
                        switchTopSwitcher(0)
                        vodPlayer.play((mViewModel as CaseEditViewModelNew).mSampleUUID)
                    } else {
                        switchBottomBtn(1)
                        switchTopSwitcher(1)
                        vodPlayer.play(item.teachUUID)
                    }
                } else {
                    if (item.draftList.isNullOrEmpty()) {
                        if (item.teachUrl.isNullOrEmpty()) {
                            beginTime = item.begin_time
                            endTime = item.outponit
                            switchTopSwitcher(0)
                            vodPlayer.play((mViewModel as CaseEditViewModelNew).mSampleUUID)
                        } else {
                            switchBottomBtn(0)
                            switchTopSwitcher(0)
                            vodPlayer.play((mViewModel as CaseEditViewModelNew).mSampleUUID)
                            // When sample playback completes, a visible llTeach is clicked.
                            vodPlayer.player?.setOnCompletionListener {
                                if (llTeach.visibility == View.VISIBLE) {
                                    llTeach.performClick()
                                }
                            }
                        }
                    } else {
                        switchTopSwitcher(2)
                        switchBottomBtn(2)
                        isPlayMine = true
                    }
                }
                // Without is_locked == 2, the bottom nav is 3 when finished, 1 with no drafts, 4
                // on the last item with drafts, and otherwise 2.
                if (mIsFinished) {
                    switchBottomNav(3)
                } else {
                    if (item.draftList.isNullOrEmpty()) {
                        switchBottomNav(1)
                    } else {
                        if (position == mAdapter.itemCount - 1) {
                            switchBottomNav(4)
                        } else {
                            switchBottomNav(2)
                        }
                    }
                }
                // This block runs after the one above and overrides its bottom nav for is_locked
                // == 2 items.
                if (item.is_locked() != null && item.is_locked() == 2) {
                    tvStoryboardTip.visibility = View.GONE
                    if (item.storyboardUnlockState == 0) {
                        llTopSwitcher.visibility = View.GONE
                        switchBottomNav(5)
                    } else {
                        if (item.draftList.isNullOrEmpty()) {
                            switchBottomNav(6)
                        } else {
                            if (position == mAdapter.itemCount - 1) {
                                switchBottomNav(4)
                            } else {
                                switchBottomNav(2)
                            }
                        }
                        if (!isTopSwitch) {
                            switchTopSwitcher(2)
                        }
                    }
                }
                updateCacheRv()
                vodPlayer.isShowControlLayout(false)
            } else {
                vodPlayer.isShowControlLayout(true)
                llTopSwitcher.visibility = View.GONE
                // This must run before mIsFinished is read below. Only position 0 refreshes the
                // flag, so other positions use the last computed value.
                checkFinished()
                checkPreview()
                if (mIsFinished) {
                    switchBottomNav(3)
                } else {
                    switchBottomNav(0)
                }
                if (item.teachUrl.isNullOrEmpty()) {
                    vodPlayer.play((mViewModel as CaseEditViewModelNew).mSampleUUID)
                } else {
                    vodPlayer.play(item.teachUUID)
                }
            }
            // Items with drafts, reached without a top switch, call playMine instead of seeking.
            if (!isPlayMine) {
                vodPlayer.seekTo(beginTime, endTime)
            } else {
                playMine()
            }
        }
    }

    private fun updateCacheRv() {
        val index = mAdapter.selectedPosition
        val item = mAdapter.getItem(index)
        // This is the item's own draftList, so the default entry added below stays on the item.
        val list: ArrayList<CaseCacheVideoBean>? = item.draftList

        //已解锁的分镜：确保列表中含有默认的样片
        if (item.is_locked() != null && item.is_locked() == 2 && item.storyboardUnlockState == 1) {
            var isContainDef = false
            list?.forEach {
                if (it.uuid == (mViewModel as CaseEditViewModelNew).mSampleUUID && it.isDefault) {
                    isContainDef = true
                }
            }
            if (!isContainDef) {
                // A null sample UUID or cover becomes an empty string.
                val caseCacheVideoBean = CaseCacheVideoBean(
                    (mViewModel as CaseEditViewModelNew).mSampleUUID ?: "",
                    item.cover ?: ""
                )
                caseCacheVideoBean.isDefault = true
                caseCacheVideoBean.isSelected = false
                list?.add(0, caseCacheVideoBean)
            }
            val selectIndex = item.cacheSelectIndex
            list?.forEachIndexed { index, it ->
                it.isSelected = index == selectIndex
            }
        }
        if (!list.isNullOrEmpty()) {
            // A single entry is made the current item before the list is handed to the adapter.
            if (list.size == 1) {
                mCacheAdapter.setCurrentItem(list[0])
            }
        }
        mCacheAdapter.setNewInstance(list)
    }

    private fun checkFinished() {
        // The flag starts true and is cleared by any item from index 1 on with is_locked neither 1
        // nor 2 and no drafts. With one item or none it stays true.
        mIsFinished = true
        val size = mAdapter.itemCount
        var i = 1
        while (i < size) {
            val item = mAdapter.getItem(i)
            if (item.is_locked() == null || item.is_locked() != 1) {
                if (item.is_locked() == null || item.is_locked() != 2) {
                    Log.e("xx", "$i::item.draftList==" + item.draftList)
                    if (item.draftList.isNullOrEmpty()) {
                        mIsFinished = false
                    }
                }
            }
            i += 1
        }
    }
}
