/*
 * Stand-in for the ads library's AdRequest (ads are a service not rebuilt here): a request that
 * the stand-in views accept and never fill.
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
