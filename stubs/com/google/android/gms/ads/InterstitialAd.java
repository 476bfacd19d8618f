// Stand-in for the Google Mobile Ads SDK's interstitial, which no registry here serves. It never
// fills: isLoaded stays false and nothing is ever shown. Each request is written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "Interstitial " + adUnitId + " loadAd: no fill");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("Ads", "Interstitial show: nothing loaded");
    }
}
