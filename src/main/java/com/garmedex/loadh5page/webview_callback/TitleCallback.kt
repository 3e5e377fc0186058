package com.garmedex.loadh5page.webview_callback

/**
 * Receives a page title. The parameter type rules out null titles.
 */
interface TitleCallback {
    /**
     * callback title
     *
     * @param title
     */
    fun setTitleTxt(title: String)
}
