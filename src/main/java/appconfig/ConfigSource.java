package appconfig;

/**
 * The app's channel settings as Koin serves them; app.config.ConfigProvider is the one source.
 */
public interface ConfigSource {
}
