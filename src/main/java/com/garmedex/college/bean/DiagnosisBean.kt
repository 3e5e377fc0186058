/*
 * Holds one mutable string, xx, whose default lets DiagnosisBean() be built with no arguments.
 */
package com.garmedex.college.bean

class DiagnosisBean(
    var xx: String = ""

) {}
