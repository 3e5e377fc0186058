/*
 * Empty injectable view model whose constructor passes the injected Application on to
 * BaseViewModel.
 */
package com.garmedex.aivideo.course

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class CourseFragmentListModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
}
