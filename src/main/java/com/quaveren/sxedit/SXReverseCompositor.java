package com.quaveren.sxedit;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 视频倒放：若视频每帧都是关键帧，直接按时间戳倒序复制视频帧和音频帧；
 * 否则先将视频重新编码为全关键帧的临时文件，再对其倒序复制。
 */

public class SXReverseCompositor {
    private static final String TAG = "SXReverseCompositor";

    public static void reverseVideo(String input, String output) throws IOException {
        reverseVideo(input, output, null, null);
    }

    public static void reverseVideo(String input, String output,
                                    ReverseListener listener, CancelSignal cancelSignal)
            throws IOException {
        reverseVideo(input, output, 0, 0, listener, cancelSignal);
    }

    public static void reverseVideo(String input, String output,
                                    float start, float end,
                                    ReverseListener listener, CancelSignal cancelSignal)
            throws IOException {
        // Seconds become microseconds, e.g. 1.5f gives 1,500,000. A bound of 0 leaves that side
        // open.
        long sStart = (long) (start * 1000000f);
        long sEnd = (long) (end * 1000000f);
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(input);
        int videoTrack = getTrackIndex(extractor, false);
        extractor.selectTrack(videoTrack);
        int kfCount = 0;
        int frameCount = 0;
        List<Long> timeStampList = new ArrayList<>();
        while (true) {
            int flags = extractor.getSampleFlags();
            // Flags are read before the end check, so the read past the last sample also passes
            // through here. Only positive flags that carry the key-frame bit are counted.
            if (flags > 0 && (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                kfCount++;
            }
            long sampleTime = extractor.getSampleTime();
            if (sampleTime < 0) {
                break;
            }
            if ((sStart <= 0 || sampleTime >= sStart) && (sEnd <= 0 || sampleTime <= sEnd)) {
                timeStampList.add(sampleTime);
            }
            frameCount++;
            extractor.advance();
        }
        extractor.release();
        // Treat the input as all key frames when every sample is a key frame, or all but one. Only
        // then can each frame be copied in reverse order without decoding.
        if (frameCount == kfCount || frameCount == kfCount + 1) {
            //GOP大小为1的情况，直接反向复制
            reverseVideoNoDecode(input, input, output, timeStampList,
                    sStart, sEnd, listener, cancelSignal);
        } else {
            // The output path must contain a '.', or substring(0, -1) throws. For example
            // "/a/clip.mp4" gives "/a/clip-temp.mp4".
            String temp = output.substring(0, output.lastIndexOf('.')) + "-temp.mp4";
            // Conversion reports progress in the range 0 to 0.5, at most once every 100 ms.
            convertAllKeyFrame(input, temp, sStart, sEnd, listener == null ? null : new ReverseListener() {

                long lastCallbackTime;

                @Override
                public void onProgressChanged(float progress) {
                    long now = System.currentTimeMillis();
                    if (now - lastCallbackTime > 100) {
                        lastCallbackTime = now;
                        listener.onProgressChanged(progress / 2f);
                    }
                }
            }, cancelSignal);
            try {
                // A cancel during conversion returns here, before any reversed output is written.
                if (cancelSignal != null && cancelSignal.mCanceled) {
                    return;
                }
                //GOP大小不为1, 先进行转换，然后进行复制
                reverseVideoNoDecode(temp, input, output, null,
                        sStart, sEnd, listener == null ? null : new ReverseListener() {

                            long lastCallbackTime;

                            @Override
                            public void onProgressChanged(float progress) {
                                long now = System.currentTimeMillis();
                                // The final 1.0 always gets through the throttle, so the listener sees
                                // exactly 1.0 (0.5 + 0.5) at the end.
                                if (now - lastCallbackTime > 100 || progress == 1.0f) {
                                    lastCallbackTime = now;
                                    listener.onProgressChanged(progress / 2f + 0.5f);
                                }
                            }
                        }, cancelSignal);
            } finally {
                // After a cancel, or when the copy throws, the temporary file is removed too.
                File file = new File(temp);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    //无需解码，按时间戳倒序复制视频帧和音频帧
    private static void reverseVideoNoDecode(String iVideo, String iAudio, String oVideo,
                                             List<Long> videoTimeStamps, long start, long end,
                                             ReverseListener listener, CancelSignal cancelSignal) throws IOException {
        if (videoTimeStamps == null) {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(iVideo);
            int videoTrack = getTrackIndex(extractor, false);
            extractor.selectTrack(videoTrack);
            // With -1 for both bounds, the scan covers every sample of the track.
            videoTimeStamps = getFrameTimeStampsList(extractor, -1, -1);
            extractor.release();
        }
        MediaExtractor videoExtractor = new MediaExtractor();
        videoExtractor.setDataSource(iVideo);
        int videoTrack = getTrackIndex(videoExtractor, false);
        MediaExtractor audioExtractor = new MediaExtractor();
        audioExtractor.setDataSource(iAudio);
        int audioTrack = getTrackIndex(audioExtractor, true);
        boolean hasAudio = audioTrack >= 0 ? true : false;

        if (hasAudio) {
            audioExtractor.selectTrack(audioTrack);
        }
        MediaMuxer muxer = null;
        try {
        muxer = new MediaMuxer(oVideo, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        videoExtractor.selectTrack(videoTrack);
        MediaFormat vFormat = videoExtractor.getTrackFormat(videoTrack);
        int vMVideoTrack = muxer.addTrack(vFormat);
        int aMVideoTrack = -1;
        if (hasAudio) {
            MediaFormat aFormat = audioExtractor.getTrackFormat(audioTrack);
            aMVideoTrack = muxer.addTrack(aFormat);
        }
        muxer.start();
        // Audio samples are read into this same buffer later, so they must fit within the video
        // track's max input size.
        int vInputSize = vFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        ByteBuffer buffer = ByteBuffer.allocateDirect(vInputSize);
        long lastFrameTime = -1;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Walk the timestamps from last to first. Every frame here is a sync frame, so
            // SEEK_TO_CLOSEST_SYNC lands on the frame that was asked for.
            for (int i = videoTimeStamps.size() - 1; i >= 0 && (cancelSignal == null || !cancelSignal.mCanceled); i--) {
                videoExtractor.seekTo(videoTimeStamps.get(i), MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                long time = videoExtractor.getSampleTime();
                if (lastFrameTime == -1) {
                    lastFrameTime = time;
                }
                // Times are flipped against the first written sample, which is the latest one.
                // With samples at 0, 33333 and 66666, the outputs are 0, 33333 and 66666 in
                // reverse order.
                info.presentationTimeUs = lastFrameTime - time;
                info.size = videoExtractor.readSampleData(buffer, 0);
                info.flags = videoExtractor.getSampleFlags();
                if (info.size < 0) {
                    break;
                } else {
                    muxer.writeSampleData(vMVideoTrack, buffer, info);
                }
                if (listener != null) {
                    // With 100 frames, i = 99 gives 0.01 and i = 0 gives 1.0. The value is halved
                    // when audio follows, because audio fills the second half.
                    float progress = (float) (videoTimeStamps.size() - i) / videoTimeStamps.size();
                    listener.onProgressChanged(hasAudio ? (progress / 2f) : progress);
                }
            }
            if (hasAudio) {
                // Only audio inside [start, end] is reversed. Its times are then rebased from the
                // latest audio sample, the same way as the video.
                List<Long> audioTimeStamps = getFrameTimeStampsList(audioExtractor, start, end);
                lastFrameTime = -1;
                for (int i = audioTimeStamps.size() - 1; i >= 0 && (cancelSignal == null || !cancelSignal.mCanceled); i--) {
                    audioExtractor.seekTo(audioTimeStamps.get(i), MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    long time = audioExtractor.getSampleTime();
                    if (lastFrameTime == -1) {
                        lastFrameTime = time;
                    }
                    info.presentationTimeUs = lastFrameTime - time;
                    info.size = audioExtractor.readSampleData(buffer, 0);
                    info.flags = audioExtractor.getSampleFlags();
                    if (info.size < 0) {
                        break;
                    } else {
                        muxer.writeSampleData(aMVideoTrack, buffer, info);
                    }
                    if (listener != null) {
                        float progress = (float) (audioTimeStamps.size() - i) / audioTimeStamps.size();
                        listener.onProgressChanged(0.5f + (progress / 2f));
                    }
                }
            }
        } catch (Exception e) {
            // Failures during copying are printed and passed on as an IOException. The finally
            // block still releases both extractors and the muxer.
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            videoExtractor.release();
            audioExtractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Collects sample times in read order from the extractor's selected track. A start of 0 or
     * less reads from the current position, and an end of 0 or less reads to the end of the
     * stream. The sample that passes end is not included.
     */
    static List<Long> getFrameTimeStampsList(MediaExtractor extractor, long start, long end) {
        List<Long> list = new ArrayList<>();
        if (start > 0) {
            extractor.seekTo(start, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
        while (true) {
            long time = extractor.getSampleTime();
            if (time < 0 || (end > 0 && time > end)) {
                break;
            }
            list.add(time);
            extractor.advance();
        }
        return list;
    }

    private static void convertAllKeyFrame(String srcPath, String oVideoPath, long start,
                                           long end, ReverseListener listener, CancelSignal cancelSignal) throws IOException {
        IFrameCompositor frameCompositor = new IFrameCompositor(srcPath, oVideoPath);
        frameCompositor.setStart(start);
        frameCompositor.setEnd(end);
        frameCompositor.setReverseListener(listener);
        frameCompositor.setCancelSignal(cancelSignal);
        frameCompositor.start();
    }

    /**
     * volatile because the flag is polled by the copy loops and by decoder callbacks on another
     * thread.
     */
    public static class CancelSignal {
        private volatile boolean mCanceled = false;

        public void cancel() {
            mCanceled = true;
        }
    }

    /**
     * Creates the codec on this handler's thread. setCallback without a handler then delivers the
     * codec's callbacks on that thread's looper.
     */
    static class CallbackHandler extends Handler {
        private boolean mEncoder;
        private MediaCodec.Callback mCallback;
        private String mMime;
        private MediaCodec mCodec;
        private boolean mSetDone;

        CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (mEncoder) {
                    mCodec = MediaCodec.createEncoderByType(mMime);
                } else {
                    mCodec = MediaCodec.createDecoderByType(mMime);
                }
                mCodec.setCallback(mCallback);
            } catch (IOException ioe) {
            }
            // The flag is set under the lock, and notifyAll wakes the thread blocked in create().
            synchronized (this) {
                mSetDone = true;
                notifyAll();
            }
        }

        // Must not be called from the handler thread: blocks until the codec has been created there.
        void create(boolean encoder, String mime, MediaCodec.Callback callback) {
            mEncoder = encoder;
            mMime = mime;
            mCallback = callback;
            // Cleared before posting, so a completion left over from an earlier call cannot end
            // the wait early.
            mSetDone = false;

            sendEmptyMessage(/* what= */ 0);

            // Wait for the handler thread to create the MediaCodec instance.
            synchronized (this) {
                while (!mSetDone) {
                    try {
                        wait();
                    } catch (InterruptedException ie) { /* not expected */ }
                }
            }
        }

        /**
         * Valid only after create() has returned.
         */
        MediaCodec getCodec() {
            return mCodec;
        }
    }

    /**
     * Decodes the video to a surface, redraws each frame through GL into the encoder's input
     * surface, and re-encodes as AVC with every frame a key frame. The output holds only the video
     * track. The audio track is taken from the original input afterwards.
     */
    private static class IFrameCompositor {
        private static final String TAG = "IFrameCompositor";
        private MediaExtractor mVideoExtractor;
        private MediaExtractor mAudioExtractor;
        private MediaMuxer mMuxer;
        private boolean mMuxing;
        private HandlerThread mVideoDecoderHandlerThread;
        private CallbackHandler mVideoDecoderHandler;
        private boolean mVideoExtractorDone;
        private MediaCodec mVideoEncoder;
        private MediaCodec mVideoDecoder;
        private OutputSurface mOutputSurface;
        private InputSurface mInputSurface;
        private boolean mVideoEncoderDone;
        private int mOutputVideoTrack;
        private long mStart;
        private long mEnd;
        private ReverseListener mListener;
        private CancelSignal mCancelSignal;
        private String mInputPath;
        private String mOutPutPath;

        public IFrameCompositor(String inputPath, String outPutPath) {
            mInputPath = inputPath;
            mOutPutPath = outPutPath;
        }

        public void start() throws IOException {
            MediaMetadataRetriever metadataRetriever = null;
            try {
                //设置视频压缩后的宽高，防止出现花屏现象
                metadataRetriever = new MediaMetadataRetriever();
                metadataRetriever.setDataSource(mInputPath);
                int originWidth = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int originHeight = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotationValue = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                int videoBitrate = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                int timeInMills = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                metadataRetriever.release();
                metadataRetriever = null;


                //根据原视频求出最终输出视频的宽度、高度，防止视频出现花屏
                int tWidth = originWidth % 2 == 0 ? originWidth : (originWidth + 1);
                int tHeight = originHeight % 2 == 0 ? originHeight : (originHeight + 1);
                //旋转了就需要反过来
                if (rotationValue == 90 || rotationValue == 270) {
                    int t = tWidth;
                    tWidth = tHeight;
                    tHeight = t;
                }

                //初始化复用器和解复用器
                mMuxer = new MediaMuxer(mOutPutPath,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                mVideoExtractor = new MediaExtractor();
                mVideoExtractor.setDataSource(mInputPath);
                int inputTrack = getTrackIndex(mVideoExtractor, false);
                mVideoExtractor.selectTrack(inputTrack);
                MediaFormat inputFormat = mVideoExtractor.getTrackFormat(inputTrack);
                int oriFrameRate = inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                // PREVIOUS_SYNC starts decoding at a key frame at or before mStart. Frames earlier
                // than mStart are decoded but not rendered.
                if (mStart > 0) {
                    mVideoExtractor.seekTo(mStart, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
                // An end of 0 becomes the track duration, so the end check and the progress span
                // use a real length.
                if (mEnd == 0) {
                    mEnd = inputFormat.getLong(MediaFormat.KEY_DURATION);
                }
                MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, tWidth, tHeight);
                outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

                outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, oriFrameRate);
                // For example, 30 fps at width 1280 gives 30 * 1280 * 1280 = 49,152,000.
                // createVideoEncoder then clamps this to the encoder's supported range.
                outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, oriFrameRate * (tWidth) * (tWidth));
                // An interval of 0 makes every output frame a key frame, which the reversed copy
                // depends on.
                outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);
                AtomicReference<Surface> surfaceReference = new AtomicReference<Surface>();
                mVideoEncoder = createVideoEncoder(outputFormat, surfaceReference);

                // Create the encoder's input surface and make its EGL context current.
                mInputSurface = new InputSurface(surfaceReference.get());
                mInputSurface.makeCurrent();
                // Create the output surface and a MediaCodec for the decoder, based on the extractor's format.
                mOutputSurface = new OutputSurface();
                mVideoDecoder = createVideoDecoder(
                        inputFormat, mOutputSurface.getSurface());
                // The codec callbacks drive the work; wait until the encoder has finished.
                mInputSurface.releaseEGLContext();
                // Blocks until the encoder emits end of stream or a codec reports an error. The
                // whole decode and encode runs in the codec callbacks meanwhile.
                awaitEncode();
                if (mListener != null) {
                    mListener.onProgressChanged(1.0f);
                }
            } catch (Exception e) {
                failEncode(e);
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            } finally {
                if (metadataRetriever != null) {
                    try {
                        metadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mVideoExtractor != null) {
                    mVideoExtractor.release();
                }
                if (mVideoDecoder != null) {
                    mVideoDecoder.stop();
                    mVideoDecoder.release();
                }
                if (mOutputSurface != null) {
                    mOutputSurface.release();
                }
                if (mVideoEncoder != null) {
                    mVideoEncoder.stop();
                    mVideoEncoder.release();
                }

                if (mMuxer != null) {
                    // The muxer is stopped only after the encoder has been stopped, so no sample
                    // is written after stop.
                    if (mMuxing) {
                        mMuxer.stop();
                    }
                    mMuxer.release();
                }

                if (mInputSurface != null) {
                    mInputSurface.release();
                }

                if (mVideoDecoderHandlerThread != null) {
                    // quitSafely lets already-posted messages finish before the decoder thread
                    // ends.
                    mVideoDecoderHandlerThread.quitSafely();
                }
            }
        }

        private void awaitEncode() {
            // This is the same monitor the encoder callback notifies when it reaches end of
            // stream.
            synchronized (IFrameCompositor.this) {
                while (!mVideoEncoderDone) {
                    try {
                        IFrameCompositor.this.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
        }

        private void failEncode(Exception e) {
            e.printStackTrace();
            // The partial output is removed so the following reverse step cannot use it.
            new File(mOutPutPath).delete();
            synchronized (IFrameCompositor.this) {
                mVideoEncoderDone = true;
                IFrameCompositor.this.notifyAll();
            }
        }

        private MediaCodec createVideoDecoder(MediaFormat inputFormat, Surface surface) {
            mVideoDecoderHandlerThread = new HandlerThread("DecoderThread");
            mVideoDecoderHandlerThread.start();
            mVideoDecoderHandler = new CallbackHandler(
                    mVideoDecoderHandlerThread.getLooper());

            MediaCodec.Callback callback = new MediaCodec.Callback() {

                int feedDecoderCount = 0;
                int feedEncoderCount = 0;
                boolean queueEOF = false;

                @Override
                public void onInputBufferAvailable(MediaCodec codec, int index) {
                    ByteBuffer buffer = codec.getInputBuffer(index);
                    // Once the extractor is exhausted, exactly one end-of-stream buffer is queued.
                    if (mVideoExtractorDone && !queueEOF) {
                        codec.queueInputBuffer(index, 0 /* offset */, 0 /* size */,
                                0 /* timeUs */, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        queueEOF = true;
                    } else {
                        while (!mVideoExtractorDone) {
                            int size = mVideoExtractor.readSampleData(buffer, 0 /* offset */);
                            // Passing mEnd or a cancel ends input early. The end of stream then
                            // flows through the decoder to the encoder and releases awaitEncode.
                            if ((mEnd > 0 && mVideoExtractor.getSampleTime() > mEnd) ||
                                    (mCancelSignal != null && mCancelSignal.mCanceled)) {
                                mVideoExtractorDone = true;
                                codec.queueInputBuffer(index, 0 /* offset */, 0 /* size */,
                                        0 /* timeUs */, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                queueEOF = true;
                                break;
                            }
                            // A negative size means no sample was read, so nothing is queued and
                            // the loop advances to try again.
                            if (size >= 0) {
                                codec.queueInputBuffer(
                                        index,
                                        0 /* offset */,
                                        size ,
                                        mVideoExtractor.getSampleTime(),
                                        mVideoExtractor.getSampleFlags());
                            }
                            mVideoExtractorDone = !mVideoExtractor.advance();

                            // The callback returns once one buffer has been queued, or once the
                            // extractor runs out. In that case the next input callback queues end
                            // of stream.
                            if (mVideoExtractorDone || size >= 0) {
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onOutputBufferAvailable(
                        MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        codec.releaseOutputBuffer(index, false /* render */);
                        return;
                    }
                    // Empty buffers and frames before mStart are released without being drawn.
                    boolean render = info.size != 0 && info.presentationTimeUs >= mStart;
                    codec.releaseOutputBuffer(index, render);
                    if (render) {
                        // Take the shared EGL context on this thread for one frame, and give it
                        // back afterwards.
                        mInputSurface.makeCurrent();
                        mOutputSurface.awaitNewImage();
                        mOutputSurface.drawImage();
                        // Microseconds to nanoseconds, e.g. 33,333 us becomes 33,333,000 ns. This
                        // keeps decoder timestamps in the encoded output.
                        mInputSurface.setPresentationTime(info.presentationTimeUs * 1000);
                        mInputSurface.swapBuffers();
                        mInputSurface.releaseEGLContext();
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // A surface-input encoder receives end of stream through this call, not
                        // through an input buffer.
                        mVideoEncoder.signalEndOfInputStream();
                    }
                }

                @Override
                public void onError(MediaCodec codec, MediaCodec.CodecException exception) {
                    failEncode(exception);
                }

                @Override
                public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                }
            };
            mVideoDecoderHandler.create(false, inputFormat.getString(MediaFormat.KEY_MIME), callback);
            MediaCodec decoder = mVideoDecoderHandler.getCodec();
            decoder.configure(inputFormat, surface, null /* crypto */, 0 /* flags */);
            decoder.start();
            return decoder;
        }

        private MediaCodec createVideoEncoder(
                MediaFormat format, AtomicReference<Surface> surfaceReference) throws IOException {
            MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaCodecInfo codecInfo = encoder.getCodecInfo();
            MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
            int oldBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
            // The requested bitrate is pulled into the range this encoder supports.
            int newBitrate = caps.getVideoCapabilities().getBitrateRange().clamp(oldBitrate);
            format.setInteger(MediaFormat.KEY_BIT_RATE, newBitrate);
            encoder.setCallback(new MediaCodec.Callback() {
                int encodeCount = 0;

                @Override
                public void onInputBufferAvailable(MediaCodec codec, int index) {
                }

                @Override
                public void onOutputBufferAvailable(
                        MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // Simply ignore codec config buffers.
                        codec.releaseOutputBuffer(index, false);
                        return;
                    }
                    if (info.size != 0) {
                        mMuxer.writeSampleData(mOutputVideoTrack, buffer, info);
                        if (mListener != null) {
                            // Encoder timestamps match the source times. For example, mStart
                            // 2,000,000, mEnd 6,000,000 and pts 4,000,000 give 0.5.
                            float progress = (float) (info.presentationTimeUs - mStart) / (mEnd - mStart);
                            mListener.onProgressChanged(progress);
                        }
                    }
                    codec.releaseOutputBuffer(index, false);
                    // End of stream from the encoder is the signal that lets start() finish.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        synchronized (IFrameCompositor.this) {
                            mVideoEncoderDone = true;
                            IFrameCompositor.this.notifyAll();
                        }
                    }
                }

                @Override
                public void onError(MediaCodec codec, MediaCodec.CodecException exception) {
                    failEncode(exception);
                }

                @Override
                public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    // The encoder reports its output format before the first data buffer. The
                    // muxer track is therefore added and the muxer started before any
                    // writeSampleData.
                    mOutputVideoTrack = mMuxer.addTrack(outFormat);
                    mMuxer.start();
                    mMuxing = true;
                }
            });
            // createInputSurface must come after configure and before start.
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surfaceReference.set(encoder.createInputSurface());
            encoder.start();
            return encoder;
        }


        public void setStart(long start) {
            mStart = start;
        }

        public void setEnd(long end) {
            mEnd = end;
        }

        public void setReverseListener(ReverseListener listener) {
            mListener = listener;
        }

        public void setCancelSignal(CancelSignal cancelSignal) {
            mCancelSignal = cancelSignal;
        }
    }

    /**
     * Returns the first track whose MIME starts with "audio/" or "video/", or -1 when there is
     * none.
     */
    public static int getTrackIndex(MediaExtractor extractor, boolean isAudio) {
        String extract_media_track = isAudio ? "audio/" : "video/";

        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String str_media_mime = format.getString(MediaFormat.KEY_MIME);
            if (str_media_mime.startsWith(extract_media_track)) {
                return i;
            }
        }
        return -1;
    }

    public interface ReverseListener {
        void onProgressChanged(float progress);
    }
}
