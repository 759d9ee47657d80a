/*
 * AdHelper destroys the ad and runs its follow-up work in onFinish; onShow only logs.
 */
package ad;

/** Told when a rendered ad shows (with its size, 0 for full-screen ads) and when it is over. */
public interface AdRenderCallback {
    void onShow(Ad ad, int width, int height);

    void onFinish(Ad ad);
}
