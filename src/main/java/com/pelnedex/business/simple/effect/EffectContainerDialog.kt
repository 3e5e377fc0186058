/*
 * A bottom-anchored dialog hosts a FilterItemSelectFragment child in its flEffect container, with
 * a bottom bar holding cancel, confirm, apply-to-all and a seek bar. onViewCreated builds the
 * child from mFragmentType, attaches it and then disables the bottom bar; setSeekBarProgress turns
 * the bar back on. Button and slider actions go to operatorCallback, while fragmentItemCallback is
 * handed to the child. mTargetFragment is shared state that the forwarding methods cast to
 * FilterItemSelectFragment, so those calls depend on onViewCreated having run.
 */
package com.pelnedex.business.simple.effect

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pelnedex.business.simple.filter.FilterItemSelectFragment
import com.pelnedex.business.utils.logI
import com.sdk.business.R
import com.sdk.business.databinding.DialogEffectContainerBinding
import com.sdk.common.utils.ex.getDp

class EffectContainerDialog : DialogFragment() {

    companion object {
        const val FRAGMENT_TYPE_FILTER = 0

        fun newInstance(): EffectContainerDialog {
            return EffectContainerDialog()
        }
    }

    private val TAG = "EffectContainerDialog"


    private lateinit var mBinding: DialogEffectContainerBinding

    /**
     * Read only in onViewCreated, so it must be set before the view is created; changing it
     * afterwards does not swap the child that is shown.
     */
    var mFragmentType: Int = 0
    /**
     * getTargetFragment overwrites this, and onViewCreated copies it into tvTitle.
     */
    private var mFragmentTitle: String = "滤镜"

    var operatorCallback: IOperatorCallback? = null
    /**
     * Stored so the child gets it whatever the order: onViewCreated applies it if it was set
     * first, and setIOperatorCallback applies it if the child already exists.
     */
    internal var fragmentItemCallback: FilterItemSelectFragment.IFragmentItemCallback? = null


    /**
     * Null until onViewCreated; for FRAGMENT_TYPE_FILTER each onViewCreated replaces it with a new
     * instance.
     */
    private var mTargetFragment: Fragment? = null

    // Transparent, non-modal window pinned to the bottom of the screen
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogEffectContainerBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog?.window?.attributes
        lp?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = 330.getDp()
            it.gravity = Gravity.BOTTOM
            it.dimAmount = 0.0f
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            dialog?.window?.attributes = it
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getTargetFragment(mFragmentType)

        mTargetFragment?.let {
            Log.i(TAG, "onViewCreated: ${it.isAdded}")
            // For FRAGMENT_TYPE_FILTER the instance was just created, so the add branch runs; the
            // show branch covers an instance still held from an earlier view.
            if (it.isAdded)
                childFragmentManager.beginTransaction().show(it).commit()
            else {
                // Run at once: a pending remove of the never-added fragment would reset the container id that the add below sets.
                childFragmentManager.beginTransaction().remove(it).commitNow()
                childFragmentManager.beginTransaction()
                    .add(R.id.flEffect, it).commitAllowingStateLoss()
            }

            fragmentItemCallback?.let { fragmentCallback ->
                (mTargetFragment as FilterItemSelectFragment).fragmentCallback = fragmentCallback
            }

        }
        mBinding.tvTitle.text = mFragmentTitle
        //全局监听
        initListener()
        //是否可用控制
        setBottomUsable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * If the child already exists it gets the item callback right away; otherwise onViewCreated
     * applies the stored value.
     */
    internal fun setIOperatorCallback(operatorCallback: IOperatorCallback, fragmentItemCallback: FilterItemSelectFragment.IFragmentItemCallback) {
        this.operatorCallback = operatorCallback
        this.fragmentItemCallback = fragmentItemCallback
        mTargetFragment?.let {
            (mTargetFragment as FilterItemSelectFragment).fragmentCallback = fragmentItemCallback
        }
    }



