/*
 * Volume is reported in decibels, clamped between these two bounds.
 */
package lanrorex.fhl_library.camera_cv.record;

public interface AudioRecordVolumeListener {
  int MIN_VOLUME_DB = 0;
  int MAX_VOLUME_DB = 80;

  /**
   * 音量变化回调
   */
  void onVolumeChange(final int minVolume, final int maxVolume, final int volume);
}
