/*
 * Hosts a ViewPager2 banner that loops. setDataList pads the list with a copy of the last item in
 * front and a copy of the first item at the end. changeNextPage then jumps from either padding
 * page to its real counterpart without animation. autoScroll advances one page every 3 seconds on
 * the main thread. A page-change callback sets scrolling while the user drags and clears it 2
 * seconds after the pager goes idle, so auto-advance pauses during and just after manual swipes.
 * The auto-advance subscription is disposed on detach.
 */
package com.garmedex.common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.common.R
import com.garmedex.common.common_page_new_utils.AdapterLoadData
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.databinding.BannerCommonLayoutBinding
import com.garmedex.common.utils.setCurrentItemWithTime

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

open class CommonBannerView<DATA : BaseBannerBean> : LinearLayout {

    val mBannerAdapter: CommonPageAdapter<DATA, *> by lazy { CommonBannerAdapter<DATA>() }
    val bannerBinding by lazy {
        DataBindingUtil.inflate<BannerCommonLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.banner_common_layout,
            this,
            false
        )
    }
    /**
     * Auto-advance subscription; when it is null or disposed, auto-scroll is not running, which
     * autoScroll checks before starting another.
     */
    private var dispose: Disposable? = null
    var bannerOnclickListener: ((url: DATA) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * True from the start of a user drag until the idle timer fires; while it is set, each
     * auto-advance tick is skipped.
     */
    var scrolling: Boolean = false
    /**
     * A single cold Observable, so each subscribe in the idle callback starts its own fresh
     * 2-second delay.
     */
    val timer by lazy { Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation()) }
    var timerDisposable: Disposable? = null


    /**
     * Every constructor calls this. The adapter and page callback are wired before the binding
     * root is added to this layout.
     */
    fun init() {
        initBannerView()
        this.addView(bannerBinding?.root)
    }

    fun setDataList(urls: List<DATA>?, needAutoScroll: Boolean = false) {
        val dataList = mutableListOf<DATA>()
        if (!urls.isNullOrEmpty()) {
            dataList.addAll(urls)
        }
        // A single item is not padded and gets no loop, so auto-scroll is cancelled for it.
        if (dataList.size > 1) {
            cancelScroll()
            // Worked example: [A,B,C] becomes [A,B,C,A], then the item at size-2 (C) is inserted
            // first, giving [C,A,B,C,A].
            dataList.add(dataList.size, dataList[0])
            dataList.add(0, dataList[dataList.size - 2])
        }
        // setPageData below runs synchronously before this posted block, so the size check already
        // sees the padded list.
        bannerBinding?.bannerViewpager?.post {
            if (mBannerAdapter.data.size > 1) {
                if (needAutoScroll) autoScroll()
            } else {
                cancelScroll()
            }
        }
        with(AdapterLoadData) {
            mBannerAdapter.setPageData(CommonPageStatusBean<DATA>().apply { list.addAll(dataList) })
        }
    }

    fun setDataList(
        urls: CommonPageStatusBean<DATA>,
        needAutoScroll: Boolean = false
    ) {
        // Pads the caller's own list in place, with the same layout as the other overload, so the
        // bean passed in is changed.
        if (urls.list.size > 1) {
            cancelScroll()
            urls.list.add(urls.list.size, urls.list[0])
            urls.list.add(0, urls.list[urls.list.size - 2])
        }
        // Here the data is applied inside the post, before the size check, so the check sees the
        // new list.
        bannerBinding?.bannerViewpager?.post {
            with(AdapterLoadData) { mBannerAdapter.setPageData(urls) }
            if (mBannerAdapter.data.size > 1) {
                if (needAutoScroll) autoScroll()
            } else {
                cancelScroll()
            }
        }
    }

    private fun cancelScroll() {
        if (dispose?.isDisposed == false) {
            dispose?.dispose()
        }
        dispose = null
    }


    /**
     * Returns early if a subscription is still live, so repeated calls never stack intervals.
     */
    private fun autoScroll() {
        if (dispose?.isDisposed == false) {
            return
        }
        bannerBinding?.bannerViewpager?.offscreenPageLimit = mBannerAdapter.itemCount
        dispose = Observable.interval(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (scrolling) {
                    return@subscribe
                }
                var current = bannerBinding?.bannerViewpager?.let {
                    it.currentItem
                }
                if (current != null) {
                    // On the trailing padding page, the pager jumps back to index 1 instead of
                    // advancing past the end.
                    if (current == mBannerAdapter.itemCount - 1) {
                        bannerBinding?.bannerViewpager?.post {
                            changeNextPage(current)
                        }
                        return@subscribe
                    }
                    current++
                    bannerBinding?.bannerViewpager?.setCurrentItemWithTime(current, 500, false)
                }
            }
    }

    fun setBannerHeight(height: Int) {
        bannerBinding?.bannerViewpager?.run {
            layoutParams?.height = height
        }
    }

    private fun initBannerView() {
        bannerBinding?.run {
            bannerViewpager.adapter = mBannerAdapter
            mBannerAdapter.setItemClickMethod() {
                bannerOnclickListener?.invoke(it)
            }
            bannerViewpager.apply {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        when (state) {
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                timerDisposable = timer.observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        scrolling = false
                                        timerDisposable?.dispose()
                                        timerDisposable = null
                                    }
                            }
                            ViewPager2.SCROLL_STATE_DRAGGING -> {
                                if (timerDisposable?.isDisposed == false) timerDisposable?.dispose()
                                if (timerDisposable != null) timerDisposable = null
                                scrolling = true
                            }
                        }
                    }

                    // Posted so the jump happens after this selection finishes, not from inside
                    // the callback.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        bannerViewpager.post {
                            changeNextPage(position)
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                })
            }
        }
    }

    /**
     * Needs more than 3 pages, which means at least two real items plus padding. Example with
     * [C,A,B,C,A] (count 5): position 4 jumps to 1 (the real A), and position 0 jumps to 3 (the
     * real C).
     */
    private fun changeNextPage(position: Int) {
        if (mBannerAdapter.itemCount > 3) {
            if (position == mBannerAdapter.itemCount - 1) {
                bannerBinding?.bannerViewpager?.setCurrentItem(1, false)
            } else if (position == 0) {
                bannerBinding?.bannerViewpager?.setCurrentItem(mBannerAdapter.itemCount - 2, false)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    /**
     * Disposes only the auto-advance subscription. A later setDataList call with needAutoScroll
     * starts it again.
     */
    fun destroy() {
        dispose?.dispose()
    }
}
