/*
 * Stand-in for the ads library's AdListener (ads are a service not rebuilt here): the callbacks
 * the app overrides, which the stand-ins never call, since no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
