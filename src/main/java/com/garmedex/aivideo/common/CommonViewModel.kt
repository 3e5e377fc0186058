/*
 * Injectable view model with no members of its own; it only forwards the Application to
 * BaseViewModel.
 */
package com.garmedex.aivideo.common

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class CommonViewModel @Inject constructor(app: Application) : BaseViewModel(app) {
}
