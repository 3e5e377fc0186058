package com.garmedex.marketing.main_fragment

import com.garmedex.common.CommonApplication
import com.garmedex.common.auto_service.CommonAutoServiceLoader

/**
 * Page routes of the marketing home that need no screen of their own.
 */
object AppRoute {

    class WebH5Page {
        private var title: String? = null
        private var link: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setLink(link: String?) = apply { this.link = link }

        fun getLink() = link
    }

    /** Opens the app's H5 page with the link the builder sets; nothing opens without a link. */
    fun goWebH5Page(builder: WebH5Page.() -> Unit) {
        val page = WebH5Page().apply(builder)
        val link = page.getLink()
        if (link.isNullOrBlank()) return
        CommonAutoServiceLoader.getRoute()?.toH5Page(CommonApplication.instance, link)
    }
}
