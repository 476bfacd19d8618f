/*
 * Binds one category's word list. Each row shows the Chinese word in parentheses, its English or
 * Urdu meaning according to the stored language, and a transliteration, plus a button that speaks
 * the Chinese text. Unlike AllListAdapter it has no filter and no row click; only the voice button
 * reacts.
 */
package com.selreno.learnchinese.Adapters_DataClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.R;

import java.util.ArrayList;
import java.util.List;

public class CatDetailsListAdapter extends BaseAdapter {

    ArrayList<DataModel> arr = new ArrayList<>();
    Context context;

    SettingsSharedPref pref;

    public CatDetailsListAdapter(Context context, List<DataModel> arrayList) {
        this.context = context;

        // Copies the caller's elements into the adapter's own list.
        this.arr.addAll(arrayList);

    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return null and 0 for every position; rows come from arr by index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Read fresh on each bind, so the current language decides both text and font.
        pref = new SettingsSharedPref(context);
        LayoutInflater inflater;
        ViewHolder holder;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.categories_custom_items_details, null);
            holder = new ViewHolder();
            holder.voicebtn = convertView.findViewById(R.id.voiceButton);
            holder.details_chinese_words = convertView.findViewById(R.id.textVdetailChinese);

            holder.details_choice_words = convertView.findViewById(R.id.textVdetailChoice);

            holder.details_chinese_transliteraion = convertView.findViewById(R.id.textVdetailChinesetransliteration);
            //Hook View to ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (pref.getLanguage().equals("ENGLISH")) {
            holder.details_chinese_words.setText("(" + arr.get(position).getChineselang() + ")");
            // Fonts are set on every bind rather than once at inflation, because the meaning's
            // font depends on the language: English words get fontEnglish and Urdu words get
            // fontUrdu.
            holder.details_choice_words.setTypeface(AppController.fontEnglish);
            holder.details_choice_words.setText("" + arr.get(position).getEnglish_words());
            holder.details_chinese_transliteraion.setTypeface(AppController.fontEnglish);
            holder.details_chinese_transliteraion.setText("" + arr.get(position).getChineselangtrans());

        } else if (pref.getLanguage().equals("URDU")) {
            holder.details_chinese_words.setText("(" + arr.get(position).getChineselang() + ")");
            holder.details_choice_words.setTypeface(AppController.fontUrdu);
            holder.details_choice_words.setText("" + arr.get(position).getUrdu_words());
            holder.details_chinese_transliteraion.setTypeface(AppController.fontEnglish);
            holder.details_chinese_transliteraion.setText("" + arr.get(position).getChineselangtrans());

        }

        // Reattached on each bind, so a recycled row speaks its current word.
        holder.voicebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the text exactly as shown, so the parentheses added above are part of the
                // string handed to playNextChunk.
                AppController.playNextChunk(holder.details_chinese_words.getText().toString());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and kept on the view's
     * tag.
     */
    static class ViewHolder {
        private TextView details_chinese_words;
        private TextView details_choice_words;
        private Button voicebtn;
        private TextView details_chinese_transliteraion;

    }


}
