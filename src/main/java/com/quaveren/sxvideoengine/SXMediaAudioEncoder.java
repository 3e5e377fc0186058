/*
 * Encodes PCM audio into AAC at 44.1 kHz mono and writes the encoded samples through a weakly held
 * SXMediaMuxer. Callers push buffers with writeNewAudioFrame. In asynchronous mode those buffers
 * are queued and matched with free codec input buffers in tryEncodeAudio, and encoded output
 * reaches muxAudio through the codec callback. In synchronous mode the call drains, waits for an
 * input buffer and queues the data directly. muxAudio holds output until muxPendingBuffers marks
 * the muxer started, then writes and releases it. Timestamps come only from a count of queued
 * buffers, and end of stream or a codec error sets mAudioEncoderDone and wakes threads waiting on
 * the muxer.
 */
package com.quaveren.sxvideoengine;

import timber.log.Timber;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public class SXMediaAudioEncoder extends SXMediaEncoder {

    private static final String TAG = "SXMediaAudioEncoder";

    private static final String MIME_TYPE = "audio/mp4a-latm";
    // AAC Low Overhead Audio Transport Multiplex
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 128000;
    /**
     * Samples assumed per queued buffer: getPTSUs advances by this many samples for each buffer,
     * whatever its real length.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    private static final boolean DEBUG = true;

    /**
     * Count of input buffers queued so far, and the only input to getPTSUs, so the first buffer
     * gets timestamp 0.
     */
    private long mCurrentSampleIndex = 0;

    /**
     * Set on end of stream or codec error while holding the muxer's monitor; encoderDone reports
     * it.
     */
    private boolean mAudioEncoderDone;

    /**
     * mEncodeLock guards the input-side queues and tryEncodeAudio; mMuxLock guards the output-side
     * queues, mMuxerStarted and muxAudio.
     */
    private final Object mEncodeLock = new Object();
    private final Object mMuxLock = new Object();
    /**
     * Input buffer indices the codec has offered that have no PCM data yet.
     */
    private LinkedList<Integer> mPendingAudioEncoderInputBufferIndices = new LinkedList<>();
    /**
     * Parallel queues: the n-th index pairs with the n-th BufferInfo, both holding output that
     * arrived before the muxer started.
     */
    private LinkedList<Integer> mPendingAudioEncoderOutputBufferIndices = new LinkedList<>();
    private LinkedList<MediaCodec.BufferInfo> mPendingAudioEncoderOutputBufferInfos = new LinkedList<>();
    /**
     * Parallel queues of PCM data and its end-of-stream flag, always added together in
     * writeNewAudioFrame.
     */
    private LinkedList<byte[]> mPendingWriteBytes = new LinkedList<>();
    private LinkedList<Boolean> mPendingWriteFinish = new LinkedList<>();

    public SXMediaAudioEncoder(SXMediaMuxer muxer, SXMediaEncoder.DVMediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        if (DEBUG) Timber.i("prepare:");
        // Reset session state so a repeated prepare starts a new track and stream.
        mTrackIndex = -1;
        mIsEOS = false;
        mMuxerStarted = false;
        // prepare MediaCodec for AAC encoding
        final MediaCodecInfo audioCodecInfo = selectAudioCodec(MIME_TYPE);
        // With no AAC encoder, mIsPrepared stays false and writeNewAudioFrame drops every frame.
        if (audioCodecInfo == null) {
            Log.e(TAG, "Unable to find an appropriate codec for " + MIME_TYPE);
            return;
        }
        mMediaFormat = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        mMediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        if (DEBUG) Timber.i("format: " + mMediaFormat);
        // The encoder is created by type, so the platform picks it; audioCodecInfo only confirms
        // that a matching encoder exists.
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        if (DEBUG) {
            try {
                Timber.i("selected codec: " + mMediaCodec.getCodecInfo().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // MediaCodec requires setCallback before configure for asynchronous operation.
        if (asyncMod()) {
            setEncoderCallback();
        }
        mMediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mMediaCodec.start();
        if (DEBUG) Timber.i("prepare finishing");
        if (mListener != null) {
            try {
                mListener.onPrepared(this);
            } catch (final Exception e) {
                Log.e(TAG, "prepare:", e);
            }
        }
        // Set last, so writeNewAudioFrame ignores frames until the codec has started.
        mIsPrepared = true;
    }

    private void setEncoderCallback() {
        mMediaCodec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                synchronized (mEncodeLock) {
                    // Record the free buffer, then try to pair it with queued PCM;
                    // writeNewAudioFrame takes the same lock, so both sides see consistent queues.
                    mPendingAudioEncoderInputBufferIndices.add(index);
                    tryEncodeAudio();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                synchronized (mMuxLock) {
                    // Same lock as muxPendingBuffers, so replayed and new output buffers are
                    // written in order.
                    muxAudio(index, info);
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Log.e(TAG, "onError:", e);
                synchronized (mMuxLock) {
                    mIsEOS = true;
                }
                // mark the audio encoder as done and wake up threads waiting on the muxer
                synchronized (mWeakMuxer.get()) {
                    mAudioEncoderDone = true;
                    mWeakMuxer.get().notifyAll();
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                // The track is registered before the muxer starts; muxAudio still waits for
                // mMuxerStarted before writing to mTrackIndex.
                MediaFormat newFormat = codec.getOutputFormat();
                final SXMediaMuxer muxer = mWeakMuxer.get();
                // register the new output format as a muxer track and start the muxer
                mTrackIndex = muxer.addTrack(newFormat);
                muxer.start();
            }
        });
    }

    private void tryEncodeAudio() {
        if (mIsEOS)
            Timber.w("tryEncodeAudio after EOS");

        // Runs only when both a free input buffer and queued PCM exist; whichever arrives second
        // triggers the encode, e.g. data written with no free buffer waits until
        // onInputBufferAvailable adds an index.
        if (mPendingAudioEncoderInputBufferIndices.size() != 0 &&
                mPendingWriteBytes.size() != 0) {

            // Flag and bytes are polled together to keep the parallel queues aligned.
            Boolean finish = mPendingWriteFinish.poll();
            byte[] bytes = mPendingWriteBytes.poll();

            if (finish == null) {
                Timber.e("tryEncodeAudio: finish = null");
                return;
            }

            Integer encoderIndex = mPendingAudioEncoderInputBufferIndices.poll();
            if (encoderIndex == null) {
                Timber.e("tryEncodeAudio: encoderIndex = null");
                return;
            }

            ByteBuffer encoderInputBuffer = mMediaCodec.getInputBuffer(encoderIndex);
            if (bytes != null) {
                encoderInputBuffer.put(bytes);
            }


            // End of stream is queued with size 0, so bytes put into that buffer are not encoded.
            if (finish) {
                Timber.i("send BUFFER_FLAG_END_OF_STREAM");
                mMediaCodec.queueInputBuffer(encoderIndex, 0, 0, getPTSUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                mMediaCodec.queueInputBuffer(encoderIndex, 0, bytes.length, getPTSUs(), 0);
            }

            // Advanced after queueing, so the next buffer's timestamp is one frame later.
            mCurrentSampleIndex++;
        }
    }

    private void savePcm(byte[] bytes, long currentSampleIndex) {
        if (bytes == null) {
            return;
        }
        try {
            DataOutputStream fos = new DataOutputStream(new FileOutputStream("/sdcard/test/pcm/" + currentSampleIndex + ".pcm"));
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void savePcmToInt(byte[] bytes, long currentSampleIndex) {
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter("/sdcard/test/pcm/i" + currentSampleIndex + ".pcm");
            short tmp;
            StringBuilder stringBuilder = new StringBuilder();
            // Each byte pair is read as a little-endian 16-bit sample, low byte first; e.g. 0x34,
            // 0x12 gives 0x1234 = 4660, written one value per line.
            for (int i = 0; i < bytes.length; i += 2) {
                tmp = 0;
                tmp |= (bytes[i] & 0xff);
                tmp |= ((bytes[i + 1] & 0xff) << 8);
                stringBuilder.append(tmp);
                stringBuilder.append('\n');
            }
            printWriter.print(stringBuilder.toString());
            printWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void muxAudio(int encoderStatus, MediaCodec.BufferInfo bufferInfo) {

        // Once end of stream has been seen, later output is not written.
        if (mIsEOS) {
            Timber.e("muxAudio after EOS");
            return;
        }
        if (!mMuxerStarted) {
            // Held until muxPendingBuffers replays it.
            mPendingAudioEncoderOutputBufferIndices.add(encoderStatus);
            mPendingAudioEncoderOutputBufferInfos.add(bufferInfo);
            return;
        }
        ByteBuffer encodedData = mMediaCodec.getOutputBuffer(encoderStatus);

        // Codec config data is written as its own sample and released before the end-of-stream
        // check.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            mWeakMuxer.get().writeSample(mTrackIndex, encodedData, bufferInfo);
            mMediaCodec.releaseOutputBuffer(encoderStatus, false);
            return;
        }

        // Empty buffers, such as a bare end-of-stream marker, are released without being written.
        if (bufferInfo.size != 0)
            mWeakMuxer.get().writeSample(mTrackIndex, encodedData, bufferInfo);

        mMediaCodec.releaseOutputBuffer(encoderStatus, false);

        // are we finished here?
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            // Set under mMuxLock, since both callers of muxAudio hold it.
            mIsEOS = true;
            if (DEBUG) Timber.i("audio encoder: EOS");
            // mark the audio encoder as done and wake up threads waiting on the muxer
            synchronized (mWeakMuxer.get()) {
                mAudioEncoderDone = true;
                mWeakMuxer.get().notifyAll();
            }

        }
    }

    @Override
    protected void muxPendingBuffers() {
        synchronized (mMuxLock) {
            // Set before the replay so muxAudio writes the buffers instead of queueing them again.
            mMuxerStarted = true;
            MediaCodec.BufferInfo bufferInfo;
            while ((bufferInfo = mPendingAudioEncoderOutputBufferInfos.poll()) != null) {
                // Indices were added alongside the infos, so each poll yields the matching index.
                int encoderStatus = mPendingAudioEncoderOutputBufferIndices.poll();
                muxAudio(encoderStatus, bufferInfo);
            }
        }
    }

    @Override
    public boolean encoderDone() {
        return mAudioEncoderDone;
    }

    public void writeNewAudioFrame(byte[] bytes, boolean finish) {

        if (!mIsPrepared) {
            return;
        }
        if (asyncMod()) {
            synchronized (mEncodeLock) {
                mPendingWriteBytes.add(bytes);
                mPendingWriteFinish.add(finish);
                tryEncodeAudio();
            }
        } else {

            // Encoded output is drained before blocking on an input buffer.
            drain();// drain pending encoder output first

            ByteBuffer[] audioInputBuffers = mMediaCodec.getInputBuffers();

            while (mIsPrepared) {
                // Waits up to 100 µs per try and retries until an input buffer is free or
                // mIsPrepared becomes false.
                int audioInputBufIndex = mMediaCodec.dequeueInputBuffer(100);
                if (audioInputBufIndex == -1)
                    continue;

                ByteBuffer audioInputBuf = audioInputBuffers[audioInputBufIndex];
                ((Buffer) audioInputBuf).clear();

                if (bytes != null) {
                    audioInputBuf.put(bytes);
                }

                if (finish) {
                    // Only the synchronous path sets mIsEOS on input; the asynchronous path waits
                    // for the end-of-stream output in muxAudio.
                    mIsEOS = true;
                    Log.e(TAG, "send BUFFER_FLAG_END_OF_STREAM");
                    mMediaCodec.queueInputBuffer(audioInputBufIndex, 0, 0, getPTSUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mMediaCodec.queueInputBuffer(audioInputBufIndex, 0, bytes.length, getPTSUs(), 0);
                }
                break;
            }
            mCurrentSampleIndex++;
        }
    }

    @Override
    protected void newFrameEncoded() {

    }

    // compute the PTS in microsecond (10^-6 sec)
    @Override
    protected long getPTSUs() {
        // Buffers so far times 1024 samples over 44100 Hz, in microseconds; e.g. index 1 gives
        // 1024 / 44100 s, which truncates to 23219.
        long time = (long) (mCurrentSampleIndex * (float) SAMPLES_PER_FRAME / (float) SAMPLE_RATE * 1000000F);
        return time;
    }

    /**
     * select the first codec that match a specific MIME type
     *
     * @param mimeType
     * @return null if no codec matched
     */
    @SuppressWarnings("deprecation")
    private static final MediaCodecInfo selectAudioCodec(final String mimeType) {

        if (DEBUG) Log.v(TAG, "selectAudioCodec:");

        MediaCodecInfo result = null;
        // get the list of available codecs
        final int numCodecs = MediaCodecList.getCodecCount();
        // The labelled break leaves both loops at the first encoder listing the type, compared
        // case-insensitively.
        LOOP:
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {    // skip decoder
                continue;
            }
            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (DEBUG) Log.i(TAG, "supportedType:" + codecInfo.getName() + ",MIME=" + types[j]);
                if (types[j].equalsIgnoreCase(mimeType)) {
                    if (result == null) {
                        result = codecInfo;
                        break LOOP;
                    }
                }
            }
        }
        return result;
    }

}
