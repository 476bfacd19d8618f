/*
 * Shows one scrollable list screen whose content depends on the "TYPE" string extra. In
 * alphabetical mode it shows a vocabulary read from the database, with live search. In the other
 * modes it shows one of three fixed menus (categories, phrases, conversations), built in code in
 * English or Urdu according to the saved language setting. onCreate first runs init() to read the
 * extra and bind views, then fills the shared alldata list through one branch, and only afterwards
 * builds AllListAdapter over that same list. The search listener forwards typed text to the
 * adapter's filter, and a GoogleAds helper created in onCreate is started, stopped and destroyed
 * by the resume, pause and destroy callbacks.
 */
package com.selreno.learnchinese.Activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selreno.learnchinese.Adapters_DataClass.AllListAdapter;
import com.selreno.learnchinese.Adapters_DataClass.DataModel;
import com.selreno.learnchinese.Adapters_DataClass.SettingsSharedPref;
import com.selreno.learnchinese.Database.DatabaseAccess;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.GoogleAds;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements the query listener so the activity itself can be handed to the SearchView in
 * setupSearchView() instead of a separate listener object.
 */
public class AllActivity extends Activity implements SearchView.OnQueryTextListener {
	ListView listView;
	AllListAdapter allListAdapter;
	DatabaseAccess db;
	AppController controller;
	SettingsSharedPref pref;
	/**
	 * Holds the intent's "TYPE" extra; onCreate compares it against exactly four values, and any
	 * other non-null value leaves alldata empty while the adapter is still built over it.
	 */
	String type;
	private SearchView mSearchView;
	TextView engheader, urduheader;
	AdView adviewall;
	/**
	 * Created in initializeAds() and used by the three lifecycle callbacks at the end of the
	 * class.
	 */
	GoogleAds googleAdsall;

