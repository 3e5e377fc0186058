/*
 * Entry point Hilt uses to inject TemplateSearchFragment's members.
 */
package com.garmedex.aivideo.fragment;

public interface TemplateSearchFragment_GeneratedInjector {
  void injectTemplateSearchFragment(TemplateSearchFragment templateSearchFragment);
}
