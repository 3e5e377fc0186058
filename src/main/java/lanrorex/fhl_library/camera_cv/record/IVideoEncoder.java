package lanrorex.fhl_library.camera_cv.record;

/**
 * 视频编码接口
 **/
public interface IVideoEncoder {
    /**
     * start encode thread
     * @return true 开启成功，false 开启失败
     */
    boolean startEncoder(int videoWidth, int videoHeight);

    /**
     * request to drawing on video encoder surface.
     * @param textureId input texture
     * @param videoWidth
     * @param videoHeight
     * @param transform same as {@link android.graphics.SurfaceTexture#getTransformMatrix(float[])}
     */
    int requestDraw(int textureId, final int videoWidth, final int videoHeight, float[] transform);

    /**
     * stop encode thread
     */
    void stopEncoder();

    /**
     * Drain encoder output.
     */
    void drainEncoder();
}
