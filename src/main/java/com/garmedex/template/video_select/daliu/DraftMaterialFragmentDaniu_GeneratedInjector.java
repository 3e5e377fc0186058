/*
 * Declares the method through which DraftMaterialFragmentDaniu receives its injected dependencies.
 */
package com.garmedex.template.video_select.daliu;

public interface DraftMaterialFragmentDaniu_GeneratedInjector {
  void injectDraftMaterialFragmentDaniu(DraftMaterialFragmentDaniu draftMaterialFragmentDaniu);
}
