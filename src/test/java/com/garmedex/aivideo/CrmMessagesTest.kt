package com.garmedex.aivideo

import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.aivideo.bean.PrivateReplyBean
import com.garmedex.aivideo.fragment.ChatEditFragment
import com.garmedex.aivideo.fragment.retention.RetentionViewModel
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.bean.UserBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The chat screen's input box: a trial account is refused (sending and the report: crm/CrmChatJobsTest, CrmRetentionJobsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class CrmMessagesTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
        // a device has an ANDROID_ID (the tracking parameters read it); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        Global.userBean = null
        server.close()
    }

    /** The input box as CrmDialogueActivity adds it: author and fan of the chat. */
    private fun chatBox(userType: Int, sent: MutableList<PrivateReplyBean>): ChatEditFragment {
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":$userType}""", UserBean::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val box = ChatEditFragment("author-open", "author", "粉丝A", "fan-open", "fan1")
        box.onPublishResult = { ok, bean -> if (ok) sent.add(bean) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, box).commitNow()
        box.requireView().findViewById<EditText>(R.id.edt_comment).setText("您好，欢迎到店")
        box.requireView().findViewById<TextView>(R.id.tv_publish).performClick()
        return box
    }

    @Test
    fun trialAccountCannotSendPrivateMessages() {
        val sent = mutableListOf<PrivateReplyBean>()
        chatBox(1, sent)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(server.list("live-crm/customer-chat/reply/v2").isEmpty())
        assertTrue(sent.isEmpty())
    }

}
