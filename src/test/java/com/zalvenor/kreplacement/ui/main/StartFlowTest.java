/*
 * Tests the privacy consent at the launcher and on the main screen, the VIP offer, the ads shown
 * on tab switches, and house ads used when the SDK has no fill. Each test builds LauncherActivity
 * or MainActivity with Robolectric, moves time on with StartApp.idle and clears interstitials with
 * StartApp.closeAds. State outlives a test in the AdConfigCache and AdLocalCache singletons and in
 * the ad.sdk.fill system property. reset clears strict mode and the property after each test;
 * tests that need consent or the VIP flag set them themselves. The Thread.sleep calls in the
 * polling loops give work running outside the main looper real time to finish, which advancing the
 * clock alone does not.
 */
package com.zalvenor.kreplacement.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalvenor.kreplacement.databinding.FragmentUserBinding;
import com.zalvenor.kreplacement.ui.user.UserFragment;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.whymkj.swapout.R;

import java.security.Permission;

import standin.AdServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** First start: privacy consent at the launcher and again on the main screen, then later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @After
    public void reset() {
        // Clears what some tests change, so the next test starts in the default consent layout
        // with SDK fill left to its default.
        AdConfigCache.INSTANCE.setPrivacyStrict(false);
        System.clearProperty("ad.sdk.fill");
    }

    private LauncherActivity launch() {
        // setup() runs the launcher through resume, so its first-run dialog already exists when
        // launch returns.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Clicks are debounced (200 ms from the clock's start), so the clock moves on first.
        StartApp.idle(300);
        return launcher;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with an assertion instead of a later NPE when the expected dialog never appeared.
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void strictAgreeNeedsTheBoxTicked() {
        // Strict mode must be set before the launcher is built, because the dialog is chosen while
        // it starts.
        AdConfigCache.INSTANCE.setPrivacyStrict(true);
        LauncherActivity launcher = launch();
        Dialog dialog = dialog();
        assertEquals("进入提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("换机助手"));
        dialog.findViewById(R.id.btn_agree).performClick();
        StartApp.idle(400);
        // Without the box ticked, agree does nothing: the dialog stays, no activity is started and
        // consent is not stored.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());

        dialog.findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.btn_agree).performClick();
        StartApp.idle(400);
        assertFalse(dialog.isShowing());
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultAgreeTicksThenGoesOnAfter300ms() {
        LauncherActivity launcher = launch();
        Dialog dialog = dialog();
        dialog.findViewById(R.id.btn_agree).performClick();
        // In the default layout, agree ticks the box itself, but consent is only stored and
        // MainActivity started 300 ms later. That is why these checks come before the clock moves.
        assertTrue(dialog.findViewById(R.id.agree_text).isSelected());
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
        StartApp.idle(300);
        assertFalse(dialog.isShowing());
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** Disagrees at the launcher; the main screen asks again (default layout), disagree there too. */
    private MainActivity disagreeTwice() {
        LauncherActivity launcher = launch();
        // Disagreeing at the launcher still leads on to MainActivity, where consent is asked for
        // again.
        dialog().findViewById(R.id.btn_disagree).performClick();
        StartApp.idle(300);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(400);
        // Two interstitial steps come before the privacy step: close each stand-in ad.
        for (int i = 0; i < 2; i++) {
            // findViewWithTag returns null if an expected ad is missing, so the test fails here
            // with an NPE.
            main.getWindow().getDecorView().findViewWithTag("tt_ad_close").performClick();
            StartApp.idle(400);
        }
        Dialog privacy = dialog();
        // agree_text only exists in the default consent layout, which is how this check tells it
        // from the strict one.
        assertNotNull(privacy.findViewById(R.id.agree_text));
        privacy.findViewById(R.id.btn_disagree).performClick();
        StartApp.idle(300);
        assertFalse(privacy.isShowing());
        return main;
    }

    @Test
    public void disagreeThenAgreeAndContinue() {
        disagreeTwice();
        // After the second refusal, a confirm dialog takes the privacy dialog's place.
        Dialog confirm = dialog();
        assertEquals("同意并继续", ((TextView) confirm.findViewById(R.id.btn_sure)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        // idle(0) only runs the pending work, which is enough for the dialog to close.
        StartApp.idle(0);
        assertFalse(confirm.isShowing());
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
    }

    @Test
    public void disagreeThenStillDisagreeExits() {
        disagreeTwice();
        Dialog confirm = dialog();
        assertEquals("仍不同意", ((TextView) confirm.findViewById(R.id.btn_cancel)).getText().toString());
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // checkPermission is emptied so every other operation stays allowed. checkExit records the
        // status and throws, so System.exit never ends the test JVM; the exception leaves
        // performClick and is caught below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            confirm.findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored even when something other than the expected
            // exception is thrown.
            System.setSecurityManager(before);
        }
        // status starts at -1, so 0 here proves that System.exit(0) was called.
        assertEquals(0, status[0]);
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
    }

    @Test
    public void laterStartGoesStraightOn() {
        // With consent already stored, the launcher shows no dialog, finishes and starts
        // MainActivity straight away.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A start with privacy agreed: the start-up interstitials are closed, then the VIP offer shows once. */
    private Dialog vipDialog(MainActivity[] main) throws Exception {
        // main is an array so the caller gets the activity back as well as the dialog.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog vip = null;
        // Polls for up to 40 rounds, each 100 ms of clock plus 25 ms of real time, closing any
        // interstitial that shows, until a showing dialog appears.
        for (int i = 0; i < 40 && (vip == null || !vip.isShowing()); i++) {
            StartApp.idle(100);
            Thread.sleep(25);
            StartApp.closeAds(main[0]);
            vip = ShadowDialog.getLatestDialog();
        }
        assertNotNull(vip);
        // vip_feature1 confirms that the dialog found is the VIP offer and not some other dialog.
        assertNotNull(vip.findViewById(R.id.vip_feature1));
        assertTrue(AdLocalCache.INSTANCE.getVipDialogShowed());
        return vip;
    }

    @Test
    public void vipClaimWatchesTheRewardAdThenCloses() throws Exception {
        MainActivity[] main = new MainActivity[1];
        Dialog vip = vipDialog(main);
        vip.findViewById(R.id.btn_confirm).performClick();
        StartApp.idle(400);
        // The claim opens the reward ad, and the offer stays open until that ad is closed.
        assertTrue(vip.isShowing());
        StartApp.closeAds(main[0]);
        // Closing the reward ad completes the claim: the offer closes and the success toast
        // appears.
        assertFalse(vip.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipSupportWithoutAdKeepsTheDialogUntilClosed() throws Exception {
        // No SDK fill and a network with internet, so pressing the other button finds no ad to
        // show.
        System.setProperty("ad.sdk.fill", "false");
        internet();
        MainActivity[] main = new MainActivity[1];
        Dialog vip = vipDialog(main);
        vip.findViewById(R.id.btn_cancel).performClick();
        // Twenty rounds give 2 s of clock; the offer must still be open and no toast shown.
        for (int i = 0; i < 20; i++) {
            StartApp.idle(100);
            Thread.sleep(20);
        }
        assertTrue(vip.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.btn_close).performClick();
        StartApp.idle(0);
        assertFalse(vip.isShowing());
    }

    private static boolean adShown(MainActivity main) {
        return main.getWindow().getDecorView().findViewWithTag("tt_ad_close") != null;
    }

    /** A tab's ad shows once; after the app has been in the background, switching tabs shows one again. */
    @Test
    public void tabSwitchAfterReturnFromBackgroundShowsAnAdAgain() throws Exception {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // Marking the VIP offer as already shown keeps it from covering the tabs.
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Ten rounds of 100 ms clear the start-up interstitials before any tab is selected.
        for (int i = 0; i < 10; i++) {
            StartApp.idle(100);
            Thread.sleep(25);
            StartApp.closeAds(main);
        }
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int tab : new int[] {1, 2}) {
            tabs.getTabAt(tab).select();
            StartApp.idle(400);
            assertTrue("tab " + tab + " shows its ad", adShown(main));
            StartApp.closeAds(main);
        }
        tabs.getTabAt(1).select();
        StartApp.idle(400);
        // Returning to tab 1 shows no second ad while the app stays in the foreground.
        assertFalse("shown once only", adShown(main));

        // To the background (the process lifecycle stops 700 ms after the last activity) and back.
        controller.pause().stop();
        // A full second of clock passes the 700 ms, so the app counts as having gone to the
        // background.
        StartApp.idle(1000);
        controller.start().resume();
        StartApp.idle(400);
        // Clears whatever was shown on return, so adShown below reflects only the ad for the tab
        // switch.
        StartApp.closeAds(main);
        tabs.getTabAt(2).select();
        StartApp.idle(400);
        assertTrue("the flags are set again after the return", adShown(main));
    }

    /** The active network reaches the internet (Robolectric's has no capabilities). */
    private static void internet() {
        ConnectivityManager network = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the active network, so checks made on it see INTERNET.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** No SDK ad: the VIP claim plays a house reward video; closing it early asks first, after the countdown it rewards. */
    @Test
    public void vipClaimWithoutSdkAdPlaysTheHouseRewardVideo() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        // AdServerStandIn answers this path with the given JSON; the finally block clears it with
        // null so later tests do not get it.
        AdServerStandIn.start().stock("app/ad/randomAdVideo", "{\"title\":\"house video\"}");
        internet();
        try {
            MainActivity[] main = new MainActivity[1];
            Dialog vip = vipDialog(main);
            // Clicks are debounced (200 ms from the clock's start); without SDK ads the dialog comes early.
            StartApp.idle(300);
            // The ad server allows house reward videos (set after the start's config fetch).
            AdLoopPlayCache.INSTANCE.setLocalRewardTimes(1);
            vip.findViewById(R.id.btn_confirm).performClick();
            Intent started = null;
            // Polls for up to 100 rounds of 50 ms of clock plus 50 ms of real time until the
            // reward activity has been started.
            for (int i = 0; i < 100 && started == null; i++) {
                StartApp.idle(50);
                Thread.sleep(50);
                started = shadowOf(main[0]).getNextStartedActivity();
            }
            assertNotNull("the house reward video starts", started);
            assertEquals(LocalRewardActivity.class.getName(), started.getComponent().getClassName());
            // Robolectric only records the launch, so the reward activity is built from that
            // intent to drive it.
            LocalRewardActivity reward = Robolectric.buildActivity(LocalRewardActivity.class, started).setup().get();

            // Closing before the countdown ends asks first; continuing keeps the video, the reward
            // activity and the VIP offer all open.
            reward.findViewById(android.R.id.closeButton).performClick();
            Dialog confirm = dialog();
            assertEquals("观看视频15s后即可获得奖励", ((TextView) confirm.findViewById(R.id.tv_tip)).getText().toString());
            confirm.findViewById(R.id.tv_continue).performClick();
            assertFalse(confirm.isShowing());
            assertFalse(reward.isFinishing());
            assertTrue(vip.isShowing());

            // Sixteen seconds of clock runs the countdown out, so the close that follows finishes
            // the video and grants the reward.
            StartApp.idle(16000);
            reward.findViewById(android.R.id.closeButton).performClick();
            StartApp.idle(0);
            assertTrue(reward.isFinishing());
            assertFalse(vip.isShowing());
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        } finally {
            AdServerStandIn.start().stock("app/ad/randomAdVideo", null);
        }
    }

    /**
     * No SDK feed ad: the records tab's and the user page's feed spots show a house feed ad; its close
     * asks why, a suggestion takes it away.
     */
    @Test
    public void houseFeedFillsTheUserPageWhenTheSdkHasNone() throws Exception {
        // The SDK gives no feed ad, so the feed spots are filled from the house ad the server
        // returns.
        System.setProperty("ad.sdk.fill", "false");
        AdServerStandIn.start().stock("app/ad/randomAdFeed",
                "{\"title\":\"house feed\",\"intro\":\"about it\",\"buttonText\":\"去看看\",\"adPlatform\":\"1\"}");
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StartApp.idle(400);
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            tabs.getTabAt(1).select();
            TextView recordsFeed = null;
            // Polls until the records tab's fragment has a view with its feed text; the view only
            // exists once the tab has been created and loaded.
            for (int i = 0; i < 100 && recordsFeed == null; i++) {
                StartApp.idle(50);
                Thread.sleep(50);
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.zalvenor.kreplacement.ui.YReplacementRecordFragment && f.getView() != null) {
                        recordsFeed = f.getView().findViewById(R.id.text_ad_owner);
                    }
                }
            }
            assertNotNull("the records tab's feed spot", recordsFeed);
            assertEquals("house feed", recordsFeed.getText().toString());

            tabs.getTabAt(3).select();
            ViewGroup spot = null;
            // Polls until the user page's ad spot has a child. The binding is cast to
            // FragmentUserBinding because the field is declared more generally.
            for (int i = 0; i < 100 && (spot == null || spot.getChildCount() == 0); i++) {
                StartApp.idle(50);
                Thread.sleep(50);
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof UserFragment && ((UserFragment) f).binding != null) {
                        spot = ((FragmentUserBinding) ((UserFragment) f).binding).adContainer;
                    }
                }
            }
            assertNotNull(spot);
            assertEquals(1, spot.getChildCount());
            assertEquals("house feed", ((TextView) spot.findViewById(R.id.text_ad_owner)).getText().toString());
            assertEquals("about it", ((TextView) spot.findViewById(R.id.text_ad_content)).getText().toString());
            assertEquals("去看看", ((TextView) spot.findViewById(R.id.button_link)).getText().toString());
            assertEquals(android.view.View.VISIBLE, spot.findViewById(R.id.adn_logo).getVisibility());

            // Closing the ad opens a reasons dialog, and choosing a suggestion replaces it with a
            // suggestion dialog that has a text field.
            spot.findViewById(R.id.iv_close).performClick();
            Dialog reasons = dialog();
            reasons.findViewById(R.id.tv_suggestion).performClick();
            assertFalse(reasons.isShowing());
            Dialog suggestion = dialog();
            assertNotNull(suggestion.findViewById(R.id.et));
            // The ad stays in its spot until the suggestion is submitted, and is removed only
            // after that.
            assertEquals(1, spot.getChildCount());
            suggestion.findViewById(R.id.tv_submit).performClick();
            assertFalse(suggestion.isShowing());
            assertEquals(0, spot.getChildCount());
        } finally {
            AdServerStandIn.start().stock("app/ad/randomAdFeed", null);
        }
    }
}
