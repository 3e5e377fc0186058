/*
 * Gives every NewAssetTypeView.IAssetTypeListener method an empty default, so callers such as
 * MaterialFragment can subclass it and override only the callbacks they need.
 */
package com.pelnedex.business.view.material

import com.pelnedex.business.adapter.CommonAdapter
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.sdk.meishesdk.interf.IBaseInfo

open class MaterialStateListener : NewAssetTypeView.IAssetTypeListener {
    /**
     * The defaults return empty data, a null adapter and a seek bar value of 0f, so an
     * un-overridden listener supplies nothing.
     */
    override fun getData(parentId: String?, typeId: String?): List<IBaseInfo>? = ArrayList()
    override fun getAdapter(): CommonAdapter? = null
    override fun downloadAsset(
        info: IBaseInfo?,
        position: Int,
        callback: IDownloadBaseInfoCallback?
    ) {
    }

    override fun onSelectItem(info: IBaseInfo?, position: Int) {
    }

    override fun onConfirm() {
    }

    override fun onCancelSelect(typeBeanName: String?) {
    }

    override fun updateSeekBarValue(info: IBaseInfo?, value: Float) {
    }

    override fun getSeekBarValue(progress: Int): Float = 0f
    override fun onStopTrackingGridTouch() {
    }

    override fun applyToAll() {
    }
}
