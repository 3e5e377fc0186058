/*
 * Wraps one string property that stays mutable after construction.
 */
package com.garmedex.college.bean

class PPHTSecondMainPageBean(
    var xx: String = ""
)
