/*
 * Mutable settings object for ads; AdManager.getConfig creates the shared instance with defaults.
 */
package app.video;

import strategy.ViewStrategy;

public final class AdConfig {

    public boolean debug;

    public boolean enabled;

    public boolean preload;

    public int mode;

    public AdCallback callback;

    public ViewStrategy strategy;
    
    public boolean allowed;
    
    public boolean logEnabled;
}
