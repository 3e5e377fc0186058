/*
 * Models one row of a mixed list, where the numeric business_type sets the row kind and is given
 * to the adapter library as itemType through MultiItemEntity. All kinds share one wide set of
 * nullable fields. The companion factories turn course, plan, video-evaluation, live and exam
 * records into rows: each fills only the fields its kind uses and sets the rest to null. The
 * secondary constructor builds a row that carries only a type. After construction, only is_pass,
 * is_take_part_test, task_progress and user_score can change, since they are the only var
 * properties.
 */
package com.garmedex.aivideo.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The comments below group fields loosely by kind, but several fields are reused across kinds. For
 * courses, exam_id and exam_name hold the course id and name; for video and live rows they hold
 * the video or live id and name. Code that reads these fields must check business_type first to
 * know what they mean.
 */
class MedalCertificationProcessItemBean constructor(
    val business_type: Int?,
    val is_score: Boolean?, //是否带成绩

    //测试
    val exam_id: String?, //测试id
    val exam_name: String?, //测试名字
    val examination_id: String?, //考试id
    var is_pass: Boolean?, //是否通过
    var is_take_part_test: Boolean?, //是否参与测试
    val medal_examination_id: String?,
    var task_progress: String?, //学习路径课程进度
    var user_score: String?, //用户成绩
    val pass_score: Int?, //通过分数
    //课程
    val cover: String?, //任务封面
    val train_name: String?, //训练名称
    val train_count: Int?, //课程节数
    //学习计划
    val plan_id: String?, //计划id
    val plan_name: String?, //计划名称
    val description: String?, //计划描述
    val study_plan_complete_count: Int?, //已完成任务数量
    val study_plan_count: Int?, //周期中计划所属任务数量
    val study_plan_task_count: Int?, //任务数量
    val study_plan_user_task_info: List<StudyPlanUserTaskInfo>?, //任务是否完成信息

    val exam_count: Int?, //考试次数
    val medal_id: String?, //奖章id

    val medal_name: String?,  //所属奖章

    val user_high_score: Int?, //成绩
    // 考试时间
    val begin_time: String?, //开始时间
    val end_time: String?, //结束时间
    //考试
    val resource_json: List<PracticeEvaluationBean>?,
    //课程
    val course_time: Int?,
    val course_progress: Int?, // 进行课程时长
    val course_count: Int?, //课程总时长

    val train_id: String?, //对应的训练id
    val cycle_id: String?, //周期Id

    val is_train: Boolean?, //训练属性

    val task_begin_time: String? //任务创建时间
) : MultiItemEntity {

    /**
     * Builds a placeholder row that holds only business_type, with is_score set to false rather
     * than null. The arguments are positional, so any parameter added to, removed from or
     * reordered in the primary constructor must be changed here in the same position. For example,
     * this(3) gives itemType 3 with every other field except is_score null.
     */
    constructor(business_type: Int?) : this(
        business_type, false, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null
    )

    /**
     * Passes business_type straight through as the adapter's view type, so the factories' fixed
     * codes 2 to 6 choose the layouts. A null business_type becomes -1, which matches none of
     * those codes.
     */
    override val itemType: Int
        get() = business_type ?: -1

    /**
     * Each factory copies one source record into a new row with a fixed business_type. None of
     * them set is_pass, is_take_part_test or task_progress, so these stay null until assigned.
     */
    companion object {


        /**
         * Course rows use type 6 and leave is_score null. The course's record value becomes
         * course_progress, course_time and course_count are copied unchanged, and the course id
         * and name go into exam_id and exam_name.
         */
        fun courseBean(it: CourseInfo): MedalCertificationProcessItemBean {
            return MedalCertificationProcessItemBean(
                business_type = 6, // 课程
                is_score = null,
                exam_id = it.course_id,
                exam_name = it.course_name,
                examination_id = null,
                is_pass = null,
                is_take_part_test = null,
                medal_examination_id = null,
                task_progress = null,
                user_score = null,
                pass_score = null,
                cover = it.cover,
                train_name = null,
                train_count = null,
                plan_id = null,
                plan_name = null,
                description = null,
                study_plan_complete_count = null,
                study_plan_count = null,
                study_plan_task_count = null,
                study_plan_user_task_info = null,
                exam_count = null,
                medal_id = null,
                medal_name = null,
                user_high_score = null,
                begin_time = null,
                end_time = null,
                resource_json = null,
                course_time = it.course_time,
                course_progress = it.record,
                course_count = it.course_count,
                train_id = null,
                cycle_id = null,
                is_train = null,
                task_begin_time = it.task_begin_time
            )
        }

        /**
         * Plan rows use type 2 and leave is_score null. plan_name is written to both exam_name and
         * plan_name, so code reading either field gets the same text. The completed count and the
         * task count are copied from the record.
         */
        fun planBean(it: StudyPlanInfo): MedalCertificationProcessItemBean {
            return MedalCertificationProcessItemBean(
                business_type = 2, // 学习计划
                is_score = null,
                exam_id = null,
                exam_name = it.plan_name,
                examination_id = null,
                is_pass = null,
                is_take_part_test = null,
                medal_examination_id = null,
                task_progress = null,
                user_score = null,
                pass_score = null,
                cover = it.cover,
                train_name = null,
                train_count = null,
                plan_id = it.plan_id,
                plan_name = it.plan_name,
                description = null,
                study_plan_complete_count = it.study_plan_complete_count,
                study_plan_count = null,
                study_plan_task_count = it.study_plan_task_count,
                study_plan_user_task_info = null,
                exam_count = null,
                medal_id = null,
                medal_name = null,
                user_high_score = null,
                begin_time = null,
                end_time = null,
                resource_json = null,
                course_time = null,
                course_progress = null,
                course_count = null,
                train_id = null,
                cycle_id = null,
                is_train = null,
                task_begin_time = it.task_begin_time
            )
        }

        /**
         * Video evaluation rows use type 5 with is_score true. The record's examination_id is
         * stored as train_id and the video id as exam_id. Of the five factories, only this one
         * fills resource_json.
         */
        fun videoBean(it: VideoEvaluationInfo): MedalCertificationProcessItemBean {
            // 评价视频
            return MedalCertificationProcessItemBean(
                business_type = 5,
                is_score = true,
                exam_id = it.train_cycle_video_id,
                exam_name = it.vname,
                examination_id = null,
                is_pass = null,
                is_take_part_test = null,
                medal_examination_id = null,
                task_progress = null,
                user_score = it.user_score,
                pass_score = it.pass_score,
                cover = null,
                train_name = null,
                train_count = null,
                plan_id = null,
                plan_name = null,
                description = null,
                study_plan_complete_count = null,
                study_plan_count = null,
                study_plan_task_count = null,
                study_plan_user_task_info = null,
                exam_count = null,
                medal_id = null,
                medal_name = it.medal_name,
                user_high_score = null,
                begin_time = it.begin_time,
                end_time = it.end_time,
                resource_json = it.resource_json,
                course_time = null,
                course_progress = null,
                course_count = null,
                train_id = it.examination_id,
                cycle_id = it.cycle_id,
                is_train = null,
                task_begin_time = it.task_begin_time
            )
        }

        /**
         * Live rows use type 4 with is_score true and follow the video mapping, with two
         * differences: medal_id is copied and resource_json is left null. examination_id again
         * goes into train_id.
         */
        fun liveBean(it: LiveInfo): MedalCertificationProcessItemBean {
            // 直播
            return MedalCertificationProcessItemBean(
                business_type = 4,
                is_score = true,
                exam_id = it.train_cycle_live_id,
                exam_name = it.vname,
                examination_id = null,
                is_pass = null,
                is_take_part_test = null,
                medal_examination_id = null,
                task_progress = null,
                user_score = it.user_score,
                pass_score = it.pass_score,
                cover = null,
                train_name = null,
                train_count = null,
                plan_id = null,
                plan_name = null,
                description = null,
                study_plan_complete_count = null,
                study_plan_count = null,
                study_plan_task_count = null,
                study_plan_user_task_info = null,
                exam_count = null,
                medal_id = it.medal_id,
                medal_name = it.medal_name,
                user_high_score = null,
                begin_time = it.begin_time,
                end_time = it.end_time,
                resource_json = null,
                course_time = null,
                course_progress = null,
                course_count = null,
                train_id = it.examination_id,
                cycle_id = it.cycle_id,
                is_train = null,
                task_begin_time = it.task_begin_time
            )
        }

        /**
         * Exam rows use type 3 with is_score true. cycle_id is written to both
         * medal_examination_id and cycle_id. This is the only factory that fills exam_count and
         * is_train, and train_id comes from the record's own train_id.
         */
        fun examBean(it: ExamInfo): MedalCertificationProcessItemBean {
            // 考试
            return MedalCertificationProcessItemBean(
                business_type = 3,
                is_score = true,
                exam_id = it.exam_id,
                exam_name = it.exam_name,
                examination_id = null,
                is_pass = null,
                is_take_part_test = null,
                medal_examination_id = it.cycle_id,
                task_progress = null,
                user_score = it.user_score,
                pass_score = it.pass_score,
                cover = null,
                train_name = null,
                train_count = null,
                plan_id = null,
                plan_name = null,
                description = null,
                study_plan_complete_count = null,
                study_plan_count = null,
                study_plan_task_count = null,
                study_plan_user_task_info = null,
                exam_count = it.exam_count,
                medal_id = null,
                medal_name = it.medal_name,
                user_high_score = null,
                begin_time = it.begin_time,
                end_time = it.end_time,
                resource_json = null,
                course_time = null,
                course_progress = null,
                course_count = null,
                train_id = it.train_id,
                cycle_id = it.cycle_id,
                is_train = it.is_train,
                task_begin_time = it.task_begin_time
            )
        }


    }

    /**
     * Holds one task's completion entry for study_plan_user_task_info. No factory here fills that
     * list, so it is set only through the primary constructor.
     */
    data class StudyPlanUserTaskInfo(
        val is_pass: Boolean?,
        val task_id: String?,
        val type: Int?
    )
}
