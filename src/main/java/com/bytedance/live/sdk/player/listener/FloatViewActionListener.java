/*
 * Callbacks for a floating view's tap and its exit button.
 */
package com.bytedance.live.sdk.player.listener;

public interface FloatViewActionListener {

  void onClickFloatViewExitBtn();

  void onClickFloatView();
}
