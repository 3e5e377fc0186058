/*
 * Lets a video render view expose its container View and report its Surface lifecycle (creation,
 * size change and destruction) to callbacks added through addRenderCallback.
 */
package com.garmedex.aivideo.view.vod;

import android.view.Surface;
import android.view.View;

public interface IRenderView {

    //视频渲染的容器View
    View getView();

    //添加Surface回调
    void addRenderCallback(IRenderCallback callback);

    //视频渲染的视图的生命周期回调接口
    interface IRenderCallback {

        //Surface初始化的回调，在这个回调中设置显示
        void onSurfaceCreate(Surface surface);

        //Surface尺寸发生变化时的回调
        void onSurfaceChanged(int width, int height);

        //Surface被销毁时的回调
        void onSurfaceDestroyed();
    }

}
