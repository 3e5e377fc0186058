/*
 * Declares the method Dagger implements to inject a CourseInfoActivity.
 */
package com.garmedex.aivideo.course;

public interface CourseInfoActivity_GeneratedInjector {
  void injectCourseInfoActivity(CourseInfoActivity courseInfoActivity);
}
