/*
 * Builds a plan's summary text from item counts and holds the mutable state shown on a plan detail
 * page.
 */
package com.garmedex.aivideo.helper

import com.garmedex.aivideo.bean.rebuild.PlanDetailItem
import com.garmedex.aivideo.bean.rebuild.StudyToolX

object PlanDetailHelper {

    /**
     * Each positive count adds a segment that starts with the separator, so zero or negative
     * counts are skipped and all zeros give an empty string.
     */
    fun getDesStatistics(
        course_num: Int,
        module_num: Int,
        skill_num: Int,
        private_effect_num: Int,
        tools_num: Int
    ): String {
        val sb = StringBuilder()
        if (course_num > 0) sb.append("、课程${course_num}个")
        if (module_num > 0) sb.append("、导拍模板${module_num}个")
        if (skill_num > 0) sb.append("、教拍${skill_num}个")
        if (private_effect_num > 0) sb.append("、模版${private_effect_num}个")
        if (tools_num > 0) sb.append("、工具${tools_num}个")
        var result = sb.toString()
        // Every non-empty result is longer than three characters, so only the leading separator is
        // dropped.
        if (result.length > 3 && result.startsWith("、")) {
            result = sb.substring(1)
        }
        return result
    }

    /**
     * Only planId is a constructor property, so equality and hashCode ignore the fields set later.
     */
    data class PlanDetailUIData(val planId:String) {
        var isJoin: Boolean = false
        var planName: String? = ""
        var backCover: String? = ""
        var planDes: String? = ""
        var planStatistics: String = ""
        var list: MutableList<PlanDetailItem> = mutableListOf()
        var studyTools: MutableList<StudyToolX> = mutableListOf()
    }
}
