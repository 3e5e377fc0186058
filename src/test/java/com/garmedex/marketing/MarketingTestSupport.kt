package com.garmedex.marketing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock 100 ms on each round (refresh animations, delayed posts), until
 * [done] (results posted from other threads arrive on it), at most 10 s.
 */
fun idleMain(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/**
 * The user's pull on a SmartRefreshLayout: its refresh listener runs (the layout's own auto-refresh
 * animation does not finish here without a refresh header).
 */
fun pullToRefresh(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
    val field = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
    field.isAccessible = true
    (field.get(layout) as com.scwang.smart.refresh.layout.listener.OnRefreshListener).onRefresh(layout)
}

fun json(text: String): com.google.gson.JsonObject = com.google.gson.JsonParser.parseString(text).asJsonObject
