/*
 * A slide-in panel that shows sticker categories as tabs above a ViewPager2 of sticker picker
 * fragments. show stores the requested type and live-window size, then either calls getCategory
 * when no fragments exist yet or links the tabs to the pages with a TabLayoutMediator. It then
 * passes the type to every fragment and builds a fresh pager adapter over the shared fragmentList.
 * In cover mode a picked sticker URL is loaded as a Bitmap and handed to the registered listener;
 * hide runs only while visible and disposes the shared CompositeDisposable.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.meishe.myvideo.fragment.adapter.StickerPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.R
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.disposables.CompositeDisposable

/**
 * 贴纸选择view，用于切换贴纸分类tab和viewpager
 */
class StickerPickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Values accepted as the type argument of show; only TYPE_COVER changes behaviour in this
     * class, by switching fragments to Bitmap delivery.
     */
    companion object {
        val TYPE_VIDEO = 0
        val TYPE_COVER = 1
        val TYPE_TEMPLATE = 2
    }

    private lateinit var mTabLayout: TabLayout
    private lateinit var vp_sticker: ViewPager2
    private var mPagerAdapter: StickerPagerAdapter? = null
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tab labels read categoryList by page position, so categoryList must hold at least as many
     * entries as fragmentList has pages.
     */
    private val fragmentList by lazy { mutableListOf<StickerPickerFragment>() }
    private val categoryList by lazy { mutableListOf<EffectCatBean>() }
    private var mType = TYPE_VIDEO

    private var liveWindowHeight = 0
    private var liveWindowWidth = 0

    interface StickerSelectedListener {
        fun onStickerSelected(sticker: Bitmap)
        fun onStickerSelected(sticker: EffectBean)
    }

    init {
        initView()
        initListener()
    }

    private fun initView() {
        orientation = VERTICAL
        inflate(context, R.layout.layout_sticker_pick_view, this)
        vp_sticker = findViewById(R.id.vp_sticker)
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            hide()
        }
        mTabLayout = findViewById(R.id.tab_layout)
    }

    private fun initListener() {
        // The listener is attached to this view, so every touch that lands on the panel itself is
        // consumed and does not fall through to views beneath it.
        setOnTouchListener { v, _ ->
            return@setOnTouchListener v.id == this.id
        }
    }

    fun show(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        liveWindowWidth: Int,
        liveWindowHeight: Int,
        type: Int
    ) {
        mType = type
        this.liveWindowWidth = liveWindowWidth
        this.liveWindowHeight = liveWindowHeight
        // An empty fragment list marks the first show; on later shows the adapter left from the
        // previous show is still set, which attaching the mediator requires.
        if (fragmentList.isEmpty()) {
            getCategory()
        } else {
            TabLayoutMediator(mTabLayout, vp_sticker) { tab, position ->
                tab.text = categoryList[position].type_name
            }.attach()
        }
        fragmentList.forEach {
            it.setType(mType)
            if (mType == TYPE_COVER) {
                // Cover mode only: the fragment reports a URL, Glide decodes it, and the listener
                // receives it through the Bitmap overload rather than the EffectBean one.
                it.setOnCoverStickerSelected { stickerUrl ->
                    GlideUtils.loadBitmap(context, stickerUrl) { bitmap ->
                        stickerSelectedListener?.onStickerSelected(bitmap)
                    }
                }
            }
        }
        mPagerAdapter = StickerPagerAdapter(fragmentList, fragmentManager, lifecycle)
        vp_sticker.adapter = mPagerAdapter

        // 显示自身
        val animEnter = AnimationUtils.loadAnimation(context, R.anim.view_enter)
        // setAnimation only schedules the animation; it runs on the next draw, which the
        // visibility change below triggers.
        setAnimation(animEnter)
        visibility = VISIBLE
    }


    private var stickerSelectedListener: StickerSelectedListener? = null

    fun setStickerSelectedListener(stickerSelectedListener: StickerSelectedListener) {
        this.stickerSelectedListener = stickerSelectedListener
    }

    fun hide() {
        // Returning early keeps a repeated hide from replaying the exit animation and disposing
        // again.
        if (!isShow()) return
        val animExit = AnimationUtils.loadAnimation(context, R.anim.view_exit)
        setAnimation(animExit)
        visibility = GONE
        disposable.dispose()
    }

    private fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    private fun getCategory() {
    }
}
