/*
 * Builds a live encoding and RTMP publishing pipeline on top of a video blender and an audio
 * blender. The constructor takes the blenders' tracks and pins a worker thread. start() hooks the
 * blenders' output so each mixed frame reaches the mixed-frame callback. startPublish() creates a
 * MediaEncodeStream with a LibRTMPTransport, picks codecs from the factories' supported-format
 * lists, copies the config into the encoder and transport parameter bundles, and attaches the
 * tracks. Each extra URL gets its own transport, keyed by URL. Public operations are posted to the
 * single worker thread, so they run in call order, and release() queues publish stop, blender stop
 * and teardown in that order.
 */
package com.ss.avframework.livestreamv2.modularization.director;

import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.codec.DefaultAudioEncoderFactory;
import com.ss.avframework.codec.DefaultVideoEncoderFactory;
import com.ss.avframework.engine.AudioEncoderFactory;
import com.ss.avframework.engine.AudioSink;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.engine.VideoEncoderFactory;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.livestreamv2.utils.UrlUtils;
import com.ss.avframework.statics.StaticsReport;
import com.ss.avframework.transport.LibRTMPTransport;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.MiscUtils;
import com.ss.avframework.utils.SafeHandlerThread;
import com.ss.avframework.utils.SafeHandlerThreadPoolExecutor;
import com.ss.avframework.utils.TEBundle;

import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

class EncoderStream implements MediaEncodeStream.Observer, IEncoderStream, Transport.EventObserver {

    private static final String TAG = "EncoderStream";

    /**
     * Set by the first release() call so later calls return at once; no other method reads it.
     */
    private boolean mReleased;

    private MediaEngineFactory mMediaEngineFactory;
    private MediaEncodeStream mMediaEncodeStream;
    private Transport mRTMPTransport;
    /**
     * Holds only the extra transports from addPublishUrl, keyed by the URL exactly as passed,
     * before priority and session parameters are appended; the primary transport lives in
     * mRTMPTransport and is not in this map.
     */
    final private Map<String, Transport> mTransportMap = new HashMap<>();

    private VideoEncoderFactory mVideoEncoderFactory;
    private AudioEncoderFactory mAudioEncoderFactory;
    /**
     * Filled by the first codec selection from the factory's colon-separated format string, then
     * reused by later selections and by getSoftVideoCodec.
     */
    private String[] mAvailableVideoEncoders;
    private String[] mAvailableAudioEncoders;
    /**
     * Holds the defaults from initDefaultEncoderConfig; values are copied into the stream and
     * transport bundles only when publishing starts, so edits made through getEncoderStreamConfig
     * must come before startPublish.
     */
    private final EncoderStreamConfig mEncoderStreamConfig = new EncoderStreamConfig();

    private final Context mContext;
    private final IVideoBlender mVideoBlender;
    private final IAudioBlender mAudioBlender;
    /**
     * Taken from the blenders at construction; doStartPublish throws if either is still null when
     * publishing begins.
     */
    private VideoTrack mOriginVideoTrack;
    private AudioTrack mOriginAudioTrack;
    /**
     * Non-null while publishing; it gates both doStartPublish and doStopPublish, so repeated start
     * or stop calls are ignored.
     */
    private String mPublishUrl;
    /**
     * Wall-clock milliseconds, refreshed by each getLiveStreamUrl call and reused as the suffix of
     * the session id.
     */
    private long mUrlPriority;
    /**
     * Generated once on the first publish URL and kept for later URLs and later publishes.
     */
    private String mSessionId;

    /**
     * All do* work is posted here, so adds, removes, starts and stops of publishing never overlap
     * and run in the order requested.
     */
    private final SafeHandlerThread mWorkThread;

    private IMixedFrameCallback mMixedFrameCallback;

    /**
     * The encode stream's own parameter bundle; released and cleared in doStopPublish.
     */
    private TEBundle mEncodeStreamOpt;
    private int mVideoMixerWidth;
    private int mVideoMixerHeight;
    private IEventObserver mEventObserver;

    @Override
    public void onMediaEncodeStreamEvent(final int event, int arg1, long arg2, String arg3){
        // Copied into a local so a concurrent setEventObserver(null) cannot clear it between the
        // check and the call; category 1 marks encode-stream events.
        IEventObserver observer = mEventObserver;
        if (observer != null) {
            observer.onEvent(1, event, arg1, arg2, arg3);
        }
    }

