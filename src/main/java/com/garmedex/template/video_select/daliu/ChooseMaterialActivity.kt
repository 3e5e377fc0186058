/*
 * Shows a picker for where material comes from and hands the picked file paths back to whoever
 * started this activity. onCreate shows ChooseMaterialDialog. Choice 1, 2 or 3 opens the cloud
 * brand list, the local media screen or the material screen, and each one gets the isSingle and
 * duration extras from the launching intent. Those flows call complete, which brings this same
 * instance back through onNewIntent. onNewIntent logs a tracking event and, when paths arrived,
 * sets RESULT_OK with them and finishes.
 */
package com.garmedex.template.video_select.daliu

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.ChooseMaterialDialog
import com.garmedex.template.colud_source_material.daniu.CloudBrandListActivityDaniu
import com.gyf.immersionbar.ImmersionBar

class ChooseMaterialActivity : AppCompatActivity() {

    companion object {
        /**
         * SINGLE_TOP plus CLEAR_TOP means that when this activity is already in the task, the
         * activities above it are closed and the intent goes to the existing instance's
         * onNewIntent instead of a new one. The from value tells onNewIntent which source produced
         * the paths.
         */
        fun complete(context: Activity, paths: ArrayList<String>,from:Int) {
            val intentJump = Intent(context, ChooseMaterialActivity::class.java)
            intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentJump.putExtra("path", paths)
            intentJump.putExtra("from",from)
            context.startActivity(intentJump)
        }
    }

    /**
     * 是否单选
     */
    private val isSingle: Boolean by lazy {
        intent.getBooleanExtra("isSingle", false)
    }

    /**
     * 视频时长
     */
    private val duration: Long by lazy {
        intent.getLongExtra("duration", 0L)
    }

    private lateinit var chooseDialog: ChooseMaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171722)
            .statusBarDarkFont(false)
            .init()
        // Below API 29 the media scanner is asked to index the public Movies and Pictures folders.
        // API 29 and above skip this step.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            val videoDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            )
            val imgDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            MediaScannerConnection.scanFile(
                this,
                arrayOf(videoDir.path, imgDir.path),
                arrayOf("image/png", "video/mp4"),
                null
            )
        }
        // The dialog callback passes the chosen source as an int, and any value other than 1, 2 or
        // 3 starts nothing.
        chooseDialog = ChooseMaterialDialog(this) {
            when (it) {
                1 -> {
                    val intent = Intent(this, CloudBrandListActivityDaniu::class.java)
                    intent.putExtra("isSingle", isSingle)
                    intent.putExtra("duration", duration)
                    startActivity(
                        intent
                    )

                }
                2 -> {
                    LocalMediaActivity.launch(this, duration, isSingle)

                }
                3 -> {
                    MaterialActivityDaniu.launch(this, duration, isSingle)

                }
            }
        }
        chooseDialog.show(userHasPermission("/material"))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val list = intent?.getStringArrayListExtra("path")
        val from = intent?.getIntExtra("from",0)
        // The code starts as the from 1 code, so a missing from (read as 0) or an unknown value is
        // logged the same way as from 1.
        var code = "czmk_DuoXuan_bdxc_TJia" //统计编码
        when (from){
            1-> code = "czmk_DuoXuan_bdxc_TJia"
            2-> code = "czmk_DuoXuan_wdsc_TJia"
            3-> code = "czmk_DuoXuan_ppyk_TJia"
        }
        val eventMap = HashMap<String, Any>()
        eventMap["deviceModel"] = AftTrackUtil.getPhoneModel() ?: "未知"
        // The event is tracked before the empty check, so a null or empty list is still logged,
        // with count "0".
        eventMap["count"] = list?.size?.toString() ?: "0"
        AftTrackUtil.track(code, eventMap)
        if (list.isNullOrEmpty()) {
            return
        }
        val data = Intent()
        data.putExtra("path", list)
        data.putExtra("from",from)
        // duration comes from this activity's own launching intent, not from the incoming one.
        data.putExtra("duration",duration)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Whenever the dialog is not showing on resume, the activity finishes, so it never stays
        // in the foreground without the picker.
        if (!chooseDialog.getIsShowing()) {
            finish()
        }
    }
}
