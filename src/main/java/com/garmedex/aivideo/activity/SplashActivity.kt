/*
 * Decides how the app gets past its launch screen. On first launch it shows a protocol dialog:
 * accepting stores the "HAS_USED" flag and goes on, while cancelling finishes and kills the
 * process. Later launches go straight to the storage-permission check. Once the permission is
 * held, or has been answered, it opens the login screen and finishes, passing along the last path
 * segment of any link that launched it. Each onStart also sends an "ActivateAPP" tracking event
 * with device details.
 */
package com.garmedex.aivideo.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.garmedex.aivideo.R
import com.garmedex.common.dialog.ProtocolDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.tablayout.Device
import com.garmedex.network.MMKVUtils
import com.garmedex.network.constants.Constants
import com.garmedex.network.errorhandler.ExceptionHandler
import com.garmedex.user.login.LoginActivity
import com.tencent.mmkv.MMKV

import java.util.HashMap

class SplashActivity : com.galrarel.meishe.BaseActivity() {
    var launchSourceRouter:String? = null

    private val PERMISSION_REQUEST_CODE_STORAGE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // decodeBool on a missing key yields false, so a fresh install takes the protocol branch;
        // a null MMKV instance also falls there.
        if(MMKV.defaultMMKV()?.decodeBool("HAS_USED") == true){
            checkPermission()
        }else{
            showProtocol()
        }
        // May be null when getAuthorization() is null; the `== true` on the next line turns that
        // into false for the second Constants.
        Constants.isEnvironmentB = MMKVUtils.getAuthorization()?.decodeBool("IS_ENVIRONMENT_B",false)
        com.galrarel.network.constants.Constants.environmentB = Constants.isEnvironmentB==true
        // Assigned after checkPermission, but gotoLogin reads it only from a posted delayed task
        // or a permission callback, both after onCreate returns.
        launchSourceRouter = getLauncherIntent()
    }

    override fun onStart() {
        super.onStart()
        val kvMap = HashMap<String, Any>()
        addDeviceInfo(kvMap)


        AftTrackUtil.track("ActivateAPP", kvMap)
    }

    private fun getLauncherIntent(): String? {
        if (null ==this.intent) {
            return null
        }
        val appLinkData = this.intent.data
        if (appLinkData?.toString() != null && appLinkData?.toString()?.isBlank() == false && appLinkData.toString().length > 0) {
            val str = appLinkData.toString()
            val value: String = str.substring(str.lastIndexOf("/") + 1)
            Log.e("xx","value=="+value)
            return value
        } else {
            return null
        }
    }

    private fun addDeviceInfo(kvMap: HashMap<String, Any>){
        try {
            for (key in Device.DeviceMap.keys) {
                val pr: String = key as String
                val array = pr.split(".")
                // Uses the last dotted segment as key, e.g. "ro.product.model" becomes "model";
                // keys sharing a last segment overwrite each other, and null values become "".
                kvMap[array[array.size - 1]] = Device.DeviceMap[pr] ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProtocol(){
        val mDialog = ProtocolDialog(this)
        mDialog.show()
        mDialog.onCancelClick = {
            finish()
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        mDialog.onSureClick = {
            MMKV.defaultMMKV()?.encode("HAS_USED",true)
            checkPermission()
        }
    }

    private fun checkPermission(){
        if (!hasPermission()) {
            requestPermission()
        } else {
            //下一步
            goNext()
        }
    }

    private fun requestPermission() {
        // Below M nothing is requested, but hasPermission already returns true there, so this
        // branch is not reached on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(permission, PERMISSION_REQUEST_CODE_STORAGE)
        }
    }

    private fun hasPermission(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun goNext() {
        // Waits one second on the main thread before leaving the splash screen.
        Handler(Looper.getMainLooper()).postDelayed({
            gotoLogin()
        }, 1000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {
            // An empty result, as when the request is interrupted, asks again.
            if (grantResults.isEmpty()) {
                requestPermission()
                return
            }
            if (grantResults[0] > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestPermission()
            } else {
                gotoLogin()
            }
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    //去登录
    private fun gotoLogin() {
        // Skips starting login when ExceptionHandler reports it already jumped there, yet still
        // finishes this screen.
        if(!ExceptionHandler.hasJumpedLogin()){
            LoginActivity.launch(this,launchSourceRouter)
        }
        finish()
    }
}
