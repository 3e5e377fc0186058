/*
 * A LinearLayout that inflates a data-binding layout in its constructor and fills it from a model.
 * setData stores the model, calls the subclass's setDataToView, then runs pending bindings at once
 * so the view updates in the same frame.
 */
package com.garmedex.base.rv

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 类描述：自定义view基类
 */
abstract class BaseCustomView<T : ViewDataBinding, F>(context: Context) : LinearLayout(context),
    ICustomView<F> {
    var dataBinding: T? = null
    var viewModel: F? = null

    override fun setData(data: F) {
        this.viewModel = data
        // A null model throws here because of the non-null assertion.
        setDataToView(data!!)
        dataBinding?.executePendingBindings()
    }

    abstract fun setDataToView(viewModel: F)
    abstract fun setViewLayoutId(): Int

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This runs during construction, before subclass fields are set, so setViewLayoutId must
        // not read them. A result of 0 skips inflation and leaves dataBinding null.
        if (setViewLayoutId() != 0) {
            dataBinding = DataBindingUtil.inflate<T>(inflater, setViewLayoutId(), this, false)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            addView(dataBinding?.root)
        }
    }
}
