package com.bytedance.live

import android.os.Looper
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventObserver
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType
import com.bytedance.live.sdk.player.logic.link.AudienceLinkState
import com.bytedance.live.sdk.player.logic.link.AudienceLinkStateMachine
import com.bytedance.live.sdk.player.logic.link.event.GetRtcTokenSuccessEvent
import com.bytedance.live.sdk.player.logic.link.event.RecoverRingEvent
import com.bytedance.live.sdk.player.logic.link.event.RingEvent
import com.bytedance.live.sdk.player.logic.link.event.UnlinkEvent
import com.prirovio.ttlicense2.LicenseManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {
    @get:Rule val ending = EndsWhatItOpened()
    /** Co-hosting: a transition fires only for its state and event; the action sees the event. */
    @Test
    fun linkStateMachine_followsItsTransitions() {
        val seen = mutableListOf<String>()
        val observer = AudienceLinkEventObserver()
        observer.addListener(object : AudienceLinkEventListenerAdapter() {
            override fun onAudienceLinkStateChanged(oldState: AudienceLinkState, newState: AudienceLinkState) {
                seen += "$oldState>$newState"
            }
        })
        val machine = AudienceLinkStateMachine(observer)
        machine.addTransition(AudienceLinkState.UNKNOWN, AudienceLinkEventType.RECOVER_RING, AudienceLinkState.RINGING, null)
        machine.addTransition(AudienceLinkState.RINGING, AudienceLinkEventType.GET_RTC_TOKEN_SUCCESS, AudienceLinkState.LINKING) {
            seen += (it as GetRtcTokenSuccessEvent).token
        }
        machine.addTransition(AudienceLinkState.LINKING, AudienceLinkEventType.UNLINK, AudienceLinkState.UNLINKED) {
            seen += (it as UnlinkEvent).reason
        }
        machine.triggerEvent(RingEvent())
        assertEquals(AudienceLinkState.UNKNOWN, machine.state)
        machine.triggerEvent(RecoverRingEvent())
        machine.triggerEvent(GetRtcTokenSuccessEvent("t1"))
        machine.triggerEvent(UnlinkEvent("self"))
        assertEquals(AudienceLinkState.UNLINKED, machine.state)
        assertEquals(listOf("UNKNOWN>RINGING", "t1", "RINGING>LINKING", "self", "LINKING>UNLINKED"), seen)
    }

    /** The TTSDK licence is refused: loading reports an error and no feature is granted. */
    @Test
    fun licence_isRefused() {
        LicenseManager.init(RuntimeEnvironment.getApplication())
        var error: Exception? = null
        LicenseManager.getInstance().addLicense("assets:///lic/ch-live-a-448376.lic", object : LicenseManager.Callback {
            override fun onLicenseLoadSuccess(licenseUri: String, licenseId: String) = error("granted")
            override fun onLicenseLoadError(licenseUri: String, e: Exception, retryAble: Boolean) { error = e }
            override fun onLicenseLoadRetry(licenseUri: String) {}
            override fun onLicenseUpdateSuccess(licenseUri: String, licenseId: String) {}
            override fun onLicenseUpdateError(licenseUri: String, e: Exception, retryAble: Boolean) {}
            override fun onLicenseUpdateRetry(licenseUri: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, error != null)
        assertEquals(0, LicenseManager.getInstance().checkFeatureAuth("live_pull", "bvc1"))
    }
}