    /**
     * 初始化各类布局监听器
     */
    fun initListener() {
        // Cancel only notifies and leaves the dialog open, while confirm also dismisses it.
        mBinding.ivCancel.setOnClickListener {
            logI("cancel btn is clicked")
            operatorCallback?.onCancel()
        }
        mBinding.ivConfirm.setOnClickListener {
            logI("confirm btn is clicked")
            operatorCallback?.onConFirm()
            dismissAllowingStateLoss()
        }
        mBinding.btnApplyAll.setOnClickListener {
            operatorCallback?.applyToAll()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                logI("onProgressChanged progress $progress fromUsr $fromUser")
                // Only user drags are forwarded. The progress set by setSeekBarProgress,
                // setBottomUsable and onDismiss arrives with fromUser false, so it is not echoed
                // back to the callback.
                if (fromUser)
                    operatorCallback?.onProgressChanged(progress)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
               logI("onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                logI("onStopTrackingTouch")
            }
        })

    }

    /**
     * Sets the child and the title only for FRAGMENT_TYPE_FILTER; any other type leaves
     * mTargetFragment and mFragmentTitle as they were.
     */
    private fun getTargetFragment(type: Int) {
        logI("getTargetFragment type is $type")
        when (type) {
            FRAGMENT_TYPE_FILTER -> {
                mTargetFragment = FilterItemSelectFragment.newInstance()
                mFragmentTitle = "滤镜"
            }
            else -> {
                FilterItemSelectFragment.newInstance()
            }
        }
    }

    /**
     * The order matters because setBottomUsable resets progress to 0. With setSeekBarProgress(60)
     * the bar ends at 60; in the reverse order it would end at 0.
     */
    fun setSeekBarProgress(progress: Int) {
        setBottomUsable(true)
        mBinding.seekBar.progress = progress
    }

    /**
     * 设定底部各按钮是否可用
     * @param enable 可用 true 不可用 false
     */
    fun setBottomUsable(enable: Boolean) {
        // A disabled bar is drawn at 10% opacity. In both states the slider is reset to 0 and the
        // bar stays visible.
        if (enable) mBinding.rlBottom.alpha = 1f else mBinding.rlBottom.alpha = 0.1f
        mBinding.seekBar.progress = 0
        mBinding.rlBottom.isEnabled = enable
        enableChildView(mBinding.rlBottom, enable)
        mBinding.rlBottom.visibility = View.VISIBLE
    }

    /**
     * Setting isEnabled on a parent does not reach its children, so this recurses through every
     * nested ViewGroup and sets each descendant.
     */
    private fun enableChildView(view: View, enable: Boolean) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                childView.isEnabled = enable
                enableChildView(childView, enable)
            }
        }
    }

    /**
     * Forwards to the child, and does nothing before onViewCreated has created one.
     */
    fun updateCategoryShow() {
        mTargetFragment?.let {
            (mTargetFragment as FilterItemSelectFragment).getFilterCategory()
        }
    }

    fun updateItemShow(typeId: String) {
            mTargetFragment?.let {
                (mTargetFragment as FilterItemSelectFragment).getFilterDataListForFirstTypeBeanFromLocal(typeId)
            }
    }

    /**
     * 对话框被关闭的时候调用
     * @param dialog 当前dialog
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Clears the child's selections and the slider before the base dismissal, so the next
        // showing starts unselected at 0.
        cancelAllItemSelect()
        mBinding.seekBar.progress = 0
        super.onDismiss(dialog)
    }

    private fun cancelAllItemSelect() {
        (mTargetFragment as FilterItemSelectFragment ).cancelAllItemSelect()
    }

    fun setFilterUnselectEnanble(enable: Boolean) {
        (mTargetFragment as FilterItemSelectFragment ).setUnselectEnable(enable)
    }

    fun initSelectItemView() {
        mTargetFragment?.let {
            (mTargetFragment as FilterItemSelectFragment).requestInitSelectItem()
        }
    }

    /**
     * onConFirm fires before the dialog dismisses itself, and onProgressChanged receives the seek
     * bar's raw progress only for user drags.
     */
    interface IOperatorCallback {
        fun onConFirm()
        fun onCancel()
        fun applyToAll()
        fun onProgressChanged(progress: Int)
    }
}
