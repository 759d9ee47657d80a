package appconfig;

/**
 * Helper that an AppConfig is built with (DefaultHelper is the shared one).
 */
public interface Helper {
}
