package com.bytedance.live

import androidx.fragment.app.FragmentActivity
import com.bytedance.live.common.env.BDLiveEnv
import com.garmedex.college.idleUntil
import com.garmedex.common.TestCommonApp
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IAppToBdLivePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The training screen's live entry (IAppToBdLivePage from ServiceLoader): the TTSDK licence is refused, no room opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class JoinLiveTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Test
    fun toBdLivePage_stopsAtRefusedLicence() {
        // the SDK environment as at the first entry of the process
        BDLiveEnv::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Boolean? = null
        CommonAutoServiceLoader.justOneImp(IAppToBdLivePage::class.java)!!.toBdLivePage(activity, "42") { result = it }
        idleUntil { result != null }
        assertEquals(false, result)
        assertEquals("鉴权失败,请重新尝试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
