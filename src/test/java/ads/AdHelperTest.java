/*
 * Drives the app's ad entry points through Robolectric against a local ad server, covering the
 * gated interstitial, the house-ad fallback, banners, reporting and config fetches. Each test
 * records what its block and callback lambdas receive in the shared calls list and then asserts
 * the exact order. Work that finishes later is awaited by idling the main looper in bounded sleep
 * loops. tearDown clears the business id and both stocked house-ad responses so they cannot leak
 * into the next test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralterix.android.ad.activity.LocalInsertAdActivity;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.ad.repository.model.InsertBean;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.zalvenor.kreplacement.ui.main.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.Ad;
import ad.AdRenderCallback;
import ad.interstitial.LocalInsertAd;
import ad.interstitial.LocalInsertRenderer;
import app.ad.report2.AdReporter;
import app.ad.report2.AdType;
import app.ad.source.LocalRewardSourceProvider;
import com.ralterix.android.ad.repository.model.VideoBean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.result.ErrorResult;
import network.result.LoadSuccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import standin.AdServerStandIn;

/** The ad spots through the AdHelper facade and the app's ad code, on the SDK and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * Static, because JUnit builds a new test instance for every test; setUp starts the server
     * only while this is still null, so every test after the first reuses it.
     */
    private static AdServerStandIn server;
    /**
     * Order log: block() appends "block" and callback() appends "callback " plus the code, so
     * assertions compare whole sequences such as [block, callback -6].
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = AdServerStandIn.start();
        }
        // Most tests use this plain activity as their host; the gated test replaces it with its
        // BaseActivity so that findByTag searches the right window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears a fill override left by an earlier test, so each test starts with the default
        // fill.
        System.clearProperty("ad.sdk.fill");
    }

    @After
    public void tearDown() {
        AdConfigCache.INSTANCE.setBusinessId("");
        // Stocking null removes the canned response; the local reward test's first assertion
        // depends on nothing being stocked.
        server.stock("app/ad/randomAdInsert", null);
        server.stock("app/ad/randomAdVideo", null);
    }

    private Function0<Unit> block() {
        return () -> {
            calls.add("block");
            return Unit.INSTANCE;
        };
    }

    private Function1<Object, Object> callback() {
        // Logs the code the helper passes in; the lambda returns the boolean from add, which is
        // acceptable because Function1 returns Object.
        return code -> calls.add("callback " + code);
    }

    private View findByTag(String tag) {
        // Searches the whole decor view, so it finds ad views attached anywhere in the window;
        // returns null when no view has the tag.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void gatedActionRunsAfterTheInterstitialCloses() {
        // BaseActivity.requestPermission is the app's own gate: AdHelper.show(2, ...) then the action.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme is set before setup so that onCreate inflates the screen with AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        BaseActivity screen = controller.setup().get();
        activity = screen;
        AdConfigCache.INSTANCE.setBusinessId("b1");
        screen.requestPermission(block());
        // Runs the posted work that loads and shows the interstitial.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("the ad page shows", findByTag("tt_full_screen_ad"));
        assertNotNull("the bid float view shows", screen.findViewById(R.id.id_bid_float_view));
        // An empty log shows that the gated block is held until the ad closes.
        assertTrue("the action waits for the ad", calls.isEmpty());

        // Clicking the ad's close view is what releases the held action.
        findByTag("tt_ad_close").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(findByTag("tt_full_screen_ad"));
        assertNull("closing removes the bid float view", screen.findViewById(R.id.id_bid_float_view));
        assertEquals(List.of("block"), calls);
        assertEquals(1, AdLocalCache.INSTANCE.getCurrentTotalAdCount());
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, each running queued main-looper work;
        // it returns quietly on timeout, so the assertions that follow report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void failedLoadStillRunsTheGatedAction() throws Exception {
        // With fill off the load fails, and the test still expects the block to run, followed by
        // the callback with -6.
        System.setProperty("ad.sdk.fill", "false");
        AdHelper.show(10, activity, block(), callback());
        idleUntil(() -> !calls.isEmpty());

        assertNull(findByTag("tt_full_screen_ad"));
        assertEquals(List.of("block", "callback -6"), calls);
    }

    @Test
    public void houseInterstitialTakesOverWhenTheSdkHasNoAd() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        // Gives the fallback a house interstitial to show once the SDK returns nothing.
        server.stock("app/ad/randomAdInsert", "{\"title\":\"house\"}");
        AdHelper.showAd(6, activity, null, callback());
        // The one-element array lets the lambda keep the intent it finds, because a lambda may
        // capture only effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the first non-null result is stored
        // instead of being polled away.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LocalInsertAdActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(calls.isEmpty());

        // Builds the started page from the captured intent and closes it; only this close sends
        // 200 to the callback.
        Robolectric.buildActivity(LocalInsertAdActivity.class, started[0]).setup().get()
                .findViewById(android.R.id.closeButton).performClick();
        assertEquals(List.of("callback 200"), calls);
    }

    @Test
    public void bannerLandsInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        // The container starts with one unrelated child; the assertions expect exactly one child
        // afterwards, the express ad, so the old child is replaced.
        AdHelper.loadAd(activity, container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertEquals("tt_express_ad", container.getChildAt(0).getTag());
    }

    @Test
    public void localInsertAdReportsFinishWhenItsPageCloses() {
        InsertBean bean = new InsertBean("house ad", null, null);
        new LocalInsertRenderer(activity).render(new LocalInsertAd(bean), new AdRenderCallback() {
            @Override
            public void onShow(Ad ad, int width, int height) {
                calls.add("show");
            }

            @Override
            public void onFinish(Ad ad) {
                calls.add("finish");
            }
        });
        // Rendering a LocalInsertAd starts LocalInsertAdActivity with the bean stored under the
        // insertBean extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(bean, started.getSerializableExtra("insertBean"));
        LocalInsertAdActivity page = Robolectric.buildActivity(LocalInsertAdActivity.class, started).setup().get();
        page.findViewById(android.R.id.closeButton).performClick();

        // The show must come before the finish, and the finish fires only when the page closes.
        assertEquals(List.of("show", "finish"), calls);
    }

    @Test
    public void cpmReportReachesTheServerAndSetsItsFlag() throws Exception {
        AdReporter.reportShow("pangle", AdType.Interstitial, 12);
        // The report is sent later, so the loop waits for the accessCpmReported flag, for at most
        // about five seconds.
        for (int i = 0; i < 100 && !AdLocalCache.INSTANCE.getAccessCpmReported(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AdLocalCache.INSTANCE.getAccessCpmReported());
        // The flag alone does not prove delivery, so the server's request log is checked too.
        assertTrue(serverGot("v3/report/reportCpm"));
    }

    private boolean serverGot(String path) {
        // Matches on the exact path only; requests from earlier tests also count, because the
        // server lives for the whole run.
        for (AdServerStandIn.Request r : server.requests()) {
            if (r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void configFetchAndDeviceReportReachTheServer() throws Exception {
        // A start with privacy agreed goes on at the splash, which starts the fetch and the report.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Waits for both the sysInfo flag and the play-config request, since the two finish
        // independently.
        for (int i = 0; i < 100 && !(AdLocalCache.INSTANCE.getSysInfoReported$core_release() && serverGot("app/ad/getShuquAdPlayConfig")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AdLocalCache.INSTANCE.getSysInfoReported$core_release());
        // Each path is used as the assertion message, so a failure names the request that never
        // arrived.
        for (String path : List.of("ad/getAdSwitchV6", "ad/oaidOrSerialIdBlackV6", "v3/report/launch", "app/ad/getShuquAdPlayConfig", "ad/saveDeviceInfo")) {
            assertTrue(path, serverGot(path));
        }
    }

    private Object loadLocalReward() throws InterruptedException {
        // runBlocking blocks the test thread until the suspending load returns; the lambda passes
        // its continuation straight to load.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LocalRewardSourceProvider.get().load(cont));
    }

    @Test
    public void localRewardVideoComesFromTheAdServerOrFails() throws Exception {
        // tearDown has cleared the video stock, so the load yields an ErrorResult.
        assertTrue("no house video stocked", loadLocalReward() instanceof ErrorResult);
        server.stock("app/ad/randomAdVideo", "{\"title\":\"v1\"}");
        Object result = loadLocalReward();
        // The stocked JSON's title comes back as the VideoBean inside the LoadSuccess data.
        assertEquals("v1", ((VideoBean) ((LoadSuccess) result).getData()).getTitle());
    }
}
