/*
 * Lifecycle callbacks for the live-room Activity: create, destroy, pause and resume must be
 * implemented, while configuration changes and onLandLiveRoomBindingAvailable default to empty
 * bodies so implementers may skip them.
 */
package com.bytedance.live.sdk.player.listener;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding;
import com.bytedance.live.sdk.player.logic.LanguageManager;

public interface LiveRoomStatusListener {


  void onLiveRoomCreate(Activity activity);

  void onLiveRoomDestroy(Activity activity);

  void onLiveRoomPause(Activity activity);

  void onLiveRoomResume(Activity activity);

  default void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {

  }

  default void onLandLiveRoomBindingAvailable(TvuLivePlayerLayoutBinding landLiveRoomBinding,
                                              LanguageManager languageManager) {

  }
}
