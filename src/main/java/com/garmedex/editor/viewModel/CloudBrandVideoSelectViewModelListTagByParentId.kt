/*
 * Fetches the tags under a parent tag through the editor API and hands each emitted result to
 * listTagByParentIdCollector.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.execute
import com.pelnedex.business.network.EditorApiService

internal suspend fun CloudBrandVideoSelectViewModel.loadListTagByParentId(tagId: String) {
    execute {
        val service = EditorApiService.create()
            service.listTagByParentId(tagId)
    }.collect(
        listTagByParentIdCollector(this)
    )
}
