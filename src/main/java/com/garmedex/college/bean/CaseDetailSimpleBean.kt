/*
 * Holds a mutable id and storyboard list alongside a read-only template string.
 */
package com.garmedex.college.bean

class CaseDetailSimpleBean(var id: String?,
                           var storyboards: MutableList<Storyboards>?,
                           val template: String?)
