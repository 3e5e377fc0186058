/*
 * Routes a rule-data result. When the result has mounted rule details, it serializes the whole
 * bean with Gson and opens RuleListActivity; otherwise it launches EditorWidgetActivity.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.content.Intent
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.google.gson.Gson

internal class RuleDataAction(
    private val fragment: KeQingPPLKFragment
) : Function1<RuleDataBean?, Unit> {
    override fun invoke(ruleData: RuleDataBean?) {
        // A null bean, a null list and an empty list all lead to the editor; only a non-empty list
        // opens the rule list.
        ruleData?.mountRuleDetailsVoList?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(fragment.requireActivity(), RuleListActivity::class.java)
                // The full bean, not just the detail list, is passed as JSON under the key
                // jsonData.
                intent.putExtra("jsonData", Gson().toJson(ruleData))
                fragment.startActivity(intent)
            } else {
                EditorWidgetActivity.launch(fragment.requireActivity())
            }
        } ?: run {
            EditorWidgetActivity.launch(fragment.requireActivity())
        }
    }
}
