/*
 * Holds one shared DefaultHelper, created when the class loads, which AppConfig stores as its
 * helper.
 */
package appconfig;

public final class Providers {
    public static final DefaultHelper instance = new DefaultHelper();
}
