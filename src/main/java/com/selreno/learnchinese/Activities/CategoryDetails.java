/*
 * Screen listing the entries of one subcategory. init binds the views and reads the headings and
 * the subcategory key from the launching intent. onCreate then fills the headings, loads the rows
 * for that key from the database and shows them through a list adapter, closing the database
 * straight after. Ads start on resume, stop on pause and are destroyed with the activity, and any
 * ongoing speech is stopped on pause and on finish.
 */
package com.selreno.learnchinese.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selreno.learnchinese.Adapters_DataClass.CatDetailsListAdapter;
import com.selreno.learnchinese.Adapters_DataClass.DataModel;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;
import com.selreno.learnchinese.Database.DatabaseAccess;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.GoogleAds;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetails extends AppCompatActivity {

    CatDetailsListAdapter catAdapter;
    /**
     * Static, so the list is shared by every instance of this screen; onCreate empties the
     * previous list before replacing the reference with the fresh query result.
     */
    public static List<DataModel> detailsdatalist = new ArrayList<DataModel>();
    ListView listViewDetails;
    String choicelng, chineselng;
    TextView tvchoicelng;
    DatabaseAccess db;
    String subcategoryeng;
    SettingsSharedPref pref;

    AdView adviewcat;
    GoogleAds googleAdscat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_details_activity);

        // Status bar colouring uses calls available from API 21 onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.barColor));
        }
        // init must run before the setText calls below, because it assigns the heading strings and
        // the views they use.
        init();
        initializeAds();
        tvchoicelng.setText(choicelng.toString());
        tvchineselng.setText(chineselng.toString());
        db = DatabaseAccess.getInstance(this);
        db.open();
        detailsdatalist.clear();
        detailsdatalist = db.getSubCategory(subcategoryeng);
        catAdapter = new CatDetailsListAdapter(this, detailsdatalist);
        listViewDetails.setAdapter(catAdapter);
        listViewDetails.setTextFilterEnabled(false);
        db.close();
    }

    /**
     * Chinese heading view, assigned in init along with the other views.
     */
    TextView tvchineselng;

    private void init() {
        pref = new SettingsSharedPref(this);
        tvchoicelng = findViewById(R.id.tv_cat_details_EngHeading);
        // The heading font follows the saved language, English or Urdu; any other value keeps the
        // layout's default typeface.
        if (pref.getLanguage().equals("ENGLISH")) {
            tvchoicelng.setTypeface(AppController.fontEnglish);
        } else if (pref.getLanguage().equals("URDU")) {
            tvchoicelng.setTypeface(AppController.fontUrdu);
        }

        tvchineselng = findViewById(R.id.tv_cat_details_UrduHeading);
        listViewDetails = findViewById(R.id.detailsListview);
        choicelng = getIntent().getStringExtra("choicelanguage");
        chineselng = getIntent().getStringExtra("chineselanguage");
        subcategoryeng = getIntent().getStringExtra("subc_english");

    }

    @Override
    public void finish() {
        super.finish();
        AppController.tts.stop();
    }


    private void initializeAds() {
        adviewcat = findViewById(R.id.adViewcat);
        googleAdscat = new GoogleAds(this, adviewcat);

    }

    @Override
    protected void onResume() {
        super.onResume();
        googleAdscat.startAdsCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppController.tts.stop();
        googleAdscat.stopAdsCall();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAdscat.destroyAds();
    }
}
