/*
 * A slide-in panel for choosing the transition at one junction of the timeline, with category tabs
 * above a ViewPager2 of TransitionPickerFragment pages. show stores the target index, the current
 * transition data and the event listener, installs a new adapter with swiping turned off, then
 * either calls getCategory or reattaches the tabs and restores the selection. dealResult turns a
 * category response into one fragment per category, refreshes the adapter, rebuilds the mediator
 * and calls initSelected. initSelected clears every fragment and, when the current transition has
 * a nonzero type, moves to the matching category page and marks the transition there by name.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.galrarel.meishe.myvideo.adapter.EditorTimelineTransitionAdapter
import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.meishe.myvideo.fragment.adapter.TransitionPagerAdapter
import com.galrarel.network.bean.BaseResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.R
import com.sdk.common.utils.ex.toast
import io.reactivex.disposables.CompositeDisposable

/**
 * 转场弹出框
 */
class TransitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mTabLayout: TabLayout
    private lateinit var vp_transition: ViewPager2
    private var mPagerAdapter: TransitionPagerAdapter? = null

    /**
     * Kept index-aligned with categoryList: dealResult rebuilds both in the same order, and
     * initSelected reads fragmentList with an index found in categoryList.
     */
    private val fragmentList by lazy { mutableListOf<TransitionPickerFragment>() }
    private val disposable: CompositeDisposable = CompositeDisposable()
    private val categoryList by lazy { mutableListOf<EffectCatBean>() }
    private var mTargetTransitionIndex = 0
    private var mTransitionData: EditorTimelineTransitionAdapter.TransitionData? = null
    private var mTransitionEventListener: TransitionPickerFragment.TransitionEventListener? = null
    /**
     * Held so the previous mediator can be detached before a new one is attached, keeping a single
     * set of tab and page callbacks.
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null

    init {
        initView()
        initListener()
    }

    private fun initView() {
        orientation = VERTICAL
        inflate(context, R.layout.layout_transition_pick_view, this)
        vp_transition = findViewById(R.id.vp_transition)
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            hide()
        }
        mTabLayout = findViewById(R.id.tab_layout)
    }

    private fun initListener() {
        setOnTouchListener { v, _ ->
            return@setOnTouchListener v.id == this.id
        }
    }

    fun show(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        targetTransitionIndex: Int,
        transitionData: EditorTimelineTransitionAdapter.TransitionData,
        transitionEventListener: TransitionPickerFragment.TransitionEventListener,
    ) {
        mTargetTransitionIndex = targetTransitionIndex
        mTransitionEventListener = transitionEventListener
        mTransitionData = transitionData
        mPagerAdapter = TransitionPagerAdapter(fragmentList, fragmentManager, lifecycle)
        vp_transition.adapter = mPagerAdapter
        // Swiping is blocked, so pages change only through tab clicks relayed by the mediator or
        // through currentItem set in code.
        vp_transition.isUserInputEnabled = false

        // An empty fragment list means no categories have been loaded yet; otherwise the existing
        // pages are reused and only the tabs and selection are refreshed.
        if (fragmentList.isEmpty()) {
            getCategory()
        } else {
            mTabLayoutMediator?.detach()
            mTabLayoutMediator = TabLayoutMediator(mTabLayout, vp_transition) { tab, position ->
                tab.text = categoryList[position].type_name
            }.also { it.attach() }
            initSelected()
        }

        // 显示自身
        val animEnter = AnimationUtils.loadAnimation(context, R.anim.view_enter)
        setAnimation(animEnter)
        visibility = VISIBLE
    }

    private fun initSelected() {
        fragmentList.forEach {
            // Every fragment gets the new target index and loses its old highlight before any new
            // selection is applied.
            it.setMTargetTransitionIndex(mTargetTransitionIndex)
            it.clearSelected()
        }
        mTransitionData?.let {
            val transitionType = it.transitionType
            // A zero type skips the lookup, so every fragment stays cleared.
            if (transitionType != 0) {
                categoryList.forEachIndexed { index, item ->
                    if (item.type_id == transitionType.toString()) {
                        vp_transition.currentItem = index
                        val transitionName = it.transitionName
                        // This relies on the alignment with categoryList; the matching page
                        // receives the stored transition name to highlight.
                        fragmentList[index].selected(transitionName)
                    }
                }
            }
        }
    }

    fun hide() {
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

    private fun dealResult(
        baseResponse: BaseResponse<List<EffectCatBean>>?
    ) {
        // A null response is ignored silently; a non-200 code shows a toast and keeps the lists
        // already loaded.
        baseResponse ?: return
        if (baseResponse.code != 200) {
            "网络开小差".toast(context)
            return
        }
        // Both lists are rebuilt from scratch, one fragment per category in response order; if the
        // response has null data, both lists end up empty.
        categoryList.clear()
        baseResponse.data?.let { it -> categoryList.addAll(it) }
        fragmentList.clear()
        categoryList.forEach {
            val transitionPickerFragment =
                TransitionPickerFragment(it, mTargetTransitionIndex, mTransitionEventListener)
            fragmentList.add(transitionPickerFragment)
        }
        // The adapter wraps the same fragmentList, so it only needs to be told that its contents
        // changed.
        mPagerAdapter?.notifyDataSetChanged()
        // The mediator is rebuilt after the data changes so that the tab count and labels follow
        // the new categories.
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = TabLayoutMediator(mTabLayout, vp_transition) { tab, position ->
            tab.text = categoryList[position].type_name
        }.also { it.attach() }
        initSelected()
    }


}
