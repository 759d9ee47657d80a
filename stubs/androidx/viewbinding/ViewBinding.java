// Stand-in for androidx.viewbinding (the Android Gradle plugin's view-binding runtime, not served by
// the registries reached here): the interface that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
