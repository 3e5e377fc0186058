/*
 * Chooses the screen after the mount rules load. With no rule details, or a null ruleData, it
 * opens the widget editor. Otherwise it serialises the whole rule data with Gson and passes it to
 * RuleListActivity under the "jsonData" extra.
 */
package com.garmedex.marketing.main_fragment

import android.content.Intent
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.google.gson.Gson

class MarketingRuleDataHandler(
    private val fragment: MarketingFragment
): (RuleDataBean?) -> Unit {
    override fun invoke(ruleData: RuleDataBean?) {
        if (ruleData?.mountRuleDetailsVoList.isNullOrEmpty()) {
            EditorWidgetActivity.launch(fragment.requireActivity())
        } else {
            val intentJump = Intent(fragment.requireActivity(), RuleListActivity::class.java)
            intentJump.putExtra("jsonData", Gson().toJson(ruleData))
            fragment.startActivity(intentJump)
        }
    }
}
