/*
 * A LinearLayout that inflates the banner layout through data binding and connects its ViewPager2
 * to a `BannerAdapter`. It makes the padded list loop: when a scroll settles on an end copy, the
 * pager jumps without animation to the matching real page and the dot follows. `setDataList` can
 * start an Rx interval that advances one page every three seconds on the main thread. That
 * subscription is disposed on the next `setDataList`, on detach, or by `destroy`. The adapter is
 * also exposed as the lifecycle observer.
 */
package com.garmedex.common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.R
import com.garmedex.common.databinding.BannerCommonLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Deprecated("")
open class BannerView<BEAN:BaseBannerBean> : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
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


    var bannerOnclickListener: ((BEAN)->Unit)?=null
    private var dispose: Disposable? = null
    /**
     * This is lazy and open, so a subclass can supply its own adapter. It is first created during
     * `init()` from the constructor.
     */
    open val mBannerAdapter by lazy { BannerAdapter<BEAN>(context) }
    /**
     * The binding is inflated without attaching; `init()` adds its root to this view.
     */
    val bannerBinding: BannerCommonLayoutBinding? by lazy {
        DataBindingUtil.inflate<BannerCommonLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.banner_common_layout,
            this,
            false
        )
    }
    /**
     * Both steps read the lazy binding, so the pager setup and the added root share one inflated
     * layout.
     */
    private fun init() {
        initBannerView()
        addView(bannerBinding?.root)
    }

    /**
     * 设置数据
     */
    fun setDataList(urls: MutableList<BEAN>?, needAutoScroll: Boolean = false) {
        // This holds whenever a subscription exists, so any earlier auto-scroll stops before the
        // data changes.
        if (dispose != null || dispose?.isDisposed == false) {
            dispose?.dispose()
            dispose = null
        }
        mBannerAdapter.setDataList(urls)
        if (mBannerAdapter.itemCount > 1) {
            // Index 1 is the first real item, because index 0 holds the copy of the last.
            bannerBinding?.bannerViewpager?.setCurrentItem(1, false)
            // Every page stays built. For example, three items give a limit of five.
            bannerBinding?.bannerViewpager?.offscreenPageLimit = mBannerAdapter.itemCount
            if (needAutoScroll) {
                autoScroll()
            }
        }
    }

    private fun autoScroll() {
        dispose = Observable.interval(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // On the final padded page the tick does nothing. The settle handler normally has
                // already jumped back to page 1 by then.
                val currentPage = bannerBinding?.bannerViewpager?.currentItem
                currentPage?.let { page ->
                    if (page == mBannerAdapter.itemCount - 1) {
                        return@subscribe
                    }
                    bannerBinding?.bannerViewpager?.setCurrentItem(page + 1, true)
                }
            }
    }

    fun setBannerHeight(height: Int) {
        val layoutParams = bannerBinding?.bannerViewpager?.layoutParams
        // This changes the pager's current layout params in place and is skipped if it has none.
        layoutParams?.height = height
    }

    fun addLifecycle(): LifecycleEventObserver {
        // The adapter's observer only logs resume and pause.
        return mBannerAdapter
    }

    private fun initBannerView() {
        bannerBinding?.bannerViewpager?.adapter = mBannerAdapter.apply {
            setCircleSelect(bannerBinding?.circleSelect)
        }.also {
            it.setClickListener {
                bannerOnclickListener?.invoke(it)
            }
        }
        bannerBinding?.bannerViewpager?.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A zero offset means the pager has settled exactly on `position`.
                if (positionOffsetPixels == 0 && positionOffset.toInt() == 0) {
                    changeNextPage(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    private fun changeNextPage(position:Int) {
        // The padded count is either 0, 1 or at least 4, so this excludes only the empty and
        // single-item cases.
        if (mBannerAdapter.itemCount > 3){
            // With C,A,B,C,A, position 4 jumps to 1 with dot 0, and position 0 jumps to 3 with dot
            // 2. Any other position p selects dot p-1.
            if (position == mBannerAdapter.itemCount - 1) {
                bannerBinding?.bannerViewpager?.setCurrentItem(1, false)
                mBannerAdapter.setCircleSelectPosition(0)
            } else if (position == 0) {
                bannerBinding?.bannerViewpager?.setCurrentItem(
                    mBannerAdapter.itemCount - 2,
                    false
                )
                mBannerAdapter.setCircleSelectPosition(mBannerAdapter.itemCount - 3)
            } else {
                mBannerAdapter.setCircleSelectPosition(position - 1)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Auto-scroll does not resume on reattach until `setDataList` is called again with
        // `needAutoScroll` true.
        this.destroy()
    }

    fun destroy(){
        dispose?.dispose()
    }
}
