package com.garmedex.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import com.garmedex.common.Jpush.JpushRouterActivity
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.dialog.ProtocolDialog
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.download_util.test.DownloadSettingActivity
import com.garmedex.download_util.test.DownloadTestActivity
import com.garmedex.scan_hms.DefinedActivity
import com.garmedex.video_photo_preview.activity.ViewVideoPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    @get:Rule val ending = EndsWhatItOpened()

    @Before
    fun device() {
        android.provider.Settings.Secure.putString(
        RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() {
        com.garmedex.common.permission_utils.PermissionActivity.permissionSuccess = null
        com.garmedex.common.permission_utils.PermissionActivity.permissionFailed = null
    }

    private fun pushIntent(json: String) = Intent(RuntimeEnvironment.getApplication(), JpushRouterActivity::class.java)
        .putExtra("ext", "push," + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))

    @Test
    fun pushClickOfWidgetTypeOpensWidgetStatisticsAndCloses() {
        val activity = Robolectric.buildActivity(JpushRouterActivity::class.java, pushIntent("{\"type\":7}")).setup().get()
        assertEquals("com.garmedex.marketing.video_widget.WidgetStatisticsActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushClickOfAContestWithoutIdCloses() {
        val activity = Robolectric.buildActivity(JpushRouterActivity::class.java,
            pushIntent("{\"type\":13,\"sourceUrl\":\"https://h5.example/contest\"}")).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushClickWithWebSourceOpensTheH5Page() {
        val activity = Robolectric.buildActivity(JpushRouterActivity::class.java,
            pushIntent("{\"type\":1,\"sourceUrl\":\"https://h5.example/news\"}")).setup().get()
        assertEquals("https://h5.example/news", shadowOf(activity).nextStartedActivity.getStringExtra("param_url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noPermissionNoticeShowsAndClosesOnAcknowledge() {
        val activity = Robolectric.buildActivity(UserPermissionAspectActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = (dialog.window!!.decorView as android.view.ViewGroup).allTexts()
        assertTrue(texts.toString(), "很抱歉，您没有该功能的权限。" in texts)
        dialog.findViewById<TextView>(R.id.sure_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun protocolDialogShowsBothAgreementsAndReportsConsent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var agreed = false
        val dialog = ProtocolDialog(activity).apply { onSureClick = { agreed = true } }
        dialog.show()
        val content = dialog.findViewById<TextView>(R.id.tv_dialog_content)!!.text.toString()
        assertTrue(content.contains("《服务协议》") && content.contains("《隐私政策》"))
        dialog.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        assertTrue(agreed && !dialog.isShowing)
    }

    @Test
    fun downloadTestScreenShowsItsTaskAndOpensTheSettings() {
        val activity = Robolectric.buildActivity(DownloadTestActivity::class.java).setup().get()
        assertTrue(activity.url.text.startsWith("下载地址：https://"))
        assertEquals("开始下载", activity.stateTv.text.toString())
        activity.setting.performClick()
        assertEquals(DownloadSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun previewShowsEveryPictureFromTheGivenPosition() {
        val list = arrayListOf(MediaBean(R.mipmap.placeholder_cover_1v1.toString(), null), MediaBean("/sdcard/b.jpg", null))
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewVideoPhotoActivity::class.java)
            .putParcelableArrayListExtra(ViewVideoPhotoActivity.EXTRA_MEDIA_LIST, list).putExtra(ViewVideoPhotoActivity.EXTRA_POSITION, 1)
        val activity = Robolectric.buildActivity(ViewVideoPhotoActivity::class.java, intent).setup().get()
        assertEquals(2, activity.mBinding.picOrVideoViewPage.adapter!!.itemCount)
        assertEquals(1, activity.mBinding.picOrVideoViewPage.currentItem)
        assertEquals(2, activity.mBinding.circleSelect.childCount)
    }

    @Test
    fun picturePopupShowsEveryPictureAndClosesOnDismiss() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val pics = listOf(com.garmedex.view_dialog.bean.MediaBean("/sdcard/a.jpg", null), com.garmedex.view_dialog.bean.MediaBean("/sdcard/b.jpg", null))
        val popup = com.garmedex.view_dialog.popup.PhotoPopup(activity, activity.lifecycle, pics, 1, true)
        popup.showAsDropDown(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        assertEquals(2, popup.videoViewPager.mVideoVideAdapter.itemCount)
        popup.videoViewPager.mVideoVideAdapter.dismissListener!!.invoke()
        assertTrue(!popup.isShowing)
    }

    @Test
    fun permissionScreenReportsGrantedShootingPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var granted = false
        com.garmedex.common.permission_utils.PermissionActivity.permissionSuccess = { granted = true }
        Robolectric.buildActivity(com.garmedex.common.permission_utils.PermissionActivity::class.java).setup()
        assertTrue(granted)
    }

    @Test
    fun permissionScreenChecksOnlyThePermissionsItIsAskedFor() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        com.garmedex.common.permission_utils.PermissionUtils.getPermission(app, arrayListOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        var granted = false
        com.garmedex.common.permission_utils.PermissionActivity.permissionSuccess = { granted = true }
        Robolectric.buildActivity(com.garmedex.common.permission_utils.PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(granted)
    }

    @Test
    fun permissionScreenReportsTheGrantAndClosesWhenTheUserAllows() {
        var granted = false
        com.garmedex.common.permission_utils.PermissionActivity.permissionSuccess = { granted = true }
        val activity = Robolectric.buildActivity(com.garmedex.common.permission_utils.PermissionActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertTrue(granted && activity.isFinishing)
    }

    @Test
    fun permissionScreenReportsTheDenialAndClosesWhenTheUserRefuses() {
        var failed = false
        com.garmedex.common.permission_utils.PermissionActivity.permissionFailed = { failed = true }
        val activity = Robolectric.buildActivity(com.garmedex.common.permission_utils.PermissionActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        assertTrue(failed && activity.isFinishing)
    }

    @Test
    fun aSecondDouyinShareSendsOnlyItsOwnVideo() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val share = com.garmedex.douyin_share.share_utils.ShareToDouyin(activity)
        share.share(java.io.File(activity.filesDir, "a.mp4").apply { writeText("a") }.path, "s1", null)
        share.share(java.io.File(activity.filesDir, "b.mp4").apply { writeText("b") }.path, "s2", null)
        val copies = com.garmedex.douyin_share.share_utils.FilePath.getSavePath(activity).listFiles()!!.map { it.readText() }
        assertEquals(listOf("a", "b"), copies.sorted())
    }

    @Test
    fun douyinShareFilesGetAContentUriFromTheProvider() {
        val app = RuntimeEnvironment.getApplication()
        val file = java.io.File(com.garmedex.douyin_share.share_utils.FilePath.getSavePath(app), "v.mp4").apply { parentFile!!.mkdirs(); writeText("x") }
        val uri = androidx.core.content.FileProvider.getUriForFile(app, "com.garmedex.aivideo.douyinFileProvider", file)
        assertEquals("content://com.garmedex.aivideo.douyinFileProvider/newMedia/v.mp4", uri.toString())
    }

    @Test
    fun scanPageReturnsTheDecodedCode() {
        val activity = Robolectric.buildActivity(DefinedActivity::class.java).setup().get()
        activity.onScanResult("https://app.example/s?c=1")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("https://app.example/s?c=1", shadowOf(activity).resultIntent.getStringExtra("scanResult"))
    }
}

fun android.view.ViewGroup.allTexts(): List<String> = (0 until childCount).flatMap {
    when (val v = getChildAt(it)) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> v.allTexts()
        else -> emptyList()
    }
}
