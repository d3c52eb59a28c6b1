package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Stand-in for the ads SDK's MobileAds: initialize answers its listener on the main thread.
public class MobileAds {

    /**
     * Answers on the next loop turn without the SDK's adapter setup.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(StandInAd.TAG, "Mobile ads initialized");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
