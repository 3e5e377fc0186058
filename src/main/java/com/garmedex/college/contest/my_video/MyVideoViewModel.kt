/*
 * Page view model that builds its own MyVideoRepository directly, and lazily, on first access.
 */
package com.garmedex.college.contest.my_video

import android.app.Application

import com.garmedex.common.common_page_new_utils.CommonPageViewModel

class MyVideoViewModel(application: Application) : CommonPageViewModel(application) {
    val repository: MyVideoRepository by lazy { MyVideoRepository() }
}
