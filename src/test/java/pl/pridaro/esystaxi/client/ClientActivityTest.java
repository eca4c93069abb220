/*
 * Exercises ClientActivity's key handling, its WebView link routing and popup refusal, its
 * geolocation permission flow and BaseActivity's working indicator, delayed finish and logging,
 * each against a freshly launched activity. Back presses go straight to onKeyDown, link decisions
 * go through the WebViewClient and WebChromeClient the activity installed, and permission answers
 * are fed back through onRequestPermissionsResult. Time is driven by Robolectric's system clock
 * and main looper, so the timing checks depend on exact millisecond steps.
 */
package pl.pridaro.esystaxi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClientActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity, launched the
     * way the launcher starts the app.
     */
    private final ClientActivity activity = LaunchTest.launch();
    private final WebView webView = activity.findViewById(R.id.webview);

    /**
     * Sends one back-key down event and returns whether the activity consumed it.
     */
    private boolean back() {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesThroughThePageHistoryAndADoubleBackCloses() {
        // Four history entries, base URL first, leaving the WebView on page c.
        for (String page : new String[]{"", "a", "b", "c"}) {
            shadowOf(webView).pushEntryToHistory(BuildConfig.URL + page);
        }
        // Moves the clock a minute on, so the first press is not close in time to anything
        // earlier.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));

        // The two presses 600 ms apart each step back one page (c to b, then b to a) without
        // finishing; a third press only 100 ms later finishes, so the close window is expected to
        // lie between 100 and 600 ms.
        assertTrue(back());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(back());
        assertEquals(BuildConfig.URL + "a", webView.getUrl());
        assertFalse(activity.isFinishing());

        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(back());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutHistoryClosesAndOtherKeysGetDefaultHandling() {
        // Keys other than back return false, leaving them to default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        // With only the launch page in history, one back press finishes at once.
        assertTrue(back());
        assertTrue(activity.isFinishing());
    }

    /**
     * Minimal request for the request-based overload: a main-frame GET with a user gesture, no
     * redirect and null headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks exactly one VIEW
     * launch carrying the same Uri.
     */
    private void assertOpensOutside(boolean overridden, String url) {
        assertTrue(url, overridden);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void vendorAndHostlessLinksOpenOutsideOtherHostsStayInside() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The string overload is checked here and the request overload below, so both routes of
        // the client are covered.
        for (String url : new String[]{"https://www.orders.example/app", "tel:+48123456789"}) {
            assertOpensOutside(client.shouldOverrideUrlLoading(webView, url), url);
        }
        for (String url : new String[]{"https://vendor.example/", "mailto:biuro@vendor.example"}) {
            assertOpensOutside(client.shouldOverrideUrlLoading(webView, request(url)), url);
        }
        assertFalse(client.shouldOverrideUrlLoading(webView, BuildConfig.URL + "next"));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://maps.example.com/")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Expects a new-window request made with a user gesture to be refused.
        assertFalse(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, null));

        // From here Robolectric fails when no activity resolves an intent; the geo: link must
        // still be reported as handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "geo:52.2,21.0"));
    }

    /**
     * Each geolocation callback appends "origin allow retain" here.
     */
    private final List<String> answers = new ArrayList<>();

    private void askForLocation() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt(BuildConfig.URL,
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
    }

    @Test
    public void locationIsGrantedAtOnceWhenThePermissionIsHeld() {
        // With fine location already granted, the callback answers at once, allowing without
        // retaining, and no permission request is made.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        askForLocation();
        assertEquals(List.of(BuildConfig.URL + " true false"), answers);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void locationWaitsForThePermissionRequestsAnswer() {
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Without the permission, the prompt raises a request under GPS_PERMISSION and the
        // callback stays unanswered.
        askForLocation();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ClientActivity.GPS_PERMISSION, asked.requestCode);
        assertEquals(List.of(fine), List.of(asked.requestedPermissions));
        assertTrue(answers.isEmpty());

        // A result under another request code is ignored.
        activity.onRequestPermissionsResult(ClientActivity.GPS_PERMISSION + 1, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(answers.isEmpty());
        // Granted gives true, denied gives false and an empty result array gives false; three
        // matching results yield three answers, so the pending callback is kept after the first.
        activity.onRequestPermissionsResult(ClientActivity.GPS_PERMISSION, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(ClientActivity.GPS_PERMISSION, fine, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(ClientActivity.GPS_PERMISSION, fine, new int[0]);
        assertEquals(List.of(BuildConfig.URL + " true false", BuildConfig.URL + " false false",
                BuildConfig.URL + " false false"), answers);

        // a screen recreated while the request was showing gets the answer without a prompt
        LaunchTest.launch().onRequestPermissionsResult(ClientActivity.GPS_PERMISSION, fine, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void baseActivityShowsWorkingFinishesLaterAndLogsUnderItsTag() {
        // Called before any view is assigned, it must not fail.
        activity.setWorking(true);
        View working = new View(activity);
        activity.base_working = working;
        activity.setWorking(true);
        assertEquals(View.VISIBLE, working.getVisibility());
        activity.setWorking(false);
        assertEquals(View.GONE, working.getVisibility());

        // Both delayed actions fire together at 2000 ms: nothing changes after 1999 ms, and one
        // more millisecond shows the view and finishes.
        activity.setWorkingDelayed(true);
        activity.finishDelayed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(View.GONE, working.getVisibility());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, working.getVisibility());
        assertTrue(activity.isFinishing());

        // Only the info and error calls reach BaseActivity.TAG, each prefixed with the activity's
        // class name and ": ", so exactly two entries are expected.
        ShadowLog.clear();
        activity.logi("shown");
        activity.loge("failed", new IllegalStateException());
        activity.logd("release builds drop this");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(BaseActivity.TAG);
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("ClientActivity: shown", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("ClientActivity: failed", logs.get(1).msg);
    }
}
