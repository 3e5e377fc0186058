/*
 * Shows a course's lesson catalogue inside the course detail screen and drives playback from it.
 * It shares CourseInfoViewModel with the host CourseInfoActivity. The lesson list and the
 * last-watched lesson id come from that model, and the fragment fills the adapter from them.
 * Clicks and the model's next-lesson callback both go through playItem, which records the chosen
 * id and then asks the model to play. The model's update callback stores the playing state;
 * startAnnimation then marks the current row and plays or pauses its animation view, and onResume
 * reapplies this in case updates came while the fragment was not resumed.
 */
package com.garmedex.aivideo.course

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CatalogueAdapter
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.aivideo.databinding.FragmentCourseListBinding
import com.garmedex.base.ui.BaseMvvmFragment
import com.garmedex.common.common_page_new_utils.AdapterLoadData
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.ToastUtils

class CourseListFragment :
    BaseMvvmFragment<FragmentCourseListBinding, CourseFragmentListModel>(R.layout.fragment_course_list) {
    /**
     * Scoped to the activity so that the fragment and CourseInfoActivity share one model instance.
     * The cast throws if the fragment is hosted by any other activity.
     */
    private val viewModelParent: CourseInfoViewModel by lazy {
        ViewModelProvider(activity as CourseInfoActivity).get(
            CourseInfoViewModel::class.java,
        )
    }

    val mAdapter: CatalogueAdapter by lazy {
        CatalogueAdapter(requireContext())
    }

    override fun initView() {
        Log.e("xx", "")
        mBinding.rvContent.setBackgroundResource(android.R.color.transparent)
        mBinding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvContent.addItemDecoration(ItemDecorationV(10))
        mBinding.rvContent.adapter = mAdapter
        initLister()
    }

    override fun initData() {
    }

    private fun initLister() {
        // The last-watched id is copied only for a non-empty list, then the list is wrapped in a
        // page bean and handed to the adapter's paging loader.
        viewModelParent.mListClass.observe(this) {
            if (it.isNotEmpty()) {
                mAdapter.lastWatchCourseClassId = viewModelParent.lastWatchCourseClassId
            }

            with(AdapterLoadData) { mAdapter.setPageData(CommonPageStatusBean<CourseListData>().apply {
                this.list.addAll(it)
            }) }
        }
        // The animation is only started while the fragment is resumed, but isPlaying is stored in
        // either case so that onResume can restore it.
        viewModelParent.update = { isStartPlaying, openNext ->
            if (openNext) {
                throw Exception("要使用这个方法 openNext。")
            }

            if (isResumed) {
                startAnnimation(isStartPlaying)
            }
            isPlaying = isStartPlaying
        }

        // Returns the lesson right after the one matching the last-watched id. With ids A, B, C
        // and B last watched, the flag is set at B and C is chosen. If the match is the final row,
        // or no row matches, nothing is chosen and a toast is shown.
        viewModelParent.playNextCall = {
            var needGetNextId = false
            var nextPlayerId: String? = null
            mAdapter.data.forEachIndexed { index, courseListData ->
                if (needGetNextId) {
                    needGetNextId = false
                    nextPlayerId = courseListData.id
                    // Returning from the forEach lambda only skips to the next row; the loop still
                    // visits every row.
                    return@forEachIndexed
                }

                if (courseListData.id == mAdapter.lastWatchCourseClassId) {
                    needGetNextId = true
                    return@forEachIndexed
                }
            }

            if (nextPlayerId != null) {
                // The next lesson is played without checking its own isCanPlay flag.
                playItem(nextPlayerId!!, true)
            } else {
                ToastUtils.showShort("没有更多课节")
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // A null id is passed on as an empty string, and the row's isCanPlay flag decides
            // whether it plays or shows the toast.
            playItem(item.id ?: "", item.isCanPlay)
        }
    }

    private var isPlaying: Boolean = false
    private fun startAnnimation(isStartPlaying: Boolean) {
        // First notifies the current row with the payload "1" or "0" so it rebinds in the new
        // state. The nested post then runs after that rebind and uses the adapter's
        // needStartAnimationView to play or pause it.
        mBinding.rvContent.post {
            mAdapter.data.forEachIndexed { position, courseListData ->
                if (mAdapter.lastWatchCourseClassId == courseListData.id) {
                    if (isStartPlaying) {
                        mAdapter.notifyItemChanged(position, "1")
                    } else {
                        mAdapter.notifyItemChanged(position, "0")
                    }
                }
            }

            mBinding.rvContent.post {
                Log.e("xx", "设置后 needStartAnimationView=")
                mAdapter.data.forEachIndexed { _, courseListData ->
                    if (mAdapter.lastWatchCourseClassId == courseListData.id) {
                        // This reads the field rather than the parameter. The update callback sets
                        // the field right after calling this method, and the post runs later, so
                        // the field holds the new state by then.
                        if (isPlaying) {
                            mAdapter.needStartAnimationView?.visibility = View.VISIBLE
                            mAdapter.needStartAnimationView?.playAnimation()
                        } else {
                            mAdapter.needStartAnimationView?.pauseAnimation()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the stored playing state, because updates that arrived while the fragment was
        // not resumed only changed isPlaying.
        mBinding.rvContent.post {
            startAnnimation(isPlaying)
        }
    }

    /**
     * Walks up the parent chain from the given view and logs each view. It returns true as soon as
     * a parent is not a View.
     */
    fun isShown(current1: View): Boolean {
        var current = current1
        while (true) {
            Log.e("xx", "current =" + current)
            Log.e("xx", "current isShown=" + current.isShown)
            val parent = current.parent
            Log.e("xx", "current parent==" + parent)
            Log.e("xx", "=======================================>")
            current = parent as? View ?: return true
        }
    }

    private fun playItem(id: String, isCanPlay: Boolean) {
        if (isCanPlay) {
            // The chosen id is stored in the adapter, in the shared model and in its cached detail
            // bean, so that the next-lesson lookup and later list loads start from this lesson.
            mAdapter.updateItem(id)
            viewModelParent.lastWatchCourseClassId = id
            viewModelParent.cacheCourseDetailInfoBean?.also {
                it.lastWatchCourseClassId = id
            }
            // Playback begins 200 ms after the selection, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModelParent.playCourse()
            }, 200)
        } else {
            mViewModel.showToast.value = "请先看完前面的课程"
        }
    }
}
