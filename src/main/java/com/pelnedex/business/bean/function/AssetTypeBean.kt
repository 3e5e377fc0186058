package com.pelnedex.business.bean.function

import com.sdk.meishesdk.interf.IBaseInfo

/**
 * One asset category from the server: its id and name, its parent, the asset type it lists, and
 * either its child categories or (at the last level) its assets.
 */
class AssetTypeBean {
    var type_id: String? = null
    var type_name: String? = null
    var parentId: String? = null
    var asset_type: Int = 0
    var cover: String? = null
    var childCategory: MutableList<AssetTypeBean> = ArrayList()
    var effectBeanList: MutableList<IBaseInfo> = ArrayList()
    /** Set once the category's assets (and those of all its children) have been fetched. */
    var isAllDownload: Boolean = false
}
