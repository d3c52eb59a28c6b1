/*
 * Builds one BillingManager when the process starts and keeps it in a public field. It asks the
 * store only about no_ads, so other product ids are never offered.
 */
package org.cocos2dx.cpp;

import E4.BillingManager;

import android.app.Application;

import java.util.Collections;

public class App extends Application {

    // Taken by AppActivity.BillManagerAssign.
    public BillingManager mBillingManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The products the game sells: "no_ads" removes the ads.
        mBillingManager = new BillingManager(Collections.singletonList("no_ads"));
    }
}
