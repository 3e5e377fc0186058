package lanrorex.fhl_library.camera_cv.camera;

import android.graphics.PointF;

/**
 * A physical lens behind a logical camera, with its field of view.
 */
public class PhysicalCamera {
    private final String physicalId;
    private final PointF fov;

    public PhysicalCamera(String physicalId, PointF fov) {
        this.physicalId = physicalId;
        this.fov = fov;
    }

    public String getPhysicalId() {
        return physicalId;
    }

    public PointF getFov() {
        return fov;
    }
}
