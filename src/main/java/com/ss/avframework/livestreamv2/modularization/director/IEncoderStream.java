package com.ss.avframework.livestreamv2.modularization.director;

import android.content.Context;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.AudioTrack;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.statics.StaticsReport;

import java.nio.Buffer;

public interface IEncoderStream {

    interface IEventObserver {

        void onEvent(int state, int eventType, int ext, long timeMs, String msg);
    }

    interface IMixedFrameCallback {

        void onMixedFrameCallback(VideoFrame videoFrame);

        void onMixedFrameCallback(Buffer videoFrameBuffer, final int textureID, final int width, final int height, final long timstamp);
    }

    int EVENT_TYPE_MEDIA_ENCODE = 1;    // event from media encoder

    int EVENT_TYPE_TRANSPORT = 2;      // event from mux component
    /**
     * 设置事件回调
     *
     * @param observer
     */
    void setEventObserver(IEventObserver observer);

    /**
     * 设置混合的帧的回调
     *
     * @param callback
     */
    void setMixedFrameCallback(IMixedFrameCallback callback);

    IVideoSourceManager createVideoSourceManager(IVideoCapture videoCapture);

    /**
     * 释放
     *
     * @param videoSourceManager
     */
    void releaseVideoSourceManager(IVideoSourceManager videoSourceManager);

    IVideoSourceManager[] getVideoSourceManagerList();

    /**
     * 启动编码
     *
     * @param width       编码的宽度
     * @param height      编码的高度
     * @param frameRate   编码的帧率
     */
    void start(int width, int height, int frameRate);

    /**
     * stop encoder
     */
    void stop();

    /**
     * 关闭编码管道，释放内部持有的资源
     */
    void release();

    /**
     * 开始推流
     * @param url 推流地址
     */
    void startPublish(String url);

    /**
     * 结束推流
     * 只是不推流，并不释放资源
     */
    void stopPublish();

    /**
     * 添加推流地址
     * @param url
     */
    void addPublishUrl(String url);

    /**
     * 移除推流地址
     * @param url
     */
    void removePublishUrl(String url);

    /**
     * 获取推流状态
     */
    boolean getLiveStreamReport(final StaticsReport report);

    /**
     * 获取整个编码器的混流配置
     * @return
     */
    EncoderStreamConfig getEncoderStreamConfig();

    /**
     * 设置视频编码VideoMixer的原始视频帧数据
     * @see com.ss.avframework.mixer.VideoMixer#setOriginTrackIndex
     * @param videoSourceManager
     */
    @Deprecated
    void setOriginVideoSourceManager(IVideoSourceManager videoSourceManager);

    /**
     * 设置视频编码AudioMixer的原始音频帧数据
     * @see com.ss.avframework.mixer.AudioMixer#setOriginTrackIndex
     * @param track
     */
    @Deprecated
    void setOriginAudioTrack(AudioTrack track);

    static IEncoderStream create(Context context, MediaEngineFactory mediaEngineFactory,
                                 IVideoBlender videoBlender, IAudioBlender audioBlender) {
        EncoderStream encoderStream = new EncoderStream(context, mediaEngineFactory, videoBlender, audioBlender);
        return encoderStream;
    }
}
