package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

// Stand-in for the ads SDK's RewardedInterstitialAd (see StandInAd).
public class RewardedInterstitialAd extends StandInAd {

    private RewardedInterstitialAd(String adUnitId) {
        super("Rewarded interstitial", adUnitId);
    }

    /**
     * The AdRequest is ignored here; the SDK sends it with the load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        load(context, new RewardedInterstitialAd(adUnitId), callback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        super.show(activity, rewardListener);
    }
}
