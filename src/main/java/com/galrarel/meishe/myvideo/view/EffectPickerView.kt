/*
 * Shows effect categories as ViewPager2 pages with matching tabs, and plays enter and exit
 * animations as it is shown and hidden. show must be called before paging works, because it builds
 * the pager adapter from the fragment list with the caller's FragmentManager and Lifecycle. The
 * delete button clears the selection on the current page and then notifies the OnEffectDelete
 * listener.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.meishe.myvideo.fragment.adapter.StickerPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.R
import io.reactivex.disposables.CompositeDisposable

class EffectPickerView : LinearLayout {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
        initListener()
    }

    private lateinit var mVpEffect: ViewPager2
    private lateinit var mTabLayout: TabLayout

    private var mPagerAdapter: StickerPagerAdapter? = null

    /**
     * hide disposes this container, and a disposed CompositeDisposable also disposes anything
     * added to it later.
     */
    private val disposable = CompositeDisposable()

    private val fragmentList: List<EffectPickerFragment> by lazy {
        ArrayList()
    }

    private val categoryList: List<EffectCatBean> by lazy {
        ArrayList()
    }

    private var mOnEffectDelete: OnEffectDelete? = null

    private fun initView() {
        orientation = VERTICAL
        inflate(context, R.layout.layout_effect_picker_view, this)
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            hide()
        }
        mTabLayout = findViewById(R.id.tab_layout)
        mVpEffect = findViewById(R.id.vp_effect)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            // getOrNull and the safe cast skip clearing when there is no adapter or no fragment at
            // the current index.
            val curItem = mVpEffect.currentItem
            (mPagerAdapter?.list?.getOrNull(curItem) as? EffectPickerFragment)?.setSelected(-1)
            mOnEffectDelete?.onEffectDelete()
        }
    }

    private fun initListener() {
        // Returning true when the touched view is this panel consumes the touch, so it does not
        // fall through to views behind the panel.
        setOnTouchListener { v, _ ->
            v.id == id
        }
    }

    private fun getCategory() {
    }

    fun show(fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        mPagerAdapter = StickerPagerAdapter(fragmentList, fragmentManager, lifecycle)
        mVpEffect.adapter = mPagerAdapter
        if (fragmentList.isEmpty()) {
            getCategory()
        } else {
            // Each tab is labelled from categoryList by page position, so categoryList needs at
            // least as many entries as fragmentList.
            TabLayoutMediator(mTabLayout, mVpEffect) { tab, position ->
                tab.text = categoryList[position].type_name
            }.attach()
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.view_enter)
        setAnimation(animation)
        visibility = View.VISIBLE
    }

    fun hide() {
        // When the panel is already hidden, the call returns early, so a repeat call plays no exit
        // animation.
        if (!isShow()) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.view_exit)
        setAnimation(animation)
        visibility = GONE
        disposable.dispose()
    }

    private fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    fun setOnEffectDelete(onEffectDelete: OnEffectDelete) {
        mOnEffectDelete = onEffectDelete
    }

    interface OnEffectDelete {
        fun onEffectDelete()
    }

}
