/*
 * Lists level numbers as tappable cards labelled "Level n" and reports the tapped level number,
 * not its position, to a MenuItemClickListener.
 */
package com.ab.talatiexam.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.talatiexam.R;
import com.ab.talatiexam.listener.MenuItemClickListener;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    private Context context;
    private List<Integer> levelList = new ArrayList<>();
    private MenuItemClickListener menuItemClickListener;


    /**
     * Keeps the caller's list reference; later changes to it show only after the adapter is
     * notified, as usual for RecyclerView.
     */
    public LevelAdapter(Activity context, ArrayList<Integer> levelList){
        this.context = context;
        this.levelList = levelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.level_item, parent, false);
        return new ViewHolder(view);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener){
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value is shown as stored, so an entry of 3 reads "Level 3" whatever its position.
        holder.tvLevelName.setText("Level "+ String.valueOf(levelList.get(position)));
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        AppCompatTextView tvLevelName;
        CardView cardView;

        private ViewHolder(View itemView) {
            super(itemView);
            this.tvLevelName = itemView.findViewById(R.id.tvLevelName);
            this.cardView = itemView.findViewById(R.id.cardView);

            this.cardView.setOnClickListener(this);

            tvLevelName.setTypeface(Utility.getInstance().getTypeFaceBold());


        }

        @Override
        public void onClick(View v) {
            if(menuItemClickListener!=null){
                // Sends the level value at the tapped layout position; for example, with the list
                // [2, 5] a tap on the second card sends 5. Without a listener the tap does
                // nothing.
                menuItemClickListener.menuItemClick(levelList.get(getLayoutPosition()));
            }
        }
    }
}
