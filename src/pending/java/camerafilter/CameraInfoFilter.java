/*
 * Camera filter whose mode picks the delegate. Mode 0 passes a String target and the list to
 * Camera2CameraCoordinator.a; any other mode passes a CameraInfoInternal target to
 * CameraInfoInternal.a.
 */
package camerafilter;

import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class CameraInfoFilter implements CameraFilter {

    public final int mode;
    /**
     * Its type must match the mode, or filter throws ClassCastException.
     */
    public final Object target;

    public CameraInfoFilter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final List filter(List list) {
        switch (this.mode) {
            case 0:
                return Camera2CameraCoordinator.a((String) this.target, list);
            default:
                return CameraInfoInternal.a((CameraInfoInternal) this.target, list);
        }
    }
}
