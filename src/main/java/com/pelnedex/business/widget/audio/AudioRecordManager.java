package com.pelnedex.business.widget.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone to a WAV file (16 kHz, mono, 16 bit) in the folder given to init (the
 * app's files dir when none). While recording, the listener gets the loudness of each slice
 * (0..1, one value per slice of about 1/perSecondPixel s) and the length so far in ms.
 */
public class AudioRecordManager {
    private static final int SAMPLE_RATE = 16000;
    private static volatile AudioRecordManager sInstance;
    private String mDir;
    private OnRecordListener mListener;
    private AudioRecord mAudioRecord;
    private volatile boolean mRecording = false;
    private Thread mThread;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioRecordManager();
                }
            }
        }
        return sInstance;
    }

    public AudioRecordManager init(Context context, String dir) {
        mDir = dir != null ? dir : context.getFilesDir().getAbsolutePath() + "/audioRecord";
        return this;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }

    /** Makes the recorder ready, so that a following start has no delay. */
    @SuppressLint("MissingPermission")
    public void prepareAudioRecord() {
        if (mAudioRecord == null) {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, SAMPLE_RATE / 5));
        }
    }

    public void startRecord(Context context) {
        startAfterPrepare(context, System.currentTimeMillis() + ".wav", 10);
    }

    public void startAfterPrepare(Context context, String fileName, int perSecondPixel) {
        if (mRecording) {
            return;
        }
        Thread old = mThread;
        if (old != null && old != Thread.currentThread()) {
            try {
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        prepareAudioRecord();
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            fail("录音初始化失败");
            return;
        }
        File dir = new File(mDir == null ? context.getFilesDir().getAbsolutePath() + "/audioRecord" : mDir);
        dir.mkdirs();
        final File file = new File(dir, fileName);
        final int sliceSamples = Math.max(1, SAMPLE_RATE / Math.max(1, perSecondPixel));
        mRecording = true;
        mThread = new Thread(() -> record(file, sliceSamples), "AudioRecordManager");
        mThread.start();
    }

    private void record(File file, int sliceSamples) {
        long id = System.currentTimeMillis();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            mAudioRecord.startRecording();
            if (mListener != null) {
                mListener.onRecordStart(id, file.getAbsolutePath());
            }
            short[] buffer = new short[sliceSamples];
            byte[] bytes = new byte[sliceSamples * 2];
            long samples = 0;
            while (mRecording) {
                int read = mAudioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs(buffer[i]));
                    bytes[i * 2] = (byte) (buffer[i] & 0xff);
                    bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0xff);
                }
                out.write(bytes, 0, read * 2);
                samples += read;
                if (mListener != null) {
                    mListener.onRecordProgress(new float[]{peak / 32768f}, (int) (samples * 1000 / SAMPLE_RATE), file.getAbsolutePath());
                }
            }
            mAudioRecord.stop();
            writeWavHeader(out, samples * 2);
            if (mListener != null) {
                mListener.onRecordEnd();
            }
        } catch (IOException | IllegalStateException e) {
            mRecording = false;
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            fail(e.getMessage());
        }
    }

    private static void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private void fail(String message) {
        if (mListener != null) {
            mListener.onRecordFail(message);
        }
    }

    public void stopRecord() {
        mRecording = false;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public interface OnRecordListener {
        void onRecordStart(Long id, String recordPath);

        void onRecordProgress(float[] heightFlag, int duration, String recordPath);

        void onRecordFail(String message);

        void onRecordEnd();
    }
}
