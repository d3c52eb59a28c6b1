/*
 * Tests that Show_Level_call serves slot values from remote config, and that screen views are
 * logged. A system property names a JSON file that FirebaseRemoteConfig takes as fetched values;
 * with the property cleared, the defaults are served. Slots 0 to 4 hold level data, 6 to 11
 * more-apps data and 12 to 17 in-app data.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noServer() {
        // Cleared after every test, so no later test fetches this test's file.
        System.clearProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY);
    }

    private static void assertSlots(int first, String... values) {
        for (int i = 0; i < values.length; i++) {
            // The message names the slot that failed.
            assertEquals("slot " + (first + i), values[i], AppActivity.Show_Level_call(first + i));
        }
    }

    private static JSONObject entry(String no, String name, String show) throws Exception {
        return new JSONObject().put("No", no).put(name.startsWith("app") ? "PackageName" : "Name", name)
                .put(name.startsWith("app") ? "Link" : "Show", show).put("Status", "1");
    }

    @Test
    public void levelDataServesTheDefaultsThenTheFetchedValues() throws Exception {
        // Clears anything left by an earlier test in the same JVM, so the defaults are served.
        noServer();
        TestDevice.start(true);
        TestDevice.idle();
        assertSlots(0, "1", "Level_1", "1", "30", "10");
        assertSlots(6, "1", "YOUR_MORE_APP_PACKAGE", "market://details?id=YOUR_MORE_APP_PACKAGE", "1", "1", "1");
        assertSlots(12, "1", "YOUR_INAPP_APP_PACKAGE", "market://details?id=YOUR_INAPP_APP_PACKAGE", "1", "1", "1");

        JSONObject level = new JSONObject().put("Info", new JSONArray().put(entry("1", "Park", "0"))
                .put(entry("2", "Beach", "1"))).put("Full_AD_Delay", "45").put("Banner_AD_Delay", "15");
        JSONObject inApp = new JSONObject().put("Info", new JSONArray().put(entry("7", "app.a", "market://a"))
                .put(entry("8", "app.b", "market://b"))).put("HomeScreen", "0").put("GameoverScreen", "1");
        File values = folder.newFile("values.json");
        // more_apps is not JSON, so slots 6 to 11 come back empty rather than as defaults.
        Files.write(values.toPath(), new JSONObject().put("puppy_daycare_data_v2", level.toString())
                .put("more_apps", "not json").put("more_apps_inapp", inApp.toString())
                .toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, values.getPath());
        TestDevice.start(true);
        TestDevice.idle();
        // Array fields are joined with commas in array order, so No gives "1,2" and Show gives
        // "0,1"; slots 3 and 4 are Full_AD_Delay and Banner_AD_Delay.
        assertSlots(0, "1,2", "Park,Beach", "0,1", "45", "15");
        assertSlots(6, "", "", "", "", "", "");
        // Slots 12 to 14 give No, PackageName and Link; slot 15 joins both Status values as "1,1";
        // slots 16 and 17 give HomeScreen and GameoverScreen.
        assertSlots(12, "7,8", "app.a,app.b", "market://a,market://b", "1,1", "0", "1");
    }

    @Test
    public void screenViewIsLoggedWithItsNameAndClass() {
        TestDevice.start(true);
        TestDevice.idle();
        AppActivity.Screen_View_Name("Home");
        // The first FirebaseAnalytics line is taken, so Screen_View_Name must log before any other
        // event.
        String event = TestDevice.logs("FirebaseAnalytics").get(0);
        assertTrue(event, event.startsWith("logEvent screen_view "));
        assertTrue(event, event.contains("screen_name=Home") && event.contains("screen_class=Home"));
    }
}
