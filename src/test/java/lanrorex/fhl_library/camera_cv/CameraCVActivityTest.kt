package lanrorex.fhl_library.camera_cv

import android.Manifest
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dorrolia.flog.AFTLogInstance
import com.garmedex.smootcore.fragment.AftDeviceDialogFragment
import lanrorex.fhl_library.camera_cv.record.MediaAudioEncoderCore
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class CameraCVActivityTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AFTLogInstance.init(app, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shooting screen as the Study preview starts it: a 3 s video shot. */
    private fun startFromHost(tips: String? = null): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CVOptions.getInstance(host)
        CVOptions.RecordBuilder(host, 3000L, "").setModuleId("m1").setCancelGuide(true).setTips(tips)
            .setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO).startToRecord()
        return host
    }

    private fun openScreen(tips: String? = null): CameraCVActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = shadowOf(startFromHost(tips)).nextStartedActivity
        assertEquals(CameraCVActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CameraCVActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun CameraCVActivity.dialogText(tag: String, id: Int) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
            .findViewById<TextView>(id).text.toString()

    @Test
    fun withoutPermissionsTheScreenIsNotOpened() {
        val host = shadowOf(startFromHost())
        assertTrue(Manifest.permission.CAMERA in host.lastRequestedPermission.requestedPermissions)
        assertNull(host.nextStartedActivity?.component)
    }

    @Test
    fun opensInVideoModeWithTheShotDurationAndNoCamera() {
        val screen = openScreen()
        assertEquals("该分镜需拍摄 3 秒以上", screen.findViewById<TextView>(R.id.tv_record_duration).text.toString())
        assertTrue(screen.findViewById<View>(R.id.tv_change_video).isSelected)

        // countdown off, then record: no camera frame has arrived, so recording does not start
        screen.findViewById<View>(R.id.llCountdown).performClick()
        assertEquals("3s倒计时 已关闭", screen.findViewById<TextView>(R.id.tvToast).text.toString())
        screen.findViewById<View>(R.id.tv_start).performClick()
        idle()
        assertEquals("相机尚未准备完成，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.hasStopRecord)
    }

    @Test
    fun shotTipsAreShownInTheTipsDialog() {
        val screen = openScreen("请站在车头左前方拍摄")
        assertEquals("请站在车头左前方拍摄", screen.dialogText("CVTipsDialogFragment", R.id.tv_dialog_msg))
    }

    @Test
    fun beautyResetAsksForConfirmation() {
        val screen = openScreen()
        screen.findViewById<View>(R.id.beauty_li).performClick()
        idle()
        BeautyUtil.mListBeautyData[0].value = 0.1f
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reset).performClick()
        idle()
        assertEquals("要重置所有调整为默认值吗？", screen.dialogText("CVConfirmDialogFragment", R.id.tv_dialog_msg))
        (screen.supportFragmentManager.findFragmentByTag("CVConfirmDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.card_ok).performClick()
        assertEquals(BeautyUtil.mListBeautyData[0].initValue, BeautyUtil.mListBeautyData[0].value)
    }

    @Test
    fun stabilizationSwitchIsSavedAndExplained() {
        val screen = openScreen()
        screen.findViewById<View>(R.id.llVideoStab).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("CVSettingDialogFragment") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.iv_sw_video_stab).performClick()
        assertTrue(screen.settingManager.videoStabOpened)
        assertEquals("打开防抖模式，将会有拍摄延迟", sheet.requireView().findViewById<TextView>(R.id.tv_setting_tips).text.toString())
    }

    @Test
    fun gimbalButtonOpensTheDeviceList() {
        val screen = openScreen()
        screen.findViewById<View>(R.id.device_connect).performClick()
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("AftDeviceDialogFragment") is AftDeviceDialogFragment)
    }

    @Test
    fun onARecentAndroidTheScreenOpensWithoutTheLegacyStorageWrite() {
        // SDK 35: the legacy storage write is never granted there, camera and microphone are
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CVOptions.getInstance(host)
        val options = CVOptions.RecordBuilder(host, 3000L, "").setModuleId("m1").setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
        options.startToRecord()
        // the permission result (code 33), handled as the shooting hosts do
        assertTrue(options.checkNoPermission().isEmpty())
        options.startToRecord()
        assertEquals(CameraCVActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun audioLongerThanTheCodecInputIsQueuedInParts() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
            ShadowMediaCodec.CodecConfig(512, 512) { input, output -> output.put(input) })
        try {
            val core = MediaAudioEncoderCore(null)
            assertTrue(core.startEncoder(1))
            val pcm = ByteBuffer.allocateDirect(1024)
            core.encode(pcm, 1024, 0L)
            assertEquals(1024, pcm.position())
            core.stopEncoder()
        } finally {
            ShadowMediaCodec.clearCodecs()
        }
    }
}
