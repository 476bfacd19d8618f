// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It never
// fills: no banner is ever loaded or shown. Each call is written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "Banner loadAd: no fill");
    }

    public void resume() {
        Log.i("Ads", "Banner resume");
    }

    public void pause() {
        Log.i("Ads", "Banner pause");
    }

    public void destroy() {
        Log.i("Ads", "Banner destroy");
    }
}
