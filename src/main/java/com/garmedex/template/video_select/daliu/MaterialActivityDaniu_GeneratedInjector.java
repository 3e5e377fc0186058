/*
 * Declares the method through which MaterialActivityDaniu receives its injected dependencies.
 */
package com.garmedex.template.video_select.daliu;

public interface MaterialActivityDaniu_GeneratedInjector {
  void injectMaterialActivityDaniu(MaterialActivityDaniu materialActivityDaniu);
}
