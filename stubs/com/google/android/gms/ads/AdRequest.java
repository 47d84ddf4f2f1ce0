/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads, not served). failLoads is the
 * stand-in's switch, for tests: while it is set every load fails with "no fill".
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static boolean failLoads;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
