/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves. An ad service
 * is not rebuilt: a request carries nothing and fetches nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
