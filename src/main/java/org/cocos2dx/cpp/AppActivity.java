/*
 * Connects a Cocos2d-x game to Android services: Google Mobile Ads (banner, box, interstitial,
 * app-open and rewarded formats), the UMP consent flow, Firebase Remote Config and Analytics,
 * billing, an in-app rating flow and deep links. Most public static methods find the running
 * AppActivity and post their work to the UI thread, while loaded ads, the Remote Config string
 * table String_Make, the reward flag YesEarn and the purchase flag _is_purchase live in static
 * fields that later calls read. onCreate has to run first: it sets _appActiviy and builds
 * adContainer, and then consent leads to initializeMobileAdsSdk, which creates the ad views and
 * starts every preload. A show call either uses an ad that is already loaded or starts a load, and
 * Remote Config parsing fills String_Make only once fetchWelcome's task completes.
 */
package org.cocos2dx.cpp;

import E4.BillingListener;
import E4.BillingManager;

import Z3.RemoteConfigSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import d3.ReviewException;
import d3.ReviewInfo;
import d3.ReviewManager;
import d3.ReviewManagerFactory;

import j1.LayoutParamsHelper;

import l3.ActivityHelper;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x5.Continuation;
import x5.CoroutineContext;
import x5.EmptyCoroutineContext;

/**
 * Implements BillingListener so that purchase results come back to this activity, which passes
 * itself as the listener when it launches a purchase flow.
 */
public class AppActivity extends Cocos2dxActivity implements BillingListener {

    static {
        // Runs when the class is initialized, so the native library is linked before
        // nativeOnDeepLink or any other native entry point can be called.
        System.loadLibrary("MyGame");
    }

    /**
     * Receives the resolved deep-link URL; it is called only from runnables that handleDeepLink
     * queues on the GL surface view.
     */
    public static native void nativeOnDeepLink(String url);

    //Appopen Ad_ID
    public static String AppOpen_AD_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    //Banner Ad_ID
    public static String Banner_AD_ID = "YOUR_BANNER_AD_UNIT_ID";

    //Full Ad_ID
    public static String Full_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    //High Full Ad_ID
    public static String Full_AD_ID_High = "YOUR_INTERSTITIAL_HIGH_AD_UNIT_ID";

    //Box Ad_ID
    public static String Box_AD_ID = "YOUR_BOX_AD_UNIT_ID";

    //Box Ad_ID_Lvl_Compelete
    public static String Box_AD_Lvl_Complete_ID = "YOUR_BOX_LEVEL_COMPLETE_AD_UNIT_ID";

    //Reward Ad_ID
    public static String Reward_AD_ID = "YOUR_REWARDED_AD_UNIT_ID";
    /**
     * Read only by Reward_InterLoadAdmobAds; the plain rewarded format uses Reward_AD_ID.
     */
    public static String Reward_Interstitial_AD_ID = "YOUR_REWARDED_AD_UNIT_ID";

    //Firebase
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    private static final String TAG = "MainActivity";

    /**
     * Makes initializeMobileAdsSdk run its body once, even though Consent_Implement can reach it
     * from three separate paths.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * These counters are fields rather than locals because the forEach lambdas below change them,
     * and a lambda cannot assign a local; _price_cnt is also the next write index into Shop_Price.
     */
    private int _price_cnt=0;
    private int _purchased_list=0;
    private int _pending_list=0;
    /**
     * Copied from the App object by BillManagerAssign and null until then; each method here that
     * uses it checks for null first and does nothing when it is missing.
     */
    private static BillingManager mBillingManager;

    private AdView Banner_Ad_View;
    private AdView Box_Ad_View;
    private AdView Box_Ad_View_Lvl_Complete;
    /**
     * The interstitial and app-open ads are static, so a loaded ad survives a new activity
     * instance; each show method sets its reference back to null so that a spent ad is not shown
     * twice.
     */
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialAd_High;
    private static AppOpenAd mAppOpenAd = null;

    /**
     * Doubles after each failed interstitial load and is capped at 30000 ms, giving 2000, 4000,
     * 8000, 16000 and then 30000; a successful load puts it back to 1000.
     */
    private static long sInterRetryDelayMs = 1000L; // initial retry backoff
    /**
     * Stays true while an app-open load is in flight, so repeated Appopen_Call requests do not
     * start a second load.
     */
    private static boolean isLoadingAppOpenAd = false;
    private RewardedAd mRewardedAd;
    private RewardedInterstitialAd mRewarded_InterAd;

    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set in onCreate only when this activity is the task root; the static methods that use it
     * directly need onCreate to have run.
     */
    protected static AppActivity _appActiviy;
    private static String FULL_String, Key_String, More_String;
    private static String[] Shop_Price = new String[50];
    private static String[] Purchase_Product_Name = new String[50];
    /**
     * Shared result table read through Show_Level_call: slots 0–4 come from the level data, 6–11
     * from "more_apps" and 12–17 from "more_apps_inapp".
     */
    private static String[] String_Make = new String[100];
    private static String[] Num  =new String[100];
    private static String[] Name =new String[100];
    private static String[] Show =new String[100];

