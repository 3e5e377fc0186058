package com.garmedex.smootcore.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A segment of guide text and its colour ("#RRGGBB").
 */
@Parcelize
data class GuideTextBean(val text: String, val color: String) : Parcelable
