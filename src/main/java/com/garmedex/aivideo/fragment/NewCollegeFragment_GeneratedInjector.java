/*
 * Entry point Hilt uses to inject NewCollegeFragment's members.
 */
package com.garmedex.aivideo.fragment;

public interface NewCollegeFragment_GeneratedInjector {
  void injectNewCollegeFragment(NewCollegeFragment newCollegeFragment);
}
