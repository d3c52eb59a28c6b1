package com.google.firebase.remoteconfig;

import Z3.RemoteConfigSettings;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Stand-in for Firebase Remote Config (no registry here serves it), client and server in one.
// Defaults come from the app's XML resource. The server's values come from a JSON file, an object
// of key to string, named by the system property remoteconfig.file: fetchAndActivate reads and
// activates them, and fails as an offline fetch does when there is no such setting or file.
public class FirebaseRemoteConfig {

    public static final String VALUES_FILE_PROPERTY = "remoteconfig.file";

    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Application application;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private RemoteConfigSettings settings;

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    // One client for each application, which it finds itself, as the SDK does.
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /**
     * The settings are kept but never read, so no fetch interval applies: each fetchAndActivate
     * reads the file again, where the SDK would serve a cached fetch within the interval.
     */
    public Task<Void> setConfigSettingsAsync(RemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // Reads <entry><key>…</key><value>…</value></entry> elements.
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = application.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            Log.w(TAG, "Defaults not read", e);
            return Tasks.forException(e);
        }
    }

    /**
     * The returned task is already complete, where the SDK's finishes later, after a network
     * fetch.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(VALUES_FILE_PROPERTY);
        try {
            if (path == null) {
                throw new IOException("No server: " + VALUES_FILE_PROPERTY + " is not set");
            }
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            activated.clear();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                activated.put(key, values.getString(key));
            }
            Log.i(TAG, "Fetched and activated " + activated.keySet());
            // Always true here; the SDK gives false when the fetched values were already active.
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Fetch failed: " + e);
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        return defaults.getOrDefault(key, "");
    }
}
