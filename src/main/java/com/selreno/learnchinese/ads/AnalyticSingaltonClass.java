/*
 * Holds one FirebaseAnalytics client, made from the application context on the first getInstance,
 * and turns a screen name into a logged event.
 */
package com.selreno.learnchinese.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One analytics client for the whole app, kept on the application context.
 */
public class AnalyticSingaltonClass {

    private static AnalyticSingaltonClass instance;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticSingaltonClass(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized AnalyticSingaltonClass getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticSingaltonClass(context);
        }
        return instance;
    }

    public void sendScreenAnalytics(String screenName) {
        Bundle bundle = new Bundle();
        // For example, the screen name Index Activity logs one screen_view event with
        // screen_name=Index Activity, as HomeScreenTest checks.
        bundle.putString("screen_name", screenName);
        firebaseAnalytics.logEvent("screen_view", bundle);
    }
}
