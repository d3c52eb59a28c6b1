/*
 * Robolectric tests of AppActivity's ad calls. Each test starts the game through TestDevice with
 * the network on or off, then drains the main looper so that posted ad work runs. Results are read
 * from three places: the ad views' visibility, AppActivity's static getters, and the "Ads" log
 * lines. The ad container holds three ad views, found by position: banner, box, then
 * level-complete box.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Keeps only the message text of each "Ads" line, oldest first; ShadowLog.clear empties it.
     */
    private static List<String> adLogs() {
        return TestDevice.logs("Ads");
    }

    @Test
    public void consentStartsTheAdsWhetherItsUpdateFailsOrSucceeds() {
        // Runs offline first, then online, each as a fresh process. The second pass must not see
        // the static consent flags that the first pass set.
        for (boolean online : new boolean[] {false, true}) {
            TestDevice.newProcess();
            // Checked before start, so the answer comes from the statics that newProcess reset.
            assertEquals("NO", AppActivity.CheckConsent());
            AppActivity activity = TestDevice.start(online).get();
            // Runs the work posted during start, such as the MobileAds initialization answer,
            // before the container is read.
            TestDevice.idle();
            assertEquals("YES", AppActivity.CheckConsent());
            ViewGroup ads = TestDevice.adContainer(activity);
            // Offline, where the consent update cannot succeed, the game must still reach YES and
            // add all three ad views.
            assertEquals(3, ads.getChildCount());
            for (int i = 0; i < 3; i++) {
                assertTrue(ads.getChildAt(i) instanceof AdView);
            }
        }
    }

    @Test
    public void showAndHideCallsToggleBannerBoxAndLevelCompleteBox() {
        // The ad views start hidden, so each row is first checked against GONE.
        ViewGroup ads = TestDevice.adContainer(TestDevice.start(true).get());
        TestDevice.idle();
        // Row i holds the show and hide calls for the ad view at container index i.
        Runnable[][] showAndHide = {
                {AppActivity::Banner_Show_Call, AppActivity::Banner_Hide_Call},
                {AppActivity::Box_Show_Call, AppActivity::Box_Hide_Call},
                {AppActivity::Box_Show_CallLvl_Complete, AppActivity::Box_Hide_CallLvl_Complete}};
        for (int i = 0; i < 3; i++) {
            View adView = ads.getChildAt(i);
            assertEquals(View.GONE, adView.getVisibility());
            // The looper is drained after each call so that any change posted to the UI thread
            // lands before the check.
            showAndHide[i][0].run();
            TestDevice.idle();
            assertEquals(View.VISIBLE, adView.getVisibility());
            showAndHide[i][1].run();
            TestDevice.idle();
            assertEquals(View.GONE, adView.getVisibility());
        }
    }

    @Test
    public void interstitialIsReloadedAfterShowAndRetriedWithDoublingDelay() {
        String shown = "Interstitial shown: " + AppActivity.Full_AD_ID;
        String failed = "Interstitial failed to load: " + AppActivity.Full_AD_ID;
        String loaded = "Interstitial loaded: " + AppActivity.Full_AD_ID;
        TestDevice.start(true);
        TestDevice.idle();
        // Offline from here, so the reload after the next show fails.
        TestDevice.setOnline(false);
        // Drops the start-up load lines, so the lists below hold only what follows.
        ShadowLog.clear();

        // Showing uses up the held ad and starts a reload at once; offline that reload logs
        // failed.
        AppActivity.Interstitial_Show();
        TestDevice.idle();
        assertEquals(List.of(shown, failed), adLogs());
        // After 2 s the first retry fires and fails again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(shown, failed, failed), adLogs());
        // Back online before the second retry, which is due 4 s after the first one because the
        // delay doubles.
        TestDevice.setOnline(true);
        // At 3999 ms the retry is still pending, so the log holds three lines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(3, adLogs().size());
        // One more millisecond makes 4 s, and the retry loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(shown, failed, failed, loaded), adLogs());

        // After a successful load, the next show reloads at once, with no retry delay.
        AppActivity.Interstitial_Show();
        TestDevice.idle();
        assertEquals(List.of(shown, failed, failed, loaded, shown, loaded), adLogs());
    }

    @Test
    public void highInterstitialReportsItsLastLoadAndShowsTheLoadedAd() {
        TestDevice.start(true);
        TestDevice.idle();
        AppActivity.Interstitial_High_Call();
        TestDevice.idle();
        // True only because the last high-priority load succeeded.
        assertTrue(AppActivity.IS_Is_Intertitial_Load());
        ShadowLog.clear();
        // The show is logged under Full_AD_ID_High, so it uses the ad loaded by
        // Interstitial_High_Call.
        AppActivity.Interstitial_High_Show();
        TestDevice.idle();
        assertEquals(List.of("Interstitial shown: " + AppActivity.Full_AD_ID_High), adLogs());

        // An offline load turns the flag back to false, so it reports the latest load rather than
        // any earlier success.
        TestDevice.setOnline(false);
        AppActivity.Interstitial_High_Call();
        TestDevice.idle();
        assertFalse(AppActivity.IS_Is_Intertitial_Load());
    }

    @Test
    public void appOpenAdIsShownAndReloadedAndWithNoneHeldOnlyLoads() {
        String unit = AppActivity.AppOpen_AD_ID;
        TestDevice.start(true);
        TestDevice.idle();
        ShadowLog.clear();
        // Online: the held ad is shown, then replaced by a fresh load.
        AppActivity.Appopen_Show();
        TestDevice.idle();
        // Offline: the ad loaded above is still shown, but its replacement fails.
        TestDevice.setOnline(false);
        AppActivity.Appopen_Show();
        TestDevice.idle();
        // With no ad held, the call only tries to load; nothing is shown.
        AppActivity.Appopen_Show();
        TestDevice.idle();
        assertEquals(List.of("App open shown: " + unit, "App open loaded: " + unit,
                "App open shown: " + unit, "App open failed to load: " + unit,
                "App open failed to load: " + unit), adLogs());
    }

    @Test
    public void rewardsAreEarnedOnlyFromALoadedAd() {
        for (boolean online : new boolean[] {true, false}) {
            // The getters return strings: "1" once a reward is earned, "0" otherwise.
            String earned = online ? "1" : "0";
            TestDevice.start(online);
            TestDevice.idle();
            AppActivity.CallRewardAdsNative();
            TestDevice.idle();
            assertEquals(earned, AppActivity.getreward());
            // The rewarded interstitial is loaded explicitly before it is shown; the plain
            // rewarded ad is called without such a step.
            AppActivity.Reward_InterAdLoad();
            TestDevice.idle();
            AppActivity.CallReward_InterAdsNative();
            TestDevice.idle();
            assertEquals(earned, AppActivity.getreward_inter());
        }
    }

    @Test
    public void rewardedAdClosedBeforeTheRewardIsReplacedForTheNextRequest() {
        TestDevice.start(true);
        TestDevice.idle();
        // The flag is static, so it is reset in finally; otherwise later tests would inherit it.
        StandInAd.closedBeforeReward = true;
        try {
            AppActivity.CallRewardAdsNative();
            TestDevice.idle();
        } finally {
            StandInAd.closedBeforeReward = false;
        }
        // The ad closed before granting, so nothing was earned.
        assertEquals("0", AppActivity.getreward());
        // The second call earns the reward, which shows that another ad was loaded after the early
        // close.
        AppActivity.CallRewardAdsNative();
        TestDevice.idle();
        assertEquals("1", AppActivity.getreward());
    }
}
