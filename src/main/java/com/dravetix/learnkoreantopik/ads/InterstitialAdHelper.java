/*
 * Keeps one interstitial ad loaded for a screen. The constructor starts the first load, a closed
 * ad triggers a fresh load so the next showAd call has one ready, and a failed load is retried
 * after 20 seconds. showAd displays the ad only when one is already loaded.
 */
package com.dravetix.learnkoreantopik.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.dravetix.learnkoreantopik.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

    private Context context;
    private InterstitialAd interstitialAd;
    private int counter = 1;

    public InterstitialAdHelper(Context context) {
        this.context = context;
        loadAd();
    }

    private void loadAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.ads_unit_id_interstital));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close means each shown ad is replaced before the next call to
                // showAd.
                interstitialAd.loadAd(
                        new AdRequest.Builder()
                                .addTestDevice("")
                                .build());
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // retry loading after a delay, unless the activity has closed by then
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context instanceof Activity && ((Activity) context).isFinishing())
                            return;
                        interstitialAd.loadAd(
                                new AdRequest.Builder()
                                        .addTestDevice("")
                                        .build());
                    }
                },20000L);
            }
        });
        interstitialAd.loadAd(
                new AdRequest.Builder()
                        .addTestDevice("")
                        .build());
    }

    public void showAd() {
           // When nothing has loaded yet the call simply returns, so callers need no check of
           // their own.
           if (interstitialAd!=null && interstitialAd.isLoaded()) {
               interstitialAd.show();

        }
    }


}
