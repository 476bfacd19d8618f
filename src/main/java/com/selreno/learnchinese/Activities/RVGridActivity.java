/*
 * Shows the home screen: a two-column grid of six lesson tiles, a settings button that reopens the
 * language chooser, a banner ad and a coloured status bar. The chosen language, ENGLISH or URDU,
 * is stored in SettingsSharedPref, and the list adapters read it later to decide which words to
 * show. onCreate wires the views, asks for a language on first run when none is stored, resets the
 * reminder alarm and sends a screen analytics event. onResume, onPause and onDestroy then drive
 * the banner created in initializeAds.
 */
package com.selreno.learnchinese.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.selreno.learnchinese.Adapters_DataClass.GridAdapter;
import com.selreno.learnchinese.Adapters_DataClass.ItemsModel;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.AnalyticSingaltonClass;
import com.selreno.learnchinese.ads.GoogleAds;
import com.selreno.learnchinese.ads.InterstitialAdSingleton;
import com.selreno.learnchinese.alarms.AlarmCalss;

import java.util.ArrayList;
import java.util.List;

public class RVGridActivity extends Activity {

    RecyclerView rcg;
    GridAdapter gridAdapter;
    Button setting;
    GoogleAds googleAds;
    AdView adview;
    SettingsSharedPref prefer;
    /**
     * Dialog choices. Index 0 maps to ENGLISH and index 1 to URDU in AlertDialogLanguage's switch,
     * so this order must match it.
     */
    CharSequence[] values = {"English to Chinese ", "Urdu to Chinese "};
    /**
     * Index of the item checked when the dialog opens; -1 leaves nothing checked, which is what
     * the first-run dialog uses.
     */
    int radiochecked = -1;
    TextView engheading, urduheading;
    /**
     * Filled by getAllItemList and handed to GridAdapter.
     */
    List<ItemsModel> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rvgrid_layout);
        setting = findViewById(R.id.settingsbutton);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prefer is assigned later in onCreate, but clicks only arrive after onCreate
                // returns, so it is set by then. The dialog opens with the stored language already
                // checked.
                if (prefer.getLanguage().equals("ENGLISH")) {
                    radiochecked = 0;
                    AlertDialogLanguage(radiochecked);
                } else if (prefer.getLanguage().equals("URDU")) {
                    radiochecked = 1;
                    AlertDialogLanguage(radiochecked);
                }
                // An interstitial is requested on every settings tap, alongside the dialog.
                InterstitialAdSingleton.getInstance(RVGridActivity.this).showInterstitial();
            }
        });

        // setStatusBarColor exists only from API 21 (Lollipop), hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.barColor));
        }


        prefer = new SettingsSharedPref(this);
        // No language is stored yet, so the dialog opens with nothing checked and cannot be
        // cancelled; the user has to pick one.
        if (prefer.getLanguage() == null) {
            AlertDialogLanguage(radiochecked);

        }

        //RecyclerView widget
        rcg = findViewById(R.id.Rcgridview);

        gridAdapter = new GridAdapter(getApplicationContext(), getAllItemList());
        // Two columns, so the six tiles form three rows.
        rcg.setLayoutManager(new GridLayoutManager(this, 2));
        rcg.setHasFixedSize(true);
        rcg.setAdapter(gridAdapter);
        setAlarm();

        initializeAds();
        sendAnalyticsData();

        engheading = findViewById(R.id.tv_rv_Heading);
        engheading.setTypeface(AppController.fontEnglish);
        urduheading = findViewById(R.id.tv_rv_UrduHeading);
        urduheading.setTypeface(AppController.fontUrdu);
    }

    /**
     * Builds a single-choice dialog over values with the given index checked. Picking an item
     * stores its language, shows a toast and dismisses the dialog at once, with no OK button.
     */
    private void AlertDialogLanguage(int conditionchecked) {

        AlertDialog.Builder builder = new AlertDialog.Builder(RVGridActivity.this,
                R.style.Theme_Dialog);
        View customTitleView = getLayoutInflater().inflate(R.layout.custom_title, null);
        TextView title = customTitleView.findViewById(R.id.title);

        title.setText("Select language below:");
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        title.setTextSize(18);
        builder.setCustomTitle(customTitleView);
        builder.setSingleChoiceItems(values, conditionchecked, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        prefer.setLanguage("ENGLISH");
                        Toast.makeText(getApplicationContext(), "Language set to ENGLISH",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        prefer.setLanguage("URDU");
                        Toast.makeText(getApplicationContext(), "Language set to URDU",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
                dialog.dismiss();
            }
        });

        builder.setView(RVGridActivity.this.getLayoutInflater().inflate(R.layout.dialoglayout, null));


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Not cancelable, so Back or a tap outside cannot close it without a choice.
        alertDialog.setCancelable(false);
    }

    /**
     * Appends to the dataList field instead of a new list, so each call adds the six tiles again;
     * onCreate calls it once. Each entry holds an English label, an icon and an Urdu label, in
     * tile order.
     */
    private List<ItemsModel> getAllItemList() {

        dataList.add(new ItemsModel("Vocabulary\n(Alphabetical Order)", R.drawable.alphabetical, "ترتیب حروف تہجی الفاظ"));
        dataList.add(new ItemsModel("Vocabulary\n(Category Wise)",
                R.drawable.category, "زمرہ جات"));

        dataList.add(new ItemsModel("Phrases", R.drawable.phrases, "جملے"));
        dataList.add(new ItemsModel("Conversations", R.drawable.concersation, "مکالمے"));
        dataList.add(new ItemsModel("Grammer", R.drawable.grammer, "گرامر"));
        dataList.add(new ItemsModel("Tenses", R.drawable.tenses, "فعل کی گردان"));
        return dataList;
    }

    private void setAlarm() {

        AlarmCalss.cancelAlarm(RVGridActivity.this);       //first cancelling alarm then setAlarmtime
        AlarmCalss.setAlarmTime(RVGridActivity.this);
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(RVGridActivity.this)
                .sendScreenAnalytics("Index Activity");

    }

    private void initializeAds() {
        adview = findViewById(R.id.adView);
        // googleAds is created here during onCreate. onResume, onPause and onDestroy all call it,
        // so this must run before them.
        googleAds = new GoogleAds(RVGridActivity.this, adview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        googleAds.startAdsCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }
}
