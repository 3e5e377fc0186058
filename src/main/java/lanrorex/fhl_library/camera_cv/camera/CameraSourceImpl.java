package lanrorex.fhl_library.camera_cv.camera;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Range;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;

/**
 * The camera as the image source of the GL preview: opens a Camera2 camera, streams its preview
 * into a SurfaceTexture on an external texture of the preview's GL context, and forwards the
 * camera controls (zoom, exposure, focus, torch, stabilization, capture).
 */
public class CameraSourceImpl implements CameraInterface.CameraListener {
    private static final String TAG = "CameraSourceImpl";

    private final Context mContext;
    private final GLSurfaceView mGlSurfaceView;
    private final Camera2 mCamera;
    private CameraInterface.CameraType mCameraType = CameraInterface.CameraType.CAMERA_BACK;
    private SurfaceTexture.OnFrameAvailableListener mFrameListener;
    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;
    private volatile boolean mReady;
    private volatile long mTimestamp;
    private boolean mTorchOpen;

    public CameraSourceImpl(Context context, GLSurfaceView glSurfaceView, ICameraCallback cameraCallback) {
        mContext = context;
        mGlSurfaceView = glSurfaceView;
        mCamera = new Camera2(cameraCallback);
    }

    public void setPreferSize(int width, int height) {
        mCamera.setPreferSize(mSurfaceTexture, height, width);
    }

    /**
     * Opens the camera of that facing (closing the current one); frames are announced to listener.
     * False when no such camera can be opened.
     */
    public boolean open(CameraInterface.CameraType type, SurfaceTexture.OnFrameAvailableListener listener) {
        mCameraType = type;
        mFrameListener = listener;
        mReady = false;
        mTorchOpen = false;
        mCamera.close();
        try {
            mCamera.init(mContext);
        } catch (RuntimeException e) {
            CVLogUtils.E(TAG, "init camera fail:" + e.getMessage());
            return false;
        }
        return mCamera.open(type, this);
    }

    @Override
    public void onOpenSuccess() {
        mGlSurfaceView.queueEvent(() -> {
            if (mSurfaceTexture == null) {
                mTextureId = createExternalTexture();
                mSurfaceTexture = new SurfaceTexture(mTextureId);
            }
            mSurfaceTexture.setOnFrameAvailableListener(mFrameListener);
            mCamera.startPreview(mSurfaceTexture);
            mReady = true;
        });
    }

    @Override
    public void onOpenFail() {
        mReady = false;
        CVLogUtils.E(TAG, "open camera fail");
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Latches the newest camera frame into the texture; on the GL thread.
     */
    public void update() {
        if (mSurfaceTexture == null) {
            return;
        }
        mSurfaceTexture.updateTexImage();
        mTimestamp = mSurfaceTexture.getTimestamp();
    }

    public int getTexture() {
        return mTextureId;
    }

    public BytedEffectConstants.TextureFormat getTextureFormat() {
        return BytedEffectConstants.TextureFormat.Texture_Oes;
    }

    public int getWidth() {
        return mCamera.getPreviewWH()[0];
    }

    public int getHeight() {
        return mCamera.getPreviewWH()[1];
    }

    public int getOrientation() {
        return mCamera.getOrientation();
    }

    public boolean isFront() {
        return mCameraType == CameraInterface.CameraType.CAMERA_FRONT;
    }

    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public float getMaxZoom() {
        return mCamera.getMaxZoom();
    }

    public void setSensor(int value) {
        mCamera.setSensor(value);
    }

    public Range<Integer> getSensorRange() {
        return mCamera.getSensorRange();
    }

    public boolean setVideoStabilization(boolean open) {
        return mCamera.setVideoStabilization(open);
    }

    public boolean isSupportWideAngle() {
        return mCamera.isSupportWideAngle();
    }

    public void cameraWideAngle() {
        mCamera.cameraWideAngle();
    }

    public void cameraNormalAngle() {
        mCamera.cameraNormalAngle();
    }

    public void wideAngleZoom(float zoom) {
        mCamera.wideAngleZoom(zoom);
    }

    public void applyZoom(float zoom) {
        mCamera.applyZoom(zoom);
    }

    public boolean isTorchSupported() {
        return mCamera.isTorchSupported();
    }

    public boolean isOpenTorch() {
        return mTorchOpen;
    }

    public void openOrCloseTorch() {
        mTorchOpen = !mTorchOpen;
        mCamera.enableTorch(mTorchOpen);
    }

    public void takePicture(ICaptureListener captureListener) {
        mCamera.takePicture(captureListener);
    }

    public void focusLock() {
        mCamera.focusLock();
    }

    public boolean setFocusAreas(View view, float[] pos, int rotation) {
        return mCamera.setFocusAreas(view, pos, rotation);
    }

    /**
     * Closes the camera; the texture goes with the GL context.
     */
    public void close() {
        mReady = false;
        mTorchOpen = false;
        mCamera.close();
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = 0;
        }
    }

    public void onDestroy() {
        mCamera.onDestroy();
    }

    private static int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
