/*
 * Starts the app from its launch intent and checks what the first screen sets up: the page loaded,
 * the WebView settings, the user agent, the keep-screen-on flag and the cookie manager. It also
 * checks the analytics requests written during launch. Other tests reuse launch() to get a fully
 * set up activity.
 */
package pl.pridaro.esystaxi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app as Android's launcher does: its launch intent, under its application. */
    static ClientActivity launch() {
        // The cast fails unless the manifest's application is ClientApplication.
        ClientApplication app = (ClientApplication) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ClientActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(ClientActivity.class, intent).setup().get();
    }

    @Test
    public void launchShowsTheOrderingPage() {
        ClientActivity activity = launch();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(BuildConfig.URL, shadowOf(webView).getLastLoadedUrl());
        RoboWebSettings settings = (RoboWebSettings) webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getGeolocationEnabled());
        assertTrue(settings.getAppCacheEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertEquals("Chrome/40.0.0.0 Mobile (esystaxi-client-www-and18.27.00/8090/htt)",
                settings.getUserAgentString());
        // The window must keep the screen on while the activity shows.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getInstance throws unless createInstance was called, so this passing shows launch
        // created the cookie sync manager.
        CookieSyncManager.getInstance();
    }

    @Test
    public void launchTracksTheDownloadAndTheScreen() {
        ClientActivity activity = launch();
        // Repeated calls return the same tracker.
        assertSame(activity.getTracker(), activity.getTracker());
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag(org.matomo.sdk.Tracker.TAG);
        // Launch writes exactly two requests: the download, with the package and version as its
        // path, then the screen named "htt".
        assertEquals(2, requests.size());
        assertEquals("https://pk.vendor.example/pk.php?idsite=1&rec=1"
                + "&url=http%3A%2F%2Fpl.pridaro.esystaxi.client%2F18.27.00"
                + "&download=http%3A%2F%2Fpl.pridaro.esystaxi.client%2F18.27.00", requests.get(0).msg);
        assertEquals("https://pk.vendor.example/pk.php?idsite=1&rec=1"
                + "&url=http%3A%2F%2Fpl.pridaro.esystaxi.client%2Fhtt&action_name=htt", requests.get(1).msg);
    }
}
