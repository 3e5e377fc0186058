package com.quaveren.sxvideoengine;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the encoders of one output file onto the native FFMuxer. Each encoder registers itself
 * when it is built; once every encoder has added its track the muxer starts, and each encoder
 * then writes the output it queued meanwhile (muxPendingBuffers).
 */
class SXMediaMuxer {
    private final FFMuxer mFFMuxer;
    private final List<SXMediaEncoder> mEncoders = new ArrayList<>();
    private int mVideoTrack = -1;
    private int mStartedCount;

    SXMediaMuxer(String outputPath) throws IOException {
        if (outputPath == null || outputPath.isEmpty()) {
            throw new IOException("output path is empty");
        }
        mFFMuxer = new FFMuxer(outputPath);
    }

    synchronized void addEncoder(SXMediaEncoder encoder) {
        mEncoders.add(encoder);
    }

    /** Prepares every registered encoder (codec, input surface). */
    void prepare() throws IOException {
        for (SXMediaEncoder encoder : new ArrayList<>(mEncoders)) {
            encoder.prepare();
        }
    }

    long getFFMxuer() {
        return mFFMuxer.getNativeMuxer();
    }

    void setHasAudio(boolean hasAudio) {
        mFFMuxer.setHasAudio(hasAudio);
    }

    synchronized int addTrack(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime != null && mime.startsWith("video/")) {
            mVideoTrack = mFFMuxer.addVideoStream(format.getInteger(MediaFormat.KEY_WIDTH),
                    format.getInteger(MediaFormat.KEY_HEIGHT));
            return mVideoTrack;
        }
        return mFFMuxer.addAudioStream();
    }

    /** Called by each encoder after addTrack; the last one starts muxing for all. */
    void start() {
        List<SXMediaEncoder> encoders;
        synchronized (this) {
            mStartedCount++;
            if (mStartedCount < mEncoders.size()) {
                return;
            }
            encoders = new ArrayList<>(mEncoders);
        }
        for (SXMediaEncoder encoder : encoders) {
            encoder.muxPendingBuffers();
        }
    }

    void writeSample(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        writeSample(trackIndex, data, info, -1L, 0);
    }

    /** dts below 0 means the decode time equals the presentation time. duration in µs. */
    void writeSample(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info, long dts, int duration) {
        boolean isVideo = trackIndex == mVideoTrack;
        ((Buffer) data).position(info.offset);
        ((Buffer) data).limit(info.offset + info.size);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            mFFMuxer.writeExtraData(isVideo, data, info.size);
            return;
        }
        boolean keyFrame = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
        long pts = info.presentationTimeUs;
        mFFMuxer.writeEncodedData(data, info.size, isVideo, keyFrame, pts, dts < 0 ? pts : dts, duration);
    }

    /**
     * Blocks until every encoder has written its end of stream (async codecs only; the
     * synchronous ones are done when their last drain returns), then closes the file.
     */
    void awaitEncode() {
        if (SXMediaEncoder.asyncMod()) {
            synchronized (this) {
                while (!allDone()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        mFFMuxer.release();
    }

    private boolean allDone() {
        for (SXMediaEncoder encoder : mEncoders) {
            if (!encoder.encoderDone()) {
                return false;
            }
        }
        return true;
    }
}
