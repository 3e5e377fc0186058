package com.garmedex.college.bean

import com.garmedex.common.widget.banner.BaseBannerBean

data class BannerInfoVolist(val cover: String?,
                            var id: String?) : BaseBannerBean() {
    override fun getBanner_url(): String? {
        return cover
    }

    /**
     * The setter does nothing, so the banner URL always comes from cover.
     */
    override fun setBanner_url(value: String?) {

    }
}
