/*
 * Page view model for the caption navigation fragment, adding nothing to CommonPageViewModel.
 */
package com.pelnedex.business.cover

import android.app.Application
import com.sdk.common.utils.CommonPageViewModel

class CombindSubitViewModel (application: Application) : CommonPageViewModel(application) {

}
