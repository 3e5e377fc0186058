/*
 * Declares the one method that injects members into a KeqingMessagePushActivity.
 */
package com.garmedex.aivideo.keqing.ui.message_push;

public interface KeqingMessagePushActivity_GeneratedInjector {
  void injectKeqingMessagePushActivity(KeqingMessagePushActivity keqingMessagePushActivity);
}
