/*
 * Application object that, on start, triggers the first interstitial ad load, loads two asset
 * typefaces into static fields and creates the shared TextToSpeech engine. The engine is set to
 * Simplified Chinese once initialization reports success. Activities read the static fonts and
 * call playNextChunk, which picks the speak overload that matches the device API level; both
 * overloads flush any queued speech. MultiDex is installed when the base context is attached.
 */
package com.selreno.learnchinese.Activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.selreno.learnchinese.ads.InterstitialAdSingleton;

import java.util.HashMap;
import java.util.Locale;

public class AppController extends MultiDexApplication {
    /**
     * The language is set only inside onInit on SUCCESS; on any other status the engine keeps its
     * default language.
     */
    public static TextToSpeech tts;
    public static Typeface fontEnglish, fontUrdu;

    /**
     * Lives on the application object, so every activity that reads it shares one count that
     * outlives any single screen.
     */
    public int adPos = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialAdSingleton.getInstance(this).firstInterstitialLoad();
        setTypeFace();

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                }
            }
        });
    }

    private void setTypeFace() {

        fontEnglish = Typeface.createFromAsset(getAssets(), "bariol_regular_webfont.ttf");
        fontUrdu = Typeface.createFromAsset(getAssets(), "nafees-web-naskh-regular-1.ttf");

    }

    public static void playNextChunk(String mStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ttsGreater21(mStr);
        } else {
            ttsUnder20(mStr);
        }
    }


    @SuppressWarnings("deprecation")
    private static void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void ttsGreater21(String text) {
        // The engine's hash code serves as the utterance id, so every utterance spoken this way
        // carries the same id.
        String utteranceId = tts.hashCode() + "";
        Bundle b = new Bundle();
        b.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        tts.speak(text,TextToSpeech.QUEUE_FLUSH,b,utteranceId);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
