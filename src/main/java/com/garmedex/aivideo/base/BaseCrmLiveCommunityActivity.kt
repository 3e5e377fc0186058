package com.garmedex.aivideo.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garmedex.aivideo.activity.AppBaseActivity

/**
 * Base of the CRM live-community screens (live community, potential client, car client): each
 * shows a banner with the count of new live comments when told (CrmLiveActivity's local broadcast).
 */
abstract class BaseCrmLiveCommunityActivity : AppBaseActivity() {
    private val mCommentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateLiveCommentCount(intent?.getIntExtra("liveCommunityCount", 0) ?: 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this).registerReceiver(mCommentReceiver, IntentFilter("CrmLiveCommunity_LOCAL_BROADCAST"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommentReceiver)
        super.onDestroy()
    }

    /** Called with the number of new live comments since the screen opened. */
    open fun updateLiveCommentCount(commentCount: Int) {
    }
}
