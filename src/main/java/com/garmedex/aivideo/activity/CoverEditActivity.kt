/*
 * Shows the cover edit layout and does nothing beyond setting the content view.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle
import com.garmedex.aivideo.R
import com.galrarel.meishe.BaseActivity

class CoverEditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover_edit)

    }

}
