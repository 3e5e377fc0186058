/*
 * Records mono 16-bit PCM at 44.1 kHz on a shared single-thread executor. Each read chunk goes
 * first to the volume calculator and then to the producer listener, both on that thread.
 * startRecord queues the capture loop. stopRecord sets a volatile flag that the loop checks before
 * each read, after which the recorder is stopped and released.
 */
package lanrorex.fhl_library.camera_cv.record;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioProducer {
  /**
   * Static, so the capture tasks of every instance run in turn on the same thread.
   */
  public static final ExecutorService audioThreadExecutor = Executors.newSingleThreadExecutor();

  private AudioVolumeCalculator mAudioVolumeCalculator = new AudioVolumeCalculator();
  private volatile boolean isStop;

  public void setAudioRecordVolumeListener(AudioRecordVolumeListener l) {
    mAudioVolumeCalculator.setAudioRecordVolumeListener(l);
  }

  public void setAudioProducerListener(AudioProducerListener l) {
    mAudioProducerListener = l;
  }

  public void startRecord() {
    audioThreadExecutor.execute(new Runnable() {
      @Override public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        final int min_buffer_size = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
        int buffer_size = SAMPLES_PER_FRAME * FRAMES_PER_BUFFER;
        if (buffer_size < min_buffer_size) {
          // When the device minimum exceeds 30 frames, it is rounded up to whole 1024-byte frames
          // and doubled, e.g. 50000 becomes (48+1)*1024*2 = 100352.
          buffer_size = ((min_buffer_size / SAMPLES_PER_FRAME) + 1) * SAMPLES_PER_FRAME * 2;
        }

        AudioRecord audioRecord = null;
        // Sources are tried in AUDIO_SOURCES order; one that throws or does not reach
        // STATE_INITIALIZED is dropped, and if none works the task ends without recording.
        for (final int source : AudioSourceUtils.AUDIO_SOURCES) {
          try {
            audioRecord = new AudioRecord(source, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer_size);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
              audioRecord.release();
              audioRecord = null;
            }
          } catch (final Exception e) {
            audioRecord = null;
          }
          if (audioRecord != null) break;
        }
        if (audioRecord != null) {
          try {
            final ByteBuffer buf = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME);
            int readBytes;
            audioRecord.startRecording();
            try {
              // loop until stop flag is set
              for (; !isStop; ) {
                // read audio data
                buf.clear();
                readBytes = audioRecord.read(buf, SAMPLES_PER_FRAME);
                if (readBytes > 0) {
                  // Position then flip leaves the buffer readable from 0 to readBytes; it is
                  // repeated after the calculator so the listener gets the same window.
                  buf.position(readBytes);
                  buf.flip();
                  mAudioVolumeCalculator.calculateVolume(buf, readBytes);
                  buf.position(readBytes);
                  buf.flip();

                  if (mAudioProducerListener != null) {
                    mAudioProducerListener.onAudioProduce(buf, readBytes);
                  }
                }
              }
            } finally {
              audioRecord.stop();
            }
          } finally {
            audioRecord.release();
          }
        }
      }
    });
  }

  public void stopRecord() {
    isStop = true;
  }

  interface AudioProducerListener {
    void onAudioProduce(ByteBuffer data, int writeSize);
  }

  private static final int SAMPLE_RATE = 44100;
  private static final int SAMPLES_PER_FRAME = 1024;
  private static final int FRAMES_PER_BUFFER = 30;
  private AudioProducerListener mAudioProducerListener;
}
