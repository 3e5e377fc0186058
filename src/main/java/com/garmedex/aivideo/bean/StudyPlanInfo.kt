package com.garmedex.aivideo.bean

/**
 * Every field is nullable, so counts and the task list need null handling.
 */
data class StudyPlanInfo(
    val task_begin_time: String?,  //任务开始时间
    val cover: String?,
    val description: String?, //说明
    val plan_id: String?, //计划编号
    val plan_name: String?, //计划名称
    val study_plan_complete_count: Int?, //完成数
    val study_plan_count: Int?, //学习人数
    val study_plan_task_count: Int?, //任务总数
    val study_plan_user_task_info: List<StudyPlanUserTaskInfo>?, //计划任务信息
)
