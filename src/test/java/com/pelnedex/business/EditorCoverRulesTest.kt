package com.pelnedex.business

import org.robolectric.RuntimeEnvironment
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.cover.VideoCoverEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class EditorCoverRulesTest {
    @get:Rule val ending = EndsWhatItOpened()

    @Test
    fun coverCaptionCategoriesDependOnAssetTypeAndEnvironment() {
        val vm = VideoCoverEditViewModel(RuntimeEnvironment.getApplication())
        val saved = BaseUrlProvider.currentUrlType
        try {
            assertEquals("95", vm.getId(16))
            BaseUrlProvider.currentUrlType = BaseUrlProvider.urlDev
            assertEquals("122", vm.getId(30))
            BaseUrlProvider.currentUrlType = BaseUrlProvider.urlPro
            assertEquals("23", vm.getId(30))
            assertEquals("23", vm.getId(2))
        } finally {
            BaseUrlProvider.currentUrlType = saved
        }
    }
}
