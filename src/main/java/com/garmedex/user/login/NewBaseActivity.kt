package com.garmedex.user.login

import androidx.databinding.ViewDataBinding
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.base.viewmodel.BaseViewModel

/**
 * 登录页的基类：布局与 ViewModel 由 BaseMvvmActivity 绑定
 */
abstract class NewBaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(layoutId: Int) :
    BaseMvvmActivity<DB, VM>(layoutId)
