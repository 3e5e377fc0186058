/*
 * A GridLayoutManager subclass whose one constructor passes the context and span count through
 * unchanged.
 */
package com.garmedex.aivideo.widget

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class QuickAdapterEmptyViewGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {

    }

}
