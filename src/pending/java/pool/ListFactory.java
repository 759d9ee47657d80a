/*
 * Factory that returns a new, empty ArrayList on every call.
 */
package pool;

import java.util.ArrayList;

public final class ListFactory implements Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
