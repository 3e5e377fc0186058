/*
 * Wraps the Android camera2 API behind CameraInterface for one active camera at a time. init
 * enumerates the camera ids once and keeps one front camera (largest field of view) and one back
 * camera, preferring a logical multi-camera whose physical lenses allow a wide-angle switch. open
 * reads that camera's characteristics, caches a CameraData, picks a preview size and opens the
 * device on a private HandlerThread; the device arrives in mStateCallback. startPreview then
 * builds mPreviewBuilder and a capture session. Torch, zoom, focus, exposure and stabilization all
 * change that one shared builder and resubmit it, so they act only after a session is configured.
 * The expected order is init, setPreferSize, open, startPreview, with close or changeCamera to
 * switch and onDestroy to end the handler thread.
 */
package lanrorex.fhl_library.camera_cv.camera;

import lanrorex.fhl_library.camera_cv.util.CVLogUtils;
import lanrorex.fhl_library.camera_cv.util.CameraUtils;
import lanrorex.fhl_library.camera_cv.util.ThreadUtils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * All control methods share the one builder and one session below, so a setting written by one
 * method persists into every later request built by another until something overwrites it.
 */
public class Camera2 implements CameraInterface {
    private static final String TAG = "Camera2";
    /**
     * Filled once by init with exactly two keys, CAMERA_BACK and CAMERA_FRONT; a value is null
     * when no usable camera of that facing was found, and open then fails.
     */
    private final HashMap<CameraInterface.CameraType, CameraTypeInfo> mCameraTypeMap = new HashMap<>();
    /**
     * Per camera id cache of CameraData; getCameraInfo fills an entry the first time an id is
     * opened and never refreshes it, so later opens reuse the first snapshot.
     */
    private final HashMap<String, CameraData> mCameraInfoMap = new HashMap<>();
    private CameraTypeInfo mCurrentCameraTypeInfo;
    private CameraDevice mCameraDevice;
    private CameraListener listener;
    private WeakReference<ICaptureListener> captureListenerReference;
    /**
     * sWidth and sHeight are the chosen preview size in the sensor's own orientation, set by
     * getBestMatchCameraPreviewSize; previewWidth and PreviewHeight are the preferred size from
     * setPreferSize, used only as the target for that choice.
     */
    private int sWidth, sHeight, previewWidth, PreviewHeight;
    /**
     * Sensor orientation in degrees read in open; setFocusAreas uses 90 or 270 to swap preview
     * width and height before mapping a tap.
     */
    private int cameraRotate;
    /**
     * Maximum digital zoom of the open camera; applyZoom clamps to it and getZoomRect divides by
     * it.
     */
    float mMaxZoom;
    /**
     * Created in startPreview and cleared by resetCameraVariables; every method that changes
     * capture settings returns early or throws into its catch while it is null.
     */
    private CaptureRequest.Builder mPreviewBuilder;
    /**
     * Surfaces created by startPreview(SurfaceTexture); close releases and drops them.
     */
    private ArrayList<Surface> mPreviewSurfaces;
    private CameraCaptureSession mPreviewSession;
    private CameraManager manager;
    /**
     * Only set on the wide-angle session path; cameraWideAngle and cameraNormalAngle change its
     * physical camera id and push it to the live session instead of building a new one.
     */
    private OutputConfiguration outputConfiguration;

    /**
     * Written from the session callback on the main executor and read from the caller's thread,
     * hence volatile; close resets it to false.
     */
    private volatile boolean isWideAngleModel = false;//是否是广角模式

    /**
     * Held weakly so this camera does not keep the caller's callback object alive.
     */
    private WeakReference<ICameraCallback> cameraCallbackRef;

    /**
     * Lowest zoom ratio wideAngleZoom will send on the zoom-ratio path.
     */
    public static final float WIDE_ANGLE_ZOOM = 0.6f;
    public static final float ANDROID_Q_WIDE_ANGLE_ZOOM = 0.6f;

    /**
     * Characteristics of the camera chosen in open; null before open and after a device error or
     * disconnect, in which case the query methods below return their defaults.
     */
    private CameraCharacteristics cameraInfo;
    public static final String LOG_TAG = "CV_Camera_Tag";

    /**
     * Output sizes read during the last open, SurfaceTexture sizes first and JPEG sizes as
     * fallback; getSupportedPreviewSizes reports them.
     */
    private Size[] outputSizes;

    /**
     * The handler thread starts here, so every instance owns a running thread until onDestroy; all
     * device and most capture callbacks are delivered on it.
     */
    public Camera2(ICameraCallback cameraCallback) {
        mHandlerThread.start();
        mCameraHandler = new Handler(mHandlerThread.getLooper());
        cameraCallbackRef = new WeakReference<>(cameraCallback);
    }