    private static String[] More_No  =new String[100];
    private static String[] More_Package =new String[100];
    private static String[] More_Link =new String[100];
    private static String[] More_Status =new String[100];

    private static String[] Full_No  =new String[100];
    private static String[] Full_Package =new String[100];
    private static String[] Full_Link =new String[100];
    private static String[] Full_Status =new String[100];

    /**
     * A string flag, "true" or "false", polled through Purchased_Successfully_Call; each purchase
     * request sets it back to "false".
     */
    public static String _is_purchase="false";
    static ReviewManager manager;
    private static ReviewInfo reviewInfo;
    /**
     * Reward result shared by both rewarded formats: "0" after a reset, "1" once a reward callback
     * fires, and null until the first reset.
     */
    private static String YesEarn;
    public static String shareimageName,saveimageName;
    public static String product_name ;
    public static String CheckConsent_Call="NO";
    /**
     * Holds the result of the most recent high interstitial load: true after a success, false
     * after a failure.
     */
    public static boolean Is_Intertitial_Load;

    public static boolean is_from_share;

    // CONSENT Flags
    private ConsentInformation consentInformation;
    /**
     * Set to true as soon as initializeMobileAdsSdk begins, and reported through CheckConsent.
     */
    public static boolean is_consentInformation;
    /**
     * Static, so the consent form flow starts at most once per process, even after the activity is
     * recreated.
     */
    public static boolean IS_ConsentPopup_show;

    private static final int PERMISSION_REQUEST_CODE = 9001;
    public static Activity activity;

    private static final int REQUEST_WRITE_PERMISSION = 101;

    // --- Deep-link state ---
    private static final String DeepLinkTAG = "DeepLink";
    private static String lastHandledUrl;
    /**
     * Checked in handleDeepLink to decide whether the URL can go straight to the GL queue or must
     * wait 300 ms.
     */
    private boolean glReady = false;

