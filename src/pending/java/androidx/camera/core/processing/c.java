/*
 * Serves two callback roles from one stored object and two ints. As a future resolver it passes
 * them, with the completer, to DefaultSurfaceProcessor.b. As a window-insets listener it passes
 * them to SearchView.j, with the object cast to margin layout params.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class c implements CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    /**
     * Its required type depends on which interface the caller uses, and using the other role
     * throws ClassCastException.
     */
    public final Object c;

    public final int a;

    public final int b;

    public c(int a, int b, Object c) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The value DefaultSurfaceProcessor.b returns becomes the tag that CallbackToFutureAdapter
        // attaches to the future for its debug string.
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.c, this.a, this.b, completer);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.j((ViewGroup.MarginLayoutParams) this.c, this.a, this.b, view, windowInsetsCompat);
    }
}
