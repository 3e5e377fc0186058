/*
 * Declares a view model that hands the injected Application to BaseViewModel and adds no behaviour
 * of its own.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class LiveWatchViewModel @Inject constructor(application: Application) : BaseViewModel(application) {
    companion object
}