    @Override
    public void onTransportEvent(final int event, int arg1, long arg2, String arg3) {
        // Category 2 marks transport events; only the primary transport registers this observer,
        // so extra URLs' transports report nothing here.
        IEventObserver observer = mEventObserver;
        if (observer != null) {
            observer.onEvent(2, event, arg1, arg2, arg3);
        }
    }

    public static final int TYPE_VIDEO_SOURCE_NORMAL = 0x2;
    public static final int TYPE_VIDEO_SOURCE_SURFACE = 0x1;

    EncoderStream(Context context, MediaEngineFactory factory, IVideoBlender videoBlender, IAudioBlender audioBlender) {
        // Runs first so the config holds defaults before any caller can read it; the blenders must
        // already expose their tracks, because they are fetched only here.
        initDefaultEncoderConfig();
        this.mMediaEngineFactory = factory;
        this.mVideoEncoderFactory = new DefaultVideoEncoderFactory();
        this.mAudioEncoderFactory = new DefaultAudioEncoderFactory();
        this.mContext = context;
        mVideoBlender = videoBlender;
        mAudioBlender = audioBlender;
        mOriginVideoTrack = mVideoBlender.getVideoTrack();
        mOriginAudioTrack = mAudioBlender.getAudioTrack();
        // Locked out of the shared pool and returned in doRlease, the last posted task.
        mWorkThread = SafeHandlerThreadPoolExecutor.lockThread("EncoderWorkThread");
        mWorkThread.start();
    }

    @Override
    public void start(int width, int height, int fps) {
        // The mixer size is stored at once on the caller's thread, while the blenders start later
        // on the worker thread.
        mVideoMixerWidth = width;
        mVideoMixerHeight = height;
        mWorkThread.post(() -> {
            mVideoBlender.start(width, height, fps);
            // Frames from the blender are forwarded through onFrame to the mixed-frame callback;
            // discarded-frame notices are dropped.
            mVideoBlender.setVideoFrameCallback(new VideoSink() {
                @Override
                protected void onFrame(VideoFrame videoFrame) {
                    EncoderStream.this.onFrame(videoFrame);
                }

                @Override
                protected void OnDiscardedFrame() {
                    // do nothing
                }
            });

            mAudioBlender.start();
            // Audio from the blender is forwarded through onData the same way; no-data notices are
            // dropped.
            mAudioBlender.setAudioFrameCallback(new AudioSink() {
                @Override
                public void onData(Buffer buffer, int samples_per_channel, int sample_rate, int channel, long timestamp) {
                    EncoderStream.this.onData(buffer, samples_per_channel, sample_rate, channel, timestamp);
                }

                @Override
                public void onNoData() {
                    // do nothing
                }
            });
        });
    }

    @Override
    public void stop() {
        mWorkThread.post(() -> {
            // Callbacks are cleared before each blender stops, so no frame reaches the mixed-frame
            // callback during or after shutdown.
            mVideoBlender.setVideoFrameCallback(null);
            mVideoBlender.stop();
            mAudioBlender.setAudioFrameCallback(null);
            mAudioBlender.stop();
        });
    }

    private void initDefaultEncoderConfig() {
        // These keys are the ones setupEncodeBaseParam and setTransportBaseParams read, for
        // example 720x1280 at 15 fps and 800 kbps, allowed to range from 500 to 1200 kbps.
        mEncoderStreamConfig.setString("audio_type", "audio/faac");
        mEncoderStreamConfig.setInt("configuration_type", 1);
        mEncoderStreamConfig.setInt("video_width", 720);
        mEncoderStreamConfig.setInt("video_height", 1280);
        mEncoderStreamConfig.setLong("video_bitrate", 800000L);
        mEncoderStreamConfig.setLong("video_min_bitrate", 500000L);
        mEncoderStreamConfig.setLong("video_max_bitrate", 1200000L);
        mEncoderStreamConfig.setInt("video_fps", 15);
        mEncoderStreamConfig.setInt("audio_bit_width", 16);
        mEncoderStreamConfig.setInt("audio_channels", 2);
        mEncoderStreamConfig.setInt("audio_sample", 44100);
    }

