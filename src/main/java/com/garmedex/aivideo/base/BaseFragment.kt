package com.garmedex.aivideo.base

import com.garmedex.base.ui.widget.LoadingDialog

/**
 * Fragment on a plain layout (initView once, then initData) that shows its own loading dialog
 * while a request runs; the message is not shown by the dialog.
 */
abstract class BaseFragment(layoutId: Int) : com.garmedex.base.ui.BaseFragment(layoutId) {

    private var mLoadingDialog: LoadingDialog? = null

    fun loading(message: String) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(requireActivity())
        }
        mLoadingDialog?.show()
    }

    fun dismiss() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismiss()
    }
}
