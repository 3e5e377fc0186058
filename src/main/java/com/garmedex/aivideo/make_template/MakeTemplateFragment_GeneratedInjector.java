/*
 * Declares the method through which Hilt injects dependencies into a MakeTemplateFragment.
 */
package com.garmedex.aivideo.make_template;

public interface MakeTemplateFragment_GeneratedInjector {
  void injectMakeTemplateFragment(MakeTemplateFragment makeTemplateFragment);
}