    //On create function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // A launch that is not the task root stops right after super.onCreate, so it does none of
        // the setup below and leaves _appActiviy as it was.
        if (!isTaskRoot()) {
            return;
        }
        _appActiviy = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActivityHelper.configure(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // at first you have to instantiate the ReviewManager
        manager = ReviewManagerFactory.create(_appActiviy);

        // The short-edges cutout constant is only available from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            LayoutParamsHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        }

        // Set before handleDeepLink so that a launch URL is queued on the GL surface view at once
        // when that view already exists.
        glReady = true;

        // Handle a deep link from the launch intent
        handleDeepLink(getIntent());

        // A full-screen overlay that holds every AdView; it must exist before Consent_Implement,
        // because initializeMobileAdsSdk adds views to it.
        adContainer = new RelativeLayout(this);
        adContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));


        addContentView(adContainer, adContainer.getLayoutParams());

        //FireBase
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Remote Config fetches are limited to once every 43200 seconds (60*60*12 = 12 hours).
        RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60*60*12).build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from the XML resource supply the values that the parsers read until a fetch is
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        setActivity(_appActiviy);
        // Starts the fetch; String_Make is filled only when the task completes.
        fetchWelcome();

        // Runs last, because a consent path can call initializeMobileAdsSdk right away, and that
        // needs adContainer.
        Consent_Implement();
        logDeviceVersion();
    }

    public static void logDeviceVersion() {
        //  Get Android version
        String androidVersion = Build.VERSION.RELEASE;
        int androidApiLevel = Build.VERSION.SDK_INT;

        // Log for Debugging
        Log.d("......DeviceInfo", "Android Version: " + androidVersion + " (API Level: " + androidApiLevel + ")");
    }


    // Static method to allow setting activity from other classes
    public static void setActivity(Activity activity) {
        // Keeps only a weak reference, so the stored activity can still be garbage-collected after
        // it is destroyed.
        weakActivity = new WeakReference<>(activity);
    }

    private static WeakReference<Activity> weakActivity;


    //For Ad Implement------------------------------------------------------------------------------------------------
    private RelativeLayout adContainer;
    /**
     * The adaptive banner width is in dp: a 1080-pixel-wide screen at density 3.0 gives 360 dp.
     * The banner is added hidden, top-centre, and Banner_Show_Call reveals it after loading has
     * started.
     */
    void Banner_Ad_Call() {

        Banner_Ad_View = new AdView(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        Banner_Ad_View.setAdSize(adSize);
        Banner_Ad_View.setAdUnitId(Banner_AD_ID);

        // Set layout parameters for the centered AdView
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        adContainer.addView(Banner_Ad_View, params);

        // Load ad
        AdRequest adRequest = new AdRequest.Builder().build();
        Banner_Ad_View.loadAd(adRequest);
        Banner_Ad_View.setVisibility(View.GONE);
    }
    void Box_Ad_Call() {

        Box_Ad_View = new AdView(this);
        // A medium rectangle placed top-centre and hidden until Box_Show_Call.
        Box_Ad_View.setAdSize(AdSize.MEDIUM_RECTANGLE);  // 300x250
        Box_Ad_View.setAdUnitId(Box_AD_ID);

        // Create LayoutParams for centering
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        adContainer.addView(Box_Ad_View, params);

        AdRequest adRequest = new AdRequest.Builder().build();
        Box_Ad_View.loadAd(adRequest);
        Box_Ad_View.setVisibility(View.GONE);
    }

    /**
     * Same size as the box ad, but aligned to the bottom of adContainer and shown by
     * Box_Show_CallLvl_Complete.
     */
    void Box_Ad_Call_Lvl_Complete() {

        Box_Ad_View_Lvl_Complete = new AdView(this);
        Box_Ad_View_Lvl_Complete.setAdSize(AdSize.MEDIUM_RECTANGLE);
        Box_Ad_View_Lvl_Complete.setAdUnitId(Box_AD_Lvl_Complete_ID);

        // Center the AdView horizontally
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // bottom
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);   // center horizontally

        adContainer.addView(Box_Ad_View_Lvl_Complete, params);

        AdRequest adRequest = new AdRequest.Builder().build();
        Box_Ad_View_Lvl_Complete.loadAd(adRequest);
        Box_Ad_View_Lvl_Complete.setVisibility(View.GONE);
    }


    /**
     * Every show and hide helper does nothing when no AppActivity is current, and
     * safeSetVisibility also skips a view that is null because consent has not yet created the
     * ads.
     */
    public static void Box_Show_Call() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Box_Ad_View, View.VISIBLE);
        });
    }

    public static void Box_Hide_Call() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Box_Ad_View, View.GONE);
        });
    }

    public static void Banner_Show_Call() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Banner_Ad_View, View.VISIBLE);
        });
    }

    public static void Banner_Hide_Call() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Banner_Ad_View, View.GONE);
        });
    }

    public static void Box_Hide_CallLvl_Complete() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Box_Ad_View_Lvl_Complete, View.GONE);
        });
    }

    public static void Box_Show_CallLvl_Complete() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            activity.safeSetVisibility(activity.Box_Ad_View_Lvl_Complete, View.VISIBLE);
        });
    }

    // Full Add
    public static void Interstitial_Call() {

        // Loads the regular interstitial on the UI thread; a success waits for Interstitial_Show,
        // and a failure schedules another attempt using sInterRetryDelayMs.
        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, Full_AD_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;

                    sInterRetryDelayMs = 1000;

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Starts loading the next interstitial as soon as the shown one is
                            // dismissed, so one is usually ready for the next Interstitial_Show.
                            Interstitial_Call();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mInterstitialAd = null;

                    // double the backoff, capped at 30 seconds
                    sInterRetryDelayMs = Math.min(sInterRetryDelayMs * 2, 30000);

                    // Posting through the decor view runs the retry on the main thread after the
                    // delay, and Interstitial_Call then checks again for a current activity.
                    activity.getWindow().getDecorView().postDelayed(
                            AppActivity::Interstitial_Call,
                            sInterRetryDelayMs
                    );
                }
            });
        });
    }

    public static void Interstitial_Show() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            // Clears the reference right after show; when nothing is loaded, this call starts a
            // load instead, and nothing is shown this time.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                mInterstitialAd = null;
            } else {
                Interstitial_Call();
            }
        });
    }

    // High Add Eligibility to call
    public static void Interstitial_High_Call() {
        // Unlike Interstitial_Call, this loader does not reload on dismiss or retry after a
        // failure, so each new high ad needs another call here or in Interstitial_High_Show.
        Log.d(TAG, "Interstitial_High_Call_1");

        final AppActivity activity = getActivityInstance();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, Full_AD_ID_High, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Log.d(TAG, "Interstitial_High_Call_2");
                    Is_Intertitial_Load = true;
                    mInterstitialAd_High = interstitialAd;

                    mInterstitialAd_High.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d(TAG, "Interstitial_High_Call_3");
                    mInterstitialAd_High = null;
                    Is_Intertitial_Load = false;
                }
            });
        });
    }

    /**
     * Reports the result of the last high interstitial load through Is_Intertitial_Load.
     */
    public static boolean IS_Is_Intertitial_Load() {
        return Is_Intertitial_Load;
    }

    public static void Interstitial_High_Show() {
        final AppActivity activity = getActivityInstance();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (mInterstitialAd_High != null) {
                Log.d(TAG, "Interstitial_High_Call_4");
                mInterstitialAd_High.show(activity);
                mInterstitialAd_High = null;
            } else {
                Interstitial_High_Call();
            }
        });
    }


    // ---------------------
