/*
 * Wraps one mutable string field, xx, which callers may reassign.
 */
package com.garmedex.college.bean

class PPHTAllCaseBean(
    var xx: String = ""
)
