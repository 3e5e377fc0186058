package com.garmedex.aivideo.bean

// 勋章任务进度和条件

class MedalScoreBean (
    val certificate_name: String?,
    val dealer_info_vos: List<DealerInfoVo>?,
    val describe: String?,
    val id: String?,
    val style: String?,
    val possess: Boolean?,
    val image_url: String?,
    val is_compound: Boolean?,
    val course_info: List<CourseInfo>?,
    val exam_info: List<ExamInfo>?,
    val live_info: List<LiveInfo>?,
    val study_plan_info: List<StudyPlanInfo>?,
    val study_progress: Int?,
    val train_progress: Int?,
    val user_study_progress: Int?,
    val user_train_progress: Int?,
    val video_info: List<VideoEvaluationInfo>?,
)
