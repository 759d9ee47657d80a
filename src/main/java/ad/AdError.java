/*
 * A load failure; AdHelper passes its code on as the result code when no ad shows.
 */
package ad;

/** A load that gave no ad: the code and message say why. */
public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
