/*
 * Test helpers that launch AppActivity through Robolectric, set the shadowed network, reset
 * statics, drain the main looper and read logs. start sets the network first, then resets the
 * statics, then builds and sets up the activity, so start-up code sees the chosen connectivity and
 * a fresh consent state.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

// Starts the game as Android does and sets the device's network, for the tests.
final class TestDevice {

    static ActivityController<AppActivity> start(boolean online) {
        // The package's launch intent, as from the home screen; it is null if the package has no
        // launcher activity.
        return start(online, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.cpp"));
    }

    static ActivityController<AppActivity> start(boolean online, Intent intent) {
        setOnline(online);
        newProcess();
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    // Static fields outlive a test, so those of a new process are set back: the consent form has
    // not been offered and the ads have not started.
    static void newProcess() {
        AppActivity.IS_ConsentPopup_show = false;
        AppActivity.is_consentInformation = false;
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Offline means no active network at all (null), not a disconnected one.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        // Runs only the tasks due now; delayed ones need idleFor to advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        // Keeps only message text, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    // The content view holds the game view, then the ad container over it.
    static ViewGroup adContainer(AppActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }
}
