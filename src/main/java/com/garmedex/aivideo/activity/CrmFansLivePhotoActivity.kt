package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.common.widget.LanroRexToolBar

/** A fan's live portrait (opened from the chat screen's toolbar), for the author and fan it is given. */
class CrmFansLivePhotoActivity : AppBaseActivity() {
    companion object {
        fun launch(context: Context, authorId: String, fansId: String) {
            context.startActivity(
                Intent(context, CrmFansLivePhotoActivity::class.java)
                    .putExtra("AUTHOR_ID", authorId)
                    .putExtra("FANS_ID", fansId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crm_fans_live_photo)
        findViewById<LanroRexToolBar>(R.id.toolbar)?.apply {
            setPageTitle("生活照")
            setOnBackClick { finish() }
        }
    }
}
