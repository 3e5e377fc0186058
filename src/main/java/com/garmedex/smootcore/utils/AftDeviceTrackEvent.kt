/*
 * String constants for event names; each value equals its constant's name.
 */
package com.garmedex.smootcore.utils

const val czmk_dpmb_zy_guide_click = "czmk_dpmb_zy_guide_click"
const val czmk_dpmb_zy_connectfail = "czmk_dpmb_zy_connectfail"
