/*
 * Stand-in for the Matomo Android SDK's TrackerBuilder: the analytics service is not rebuilt here.
 */
package org.matomo.sdk;

public class TrackerBuilder {
    private final String url;
    private final int siteId;

    private TrackerBuilder(String url, int siteId) {
        this.url = url;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String url, int siteId) {
        return new TrackerBuilder(url, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, url, siteId);
    }
}
