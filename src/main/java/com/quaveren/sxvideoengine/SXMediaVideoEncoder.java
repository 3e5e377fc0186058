/*
 * Encodes whatever is drawn onto a MediaCodec input Surface as H.264 and writes each output buffer
 * to SXMediaMuxer as a sample. prepare builds and configures the codec and creates that Surface
 * before start; when asyncMod() is true the codec is created on its own HandlerThread and output
 * arrives through a callback, otherwise drain pulls it. In async mode the output-format callback
 * adds the track and starts the muxer, while output buffers are queued until muxPendingBuffers
 * sets mMuxerStarted and writes them in order under mMuxLock. End of stream or a codec error sets
 * mVideoEncoderDone and notifies the muxer's monitor, which awaitEncode waits on. Timestamps come
 * from the frame count, not the clock.
 */
package com.quaveren.sxvideoengine;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * H.264 视频编码器，以 Surface 作为输入，输出写入 SXMediaMuxer
 */
public class SXMediaVideoEncoder extends SXMediaEncoder {
	private static final boolean DEBUG = true;  // TODO set false on release
	private static final String TAG = "MediaVideoEncoder";

	private static final String MIME_TYPE = "video/avc";
	// parameters for recording
	private float mBitsPerPixel = 0.25f;
	/**
	 * Defaults read by prepare; setFrameRate, setBitsPerPixel and setIFrameInterval change them
	 * only while mIsPrepared is false.
	 */
	private int mFrameRate = 15;
	private int mIFrameInterval = 2;

	private final int mWidth;
	private final int mHeight;
	private long mStartTime;
	private Surface mSurface;

	/**
	 * Zero makes prepare use calcBitRate instead; either value is then clamped to the codec's
	 * range on API 21 and later.
	 */
	private int mBitrate;
	private boolean mUseRealTime;

	/**
	 * Presentation time of the previous frame when the profile is not BASELINE; muxVideo bases the
	 * next referenced slice's decode timestamp on it.
	 */
	private long mLastDecodeTime;
	private final Object mMuxLock = new Object();
	/**
	 * mMuxLock keeps queueing in the output callback from interleaving with the flush in
	 * muxPendingBuffers; once this flag is true the callback muxes without the lock.
	 */
	private boolean mMuxPendingBuffersFinished = false;
	/**
	 * Null leaves the codec's default profile but still enables decode-timestamp computation in
	 * muxVideo, since only BASELINE skips it.
	 */
	private Profile mProfile = null;
	// output buffers received before the muxer was started
	private LinkedList<Integer> mPendingVideoEncoderOutputBufferIndices = new LinkedList<>();
	/**
	 * Always grows and shrinks together with the index list, one entry each per queued buffer, so
	 * both can be polled in step.
	 */
	private LinkedList<MediaCodec.BufferInfo> mPendingVideoEncoderOutputBufferInfos = new LinkedList<>();

	public SXMediaVideoEncoder(SXMediaMuxer muxer, SXMediaEncoder.DVMediaEncoderListener listener, int width, int height,
							   int frameRate) {
		super(muxer, listener);
		mWidth = width;
		mHeight = height;
		frameIndex = 0;
		mFrameRate = frameRate;
	}

	public Surface getSurface() {
		return mSurface;
	}

	@Override
	void prepare() throws IOException {
		if (DEBUG) Timber.i("prepare: ");
		mTrackIndex = -1;
		mIsEOS = false;
		mMuxerStarted = false;

		// get MediaCodec for H.264 video and configure
		if (!asyncMod()) {
			mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
		} else {
			mMediaCodec = createEncoder();
		}

		mMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
		// set surface color format and bit rate
		mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

		mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
		mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);

		MediaCodecInfo.CodecCapabilities capabilities = mMediaCodec.getCodecInfo().getCapabilitiesForType(MIME_TYPE);