    @Override
    public void startPublish(String url) {
        mWorkThread.post(() -> doStartPublish(url));
    }

    private void doStartPublish(String url) {
        // A second start while publishing is ignored, and the new URL is dropped rather than
        // replacing the current one.
        if (mPublishUrl == null) {
            mPublishUrl = url;

            mRTMPTransport = new LibRTMPTransport(true, true, false, 1);
            mMediaEncodeStream = mMediaEngineFactory.createMediaEncodeStream(mVideoEncoderFactory,
                                                                             mAudioEncoderFactory,
                                                                             mRTMPTransport);

            // Fetched before setupEncodeBaseParam, which writes into this bundle and hands it back
            // to the stream.
            mEncodeStreamOpt = mMediaEncodeStream.getParameter();

            // Codec choice must precede the parameter copies: they read videoEncoderStr,
            // audioEncoderStr, hardware, videoprofile and audioprofilelevel. chooseAudioEncode may
            // also reset audioprofile, which chooseAudioProfileLevel then maps.
            chooseVideoEncode();
            chooseAudioEncode();
            chooseAudioProfileLevel();

            setupEncodeBaseParam();
            setTransportBaseParams(mRTMPTransport);
            // The stream's own mixer is switched off; the blender's already-mixed track is added
            // directly below.
            mMediaEncodeStream.getVideoMixer().setEnable(false);
            if (mOriginVideoTrack == null) {
                // Thrown on the worker thread, after the stream and transport have been created.
                throw new AndroidRuntimeException("BUG! mOriginVideoTrack null");
            }
            mMediaEncodeStream.addTrack(mOriginVideoTrack);
            mMediaEncodeStream.setOriginVideoTrack(mOriginVideoTrack.id());

            if (mOriginAudioTrack == null) {
                throw new AndroidRuntimeException("BUG! mOriginAudioTrack null");
            }

            mMediaEncodeStream.addTrack(mOriginAudioTrack);
            mMediaEncodeStream.setOriginAudioTrack(mOriginAudioTrack.id());
            mMediaEncodeStream.setIsAddCropInfo(false);

            // The observer is registered and the stream started before the URL is set, so
            // connection events from the transport find everything in place.
            mMediaEncodeStream.registerObserver(this);
            mMediaEncodeStream.setEstimateTimeInterval(5000);
            mMediaEncodeStream.start();

            mRTMPTransport.setEventObserver(this);
            mRTMPTransport.setupUrl(getLiveStreamUrl(url));
        }
    }

    /**
     * Appends pri=<millis> and then _session_id=<uuid>.<same millis>, so the session id and
     * priority of one URL always share a timestamp; an empty or null URL comes back unchanged,
     * though the timestamp and session id are still updated.
     */
    private String getLiveStreamUrl(String url) {
        // Refreshed on every call, so the primary URL and each extra URL carry their own priority
        // value.
        mUrlPriority = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && mUrlPriority != 0) {
            url = UrlUtils.AddParam(url, "pri", String.valueOf(mUrlPriority));
        }

