package com.garmedex.marketing.video_widget;

/**
 * Dagger contract that fills EditorWidgetActivity's injected members when called.
 */
public interface EditorWidgetActivity_GeneratedInjector {
  void injectEditorWidgetActivity(EditorWidgetActivity editorWidgetActivity);
}
