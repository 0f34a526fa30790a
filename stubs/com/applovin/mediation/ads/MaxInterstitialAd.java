/*
 * Stand-in for the AppLovin ad SDK's interstitial ad, which is an ad service and not rebuilt here.
 * No ad network is reached: loadAd() makes an ad ready, showAd() shows nothing and uses it up.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    private boolean ready;

    /**
     * Ignores both arguments, unlike the SDK, which uses them.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
    }
}
