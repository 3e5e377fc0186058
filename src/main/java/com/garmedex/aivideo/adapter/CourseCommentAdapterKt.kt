/*
 * Declares an empty class with no members, state or behavior.
 */
package com.garmedex.aivideo.adapter

class CourseCommentAdapterKt {
}
