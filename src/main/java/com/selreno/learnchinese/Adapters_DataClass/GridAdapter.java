/*
 * Shows the app's main menu as RecyclerView cards, each with an English heading, Urdu text and an
 * image taken from an ItemsModel. Tapping a card routes by its adapter position: positions 0 to 3
 * open AllActivity with extras naming the content type and titles, 4 and 5 show a toast, and every
 * tap then asks the shared interstitial-ad singleton to show an ad. The position-to-screen mapping
 * is fixed in code, so the order of the list passed in must match it.
 */
package com.selreno.learnchinese.Adapters_DataClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selreno.learnchinese.Activities.AllActivity;
import com.selreno.learnchinese.Activities.AppController;
import com.selreno.learnchinese.R;
import com.selreno.learnchinese.ads.InterstitialAdSingleton;

import java.util.List;

public class GridAdapter  extends RecyclerView.Adapter< GridAdapter.GridRecordHolder>{

    Context con;

    List<ItemsModel> listDetails;

    public GridAdapter(Context cont, List<ItemsModel> details){
        con=cont;
        listDetails=details;
    }


    @Override
    public GridRecordHolder  onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the card layout params from the
        // RecyclerView without adding the view to it twice.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.forgridlayout, viewGroup, false);
        return new GridRecordHolder(v);
    }

    @Override
    public void onBindViewHolder( GridRecordHolder  holder, final int position) {

        holder.tvnameH.setText(listDetails.get(position).headingName);
        holder.tvUrdu.setText(listDetails.get(position).urduTranslation);
        holder.img.setImageResource(listDetails.get(position).imagetoHeading);
        // A new listener is set on each bind so it closes over the position being bound.
        holder.cvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, tapping the card at position 2 starts AllActivity with TYPE
                // "PHRASES" and ENGNAME "Phrases".
                if (position == 0){
                    //code for getting Alphabetical data
                    Intent in = new Intent(con, AllActivity.class);
                    in.putExtra("TYPE", "ALPHABETICAL");
                    in.putExtra("URDUNAME","textLine");
                    in.putExtra("ENGNAME","Alphabetical Vocabulary");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when con is not an Activity
                    // context, such as the application context.
                    con.startActivity(in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (position == 1){
                    Intent in = new Intent(con, AllActivity.class);
                    in.putExtra("TYPE", "CATEGORIES");
                    in.putExtra("URDUNAME","textLine");
                    in.putExtra("ENGNAME","Category Wise");
                    con.startActivity(in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (position == 2){
                    Intent in = new Intent(con, AllActivity.class);
                    in.putExtra("TYPE", "PHRASES");
                    in.putExtra("URDUNAME","textLine");
                    in.putExtra("ENGNAME","Phrases");
                    con.startActivity(in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (position == 3){
                    Intent in = new Intent(con, AllActivity.class);
                    in.putExtra("TYPE", "CONVERSATION");
                    in.putExtra("URDUNAME","textLine");
                    in.putExtra("ENGNAME","Conversation");
                    con.startActivity(in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (position == 4) {
                    // Positions 4 and 5 only show a short toast; positions beyond 5 match no
                    // branch.
                    Toast.makeText(con, "Coming soon...", Toast.LENGTH_SHORT).show();
                } else if (position == 5){
                    Toast.makeText(con, "Coming soon...", Toast.LENGTH_SHORT).show();
                }


                // Runs after every branch, including the toast ones and positions with no branch,
                // so each tap is followed by an ad request.
                InterstitialAdSingleton.getInstance(con).showInterstitial();
            }
        });


    }

    @Override
    public int getItemCount() {
        return listDetails.size();
    }

    /**
     * Finds the views and sets their fonts once per holder, so onBindViewHolder only sets text,
     * image and the listener.
     */
    public class GridRecordHolder extends RecyclerView.ViewHolder{
        TextView tvnameH;
        TextView tvUrdu;
        ImageView img;
        CardView cvg;


        public GridRecordHolder(View itemView) {
            super(itemView);
            cvg = itemView.findViewById(R.id.gridcardview);
            tvnameH=itemView.findViewById(R.id.tvgridHeading);
            tvnameH.setTypeface(AppController.fontEnglish);
            tvUrdu=itemView.findViewById(R.id.tvgridUrdu);
            tvUrdu.setTypeface(AppController.fontUrdu);
            img=itemView.findViewById(R.id.ivgrid);

        }


    }


}
