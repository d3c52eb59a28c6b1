package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

// Stand-in for the ads SDK's AppOpenAd (see StandInAd).
public class AppOpenAd extends StandInAd {

    private AppOpenAd(String adUnitId) {
        super("App open", adUnitId);
    }

    /**
     * The AdRequest is ignored here; the SDK sends it with the load.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        load(context, new AppOpenAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
