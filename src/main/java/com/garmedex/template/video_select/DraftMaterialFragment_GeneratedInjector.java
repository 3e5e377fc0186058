/*
 * Declares the method through which DraftMaterialFragment receives its injected dependencies.
 */
package com.garmedex.template.video_select;

public interface DraftMaterialFragment_GeneratedInjector {
  void injectDraftMaterialFragment(DraftMaterialFragment draftMaterialFragment);
}
