/*
 * Declares the one method through which a GroupFragment instance receives its injected
 * dependencies.
 */
package com.garmedex.college.group;

public interface GroupFragment_GeneratedInjector {
  void injectGroupFragment(GroupFragment groupFragment);
}
