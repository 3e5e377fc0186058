package lanrorex.fhl_library.camera_cv.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;

import java.util.List;

/**
 * A camera behind the shooting screen: open/close, preview, torch, zoom and wide angle.
 */
public interface CameraInterface {

    enum CameraType {
        CAMERA_BACK,
        CAMERA_FRONT
    }

    interface CameraListener {
        void onOpenSuccess();

        void onOpenFail();
    }

    void init(Context context);

    boolean open(CameraType type, CameraListener listener);

    void enableTorch(boolean enable);

    void takePicture(ICaptureListener captureListener);

    void close();

    void startPreview(SurfaceTexture surfaceTexture);

    void changeCamera(CameraType type, CameraListener listener);

    int[] getPreviewWH();

    boolean isSupportWideAngle();

    void cameraWideAngle();

    void cameraNormalAngle();

    void wideAngleZoom(float zoom);

    void setZoom(float scaleFactor);

    boolean isTorchSupported();

    void cancelAutoFocus();

    boolean currentValid();

    List<int[]> getSupportedPreviewSizes();

    boolean isVideoStabilizationSupported();

    boolean setVideoStabilization(boolean open);

    int getOrientation();

    boolean isFlipHorizontal();

    float[] getFov();

    void setPreferSize(SurfaceTexture surfaceTexture, int height, int width);

    void stopPreview();
}
