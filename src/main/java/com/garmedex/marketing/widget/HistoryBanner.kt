package com.garmedex.marketing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.HistoryBannerAdapter
import com.garmedex.marketing.bean.MarketingHistoryCommentBean
import com.garmedex.marketing.databinding.HistoryBannerCommonLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Looping banner of the latest valued comments on the marketing home: [A,B,C] is shown as
 * [C,A,B,C,A] and landing on a copy jumps to its real page; it turns every 3 s when asked to.
 */
class HistoryBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val mBannerAdapter = HistoryBannerAdapter()
    val bannerBinding: HistoryBannerCommonLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.history_banner_common_layout, this, false
    )
    private var bannerOnclickListener: ((MarketingHistoryCommentBean) -> Unit)? = null
    private var dispose: Disposable? = null

    init {
        bannerBinding.bannerViewpager.adapter = mBannerAdapter
        mBannerAdapter.setItemClickMethod { bannerOnclickListener?.invoke(it) }
        bannerBinding.bannerViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bannerBinding.bannerViewpager.post { changeNextPage(position) }
            }
        })
        addView(bannerBinding.root)
    }

    fun setBannerOnclickListener(listener: (MarketingHistoryCommentBean) -> Unit) {
        bannerOnclickListener = listener
    }

    /** Pads the given bean's list in place for looping (two or more entries). */
    fun setDataList(urls: CommonPageStatusBean<MarketingHistoryCommentBean>, needAutoScroll: Boolean = false) {
        cancelScroll()
        val list = urls.list
        if (list.size > 1) {
            list.add(list.size, list[0])
            list.add(0, list[list.size - 2])
        }
        mBannerAdapter.setList(list)
        if (list.size > 1) {
            bannerBinding.bannerViewpager.setCurrentItem(1, false)
            if (needAutoScroll) autoScroll()
        }
    }

    private fun autoScroll() {
        dispose = Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val pager = bannerBinding.bannerViewpager
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
    }

    private fun changeNextPage(position: Int) {
        val count = mBannerAdapter.itemCount
        if (count > 3) {
            if (position == count - 1) {
                bannerBinding.bannerViewpager.setCurrentItem(1, false)
            } else if (position == 0) {
                bannerBinding.bannerViewpager.setCurrentItem(count - 2, false)
            }
        }
    }

    private fun cancelScroll() {
        dispose?.dispose()
        dispose = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelScroll()
    }
}
