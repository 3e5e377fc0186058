/*
 * Integer type codes held as top-level constants, the named ones running consecutively from 0 to
 * 9. UNKNOWN, at -1, lies outside that range, so it never matches any of them.
 */
package com.garmedex.aivideo.adapter

/**
 *描述：
 * 0:技能测验，1:在线学习，2:本期计划，3:课本考试，4:直播讲解, 5:视频讲解, 6:课程评价,7:课本考试标题 8:直播讲解标题 9:视频讲解标题
 */
const val UNKNOWN = -1

const val SKILL_TEST = 0

const val ONLINE_TRAIN = 1

const val LEARN_PLAN = 2

const val KNOWLEDGE_EVALUATION = 3

const val LIVE_EVALUATION = 4

const val VIDEO_EVALUATION = 5

const val COURSE_EVALUATION = 6

const val KNOWLEDGE_EVALUATION_TITLE = 7

const val LIVE_EVALUATION_TITLE = 8

const val VIDEO_EVALUATION_TITLE = 9
