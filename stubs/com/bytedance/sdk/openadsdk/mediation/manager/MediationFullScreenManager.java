/*
 * Stand-in for the Pangle (GroMore) ad SDK, which is not published where this build can get it.
 * Only the members the app calls. A load answers with an ad that shows a plain placeholder view
 * and reports show and close as the SDK does. Settings (system properties): ad.sdk.fill=false
 * makes every load fail (no fill); ad.sdk.ecpm is the price the mediation reports (default "0").
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager extends MediationBaseManager {
}