    @Override
    public void init(Context context) {
        // Runs once per instance: a set manager means enumeration already succeeded, and the
        // existing catch clears it so a failed run can be repeated.
        if (manager != null) {
            return;
        }
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraTypeInfo backTypeInfo = null;
        CameraTypeInfo frontTypeInfo = null;
        sHeight = 0;
        sWidth = 0;
        try {
            String[] cameraIdList = manager != null ? manager.getCameraIdList() : new String[]{};
            for (String cameraId : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                // Cameras rejected by isEnableCamera are never candidates, for either facing.
                if (!isEnableCamera(cameraCharacteristics)) {
                    continue;
                }
                float[] availableFocalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                SizeF sensorPhysicalSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                // Without focal lengths and sensor size the field of view cannot be computed, so
                // such cameras are skipped rather than ranked.
                if (availableFocalLengths == null || availableFocalLengths.length <= 0 || sensorPhysicalSize == null) {
                    continue;
                }
                CameraTypeInfo mInfo = new CameraTypeInfo(cameraId, availableFocalLengths, sensorPhysicalSize);
                PointF calculateFov = CameraUtils.calculateFov(sensorPhysicalSize, availableFocalLengths);
                mInfo.setFov(calculateFov);
                // Any facing other than front, including external lenses, goes through the
                // back-camera branch.
                int facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraMetadata.LENS_FACING_FRONT) {
                    // Among front cameras the one with the largest FOV x*y product wins; on an
                    // equal product the first seen is kept.
                    if (frontTypeInfo == null) {
                        frontTypeInfo = mInfo;
                    } else if (frontTypeInfo.getFov().x * frontTypeInfo.getFov().y < calculateFov.x * calculateFov.y) {
                        frontTypeInfo = mInfo;
                    }
                } else {
                    // A back camera counts as switchable only when it reports the logical
                    // multi-camera capability, the only case where physical lens ids can be
                    // listed.
                    boolean isSwitch = false;
                    int[] capabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (capabilities != null && capabilities.length > 0) {
                        for (int i = 0; i < capabilities.length; i++) {
                            if (capabilities[i] == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA
                                    ) {
                                isSwitch = true;
                                break;
                            }
                        }
                    }
                    List<PhysicalCamera> physicalCameras = new ArrayList<>();
                    // getPhysicalCameraIds needs API 28, so on older releases physicalCameras
                    // stays empty and the camera gets no wide-angle ids.
                    if (isSwitch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Set<String> physicalCameraIds = cameraCharacteristics.getPhysicalCameraIds();
                        for (String id : physicalCameraIds) {
                            CameraCharacteristics physicalCameraCharacteristics = manager.getCameraCharacteristics(id);
                            if (!isEnableCamera(physicalCameraCharacteristics)) {
                                //如果当前摄像头无法使用则过滤
                                continue;
                            }
                            float[] physicalAvailableFocalLengths = physicalCameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                            SizeF physicalSensorPhysicalSize = physicalCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                            PointF physicalCalculateFov = CameraUtils.calculateFov(physicalSensorPhysicalSize, physicalAvailableFocalLengths);
                            physicalCameras.add(new PhysicalCamera(id, physicalCalculateFov));
                        }
                        // Orders the physical lenses by horizontal FOV, widest first, so index 0
                        // is used as the wide lens and index 1 as the normal lens.
                        java.util.Collections.sort(physicalCameras, new Comparator<PhysicalCamera>() {
                            @Override
                            public int compare(PhysicalCamera o1, PhysicalCamera o2) {
                                // default -1 大 1 小
                                if (o1.getFov().x > o2.getFov().x) {
                                    return -1;
                                }
                                return 1;
                            }
                        });
                    }
                    // Wide-angle data is set only with at least two usable physical lenses; a
                    // single one leaves the camera without wide and normal ids.
                    if (physicalCameras.size() >= 2) {
                        //目前只需要使用X标识
                        mInfo.setWidePhysicalId(physicalCameras.get(0).getPhysicalId());
                        mInfo.setNormalPhysicalId(physicalCameras.get(1).getPhysicalId());
                        PointF wideFov = physicalCameras.get(0).getFov();
                        PointF normalFov = physicalCameras.get(1).getFov();
                        // Ratio of widest to second lens horizontal FOV; for example x values 1.2
                        // and 0.8 give 1.5. wideAngleZoom turns this ratio into a crop size.
                        mInfo.setFovFactor(wideFov.x / normalFov.x);
                        mInfo.setWideFov(wideFov);
                    }

                    // Back choice: the first camera is kept unless a later one adds wide-angle
                    // support where the current lacks it, or both support it and the later one's
                    // wide lens has the larger horizontal FOV.
                    if (backTypeInfo == null) {
                        backTypeInfo = mInfo;
                    } else if (!backTypeInfo.isSupportWideAngle() && mInfo.isSupportWideAngle()) {
                        backTypeInfo = mInfo;
                    } else if (backTypeInfo.isSupportWideAngle() && mInfo.isSupportWideAngle() && backTypeInfo.getWideFov().x < mInfo.getWideFov().x) {
                        backTypeInfo = mInfo;
                    }
                }
            }
            // Both keys are written even when null, and only after the loop, so an exception
            // during enumeration leaves the map unchanged.
            mCameraTypeMap.put(CameraInterface.CameraType.CAMERA_BACK, backTypeInfo);
            mCameraTypeMap.put(CameraInterface.CameraType.CAMERA_FRONT, frontTypeInfo);
        } catch (Exception e) {
            // Any failure during enumeration aborts init. manager is cleared, so a later init call
            // enumerates again.
            manager = null;
            throw new RuntimeException("Failed to get camera view angles", e);
        }
    }

    /**
     * Clears the device, builder, session and characteristics so the null checks in the control
     * methods stop them; mCurrentCameraTypeInfo, outputSizes and the chosen size stay.
     */
    private void resetCameraVariables() {
        mCameraDevice = null;
        mPreviewBuilder = null;
        mPreviewSession = null;
        cameraInfo = null;
    }

    /**
     * Posted 1500 ms after a tap focus by setFocusAreas; it puts autofocus back to continuous mode
     * unless focusLock has locked focus in the meantime.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFocusLock || mPreviewSession == null || mPreviewBuilder == null) {
                return;
            }
            //重置为连续对焦
            cancelAutoFocus();
            // Switched only after cancelAutoFocus has sent its cancel request, so the
            // tap-triggered scan is stopped before continuous focus resumes with an idle trigger.
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            try {
                mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), captureCallback, mCameraHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * openCamera passes mCameraHandler, so these callbacks run on the camera handler thread.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // From here currentValid returns true and startPreview can proceed; open itself only
            // requested the device.
            mCameraDevice = cameraDevice;
            if (listener != null) {
                listener.onOpenSuccess();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            // The device is stored first so close() can close it, then every camera field is
            // reset.
            mCameraDevice = cameraDevice;
            close();
            resetCameraVariables();
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            // The open listener hears the failure once; clearing it keeps later code from
            // reporting on a dead open.
            if (listener != null) {
                listener.onOpenFail();
                listener = null;
            }
            mCameraDevice = cameraDevice;
            close();
            resetCameraVariables();
        }
    };

    @Override
    public boolean open(CameraType type, CameraListener aListener) {
        // Stored before any check so each failure path below can report through onOpenFail.
        listener = aListener;
        try {
            // 必须提前 initCamera
            CameraTypeInfo typeInfo = mCameraTypeMap.get(type);
            // init must have run and found a camera of this facing; otherwise the type has no
            // entry.
            if (typeInfo == null) {
                CVLogUtils.E(LOG_TAG, "open Camera fail:cameraTypeInfo is null");
                if (listener != null) {
                    listener.onOpenFail();
                }
                return false;
            }
            mCurrentCameraTypeInfo = typeInfo;
            // Needs the manager from init; a null manager throws here and ends in the Throwable
            // catch, which reports onOpenFail.
            cameraInfo = manager.getCameraCharacteristics(typeInfo.getCameraId());
            mMaxZoom = cameraInfo.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            StreamConfigurationMap configs = cameraInfo.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            cameraRotate = cameraInfo.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Must follow the assignment of cameraInfo, because getCameraInfo reads zoom and
            // exposure values from it.
            getCameraInfo(mCurrentCameraTypeInfo.getCameraId());
            //获取支持的相机分辨率情况
            outputSizes = configs.getOutputSizes(SurfaceTexture.class);
            // Falls back to JPEG sizes when the camera lists no SurfaceTexture output sizes.
            if (outputSizes == null || outputSizes.length < 1) {
                outputSizes = configs.getOutputSizes(ImageFormat.JPEG);
            }
            // Sets sWidth and sHeight. If setPreferSize was never called the target is 0x0, every
            // size qualifies, and the one with the smallest pixel count wins.
            getBestMatchCameraPreviewSize(outputSizes, new Size(previewWidth, PreviewHeight));
            if (cameraCallbackRef != null && cameraCallbackRef.get() != null) {
                // The callback receives the cached CameraData before the device has opened.
                cameraCallbackRef.get().onCameraInfoAvailable(mCameraInfoMap.get(mCurrentCameraTypeInfo.getCameraId()));
            }
            // True here means only that the open was requested; success or failure arrives later
            // through mStateCallback and the listener.
            manager.openCamera(mCurrentCameraTypeInfo.getCameraId(), mStateCallback, mCameraHandler);
            return true;
        } catch (Throwable e) {
            CVLogUtils.E(LOG_TAG, "open Camera fail:" + e.getMessage());
            if (listener != null) {
                listener.onOpenFail();
                listener = null;
            }
            return false;
        }
    }

    /**
     * Fills CameraData only on the first open of an id. An exception midway still caches the
     * partly filled object, so the missing values stay missing for later opens.
     */
    private void getCameraInfo(String cameraId) {
        CameraData cameraData = mCameraInfoMap.get(cameraId);
        if (cameraData == null) {
            cameraData = new CameraData(cameraId);
            try {
                // Wide-angle support is captured from the current camera and the CameraUtils
                // device checks at this moment and stored with the cached data.
                cameraData.setSupportWideAngle(isSupportWideAngle());
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                // A null FLASH_INFO_AVAILABLE fails on unboxing and lands in the catch, skipping
                // the remaining fields.
                boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                cameraData.setFlashAvailable(flashAvailable);
                float maxZoom = cameraInfo.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                cameraData.setMaxZoom(maxZoom);
                Range<Integer> range = cameraInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                cameraData.setSensorRange(range);
                Rational rational = cameraInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                cameraData.setRational(rational);
            } catch (Exception e) {
                CVLogUtils.E(LOG_TAG, "getCameraInfo Exception:" + e.getMessage());
            }
            mCameraInfoMap.put(cameraId, cameraData);
        }
    }

    @Override
    public void enableTorch(boolean enable) {
        // Needs a configured session; without one the torch call is silently ignored.
        if (mPreviewBuilder == null || mPreviewSession == null) {
            return;
        }
        try {
            mPreviewBuilder.set(CaptureRequest.FLASH_MODE, enable ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            // Replaces the repeating request without a callback or handler, so captureCallback is
            // no longer attached until another method resubmits with it.
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, null);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "enableTorch Exception:" + e.getMessage());
        }
    }

    @Override
    public void takePicture(ICaptureListener captureListener) {
        if (mPreviewSession == null) {
            return;
        }
        if (captureListener != null) {
            // A null argument keeps the previously registered listener, so an earlier caller can
            // receive this capture's events.
            captureListenerReference = new WeakReference<>(captureListener);
        }
        try {
            // Stops the preview stream before the single still request; nothing here restarts it,
            // so preview stays stopped until some method sets a repeating request again.
            mPreviewSession.stopRepeating();
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // A null handler makes the framework deliver these callbacks on the calling thread's
            // looper. Completion reports success, while a lost buffer or failed capture reports
            // failure.
            mPreviewSession.capture(mPreviewBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
                    if (captureListenerReference != null && captureListenerReference.get() != null) {
                        captureListenerReference.get().onCaptureStarted();
                    }
                }

                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    if (captureListenerReference != null && captureListenerReference.get() != null) {
                        captureListenerReference.get().onCaptureEnd(true);
                    }
                }

                @Override
                public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
                    if (captureListenerReference != null && captureListenerReference.get() != null) {
                        captureListenerReference.get().onCaptureEnd(false);
                    }
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    CVLogUtils.E(LOG_TAG, "takePicture onCaptureFailed:" + failure.getReason());
                    if (captureListenerReference != null && captureListenerReference.get() != null) {
                        captureListenerReference.get().onCaptureEnd(false);
                    }
                }
            }, null);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "takePicture Exception:" + e.getMessage());
        }
    }

    /**
     * value is in exposure compensation steps, for example 3 with a 1/3 step means +1 EV. It is
     * not clamped here; it is only required that the camera reported a range.
     */
    public void setSensor(int value) {
        if (mCurrentCameraTypeInfo == null) {
            return;
        }
        CameraData cameraData = mCameraInfoMap.get(mCurrentCameraTypeInfo.getCameraId());
        if (cameraData == null || cameraData.getSensorRange() == null) {
            return;
        }
        if (mPreviewBuilder == null || mPreviewSession == null) {
            return;
        }
        try {
            // Clears any exposure lock left by focusLock so the new compensation can take effect.
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Range<Integer> getSensorRange() {
        if (mCurrentCameraTypeInfo == null) {
            return null;
        }
        CameraData cameraData = mCameraInfoMap.get(mCurrentCameraTypeInfo.getCameraId());
        if (cameraData != null) {
            return cameraData.getSensorRange();
        }
        return null;
    }

    @Override
    public void close() {
        // Drops a pending focus reset so it cannot run against a closed session.
        mCameraHandler.removeCallbacks(focusRunnable);
        try {
            if (mCameraDevice != null) {
                // Closing the device also ends its capture session; mPreviewSession itself is not
                // cleared here.
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (mPreviewSurfaces != null) {
                for (Surface surface : mPreviewSurfaces) {
                    // Only Surfaces created by startPreview(SurfaceTexture) are released; the
                    // SurfaceTexture itself remains the caller's.
                    surface.release();
                }
                mPreviewSurfaces.clear();
                mPreviewSurfaces = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Listener cleared so a later device callback does not report to a caller that already
        // closed.
        isWideAngleModel = false;
        listener = null;
    }

    /**
     * Pending focus resets are dropped and the thread quits after queued work; the handler created
     * in the constructor is not replaced, so the instance is not meant to be opened again.
     */
    public void onDestroy() {
        if (mCameraHandler != null) {
            mCameraHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
    }

    public void startPreview(List<Surface> surfaceList) {
        // Requires onOpened to have delivered the device and open to have read cameraInfo;
        // otherwise the call is only logged.
        if (mCameraDevice == null || surfaceList == null || surfaceList.size() < 1 || cameraInfo == null) {
            CVLogUtils.E(LOG_TAG, "startPreview info is null");
            return;
        }
        try {
            boolean isDeepOut = false;
            boolean isBasicOut = false;
            // Checks whether the camera offers depth output and whether it is backward compatible,
            // which decides the request template.
            int[] capabilities = cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            if (capabilities != null) {
                for (int i = 0; i < capabilities.length; i++) {
                    if (capabilities[i] == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT) {
                        isDeepOut = true;
                    }
                    if (capabilities[i] == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                        isBasicOut = true;
                    }
                }
            }
            // Depth-only cameras get the preview template; every other camera gets the record
            // template.
            if (isDeepOut && !isBasicOut) {
                // 仅支持深度输出的摄像头使用预览模板
                mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            } else {
                mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            }
            // The map is used only as a set: high-quality noise reduction is preferred, then fast,
            // and otherwise the template's default is kept.
            int[] availableNRModes = cameraInfo.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
            if (availableNRModes != null) {
                HashMap<Integer, Integer> nrModesMap = new HashMap<Integer, Integer>();
                for (int i = 0; i < availableNRModes.length; i++) {
                    nrModesMap.put(availableNRModes[i], availableNRModes[i]);
                }
                if (nrModesMap.containsKey(CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY)) {
                    mPreviewBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY);
                } else if (nrModesMap.containsKey(CaptureRequest.NOISE_REDUCTION_MODE_FAST)) {
                    mPreviewBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST);
                }
            }
            // Wide-angle path, API 28 and up: only the first surface is used, wrapped in an
            // OutputConfiguration kept so the physical lens can later be switched in place; its
            // callbacks run on the main executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isSupportWideAngle()) {
                List<OutputConfiguration> outputConfigurations = new ArrayList<>();
                outputConfiguration = new OutputConfiguration(surfaceList.get(0));
                mPreviewBuilder.addTarget(surfaceList.get(0));
                outputConfigurations.add(outputConfiguration);
                SessionConfiguration sessionConfig = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputConfigurations,
                        ThreadUtils.getMainExecutor(), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession mCaptureSession) {
                        // Marks wide-angle mode as soon as the session exists; cameraWideAngle
                        // then returns early while cameraNormalAngle and wideAngleZoom can act.
                        isWideAngleModel = true;
                        mPreviewSession = mCaptureSession;
                        updatePreview();
                        if (cameraCallbackRef != null && cameraCallbackRef.get() != null) {
                            cameraCallbackRef.get().onCameraPreviewSuccess();
                        }
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession mCaptureSession) {
                        // A failed configuration closes the device, which then reaches
                        // onDisconnected or onError handling only through the framework.
                        mCaptureSession.getDevice().close();
                    }
                });
                mCameraDevice.createCaptureSession(sessionConfig);
            } else {
                // Plain path: every surface is both a request target and a session output, and
                // callbacks run on the camera handler.
                for (Surface surface : surfaceList) {
                    mPreviewBuilder.addTarget(surface);
                }
                mCameraDevice.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession mCaptureSession) {
                        mPreviewSession = mCaptureSession;
                        updatePreview();
                        if (cameraCallbackRef != null && cameraCallbackRef.get() != null) {
                            cameraCallbackRef.get().onCameraPreviewSuccess();
                        }
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession mCaptureSession) {
                    }
                }, mCameraHandler);
            }
        } catch (CameraAccessException e) {
            CVLogUtils.E(LOG_TAG, "startPreview Exceptio:" + e.getMessage());
        }
    }

    /**
     * startPreview(SurfaceTexture) sizes the texture buffer to the size chosen in open, so open
     * must run first; the Surface it wraps is tracked so close can release it.
     */
    @Override
    public void startPreview(SurfaceTexture surfaceTexture) {
        // 设置预览图像的分辨率
        surfaceTexture.setDefaultBufferSize(sWidth, sHeight);
        CVLogUtils.D(LOG_TAG, "Preview size =" + sWidth + " " + sHeight);
        // 创建CaptureSession并开始预览
        Surface surface = new Surface(surfaceTexture);
        // Created lazily and cleared in close, so each open and preview cycle collects its own
        // surfaces.
        if (mPreviewSurfaces == null) {
            mPreviewSurfaces = new ArrayList<>();
        }
        mPreviewSurfaces.add(surface);
        startPreview(Collections.singletonList(surface));
    }

    // Helper method to update the preview
    private void updatePreview() {
        // Called only from onConfigured, after mPreviewSession is assigned.
        if (null == mCameraDevice || mPreviewBuilder == null) return;
        try {
            mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            // Sets auto control mode and simple face detection on the shared builder, so these
            // stay in every later request built from it.
            mPreviewBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
            // Start the preview
            mPreviewSession.setRepeatingRequest(
                    mPreviewBuilder.build(),
                    captureCallback,
                    mCameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            CVLogUtils.E(LOG_TAG, "updatePreview Exception:" + e.getMessage());
        }
    }

    @Override
    public void changeCamera(CameraType type, CameraListener listener) {
        // Closes the current camera and opens the new one; the caller must call startPreview again
        // after onOpenSuccess, because no session is created here.
        close();
        open(type, listener);
    }

    @Override
    public int[] getPreviewWH() {
        return new int[]{sWidth, sHeight};
    }

    @Override
    public boolean isSupportWideAngle() {
        // Requires the current camera to have wide-angle data and excludes three device models
        // identified by CameraUtils checks.
        return mCurrentCameraTypeInfo != null && mCurrentCameraTypeInfo.isSupportWideAngle()
                && !CameraUtils.isHonorV40() && !CameraUtils.isNova7() && !CameraUtils.isHonor30();
    }

    /**
     * 切换广角
     */
    @Override
    public void cameraWideAngle() {
        // Does nothing without wide-angle support or when already in wide mode, which includes any
        // time after a wide-angle session was configured.
        if (!isSupportWideAngle() || isWideAngleModel) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isWideAngleModel = true;
            try {
                if (outputConfiguration != null) {
                    // Points the kept output at the widest physical lens and updates the running
                    // session without rebuilding it.
                    outputConfiguration.setPhysicalCameraId(mCurrentCameraTypeInfo.getWidePhysicalId());
                    mPreviewSession.updateOutputConfiguration(outputConfiguration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cameraNormalAngle() {
        // Only leaves wide mode; it does not check isSupportWideAngle since wide mode can only
        // have been entered with support.
        if (!isWideAngleModel) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isWideAngleModel = false;
            try {
                // On the device matched by this CameraUtils check, API 30 and up, the zoom ratio
                // is reset to 1.0 in the builder; it reaches the camera only with the next
                // submitted request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && CameraUtils.isHonor70Pro()) {
                    mPreviewBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f);
                }
                if (outputConfiguration != null) {
                    outputConfiguration.setPhysicalCameraId(mCurrentCameraTypeInfo.getNormalPhysicalId());
                    mPreviewSession.updateOutputConfiguration(outputConfiguration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //控制广角的缩放
    @Override
    public void wideAngleZoom(float zoom) {
        // Only acts in wide mode. zoom near 1 means the normal field of view; smaller values widen
        // it.
        if (!isWideAngleModel || mCurrentCameraTypeInfo == null) {
            return;
        }
        try {
            // Chooses between the zoom-ratio control and a crop-region calculation for widening.
            boolean isSupportZoomRatio = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Range<Float> zoomRatioRange = cameraInfo.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                // By operator precedence the CameraUtils device check alone enables the zoom-ratio
                // path, even when the camera reports no ratio range.
                if (zoomRatioRange != null && zoomRatioRange.getLower() <= 0.9f || CameraUtils.isHonor70Pro()) {
                    isSupportZoomRatio = true;
                }
            }
            if (isSupportZoomRatio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Adds 0.05 and floors at WIDE_ANGLE_ZOOM: zoom 0.5 gives 0.55 and then 0.6, while
                // zoom 1.0 sends 1.05.
                float android6xZoomValue = zoom + 0.05f;
                if (android6xZoomValue < WIDE_ANGLE_ZOOM) {
                    android6xZoomValue = WIDE_ANGLE_ZOOM;
                }
                mPreviewBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, android6xZoomValue);
            } else {
                // Crop path: with fovFactor 1.5 the factor below is 0.1. zoom 1 gives tempZoom 0
                // and the full active array; zoom 1.5 gives tempZoom -0.5, so a 4000 wide array
                // yields width 2000 at offset 1000, a centred half-size crop.
                Rect sensorSize = cameraInfo.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                float fovFactor = (mCurrentCameraTypeInfo.getFovFactor() - 1) / 5.0f;
                float tempZoom = (1 - zoom) * 10.0f * fovFactor;
                int newWidth = (int) (sensorSize.width() * (tempZoom + 1));
                int newHeight = (int) (sensorSize.height() * (tempZoom + 1));
                int cropWidth = (sensorSize.width() - newWidth) / 2;
                int cropHeight = (sensorSize.height() - newHeight) / 2;
                Rect newZoomRect = new Rect(cropWidth, cropHeight, cropWidth + newWidth, cropHeight + newHeight);
                mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, newZoomRect);
            }
            // Resubmitted without captureCallback, like most setting changes here.
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, mCameraHandler);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "applyZoomwideAngleZoom exception:" + e.getMessage());
        }
    }

    @Override
    public void setZoom(float scaleFactor) {
    }

    /**
     * Reads fresh characteristics each call; false with no current camera or when the camera
     * service refuses access.
     */
    @Override
    public boolean isTorchSupported() {
        boolean isSupport = false;
        try {
            if (mCurrentCameraTypeInfo != null) {
                CameraCharacteristics info = manager.getCameraCharacteristics(mCurrentCameraTypeInfo.getCameraId());
                isSupport = info.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            }
        } catch (CameraAccessException e) {
        }
        return isSupport;
    }

    @Override
    public void cancelAutoFocus() {
        // Nothing happens unless AF metering regions are supported and a device and builder exist.
        if (!isMeteringAreaAFSupported() || mPreviewBuilder == null || mCameraDevice == null) {
            return;
        }
        // The cancel triggers stay in the shared builder and so ride on every later request until
        // setFocusAreas or focusRunnable writes new trigger values.
        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        try {
            // A null session throws here and is caught and logged.
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, mCameraHandler);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "cancelAutoFocus Exception:" + e.getMessage());
        }
    }

    /**
     * True only between onOpened and close or a device error.
     */
    @Override
    public boolean currentValid() {
        if (mCameraDevice == null) {
            return false;
        }
        return true;
    }

    /**
     * Starts an AF scan and locks exposure; the lock flag keeps focusRunnable from undoing it and
     * makes the next setFocusAreas tap unlock instead of refocus. Needs a started preview.
     */
    public void focusLock() {
        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_LOCK, true);
        isFocusLock = true;
        try {
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), captureCallback, mCameraHandler);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "focusLock Exception:" + e.getMessage());
        }
    }

    /**
     * Set by focusLock, cleared by the next tap in setFocusAreas; read by focusRunnable.
     */
    private boolean isFocusLock = false;

    /**
     * Maps a tap at pos[0], pos[1] in view pixels, with display rotation rot, into sensor
     * crop-region coordinates and runs one AF and AE metering cycle there.
     */
    public boolean setFocusAreas(View view, float[] pos, int rot) {
        try {
            if (!isMeteringAreaAFSupported() || mPreviewBuilder == null || mCameraDevice == null) {
                return false;
            }
            // A new tap cancels any pending reset to continuous focus before starting its own
            // cycle.
            mCameraHandler.removeCallbacks(focusRunnable);
            cancelAutoFocus();
            //再次点击解锁AE和AF
            if (isFocusLock) {
                // A tap while locked only releases the exposure lock and returns without measuring
                // a new area.
                isFocusLock = false;
                mPreviewBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
                mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), captureCallback, mCameraHandler);
                return true;
            }

            //上面是cancel状况
            float x = pos[0];
            // Tap coordinates are view pixels; pos needs at least two entries.
            float y = pos[1];

            int w = view.getWidth();
            int h = view.getHeight();
            int previewWidth = sWidth;
            int previewHeight = sHeight;
            // A 90 or 270 degree sensor delivers landscape frames, so the axes are swapped to
            // compare them with the view.
            if (90 == cameraRotate || 270 == cameraRotate) {
                // 如果竖向,交互宽高
                previewWidth = sHeight;
                previewHeight = sWidth;
            }
            //先进行预览图片的缩放，使得预览图与view对齐
            //X,Y轴可能图片比预览宽或者图片比预览窗口高
            float fscale = 0f;
            float xOff = 0f;
            float yOff = 0f;

            // Fits the preview to fill the view and centres the overflow. Preview 1080x1920 in a
            // 1080x2400 view takes the else branch: fscale 1.25, xOff 108; a tap at (540,1200)
            // maps to (540,960).
            if (previewHeight * w > previewWidth * h) {
                fscale = (float) w * 1.0f / (float) previewWidth;
                yOff = (previewHeight - (float) h / fscale) / 2;
            } else {
                fscale = (float) h * 1.0f / (float) previewHeight;
                xOff = (previewWidth - (float) w / fscale) / 2;
            }
            // Undoes the view scaling and adds the cropped margin, giving preview pixel
            // coordinates.
            x = x / fscale + xOff;
            y = y / fscale + yOff;

            float temp = 0;
            // Rotates back into sensor axes. With sHeight 1080 and rot 90, point (540,960) becomes
            // (960,540), the sensor centre; rot 0 and 180 leave the point unchanged.
            switch (rot) {
                case 90:
                    temp = x;
                    x = y;
                    y = sHeight - temp;
                    break;
                case 270:
                    temp = x;
                    x = sWidth - y;
                    y = temp;
                    break;
            }

            // The crop region is read back from the builder, so it reflects only what applyZoom or
            // wideAngleZoom wrote; with none set the 1x1 fallback at the origin is used.
            Rect cropRect = mPreviewBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (cropRect == null) {
                Log.e(TAG, "can't get crop region");
                cropRect = new Rect(0, 0, 1, 1);
            }
            // Fits the preview frame inside the crop region by the matching dimension and centres
            // it. Crop 4000x3000 with preview 1920x1080 gives cfscale about 2.083 and cyOff 375;
            // point (960,540) lands at (2000,1500).
            float cfscale = 0f;
            float cxOff = 0f;
            float cyOff = 0f;
            //裁剪区域是相对于预览区域的  先缩放到预览区域一致 再便宜到裁剪区域的一致
            if (sHeight * cropRect.width() > sWidth * cropRect.height()) {
                cfscale = (float) cropRect.height() * 1.0f / (float) sHeight;
                cxOff = ((float) cropRect.width() - (float) sWidth * cfscale) / 2;
            } else {
                cfscale = (float) cropRect.width() * 1.0f / (float) sWidth;
                cyOff = (cropRect.height() - (float) sHeight * cfscale) / 2;
            }

            x = x * cfscale + cxOff;
            y = y * cfscale + cyOff;

            // Crop coordinates are relative to the crop rectangle, so its origin is added to reach
            // active-array coordinates.
            x += (float) cropRect.left;
            y += (float) cropRect.top;


            // The metering box is 10% of the crop width and height, centered on the tap; a
            // 4000x3000 crop gives 400x300. Each edge is clamped to the crop region's horizontal
            // or vertical extent.
            double tapAreaRatio = 0.1d;
            Rect rect = new Rect();
            rect.left = clamp((int) (x - tapAreaRatio / 2 * cropRect.width()), cropRect.left, cropRect.right);
            rect.right = clamp((int) (x + tapAreaRatio / 2 * cropRect.width()), cropRect.left, cropRect.right);
            rect.top = clamp((int) (y - tapAreaRatio / 2 * cropRect.height()), cropRect.top, cropRect.bottom);
            rect.bottom = clamp((int) (y + tapAreaRatio / 2 * cropRect.height()), cropRect.top, cropRect.bottom);

            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
            // Weight 1000 is the highest metering weight. Only the AF region is set; exposure
            // keeps its existing regions.
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(rect, 1000)});
            mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // One capture carries the START triggers so the scan fires once; the repeating request
            // that follows carries IDLE, since a repeating START would restart the scan each
            // frame.
            mPreviewSession.capture(mPreviewBuilder.build(), captureCallback, mCameraHandler);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), captureCallback, mCameraHandler);
            // After 1500 ms focusRunnable returns to continuous focus unless a focus lock happened
            // first.
            mCameraHandler.postDelayed(focusRunnable, 1500);
            return true;
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "setFocusAreas Exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * Inclusive clamp; if min exceeds max the result is max for high values and min for low ones.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    @Override
    public List<int[]> getSupportedPreviewSizes() {
        // Uses the sizes read during the last open; both entries are in sensor orientation.
        List<int[]> retSizes = new ArrayList<int[]>();
        for (Size size : outputSizes) {
            retSizes.add(new int[]{size.getWidth(), size.getHeight()});
        }
        return retSizes;
    }

    /**
     * Field initializers run before the constructor body whatever their position in the class, so
     * this thread exists when the constructor starts it.
     */
    private HandlerThread mHandlerThread = new HandlerThread("Camera2");
    private Handler mCameraHandler;
    /**
     * Only forwards to the base class; it is passed so repeating requests have a callback on the
     * camera handler.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * For each size, swaps width and height when the sensor is rotated 90 or 270 degrees and keeps
     * the smallest pixel area that still covers the preferred size in both dimensions. The stored
     * result is the unswapped sensor size.
     */
    private void getBestMatchCameraPreviewSize(Size[] supportSizes, Size preferredPreviewSize) {
        if (supportSizes == null) {
            return;
        }
        // Get the optimal preview size
        int optimalWidth = 0;
        int optimalHeight = 0;
        // Reads cameraInfo, so open must set it before calling here; a null cameraInfo would mean
        // no swap.
        int screenOrientation = getOrientation();
        for (Size size : supportSizes) {
            int width = size.getWidth();
            int height = size.getHeight();
            // Example: orientation 90 with preferred 1080x1920. 1920x1080 becomes 1080x1920 and
            // qualifies; 1280x720 becomes 720x1280 and does not; 3840x2160 qualifies but is
            // larger. Result: sWidth 1920, sHeight 1080.
            if (screenOrientation % 180 == 90) {
                // 180/0位,旋转+imageRotate，对应的canvas size需要width<height
                // 90/270位,旋转+imageRotate，对应的canvas size需要height<width
                int temp = width;
                width = height;
                height = temp;
            }
            // An optimalWidth of zero means no covering size has been found yet.
            if (optimalWidth == 0) {
                Size matched = new Size(width, height);
                // 判断尺寸是否可以覆盖prefer
                boolean isValid = isSizeLarger(matched, preferredPreviewSize);
                if (isValid) {
                    optimalWidth = size.getWidth();
                    optimalHeight = size.getHeight();
                }
            } else {
                // 尽可能使用像素较小的分辨率
                Size matched = new Size(width, height);
                // 判断尺寸是否可以覆盖prefer
                boolean isValid = isSizeLarger(matched, preferredPreviewSize);
                // Only a strictly smaller area replaces the current pick, so among equal areas the
                // earliest listed wins.
                if (isValid && width * height < optimalWidth * optimalHeight) {
                    optimalWidth = size.getWidth();
                    optimalHeight = size.getHeight();
                }
            }
        }
        // If nothing covers the preferred size the first listed size is used; an empty array
        // leaves the size 0x0.
        if (optimalWidth == 0 && supportSizes.length > 0) {
            optimalWidth = supportSizes[0].getWidth();
            optimalHeight = supportSizes[0].getHeight();
        }
        // Save the final preview size
        this.sWidth = optimalWidth;
        // These are the values used for the SurfaceTexture buffer and for tap mapping.
        this.sHeight = optimalHeight;
        CVLogUtils.D(LOG_TAG, "-----prefer.getWidth():" + preferredPreviewSize.getWidth() + "prefer.getHeight():" + preferredPreviewSize.getHeight() + "-------sWidth:" + sWidth + "-------sHeight:" + sHeight);
    }


    /**
     * Equal dimensions count as covering.
     */
    private boolean isSizeLarger(Size checkSize, Size targetSize) {
        // 判断尺寸是否可以覆盖prefer
        return checkSize.getWidth() >= targetSize.getWidth() &&
                checkSize.getHeight() >= targetSize.getHeight();
    }

    /**
     * Before open it asks camera "0" instead of the current camera; any failure there yields
     * false.
     */
    private boolean isMeteringAreaAFSupported() {
        boolean result = false;
        if (cameraInfo != null) {
            // Unboxing assumes CONTROL_MAX_REGIONS_AF is always reported.
            result = cameraInfo.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) >= 1;
        } else {
            try {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics("0");
                result = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) >= 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 支持 视频防抖  true=支持
     */
    @Override
    public boolean isVideoStabilizationSupported() {
        // Excluded on one device model by a CameraUtils check.
        if (CameraUtils.isHonorV40()) {
            return false;
        }
        boolean support = false;
        if (cameraInfo != null) {
            int[] list = cameraInfo.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
            // Any non-empty list of stabilization modes counts as support.
            support = list != null && list.length > 0;
        }
        return support;
    }

    private boolean isOpticalStabilizationSupported() {
        boolean support = false;
        if (cameraInfo != null) {
            int[] list = cameraInfo.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
            if (list == null) {
                return false;
            } else {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] == CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                        return true;
                    }
                }
            }
        }
        return support;
    }

    //true=开启 false=关闭
    @Override
    public boolean setVideoStabilization(boolean istrue) {
        // Also needs a built preview request; a missing session throws inside the try and returns
        // false.
        if (!isVideoStabilizationSupported() || mPreviewBuilder == null) {
            return false;
        }
        try {
            mPreviewBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, istrue ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, mCameraHandler);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 before open; otherwise the sensor orientation in degrees.
     */
    @Override
    public int getOrientation() {
        if (cameraInfo ==
                null) {
            return 0;
        }
        return cameraInfo.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * Mirroring is reported for front cameras, and also when no camera is open.
     */
    @Override
    public boolean isFlipHorizontal() {
        if (cameraInfo ==
                null) {
            return true;
        }
        int facing = cameraInfo.get(CameraCharacteristics.LENS_FACING);
        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
            return true;
        }
        return false;
    }

    @Override
    public float[] getFov() {
        return new float[2];
    }

    /**
     * Note the height-before-width parameter order. The new size only takes effect at the next
     * open, where the preview size is chosen.
     */
    @Override
    public void setPreferSize(SurfaceTexture surfaceTexture, int height, int width) {
        if (width == previewWidth && height == PreviewHeight) {
            return;
        }
        this.previewWidth = width;
        this.PreviewHeight = height;
    }

    /**
     * Without a session the exception is caught and logged.
     */
    @Override
    public void stopPreview() {
        try {
            mPreviewSession.stopRepeating();
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "stopPreview Exception:" + e.getMessage());
        }
    }

    /**
     * API 30 and up, except on one device model, sets the zoom ratio, clamped above by the
     * reported range, and resets the crop to the full active array; otherwise a crop rectangle
     * scaled by getZoomRect is sent. No lower bound is applied on either path.
     */
    public void applyZoom(float scaleFactor) {
        if (cameraInfo ==
                null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !CameraUtils.isHonor70Pro()) {
                //以Android12 为例，CONTROL_ZOOM_RATIO范围从手机支持的最小值缩放倍率到DIGITAL_ZOOM支持的最大值
                //DIGITAL_ZOOM范围为从1到手机支持的最大数字缩放倍率
                Range<Float> zoomRatioRange = cameraInfo.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                if (scaleFactor > zoomRatioRange.getUpper()) {
                    mPreviewBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatioRange.getUpper());
                } else {
                    mPreviewBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, scaleFactor);
                }
                // Keeps an earlier crop region from combining with the zoom ratio.
                Rect rect = cameraInfo.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            } else {
                // Clamped only from above; values below 1 pass straight to getZoomRect.
                if (scaleFactor > mMaxZoom) {
                    scaleFactor = mMaxZoom;
                }
                Rect rect = getZoomRect(scaleFactor, mMaxZoom);
                mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            }

            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, mCameraHandler);
        } catch (Exception e) {
            CVLogUtils.E(LOG_TAG, "applyZoom exception:" + e.getMessage());
        }
    }

    public float getMaxZoom() {
        return mMaxZoom;
    }

    /**
     * Shrinks the crop linearly from the full active array at scale 1 to array/maxZoom at maxZoom,
     * centred. With a 4000x3000 array, maxZoom 4 and scale 2: minW 1000, difW 3000, cropW 500,
     * giving 500..3500 horizontally.
     */
    private Rect getZoomRect(float scale, float maxZoom) {
        Rect sensorSize = cameraInfo.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        int minW = (int) (sensorSize.width() / maxZoom);
        int minH = (int) (sensorSize.height() / maxZoom);
        int difW = sensorSize.width() - minW;
        int difH = sensorSize.height() - minH;
        // Half of the interpolated shrink goes to each side, so the rectangle stays centred on the
        // array.
        int cropW = (int) (difW * (scale - 1f) / (maxZoom - 1f) / 2f);
        int cropH = (int) (difH * (scale - 1f) / (maxZoom - 1f) / 2f);
        Rect newRect = new Rect(cropW, cropH, sensorSize.width() - cropW, sensorSize.height() - cropH);
        return newRect;
    }

    /**
     * A camera is usable only if it lists JPEG output sizes and is not a LIMITED-level device
     * lacking all three colour-correction request keys.
     */
    private boolean isEnableCamera(CameraCharacteristics physicalCharacteristics) {
        //处理华为nova7代mate40系列等 logic摄像头，总有魔改,高端机都很奇葩
        CameraCharacteristics characteristics = physicalCharacteristics;
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
        List<CaptureRequest.Key<?>> availableCaptureRequestKeys =
                characteristics.getAvailableCaptureRequestKeys();
        int supportedHardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        boolean isCanUse = true;
        // A LIMITED device that supports at least one of these colour-correction keys stays
        // usable.
        if (supportedHardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                && availableCaptureRequestKeys != null
                //备注：COLOR_CORRECTION_GAINS 参数  华为卡色效果
                //备注：COLOR_CORRECTION_TRANSFORM 参数  华为滤镜效果
                //备注：COLOR_CORRECTION_MODE 参数  华为滤镜效果,卡色等
                && !availableCaptureRequestKeys.contains(CaptureRequest.COLOR_CORRECTION_MODE)
                && !availableCaptureRequestKeys.contains(CaptureRequest.COLOR_CORRECTION_GAINS)
                && !availableCaptureRequestKeys.contains(CaptureRequest.COLOR_CORRECTION_TRANSFORM)) {
            isCanUse = false;
        }
        // JPEG sizes are required even when the camera is used only for preview.
        return (sizes != null) && (sizes.length > 0) && isCanUse;
    }
}
