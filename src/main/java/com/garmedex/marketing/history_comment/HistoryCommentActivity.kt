package com.garmedex.marketing.history_comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader

/**
 * "More" of the valued comments on the marketing home: opens the app's comment page on its
 * comment tab (turn index 1, as the home's comment entry does) and closes.
 */
class HistoryCommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonAutoServiceLoader.getRoute()?.toVideoPriceComentActivity(this, 1)
        finish()
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, HistoryCommentActivity::class.java))
        }
    }
}
