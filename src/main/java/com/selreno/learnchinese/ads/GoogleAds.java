package com.selreno.learnchinese.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The banner of one screen: loaded when the screen resumes, paused with it and destroyed with it.
 */
public class GoogleAds {

    AdView adView;

    public GoogleAds(Activity activity, AdView adView) {
        this.adView = adView;
    }

    public void startAdsCall() {
        adView.resume();
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void stopAdsCall() {
        adView.pause();
    }

    public void destroyAds() {
        adView.destroy();
    }
}
