/*
 * Shows a list of phrases, each with the Chinese text, its transliteration and a translation in
 * the language stored in SettingsSharedPref, plus a button that passes the Chinese text to
 * AppController.playNextChunk. The preference is read again on each getView, so a language change
 * takes effect when rows are next bound. Rows are recycled through a ViewHolder kept in the view's
 * tag.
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

public class PhraseDetailsListAdapter extends BaseAdapter{
	
	Context context;
	ArrayList<DataModel> arr = new ArrayList<DataModel>();

     SettingsSharedPref pref;

	@SuppressWarnings("deprecation")
    public PhraseDetailsListAdapter(Context context, List<DataModel> arrayList) {
        this.context = context;
        // The entries are copied into this adapter's own list, so adding or removing items in the
        // caller's list later does not change the rows shown.
        arr.addAll(arrayList);
	}
	
	@Override
	public int getCount() {
        return arr.size();
	}

	@Override
	public Object getItem(int i) {
		
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	
	static class ViewHolder {
		 private  TextView Phrase_details_Chinese;
	     private  TextView Phrase_details_ChoiceLng;
         private  TextView Phrase_details_Chinese_transliteraion;
        private Button voicebtnPhraseDetail;
     	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new preferences wrapper is built on every row bind so the current language value is
		// read each time.
		pref=new SettingsSharedPref(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		final ViewHolder holder;
		
		if(convertView == null ){
			convertView = inflater.inflate(R.layout.phrases_custom_items_details, null);
			holder = new ViewHolder();
			holder.voicebtnPhraseDetail = convertView
	                .findViewById(R.id.voiceButtonPhraseItemDetail);
		    holder.Phrase_details_Chinese = convertView.findViewById(R.id.tvphraseChinese);
		    holder.Phrase_details_ChoiceLng = convertView.findViewById(R.id.tvphraseChoice);

            holder.Phrase_details_Chinese_transliteraion = convertView.findViewById(R.id.tvphraseChineseTrans);

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		 // "ENGLISH" shows English words and "URDU" shows Urdu words in the Urdu font; the Chinese
		 // and transliteration views are filled the same way in both branches, and for any other
		 // stored value none of the text views are updated.
		 if(pref.getLanguage().equals("ENGLISH")){

                // The Chinese text is shown wrapped in parentheses, as "(" + text + ")".
                holder.Phrase_details_Chinese.setText("(" +arr.get(position).getChineselang()+")");
                holder.Phrase_details_ChoiceLng.setTypeface(AppController.fontEnglish);
                holder.Phrase_details_ChoiceLng.setText("" +arr.get(position).getEnglish_words());
                holder.Phrase_details_Chinese_transliteraion.setTypeface(AppController.fontEnglish);
                 holder.Phrase_details_Chinese_transliteraion.setText("" +arr.get(position).getChineselangtrans());

          }else if(pref.getLanguage().equals("URDU")){

             holder.Phrase_details_Chinese.setText("(" +arr.get(position).getChineselang()+")");
             holder.Phrase_details_ChoiceLng.setTypeface(AppController.fontUrdu);
              holder.Phrase_details_ChoiceLng.setText("" +arr.get(position).getUrdu_words());
             holder.Phrase_details_Chinese_transliteraion.setTypeface(AppController.fontEnglish);
              holder.Phrase_details_Chinese_transliteraion.setText("" +arr.get(position).getChineselangtrans());

          }


		holder.voicebtnPhraseDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the Chinese view at click time, so the text passed on includes the
                // parentheses added when binding.
                AppController.playNextChunk(holder.Phrase_details_Chinese.getText().toString());
            }
        });

		return convertView;
	}
}
