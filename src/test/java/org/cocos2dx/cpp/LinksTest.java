/*
 * Tests how AppActivity forwards links to the native side, opens store links and launches the
 * review flow. A Robolectric shadow replaces the static nativeOnDeepLink, so forwarded URLs are
 * collected in a list instead of reaching native code.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    // Records what reaches the game's native side.
    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {

        /**
         * Static, so it outlives each activity and is cleared at the start of the test.
         */
        static final List<String> links = new ArrayList<>();

        @Implementation
        public static void nativeOnDeepLink(String url) {
            links.add(url);
        }
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    @Config(shadows = ShadowAppActivity.class)
    public void deepLinksReachTheNativeSideOncePerTap() {
        ShadowAppActivity.links.clear();
        // The launch intent itself carries a link with the game's own scheme, which is forwarded
        // unchanged.
        ActivityController<AppActivity> controller = TestDevice.start(true, view("puppydaycare://level/3"));
        controller.newIntent(view("https://app.links.example/go?af_dp=puppydaycare%3A%2F%2Fshop"));
        controller.newIntent(view("https://app.links.example/go?deep_link_value=%2Fpark%252F2"));
        // A link with neither parameter is forwarded as is, and sending it twice forwards it
        // twice, with no de-duplication.
        controller.newIntent(view("https://other.example/page?x=1"));
        controller.newIntent(view("https://other.example/page?x=1"));
        // A view intent with no data forwards nothing.
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        TestDevice.idle();
        assertEquals(List.of("puppydaycare://level/3", "puppydaycare://shop", "puppydaycare://park/2",
                "https://other.example/page?x=1", "https://other.example/page?x=1"),
                ShadowAppActivity.links);
    }

    @Test
    public void moreAppsLinkOpensOnlyMarketLinks() {
        AppActivity activity = TestDevice.start(true).get();
        TestDevice.idle();
        AppActivity.More_App_Icon_Open_Link("market://details?id=app.more");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=app.more"), opened.getData());
        // Neither an https link nor an empty string starts an activity; only market links do.
        AppActivity.More_App_Icon_Open_Link("https://example.com/app");
        AppActivity.More_App_Icon_Open_Link("");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reviewFlowIsLaunchedOnlyOnline() {
        TestDevice.start(true);
        TestDevice.idle();
        AppActivity.Review_Popup();
        TestDevice.idle();
        // Online, the ReviewManager writes one log line.
        assertEquals(1, TestDevice.logs("ReviewManager").size());
        TestDevice.setOnline(false);
        AppActivity.Review_Popup();
        TestDevice.idle();
        // Offline, no new line appears, so the flow was not launched.
        assertEquals(1, TestDevice.logs("ReviewManager").size());
    }
}
