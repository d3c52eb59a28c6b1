package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

// Stand-in for the ads SDK's InterstitialAd (see StandInAd).
public class InterstitialAd extends StandInAd {

    private InterstitialAd(String adUnitId) {
        super("Interstitial", adUnitId);
    }

    /**
     * The AdRequest is ignored here; the SDK sends it with the load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        load(context, new InterstitialAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        show(activity, null);
    }
}
