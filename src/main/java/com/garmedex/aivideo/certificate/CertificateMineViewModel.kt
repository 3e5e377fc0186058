/*
 * Adds nothing to BaseViewModel; the activity uses its inherited isLoading and showToast.
 */
package com.garmedex.aivideo.certificate

import android.app.Application

import com.garmedex.base.viewmodel.BaseViewModel

import javax.inject.Inject

class CertificateMineViewModel @Inject constructor(      // 构造函数注入
    application: Application
) : BaseViewModel(application) {
}
