/*
 * Implements Helper with no members of its own; Providers holds its shared instance.
 */
package appconfig;

public final class DefaultHelper implements Helper {

}
