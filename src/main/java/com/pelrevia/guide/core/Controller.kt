/*
 * Runs one labelled guide sequence. A Builder collects the label, pages, listeners and limits,
 * checks the label and container, then builds a Controller and starts it. Construction picks a
 * FrameLayout host for the overlays, wrapping the anchor in a new one when needed, and opens the
 * activity's preferences, where per-label show counts are kept. show() checks that count and,
 * after a delay, lays the first GuidePage's GuideLayout over the host. showTargetPage, showPrePage
 * and showNextOrRemove swap pages through showGuidePage, keeping current and currentLayout in
 * step, and the last step or ON_DESTROY ends in remove.
 */
package com.pelrevia.guide.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrevia.guide.listener.GuideChangedListenerBuilder
import com.pelrevia.guide.listener.OnGuideChangedListener
import com.pelrevia.guide.model.GuidePage
import java.security.InvalidParameterException

/**
 * 每个引导过程的控制者，每个唯一标记的引导都有一个唯一标识的controller
 */
class Controller private constructor(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    //引导layer标识
    val label: String = "",
    //是否想想一直显示
    val alwaysShow: Boolean = false,
    //当前显示的page，默认为第一页
    var current: Int = 0,

    // 显示在哪个view的上方
    val anchor: View? = null,

    //一组引导显示的总次数
    val showTimes: Int = 1,
    //自控制比如某个条件满足，取消不显示；满足某个正常，减少显示等
    val selfControl: Boolean = false,

    // guide page
    val guidePages: MutableList<GuidePage> = mutableListOf(),

    //显示事件
    var guideChangedListener: OnGuideChangedListener? = null,

    var guideChangedListenerBuilder: GuideChangedListenerBuilder? = null,

    //显示延时时间
    var showDelayed: Long = GUIDE_VIEW_SHOW_DELAYED
) : LifecycleEventObserver {
    companion object {
        private const val TAG = "GuideController"

        /**
         * Default wait in milliseconds between show() and the first page appearing; the Builder
         * uses it unless setShowDelayed changes it.
         */
        private const val GUIDE_VIEW_SHOW_DELAYED = 300L

        private const val DEFAULT_SHOW_TIMES = 1
    }

    /**
     * GuideLayout now attached to parentView; it is null before the first page and after remove
     * has detached it.
     */
    var currentLayout: GuideLayout? = null

    /**
     * Host that every GuideLayout is stacked into above the anchor: the anchor itself when it is a
     * FrameLayout, otherwise the wrapper built in the constructor.
     */
    var parentView: FrameLayout? = null
    /**
     * Per-activity preferences holding how many times each label has been shown, keyed by label;
     * while null, counts read as 0 and writes are skipped.
     */
    private var sp: SharedPreferences? = null
    /**
     * Position the anchor had in its original parent before being wrapped; stays -1 when the
     * anchor was already a FrameLayout.
     */
    var indexOfChild = -1
    /**
     * Guards show() against starting a second run; it is set as soon as show() passes its checks,
     * before the delayed block runs, and cleared by remove.
     */
    var isShowing = false


    /**
     * Copies the builder's values, then resolves the host view. label!! holds here because
     * Builder.show rejects a null or empty label before calling this.
     */
    internal constructor(builder: Builder) : this(
        builder.activity,
        builder.fragment,
        builder.label!!,
        builder.alwaysShow,
        builder.current,
        builder.anchor,
        builder.showTimes,
        builder.selfControl,
        builder.guidePages,
        builder.guideChangedListener,
        builder.guideChangedListenerBuilder,
        builder.showDelayed
    ) {
        // Without an explicit anchor, the activity's content view is used.
        var dsAnchor = builder.anchor
        if (dsAnchor == null) {
            Log.i(TAG, " anchor is empty, read default from android")
            dsAnchor = activity?.findViewById(android.R.id.content)
        }

        if (dsAnchor is FrameLayout) {
            Log.i(TAG, " anchor is frameLayout ")
            parentView = dsAnchor
        } else {
            // The wrapper takes over the anchor's slot, so an anchor at index 2 of its parent
            // leaves the wrapper at index 2, with the anchor's old layout params.
            val newFrameLayout = FrameLayout(activity!!)
            val oldParent = dsAnchor?.parent as ViewGroup
            indexOfChild = oldParent.indexOfChild(dsAnchor)
            oldParent.removeView(dsAnchor)
            if (indexOfChild >= 0) {
                oldParent.addView(newFrameLayout, indexOfChild, dsAnchor?.layoutParams)
            } else {
                oldParent.addView(newFrameLayout, dsAnchor?.layoutParams)
            }
            newFrameLayout.addView(dsAnchor, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            /*
             原始anchor布局重新包裹一层成为新的parent
             重置anchor的layoutParams，让anchor来填满frameLayout,
             这样widget的原始位置不变，并且额外加入到一个theParent方便后续对当前widget显示指定的蒙层； */
            parentView = newFrameLayout
        }

        // getPreferences keeps one file per activity class, so the same label counts separately
        // under different activities.
        sp = activity?.getPreferences(Context.MODE_PRIVATE)
    }

    private fun show() {
        // The count is read once, here, and the delayed block stores this value plus one. With
        // showTimes 1, the first call sees 0, shows and stores 1; the next call sees 1 and only
        // logs.
        val showedTimes = sp?.getInt(label, 0) ?: 0
        if (alwaysShow || showedTimes < showTimes) {
            if (isShowing) {
                Log.i(TAG, "guide view is showing,ignore!!")
                return
            }
            isShowing = true
            // The page appears after showDelayed milliseconds through the host's message queue. An
            // empty page list is found only then and throws from the posted block, not from this
            // call.
            parentView?.postDelayed({
                if (guidePages.isEmpty()) {
                    throw IllegalArgumentException("no guide page to show, pls add at least one")
                }
                current = 0
                showGuidePage()
                guideChangedListener?.onShow(this)
                guideChangedListenerBuilder?.show?.invoke(this)
                // With selfControl, the count is left to the caller through increaseShowTime or
                // resetShowTime.
                if (!selfControl) {
                    sp?.edit()?.putInt(label, showedTimes + 1)?.apply()
                }
            }, showDelayed)
        } else {
            Log.i(TAG, "guide label $label has show $showTimes times, won't show again!")
        }
    }

    /**
     * Builds a layout for guidePages[current], stacks it over the host at full size and notifies
     * both listener styles. It then records the layout as currentLayout and observes the activity
     * lifecycle so that ON_DESTROY can remove it. current must already be a valid index, and any
     * earlier layout stays attached unless the caller removed it.
     */
    private fun showGuidePage() {
        val guideLayout = GuideLayout(activity!!)
        guideLayout.init(guidePages[current], this)
        parentView?.addView(guideLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        guideChangedListener?.onGuidePageChanged(current, guideLayout, this)
        guideChangedListenerBuilder?.pageChanged?.invoke(
            current, guideLayout, this
        )

        currentLayout = guideLayout
        activity.lifecycle.addObserver(this)
        isShowing = true
    }

    fun showTargetPage(position: Int) {
        // With 3 pages, positions 0 to 2 pass and 3 or -1 throw; with no pages, lastIndex is -1
        // and every position throws.
        if (position !in 0..guidePages.lastIndex) {
            throw InvalidParameterException("the position $position is out of" + "range, should in [0, ${guidePages.lastIndex}]")
        }
        if (current == position) {
            Log.i(TAG, "showTargetPage: same position $position")
            return
        }
        Log.i(TAG, "showTargetPage: choose pos $position")
        current = position
        // The showing layer leaves and the target page is built in its place.
        currentLayout?.remove()
        showGuidePage()
    }

    /**
     * On the first page this asks for position -1 and so throws InvalidParameterException.
     */
    fun showPrePage() {
        showTargetPage(current - 1)
    }

    /**
     * 显示下一页或者remove
     */
    fun showNextOrRemove(removeCurrent: Boolean = true) {
        // With 3 pages, current 0 or 1 moves on to the next page. At current 2, equal to
        // lastIndex, the run ends with dismiss callbacks and remove. Passing false keeps the old
        // layer under the new one.
        if (current < guidePages.lastIndex) {
            if (removeCurrent) {
                parentView?.removeView(currentLayout)
            }
            current++
            showGuidePage()
        } else {
            guideChangedListener?.onDismiss(this)
            guideChangedListenerBuilder?.dismiss?.invoke(this)
            activity?.lifecycle?.removeObserver(this)
            isShowing = false
            remove()
        }
    }

    /**
     * Detaches currentLayout from the parent holding it and forgets it. isShowing is cleared even
     * when nothing was attached, so a later show() can run again.
     */
    private fun remove() {
        if (currentLayout != null && currentLayout?.parent != null) {
            Log.i(TAG, "remove: current layout parent is not empty, do remove !!")
            val layoutParent = currentLayout?.parent as ViewGroup
            layoutParent.removeView(currentLayout)
            if (layoutParent !is FrameLayout) {
                val grandparent = layoutParent.parent as ViewGroup
                layoutParent.removeAllViews()
                val widget = layoutParent.getChildAt(0)
                widget?.let {
                    if (indexOfChild > 0) {
                        grandparent.addView(it, indexOfChild, layoutParent.layoutParams);
                    } else {
                        grandparent.addView(it, layoutParent.layoutParams);
                    }
                }
            }
            currentLayout = null
        }
        isShowing = false
    }

    /**
     * 增加标记key的显示次数
     *
     * 减少显示次数与其一致，传入负数即可
     *
     */
    fun increaseShowTime(times: Int = 1) {
        // Adds times to the stored count for label, so a negative value lowers it. For example, a
        // stored 2 with times -1 leaves 1, letting one more show() through when showTimes is 2.
        val delayTimes = sp?.getInt(label, 0) ?: 0
        sp?.edit()?.putInt(label, delayTimes + times)?.apply()
    }

    /**
     * reset showed time
     */
    fun resetShowTime() {
        // With the count back at 0, the next show() passes the limit again for any showTimes of 1
        // or more.
        sp?.edit()?.putInt(label, 0)?.apply()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.i(TAG, "onStateChanged: $event")
        // Only ON_DESTROY is acted on: the layer goes away with the activity, and no dismiss
        // callbacks are sent.
        if (event == Lifecycle.Event.ON_DESTROY) {
            remove()
        }
    }

    /**
     * Collects settings through chained setters; show() checks them, builds the Controller and
     * starts it.
     */
    class Builder {
        internal var label: String? = null
        /**
         * Passed to the controller as its starting page, but show() resets current to 0 before the
         * first page is built.
         */
        internal var current = -1
        internal var anchor: View? = null
        internal var showTimes: Int = 1
        internal var alwaysShow: Boolean = false
        internal var guidePages: MutableList<GuidePage> = mutableListOf()
        internal var activity: FragmentActivity? = null
        internal var fragment: Fragment? = null
        internal var guideChangedListener: OnGuideChangedListener? = null
        internal var guideChangedListenerBuilder: GuideChangedListenerBuilder? = null
        internal var selfControl = false
        internal var showDelayed: Long = GUIDE_VIEW_SHOW_DELAYED

        constructor(activity: FragmentActivity) {
            this.activity = activity
        }

        /**
         * The host activity is read when the builder is created; it is null if the fragment is not
         * attached at that moment.
         */
        constructor(fragment: Fragment) {
            activity = fragment.activity
            this.fragment = fragment
        }

        fun setLabel(label: String): Builder {
            this.label = label
            return this
        }

        fun setShowTimes(times: Int): Builder {
            showTimes = times
            return this
        }

        fun setAlwaysShow(alwaysShow: Boolean): Builder {
            this.alwaysShow = alwaysShow
            return this
        }

        fun setCurrent(current: Int): Builder {
            this.current = current
            return this
        }

        fun setAnchor(view: View): Builder {
            this.anchor = view
            return this
        }

        /**
         * Pages are shown in the order they are added.
         */
        fun addGuidePage(page: GuidePage): Builder {
            guidePages.add(page)
            return this
        }

        fun setGuideChangedListener(listener: OnGuideChangedListener): Builder {
            guideChangedListener = listener
            return this
        }

        /**
         * Lambda form that fills a GuideChangedListenerBuilder. It is kept alongside any
         * OnGuideChangedListener, and both are notified.
         */
        fun setGuideChangedListener(builder: GuideChangedListenerBuilder.() -> Unit): Builder {
            val listener = GuideChangedListenerBuilder()
            listener.builder()
            guideChangedListenerBuilder = listener
            return this
        }

        fun setSelfControl(selfControl: Boolean): Builder {
            this.selfControl = selfControl
            return this
        }

        fun setShowDelayed(showDelayed: Long = GUIDE_VIEW_SHOW_DELAYED): Builder {
            this.showDelayed = showDelayed
            return this
        }

        fun show(): Controller {
            checkPramsInvalid()
            // Inside apply, the call resolves to the Controller's private show, which schedules
            // the display. The new controller is returned so the caller can page through it.
            return Controller(this).apply { show() }
        }

        private fun checkPramsInvalid() {
            // Both checks throw before any view is created or moved.
            if (label.isNullOrEmpty()) throw IllegalArgumentException("label can't be nullOrEmpty!")
            if (activity == null && fragment == null) throw IllegalStateException("must have a container!!")
        }
    }

}
