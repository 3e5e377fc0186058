/*
 * Wraps an Android MediaCodec AAC encoder that takes raw PCM from the caller and hands encoded
 * frames to a MediaMuxerWrapper. startEncoder must succeed before encode or drainEncoder do
 * anything, since both return early while mMediaCodecAvailable is false, and stopEncoder clears
 * that flag before it releases the codec. encode copies the caller's PCM into codec input buffers.
 * drainEncoder pulls output, registers the audio track through cbStart when the output format
 * arrives, then passes each encoded sample to writeSampleData with isVideo false.
 */
package lanrorex.fhl_library.camera_cv.record;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 说明：音频硬编码器
 */
public class MediaAudioEncoderCore implements IAudioEncoder {
    private static final String TAG = MediaAudioEncoderCore.class.getSimpleName();
    private static final int SAMPLE_RATE = 44100;   //采样率
    private static final int BIT_RATE = 64000;
    /**
     * Used for every dequeue call: 10000 µs, so each attempt waits at most 10 ms.
     */
    private static final int TIMEOUT_MICROSECONDS = 10000;
    private MediaCodec mMediaCodec;
    private volatile boolean mMediaCodecAvailable = false;
    private MediaMuxerWrapper mMediaMuxerWrapper;

    public MediaAudioEncoderCore(MediaMuxerWrapper mediaMuxerWrapper) {
        mMediaMuxerWrapper = mediaMuxerWrapper;
    }

    @Override
    public boolean startEncoder(int channel) {
        // A second start while the codec is running is refused, so a live codec is never replaced
        // without being released.
        if (mMediaCodecAvailable) return false;
        // Any channel value other than 2 yields mono, e.g. 0 or 6 both configure a single channel;
        // the channel mask and channel count below follow the same rule.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, channel == 2 ? 2 : 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        if (channel == 2) {
            format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_STEREO);
        } else {
            format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        }
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel == 2 ? 2 : 1);
        try {
            mMediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();
            mMediaCodecAvailable = true;
            return true;
        } catch (IOException e) {
            CVLogUtils.E(TAG, "startEncoder:" + e.getMessage());
            return false;
        }
    }

    @Override
    public void stopEncoder() {
        // Cleared before the codec is stopped so that encode and drainEncoder, which check it
        // first, stop using the codec.
        mMediaCodecAvailable = false;
        CVLogUtils.D(TAG, "stopEncoder");
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }

    @Override
    public void encode(final ByteBuffer buffer, final int length, final long presentationTimeUs) {
        if (length <= 0) return;
        if (!mMediaCodecAvailable) return;
        if (mMediaCodec == null) return;
        int offset = 0;
        // Keeps asking for input buffers until all length bytes are queued; when
        // dequeueInputBuffer times out with a negative index the loop simply tries again, so this
        // call blocks while the codec has no free input.
        while (offset < length) {
            int index = mMediaCodec.dequeueInputBuffer(TIMEOUT_MICROSECONDS);
            if (index >= 0) {
                ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(index);
                ((Buffer) inputBuffer).clear();
                int size = inputBuffer.remaining();
                // Clamps the chunk to what is left: with length 5000 and a 4096-byte input buffer,
                // the first pass queues 4096 bytes and the second 904.
                if (offset + size >= length) size = length - offset;

                if (size > 0 && buffer != null) {
                    // A duplicate lets the limit be narrowed to this chunk without touching the
                    // caller's limit; afterwards the caller's position is moved to where the copy
                    // stopped, so reading starts at the buffer's current position and each chunk
                    // follows the last.
                    ByteBuffer chunk = buffer.duplicate();
                    ((Buffer) chunk).limit(chunk.position() + size);
                    inputBuffer.put(chunk);
                    ((Buffer) buffer).position(chunk.position());
                }

                offset += size;
                if (length <= 0) {
                    mMediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    break;
                } else {
                    mMediaCodec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
                }
            }
        }
    }

    @Override
    public void drainEncoder() {
        if (!mMediaCodecAvailable) return;
        if (mMediaCodec == null) return;
        MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
        for (; ; ) {
            int encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_MICROSECONDS);
            // Nothing more is ready within the timeout; any remaining output is collected by the
            // next drainEncoder call.
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = mMediaCodec.getOutputFormat();
                // The output format carries what the muxer needs to add the audio track; cbStart
                // also marks audio as ready and may start the muxer.
                mMediaMuxerWrapper.cbStart(newFormat, false);
            } else if (encoderStatus < 0) {
                return;
            } else {
                ByteBuffer encodedData = mMediaCodec.getOutputBuffer(encoderStatus);
                if (encodedData == null) {
                    return;
                }
                // Codec-config buffers hold setup data that MediaCodec also places in the output
                // format, so their size is zeroed and they are released without being written.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0) {
                    ((Buffer) encodedData).position(mBufferInfo.offset);
                    ((Buffer) encodedData).limit(mBufferInfo.offset + mBufferInfo.size);
                    mMediaMuxerWrapper.writeSampleData(encodedData, mBufferInfo, false);
                }
                // Each dequeued buffer goes back to the codec whether or not it was written, so
                // the codec keeps free output buffers.
                mMediaCodec.releaseOutputBuffer(encoderStatus, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }
}
