/*
 * Holds two nullable Boolean flags, is_begin and is_finish, with data-class equality and copy.
 */
package com.garmedex.aivideo.bean

data class MedalEvaluationResultBean(
    val is_begin: Boolean?,
    val is_finish: Boolean?
)
