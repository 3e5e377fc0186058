package com.garmedex.college.courselist;

/**
 * @generated
 */
public interface CourseRecordActivity_GeneratedInjector {
  void injectCourseRecordActivity(CourseRecordActivity courseRecordActivity);
}
