package com.garmedex.common

/**
 * 来源常量
 */
object SourceConstants {

    /**
     * 来自 首页
     */
    const val FROM_HOME_PAGE = 0

    /**
     * 来自 训练
     */
    const val FROM_MY_VIDEO = 1

    /**
     * 来自 活动
     */
    const val FROM_ACTIVITY = 2

    /**
     * 来自 教练指令（原 个人中心-一人一策）
     */
    const val FROM_PLAN = 3

    /**
     * 来自 新建任务
     */
    const val FROM_NEW_TASK = 4

    /**
     * 来自 视频测试 （0号界面、自由训练-应试）
     */
    const val FROM_VIDEO_EXAMS = 5

    /**
     * 来自 已发布 未发布 关注 秘籍管理（我的秘籍） （ 首页 训练 - 教练指令 - 任务训练 - 训练后置(130) - 训练后置(132) ）
     */
    const val FROM_CIPHER = 9

    /**
     * 来自 创作课程 （关闭当前窗口回到个人中心）（ 训练 自由训练 - 我的视频 - 创作课程（三个点） ）
     */
    const val FROM_CREATION = 10

    /**
     * 来自 训练 - 社区
     */
    const val FROM_COMMUNITY = 11

    /**
     * 来自 训练
     */
    const val FROM_TRAIN_PAGE = 12

    /**
     * 来自 收藏课程（关闭当前窗口回到个人中心）
     */
    const val FROM_COURSE_COLLECT = 13

    /**
     * 来自 我的 100杆挑战
     */
    const val FROM_SHOOTINGCOURSE100 = 14

    /**
     * 来自 勋章-击球挑战
     */
    const val FROM_MEDAL_SKILL_TEST = 15

    /**
     * 来自 勋章-知识测试
     */
    const val FROM_MEDAL_KNOWLEDGE = 16

    /**
     * 来自 勋章-击球成绩
     */
    const val FROM_MEDAL_SCORE = 17

    /**
     * Being const, each value is inlined into callers at compile time, so changing one needs every
     * using module rebuilt.
     */
    const val FROM_MEDAL_NEED_LEARN_COURSE = 18

    /**
     * 来自 极光推送消息
     */
    const val FROM_JPUSH = 19

    /**
     * 二维码扫码入口
     */
    const val FROM_SCAN = 8

    /**
     * 来自 训练后置(覆盖层)
     */
    const val FROM_PPHT = 25

    /**
     * 来自 发布模板(覆盖层)
     */
    const val FROM_MAKE_TEMPLATE = 25

    /**
     * 来自  选中推比分析页面标题-诊断行动中心跳转
     */
    const val DIAGNOSIS_ACTION_CENTER = 22

    const val FROM_COMMAND = 23

    /**
     * Values are not assigned in order (8 and 7 come after 23), so scan the whole object before
     * picking a new number.
     */
    const val FOLLOW_DRAFT = 7

    /**
     * 来自  推杆比赛系列课程跳转
     */
    const val FROM_CONTEST = 24


}
