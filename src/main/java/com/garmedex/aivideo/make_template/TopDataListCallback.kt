/*
 * Hands each received list of top data to MakeTopAdapter, replacing whatever it showed before
 * through setNewData.
 */
package com.garmedex.aivideo.make_template

import com.garmedex.template.bean.MakeTemplateTopData

internal class TopDataListCallback(
    private val adapter: MakeTopAdapter
) : Function1<List<MakeTemplateTopData>, Unit> {
    
    override fun invoke(result: List<MakeTemplateTopData>) {
        adapter.setNewData(result)
    }

}
