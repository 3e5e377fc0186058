package com.garmedex.marketing.private_msg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader

/**
 * "More" of the new private messages on the marketing home: opens the app's private-message
 * manager (the route's page for it) and closes.
 */
class PrivateMsgActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonAutoServiceLoader.getRoute()?.toPrivateMsgActivity(this)
        finish()
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, PrivateMsgActivity::class.java))
        }
    }
}
