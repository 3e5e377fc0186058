/*
 * Declares one injection method that takes a TemplateSearchActivity instance.
 */
package com.garmedex.aivideo.activity;

public interface TemplateSearchActivity_GeneratedInjector {
  void injectTemplateSearchActivity(TemplateSearchActivity templateSearchActivity);
}
