/*
 * Feeds an ExpandableListView with grammar entries: each group header shows a label from
 * groupItems, and each group expands to child rows built from childItems, showing Urdu and English
 * text with a button that passes the English text to AppController.playNextChunk. Group and child
 * rows are inflated once and then recycled through a ViewHolder stored in the view's tag, so the
 * tag of both layouts must stay a ViewHolder. Child count and child lookup ignore groupPosition,
 * so every group expands to the same list.
 */
package com.selreno.learnchinese.Adapters_DataClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandListAdapter extends BaseExpandableListAdapter {
	Context context;
	ArrayList<String> groupItems = new ArrayList<String>();
	List<DataModel> childItems = new  ArrayList<DataModel>();
	
	/**
	 * One holder class serves both row kinds: child rows fill only the two word views and the
	 * button, and group rows fill only the header text and the arrow image.
	 */
	static class ViewHolder {
		
		private TextView gram_exp_u_words;
		private TextView gram_exp_e_words;
		 private ImageView groupimg;
		 private TextView listgroup_header_details;
		 private Button voicebtnGramExpandDetail;
	}

	public ExpandListAdapter(Context context, ArrayList<String> groupLblList,
			List<DataModel> arrData) {
		this.context = context;
		this.groupItems = groupLblList;
		this.childItems = arrData;
	
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;  
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled convertView already carries its holder and fonts, so fonts are applied only
		// on first inflation.
		if(convertView == null ){
			
			convertView = inflater.inflate(R.layout.grammer_expandable_items, null);
		
			holder = new ViewHolder();

			holder.gram_exp_u_words = convertView.findViewById(R.id.tvexpanditemUrdu);
			holder.gram_exp_u_words.setTypeface(AppController.fontUrdu);
			holder.gram_exp_e_words = convertView.findViewById(R.id.tvexpanditemEnglish);
			holder.gram_exp_e_words.setTypeface(AppController.fontEnglish);
			
			convertView.setTag(holder);
		} else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		// The button reference is refreshed from the current row on every bind rather than only at
		// inflation.
		holder.voicebtnGramExpandDetail = convertView
                .findViewById(R.id.voiceButtonExpandGrammerDetails);
		
	
		// childPosition indexes the whole childItems list, so child 2 of any group shows
		// childItems.get(2), with its Urdu text wrapped as "(text)".
		holder.gram_exp_u_words.setText("(" + childItems.get(childPosition).getUrdu_words() + ")");

		holder.gram_exp_e_words.setText(childItems.get(childPosition).getEnglish_words());
		
		// The listener reads the English view's text at click time, so it speaks whatever the row
		// shows then, even after the row has been recycled.
		holder.voicebtnGramExpandDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.playNextChunk(holder.gram_exp_e_words.getText().toString());

            }
        });
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns the full list size for every group, which keeps this count matched with the
		// childItems lookup in getChildView.
		return childItems.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groupItems.size();
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		final ViewHolder holderg;

		if(convertView == null ){
			convertView = inflater.inflate(R.layout.grammer_expandable_group, null);
			
			holderg = new ViewHolder();

			holderg.listgroup_header_details = convertView.findViewById(R.id.lblListHeader);
			holderg.listgroup_header_details.setTypeface(AppController.fontEnglish);
			
			holderg.groupimg = convertView.findViewById(R.id.imgListHeader);	
			convertView.setTag(holderg);
		} else{
			holderg=(ViewHolder) convertView.getTag();
		}
	
		// The arrow is reset on each bind because a recycled header may have been drawn for a
		// group in the other state.
		if(isExpanded){
			holderg.groupimg.setImageResource(R.drawable.dropup);
	        }
	        else{
	        	holderg.groupimg.setImageResource(R.drawable.dropdown);
	        }
		
		 holderg.listgroup_header_details.setText(groupItems.get(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return false;
	}
}
