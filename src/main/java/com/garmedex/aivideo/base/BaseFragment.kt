package com.garmedex.aivideo.base

import com.galrarel.meishe.LoadingDialog

/** The app's plain fragment base: the root view and init hooks of the base module, plus a loading dialog. */
abstract class BaseFragment(layoutId: Int) : com.garmedex.base.ui.BaseFragment(layoutId) {
    private var mLoadingDialog: LoadingDialog? = null

    fun loading(message: String) {
        (mLoadingDialog ?: LoadingDialog(requireContext()).also { mLoadingDialog = it }).show()
    }

    fun dismiss() {
        mLoadingDialog?.apply { if (isShowing) dismiss() }
    }
}
