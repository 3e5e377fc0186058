/*
 * Declares the method through which MaterialActivity receives its injected dependencies.
 */
package com.garmedex.template.video_select;

public interface MaterialActivity_GeneratedInjector {
  void injectMaterialActivity(MaterialActivity materialActivity);
}
