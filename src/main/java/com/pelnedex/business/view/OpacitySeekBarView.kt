/*
 * A CommonSeekBarView preset with the opacity title text and a maximum of 100.
 */
package com.pelnedex.business.view

import android.content.Context

import com.sdk.business.R

class OpacitySeekBarView(context: Context) : CommonSeekBarView(context) {

    override fun initData() {
        // The base setup runs first, and the title and maximum are applied on top of it.
        super.initData()
        setContentText(R.string.title_edit_not_opacity)
        setSeekBarMax(100)

    }
}
