package app.logging;

/**
 * Holds the shared {@link LogDispatcher}.
 */
public abstract class Logger {

    /**
     * A single dispatcher, created once when Logger is initialised and shared by every caller.
     */
    public static final LogDispatcher instance = new LogDispatcher();

}
