package lanrorex.fhl_library.camera_cv.camera;

import android.graphics.PointF;
import android.util.SizeF;

/**
 * A usable camera of one facing: its id, lenses and field of view, and, on a logical multi-camera,
 * the physical ids of its wide and normal lenses.
 */
public class CameraTypeInfo {
    private final String cameraId;
    private final float[] focalLengths;
    private final SizeF sensorSize;
    private PointF fov;
    private PointF wideFov;
    private String widePhysicalId;
    private String normalPhysicalId;
    private float fovFactor = 1f;

    public CameraTypeInfo(String cameraId, float[] focalLengths, SizeF sensorSize) {
        this.cameraId = cameraId;
        this.focalLengths = focalLengths;
        this.sensorSize = sensorSize;
    }

    public String getCameraId() {
        return cameraId;
    }

    public PointF getFov() {
        return fov;
    }

    public void setFov(PointF fov) {
        this.fov = fov;
    }

    public PointF getWideFov() {
        return wideFov;
    }

    public void setWideFov(PointF wideFov) {
        this.wideFov = wideFov;
    }

    public String getWidePhysicalId() {
        return widePhysicalId;
    }

    public void setWidePhysicalId(String widePhysicalId) {
        this.widePhysicalId = widePhysicalId;
    }

    public String getNormalPhysicalId() {
        return normalPhysicalId;
    }

    public void setNormalPhysicalId(String normalPhysicalId) {
        this.normalPhysicalId = normalPhysicalId;
    }

    public float getFovFactor() {
        return fovFactor;
    }

    public void setFovFactor(float fovFactor) {
        this.fovFactor = fovFactor;
    }

    /**
     * Wide angle needs both physical lenses of a logical camera.
     */
    public boolean isSupportWideAngle() {
        return widePhysicalId != null && normalPhysicalId != null;
    }
}
