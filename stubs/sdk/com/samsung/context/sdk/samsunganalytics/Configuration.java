/*
 * Stand-in for the maker's analytics SDK (see SamsungAnalytics): the settings that the app gives.
 */
package com.samsung.context.sdk.samsunganalytics;

public class Configuration {
    public String trackingId;
    public String version;
    public boolean autoDeviceId;

    public Configuration setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public Configuration setVersion(String version) {
        this.version = version;
        return this;
    }

    public Configuration enableAutoDeviceId() {
        autoDeviceId = true;
        return this;
    }
}
