package com.garmedex.aivideo.base

import androidx.lifecycle.ViewModelProvider
import com.galrarel.meishe.LoadingDialog
import com.garmedex.base.viewmodel.BaseViewModel

/** The app's plain fragment base: the root view and init hooks of the base module, plus a loading dialog. */
abstract class BaseFragment(layoutId: Int) : com.garmedex.base.ui.BaseFragment(layoutId) {
    private var mLoadingDialog: LoadingDialog? = null

    fun loading(message: String) {
        (mLoadingDialog ?: LoadingDialog(requireContext()).also { mLoadingDialog = it }).show()
    }

    fun dismiss() {
        mLoadingDialog?.apply { if (isShowing) dismiss() }
    }

    /** The view model of this fragment, its loading flag wired to the host, as BaseMvvmFragment does. */
    fun <T : BaseViewModel> createViewModel(clazz: Class<T>): T =
        ViewModelProvider(this)[clazz].also { initTools(it) }
}
