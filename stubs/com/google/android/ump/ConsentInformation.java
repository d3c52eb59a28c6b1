package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

// Stand-in for the consent SDK's ConsentInformation (no registry here serves it). The consent
// update answers on the main thread: it succeeds when the device is online, and ads may then be
// requested; offline it fails with a FormError. Like the SDK, it keeps the consent on the device,
// in the app's preferences.
public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final String CAN_REQUEST_ADS = "can_request_ads";

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                Log.i(UserMessagingPlatform.TAG, "Consent info updated");
                // Any online success grants ads here, whatever the params; the SDK grants them
                // only once consent is obtained or not required, which may first need the form.
                preferences.edit().putBoolean(CAN_REQUEST_ADS, true).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            } else {
                Log.i(UserMessagingPlatform.TAG, "Consent info update failed: no network");
                onFailure.onConsentInfoUpdateFailure(new FormError("No network"));
            }
        });
    }

    public boolean canRequestAds() {
        return preferences.getBoolean(CAN_REQUEST_ADS, false);
    }
}
