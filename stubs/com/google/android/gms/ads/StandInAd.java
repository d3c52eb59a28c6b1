package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

// Stand-in for the ads SDK (no registry here serves it): what its ad formats share. A load answers
// on the main thread: loaded when the device has a connected network, else failed. A full-screen
// ad's show runs at once: shown, the reward for a rewarded format, then dismissed. Each ad shows
// once; a spent one shows nothing.
public abstract class StandInAd {

    static final String TAG = "Ads";

    // A test sets this to have the user close a rewarded ad before the reward is earned.
    public static boolean closedBeforeReward;

    private final String format;
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected StandInAd(String format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    static void load(Context context, String format, String adUnitId, Runnable onLoaded,
                     Consumer<LoadAdError> onFailed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                Log.i(TAG, format + " loaded: " + adUnitId);
                onLoaded.run();
            } else {
                Log.i(TAG, format + " failed to load: " + adUnitId);
                onFailed.accept(new LoadAdError("No network"));
            }
        });
    }

    protected static <T extends StandInAd> void load(Context context, T ad, AdLoadCallback<T> callback) {
        StandInAd standIn = ad;
        load(context, standIn.format, standIn.adUnitId, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * The activity is ignored, and every callback runs before show returns, so code after the call
     * sees the ad already dismissed; in the SDK the ad opens over the activity, and dismissal
     * comes later, when the user closes it.
     */
    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            Log.i(TAG, format + " already shown: " + adUnitId);
            return;
        }
        shown = true;
        Log.i(TAG, format + " shown: " + adUnitId);
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null && !closedBeforeReward) {
            Log.i(TAG, format + " reward earned: " + adUnitId);
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
