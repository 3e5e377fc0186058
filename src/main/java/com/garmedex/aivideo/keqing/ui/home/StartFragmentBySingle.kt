package com.garmedex.aivideo.keqing.ui.home

import android.app.Activity
import android.os.Bundle
import com.garmedex.loadh5page.activity.CommonWebActivity

/** Opens the H5 page in [bundle]'s "openPage" on a page of its own. */
fun Activity.startFragmentBySingle(bundle: Bundle) =
    CommonWebActivity.launch(this, bundle.getString("openPage"))
