/*
 * Declares the one method that injects members into a ClueRemindSettingActivity.
 */
package com.garmedex.aivideo.keqing.ui.clue_reminder_setting;

public interface ClueRemindSettingActivity_GeneratedInjector {
  void injectClueRemindSettingActivity(
      ClueRemindSettingActivity clueRemindSettingActivity);
}
