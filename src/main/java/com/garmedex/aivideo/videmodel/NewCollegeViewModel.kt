/*
 * Declares an injectable view model with nothing beyond what BaseViewModel provides.
 */
package com.garmedex.aivideo.videmodel

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class NewCollegeViewModel @Inject constructor(application: Application) : BaseViewModel(application)
