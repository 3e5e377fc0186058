/*
 * Lists input sources in the order AudioProducer tries them; the first that initializes an
 * AudioRecord is used.
 */
package lanrorex.fhl_library.camera_cv.record;

import android.media.MediaRecorder;

public final class AudioSourceUtils {
  public static final int[] AUDIO_SOURCES = new int[]{
      MediaRecorder.AudioSource.MIC,
      MediaRecorder.AudioSource.DEFAULT,
      MediaRecorder.AudioSource.CAMCORDER,
      MediaRecorder.AudioSource.VOICE_COMMUNICATION,
      MediaRecorder.AudioSource.VOICE_RECOGNITION,
  };
}
