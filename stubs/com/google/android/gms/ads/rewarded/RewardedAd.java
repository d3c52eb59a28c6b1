package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

// Stand-in for the ads SDK's RewardedAd (see StandInAd).
public class RewardedAd extends StandInAd {

    private RewardedAd(String adUnitId) {
        super("Rewarded", adUnitId);
    }

    /**
     * The AdRequest is ignored here; the SDK sends it with the load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        load(context, new RewardedAd(adUnitId), callback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        super.show(activity, rewardListener);
    }
}
