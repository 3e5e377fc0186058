package com.garmedex.college.bean

/**
 * 投放平台：名称与平台 id
 */
data class PPHTPlatformBean(val name: String, val id: String)
