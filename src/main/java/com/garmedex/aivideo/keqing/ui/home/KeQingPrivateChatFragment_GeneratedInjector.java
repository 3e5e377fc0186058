/*
 * Declares the one method that injects members into a KeQingPrivateChatFragment.
 */
package com.garmedex.aivideo.keqing.ui.home;

public interface KeQingPrivateChatFragment_GeneratedInjector {
  void injectKeQingPrivateChatFragment(KeQingPrivateChatFragment keQingPrivateChatFragment);
}
