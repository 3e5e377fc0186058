/*
 * Declares the contract for a video blender, which mixes frames from several source managers into
 * one video track. Callers start it with a draw size and frame rate, create or release one source
 * manager per capture, pick a main source and read mixed frames from the track or a frame
 * callback. The static factory returns the package's VideoBlender.
 */
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.engine.VideoTrack;

public interface IVideoBlender {

    /**
     * 画面混音器启动
     */
    void start(int drawWidth, int drawHeight, int drawFpsHint);

    void stop();

    /**
     * 释放VideoBlender中的资源
     */
    void release();

    /**
     * 获取混合画面内容
     *
     * @return 混合画面帧数据
     */
    VideoTrack getVideoTrack();

    /**
     * 处理视频帧数据回调
     *
     * @param videoFrameCallback
     */
    void setVideoFrameCallback(VideoSink videoFrameCallback);


    /**
     * 创建一个VideoSourceManager负责檫捉他的视频数据和接口控制
     *
     * @param videoCapture
     * @return
     */
    IVideoSourceManager createVideoSourceManager(IVideoCapture videoCapture);


    /**
     * In the implementation from createVideoBlender, a manager is released only if this blender
     * created it and still lists it; any other manager is ignored.
     */
    void releaseVideoSourceManager(IVideoSourceManager videoSourceManager);

    /**
     * 设置当前画面布局的主画面
     *
     * @param videoSourceManager
     */
    void setOriginVideoSourceManager(IVideoSourceManager videoSourceManager);

    /**
     * 静态工厂方法：创建混音器对象
     *
     * @param mediaEngineFactory
     * @return 混合器
     */
    static IVideoBlender createVideoBlender(MediaEngineFactory mediaEngineFactory) {
        // Each call builds a new blender that takes its own GL thread from the shared pool.
        VideoBlender videoBlender = new VideoBlender(mediaEngineFactory);
        return videoBlender;
    }
}
