/*
 * Holds one mutable string property that defaults to empty.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

class CaseTailChooseLocalVideoBean(var xx: String = "")
