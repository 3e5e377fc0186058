/*
 * Wraps a single string field that defaults to empty.
 */
package com.garmedex.college.bean

class ContestMyVideoBean (var xx:String="")
