/*
 * Holds one certification's name, style, image and progress figures, whether the user owns it or
 * can compound it, and its medal list.
 */
package com.garmedex.aivideo.medal.fragment

class MedalCertificationProcessBean(
    val certificate_name: String?,
    val describe: String?,
    val id: String?,
    val is_posses: Boolean?,
    val is_compound: Boolean?,//是否能合成,
    val medal_info: List<MedalInfo>?,
    val study_progress: Int?,//学习进度
    val style: String?,
    val image_url: String?,
    val train_progress: Int?,//训练进度
    val user_study_progress: Int?,
    val user_train_progress: Int?,
)
