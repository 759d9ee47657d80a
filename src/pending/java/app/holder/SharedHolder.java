/*
 * Process-wide holder: one static singleton plus a static manager slot that callers set and read.
 */
package app.holder;

import i0.i_2;

public final class SharedHolder {
    
    public static final SharedHolder INSTANCE = new SharedHolder();
    
    public static i_2 manager;
}
