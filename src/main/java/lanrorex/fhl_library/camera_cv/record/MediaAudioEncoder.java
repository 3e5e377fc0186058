/*
 * Captures mono 16-bit PCM at 44100 Hz from the first audio source that initialises, passes each
 * read to a volume calculator and to a MediaAudioEncoderCore, and drains encoded output on a
 * separate looper thread. startRecording starts the core with one channel, runs run() on a
 * single-thread executor to host a Looper with an EncoderHandler, and starts an AudioThread to
 * read the microphone. After each read, the audio thread posts MSG_FRAME_AVAILABLE so the looper
 * drains the core; MSG_STOP_RECORDING stops the core, calls cbStop(false) on the muxer wrapper and
 * quits the looper. mSync and the volatile flags coordinate the caller, looper and audio threads.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频编码
 **/
public class MediaAudioEncoder implements Runnable {
    private static final String TAG = MediaAudioEncoder.class.getSimpleName();

    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;

    private static final int SAMPLE_RATE = 44100;

    /**
     * With these values the default AudioRecord buffer is 1024*30 = 30720 bytes.
     */
    private static final int SAMPLES_PER_FRAME = 1024;
    private static final int FRAMES_PER_BUFFER = 30;

    /**
     * Volatile because the setter may replace it while the looper thread reads it.
     */
    private volatile MediaMuxerWrapper mMediaMuxerWrapper;
    private AudioThread mAudioThread = null;
    private volatile EncoderHandler mHandler;
    private Object mSync = new Object();
    /**
     * mIsStarting is true from startRecording until the looper is ready, mLoopReady is true while
     * the looper runs, and mStopped is set by stopRecording and checked by both worker threads.
     */
    private volatile boolean mIsStarting = false;
    private volatile boolean mLoopReady = false;
    private volatile boolean mStopped = false;

    private IAudioEncoder mMediaAudioEncoderCore;
    private AudioVolumeCalculator mAudioVolumeCalculator;


    public MediaAudioEncoder(MediaMuxerWrapper muxer) {
        this.mMediaMuxerWrapper = muxer;
        mMediaAudioEncoderCore = new MediaAudioEncoderCore(muxer);
        mAudioVolumeCalculator = new AudioVolumeCalculator();
    }

    public void setMediaMuxerWrapper(MediaMuxerWrapper mediaMuxerWrapper) {
        this.mMediaMuxerWrapper = mediaMuxerWrapper;
    }

    public void setAudioRecordVolumeListener(AudioRecordVolumeListener audioRecordVolumeListener) {
        if (mAudioVolumeCalculator != null) mAudioVolumeCalculator.setAudioRecordVolumeListener(audioRecordVolumeListener);
    }