// DeepLink Handling
// ---------------------
    @Override
    protected void onPause() {
        super.onPause();

        // Clears whatever view holds focus when the activity pauses.
        View focus = getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent, so getIntent returns this newest one.
        setIntent(intent);

        // A new intent is a new tap, so even the last URL handled is forwarded again.
        lastHandledUrl = null;
        handleDeepLink(intent);
    }

    /**
     * Turns the intent's data URI into one URL for the native side: links with the app's own
     * scheme pass unchanged, https links to the listed host use af_dp or deep_link_value, and any
     * other URI passes unchanged. The URL is then queued on the GL thread, and repeats of the last
     * URL are dropped.
     */
    private void handleDeepLink(@Nullable Intent intent) {
        if (intent == null) return;

        Uri data = intent.getData();
        if (data == null) return;

        String targetUrl = null;

        try {
            // A null scheme or host becomes "", so the case-insensitive comparisons below need no
            // null checks.
            String scheme = data.getScheme()!=null? data.getScheme() : "";
            String host   = data.getHost()!=null? data.getHost() : "";

            // 1. Direct puppydaycare:// links
            if ("puppydaycare".equalsIgnoreCase(scheme)) {
                targetUrl = data.toString();

                // 2. OneLink HTTPS opened manually
            } else if ("https".equalsIgnoreCase(scheme) &&
                    "app.links.example".equalsIgnoreCase(host)) {

                // A) Full link in af_dp
                String afDp = data.getQueryParameter("af_dp");
                // af_dp wins over deep_link_value and is forwarded as it is, without a scheme
                // check.
                if (afDp != null && !afDp.isEmpty()) {
                    targetUrl = afDp;

                } else {
                    // B) deep_link_value fallback
                    String v = data.getQueryParameter("deep_link_value");
                    if (v != null && !v.isEmpty()) {
                        // getQueryParameter already returns a decoded value, so this decodes it
                        // once more, which also turns '+' into a space; a malformed escape throws
                        // into the catch, and targetUrl stays null.
                        String decoded = URLDecoder.decode(v, "UTF-8");
                        if (!decoded.startsWith("/")) decoded = "/" + decoded;
                        decoded = decoded.replaceFirst("^/", "");
                        targetUrl = "puppydaycare://" + decoded;
                    }
                }

                // 3. Unknown scheme
            } else {
                // Https links to any other host also land here and are forwarded unchanged.
                targetUrl = data.toString();
            }

        } catch (Exception e) {
            Log.e(DeepLinkTAG, "Error parsing deep link", e);
        }

        // Stops here for an https link that has neither query parameter, and after any parse
        // exception.
        if (targetUrl == null || targetUrl.isEmpty()) return;

        // prevent double-opening same URL
        if (targetUrl.equals(lastHandledUrl)) return;
        // lastHandledUrl is static, so it survives activity recreation, and a recreated activity
        // does not forward its intent's URL again. onNewIntent clears it, so a later tap of the
        // same link, also after a delivery dropped below, is forwarded again.
        lastHandledUrl = targetUrl;

        Log.d(DeepLinkTAG, "Java got: " + data);
        Log.d(DeepLinkTAG, "Forwarding to native: " + targetUrl);

        // ---------------------------------------------------------
        // SEND TO NATIVE ON THE GL THREAD
        // ---------------------------------------------------------
        final String finalUrl = targetUrl;

        // If the native method is not yet linked, the UnsatisfiedLinkError is caught and the call
        // is queued once more on the GL surface view; that second attempt has no catch of its own.
        Runnable sendRunnable = () -> {
            try {
                nativeOnDeepLink(finalUrl);
            } catch (UnsatisfiedLinkError ule) {
                Log.w(DeepLinkTAG, "Native not ready, retrying…");
                getGLSurfaceView().queueEvent(() -> { nativeOnDeepLink(finalUrl); });
            }
        };

        // Safe GL thread send
        if (glReady && getGLSurfaceView() != null) {
            // queueEvent runs the runnable on the GL thread, where the native side receives its
            // calls.
            getGLSurfaceView().queueEvent(sendRunnable);
        } else {
            // Waits 300 ms on the main looper and tries once; if the surface view is still null,
            // the URL is not delivered.
            new Handler(getMainLooper()).postDelayed(() -> {
                if (getGLSurfaceView() != null) {
                    getGLSurfaceView().queueEvent(sendRunnable);
                }
            }, 300);
        }
    }

    // ---------------------
    // Appopen Call
    // ---------------------
    //Open Add
    public static void Appopen_Call() {

        // Starts an app-open load only when none is loaded and none is loading; the two flags are
        // reset in both callbacks, so a failure allows a later call to try again.
        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            if (!isLoadingAppOpenAd && mAppOpenAd == null) {
                isLoadingAppOpenAd = true;

                AdRequest adRequest = new AdRequest.Builder().build();

                AppOpenAd.load(
                        activity,
                        AppOpen_AD_ID,
                        adRequest,
                        new AppOpenAd.AppOpenAdLoadCallback() {

                            @Override
                            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                                mAppOpenAd = appOpenAd;
                                isLoadingAppOpenAd = false;

                                mAppOpenAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                mAppOpenAd = null;
                                                // After a dismiss, clears the spent ad and starts
                                                // preloading the next one.
                                                Appopen_Call(); // reload
                                            }
                                        });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                mAppOpenAd = null;
                                isLoadingAppOpenAd = false;
                            }
                        }
                );
            }
        });
    }

    /**
     * Shows the loaded app-open ad and clears it; with none loaded, it starts a load and shows
     * nothing this time.
     */
    public static void Appopen_Show() {

        final AppActivity activity = getActivityInstance();
        if (activity == null) return;

        activity.runOnUiThread(() -> {
            if (mAppOpenAd != null) {
                mAppOpenAd.show(activity);
                mAppOpenAd = null;
            } else {
                Appopen_Call(); // preload if not available
            }
        });
    }


    //-----------------------------------------------------------------------------------------------------------------

    public static void RewardAdLoad() {
        // Uses _appActiviy directly, so it needs onCreate to have set it; initializeMobileAdsSdk
        // calls it for the first preload.
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.RewardLoadAdmobAds();
            }
        });
    }

    public static void Reward_InterAdLoad() {
        // Resets YesEarn before loading, so a later getreward_inter reads "1" only if a reward
        // callback fires after this point.
        YesEarn="0";
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.Reward_InterLoadAdmobAds();
            }
        });
    }

    public static void CallRewardAdsNative() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // YesEarn is reset before showing, so getreward returns "1" only when this showing
                // pays out; if no ad is loaded, it stays "0".
                YesEarn="0";
                _appActiviy.ShowRewardAd();
            }
        });

    }

    /**
     * Does not reset YesEarn; Reward_InterAdLoad does, so a load should come before each show for
     * the flag to start at "0".
     */
    public static void CallReward_InterAdsNative() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _appActiviy.ShowReward_InterAd();
            }
        });
    }

    /**
     * A failed load leaves mRewardedAd null and does not retry; the next load comes only from
     * ShowRewardAd or another RewardAdLoad call.
     */
    public void RewardLoadAdmobAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(_appActiviy, Reward_AD_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewrdAd) {
                mRewardedAd = rewrdAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
            }
        });
    }

    public void Reward_InterLoadAdmobAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(_appActiviy, Reward_Interstitial_AD_ID, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewrdInterAd) {
                mRewarded_InterAd = rewrdInterAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewarded_InterAd = null;
            }
        });
    }

    void ShowRewardAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    YesEarn="1";
                }
            });
            // Cleared right after show so a spent ad is never shown again, and reloaded whether or
            // not the reward was earned.
            mRewardedAd = null;
            RewardAdLoad();
        }
    }

    /**
     * Shows only if Reward_InterLoadAdmobAds has finished loading; a reward sets the same YesEarn
     * flag that the plain rewarded ad uses.
     */
    void ShowReward_InterAd() {
        if (mRewarded_InterAd != null) {
            mRewarded_InterAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    YesEarn="1";
                }
            });
        }
    }


    /**
     * Returns the user-visible release string, such as "14", not the API level.
     */
    public static String Android_Version_Get_Call() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Logs a Firebase screen_view event, with the same value as both the screen name and the
     * screen class.
     */
    public static void Screen_View_Name(String Name_Screen) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, Name_Screen);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, Name_Screen);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Expects {"Info":[{"No","PackageName","Link","Status"}...],"HomeScreen","GameoverScreen"} and
     * joins each field across entries with commas into slots 6–9; two entries numbered "1" and "2"
     * give String_Make[6] = "1,2". Slots 10 and 11 take the two screen strings, and a JSON error
     * leaves whatever was built before it.
     */
    public static void More_App_Firebase_Value() {
        More_String = mFirebaseRemoteConfig.getString("more_apps");
        String_Make[6]="";
        String_Make[7]="";
        String_Make[8]="";
        String_Make[9]="";
        String_Make[10]="";
        String_Make[11]="";
        try {

            JSONObject obj = new JSONObject(More_String);
            JSONArray array = obj.getJSONArray("Info");

            // At most 100 entries are read; with a longer array the last-entry test never matches,
            // so each joined string ends with a comma.
            for (int i = 0; i < array.length() && i < More_No.length; i++) {
                JSONObject dataObj = array.getJSONObject(i);
                More_No[i] = dataObj.getString("No");
                More_Package[i] = dataObj.getString("PackageName");
                More_Link[i] = dataObj.getString("Link");
                More_Status[i] = dataObj.getString("Status");
                if (i == array.length() - 1) {
                    String_Make[6] += More_No[i];
                    String_Make[7] += More_Package[i];
                    String_Make[8] += More_Link[i];
                    String_Make[9] += More_Status[i];
                } else {
                    String_Make[6] += More_No[i] + ",";
                    String_Make[7] += More_Package[i] + ",";
                    String_Make[8] += More_Link[i] + ",";
                    String_Make[9] += More_Status[i] + ",";
                }
            }
            String_Make[10] = obj.getString("HomeScreen");
            String_Make[11] = obj.getString("GameoverScreen");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void More_App_Icon_Open_Link(String Link__) {
        if (Link__ != null && Link__.length() > 5) {
            if (Link__.charAt(0) == 'm' && Link__.charAt(5) == 't') {
                _appActiviy.url_maker(Link__);
            }
        }

    }

    /**
     * Same parsing scheme on "puppy_daycare_data_v2": No, Name and Show are joined into slots 0–2,
     * and slots 3 and 4 hold the Full_AD_Delay and Banner_AD_Delay values as strings.
     */
    public static void Level_Firebase_Data() {
        Key_String = mFirebaseRemoteConfig.getString("puppy_daycare_data_v2");
        String_Make[0] = "";
        String_Make[1] = "";
        String_Make[2] = "";
        String_Make[3] = "";
        String_Make[4] = "";
        try {
            JSONObject obj = new JSONObject(Key_String);
            JSONArray array = obj.getJSONArray("Info");

            for (int i = 0; i < array.length() && i < Num.length; i++) {
                JSONObject dataObj = array.getJSONObject(i);
                Num[i] = dataObj.getString("No");
                Name[i] = dataObj.getString("Name");
                Show[i] = dataObj.getString("Show");
                if (i == array.length() - 1) {
                    String_Make[0] += Num[i];
                    String_Make[1] += Name[i];
                    String_Make[2] += Show[i];
                } else {
                    String_Make[0] += Num[i] + ",";
                    String_Make[1] += Name[i] + ",";
                    String_Make[2] += Show[i] + ",";
                }
            }
            String_Make[3] = obj.getString("Full_AD_Delay");
            String_Make[4] = obj.getString("Banner_AD_Delay");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same parsing scheme on "more_apps_inapp", filling slots 12–15 with the joined fields and
     * 16–17 with the two screen strings.
     */
    public static void Full_App_Firebase_Value() {

        FULL_String = mFirebaseRemoteConfig.getString("more_apps_inapp");
        String_Make[12]="";
        String_Make[13]="";
        String_Make[14]="";
        String_Make[15]="";
        String_Make[16]="";
        String_Make[17]="";

        try {

            JSONObject obj = new JSONObject(FULL_String);
            JSONArray array = obj.getJSONArray("Info");

            for (int i = 0; i < array.length() && i < Full_No.length; i++) {
                JSONObject dataObj = array.getJSONObject(i);
                Full_No[i] = dataObj.getString("No");
                Full_Package[i] = dataObj.getString("PackageName");
                Full_Link[i] = dataObj.getString("Link");
                Full_Status[i] = dataObj.getString("Status");
                if (i == array.length() - 1) {
                    String_Make[12] += Full_No[i];
                    String_Make[13] += Full_Package[i];
                    String_Make[14] += Full_Link[i];
                    String_Make[15] += Full_Status[i];
                } else {
                    String_Make[12] += Full_No[i] + ",";
                    String_Make[13] += Full_Package[i] + ",";
                    String_Make[14] += Full_Link[i] + ",";
                    String_Make[15] += Full_Status[i] + ",";
                }
            }
            String_Make[16] = obj.getString("HomeScreen");
            String_Make[17] = obj.getString("GameoverScreen");


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void Print_All_Firebase_Value() {

        // The three parsers write to separate String_Make slots, so their order does not change
        // the result.
        Level_Firebase_Data();
        More_App_Firebase_Value();
        Full_App_Firebase_Value();
    }

    //Firebase Fetch code
    private void fetchWelcome() {

        // The listener is tied to this activity; the success result is ignored, so parsing runs
        // either way and reads the defaults or the last activated values when a fetch fails.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        task.isSuccessful();
                        Print_All_Firebase_Value();
                    }
                });
    }

    /**
     * Slots 0–17 hold parsed data once the fetch completes; before that, and for other indexes
     * below 100, it returns null, and an index of 100 or more throws.
     */
    public static String Show_Level_call(int value) {

        return String_Make[value];

    }

    /**
     * Returns "YES" once initializeMobileAdsSdk has started and "NO" before that.
     */
    public static String CheckConsent() {
        if(is_consentInformation){
            CheckConsent_Call ="YES";
        }
        if(!is_consentInformation){
            CheckConsent_Call ="NO";
        }
        return CheckConsent_Call;
    }

    /**
     * Ads are initialized by whichever path comes first: the form flow finishing with
     * canRequestAds true, the consent update failing, or canRequestAds already being true from an
     * earlier session. isMobileAdsInitializeCalled collapses these to one initialization.
     */
    private void Consent_Implement(){
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    if(!IS_ConsentPopup_show) {
                        IS_ConsentPopup_show = true;
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> {
                            if (consentInformation.canRequestAds()) {
                                Log.d("Consent_4","Consent_4");
                                initializeMobileAdsSdk();
                            }
                        });
                    }
                },
                formError -> initializeMobileAdsSdk()
        );


        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    // Initializes the Mobile Ads SDK once and starts loading all ad formats.
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        is_consentInformation=true;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Creates the three AdViews inside adContainer and starts preloading the interstitial,
        // app-open and rewarded ads; the rewarded interstitial and high interstitial are not
        // preloaded here.
        Banner_Ad_Call();
        Interstitial_Call();
        Box_Ad_Call();
        Box_Ad_Call_Lvl_Complete();
        Appopen_Call();
        RewardAdLoad();
    }

    public static boolean isInternetAvailable() {
        AppActivity activity = _appActiviy;
        // Returns false when no activity has been set, without querying connectivity.
        if (activity == null) {
            return false;
        }
        return activity.isNetworkAvailable();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _appActiviy.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //For Ad Implement------------------------------------------------------------------------------------------------
    //IN-APP implement------------------------------------------------------------------------------------------------

    // ---------------------
    // Destroy AdView
    // ---------------------
    private void destroyAdView(AdView adView) {

        // The ad views stay null if consent never led to initialization, so onDestroy may pass
        // null here.
        if (adView == null) return;

        if (adView.hasFocus()) {
            adView.clearFocus();
        }

        // detach before destroy
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }

        adView.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the three AdViews are torn down; the static full-screen ad references are left as
        // they are.
        destroyAdView(Banner_Ad_View);
        destroyAdView(Box_Ad_View);
        destroyAdView(Box_Ad_View_Lvl_Complete);
    }

    // ---------------------
    // Safe Visibility
    // ---------------------
    private void safeSetVisibility(View view, int visibility) {

        if (view == null) return;

        // Posts to the view's own queue, so the change runs after pending layout work, and then
        // skips a view that is detached or not inside this window's decor tree.
        view.post(() -> {

            if (!ViewCompat.isAttachedToWindow(view)) return;

            View rootView = getWindow().getDecorView();
            if (!(rootView instanceof ViewGroup)) return;

            ViewGroup root = (ViewGroup) rootView;

            if (!isDescendantOf(root, view)) return;

            // clear focus before hide
            if (visibility != View.VISIBLE && view.hasFocus()) {
                view.clearFocus();
            }

            view.setVisibility(visibility);
        });
    }

    /**
     * Walks up the parents until it meets root or reaches a parent that is not a View, which is
     * the top of the window; reaching that top returns false.
     */
    private boolean isDescendantOf(ViewGroup root, View view) {
        if (root == null || view == null) return false;

        ViewParent parent = view.getParent();

        while (parent instanceof View) {
            if (parent == root) return true;
            parent = parent.getParent();
        }
        return false;
    }


    /**
     * Returns null when Cocos2dxActivity's context is null or is not an AppActivity, and every
     * static caller treats that as "do nothing".
     */
    private static AppActivity getActivityInstance() {
        Context ctx = Cocos2dxActivity.getContext();
        if (ctx instanceof AppActivity) {
            return (AppActivity) ctx;
        }
        return null;
    }

    //-----IN_APP---------------------------------------------------------------------------------

    //Review_Popup********************************************************************************
    public static void Review_Popup() {
        // Uses the manager created in onCreate; on success it launches the rating flow on
        // _appActiviy, and any exception thrown inside the listener is caught and logged.
        Task<ReviewInfo> reviewInfoTask = manager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(task -> {
            try {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    manager.launchReviewFlow(_appActiviy, reviewInfo);
                } else {
                    // There was some problem, read the error code.
                    ((ReviewException) task.getException()).getErrorCode();
                }
            } catch (Exception ignored) {
                Log.d(TAG, "Review_Popup:Catch ");
            }
        });
    }
    //Review_Popup********************************************************************************

    //---------IAP------------------------------------------------------------------------------------------------

    public static void BillManagerAssign(){
        Log.e(TAG,"BillManagerAssign");
        // Must run before purchases, restore or price lookups, or they find mBillingManager null
        // and do nothing; it assumes getApplication() is an App.
        mBillingManager=((App)_appActiviy.getApplication()).mBillingManager;
    }

    //In-App Purchase
    public static void Purchase_Request_Call(String product_id)
    {
        // Resets the flag before launching the flow, so "true" afterwards comes from isPurchased
        // or itemAlreadyOwned; a null product id only resets it.
        _is_purchase="false";
        if(product_id!=null){
            Log.d("itemname------->", product_id);
            _appActiviy.callProductPurchase(product_id);
        }

    }

    public static String Purchased_Successfully_Call()
    {
        return _is_purchase;
    }


    /**
     * Refreshes Shop_Price from the manager's product list and returns the entry at itemnumber, so
     * the index follows the order of that list and unfilled slots return null.
     */
    private static String Item_Price_Get(int itemnumber)
    {
        _appActiviy.getProductDetailList();
        String Item_price_temp =  Shop_Price[itemnumber];
        Log.d("Shop_Price------->",itemnumber+Item_price_temp);
        return  Item_price_temp;

    }

    //Restore_Option******************************************************************************
    public static String Restore_Call(int value) {
       // Slot 0 reads "Purchase" after restore finds a "no_ads" purchase; other slots stay null.
       return Purchase_Product_Name[value];
    }

    /**
     * Marks slot 0 when any purchase's first product id equals "no_ads"; it never clears the slot,
     * so a marked restore stays marked for the whole process.
     */
    public static void restore() {
        if (mBillingManager == null) {
            return;
        }

        ArrayList<Purchase> purcahses = mBillingManager.getPurchases();
        for (Purchase purchase : purcahses) {
            if (purchase.getProducts() != null && !purchase.getProducts().isEmpty() && purchase.getProducts().get(0).compareTo("no_ads") == 0) {
                Purchase_Product_Name[0] = "Purchase";
            }
        }
    }
    //Restore_Option******************************************************************************

    private void getProductDetailList() {
        if(mBillingManager!= null) {
            // Starts again at index 0 on every call, so Shop_Price is overwritten in list order.
            _price_cnt = 0;
            List<ProductDetails> productList = mBillingManager.getProductDetails();
            productList.forEach(productDetails -> {
                Shop_Price[_price_cnt]=productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                Log.e(TAG, "Product Id: " + productDetails.getProductId() + "Price : " + productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                _price_cnt +=1;
            });
        }
    }

    /**
     * Counts the purchases into _purchased_list and logs the first product id of each.
     */
    private void getPurchasedList() {
        if(mBillingManager!= null) {
            _purchased_list=0;
            List<Purchase> purchaseList = mBillingManager.getPurchases();
            purchaseList.forEach(purchase -> {
                Log.e(TAG, "Purchased_Product Id: " + purchase.getProducts().get(0));
                _purchased_list+=1;
            });
        }
    }

    /**
     * Counts the pending purchases into _pending_list and logs the first product id of each.
     */
    private void getPendingPurchasedList() {
        if(mBillingManager!= null) {
            _pending_list=0;
            List<Purchase> purchaseList = mBillingManager.getPendingPurchases();
            purchaseList.forEach(purchase -> {
                Log.e(TAG, "PendingPurchased Id: " + purchase.getProducts().get(0));
                _pending_list+=1;
            });

        }
    }

    private void consumeProduct(String productId, String purchaseToken) {
        if (mBillingManager != null) {
            // The Continuation's context is EmptyCoroutineContext, and resumeWith only logs the
            // result object it is given.
            mBillingManager.consumePurchase(productId, purchaseToken, new Continuation() {
                private CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                @Override
                public CoroutineContext getContext() {
                    return coroutineContext;
                }
                @Override
                public void resumeWith(@NonNull Object o) {
                    Log.e(TAG, "product_resumeWith: " + o);
                }
            });

        }
    }

    public void callProductPurchase(String item_product_name) {
        if (mBillingManager != null) {
            product_name = item_product_name;
            Log.e(TAG, "callProductPurchase");
            Log.e(TAG, "product_name: " + product_name);
            // Passes this activity both as the launch context and as the BillingListener that
            // receives the result.
            mBillingManager.launchBillingFlow(_appActiviy, item_product_name, _appActiviy, false);
        }
    }

    @Override
    public void cancelByUser() {
        Log.e(TAG, "product_cancelByUser: ");
    }

    @Override
    public void featureNotSupported() {
        Log.e(TAG, "product_featureNotSupported: ");
    }

    @Override
    public void isPurchased(@NonNull String product_name) {
        // Marks success and briefly shows the purchased product name as a toast.
        _is_purchase ="true";
        Toast.makeText(this, product_name, Toast.LENGTH_LONG).show();
        Log.e(TAG, "product_isPurchased: " + product_name);
    }

    @Override
    public void itemAlreadyOwned() {
        // An already-owned item counts as a successful purchase for Purchased_Successfully_Call.
        _is_purchase ="true";
        Log.e(TAG, "product_itemAlreadyOwned: ");
    }

    @Override
    public void onNetworkError() {
        Log.e(TAG, "product_onNetworkError: ");
    }

    @Override
    public void onPurchaseError() {
        Log.e(TAG, "product_onPurchaseError: ");
    }

    @Override
    public void productList(@Nullable List<? extends Purchase> list) {
        // Logs the number of purchases, and nothing when the list is null.
        if (list != null) {
            Log.e(TAG, "productList: " + list.size());
        }
    }

    @Override
    public void serviceDisconnected() {
        Log.e(TAG, "product_serviceDisconnected: ");
    }

    @Override
    public void serviceTimeOut() {
        Log.e(TAG, "product_serviceTimeOut: ");
    }

    //---------IAP------------------------------------------------------------------------------------------------

    // Opens a market link in an external app
    public void url_maker(String sublink) {
        if (sublink != null && sublink.length() > 5) {
            if (sublink.charAt(0) == 'm' && sublink.charAt(5) == 't') {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sublink));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Any exception from startActivity, such as having no app that can open the link,
                // is caught and ignored.
                try {
                    AppActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    // For Reward
    public static String getreward() {
        // Returns YesEarn: "1" after a paid-out rewarded ad, "0" after a reset, and null before
        // any reset.
        Log.d(TAG, "getreward: "+YesEarn);
        return YesEarn;
    }
    // For Reward

    // For Reward_Inter
    public static String getreward_inter() {
        // Reads the same YesEarn flag as getreward, so the result depends on whichever rewarded
        // format last reset or set it.
        return YesEarn;
    }

    //For Get UNIQUE ID
    public static String getUniqId() {
        Context context = Cocos2dxActivity.getContext();
        // Returns "" when no Cocos2d-x context is available, and otherwise the device's
        // Settings.Secure ANDROID_ID.
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
