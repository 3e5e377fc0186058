package com.garmedex.college.courselist;

/**
 * @generated
 */
public interface CourseAllTypeListFragment_GeneratedInjector {
  void injectCourseAllTypeListFragment(CourseAllTypeListFragment courseAllTypeListFragment);
}
