package androidx.camera.core.impl;

/**
 * List refreshes posted to a RecyclerView after new data (case 12: the app picker, case 13: the
 * contacts picker, case 14: the import detail screen).
 */
public final class c implements Runnable {
    public final Object a;
    public final int b;

    public c(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.b) {
            default:
                return;
        }
    }
}
