/*
 * Carries an immutable page and size pair with no added behavior.
 */
package com.garmedex.college.bean

class AdClueRequestBean(val page: Int, val size: Int)
