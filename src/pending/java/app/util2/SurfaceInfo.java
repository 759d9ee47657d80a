/*
 * Immutable, serializable triple of a Surface, a Size and an extra value, kept as plain Objects
 * and compared component by component.
 */
package app.util2;

import android.util.Size;
import android.view.Surface;

import java.io.Serializable;

import o.j_2;

public final class SurfaceInfo implements Serializable {
    public final Object surface;
    public final Object size;
    public final Object extra;

    /**
     * Any of the three arguments may be null; equals, hashCode and toString all accept null
     * components.
     */
    public SurfaceInfo(Surface surface, Size size, Object extra) {
        this.surface = surface;
        this.size = size;
        this.extra = extra;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SurfaceInfo)) return false;
        final SurfaceInfo surfaceInfo = (SurfaceInfo) o;
        if (!j_2.e(surface, surfaceInfo.surface)) return false;
        if (!j_2.e(size, surfaceInfo.size)) return false;
        if (!j_2.e(extra, surfaceInfo.extra)) return false;
        return true;
    }

    public int hashCode() {
        // Mixes the three hashes as (31 * h(surface) + h(size)) * 31 + h(extra), where a null
        // component counts as 0.
        int result = this.surface == null ? 0 : this.surface.hashCode();
        result = result * 31 + (this.size == null ? 0 : this.size.hashCode());
        result = result * 31 + (this.extra == null ? 0 : this.extra.hashCode());
        return result;
    }

    public String toString() {
        // Prints as "(surface, size, extra)".
        return "(" + this.surface + ", " + this.size + ", " + this.extra + ")";
    }
}
