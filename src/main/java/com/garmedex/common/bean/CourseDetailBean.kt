package com.garmedex.common.bean

/**
 * Every field is nullable, so callers must handle a missing value. Property names keep the
 * snake_case keys listed in the block below.
 */
data class CourseDetailBean(
/**
id      string
课程id 课程id
course_id       string
课程ID course_id
content string
课程描述 content
record  int
课程录制版 record
class_url       string
class_url
class_name      string
课程标题 class_name
course_type     int
课程类型 course_type
teacher string
老师 teacher
cover   string
课程封面 cover
course_count    int
课程节数 course_count
play_count      int
播放量 play_count
course_name     string
课程名称 course_name
 */
val id: String?
,val course_id: String?
,val content: String?
,val record: Int?
,val class_url: String?
,val class_name: String?
,val course_type:Int?
,val teacher: String?
,val cover: String?
,val course_count:Int?
,val play_count:Int?
,val course_name: String?
)
