/*
 * Holds one user's knowledge-evaluation record as parsed by Gson, with each property bound to its
 * JSON key by @SerializedName. Every property is nullable, so a key missing from the JSON leaves
 * that property null. The flags come in two shapes: isExamPass and isRetake are Booleans, while
 * isOntime and isRetest are Ints, so callers must compare those two as numbers.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class TrainKnowledgeEvaluationBean(
        @SerializedName("cnt")
        val cnt: Int?,
        @SerializedName("ctime")
        val ctime: String?,
        @SerializedName("dealerName")
        val dealerName: String?,
        @SerializedName("examId")
        val examId: String?,
        @SerializedName("isExamPass")
        val isExamPass: Boolean?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isOntime")
        val isOntime: Int?,
        @SerializedName("isRetest")
        val isRetest: Int?,
        @SerializedName("score")
        val score: Int?,
        @SerializedName("usedDuration")
        val usedDuration: Int?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("username")
        val username: String?,
        @SerializedName("isRetake")
        val isRetake: Boolean?,
        @SerializedName("answer")
        val answer: String?
)
