/*
 * Wraps one ad so that a load result can be told from AdError by its type.
 */
package ad;

/** A load that gave an ad. */
public final class AdSuccess {
    public final Ad ad;

    public AdSuccess(Ad ad) {
        this.ad = ad;
    }
}
