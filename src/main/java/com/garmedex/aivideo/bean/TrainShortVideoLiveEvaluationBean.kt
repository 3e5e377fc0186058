/*
 * Holds one short-video live evaluation entry parsed by Gson, with rank, score, status and pass or
 * retake flags, all nullable. The JSON key totalScore fills score as a String, and dealerName,
 * userId and userName map to snake_case properties.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class TrainShortVideoLiveEvaluationBean(
      @SerializedName("cover")
      val cover: String?,
      @SerializedName("dealerName")
      val dealer_name: String?,
      @SerializedName("id")
      val id: String?,
      @SerializedName("rank")
      val rank: Int?,
      @SerializedName("totalScore")
      val score: String?,
      @SerializedName("status")
      val status: Int?,
      @SerializedName("userId")
      val user_id: String?,
      @SerializedName("userName")
      val user_name: String?,
      @SerializedName("isExamPass")
      val is_exam_pass: Boolean?,
      @SerializedName("isRetake")
      val is_retake: Boolean?
)
