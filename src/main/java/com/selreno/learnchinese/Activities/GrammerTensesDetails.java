/*
 * Screen showing one grammar topic or tense as an expandable list whose fixed group labels also
 * name the database section loaded under them. The TTYPE extra picks the branch: GRAMMER gives
 * three groups and TENSES gives four. Expanding a group collapses the one open before it, refills
 * the single shared child list with that group's rows and refreshes the adapter. Each expansion
 * also bumps a counter on the application object, which shows an interstitial every second time.
 */
package com.selreno.learnchinese.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selreno.learnchinese.Adapters_DataClass.DataModel;
import com.selreno.learnchinese.Adapters_DataClass.ExpandListAdapter;
import com.selreno.learnchinese.Database.DatabaseAccess;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.GoogleAds;
import com.selreno.learnchinese.ads.InterstitialAdSingleton;

import java.util.ArrayList;
import java.util.List;

public class GrammerTensesDetails extends AppCompatActivity{


    TextView gramnametextv, gramurdutextv;
    String gramname, gramurdu,type;
    DatabaseAccess db;
    ExpandableListView expandbleLis;
    /**
     * Labels are appended in order, and each label's index must equal the group position the
     * expand listeners test for the same section.
     */
    ArrayList<String> grouplablellist = new ArrayList<String>();
    /**
     * One child list serves all groups; the listeners refill this object in place with clear and
     * addAll instead of reassigning the field, so the list given to the adapter stays the one that
     * changes.
     */
    public List<DataModel> childDataExpandlist = new ArrayList<>();
    ExpandListAdapter mNewAdapter;
    /**
     * -1 means no group has been expanded yet, so the first expansion collapses nothing.
     */
    private int lastExpandedPosition = -1;


    AdView adviewgt;
    GoogleAds googleAdsgt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grammer_details_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.barColor));
        }
        init();
        initializeAds();

        gramnametextv.setText(gramname.toString());
        gramurdutextv.setText(gramurdu.toString());

        expandbleLis = findViewById(R.id.g_details_expListView);
        expandbleLis.setDividerHeight(2);
        expandbleLis.setGroupIndicator(null);
        expandbleLis.setClickable(true);

        // Opened here and left open until onDestroy, because the expand listeners query the
        // database each time a group opens.
        db = DatabaseAccess.getInstance(this);
        db.open();


        // Any TTYPE other than these two values sets no adapter, so the list stays empty.
        if (type.equals("GRAMMER")) {

            childDataExpandlist.clear();
            setGroupDataGrammer();
            // The field is reassigned before the adapter is built, so the adapter receives the
            // list that the listener later refills; this preloads the rows for group 0.
            childDataExpandlist = db.getExpandListData(gramname, "Function or Job");
            mNewAdapter = new ExpandListAdapter(this, grouplablellist, childDataExpandlist);


            expandbleLis.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {

                    // Example: with group 0 open, expanding group 2 collapses 0 and records 2;
                    // expanding the recorded group again collapses nothing.
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        expandbleLis.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;

                    // Positions 0 to 2 map to the labels added by setGroupDataGrammer, in the same
                    // order.
                    if (groupPosition == 0) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Function or Job"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    if (groupPosition == 1) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Example Words"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    if (groupPosition == 2) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Example Sentences"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    /** Showing Adds Functionality Starts **/
                    ((AppController)getApplicationContext()).adPos = ((AppController)getApplicationContext()).adPos + 1;
                    // Starting from 0, the first expansion makes 1 and shows nothing; the second
                    // makes 2, resets it to 0 and shows the interstitial.
                    if (((AppController)getApplicationContext()).adPos >= 2)
                    {
                        ((AppController)getApplicationContext()).adPos = 0;
                        InterstitialAdSingleton.getInstance(GrammerTensesDetails.this).showInterstitial();
                    }
                }
            });

            // Collapsing needs no work, because the child list is refilled only on expansion.
            expandbleLis.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });


            expandbleLis.setAdapter(mNewAdapter);
        }


        // Same pattern as the grammar branch, with four groups keyed by the tense section labels.
        if (type.equals("TENSES")) {

            childDataExpandlist.clear();
            setGroupDataTenses();
            childDataExpandlist = db.getExpandListData(gramname, "Definition");
            mNewAdapter = new ExpandListAdapter(this, grouplablellist, childDataExpandlist);


            expandbleLis.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        expandbleLis.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;

                    if (groupPosition == 0) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Definition"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    if (groupPosition == 1) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Affirmative Sentence"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    if (groupPosition == 2) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Negative Sentence"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    // Group 3 exists only in this branch and matches the fourth label from
                    // setGroupDataTenses.
                    if (groupPosition == 3) {
                        childDataExpandlist.clear();
                        childDataExpandlist.addAll(db.getExpandListData(gramname, "Interrogative Sentence"));

                        mNewAdapter.notifyDataSetChanged();
                    }
                    /** Showing Adds Functionality Starts **/
                    ((AppController)getApplicationContext()).adPos = ((AppController)getApplicationContext()).adPos + 1;
                    // Uses the same shared counter as the grammar branch: every second expansion
                    // resets it to 0 and shows the interstitial.
                    if (((AppController)getApplicationContext()).adPos >= 2)
                    {
                        ((AppController)getApplicationContext()).adPos = 0;
                        InterstitialAdSingleton.getInstance(GrammerTensesDetails.this).showInterstitial();
                    }

                }
            });

            expandbleLis.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {



                }
            });

            expandbleLis.setAdapter(mNewAdapter);
        }
    }

    /**
     * Both headings always use the fixed English and Urdu fonts rather than choosing by saved
     * language; the three extras must be read before onCreate sets the text and branches on type.
     */
    private void init() {
        gramnametextv = findViewById(R.id.tv_gram_details_EngHeading);
        gramnametextv.setTypeface(AppController.fontEnglish);
        gramurdutextv = findViewById(R.id.tv_gram_details_UrduHeading);
        gramurdutextv.setTypeface(AppController.fontUrdu);
        gramname = getIntent().getStringExtra("gname");
        gramurdu = getIntent().getStringExtra("gurdu");
        type = getIntent().getStringExtra("TTYPE");
    }


    /**
     * Appends rather than resets, so it runs once per onCreate; label order fixes each group's
     * position.
     */
    public void setGroupDataGrammer() {
        grouplablellist.add("Function or Job");
        grouplablellist.add("Example Words");
        grouplablellist.add("Example Sentences");


    }


    /**
     * Four labels for the tenses branch; index 3 is the interrogative section.
     */
    public void setGroupDataTenses() {
        grouplablellist.add("Definition");
        grouplablellist.add("Affirmative Sentence");
        grouplablellist.add("Negative Sentence");
        grouplablellist.add("Interrogative Sentence");

    }


    /**
     * Also stops speech when the screen is closed through finish.
     */
    @Override
    public void finish() {
        super.finish();
        AppController.tts.stop();
    }


    private void initializeAds() {
        adviewgt = findViewById(R.id.adViewgt);
        googleAdsgt = new GoogleAds(this, adviewgt);

    }

    @Override
    protected void onResume() {
        super.onResume();
        googleAdsgt.startAdsCall();
    }

    /**
     * Speech and ad loading stop whenever the screen leaves the foreground; onResume restarts the
     * ads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppController.tts.stop();
        googleAdsgt.stopAdsCall();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad resources and the database are released with the activity.
        googleAdsgt.destroyAds();
        db.close();
    }

}
