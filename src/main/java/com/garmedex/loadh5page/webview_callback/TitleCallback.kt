package com.garmedex.loadh5page.webview_callback

/**
 * Receives a page title.
 */
interface TitleCallback {
    /**
     * callback title
     *
     * @param title
     */
    fun setTitleTxt(title: String?)
}