    public boolean startRecording() {
        // A second start is refused with false while a loop is running or still starting.
        if (mLoopReady) {
            return false;
        }
        if (mIsStarting) {
            return false;
        }
        mIsStarting = true;
        mStopped = false;
        boolean init = mMediaAudioEncoderCore.startEncoder(1);
        if (init) {
            // The executor is shut down right after each submit, which lets the queued run()
            // finish but accepts no more tasks, so a fresh executor is made for each later
            // recording.
            if (singleThreadExecutor.isShutdown()) {
                singleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            singleThreadExecutor.execute(this);
            singleThreadExecutor.shutdown();
            mAudioThread = new AudioThread();
            mAudioThread.start();
            return true;
        } else {
            mIsStarting = false;
            return false;
        }
    }

    public void stopRecording() {
        // Under mSync there are three cases: a ready loop gets the stop message; if nothing is
        // starting, the wrapper is told to stop at once; if a start is pending, only mStopped is
        // set and run() posts the stop itself once its looper exists.
        synchronized (mSync) {
            boolean starting = mIsStarting;
            mStopped = true;
            mIsStarting = false;
            if (mLoopReady) {
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORDING));
                }
            } else if (!starting) {
                if (mMediaMuxerWrapper != null) {
                    mMediaMuxerWrapper.cbStop(false);
                }
            }
        }
    }

    /**
     * 录音线程每读取一次音频后调用，通知编码线程取出编码数据。
     */
    public void frameAvailableSoon() {
        // Messages are sent only while the loop is live and not stopped, so drain requests after a
        // stop are dropped.
        if (mHandler != null && mLoopReady && !mStopped) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_FRAME_AVAILABLE));
        }
    }

    private void handleStopRecording() {
        mMediaAudioEncoderCore.stopEncoder();
        if (mMediaMuxerWrapper != null) {
            mMediaMuxerWrapper.cbStop(false);
        }
    }

    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void run() {
        // Binds a Looper to the executor thread; the handler and flags are set under mSync so
        // stopRecording sees either the old state or the complete new one.
        Looper.prepare();
        synchronized (mSync) {
            mHandler = new EncoderHandler(this);
            mLoopReady = true;
            mIsStarting = false;
            if (mStopped) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORDING));
            }
            // Wakes the AudioThread if it is waiting up to 80 ms for the loop.
            mSync.notifyAll();
        }
        Looper.loop();

        // Reached after MSG_STOP_RECORDING quits the looper; clearing mLoopReady also ends the
        // AudioThread's read loop.
        mLoopReady = false;
        mHandler = null;
    }

    /**
     * The handler holds the encoder only weakly, so a queued message does not keep it alive.
     */
    private static class EncoderHandler extends Handler {
        private WeakReference<MediaAudioEncoder> mMediaAudioEncoder;

        public EncoderHandler(MediaAudioEncoder baseMediaAudioEncoder) {
            this.mMediaAudioEncoder = new WeakReference<>(baseMediaAudioEncoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            MediaAudioEncoder encoder = mMediaAudioEncoder.get();
            if (encoder == null) {
                CVLogUtils.E(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }
            switch (what) {
                case MSG_FRAME_AVAILABLE:
                    if (encoder != null) encoder.handleFrameAvailable();
                    break;

                case MSG_STOP_RECORDING:
                    if (encoder != null) encoder.handleStopRecording();
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    private long prevOutputPTSUs = 0L;

    /**
     * Microseconds from System.nanoTime, raised to prevOutputPTSUs if lower, so the result is
     * never below it: a reading of 5,000,000 µs with prevOutputPTSUs at 6,000,000 returns
     * 6,000,000.
     */
    private long getPTSUs() {
        long result = System.nanoTime() / 1000L;
        if (result < prevOutputPTSUs) {
            result += prevOutputPTSUs - result;
        }
        return result;
    }

    private void handleFrameAvailable() {
        mMediaAudioEncoderCore.drainEncoder();
    }

    private class AudioThread extends Thread {
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            final int min_buffer_size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // If the platform minimum is larger, the size is rounded up to whole 1024 units and
            // doubled; a minimum of 40000 gives (39 + 1) * 1024 * 2 = 81920 bytes.
            int buffer_size = SAMPLES_PER_FRAME * FRAMES_PER_BUFFER;
            if (buffer_size < min_buffer_size) {
                buffer_size = ((min_buffer_size / SAMPLES_PER_FRAME) + 1) * SAMPLES_PER_FRAME * 2;
            }
            AudioRecord audioRecord = null;
            // Sources are tried in order, and the first one that reaches STATE_INITIALIZED is
            // kept; if none does, the thread ends without recording.
            for (final int source : AudioSourceUtils.AUDIO_SOURCES) {
                try {
                    audioRecord = new AudioRecord(source, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer_size);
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
                    // give the encoder loop a short time to become ready
                    if (!mLoopReady) {
                        // Waits at most 80 ms, ending early on the notifyAll in run(); if the loop
                        // is still not ready, or recording was stopped, nothing is read and the
                        // recorder is released.
                        synchronized (mSync) {
                            try {
                                mSync.wait(80);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (mLoopReady && !mStopped) { // recording loop
                        // AudioRecord.read with a ByteBuffer counts bytes, so each read is at most
                        // 1024 bytes, which is 512 mono 16-bit samples.
                        final ByteBuffer buf = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME);
                        int readBytes;
                        audioRecord.startRecording();
                        try {
                            while (mLoopReady && !mStopped) {
                                // read audio data from internal mic
                                buf.clear();
                                readBytes = audioRecord.read(buf, SAMPLES_PER_FRAME);
                                if (readBytes > 0) {
                                    // set audio data to encoder
                                    buf.position(readBytes);
                                    buf.flip();
                                    mAudioVolumeCalculator.calculateVolume(buf, readBytes);
                                    buf.position(readBytes);
                                    buf.flip();
                                    mMediaAudioEncoderCore.encode(buf, readBytes, getPTSUs());
                                    frameAvailableSoon();
                                }
                            }
                            frameAvailableSoon();
                        } finally {
                            // The recorder is stopped when the read loop exits or throws, and it
                            // is always released in the outer finally.
                            audioRecord.stop();
                        }
                    }
                } finally {
                    audioRecord.release();
                }
            }
        }
    }
}
