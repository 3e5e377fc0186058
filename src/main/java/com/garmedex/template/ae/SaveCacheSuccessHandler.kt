/*
 * After a successful save, logs it and asks the view model to refresh its storyboard cache.
 */
package com.garmedex.template.ae

import android.util.Log

/**
 * 保存并本地缓存方法 - 成功回调
 */
class SaveCacheSuccessHandler(
    private val viewModel: AeTemplateEditAppViewModel
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        Log.e("aft", "入库成功")
        viewModel.updateCaseStoryboardCache()
    }
}
