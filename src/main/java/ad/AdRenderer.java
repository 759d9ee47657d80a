/*
 * There is one render call per ad, and AdHelper releases the ad in the callback's onFinish.
 */
package ad;

/** Shows a loaded ad and reports its show and its end to the callback. */
public interface AdRenderer {
    void render(Ad ad, AdRenderCallback renderCallback);
}
