/*
 * Exposes a banner's cover image as its banner URL; assigning banner_url has no effect.
 */
package com.garmedex.college.bean

import com.garmedex.common.widget.banner.BaseBannerBean

data class BannerInfoVolist(val cover: String?,
                            var id: String?) : BaseBannerBean() {
    override var banner_url: String?
        get() = cover

    set(value) {

    }
}
