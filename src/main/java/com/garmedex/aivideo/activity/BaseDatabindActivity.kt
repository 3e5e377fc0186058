/*
 * Base activity that sets its content through data binding, using the layoutId given to the
 * constructor, and exposes the generated binding to subclasses as mBinding.
 */
package com.garmedex.aivideo.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.garmedex.aivideo.R
import com.galrarel.meishe.base.model.BaseActivity

abstract class BaseDatabindActivity<T : ViewDataBinding>(val layoutId: Int) :
    BaseActivity() {

    override fun bindLayout(): Int = 0

    override fun setBindView(): Boolean {
        resetImmersionBar(R.color.transparent, false)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        return true
    }

    /**
     * Stays null until setBindView runs.
     */
    var mBinding: T? = null
}
