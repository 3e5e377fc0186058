/*
 * Runs one template render on a background thread and writes the result to an .mp4 file. run()
 * checks the optional time range and the template's license features, and may register a charge
 * order with a remote server. It then sets up a muxer and video encoder, hands the encoder's
 * surface and the updater callbacks to the native renderer, and waits for encoding. Afterwards it
 * releases the encoders, reports the result and, when an order exists, confirms it. cancel() runs
 * on the caller's thread and shares the canceled, mRending and mRender fields with run().
 */
package com.quaveren.sxvideoengine;

import timber.log.Timber;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class SXTemplateRender extends SXRender implements Runnable {
    private static final String TAG = "SXTemplateRender";

    /**
     * Result codes are stored in mErrorCode and read through getErrorCode(); run(),
     * checkRenderTimeRange() and cancel() are the only places that set them.
     */
    public static final int NO_ERROR = 0;
    public static final int UNKNOWN_ERROR = 1;
    public static final int CANCELLED = 2;
    public static final int LICENSE_ERROR = 3;
    public static final int CODEC_ERROR = 4;
    public static final int NETWORK_ERROR = 5;
    public static final int AUDIO_NOT_SUPPORT = 6;
    public static final int TIME_RANGE_ERROR = 7;

    private final SXTemplate mTemplate;
    private String mAudioPath;
    private String mOutputFile;
    /**
     * Bits-per-pixel factor passed to the video encoder through setBitsPerPixel; it is changed by
     * setBitrateFactor.
     */
    private float mBitsPerPixel = 0.25f;
    private int mBitrate;
    private int mInterval = 8;
    private boolean mAddDefaultMusic = true;
    private SXMediaVideoEncoder.Profile mProfile = null;
    private boolean mEnableHighQuality  = false;
    private boolean mMusicFitVideo = true;
    /**
     * Only failure codes are ever written here, so a render that finishes without error still
     * reports NO_ERROR.
     */
    private int mErrorCode = NO_ERROR;
    private SXTimeRange mRenderTimeRange;

    private SXMediaMuxer mMuxer;
    private SXMediaVideoEncoder mVideoEncoder;
    private SXMediaAudioEncoder mAudioEncoder;

    /**
     * Native render handle returned by nativeInitRender; it is used for nSetTimeRange,
     * nativeStartRender and nativeCancelRender.
     */
    private long mRender;
    /**
     * True only between the call to nativeStartRender and the finally block, so cancel() calls
     * nativeCancelRender only while that handle is in use.
     */
    private boolean mRending;
    /**
     * Set by cancel() or by the native renderCancel callback; run() checks it after the license
     * request and after rendering.
     */
    private boolean canceled;
    /**
     * Order number from the charge server; when it is non-empty, run() confirms the order before
     * returning.
     */
    private String orderSn;

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Callbacks from the native renderer. Before each new frame the encoder output is drained, and
     * both finish and cancel signal end of input and drain once more so the last frames reach the
     * muxer.
     */
    private SXVideoRenderUpdater mUpdater = new SXVideoRenderUpdater() {
        @Override
        public void renderStart() { notifyUiStart(); }

        @Override
        public void newFrameWillBeAvailable() {
            if (mVideoEncoder != null)
                mVideoEncoder.drain();
        }

        @Override
        public void renderUpdate(float percent) {
            notifyUiProgress(percent);
        }

        @Override
        public void renderFinish(boolean success) {
            mVideoEncoder.signalEndOfInputStream();
            mVideoEncoder.drain();
        }

        @Override
        public void renderCancel() {
            // Setting the flag here makes run() treat a cancel that starts on the native side like
            // cancel(): the partial output file is deleted.
            canceled = true;
            mVideoEncoder.signalEndOfInputStream();
            mVideoEncoder.drain();
        }
    };

    /**
     * Being a HashSet, a track added twice is kept once, and the order of the handles passed to
     * native code does not follow insertion order.
     */
    private Set<AudioTrack> mAudioTracks = new HashSet<AudioTrack>();


    /**
     * Throws IllegalArgumentException before any render work when outputFile is null or lacks an
     * .mp4 suffix.
     */
    public SXTemplateRender(SXTemplate template, String audioPath, String outputFile) {
        mTemplate = template;
        mAudioPath = audioPath;
        checkOutputFileName(outputFile);
    }

    public void setAudioPath(String audioPath) {
        mAudioPath = audioPath;
    }

    public boolean checkAudioSupport() {
        return isAudioSupport(mAudioPath);
    }

    /**
     * Returns false for an empty path, or when the duration metadata can't be read (the exception
     * leaves duration at 0) or is not positive. Only after that is the decision handed to
     * SXVideo.checkAudioSupport.
     */
    public boolean isAudioSupport(String audio) {
        if (TextUtils.isEmpty(audio))
            return false;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            mediaMetadataRetriever.setDataSource(audio);
            String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration=Long.parseLong(durationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        if (duration <= 0)
            return false;
        return SXVideo.checkAudioSupport(audio);
    }

    private void checkOutputFileName(String outputFile) {
        // The suffix check ignores case, so "clip.MP4" passes and "clip.mov" throws; on failure
        // mOutputFile is left unset.
        if (outputFile == null || !outputFile.toLowerCase().endsWith(".mp4")) {
            throw (new IllegalArgumentException("output file must end with .mp4"));
        }
        mOutputFile = outputFile;
    }

    @Override
    public void run() {

        // checkRenderTimeRange has already set the error code and told the listener, so nothing
        // more is reported here.
        if (!checkRenderTimeRange()) {
            return;
        }

        SXTemplate.FeatureInfo featureInfo = mTemplate.getFeatureInfo();
        if (!featureInfo.valid) {
            mErrorCode = LICENSE_ERROR;
            notifyUiResult(false, featureInfo.info);
            return;
        }

        // The charge request goes to up to three hosts; an empty reply, a nonzero errno or
        // malformed JSON each end the run with NETWORK_ERROR before any encoder is created.
        if (featureInfo.needReqServer) {
            String data = request("render/charge/cpt/request", featureInfo.info);
            if (TextUtils.isEmpty(data)) {
                mErrorCode = NETWORK_ERROR;
                notifyUiResult(false, "License服务器请求失败");
                return;
            }
            try {
                JSONObject result = new JSONObject(data);
                final int errno = result.getInt("errno");
                if (errno != 0) {
                    mErrorCode = NETWORK_ERROR;
                    notifyUiResult(false, "License服务器异常: " + data);
                    return;
                }
                JSONObject dataJson = result.getJSONObject("data");
                orderSn = dataJson.getString("order_sn");
                // A cancel during the charge request is confirmed to the server as a failure, and
                // no render takes place.
                if (canceled) {
                    sendResultToServer(false);
                    return;
                }
            } catch (JSONException e) {
                mErrorCode = NETWORK_ERROR;
                notifyUiResult(false, "json解析失败: " + e);
                e.printStackTrace();
                return;
            }
        }

        Exception exception = null;
        try {
            // 音频不支持不能进行render，所以释放掉render对象
            if (!TextUtils.isEmpty(mAudioPath) && !isAudioSupport(mAudioPath)) {
                mErrorCode = AUDIO_NOT_SUPPORT;
                notifyUiResult(false, "Audio File not support");
                return;
            }
            long renderStart = System.currentTimeMillis();
            mMuxer = new SXMediaMuxer(mOutputFile);
            int outputWidth = mTemplate.getOutputWidth();
            int outputHeight = mTemplate.getOutputHeight();
            // Encoder dimensions are rounded up to even, e.g. 1081 becomes 1082, while
            // nativeInitRender still receives the template's own width and height.
            if ((outputWidth & 1) != 0) {
                Log.d("SXTemplateRender", "outputWidth = " + outputWidth);
                outputWidth++;
            }
            if ((outputHeight & 1) != 0) {
                Log.d("SXTemplateRender", "outputHeight = " + outputHeight);
                outputHeight++;
            }

            mVideoEncoder = new SXMediaVideoEncoder(mMuxer, null, outputWidth,
                    outputHeight, mTemplate.frameRate());
            mVideoEncoder.setBitsPerPixel(mBitsPerPixel);
            mVideoEncoder.setBitrate(mBitrate);
            mVideoEncoder.setIFrameInterval(mInterval);
            mVideoEncoder.setProfile(mProfile);

            long audioDuration = 0;
            // Default music replaces the audio only when no path was given and mAddDefaultMusic is
            // set; the support check above does not cover this path.
            if (TextUtils.isEmpty(mAudioPath) && mAddDefaultMusic)
                mAudioPath = mTemplate.getDefaultAudio();

            // Collects the native handle of each added track for nSetAudioTracks.
            long[] tracks = new long[mAudioTracks.size()];
            int i = 0;
            for (AudioTrack audioTrack : mAudioTracks) {
                tracks[i] = audioTrack.mNativeAudioTrack;
                i++;
            }

            // The muxer is prepared before nativeInitRender, which receives the muxer's
            // getFFMxuer() value.
            mMuxer.prepare();
            mRender = SXVideo.shared().nativeInitRender(mTemplate.getRenderContext(), mVideoEncoder.getSurface(), mUpdater, mAudioEncoder,
                    mAudioPath, audioDuration / 1000000f, mTemplate.getOutputWidth(), mTemplate.getOutputHeight(), mTemplate.frameRate(), mTemplate.shouldDeleteConfig(), mTemplate.getDrawTextCacheDir(),
                    mMusicFitVideo, mMuxer.getFFMxuer(), mTemplate, mTemplate.isKeepAssetAudio());
            Timber.d("audio path: " + mAudioPath);
            SXVideo.nSetAudioTracks(mTemplate.getRenderContext(), tracks);

            // The time range is applied after the native render exists and before it starts,
            // because nSetTimeRange needs the mRender handle.
            if (mRenderTimeRange != null) {
                nSetTimeRange(mRender, mRenderTimeRange.getStart(), mRenderTimeRange.getEnd());
            }

            mRending = true;
            SXVideo.shared().nativeStartRender(mRender);
            // The logged render duration is measured after awaitEncode returns, so it includes
            // encoding time.
            mMuxer.awaitEncode();
            Timber.d("render duration："+(System.currentTimeMillis() - renderStart)+"ms");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e);
            exception = e;
        } finally {
            // The encoders are released on both success and failure; clearing mRending stops a
            // later cancel() from calling nativeCancelRender.
            mRending = false;
            if (mVideoEncoder != null) {
                mVideoEncoder.release();
            }
            if (mAudioEncoder != null) {
                mAudioEncoder.release();
            }
        }

        if (!canceled) {
            // On API 21+ a MediaCodec.CodecException maps to CODEC_ERROR and any other exception
            // to UNKNOWN_ERROR. The message is empty on success and the full stack trace on
            // failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && exception instanceof MediaCodec.CodecException) {
                mErrorCode = CODEC_ERROR;
            } else if (exception != null) {
                mErrorCode = UNKNOWN_ERROR;
            }
            notifyUiResult(exception == null, exception == null ? "" : getExceptionStackTrace(exception));
        } else {
            // No result is sent on cancel, since cancel() has already notified the UI; only the
            // partial file is removed.
            File file = new File(mOutputFile);
            if (file.exists()) {
                file.delete();
            }
        }
        if (!TextUtils.isEmpty(orderSn)) {
            // The order is confirmed as successful only when the run was not cancelled and no
            // exception was thrown.
            sendResultToServer(!canceled && (exception == null));
        }
    }

    private boolean checkRenderTimeRange() {
        boolean result = true;
        if (mRenderTimeRange == null)
            return true;
        // A null range means the whole template. A range is rejected when end is not positive,
        // when end is not after start (e.g. start 2, end 1), or when start is at or past
        // realDuration; an end beyond the duration is allowed.
        if (mRenderTimeRange.getEnd() <= 0 ||
                mRenderTimeRange.getEnd() <= mRenderTimeRange.getStart() ||
                mRenderTimeRange.getStart() >= mTemplate.realDuration()) {
            result = false;
        }
        if (!result) {
            mErrorCode = TIME_RANGE_ERROR;
            if (mRenderListener != null) {
                mRenderListener.onFinish(false, "time range error: " + mRenderTimeRange);
            }
        }

        return result;
    }

    /**
     * Writes the full stack trace to a string so that it can be passed as the failure message.
     */
    private String getExceptionStackTrace(Exception e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        String s = stringWriter.toString();
        printWriter.close();
        return s;
    }

    /**
     * run() reads each setting when it runs, so setters called after start() may have no effect.
     */
    public void setBitrateFactor(float bitsPerPixel) {
        mBitsPerPixel = bitsPerPixel;
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public void setIFrameInterval(int interval) {
        mInterval = interval;
    }

    public void setAddDefaultMusic(boolean b) {
        mAddDefaultMusic = b;
    }

    public void setProfile(SXMediaVideoEncoder.Profile profile) {
        mProfile = profile;
    }

    public void enableHighQuality() { mEnableHighQuality = true; }

    /**
     * Runs run() on a new thread named "render"; each call starts another thread with the same
     * fields.
     */
    public void start() {
        new Thread(this, "render").start();
    }

    public void cancel() {
        // The error code and the UI cancel notice are set at once. The native cancel is sent only
        // if the render is active; otherwise run() sees the flag at its next check.
        mErrorCode = CANCELLED;
        notifyUiCancel();
        canceled = true;
        if (mRending) {
            SXVideo.shared().nativeCancelRender(mRender);
        }
    }

    public void addAudioTrack(AudioTrack audioTrack){
        mAudioTracks.add(audioTrack);
    }

    public void removeAudioTrack(AudioTrack audioTrack) {
        mAudioTracks.remove(audioTrack);
    }

    public void setMusicFitVideoDuration(boolean fitVideo){
        mMusicFitVideo = fitVideo;
    }

    public void setRenderTimerRange(SXTimeRange timeRange) {
        mRenderTimeRange = timeRange;
    }

    private static native void nSetTimeRange(long context, double start, double end);

    /**
     * Status 1 marks a successful order and 2 a failed one; a JSON error is only printed.
     */
    private void sendResultToServer(boolean success) {
        try {
            JSONObject jsonObject = new JSONObject();
            String str = jsonObject
                    .put("order_sn", orderSn)
                    .put("status", (success ? 1 : 2))
                    .toString();
            request("render/charge/cpt/confirm", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries three hosts in turn and stops at the first non-null reply; returns null if all of them
     * fail.
     */
    static String request(String api, String msg) {
        String result = doRequest("https://api.license.example/" + api, msg);
        if (result == null)
            result = doRequest("https://api0.license.example/" + api, msg);
        if (result == null)
            result = doRequest("https://api1.license.example/" + api, msg);
        return result;
    }

    /**
     * POSTs the JSON with Authorization and User-Bundle headers from License, using 10-second
     * connect and read timeouts. It returns the body, with '\n' after each line, only on HTTP 200;
     * any other status, an IOException or an ArrayIndexOutOfBoundsException gives null.
     */
    private static String doRequest(String api, String jsonString) {
        HttpsURLConnection urlConnection = null;
        InputStream responseIS = null;
        OutputStream requestOS = null;
        try {
            URL url = new URL(api);
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            urlConnection.setRequestProperty("Authorization", License.instance()._getToken(jsonString));
            urlConnection.setRequestProperty("User-Bundle", License.instance()._getUserBundle());

            requestOS = urlConnection.getOutputStream();

            DataOutputStream out = new DataOutputStream(requestOS);
            out.write(jsonString.getBytes());
            out.flush();
            out.close();

            if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();

                responseIS = urlConnection.getInputStream();
                //下面对获取到的输入流进行读取
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseIS));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
                reader.close();
                return sb.toString();
            }
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            // Streams are closed and the connection is dropped on every path, including the early
            // return with the body.
            if (requestOS != null) {
                try {
                    requestOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (responseIS != null) {
                try {
                    responseIS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }
}
