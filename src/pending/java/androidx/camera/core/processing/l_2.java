/*
 * Runnable that calls one of three static SurfaceEdge methods on a stored edge, picked by a
 * selector.
 */
package androidx.camera.core.processing;

public final class l_2 implements Runnable {
    public final int a;

    public final SurfaceEdge b;

    public l_2(SurfaceEdge b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 1, selector 3 and any value outside 0 to 2 all call SurfaceEdge.d; only 0 and 2
        // reach e and c.
        switch (this.a) {
            case 0:
                SurfaceEdge.e(this.b);
                return;
            case 1:
                SurfaceEdge.d(this.b);
                return;
            case 2:
                SurfaceEdge.c(this.b);
                return;
            default:
                SurfaceEdge.d(this.b);
                return;
        }
    }
}
