/*
 * Gson model for an evaluation summary holding statisticsList, two people counts and a pass score;
 * the JSON key passScore fills the pass_score property.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class TrainKnowledgeEvaluationInfoBean(
        @SerializedName("statisticsList")
        val statisticsList: List<Aggregator>?,
        @SerializedName("ontimePeopleNums")
        val ontimePeopleNums: Int?,
        @SerializedName("peopleNums")
        val peopleNums: Int?,
        @SerializedName("passScore")
        val pass_score: Int?
)