		// 写入profile的信息
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mProfile != null) {
			int profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
			int mLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
			if (mProfile == Profile.MAIN) {
				profile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
			} else if (mProfile == Profile.HIGH) {
				profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
			}
			if (supportsProfileLevel(capabilities.profileLevels, profile, mLevel)) {
				mMediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
				mMediaFormat.setInteger(MediaFormat.KEY_LEVEL, mLevel);
			}
		}

		int bitrate = mBitrate == 0 ? calcBitRate() : mBitrate;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				// E.g. a request above the codec's maximum becomes that maximum; any exception is
				// logged and leaves the unclamped value in the format.
				bitrate = (int) capabilities.getVideoCapabilities().getBitrateRange().clamp(bitrate);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
		// MediaCodec only runs asynchronously if the callback is set before configure.
		if (asyncMod()) {
			setEncoderCallback();
		}

		if (DEBUG) Timber.i("video codec format: " + mMediaFormat);
		// No output surface is given; createInputSurface is only allowed after this configure
		// call.
		mMediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		mSurface = mMediaCodec.createInputSurface();    // must be called before mMediaCodec.start
		mMediaCodec.start();
		if (DEBUG) Timber.i("prepare finishing");
		if (mListener != null) {
			try {
				mListener.onPrepared(this);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// Set last, so the guarded setters still apply during onPrepared and are ignored after it.
		mIsPrepared = true;
	}

	private HandlerThread mEncoderThread;

	/**
	 * The thread keeps running until release quits it.
	 */
	private MediaCodec createEncoder() {
		mEncoderThread = new HandlerThread("sx video encoder");
		mEncoderThread.start();
		CreateEncoderHandler handler = new CreateEncoderHandler(mEncoderThread.getLooper());
		return handler.create();
	}

	/**
	 * Creating the codec on the looper thread makes callbacks set without a Handler run on that
	 * thread rather than on the caller's. create posts one message and blocks until handleMessage
	 * has tried the creation; the loop rechecks mCreateDone after spurious wakeups and interrupts,
	 * and null is returned if createEncoderByType threw.
	 */
	private static class CreateEncoderHandler extends Handler {
		private MediaCodec mCodec;
		private boolean mCreateDone;

		CreateEncoderHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				mCodec = MediaCodec.createEncoderByType(MIME_TYPE);
			} catch (IOException e) {
				e.printStackTrace();
			}
			synchronized (this) {
				mCreateDone = true;
				notifyAll();
			}
		}

		MediaCodec create() {
			sendEmptyMessage(0);
			synchronized (this) {
				while (!mCreateDone) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				return mCodec;
			}
		}
	}

	private void setEncoderCallback() {
		mMediaCodec.setCallback(new MediaCodec.Callback() {
			@Override
			public void onInputBufferAvailable(MediaCodec codec, int index) {
			}

			@Override
			public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
				if ((info.flags & MediaCodec.BUFFER_FLAG_PARTIAL_FRAME) != 0) {
					Timber.e("BUFFER_FLAG_PARTIAL_FRAME");
				}
				// Until the pending queue has been flushed, muxVideo runs under mMuxLock so no
				// buffer is queued while muxPendingBuffers is draining, which keeps samples in
				// arrival order.
				if (mMuxPendingBuffersFinished) {
					muxVideo(index, info);
				} else {
					synchronized (mMuxLock) {
						muxVideo(index, info);
					}
				}
			}

			@Override
			public void onError(MediaCodec codec, MediaCodec.CodecException e) {
				e.printStackTrace();
				mIsEOS = true;
				// No end of stream follows an error, so the encoder is marked done here and
				// threads waiting on the muxer are woken.
				synchronized (mWeakMuxer.get()) {
					mVideoEncoderDone = true;
					mWeakMuxer.get().notifyAll();
				}
			}

			@Override
			public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
				// should happen before receiving buffers, and should only happen once
				if (mMuxerStarted) {
					throw new RuntimeException("format changed twice");
				}

				// mMuxerStarted stays false here, so muxVideo keeps queueing until
				// muxPendingBuffers sets it.
				MediaFormat newFormat = mMediaCodec.getOutputFormat();

				// now that we have the output format, start the muxer
				SXMediaMuxer mux = mWeakMuxer.get();
				mTrackIndex = mux.addTrack(newFormat);
				mux.start();
			}
		});
	}

	/**
	 * True if any entry has the profile at a level of at least the requested one, or at any level
	 * when level is null; e.g. a codec listing only Main at AVCLevel31 gives false for Main at
	 * AVCLevel4.
	 */
	private boolean supportsProfileLevel(MediaCodecInfo.CodecProfileLevel[] profileLevels, int profile, Integer level) {
		for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
			if (profileLevel.profile == profile) {
				if (level == null) {
					return true;
				}
				if (profileLevel.level >= level) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void muxPendingBuffers() {
		synchronized (mMuxLock) {
			// Set inside the lock before the flush, so a buffer arriving meanwhile waits for the
			// lock and is then written directly after the queued ones.
			mMuxerStarted = true;
			MediaCodec.BufferInfo info;
			while ((info = mPendingVideoEncoderOutputBufferInfos.poll()) != null) {
				int index = mPendingVideoEncoderOutputBufferIndices.poll();
				muxVideo(index, info);
			}
			mMuxPendingBuffersFinished = true;
		}
	}

	@Override
	public boolean encoderDone() {
		return mVideoEncoderDone;
	}

	private void muxVideo(int index, MediaCodec.BufferInfo info) {
		if (mIsEOS) {
			Timber.e("muxVideo after EOS");
			return;
		}
		// The index and info are kept, not the data, so the codec buffer stays unreleased until it
		// is written.
		if (!mMuxerStarted) {
			Timber.w("muxVideo: mMuxerStarted = false");
			mPendingVideoEncoderOutputBufferIndices.add(index);
			mPendingVideoEncoderOutputBufferInfos.add(info);
			return;
		}
		ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(index);
		// Codec-config data (SPS/PPS for AVC) goes through the plain writeSample overload and is
		// not counted as a frame.
		if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
			Log.d(TAG, "video encoder: codec config buffer");
			mWeakMuxer.get().writeSample(mTrackIndex, outputBuffer, info);
			mMediaCodec.releaseOutputBuffer(index, false);
			return;
		}
		// Empty buffers, such as one carrying only the end-of-stream flag, are released without
		// writing or counting.
		if (info.size != 0) {
			((Buffer) outputBuffer).position(info.offset);
			((Buffer) outputBuffer).limit(info.offset + info.size);
			long dts = -1L;
			// dts stays -1 for BASELINE and for any frame that is not a referenced non-IDR slice.
			// Absolute byte 2 equal to 0x01 means a 3-byte start code, else 4 bytes; e.g. 00 00 01
			// 41 gives header 0x41, type 1, reference bits 0x40, so dts becomes the previous pts
			// plus 100.
			if (mProfile != Profile.BASELINE) {
				int offset = 4;
				if (outputBuffer.get(2) == 0x01) {
					offset = 3;
				}
				int type = outputBuffer.get(offset) & 0x1f;
				// referenced non-IDR slice: decode timestamp just after the previous frame
				if (type == NAL_SLICE && (outputBuffer.get(offset) & 0x60) != 0) {
					dts = mLastDecodeTime + 100L;
				}
				mLastDecodeTime = info.presentationTimeUs;
			}
			// The last argument is the frame interval in microseconds, e.g. 66666 at 15 fps.
			mWeakMuxer.get().writeSample(mTrackIndex, outputBuffer, info, dts, 1000000 / mFrameRate);
			newFrameEncoded();
		}
		mMediaCodec.releaseOutputBuffer(index, false);
		// The done flag is set under the muxer's monitor so awaitEncode cannot miss the
		// notification.
		if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
			mIsEOS = true;
			Timber.i("video encoder: EOS");
			synchronized (mWeakMuxer.get()) {
				mVideoEncoderDone = true;
				mWeakMuxer.get().notifyAll();
			}
		}
	}

	private void onEncodedAvcFrame(ByteBuffer bb, MediaCodec.BufferInfo vBufferInfo) {
		int offset = 4;
		if (bb.get(2) == 0x01) { // 3-byte start code
			offset = 3;
		}
		int type = bb.get(offset) & 0x1f;
		//	unit type
		if (type == NAL_SPS) {
			sps_pps_buf = new byte[vBufferInfo.size];
			bb.get(sps_pps_buf);
		} else if (type == NAL_SLICE) {
			final byte[] bytes = new byte[vBufferInfo.size];
			bb.get(bytes);
			try {
				mOutput.write(bytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (type == NAL_SLICE_IDR) {
			final byte[] bytes = new byte[vBufferInfo.size];
			bb.get(bytes);
			try {
				mOutput.write(sps_pps_buf);
				mOutput.write(bytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static final int NAL_SLICE = 1;
	public static final int NAL_SLICE_IDR = 5;
	public static final int NAL_SPS = 7;
	private static int[] recognizedFormats = {
			MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
	};

	private DataOutputStream mOutput;
	private byte[] sps_pps_buf;
	@Override
	protected void drain() {
		// In async mode output comes only through the callback, so there is nothing to pull here.
		if (!asyncMod()) {
			super.drain();
		}
	}

	@Override
	protected void release() {
		Log.e("MediaVideoEncoder", "release:");
		// The input surface is released before the base release, then the codec's looper thread is
		// quit.
		if (mSurface != null) {
			mSurface.release();
			mSurface = null;
		}

		super.release();
		if (mEncoderThread != null) {
			mEncoderThread.quit();
		}
		if (mOutput != null) {
			try {
				mOutput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 计算h.264的bit rate
	 */
	private int calcBitRate() {
		// E.g. 0.25 × 15 × 1280 × 720 = 3,456,000 bits/s, logged as 3.30 Mbps by dividing by 1024
		// twice.
		final int bitrate = (int) (mBitsPerPixel * mFrameRate * mWidth * mHeight);
		Log.e("MediaVideoEncoder", String.format("bitrate=%5.2f[Mbps]", bitrate / 1024f / 1024f));
		return bitrate;
	}

	private static boolean isRecognizedViewFormat(final int colorFormat) {
		Log.e("MediaVideoEncoder", "isRecognizedViewoFormat:colorFormat=" + colorFormat);
		final int n = recognizedFormats != null ? recognizedFormats.length : 0;
		for (int i = 0; i < n; i++) {
			if (recognizedFormats[i] == colorFormat) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void signalEndOfInputStream() {
		Timber.i("sending EOS to encoder");
		mMediaCodec.signalEndOfInputStream();
	}

    /**
     * 获取 pts
     *
     * @return pts
     */
    @Override
    protected long getPTSUs() {

		// E.g. after 30 written frames at 15 fps this gives 2,000,000 µs.
		return frameIndex * 1000000L / mFrameRate;
    }
	private long getRealTimeUs() {
		if (mStartTime == 0L) {
			mStartTime = SystemClock.elapsedRealtimeNanos(); //根据时间戳来的
			return 0;
		} else {

			return (SystemClock.elapsedRealtimeNanos() - mStartTime + 500) / 1000L;
		}
	}

	public void setUseRealTime(boolean v) {
		mUseRealTime = v;
	}

	@Override
	protected void newFrameEncoded() {
		// In this class it is called once per non-empty, non-config sample written by muxVideo.
		frameIndex++;
	}

	public void setFrameRate(int frameRate) {
		if (!mIsPrepared) {
			mFrameRate = frameRate;
		}
	}

	public void setBitsPerPixel(float bitsPerPixel) {
		if (!mIsPrepared) {
			mBitsPerPixel = bitsPerPixel;
		}
	}

	public void setIFrameInterval(int iFrameInterval) {
		if (!mIsPrepared) {
			mIFrameInterval = iFrameInterval;
		}
	}

	/**
	 * Read only in prepare, so it takes effect only if set before then.
	 */
	public void setBitrate(int bitrate) {
		mBitrate = bitrate;
	}

	/**
	 * Also read per frame by muxVideo, so a later change alters decode timestamps but not the
	 * configured profile.
	 */
	public void setProfile(Profile profile) {
		mProfile = profile;
	}

	/**
	 * Waits on the muxer's monitor until EOS or a codec error sets mVideoEncoderDone; the loop
	 * rechecks the flag after each wakeup, and an interrupt ends the wait early.
	 */
	public void awaitEncode() {
		if (!asyncMod()) {
			return;
		}
		try {
			final Object muxer = mWeakMuxer.get();
			synchronized (muxer) {
				while (!mVideoEncoderDone) {
					muxer.wait();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Count of written frames, which getPTSUs turns into timestamps.
	 */
	private int frameIndex;

	private boolean mVideoEncoderDone = false;

	/**
	 * BASELINE also turns off decode-timestamp computation in muxVideo.
	 */
	public enum Profile {
		BASELINE,
		MAIN,
		HIGH
	}

}
