/*
 * Screen listing the phrases of one category. init binds the views, sets the choice heading's font
 * from the saved language and reads the two headings and the category key from the intent.
 * onCreate then shows the headings, loads the matching rows from the database into a list adapter
 * and closes the database at once. Ads follow the resume, pause and destroy lifecycle, and speech
 * is stopped on pause and on finish.
 */
package com.selreno.learnchinese.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selreno.learnchinese.Adapters_DataClass.DataModel;
import com.selreno.learnchinese.Adapters_DataClass.PhraseDetailsListAdapter;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;
import com.selreno.learnchinese.Database.DatabaseAccess;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.GoogleAds;

import java.util.ArrayList;
import java.util.List;

public class PhraseDetailsActivity extends AppCompatActivity {

    PhraseDetailsListAdapter phrasedetailsAdapter;
    /**
     * An instance list, unlike the static list on the category screen; onCreate replaces it with
     * the query result.
     */
    List<DataModel> phraseItemDetailsList = new ArrayList<DataModel>();
    ListView listViewPhraseItemDetails;
    TextView pChoice,pChinese;
    DatabaseAccess db;
    String phraseChoicelng,phraseChineselng;
    String phraseSubc;
    SettingsSharedPref pref;
    AdView adviewph;
    GoogleAds googleAdsph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phrases_details_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.barColor));
        }
        // init assigns the strings and views used by the setText calls that follow, so it must run
        // first.
        init();
        initializeAds();
        pChoice.setText(phraseChoicelng.toString());
        pChinese.setText(phraseChineselng.toString());
        db = DatabaseAccess.getInstance(this);
        db.open();
        phraseItemDetailsList.clear();
        // The key comes from the phrase_choicelang extra read in init.
        phraseItemDetailsList = db.getPhraseCategory(phraseSubc);
        phrasedetailsAdapter = new PhraseDetailsListAdapter(this, phraseItemDetailsList);
        listViewPhraseItemDetails.setAdapter(phrasedetailsAdapter);
        db.close();
    }

    private void init() {
        pref = new SettingsSharedPref(this);
        pChoice = findViewById(R.id.tv_phrases_Choice_hdng);
        // The heading uses the English or Urdu typeface according to the saved language; any other
        // value leaves the layout's default.
        if (pref.getLanguage().equals("ENGLISH")) {
            pChoice.setTypeface(AppController.fontEnglish);
        } else if (pref.getLanguage().equals("URDU")) {
            pChoice.setTypeface(AppController.fontUrdu);
        }

        pChinese = findViewById(R.id.tv_phrases_Chineselng_hdng);
        listViewPhraseItemDetails = findViewById(R.id.listviewPhrasesDetails);
        phraseChoicelng = getIntent().getStringExtra("phrasechoicelanguage");
        phraseChineselng = getIntent().getStringExtra("phrasechineselanguage");
        phraseSubc = getIntent().getStringExtra("phrase_choicelang");
    }


    @Override
    public void finish() {
        super.finish();
        AppController.tts.stop();
    }

    private void initializeAds() {
        adviewph = findViewById(R.id.adViewph);
        googleAdsph = new GoogleAds(this, adviewph);

    }

    @Override
    protected void onResume() {
        super.onResume();
        googleAdsph.startAdsCall();
    }

    /**
     * Speech and ads stop whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppController.tts.stop();
        googleAdsph.stopAdsCall();

    }


    /**
     * Ad resources are released here; the database was already closed at the end of onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAdsph.destroyAds();
    }
}