        if (mSessionId == null) {
            mSessionId = MiscUtils.getUUID(TAG);
        }

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mSessionId)) {
            String sid = mSessionId + "." + mUrlPriority;
            url = UrlUtils.AddParam(url, "_session_id", sid);
        }

        return url;
    }
    @Override
    public void stopPublish() {
        mWorkThread.post(this::doStopPublish);
    }

    @Override
    public void addPublishUrl(String url) {
        mWorkThread.post(() -> doAddPublishUrl(url));
    }

    private void doAddPublishUrl(String url) {
        // A duplicate URL is ignored, and so is any URL added while no encode stream exists
        // (before startPublish or after stop); nothing is queued for later.
        if (!mTransportMap.containsKey(url)) {
            if (mMediaEncodeStream != null) {
                Transport transport = new LibRTMPTransport(true, true, false, 1);
                setTransportBaseParams(transport);
                mTransportMap.put(url, transport);
                // The transport joins the stream before its URL is set, the same order
                // doStartPublish uses for the primary transport.
                mMediaEncodeStream.addTransport(transport);
                transport.setupUrl(getLiveStreamUrl(url));
            }
        }
    }

    @Override
    public void removePublishUrl(String url) {
        mWorkThread.post(() -> doRemovePublishUrl(url));
    }

    private void doRemovePublishUrl(String url) {
        // The map entry is removed only when an encode stream exists; otherwise it stays until
        // doStopPublish clears the map.
        if (mTransportMap.containsKey(url)) {
            Transport transport = mTransportMap.get(url);
            if (mMediaEncodeStream != null && transport != null) {
                mMediaEncodeStream.removeTransport(transport);
                transport.release();
                mTransportMap.remove(url);
            }
        }
    }

    /**
     * Synchronized on the same monitor as getLiveStreamReport, so a report never reads the stream
     * or transport while they are being released; teardown goes extra transports, then the stream,
     * then its parameters, and the primary transport last.
     */
    private synchronized void doStopPublish() {
        if (mPublishUrl != null) {

            mPublishUrl = null;

            for (Transport transport : mTransportMap.values()) {
                if (mMediaEncodeStream != null) {
                    mMediaEncodeStream.removeTransport(transport);
                }
                transport.release();
            }
            // Cleared after the loop so each extra transport has been detached from the stream and
            // released first.
            mTransportMap.clear();

            if (mMediaEncodeStream != null) {
                // The observer is unhooked before stop so teardown events are not forwarded.
                mMediaEncodeStream.registerObserver(null);
                mMediaEncodeStream.removeTrack(mOriginAudioTrack);
                mMediaEncodeStream.removeTrack(mVideoBlender.getVideoTrack());

                mMediaEncodeStream.stop();
                mMediaEncodeStream.release();
                mMediaEncodeStream = null;
            }

            if (mEncodeStreamOpt != null) {
                mEncodeStreamOpt.release();
                mEncodeStreamOpt = null;
            }

            if (mMediaEncodeStream != null) {
                mMediaEncodeStream.registerObserver(null);
                mMediaEncodeStream.release();
                mMediaEncodeStream = null;
            }

            // Released last, after the stream that used it is already stopped and released.
            if (mRTMPTransport != null) {
                mRTMPTransport.release();
                mRTMPTransport = null;
            }
        }
    }

    @Override
    public void release() {
        // This check runs on the caller's thread, unlike the work it queues.
        if (mReleased){
            return;
        }

        mReleased = true;
        // These three posts and the one below queue in this order on the worker thread, so
        // teardown runs only after publishing and the blenders have stopped.
        stopPublish();
        stop();

        mWorkThread.post(this::doRlease);
    }

    /**
     * Runs as the final task; once the thread is unlocked back to the pool, nothing further should
     * be posted to it.
     */
    private void doRlease() {
        mVideoBlender.release();
        mAudioBlender.release();

        mEncoderStreamConfig.release();

        if (mAudioEncoderFactory != null) {
            mAudioEncoderFactory.release();
            mAudioEncoderFactory = null;
        }

        if (mVideoEncoderFactory != null) {
            mVideoEncoderFactory.release();
            mVideoEncoderFactory = null;
        }

        SafeHandlerThreadPoolExecutor.unlockThread(mWorkThread);
    }

    @Override
    public IVideoSourceManager[] getVideoSourceManagerList() {
        // Always an empty array; source managers are created and held by the video blender.
        return new IVideoSourceManager[0];
    }

    @Override
    public void setMixedFrameCallback(IMixedFrameCallback callback) {
        mMixedFrameCallback = callback;
    }

    @Override
    public synchronized boolean getLiveStreamReport(StaticsReport report) {
        // Returns true if either the encode stream or the primary transport wrote into the report;
        // both write into the same report object.
        boolean ret = false;
        if (mMediaEncodeStream != null) {
            mMediaEncodeStream.getStaticsReport(report);
            ret = true;
        }

        if (mRTMPTransport != null){
            mRTMPTransport.getStaticsReport(report);
            ret = true;
        }

        return ret;
    }

    @Override
    public IVideoSourceManager createVideoSourceManager(IVideoCapture videoCapture) {
        // Delegated entirely to the blender, which owns the source managers.
        return mVideoBlender.createVideoSourceManager(videoCapture);
    }

    @Override
    public void releaseVideoSourceManager(IVideoSourceManager videoSourceManager) {
        mVideoBlender.releaseVideoSourceManager(videoSourceManager);
    }

    @Override
    public void setOriginVideoSourceManager(IVideoSourceManager videoSourceManager) {
        mVideoBlender.setOriginVideoSourceManager(videoSourceManager);
    }

    @Override
    public void setOriginAudioTrack(AudioTrack audioTrack) {
        // The track is always stored, so a later doStartPublish adds it. During publishing only
        // its id is passed on, since addTrack is called only in doStartPublish.
        mOriginAudioTrack = audioTrack;
        if (mMediaEncodeStream != null && audioTrack != null) {
            mMediaEncodeStream.setOriginAudioTrack(audioTrack.id());
        }
    }

    @Override
    public EncoderStreamConfig getEncoderStreamConfig() {
        return mEncoderStreamConfig;
    }

    @Override
    public void setEventObserver(IEventObserver eventObserver) {
        mEventObserver = eventObserver;
    }

    private void setupEncodeBaseParam(){
        //packet param to mediaEncoderStream
        MediaEncodeStream mediaStream = mMediaEncodeStream;
        if (mediaStream != null && mEncodeStreamOpt != null) {
            mEncodeStreamOpt.setString("video_type", mEncoderStreamConfig.videoEncoderStr);
            mEncodeStreamOpt.setString("audio_type", mEncoderStreamConfig.audioEncoderStr);

            // hardware, videoprofile and the encoder strings are fields set during codec
            // selection, not keys in the config map.
            mEncodeStreamOpt.setBool("video_enable_accelera", mEncoderStreamConfig.hardware);
            mEncodeStreamOpt.setInt("video_profileLevel", mEncoderStreamConfig.videoprofile);
            mEncodeStreamOpt.setInt("audio_profileLevel", mEncoderStreamConfig.audioprofilelevel);

            // Always 1 here, whatever value the config map holds under this key.
            mEncodeStreamOpt.setInt("configuration_type", 1);
            mEncodeStreamOpt.setInt("video_width", mEncoderStreamConfig.getInt("video_width"));
            mEncodeStreamOpt.setInt("video_height", mEncoderStreamConfig.getInt("video_height"));
            mEncodeStreamOpt.setLong("video_bitrate", mEncoderStreamConfig.getLong("video_bitrate"));
            mEncodeStreamOpt.setLong("video_min_bitrate", mEncoderStreamConfig.getLong("video_min_bitrate"));
            mEncodeStreamOpt.setLong("video_max_bitrate", mEncoderStreamConfig.getLong("video_max_bitrate"));
            mEncodeStreamOpt.setInt("video_fps", mEncoderStreamConfig.getInt("video_fps"));

            mEncodeStreamOpt.setInt("audio_bit_width", mEncoderStreamConfig.getInt("audio_bit_width"));
            mEncodeStreamOpt.setInt("audio_channels", mEncoderStreamConfig.getInt("audio_channels"));
            mEncodeStreamOpt.setInt("audio_sample", mEncoderStreamConfig.getInt("audio_sample"));

            mediaStream.setParameter(mEncodeStreamOpt);
        }
    }

    /**
     * Each transport gets the current config: the video_* bitrates go under rtmp_* keys, and the
     * fetched bundle is released once it has been applied.
     */
    private void setTransportBaseParams(Transport transport){
        TEBundle param = transport.getParameter();
        param.setString("video_type", mEncoderStreamConfig.videoEncoderStr);
        param.setInt("video_profileLevel", mEncoderStreamConfig.videoprofile);
        param.setBool("video_enable_accelera", mEncoderStreamConfig.hardware);
        param.setLong("rtmp_init_video_bitrate", mEncoderStreamConfig.getLong("video_bitrate"));
        param.setLong("rtmp_max_video_bitrate", mEncoderStreamConfig.getLong("video_max_bitrate"));
        param.setLong("rtmp_min_video_bitrate", mEncoderStreamConfig.getLong("video_min_bitrate"));
        param.setInt("video_width", mEncoderStreamConfig.getInt("video_width"));
        param.setInt("video_height", mEncoderStreamConfig.getInt("video_height"));
        param.setInt("video_fps", mEncoderStreamConfig.getInt("video_fps"));

        param.setInt("audio_bit_width", mEncoderStreamConfig.getInt("audio_bit_width"));
        param.setInt("audio_channels", mEncoderStreamConfig.getInt("audio_channels"));
        param.setInt("audio_sample", mEncoderStreamConfig.getInt("audio_sample"));
        transport.setParameter(param);
        param.release();
    }

    /**
     * Entries are matched by substrings such as video_type=video/avc and
     * video_enable_accelera=true. For mode 2 with no matching bytevc1 entry, the config switches
     * to mode 1 with videoprofile 3 and recurses once. If optimized is set, hardware is forced
     * true, so hardware avc is tried first, then software.
     */
    private String chooseVideoEncode() {
        String selectdCodecString = null;
        if (mAvailableVideoEncoders == null) {
            String formats = mVideoEncoderFactory.GetSupportedFormats();
            if (formats == null) {
                throw new AndroidRuntimeException("Not found any valid video encoder");
            }
            AVLog.d(TAG, "Supports video encoder list:" + formats);
            mAvailableVideoEncoders = formats.split(":");
        }

        boolean hardware = mEncoderStreamConfig.hardware;
        // Mode 1 wants hardware avc if hardware is set; with no hardware avc entry, it falls back
        // to a software codec and clears the hardware flag.
        if (mEncoderStreamConfig.videoEncoder == 1) {
            if (hardware) {
                for (String videoEncoder : mAvailableVideoEncoders) {
                    if (videoEncoder.contains("video_enable_accelera=true") && videoEncoder.contains("video_type=video/avc")) {
                        selectdCodecString = "video/avc";
                        break;
                    }
                }
            }
            // If no software codec exists either, videoEncoderStr ends up null and the hardware
            // flag keeps its value.
            if (selectdCodecString == null) {
                selectdCodecString = getSoftVideoCodec();
                if (selectdCodecString != null) {
                    mEncoderStreamConfig.hardware = false;
                    AVLog.iow(TAG, String.format("Hardware video encoder not found, use %s instead.", selectdCodecString));
                }
            }
        } else if (mEncoderStreamConfig.videoEncoder == 2) {
            for (String videoEncoder : mAvailableVideoEncoders) {
                // A bytevc1 entry counts only if its acceleration matches the requested hardware
                // flag, so a software-only bytevc1 entry is skipped when hardware is true.
                if ((videoEncoder.contains("video_type=video/bytevc1")) && (hardware == videoEncoder.contains("video_enable_accelera=true"))) {
                    selectdCodecString = "video/bytevc1";
                    break;
                }
            }
            if (selectdCodecString == null) {
                if (mEncoderStreamConfig.optimized) {
                    AVLog.iow(TAG, "ByteVC1 " + (hardware ? "hardware" : "software") + " encoder not found, use H.264 hardware encoder instead.");
                    mEncoderStreamConfig.videoEncoder = 1;
                    mEncoderStreamConfig.hardware = true;
                    mEncoderStreamConfig.videoprofile = 3;
                    return chooseVideoEncode();

                } else {
                    AVLog.iow(TAG, "ByteVC1 " + (hardware ? "hardware" : "software") + " encoder not found, use H.264 software encoder instead.");
                    mEncoderStreamConfig.videoEncoder = 1;
                    mEncoderStreamConfig.hardware = false;
                    mEncoderStreamConfig.videoprofile = 3;
                    return chooseVideoEncode();

                }
            }
        }
        mEncoderStreamConfig.videoEncoderStr = selectdCodecString;
        return selectdCodecString;
    }

    private String chooseAudioEncode() {
        if (mAvailableAudioEncoders == null) {
            String formats = mAudioEncoderFactory.GetSupportedFormats();
            if (formats == null) {
                throw new AndroidRuntimeException("Not found any valid audio encoder");
            }
            AVLog.d(TAG, "Supports audio encoder list: " + formats);
            mAvailableAudioEncoders = formats.split(":");
        }
        // Any non-empty entry counts. With none, the method returns early and leaves
        // audioEncoderStr at its earlier value.
        boolean hasAudioEncoder = false;
        for (String encoder : mAvailableAudioEncoders) {
            if (!TextUtils.isEmpty(encoder)) {
                hasAudioEncoder = true;
                break;
            }
        }
        if (!hasAudioEncoder) {
            return null;
        }

        String audioEncoderStr = null;
        // Modes step 2, then 1, then 3. Mode 1 looks for mp4a-latm and, if it is absent, moves to
        // 3 with audioprofile 1. Mode 3 looks for audio/aac and leaves the loop either way. Any
        // other mode value keeps the loop spinning.
        while (audioEncoderStr == null) {
            if (mEncoderStreamConfig.audioEncoder == 3) {
                for (String str : mAvailableAudioEncoders) {
                    if (str.contains("audio_type=audio/aac")) {
                        audioEncoderStr = "audio/aac";
                        break;
                    }
                }
                if (audioEncoderStr != null) {
                    break;
                }
                AVLog.iow(TAG, "ffmpeg audio encoder not found, break.");
                break;
            } else if (mEncoderStreamConfig.audioEncoder == 1) {
                for (String str : mAvailableAudioEncoders) {
                    if (str.contains("audio_type=audio/mp4a-latm")) {
                        audioEncoderStr = "audio/mp4a-latm";
                        break;
                    }
                }
                if (audioEncoderStr != null) {
                    break;
                }
                AVLog.iow(TAG, "MediaCodec aac encoder not found, try ffmpeg aac encoder.");
                mEncoderStreamConfig.audioEncoder = 3;
                mEncoderStreamConfig.audioprofile = 1;
            } else if (mEncoderStreamConfig.audioEncoder == 2) {
                // Mode 2 runs no search, so audioEncoderStr is still null here and control moves
                // on to mode 1.
                if (audioEncoderStr != null) {
                    break;
                }
                AVLog.iow(TAG, "fdk-aac audio encoder not found, try " + "MediaCodec.");
                mEncoderStreamConfig.audioEncoder = 1;
            }
        }
        this.mEncoderStreamConfig.audioEncoderStr = audioEncoderStr;
        return audioEncoderStr;
    }

    /**
     * Maps the configured audio profile to the level passed to the encoder: 1 to 1, 2 to 3, 3 to
     * 4, and any other value to 3.
     */
    private void chooseAudioProfileLevel() {
        int targetAudioProfile = mEncoderStreamConfig.audioprofile;
        int audioProfile;
        switch (targetAudioProfile) {
            case 1:
                audioProfile = 1;
                break;
            case 2:
                audioProfile = 3;
                break;
            case 3:
                audioProfile = 4;
                break;
            default:
                audioProfile = 3;
        }

        mEncoderStreamConfig.audioprofilelevel = audioProfile;
    }

    /**
     * Only non-hardware entries are considered. Since bytevc0 stays false, the first x264 entry is
     * taken at once, and bytevc0 is returned only when no x264 entry exists at all; otherwise the
     * result is null.
     */
    private String getSoftVideoCodec() {
        boolean bytevc0 = false;
        String selectdCodecString = null;
        boolean x264ExistFlag = false;
        boolean byteVC0ExistFlag = false;
        for (String videoEncoder : this.mAvailableVideoEncoders) {
            if (!videoEncoder.contains("video_enable_accelera=true")) {
                if (videoEncoder.contains("video_type=video/x264")) {
                    x264ExistFlag = true;
                    if (!bytevc0) {
                        selectdCodecString = "video/x264";
                        break;
                    }
                } else if (videoEncoder.contains("video_type=video/bytevc0")) {
                    byteVC0ExistFlag = true;
                    if (bytevc0) {
                        selectdCodecString = "video/bytevc0";
                        break;
                    }
                }
            }
        }
        if (selectdCodecString == null) {
            if (x264ExistFlag) {
                selectdCodecString = "video/x264";
            } else if (byteVC0ExistFlag) {
                selectdCodecString = "video/bytevc0";
            }
        }
        return selectdCodecString;
    }

    final void onFrame(VideoFrame frame) {
        // Read into a local so a concurrent setMixedFrameCallback(null) cannot clear it between
        // the check and the call.
        IMixedFrameCallback callback = mMixedFrameCallback;
        if (callback != null) {
            callback.onMixedFrameCallback(frame);
        }
    }

    final void onData(Buffer buffer, int samples_per_channel, int sample_rate, int channel, long timestamp){
        // Same local-copy pattern as onFrame, for audio data from the audio blender's sink.
        IMixedFrameCallback callback = mMixedFrameCallback;
        if (callback != null) {
            callback.onMixedFrameCallback(buffer, samples_per_channel, sample_rate, channel, timestamp);
        }
    }
}