	/**
	 * The single list shared by every loader and handed to the adapter by reference; loaders
	 * append to it and then reverse all of it, so it must be empty before a loader runs.
	 */
	public ArrayList<DataModel> alldata = new ArrayList<DataModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_activity);
		// setStatusBarColor exists only from API 21, and the window must draw its own system bar
		// backgrounds for the color to show; older devices keep the default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.barColor));

		}
		// init() must run before the branches below, because it sets type, pref, listView,
		// mSearchView and the header views that they all use.
		init();
		// Creating the ad helper here guarantees googleAdsall is set before onResume calls
		// startAdsCall.
		initializeAds();

		// db is closed only in the alphabetical branch, after getAllData(); the other branches
		// use hard-coded lists and do not read from it.
		db = DatabaseAccess.getInstance(this);
		db.open();
		// Clearing matters because each loader reverses the whole list; any leftover items would
		// be reversed along with the new ones.
		alldata.clear();

		if (type.equals("ALPHABETICAL")) {

			// A transparent selector means no highlight is drawn on pressed rows in this mode.
			listView.setSelector(android.R.color.transparent);
			setupSearchView();
			mSearchView.setVisibility(View.VISIBLE);
			// Touching the list hides the keyboard opened by the search field; returning false
			// leaves the event unconsumed, so the list still scrolls and handles clicks.
			listView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideSoftKeyboard(AllActivity.this);
					return false;
				}
			});

			// Rows come straight from the database in whatever order getAllData() returns; unlike
			// the other branches, this one does not reverse them.
			alldata.addAll(db.getAllData());
			engheader.setText("Alphabetical Vocabulary");
			urduheader.setText("ترتیب حروف تہجی الفاظ");
			db.close();
		}

		else if (type.equals("CATEGORIES")) {
			// Removing the divider but keeping a height of 10 leaves a 10-pixel empty gap between
			// rows, with padding around the list; the same three calls repeat in each menu branch.
			listView.setDivider(null);
			listView.setDividerHeight(10);
			listView.setPadding(10, 8, 10, 8);
			engheader.setText("Category Wise");
			urduheader.setText("زمرہ جات");

			// These are two separate checks rather than if/else. A string equals at most one of
			// them, so at most one loader runs, and a language value that is neither leaves the
			// list empty.
			if (pref.getLanguage().equals("ENGLISH")) {
				getCategoriesEnglish();
			}
			if (pref.getLanguage().equals("URDU")) {
				getCategoriesUrdu();
			}
		}

		else if (type.equals("PHRASES")) {
			listView.setDivider(null);
			listView.setDividerHeight(10);
			listView.setPadding(10, 8, 10, 8);
			engheader.setText("Phrases");
			urduheader.setText("جملے");

			if (pref.getLanguage().equals("ENGLISH")) {
				getPhrasesEng();
			}
			if (pref.getLanguage().equals("URDU")) {
				getPhrasesUrdu();
			}
		}

		else if (type.equals("CONVERSATION")) {
			listView.setDivider(null);
			listView.setDividerHeight(10);
			listView.setPadding(10, 8, 10, 8);
			engheader.setText("Conversations");
			urduheader.setText("مکالمے");

			if (pref.getLanguage().equals("ENGLISH")) {
				getConversationEng();
			}
			if (pref.getLanguage().equals("URDU")) {
				getConversationUrdu();
			}
		}

		// Passing type lets the adapter see which of the four modes it serves; it receives alldata
		// itself, so filtering works on the list filled above.
		allListAdapter = new AllListAdapter(this, alldata, type);
		listView.setAdapter(allListAdapter);
		// The ListView's own type-to-filter is turned off, so filtering reaches the adapter only
		// through onQueryTextChange.
		listView.setTextFilterEnabled(false);

	}

	/**
	 * Each row puts the English title in the third argument and the Chinese text and its pinyin in
	 * the last two; this English version leaves the second argument null where the Urdu version
	 * supplies Urdu text.
	 */
	private void getConversationEng() {
		alldata.add(new DataModel(null, null, "Greetings", null, null, "问候", "Wènhòu"));
		alldata.add(new DataModel(null, null, "Asking for Help and Directions", null, null, "求助和方向", "Qiúzhù hé fāngxiàng"));
		alldata.add(new DataModel(null, null, "How to Introduce Yourself", null, null, "如何介绍自己", "Rúhé jièshào zìjǐ"));
		alldata.add(new DataModel(null, null, "Solving a Misunderstanding", null, null, "解决误会", "Jiějué wùhuì"));
		alldata.add(new DataModel(null, null, "At Restaurant", null, null, "在餐厅", "Zài cāntīng"));
		alldata.add(new DataModel(null, null, "At the airport", null, null, "在机场", "Zài jīchǎng"));
		alldata.add(new DataModel(null, null, "At the bank", null, null, "在银行", "Zài yínháng"));
		alldata.add(new DataModel(null, null, "Accommodation", null, null, "住所", "Zhùsuǒ"));
		alldata.add(new DataModel(null, null, "At Hospital", null, null, "在医院", "Zài yīyuàn"));
		alldata.add(new DataModel(null, null, "At Shop", null, null, "在店里", "Zài diàn lǐ"));

		// Reversal makes the last-added item show first: of these 10 conversations, "At Shop"
		// becomes row 0 and "Greetings" row 9.
		Collections.reverse(alldata);
	}

	/**
	 * Holds the same 10 conversations in the same order as getConversationEng, with Urdu titles in
	 * the second argument, so a given row position names the same topic in either language.
	 */
	private void getConversationUrdu() {
		alldata.add(new DataModel(null, "سلام اور آداب", "Greetings", null, null, "问候", "Wènhòu"));
		alldata.add(new DataModel(null, "مدد اور ہدایات کے لئے پوچھنا", "Asking for Help and Directions", null, null, "求助和方向", "Qiúzhù hé fāngxiàng"));
		alldata.add(new DataModel(null, "اپنے آپ کو کیسے متعارف کروائیں", "How to Introduce Yourself", null, null, "如何介绍自己", "Rúhé jièshào zìjǐ"));
		alldata.add(new DataModel(null, "غلط فہمی کو حل کرنا", "Solving a Misunderstanding", null, null, "解决误会", "Jiějué wùhuì"));
		alldata.add(new DataModel(null, "ریستوراں میں", "At Restaurant", null, null, "在餐厅", "Zài cāntīng"));
		alldata.add(new DataModel(null, "ہوائی اڈے پر", "At the airport", null, null, "在机场", "Zài jīchǎng"));
		alldata.add(new DataModel(null, "بینک میں", "At the bank", null, null, "在银行", "Zài yínháng"));
		alldata.add(new DataModel(null, "رہائش", "Accommodation", null, null, "住所", "Zhùsuǒ"));
		alldata.add(new DataModel(null, "ہسپتال میں", "At Hospital", null, null, "在医院", "Zài yīyuàn"));
		alldata.add(new DataModel(null, "دکان پر", "At Shop", null, null, "在店里", "Zài diàn lǐ"));

		Collections.reverse(alldata);
	}

	/**
	 * Adds seven phrase groups; after the reverse, "How to request someone?" is row 0 and
	 * "Functional Word & Phrases" is row 6.
	 */
	private void getPhrasesEng() {
		alldata.add(new DataModel(null, null, "Functional Word & Phrases", null, null, "功能词和短语", "Gōngnéng cí hé duǎnyǔ"));
		alldata.add(new DataModel(null, null, "Party or Feast", null, null, "聚会或盛宴", "Jùhuì huò shèngyàn"));
		alldata.add(new DataModel(null, null, "While Meeting And Leaving Someone", null, null, "当遇见和留下某人", "Dāng yùjiàn hé liú xià mǒu rén"));
		alldata.add(new DataModel(null, null, "Say Thanks", null, null, "说谢谢", "Shuō xièxiè"));
		alldata.add(new DataModel(null, null, "Wish Someone Something", null, null, "祝有人有事", "Zhù yǒurén yǒushì"));
		alldata.add(new DataModel(null, null, "Art of saying No to the people", null, null, "对人民说不的艺术", "Duì rénmín shuō bu de yìshù"));
		alldata.add(new DataModel(null, null, "How to request someone?", null, null, "如何请求某人？", "Rúhé qǐngqiú mǒu rén?"));

		Collections.reverse(alldata);
	}

	/**
	 * Holds the same seven entries in the same order as getPhrasesEng, adding Urdu titles in the
	 * second argument; after the reverse, the row positions match the English screen.
	 */
	private void getPhrasesUrdu() {
		alldata.add(new DataModel(null, "فعال الفاظ اور جملے", "Functional Word & Phrases", null, null, "功能词和短语", "Gōngnéng cí hé duǎnyǔ"));
		alldata.add(new DataModel(null, "دعوت", "Party or Feast", null, null, "聚会或盛宴", "Jùhuì huò shèngyàn"));
		alldata.add(new DataModel(null, "کسی کو ملنے اور چھوڑنے کے دوران", "While Meeting And Leaving Someone", null, null, "当遇见和留下某人", "Dāng yùjiàn hé liú xià mǒu rén"));
		alldata.add(new DataModel(null, "شکریہ کے لئے", "Say Thanks", null, null, "说谢谢", "Shuō xièxiè"));
		alldata.add(new DataModel(null, "کسی کے لئے خواہش مند", "Wish Someone Something", null, null, "祝有人有事", "Zhù yǒurén yǒushì"));
		alldata.add(new DataModel(null, "لوگوں کو مسترد کرنے کے لئے", "Art of saying No to the people", null, null, "对人民说不的艺术", "Duì rénmín shuō bu de yìshù"));
		alldata.add(new DataModel(null, "کسی سے درخواست کرنے کا طریقہ", "How to request someone?", null, null, "如何请求某人？", "Rúhé qǐngqiú mǒu rén?"));
		Collections.reverse(alldata);
	}

	/**
	 * Adds 33 categories across the two groups below; after the reverse, "Insects and Reptiles"
	 * becomes row 0 and "Family Members" row 32.
	 */
	private void getCategoriesEnglish() {

		alldata.add(new DataModel(null, null, "Family Members", null, null, "家庭成员", "Jiātíng chéngyuán"));
		alldata.add(new DataModel(null, null, "Emotions", null, null, "情绪", "Qíngxù"));
		alldata.add(new DataModel(null, null, "Occupations", null, null, "职业", "Zhíyè"));
		alldata.add(new DataModel(null, null, "Body parts", null, null, "车身零件", "Chēshēn língjiàn"));
		alldata.add(new DataModel(null, null, "Health", null, null, "健康", "Jiànkāng"));
		alldata.add(new DataModel(null, null, "Weather", null, null, "天气", "Tiānqì"));
		alldata.add(new DataModel(null, null, "Economics", null, null, "经济学", "Jīngjì xué"));
		alldata.add(new DataModel(null, null, "Time adverb", null, null, "时间副词", "Shíjiān fùcí"));
		alldata.add(new DataModel(null, null, "Periods of time", null, null, "时间段", "Shíjiān duàn"));
		alldata.add(new DataModel(null, null, "Personality types", null, null, "个性类型", "Gèxìng lèixíng"));
		alldata.add(new DataModel(null, null, "Employment", null, null, "雇用", "Gùyòng"));
		alldata.add(new DataModel(null, null, "Legal English", null, null, "法律英语", "Fǎlǜ yīngyǔ"));
		alldata.add(new DataModel(null, null, "Fruit", null, null, "水果", "Shuǐguǒ"));
		alldata.add(new DataModel(null, null, "Vegetables", null, null, "蔬菜", "Shūcài"));
		alldata.add(new DataModel(null, null, "Food", null, null, "餐饮", "Cānyǐn"));
		alldata.add(new DataModel(null, null, "House Holds", null, null, "住户", "Zhùhù"));
		alldata.add(new DataModel(null, null, "Colors", null, null, "颜色", "Yánsè"));
		alldata.add(new DataModel(null, null, "Animals", null, null, "动物", "Dòngwù"));
		alldata.add(new DataModel(null, null, "Birds", null, null, "鸟类", "Niǎo lèi"));
		alldata.add(new DataModel(null, null, "Clothing", null, null, "服装", "Fúzhuāng"));

		alldata.add(new DataModel(null, null, "Vehicles", null, null, "汽车", "Qìchē"));
		alldata.add(new DataModel(null, null, "Common Materials", null, null, "普通材料", "Pǔtōng cáiliào"));
		alldata.add(new DataModel(null, null, "Flowers", null, null, "花卉", "Huāhuì"));
		alldata.add(new DataModel(null, null, "Common shapes", null, null, "常见的形状", "Chángjiàn de xíngzhuàng"));
		alldata.add(new DataModel(null, null, "Common personal items", null, null, "普通个人物品", "Pǔtōng gèrén wùpǐn"));
		alldata.add(new DataModel(null, null, "Ornaments and Jewels", null, null, "饰品和珠宝", "Shìpǐn hé zhūbǎo"));
		alldata.add(new DataModel(null, null, "Musical Instruments", null, null, "乐器", "Yuèqì"));
		alldata.add(new DataModel(null, null, "Minerals", null, null, "矿产", "Kuàngchǎn"));
		alldata.add(new DataModel(null, null, "Ailments", null, null, "疾病", "Jíbìng"));
		alldata.add(new DataModel(null, null, "Warfare Weapons", null, null, "战争武器", "Zhànzhēng wǔqì"));
		alldata.add(new DataModel(null, null, "Business & Banking", null, null, "商业与银行", "Shāngyè yǔ yínháng"));
		alldata.add(new DataModel(null, null, "Tools", null, null, "工具", "Gōngjù"));
		alldata.add(new DataModel(null, null, "Insects and Reptiles", null, null, "昆虫和爬行动物", "Kūnchóng hé páxíng dòngwù"));

		Collections.reverse(alldata);
	}

	/**
	 * Mirrors getCategoriesEnglish entry for entry (33 rows, same order), with Urdu titles in the
	 * second argument.
	 */
	private void getCategoriesUrdu() {

		alldata.add(new DataModel(null, "خاندان کے افراد", "Family Members", null, null, "家庭成员", "Jiātíng chéngyuán"));
		alldata.add(new DataModel(null, "جذبات", "Emotions", null, null, "情绪", "Qíngxù"));
		alldata.add(new DataModel(null, "قبضے", "Occupations", null, null, "职业", "Zhíyè"));
		alldata.add(new DataModel(null, "جسمانی اعضاء", "Body parts", null, null, "车身零件", "Chēshēn língjiàn"));
		alldata.add(new DataModel(null, "صحت", "Health", null, null, "健康", "Jiànkāng"));
		alldata.add(new DataModel(null, "موسم", "Weather", null, null, "天气", "Tiānqì"));
		alldata.add(new DataModel(null, "معیشت", "Economics", null, null, "经济学", "Jīngjì xué"));
		alldata.add(new DataModel(null, "ٹائیم ایڈورب", "Time adverb", null, null, "时间副词", "Shíjiān fùcí"));
		alldata.add(new DataModel(null, "وقت کی مدت", "Periods of time", null, null, "时间段", "Shíjiān duàn"));
		alldata.add(new DataModel(null, "شخصیت کی قسم", "Personality types", null, null, "个性类型", "Gèxìng lèixíng"));
		alldata.add(new DataModel(null, "روزگار", "Employment", null, null, "雇用", "Gùyòng"));
		alldata.add(new DataModel(null, "قانونی انگریزی", "Legal English", null, null, "法律英语", "Fǎlǜ yīngyǔ"));
		alldata.add(new DataModel(null, "پھل", "Fruit", null, null, "水果", "Shuǐguǒ"));
		alldata.add(new DataModel(null, "سبزیاں", "Vegetables", null, null, "蔬菜", "Shūcài"));
		alldata.add(new DataModel(null, "کھانا", "Food", null, null, "餐饮", "Cānyǐn"));
		alldata.add(new DataModel(null, "گھریلواشیأ", "House Holds", null, null, "住户", "Zhùhù"));
		alldata.add(new DataModel(null, "رنگ", "Colors", null, null, "颜色", "Yánsè"));
		alldata.add(new DataModel(null, "جانور", "Animals", null, null, "动物", "Dòngwù"));
		alldata.add(new DataModel(null, "پرندے", "Birds", null, null, "鸟类", "Niǎo lèi"));
		alldata.add(new DataModel(null, "لباس", "Clothing", null, null, "服装", "Fúzhuāng"));

		alldata.add(new DataModel(null, "گاڑیاں", "Vehicles", null, null, "汽车", "Qìchē"));
		alldata.add(new DataModel(null, "عام مواد", "Common Materials", null, null, "普通材料", "Pǔtōng cáiliào"));
		alldata.add(new DataModel(null, "پھول", "Flowers", null, null, "花卉", "Huāhuì"));
		alldata.add(new DataModel(null, "عام شکلیں", "Common shapes", null, null, "常见的形状", "Chángjiàn de xíngzhuàng"));
		alldata.add(new DataModel(null, "عام ذاتی اشیاء", "Common personal items", null, null, "普通个人物品", "Pǔtōng gèrén wùpǐn"));
		alldata.add(new DataModel(null, "زیورات", "Ornaments and Jewels", null, null, "饰品和珠宝", "Shìpǐn hé zhūbǎo"));
		alldata.add(new DataModel(null, "موسیقی کے آلات", "Musical Instruments", null, null, "乐器", "Yuèqì"));
		alldata.add(new DataModel(null, "معدنیات", "Minerals", null, null, "矿产", "Kuàngchǎn"));
		alldata.add(new DataModel(null, "بیماری", "Ailments", null, null, "疾病", "Jíbìng"));
		alldata.add(new DataModel(null, "جنگی ہتھیار", "Warfare Weapons", null, null, "战争武器", "Zhànzhēng wǔqì"));
		alldata.add(new DataModel(null, "کاروبار اور بینکنگ", "Business & Banking", null, null, "商业与银行", "Shāngyè yǔ yínháng"));
		alldata.add(new DataModel(null, "آلات", "Tools", null, null, "工具", "Gōngjù"));
		alldata.add(new DataModel(null, "کیڑے اور رینگنے والے جانور", "Insects and Reptiles", null, null, "昆虫和爬行动物", "Kūnchóng hé páxíng dòngwù"));

		Collections.reverse(alldata);
	}

	private void init() {
		pref = new SettingsSharedPref(getApplicationContext());
		// The cast requires the application object to be an AppController; any other Application
		// class makes it throw ClassCastException.
		controller = (AppController) getApplicationContext();
		// Returns null when the extra is absent; onCreate calls equals on this value directly.
		type = getIntent().getStringExtra("TYPE");
		listView = findViewById(R.id.allListview);
		mSearchView = findViewById(R.id.searchV);
		// The search field's inner EditText is looked up by its id so its text and hint colors can
		// be set; this runs in every mode, even though the search view is shown only in the
		// alphabetical one.
		EditText searchEditText = mSearchView.findViewById(R.id.search_src_text);
		searchEditText.setTextColor(getResources().getColor(R.color.grey));
		searchEditText.setHintTextColor(getResources().getColor(R.color.lightgrey));
		engheader = findViewById(R.id.tv_all_EngHeading);
		engheader.setTypeface(AppController.fontEnglish);
		urduheader = findViewById(R.id.tv_all_UrduHeading);
		urduheader.setTypeface(AppController.fontUrdu);
	}

	/**
	 * Keeps the field expanded rather than collapsed to an icon, keeps the view from taking focus
	 * itself, registers this activity as the listener, and hides the submit button because results
	 * update on every keystroke.
	 */
	private void setupSearchView() {
		mSearchView.setFocusable(false);
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(false);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Only the alphabetical screen registers this listener in setupSearchView(). allListAdapter
		// is assigned at the end of onCreate, before the user can type.
		allListAdapter.getFilter().filter(newText);
		// Returning true marks the text change as handled here.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves the submit to the SearchView's default handling; the list is
		// already filtered by then.
		return false;
	}

	/**
	 * Static, so any activity can be passed in. If no view has focus there is no window token to
	 * pass, so the call is skipped and nothing happens.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (activity.getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}

	}

	// ADS

	private void initializeAds() {

		// Binds the banner view from the layout and hands it to GoogleAds, which drives it for the
		// rest of the activity's lifecycle.
		adviewall = findViewById(R.id.adViewall);
		googleAdsall = new GoogleAds(this, adviewall);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ads calls start on each resume and stop on each pause (below), so they run only while
		// this screen is in the foreground.
		googleAdsall.startAdsCall();
	}

	@Override
	protected void onPause() {
		super.onPause();
		googleAdsall.stopAdsCall();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ad helper when the activity is destroyed; no further ads calls follow.
		googleAdsall.destroyAds();
	}

}
