package com.garmedex.aivideo.create

import android.provider.Settings
import android.view.View
import com.garmedex.college.startSignedIn
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Signs a user of the given type (0 formal, 1 trial) in against the backend stand-in, as the app keeps it after login. */
fun signIn(userType: Int = 0): StubServer {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    val server = startSignedIn()
    // the editor's network (cloud drafts) reads its own copy of the token, as the login sets it
    com.galrarel.network.constants.Constants.authorization = Global.authorizationToken
    com.galrarel.network.NetworkApi.getInstance().getBaseUrl()
    freshCloudDraftService()
    Global.userBean = Gson().fromJson(
        """{"userId":"u1","userName":"13800000000","name":"Li Lei","manufactorName":"Garmedex","userType":$userType,"principalId":"p1"}""",
        UserBean::class.java
    )
    return server
}

/** The cloud-draft service is a lazy of an object, and OperationChecker's a lazy of its singleton, kept with the first server's base url across test classes (as is the cloud storage client, with its token): fresh ones for this server. */
private fun freshCloudDraftService() {
    com.pelnedex.business.helper.OperationChecker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    listOf("mOss", "mCurrentAuth").forEach { com.pelnedex.business.utils.OssUtils::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    val field = com.pelnedex.business.utils.UserCloudDraftServices::class.java.getDeclaredField("api\$delegate")
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), lazy { com.pelnedex.business.network.EditorApiService.create() })
}

fun signOut(server: StubServer) {
    Global.authorizationToken = null
    com.galrarel.network.constants.Constants.authorization = null
    Global.userBean = null
    server.close()
}

/** Taps the sure button of the latest CommonDialog. */
fun sureOnLatestDialog() =
    ShadowDialog.getLatestDialog().findViewById<View>(com.garmedex.common.R.id.sure_btn).performClick()

fun latestDialogText(): String? =
    ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(com.garmedex.common.R.id.dialog_content)?.text?.toString()

/** The screens' click guard keeps its last click time in a static; a tap in a test starts clean. */
fun resetClickGuard() =
    com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

/** Lets the delayed posts of the moment run (a refresh layout's auto refresh starts after a short delay), then idles until done(). */
fun settle(done: () -> Boolean) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    com.garmedex.college.idleUntil(done)
}
