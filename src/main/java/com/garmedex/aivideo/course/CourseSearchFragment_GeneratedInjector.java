/*
 * Declares the method Dagger implements to inject a CourseSearchFragment.
 */
package com.garmedex.aivideo.course;

public interface CourseSearchFragment_GeneratedInjector {
  void injectCourseSearchFragment(CourseSearchFragment courseSearchFragment);
}
