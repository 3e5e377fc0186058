/*
 * Keeps one shared, mutable map from string keys to storyboard lists.
 */
package com.garmedex.common.video_compositing

import com.lanrorex.aevideo.model.StoryboardData

object AeCompileHelper {
    val map = mutableMapOf<String, List<StoryboardData>>()
}
