/*
 * Backs a searchable list of vocabulary rows whose layout and tap behaviour depend on a type
 * string. ALPHABETICAL rows show a subcategory label and ignore taps, while CATEGORIES, PHRASES,
 * CONVERSATION, GRAMMER and TENSES rows open a detail screen. Each bind reads the stored language
 * from SettingsSharedPref to show English or Urdu words beside the Chinese text and its
 * transliteration. The filter narrows arr by an English substring and publishes the new list, and
 * getCount and getView then work on that filtered list.
 */
package com.selreno.learnchinese.Adapters_DataClass;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.Activities.CategoryDetails;
import com.selreno.learnchinese.Activities.GrammerTensesDetails;
import com.selreno.learnchinese.Activities.PhraseDetailsActivity;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.InterstitialAdSingleton;

import java.util.ArrayList;
import java.util.List;

public class AllListAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows currently shown. The filter swaps in a filtered list, and every position used in
     * getView and in the click handlers indexes into this list.
     */
    ArrayList<DataModel> arr = new ArrayList<DataModel>();
    Context context;
    String type;
    SettingsSharedPref pref;

    /**
     * Snapshot of the full list, taken from arr on the first filter call and searched by every
     * later call, so rows hidden by one query come back on the next.
     */
    public ArrayList<DataModel> orig;

    public AllListAdapter(Context context, List<DataModel> arrayList, String type) {
        this.context = context;

        // Copies the caller's elements into the adapter's own list; later filtering replaces this
        // list and leaves the caller's list as it was.
        this.arr.addAll(arrayList);

        this.type = type;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                final Filter.FilterResults oReturn = new Filter.FilterResults();
                final ArrayList<DataModel> results = new ArrayList<DataModel>();
                if (orig == null)
                    orig = arr;
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final DataModel g : orig) {
                            // Case-insensitive substring match on the English words only. The
                            // query "ap" keeps "Apple" and "Grape" but never matches Urdu text,
                            // and an empty query matches every row.
                            if (g.getEnglish_words().toLowerCase()
                                    .contains(constraint.toString().toLowerCase()))
                                results.add(g);
                        }
                    }
                    oReturn.values = results;

                } else {
                    // A null constraint clears the search and shows every row again.
                    oReturn.values = orig;
                }
                return oReturn;

            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          Filter.FilterResults results) {
                // Runs on the UI thread. Replacing arr before notifying lets getCount and getView
                // see the filtered size and rows.
                arr = (ArrayList<DataModel>) results.values;
                AllListAdapter.this.notifyDataSetChanged();
            }

        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null and 0 for every position; rows are reached through arr directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The preference object is rebuilt on each bind, so a language change shows up as rows are
        // redrawn.
        pref = new SettingsSharedPref(context);
        LayoutInflater inflater;
        ViewHolder holder;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // The layout is picked only when a fresh view is inflated, and recycled views keep
            // their layout. This works because type is fixed for the adapter's life.
            if (type.equals("ALPHABETICAL")) {
                convertView = inflater.inflate(R.layout.alphabets_custom, null);

            } else {
                convertView = inflater.inflate(R.layout.others_custom, null);

            }
            
            // ViewHolder caches the child views on the row's tag, so recycled rows skip the
            // findViewById lookups.
            holder = new ViewHolder();
            holder.chinesel = convertView.findViewById(R.id.textViewChinese);
            holder.choicelang = convertView.findViewById(R.id.textViewChoiselanguage);

            holder.choicelang.setTypeface(AppController.fontEnglish);

            holder.subcategory = convertView.findViewById(R.id.textViewAlphabets);
            holder.chinesetrans = convertView.findViewById(R.id.textViewChineseTrans);
            holder.chinesetrans.setTypeface(AppController.fontEnglish);
            holder.mainLayout = convertView.findViewById(R.id.relativeLayoutAll);
            //Hook View to ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (pref.getLanguage().equals("ENGLISH")) {
            // Chinese text is wrapped in parentheses, and the middle line shows the word in the
            // chosen language.
            holder.chinesel.setText("(" + arr.get(position).getChineselang() + ")");
            holder.choicelang.setText("" + arr.get(position).getEnglish_words());
            holder.chinesetrans.setText("" + arr.get(position).getChineselangtrans());

        } else if (pref.getLanguage().equals("URDU")) {

            holder.chinesel.setText("(" + arr.get(position).getChineselang() + ")");
            holder.choicelang.setText("" + arr.get(position).getUrdu_words());
            holder.chinesetrans.setText("" + arr.get(position).getChineselangtrans());

        }
        if (type.equals("ALPHABETICAL")) {
            if (pref.getLanguage().equals("URDU")) {
                holder.chinesel.setText("(" + arr.get(position).getChineselang() + ")");
                holder.choicelang.setText("" + arr.get(position).getUrdu_words());
                holder.chinesetrans.setText("" + arr.get(position).getChineselangtrans());

            }
            // Only alphabetical rows fill the subcategory label, and they get no click listener.
            holder.subcategory.setText(arr.get(position).getSubCategory());

        } else {

            // A new listener is set on each bind, so a recycled row opens the item for its current
            // position, not the one it first showed.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("CATEGORIES")) {
                        Intent cat = new Intent(context, CategoryDetails.class);
                        // The English word is always sent as subc_english, whatever the chosen
                        // language; choicelanguage carries the word shown on the row.
                        cat.putExtra("subc_english", arr.get(position).getEnglish_words());

                        if (pref.getLanguage().equals("ENGLISH")) {
                            cat.putExtra("choicelanguage", arr.get(position).getEnglish_words());
                            cat.putExtra("chineselanguage", arr.get(position).getChineselang());
                            context.startActivity(cat);
                        }
                        if (pref.getLanguage().equals("URDU")) {
                            cat.putExtra("choicelanguage", arr.get(position).getUrdu_words());
                            cat.putExtra("chineselanguage", arr.get(position).getChineselang());
                            context.startActivity(cat);
                        }

                    } else if (type.equals("PHRASES") || type.equals("CONVERSATION")) {
                        Intent phrase = new Intent(context, PhraseDetailsActivity.class);
                        phrase.putExtra("phrase_choicelang", arr.get(position).getEnglish_words());

                        if (pref.getLanguage().equals("ENGLISH")) {
                            phrase.putExtra("phrasechoicelanguage", arr.get(position).getEnglish_words());
                            phrase.putExtra("phrasechineselanguage", arr.get(position).getChineselang());
                            context.startActivity(phrase);

                        }
                        if (pref.getLanguage().equals("URDU")) {
                            phrase.putExtra("phrasechoicelanguage", arr.get(position).getUrdu_words());
                            phrase.putExtra("phrasechineselanguage", arr.get(position).getChineselang());
                            context.startActivity(phrase);

                        }
                    } else if (type.equals("GRAMMER") || type.equals("TENSES")) {
                        Intent grammer = new Intent(context, GrammerTensesDetails.class);
                        // Grammar and tenses screens get the type plus both the English and Urdu
                        // names, and they open regardless of the language setting.
                        grammer.putExtra("TTYPE", type);
                        grammer.putExtra("gname", arr.get(position).getEnglish_words());
                        grammer.putExtra("gurdu", arr.get(position).getUrdu_words());
                        context.startActivity(grammer);
                    }
                    // Requested on every tap of a non-alphabetical row, after any detail screen
                    // starts.
                    InterstitialAdSingleton.getInstance(context).showInterstitial();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout mainLayout;
        private TextView chinesel;
        private TextView choicelang;
        private TextView subcategory;

        private TextView chinesetrans;
    }


}
