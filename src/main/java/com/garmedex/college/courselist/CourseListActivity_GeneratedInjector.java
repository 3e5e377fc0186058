package com.garmedex.college.courselist;

/**
 * @generated
 */
public interface CourseListActivity_GeneratedInjector {
  void injectCourseListActivity(CourseListActivity courseListActivity);
}
