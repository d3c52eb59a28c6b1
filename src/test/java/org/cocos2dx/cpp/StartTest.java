/*
 * Tests start-up, device queries and teardown. Start-up covers the launcher intent, window
 * settings, view order, and a second activity that is not the task root. Device queries cover
 * network state, ANDROID_ID and the Android version. Teardown covers focus and ad views.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheRootInstanceAndASecondCopyStopsEarly() {
        AppActivity activity = TestDevice.start(true).get();
        TestDevice.idle();

        // TestDevice starts from the package's launch intent, so the action is ACTION_MAIN.
        assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());
        assertTrue(activity.getApplication() instanceof App);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Only the keep-screen-on bit is tested, so other window flags may be set too.
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                attributes.layoutInDisplayCutoutMode);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Game view first, then the ad container; TestDevice.adContainer depends on this order.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);

        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // A copy that is not the task root must stop early, so neither the static activity nor the
        // Cocos2dx context is replaced by it.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(activity, AppActivity._appActiviy);
        assertSame(activity, Cocos2dxActivity.getContext());
    }

    @Test
    public void deviceInfoFollowsTheDevice() {
        TestDevice.start(true);
        assertTrue(AppActivity.isInternetAvailable());
        TestDevice.setOnline(false);
        // The answer follows the shadowed active network at each call, with no restart in between.
        assertFalse(AppActivity.isInternetAvailable());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-42");
        // ANDROID_ID is read at call time, so the value written just above comes back.
        assertEquals("device-42", AppActivity.getUniqId());
        assertEquals(Build.VERSION.RELEASE, AppActivity.Android_Version_Get_Call());
        TestDevice.idle();
    }

    @Test
    public void teardownClearsFocusAndDestroysTheAdViews() {
        // In touch mode, as on a phone, a cleared focus passes to no other view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<AppActivity> controller = TestDevice.start(true);
        TestDevice.idle();
        AppActivity activity = controller.get();
        View game = activity.getGLSurfaceView();
        // In touch mode, requestFocus fails unless the view is focusable in touch mode.
        game.setFocusableInTouchMode(true);
        assertTrue(game.requestFocus());
        // Robolectric's activity reports the focus it is given.
        shadowOf(activity).setCurrentFocus(game);
        // Pausing is what must clear the game view's focus.
        controller.pause();
        assertFalse(game.hasFocus());

        ViewGroup ads = TestDevice.adContainer(activity);
        // Taken before destroy, because teardown detaches them from the container.
        View[] adViews = {ads.getChildAt(0), ads.getChildAt(1), ads.getChildAt(2)};
        controller.stop().destroy();
        for (View adView : adViews) {
            assertTrue(adView instanceof AdView);
            assertNull(adView.getParent());
        }
        // Each ad view writes one destroyed line from its destroy call, so three lines means all
        // three were destroyed.
        assertEquals(3, TestDevice.logs("Ads").stream().filter(line -> line.contains(" destroyed: ")).count());
    }
}
