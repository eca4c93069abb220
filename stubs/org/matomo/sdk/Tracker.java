/*
 * Stand-in for the Matomo Android SDK's Tracker: the analytics service is not rebuilt here.
 * It builds each tracking request for its URL and site and writes it to the log under TAG
 * instead of sending it.
 */
package org.matomo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class Tracker {
    public static final String TAG = "Matomo";

    private final Matomo matomo;
    private final String url;
    private final int siteId;

    Tracker(Matomo matomo, String url, int siteId) {
        this.matomo = matomo;
        this.url = url;
        this.siteId = siteId;
    }

    /**
     * Writes one request: a screen (path and title), or the app's download (its package and
     * version) when download is set.
     */
    public void track(String path, String title, boolean download) {
        Context context = matomo.context;
        String app = context.getPackageName();
        if (download) {
            try {
                path = "/" + context.getPackageManager().getPackageInfo(app, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                path = "/";
            }
        }
        Uri.Builder request = Uri.parse(url).buildUpon()
                .appendQueryParameter("idsite", String.valueOf(siteId))
                .appendQueryParameter("rec", "1")
                .appendQueryParameter("url", "http://" + app + path);
        if (title != null) {
            request.appendQueryParameter("action_name", title);
        }
        if (download) {
            request.appendQueryParameter("download", "http://" + app + path);
        }
        Log.i(TAG, request.build().toString());
    }
}
