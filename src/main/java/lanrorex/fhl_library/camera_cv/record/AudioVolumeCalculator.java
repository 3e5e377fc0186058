/*
 * Turns 16-bit little-endian PCM chunks into a clamped decibel level at most every 100 ms. It
 * posts the level to a weakly held listener through ThreadUtils.executeOnMain.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class AudioVolumeCalculator {
  private static final long VOLUME_TIME_SPACE = 100;
  private long previousTime;
  private int volume;
  private byte[] byteData; //bytes buffer as audio data
  private short[] audioData; //short buffer as audio data
  private WeakReference<AudioRecordVolumeListener> audioRecordVolumeListenerRef;

  public void setAudioRecordVolumeListener(AudioRecordVolumeListener l) {
    audioRecordVolumeListenerRef = new WeakReference<>(l);
  }

  /**
   * 计算当前音量
   */
  public void calculateVolume(final ByteBuffer audio, final int cnt) {
    if (cnt == 0) return;
    final long currentTime = System.currentTimeMillis();//节流
    if (currentTime - previousTime < VOLUME_TIME_SPACE) return;
    previousTime = currentTime;

    // The scratch arrays are sized once from the first buffer's capacity, e.g. 1024 bytes gives
    // 512 shorts, so later chunks must fit that size.
    if (byteData == null) {
      byteData = new byte[audio.capacity()];
    }
    if (audioData == null) {
      audioData = new short[audio.capacity() / 2];
    }
    int i;
    for (i = 0; i < cnt; i++) {//读取cnt个字节
      byteData[i] = audio.get();
    }
    // Bytes 0x34 then 0x12 combine to the sample 0x1234.
    for (i = 0; i < cnt / 2; i++) {//转换为short数组
      final int firstByte = (0x000000FF & ((int) byteData[2 * i]));
      final int secondByte = (0x000000FF & ((int) byteData[2 * i + 1]));
      // 第2*i个字节为低八位，第2*i+1个字节为高八位，组合成一个short值。
      audioData[i] = (short) ((secondByte << 8) | firstByte);
    }

    // Resets the buffer to 0..cnt so the caller can read the chunk again.
    audio.position(cnt);
    audio.flip();

    // 对short数组进行计算获取分贝音量。
    int sumVolume = 0;
    long sum = 0;
    for (i = 0; i < cnt / 2; i++) {
      sum += audioData[i] * audioData[i];// 累加平方和，之后求平均再按10Log10（x）求分贝值
    }
    // Takes the mean square over cnt in decibels: 512 samples of 100 with cnt 1024 give
    // 10*log10(5000) = 36. Silence gives log10(0) = -Infinity, which casts to Integer.MIN_VALUE
    // and is clamped to 0.
    sumVolume = (int) (Math.log10(sum / (double) (cnt)) * 10);
    volume = sumVolume;
    if (sumVolume > AudioRecordVolumeListener.MAX_VOLUME_DB) {
      volume = AudioRecordVolumeListener.MAX_VOLUME_DB;
    } else if (sumVolume < AudioRecordVolumeListener.MIN_VOLUME_DB) {
      volume = AudioRecordVolumeListener.MIN_VOLUME_DB;
    }
    //在主线程回调当前音量
    ThreadUtils.executeOnMain(callbackRunnable);
  }

  /**
   * Reads volume when it runs, so it reports the latest stored value; nothing is called once the
   * listener has been garbage-collected.
   */
  private Runnable callbackRunnable = new Runnable() {
    @Override public void run() {
      if (audioRecordVolumeListenerRef != null) {
        if (audioRecordVolumeListenerRef.get() != null) {
          audioRecordVolumeListenerRef.get().onVolumeChange(AudioRecordVolumeListener.MIN_VOLUME_DB,
              AudioRecordVolumeListener.MAX_VOLUME_DB, volume);
        }

      }
    }
  };

}
