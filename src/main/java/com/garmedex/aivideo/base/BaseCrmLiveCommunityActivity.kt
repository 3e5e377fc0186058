package com.garmedex.aivideo.base

import com.garmedex.aivideo.activity.AppBaseActivity

/**
 * Base of the CRM live-community screens (live community, potential client, car client): each
 * shows a banner with the count of new live comments when told.
 */
abstract class BaseCrmLiveCommunityActivity : AppBaseActivity() {

    /** Called with the number of new live comments since the screen opened. */
    open fun updateLiveCommentCount(commentCount: Int) {
    }
}
