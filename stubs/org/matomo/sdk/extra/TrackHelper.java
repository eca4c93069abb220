/*
 * Stand-in for the Matomo Android SDK's TrackHelper: the analytics service is not rebuilt here.
 * Collects what the app passes and hands it to the tracker as one request.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    private String path;
    private String title;
    private boolean download;

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public TrackHelper download() {
        download = true;
        return this;
    }

    public TrackHelper screen(String path) {
        this.path = path;
        return this;
    }

    public TrackHelper title(String title) {
        this.title = title;
        return this;
    }

    public void with(Tracker tracker) {
        tracker.track(path, title, download);
    }
}
