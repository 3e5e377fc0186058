/*
 * Describes a video capture source that takes frames as GL textures, raw byte buffers or ready
 * VideoFrame objects, and exposes them through a VideoTrack. Listeners can register for texture
 * frames, and the source carries mirror, rotation, processor and screen-lut settings plus a JSON
 * report. The static factory builds a VideoCaptureImpl from a main-looper handler and one of the
 * TYPE constants.
 */
package com.ss.avframework.livestreamv2.modularization.director;

import android.os.Handler;
import android.view.Surface;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoProcessor;
import com.ss.avframework.engine.VideoTrack;
import com.ss.avframework.opengl.IGLScreenLutter;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public interface IVideoCapture {

    /**
     * Receives each texture frame with its size, rotation, matrix and a flag for whether the
     * texture is an OES texture.
     */
    interface ITextureListener {

        /**
         * Callback for a frame ready in SurfaceTexture.
         *
         * @param oesTextureId      OES texture ID.
         * @param textureMatrix     texture matrix.
         * @param timestampNs       frame timestamp in nanoseconds.
         */
        void onFrameAvailable(
                final int oesTextureId, final boolean isOES, final int width, final int height, final int rotation, final float[] textureMatrix, final long timestampNs);
    }

    /**
     * Camera identifiers; front and back are 1 and 2, and 5 is kept as a separate mode.
     */
    int CAMERA_BACK = 2;

    int CAMERA_FRONT = 1;
    int CAMERA_RADIOMODE = 5;
    /**
     * Rotation values are in degrees, in steps of 90.
     */
    int ROTATION_0 = 0;

    int ROTATION_90 = 90;

    int ROTATION_180 = 180;

    int ROTATION_270 = 270;

    /**
     * Values for the type argument of create.
     */
    int TYPE_NORMAL = 2;

    int TYPE_SURFACE = 1;

    void release();

    void start(int width, int height, int fps);

    void stop();

    /**
     * Texture frame input; oesTex tells whether textureID is an OES texture, and matrix is the
     * texture transform for that frame.
     */
    void pushVideoFrame(int textureID, boolean oesTex, int degree, int width, int height, float[] matrix, long timeStamp);

    /**
     * Raw buffer input; len gives the number of valid bytes in buffer.
     */
    void pushVideoFrame(ByteBuffer buffer, int len, int degree, int frameRate, long renderTimeMs);

    void pushVideoFrame(VideoFrame videoFrame);

    Surface getSurface(int width, int height);

    void adaptOutputFormat(int width, int height, int fps);

    void addTextureFrameListener(ITextureListener listener);

    void removeTextureFrameListener(ITextureListener listener);

    int getType();

    void setVideoProcessor(VideoProcessor processor);

    VideoTrack getVideoTrack();

    int getOesTexId();

    int status();

    void setMirror(boolean horizontal, boolean vertical);

    boolean isMirror(boolean horizontal);

    JSONObject getReport();

    void setRotation(int rotation);

    int getRotation();

    void setGLScreenLutter(IGLScreenLutter gLScreenLutter);

    /**
     * The handler is passed straight to the new capture along with the type.
     */
    static IVideoCapture create(Handler mainLooperHandler, int type) {
        return new VideoCaptureImpl(mainLooperHandler, type);
    }
}
