/*
 * Runs the taxi ordering site in a full-screen `WebView` with JavaScript, DOM storage, geolocation
 * and caching enabled. The user agent carries the app version. The back key walks the page
 * history. `WAWebViewClient` decides which links leave the `WebView`. `WAWebChromeClient` turns a
 * page's location request into an Android runtime permission request: it stores the callback and
 * origin in fields, and `onRequestPermissionsResult` later answers the page from them. On creation
 * the tracker records a download and a screen view.
 */
package pl.pridaro.esystaxi.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.matomo.sdk.extra.TrackHelper;

public class ClientActivity extends BaseActivity {

    WebView            webView;
    WebChromeClient    webViewChromClient;
    /**
     * Request code that links `requestPermissions` to the matching case in
     * `onRequestPermissionsResult`.
     */
    final static int GPS_PERMISSION = 1;
    /**
     * Null until the page first asks for location.
     */
    GeolocationPermissions.Callback callback = null;
    String origin;
    /**
     * Elapsed-realtime timestamp of the last back press handled with history; starting at 0 makes
     * the first press's difference huge, so it never counts as fast.
     */
    long    lastBack =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebViewClient(new WAWebViewClient());
        webViewChromClient = new WAWebChromeClient();
        webView.setWebChromeClient(webViewChromClient);
        webView.getSettings().setUserAgentString("Chrome/40.0.0.0 Mobile (esystaxi-client-www-and" +
                BuildConfig.VERSION_NAME +
                "/" + BuildConfig.VERSION_CODE +
                "/" + BuildConfig.FLAVOR + ")");
        webView.loadUrl(BuildConfig.URL);
        // The screen stays on while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Relies on `context`, which `BaseActivity.onCreate` sets, so it must come after
        // `super.onCreate`.
        CookieSyncManager.createInstance(context);

        // Both events go through the single lazily built tracker held by `ClientApplication`.
        TrackHelper.track().download().with(getTracker());
        TrackHelper.track().screen("/htt").title("htt").with(getTracker());
    }

    /*
        Opcja  back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            logd("BACK");
            if (webView.canGoBack()) {
                logd("HAS HISTORY");
                // For example, presses at 10000 and 10800 ms give a difference of 800, so the page
                // just goes back; a press at 10300 instead gives 300 and also calls `finish()`.
                long now  = SystemClock.elapsedRealtime();
                long diff =  now-lastBack;
                logd(diff);
                // two back presses within 500 ms close the activity
                if (diff < 500) {
                    logd("FAST EXIT");
                    finish();
                }
                // Updated even when finishing, and `goBack()` still runs afterwards.
                lastBack = now;
                webView.goBack();
                return true;
            } else {
                // No page history left: back closes the activity and the key is consumed.
                logd("EXIT");
                finish();
                return true;
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    class WAWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The older String overload; both overloads delegate to `handleUri`, where true means
            // the `WebView` does not load the URL itself.
            return handleUri(Uri.parse(url));
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }

        // links to the vendor sites and URIs without a host open outside the WebView
        private boolean handleUri(final Uri uri) {
            logi("Uri =" + uri);
            final String host = uri.getHost();
            if (host != null && host.matches("^(www\\.)*(orders\\.example|vendor\\.example)")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            if (host != null) {
                // Any other host loads inside the `WebView`.
                return false;
            }

            // Host-less URIs such as tel: or mailto: are handed to another app; if none exists the
            // error is logged and the URL is still consumed.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                loge("No app opens " + uri, e);
            }
            return true;
        }
    }

    class WAWebChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            logd("WINDOW");
            // The default implementation returns false, so no new window is created.
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            logd("GRANTING GEOLOCATION");

            // remembered for onRequestPermissionsResult
            ClientActivity.this.callback = callback;
            ClientActivity.this.origin   = origin;
            // Only fine location is checked; if it is missing, the page gets its answer later in
            // `onRequestPermissionsResult`.
            if (ContextCompat.checkSelfPermission(ClientActivity.this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ClientActivity.this.context,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            GPS_PERMISSION);
            } else {
                // already have location permission
                callback.invoke(origin, true, false);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Other request codes are ignored. The last `invoke` argument is false, so the decision is
        // not retained and the page asks again on its next request.
        switch (requestCode) {
            case GPS_PERMISSION: {
                // a recreated activity never held the WebView's callback
                if (callback == null) return;
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted: allow geolocation for the page
                    callback.invoke(origin, true, false);
                } else {
                    // permission denied: refuse geolocation for the page
                    callback.invoke(origin, false, false);
                }
                return;
            }
        }
    }
}
